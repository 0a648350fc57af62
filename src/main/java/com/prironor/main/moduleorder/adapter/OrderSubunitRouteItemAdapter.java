package com.prironor.main.moduleorder.adapter;

/**
 * 子单轨迹列表的适配器；OrderAllRouteAdapter 只持有该字段，子单内嵌列表始终隐藏
 */
public class OrderSubunitRouteItemAdapter {
}
