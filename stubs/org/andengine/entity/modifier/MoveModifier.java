// Stand-in for AndEngine (not served by any registry): moves an entity linearly from one position to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends DurationEntityModifier {

    private final float mFromX;
    private final float mToX;
    private final float mFromY;
    private final float mToY;

    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
        this(pDuration, pFromX, pToX, pFromY, pToY, null);
    }

    public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY,
                        IEntityModifierListener pModifierListener) {
        super(pDuration, pModifierListener);
        mFromX = pFromX;
        mToX = pToX;
        mFromY = pFromY;
        mToY = pToY;
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentage) {
        pItem.setPosition(interpolate(mFromX, mToX, pPercentage), interpolate(mFromY, mToY, pPercentage));
    }
}
