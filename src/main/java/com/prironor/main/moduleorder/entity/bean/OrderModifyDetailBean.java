package com.prironor.main.moduleorder.entity.bean;

/**
 * 改单申请详情（selectOrderEditApplyByEditId）
 */
public class OrderModifyDetailBean {


}
