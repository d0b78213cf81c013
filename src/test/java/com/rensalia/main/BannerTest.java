package com.rensalia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lw.libs.R;
import com.rensalia.advest.AdsBanner;
import com.rensalia.advest.Banner;
import com.rensalia.appmanager.AppCommon;
import com.rensalia.dialog.DialogInitBG;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest extends AppTestSupport {

    @Test
    public void screenBannerShowsPromotedAppOnceFeedIsLoadedAndAdmobHasNoFill() throws Exception {
        final MainCore first = Robolectric.buildActivity(MainCore.class).setup().get();
        AdsBanner banner = (AdsBanner) first.findViewById(R.id.bannerView);
        assertEquals(0, banner.getChildCount());
        waitFor(() -> first.hlObject != null);

        MainCore a = Robolectric.buildActivity(MainCore.class).setup().get();
        banner = (AdsBanner) a.findViewById(R.id.bannerView);
        assertEquals(3, banner.getChildCount());
        String name = ((TextView) ((android.view.ViewGroup) banner.getChildAt(1)).getChildAt(0)).getText().toString();
        assertTrue(name.equals("Comet Demo") || name.equals("Star Sky"));
        TextView install = (TextView) banner.getChildAt(2);
        assertEquals("INSTALL", install.getText().toString());
        install.performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("market://details?id="));

        final boolean[] failed = {false};
        banner.setReadyListener(new AdsBanner.ReadyListener() {
            public void onShowComplete() {
            }

            public void onATBannerComplete() {
            }

            public void onFail() {
                failed[0] = true;
            }
        });
        banner.show();
        runFor(10);
        assertTrue(failed[0]);
    }

    @Test
    public void frameBannerFallsBackWithoutFeedAndFillsFromFeed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.dialogsetup);
        String server = AppCommon.hostName;
        AppCommon.hostName = "http://127.0.0.1:1/";
        new Banner(activity, R.id.banner1, R.id.icon1, R.id.title1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner1).getVisibility());
        assertEquals("HD Photo Editor", ((TextView) activity.findViewById(R.id.title1)).getText().toString());
        activity.findViewById(R.id.banner1).performClick();
        assertEquals("market://details?id=com.atsdev.hdphotoeditor",
                shadowOf(activity).getNextStartedActivity().getDataString());

        AppCommon.hostName = server;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialogsetup);
        new Banner(activity, dialog, R.id.banner2, R.id.icon2, R.id.title2);
        String name = ((TextView) dialog.findViewById(R.id.title2)).getText().toString();
        assertTrue(name.equals("Comet Demo") || name.equals("Star Sky"));
        dialog.findViewById(R.id.banner2).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://details?id="));
    }

    @Test
    public void initDialogCountsToHundredAndCallsOnOk() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final DialogInitBG dialog = new DialogInitBG(activity);
        final boolean[] ok = {false};
        dialog.setReadyListener(new DialogInitBG.ReadyListener() {
            public void onOk() {
                ok[0] = true;
            }
        });
        dialog.show();
        waitFor(() -> ok[0]);
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.prbLoader)).getProgress());
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.tvwLoader)).getText().toString());
        assertFalse(dialog.isShowing());
    }
}
