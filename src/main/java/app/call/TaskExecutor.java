package app.call;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 单线程任务执行器
 */

public class TaskExecutor {
    private static volatile ExecutorService executor = null;

    //静态内部类单例模式
    private static class InstanceHolder {
        private static final TaskExecutor instance = new TaskExecutor();

    }

    public static TaskExecutor getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The worker is created lazily, so after shutdown() nulls it the next execute() starts a new
     * one. Tasks on one executor run one at a time, in submission order.
     */
    private void ensureExecutor() {
        if (executor == null)
            executor = Executors.newSingleThreadExecutor();
    }

    public synchronized void execute(Runnable runnable) {
        ensureExecutor();

        try {
            executor.execute(runnable);
        } catch (Exception e) {
            // A rejected submission is printed and dropped, and the caller is not told.
            e.printStackTrace();
        }
    }

    public synchronized void shutdown() {
        if (executor != null) {
            Log.i("SingleThread", "shutdown single thread");

            try {
                executor.shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }

            executor = null;
        }
    }
}
