// Stand-in for AndEngine (not served by any registry): restarts its modifier each time it finishes, forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends BaseEntityModifier {

    private final IEntityModifier mModifier;

    public LoopEntityModifier(IEntityModifier pModifier) {
        super(null);
        mModifier = pModifier;
    }

    @Override
    public float getDuration() {
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public void reset() {
        super.reset();
        mModifier.reset();
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        startOnce(pItem);
        float secondsLeft = Math.max(0, pSecondsElapsed);
        while (true) {
            float used = mModifier.onUpdate(secondsLeft, pItem);
            secondsLeft -= used;
            if (!mModifier.isFinished()) {
                break;
            }
            mModifier.reset();
            // A child that finishes without using time (zero duration) runs once per update.
            if (used <= 0 || secondsLeft <= 0) {
                break;
            }
        }
        return Math.max(0, pSecondsElapsed);
    }
}
