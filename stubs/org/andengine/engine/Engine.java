// Stand-in for AndEngine (not served by any registry): ticks the scene about every 16 ms on the main looper.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public class Engine {

    private static final long FRAME_MILLIS = 16;

    private final EngineOptions mEngineOptions;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    /**
     * Unlike AndEngine, which updates on its own thread, updates here run on the main looper about
     * every 16 ms.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float secondsElapsed = (now - mLastTickMillis) / 1000f;
            mLastTickMillis = now;
            onUpdate(secondsElapsed);
            if (mRunning) {
                mHandler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };
    private Scene mScene;
    private boolean mRunning;
    private long mLastTickMillis;

    public Engine(EngineOptions pEngineOptions) {
        mEngineOptions = pEngineOptions;
    }

    public synchronized void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTickMillis = SystemClock.uptimeMillis();
            mHandler.postDelayed(mTick, FRAME_MILLIS);
        }
    }

    public synchronized void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public synchronized boolean isRunning() {
        return mRunning;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    /** Queues pRunnable; it runs at the start of the next update, before the scene is updated. */
    public void runOnUpdateThread(Runnable pRunnable) {
        synchronized (mUpdateThreadRunnables) {
            mUpdateThreadRunnables.add(pRunnable);
        }
    }

    public void onUpdate(float pSecondsElapsed) {
        List<Runnable> runnables;
        synchronized (mUpdateThreadRunnables) {
            runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
            mUpdateThreadRunnables.clear();
        }
        for (Runnable runnable : runnables) {
            runnable.run();
        }
        Scene scene = mScene;
        if (scene != null) {
            scene.onUpdate(pSecondsElapsed);
        }
    }
}
