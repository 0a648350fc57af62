package com.prironor.main.moduleprint.printpooler.core;

/**
 * 打印任务入口
 */
public interface IPrint {

    /** 按打印配置生成打印任务并提交 */
    void startPrint();
}
