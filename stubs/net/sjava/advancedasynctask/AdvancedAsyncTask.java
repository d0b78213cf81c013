// Stand-in for AdvancedAsyncTask (net.sjava, not served by any registry): an AsyncTask-like task
// whose doInBackground runs on an executor and whose result reaches the main looper. An optional
// cancel timer cancels the task if it has not delivered in time. Exactly one of onPostExecute and
// onCancelled(result) runs per task.
package net.sjava.advancedasynctask;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AdvancedAsyncTask<Params, Progress, Result> {

    private static final int POOL_SIZE = Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()));
    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static ThreadPoolExecutor threadPoolExecutor;

    private final QueuePriority queuePriority;
    private final ThreadPriority threadPriority;
    private final AdvancedAsyncTaskCancelTimer cancelTimer;
    private Handler mainHandler;
    private volatile boolean executed;
    private volatile boolean cancelled;
    private volatile boolean delivered;
    private volatile Result result;
    private Thread worker;

    public AdvancedAsyncTask(QueuePriority queuePriority, ThreadPriority threadPriority,
                             AdvancedAsyncTaskCancelTimer cancelTimer) {
        this.queuePriority = queuePriority != null ? queuePriority : QueuePriority.MEDIUM;
        this.threadPriority = threadPriority != null ? threadPriority : ThreadPriority.MEDIUM;
        this.cancelTimer = cancelTimer;
    }

    /** The shared executor; queued tasks leave it by QueuePriority, then in submission order. */
    public static synchronized Executor getThreadPoolExecutor() {
        if (threadPoolExecutor == null) {
            AtomicInteger count = new AtomicInteger();
            threadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 30, TimeUnit.SECONDS,
                    new PriorityBlockingQueue<Runnable>(), r -> {
                        Thread t = new Thread(r, "AdvancedAsyncTask #" + count.incrementAndGet());
                        t.setDaemon(true);
                        return t;
                    });
            threadPoolExecutor.allowCoreThreadTimeOut(true);
        }
        return threadPoolExecutor;
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled(Result result) {
        onCancelled();
    }

    protected void onCancelled() {
    }

    @SafeVarargs
    public final AdvancedAsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, Params... params) {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Cannot execute task: a task can be executed only once");
            }
            executed = true;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        if (cancelTimer != null) {
            cancelTimer.start(() -> {
                cancel(true);
                deliver();
            });
        }
        executor.execute(new Work(params));
        return this;
    }

    public final synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (cancelled || delivered) {
            return false;
        }
        cancelled = true;
        if (mayInterruptIfRunning && worker != null) {
            worker.interrupt();
        }
        return true;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    /** On the main thread: hands the result over once, to onCancelled if cancelled, else onPostExecute. */
    private void deliver() {
        if (!finish()) {
            return;
        }
        if (cancelled) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
    }

    /** Marks the task delivered and stops its timer; false if it had already been delivered. */
    private boolean finish() {
        synchronized (this) {
            if (delivered) {
                return false;
            }
            delivered = true;
        }
        if (cancelTimer != null) {
            cancelTimer.stop();
        }
        return true;
    }

    /** Sets or clears the running thread; clearing also drops an interrupt left by cancel(true). */
    private synchronized void setWorker(Thread thread) {
        worker = thread;
        if (thread == null) {
            Thread.interrupted();
        }
    }

    private final class Work implements Runnable, Comparable<Work> {

        private final Params[] params;
        private final QueuePriority priority = queuePriority;
        private final long sequence = SEQUENCE.getAndIncrement();

        Work(Params[] params) {
            this.params = params;
        }

        @Override
        public void run() {
            if (!cancelled) {
                Thread thread = Thread.currentThread();
                int oldPriority = thread.getPriority();
                thread.setPriority(threadPriority.javaPriority);
                setWorker(thread);
                try {
                    result = doInBackground(params);
                } catch (final RuntimeException | Error e) {
                    mainHandler.post(() -> {
                        if (finish()) {
                            throw new RuntimeException("An error occurred while executing doInBackground()", e);
                        }
                    });
                    return;
                } finally {
                    setWorker(null);
                    thread.setPriority(oldPriority);
                }
            }
            mainHandler.post(AdvancedAsyncTask.this::deliver);
        }

        @Override
        public int compareTo(Work other) {
            int byPriority = other.priority.compareTo(priority);
            return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
        }
    }
}
