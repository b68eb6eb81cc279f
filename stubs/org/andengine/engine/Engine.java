// Stand-in for AndEngine (a game engine no registry serves): written from the game's calls.
// It renders nothing: while started it updates the game once a frame on the main looper.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Holds the camera, the scene and the managers. Each update runs the runnables queued for the
 * update thread, the engine's update handlers, the scene, then the camera (and its HUD).
 */
public class Engine {
	private final Camera mCamera;
	private Scene mScene;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	/**
	 * Updates run on the main looper here; AndEngine runs them on its own update thread, apart
	 * from the UI thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final long mFrameMilliseconds;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - Engine.this.mLastTick) / 1000f;
			Engine.this.mLastTick = now;
			Engine.this.onUpdate(secondsElapsed);
			if (Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, Engine.this.mFrameMilliseconds);
			}
		}
	};

	/**
	 * Protected here and taking a frame rate; AndEngine's Engine constructor is public and takes
	 * only the options.
	 */
	protected Engine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		this.mCamera = pEngineOptions.getCamera();
		// The frame length is in whole milliseconds: 60 fps gives 16 ms, about 62.5 frames a
		// second, where AndEngine's limit counts in nanoseconds.
		this.mFrameMilliseconds = 1000 / pFramesPerSecond;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mFrame, this.mFrameMilliseconds);
		}
	}

	public void stop() {
		if (this.mRunning) {
			this.mRunning = false;
			this.mHandler.removeCallbacks(this.mFrame);
		}
	}

	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
		this.mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			if (this.mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
	}

	/** Turns a touch on the render view (pixels, y down) into camera coordinates (y up): HUD first, then the scene. */
	public boolean onTouch(final MotionEvent pMotionEvent, final int pViewWidth, final int pViewHeight) {
		final float x = pMotionEvent.getX() * this.mCamera.getWidth() / pViewWidth;
		final float y = this.mCamera.getHeight() - pMotionEvent.getY() * this.mCamera.getHeight() / pViewHeight;
		final int action = pMotionEvent.getActionMasked();
		if (this.mCamera.hasHUD() && this.mCamera.getHUD().onSceneTouchEvent(new TouchEvent(x, y, action))) {
			return true;
		}
		return this.mScene != null && this.mScene.onSceneTouchEvent(new TouchEvent(x + this.mCamera.getXMin(), y + this.mCamera.getYMin(), action));
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}
}
