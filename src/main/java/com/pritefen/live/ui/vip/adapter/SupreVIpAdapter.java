package com.pritefen.live.ui.vip.adapter;

/**
 * SupreVIPBuyActivity 声明了该类型的字段，但页面从不创建或填充它，所以这里不声明任何成员。
 */
public class SupreVIpAdapter {
}
