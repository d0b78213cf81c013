package com.rensalia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lw.libs.R;
import com.rensalia.appmanager.AppCommon;
import com.rensalia.appmanager.ObjMenuAppCenter;
import com.rensalia.dialog.DialogRate;
import com.rensalia.downfuns.DownloadService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainCoreTest extends AppTestSupport {

    private final File cache = new File(RuntimeEnvironment.getApplication().getFilesDir(), "setting_lw.obj");

    private MainCore startLauncher() throws Exception {
        final MainCore a = Robolectric.buildActivity(MainCore.class).setup().get();
        waitFor(() -> a.hlObject != null);
        return a;
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = button(((ViewGroup) view).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void launcherShowsVersionAndPromotedAppsFromFeedThenCache() throws Exception {
        MainCore a = startLauncher();
        assertEquals("v 1.0", ((TextView) a.findViewById(R.id.ver)).getText().toString());
        assertEquals(2, a.hlObject.getChildCount());
        assertEquals("Comet Demo", ((TextView) a.hlObject.getChildAt(0).findViewById(R.id.name)).getText());
        assertTrue(cache.exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Android/data/setting_lw.obj").exists());

        AppCommon.appCenter = null;
        AppCommon.hostName = "http://127.0.0.1:1/";
        assertEquals(2, startLauncher().hlObject.getChildCount());
    }

    @Test
    public void promotedAppsFollowCountryAndSkipInstalledOnes() throws Exception {
        shadowOf((android.telephony.TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.TELEPHONY_SERVICE)).setSimCountryIso("vn");
        assertEquals(3, startLauncher().hlObject.getChildCount());

        install("com.example.cometdemo");
        install("com.example.starsky");
        install("com.example.vnonly");
        MainCore a = startLauncher();
        assertEquals(View.GONE, a.hlObject.getVisibility());
    }

    @Test
    public void feedTimeOutFallsBackToOlderCache() throws Exception {
        startLauncher();
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(cache));
        ObjMenuAppCenter old = (ObjMenuAppCenter) in.readObject();
        in.close();
        Field date = ObjMenuAppCenter.class.getDeclaredField("dateTime");
        date.setAccessible(true);
        date.set(old, new GregorianCalendar(2020, 0, 1));
        ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(cache));
        out.writeObject(old);
        out.close();

        ServerSocket silent = new ServerSocket(0);
        try {
            AppCommon.appCenter = null;
            AppCommon.hostName = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            Robolectric.buildActivity(MainCore.class).setup();
            runFor(4000);
            assertNull(AppCommon.appCenter);
            runFor(1500);
            assertEquals(2020, AppCommon.appCenter.getDateTime().get(GregorianCalendar.YEAR));
        } finally {
            silent.close();
        }
    }

    @Test
    public void apkEntryDownloadsAndOpensInstallerOtherEntryOpensStore() throws Exception {
        MainCore a = startLauncher();
        a.hlObject.getChildAt(0).performClick();
        Intent service = shadowOf(a).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/files");
        // a service stopped before the end keeps no apk and opens no installer
        Robolectric.buildIntentService(DownloadService.class, service).create().destroy().handleIntent();
        assertFalse(new File(folder, "cometdemo.apk").exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Robolectric.buildIntentService(DownloadService.class, service).create().handleIntent();
        assertTrue(new File(folder, "cometdemo.apk").length() > 1024);
        assertFalse(new File(folder, "temp_cometdemo.apk").exists());
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());

        // a second tap finds the file and opens the installer at once
        a.hlObject.getChildAt(0).performClick();
        assertNull(shadowOf(a).getNextStartedService());
        assertTrue(shadowOf(a).getNextStartedActivity().getData().getPath().endsWith("cometdemo.apk"));

        a.hlObject.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.starsky", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadNeedsStorage() throws Exception {
        MainCore a = startLauncher();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        a.hlObject.getChildAt(0).performClick();
        assertNull(shadowOf(a).getNextStartedService());
        assertEquals("not enough space to store the downloaded file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateYesOpensThisAppsStorePageNoCallsOnCloseAndCloses() throws Exception {
        MainCore a = startLauncher();
        button(a.findViewById(R.id.root), "Rate").performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.button2).performClick();
        assertEquals("market://details?id=com.rensalia.cometlivewallpaper",
                shadowOf(a).getNextStartedActivity().getDataString());
        assertEquals("Thank you so much!", ShadowToast.getTextOfLatestToast());
        assertFalse(rate.isShowing());

        final boolean[] closed = {false};
        DialogRate no = new DialogRate(a, new DialogRate.ReadyListener() {
            public void onOk() {
            }

            public void onClose() {
                closed[0] = true;
            }
        });
        no.show();
        no.findViewById(R.id.button1).performClick();
        assertTrue(closed[0]);

        button(a.findViewById(R.id.root), "Rate").performClick();
        rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.button1).performClick();
        assertFalse(rate.isShowing());
    }

    @Test
    public void setWallpaperButtonOpensLiveWallpaperChooser() throws Exception {
        MainCore a = startLauncher();
        button(a.findViewById(R.id.root), "Set live wallpaper").performClick();
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void backToastsThenExitsOnSecondPress() throws Exception {
        MainCore a = startLauncher();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        runFor(1500);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }
}
