package com.rensalia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lw.libs.R;
import com.rensalia.bean.Item;
import com.rensalia.bean.Sticker;
import com.pixplicity.multiviewpager.MultiViewPager;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppTestSupport {

    private static void slide(SettingActivity s, int id, int progress) {
        SeekBar bar = (SeekBar) s.findViewById(id);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static String text(SettingActivity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void seekbarsAndAutoScrollReachTheWallpaperOnLeaving() {
        startWallpaper();
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity s = c.get();
        assertEquals(View.VISIBLE, s.findViewById(R.id.def1).getVisibility());
        slide(s, R.id.seekBar1, 20);
        slide(s, R.id.seekBar2, 0);
        slide(s, R.id.seekBar3, 20);
        assertEquals("200 %", text(s, R.id.text1));
        assertEquals(View.GONE, s.findViewById(R.id.def1).getVisibility());
        assertEquals("10 %", text(s, R.id.text2));
        assertEquals("Very slow", text(s, R.id.text3));
        MySharedPreferences prefs = new MySharedPreferences(s);
        assertEquals(20, prefs.getInt(Config.KEY_NUMBER, 0));
        assertEquals(1, prefs.getInt(Config.KEY_SIZE, 0));
        assertEquals(20, prefs.getInt(Config.KEY_SPEED, 0));
        s.findViewById(R.id.cbAutoBG).performClick();
        assertTrue(prefs.getBoolean(Config.KEY_AUTOBG, false));
        Sprite bg = wallpaper.mBackground.mSpriteBG;
        float x = bg.getX();
        Item first = wallpaper.mManagerSnow.mArrayList.get(0);
        Sticker sticker = wallpaper.listObject.get(0);
        sticker.load();
        sticker.addAndDelete(2);

        c.pause();
        assertEquals("Setting changed", ShadowToast.getTextOfLatestToast());
        // the items are rebuilt on the engine's update, where the snow timer walks them
        assertSame(first, wallpaper.mManagerSnow.mArrayList.get(0));
        runFor(40);
        int items = Constants.numObject() * 2 + 1;
        assertEquals(items, wallpaper.mManagerSnow.mArrayList.size());
        // the new items replace the old ones; the stickers stay
        assertEquals(items + 2, wallpaper.getmScene().getChildCount());
        Sprite comet = wallpaper.mManagerSnow.mArrayList.get(items - 1).getmSprite();
        assertEquals(Constants.sizeObject() * 0.1f * 1.5f, comet.getWidth(), 0.01);
        runFor(1000);
        assertNotEquals(x, bg.getX(), 0.01);
    }

    @Test
    public void choosingBackgroundSavesItChangesWallpaperAndKeepsAutoScroll() throws Exception {
        startWallpaper();
        // the screen is rebuilt as after a rotation
        final SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().recreate().get();
        s.findViewById(R.id.cbAutoBG).performClick();
        runFor(100);
        MultiViewPager pager = (MultiViewPager) s.findViewById(R.id.pager);
        View second = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.imgIcoChecked).getVisibility() == View.GONE) {
                second = pager.getChildAt(i);
            }
        }
        Sprite oldBg = wallpaper.mBackground.mSpriteBG;
        second.findViewById(R.id.imgQueue).performClick();
        Dialog setup = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, setup.findViewById(R.id.banner1).getVisibility());
        assertTrue(((TextView) setup.findViewById(R.id.title1)).getText().length() > 0);
        setup.findViewById(R.id.dialog_positive).performClick();
        final MySharedPreferences prefs = new MySharedPreferences(s);
        waitFor(() -> prefs.getBG() == 2);

        assertEquals("bg2.jpg", prefs.getString("KEY_BGName", ""));
        assertEquals("100 %", ((TextView) setup.findViewById(R.id.tvwLoader)).getText().toString());
        assertEquals("Background changed", ShadowToast.getTextOfLatestToast());
        assertNotSame(oldBg, wallpaper.mBackground.mSpriteBG);
        runFor(100);
        assertTrue(s.listBG.get(1).isSelected() && !s.listBG.get(0).isSelected());
        int checks = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            checks += pager.getChildAt(i).findViewById(R.id.imgIcoChecked).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, checks);
        float x = wallpaper.mBackground.mSpriteBG.getX();
        runFor(1000);
        assertNotEquals(x, wallpaper.mBackground.mSpriteBG.getX(), 0.01);
    }
}
