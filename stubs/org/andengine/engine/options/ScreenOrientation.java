// Stand-in for AndEngine (not served by any registry): the screen orientation requested in EngineOptions.
package org.andengine.engine.options;

public enum ScreenOrientation {
    PORTRAIT_FIXED
}
