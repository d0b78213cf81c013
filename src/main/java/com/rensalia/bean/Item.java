/*
 * Each Item is one sprite whose type (0, 1 or 2) sets its base size, scale range and motion. The
 * item reads its size and speed from preferences, attaches itself to the scene, and gets its
 * animation from reset(). For types other than 2, the animation is a timed straight move with a
 * looping fade. Type 2 drifts a few pixels around a random spot while its alpha pulses. When a
 * move ends, its listener hides the sprite and calls reset(0), which clears every modifier and
 * starts a new random path. move() resets sprites that have left the screen. onTouchEvent briefly
 * pulls a nearby sprite toward the touch point.
 */
package com.rensalia.bean;

import com.rensalia.main.Config;
import com.rensalia.main.Constants;
import com.rensalia.main.MainActivity;
import com.rensalia.main.MySharedPreferences;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.IModifier;

public class Item {
	// -------------------------------------------------
	// VARIABLES
	// -------------------------------------------------
	Sprite mSprite;// object
	/**
	 * Rotation in degrees given to sprites other than type 2 at each reset.
	 */
	float ro = 0;
	/**
	 * True while a touch-driven move is running; it blocks a second one until that move finishes.
	 */
	boolean registerEntityModifier = false;
	private int type = 0;
	private final int type_object1 = 0;
	private final int type_object2 = 1;
	private final int type_object3 = 2;
/**
 * Multiplier on every movement duration: the speed preference divided by 10, e.g. 15 gives 1.5, so
 * larger values mean slower motion.
 */
float speedChange = 10;
	// -------------------------------------------------
	// CONSTRUCTORS
	// -------------------------------------------------
	public Item(MainActivity context, TextureRegion mTTR_Snow, Scene mScene,int type) {
		super();
		this.type = type;
		// create sprite
		mSprite = new Sprite(0, 0, mTTR_Snow.deepCopy(),context.getVertexBufferObjectManager());
		mSprite.setColor(1,1,1);
		Sprite.setCAMERA_WIDTH(Config.CAMERA_WIDTH);
		// set position sprite
		
		float sizeChange = new MySharedPreferences(context).getInt(Config.KEY_SIZE, Constants.size_def)/(float)10;
		 speedChange = new MySharedPreferences(context).getInt(Config.KEY_SPEED, Constants.speed_def);
		 speedChange = speedChange/(float)10;
		int w = Constants.sizeObject();
		// The height keeps the texture's aspect ratio at base width w.
		int h = ((int) (mSprite.getHeight() * (w / mSprite.getWidth())));
		 float w2 = w*sizeChange;
		 float h2 = h*sizeChange;
		// Type 0 is 1.5 times the base size, type 1 is the base size, and type 2 is one third of
		// it; e.g. w2 = 60 gives widths of 90, 60 and 20.
		if(type == type_object1){
			mSprite.setWidth(w2*3/(float)2);
			mSprite.setHeight(h2*3/(float)2);
		}
		else
			if(type == type_object2){
				mSprite.setWidth(w2);
				mSprite.setHeight(h2);	
			}else if(type == type_object3){
				mSprite.setWidth(w2/(float)3);
				mSprite.setHeight(h2/(float)3);
			}
		// reset(-1) picks the first scale and path before the sprite is attached.
		reset(-1);
		// add sprite to scene
		mScene.attachChild(mSprite);
	}



	// -------------------------------------------------
	// METHODS
	// -------------------------------------------------

	public void move(int direction) {
		int currentDirection = 1;
		// A sprite is respawned once it is fully past the left edge, or once the top of its scaled
		// box is below the bottom of the screen.
		if ((mSprite.getX() < -mSprite.getWidthScaled())&& (currentDirection == 1)) {
			reset(currentDirection);
		} else if (mSprite.getX() > Config.CAMERA_WIDTH+mSprite.getWidthScaled() && (currentDirection == -1)) {
			reset(currentDirection);
		} else if((mSprite.getY()+ mSprite.getHeight()/2-mSprite.getHeightScaled()/2)> Config.CAMERA_HEIGHT){
			reset(1);
		}
	}

