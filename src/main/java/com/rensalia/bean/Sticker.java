/*
 * Keeps a pool of sprites that share one texture, attaches them to the main scene and drives each
 * with one of thirteen modifier recipes picked by TYPE_ANIMATION. The expected order is construct,
 * load to build the texture, addAndDelete to grow or shrink the pool, then checkAll to keep it
 * running. Visibility is how the parts talk: each animation shows its sprite and hides it when a
 * pass ends, and the checkAll timer restarts any hidden sprite with a fresh random start and the
 * current colour and alpha. stopCheckAll and onDestroyObject undo the timer and the pool.
 */
package com.rensalia.bean;

import com.rensalia.main.Config;
import com.rensalia.main.MainActivity;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;

public class Sticker {
	MainActivity mMainActivity;
	/**
	 * Filled only by load; every sprite in the pool is built from this one region, so load has to
	 * run before addAndDelete adds sprites.
	 */
	ITextureRegion mTextureRegion;
	/**
	 * Asset file name, looked up under the "item/" base path that load sets; the constructor
	 * always replaces this default.
	 */
	String name = "e8.png";
	/**
	 * The pool, in creation order; negative counts in addAndDelete remove from index 0, so the
	 * oldest sprites go first.
	 */
	ArrayList<Sprite>  list_sprite = null;
	/**
	 * The repeating timer built by checkAll; stopCheckAll unregisters it but keeps the reference.
	 */
	TimerHandler mTimerHandler;
	
	/**
	 * Selects animation_1 to animation_13 in changeAnimation and in the checkAll tick; any other
	 * value leaves sprites untouched. The default 6 is always overwritten by the constructor.
	 */
	int TYPE_ANIMATION = 6;
	/**
	 * Colour channels kept as 0 to 255 integers and divided by 255 only when checkAll applies
	 * them, so 255 gives 1.0 and 128 gives about 0.502.
	 */
	int R = 255; 
	int G = 255; 
	int B = 255;
	/**
	 * Applied to a sprite only when checkAll restarts it; animations that carry an AlphaModifier
	 * overwrite it as they run.
	 */
	float  alpha = 1.0f;
	
	/**
	 * When true, every restart in checkAll draws new R, G and B values into the shared fields,
	 * replacing whatever setRGB stored.
	 */
	boolean randomColor = false;
	boolean isLoaded = false;
	/**
	 * Mirrors whether the checkAll timer is meant to be registered; set by checkAll, cleared by
	 * stopCheckAll.
	 */
	boolean isCheckAll = false;
	
	
	
	/**
	 * Only stores settings and creates an empty pool; no texture or sprite exists until load and
	 * addAndDelete run.
	 */
	public Sticker(MainActivity	pMainActivity,String pName, int pTypeAnimaton)
	{
		mMainActivity = pMainActivity;
		name = pName;
		list_sprite =  new ArrayList<Sprite>();
		TYPE_ANIMATION = pTypeAnimaton;
	}
	public boolean getRandomClolor()
	{
		return randomColor;
	}
	public void setRandomColor(boolean pColor)
	{
		randomColor = pColor;
	}
	public String getName()
	{
		return name;
	}
	public int getTotalItem()
	{
		return list_sprite.size();
	}
	public int getAnimation()
	{
		return TYPE_ANIMATION;
	}
	/**
	 * Sprites keep their current modifiers; the new type takes effect on the next changeAnimation,
	 * or for each sprite when checkAll restarts it after it hides.
	 */
	public void setAnimation(int pAnimation)
	{
		TYPE_ANIMATION = pAnimation;
	}
	/**
	 * Values are not range-checked and are not pushed to sprites here; they reach a sprite only at
	 * its next restart by checkAll.
	 */
	public void setRGB(int r,int g,int b)
	{
		R = r;
		G = g;
		B = b;	
	}
	public int getR()
	{
		return R;
	}
	public int getG()
	{
		return G;
	}
	public int getB(){
		
		return B;
	}
	public void setAlpha(float pAlpha)
	{
		alpha = pAlpha;
	}
	public float getAlpha()
	{
		return alpha;
	}
	int num;
	public int getNum()
	{
		return num;
	}
	public void setNum(int pnum)
	{
		num = pnum;
	}
	
