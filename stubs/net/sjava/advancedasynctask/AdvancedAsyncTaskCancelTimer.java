// Stand-in for AdvancedAsyncTask (net.sjava, not served by any registry): once millisInFuture has
// passed, cancels the task it was started for. It runs on a main-looper Handler, so a paused
// Robolectric looper drives it.
package net.sjava.advancedasynctask;

import android.os.Handler;
import android.os.Looper;

public class AdvancedAsyncTaskCancelTimer {

    private final long millisInFuture;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable onFinish;

    public AdvancedAsyncTaskCancelTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
    }

    /** onFinish runs on the main looper when the time is up. */
    synchronized void start(Runnable onFinish) {
        stop();
        this.onFinish = onFinish;
        handler.postDelayed(onFinish, millisInFuture);
    }

    synchronized void stop() {
        if (onFinish != null) {
            handler.removeCallbacks(onFinish);
            onFinish = null;
        }
    }
}
