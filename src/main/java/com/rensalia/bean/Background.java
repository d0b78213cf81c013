/*
 * Loads a background image from the assets, scales it to the camera height while keeping its
 * aspect ratio, and sets it as the scene's sprite background. The width by which the image
 * overflows the camera is kept in w_scroll. That width is used in one of two ways: change()
 * positions the sprite by hand, or a repeating timer bounces it left and right. A second timer
 * slowly drifts the sprite's tint. The other methods act on the sprite that changeBackgroundImage
 * creates. Each start method first unregisters its own earlier timer, so only one of each runs.
 */
package com.rensalia.bean;

import com.rensalia.main.Config;
import com.rensalia.main.Constants;
import com.rensalia.main.MainActivity;
import com.rensalia.main.MySharedPreferences;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class Background {
	public Sprite mSpriteBG = null;
	MainActivity mMainActivity;
	BitmapTextureAtlas mBitmapTextureAtlas;
	/**
	 * Pixels by which the scaled image is wider than the camera; it is the full range for both
	 * manual and automatic scrolling.
	 */
	public float w_scroll = 0;
	TimerHandler mTimerHandler;
	/**
	 * Seconds between auto-scroll ticks; each tick shifts the sprite by xSpeed pixels.
	 */
	float speedScroll = 0.03f;
	float xSpeed = 1;
	/**
	 * Auto-scroll direction: true moves the sprite left, false moves it right.
	 */
	boolean huong = true;

	/**
	 * Only reads the scroll speed and the auto-scroll flag from preferences; no sprite exists
	 * until changeBackgroundImage runs.
	 */
	public Background(MainActivity mMainActivity) {
		super();
		this.mMainActivity = mMainActivity;
		xSpeed = mMainActivity.mySharedPreferences.getXSpeed();
		isAutoScroll = mMainActivity.mySharedPreferences.getBoolean(Config.KEY_AUTOBG, false);
	}

	/**
	 * Wechseln der Bilder;
	 **/
	public void changeBackgroundImage() {
		try {
			// The timer is stopped so it no longer moves the sprite being replaced, and the
			// previous atlas is unloaded before a new 1024x1024 one is made for each change.
			stopAutoScroll();
			if (mBitmapTextureAtlas != null) {
				mBitmapTextureAtlas.unload();
			}
			BitmapTextureAtlasTextureRegionFactory
					.setAssetBasePath(Constants.getbgFolder());
			MySharedPreferences mMySharedPreferences = new MySharedPreferences(
					mMainActivity);

			mBitmapTextureAtlas = new BitmapTextureAtlas(
					mMainActivity.getTextureManager(), 1024, 1024,
					TextureOptions.BILINEAR);

			// The asset name comes from the stored index, e.g. index 3 gives "bg3.jpg" in the
			// background folder.
			String bg = "bg"
					+ mMySharedPreferences.getBG()
					+ ".jpg";

			ITextureRegion mTextureRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlas, mMainActivity, bg, 0,
							0);

			mBitmapTextureAtlas.load();

			// For example, a 2048x1024 image with a camera height of 800 gives newW 1600; with a
			// camera width of 480, w_scroll is 1120.
			float newH = Config.CAMERA_HEIGHT;
			float newW = newH * mTextureRegion.getWidth()
					/ mTextureRegion.getHeight();

			w_scroll = newW - Config.CAMERA_WIDTH;
			
			mSpriteBG = new Sprite(0, 0, newW, newH, mTextureRegion,
					mMainActivity.getVertexBufferObjectManager());

			mMainActivity.getmScene().setBackground(
					new SpriteBackground(mSpriteBG));

			// Auto-scroll was stopped at the top, so it is restarted here for the new sprite when
			// enabled.
			if (isAutoScroll) {
				autoScrollBg();
			}
		} catch (Exception e) {
		}
	}

	public void setXspeed(int xspeed) {
		this.xSpeed = xspeed;
	}

	public void autoScrollBg() {
		stopAutoScroll();
		// Restarting from x = 0 makes each run bounce between 0 and -w_scroll.
		mSpriteBG.setPosition(0, 0);
		mTimerHandler = new TimerHandler(speedScroll, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (huong) {
							mSpriteBG.setPosition(mSpriteBG.getX() - xSpeed,
									mSpriteBG.getY());
							// The left turn point is the sprite's width minus the camera width, so
							// the right edge of the image never moves past the right edge of the
							// screen by more than one step.
							if (mSpriteBG.getX() < -(mSpriteBG.getWidth() - Config.CAMERA_WIDTH)) {
								huong = false;
							}
						} else {
							mSpriteBG.setPosition(mSpriteBG.getX() + xSpeed,
									mSpriteBG.getY());
							if (mSpriteBG.getX() >= 0) {
								huong = true;
							}
						}
					}
				});
		mMainActivity.getmScene().registerUpdateHandler(mTimerHandler);
	}

	public void stopAutoScroll() {
		if (mTimerHandler != null) {
			mMainActivity.getmScene().unregisterUpdateHandler(mTimerHandler);
			mTimerHandler = null;
		}
	}

	/**
	* Method thay đổi màu ngầu cho background
	**/
TimerHandler mTimerHandler_Color;
public void autoChangeColor() {
	stopAutoChangeColor();
    // Every 0.05 s each channel takes a random step from getRandomIndex(-10, 10); the channels
    // restart at white on each call because the callback is created fresh.
    mTimerHandler_Color = new TimerHandler(0.05f, true,new ITimerCallback()
    {
        int R = 255 ;
        int G = 255 ;
        int B = 255 ;
                @Override
        public void onTimePassed(TimerHandler pTimerHandler)
        {
        try {
            R+=Config.getRandomIndex(-10, 10) ;
            G+=Config.getRandomIndex(-10, 10) ;
            B+=Config.getRandomIndex(-10, 10) ;
            // The channels are clamped to 10..255 so the tint never reaches pure black and
            // dividing by 255 keeps each within 0..1.
            if(R >=255) R = 255 ; else if(R <=10) R = 10 ;
            if(G >=255) G = 255 ; else if(G <=10) G = 10 ;
            if(B >=255) B = 255 ; else if(B <=10) B = 10 ;
            mSpriteBG.setColor(R/(float)255,G/(float)255,B/(float)255,100);
            }catch (Exception e)
        {

        }
    }
    });
    mMainActivity.getmScene().registerUpdateHandler(mTimerHandler_Color);
}
public void stopAutoChangeColor() {
    if (mTimerHandler_Color != null) {
        mMainActivity.getmScene().unregisterUpdateHandler(mTimerHandler_Color);
        mTimerHandler_Color = null;
    }

}

	/** Method Thay doi background set vi tri **/
	public void change(float pXOffset) {
		// Ignored while auto-scroll runs; otherwise the offset is a fraction of w_scroll, e.g. 0.5
		// with w_scroll 1120 puts the sprite at x = -560.
		if (!isAutoScroll) {
			float x = w_scroll * pXOffset;
			if (mSpriteBG != null) {
				mSpriteBG.setPosition(-x, mSpriteBG.getY());
			}
		}
	}

	boolean isAutoScroll = false;

	/**
	 * Stores the flag, which also disables change(), and starts or stops the timer to match it.
	 */
	public void setIsAutoScroll(boolean isautoscroll) {
		this.isAutoScroll = isautoscroll;
		if (isAutoScroll) {
			autoScrollBg();
		} else
			stopAutoScroll();
	}
}
