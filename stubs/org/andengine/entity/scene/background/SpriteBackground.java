// Stand-in for AndEngine (not served by any registry): a background made of one sprite, which it holds.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground implements IBackground {

    private final Sprite mSprite;

    public SpriteBackground(Sprite pSprite) {
        mSprite = pSprite;
    }

    public Sprite getSprite() {
        return mSprite;
    }
}
