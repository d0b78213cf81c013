/*
 * Runs the live wallpaper as an AndEngine service and holds the sticker list that other screens
 * edit. On its first onCreateEngineOptions call it fills the list, either from serialized records
 * in external storage or from Config's defaults, then measures the screen into Config's portrait
 * size and scale factors and builds the camera. onCreateScene loads three textures, gives them to
 * a ManagerSnow that fills the scene, hands the scene to the engine, and then loads every sticker
 * with a positive count. Touch events, pause and resume are forwarded to ManagerSnow, and
 * home-screen scrolling is forwarded to Background. The static mMainActivity is how DetailObject
 * and others reach this instance and its list.
 */
package com.rensalia.main;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.rensalia.bean.Background;
import com.rensalia.bean.Sticker;
import com.rensalia.bean.StickerTemp;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.IGameInterface;

public class MainActivity extends BaseLiveWallpaperService {

    /**
     * Set in onCreate and again in onCreateEngineOptions; other classes read the sticker list and
     * scene through it.
     */
    public static MainActivity mMainActivity;
    // variable
    Camera camera;
    ManagerSnow mManagerSnow;
    public MySharedPreferences mySharedPreferences;
    Background mBackground;
    /**
     * Guards the list-loading block so it runs only on the first onCreateEngineOptions call for
     * this instance.
     */
    boolean isFirst = false;
    /**
     * Shared with DetailObject through mMainActivity; deleteObject locks on this list while
     * removing from it.
     */
    ArrayList<Sticker> listObject;
    Scene mCurrentScene;
    /**
     * Holds three regions in a fixed order (itemmain1, itemmain2, itemmain3); ManagerSnow picks
     * them by index.
     */
    List<TextureRegion> listItem = new ArrayList<TextureRegion>();

    @Override
    public void onCreate() {
        super.onCreate();
        mMainActivity = this;
    }

    // create game option(camera)
    @Override
    public EngineOptions onCreateEngineOptions() {
        mMainActivity = this;
        if (!isFirst) {
            if (listObject == null) {
                listObject = new ArrayList<Sticker>();
                listObject.clear();
                // The folder is external storage plus /Android/data/<package>/; mkdirs creates it
                // if it is missing.
                File folder = new File(Environment.getExternalStorageDirectory()
                        .toString() + "/Android/data/" + this.getPackageName() + "/");
                folder.mkdirs();
                File file = new File(folder, "data.obj");
                if (file.exists()) {
                    try (FileInputStream fileInput = new FileInputStream(file);
                         ObjectInputStream input = new ObjectInputStream(fileInput)) {
                        StickerTemp item;
                        // Each StickerTemp record becomes a Sticker with the saved name,
                        // animation, opacity, color, random flag and count. Reading past the last
                        // record throws, and the catch ends the loop; stickers added before that
                        // stay in the list.
                        do {
                            item = (StickerTemp) input.readObject();
                            Sticker i = new Sticker(this, item.getName(), item.getTYPE_ANIMATION());
                            i.setAlpha(item.getAlpha());
                            i.setRGB(item.getR(), item.getG(), item.getB());
                            i.setRandomColor(item.isRandomColor());
                            i.setNum(item.getNum());
                            listObject.add(i);
                        } while (item != null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A file that yields no stickers falls back to the defaults, just as a missing
                    // file does.
                    if (listObject.size() == 0) getListObject();
                } else {
                    getListObject();
                }
            }
        }
        // Set even when the block above was skipped, so later calls never reload the list.
        isFirst = true;
        mySharedPreferences = new MySharedPreferences(this);
        mBackground = new Background(this);

        // get screen
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // The width is forced to the shorter side so the camera is always portrait: metrics of
        // 1920x1080 give width 1080 and height 1920.
        Config.CAMERA_HEIGHT = dm.heightPixels;
        Config.CAMERA_WIDTH = dm.widthPixels;
        if (dm.widthPixels > dm.heightPixels) {
            Config.CAMERA_WIDTH = dm.heightPixels;
            Config.CAMERA_HEIGHT = dm.widthPixels;
        }
        // Scale factors are relative to a 480x800 layout: a 1080x1920 screen gives SCALEW 2.25 and
        // SCALEH 2.4.
        Config.SCALEW = Config.CAMERA_WIDTH / 480f;
        Config.SCALEH = Config.CAMERA_HEIGHT / 800f;
        // create camera
        camera = new Camera(0, 0, Config.CAMERA_WIDTH, Config.CAMERA_HEIGHT);
        // Full-screen, fixed portrait, with a resolution policy that keeps the camera's aspect
        // ratio.
        return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
                Config.CAMERA_WIDTH, Config.CAMERA_HEIGHT), camera);
    }


    /**
     * Appends one Sticker per Config default, using only the name and animation; uses
     * mMainActivity, which onCreateEngineOptions sets before calling this.
     */
    public void getListObject() {
        List<StickerTemp> list = new Config().getListObject();
        for (StickerTemp stickerTemp : list) {
            listObject.add(new Sticker(mMainActivity, stickerTemp.getName(), stickerTemp.getTYPE_ANIMATION()));
        }
    }

