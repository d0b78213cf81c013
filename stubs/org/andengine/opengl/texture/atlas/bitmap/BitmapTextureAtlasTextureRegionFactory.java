// Stand-in for AndEngine (not served by any registry): makes texture regions sized like image assets.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {

    private static String sAssetBasePath = "";

    private BitmapTextureAtlasTextureRegionFactory() {
    }

    public static void setAssetBasePath(String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /**
     * Reads the size of the image asset basePath + pAssetPath and returns a region of that size at
     * (pTextureX, pTextureY) of the atlas; IllegalArgumentException if it can't be read or doesn't fit.
     */
    public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext,
                                                String pAssetPath, int pTextureX, int pTextureY) {
        String path = sAssetBasePath + pAssetPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read asset '" + path + "'.", e);
        }
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Asset '" + path + "' is not a readable image.");
        }
        if (pTextureX < 0 || pTextureY < 0 || pTextureX + width > pBitmapTextureAtlas.getWidth()
                || pTextureY + height > pBitmapTextureAtlas.getHeight()) {
            throw new IllegalArgumentException("Asset '" + path + "' (" + width + "x" + height
                    + ") does not fit in the " + pBitmapTextureAtlas.getWidth() + "x"
                    + pBitmapTextureAtlas.getHeight() + " atlas at " + pTextureX + "," + pTextureY + ".");
        }
        return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, width, height);
    }
}
