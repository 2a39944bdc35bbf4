/*
 * Builds and runs the level-selection map. createScene reads saved gold, level and star progress
 * and loads gate positions. It lays out one MapAnimation gate per level across horizontal
 * 800-pixel pages, places a marker sprite, and builds a HUD with gold and star text, a shop button
 * and one dot per page. Swipes change the page by moving the camera center and swapping the
 * background. While isRun or isDialog is set, touches go to the open bag instead. The back key
 * only raises flags, which onManagedUpdate consumes; createScene must set map, value, the dots and
 * the texts before attackEntity and creatHUD read them.
 */
package evmezo.gs.scene;

import android.content.pm.PackageInfo;

import com.pritevia.goldminersaga.GameActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

import evmezo.gs.base.BaseScene;
import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.manager.SceneManager;
import evmezo.gs.sound.SoundGame;
import evmezo.gs.sprite.MapAnimation;
import evmezo.gs.sprite.bag.NoHeart;
import evmezo.gs.sprite.bag.RequestBag;
import evmezo.gs.sprite.bag.TargetBag;
import evmezo.gs.sprite.bag.UpdateBag;
import evmezo.gs.util.Gold;
import evmezo.gs.util.Json;
import evmezo.gs.util.Level;
import evmezo.gs.util.Map;
import evmezo.gs.util.MapObject;
import evmezo.gs.util.Point;
import evmezo.gs.util.Star;
import evmezo.gs.util.Util;

import elranix.gs.model.Share;
import elranix.gs.task.TaskDrawLocationFriend;

public class MapScene extends BaseScene implements IOnSceneTouchListener {

	/**
	 * Set in createScene before showDialogPause runs, so getInstace returns the live scene from
	 * there on.
	 */
	public static MapScene INSTACE;
	/**
	 * Reset to the same numbers in initValue on every createScene.
	 */
	public static int WIDTH = 800;
	public static int HEIGHT = 480;
	private ZoomCamera mCamera;

	private Entity etLocationFriendMap;

	Sprite dangcapnhat;

	/**
	 * Level number, starting at 1, mapped to a gate position within its own page; callers add
	 * (page - 1) * 800 to get the scene x.
	 */
	private HashMap<Integer, Point> map;
	private Sprite userRun;
	/**
	 * Index i holds the gate for level i + 1.
	 */
	MapAnimation[] mapS;
	public Star star;
	private SpriteBackground mapBackground;
	public static Level level;
	Gold gold;
	private NoHeart noheart;
	TargetBag bag;
	UpdateBag bag1;
	RequestBag rqBag;
	private Text txt_Gold;
	private Text txt_Star;
	public HUD cameraHUD;
	ArrayList<Integer> stars = new ArrayList<Integer>();
	/**
	 * True while the marker's path modifier runs; it blocks swipes and the shop button.
	 */
	public static boolean isRun;
	/**
	 * One background per page, indexed by value, so it must have as many entries as dot.
	 */
	ITextureRegion[] khobau;
	ArrayList<Sprite> gates = new ArrayList<Sprite>();
	public boolean isDialog;
	public boolean disableDialog;
	/**
	 * Marks that an ACTION_DOWN was recorded, so that only the first down before an up sets downX.
	 */
	public boolean check;
	public SoundGame sound;
	/**
	 * Stored level read from Level.readEGoldSP; it decides the starting page and the marker
	 * position.
	 */
	public static int mapLevel;
	/**
	 * These three flags are raised by onBackKeyPressed and cleared in onManagedUpdate.
	 */
	private boolean isBackGame;
	private boolean isValueBag;
	private boolean isBackBag1;
	/**
	 * True when the open dialog is a TargetBag or RequestBag rather than the UpdateBag, which
	 * routes the back key.
	 */
	public boolean valueBag;

	/**
	 * Ten page indicators; the current page's dot is scaled to 1.5 and colored black.
	 */
	private Sprite[] dot;
	private BitmapTextureAtlas dot_bmp;
	private ITextureRegion dot_ttr;

	private BitmapTextureAtlas update_bmp;
	private ITextureRegion update_ttr;

	public static MapScene getInstace() {
		return INSTACE;
	}

	public void createSoundBackground() {
		sound.playMusic(SoundGame.MENU);
	}

