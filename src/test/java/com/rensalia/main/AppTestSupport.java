package com.rensalia.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import com.rensalia.appmanager.AppCommon;
import com.rensalia.bean.StickerTemp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import appcenter.AppCenterServer;

/** Starts the app's parts the way Android does and lets the main looper run. */
public abstract class AppTestSupport {

    protected MainActivity wallpaper;
    protected WallpaperService.Engine wallpaperEngine;

    @Before
    public void resetApp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        nameNetworks();
        AppCommon.hostName = AppCenterServer.start();
        AppCommon.appCenter = null;
        MainActivity.mMainActivity = null;
    }

    /** Names the device's networks as Android does: Robolectric's have no type name. */
    static void nameNetworks() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /** The wallpaper service with its engine created and shown. */
    protected MainActivity startWallpaper() {
        wallpaper = Robolectric.buildService(MainActivity.class).create().get();
        wallpaperEngine = wallpaper.onCreateEngine();
        wallpaperEngine.onCreate(null);
        wallpaperEngine.onVisibilityChanged(true);
        return wallpaper;
    }

    protected static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background threads post to the main looper until the condition holds (at most 10 s). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    protected static File dataObj() {
        return new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.rensalia.cometlivewallpaper/data.obj");
    }

    protected static void writeDataObj(StickerTemp... stickers) throws Exception {
        dataObj().getParentFile().mkdirs();
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(dataObj()));
        for (StickerTemp sticker : stickers) {
            out.writeObject(sticker);
        }
        out.close();
    }
}