    @Override
    public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
            throws Exception {
        // No resources are loaded at this stage; the textures are created in onCreateScene.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
        mCurrentScene = new Scene();
        // Depends on mBackground, which onCreateEngineOptions creates.
        changBG();
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("item/");
        // Each atlas gets a fixed width and height, and its asset is placed at the top-left corner
        // before the atlas is loaded.
        BitmapTextureAtlas mBitmapTextureAtlas1 = new BitmapTextureAtlas(getTextureManager(), 300,
                60);
        TextureRegion mTTR_Snow1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas1,
                mMainActivity, "itemmain1.png", 0, 0);
        mBitmapTextureAtlas1.load();

        BitmapTextureAtlas mBitmapTextureAtlas2 = new BitmapTextureAtlas(getTextureManager(), 146,
                9);
        TextureRegion mTTR_Snow2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas2,
                mMainActivity, "itemmain2.png", 0, 0);
        mBitmapTextureAtlas2.load();

        BitmapTextureAtlas mBitmapTextureAtlas3 = new BitmapTextureAtlas(getTextureManager(), 43,
                40);
        TextureRegion mTTR_Snow3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas3,
                mMainActivity, "itemmain3.png", 0, 0);
        mBitmapTextureAtlas3.load();
        // Cleared first so that building the scene again doesn't add a second set of regions.
        listItem.clear();
        listItem.add(mTTR_Snow1);
        listItem.add(mTTR_Snow2);
        listItem.add(mTTR_Snow3);
        mManagerSnow = new ManagerSnow(this, 0.0f);
        mManagerSnow.addSnow(listItem, mCurrentScene);
        // The scene is handed to the engine before the stickers are loaded; stickers whose saved
        // count is zero or less are never loaded.
        pOnCreateSceneCallback.onCreateSceneFinished(mCurrentScene);
        if (listObject != null && listObject.size() > 0) {
            for (Sticker i : listObject) {
                if (i.getNum() > 0) {
                    i.load();
                    i.addAndDelete(i.getNum());
                    i.checkAll();
                }
            }
        }
        mEngineOptions.getRenderOptions().setDithering(true);
    }

    @Override
    public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
            throws Exception {
        pOnPopulateSceneCallback.onPopulateSceneFinished();
        // Starts the snow timer; move removes any timer it registered earlier, so this and
        // onResume don't run two at once.
        mManagerSnow.move(mCurrentScene);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep,
                                    float pYOffsetStep, int pXPixelOffset, int pYPixelOffset) {
        super.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep,
                pXPixelOffset, pYPixelOffset);
        // Passes the horizontal wallpaper offset to the background on every scroll.
        mBackground.change(pXOffset);

    }

    /**
     * An exception, such as mCurrentScene still being null, is swallowed.
     */
    public void sortchildren() {
        try {
            mCurrentScene.sortChildren();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Touches that arrive before onCreateScene has made mManagerSnow throw, and the exception
        // is swallowed.
        try {
            mManagerSnow.onTouchEvent(event.getX(), event.getY());

        } catch (Exception e) {
        }

    }

    public void changBG() {
        mBackground.changeBackgroundImage();
    }

    /**
     * Queues the removal on the engine's update thread so the entity is detached between updates
     * rather than from the calling thread.
     */
    public void remove(final Entity mEntity) {
        mEngine.runOnUpdateThread(new Runnable() {

            @Override
            public void run() {
                destroy(mEntity);
            }
        });
    }

    public void destroy(Entity mEntity) {
        try {
            // Modifiers and handlers are cleared before detaching, and the entity is disposed
            // last.
            mEntity.clearEntityModifiers();
            mEntity.clearUpdateHandlers();
            mCurrentScene.detachChild(mEntity);
            mEntity.dispose();
        } catch (Exception e) {
            System.out.println("destroy e = " + e.toString());
        }
    }

    public Scene getmScene() {
        return mCurrentScene;
    }

    public MySharedPreferences getMySharedPreferences(){
        return mySharedPreferences;
    }



    /**
     * The sticker is cleaned up before it is removed; an invalid index is logged and the list
     * stays unchanged.
     */
    public void deleteObject(int index) {
        try {
            synchronized (listObject) {
                listObject.get(index).onDestroyObject();
                listObject.remove(index);
            }

        } catch (Exception e) {
            System.out.println("deleteObject e = " + e.toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers a pause before onCreateScene has run.
        if (mManagerSnow != null) {
            mManagerSnow.stopSnow(mCurrentScene);
        }

    }

    @Override
    protected synchronized void onResume() {
        super.onResume();
        // Restarts a stopped engine, then registers the snow timer again.
        if (!mEngine.isRunning()) mEngine.start();
        if (mManagerSnow != null) {
            mManagerSnow.move(mCurrentScene);
        }
    }
}
