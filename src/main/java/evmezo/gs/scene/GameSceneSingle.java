/*
 * Runs one single-player level of a hook-and-pull mining game on AndEngine. createScene resets the
 * shared state and builds the scene, then a short splash timer loads the level's map from JSON and
 * calls setLevel. setLevel rebuilds the HUD, the miner, the hook and every map object in
 * arrayGolds, then starts processGame: a 0.01-second loop that counts down demThoiGian, tests the
 * hook against objects, pulls them back and adds their gold to the static money. The flags
 * isTouch, isFling, isPull, isUnPull and pullGold together mark the hook's phase, and touch input
 * and the loop both read them. When the level ends, finishLevel saves progress and stars and shows
 * a TargetBag, and onManagedUpdate sends the score over the network.
 */
package evmezo.gs.scene;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritevia.goldminersaga.GameActivity;
import com.pritevia.goldminersaga.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;

import evmezo.gs.base.BaseScene;
import evmezo.gs.manager.ResourcesManager;
import evmezo.gs.manager.SceneManager;
import evmezo.gs.particle.BubbleAnimation;
import evmezo.gs.particle.SnowAnimation;
import evmezo.gs.sound.SoundGame;
import evmezo.gs.sprite.Animal;
import evmezo.gs.sprite.Barie;
import evmezo.gs.sprite.BublLight;
import evmezo.gs.sprite.Chest;
import evmezo.gs.sprite.Cua;
import evmezo.gs.sprite.Explode;
import evmezo.gs.sprite.Fish;
import evmezo.gs.sprite.Hook;
import evmezo.gs.sprite.Jewel;
import evmezo.gs.sprite.Miner;
import evmezo.gs.sprite.Mouse;
import evmezo.gs.sprite.MouseBeat;
import evmezo.gs.sprite.MyText;
import evmezo.gs.sprite.NgocTrai;
import evmezo.gs.sprite.Pearl;
import evmezo.gs.sprite.Stones;
import evmezo.gs.sprite.TNT;
import evmezo.gs.sprite.Thunder;
import evmezo.gs.sprite.bag.HelpBag;
import evmezo.gs.sprite.bag.TargetBag;
import evmezo.gs.sprite.shader.MinerShader;
import evmezo.gs.sprite.shader.MyShader;
import evmezo.gs.sprite.shop.Boom;
import evmezo.gs.sprite.shop.Clock;
import evmezo.gs.sprite.shop.FrzeeTime;
import evmezo.gs.sprite.shop.Strengh;
import evmezo.gs.text.TexxtSprite;
import evmezo.gs.util.Gold;
import evmezo.gs.util.Item;
import evmezo.gs.util.Json;
import evmezo.gs.util.Level;
import evmezo.gs.util.Map;
import evmezo.gs.util.MapObject;
import evmezo.gs.util.Star;
import evmezo.gs.util.Util;
import evmezo.gs.util.Value;

import elranix.gs.Listener.savescoremapListener;
import elranix.gs.io.Message;
import elranix.gs.io.myIO;
import elranix.gs.model.Record;
import elranix.gs.model.Share;

/**
 * Implements savescoremapListener so that SaveScore can register this scene with the session's
 * messenger and receive doneSaveScoreMap once the score message is answered.
 */
public class GameSceneSingle extends BaseScene implements savescoremapListener {
	/**
	 * HUD shown over the play area. It holds the goal panel, the time, the money, the item
	 * counters and the shop buttons. creatGameScene creates a new one, and clearScreen empties it
	 * with detachChildren.
	 */
	public static  HUD sceneHUD;
	private SpriteBackground bgGame;
	
	/**
	 * Layout size in pixels. These stay 0 until creatGameScene sets 800 by 480, together with
	 * xCenter 430, yCenter 240 and radius 0.05.
	 */
	public static int width = 0;
	public static int height = 0;
	public static float radius = 0;
	public static float xCenter = 0;
	public static float yCenter = 0;
	/**
	 * Objects still to collect. The splash timer sets it to the map's object count. A pull that
	 * reaches the miner lowers it, and so does a blast that destroys an object. At 0 the
	 * processGame loop ends the level whatever time is left.
	 */
	public static int countObject = 0;

	public static Miner miner;
	public static Hook hook1;
	public static Line line1;
	private Sprite ivGameBottom, TimeFrame;
	public static GameSceneSingle INSTACE;
	public static GameActivity goldActivity;
	/**
	 * The level's objects in the order addEntity created them, with orbiting children right after
	 * their parent and a placeholder at the end. Destroyed objects are set to null rather than
	 * removed, so that indexes kept in t and in explodeIndexes still point at the same slots.
	 */
	public static ArrayList<evmezo.gs.sprite.Object> arrayGolds;
	
	/**
	 * Play-area rectangle, starting below the top 110 pixels and drawn with objectShader. It is
	 * attached to the HUD only when the level contains a light object.
	 */
	public Rectangle recObj;
	/**
	 * Black rectangle over the top 150 pixels, drawn with minerShader. processGame moves that
	 * shader's centre with the miner.
	 */
	Rectangle recMiner;
	
	public MinerShader minerShader;
	public MyShader objectShader;
	
	/**
	 * Highest unlocked level, read from levelSP in initValue. finishLevel raises it by one when
	 * the level just cleared was at or above it.
	 */
	private int levelAll;
	
	private Sprite btnNextLevel, btnBuyDiamond, btnBuyFlower, btnBuyMine, btnBuyTime;
	public boolean isShowDialog = false;
	public boolean runMenu, isFinish, isFinishMulti;
	public Level levelSP;
	
	private boolean buy = false;
	public int codeBuy = 0;
	private int countBezel = 0;
	public boolean isUseMine = false;
	private boolean inGame = false;
	public boolean inPower = false;
	int bag;
	private boolean isBuyDiamond = false;
	private boolean isBuyFlower = false;
	private boolean isBuyMine = false;
	private boolean isBuyTime = false;
	public boolean inExplode = false;
	public boolean isPull = false;
	public boolean isUnPull = false;
	private boolean kq = false;
	private Boom boomShop;
	private Clock clockShop;
	private Strengh strShop;
	private FrzeeTime frzeeShop;
	private int left = 0;
	private int right = 0;
	/**
	 * Index in arrayGolds of the object on the hook. collisionPullObject sets it, and the
	 * pull-complete branch of processGame pays out arrayGolds.get(t).
	 */
	public int t = 0;
	public boolean isFling = false;
	/**
	 * Level length in seconds. initValue, initia4Game and resetLevel set it to 60, and the map's
	 * own time replaces that in the splash timer and in setLevel.
	 */
	public int time = 10;
	private TargetBag target;
	private Value value;
	private int x, y;
	/**
	 * Stored item counts. initItem copies them into mines, frzze, power and times.
	 */
	public static Item item;
	/**
	 * Stored gold balance, not the gold earned this level. showDialogContinue spends 8000 of it,
	 * and finishLevel passes its value to TargetBag.
	 */
	public Gold goldSave;
	/**
	 * Gold earned in the current level, compared with goalGold to decide a pass. It is static, and
	 * initValue sets it back to 0.
	 */
	public static long money = 0;
	public static TexxtSprite tvCountFrzze, tvCountMine, tvCountStreng, tvCountTime;
	public static Text tvMoney;
	public static Gold gold;
	public static Star star;
	public SoundGame sound;

	/**
	 * Item counts shown by the four counters at the top right. initItem fills them from item.
	 */
	public static int mines = 0;
	public static int times = 0;
	public static int power = 0;
	public static int frzze = 0;

	/**
	 * isThunder is true while an electric-fish shock holds the hook. isFrzee is true while the
	 * freeze is on: the countdown stops and several collision rules change. pullGold is true while
	 * an object is on the hook, and touches are ignored then.
	 */
	public static boolean isMapRun;
	public static boolean isPullAgain;
	public static boolean isThunder;
	public static boolean pullGold;
	public static boolean isFrzee = false;

	public boolean checkRate;
	public boolean checkValue;
	public int countShow;
	public SharedPreferences spCount;
	public SharedPreferences.Editor edCount;
	/**
	 * Remaining time in hundredths of a second, since the loop subtracts one every 0.01 s. For
	 * example, a time of 60 gives 6000; after 100 ticks it is 5900 and the HUD shows 5900 / 100 =
	 * 59.
	 */
	public int demThoiGian;
	/**
	 * Background and music group from 1 to 8, picked by level range in initia4Game. It keeps -1
	 * when the level is outside 1 to 85, and then playMusicBackground plays no map music.
	 */
	public int idMap;
	public int level;
	private MapObject mapOBJ;
	public boolean isEndGame;
	public boolean isFrzzeIce;
	public boolean isMapTypeMiningStone;
	public boolean isMiningStone;
	/**
	 * Set by isMinerRunning for levels 25, 34, 46 and 64. setLevel then shows a HelpBag and does
	 * not start processGame.
	 */
	public boolean isShowHelp;
	/**
	 * True once the clock sound has started for the last ten seconds, so it is started only once
	 * per countdown.
	 */
	public boolean isTickTock;
	/**
	 * While true, a scene touch does not fling the hook. The finish screen, the help panel and the
	 * electric-fish shock all set it.
	 */
	public boolean isTouch;
	private Thunder thunder;
	public TexxtSprite timeSprite;
	TimerHandler unLargeExplode;
	TimerHandler unSmallExplode;
	public long valueMiningStone;

	private Util util;
	/**
	 * Whether the miner walks during play, from isMinerRunning(level) in initValue. The field and
	 * the method share the name.
	 */
	public static boolean isMinerRunning;
	float va = (float) 0.001;
	
	/**
	 * Stars for the finished level. finishLevel sets 1 to 3 only on a pass; otherwise it keeps its
	 * earlier value, 0 on a new scene.
	 */
	private int starGame = 0;

	TimerHandler thThaiDo;
	/**
	 * The three help images. isMinerRunning picks currentHelp from them by level.
	 */
	public ITiledTextureRegion[] help;
	ITiledTextureRegion currentHelp;
	
	@Override
	public void createScene() {
		// Order matters here. The timers must exist before creatGameScene, because initia4Game
		// ends in loadScreenSplash, which registers splash. initValue must come before it too,
		// because initia4Game reads level, sound and isMinerRunning.
		System.gc();
		star = new Star();
		gold = new Gold();
		checkRate = false;
		sSaveScore = false;
		// Counts how often a game scene is created, stored under "count" in the private
		// "countShow" preferences; commit writes it before play starts.
		spCount =  GameActivity.getInstance().getSharedPreferences("countShow", Context.MODE_PRIVATE);	
		edCount = spCount.edit();
		countShow = spCount.getInt("count", 0);				
		countShow++;
		edCount.putInt("count", countShow);
		edCount.commit();		
		initTimeHandler();
		initValue();	
		creatGameScene();
	}
	