	public void initGates(int lev) {
		System.out.println("map level = " + mapLevel);
		// Centers the camera on page lev, so lev 2 gives x 2000, and y 240 is half the 480 height.
		mCamera.setCenter(lev * 800 + 400, 240);

		mapS = new MapAnimation[map.size()];

		userRun = new Sprite(0, 0,
				resourcesManager.mapicon_region,
				vbom);
		// When the run state is set, the marker walks to the stored level. If the stored level and
		// the one before it map to different pages, the marker starts off screen at (-100,-100).
		// Otherwise it starts at the gate before it.
		if (level.readStateRun()) {
			if (new Util().mapValue(level.readEGoldSP() - 1) != new Util()
					.mapValue(level.readEGoldSP())) {
				userRun.setPosition(-100, -100);
			} else {
				// Starts the marker 20 pixels right of the previous level's gate, on that gate's
				// page.
				userRun.setPosition(map.get(mapLevel - 1).getPosX()
						+ (new Util().mapValue(mapLevel) - 1) * 800 + 20, map.get(mapLevel - 1)
						.getPosY());
			}
			// Walks the marker to the stored level; the dialog for that level opens when the walk
			// finishes.
			runAnimation(level.readEGoldSP());
		} else
			userRun.setPosition(map.get(mapLevel).getPosX()
					+ (new Util().mapValue(mapLevel) - 1) * 800 + 20,
					map.get(mapLevel).getPosY());
		// Clears the run state so that rebuilding the map later places the marker directly instead
		// of replaying the walk.
		level.writeStateRun(false);
		for (int i = 0; i < map.size(); i++) {

			// Gate x is its in-page x plus the page offset; for example, in-page x 150 on page 3
			// gives 150 + 2 * 800 = 1750. Stars are read with the zero-based index i.
			mapS[i] = new MapAnimation(
					map.get(i + 1).getPosX()
							+ (new Util().mapValue(i + 1) - 1) * 800, map.get(i + 1)
							.getPosY(), resourcesManager.icon_region,
					vbom, i + 1, star.readStarSP(i));
			attachChild(mapS[i]);
			registerTouchArea(mapS[i]);
		}
		// Attached after the gates, so AndEngine draws the marker above them.
		attachChild(userRun);
	}

	public void attackEntity() {
		// Uses the same page index that createScene stored in value, so the camera page and the
		// highlighted dot agree.
		initGates(new Util().mapValue(mapLevel) - 1);
		dot[value].setScale(1.5f);
		dot[value].setColor(Color.BLACK);
	}

