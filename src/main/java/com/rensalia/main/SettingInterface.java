/*
 * Builds a settings screen whose controls read their starting values from MySharedPreferences and
 * write each change straight back. Three seek bars store a count, a size and a speed, a check box
 * stores the auto background flag, and four radio buttons with matching images pick one main item
 * image. A horizontal pager of asset backgrounds picks the background through a confirmation
 * dialog. A background task fetches a list of promoted apps into a horizontal list, which is
 * hidden when no entries arrive. The flags isChangeSetting, isAutoScroll and isChangeItemMain
 * record what changed, and the empty public methods onLoadFrist, onBGClickChange and onClickButton
 * do nothing here but can be overridden by a subclass.
 */
package com.rensalia.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rensalia.advest.AdsBanner;
import com.rensalia.appmanager.AdapterStore;
import com.rensalia.appmanager.AppInstall;
import com.rensalia.appmanager.ObjAdsApp;
import com.rensalia.appmanager.ObjMenuAppCenter;
import com.rensalia.appmanager.UpdateChecker;
import com.rensalia.bean.BGObj;
import com.rensalia.dialog.DialogRate;
import com.rensalia.dialog.DialogSetup;
import com.rensalia.downfuns.StartDownload;
import com.rensalia.funs.FontRoot;
import com.lw.libs.R;
import com.pixplicity.multiviewpager.MultiViewPager;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.sjava.advancedasynctask.AdvancedAsyncTask;
import net.sjava.advancedasynctask.AdvancedAsyncTaskCancelTimer;

/**
 * Activity hosting the settings controls; it implements View.OnClickListener so the sticker button
 * registered in init routes its clicks through onClick.
 */
public class SettingInterface extends FragmentActivity implements View.OnClickListener {
    TextView tvwTotal, tvwSize, tvwSpeed;
    TextView tvwdef1, tvwdef2, tvwdef3;
    Button btn_sticker;
    MySharedPreferences mMySharedPreferences;
    public HListView hlObject;
    ObjMenuAppCenter apps = null;
    /**
     * Background number read from the settings, 1-based: bg1.jpg is 1, so the pager opens at
     * bg_old - 1. It stays -1 until initBG runs.
     */
    int bg_old = -1;
    /**
     * One entry per background asset, shared by every pager page; its selected flag decides which
     * page shows the check mark.
     */
    List<BGObj> listBG = new ArrayList<>();
    String KEY_BGName = "KEY_BGName";
    /**
     * Sets both how many names bg1.jpg to bg21.jpg are built and the pager's page count, so the
     * assets need that many files in the folder being read.
     */
    int numbg = 21;
    /**
     * Seek bar defaults and maxima, in steps; for count and size each step shows as 10 %, so
     * num_max 30 reads as 300 %.
     */
    public int num_def = 10;
    public int num_max = 30;
    public int size_def = 10;
    public int size_max = 20;
    public int speed_def = 10;
    public int speed_max = 20;
    /**
     * Set when the auto background box is toggled either way; nothing in this class resets it.
     */
    boolean isAutoScroll = false;
    /**
     * Set by any seek bar release through onChangeSetting and cleared in each onResume.
     */
    boolean isChangeSetting = false;
    /**
     * Set only when the user picks a main item radio button; the initial check from initObjmain
     * happens before the listeners are attached, so it does not set this.
     */
    boolean isChangeItemMain = false;
    RadioButton rdi1, rdi2, rdi3, rdi4;
    ImageView rimg1, rimg2, rimg3, rimg4;

    /**
     * Asset names under item/ for the four main items. The plain name is what gets stored under
     * Config.KEY_OBJMAINNAME; the name ending in m is the image used when isUseThumb is true.
     */
    public static final String itemmain1 = "im11.png";
    public static final String itemmain1m = "im12.png";

    public static final String itemmain2 = "im21.png";
    public static final String itemmain2m = "im22.png";

    public static final String itemmain3 = "im31.png";
    public static final String itemmain3m = "im32.png";

