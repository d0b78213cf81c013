// Stand-in for AdvancedAsyncTask (net.sjava, not served by any registry): an AsyncTask-like task
// whose doInBackground runs on an executor and whose result reaches the main looper. Its cancel
// timer cancels the task if it has not delivered in time. Exactly one of onPostExecute and
// onCancelled(result) runs per task.
package net.sjava.advancedasynctask;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AdvancedAsyncTask<Params, Progress, Result> {

    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static ThreadPoolExecutor threadPoolExecutor;

    private final QueuePriority queuePriority;
    private final ThreadPriority threadPriority;
    private final AdvancedAsyncTaskCancelTimer cancelTimer;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private volatile Result result;
    private boolean delivered;
    private Thread worker;

    public AdvancedAsyncTask(QueuePriority queuePriority, ThreadPriority threadPriority,
                             AdvancedAsyncTaskCancelTimer cancelTimer) {
        this.queuePriority = queuePriority;
        this.threadPriority = threadPriority;
        this.cancelTimer = cancelTimer;
    }

    /** The shared executor; queued tasks leave it by QueuePriority, then in submission order. */
    public static synchronized Executor getThreadPoolExecutor() {
        if (threadPoolExecutor == null) {
            threadPoolExecutor = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS,
                    new PriorityBlockingQueue<Runnable>(), r -> {
                        Thread t = new Thread(r, "AdvancedAsyncTask");
                        t.setDaemon(true);
                        return t;
                    });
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
        cancelTimer.start(() -> {
            cancel(true);
            deliver();
        });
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

    /** On the main thread: hands the result over once, to onCancelled if cancelled, else onPostExecute. */
    private void deliver() {
        synchronized (this) {
            if (delivered) {
                return;
            }
            delivered = true;
        }
        cancelTimer.stop();
        if (cancelled) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
    }

    private synchronized void setWorker(Thread thread) {
        worker = thread;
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
                thread.setPriority(threadPriority.javaPriority);
                setWorker(thread);
                try {
                    result = doInBackground(params);
                } finally {
                    setWorker(null);
                    Thread.interrupted();
                    thread.setPriority(Thread.NORM_PRIORITY);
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