	@Override
	public void createScene() {
		// Hides the banner ad while the map is shown; showDialogPause does the same.
		GameActivity.getInstance().ads.hideBanner();
		disableDialog = false;
		etLocationFriendMap = new Entity();
		sound = new SoundGame();
		SoundGame.init();
		createSoundBackground();
		downX = 0;
		upX = 0;
		isRun = false;
		isDialog = false;
		check = false;
		isBackGame = false;
		isValueBag = false;
		isBackBag1 = false;
		map = new HashMap<Integer, Point>();
		INSTACE = this;
		gates = new ArrayList<Sprite>();
		gold = new Gold();
		level = new Level();
		gold.init();
		level.init();
		isRun = false;
		// mapLevel must be set before value, initSprite and initGates, which all derive the page
		// from it.
		mapLevel = level.readEGoldSP();

		star = new Star();
		try {
			// If loading fails, the exception is printed and map stays the empty HashMap made
			// above, so no gates are built.
			map = new Map().getDatalevel();
			star.init(map.size());
			stars = star.readAllStarSP();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Zero-based page index for the stored level; swipes later move it within 0 to 9.
		value = new Util().mapValue(mapLevel) - 1;
		initValue();
		initSprite();
		attackEntity();

		// Show friends' positions on the map
		if (Share.isLogin) {
			if (GameActivity.getInstance().vtMapFriend != null
					&& !GameActivity.getInstance().vtMapFriend.isEmpty()) {
				System.out.println("size = "
						+ GameActivity.getInstance().vtMapFriend.size());
				// The friend-location task is created and started on the UI thread with
				// etLocationFriendMap, which is attached to the scene just below.
				Share.activity
						.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								TaskDrawLocationFriend t = new TaskDrawLocationFriend(
										etLocationFriendMap);
								t.execute();
							}
						});
			}
		}

		attachChild(etLocationFriendMap);
		creatHUD();

		// Opens the dialog for the saved level on entry unless ResourcesManager.isNextGame is set.
		if (!ResourcesManager.getInstance().isNextGame) {
			getInstace().showDialogPause(level.readLevel());
		}
	}

	public void creatHUD() {
		cameraHUD = new HUD();
		// Sized to the full region and placed at the HUD origin.
		AnimatedSprite nextLv = new AnimatedSprite(0, 0,
				resourcesManager.valueregion.getWidth(),
				resourcesManager.valueregion.getHeight(),
				resourcesManager.valueregion,
				vbom) {

			@Override
			protected void draw(GLState pGLState, Camera pCamera) {
				super.draw(pGLState, pCamera);
			}

		};

		AnimatedSprite shop = new AnimatedSprite(720, 10, 60, 61,
				resourcesManager.shopregion,
				vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Plays on every touch action this sprite receives, not only on release.
				sound.playMusic(SoundGame.BUTTON);
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// The shop opens only when no dialog is open and the marker is idle.
					if (!MapScene.getInstace().isDialog && !isRun) {
						// An empty result from checkTarget loads the shop. Otherwise a RequestBag
						// shows the message, and valueBag makes the back key close it.
						str_Request = checkTarget(mapLevel);
						if (str_Request.trim().equals("")) {
							ResourcesManager.getInstance().loadShopResources();
							SceneManager.getInstance().loadShopScene(engine);
						} else {
							rqBag = new RequestBag(0, 0, resourcesManager.popupregion, vbom,
									mapLevel, str_Request, "");
							cameraHUD.attachChild(rqBag);
							isDialog = true;
							valueBag = true;
						}
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			};

			@Override
			protected void draw(GLState pGLState, Camera pCamera) {
				super.draw(pGLState, pCamera);
			}
		};

		cameraHUD.attachChild(nextLv);
		cameraHUD.attachChild(shop);
		cameraHUD.registerTouchArea(shop);

		cameraHUD.attachChild(txt_Gold);
		cameraHUD.attachChild(txt_Star);
		cameraHUD.attachChild(dangcapnhat);
		// dangcapnhat is shown only on pages 8 and 9 (value above 7); the swipe handler applies
		// the same rule.
		if (value > 7) {
			dangcapnhat.setVisible(true);
		} else {
			dangcapnhat.setVisible(false);
		}
		for (int i = 0; i < dot.length; i++) {
			cameraHUD.attachChild(dot[i]);
		}

		mCamera.setHUD(cameraHUD);
	}

	@Override
	public void disposeScene() {
		// Detaches the HUD and unloads the two atlases that initValue loaded.
		camera.setHUD(null);
		sound.pauseMusic(SoundGame.MENU);
		dot_bmp.unload();
		update_bmp.unload();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MAP;
	}

	public void initSprite() {
		khobau = new ITextureRegion[] { resourcesManager.map1region,
				resourcesManager.map2region, resourcesManager.map3region,
				resourcesManager.map4region, resourcesManager.map5region,
				resourcesManager.map6region, resourcesManager.map7region,
				resourcesManager.map8region, resourcesManager.map9region,
				resourcesManager.map10region };
		// The background for the stored level's page, which is mapValue(mapLevel) - 1 in khobau.
		mapBackground = new SpriteBackground(new Sprite(0, 0, khobau[new Util()
				.mapValue(mapLevel) - 1],
				vbom));
		// The text is created with room for 15 characters.
		txt_Gold = new Text(115, 13, resourcesManager.font1, "",
				15, vbom);
		txt_Gold.setColor(Color.YELLOW);
		txt_Gold.setText("" + gold.readEGoldSP());

		txt_Star = new Text(115, 38, resourcesManager.font1, "",
				15, vbom);
		txt_Star.setColor(Color.YELLOW);
		txt_Star.setText(star.numberStar() + "");
		setBackground(mapBackground);
	}

	public void initValue() {
		WIDTH = 800;
		HEIGHT = 480;
		mCamera = resourcesManager.camera;

		setOnSceneTouchListener(this);

		// Sets the global asset base path, so the asset names below are looked up under
		// gfx/object/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/object/");

		dot_bmp = new BitmapTextureAtlas(ResourcesManager.getInstance().activity
				.getTextureManager(), 16, 16);
		dot_ttr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				dot_bmp, activity, "dot.png", 0, 0, 1, 1);
		dot_bmp.load();

		update_bmp = new BitmapTextureAtlas(ResourcesManager.getInstance().activity
				.getTextureManager(), 512, 128);
		update_ttr = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				update_bmp, activity, "dangcapnhat.png", 0, 0, 1, 1);
		update_bmp.load();

		dangcapnhat = new Sprite(250, 30, update_ttr, vbom);

		dot = new Sprite[10];
		for (int i = 0; i < dot.length; i++) {
			// Dots are spaced 25 pixels apart from x 300, so the ten span x 300 to 525 at y 460.
			dot[i] = new Sprite(i * 25 + 300, 460, dot_ttr, vbom);
		}


	}

	private float mInitialTouchZoomFactor;
	public int value;
	

	@Override
	public void onBackKeyPressed() {
		// Here the back key only sets flags, except for NoHeart, which it closes as its exit button
		// does. The actual scene change or other dialog close happens in onManagedUpdate.
		if (!isDialog) {
			// With no dialog open, the next update returns to the menu scene.
			isBackGame = true;
		} else {
			if (noheart != null && noheart.getParent() != null) {
				noheart.OnUnTouch();
				isDialog = false;
				noheart.detack();
			} else if (valueBag) {
				isValueBag = true;
			} else {
				isBackBag1 = true;
			}
		}
	};

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Advances the TargetBag each frame while one exists.
		if (bag != null) {
			bag.Update(pSecondsElapsed);
		}

		// Leaving for the menu takes priority; dialog-close flags are handled only when no scene
		// change is pending.
		if (isBackGame) {
			isBackGame = false;
			SceneManager.getInstance().loadMenuScene(engine);
		} else {
			if (isValueBag) {
				isValueBag = false;
				// str_Request records which bag showDialogPause or the shop opened. Empty means
				// the TargetBag; otherwise it is the RequestBag.
				if (str_Request.trim().equals("")) {
					bag.disableDialog();
				} else {
					rqBag.disableDialog();
				}
			}
			if (isBackBag1) {
				isBackBag1 = false;
				bag1.disableDialog();
			}
		}

	}

	@Override
	public void onPauseGame() {
		// Mutes sound while paused; onResumeGame restores the saved volumes.
		sound.setMusicVolume(0);
		sound.setEffectVolume(0);
	}

	@Override
	public void onResumeGame() {
		sound.setMusicVolume(SoundGame.readSoundSP());
		sound.setEffectVolume(SoundGame.readEffectSP());
	}

	public void runAnimation(final int toPo) {
		// Refreshes mapLevel from storage before the walk starts.
		mapLevel = level.readEGoldSP();
		IEntityModifier.IEntityModifierListener listenner = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {
				isRun = true;
			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pEntityModifier, IEntity pEntity) {
				isRun = false;
				// The dialog for the target level is opened on the UI thread. The target is saved
				// with writeGoldSP only after the walk ends.
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						System.out.println("oe oe");
						MapScene.this.showDialogPause(toPo);
						level.writeGoldSP(toPo);
					}
				});

			}
		};
		// The path has two points, from the marker's current position to the target gate plus the
		// same 20-pixel offset. It runs for 1 second, and the loop count of 1 plays it once.
		SequenceEntityModifier seqModifier = new SequenceEntityModifier(
				listenner, new LoopEntityModifier(new PathModifier(1,
						new PathModifier.Path(2).to(userRun.getX(), userRun.getY())
								.to(map.get(toPo).getPosX()
										+ (new Util().mapValue(toPo) - 1) * 800 + 20, map
										.get(toPo).getPosY())), 1));
		userRun.registerEntityModifier(seqModifier);
	}

	float downX, upX;


	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (!isRun && !MapScene.getInstace().isDialog) {
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				// Only the first down before an up records downX; further downs are ignored until
				// the up clears check.
				if (!check) {
					downX = pSceneTouchEvent.getX();
					check = true;
				}
			}
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				if (check) {
					check = false;
					upX = pSceneTouchEvent.getX();
					// Horizontal swipe switches between map pages
					if (downX - upX > 120) {
						// Keeps value within 0 to 9, matching the ten dots and ten backgrounds.
						if (value < 9) {
							value++;
							System.out.println("- - " + value);
							dot[value].setScale(1.5f);
							dot[value].setColor(Color.BLACK);
							dot[value - 1].setColor(Color.WHITE);
							dot[value - 1].setScale(1);
							setBackground(new SpriteBackground(new Sprite(0, 0, khobau[value], vbom)));
							mCamera.setCenter(value * 800 + 400,
										240);
							if (value > 7) {
								dangcapnhat.setVisible(true);
							} else {
								dangcapnhat.setVisible(false);
							}
						}
						// The stored x values are cleared even when the page is already at the
						// edge.
						downX = 0;
						upX = 0;
					} else if (upX - downX > 120) {
						if (value > 0) {
							value--;
							System.out.println("- - " + value);
							dot[value].setScale(1.5f);
							dot[value].setColor(Color.BLACK);
							dot[value + 1].setScale(1);
							dot[value + 1].setColor(Color.WHITE);
							setBackground(new SpriteBackground(new Sprite(0, 0,
									khobau[value], vbom)));
							mCamera.setCenter(value * 800 + 400,
									240);
							if (value > 7) {
								dangcapnhat.setVisible(true);
							} else {
								dangcapnhat.setVisible(false);
							}
						}
						downX = 0;
						upX = 0;
					}
				}
			}
		} else {
			// While a dialog is open or the marker moves, touches go only to the TargetBag, if one
			// exists.
			if (bag != null) {
				bag.onSceneTouchEvent(pSceneTouchEvent);
			}
		}
		// Always consumes the event.
		return true;
	}
	
	String str_Request;

	public void showDialogPause(int val) {
		GameActivity.getInstance().ads.hideBanner();
		try {
			// With no turns left, only NoHeart is attached and no level dialog is built.
			if (Share.Turn <= 0) {
				noheart = new NoHeart();
				cameraHUD.attachChild(noheart);

			} else {
				// Levels below 86 get a TargetBag when checkTarget returns empty, and a RequestBag
				// with the message otherwise.
				if (val < 86) {
					str_Request = checkTarget(val);
					if (str_Request.trim().equals("")) {
						MapObject m = new Json().getObjectInMap(val);
						int stars = star.readStarSP(val - 1);
						// The TargetBag's gold figure is the first entry of the level's require
						// list, as a trimmed string.
						String gold = String.valueOf(m.getRequire().get(0))
								.trim();
						bag = new TargetBag(val, stars, gold);
					} else {
						rqBag = new RequestBag(0, 0, resourcesManager.popupregion, vbom, val,
								str_Request, "");
					}

				}
				valueBag = val < 86;
				// bag1 is always created, but it is attached only for levels 86 and above.
				bag1 = new UpdateBag(0, 0, resourcesManager.popupupdateregion, vbom, val);
				System.out.println("hiu hiu");
				// Attaches bag when val < 86 and the request is empty, rqBag when val < 86 and a
				// message exists, and otherwise bag1.
				cameraHUD
						.attachChild(val < 86 ? str_Request.trim().equals("")
								? bag : rqBag : bag1);
			}
			// If an exception is thrown above, it is printed and isDialog keeps its previous
			// value.
			isDialog = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Vector<String> getlistPackage() {
		Vector<String> vtApp = new Vector<String>();
		PackageInfo pInfo;
		// Collects the package name of every installed package, queried with flags 0.
		List<PackageInfo> packages = GameActivity.getInstance()
				.getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < packages.size(); i++) {
			pInfo = packages.get(i);
			String packageName = pInfo.packageName;
			vtApp.addElement(packageName);
		}
		return vtApp;
	}

	private boolean existApp() {
		boolean result = false;
		for (int i = 0; i < getlistPackage().size(); i++) {
			// Returns true once any installed package name equals the fixed name here.
			if (getlistPackage().elementAt(i).equals("com.pritevia.fruitmaniapro")) {
				result = true;
				break;
			}
		}
		return result;
	}

	// Returns the unlock requirement message for the given map level, or "" if it is met
	public String checkTarget(int map) {
		String result = "";
		// Only these eight levels have a condition, and any other level returns "". For example,
		// level 24 with 15000 gold returns the message, and with 20000 it returns "".
		switch (map) {
		case 13:
			result = gold.readTarget1() < 5 ? "" : "Invite 5 friends play\n  game!";
			break;
		case 24:
			result = gold.readEGoldSP() >= 20000 ? "" : "Your money elder 20000 \n       in game!";
			break;
		case 33:
			result = gold.readTarget1() < 20 ? "" : "Invite 20 friends play\n  game!";
			break;
		case 45:
			result = existApp() ? "" : "Run game FruitMania\n   in store play google!";
			break;
		case 55:
			result = star.numberStar() >= 90 ? "" : "Your star is 90";
			break;
		case 63:
			result = gold.readTarget6() ? "" : "Share your score in level";
			break;
		case 71:
			result = star.numberStar() >= 110 ? "" : "Your star is 110";
			break;
		case 85:
			result = star.numberStar() >= 150 ? "" : "Your star is 150";
			break;
		}

		return result;
	}


	/**
	 * This handler detaches every HUD child on the update thread, then unregisters itself, so it
	 * runs once.
	 */
	public void detackHUD() {
		ResourcesManager.getInstance().engine
				.registerUpdateHandler(new IUpdateHandler() {

					@Override
					public void reset() {

					}

					@Override
					public void onUpdate(float pSecondsElapsed) {
						cameraHUD.detachChildren();
						// Unregisters itself on the first update, so HUD children attached
						// afterward are not cleared on later frames.
						ResourcesManager.getInstance().engine.unregisterUpdateHandler(this);
					}
				});
	}

}
