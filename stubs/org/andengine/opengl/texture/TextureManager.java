// Stand-in for AndEngine (not served by any registry): owner of textures; nothing is drawn, so it holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
