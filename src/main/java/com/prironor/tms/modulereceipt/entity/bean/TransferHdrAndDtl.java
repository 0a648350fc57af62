package com.prironor.tms.modulereceipt.entity.bean;

/**
 * 转理单及其回单明细（ReceiptService.getTransferReceiptAndDtl 的返回；尚无界面读取其内容）
 */
public class TransferHdrAndDtl {
}