	@Override
	public void onBackKeyPressed() {
		// Opens the pause dialog only when no dialog is open and the level is not finished. It
		// runs on the UI thread because an Android Dialog must be built there, and the engine is
		// stopped first so the level freezes behind it.
		if (isShowDialog == false && !isFinishMulti && !isFinish) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					engine.stop();
					showDialogPause();
				}
			});

		}
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {
		camera.setHUD(null);
		// Leaving the scene drops the HUD from the camera and pauses every sound from this scene's
		// SoundGame.
		sound.pauseAllMusic();
	}

	@Override
	public void onPauseGame() {
		// Pausing mutes by setting both volumes to zero rather than stopping the tracks.
		sound.setMusicVolume(0);
		sound.setEffectVolume(0);
	}

	@Override
	public void onResumeGame() {
		// The engine is stopped first and restarted only if no pause dialog follows and none is
		// open; the help panel (isShowHelp until it closes) needs it running. checkRate is false
		// from createScene on.
		engine.stop();
		if (checkRate) {
			engine.start();
		}
		if (!isShowDialog && !isFinish && !isFinishMulti) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showDialogPause();
				}
			});
		} else if (!isShowDialog || isShowHelp) {
			engine.start();
		}

	}
	
	public void playMusicBackground(){
		// Restarts the clock sound when fewer than ten seconds remain and the loop has not yet
		// started it. For example, demThoiGian 950 gives 9. The map track is then chosen from
		// idMap with the same mapping that initia4Game uses.
		if (demThoiGian/100 < 10 && !isTickTock) {
			sound.playMusic(SoundGame.CLOCK);
		}
			switch (idMap) {
			case 1:
					sound.playMusic(SoundGame.THAONGUYEN);
				break;

			case 2:
				sound.playMusic(SoundGame.THAONGUYEN);
				break;

			case 3:
				sound.playMusic(SoundGame.LONGDAT);
				break;

			case 4:
				sound.playMusic(SoundGame.NUICAO);
				break;

			case 5:
				sound.playMusic(SoundGame.BIEN);
				break;

			case 6:
				sound.playMusic(SoundGame.NUICAO);
				break;

			case 7:
				sound.playMusic(SoundGame.BIEN);
				break;

			case 8:
				sound.playMusic(SoundGame.THAONGUYEN);
				break;

			default:
				break;
			}
		
	}
	
	// Schedules the heart refill broadcast for the start of the next minute
	private void initHeart() {
		// Acts only when CountHeart is 1 or less. It refills it to 15 and schedules the refill
		// broadcast.
		if( Share.CountHeart<=1){
			Share.CountHeart=15;
			Calendar c= Calendar.getInstance();
			c.setTimeInMillis(System.currentTimeMillis());
			// Adds one minute and zeroes the seconds and milliseconds. The lenient Calendar
			// carries overflow, so 10:59:37 becomes 11:00:00.000.
			c.set(Calendar.MINUTE, c.getTime().getMinutes()+1);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND,0);
			int k=c.get(Calendar.DAY_OF_WEEK );
			Intent intent1 = new Intent(Share.directionHeart);
			// FLAG_CANCEL_CURRENT cancels any matching PendingIntent with request code 0 first, so
			// an earlier alarm built from it no longer fires. RTC_WAKEUP fires it even if the
			// device sleeps.
			PendingIntent sender = PendingIntent.getBroadcast(GameActivity.getInstance(), 0, intent1, PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager am= (AlarmManager)GameActivity.getInstance().getSystemService(Context.ALARM_SERVICE);
			am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), sender);
		}
	}
	
	public void showDialogPause() {
		// Stops the music before showing the dialog. Setting isShowDialog keeps onBackKeyPressed
		// and onResumeGame from opening a second one.
		sound.pauseAllMusic();
		final Dialog dialog = new Dialog(activity,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		isShowDialog = true;
			dialog.setContentView(R.layout.pause);
			// Not cancelable, so the back key cannot dismiss it; one of the three buttons must be
			// used.
			dialog.setCancelable(false);
			RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.rl_choilai);

			Button thoat = (Button) dialog.findViewById(R.id.btn_thoat);
			thoat.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// Reacts on ACTION_DOWN. It spends one turn if any remain, saves it and
					// schedules the heart refill, then removes a pending finishLevel timer and
					// returns to the menu. Returning true consumes the touch.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						if (Share.Turn > 0) {
							Share.Turn--;
							Share.editSpKeep.putInt(Record.rTurn, Share.Turn);
							Share.editSpKeep.commit();
							initHeart();
						}
						dialog.dismiss();
						engine.unregisterUpdateHandler(finishLevel);
						isShowDialog = false;
						SceneManager.getInstance().loadMenuScene(engine);
						
					}
					return true;
				}
			});

			Button choilai = (Button) dialog.findViewById(R.id.btc_choilai);

			choilai.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// Reacts on ACTION_UP. With turns left it spends one and opens the shop scene,
					// restarting the stopped engine. With none left it goes to the menu instead.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (Share.Turn > 0) {
							Share.Turn--;
							Share.editSpKeep.putInt(Record.rTurn, Share.Turn);
							Share.editSpKeep.commit();
							initHeart();
							dialog.dismiss();
							engine.unregisterUpdateHandler(finishLevel);
							SceneManager.getInstance().loadShopScene(engine);

							engine.start();
							isShowDialog = false;
						} else {
							dialog.dismiss();
							engine.unregisterUpdateHandler(finishLevel);
							isShowDialog = false;
							SceneManager.getInstance().loadMenuScene(engine);
						}
					}
					return true;
				}
			});

			Button choitiep = (Button) dialog.findViewById(R.id.btn_choitiep);
			choitiep.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// Resumes play: restores the music, closes the dialog and restarts the engine
					// that onBackKeyPressed or onResumeGame stopped.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						playMusicBackground();
						dialog.dismiss();
						engine.start();
						isShowDialog = false;

					}
					return true;
				}
			});

			dialog.show();

	}

	public void showDialogContinue() {

		// Offered when time has run out below the goal. Both buttons set isAddTime, which keeps
		// the loop from opening this dialog again and makes the next expiry end the level.
		final Dialog dialog = new Dialog(activity,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		Typeface tf = Typeface.createFromAsset(GameActivity.getInstance().getAssets(),"font/UTM Cookies.ttf");
		sound.pauseAllMusic();
		isShowDialog = true;
			dialog.setContentView(R.layout.informap);
			dialog.setCancelable(false);

			Button choitiep = (Button) dialog.findViewById(R.id.btn_add);
			TextView tv = (TextView) dialog.findViewById(R.id.tv_1);
			
			tv.setTypeface(tf);
			choitiep.setOnClickListener(new View.OnClickListener() {
				
				
				@Override
				public void onClick(View v) {
					playMusicBackground();
						// Buying costs 8000 stored gold and adds 20 seconds (demThoiGian 2000).
						// With 9000 stored, 1000 remains. The clock sound stops and isTickTock is
						// cleared, so it can start again near the end.
						if (goldSave.readEGoldSP() >= 8000) {
							dialog.dismiss();
							engine.start();
							isShowDialog = false;
							demThoiGian = 2000;
							isAddTime = true;
							goldSave.writeGoldSP(goldSave.readEGoldSP() - 8000);
							sound.pauseMusic(SoundGame.CLOCK);
							GameSceneSingle.getInstace().isTickTock = false;
						} else {
							// Without enough gold, a toast appears and play resumes with
							// demThoiGian still near 0. Since isAddTime is set and no dialog is
							// open, the next tick calls loadScreenFinishLevel.
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(activity,"You not enough money!",Toast.LENGTH_SHORT).show();
								}
							});
							dialog.dismiss();
							engine.start();
							isAddTime = true;
							isShowDialog = false;
						}

				}
			});

			Button themthoigian = (Button) dialog.findViewById(R.id.btn_thua);
			themthoigian.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Gives up. isFinish makes the processGame loop call loadScreenFinishLevel on
					// its next tick.
					dialog.dismiss();
					engine.start();
					isAddTime = true;
					isShowDialog = false;
					isFinish=true;
				}
			});

			dialog.show();

	}
	
	public boolean isMinerRunning(int level) {

		// Sets the help panel by level (25 and 34 get help[2], 46 gets help[1], 64 gets help[0]).
		// It returns true when Util.mapValue(level) is 3, 4, 5 or 7, which makes the miner walk.
		// The local kq shadows the field of the same name.
		isShowHelp = false;
		
		help = new TiledTextureRegion[]{resourcesManager.mHelp1Region, resourcesManager.mHelp2Region, resourcesManager.mHelp3Region};
		boolean kq = false;
		int value = new Util().mapValue(level);
		switch (level) {
		case 25:
			isShowHelp = true;
			currentHelp = help[2];
			break;
		case 34:
			isShowHelp = true;
			currentHelp = help[2];
			break;
		case 46:
			isShowHelp = true;
			currentHelp = help[1];
			break;
		case 64:
			isShowHelp = true;
			currentHelp = help[0];
			break;
		default:
			break;
		}
		
		if (value == 3 || value == 4 || value == 5 || value == 7)
			kq = true;

		return kq;
	}	
	
	// Creates a map object of the given type, attaches it and adds it to arrayGolds; idRo lists the objects rotating around it
	private evmezo.gs.sprite.Object addEntity(int startX, int startY, String type, float angle, int endX, int endY, String[] idRo){
		// huongdi is true only when both end coordinates are non-zero and endX > startX. For
		// example, start 100 and end 300 give true, and end 0 gives false.
		evmezo.gs.sprite.Object object = null;
		boolean huongdi = false;
		
		if(endX != 0 && endY != 0){
			if (endX > startX) {
				huongdi = true;
			}

			if (endX < startX) {
				huongdi = false;
			}
		}
		
		// Each branch builds the sprite class for its type with that type's size, texture, gold
		// value and speed, attaches it and appends it to arrayGolds. If type matches no branch,
		// nothing is added and null is returned.
		if (type.equals(value.TYPE_GOLD_0)) {
			evmezo.gs.sprite.Gold gold = new evmezo.gs.sprite.Gold(startX, startY, value.WIDTH_GOLD_0, value.HEIGHT_GOLD_0, resourcesManager.textureRegionGold0, vbom, value.GOLD_5, value.SPEED_2, type);
			attachChild(gold);
			arrayGolds.add(gold);
			object = gold;
			
			// Orbiting children: each idRo entry is parsed as an int, mapped to a type by
			// value.getType and added through a recursive call with idRo null, so nesting stops at
			// one level. Child i starts at angle i*20 around the parent's position, so three ids
			// give 0, 20 and 40. The children land in arrayGolds right after their parent.
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(gold.getX(), gold.getY());
				}
			 }
			 // Returns the same object the final return would give.
			 return gold;
		}
		
		else if (type.equals(value.TYPE_GOLD_1)) {
			evmezo.gs.sprite.Gold gold = new evmezo.gs.sprite.Gold(startX, startY, value.WIDTH_GOLD_1, value.HEIGHT_GOLD_1, resourcesManager.textureRegionGold1, vbom, value.GOLD_4, value.SPEED_4, type);
			attachChild(gold);
			arrayGolds.add(gold);
			object = gold;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(gold.getX(), gold.getY());
				}
			 }
			
		}

		else if (type.equals(value.TYPE_GOLD_2)) {
			evmezo.gs.sprite.Gold gold = new evmezo.gs.sprite.Gold(startX, startY, value.WIDTH_GOLD_2, value.HEIGHT_GOLD_2, resourcesManager.textureRegionGold2, vbom, value.GOLD_3, value.SPEED_5, type);
			attachChild(gold);
			arrayGolds.add(gold);
			object = gold;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.setAngle(i*20);
					ob.rotate(gold.getX(), gold.getY());
				}
			 }
		}
		
		else if (type.equals(value.TYPE_GOLD_3)) {
			evmezo.gs.sprite.Gold gold = new evmezo.gs.sprite.Gold(startX, startY, value.WIDTH_GOLD_3, value.HEIGHT_GOLD_3, resourcesManager.textureRegionGold3, vbom, value.GOLD_2, value.SPEED_2, type);
			attachChild(gold);
			arrayGolds.add(gold);
			object = gold;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(gold.getX(), gold.getY());
				}
			 }
		}
		
		else if (type.equals(value.TYPE_GOLD_4)) {
			evmezo.gs.sprite.Gold gold = new evmezo.gs.sprite.Gold(startX, startY, value.WIDTH_GOLD_4, value.HEIGHT_GOLD_4, resourcesManager.textureRegionGold4, vbom, value.GOLD_1, value.SPEED_4, type);
			attachChild(gold);
			arrayGolds.add(gold);
			object = gold;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(gold.getX(), gold.getY());
				 }
			}
			
		}
		
		else if (type.equals(value.TYPE_GOLD_5)) {
			evmezo.gs.sprite.Gold gold = new evmezo.gs.sprite.Gold(startX, startY, value.WIDTH_GOLD_5, value.HEIGHT_GOLD_5, resourcesManager.textureRegionGold5, vbom, value.GOLD_0, value.SPEED_5, type);
			attachChild(gold);
			arrayGolds.add(gold);
			object = gold;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(gold.getX(), gold.getY());
				 }
			}
			
		}
		
		else if (type.equals(value.TYPE_JEWEL_0)) {
			Jewel jewel = new Jewel(startX, startY, value.WIDTH_JEWEL0, value.HEIGHT_JEWEL0, resourcesManager.textureRegionJewel0, vbom, value.JEWEL_0, value.SPEED_4, type, 0);
			attachChild(jewel);
			arrayGolds.add(jewel);
			object = jewel;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(jewel.getX(), jewel.getY());
				 }
			}
			
		}
		
		else if (type.equals(value.TYPE_JEWEL_1)) {
			Jewel jewel = new Jewel(startX, startY, value.WIDTH_JEWEL0, value.HEIGHT_JEWEL0, resourcesManager.textureRegionJewel0, vbom, value.JEWEL_1, value.SPEED_4, type, 1);
			attachChild(jewel);
			arrayGolds.add(jewel);
			object = jewel;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(jewel.getX(), jewel.getY());
				}
			}
			
		}
		else if (type.equals(value.TYPE_JEWEL_2)) {
			Jewel jewel = new Jewel(startX, startY, value.WIDTH_JEWEL0, value.HEIGHT_JEWEL0, resourcesManager.textureRegionJewel0, vbom, value.JEWEL_2, value.SPEED_4, type, 2);
			attachChild(jewel);
			arrayGolds.add(jewel);
			object = jewel;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(jewel.getX(), jewel.getY());
				}
			}
			
		}
		else if (type.equals(value.TYPE_JEWEL_3)) {
			Jewel jewel = new Jewel(startX, startY, value.WIDTH_JEWEL0, value.HEIGHT_JEWEL0, resourcesManager.textureRegionJewel0, vbom, value.JEWEL_3, value.SPEED_4, type, 3);
			attachChild(jewel);
			arrayGolds.add(jewel);
			object = jewel;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(jewel.getX(), jewel.getY());
				}
			}
		}
		else if (type.equals(value.TYPE_JEWEL_4)) {
			Jewel jewel = new Jewel(startX, startY, value.WIDTH_JEWEL1, value.HEIGHT_JEWEL1, resourcesManager.textureRegionJewel1, vbom, value.JEWEL_4, value.SPEED_2, type, 0);
			attachChild(jewel);
			arrayGolds.add(jewel);
			object = jewel;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(jewel.getX(), jewel.getY());
				}
			}
		}
		else if (type.equals(value.TYPE_JEWEL_5)) {
			Jewel jewel = new Jewel(startX, startY, value.WIDTH_JEWEL1, value.HEIGHT_JEWEL1, resourcesManager.textureRegionJewel1, vbom, value.JEWEL_5, value.SPEED_2, type, 1);
			attachChild(jewel);
			arrayGolds.add(jewel);
			object = jewel;
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(jewel.getX(), jewel.getY());
				}
			}
			
		}
		else if (type.equals(value.TYPE_JEWEL_6)) {
			Jewel jewel = new Jewel(startX, startY, value.WIDTH_JEWEL1, value.HEIGHT_JEWEL1, resourcesManager.textureRegionJewel1, vbom, value.JEWEL_6, value.SPEED_2, type, 2);
			attachChild(jewel);
			arrayGolds.add(jewel);
			object = jewel;
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(jewel.getX(), jewel.getY());
				}
			}
			
		}
		else if (type.equals(value.TYPE_JEWEL_7)) {
			Jewel jewel = new Jewel(startX, startY, value.WIDTH_JEWEL1, value.HEIGHT_JEWEL1, resourcesManager.textureRegionJewel1, vbom, value.JEWEL_7, value.SPEED_2, type, 3);
			attachChild(jewel);
			arrayGolds.add(jewel);
			object = jewel;
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(jewel.getX(), jewel.getY());
				}
			}
		}
		else if (type.equals(value.TYPE_JEWEL_8)) {
			Jewel jewel = new Jewel(startX, startY, value.WIDTH_JEWEL2, value.HEIGHT_JEWEL2, resourcesManager.textureRegionJewel2, vbom, value.JEWEL_8, value.SPEED_5, type, 0);
			attachChild(jewel);
			arrayGolds.add(jewel);
			object = jewel;
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(jewel.getX(), jewel.getY());
				}
			}
		}
		else if (type.equals(value.TYPE_JEWEL_9)) {
			Jewel jewel = new Jewel(startX, startY, value.WIDTH_JEWEL2, value.HEIGHT_JEWEL2, resourcesManager.textureRegionJewel2, vbom, value.JEWEL_9, value.SPEED_5, type, 1);
			attachChild(jewel);
			arrayGolds.add(jewel);
			object = jewel;
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(jewel.getX(), jewel.getY());
				}
			}
		}
		else if (type.equals(value.TYPE_JEWEL_10)) {
			Jewel jewel = new Jewel(startX, startY, value.WIDTH_JEWEL2, value.HEIGHT_JEWEL2, resourcesManager.textureRegionJewel2, vbom, value.JEWEL_10, value.SPEED_5, type, 2);
			attachChild(jewel);
			arrayGolds.add(jewel);
			object = jewel;
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(jewel.getX(), jewel.getY());
				}
			}
		}
		else if (type.equals(value.TYPE_JEWEL_11)) {
			Jewel jewel = new Jewel(startX, startY, value.WIDTH_JEWEL2, value.HEIGHT_JEWEL2, resourcesManager.textureRegionJewel2, vbom, value.JEWEL_11, value.SPEED_5, type, 3);
			attachChild(jewel);
			arrayGolds.add(jewel);
			object = jewel;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(jewel.getX(), jewel.getY());
				}
			}
		}
		else if (type.equals(value.TYPE_STONE_0)) {
			Stones stones = new Stones(startX, startY, value.WIDTH_STONE_0, value.HEIGHT_STONE_0, resourcesManager.textureRegionStone0, vbom, value.STONE_0, value.SPEED_1, type);
			attachChild(stones);
			arrayGolds.add(stones);
			object = stones;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(stones.getX(), stones.getY());
				}
			}
			
		}
		else if (type.equals(value.TYPE_STONE_1)) {
			Stones stones = new Stones(startX, startY, value.WIDTH_STONE_01, value.HEIGHT_STONE_01, resourcesManager.textureRegionStone01, vbom, value.STONE_01, value.SPEED_3, type);
			attachChild(stones);
			arrayGolds.add(stones);
			object = stones;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(stones.getX(), stones.getY());
				}
			}
		}
		
		else if (type.equals(value.TYPE_STONE_2)) {
			Stones stones = new Stones(startX, startY, value.WIDTH_STONE_02, value.HEIGHT_STONE_02, resourcesManager.textureRegionStone02, vbom, value.STONE_02, value.SPEED_4, type);
			attachChild(stones);
			arrayGolds.add(stones);
			object = stones;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(stones.getX(), stones.getY());
				}
			}
			
		}
		else if (type.equals(value.TYPE_STONE_3)) {
			Stones stones = new Stones(startX, startY, value.WIDTH_STONE_1, value.HEIGHT_STONE_1, resourcesManager.textureRegionStone1, vbom, value.STONE_1, value.SPEED_4, type);
			attachChild(stones);
			arrayGolds.add(stones);
			object = stones;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(stones.getX(), stones.getY());
				}
			}
		}
		else if(type.equals(value.TYPE_NGOCTRAIDEN)){ 
			NgocTrai pearl =new NgocTrai(startX, startY, value.WIDTH_STONE_0, value.HEIGHT_STONE_0, resourcesManager.textureRegionNgocTrai, vbom, value.NGOCTRAI, value.SPEED_3, type, 0);
			attachChild(pearl);
			arrayGolds.add(pearl);
			object = pearl;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(pearl.getX(), pearl.getY());
				}
			}
		}
		else if(type.equals(value.TYPE_NGOCTRAITRANG)){ 
			NgocTrai pearl =new NgocTrai(startX, startY, value.WIDTH_STONE_0, value.HEIGHT_STONE_0, resourcesManager.textureRegionNgocTrai, vbom, value.NGOCTRAI, value.SPEED_3, type, 1);
			attachChild(pearl);
			arrayGolds.add(pearl);
			object = pearl;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(pearl.getX(), pearl.getY());
				}
			}
		}
		else if (type.equals(value.TYPE_CHEST)) {
			// A chest's speed is random, from 150 to 199 (nextInt(50) + 150), and its value is
			// value.BAG.
			Chest chest = new Chest(startX, startY, value.WIDTH_CHEST, value.HEIGHT_CHEST, resourcesManager.textureRegionChest,vbom, value.BAG, (new Random().nextInt(50)+150), type);
			attachChild(chest);
			arrayGolds.add(chest);
			object = chest;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(chest.getX(), chest.getY());
				}
			}
		}
		
		else if (type.equals(value.TYPE_TNT)) {
			TNT tnt = new TNT(startX, startY, value.WIDTH_TNT, value.HEIGHT_TNT, resourcesManager.textureRegionTNT, vbom, value.TNT, value.SPEED_3, type);
			attachChild(tnt);
			arrayGolds.add(tnt);
			object = tnt;
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(tnt.getX(), tnt.getY());
				}
			}
		}
		
		else if (type.equals(value.TYPE_BEZEL_PIG_1)) {
			// Moving objects are sent between the start and end points with pigRun, getting a pace
			// (2 here) and the direction flag huongdi.
			Animal mouse = new Animal(startX, startY, value.WIDTH_BEZEL_PIG, value.HEIGHT_BEZEL_PIG, resourcesManager.ttrMouse1, vbom, value.MOUSE_0, value.SPEED_4, value.TYPE_BEZEL_PIG_1);
			object= mouse;
			mouse.pigRun(startX, startY, endX, endY, 2, huongdi);
			attachChild(mouse);
			arrayGolds.add(mouse);
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(mouse.getX(), mouse.getY());
				}
			}
		}
		else if (type.equals(value.TYPE_BEZEL_PIG_2)) {
			Mouse mouse = new Mouse(startX, startY, value.WIDTH_BEZEL_PIG1, value.HEIGHT_BEZEL_PIG1, resourcesManager.ttrMouse2, vbom, value.MOUSE_1, value.SPEED_4, value.TYPE_BEZEL_PIG_2);
			object= mouse;
			mouse.pigRun(startX, startY, endX, endY, 2, huongdi);
			attachChild(mouse);
			arrayGolds.add(mouse);
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(mouse.getX(), mouse.getY());
				}
			}
		}
		else if (type.equals(value.TYPE_BEZEL_PIG_3)) {
			Animal mouse = new Animal(startX, startY, value.WIDTH_BEZEL_PIG, value.HEIGHT_BEZEL_PIG, resourcesManager.ttrMouse3, vbom, value.MOUSE_2, value.SPEED_3, value.TYPE_BEZEL_PIG_3);
			object= mouse;
			mouse.pigRun(startX, startY, endX, endY, (float) 2.5, huongdi);
			attachChild(mouse);
			arrayGolds.add(mouse);
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(mouse.getX(), mouse.getY());
				}
			}
			
		}
		else if (type.equals(value.TYPE_BEZEL_PIG_4)) {
			Animal mouse = new Animal(startX, startY, value.WIDTH_BEZEL_PIG, value.HEIGHT_BEZEL_PIG, resourcesManager.ttrMouse4, vbom, value.MOUSE_3, value.SPEED_3, value.TYPE_BEZEL_PIG_4);
			object= mouse;
			mouse.pigRun(startX, startY, endX, endY, 2, huongdi);
			attachChild(mouse);
			arrayGolds.add(mouse);
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(mouse.getX(), mouse.getY());
				}
			}
		}
		else if (type.equals(value.TYPE_BEZEL_PIG_5)) {
			MouseBeat mouse = new MouseBeat(startX, startY, value.WIDTH_BEZEL_PIGBEAT, value.HEIGHT_BEZEL_PIGBEAT, resourcesManager.ttrMouseBeat, vbom, value.MOUSE_4, value.SPEED_3, value.TYPE_BEZEL_PIG_5);
			object= mouse;
			mouse.pigRun(startX, startY, endX, endY, (float) 1.5, huongdi);
			attachChild(mouse);
			arrayGolds.add(mouse);
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(mouse.getX(), mouse.getY());
				}
			}
		}
		else if (type.equals(value.TYPE_ELECTRICFISH)) {
			Fish fish = new Fish(startX, startY, value.WIDTH_ELEFISH, value.HEIGHT_ELEFISH, resourcesManager.ttrElecFish, vbom, value.FISH_E, value.SPEED_2, value.TYPE_ELECTRICFISH);
			object= fish;
			fish.pigRun(startX, startY, endX, endY, 1, huongdi);
			attachChild(fish);
			arrayGolds.add(fish);
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(fish.getX(), fish.getY());
				}
			}
		}
		else if (type.equals(value.TYPE_FISH1)) {
			Fish fish = new Fish(startX, startY, value.WIDTH_FISH1, value.HEIGHT_FISH1, resourcesManager.ttrFish1, vbom, value.FISH_0, value.SPEED_4, value.TYPE_FISH1);
			object= fish;
			fish.pigRun(startX, startY, endX, endY, 2, huongdi);
			attachChild(fish);
			arrayGolds.add(fish);
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.setAngle(i*2);
					ob.rotate(fish.getX(), fish.getY());
				}
			}
		}
		else if (type.equals(value.TYPE_FISH2)) {
			Fish fish = new Fish(startX, startY, value.WIDTH_FISH2, value.HEIGHT_FISH2, resourcesManager.ttrFish2, vbom, value.FISH_1, value.SPEED_4, value.TYPE_FISH2);
			object= fish;
			fish.pigRun(startX, startY, endX, endY, (float) 2.5, huongdi);
			attachChild(fish);
			arrayGolds.add(fish);
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(fish.getX(), fish.getY());
				}
			}
			
		}
		else if (type.equals(value.TYPE_FISH3)) {
			Cua cua = new Cua(startX, startY, value.WIDTH_FISH3, value.HEIGHT_FISH3, resourcesManager.ttrFish3, vbom, value.FISH_21, value.SPEED_3, value.TYPE_FISH3);
			object= cua;
			// Cua.pigRun is called without the direction flag.
			cua.pigRun(startX, startY, endX, endY, 2);
			attachChild(cua);
			arrayGolds.add(cua);
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(cua.getX(), cua.getY());
				}
			}
			
		}
		else if (type.equals(value.TYPE_FISH4)) {
			Cua cua = new Cua(startX, startY, value.WIDTH_FISH4, value.HEIGHT_FISH4, resourcesManager.ttrFish4, vbom, value.FISH_2, value.SPEED_3, value.TYPE_FISH4);
			object= cua;
			cua.pigRun(startX, startY, endX, endY, (float) 1);
			attachChild(cua);
			arrayGolds.add(cua);
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(cua.getX(), cua.getY());
				}
			}
			
		}
		else if (type.equals(value.TYPE_FISH5)) {
			Cua cua = new Cua(startX, startY, value.WIDTH_FISH5, value.HEIGHT_FISH5, resourcesManager.ttrFish5, vbom, value.FISH_3, value.SPEED_2, value.TYPE_FISH5);
			object= cua;
			cua.pigRun(startX, startY, endX, endY, (float) 1.5);
			attachChild(cua);
			arrayGolds.add(cua);
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.rotate(cua.getX(), cua.getY());
				}
			}
			
		}
		else if (type.equals(value.TYPE_BARIE)) {
			// A barrier is worth a fixed 50 and gets the random angle from addMap. Its Run pace is
			// 0.5, 1.5 or 2.5 (nextInt(3) + 0.5).
			Barie barie = new Barie(startX, startY, value.WIDTH_BARIE, value.HEIGHT_BARIE, resourcesManager.textureRegionBarier, vbom, 50, value.SPEED_4,value.TYPE_BARIE, angle);
			object= barie;
			barie.Run(startX, startY, endX, endY, (float)(new Random().nextInt(3)+0.5));
			attachChild(barie);
			arrayGolds.add(barie);
			
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.setAngle(i*10);
					ob.rotate(barie.getX(), barie.getY());
				}
			}
			
		}
		else if(type.equals(value.TYPE_LIGHT)){
			// A light takes its size from its texture and is worth 0.
			BublLight light = new BublLight(startX, startY, resourcesManager.ttrBulbLight.getWidth(), resourcesManager.ttrBulbLight.getHeight(), resourcesManager.ttrBulbLight, vbom, 0, value.SPEED_4,value.TYPE_LIGHT);
			object= light;
			light.Run(startX, startY, endX, endY,(float)2);
			attachChild(light);
			// A light also attaches recObj, the rectangle drawn with objectShader, to the HUD, once for
			// all the level's lights.
			if (recObj.getParent() == null)
				sceneHUD.attachChild(recObj);
			arrayGolds.add(light);
			if(idRo != null){
				for(int i = 0; i< idRo.length; i++){
					evmezo.gs.sprite.Object ob = addEntity(0, 0, value.getType(Integer.parseInt(idRo[i].trim())), angle, 0, 0, null);
					ob.setAngle(i*20);
					ob.setAngle(i*10);
					ob.rotate(light.getX(), light.getY());
				}
			}
			
		}
	 
		return object;
	}

	private void clearScreen() {
		// Removes everything from the HUD and the scene, together with entity modifiers, touch
		// areas and scene update handlers. The processGame loop is registered on the scene, so
		// this stops it. Timers registered on the engine (splash, finishLevel, thunder_Hander) are
		// not affected.
		sceneHUD.detachChildren();
		this.clearEntityModifiers();
		this.detachChildren();
		this.clearTouchAreas();
		this.clearUpdateHandlers();
	}
	
	public static GameSceneSingle getInstace() {
		// Returns the scene that last ran creatGameScene.
		return INSTACE;
	}

	public void addMap() {
		for(int i=0;i<mapOBJ.getObj().size();i++){
			// A first idro entry of -1 means the object has no orbiting children, so null is
			// passed. Each object gets a random angle from 0 to 89.
			if(Integer.parseInt(mapOBJ.getObj().get(i).getIdro()[0])!=-1)
				addEntity(mapOBJ.getObj().get(i).getPoitX(),mapOBJ.getObj().get(i).getPointY(),value.getType(Integer.parseInt(mapOBJ.getObj().get(i).getId().trim())),new Random().nextInt(90),mapOBJ.getObj().get(i).getPoitEndX(),mapOBJ.getObj().get(i).getPointEndY(),mapOBJ.getObj().get(i).getIdro());
			else addEntity(mapOBJ.getObj().get(i).getPoitX(),mapOBJ.getObj().get(i).getPointY(),value.getType(Integer.parseInt(mapOBJ.getObj().get(i).getId().trim())),new Random().nextInt(90),mapOBJ.getObj().get(i).getPoitEndX(),mapOBJ.getObj().get(i).getPointEndY(),null);
			arrayGolds.get(i).setStatePull(false);
		}
		
		// placeholder at the end of the list; the loops stop before the last element
		arrayGolds.add(new TNT(0,0,0,0, resourcesManager.textureRegionChest, vbom, 0, (float) 0, ""));
	}

	public void creatGameScene() {
		// Every level start gets a new HUD. The previous one leaves the camera in disposeScene or
		// when setHUD replaces it below.
		sceneHUD = new HUD();
		width = 800;
		height = 480;
		xCenter = 430;
		yCenter = 240;
		radius = (float) 0.05;
		// INSTACE must be set before initia4Game, because the loop and the dialogs reach this
		// scene through getInstace.
		INSTACE = this;
		goldActivity = resourcesManager.activity;

		engine = resourcesManager.engine;
		recMiner = new Rectangle(0, 0, 800, 150, vbom);
		recObj = new Rectangle(0, 110, 800, 370, vbom);
		recMiner.setColor(Color.BLACK);
		recObj.setColor(Color.BLACK);

		// The miner and play-area shaders use radii 0.06 and 0.13. processGame recentres
		// minerShader on the miner each tick.
		minerShader = new MinerShader();
		minerShader.setRadius((float) 0.06);

		objectShader = new MyShader();
		objectShader.setRadius((float) 0.13);

		recMiner.setShaderProgram(minerShader);
		recObj.setShaderProgram(objectShader);
		// initia4Game ends by registering the splash timer, so the level's content is built a tick
		// later in setLevel, after the HUD is on the camera.
		initia4Game();
		camera.setHUD(sceneHUD);
	}

	/**
	 * One-shot, 3 seconds, registered on the engine when an electric fish is hit. It removes the
	 * thunder sprite, re-enables touch and starts pulling the empty hook back through
	 * pullHookState.
	 */
	TimerHandler thunder_Hander =new TimerHandler(3, false, new ITimerCallback() {
		
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			System.out.println("Thunder");
			detachChild(thunder);
			isThunder = false;
			isTouch = false;
			pullHookState();
		}
	});
	
	/**
	 * One-shot, 15.5 seconds. It ends the freeze by clearing isFrzee and the isFrzzeIce flag of
	 * each remaining object (the placeholder is skipped by size() - 1), and clears
	 * valueFrzzeTime1.
	 */
	public TimerHandler dongbang =new TimerHandler(15.5f, false, new ITimerCallback() {
		
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			isFrzee = false;
			for(int i=0;i<arrayGolds.size()-1;i++){
				if(arrayGolds.get(i)!=null)
				arrayGolds.get(i).isFrzzeIce=isFrzee;
			}
			valueFrzzeTime1 = 0;
		}
	});
	
	/**
	 * Level-end timer. loadScreenFinishLevel registers it on the engine, and the pause dialog's
	 * buttons unregister it before leaving the scene.
	 */
	TimerHandler finishLevel;
	public void initTimeHandler() {
		
		// Fires 0.01 s after loadScreenSplash. It loads the map for level, takes the first
		// requirement as the goal and builds the level in setLevel. If the JSON load throws, the
		// trace is printed and the following lines read the empty MapObject made just before.
		splash = new TimerHandler(0.01f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				mapOBJ = new MapObject();
				Json json= new Json();
				try {
					mapOBJ = json.getObjectInMap(level);
					countObject=mapOBJ.getObj().size();
				} catch (Exception e) {
					e.printStackTrace();
				}
				time =mapOBJ.getTime();
				goalGold=mapOBJ.getRequire().get(0);
				setLevel();
			}
		});

		
		// Fires 0.1 s after loadScreenFinishLevel. A pass means money reached goalGold. valueGold
		// is read before anything changes and goes to TargetBag as the stored balance.
		finishLevel = new TimerHandler(0.1f, false, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				boolean pass = false;
				long valueGold=goldSave.readEGoldSP();
				if (money >= goalGold ) {
					pass=true;
					if(level>=levelAll){
						levelAll++;
						levelSP.writeLevel(levelAll);
					}					
					// After this, level points at the next level. SaveScore and doneSaveScoreMap
					// undo that with level - 1 on a pass.
					level++;
						// The three requirements are star thresholds. For example, with 650, 1000
						// and 1400, money of 1100 falls in [1000, 1400) and earns 2 stars; money
						// of 1400 or more earns 3.
						if (money >= goalGold
								&& money < mapOBJ.getRequire().get(1)) {
							starGame = 1;
						} else if (money >= mapOBJ.getRequire()
								.get(1)
								&& money < mapOBJ.getRequire()
										.get(2)) {
							starGame = 2;
						} else if (money >= mapOBJ.getRequire()
								.get(2)) {
							starGame = 3;
						}
						// Level was already increased, so level - 2 is the cleared level minus
						// one. Clearing level 5 writes index 4.
						star.writeStarSP(level - 2, starGame);
				}
				// The result screen replaces the level: scene children are removed, sSaveScore
				// makes onManagedUpdate send the score, and isFinish blocks the pause dialog and
				// the back key.
				detachChildren();
				sSaveScore = true;
				target=new TargetBag(GameSceneSingle.this,  level, pass, starGame,valueGold ,money);
				attachChild(target);
				isFinish = true;
			}
		});
	}
	/**
	 * Set by finishLevel and cleared by onManagedUpdate as soon as it calls SaveScore, so each
	 * finished level sends one score.
	 */
	private boolean sSaveScore ;
	/**
	 * Sends only when a player is logged in and the device is online. Message 16 carries uid,
	 * the level played, money and stars. On a pass level already points to the next level, so
	 * level - 1 is the one just cleared; on a fail level is still the one played. The listener is
	 * set before sending.
	 */
	public void SaveScore(long valueMonney, int valueStar) {
		if(Share.isLogin&&Share.player!=null){
			if (Share.checkInternet(activity)) {
				Message message = new Message(
				(byte) 16);
				myIO.writeString(Share.player.uid, message);
				myIO.writeInt(money >= goalGold ? level - 1 : level, message);
				myIO.writeLong(valueMonney, message);
				myIO.writeInt(valueStar, message);
				Share.session.itsMessenger.setsaveScoreMapListener(this);
				Share.session.sendMessage(message);
			}
		}
	}

	public void initValue() {
		// Resets the per-scene flags and loads the stored data before initia4Game reads them.
		runMenu    = false;
		isFinish   = false;
		isFinishMulti = false;
		// Each scene makes and initialises its own SoundGame, then pauses the menu music.
		sound      = new SoundGame();
		sound.init();
		sound.pauseMusic(SoundGame.MENU);
		isEndGame  = false;
		goldSave   = new Gold();
		levelSP    = new Level();
		goldSave.init();
		gold.init();
		try {
			// Star storage is sized to the number of levels in the Map data. If that read fails,
			// the trace is printed and setup continues.
			star.init(new Map().getDatalevel().size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		item = new Item();
		item.init();
		levelSP.init();
		money = 0;
		isShowDialog = false;
		isPullAgain = false;
		isThunder = false;
		isTouch = false;
		isAddTime = false;
		codeBuy  = 0;
		countBezel = 0;
		inExplode = false;
		inGame = false;
		inPower = false;
		isBuyDiamond = false;
		isBuyFlower = false;
		isBuyMine = false;
		isBuyTime = false;
		isFling = false;
		isPull = false;
		isUnPull = false;
		kq = false;
		// levelAll is the highest unlocked level. The level to play comes from
		// levelSP.readEGoldSP.
		levelAll = levelSP.readLevel();
		level = levelSP.readEGoldSP();
		power = 0;
		right = 0;
		time = 60;
		t = 0;
		// Must follow the level read, because the help choice and the miner's walking both depend
		// on it. initia4Game passes the result to Miner.
		isMinerRunning=isMinerRunning(level);
	}
	
	public void initia4Game() {
		idMap = -1; // id anh background - id am thanh
		time = 60;
		times = 0;
		inGame = false;
		isFling = false;
		isPull = false;
		isUnPull = false;
		inPower = false;
		kq = false;

		isFrzee = false;

		util = new Util();
		value = new Value();
		
		// Level ranges choose the background and music: 1–13 map 1, 14–24 map 2, 25–33 map 3,
		// 34–45 map 4, 46–55 map 5, 56–63 map 6, 64–71 map 7, 72–85 map 8. For example, level 30
		// gets map 3 with LONGDAT.
		if (level <= 13) {
			idMap = 1;
			ivGameBottom     = new Sprite(0, 0, resourcesManager.textureRegionBackground1, vbom);
			sound.playMusic(SoundGame.THAONGUYEN);
		} else if (level > 13 && level <= 24) {
			idMap = 2;
			ivGameBottom     = new Sprite(0, 0, resourcesManager.textureRegionBackground2, vbom);
			sound.playMusic(SoundGame.THAONGUYEN);
		} else if (level > 24 && level <= 33) {
			idMap = 3;
			ivGameBottom     = new Sprite(0, 0, resourcesManager.textureRegionBackground3, vbom);
			sound.playMusic(SoundGame.LONGDAT);
		} else if (level > 33 && level <= 45) {
			idMap = 4;
			ivGameBottom     = new Sprite(0, 0, resourcesManager.textureRegionBackground4, vbom);
			sound.playMusic(SoundGame.NUICAO);
		} else if (level > 45 && level <= 55) {
			idMap = 5;
			ivGameBottom     = new Sprite(0, 0, resourcesManager.textureRegionBackground5, vbom);
			sound.playMusic(SoundGame.BIEN);
		} else if (level > 55 && level <= 63) {
			idMap = 6;
			ivGameBottom     = new Sprite(0, 0, resourcesManager.textureRegionBackground6, vbom);
			sound.playMusic(SoundGame.NUICAO);
		} else if (level > 63 && level <= 71) {
			idMap = 7;
			ivGameBottom     = new Sprite(0, 0, resourcesManager.textureRegionBackground7, vbom);
			sound.playMusic(SoundGame.BIEN);
		} else if (level > 71 && level <= 85) {
			idMap = 8;
			ivGameBottom     = new Sprite(0, 0, resourcesManager.textureRegionBackground8, vbom);
			sound.playMusic(SoundGame.THAONGUYEN);
		}
	
		bgGame           = new SpriteBackground(ivGameBottom);
		
		// Centres the miner horizontally: x = width / 2 - WWIDTH_MINER / 2, so on the 800-pixel
		// screen its middle is at 400.
		miner            = new Miner(-value.WWIDTH_MINER/2.0f + width/2, 26, value.WWIDTH_MINER, value.HEIGHT_MINER, resourcesManager.ttrMiner, vbom, level, isMinerRunning);
		// setLevel replaces this hook with one built after line1 exists and placed relative to the
		// miner.
		hook1            = new Hook((miner.getX() + 70), (miner.getY() + 30), 30, 30, resourcesManager.ttrHook, vbom, 800, 480, line1);
		
		// The time display is two digit-widths plus 5 pixels wide, enough for the seconds left.
		timeSprite       = new TexxtSprite(220, 35, resourcesManager.so1region.getWidth()*2 + 5, resourcesManager.so1region.getHeight(), resourcesManager.mNullRegion, vbom, 5);
		TimeFrame        = new Sprite(210, 3, resourcesManager.ttrTime, vbom);
		
		tvMess           = new Text(150, height - 100, resourcesManager.font3, "WIN", 200, vbom);
		tvMess.setColor(1, 1, 0);
		
		tvMoney          = new Text(40, 5, resourcesManager.font3, "$0", 15, vbom);
		tvMoney.setColor(1, 1, 0);
		tvMoney.setSize(20, 100);
		
		tableGoal        = new Sprite(0, 0, resourcesManager.textureRegionBAG, vbom);
		tvGoal           = new Text(40, 45, resourcesManager.font3, "$750", 15, vbom);
		tvGoal.setColor(1, 1, 0);
		
		// The four counters sit 50 pixels apart from the right edge: freeze at width - 200, mine
		// at 150, strength at 100, time at 50. initItem puts the matching shop buttons at the same
		// x, and items won from a chest fly there with moveText.
		tvCountFrzze     = new TexxtSprite(width - 200, 4, resourcesManager.so1region.getWidth()*2 + 5, resourcesManager.so1region.getHeight(), resourcesManager.mNullRegion, vbom, 6);
		tvCountMine      = new TexxtSprite(width - 150, 4, resourcesManager.so1region.getWidth()*2 + 5, resourcesManager.so1region.getHeight(), resourcesManager.mNullRegion, vbom, 6);
		tvCountStreng    = new TexxtSprite(width - 100, 4, resourcesManager.so1region.getWidth()*2 + 5, resourcesManager.so1region.getHeight(), resourcesManager.mNullRegion, vbom, 6);
		tvCountTime      = new TexxtSprite(width - 50, 4, resourcesManager.so1region.getWidth()*2 + 5, resourcesManager.so1region.getHeight(), resourcesManager.mNullRegion, vbom, 6);
		
		new TimerHandler(4, false, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				detachChild(tvMess);
			}
		});
		
		// Shop buttons made here have no line or hook. initItem positions them and registers their
		// touch areas.
		boomShop = new Boom(0, 0, 50, 50, resourcesManager.textureRegionItemTNT, vbom, null, null);
		frzeeShop = new FrzeeTime(0, 0, 50, 50, resourcesManager.textureRegionItemICE, vbom, null, null);
		clockShop = new Clock(0, 0, 50, 50, resourcesManager.textureRegionItemCLOCK, vbom, null, null);
		strShop = new Strengh(0, 0, 50, 50, resourcesManager.textureRegionItemMINE, vbom, null, null);

		// The rope runs from (450, 60) to (380, 45) at first. setLevel widens it to 3.4.
		line1 = new Line(width/2 + 50, 60, width/2 - 20, 45, 2, vbom);
	
		line1.setColor(0.1f, 0.1f, 0.1f);

		// Clears the screen and starts the splash timer; the level itself is built when that
		// fires.
		loadScreenSplash();
	}
	public void loadScreenFinishLevel(){
		// clearScreen stops the processGame loop and isTouch blocks flings. Resetting,
		// unregistering and registering finishLevel again leaves one fresh 0.1-second countdown,
		// even if this is called on two ticks in a row.
		clearScreen();
		sound.pauseAllMusic();
		isTouch = true;
		finishLevel.reset();
		engine.unregisterUpdateHandler(finishLevel);
		engine.registerUpdateHandler(finishLevel);
	}
	TimerHandler splash;
	public void loadScreenSplash() {
		// reset plus unregister before register keeps a single fresh splash timer on the engine,
		// so setLevel runs once.
		clearScreen();
		splash.reset();
		engine.unregisterUpdateHandler(splash);
		engine.registerUpdateHandler(splash);
	}
	
	public void resetLevel(){
		// Puts the hook-phase flags and counters back to idle and clears the screen. setLevel
		// replaces the time of 60 afterwards.
		pullGold = false;
		time = 60;
		buy = false;
		inGame = true;
		isFling = false;
		isPull = false;
		isUnPull = false;
		inPower = false;
		kq = false;
		left = 0;
		right = 0;
		countBezel = 0;
		hook1.reset();
		clearScreen();
	}

	/**
	 * Rebuilds the whole level. arrayGolds must be a new list before addMap runs. resetLevel sets
	 * time back to 60, and the map's own time then replaces it.
	 */
	public void setLevel() {
		// initItem comes right after the screen is cleared, because it attaches the shop buttons
		// to the emptied HUD. The new hook hangs 50 pixels right of and 90 below the miner's
		// origin.
		clearScreen();
		resetLevel();
		time = mapOBJ.getTime();
		hook1 = new Hook((miner.getX() + 50), (miner.getY() + 90), 30, 30, resourcesManager.ttrHook, vbom, width, height, line1);
		initItem();
		arrayGolds = new ArrayList<evmezo.gs.sprite.Object>();
		setBackground(bgGame);
		sceneHUD.attachChild(tableGoal);
		attachChild(miner);
		sceneHUD.attachChild(TimeFrame);
		timeSprite.setText(time);
		sceneHUD.attachChild(timeSprite);
		
		tvGoal.setText("$" + goalGold);
		sceneHUD.attachChild(tvGoal);
		
		tvMoney.setText("$" + money);
		sceneHUD.attachChild(tvMoney);
		
		attachChild(line1);
		attachChild(hook1);

		tvCountFrzze.setText(frzze);
		sceneHUD.attachChild(tvCountFrzze);
		
		tvCountMine.setText(mines);
		sceneHUD.attachChild(tvCountMine);
		
		tvCountStreng.setText(power);
		sceneHUD.attachChild(tvCountStreng);

		tvCountTime.setText(times);
		sceneHUD.attachChild(tvCountTime);

		line1.setLineWidth(3.4f);
		// The particle effect follows the same level ranges as the background. Levels 25–33 and
		// 56–63 get none; the water maps get bubbles rising from y 480.
		if (level <= 13) {
			attachChild(new SnowAnimation(	new RectangleParticleEmitter( 400,  0 ,  800 , 1), 2, 5, 100, resourcesManager.mLeafParticleRegion, vbom));
		} else if (level > 13 && level <= 24) {
			attachChild(new SnowAnimation(	new RectangleParticleEmitter( 400,  0 ,  800 , 1), 2, 5, 100, resourcesManager.mLeafParticleRegion, vbom));
		} 
		else if (level > 33 && level <= 45) {
			attachChild(new SnowAnimation(	new RectangleParticleEmitter( 400,  0 ,  800 , 1), 2, 5, 100, resourcesManager.mSnowParticleRegion, vbom));
		} 
		else if (level > 45 && level <= 55) {
			attachChild(new BubbleAnimation(new RectangleParticleEmitter( 400,  480 ,  800 , 1), 2, 5, 100, resourcesManager.mBubleParticleRegion, vbom));
		} 
		else if (level > 63 && level <= 71) {
			attachChild(new BubbleAnimation(new RectangleParticleEmitter( 400,  480 ,  800 , 1), 2, 5, 100, resourcesManager.mBubleParticleRegion, vbom));
		}
		
		else if (level > 71 && level <= 85) {
			attachChild(new SnowAnimation(	new RectangleParticleEmitter( 400,  0 ,  800 , 1), 2, 5, 100, resourcesManager.mLeafParticleRegion, vbom));
		} 

		
		// Objects are added after the miner, rope and hook, so they are drawn above them until a
		// pull reattaches the rope and hook.
		addMap();

		// Converts seconds to ticks of 0.01 s; a map time of 45 gives 4500.
		demThoiGian = time*100;
		
		// rXo and rYo are the hook's pivot at the miner. processGame moves them with the miner on
		// every tick.
		hook1.rXo = (miner.getX() + 30);
		hook1.rYo = (miner.getY() + 45);
		
		isTickTock = false;
		
		// The help panel is built on the UI thread and blocks pausing and flinging with
		// isShowDialog and isTouch. processGame is not called on this path.
		if(isShowHelp){
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					isShowDialog = true;
					isTouch = true;
					HelpBag help = new HelpBag(-currentHelp.getWidth(), 240 - currentHelp.getHeight()/2, currentHelp, vbom);
					sceneHUD.attachChild(help);
				}
			});
		}else processGame(hook1, line1);
		
		setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					                         TouchEvent pSceneTouchEvent) {
				
				// A touch flings only when the hook is idle: not locked, not flying, not pulling,
				// with nothing on it, and below the 60-pixel HUD strip.
				if (!isTouch && !isFling && !isPull && !pullGold && pSceneTouchEvent.getY() > 60) {
					
					sound.playMusic(SoundGame.FLING);
					
					isTouch =true;
					
					// Fling speed is 250, or 500 while inPower is on.
					if (!inPower) {
						touchScreen(250, hook1);
					}
					else {
						
						touchScreen(500, hook1);
					}
					
					timer = 0;
					
					valueMiningStone = 0;

					// The hook stops swinging so it travels along its current angle, and a walking
					// miner stands still during the throw.
					hook1.unRotate();

					isFling = true;
					isUnPull = false;
					isPull = false;
					if(isMinerRunning)
					miner.unMinerRun();
				}
				
				// Returning false reports the touch as not handled by this listener.
				return false;
			}
		});
	}

	public void waitingThrowHook(final Hook hook){
		// Returns to the idle state after a pull: the carried pearl is dropped, the hook shows
		// frame 0, touch unlocks and a walking miner starts walking again.
		isPearl = false;
		pearl = null;
		hook.setCurrentTileIndex(0);
		isPullAgain = false;
		isFling = false;
		isTouch = false;
		if(isMinerRunning)
		miner.MinerRun();
		miner.unAnimateThrow();
	}
	
	public void touchScreen(long value, final Hook hook) {

		// The speed value goes straight to flingHook as the travel speed.
		hook.flingHook(hook.getX(), hook.getY(), value);

	}

	/**
	 * Reset to 0 on each fling.
	 */
	long timer =0;
	public long valueFrzzeTime1 =0;
	
	public void pullHookState() {
		// Switches from flinging to an empty pull. With isUnPull and isPull both true, the loop
		// pulls at 300, or 600 with power, until the hook's y reaches 100.
		miner.setAnimateThrow();
		isFling = false;
		isUnPull = true;
		isPull = true;
	}

	public int random(final boolean lucky) {
		// lucky is ignored. The result is uniform from 0 to 4 and chooses the chest reward.
		return new Random().nextInt(5);
	}
	
	public void initItem() {
		// Places the four shop buttons from right to left and registers them as HUD touch areas so
		// they get their own touches. It then reads the stored counts for the counters.
		clockShop.setPosition(width - 50, 15);
		sceneHUD.registerTouchArea(clockShop);
		sceneHUD.attachChild(clockShop);
		
		strShop.setPosition(width - 100, 15);
		sceneHUD.attachChild(strShop);
		sceneHUD.registerTouchArea(strShop);
		
		boomShop.setPosition(width - 150, 15);
		sceneHUD.attachChild(boomShop);
		sceneHUD.registerTouchArea(boomShop);
		
		frzeeShop.setPosition(width - 200, 15);
		sceneHUD.attachChild(frzeeShop);
		sceneHUD.registerTouchArea(frzeeShop);
		
		mines = item.readItemSP2();
		frzze = item.readItemSP1();
		power = item.readItemSP4();
		times = item.readItemSP3();
	}
	
	int values;
	/**
	 * Indexes of TNT caught in the current blast. Each call replaces the list, so the chaining
	 * below keeps its own reference.
	 */
	ArrayList<Integer> explodeIndexes=new ArrayList<Integer>();
	public void removeItemMine(Explode blast,final int hitIndex) {
		// Each call handles one blast. It tests every slot except hitIndex, the nulls and the
		// placeholder against the blast sprite.
		explodeIndexes=new ArrayList<Integer>();
		ArrayList<Explode> explodes=new ArrayList<Explode>();
		Explode explode=null;
		for (int i = 0; i < arrayGolds.size()-1; i++)
			if (hitIndex != i) {
				if (arrayGolds.get(i) != null && blast.collidesWith(arrayGolds.get(i))) {
					// A non-TNT object in range is destroyed: it is detached, its slot is set to
					// null and countObject drops by one. TYPE_BEZEL_PIG_2 first detaches the gold
					// it carries.
					if(!arrayGolds.get(i).getType().equalsIgnoreCase(value.TYPE_TNT)){
						if (arrayGolds.get(i).getType().equals(new Value().TYPE_BEZEL_PIG_2)) {
							arrayGolds.get(i).detachMouseGold();
						}
						detachChild(arrayGolds.get(i));
						arrayGolds.set(i, null);
						getInstace().countObject--;				
					}else{
						// another TNT in the blast explodes as well
						values=i;
						// A TNT in range is queued and gets its own 180-pixel blast sprite, drawn
						// 80 pixels up and left of it. The sprite hides itself when its animation
						// ends.
						explodeIndexes.add(i);
						arrayGolds.get(values).setScale(1.5f);
						arrayGolds.get(values).setWidth(180);
	        			arrayGolds.get(values).setHeight(180);
						arrayGolds.get(values).isExplode=true;
						explode = new Explode(arrayGolds.get(values).getX()-80, arrayGolds.get(values).getY()-80, 180, 180, ResourcesManager.textureRegionExplode, vbom) {
						    @Override
						    protected void onManagedUpdate(float pSecondsElapsed) {
						        super.onManagedUpdate(pSecondsElapsed);

						        if(!this.isAnimationRunning()) {
						        	this.setVisible(false);
						        }
						    }
						};
						explode.setWidth(180);
						explode.setHeight(180);
			        	sceneHUD.attachChild(explode);
			        	explode.restart();
			        	explodes.add(explode);
					}
				}
			}
		// Object.stt records the slot that blew up. The slot is nulled before recursing, so the
		// chained pass skips the TNT that started it through the null check. Each queued TNT then
		// blows up with its own sprite, unless an earlier chained pass already did. The recursion
		// ends on a pass that finds no TNT left in range.
		evmezo.gs.sprite.Object object=arrayGolds.get(hitIndex);
		evmezo.gs.sprite.Object.stt=hitIndex;
		arrayGolds.set(hitIndex, null);
		ArrayList<Integer> chained=explodeIndexes;
		for(int k = 0; k < chained.size(); k++){
			if(arrayGolds.get(chained.get(k)) != null)
				removeItemMine(explodes.get(k),chained.get(k));
		}
	}
	
	public void processGame(final Hook hook, final Line line) {
		// Registered on the scene, so clearScreen stops it. Each tick updates the clock, checks
		// for the level's end, then handles the flight, collision and pull of the hook in that
		// order.
		registerUpdateHandler(new TimerHandler(0.01f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

					// Starts the clock sound once, when the seconds left drop below ten;
					// demThoiGian 999 gives 9.
					if (!isTickTock && demThoiGian / 100 < 10) {
						isTickTock = true;
						sound.playMusic(SoundGame.CLOCK);
					}
					
					// While frozen, the countdown and its display do not change.
					if(!isFrzee){
						demThoiGian--;
						timeSprite.setText(demThoiGian / 100);
								
					}
					
					// Keeps the hook's pivot and the miner shader on a walking miner.
					hook.rXo = (miner.getX() + 30);
					hook.rYo = (miner.getY() + 45);
					
					minerShader.setxValue(miner.getX()+ 120);
					minerShader.setyValue(miner.getY()+ 450);
					
					// First expiry with objects left: a level whose goal is met finishes.
					// Otherwise the engine stops and showDialogContinue opens on the UI thread.
					// isAddTime is set there, so the dialog opens once.
					if(demThoiGian / 100 == 0 && getInstace().countObject > 0 && !isAddTime) {
						sound.pauseMusic(SoundGame.CLOCK);
						if (money >= goalGold) {
							loadScreenFinishLevel();
						} else {
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									engine.stop();
									if (isAddTime == false && isFinish == false) {
										showDialogContinue();
									}
									isAddTime = true;
								}
							});
						}
					}

					else if(demThoiGian / 100 == 0 &&  isAddTime && !isShowDialog) {
						// After extra time is taken or refused, the next expiry ends the level,
						// but not while a dialog is open.
						loadScreenFinishLevel();
					}
					
					// Collecting or destroying every object ends the level at once, whatever time
					// is left.
					if (getInstace().countObject == 0) {
						loadScreenFinishLevel();
					}
					
					// xu ly hook va Object
					if (isFling) {
						// Only the first visible object touching the hook counts; the loop breaks
						// after it. Frozen electric fish, barriers, TYPE_BEZEL_PIG_5,
						// TYPE_NGOCTRAITRANG and TNT skip their special cases below and are
						// grabbed like gold.
						for (int i = 0; i < arrayGolds.size()-1; i++) {
							if(arrayGolds.get(i)!=null){
								if (arrayGolds.get(i).isVisible() && hook.collidesWith(arrayGolds.get(i))) {
									sound.pauseMusic(SoundGame.FLING);
									playSoundGame(arrayGolds.get(i));
									if (arrayGolds.get(i).getType().equals(value.TYPE_ELECTRICFISH)&& !isFrzee) {
										// A shock is started only if none is running. The hook
										// stops, touch is locked, and thunder_Hander pulls the
										// empty hook back after 3 seconds.
										if (!isThunder) {
											thunder = new Thunder(line.getX1(), line
															.getY1(),
													resourcesManager.textureRegionThunder,
													vbom, line, hook);
											attachChild(thunder);
											thunder_Hander.reset();
											engine.unregisterUpdateHandler(thunder_Hander);
											engine.registerUpdateHandler(thunder_Hander);
											hook.unFlingHook();
											isTouch = true;
											isFling = false;
											isThunder =true;
											
										}
									} 
									else if (arrayGolds.get(i).getType().equals(value.TYPE_STONE_3) 
											|| (arrayGolds.get(i).getType().equals(value.TYPE_BARIE) && !isFrzee)){
										// Objects that cannot be grabbed bounce the hook back
										// empty with the stone sound.
										sound.playMusic(SoundGame.STONE);
										pullHookState();
									} 
									else if (arrayGolds.get(i).getType().equals(value.TYPE_LIGHT)) {
										sound.playMusic(SoundGame.STONE);
										pullHookState();
									}
									
									else if (arrayGolds.get(i).getType().equals(value.TYPE_BEZEL_PIG_5)&&!isFrzee) {
										sound.playMusic(SoundGame.STONE);
										pullHookState();
									} 
									
									else if (arrayGolds.get(i).getType().equals(value.TYPE_NGOCTRAIDEN)
											|| (arrayGolds.get(i).getType().equals(value.TYPE_NGOCTRAITRANG)&& !isFrzee)) {
										// A shell that can give a pearl hands over a new pearl
										// through collisionPullPearl, with frame 0 for
										// TYPE_NGOCTRAIDEN and frame 1 for TYPE_NGOCTRAITRANG.
										// Otherwise the hook bounces back empty.
										if(arrayGolds.get(i).isIspullAgainPearl()== true) {
											arrayGolds.get(i).ngoctraiUP(2);
											if(arrayGolds.get(i).getType().equals(value.TYPE_NGOCTRAIDEN)) {
												collisionPullPearl(i, hook,	line, 0);
											} 
											else collisionPullPearl(i, hook,line, 1);
										}
										else {
											sound.playMusic(SoundGame.STONE);
											pullHookState();
										}
									} 
									else if (arrayGolds.get(i).getType().equals(value.TYPE_TNT) && !isFrzee) {
										// Hit TNT is enlarged and blows up through showExplode,
										// and the hook returns empty.
										arrayGolds.get(i).setWidth(100);
					        		  	arrayGolds.get(i).setHeight(100);
										arrayGolds.get(i).setScale(1.5f);
										arrayGolds.get(i).isExplode=true;
										showExplode(i,true);
										pullHookState();
									}
									else {
										// collisin vat the gi do
										arrayGolds.get(i).setStatePull(true);
										collisionPullObject(i, hook, line);
									}
									break;
								}
							}
						}
						// When nothing is hit and the hook leaves the screen (x above 830, y above
						// 510, or x at or below 0), it returns empty with the stone sound.
						if (!isPull && (hook.getX() > width + 30 || hook.getY() > height + 30 || hook.getX() <= 0 )) {
							sound.pauseMusic(SoundGame.FLING);
							pullHookState();
							sound.playMusic(SoundGame.STONE);
						}
					}

					// xu ly Object
					if (isPull) {
						// Pull complete: the hook is back at its pivot (y at or below rYo) with
						// something on it, since isUnPull is false.
						if (inExplode == false) {
							
							if (hook.getY() <= hook.rYo && !isUnPull) {
								sound.pauseMusic(SoundGame.PULL);
								if (isPearl) {
									// A carried pearl pays pearl.getGold, 1000 as set in
									// collisionPullPearl, and the amount floats to the money
									// label.
									myText = new MyText(
											hook.getX(),
											hook.getY(),
											resourcesManager.font3,
											"$" + pearl.getGold(),
											20,
											new TextOptions(
													HorizontalAlign.LEFT),
											vbom, 30 + tvMoney.getX(),
											tvMoney.getY(), 6, t, line,
											hook);
									sceneHUD.attachChild(myText);
									money = money + pearl.getGold();
								}
								
								else {
									if(arrayGolds.get(t)!=null)
									arrayGolds.get(t).gapLenRoi();
									// The carried object may have been destroyed by a blast during
									// the pull. Its slot is then null, and the hook goes straight
									// back to idle without paying.
									if (arrayGolds.get(t) == null) {
										getInstace().isPull = false;
										hook.setVisible(true);
										hook.unPullHook();
										hook.Rotate();
										miner.stopAnimation();
										if(isMinerRunning)
										miner.MinerRun();
										pullGold = false;
										getInstace().isTouch = true;
										getInstace().waitingThrowHook(hook);
									} 
									
									else if (!arrayGolds.get(t).getType().equalsIgnoreCase(value.TYPE_CHEST)) {
										// A non-chest object pays its getGold, shown as floating
										// text that flies to the money label.
										myText = new MyText(
												hook.getX(),
												hook.getY(),
												resourcesManager.font3,
												"$"+ arrayGolds.get(t).getGold(),
												20,
												new TextOptions(HorizontalAlign.LEFT),
												vbom, 30 + tvMoney.getX(),
												tvMoney.getY(), 6, t, line,
												hook);
										sceneHUD.attachChild(myText);
										money = money + arrayGolds.get(t).getGold();
									} 
									else {
										// A chest gives one of five rewards. Case 0 adds 10 to 300
										// gold; its local money shadows the static field, hence
										// GameSceneSingle.money. Cases 1 to 4 send a Boom,
										// Strengh, FrzeeTime or Clock item flying to its counter.
										bag = random(true);
										switch (bag) {
										case 0:
											int money =MathUtils.random(10, 300);
											myText = new MyText(hook.getX(), hook.getY(),
													resourcesManager.font3, "$" + money, 20,
													new TextOptions(HorizontalAlign.LEFT),
													vbom, 30+ tvMoney.getX(), tvMoney.getY(), 6, t, line, hook);
											sceneHUD.attachChild(myText);
											GameSceneSingle.money = GameSceneSingle.money + money;
											break;
											
										case 1:
											boomShop = new Boom(hook.getX(), hook.getY(), resourcesManager.textureRegionItemTNT.getWidth(), resourcesManager.textureRegionItemTNT.getHeight(), resourcesManager.textureRegionItemTNT, vbom, line, hook);
											sceneHUD.attachChild(boomShop);
											boomShop.moveText(width - 150, 15, t);
											break;
											
										case 2:
											strShop = new Strengh(hook.getX(), hook.getY(), resourcesManager.textureRegionItemMINE.getWidth(), resourcesManager.textureRegionItemMINE.getHeight(), resourcesManager.textureRegionItemMINE, vbom, line, hook);
											sceneHUD.attachChild(strShop);
											strShop.moveText(width - 100, 15, t);
											break;
											
										case 3:
											frzeeShop= new FrzeeTime(hook.getX(), hook.getY(), resourcesManager.textureRegionItemICE.getWidth(), resourcesManager.textureRegionItemICE.getHeight(), resourcesManager.textureRegionItemICE, vbom, line, hook);
											sceneHUD.attachChild(frzeeShop);
											frzeeShop.moveText(width - 200, 15, t);
											break;
											
										case 4:
											clockShop = new Clock(hook.getX(), hook.getY(), resourcesManager.textureRegionItemCLOCK.getWidth(), resourcesManager.textureRegionItemCLOCK.getHeight(), resourcesManager.textureRegionItemCLOCK, vbom, line, hook);
											sceneHUD.attachChild(clockShop);
											clockShop.moveText(width - 50, 15, t);
											break;

										default:
											break;
										}
									}
								}
								
								// The collected object leaves the count and the pull ends. The
								// miner's animation stops.
								getInstace().countObject--;
								isPull = false;
								miner.stopAnimation();
							}
							
							else if (hook.getY() <= 100 && isUnPull){
								// Empty return: once the hook is back at y 100 or above, its pull
								// and swing reset and it returns to idle through waitingThrowHook.
								miner.stopAnimation();
								hook.unPullHook();
								hook.Rotate();
								miner.stopAnimation();
								isPull = false;
								isUnPull = false;
								isFling = false;
								if (isUseMine) {
									isUseMine = false;
								}
								hook.unFlingHook();
								pullGold = false;
								waitingThrowHook(hook);
							}
						}
						
						else {	
							// After an explosion the hook is switched to an empty pull at speed
							// 300, and isUseMine is set until the hook is back.
							sound.playMusic(SoundGame.BOOM);
							miner.stopAnimation();
							isUseMine = true;
							isUnPull = true;
							inExplode = false;
							float[] sceneCoords = hook
									.convertLocalToSceneCoordinates(
											10, 0);
							float sceneX = sceneCoords[0];
							float sceneY = sceneCoords[1];
							hook.unPullHook();
							
							hook.pullHook(hook.getX(), hook.getY(), 300);
							
						}
					}
					// During an empty pull, the pull is issued again on every tick at 300, or 600
					// with power. isPull is kept true so the arrival check above runs.
					if (isUnPull) {
						if (!inPower){
							hook.pullHook(hook.getX(), hook.getY(), 300);
						}
						else {
							hook.pullHook(hook.getX(), hook.getY(), 600);
						}
						hook.unFlingHook();
						
						isPull = true;
					}
					
					// isFinish comes from the give-up button of the continue dialog.
					if(isFinish){
						loadScreenFinishLevel();
					}
			}
		}));
	}
	
	public void showExplode(final int i,boolean check){
		// The blast sprite is resized to 180 and placed 80 pixels up and left of the TNT. It then
		// serves as the collision area in removeItemMine. The TNT fades out over 0.5 s.
		Explode explode = new Explode(arrayGolds.get(i).getX()-80, arrayGolds.get(i).getY()-80, 100, 100, ResourcesManager.textureRegionExplode, vbom) {
		    @Override
		    protected void onManagedUpdate(float pSecondsElapsed) {
		        super.onManagedUpdate(pSecondsElapsed);

		        if(!this.isAnimationRunning()) {
		        	this.setVisible(false);
		        }
		    }
		};
		explode.setWidth(180);
		explode.setHeight(180);
		sceneHUD.attachChild(explode);
		explode.restart();
		arrayGolds.get(i).registerEntityModifier(new AlphaModifier(0.5F, 1f, 0f));
		arrayGolds.get(i).setWidth(150F);
		arrayGolds.get(i).setHeight(150F);
		removeItemMine(explode, i);
	}
	
	
	
	public void collisionPullObject(int i, final Hook hook, Line line) {
		// Detaching and reattaching the rope and hook moves them to the end of the child list, so
		// they are drawn over the grabbed object.
		hook.unFlingHook();
		miner.setAnimateThrow();
		detachChild(line);
		attachChild(line);
		detachChild(hook);
		attachChild(hook);
		
		pullGold = true;
		t = i;
		isFling = false;
		isPull = true;
		
		if(arrayGolds.get(i).getType().equals(value.TYPE_BEZEL_PIG_2)&&arrayGolds.get(i).sprite!=null){ 
			arrayGolds.get(i).sprite.setRotationCenter((arrayGolds.get(i).getWidth()/2), 1-hook.getHeight()/2);
			arrayGolds.get(i).sprite.setRotation(Hook.angle - 90);
		}
		
		// Hangs the object from the hook: it is rotated to Hook.angle - 90 around its top centre
		// and placed under the hook's centre. A TYPE_BEZEL_PIG_2's carried sprite is turned the
		// same way.
		arrayGolds.get(i).setRotationCenter((arrayGolds.get(i).getWidth()/2), 1-hook.getHeight()/2);
		arrayGolds.get(i).setRotation(Hook.angle - 90);
		arrayGolds.get(i).setPosition(util.getCenterX(hook) - arrayGolds.get(i).getWidth() / 2, util.getCenterY(hook));

		// The pull uses the object's own speed, doubled with power. The object's target is the
		// pivot shifted by its offset from the hook, so it stays the same distance below the hook.
		// For example, hook (300, 400), object (290, 410) and pivot (380, 71) give target (370,
		// 81).
		if (inPower) {
			hook.pullHook(hook.getX(), hook.getY(), arrayGolds.get(i).getSpeed() * 2);
			arrayGolds.get(i).pullBackGold(hook.rXo-(hook.getX()-arrayGolds.get(i).getX()), hook.rYo-(hook.getY()-arrayGolds.get(i).getY()), arrayGolds.get(i).getX(), arrayGolds.get(i).getY(), true);
		}
		
		else {
			hook.pullHook(hook.getX(), hook.getY(), arrayGolds.get(i).getSpeed());
			arrayGolds.get(i).pullBackGold(hook.rXo-(hook.getX()-arrayGolds.get(i).getX()), hook.rYo-(hook.getY()-arrayGolds.get(i).getY()), arrayGolds.get(i).getX(), arrayGolds.get(i).getY(), false);
		}
	}

	/**
	 * Floating amount text from the last payout, built in processGame.
	 */
	public MyText myText;
	private Text tvMess, tvGoal;

	/**
	 * Set once the continue dialog has been offered at expiry, so a later expiry ends the level
	 * instead of asking again.
	 */
	public boolean isAddTime;

	private Sprite tableGoal;

	/**
	 * Pearl carried by the hook; isPearl tells the loop to pay it instead of arrayGolds.get(t).
	 * waitingThrowHook clears both.
	 */
	public Pearl pearl;

	public boolean isPearl;

	/**
	 * First requirement of the map, read in the splash timer. The level passes when money reaches
	 * it.
	 */
	public int goalGold;
	
	public void collisionPullPearl(int i, final Hook hook, Line line, int value){
		// The shell stays in arrayGolds and on screen while a new Pearl worth 1000 rides the hook.
		// The parameter value is the frame index and shadows the field, hence this.value.
		isPearl = true;
		hook.unFlingHook();
		miner.setAnimateThrow();
		pullGold = true;
		isFling = false;
		isPull = true;
		pearl = new Pearl(0, 0, resourcesManager.textureRegionPearl.getWidth(), resourcesManager.textureRegionPearl.getHeight(), resourcesManager.textureRegionPearl, vbom, 1000, this.value.SPEED_5, new Value().TYPE_NGOCTRAIDEN);
		attachChild(pearl);
		pearl.setCurrentTileIndex(value);
		pearl.setPosition(util.getCenterX(hook) - pearl.getWidth() / 2 - 10, util.getCenterY(hook) - 5);
		// Reattaching the shell, then the rope, then the hook puts them in that drawing order,
		// with the hook on top.
		detachChild(arrayGolds.get(i));
		attachChild(arrayGolds.get(i));
		detachChild(line);
		attachChild(line);
		detachChild(hook);
		attachChild(hook);
		
		if (inPower) {
			hook.pullHook(hook.getX(), hook.getY(), this.value.SPEED_5 * 2);
			pearl.pullBackGold(hook.rXo-(hook.getX()-pearl.getX()), hook.rYo-(hook.getY()-pearl.getY()), pearl.getX(), pearl.getY(), true);
		} 
		else {

			hook.pullHook(hook.getX(), hook.getY(), this.value.SPEED_5);
			pearl.pullBackGold(hook.rXo-(hook.getX()-pearl.getX()), hook.rYo-(hook.getY()-pearl.getY()), pearl.getX(), pearl.getY(), false);
		}
		// The pivot uses the shell's width, not the pearl's, with the same Hook.angle - 90
		// rotation as a normal grab.
		pearl.setRotationCenter((arrayGolds.get(i).getWidth() / 2),1 - (hook.getHeight() / 2));
		pearl.setRotation(Hook.angle - 90);
	}
	
	/**
	 * Picks the hit sound by type group: HIGH, MEDIUM or LOW, and BOOM for TNT when not frozen.
	 * Other types play nothing.
	 */
	public void playSoundGame(evmezo.gs.sprite.Object obj){
		// TYPE_BEZEL_PIG_4 matches the MEDIUM list first, so it never reaches LOW.
		// TYPE_NGOCTRAITRANG, TYPE_STONE_3, barriers, lights, chests and TYPE_BEZEL_PIG_2 play
		// nothing here; processGame plays the stone sound for bounces.
		if(obj.getType().equals(value.TYPE_GOLD_0) || obj.getType().equals(value.TYPE_GOLD_3) || obj.getType().equals(value.TYPE_JEWEL_4)|| obj.getType().equals(value.TYPE_JEWEL_5)
				|| obj.getType().equals(value.TYPE_JEWEL_6)|| obj.getType().equals(value.TYPE_JEWEL_7) || obj.getType().equals(value.TYPE_BEZEL_PIG_3)
				|| obj.getType().equals(value.TYPE_FISH3)|| obj.getType().equals(value.TYPE_NGOCTRAIDEN)
				){
			sound.playMusic(SoundGame.HIGH);
		}else 
			if(obj.getType().equals(value.TYPE_GOLD_1) || obj.getType().equals(value.TYPE_GOLD_4) || obj.getType().equals(value.TYPE_JEWEL_8)|| obj.getType().equals(value.TYPE_JEWEL_9)
				|| obj.getType().equals(value.TYPE_JEWEL_10)|| obj.getType().equals(value.TYPE_JEWEL_11) || obj.getType().equals(value.TYPE_JEWEL_0) 
				|| obj.getType().equals(value.TYPE_JEWEL_1)|| obj.getType().equals(value.TYPE_JEWEL_2)
				|| obj.getType().equals(value.TYPE_JEWEL_3) || obj.getType().equals(value.TYPE_BEZEL_PIG_4)){
				sound.playMusic(SoundGame.MEDIUM);
		}else 
			if(obj.getType().equals(value.TYPE_GOLD_2) ||obj.getType().equals(value.TYPE_GOLD_5) || obj.getType().equals(value.TYPE_BEZEL_PIG_4)|| obj.getType().equals(value.TYPE_BEZEL_PIG_4)
				|| obj.getType().equals(value.TYPE_STONE_0)|| obj.getType().equals(value.TYPE_STONE_1) || obj.getType().equals(value.TYPE_STONE_2) 
				|| obj.getType().equals(value.TYPE_BEZEL_PIG_1)|| obj.getType().equals(value.TYPE_BEZEL_PIG_5)
				|| obj.getType().equals(value.TYPE_ELECTRICFISH) || obj.getType().equals(value.TYPE_FISH1)
				|| obj.getType().equals(value.TYPE_FISH2)|| obj.getType().equals(value.TYPE_FISH4) || obj.getType().equals(value.TYPE_FISH5)){
				sound.playMusic(SoundGame.LOW);
		}else if(obj.getType().equals(value.TYPE_TNT)&& !isFrzee){
			sound.playMusic(SoundGame.BOOM);
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// The score is sent on the first frame after finishLevel. On that frame the result
		// screen's Update and the runMenu check are skipped.
		super.onManagedUpdate(pSecondsElapsed);
		if(sSaveScore){
			sSaveScore = false;
			SaveScore(money, starGame);
		}else{
			if(target != null){
				target.Update(pSecondsElapsed);
			}
			// runMenu disposes this scene and loads the menu.
			if (runMenu) {
				getInstace().disposeScene();
				SceneManager.getInstance().loadMenuScene(ResourcesManager.getInstance().engine);
			}
		}
	}
		
	@Override
	public void doneSaveScoreMap(String mess) {
		// finishLevel creates target in the same callback that sets sSaveScore, so it exists when
		// the reply arrives. The level passed follows the same pass and fail rule as SaveScore.
		target.menuFriend(Share.player.uid, money >= goalGold ? level - 1 : level);
	}

}
