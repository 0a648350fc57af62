/*
 * Holds the single key string "canLoad" for shared use.
 */
package com.prironor.main.modulebase.entity.dicts;

public class ConstantKey {
    public static final String CAN_LOAD = "canLoad";
}
