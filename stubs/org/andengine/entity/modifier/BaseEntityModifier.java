// Stand-in for AndEngine (not served by any registry): shared started/finished state and listener calls of entity modifiers.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class BaseEntityModifier implements IEntityModifier {

    private final IEntityModifierListener mModifierListener;
    private boolean mStarted;
    private boolean mFinished;

    protected BaseEntityModifier(IEntityModifierListener pModifierListener) {
        mModifierListener = pModifierListener;
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public void reset() {
        mStarted = false;
        mFinished = false;
    }

    /** Calls onModifierStarted the first time the modifier is updated. */
    protected void startOnce(IEntity pItem) {
        if (!mStarted) {
            mStarted = true;
            onModifierStarted(pItem);
        }
    }

    protected void onModifierStarted(IEntity pItem) {
        if (mModifierListener != null) {
            mModifierListener.onModifierStarted(this, pItem);
        }
    }

    protected void onModifierFinished(IEntity pItem) {
        mFinished = true;
        if (mModifierListener != null) {
            mModifierListener.onModifierFinished(this, pItem);
        }
    }
}
