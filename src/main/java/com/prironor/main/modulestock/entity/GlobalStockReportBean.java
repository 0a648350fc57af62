package com.prironor.main.modulestock.entity;

/**
 * Row of the global stock report (distDeliverStockReport); no screen reads it yet.
 */
public class GlobalStockReportBean {
}
