// Stand-in for AndEngine (not served by any registry): a rectangle of a BitmapTextureAtlas.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {

    private final BitmapTextureAtlas mTexture;
    private final float mTextureX;
    private final float mTextureY;
    private float mWidth;
    private float mHeight;

    public TextureRegion(BitmapTextureAtlas pTexture, float pTextureX, float pTextureY, float pWidth,
                         float pHeight) {
        mTexture = pTexture;
        mTextureX = pTextureX;
        mTextureY = pTextureY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }

    @Override
    public void setTextureSize(float pWidth, float pHeight) {
        // Only the size changes here; AndEngine also recomputes the texture coordinates.
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public TextureRegion deepCopy() {
        return new TextureRegion(mTexture, mTextureX, mTextureY, mWidth, mHeight);
    }
}
