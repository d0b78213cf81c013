/*
 * Shows an ad inside a FrameLayout: either a Google Mobile Ads banner or a house banner built from
 * a random app in AppCommon.appCenter. When inflated from XML, it reads the layout attributes and
 * then takes one of two paths. If the ad-unit string is "bannerat", it builds only the house
 * banner; otherwise initAdmob prepares an AdView. The AdView is created but not attached: show()
 * starts the load, and onAdLoaded replaces any house banner that was shown as a placeholder.
 * isBannerATShowed is shared by both paths, so the house banner is built at most once until a real
 * ad arrives, and ReadyListener reports which outcome happened.
 */
package com.rensalia.advest;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.rensalia.appmanager.AppCommon;
import com.rensalia.appmanager.AppInstall;
import com.rensalia.appmanager.ObjAdsApp;
import com.rensalia.funs.Convest;
import com.lw.libs.R;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Random;

public class AdsBanner extends FrameLayout {

    /**
     * Receives the outcome of either path; readyListener may stay null, since every call site
     * checks it first.
     */
    public interface ReadyListener {

        /**
         * Called after a loaded AdMob ad has been added to this view.
         */
        void onShowComplete();

        /**
         * Called when setBannerAT has finished adding the house banner views, just before
         * isBannerATShowed is set.
         */
        void onATBannerComplete();

        /**
         * Called when the AdMob request fails; any house banner already shown stays in place.
         */
        void onFail();

    }

    /**
     * Layout mode that selects the AdSize; type2 and type3 are alternatives chosen at random by
     * initAdmob, and 0 means no alternative.
     */
    private int type = 1;
    private int type2 = 0;
    private int type3 = 0;
    /**
     * String resource whose text is either the ad unit ID or the marker "bannerat", which selects
     * the house banner only.
     */
    private int idApp = R.string.bannerMain;
    private Context mContext;
    private AdView mAdView;
    private ReadyListener readyListener;
    /**
     * Stops setBannerAT from adding a second house banner; onAdLoaded resets it when an AdMob ad
     * replaces the house banner.
     */
    private boolean isBannerATShowed = false;
    /**
     * When true, the house banner is shown while the AdMob ad loads.
     */
    private boolean customeBannerOnLoad = true;

    /**
     * These colors apply only to the house banner.
     */
    private int cbBackground = Color.WHITE;
    private int cbTextColor = Color.DKGRAY;

    /**
     * Reads no attributes and builds nothing, so initAdmob or setBannerAT must be called
     * explicitly before show() has any effect.
     */
    public AdsBanner(Context context) {
        super(context);
        this.mContext = context;
    }

