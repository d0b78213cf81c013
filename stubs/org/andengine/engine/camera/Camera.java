// Stand-in for AndEngine (not served by any registry): the visible area of the scene (held, nothing is drawn).
package org.andengine.engine.camera;

public class Camera {

    private final float mX;
    private final float mY;
    private final float mWidth;
    private final float mHeight;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }
}
