package com.pritefen.live.protocol.entity;

import java.io.Serializable;

public class LabelsEntity implements Serializable {
    public String text;
    /**
     * Holds one of the label kinds listed in the note below.
     */
    public int type;


    /**
     * 标签类型
     # 1:首要标签
     # 2:推广标签
     # 3:其他标签
     # 4:限时特卖,限时送水果
     # 5:周五拼货
     # 6:新品专享
     # 7:新用户专享(暂时用不到)
     # 8:热门详情(暂时用不到)
     # 9:优选(暂时用不到)
     */
}
