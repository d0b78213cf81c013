// Stand-in for AndEngine (not served by any registry): called by a TimerHandler when its interval has passed.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {

    void onTimePassed(TimerHandler pTimerHandler);
}
