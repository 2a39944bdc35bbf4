// Stand-in for AndEngine (not served by any registry): written from the game's calls; draws nothing.
package org.andengine.engine;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

/**
 * While started, ticks on the main looper about 60 times a second; each tick gets the real time since the previous one
 * (SystemClock.uptimeMillis). A tick runs the queued runOnUpdateThread work, the engine's update handlers, the scene's
 * update, the camera's update (chase entity, HUD), then a draw pass over the scene and the HUD that draws nothing.
 */
public class Engine {
	private static final long TICK_INTERVAL_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private Scene mScene;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();

	private final GLState mGLState = new GLState();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			Engine.this.onTick();
		}
	};
	private boolean mRunning;
	private boolean mTickScheduled;
	private long mLastTickMillis;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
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

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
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

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Runs pRunnable at the start of the next tick. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public boolean isRunning() {
		return this.mRunning;
	}

	/** Does nothing while running; the time spent stopped does not count. */
	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTickMillis = SystemClock.uptimeMillis();
			this.scheduleTick();
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mTickScheduled = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	private void scheduleTick() {
		if (!this.mTickScheduled) {
			this.mTickScheduled = true;
			this.mHandler.postDelayed(this.mTick, TICK_INTERVAL_MILLIS);
		}
	}

	private void onTick() {
		this.mTickScheduled = false;
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - this.mLastTickMillis) / 1000f;
		this.mLastTickMillis = now;
		this.onUpdate(secondsElapsed);
		if (this.mRunning) {
			this.scheduleTick();
		}
	}

	/** One tick's work for pSecondsElapsed seconds of game time. */
	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables;
		synchronized (this.mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
			this.mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			if (this.mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);

		if (this.mScene != null) {
			this.mScene.onDraw(this.mGLState, this.mCamera);
		}
		if (this.mCamera.hasHUD()) {
			this.mCamera.getHUD().onDraw(this.mGLState, this.mCamera);
		}
	}

	/**
	 * A touch on a view of pViewWidth x pViewHeight pixels covering the camera (1:1 pixels to camera units when the view
	 * has no size). Ignored while stopped. The camera's HUD gets it first, then the scene set when it arrived; returns whether one consumed it.
	 */
	public boolean onTouchEvent(final MotionEvent pMotionEvent, final float pViewWidth, final float pViewHeight) {
		if (!this.mRunning) {
			return false;
		}
		final int action;
		switch (pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				action = TouchEvent.ACTION_DOWN;
				break;
			case MotionEvent.ACTION_MOVE:
				action = TouchEvent.ACTION_MOVE;
				break;
			case MotionEvent.ACTION_UP:
				action = TouchEvent.ACTION_UP;
				break;
			case MotionEvent.ACTION_CANCEL:
				action = TouchEvent.ACTION_CANCEL;
				break;
			default:
				return false;
		}
		final float surfaceX = pMotionEvent.getX() / (pViewWidth > 0 ? pViewWidth : this.mCamera.getWidth());
		final float surfaceY = pMotionEvent.getY() / (pViewHeight > 0 ? pViewHeight : this.mCamera.getHeight());
		final Scene scene = this.mScene; /* the scene touched, even if the HUD's handler sets another */
		if (this.mCamera.hasHUD() && this.mCamera.getHUD().onSurfaceTouch(this.mCamera, surfaceX, surfaceY, action, pMotionEvent)) {
			return true;
		}
		return scene != null && scene.onSurfaceTouch(this.mCamera, surfaceX, surfaceY, action, pMotionEvent);
	}
}