	/**
	 * The scale is picked first because the start and end points below depend on the scaled size;
	 * e.g. for type 1, getRandomIndex(6, 15) returning 10 gives scale 2.0.
	 */
	public void reset(int direction) {
		//set size per
		if(type == type_object1)
			mSprite.setScale(Config.getRandomIndex(2, 4));
		else
			if(type == type_object2)
				mSprite.setScale(Config.getRandomIndex(6, 15)/(float)5);
			else if(type == type_object3) 
				mSprite.setScale(Config.getRandomIndex(3, 8)/(float)5);

		ro = 10;
		//  tinh toan diem dau va diem cuoi
		float pX1 = Config.getRandomIndex((int)-mSprite.getWidthScaled(), (int)mSprite.getWidthScaled());

		float pY1 = Config.getRandomIndex((int)mSprite.getHeightScaled(), Config.CAMERA_HEIGHT/3);
		
		if(type == type_object1){
			pX1 = - mSprite.getWidthScaled();
		}

		// Types other than 0 move right by getRandomIndex(2, 4) scaled widths and down by a ninth
		// of the camera height; type 0 always crosses from just off the left edge to the camera
		// width, falling a fifth of the height.
		float pX2 = pX1 + mSprite.getWidthScaled()	* Config.getRandomIndex(2, 4);
		float pY2 = pY1+Config.CAMERA_HEIGHT/9;

		if(type == type_object1){
			pX2 =Config.CAMERA_WIDTH;
			pY2 = pY1+Config.CAMERA_HEIGHT/5;
		}
		
		 // Move time in seconds, e.g. 2 × 1.5 = 3 s.
		 float timeRun =
		 Config.getRandomIndex(1, 3) * speedChange;// thoi gian chuyen dong
		ParallelEntityModifier mParallelEntityModifier;
		if(type ==type_object3){
			 timeRun = Config.getRandomIndex(2, 5) * speedChange;// thoi gian chuyen dong
			 pX1 = Config.getRandomIndex(
						 (int)mSprite.getWidthScaled(), (int)Config.CAMERA_WIDTH-(int)mSprite.getWidthScaled());
						pY1 = Config.getRandomIndex(
								(int)mSprite.getHeightScaled(), Config.CAMERA_HEIGHT/2);
						 
			// The type 2 move lasts four steps of timeRun and shifts at most getRandomIndex(-10,
			// 10) pixels on each axis, so the sprite stays almost in place while its four-step
			// fade loop runs.
			MoveModifier moveModifier = new MoveModifier(timeRun * 4,
					pX1, pX1 + Config.getRandomIndex(-10, 10), pY1, pY1 + Config.getRandomIndex(-10, 10),

					new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mSprite.setVisible(false);
							reset(0);
						}
					});
				AlphaModifier mAlphaModifier0 = new AlphaModifier(timeRun ,0.0f,1);
			AlphaModifier mAlphaModifier1 = new AlphaModifier(timeRun ,1,0.4f);
			AlphaModifier mAlphaModifier2 = new AlphaModifier(timeRun ,0.4f,1);
			AlphaModifier mAlphaModifier5 = new AlphaModifier(timeRun ,1,0.0f);
			
			SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mAlphaModifier0,mAlphaModifier1,mAlphaModifier2,mAlphaModifier5);

			LoopEntityModifier mLoopEntityModifier1 = new LoopEntityModifier(mSequenceEntityModifier);
		 	mParallelEntityModifier = new ParallelEntityModifier(mLoopEntityModifier1, moveModifier);
		}else{
			
	        mSprite.setRotation(ro);
			MoveModifier moveModifier = new MoveModifier(timeRun, pX1, pX2,
					 pY1, pY2,
					new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							mSprite.setVisible(false);
							reset(0);
						}
					});
		// Each fade step is a quarter of the move time, so one fade cycle (in, dip to 0.8, back,
		// out) spans exactly one move.
		AlphaModifier mAlphaModifier0 = new AlphaModifier(timeRun/4, 0f, 1f);
		AlphaModifier mAlphaModifier3 = new AlphaModifier(timeRun/4, 1f, 0.8f);
		AlphaModifier mAlphaModifier4 = new AlphaModifier(timeRun/4, 0.8f, 1f);
		AlphaModifier mAlphaModifier5 = new AlphaModifier(timeRun/4, 1f, 0f);
			SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mAlphaModifier0,mAlphaModifier3,mAlphaModifier4,mAlphaModifier5);
		
            LoopEntityModifier mLoopEntityModifier1 = new LoopEntityModifier(mSequenceEntityModifier);
		// dang ky cho move
 mParallelEntityModifier = new ParallelEntityModifier(mLoopEntityModifier1, moveModifier);
		}
		// Clearing first stops the old path and fade loops from stacking on the new ones, and
		// setVisible undoes the hide done in the finish listener.
		mSprite.clearEntityModifiers();
		mSprite.setVisible(true);
		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
				mParallelEntityModifier);

		mSprite.registerEntityModifier(mLoopEntityModifier);
	}

	/** method for TouchEvent **/
	public void onTouchEvent(float pX, float pY) {
		// After reset the sprite carries one modifier, so this passes unless a touch move is
		// already registered.
		if ((mSprite.getEntityModifierCount() <= 1 && !registerEntityModifier)) {
			final int MINDISTANCE =(int) (80* Config.SCALEW);
			// Acts only when the touch is inside a square of half-side MINDISTANCE around the
			// sprite's position; e.g. with SCALEW 1 the half-side is 80, so a sprite at (100,100)
			// reacts to a touch at (150,130).
			if (!((mSprite.getX() > pX - MINDISTANCE && mSprite.getX() < MINDISTANCE
					+ pX) && (mSprite.getY() > pY - MINDISTANCE && mSprite.getY() < MINDISTANCE
					+ pY))) {
			} else {
				// Moves over 0.3 s to 120 px up and left of the touch, e.g. to (30,10) for a touch
				// at (150,130).
				MoveModifier moveModifier = new MoveModifier(0.3f, //
						mSprite.getX(), pX - 120, //
						mSprite.getY(),pY - 120//
				) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						registerEntityModifier = false;
					}
				};
				// The flag is set before registering so a second touch during this move is
				// ignored; the override clears it on finish.
				registerEntityModifier = true;
				mSprite.registerEntityModifier(moveModifier);
			}
		}

	}

	// -------------------------------------------------
	// GETTERS / SETTERS
	// -------------------------------------------------

	public void onDestroy(Scene mScene) {
		// Removal goes through the static activity instance and is skipped when either it or the
		// sprite is null.
		if(mSprite!= null && MainActivity.mMainActivity !=null)
           MainActivity.mMainActivity.remove(mSprite);
	}

	public Sprite getmSprite() {
		return mSprite;
	}

	public void setmSprite(Sprite mSprite) {
		this.mSprite = mSprite;
	}
}
