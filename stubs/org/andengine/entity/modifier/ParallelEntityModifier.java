// Stand-in for AndEngine (not served by any registry): runs modifiers together until all finite ones have finished.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends BaseEntityModifier {

    private final IEntityModifier[] mModifiers;
    private final float mDuration;

    /**
     * An empty list is accepted here and gives an endless modifier that never finishes, whereas
     * AndEngine rejects an empty list with an IllegalArgumentException.
     */
    public ParallelEntityModifier(IEntityModifier... pModifiers) {
        super(null);
        mModifiers = pModifiers.clone();
        float duration = Float.POSITIVE_INFINITY;
        for (IEntityModifier modifier : mModifiers) {
            if (isFinite(modifier)) {
                duration = Float.isInfinite(duration) ? modifier.getDuration()
                        : Math.max(duration, modifier.getDuration());
            }
        }
        mDuration = duration;
    }

    /** The time until the longest finite child ends; endless children (loops) do not count. */
    @Override
    public float getDuration() {
        return mDuration;
    }

    @Override
    public void reset() {
        super.reset();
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
        float secondsUsed = 0;
        boolean allFiniteFinished = !Float.isInfinite(mDuration);
        for (IEntityModifier modifier : mModifiers) {
            if (!modifier.isFinished()) {
                float used = modifier.onUpdate(pSecondsElapsed, pItem);
                if (isFinite(modifier)) {
                    secondsUsed = Math.max(secondsUsed, used);
                    allFiniteFinished &= modifier.isFinished();
                }
            }
        }
        if (allFiniteFinished) {
            onModifierFinished(pItem);
            return secondsUsed;
        }
        return Math.max(0, pSecondsElapsed);
    }

    private static boolean isFinite(IEntityModifier pModifier) {
        return !Float.isInfinite(pModifier.getDuration());
    }
}
