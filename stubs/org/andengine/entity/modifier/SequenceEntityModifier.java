// Stand-in for AndEngine (not served by any registry): runs modifiers one after another, carrying leftover time over.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends BaseEntityModifier {

    private final IEntityModifier[] mModifiers;
    private final float mDuration;
    private int mCurrentIndex;

    /**
     * An empty list is accepted here, giving a duration of 0 and finishing on the first update,
     * whereas AndEngine rejects an empty list with an IllegalArgumentException.
     */
    public SequenceEntityModifier(IEntityModifier... pModifiers) {
        super(null);
        mModifiers = pModifiers.clone();
        float duration = 0;
        for (IEntityModifier modifier : mModifiers) {
            duration += modifier.getDuration();
        }
        mDuration = duration;
    }

    @Override
    public float getDuration() {
        return mDuration;
    }

    @Override
    public void reset() {
        super.reset();
        mCurrentIndex = 0;
        for (IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (isFinished()) {
            return 0;
        }
        startOnce(pItem);
        float seconds = Math.max(0, pSecondsElapsed);
        float secondsLeft = seconds;
        while (mCurrentIndex < mModifiers.length) {
            IEntityModifier current = mModifiers[mCurrentIndex];
            secondsLeft -= current.onUpdate(secondsLeft, pItem);
            if (!current.isFinished()) {
                break;
            }
            mCurrentIndex++;
        }
        if (mCurrentIndex >= mModifiers.length) {
            onModifierFinished(pItem);
            return seconds - secondsLeft;
        }
        return seconds;
    }
}
