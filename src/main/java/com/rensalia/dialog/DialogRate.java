/*
 * Asks the user to rate the app. The first button calls onClose and dismisses. The second opens
 * the app's Play Store page, shows a thank-you toast, calls onOk and dismisses. The listener is
 * optional: only the two-argument constructor sets it, and each callback is null-checked.
 */
package com.rensalia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.lw.libs.R;

public class DialogRate extends Dialog {

	private Activity mActivity;
	private ReadyListener readyListener;

	public DialogRate(Activity macti) {
		super(macti, R.style.DialogTheme);
		mActivity = macti;
	}

	public DialogRate(Activity macti, ReadyListener readyListener) {
		super(macti, R.style.DialogTheme);
		mActivity = macti;
		this.readyListener = readyListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_rate);
		init();
	}

	private void init() {
		Button NO = (Button) findViewById(R.id.button1);
		Button YES = (Button) findViewById(R.id.button2);

		View.OnClickListener close = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (readyListener != null) {
					readyListener.onClose();
				}
				dismiss();
			}

		};

		View.OnClickListener ok = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tries the market: scheme first, which a store app handles. If no activity can
				// take it, the same page is opened over https instead.
				Uri uri = Uri.parse("market://details?id="
						+ mActivity.getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					mActivity.startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id="
									+ mActivity.getPackageName()));
					mActivity.startActivity(browserIntent);
				}
				// The toast and onOk follow whichever of the two routes opened the page.
				Toast.makeText(mActivity, R.string.thankyousomuch,
						Toast.LENGTH_LONG).show();
				if (readyListener != null) {
					readyListener.onOk();
				}
				dismiss();
			}
		};

		NO.setOnClickListener(close);
		YES.setOnClickListener(ok);
	}

	// callBack interface
	public interface ReadyListener {
		/**
		 * One of these two callbacks fires for each button press, just before the dialog is
		 * dismissed.
		 */
		public void onOk();

		public void onClose();
	}
}
