// Stand-in for AdvancedAsyncTask (net.sjava, not served by any registry): a count-down that ticks
// every countDownInterval on the main looper and, once millisInFuture has passed, cancels the task
// it was started for. It is driven by a main-looper Handler, so a paused Robolectric looper drives it.
package net.sjava.advancedasynctask;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class AdvancedAsyncTaskCancelTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private Handler handler;
    private Runnable tick;

    public AdvancedAsyncTaskCancelTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval > 0 ? countDownInterval : millisInFuture;
    }

    /** Starts counting down; onFinish runs on the main looper when the time is up. */
    synchronized void start(final Runnable onFinish) {
        stop();
        handler = new Handler(Looper.getMainLooper());
        final long deadline = SystemClock.uptimeMillis() + millisInFuture;
        tick = new Runnable() {
            @Override
            public void run() {
                long left = deadline - SystemClock.uptimeMillis();
                if (left <= 0) {
                    onFinish.run();
                } else {
                    handler.postDelayed(this, Math.min(left, countDownInterval));
                }
            }
        };
        handler.postDelayed(tick, Math.max(0, Math.min(millisInFuture, countDownInterval)));
    }

    synchronized void stop() {
        if (handler != null) {
            handler.removeCallbacks(tick);
            handler = null;
            tick = null;
        }
    }
}
