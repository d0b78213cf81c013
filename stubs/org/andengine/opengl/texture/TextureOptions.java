// Stand-in for AndEngine (not served by any registry): texture filtering choice (held, nothing is drawn).
package org.andengine.opengl.texture;

public class TextureOptions {

    public static final TextureOptions DEFAULT = new TextureOptions();
    public static final TextureOptions BILINEAR = new TextureOptions();

    private TextureOptions() {
    }
}