    public AdsBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initTypeArray(context, attrs);

    }

    public AdsBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initTypeArray(context, attrs);
    }


    /**
     * The attribute constructors already run setBannerAT, so a listener set afterwards misses that
     * onATBannerComplete call; later AdMob callbacks do reach it.
     */
    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    /**
     * Defaults match the field initializers. Any failure, such as a missing resource, is printed
     * and leaves the view empty.
     */
    private void initTypeArray(Context context, AttributeSet attrs) {
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Banner);
            type = typedArray.getInteger(R.styleable.Banner_modeads, 1);
            type2 = typedArray.getInteger(R.styleable.Banner_modeads2, 0);
            type3 = typedArray.getInteger(R.styleable.Banner_modeads3, 0);
            idApp = typedArray.getResourceId(R.styleable.Banner_appId, R.string.bannerMain);
            customeBannerOnLoad = typedArray.getBoolean(R.styleable.Banner_customeBannerOnLoad, true);
            cbBackground = typedArray.getColor(R.styleable.Banner_cbBackground, Color.WHITE);
            cbTextColor = typedArray.getColor(R.styleable.Banner_cbTextColor, Color.DKGRAY);
            typedArray.recycle();
            if (getResources().getString(idApp).equals("bannerat")) {
                setBannerAT();
            } else {
                initAdmob();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void removeAllofViews() {
        removeAllViews();
    }


    /**
     * Picks the final type, maps it to an AdSize and configures a fresh AdView with layout params
     * and a listener, but neither adds nor loads it; show() must follow.
     */
    public void initAdmob() {

        // With only type2 set, nextInt(2) keeps type or switches to type2 at even odds. With both
        // set, type, type2 and type3 each get one third. type3 without type2 is ignored.
        if (type2 != 0 && type3 == 0) {
            switch (new Random().nextInt(2)) {
                case 0:
                    type = type2;
                    break;
                default:
                    break;
            }
        }
        if (type2 != 0 && type3 != 0) {

            switch (new Random().nextInt(3)) {
                case 0:
                    type = type2;
                    break;
                case 1:
                    type = type3;
                    break;
                default:
                    break;
            }

        }


        // Types 1 and 4 end as BANNER, 2 is FULL_BANNER, 3 LEADERBOARD, 5 MEDIUM_RECTANGLE, 7
        // LARGE_BANNER and 8 SMART_BANNER. Any other value keeps BANNER. Types 1 to 4 also darken
        // the background.
        AdSize adSize = AdSize.BANNER;
        if (type == 2) {
            this.setBackgroundColor(Color.parseColor("#222222"));
            adSize = AdSize.FULL_BANNER;
        } else if (type == 3) {
            this.setBackgroundColor(Color.parseColor("#222222"));
            adSize = AdSize.LEADERBOARD;
        } else if (type == 4) {
            this.setBackgroundColor(Color.parseColor("#222222"));
            adSize = AdSize.BANNER;
        } else if (type == 5) {
            adSize = AdSize.MEDIUM_RECTANGLE;
        } else if (type == 7) {
            adSize = AdSize.LARGE_BANNER;
        } else if (type == 8) {
            adSize = AdSize.SMART_BANNER;
        } else if (type == 1) {
            adSize = AdSize.SMART_BANNER;
            this.setBackgroundColor(Color.parseColor("#222222"));
            adSize = AdSize.BANNER;
        }

        // The house banner serves as a placeholder until onAdLoaded clears it.
        if (customeBannerOnLoad) {
            setBannerAT();
        }

        mAdView = new AdView(mContext);
        mAdView.setAdUnitId(getResources().getString(idApp));
        mAdView.setAdSize(adSize);
        FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int margin = Convest.getDP(mContext, 8f);

        Configuration configuration = this.getResources().getConfiguration();
        // The mask keeps only the screen size class; large and xlarge screens get wider vertical
        // margins.
        int screenLayout = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            margin = Convest.getDP(mContext, 12f);
        }
        if (screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            margin = Convest.getDP(mContext, 15f);
        }

        viewParams.gravity = Gravity.CENTER;
        // Margins are added only on tall screens: a 1080x1920 portrait display gives 1.78 and gets
        // them, while 800x1280 gives 1.6 and does not.
        if (AdmobControl.ratio > 1.66) {
            viewParams.setMargins(0, margin, 0, margin);
        }
        mAdView.setLayoutParams(viewParams);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                // Clears the placeholder house banner and resets the flag, so a later setBannerAT
                // call may build one again.
                removeAllViews();
                isBannerATShowed = false;
                addView(mAdView);
                if (mAdView.getVisibility() != View.VISIBLE) {
                    mAdView.setVisibility(View.VISIBLE);
                }
                if (readyListener != null) readyListener.onShowComplete();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // This only logs and notifies; no retry is made.
                Log.e("", "onAdFailedToLoad: " + i);

                if (readyListener != null) readyListener.onFail();
            }
        });

    }

    /**
     * Builds the house banner: an icon on the left, two text lines in the middle and an INSTALL
     * button on the right. It returns without any callback if appCenter is null or lists no apps.
     */
    public void setBannerAT() {
        if (!isBannerATShowed) {
            if (AppCommon.appCenter == null) return;

            this.setBackgroundColor(cbBackground);

            // These are the normal sizes. Large and xlarge screens raise the getDP icon side 50 to
            // 70 to 90, the vertical margin 8 to 12 to 15, and the text size 14 to 18 to 23.
            int sizeAds = Convest.getDP(mContext, 50f);
            int marginStart = Convest.getDP(mContext, 15f);
            int marginTopBottom = Convest.getDP(mContext, 8f);
            int text_size = 14;

            Configuration configuration = this.getResources().getConfiguration();
            int screenLayout = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            if (screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                marginTopBottom = Convest.getDP(mContext, 12f);
                sizeAds = Convest.getDP(mContext, 70f);
                text_size = 18;
            }
            if (screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                marginTopBottom = Convest.getDP(mContext, 15f);
                sizeAds = Convest.getDP(mContext, 90f);
                text_size = 23;
            }

            List<ObjAdsApp> list = AppCommon.appCenter.getListAdsAppFull(mContext);
            if (list == null || list.size() == 0) return;

            // One app is chosen uniformly each time the banner is built.
            final ObjAdsApp app = list.get(new Random().nextInt(list.size()));
            /*
            *   IMAGE
            * */
            ImageView imageView = new ImageView(mContext);
            FrameLayout.LayoutParams viewParams = new FrameLayout.LayoutParams(sizeAds, sizeAds);
            viewParams.setMargins(marginStart, marginTopBottom, 0, marginTopBottom);
            // Uses the same tall-screen rule as initAdmob, and shorter screens drop the icon's
            // vertical margins. Type 7, the LARGE_BANNER mode, triples those margins instead.
            if (AdmobControl.ratio > 1.66) {
                viewParams.setMargins(marginStart, marginTopBottom, 0, marginTopBottom);
            } else {
                viewParams.setMargins(marginStart, 0, 0, 0);
            }
            if (type == 7) {
                viewParams.setMargins(marginStart, marginTopBottom * 3, 0, marginTopBottom * 3);
            }
            imageView.setLayoutParams(viewParams);
            Picasso.with(mContext).load(app.getIconUrl()).into(imageView);

            /*
            *   TEXT
            * */
            LinearLayout linearLayout = new LinearLayout(mContext);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
            // With s as the icon side and m as the start margin, the left margin is 2m+s and the
            // right is m+2s. The button is 2s wide, so the text stops m short of it; on normal
            // screens, getDP values give 80 and 115.
            layoutParams.setMargins(marginStart * 2 + sizeAds, 0, marginStart + sizeAds * 2, 0);

            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(layoutParams);

                /* TextView Name 1*/
            TextView textView1 = new TextView(mContext);
            // Both TextViews share this LayoutParams instance.
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
            textView1.setText(app.getName1());
            textView1.setLayoutParams(layoutParams1);
            textView1.setTextSize(text_size);
            textView1.setSingleLine(true);

                /* TextView Name 2*/
            TextView textView2 = new TextView(mContext);
            textView2.setText("★★★★★ | Best Choice | FREE");
            textView2.setLayoutParams(layoutParams1);
            // The subtitle is 5 smaller than the title: 9, 13 or 18 by screen size.
            textView2.setTextSize(text_size - 5);
            textView2.setSingleLine(true);

            linearLayout.addView(textView1);
            linearLayout.addView(textView2);

            /*
            *   Install
            * */

            TextView textView_Install = new TextView(mContext);
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(sizeAds * 2, sizeAds, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            textView_Install.setGravity(Gravity.CENTER);
            textView_Install.setText("INSTALL");
            // Cases 0 and 2 both pick button_2, so it appears two times in three.
            switch (new Random().nextInt(3)) {
                case 0:
                    textView_Install.setBackgroundResource(R.drawable.button_2);
                    break;
                case 1:
                    textView_Install.setBackgroundResource(R.drawable.button_3);
                    break;
                case 2:
                    textView_Install.setBackgroundResource(R.drawable.button_2);
                    break;
            }
            textView_Install.setLayoutParams(layoutParams2);
            textView_Install.setTextSize(text_size - 1);
            textView_Install.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click builds a new AppInstall for the chosen app's package name and ID.
                    new AppInstall(mContext).goTOAppGP(app.getPackageName(), app.getPackageId());
                }
            });

            addView(imageView);
            addView(linearLayout);
            addView(textView_Install);

            textView1.setTextColor(cbTextColor);
            textView2.setTextColor(cbTextColor);
            textView_Install.setTextColor(Color.WHITE);

            // The flag is set only after a complete build, so the early returns above leave it
            // false and allow a retry.
            if (readyListener != null) readyListener.onATBannerComplete();
            isBannerATShowed = true;
        }

    }


    /**
     * Does nothing until initAdmob has created the AdView; each call sends a new request.
     */
    public void show() {
        if (mAdView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        }
    }


    /**
     * Null until initAdmob runs, for example on the "bannerat" path or after the one-argument
     * constructor.
     */
    public AdView getmAdView() {
        return mAdView;
    }

}
