// Stand-in for AndEngine (not served by any registry): rotates an entity linearly (degrees).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends DurationEntityModifier {

    private final float mFromRotation;
    private final float mToRotation;

    public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
        super(pDuration, null);
        mFromRotation = pFromRotation;
        mToRotation = pToRotation;
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentage) {
        pItem.setRotation(interpolate(mFromRotation, mToRotation, pPercentage));
    }
}