    public static final String itemmain4 = "im41.png";
    public static final String itemmain4m = "im42.png";

    /**
     * How many of the four main item panels initObjmain reveals, counting up from panel1.
     */
    int maxObjmain = 4;
    /**
     * isUseThumb swaps each item image for its m variant; isbgmin loads pager thumbnails from the
     * bg_min asset folder instead of bg.
     */
    public boolean isUseThumb = false;
    public boolean isbgmin = false;
    TextView textView_1, textView_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        // Applies the asset font to the view tree under R.id.root, so it must follow
        // setContentView.
        FontRoot.setFont(this, R.id.root, "fonts/helvet.ttf");
        // Order matters: the onLoadFrist hook runs first, init creates the preferences and binds
        // the controls, initBG builds the pager, and initAds shows the banner last.
        onLoadFrist();
        init();
        initBG();
        initAds();
    }

    public void initAds() {
        // The banner is optional in the layout; without it no ad is shown, and its callbacks do
        // nothing here.
        final AdsBanner banner = (AdsBanner) findViewById(R.id.bannerView);
        if (banner != null) {
            banner.setReadyListener(new AdsBanner.ReadyListener() {

                public void onShowComplete() {

                }

                public void onFail() {

                }

                public void onATBannerComplete() {

                }
            });
            banner.show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // nothing is kept: the system can't rebuild the background pages, and every choice is read back from the settings
    }

    @Override
    protected void onResume() {
        // Cleared on every resume, so isChangeSetting only reports seek bar changes made since the
        // screen last came to the front.
        isChangeSetting = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Empty hook called first in onCreate, before any view is bound.
     */
    public void onLoadFrist() {

    }

    public void init() {
        // Preferences object used for the initial reads and the radio button writes; initBG later
        // replaces it with one built on the activity context.
        mMySharedPreferences = new MySharedPreferences(this.getBaseContext());
        btn_sticker = (Button) findViewById(R.id.btn_sticker);
        btn_sticker.setOnClickListener(this);

        // Fetches the promoted app list off the main thread; only a non-null result is kept in
        // apps and shown through initAppMaket, and a timeout or cancel does nothing.
        UpdateChecker task = new UpdateChecker(this, new UpdateChecker.ReadyListener() {
            public void onReady(ObjMenuAppCenter objAppMain) {
                if (objAppMain != null) {
                    apps = objAppMain;
                    initAppMaket();
                }
            }

            public void onTimeOutOrCancel(ObjMenuAppCenter objAppMain) {

            }
        }, new AdvancedAsyncTaskCancelTimer(5000, 5000));// max 5s
        task.executeOnExecutor(AdvancedAsyncTask.getThreadPoolExecutor(), "");

        tvwTotal = (TextView) findViewById(R.id.text1);
        tvwSize = (TextView) findViewById(R.id.text2);
        tvwSpeed = (TextView) findViewById(R.id.text3);
        tvwdef1 = (TextView) findViewById(R.id.def1);
        tvwdef2 = (TextView) findViewById(R.id.def2);
        tvwdef3 = (TextView) findViewById(R.id.def3);

        SeekBar sb1 = (SeekBar) findViewById(R.id.seekBar1);
        // Saved step, or num_def when nothing is stored; the label is drawn before the bar is set
        // so it matches the starting value.
        int p1 = mMySharedPreferences.getInt(Config.KEY_NUMBER, num_def);
        showNumberText(p1);
        sb1.setMax(num_max);
        sb1.setProgress(p1);
        // Only the thumb release is handled: the value is saved and onChangeSetting called once
        // per drag, while intermediate moves update neither the label nor the settings.
        sb1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
                int o = seekBar.getProgress();
                // Zero is never stored: a bar released at 0 snaps back to 1, showing 10 % instead
                // of 0 %.
                if (o == 0) o = 1;
                seekBar.setProgress(o);
                showNumberText(o);
                new MySharedPreferences(SettingInterface.this).set(Config.KEY_NUMBER, o);
                onChangeSetting();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        SeekBar sb2 = (SeekBar) findViewById(R.id.seekBar2);
        int p2 = mMySharedPreferences.getInt(Config.KEY_SIZE, size_def);
        showSizeText(p2);
        sb2.setMax(size_max);
        sb2.setProgress(p2);
        // Same release-only handling as the count bar, writing Config.KEY_SIZE; a release at 0 is
        // stored as 1.
        sb2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
                int o = seekBar.getProgress();
                if (o == 0) o = 1;
                seekBar.setProgress(o);
                showSizeText(o);
                new MySharedPreferences(SettingInterface.this).set(Config.KEY_SIZE, o);
                onChangeSetting();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        SeekBar sb3 = (SeekBar) findViewById(R.id.seekBar3);
        int p3 = mMySharedPreferences.getInt(Config.KEY_SPEED, speed_def);
        sb3.setMax(speed_max);
        sb3.setProgress(p3);
        showSpeedText(p3);
        // Same release-only handling, writing Config.KEY_SPEED; the label comes from
        // showSpeedText, where a higher step gives a slower label.
        sb3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
                int o = seekBar.getProgress();
                if (o == 0) o = 1;
                seekBar.setProgress(o);
                showSpeedText(o);
                new MySharedPreferences(SettingInterface.this).set(Config.KEY_SPEED, o);
                onChangeSetting();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });


        // check boxs
        CheckBox ckbAutoScrBG = (CheckBox) findViewById(R.id.cbAutoBG);
        final boolean isauto = mMySharedPreferences.getBoolean(Config.KEY_AUTOBG, false);
        ckbAutoScrBG.setChecked(isauto);
        // Any toggle saves the new state and sets isAutoScroll, even when the box returns to its
        // starting state.
        ckbAutoScrBG.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                new MySharedPreferences(SettingInterface.this).set(Config.KEY_AUTOBG, isChecked);
                isAutoScroll = true;
            }
        });

        //object main
        rdi1 = (RadioButton) findViewById(R.id.rdiobj1);
        rdi2 = (RadioButton) findViewById(R.id.rdiobj2);
        rdi3 = (RadioButton) findViewById(R.id.rdiobj3);
        rdi4 = (RadioButton) findViewById(R.id.rdiobj4);

        rimg1 = (ImageView) findViewById(R.id.imgobj1);
        rimg2 = (ImageView) findViewById(R.id.imgobj2);
        rimg3 = (ImageView) findViewById(R.id.imgobj3);
        rimg4 = (ImageView) findViewById(R.id.imgobj4);

        // Tapping an image checks its radio button through setchecked; if that button was not yet
        // checked, its listener below saves the choice.
        rimg1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                setchecked(rdi1);
            }
        });
        rimg2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                setchecked(rdi2);
            }
        });
        rimg3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                setchecked(rdi3);
            }
        });
        rimg4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                setchecked(rdi4);
            }
        });
        // Restores the saved choice before the check listeners are attached, so restoring neither
        // writes the setting nor sets isChangeItemMain.
        initObjmain();

        // The four buttons are kept mutually exclusive by setchecked; unchecking the others fires
        // their listeners with isChecked false, which they ignore.
        rdi1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setchecked(rdi1);
                    isChangeItemMain = true;
                    // Stores the plain asset name, never the m variant, so initObjmain can match
                    // it on the next start.
                    mMySharedPreferences.set(Config.KEY_OBJMAINNAME, itemmain1);
                }
            }
        });
        rdi2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setchecked(rdi2);
                    isChangeItemMain = true;
                    mMySharedPreferences.set(Config.KEY_OBJMAINNAME, itemmain2);
                }
            }
        });
        rdi3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setchecked(rdi3);
                    isChangeItemMain = true;
                    mMySharedPreferences.set(Config.KEY_OBJMAINNAME, itemmain3);
                }
            }
        });
        rdi4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setchecked(rdi4);
                    isChangeItemMain = true;
                    mMySharedPreferences.set(Config.KEY_OBJMAINNAME, itemmain4);
                }
            }
        });
    }

    /**
     * Maps a step to one of five labels by fifths of speed_max with integer division; with
     * speed_max 20 the cut points are 16, 12, 8 and 4, so 17 to 20 is VerySlow, 13 to 16 Slow, 9
     * to 12 Normal, 5 to 8 Fast and 1 to 4 VeryFast. Step 0 leaves the text unchanged.
     */
    private void showSpeedText(int progress) {
        if (progress > speed_max * 4 / 5)
            tvwSpeed.setText(VerySlow);
        else if (progress > speed_max * 3 / 5)
            tvwSpeed.setText(Slow);
        else if (progress > speed_max * 2 / 5)
            tvwSpeed.setText(Normal);
        else if (progress > speed_max * 1 / 5)
            tvwSpeed.setText(Fast);
        else if (progress > 0) tvwSpeed.setText(VeryFast);
        // The default marker shows only when the step equals speed_def; with 10 that falls in the
        // Normal band.
        if (progress == speed_def) {
            if (tvwdef3.getVisibility() != View.VISIBLE) tvwdef3.setVisibility(View.VISIBLE);
        } else {
            if (tvwdef3.getVisibility() != View.GONE) tvwdef3.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the step times ten as a percentage, for example step 10 as "100 %", and shows tvwdef1
     * only at num_def.
     */
    private void showNumberText(int progress) {
        tvwTotal.setText(new StringBuilder(String.valueOf(progress * 10)).append(" %").toString());
        if (progress == num_def) {
            if (tvwdef1.getVisibility() != View.VISIBLE) tvwdef1.setVisibility(View.VISIBLE);
        } else {
            if (tvwdef1.getVisibility() != View.GONE) tvwdef1.setVisibility(View.GONE);
        }
    }

    /**
     * Same scheme for the size bar: step 7 shows "70 %", and tvwdef2 marks size_def.
     */
    private void showSizeText(int progress) {
        tvwSize.setText(new StringBuilder(String.valueOf(progress * 10)).append(" %").toString());
        if (progress == size_def) {
            if (tvwdef2.getVisibility() != View.VISIBLE) tvwdef2.setVisibility(View.VISIBLE);
        } else {
            if (tvwdef2.getVisibility() != View.GONE) tvwdef2.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the list view on first use and fills it from apps; it hides the list when apps is null
     * or yields no entries, and a NullPointerException anywhere here is caught, leaving the list
     * as it was.
     */
    public void initAppMaket() {
        try {
            if (hlObject == null) hlObject = (HListView) findViewById(R.id.list);
            if (apps != null) {
                final List<ObjAdsApp> listapps = apps.getListAdsAppFull(SettingInterface.this);
                if (listapps != null && listapps.size() > 0) {
                    AdapterStore adapter = new AdapterStore(this, listapps);
                    hlObject.setAdapter(adapter);
                    hlObject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                            try {
                                ObjAdsApp app = listapps.get(position);
                                // An id containing .apk is downloaded to Android/files/ on
                                // external storage, with this activity's class name passed to the
                                // downloader; any other entry is opened through AppInstall with
                                // its package name and id.
                                if (app.getPackageId().contains(".apk")) {
                                    String folderPath = Environment.getExternalStorageDirectory() + "/" + "Android/files/";
                                    new StartDownload().startDownload(SettingInterface.this, app.getPackageId(), folderPath, SettingInterface.class.getCanonicalName());
                                } else {
                                    new AppInstall(SettingInterface.this).goTOAppGP(app.getPackageName(), app.getPackageId());
                                }
                            } catch (NullPointerException e) {

                            }
                        }
                    });
                } else {
                    hlObject.setVisibility(View.GONE);
                }
            } else {
                hlObject.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {

        }
    }

    public void initBG() {
        // Each page thumbnail is a square twice the iconfuntion dimension.
        final int w_itembg = getResources().getDimensionPixelOffset(R.dimen.iconfuntion) * 2;
        mMySharedPreferences = new MySharedPreferences(this);
        bg_old = mMySharedPreferences.getBG();
        String n = mMySharedPreferences.getString(KEY_BGName, "bg1.jpg");
        // The list is built only while empty, so a second call keeps the current selection flags;
        // the entry whose name equals the stored name, bg1.jpg by default, starts selected.
        if (listBG.size() == 0) {
            for (int i = 0; i < numbg; i++) {
                String name = "bg" + (i + 1) + ".jpg";
                if (!name.equals(n)) listBG.add(new BGObj(name, false));
                else listBG.add(new BGObj(name, true));
            }
        }
        final MultiViewPager pager = (MultiViewPager) findViewById(R.id.pager);
        // The adapter creates a fresh page fragment per position through BackgroundPage.create.
        final FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return numbg;
            }

            @Override
            public Fragment getItem(int position) {
                return new BackgroundPage(w_itembg, pager).create(position);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and rebuild every page on
                // notifyDataSetChanged, which is how the check mark moves to a newly chosen
                // background.
                return POSITION_NONE;
            }

            // Page fragment for one background; it reads its index from its arguments and its
            // selection from the shared listBG.
            class BackgroundPage extends Fragment {

                private static final String ARG_PAGE_NUMBER = "pageNumber";

                private final int itemSize;
                private final MultiViewPager viewPager;

                BackgroundPage(final int itemSize, final MultiViewPager viewPager) {
                    this.itemSize = itemSize;
                    this.viewPager = viewPager;
                }

                /**
                 * Builds a new page with the same size and pager, carrying the index in its
                 * arguments; the instance it is called on only supplies those two values.
                 */
                public BackgroundPage create(final int pageNumber) {
                    final BackgroundPage fragment = new BackgroundPage(itemSize, viewPager);
                    final Bundle bundle = new Bundle();
                    bundle.putInt(ARG_PAGE_NUMBER, pageNumber);
                    fragment.setArguments(bundle);
                    return fragment;
                }

                @Override
                public View onCreateView(final LayoutInflater inflater,
                                         @Nullable final ViewGroup container,
                                         @Nullable final Bundle savedInstanceState) {
                    final View rootView = inflater.inflate(R.layout.itembg, container, false);
                    final ImageView imgQueue = (ImageView) rootView.findViewById(R.id.imgQueue);
                    final ImageView imgQueueMultiSelected =
                            (ImageView) rootView.findViewById(R.id.imgQueueMultiSelected);
                    final ImageView imgSelected =
                            (ImageView) rootView.findViewById(R.id.imgIcoChecked);

                    // Without arguments the page stays blank and gets no click handler.
                    final Bundle arguments = getArguments();
                    if (arguments != null) {
                        final int index = arguments.getInt(ARG_PAGE_NUMBER);
                        final BGObj bgObj = listBG.get(index);

                        // Thumbnails come from the app assets, from bg_min when isbgmin is set,
                        // scaled to fit inside an itemSize square with a grey placeholder while
                        // loading.
                        final String folder = (isbgmin) ? "bg_min" : "bg";
                        Picasso
                                .with(getBaseContext())
                                .load("file:///android_asset/" + folder + "/" + bgObj.getName())
                                .placeholder(R.color.grey)
                                .resize(itemSize, itemSize).centerInside().into(imgQueue);

                        // Every page shows the frame view; its selected state and the check icon
                        // mark only the chosen background.
                        if (!bgObj.isSelected()) {
                            imgQueueMultiSelected.setVisibility(View.VISIBLE);
                            imgQueueMultiSelected.setSelected(false);
                            imgSelected.setVisibility(View.GONE);
                        } else {
                            imgQueueMultiSelected.setVisibility(View.VISIBLE);
                            imgQueueMultiSelected.setSelected(true);
                            imgSelected.setVisibility(View.VISIBLE);
                        }

                        imgQueue.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // The choice is applied only in onLoadDone, after the dialog
                                // finishes; closing, cancelling or activating it changes nothing.
                                DialogSetup dialogSetup = new DialogSetup(SettingInterface.this, new DialogSetup.ReadyListener() {
                                    public void onLoadDone() {
                                        // Stores the 1-based number, so page 0 is saved as 1,
                                        // matching pager.setCurrentItem(bg_old - 1) on the next
                                        // start.
                                        mMySharedPreferences.updateBG(index + 1);
                                        mMySharedPreferences.set(KEY_BGName,
                                                bgObj.getName());
                                        onBGClickChange();
                                        // Clears every flag before setting this one so exactly one
                                        // background stays selected, then rebuilds the pages; the
                                        // tapped page's views are also set directly.
                                        for (BGObj i : listBG)
                                            i.setSelected(false);
                                        listBG.get(index).setSelected(true);
                                        viewPager.getAdapter().notifyDataSetChanged();
                                        imgQueueMultiSelected.setVisibility(View.VISIBLE);
                                        imgQueueMultiSelected.setSelected(true);
                                        imgSelected.setVisibility(View.VISIBLE);
                                    }

                                    public void onClose() {

                                    }

                                    public void onCancel() {

                                    }

                                    public void onActive() {

                                    }
                                });
                                dialogSetup.setTextMessLoadDone(getString(R.string.bgchanged));
                                dialogSetup.show();
                            }
                        });
                    }
                    return rootView;
                }

            }

        };
        pager.setAdapter(adapter);
        // With a stored background of 5 the pager opens at page 4, which shows bg5.jpg.
        pager.setCurrentItem(bg_old - 1);
    }

    /**
     * Empty hook called after a new background has been saved and before the pages are redrawn.
     */
    public void onBGClickChange() {

    }

    /**
     * Opens the rating dialog.
     */
    public void onRateClick(View view) {
        new DialogRate(SettingInterface.this).show();
    }

    /**
     * Clicks from btn_sticker arrive here and go to onClickButton, which does nothing in this
     * class.
     */
    public void onClick(View v) {
        onClickButton(v);
    }

    public void onClickButton(View v) {

    }

    /**
     * Called by each seek bar on release; the flag stays set until the next onResume.
     */
    public void onChangeSetting() {
        isChangeSetting = true;
    }

    /**
     * Checks the radio button for the stored item name, itemmain1 by default; a stored name
     * matching none of the four leaves every button unchecked.
     */
    public void initObjmain() {
        String item = mMySharedPreferences.getString(Config.KEY_OBJMAINNAME, itemmain1);
        if (item.equals(itemmain1)) {
            rdi1.setChecked(true);
            setchecked(rdi1);
        } else if (item.equals(itemmain2)) {
            rdi2.setChecked(true);
            setchecked(rdi2);
        } else if (item.equals(itemmain3)) {
            rdi3.setChecked(true);
            setchecked(rdi3);
        } else if (item.equals(itemmain4)) {
            rdi4.setChecked(true);
            setchecked(rdi4);
        }

        // No case has a break, so each falls into the next: maxObjmain 4 reveals panels 4, 3, 2
        // and 1, while 2 would reveal only panels 2 and 1. Each revealed image loads from item/ in
        // the assets, using the m variant when isUseThumb is set.
        switch (maxObjmain) {
            case 4:
                final LinearLayout panel4 = (LinearLayout) findViewById(R.id.panel4);
                panel4.setVisibility(LinearLayout.VISIBLE);
                rdi4.setVisibility(View.VISIBLE);
                rimg4.setVisibility(View.VISIBLE);
                if (isUseThumb) rimg4.setImageDrawable(loadDrawableFromAssets(getBaseContext(), "item/" + itemmain4m));
                else rimg4.setImageDrawable(loadDrawableFromAssets(getBaseContext(), "item/" + itemmain4));
            case 3:
                final LinearLayout panel3 = (LinearLayout) findViewById(R.id.panel3);
                panel3.setVisibility(LinearLayout.VISIBLE);
                rdi3.setVisibility(View.VISIBLE);
                rimg3.setVisibility(View.VISIBLE);
                if (isUseThumb) rimg3.setImageDrawable(loadDrawableFromAssets(getBaseContext(), "item/" + itemmain3m));
                else {
                    rimg3.setImageDrawable(loadDrawableFromAssets(getBaseContext(), "item/" + itemmain3));
                }
            case 2:
                final LinearLayout panel2 = (LinearLayout) findViewById(R.id.panel2);
                panel2.setVisibility(LinearLayout.VISIBLE);
                rdi2.setVisibility(View.VISIBLE);
                rimg2.setVisibility(View.VISIBLE);
                if (isUseThumb) rimg2.setImageDrawable(loadDrawableFromAssets(getBaseContext(), "item/" + itemmain2m));
                else rimg2.setImageDrawable(loadDrawableFromAssets(getBaseContext(), "item/" + itemmain2));
            case 1:
                final LinearLayout panel1 = (LinearLayout) findViewById(R.id.panel1);
                panel1.setVisibility(LinearLayout.VISIBLE);
                rdi1.setVisibility(View.VISIBLE);
                rimg1.setVisibility(View.VISIBLE);
                if (isUseThumb) rimg1.setImageDrawable(loadDrawableFromAssets(getBaseContext(), "item/" + itemmain1m));
                else rimg1.setImageDrawable(loadDrawableFromAssets(getBaseContext(), "item/" + itemmain1));
            default:
                break;
        }
    }

    /**
     * Opens the asset at path and decodes it; any failure returns null, which an ImageView takes
     * as no image, and the stream is closed in finally whether decoding worked or not.
     */
    public Drawable loadDrawableFromAssets(Context context, String path) {
        InputStream istr = null;
        Drawable d = null;
        try {
            istr = context.getAssets().open(path);
            d = Drawable.createFromStream(istr, null);
        } catch (Exception e) {

        } finally {
            if (istr != null)
                try {
                    istr.close();
                } catch (Exception e) {

                }
        }
        return d;
    }

    /**
     * Checks rdi and unchecks the other three; an already checked button fires no change event, so
     * a listener calling back into setchecked does not loop.
     */
    public void setchecked(RadioButton rdi) {
        rdi.setChecked(true);
        if (rdi == rdi1) {
            setrdiobjmainchecked(rdi2, false);
            setrdiobjmainchecked(rdi3, false);
            setrdiobjmainchecked(rdi4, false);
        } else if (rdi == rdi2) {
            setrdiobjmainchecked(rdi1, false);
            setrdiobjmainchecked(rdi3, false);
            setrdiobjmainchecked(rdi4, false);
        } else if (rdi == rdi3) {
            setrdiobjmainchecked(rdi1, false);
            setrdiobjmainchecked(rdi2, false);
            setrdiobjmainchecked(rdi4, false);
        } else if (rdi == rdi4) {
            setrdiobjmainchecked(rdi1, false);
            setrdiobjmainchecked(rdi2, false);
            setrdiobjmainchecked(rdi3, false);
        }
    }

    /**
     * Buttons that are GONE are skipped, so hidden panels keep whatever state they had.
     */
    private void setrdiobjmainchecked(RadioButton rdi, boolean checked) {
        if (rdi.getVisibility() != View.GONE) rdi.setChecked(checked);
    }

    /**
     * String resource ids for the speed labels read by showSpeedText; field initializers run at
     * construction, so they are set before onCreate even though they are declared last.
     */
    int VerySlow = R.string.VerySlow;
    int Slow = R.string.Slow;
    int Normal = R.string.Normal;
    int Fast = R.string.Fast;
    int VeryFast = R.string.VeryFast;
}
