// Stand-in for AndEngine (not served by any registry): keeps the given width/height ratio (held, nothing is drawn).
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

    private final float mRatio;

    public RatioResolutionPolicy(float pCameraWidth, float pCameraHeight) {
        mRatio = pCameraWidth / pCameraHeight;
    }
}
