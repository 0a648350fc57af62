/*
 * Holds one shared constant, the module identifier string for this delivery module.
 */
package com.prironor.main.moduledispatch.businessnew.api;

public class DispatchDict {

    /**
     * 配送模块标识
     */
    public static final String module = "deliveryHdrNew";

}
