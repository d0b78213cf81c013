// Stand-in for AndEngine (not served by any registry): a wallpaper service that builds the game when first shown and runs it while visible.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {

    // Fully qualified: inside a WallpaperService the simple name Engine means WallpaperService.Engine.
    protected org.andengine.engine.Engine mEngine;
    protected EngineOptions mEngineOptions;

    private final TextureManager mTextureManager = new TextureManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private boolean mGameCreated;
    private int mVisibleEngineCount;

    @Override
    public WallpaperService.Engine onCreateEngine() {
        // The surface engine returned here only tracks visibility and forwards offsets and touches
        // and draws nothing, while AndEngine's live wallpaper service renders the scene with
        // OpenGL onto the wallpaper surface.
        return new LiveWallpaperEngine();
    }

    @Override
    public void onDestroy() {
        if (mEngine != null) {
            mEngine.stop();
        }
        super.onDestroy();
    }

    public org.andengine.engine.Engine getEngine() {
        return mEngine;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep,
                                    int pXPixelOffset, int pYPixelOffset) {
    }

    protected void onTouchEvent(MotionEvent pMotionEvent) {
    }

    protected void onPause() {
        if (mEngine != null) {
            mEngine.stop();
        }
    }

    protected void onResume() {
        if (mEngine != null && !mEngine.isRunning()) {
            mEngine.start();
        }
    }

    /** Creates the game the first time (each step started by the previous step's callback), then resumes. */
    private void onFirstEngineVisible() {
        if (!mGameCreated) {
            mGameCreated = true;
            try {
                mEngineOptions = onCreateEngineOptions();
                mEngine = new org.andengine.engine.Engine(mEngineOptions);
                onCreateResources(new GameCallbacks());
            } catch (Exception e) {
                throw wrap(e);
            }
        }
        onResume();
    }

    private static RuntimeException wrap(Exception pException) {
        if (pException instanceof RuntimeException) {
            return (RuntimeException) pException;
        }
        return new RuntimeException("Creating the game failed.", pException);
    }

    private final class GameCallbacks implements IGameInterface.OnCreateResourcesCallback,
            IGameInterface.OnCreateSceneCallback, IGameInterface.OnPopulateSceneCallback {

        @Override
        public void onCreateResourcesFinished() {
            try {
                onCreateScene(this);
            } catch (Exception e) {
                throw wrap(e);
            }
        }

        @Override
        public void onCreateSceneFinished(Scene pScene) {
            mEngine.setScene(pScene);
            try {
                onPopulateScene(pScene, this);
            } catch (Exception e) {
                throw wrap(e);
            }
        }

        @Override
        public void onPopulateSceneFinished() {
            // Last step: the game is resumed once the steps have returned.
        }
    }

    /**
     * One wallpaper surface (home screen or preview). The game runs while at least one surface is
     * visible; offsets and touches are forwarded once the game exists.
     */
    protected class LiveWallpaperEngine extends WallpaperService.Engine {

        private boolean mShown;

        @Override
        public void onCreate(SurfaceHolder pSurfaceHolder) {
            super.onCreate(pSurfaceHolder);
            setTouchEventsEnabled(true);
        }

        @Override
        public void onVisibilityChanged(boolean pVisible) {
            if (pVisible == mShown) {
                return;
            }
            mShown = pVisible;
            mVisibleEngineCount += pVisible ? 1 : -1;
            if (pVisible && mVisibleEngineCount == 1) {
                onFirstEngineVisible();
            } else if (!pVisible && mVisibleEngineCount == 0) {
                onPause();
            }
        }

        @Override
        public void onOffsetsChanged(float pXOffset, float pYOffset, float pXOffsetStep, float pYOffsetStep,
                                     int pXPixelOffset, int pYPixelOffset) {
            if (mGameCreated) {
                BaseLiveWallpaperService.this.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep,
                        pXPixelOffset, pYPixelOffset);
            }
        }

        @Override
        public void onTouchEvent(MotionEvent pMotionEvent) {
            if (mGameCreated) {
                BaseLiveWallpaperService.this.onTouchEvent(pMotionEvent);
            }
        }

        @Override
        public void onDestroy() {
            onVisibilityChanged(false);
            super.onDestroy();
        }
    }
}
