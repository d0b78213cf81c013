package com.rensalia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.rensalia.bean.Item;
import com.rensalia.bean.Sticker;
import com.rensalia.bean.StickerTemp;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest extends AppTestSupport {

    private float[] positions() {
        float[] xy = new float[wallpaper.mManagerSnow.mArrayList.size() * 2];
        for (int i = 0; i < xy.length / 2; i++) {
            Sprite s = wallpaper.mManagerSnow.mArrayList.get(i).getmSprite();
            xy[2 * i] = s.getX();
            xy[2 * i + 1] = s.getY();
        }
        return xy;
    }

    @Test
    public void sceneHoldsBackgroundItemsAndSavedStickersAndRuns() throws Exception {
        StickerTemp saved = new StickerTemp("item2.png", 9);
        saved.setNum(3);
        writeDataObj(new StickerTemp("item1.png", 6), saved);
        new MySharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).set(com.rensalia.main.Config.KEY_NUMBER, 20);
        startWallpaper();

        // a 320 px wide screen reads bglow/bg1.jpg (400x320), scaled to the screen height
        Sprite bg = ((SpriteBackground) wallpaper.getmScene().getBackground()).getSprite();
        assertEquals(com.rensalia.main.Config.CAMERA_HEIGHT, bg.getHeight(), 0.01);
        assertEquals(com.rensalia.main.Config.CAMERA_HEIGHT * 400f / 320f, bg.getWidth(), 0.01);
        // KEY_NUMBER 20 doubles the items of a 320 px screen, plus the comet
        int items = Constants.numObject() * 2 + 1;
        assertEquals(items, wallpaper.mManagerSnow.mArrayList.size());
        Sticker sticker = wallpaper.listObject.get(1);
        assertEquals(2, wallpaper.listObject.size());
        assertEquals(3, sticker.getTotalItem());
        assertEquals(0, wallpaper.listObject.get(0).getTotalItem());
        assertEquals(items + 3, wallpaper.getmScene().getChildCount());

        float[] before = positions();
        runFor(1000);
        assertFalse(java.util.Arrays.equals(before, positions()));
        // animation 9 hides each sprite after at most 8 s; checkAll shows it again
        runFor(12000);
        for (int i = 0; i < 3; i++) {
            Sprite s = (Sprite) wallpaper.getmScene().getChildByIndex(items + i);
            assertTrue(s.isVisible() || s.getEntityModifierCount() > 0);
        }
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void wideScreenReadsFullBackgroundsAndDefaultStickers() {
        startWallpaper();
        Sprite bg = ((SpriteBackground) wallpaper.getmScene().getBackground()).getSprite();
        assertEquals(com.rensalia.main.Config.CAMERA_HEIGHT * 960f / 640f, bg.getWidth(), 0.01);
        assertEquals(25, wallpaper.listObject.size());
        assertEquals(Constants.numObject() + 1, wallpaper.getmScene().getChildCount());
    }

    @Test
    public void itemBelowTheScreenIsResetAtOnce() {
        startWallpaper();
        Sprite s = wallpaper.mManagerSnow.mArrayList.get(0).getmSprite();
        s.setVisible(false);
        s.setPosition(100, com.rensalia.main.Config.CAMERA_HEIGHT + 100);
        runFor(20);
        assertTrue(s.isVisible());
        assertTrue(s.getY() < com.rensalia.main.Config.CAMERA_HEIGHT);
    }

    @Test
    public void touchPullsNearItemOnly() {
        startWallpaper();
        Item near = wallpaper.mManagerSnow.mArrayList.get(0);
        Item far = wallpaper.mManagerSnow.mArrayList.get(1);
        near.getmSprite().setPosition(200, 300);
        far.getmSprite().setPosition(20, 20);
        float x = 210, y = 310;
        wallpaperEngine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals(2, near.getmSprite().getEntityModifierCount());
        assertEquals(1, far.getmSprite().getEntityModifierCount());
        runFor(250);
        float dx = near.getmSprite().getX() - (x - 120), dy = near.getmSprite().getY() - (y - 120);
        assertTrue(Math.sqrt(dx * dx + dy * dy) < 60);
        runFor(200);
        assertEquals(1, near.getmSprite().getEntityModifierCount());
    }

    @Test
    public void offsetsPanBackgroundAndAutoScrollMovesItAlone() {
        startWallpaper();
        Sprite bg = wallpaper.mBackground.mSpriteBG;
        float scroll = bg.getWidth() - com.rensalia.main.Config.CAMERA_WIDTH;
        wallpaperEngine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        assertEquals(-scroll / 2, bg.getX(), 0.01);

        wallpaper.mBackground.setIsAutoScroll(true);
        runFor(3000);
        float x = bg.getX();
        assertTrue(x < -10);
        wallpaperEngine.onOffsetsChanged(1f, 0, 0.25f, 0, 0, 0);
        assertEquals(x, bg.getX(), 0.01);
        runFor((long) (scroll * 30) + 1000);
        float end = bg.getX();
        runFor(1000);
        assertTrue(bg.getX() > end);

        // a wallpaper started with auto-scroll saved scrolls at once
        new MySharedPreferences(wallpaper).set(com.rensalia.main.Config.KEY_AUTOBG, true);
        bg = startWallpaper().mBackground.mSpriteBG;
        runFor(1000);
        assertTrue(bg.getX() < -10);
    }

    @Test
    public void hiddenWallpaperStopsAndShownRestarts() {
        startWallpaper();
        runFor(500);
        wallpaperEngine.onVisibilityChanged(false);
        float[] hidden = positions();
        runFor(1000);
        assertTrue(java.util.Arrays.equals(hidden, positions()));
        wallpaperEngine.onVisibilityChanged(true);
        runFor(1000);
        assertNotEquals(hidden[0] + "," + hidden[1], positions()[0] + "," + positions()[1]);
    }
}
