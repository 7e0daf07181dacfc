package com.telsalix.utils.module;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task's work on an IO thread and hands its result or failure to the main thread.
 */
public class ThreadPoolUtils {
    /**
     * A cached pool starts a thread whenever all are busy, so the number of tasks running at once
     * has no limit.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void executeByIo(final Task<T> task) {
        IO.execute(new Runnable() {
            @Override
            public void run() {
                // Catching Throwable sends Errors from doInBackground to onFail too, rather than
                // ending the pool thread.
                try {
                    final T result = task.doInBackground();
                    // onSuccess runs on the main thread outside this try. An exception it throws
                    // never reaches onFail.
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onSuccess(result);
                        }
                    });
                } catch (final Throwable t) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onFail(t);
                        }
                    });
                }
            }
        });
    }

    public abstract static class Task<T> {

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);
    }
}
