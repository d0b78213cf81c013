/*
 * Runs a two-step setup dialog. The user presses OK, and a timed task fills a progress bar from 1
 * to 100 percent on the flipper's second page. The flipper then returns to the first page, with OK
 * turned into a close button. onCreate wires the button, fills up to two promo app banners from
 * AppCommon's list, and starts an AdsBanner that hides those banners once it shows. The fields vf,
 * tvwLoadder and strLoaddone are set by init and setTextMessLoadDone and read by the task.
 * ReadyListener is told of each stage.
 */
package com.rensalia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.rensalia.advest.AdsBanner;
import com.rensalia.appmanager.AppCommon;
import com.rensalia.appmanager.AppInstall;
import com.rensalia.appmanager.ConstantsStore;
import com.rensalia.appmanager.ObjAdsApp;
import com.rensalia.funs.RandomFuns;
import com.lw.libs.R;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class DialogSetup extends Dialog {

    // variable for progress loadding
    ViewFlipper vf;
    Activity mActivity;
    DownloadFileAsync async;
    private ReadyListener readyListener;
    TextView tvwLoadder;
    String strLoaddone;

    public DialogSetup(Activity macti, ReadyListener readyListener) {
        super(macti, R.style.DialogTheme);
        mActivity = macti;
        this.readyListener = readyListener;
    }

    public DialogSetup(Activity macti) {
        super(macti, R.style.DialogTheme);
        mActivity = macti;
    }

    /**
     * max is the list size capped at 3. That count and the size are passed to
     * RandomFuns.getRamdomNotDupcati to get indices. Only the first two indices are used, for
     * banner1 and banner2. With 5 apps, three indices come back and two are shown; with 1 app,
     * only banner1 is filled. A null or empty list leaves the banners as the layout defines them.
     */
    private void loadCAD() {
        AppCommon appCommon = new AppCommon();
        List<ObjAdsApp> listItem = appCommon.getMenuAppCenter(mActivity).getListAdsAppFull(mActivity);
        if (listItem != null && listItem.size() > 0) {
            int max = 3;
            if (listItem.size() == 1) {
                max = 1;
            }
            if (listItem.size() == 2) {
                max = 2;
            }
            List<Integer> lint = new RandomFuns().getRamdomNotDupcati(max, listItem.size());
            if (lint.size() > 0) {
                fillAds(R.id.banner1, R.id.icon1, R.id.title1, listItem.get(lint.get(0)));
            }
            if (lint.size() > 1) {
                fillAds(R.id.banner2, R.id.icon2, R.id.title2, listItem.get(lint.get(1)));
            }
        }
    }

    /**
     * Fills one promo slot and makes it visible. If the banner view is missing, setVisibility
     * throws NullPointerException, which is caught and leaves the slot untouched. With a null app,
     * the slot falls back to the hdphotoeditor entry from ConstantsStore.
     */
    private void fillAds(int idbanner, int idimg, int idtitle, ObjAdsApp objAdsApp) {
        boolean isVail = true;
        ImageView img = null;
        TextView title = null;
        LinearLayout banner = null;
        try {
            img = (ImageView) findViewById(idimg);
            title = (TextView) findViewById(idtitle);
            banner = (LinearLayout) findViewById(idbanner);
            banner.setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
            isVail = false;
        }
        if (isVail) {
            if (objAdsApp != null) {
                if (img != null) {
                    // The gift-box drawable is shown while the icon loads.
                    Picasso.with(mActivity).load(objAdsApp.getIconUrl()).placeholder(R.drawable.ico_giftbox).into(img);
                }
                if (title != null) {
                    title.setText(objAdsApp.getName1());
                }
                if (banner != null) {
                    // A final copy is needed so the listener can capture it. A click opens the app
                    // through AppInstall.goTOAppGP with its package name and id.
                    final ObjAdsApp app = objAdsApp;
                    banner.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            AppInstall appin = new AppInstall(mActivity);
                            appin.goTOAppGP(app.getPackageName(), app.getPackageId());
                        }
                    });
                }
            } else {
                if (img != null) {
                    img.setImageResource(R.drawable.ico_giftbox);
                }
                if (title != null) {
                    title.setText(ConstantsStore.hdphotoeditor_Name);
                }
                if (banner != null) {
                    banner.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            AppInstall appin = new AppInstall(mActivity);
                            appin.goTOAppGP(ConstantsStore.hdphotoeditor_Package, ConstantsStore.hdphotoeditor_Package);
                        }
                    });
                }
            }
        }
    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogsetup);

        // A touch outside the dialog cancels it, which goes through cancel() below: the task stops
        // and onCancel is called.
        setCanceledOnTouchOutside(true);
        init();
        loadCAD();
        initAds();
    }

    public void initAds() {
        final AdsBanner banner = (AdsBanner) findViewById(R.id.bannerView);
        if (banner != null) {
            banner.setReadyListener(new AdsBanner.ReadyListener() {

                @Override
                public void onShowComplete() {
                    // Once the ad banner has shown, the three promo slots are hidden and the ad
                    // view is made visible.
                    LinearLayout banner1 = (LinearLayout) findViewById(R.id.banner1);
                    LinearLayout banner2 = (LinearLayout) findViewById(R.id.banner2);
                    LinearLayout banner3 = (LinearLayout) findViewById(R.id.banner3);
                    if (banner1 != null && banner1.getVisibility() != View.GONE) {
                        banner1.setVisibility(View.GONE);
                    }
                    if (banner2 != null && banner2.getVisibility() != View.GONE) {
                        banner2.setVisibility(View.GONE);
                    }
                    if (banner3 != null && banner3.getVisibility() != View.GONE) {
                        banner3.setVisibility(View.GONE);
                    }
                    if (banner != null && banner.getVisibility() != View.VISIBLE) {
                        banner.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFail() {
                }

                @Override
                public void onATBannerComplete() {
                }
            });
            // onFail and onATBannerComplete do nothing, so if the ad fails, the promo slots stay
            // on screen.
            banner.show();
        }
    }

    private void init() {
        Button btnOk = (Button) findViewById(R.id.dialog_positive);
        tvwLoadder = (TextView) findViewById(R.id.tvwLoader);
        // Locale.US keeps the uppercase label free of locale-specific case rules, such as the
        // Turkish dotted and dotless i.
        String str = btnOk.getText().toString();
        btnOk.setText(str.toUpperCase(Locale.US));
        vf = (ViewFlipper) findViewById(R.id.viewFlipper1);

        vf.setDisplayedChild(0);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click calls onActive, moves the flipper to page 1 with the progress bar and
                // starts a new task. When loading ends, the task replaces this listener.
                if (readyListener != null) {
                    readyListener.onActive();
                }
                vf.setDisplayedChild(1);
                ProgressBar prdLoader = (ProgressBar) findViewById(R.id.prbLoader);
                async = new DownloadFileAsync(prdLoader);
                async.setCancel(false);
                async.execute(0);
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void cancel() {
        // cancel(false) lets the current sleep finish, and the flag ends the loop. A cancelled
        // AsyncTask skips onPostExecute, so onLoadDone is not called after this.
        if (async != null) {
            async.cancel(false);
            async.setCancel(true);
            async = null;
        }
        if (readyListener != null) {
            readyListener.onCancel();
        }
        super.cancel();
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call, which is where vf is set. Resetting to
        // page 0 makes a reshown dialog start at the OK page.
        super.show();
        if (vf != null) {
            vf.setDisplayedChild(0);
        }
    }

    /**
     * Takes a string resource id and shows it in the loader label. The task's progress updates
     * overwrite this same label.
     */
    public void setTextLoad(int str) {
        TextView tvw = (TextView) findViewById(R.id.tvwLoader);
        if (tvw != null) {
            tvw.setVisibility(View.VISIBLE);
            tvw.setText(str);
        }
    }

    /**
     * Does nothing if the message view is not found.
     */
    public void setTextMess(int str) {
        TextView tvw = (TextView) findViewById(R.id.tvwMess);
        if (tvw != null) {
            tvw.setVisibility(View.VISIBLE);
            tvw.setText(str);
        }
    }

    public void setTextMess(String str) {
        TextView tvw = (TextView) findViewById(R.id.tvwMess);
        if (tvw != null) {
            tvw.setVisibility(View.VISIBLE);
            tvw.setText(str);
        }
    }

    /**
     * onPostExecute uses this as the label of the finished button. A null or empty value falls
     * back to the close string.
     */
    public void setTextMessLoadDone(String str) {
        strLoaddone = str;
    }

    class DownloadFileAsync extends AsyncTask<Integer, Integer, Integer> {
        ProgressBar prdLoader;
        boolean isCancel = false;

        public DownloadFileAsync(ProgressBar prdLoader) {
            super();
            this.prdLoader = prdLoader;
        }

        @Override
        protected void onPreExecute() {
        }

        public void setCancel(boolean isCancel) {
            this.isCancel = isCancel;
        }

        public boolean isCancel() {
            return isCancel;
        }

        @Override
        protected Integer doInBackground(Integer... id) {
            int cout = 1;
            int MAX = 100;
            // 100 steps of 30 ms each publish 1 to 100, which takes about 3 s.
            while (cout <= MAX) {
                try {
                    Thread.sleep(30);
                    publishProgress(cout);
                    if (isCancel) {
                        break;
                    }
                    cout++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            if (prdLoader != null) {
                prdLoader.setProgress(progress[0]);
            }
            if (tvwLoadder != null) {
                // Halfway through, for example, the label reads "50 %".
                tvwLoadder.setText("" + progress[0] + " %");
            }
        }

        @Override
        protected void onPostExecute(Integer unused) {
            if (prdLoader != null) {
                prdLoader.setProgress(100);
            }
            // Only a run that was not cancelled flips back and turns OK into a close button that
            // calls onClose and dismisses. onLoadDone below is called either way.
            if (!isCancel) {
                vf.setDisplayedChild(0);
                Button btnOk = (Button) findViewById(R.id.dialog_positive);
                if (strLoaddone != null && !strLoaddone.equals("")) {
                    btnOk.setText(strLoaddone);
                } else {
                    btnOk.setText(R.string.close);
                }
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (readyListener != null) {
                            readyListener.onClose();
                        }
                        dismiss();
                    }
                });
            }
            if (readyListener != null) {
                readyListener.onLoadDone();
            }
        }
    }

    // callBack interface
    public interface ReadyListener {
        /**
         * In one run, onActive comes on the OK click, onLoadDone when the task ends, then onClose
         * from the close button. onCancel comes from cancel().
         */
        public void onActive();

        public void onLoadDone();

        public void onCancel();

        public void onClose();
    }
}
