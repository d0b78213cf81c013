// Stand-in for AndEngine (not served by any registry): the root entity the engine updates, with a background.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;

public class Scene extends Entity {

    private IBackground mBackground;

    public IBackground getBackground() {
        return mBackground;
    }

    public void setBackground(IBackground pBackground) {
        mBackground = pBackground;
    }
}
