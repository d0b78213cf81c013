/*
 * Lets the user edit one sticker from the live wallpaper's shared list: its color, opacity,
 * random-color flag and animation. onCreate reads the "index" extra, fetches that sticker through
 * MainActivity.mMainActivity.listObject and sets the sliders, checkbox and radio group to its
 * current values. The animation and random-color choices are written back to the sticker as soon
 * as they change. The color and opacity are kept in this activity and written back only in
 * onDestroy, so closing the screen is what saves them.
 */
package com.rensalia.main;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rensalia.advest.AdsBanner;
import com.rensalia.bean.Sticker;
import com.lw.libs.R;

public class DetailObject extends Activity implements View.OnClickListener, android.widget.SeekBar.OnSeekBarChangeListener {

    /**
     * index stays -1 until onCreate reads the extra; anim stays -1 when the sticker's animation
     * can't be read, which leaves every radio button unchecked.
     */
    int index = -1;
    int anim = -1;
    /**
     * The committed color, first read from the sticker, then refreshed from the sliders only when
     * a drag ends, and written back to the sticker in onDestroy.
     */
    int COLOR_R = 0, COLOR_G = 0, COLOR_B = 0;
    Sticker stickerThis = null;
    LinearLayout layout_color;
    SeekBar seekBar_R, seekBar_G, seekBar_B;
    SeekBar seekBar_alpha;
    CheckBox checkBox_randomcolor;
    TextView txt_alpha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras the activity finishes before inflating its layout, so none of the view or
        // sticker code below runs and stickerThis stays null.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) index = mBundle.getInt("index");
        else {
            finish();
            return;
        }

        setContentView(R.layout.detailobject);

        initAds();
        // The index must be valid for MainActivity's list and the static instance must already
        // exist; ArrayList.get throws for an index outside 0..size-1.
        stickerThis = MainActivity.mMainActivity.listObject.get(index);
        try {
            anim = stickerThis.getAnimation();
        } catch (Exception e) {
        }
        layout_color = (LinearLayout) findViewById(R.id.layout_color);
        // If a getter throws, components read before it keep their values, the rest stay 0, and
        // the preview keeps its layout background.
        try {
            COLOR_R = stickerThis.getR();
            COLOR_G = stickerThis.getG();
            COLOR_B = stickerThis.getB();

            layout_color.setBackgroundColor(Color.rgb(COLOR_R, COLOR_G, COLOR_B));

        } catch (Exception e) {

        }
        seekBar_R = (SeekBar) findViewById(R.id.seekBar_R);
        // The color bars get their values before their listener is attached, so these calls don't
        // reach onProgressChanged; the preview was already set above.
        seekBar_R.setProgress(COLOR_R);
        seekBar_G = (SeekBar) findViewById(R.id.seekBar_G);
        seekBar_G.setProgress(COLOR_G);
        seekBar_B = (SeekBar) findViewById(R.id.seekBar_B);
        seekBar_B.setProgress(COLOR_B);

        seekBar_R.setOnSeekBarChangeListener(this);
        seekBar_B.setOnSeekBarChangeListener(this);
        seekBar_G.setOnSeekBarChangeListener(this);

        txt_alpha = (TextView) findViewById(R.id.txt_alpha);
        // Opacity is stored as a fraction and shown as a whole percentage, truncated by the cast:
        // 0.756 becomes 75.
        txt_alpha.setText(getString(R.string.setting_color) + (int) (stickerThis.getAlpha() * 100));

        seekBar_alpha = (SeekBar) findViewById(R.id.seekBar_alpha);
        seekBar_alpha.setOnSeekBarChangeListener(this);
        // The listener is already attached here, so if this changes the bar's progress,
        // onProgressChanged runs and writes the same label text again.
        seekBar_alpha.setProgress((int) (stickerThis.getAlpha() * 100));

