// Stand-in for AndEngine (not served by any registry): render settings (held, nothing is drawn).
package org.andengine.engine.options;

public class RenderOptions {

    private boolean mDithering;

    public void setDithering(boolean pDithering) {
        mDithering = pDithering;
    }
}
