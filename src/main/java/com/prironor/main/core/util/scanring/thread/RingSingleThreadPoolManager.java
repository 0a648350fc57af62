/*
 * Keeps one process-wide manager that lazily builds a single-worker executor with an unbounded
 * queue, so submitted Runnables run one at a time in the order queued. submit and init create the
 * executor on demand. shutdown and shutdownNow clear the field so that the next call builds a
 * fresh executor.
 */
package com.prironor.main.core.util.scanring.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RingSingleThreadPoolManager {
    /**
     * Set by getInstance. The second null check inside the lock stops two threads that both saw
     * null from creating two managers.
     */
    private static RingSingleThreadPoolManager mInstance;
    private ThreadPoolExecutor poolExecutor;

    public static RingSingleThreadPoolManager getInstance() {
        if (mInstance == null) {
            synchronized (RingSingleThreadPoolManager.class) {
                if (mInstance == null) {
                    mInstance = new RingSingleThreadPoolManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 单例线程池
     */
    public ThreadPoolExecutor init() {
        if (poolExecutor == null) {
            // Core and maximum size of 1 with an unbounded queue means a task submitted while
            // another runs waits until that one finishes, rather than being rejected.
            poolExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(), new DefaultThreadFactory());
        }
        return poolExecutor;
    }

    /**
     * 向线程池中添加任务
     */
    public void submit(Runnable runnable) {
        if (poolExecutor == null) {
            poolExecutor = init();
        }
        //判断是否有正在运行的线程
        if (poolExecutor.getActiveCount() > 0) {
            //移除指定线程
            poolExecutor.remove(runnable);
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            //提交线程到线程池执行
            poolExecutor.execute(runnable);
        } else {
            //提交线程到线程池执行
            poolExecutor.execute(runnable);
        }
    }

    /**
     * 移除指定Runnable
     */
    public void remove(Runnable runnable) {
        if (poolExecutor != null) {
            poolExecutor.remove(runnable);
        }
    }

    /**
     * 关闭线程池
     */
    public void shutdown() {
        if (poolExecutor != null) {
            poolExecutor.shutdown();
            // A shut-down executor rejects new tasks, so clearing the field lets init build a new
            // one.
            poolExecutor = null;
        }
    }

    /**
     * 立即关闭线程池
     */
    public void shutdownNow() {
        if (poolExecutor != null) {
            poolExecutor.shutdownNow();
            poolExecutor = null;
        }
    }
}
