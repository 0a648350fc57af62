package com.prironor.main.moduleorder.entity.bean;

/**
 * 作废运单统计（orderHdrRvkCount 的一行）
 */
public class ObsoleteOrderBean {


}