        checkBox_randomcolor = (CheckBox) findViewById(R.id.checkBox_randomcolor);
        checkBox_randomcolor.setOnClickListener(this);
        // setChecked does not fire the click listener, so restoring the flag does not write it
        // back to the sticker.
        checkBox_randomcolor.setChecked(stickerThis.getRandomClolor());
        // Maps the stored animation code to a radio button; a code outside 5, 6, 7, 9, 10 and 12
        // leaves the group with no selection.
        if (anim == 6) {
            RadioButton radio = (RadioButton) findViewById(R.id.radio0);
            radio.setChecked(true);
        } else if (anim == 5) {
            RadioButton radio = (RadioButton) findViewById(R.id.radio1);
            radio.setChecked(true);
        } else if (anim == 7) {
            RadioButton radio = (RadioButton) findViewById(R.id.radio2);
            radio.setChecked(true);
        } else if (anim == 9) {
            RadioButton radio = (RadioButton) findViewById(R.id.radio3);
            radio.setChecked(true);
        } else if (anim == 10) {
            RadioButton radio = (RadioButton) findViewById(R.id.radio4);
            radio.setChecked(true);
        } else if (anim == 12) {
            RadioButton radio = (RadioButton) findViewById(R.id.radio5);
            radio.setChecked(true);
        }

        // The listener is attached after the preselection above, so restoring the current
        // animation does not trigger a save.
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Inverse of the mapping above; an unknown id keeps the previous anim value, which
                // is then saved again unchanged.
                switch (checkedId) {
                    case R.id.radio0:
                        anim = 6;
                        break;
                    case R.id.radio1:
                        anim = 5;
                        break;
                    case R.id.radio2:
                        anim = 7;
                        break;
                    case R.id.radio3:
                        anim = 9;
                        break;
                    case R.id.radio4:
                        anim = 10;
                        break;
                    case R.id.radio5:
                        anim = 12;
                        break;

                    default:
                        break;
                }
                try {
                    stickerThis.setAnimation(anim);
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * The banner is looked up through another package's R class; if the layout has no such view,
     * nothing is shown. The listener callbacks do nothing.
     */
    public void initAds() {
        AdsBanner banner = (AdsBanner) findViewById(com.rensalia.cometlivewallpaper.R.id.bannerView);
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
    public void onClick(View v) {
        // Only the random-color checkbox has this listener; the new state goes to the sticker
        // immediately.
        if (v.getId() == R.id.checkBox_randomcolor) {
            stickerThis.setRandomColor(checkBox_randomcolor.isChecked());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The preview follows all three bars live, reading their current progress rather than the
        // COLOR_ fields, which change only when a drag ends.
        if (seekBar.getId() == R.id.seekBar_R || seekBar.getId() == R.id.seekBar_G
                || seekBar.getId() == R.id.seekBar_B) {
            layout_color.setBackgroundColor(Color.rgb(seekBar_R.getProgress(),
                    seekBar_G.getProgress(), seekBar_B.getProgress()));
        } else if (seekBar.getId() == R.id.seekBar_alpha) {
            // The label shows the raw progress, 0 to 100, using the same prefix as in onCreate.
            txt_alpha.setText(getString(R.string.setting_color) + seekBar_alpha.getProgress());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Copies all three bars at once, whichever one was dragged; opacity is not copied here
        // because onDestroy reads its bar directly.
        if (seekBar.getId() == R.id.seekBar_R || seekBar.getId() == R.id.seekBar_G
                || seekBar.getId() == R.id.seekBar_B) {
            COLOR_R = seekBar_R.getProgress();
            COLOR_G = seekBar_G.getProgress();
            COLOR_B = seekBar_B.getProgress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Progress 40 on the opacity bar is stored as 0.4f. Exceptions are swallowed, including
        // the case where onCreate finished early and stickerThis is null.
        try {
            stickerThis.setRGB(COLOR_R, COLOR_G, COLOR_B);
            stickerThis.setAlpha(seekBar_alpha.getProgress() / 100f);

        } catch (Exception e) {
        }
    }
}
