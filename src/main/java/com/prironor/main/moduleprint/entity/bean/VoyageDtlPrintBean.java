package com.prironor.main.moduleprint.entity.bean;

/**
 * 车次明细打印数据（PrintBean 中保存，内容按 printMap / printListMap 打印）
 */
public class VoyageDtlPrintBean {
}
