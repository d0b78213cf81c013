// Stand-in for AndEngine (not served by any registry): a fixed-size texture that regions are placed on (no GPU upload).
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {

    private final int mWidth;
    private final int mHeight;

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight) {
        this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
    }

    public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight,
                              TextureOptions pTextureOptions) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /** Uploading to the GPU is rendering work; there is nothing to do here. */
    public void load() {
    }

    /** Freeing the GPU copy is rendering work; there is nothing to do here. */
    public void unload() {
    }
}
