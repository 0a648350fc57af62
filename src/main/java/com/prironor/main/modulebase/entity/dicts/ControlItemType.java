/*
 * Holds two control item status code strings as constants.
 */
package com.prironor.main.modulebase.entity.dicts;

// 控制条目状态
public class ControlItemType {
    public static final String STATUS_72101 = "72101";
    public static final String STATUS_72102 = "72102";
}
