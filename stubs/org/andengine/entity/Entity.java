// Stand-in for AndEngine (not served by any registry): the basic scene node; updates its handlers, modifiers and children.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {

    protected float mX;
    protected float mY;
    protected boolean mVisible = true;
    protected float mRed = 1;
    protected float mGreen = 1;
    protected float mBlue = 1;
    protected float mAlpha = 1;
    protected float mScaleX = 1;
    protected float mScaleY = 1;
    protected float mRotation;
    private IEntity mParent;

    private final List<IEntity> mChildren = new ArrayList<IEntity>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

    @Override
    public float getX() {
        return mX;
    }

    @Override
    public float getY() {
        return mY;
    }

    @Override
    public void setPosition(float pX, float pY) {
        mX = pX;
        mY = pY;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    @Override
    public float getAlpha() {
        return mAlpha;
    }

    @Override
    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    public void setColor(float pRed, float pGreen, float pBlue) {
        mRed = pRed;
        mGreen = pGreen;
        mBlue = pBlue;
    }

    public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) {
        setColor(pRed, pGreen, pBlue);
        mAlpha = pAlpha;
    }

    @Override
    public void setScale(float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    @Override
    public void setRotation(float pRotation) {
        mRotation = pRotation;
    }

    @Override
    public IEntity getParent() {
        return mParent;
    }

    @Override
    public void setParent(IEntity pParent) {
        mParent = pParent;
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public IEntity getChildByIndex(int pIndex) {
        return mChildren.get(pIndex);
    }

    /**
     * Unlike AndEngine, which throws IllegalStateException when the entity already has a parent,
     * this stub adds it anyway and sets its parent to this entity.
     */
    public void attachChild(IEntity pEntity) {
        mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    public boolean detachChild(IEntity pEntity) {
        if (!removeSame(mChildren, pEntity)) {
            return false;
        }
        pEntity.setParent(null);
        return true;
    }

    public void detachChildren() {
        for (IEntity child : mChildren) {
            child.setParent(null);
        }
        mChildren.clear();
    }

    /** Orders children by z-index; nothing sets one (all zero), so the stable sort keeps the order. */
    public void sortChildren() {
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        return removeSame(mUpdateHandlers, pUpdateHandler);
    }

    public void clearUpdateHandlers() {
        mUpdateHandlers.clear();
    }

    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    public int getEntityModifierCount() {
        return mEntityModifiers.size();
    }

    /**
     * Updates the handlers, then the modifiers, then the children. Callbacks may change any of these
     * lists meanwhile, so each pass walks a snapshot and skips what was removed during the pass.
     */
    @Override
    public void onUpdate(float pSecondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            if (indexOfSame(mUpdateHandlers, handler) >= 0) {
                handler.onUpdate(pSecondsElapsed);
            }
        }
        for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
            if (indexOfSame(mEntityModifiers, modifier) >= 0) {
                modifier.onUpdate(pSecondsElapsed, this);
                if (modifier.isFinished()) {
                    removeSame(mEntityModifiers, modifier);
                }
            }
        }
        for (IEntity child : new ArrayList<IEntity>(mChildren)) {
            if (child.getParent() == this) {
                child.onUpdate(pSecondsElapsed);
            }
        }
    }

    /** Releases the entity's GPU buffers; there are none here. */
    public void dispose() {
    }

    private static int indexOfSame(List<?> pList, Object pItem) {
        for (int i = 0; i < pList.size(); i++) {
            if (pList.get(i) == pItem) {
                return i;
            }
        }
        return -1;
    }

    private static boolean removeSame(List<?> pList, Object pItem) {
        int index = indexOfSame(pList, pItem);
        if (index >= 0) {
            pList.remove(index);
        }
        return index >= 0;
    }
}
