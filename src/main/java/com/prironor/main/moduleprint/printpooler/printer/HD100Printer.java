package com.prironor.main.moduleprint.printpooler.printer;

/**
 * HD100 / XD100 / HT100 便携打印机：CPCL 指令，经蓝牙端口发送，与 GP-M323 (JBCpcPrinter) 相同
 */
public class HD100Printer extends JBCpcPrinter {
}
