/*
 * Holds the module key "orderError" and four order error status codes as string constants.
 */
package com.prironor.main.modulebase.entity.dicts;

public class OrderErrorStatus {


    public final static String module = "orderError";

    public final static String ORDER_ERROR_STATUS_14501  = "14501";

    public final static String ORDER_ERROR_STATUS_14502  = "14502";

    public final static String ORDER_ERROR_STATUS_14503  = "14503";

    public final static String ORDER_ERROR_STATUS_14504  = "14504";

}
