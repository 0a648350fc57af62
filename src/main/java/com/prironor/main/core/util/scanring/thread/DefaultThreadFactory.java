/*
 * Creates daemon threads named in sequence, so running reader threads never keep the process
 * alive.
 */
package com.prironor.main.core.util.scanring.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 指环读取线程池的线程工厂：命名线程，后台（daemon）运行，不阻止进程退出
 */
public class DefaultThreadFactory implements ThreadFactory {
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        // The counter belongs to each factory instance, so each factory names its threads
        // ring-scan-1, ring-scan-2 and so on.
        Thread thread = new Thread(runnable, "ring-scan-" + threadNumber.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
