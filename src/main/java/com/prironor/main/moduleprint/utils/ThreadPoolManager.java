/*
 * Provides one lazily created, process-wide single-thread executor; tasks passed to submit run one
 * after another in submission order, and each caller gets a Future for its result or thrown
 * exception.
 */
package com.prironor.main.moduleprint.utils;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 打印任务线程池：单线程，任务按提交顺序逐个执行（打印任务共用打印机和打印内容对象）
 */
public class ThreadPoolManager {

    private static ThreadPoolManager mInstance;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static ThreadPoolManager getInstance() {
        if (mInstance == null) {
            synchronized (ThreadPoolManager.class) {
                if (mInstance == null) {
                    mInstance = new ThreadPoolManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 提交打印任务
     */
    public <T> Future<T> submit(Callable<T> task) {
        // A task that throws does not stop later tasks; its exception surfaces through that task's
        // Future.get.
        return mExecutor.submit(task);
    }
}
