// Stand-in for AndEngine (not served by any registry): a rectangle of a texture, used for its size.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

    float getWidth();

    float getHeight();

    void setTextureSize(float pWidth, float pHeight);

    ITextureRegion deepCopy();
}
