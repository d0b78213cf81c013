// Stand-in for AndEngine (not served by any registry): scales an entity linearly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends DurationEntityModifier {

    private final float mFromScale;
    private final float mToScale;

    public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
        super(pDuration, null);
        mFromScale = pFromScale;
        mToScale = pToScale;
    }

    @Override
    protected void onSetValue(IEntity pItem, float pPercentage) {
        pItem.setScale(interpolate(mFromScale, mToScale, pPercentage));
    }
}
