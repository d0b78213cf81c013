// Stand-in for AndEngine (not served by any registry): fades an entity's alpha linearly.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends DurationEntityModifier {

    private final float mFromAlpha;
    private final float mToAlpha;

    public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
        this(pDuration, pFromAlpha, pToAlpha, null);
    }

    public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha,
                         IEntityModifierListener pModifierListener) {
        super(pDuration, pModifierListener);
        mFromAlpha = pFromAlpha;
        mToAlpha = pToAlpha;
    }

    /**
     * Always linear, while AndEngine's AlphaModifier also accepts an ease function.
     */
    @Override
    protected void onSetValue(IEntity pItem, float pPercentage) {
        pItem.setAlpha(interpolate(mFromAlpha, mToAlpha, pPercentage));
    }
}
