package com.prironor.main.moduleprint.entity.bean;

/**
 * 转运运单打印数据（PrintBean 中保存）
 */
public class TransportHdrPrintBean {
}
