package com.prironor.main.modulestock.entity;

/**
 * Row of the department stock report (distDeliverStockDtlReport); no screen reads it yet.
 */
public class DeptStockReportBean {
}
