package com.rensalia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lw.libs.R;
import com.rensalia.bean.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StickerTest extends AppTestSupport {

    private static void click(View item, int id, int times) {
        for (int i = 0; i < times; i++) {
            item.findViewById(id).performClick();
        }
    }

    @Test
    public void plusAndMinusChangeWallpaperAndLeavingSavesDataObj() {
        startWallpaper();
        int items = wallpaper.getmScene().getChildCount();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_sticker).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        ActivityController<StickerActivity> c = Robolectric.buildActivity(StickerActivity.class, open).setup();
        GridView grid = (GridView) c.get().findViewById(R.id.gridGallery);
        assertEquals(25, grid.getAdapter().getCount());
        View item = grid.getChildAt(1);
        click(item, R.id.button2, 3);
        click(item, R.id.button1, 1);
        assertEquals("2", ((TextView) item.findViewById(R.id.textView1)).getText().toString());
        runFor(50);
        assertEquals(items + 2, wallpaper.getmScene().getChildCount());

        grid.performItemClick(item, 1, 1);
        Intent detail = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(DetailObject.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("index", -1));

        Sticker sticker = wallpaper.listObject.get(1);
        sticker.setRGB(10, 20, 30);
        sticker.setAlpha(0.5f);
        sticker.setAnimation(12);
        c.pause();
        startWallpaper();
        Sticker restored = wallpaper.listObject.get(1);
        assertEquals(2, restored.getTotalItem());
        assertEquals(20, restored.getG());
        assertEquals(0.5f, restored.getAlpha(), 0.001);
        assertEquals(12, restored.getAnimation());
        assertEquals(items + 2, wallpaper.getmScene().getChildCount());
    }

    @Test
    public void countStopsAtTwentyAndLastMinusRemovesAll() {
        startWallpaper();
        GridView grid = (GridView) Robolectric.buildActivity(StickerActivity.class).setup().get()
                .findViewById(R.id.gridGallery);
        click(grid.getChildAt(2), R.id.button2, 21);
        assertEquals(20, wallpaper.listObject.get(2).getTotalItem());
        click(grid.getChildAt(3), R.id.button2, 1);
        click(grid.getChildAt(3), R.id.button1, 1);
        assertEquals(0, wallpaper.listObject.get(3).getTotalItem());
        runFor(50);
        assertEquals(20, wallpaper.getmScene().getChildCount() - wallpaper.mManagerSnow.mArrayList.size());
    }

    @Test
    public void detailChangesColourAlphaRandomAndAnimation() {
        startWallpaper();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailObject.class).putExtra("index", 1);
        ActivityController<DetailObject> c = Robolectric.buildActivity(DetailObject.class, intent).setup();
        DetailObject d = c.get();
        assertTrue(((RadioButton) d.findViewById(R.id.radio0)).isChecked());
        SeekBar red = (SeekBar) d.findViewById(R.id.seekBar_R);
        red.setProgress(200);
        shadowOf(red).getOnSeekBarChangeListener().onStopTrackingTouch(red);
        assertEquals(0xFFC8FFFF, ((ColorDrawable) d.findViewById(R.id.layout_color).getBackground()).getColor());
        ((SeekBar) d.findViewById(R.id.seekBar_alpha)).setProgress(40);
        assertEquals("Alpha: 40", ((TextView) d.findViewById(R.id.txt_alpha)).getText().toString());
        ((CheckBox) d.findViewById(R.id.checkBox_randomcolor)).performClick();
        d.findViewById(R.id.radio3).performClick();

        Sticker sticker = wallpaper.listObject.get(1);
        assertEquals(9, sticker.getAnimation());
        assertTrue(sticker.getRandomClolor());
        c.pause().stop().destroy();
        assertEquals(200, sticker.getR());
        assertEquals(0.4f, sticker.getAlpha(), 0.001);
    }
}
