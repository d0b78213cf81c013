// Stand-in for AndEngine (not served by any registry): a rectangle entity showing a texture region (size only, no drawing).
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {

    private static int sCameraWidth;

    private final ITextureRegion mTextureRegion;
    private float mWidth;
    private float mHeight;

    public Sprite(float pX, float pY, ITextureRegion pTextureRegion,
                  VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion,
                pVertexBufferObjectManager);
    }

    public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
                  VertexBufferObjectManager pVertexBufferObjectManager) {
        setPosition(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
        mTextureRegion = pTextureRegion;
    }

    /** The app hands the camera width to the sprite class once per sprite; kept as a shared value. */
    public static void setCAMERA_WIDTH(int pCameraWidth) {
        // Stored only: nothing in this stub reads it, and AndEngine's Sprite has no such setter.
        sCameraWidth = pCameraWidth;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setWidth(float pWidth) {
        mWidth = pWidth;
    }

    public void setHeight(float pHeight) {
        mHeight = pHeight;
    }

    public float getWidthScaled() {
        return mWidth * mScaleX;
    }

    public float getHeightScaled() {
        return mHeight * mScaleY;
    }
}
