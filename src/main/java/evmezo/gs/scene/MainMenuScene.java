/*
 * Runs the main menu: a HUD background, a MenuScene of sprite buttons on top of it, menu music, a
 * gold helper, and a double-back-to-exit rule. createScene stores itself in the static INSTANCE,
 * then builds sound, background, menu and music. Clicks go through onMenuItemClicked, which
 * ignores them while the settings panel is open. Some actions only set a flag, either isRunInfor
 * or the public static isRunGame. onManagedDraw reads these flags on the next drawn frame to show
 * the info dialog or load the game scene. doneConnect is the callback from the activity's connect
 * flow and removes the connect button.
 */
package evmezo.gs.scene;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.pritevia.goldminersaga.GameActivity;
import com.pritevia.goldminersaga.R;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.util.GLState;

import evmezo.gs.base.BaseScene;
import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.manager.SceneManager;
import evmezo.gs.sound.SoundGame;
import evmezo.gs.sprite.bag.SettingBag;
import evmezo.gs.util.ConvertTextureAtlas;
import evmezo.gs.util.Gold;

import elranix.gs.game.Listener.actionConnectListener;
import elranix.gs.model.Share;

public class MainMenuScene extends BaseScene implements
		MenuScene.IOnMenuItemClickListener, actionConnectListener {
	public SoundGame sound;
	public static boolean isRunGame = false;
	/**
	 * Set in createScene; getInstace returns null until a menu scene has been created, and the
	 * latest one after that.
	 */
	private static MainMenuScene INSTANCE;
	public MenuScene menuChildScene;
	private IMenuItem playMenuItem, thachdauMenuItem;
	public boolean isSettingShow;
	private HUD cameraHUD;
	public BitmapTextureAtlas ho_TextureAtlas;
	public ITiledTextureRegion ho_region;
	// ---------------------------------------------
	// KEYS FOR MENU ITEMS
	// ---------------------------------------------

	private final int MENU_PLAY = 0;
	/**
	 * Together with MENU_PLAY, these IDs are passed to SpriteMenuItem in creatMenu and matched in
	 * onMenuItemClicked; creatMenu builds no button with MENU_SOUND.
	 */
	private final int MENU_THACHDAU = 1;
	private final int MENU_SOUND = 2;
	private final int MENU_INFOR = 3;
	private final int MENU_GAME = 4;
	private final int MENU_SETTING = 5;
	/**
	 * Holds 0 or 1: the first back press sets it to 1, and a one-second timer clears it; a second
	 * press while it is 1 exits.
	 */
	private int check;
	public static boolean checkTouch;
	public Gold gold;

	public static MainMenuScene getInstace() {
		return INSTANCE;
	}

	@Override
	public void createScene() {
		// The flags are reset first, so a menu created again starts from a clean state, since
		// checkTouch and INSTANCE are static.
		isRunInfor = false;
		checkTouch = false;
		ResourcesManager.getInstance().isNextGame=false;
		INSTANCE = this;
		isSettingShow = false;
		sound = new SoundGame();
		sound.init();
		engine.start();
		camera.setCenter(400, 240);
		// Order matters: createMenuChildScene attaches the menu to cameraHUD, which
		// createBackground creates.
		createBackground();
		createMenuChildScene();
		createSoundBackground();
		gold = new Gold();
		gold.init();
		// Registers this scene as the connect listener before starting the login, so doneConnect
		// is called back on this instance.
		if(Share.isConnectGame){
			GameActivity.getInstance().setConnect(this);
			GameActivity.getInstance().loginFacebook();
		}
	}

	public void createSoundBackground() {
		sound.playMusic(SoundGame.MENU);
	}

	@Override
	public void onBackKeyPressed() {
		// Back presses are ignored entirely while the settings panel is open.
		if (!isSettingShow) {
			if (check == 0) {
				check = 1;
				resourcesManager.activity
						.toastOnUIThread("Double click back to exit!!");
				// A one-second timer on the engine clears check; updates go on meanwhile.
				engine.registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						check = 0;
						engine.unregisterUpdateHandler(pTimerHandler);
					}
				}));

			} else {
				// A second press within the one-second window ends the process at once, without
				// disposing the scene.
				System.exit(0);
			}
		}
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		// Removes the HUD that holds the background and menu, so they don't stay on the camera
		// over the next scene.
		camera.setHUD(null);
		sound.pauseMusic(SoundGame.MENU);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		// While settings are shown, every click is reported as handled and does nothing.
		if (!isSettingShow) {
			sound.playMusic(SoundGame.BUTTON);
			switch (pMenuItem.getID()) {
			case MENU_PLAY:
				sound.playMusic(SoundGame.BUTTON);
				SceneManager.getInstance().loadMapScene(engine);
				return true;
			case MENU_THACHDAU:
				sound.playMusic(SoundGame.BUTTON);
				GameActivity.getInstance().setConnect(this);
				GameActivity.getInstance().loginFacebook();
				return true;
			case MENU_SOUND:
				sound.playMusic(SoundGame.BUTTON);
			
				return true;
			case MENU_INFOR:
				sound.playMusic(SoundGame.BUTTON);
				// Only sets a flag; onManagedDraw then builds the dialog on the UI thread, since
				// Android views can't be created on the engine's thread.
				isRunInfor = true;
				return true;
			case MENU_GAME:
				// Opens the store's developer page in another app through ACTION_VIEW.
				Intent inten = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
				GameActivity.getInstance().startActivity(inten);
				return true;
			case MENU_SETTING:
				sound.playMusic(SoundGame.BUTTON);
				// The click listener is removed and the items cleared before the settings sprites
				// are attached, so the old buttons no longer react, and isSettingShow also blocks
				// clicks and back presses.
				isSettingShow = true;
				menuChildScene.setOnMenuItemClickListener(null);
				menuChildScene.clearMenuItems();
				menuChildScene.detachChildren();
				menuChildScene.attachChild(new Sprite(0, 0,
						resourcesManager.textureRegionPauseSetting, vbom));
				// The bag starts entirely left of the screen, at x equal to minus its width, with
				// its middle at y 240; a bag 300 high would sit at y 90.
				menuChildScene.attachChild(new SettingBag(
						-resourcesManager.textureRegionSettingBag.getWidth(),
						240 - resourcesManager.textureRegionSettingBag
								.getHeight() / 2,
						resourcesManager.textureRegionSettingBag, vbom));
				return true;
			default:
				return false;
			}
		}
		else
			return true;
	}

	public void createBackground() {
		checkTouch = false;
		cameraHUD = new HUD();
		// The anonymous subclass turns on dithering before each draw of the background texture.
		Sprite back = new Sprite(0, 0,
				resourcesManager.textureRegionMenuBackground, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		cameraHUD.attachChild(back);
		camera.setHUD(cameraHUD);
	}

	public void creatMenu() {
		// Each decorator scales its button to 1.6 while it is selected and back to 1 otherwise.
		playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY,
				ResourcesManager.getInstance().button_menuplay_region, vbom),
				1.6f, 1f);
		thachdauMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(
				MENU_THACHDAU,
				resourcesManager.button_menuconnect_region, vbom), 1.6f,
				1f);
		IMenuItem optionMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_SETTING,
						resourcesManager.button_menusetting_region, vbom), 1.6f, 1f);
		IMenuItem moreMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_GAME,
						resourcesManager.button_menumore_region, vbom), 1.6f, 1f);
		IMenuItem inforMenuItem = new ScaleMenuItemDecorator(
				new SpriteMenuItem(MENU_INFOR,
						resourcesManager.button_menuinfo_region, vbom), 1.6f, 1f);
		menuChildScene.addMenuItem(playMenuItem);
		// The connect button is added only when Share.isLogin is false, but it is created and
		// positioned below either way.
		if(!Share.isLogin)
		menuChildScene.addMenuItem(thachdauMenuItem);
		
		menuChildScene.addMenuItem(optionMenuItem);
		menuChildScene.addMenuItem(moreMenuItem);
		menuChildScene.addMenuItem(inforMenuItem);
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);
		// These setPosition calls come after buildAnimations, so they override the layout it
		// applies.
		playMenuItem.setPosition(343, 189);
		thachdauMenuItem.setPosition(355, 307);
		inforMenuItem.setPosition(740, 282);
		moreMenuItem.setPosition(740, 351);
		optionMenuItem.setPosition(740, 420);
		// Set last, so clicks are handled only once the menu is fully built.
		menuChildScene.setOnMenuItemClickListener(this);
	}

	public void createMenuChildScene() {
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);
		creatMenu();
		// The menu becomes the HUD's child scene, so it sits with the background on the HUD and
		// receives touches there.
		cameraHUD.setChildScene(menuChildScene);
	}

	@Override
	public void onPauseGame() {
		// Pausing mutes both channels; onResumeGame restores the volumes returned by readSoundSP
		// and readEffectSP.
		sound.setMusicVolume(0);
		sound.setEffectVolume(0);
	}

	@Override
	public void onResumeGame() {
		sound.setMusicVolume(sound.readSoundSP());
		sound.setEffectVolume(sound.readEffectSP());
	}

	public boolean isRunInfor = false;

	/**
	 * Wraps the Bitmap in ConvertTextureAtlas and places it at (70, 70) in a new 128x128 bilinear
	 * atlas; if creation throws, the trace is printed and null is returned.
	 */
	public ITextureRegion getITR(Bitmap bmp) {
		BuildableBitmapTextureAtlas playerAvatar = new BuildableBitmapTextureAtlas(
				ResourcesManager.getInstance().activity.getTextureManager(),
				128, 128, TextureOptions.BILINEAR);

		ITextureRegion playerAvatarR = null;
		try {
			playerAvatarR = TextureRegionFactory
					.createFromSource(playerAvatar,
							new ConvertTextureAtlas(bmp), 70, 70);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return playerAvatarR;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	}

	@Override
	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
		super.onManagedDraw(pGLState, pCamera);
		// Each flag is checked and cleared inside one lock on the scene. When both flags are set,
		// the info flag is handled first and isRunGame waits for the next frame.
		synchronized (this) {
			if (isRunInfor) {
				isRunInfor = false;
				// The dialog must be made on Android's UI thread, not on the GL thread that runs
				// this draw.
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Dialog infor = new Dialog(activity,
								android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
						infor.setContentView(R.layout.thongtin);
						infor.show();
					}
				});
			}else if (isRunGame) {
				isRunGame = false;
				SceneManager.getInstance().loadGameScene(
						ResourcesManager.getInstance().engine);
			}
		}
		
	}

	@Override
	public void doneConnect() {
		// Removes the connect button once the connection is done; if the button was never added
		// because Share.isLogin was true, there is nothing to detach.
		menuChildScene.detachChild(thachdauMenuItem);
	}
}
