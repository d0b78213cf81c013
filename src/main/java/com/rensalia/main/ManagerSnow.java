/*
 * Creates the falling items for the wallpaper scene and animates them. addSnow builds Item
 * entities from the texture regions, with the count taken from a stored preference. move registers
 * a repeating 0.01 s timer on the scene that moves every item in the shared direction and reverses
 * that direction every 1001 ticks. stopSnow unregisters the timer, and touches are passed on to
 * each item.
 */
package com.rensalia.main;

import com.rensalia.bean.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.TextureRegion;

public class ManagerSnow {// quan ly cac doi tuong tuyet
    /**
     * Filled by addSnow and read by the timer and by onTouchEvent.
     */
    public ArrayList<Item> mArrayList;
    public MainActivity context;
    public float ratio;

    public ManagerSnow(MainActivity context, float ratio) {
        this.context = context;
        this.ratio = ratio;
        mArrayList = new ArrayList<Item>();
    }

    public void addSnow(List<TextureRegion> listItem, Scene mScene) {
        // The stored number divided by 10 scales the base count: a stored 5 and a base of 40 give
        // 20 items, plus the one added after the loop.
        float sizeChange = new MySharedPreferences(context).getInt(Config.KEY_NUMBER, Constants.num_def) / 10f;
        int TOTAL_SNOW = Constants.numObject();
        TOTAL_SNOW = (int) (TOTAL_SNOW * sizeChange);
        mArrayList.clear();
        for (int i = 0; i < TOTAL_SNOW; i++) {
            // Each item uses region 1 or region 2 with equal chance; region 0 is added once after
            // the loop, as the last item.
            switch (new Random().nextInt(2)) {
                case 0:
                    mArrayList.add(new Item(context, listItem.get(1), mScene, 1));
                    break;
                case 1:
                    mArrayList.add(new Item(context, listItem.get(2), mScene, 2));
                    break;
                default:
                    break;
            }
        }
        mArrayList.add(new Item(context, listItem.get(0), mScene, 0));
    }

    /**
     * Static, so it is shared by every instance and keeps its value when the timer is restarted.
     */
    public static int direction = 1;// 1: from left to right, -1: from right to left
    public static final int DIRECTION_LEFT_TO_RIGHT = 1;
    public static final int DIRECTION_RIGHT_TO_LEFT = -1;

    TimerHandler mTimerHandler;

    public void move(Scene mScene) {
        // Removes the previous timer so that repeated calls from onPopulateScene and onResume
        // don't stack timers.
        stopSnow(mScene);
        mTimerHandler = new TimerHandler(.01f, true, new ITimerCallback() {

            int dem = 0;

            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                for (Item mSnow : mArrayList) {
                    mSnow.move(direction);
                }
                // dem counts ticks; once it passes 1000 it resets to 0 and the direction flips
                // between 1 and -1.
                dem++;
                if (dem > 1000) {
                    dem = 0;
                    direction = direction * (-1);
                }

            }
        });
        mScene.registerUpdateHandler(mTimerHandler);
    }

    public void stopSnow(Scene mScene) {
        // Does nothing if move was never called.
        if (mTimerHandler != null) mScene.unregisterUpdateHandler(mTimerHandler);
    }

    public void onTouchEvent(float pX, float pY) {
        for (Item mSnow : mArrayList) {
            mSnow.onTouchEvent(pX, pY);
        }
    }

}
