package com.pritefen.live.protocol.entity.resp;

import java.util.List;

/**
 * 获取话题数据参数定义
 *data （List） Array里的对象
 *<p>
 */
public class RespMaterialTopicListEntity extends BaseResp {

    /**
     * The list is the payload directly, one entry per topic.
     */
    public List<TopicList> data;

    public class TopicList {
        public int tid;//id 标识符，此id是为了在关联素材时传的。
        public String text;//话题名字
    }
}
