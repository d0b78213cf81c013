/*
 * Runs the app's launcher screen: it sets the font, version label, banner and logo, then asks
 * UpdateChecker in the background for a catalog of apps to show. When the catalog arrives,
 * initAppMaket fills a horizontal list with it. Tapping an entry either downloads an .apk file or
 * hands the app to AppInstall. The rate and setting handlers open a dialog and Config's wallpaper
 * chooser, and BACK must be pressed twice within 1.2 seconds to leave.
 */
package com.rensalia.main;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rensalia.advest.AdmobControl;
import com.rensalia.advest.AdsBanner;
import com.rensalia.appmanager.AdapterStore;
import com.rensalia.appmanager.AppInstall;
import com.rensalia.appmanager.ObjAdsApp;
import com.rensalia.appmanager.ObjMenuAppCenter;
import com.rensalia.appmanager.UpdateChecker;
import com.rensalia.dialog.DialogRate;
import com.rensalia.downfuns.StartDownload;
import com.rensalia.funs.FontRoot;
import com.lw.libs.R;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.List;

import net.sjava.advancedasynctask.AdvancedAsyncTask;
import net.sjava.advancedasynctask.AdvancedAsyncTaskCancelTimer;

public class MainCore extends Activity {

    public HListView hlObject;
    ObjMenuAppCenter apps = null;
    /**
     * Set by the first BACK press and cleared by a delayed task 1200 ms later; a BACK press while
     * it is set finishes the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    boolean checkExit = true;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        AdmobControl.init(this);
        setContentView(R.layout.activity_main);
        // Needs the layout inflated first, since it applies the font to the tree under R.id.root.
        FontRoot.setFont(this, R.id.root, "fonts/helvet.ttf");
        init();
        initAds();

        ImageView imglogo = (ImageView) findViewById(R.id.logo);
        // The logo is loaded from a drawable resource into the ImageView by Picasso.
        Picasso.with(this.getBaseContext()).load(R.drawable.logo1).into(imglogo);

    }

    public void initAds() {
        // If the layout has no banner view, nothing is shown; the listener callbacks do nothing.
        AdsBanner banner = (AdsBanner) findViewById(R.id.bannerView);
        if (banner != null) {
            banner.setReadyListener(new AdsBanner.ReadyListener() {
                @Override
                public void onFail() {

                }

                @Override
                public void onShowComplete() {

                }

                @Override
                public void onATBannerComplete() {

                }
            });
            banner.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    public void init() {
        TextView ver = (TextView) findViewById(R.id.ver);
        try {
            // If the package info isn't found, the label keeps its text from the layout.
            String versionName = getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionName;
            ver.setText("v " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The checker runs on AdvancedAsyncTask's thread pool with a 5000 ms cancel timer; on
        // timeout or cancel nothing happens, so the list keeps its state from the layout.
        new UpdateChecker(this, new UpdateChecker.ReadyListener() {

            @Override
            public void onTimeOutOrCancel(ObjMenuAppCenter objAppMain) {
            }

            @Override
            public void onReady(ObjMenuAppCenter objAppMain) {
                // A null catalog is ignored in the same way as a timeout.
                if (objAppMain != null) {
                    apps = objAppMain;
                    initAppMaket();
                }
            }
        }, new AdvancedAsyncTaskCancelTimer(
                5000L, 5000L)).executeOnExecutor(AdvancedAsyncTask
                .getThreadPoolExecutor(), "");
    }


    public void initAppMaket() {
        try {
            // The list view is looked up once and cached; it is hidden when there is no catalog or
            // the catalog has no apps.
            if (hlObject == null) hlObject = (HListView) findViewById(R.id.list);
            if (apps == null) hlObject.setVisibility(View.GONE);
            else {
                final List<ObjAdsApp> listapps = apps.getListAdsAppFull(this);
                if (listapps == null || listapps.size() <= 0) hlObject.setVisibility(View.GONE);
                else {
                    hlObject.setAdapter(new AdapterStore(this, listapps));
                    hlObject
                            .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(
                                        AdapterView<?> arg0,
                                        View arg1,
                                        int position,
                                        long arg3) {
                                    try {
                                        ObjAdsApp app = listapps
                                                .get(position);
                                        // A package id containing ".apk" is downloaded into
                                        // /Android/files/ on external storage; any other id goes
                                        // to AppInstall with the package name.
                                        if (app.getPackageId().contains(".apk")) {
                                            String folderPath = Environment.getExternalStorageDirectory() + "/Android/files/";
                                            new StartDownload().startDownload(MainCore.this, app.getPackageId(), folderPath, MainCore.class.getCanonicalName());
                                        } else {
                                            new AppInstall(MainCore.this)
                                                    .goTOAppGP(app.getPackageName(), app.getPackageId());
                                        }
                                    } catch (NullPointerException e) {
                                    }
                                }
                            });
                }
            }

        } catch (NullPointerException e) {
        }
    }

    /**
     * Opens the rating dialog.
     */
    public void onRateClick(View view) {
        DialogRate mDialogRate = new DialogRate(this);
        mDialogRate.show();
    }

    /**
     * Hands off to Config to move on to choosing the live wallpaper.
     */
    public void onSettingClick(View view) {
        Config.nextChoseLiveWallpaper(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is always consumed. A press at 0 s shows the toast, a press at 0.8 s finishes, and
        // a second press at 1.5 s only shows the toast again because the flag was cleared at 1.2
        // s. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (doubleBackToExitPressedOnce) {
                if (checkExit) finish();
                checkExit = true;
            } else {
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 1200);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