	/**
	 * Tears down the timer and every sprite. Any exception is caught and ignored, so if remove
	 * throws partway the list is not cleared.
	 */
	public void onDestroyObject()
	{
		// The timer goes first so its tick stops walking list_sprite while the pool is being
		// emptied.
		try 
		{	stopCheckAll();	for(int i = 0;i<list_sprite.size();i++)
				{
				mMainActivity.remove(list_sprite.get(i));	
				}
			
			list_sprite.clear();			
		}
		catch (Exception e) {
			
		}
	}
	
	
	/**
	 * Builds the shared texture and must run once before sprites are added; it does not touch
	 * existing sprites.
	 */
	public void load()
	{
		// The base path is static in the factory, so it also applies to any later createFromAsset
		// call elsewhere in the program.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("item/");
		// The image is placed at the atlas origin, so it has to fit within 512 by 512 pixels.
		BitmapTextureAtlas  mBitmapTextureAtlas = new BitmapTextureAtlas(mMainActivity.getTextureManager(),512, 512,TextureOptions.BILINEAR);
		mTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, mMainActivity, name, 0, 0);
		mBitmapTextureAtlas.load();
		// Sprites created afterward take their size from this region, so a 100 by 80 image yields
		// 99 by 79 sprites.
		mTextureRegion.setTextureSize(mTextureRegion.getWidth()-1, mTextureRegion.getHeight()-1);
		isLoaded = true;
	}
	
	public boolean isLoaded()
	{
		return isLoaded;
	}
	
	// A positive count adds hidden sprites, a negative count removes that many from the front.
	public void addAndDelete(int number_item)
	{
		// A count of zero adds nothing but still reaches changeAnimation, which restarts every
		// sprite already in the pool.
		if(number_item>=0)
		{
			
			for(int i =0;i<number_item;i++)
			{
				synchronized (list_sprite) 
				{
					// Created far off screen and hidden, so nothing shows until an animation
					// places and shows it.
					Sprite spr = new Sprite(-1000,-1000, mTextureRegion, mMainActivity.getVertexBufferObjectManager());
					spr.setVisible(false);
					list_sprite.add(spr);
					mMainActivity.getmScene().attachChild(spr);
				}
			}
			// Restarts every sprite, old and new, so existing sprites also jump to a fresh random
			// start.
			changeAnimation();
		
		}
		else
		{
			// Example: with 5 sprites, -3 removes the first three; -7 asks for more than exist and
			// removes nothing.
			int item_delete = number_item*(-1);
			if(item_delete<=list_sprite.size())
			{
				synchronized (list_sprite) 
				{
					for(;item_delete>0;item_delete--)
					{	
						mMainActivity.remove(list_sprite.get(0));
						list_sprite.remove(0);
					}
				}
			}
		}	
	}
	
	/**
	 * Removes every sprite like onDestroyObject but leaves the checkAll timer registered, where it
	 * keeps ticking over an empty list.
	 */
	public void deleteAll()
	{
		for(int i = 0;i<list_sprite.size();i++)
		{
			mMainActivity.remove(list_sprite.get(i));
		}
		list_sprite.clear();
	}
	/**
	 * Restarts every sprite with the current TYPE_ANIMATION. Each animation method clears the
	 * sprite's modifiers first, so calling this again replaces rather than stacks animations.
	 * Colour and alpha are not applied here.
	 */
	public void changeAnimation()
	{
		
		for(int i = 0;i<list_sprite.size();i++)
		{
			synchronized (list_sprite) 
			{
				switch (TYPE_ANIMATION) {
				case 1:
					
					animation_1(list_sprite.get(i));
					break;
				case 2:
				
					animation_2(list_sprite.get(i));
					break;
				case 3:
					
					animation_3(list_sprite.get(i));
					break;
				case 4:
					
					animation_4(list_sprite.get(i));
					break;
				case 5:
					
					animation_5(list_sprite.get(i));
					break;
				case 6:
				
					animation_6(list_sprite.get(i));
					break;
				case 7:
					
					animation_7(list_sprite.get(i));
					break;
					
				case 8:
					
					animation_8(list_sprite.get(i));
					break;
				case 9:
					
					animation_9(list_sprite.get(i));
					break;
				case 10:
				
					animation_10(list_sprite.get(i));
					break;
				case 11:
					
					animation_11(list_sprite.get(i));
					break;
					
				case 12:
					
					animation_12(list_sprite.get(i));
					break;
				case 13:
					
					animation_13(list_sprite.get(i));
					break;
					
				default:
					break;
				}
				
			}
		}		
	}
	
	
	// Periodically restarts the animation of every sprite that has become hidden.
	public void checkAll()
	{
		// Removes any earlier timer first so that two timers never restart the same sprites.
		stopCheckAll();
		// Fires every 0.1 seconds, so a sprite hidden at the end of a pass reappears within about
		// a tenth of a second.
		mTimerHandler = new TimerHandler(0.1f, true,new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler arg0) {
				
				for(int i=0;i<list_sprite.size();i++)
				{
					synchronized (list_sprite) 
					{
						// Only hidden sprites are restarted; visible ones keep running their
						// current modifiers.
						if(!list_sprite.get(i).isVisible())
						{
							// The random values are written into the shared fields, so getR, getG
							// and getB afterwards report the last random colour.
							if(randomColor)
							{
								R = Config.getRandomIndex(1, 255); 
								G = Config.getRandomIndex(1, 255); 
								B =Config.getRandomIndex(1, 255);
							}
							list_sprite.get(i).setAlpha(alpha);
							// Channels are scaled from 0 to 255 into the 0 to 1 range the sprite
							// colour uses.
							list_sprite.get(i).setColor(R/255.0f, G/255.0f, B/255.0f);
							switch (TYPE_ANIMATION) 
							{
							case 1:								
								if(!list_sprite.get(i).isVisible())
								{
									animation_1(list_sprite.get(i));
								}
								break;
							case 2:							
								if(!list_sprite.get(i).isVisible())
								{
									animation_2(list_sprite.get(i));
								}
								break;
							case 3:								
								if(!list_sprite.get(i).isVisible())
								{
									animation_3(list_sprite.get(i));
								}
								break;
							case 4:								
								if(!list_sprite.get(i).isVisible())
								{
									animation_4(list_sprite.get(i));
								}
								break;
							case 5:								
								if(!list_sprite.get(i).isVisible())
								{
									animation_5(list_sprite.get(i));
								}
								break;
							case 6:								
								if(!list_sprite.get(i).isVisible())
								{
									animation_6(list_sprite.get(i));
								}
								break;
							case 7:								
								if(!list_sprite.get(i).isVisible())
								{
									animation_7(list_sprite.get(i));
								}
								break;
								
							case 8:								
								if(!list_sprite.get(i).isVisible())
								{
									animation_8(list_sprite.get(i));
								}
								break;
								case 9:							
									if(!list_sprite.get(i).isVisible())
									{
										animation_9(list_sprite.get(i));
									}
									break;
								case 10:								
									if(!list_sprite.get(i).isVisible())
									{
										animation_10(list_sprite.get(i));
									}
									break;
								case 11:								
									if(!list_sprite.get(i).isVisible())
									{
										animation_11(list_sprite.get(i));
									}
									break;
								case 12:								
									if(!list_sprite.get(i).isVisible())
									{
										animation_12(list_sprite.get(i));
									}
									break;
								case 13:							
									if(!list_sprite.get(i).isVisible())
									{
										animation_13(list_sprite.get(i));
									}
									break;
								
							default:
								break;
							}
						}
					}
					
				}				
			}
			
		});
		isCheckAll = true;
		mMainActivity.getmScene().registerUpdateHandler(mTimerHandler);
	}
	
	public boolean isCheckAll()
	{
		return isCheckAll;
	}
	
	/**
	 * Safe to call before checkAll has ever run, because a null timer is skipped.
	 */
	public void stopCheckAll()
	{
		if(mTimerHandler!=null)
		{
			mMainActivity.getmScene().unregisterUpdateHandler(mTimerHandler);
		}
		isCheckAll = false;
	}
	
	
	
	
	/**
	 * Crosses the screen vertically at a random x, starting one sprite height beyond the
	 * CAMERA_HEIGHT edge and ending one height beyond the 0 edge.
	 */
	public void animation_1(final Sprite pSprite)
	{
		float x = Config.getRandomIndex(0, Config.CAMERA_WIDTH);
		pSprite.setPosition(x,Config.CAMERA_HEIGHT+pSprite.getHeight());
		
		// A whole number of seconds drawn by Config.getRandomIndex, so the pass speed changes from
		// sprite to sprite.
		int timeRun = Config.getRandomIndex(3, 8);
		MoveModifier mMoveModifier = new MoveModifier(timeRun, pSprite.getX(),pSprite.getX(),Config.CAMERA_HEIGHT+pSprite.getHeight(),-pSprite.getHeight(), new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
			
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {	
				
				// Hiding marks the pass as done; the checkAll timer sees the hidden sprite and
				// rebuilds its animation from a new random x.
				pSprite.setVisible(false);
				
			}
		});
		// Drops whatever modifiers the sprite was running, so only this new animation acts on it.
		pSprite.clearEntityModifiers();
		pSprite.setVisible(true);
		// Wrapped in a loop so the movement repeats if no checkAll restart replaces it.
		LoopEntityModifier  mLoopEntityModifier = new LoopEntityModifier(mMoveModifier);
		pSprite.registerEntityModifier(mLoopEntityModifier);
		
	}
	
	
	/**
	 * Same as animation_1 in the opposite direction: from one height beyond the 0 edge to one
	 * height beyond the CAMERA_HEIGHT edge.
	 */
	public void animation_2(final Sprite pSprite)
	{
		
		float x = Config.getRandomIndex(0, Config.CAMERA_WIDTH);
		pSprite.setPosition(x,-pSprite.getHeight());
		
		int timeRun = Config.getRandomIndex(3, 8);
		MoveModifier mMoveModifier = new MoveModifier(timeRun, pSprite.getX(),pSprite.getX(),-pSprite.getHeight(),Config.CAMERA_HEIGHT+pSprite.getHeight(), new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
				
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {	
				
				pSprite.setVisible(false);
				
			}
		});	
		pSprite.clearEntityModifiers();
		pSprite.setVisible(true);
		LoopEntityModifier  mLoopEntityModifier = new LoopEntityModifier(mMoveModifier);
		pSprite.registerEntityModifier(mLoopEntityModifier);
	}
	
	/**
	 * Crosses the screen horizontally on a random row, from one width before the 0 edge to one
	 * width past CAMERA_WIDTH, in 2 to 5 seconds.
	 */
	public void animation_3(final Sprite pSprite)
	{
		
		float y = Config.getRandomIndex(0, Config.CAMERA_HEIGHT);
		pSprite.setPosition(-pSprite.getWidth(),y);
		
		int timeRun = Config.getRandomIndex(2, 5);
		MoveModifier mMoveModifier = new MoveModifier(timeRun, -pSprite.getWidth(),Config.CAMERA_WIDTH+pSprite.getWidth(),y,y, new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
				
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {	
				
				pSprite.setVisible(false);
				
			}
		});	
		
		pSprite.clearEntityModifiers();
		pSprite.setVisible(true);
		LoopEntityModifier  mLoopEntityModifier = new LoopEntityModifier(mMoveModifier);
		pSprite.registerEntityModifier(mLoopEntityModifier);
	
	}
	
	/**
	 * The MoveModifier runs from CAMERA_WIDTH plus width to minus width, so the sprite crosses the
	 * opposite way to animation_3.
	 */
	public void animation_4(final Sprite pSprite)
	{
		
		float y = Config.getRandomIndex(0, Config.CAMERA_HEIGHT);
		pSprite.setPosition(-pSprite.getWidth(),y);
		
		int timeRun = Config.getRandomIndex(2, 5);
		MoveModifier mMoveModifier = new MoveModifier(timeRun, Config.CAMERA_WIDTH+pSprite.getWidth(),-pSprite.getWidth(),y,y, new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
				
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {	
				
				pSprite.setVisible(false);
				
			}
		});	
		pSprite.clearEntityModifiers();
		pSprite.setVisible(true);
		LoopEntityModifier  mLoopEntityModifier = new LoopEntityModifier(mMoveModifier);
		pSprite.registerEntityModifier(mLoopEntityModifier);
				
	}
	
	
	/**
	 * Vertical crossing from y equal to CAMERA_HEIGHT to one height beyond 0, slow at 8 to 18
	 * seconds, while it pulses, sways and shrinks.
	 */
	public void animation_5(final Sprite pSprite)
	{
		float x = Config.getRandomIndex(0, Config.CAMERA_WIDTH);
		float y = Config.CAMERA_HEIGHT;
		pSprite.setPosition(x,y);
		
		int timeRun = Config.getRandomIndex(8, 18);
		MoveModifier mMoveModifier = new MoveModifier(timeRun, pSprite.getX(),pSprite.getX(),y,-pSprite.getHeight(), new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
				
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {	
				
				pSprite.setVisible(false);
				
			}
		});
		
		// Fade in over 1 second then out over 1 second, looped, giving a 2 second blink that
		// overrides the alpha set by checkAll.
		AlphaModifier mAlphaModifier1 = new AlphaModifier(1.0f, 0.0f, 1.0f);
		AlphaModifier mAlphaModifier2 = new AlphaModifier(1.0f, 1.0f, 0.0f);
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mAlphaModifier1,mAlphaModifier2);
		LoopEntityModifier mLoopEntityModifier1 = new LoopEntityModifier(mSequenceEntityModifier);
		
		// Sways between -5 and 5 degrees, a full swing every 2 seconds, looped.
		RotationModifier mRotationModifier1 = new RotationModifier(1.0f, -5.0f, 5.0f);
		RotationModifier mRotationModifier2 = new RotationModifier(1.0f, 5.0f, -5.0f);
		SequenceEntityModifier mSequenceEntityModifier2 = new SequenceEntityModifier(mRotationModifier1,mRotationModifier2);
		LoopEntityModifier mLoopEntityModifier2 = new LoopEntityModifier(mSequenceEntityModifier2);
		
		
		
		// Not looped: the sprite starts at three times its size and settles to normal size in the
		// first second of the pass.
		ScaleModifier mScaleModifier = new ScaleModifier(1.0f, 3.0f, 1.0f);
		
		
		
		// All four run at once; the move's listener, not the loops, decides when the sprite hides.
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mMoveModifier,mLoopEntityModifier1,mLoopEntityModifier2,mScaleModifier);
		
		pSprite.clearEntityModifiers();
		pSprite.setVisible(true);
		LoopEntityModifier  mLoopEntityModifier = new LoopEntityModifier(mParallelEntityModifier);
		pSprite.registerEntityModifier(mLoopEntityModifier);
		 
	}
	
	/**
	 * Like animation_5 with a softer blink between 0.5 and 1 alpha; the move runs from one height
	 * beyond 0 to one height beyond CAMERA_HEIGHT.
	 */
	public void animation_6(final Sprite pSprite)
	{
		float x = Config.getRandomIndex(0, Config.CAMERA_WIDTH);
		pSprite.setPosition(x,Config.CAMERA_HEIGHT+pSprite.getHeight());
		
		int timeRun = Config.getRandomIndex(8, 18);
		MoveModifier mMoveModifier = new MoveModifier(timeRun, pSprite.getX(),pSprite.getX(),-pSprite.getHeight(),Config.CAMERA_HEIGHT+pSprite.getHeight(), new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
				
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {	
				
				pSprite.setVisible(false);
				
			}
		});
		
		AlphaModifier mAlphaModifier1 = new AlphaModifier(1.0f, 0.5f, 1.0f);
		AlphaModifier mAlphaModifier2 = new AlphaModifier(1.0f, 1.0f, 0.5f);
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mAlphaModifier1,mAlphaModifier2);
		LoopEntityModifier mLoopEntityModifier1 = new LoopEntityModifier(mSequenceEntityModifier);
		
		RotationModifier mRotationModifier1 = new RotationModifier(1.0f, -5.0f, 5.0f);
		RotationModifier mRotationModifier2 = new RotationModifier(1.0f, 5.0f, -5.0f);
		SequenceEntityModifier mSequenceEntityModifier2 = new SequenceEntityModifier(mRotationModifier1,mRotationModifier2);
		LoopEntityModifier mLoopEntityModifier2 = new LoopEntityModifier(mSequenceEntityModifier2);
			
		ScaleModifier mScaleModifier = new ScaleModifier(1.0f, 3.0f, 1.0f);
			
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mMoveModifier,mLoopEntityModifier1,mLoopEntityModifier2,mScaleModifier);
		
		pSprite.clearEntityModifiers();
		pSprite.setVisible(true);
		LoopEntityModifier  mLoopEntityModifier = new LoopEntityModifier(mParallelEntityModifier);
		pSprite.registerEntityModifier(mLoopEntityModifier);	
		
	}
	
	/**
	 * Horizontal crossing like animation_3 but slower, 6 to 12 seconds, with a blink, a sway and a
	 * shrink added.
	 */
	public void animation_7(final Sprite pSprite)
	{
		float y = Config.getRandomIndex(0, Config.CAMERA_HEIGHT);
		pSprite.setPosition(-pSprite.getWidth(),y);
		int timeRun = Config.getRandomIndex(6, 12);
		MoveModifier mMoveModifier = new MoveModifier(timeRun, -pSprite.getWidth(),Config.CAMERA_WIDTH+pSprite.getWidth(),y,y, new IEntityModifierListener() {			
			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {}			
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {	pSprite.setVisible(false);}
		});	
		
		
		
		// Half-second fades, so the blink cycle is 1 second, twice as fast as in animation_5.
		AlphaModifier mAlphaModifier1 = new AlphaModifier(0.5f, 0.0f, 1.0f);
		AlphaModifier mAlphaModifier2 = new AlphaModifier(0.5f, 1.0f, 0.0f);
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mAlphaModifier1,mAlphaModifier2);
		LoopEntityModifier mLoopEntityModifier1 = new LoopEntityModifier(mSequenceEntityModifier);
		
		RotationModifier mRotationModifier1 = new RotationModifier(1.0f, -5.0f, 5.0f);
		RotationModifier mRotationModifier2 = new RotationModifier(1.0f, 5.0f, -5.0f);
		SequenceEntityModifier mSequenceEntityModifier2 = new SequenceEntityModifier(mRotationModifier1,mRotationModifier2);
		LoopEntityModifier mLoopEntityModifier2 = new LoopEntityModifier(mSequenceEntityModifier2);
		
		
		
		// Shrinks from double size to normal over 1.2 seconds at the start of each pass.
		ScaleModifier mScaleModifier = new ScaleModifier(1.2f, 2.0f, 1.0f);
		
		
		
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mMoveModifier,mLoopEntityModifier1,mLoopEntityModifier2,mScaleModifier);
		
		
		pSprite.clearEntityModifiers();
		pSprite.setVisible(true);
		LoopEntityModifier  mLoopEntityModifier = new LoopEntityModifier(mParallelEntityModifier);
		pSprite.registerEntityModifier(mLoopEntityModifier);	
		
	}
	
	


	/**
	 * Same path as animation_4, from past CAMERA_WIDTH to minus width in 2 to 5 seconds, with a 1
	 * second blink running alongside.
	 */
	public void animation_8(final Sprite pSprite)
	{
		
		float y = Config.getRandomIndex(0, Config.CAMERA_HEIGHT);
		pSprite.setPosition(-pSprite.getWidth(),y);
		
		int timeRun = Config.getRandomIndex(2, 5);
		MoveModifier mMoveModifier = new MoveModifier(timeRun,Config.CAMERA_WIDTH+pSprite.getWidth(), -pSprite.getWidth(),y,y, new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
				
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {	
				
				pSprite.setVisible(false);
				
			}
		});	
		
		AlphaModifier mAlphaModifier1 = new AlphaModifier(0.5f, 0.0f, 1.0f);
		AlphaModifier mAlphaModifier2 = new AlphaModifier(0.5f, 1.0f, 0.0f);
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mAlphaModifier1,mAlphaModifier2);
		LoopEntityModifier mLoopEntityModifier1 = new LoopEntityModifier(mSequenceEntityModifier);
		
		
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mMoveModifier,mLoopEntityModifier1);
		
		pSprite.clearEntityModifiers();
		pSprite.setVisible(true);
		LoopEntityModifier  mLoopEntityModifier = new LoopEntityModifier(mParallelEntityModifier);
		pSprite.registerEntityModifier(mLoopEntityModifier);
		
	}
	
	/**
	 * Fades a sprite in and out once at a random point on screen while it drifts slightly; it is
	 * not looped, so only checkAll brings it back.
	 */
	public void animation_9(final Sprite pSprite)
	{
		int x = Config.getRandomIndex(0, Config.CAMERA_WIDTH);
		int y = Config.getRandomIndex(0, Config.CAMERA_HEIGHT);
		pSprite.setPosition(x,y);
		
			
		
		// Dividing by 100 gives fractional seconds, e.g. a draw of 250 gives 2.5 seconds for each
		// fade.
		float timeRun1 = Config.getRandomIndex(100, 400)/100.0f;		
		
		AlphaModifier mAlphaModifier1 = new AlphaModifier(timeRun1, 0.0f, 1.0f);
		// The listener sits on the fade-out, so the sprite hides after both fades, at twice
		// timeRun1.
		AlphaModifier mAlphaModifier2 = new AlphaModifier(timeRun1, 1.0f, 0.0f, new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {	
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {	
				pSprite.setVisible(false);
				
			}
		});		
		
		
		// Lasts one fade, so the sprite drifts 10 pixels on each axis while fading in and holds
		// still while fading out.
		MoveModifier mMoveModifier4 = new MoveModifier(timeRun1, x, x+10,y,y+10);
		
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mAlphaModifier1,mAlphaModifier2);
		
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mMoveModifier4,mSequenceEntityModifier);
		
		pSprite.clearEntityModifiers();
		pSprite.setVisible(true);
		pSprite.registerEntityModifier(mParallelEntityModifier);
		
	}
	
	/**
	 * Glides once between two random points while fading from full to zero and swaying; it hides
	 * when the fade ends and is not looped.
	 */
	public void animation_10(final Sprite pSprite)
	{
		int x = Config.getRandomIndex(0, Config.CAMERA_WIDTH);
		int y = Config.getRandomIndex(0, Config.CAMERA_HEIGHT);
		
		int x1 = Config.getRandomIndex(0, Config.CAMERA_WIDTH);
		int y1 = Config.getRandomIndex(0, Config.CAMERA_HEIGHT);
		pSprite.setPosition(x,y);
		
		// The draw is an integer even though it is stored as a float, so the glide takes a whole
		// number of seconds.
		float timeRun = Config.getRandomIndex(3, 5);
		MoveModifier mMoveModifier = new MoveModifier(timeRun, x,x1,y,y1);
	
		
		// Fade and move share timeRun, so the sprite becomes fully transparent just as it reaches
		// the second point.
		AlphaModifier mAlphaModifier1 = new AlphaModifier(timeRun, 1.0f, 0.0f, new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {	
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {	
				pSprite.setVisible(false);
				
			}
		});
		RotationModifier mRotationModifier1 = new RotationModifier(1.0f, -5.0f, 5.0f);
		RotationModifier mRotationModifier2 = new RotationModifier(1.0f, 5.0f, -5.0f);
		SequenceEntityModifier mSequenceEntityModifier2 = new SequenceEntityModifier(mRotationModifier1,mRotationModifier2);
		LoopEntityModifier mLoopEntityModifier2 = new LoopEntityModifier(mSequenceEntityModifier2);
		
		
		
		
		
		
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mMoveModifier,mAlphaModifier1, mLoopEntityModifier2);
		
		pSprite.clearEntityModifiers();
		pSprite.setVisible(true);
		pSprite.registerEntityModifier(mParallelEntityModifier);
		
	}
	
	/**
	 * Same vertical path and timing as animation_1, with a scale pulse added.
	 */
	public void animation_11(final Sprite pSprite)
	{
		float x = Config.getRandomIndex(0, Config.CAMERA_WIDTH);
		pSprite.setPosition(x,Config.CAMERA_HEIGHT+pSprite.getHeight());
		
		int timeRun = Config.getRandomIndex(3, 8);
		MoveModifier mMoveModifier = new MoveModifier(timeRun, pSprite.getX(),pSprite.getX(),Config.CAMERA_HEIGHT+pSprite.getHeight(),-pSprite.getHeight(), new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
			
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {	
				
				pSprite.setVisible(false);
				
			}
		});
		
		// Half a second to shrink to half size and half a second to grow back, looped, so one
		// pulse takes 1 second.
		ScaleModifier mScaleModifier1 = new ScaleModifier(0.5f, 1.0f, 0.5f);		
		ScaleModifier mScaleModifier2 = new ScaleModifier(0.5f, 0.5f, 1.0f);
								
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mScaleModifier1,mScaleModifier2);
		LoopEntityModifier mLoopEntityModifier1 = new LoopEntityModifier(mSequenceEntityModifier);
	
		
		
		
		
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mMoveModifier,mLoopEntityModifier1);
		
		pSprite.clearEntityModifiers();
		pSprite.setVisible(true);
		LoopEntityModifier  mLoopEntityModifier = new LoopEntityModifier(mParallelEntityModifier);
		pSprite.registerEntityModifier(mLoopEntityModifier);
		
	}
	
	
	/**
	 * Same path and timing as animation_2, with a slower scale pulse between 1.2 and 0.5 times the
	 * size.
	 */
	public void animation_12(final Sprite pSprite)
	{
		float x = Config.getRandomIndex(0, Config.CAMERA_WIDTH);
		pSprite.setPosition(x,-pSprite.getHeight());
		
		int timeRun = Config.getRandomIndex(3, 8);
		MoveModifier mMoveModifier = new MoveModifier(timeRun, pSprite.getX(),pSprite.getX(),-pSprite.getHeight(),Config.CAMERA_HEIGHT+pSprite.getHeight(), new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
			
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {	
				
				pSprite.setVisible(false);
				
			}
		});
		
		// The first argument is seconds, so each half of the pulse lasts 2 seconds and a full
		// pulse 4.
		ScaleModifier mScaleModifier1 = new ScaleModifier(2, 1.2f, 0.5f);		
		ScaleModifier mScaleModifier2 = new ScaleModifier(2, 0.5f, 1.2f);
								
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mScaleModifier1,mScaleModifier2);
		LoopEntityModifier mLoopEntityModifier1 = new LoopEntityModifier(mSequenceEntityModifier);
	
		
		
		
		
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mMoveModifier,mLoopEntityModifier1);
		
		pSprite.clearEntityModifiers();
		pSprite.setVisible(true);
		LoopEntityModifier  mLoopEntityModifier = new LoopEntityModifier(mParallelEntityModifier);
		pSprite.registerEntityModifier(mLoopEntityModifier);
		
	}
	
	/**
	 * Drifts across the screen from beyond the 0 edge to past CAMERA_WIDTH while spinning and
	 * fading, taking 15 to 50 seconds per pass.
	 */
	public void animation_13(final Sprite pSprite)
	{
		// Rows come from the middle fifth of the screen; with CAMERA_HEIGHT 800, minHeight is 160
		// and the bounds are 320 and 480.
		int minHeight = Config.CAMERA_HEIGHT/5;
		int y1 = Config.getRandomIndex(minHeight*2, minHeight*3);
		// Negated so the sprite starts 50 to 200 pixels beyond the 0 edge.
		float x1 = -Config.getRandomIndex(50, 200);
		
		// The end row is drawn with y1 - 100 and y1 - 300 as bounds, so the path slants across the
		// screen.
		int y2 = Config.getRandomIndex(y1-100, y1-300);
		float x2 = Config.CAMERA_WIDTH+pSprite.getWidth();
		
		float timeRun = Config.getRandomIndex(15, 50);
		
		pSprite.setPosition(x1, y1);
		
		MoveModifier mMoveModifier = new MoveModifier(timeRun, x1,x2, y1,y2, new IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
			
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {	
				
				pSprite.setVisible(false);
				
			}
		});
		
		// Each fade lasts 2 to 10 seconds, independent of the move time, so a sprite may blink
		// several times during one crossing.
		int timeRunAlpha = Config.getRandomIndex(2, 10);
		
		AlphaModifier mAlphaModifier1 = new AlphaModifier(timeRunAlpha, 0.0f, 1.0f);		
		AlphaModifier mAlphaModifier2 = new AlphaModifier(timeRunAlpha, 1.0f, 0.0f);
		
		
		
		// One full turn every 2 seconds, looped.
		RotationModifier mRotationModifier = new RotationModifier(2, 0, 360);
		LoopEntityModifier mLoopEntityModifier2 = new LoopEntityModifier(mRotationModifier);
		
		
		
		
		
								
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mAlphaModifier1,mAlphaModifier2);
		LoopEntityModifier mLoopEntityModifier1 = new LoopEntityModifier(mSequenceEntityModifier);
	
		
		
		
		
		// The move's listener hides the sprite at the end of the crossing; the spin and the fade
		// loops have no listener.
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mLoopEntityModifier2,mMoveModifier,mLoopEntityModifier1);
		
		pSprite.clearEntityModifiers();
		pSprite.setVisible(true);
		LoopEntityModifier  mLoopEntityModifier = new LoopEntityModifier(mParallelEntityModifier);
		pSprite.registerEntityModifier(mLoopEntityModifier);
		
	}
}
