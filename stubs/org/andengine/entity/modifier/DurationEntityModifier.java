// Stand-in for AndEngine (not served by any registry): a modifier that interpolates linearly over a fixed duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class DurationEntityModifier extends BaseEntityModifier {

    private final float mDuration;
    private float mSecondsElapsed;

    protected DurationEntityModifier(float pDuration, IEntityModifierListener pModifierListener) {
        super(pModifierListener);
        mDuration = pDuration;
    }

    @Override
    public float getDuration() {
        return mDuration;
    }

    @Override
    public void reset() {
        super.reset();
        mSecondsElapsed = 0;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (isFinished()) {
            return 0;
        }
        startOnce(pItem);
        float secondsLeft = mDuration - mSecondsElapsed;
        float secondsUsed = Math.max(0, pSecondsElapsed);
        if (secondsUsed >= secondsLeft) {
            // Zero or negative durations end here at once.
            secondsUsed = Math.max(0, secondsLeft);
            mSecondsElapsed = mDuration;
            onSetValue(pItem, 1);
            onModifierFinished(pItem);
        } else {
            mSecondsElapsed += secondsUsed;
            onSetValue(pItem, mSecondsElapsed / mDuration);
        }
        return secondsUsed;
    }

    /** Applies the value at pPercentage (0 at the start, 1 at the end) to the entity. */
    protected abstract void onSetValue(IEntity pItem, float pPercentage);

    protected static float interpolate(float pFrom, float pTo, float pPercentage) {
        return pFrom + (pTo - pFrom) * pPercentage;
    }
}
