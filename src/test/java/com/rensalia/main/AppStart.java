package com.rensalia.main;

import android.widget.TextView;

import com.lw.libs.R;
import com.rensalia.appmanager.AdapterStore;
import com.rensalia.appmanager.AppCommon;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (not a test): the app as Android starts it, on Robolectric; prints what shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        System.out.println("app center stand-in: " + AppCommon.hostName);
        startWallpaper();
        final MainCore launcher = Robolectric.buildActivity(MainCore.class).setup().get();
        waitFor(() -> launcher.hlObject != null);
        runFor(3000);

        System.out.println("launcher: " + ((TextView) launcher.findViewById(R.id.ver)).getText());
        AdapterStore apps = (AdapterStore) launcher.hlObject.getAdapter();
        for (int i = 0; i < apps.getCount(); i++) {
            System.out.println("promoted app: " + apps.getItem(i).getName1() + " (" + apps.getItem(i).getPackageId() + ")");
        }
        Sprite bg = wallpaper.mBackground.mSpriteBG;
        System.out.println("wallpaper " + Config.CAMERA_WIDTH + "x" + Config.CAMERA_HEIGHT + ": background "
                + Constants.getbgFolder() + "bg" + wallpaper.getMySharedPreferences().getBG() + ".jpg, "
                + bg.getWidth() + "x" + bg.getHeight() + " at x=" + bg.getX());
        Scene scene = wallpaper.getmScene();
        System.out.println("scene sprites: " + scene.getChildCount());
        for (int i = 0; i < Math.min(5, scene.getChildCount()); i++) {
            Sprite s = (Sprite) scene.getChildByIndex(i);
            System.out.println(String.format("  sprite %d at (%.1f, %.1f), %.0fx%.0f, alpha %.2f",
                    i, s.getX(), s.getY(), s.getWidthScaled(), s.getHeightScaled(), s.getAlpha()));
        }
    }
}
