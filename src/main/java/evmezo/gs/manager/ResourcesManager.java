/*
 * Loads and holds the game's textures, fonts, music and sound effects in one shared
 * ResourcesManager object, and stores each loaded asset in a public field. prepareManager must run
 * first, because every loader reads the activity stored there and loadGameAudio also reads the
 * engine. Each texture-pack loader reads an XML pack from the Texture/ asset folder and puts it in
 * the static texturePack and texturePackLibrary fields, replacing the previous pack. It then
 * copies regions from the pack into fields, and loads loose images through ResourcesLoader. Most
 * pack loaders end the process through System.exit(0) if loading fails. A few static helpers also
 * download an avatar over HTTP and turn a Bitmap into a texture region sized for display.
 */
package evmezo.gs.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.pritevia.goldminersaga.GameActivity;

import java.net.URI;
import java.net.URLConnection;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.opengl.font.BitmapFont;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.texturepack.exception.TexturePackParseException;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

import evmezo.gs.listener.CallGameListener;
import evmezo.gs.util.MapObject;
import evmezo.gs.util.ParseJson;

import elranix.gs.model.ConvertTextureAtlas;
import elranix.gs.model.ResourcesLoader;
import elranix.gs.model.Share;
import elranix.gs.texturepacker.MapTexture;
import elranix.gs.texturepacker.MenuTexture;
import elranix.gs.texturepacker.ObjectTexture;
import elranix.gs.texturepacker.PlayTexture;
import elranix.gs.texturepacker.ShopTexture;
import elranix.gs.texturepacker.UpdateTexture;
import elranix.gs.texturepacker.lib.TexturePack;
import elranix.gs.texturepacker.lib.TexturePackLoader;
import elranix.gs.texturepacker.lib.TexturePackTextureRegionLibrary;

public class ResourcesManager {

	public boolean loginfalse;
	public boolean actioninvite;
	CallGameListener callGame;

	public void setCallGame(CallGameListener callGame) {
		this.callGame = callGame;
	}

	/**
	 * Created eagerly when the class is initialised, so getInstance always hands back this one
	 * object, and prepareManager writes the engine, activity, camera and vbom into it rather than
	 * into a fresh instance.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	/**
	 * These four stay null until prepareManager runs. Every loader dereferences activity and
	 * loadGameAudio dereferences engine, so calling any of them earlier throws
	 * NullPointerException.
	 */
	public Engine engine;
	public GameActivity activity;
	public ZoomCamera camera;
	public VertexBufferObjectManager vbom;

	/**
	 * Filled by loadMapResource from loadMapDataResource, and null until that loader has run; each
	 * map load replaces the previous object.
	 */
	public JSONObject level;

	public ITextureRegion bgarget_region;
	public ITiledTextureRegion loading_region;
	public ITextureRegion avatar_default_region;
	public ITextureRegion frame_heart_region;
	public ITextureRegion frame_avatar_region;
	public ITextureRegion bg_khung_den_region;
	public ITextureRegion table_target_region;
	public ITextureRegion tvlevel_target_region;
	public ITextureRegion btnplay_region;
	public ITextureRegion exit_dialog_region;

	public TiledTextureRegion star_region;
	public TiledTextureRegion item_region;
	public TiledTextureRegion heart_region;
	public TiledTextureRegion win_region;
	public ITextureRegion add_heart_region;
	public ITextureRegion tree_region;
	public ITextureRegion table_noheart_region;
	public ITextureRegion king_region;
	public TiledTextureRegion button_region;
	public ITextureRegion second_region;
	public ITextureRegion location_bg_friend_region;
	public ITextureRegion button_buy_region;
	public ITextureRegion button_invite_region;

	// information friend
	public ITextureRegion money_ear_region;
	public ITextureRegion tvRank_region;
	public TiledTextureRegion btnTopAll;
	public TiledTextureRegion btnTopFriend;
	public ITextureRegion tvYourRank;
	public ITextureRegion bg_friend;
	public ITextureRegion rank_region;
	public ITextureRegion your_score_region;
	public ITextureRegion rank_bg_region;

	public ITextureRegion text_connect_region;
	public ITextureRegion button_connect_region;

	public ITextureRegion button_menuinfo_region;
	public ITextureRegion button_menuconnect_region;
	public ITextureRegion button_menusetting_region;
	public ITextureRegion button_menumore_region;
	public ITextureRegion button_menuplay_region;

	// fonts
	public Font font1;
	public Font font2Yellow;

	public Font font3;
	public Font font2Name;

	public BitmapFont fontLevel;
	public BitmapFont fontScore;
	public BitmapFont fontNumItem;
	public BitmapFont fontManChoi;
	public BitmapFont fonttime;
	public BitmapFont fontFriend;

	public boolean isBilling;
	public boolean isClickThachdau;
	public boolean isNextGame;
	public TiledTextureRegion textureRegionLeft;
	public TiledTextureRegion mBorderRegion;
	public TiledTextureRegion mStarRegion;
	public TiledTextureRegion textureRegionBezel;
	public TiledTextureRegion mHelp1Region;
	public TiledTextureRegion mHelp2Region;
	public TiledTextureRegion mHelp3Region;
	public TiledTextureRegion mPowerRegion;
	public TiledTextureRegion mNullRegion;
	public TiledTextureRegion textureRegionBarier;
	public TiledTextureRegion mSnowParticleRegion;
	public TiledTextureRegion mLeafParticleRegion;
	public TiledTextureRegion mBubleParticleRegion;
	public TextureRegion textureRegionBuy;
	public TiledTextureRegion textureRegionRight;
	public TiledTextureRegion textureRegionStone0;
	public TiledTextureRegion textureRegionStone01;
	public TiledTextureRegion textureRegionStone02;
	public TiledTextureRegion textureRegionStone1;
	public TiledTextureRegion textureRegionPearl;
	/**
	 * Static, unlike the regions around it, so it lives at class level; loadObjectGraphic assigns
	 * it and unloadObjectGraphic clears it through that same static slot.
	 */
	public static TiledTextureRegion textureRegionExplode;
	public TiledTextureRegion textureRegionThunder;
	public TiledTextureRegion textureRegionJewel0;
	public TiledTextureRegion textureRegionJewel1;
	public TiledTextureRegion textureRegionJewel2;
	public TiledTextureRegion textureRegionTNT;
	public TiledTextureRegion textureRegionGold0;
	public TiledTextureRegion textureRegionGold1;
	public TiledTextureRegion textureRegionGold2;
	public TiledTextureRegion textureRegionGold3;
	public TiledTextureRegion textureRegionGold4;
	public TiledTextureRegion textureRegionGold5;
	public TiledTextureRegion textureRegionChest;
	public TiledTextureRegion textureRegionNgocTrai;
	public TiledTextureRegion ttrMiner;
	public TiledTextureRegion ttrHook;
	public TiledTextureRegion ttrTime;
	public TiledTextureRegion ttrMouse1;
	public TiledTextureRegion ttrMouse2;
	public TiledTextureRegion ttrMouse3;
	public TiledTextureRegion ttrMouse4;
	public TiledTextureRegion ttrMouseBeat;
	public TiledTextureRegion ttrElecFish;
	public TiledTextureRegion ttrFish1;
	public TiledTextureRegion ttrFish2;
	public TiledTextureRegion ttrFish3;
	public TiledTextureRegion ttrFish4;
	public TiledTextureRegion ttrFish5;
	public TiledTextureRegion ttrBulbLight;

	public ITextureRegion map1region;
	public ITextureRegion map2region;
	public ITextureRegion map3region;
	public ITextureRegion map4region;
	public ITextureRegion map5region;
	public ITextureRegion map6region;
	public ITextureRegion map7region;
	public ITextureRegion map8region;
	public ITextureRegion map9region;
	public ITextureRegion map10region;
	public ITiledTextureRegion map_region;
	public ITextureRegion textureRegionBackground1;
	public ITextureRegion textureRegionBackground2;
	public ITextureRegion textureRegionBackground3;
	public ITextureRegion textureRegionBackground4;
	public ITextureRegion textureRegionBackground5;
	public ITextureRegion textureRegionBackground6;
	public ITextureRegion textureRegionBackground7;
	public ITextureRegion textureRegionBackground8;
	public ITextureRegion textureRegionBackground10;
	public ITextureRegion textureRegionBackground9;
	public ITextureRegion textureRegionLevelBackground;
	public ITextureRegion textureRegionShopBackground;
	public TiledTextureRegion textureRegionFrzzeScreen;
	public ITiledTextureRegion mapicon_region;
	public ITiledTextureRegion icon_region;
	public ITiledTextureRegion valueregion;
	public ITiledTextureRegion starregion;
	public ITiledTextureRegion soregion;
	public ITiledTextureRegion so1region;

	public ITiledTextureRegion choiregion;
	public ITiledTextureRegion khobauregion;
	public ITiledTextureRegion popupregion;
	public ITiledTextureRegion capnhatregion;
	public ITiledTextureRegion popupupdateregion;
	public ITiledTextureRegion shopregion;
	public TiledTextureRegion textureRegionShopDiamond;
	public TiledTextureRegion textureRegionShopMine;
	public TiledTextureRegion textureRegionShopStreng;
	public TiledTextureRegion textureRegionShopTime;
	public TiledTextureRegion textureRegionItemCLOCK;
	public TiledTextureRegion textureRegionItemICE;
	public TiledTextureRegion textureRegionItemTNT;
	public TiledTextureRegion textureRegionItemMINE;

	public TiledTextureRegion textureRegionMoney;
	public ITiledTextureRegion textureRegionNextLevel;
	public TiledTextureRegion textureRegionResult;
	public TiledTextureRegion textureRegionPause;
	public TiledTextureRegion textureRegionReplay;
	public TiledTextureRegion textureRegionEndPlay;
	public ITiledTextureRegion textureRegionShare;
	public TiledTextureRegion textureRegionMenu;
	public ITiledTextureRegion textureRegionCast;
	public TiledTextureRegion textureRegionResultLose;
	public TiledTextureRegion textureRegionThachdau;
	public ITiledTextureRegion textureRegionFreeCoint;
	public TiledTextureRegion TextureRegionBagLoad;
	public TiledTextureRegion textureRegionWaitResult;
	public TiledTextureRegion textureRegionpass;
	public TiledTextureRegion textureRegionBAG;
	public ITiledTextureRegion textureRegionArrown;
	public ITiledTextureRegion flash_logo_region;

	// start Text Cho menu*
	public TiledTextureRegion textureRegionInfor;
	public TiledTextureRegion textureRegionMore;
	public TiledTextureRegion textureRegionSetting;
	public TiledTextureRegion textureRegionLogout;

	public ITiledTextureRegion cancelregion;
	public TiledTextureRegion textureRegionPauseSetting;

	public TiledTextureRegion textureRegionVolume;
	public TiledTextureRegion textureRegionSettingBag;
	public TiledTextureRegion textureRegionSeekBar1;
	public TiledTextureRegion textureRegionThumb;

	public TiledTextureRegion textureRegionlost;

	public TiledTextureRegion textureRegionSeller;
	// end Text Cho Menu*

	public TiledTextureRegion textureRegionPlay;

	public ITextureRegion textureRegionMenuBackground;

	/**
	 * Built on demand by loadPlayGraphic and loadShopGraphics respectively; each is a 256 by 64
	 * atlas holding one image at its top-left corner.
	 */
	BitmapTextureAtlas shareTextureAtlas;
	BitmapTextureAtlas castTextureAtlas;
	public int idmap;
	public String Uid;
	public String Name;
	public Bitmap bAvatar;

	/**
	 * Scratch state for the static image helpers: getImageAvatarFB and combineImages overwrite
	 * these on each call, so they reflect only the most recent call.
	 */
	static Bitmap bitmap;
	static Canvas canvas;
	static Bitmap canvasBitmap;
	static Drawable firstDrawable;
	static Drawable secondDrawable;

	public Music musicBackground;
	public Music musicMapThaoBguyen;
	public Music musicMapLongdat;
	public Music musicMapNui;
	public Music musicMapBien;

	public Music soundThrowHook;
	public Music soundTickingClook;
	public Music soundFlingHook;

	public Sound soundAddMoney;
	public Sound soundBuy;
	public Sound soundUseItem;
	public Sound soundStone;
	public Sound soundMediumValue;
	public Sound soundWin;
	public Sound soundLose;
	public Sound soundTouch;
	public Sound soundHighValue;
	public Sound soundLowValue;
	public Sound soundExplode;
	public static int CountHeart;
	public static int Turn = 0;
	static URLConnection conn;
	/**
	 * Static flags raised by the loaders: loadGameGraphics sets loadGame, loadMapResource sets
	 * loadMap and loadShopResources sets loadShop; the constructor lowers all four.
	 */
	public static boolean loadGame = false;
	public static boolean loadMap = false;
	public static boolean loadMenu = false;
	public static boolean loadShop = false;
	static Bitmap avatarIcon;
	/**
	 * Shared by every texture-pack loader. Each loader replaces both fields with its own pack, so
	 * afterwards they refer only to the pack loaded last. Region fields taken from earlier packs
	 * keep their own references.
	 */
	private static TexturePackTextureRegionLibrary texturePackLibrary;
	private static TexturePack texturePack;
	/**
	 * Holds the region built by the latest getAvatar call; each call overwrites it.
	 */
	public ITextureRegion myAvatarR;

	/**
	 * Runs when INSTANCE is created during class initialisation, so the four static flags start
	 * false before any loader can raise them.
	 */
	public ResourcesManager() {
		loadMenu = false;
		loadMap = false;
		loadShop = false;
		loadGame = false;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Load Text for Game
	 */
	public void loadGameFonts() {
		// The base path is global to FontFactory, so the asset read below is font/UTM Cookies.ttf;
		// later FontFactory calls anywhere else also get this prefix until it is set again.
		FontFactory.setAssetBasePath("font/");

		// font1 and font2Name each get a 256x256 atlas of their own.
		BitmapTextureAtlas mFont1Texture = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256,
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// The trailing arguments set size 20 and antialiasing on. Fill colour -1 has all ARGB bits
		// set, which is opaque white; stroke width is 2 and stroke colour 0 is fully transparent.
		// font2Name below differs only in size 30.
		this.font1 = FontFactory.createStrokeFromAsset(
				activity.getFontManager(), mFont1Texture, activity.getAssets(),
				"UTM Cookies.ttf", 20, true, -1, 2, 0);
		// Font.load registers the font with the font manager and loads its atlas; a font that was
		// created but never loaded has no texture for its glyphs.
		this.font1.load();

		BitmapTextureAtlas mFont2Texture = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256,
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		this.font2Name = FontFactory.createStrokeFromAsset(
				activity.getFontManager(), mFont2Texture, activity.getAssets(),
				"UTM Cookies.ttf", 30, true, -1, 2, 0);
		this.font2Name.load();

		BitmapTextureAtlas mFont3Texture = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256,
				BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
		// Reads a different TTF but keeps the same stroke and colour arguments as font2Name at
		// size 30, on a third 256 by 256 atlas.
		this.font3 = FontFactory.createStrokeFromAsset(
				activity.getFontManager(), mFont3Texture, activity.getAssets(),
				"sample1.ttf", 30, true, -1, 2, 0);
		this.font3.load();

	}

	/**
	 * Load Texture
	 */

	private void loadGameGraphics() {
		// Load Resouces Object Game
		loadObjectGraphic();

		// Load Resouces for play screen
		loadPlayGraphic();
		// Raised only after both packs have been read; a parse failure in either loader exits the
		// process before this line is reached.
		loadGame = true;
	}

	/**
	 * Load Image Object
	 */
	private void loadObjectGraphic() {
		// The loader resolves object.xml under the Texture/ asset folder. loadTexture is called
		// before the library is fetched, and every pack loader in this class keeps that order.
		try {
			TexturePackLoader textPackLoad = new TexturePackLoader(
					activity.getTextureManager(), "Texture/");
			texturePack = textPackLoad.loadFromAsset(activity.getAssets(),
					"object.xml");
			texturePack.loadTexture();
			texturePackLibrary = texturePack
					.getTexturePackTextureRegionLibrary();

			// Each lookup pairs an ObjectTexture id with two counts, and the region it returns is
			// kept in a public field until unloadObjectGraphic clears it.
			textureRegionGold0 = texturePackLibrary.get(ObjectTexture.VANGTO_ID, 1, 1);
			textureRegionGold1 = texturePackLibrary.get(ObjectTexture.VANGVUA_ID, 1, 1);
			textureRegionGold2 = texturePackLibrary.get(ObjectTexture.VANGNHO_ID, 1, 1);
			textureRegionGold3 = texturePackLibrary.get(ObjectTexture.VANGTHOTO_ID, 1, 1);
			textureRegionGold4 = texturePackLibrary.get(ObjectTexture.VANGTHOVUA_ID, 1, 1);
			textureRegionGold5 = texturePackLibrary.get(ObjectTexture.VANGTHO_ID, 1, 1);

			textureRegionJewel0 = texturePackLibrary.get(ObjectTexture.KIMCUONGNHO_ID, 4, 1);
			textureRegionJewel1 = texturePackLibrary.get(ObjectTexture.KIMCUONGTO_ID, 4, 1);
			textureRegionJewel2 = texturePackLibrary.get(ObjectTexture.KIMCUONGVUA_ID, 4, 1);

			mBorderRegion = texturePackLibrary.get(ObjectTexture.TARGET_ID, 1, 1);
			mStarRegion = texturePackLibrary.get(ObjectTexture.BONGSAO_ID, 1, 1);

			mHelp1Region = texturePackLibrary.get(ObjectTexture.HELP1_ID, 1, 1);
			mHelp2Region = texturePackLibrary.get(ObjectTexture.HELP2_ID, 1, 1);
			mHelp3Region = texturePackLibrary.get(ObjectTexture.HELP3_ID, 1, 1);

			mPowerRegion = texturePackLibrary.get(ObjectTexture.SUCMANH_ID, 1, 1);
			textureRegionTNT = texturePackLibrary.get(ObjectTexture.TNT_ID, 1, 1);
			textureRegionExplode = texturePackLibrary.get(ObjectTexture.NO_ID, 5, 1);
			textureRegionThunder = texturePackLibrary.get(ObjectTexture.THUND_ID, 4, 1);

			textureRegionStone0 = texturePackLibrary.get(ObjectTexture.DATO_ID, 1, 1);
			textureRegionStone01 = texturePackLibrary.get(ObjectTexture.DAVUA_ID, 1, 1);
			textureRegionStone02 = texturePackLibrary.get(ObjectTexture.DANHO_ID, 1, 1);
			textureRegionStone1 = texturePackLibrary.get(ObjectTexture.DACUNG_ID, 1, 1);
			textureRegionNgocTrai = texturePackLibrary.get(ObjectTexture.SO_ID, 4, 1);

			this.ttrMiner = texturePackLibrary.get(ObjectTexture.ONGGIA_ID, 2, 5);
			this.ttrHook = texturePackLibrary.get(ObjectTexture.NGOAM_ID, 2, 1);

			textureRegionChest = texturePackLibrary.get(ObjectTexture.TUI_ID, 1, 1);

			this.ttrMouse1 = texturePackLibrary.get(ObjectTexture.CHUOT1_ID, 2, 2);
			this.ttrMouse2 = texturePackLibrary.get(ObjectTexture.CHUOT2_ID, 2, 2);
			this.ttrMouse3 = texturePackLibrary.get(ObjectTexture.CHUOT3_ID, 2, 2);
			this.ttrMouse4 = texturePackLibrary.get(ObjectTexture.CHUOT4_ID, 2, 2);
			this.ttrMouseBeat = texturePackLibrary.get(ObjectTexture.CHUOTQUAI_ID, 3, 2);

			this.ttrElecFish = texturePackLibrary.get(ObjectTexture.CADIEN_ID, 2, 2);
			this.ttrFish1 = texturePackLibrary.get(ObjectTexture.CATHUONG_ID, 2, 2);
			this.ttrFish2 = texturePackLibrary.get(ObjectTexture.CAVANG_ID, 2, 2);
			this.ttrFish3 = texturePackLibrary.get(ObjectTexture.CUA2_ID, 2, 1);
			this.ttrFish4 = texturePackLibrary.get(ObjectTexture.CUA1_ID, 2, 1);
			this.ttrFish5 = texturePackLibrary.get(ObjectTexture.OCMUONHON_ID, 2, 1);
			this.ttrTime = texturePackLibrary.get(ObjectTexture.TIME_ID, 1, 1);
			textureRegionPearl = texturePackLibrary.get(ObjectTexture.NGOC_ID, 2, 1);

			textureRegionBarier = texturePackLibrary.get(ObjectTexture.BARRIER_ID, 1, 1);
			this.mSnowParticleRegion = texturePackLibrary.get(ObjectTexture.GLOW_ID, 1, 1);
			this.mLeafParticleRegion = texturePackLibrary.get(ObjectTexture.LACAY_ID, 1, 1);

			this.mBubleParticleRegion = texturePackLibrary.get(ObjectTexture.BUBBLE_ID, 1, 1);

			this.ttrBulbLight = texturePackLibrary.get(ObjectTexture.LIGHTBULB_ID, 1, 1);

		} catch (final TexturePackParseException e) {
			// Only TexturePackParseException is caught here, and it ends the whole process with
			// status 0; any other runtime exception propagates to the caller instead.
			System.exit(0);
		}
	}

	/**
	 * Drops, one for one, the references loadObjectGraphic set. It calls no unload on the pack's
	 * texture and leaves loadGame as it was, so the flag still reads true afterwards.
	 */
	public void unloadObjectGraphic() {

		textureRegionGold0 = null;
		textureRegionGold1 = null;
		textureRegionGold2 = null;
		textureRegionGold3 = null;
		textureRegionGold4 = null;
		textureRegionGold5 = null;

		textureRegionJewel0 = null;
		textureRegionJewel1 = null;
		textureRegionJewel2 = null;

		mBorderRegion = null;
		mStarRegion = null;

		mHelp1Region = null;
		mHelp2Region = null;
		mHelp3Region = null;

		mPowerRegion = null;
		textureRegionTNT = null;
		textureRegionExplode = null;
		textureRegionThunder = null;

		textureRegionStone0 = null;
		textureRegionStone01 = null;
		textureRegionStone02 = null;
		textureRegionStone1 = null;
		textureRegionNgocTrai = null;

		this.ttrMiner = null;
		this.ttrHook = null;

		textureRegionChest = null;

		this.ttrMouse1 = null;
		this.ttrMouse2 = null;
		this.ttrMouse3 = null;
		this.ttrMouse4 = null;
		this.ttrMouseBeat = null;

		this.ttrElecFish = null;
		this.ttrFish1 = null;
		this.ttrFish2 = null;
		this.ttrFish3 = null;
		this.ttrFish4 = null;
		this.ttrFish5 = null;
		this.ttrTime = null;
		textureRegionPearl = null;

		textureRegionBarier = null;
		this.mSnowParticleRegion = null;
		this.mLeafParticleRegion = null;

		this.mBubleParticleRegion = null;

		this.ttrBulbLight = null;
	}

	/**
	 * Load texture for the play screen
	 */
	private void loadPlayGraphic() {
		// Reads play.xml with the same sequence as object.xml, replacing the shared pack and
		// library fields with the play pack.
		try {
			TexturePackLoader textPackLoad = new TexturePackLoader(
					activity.getTextureManager(), "Texture/");
			texturePack = textPackLoad.loadFromAsset(activity.getAssets(),
					"play.xml");
			texturePack.loadTexture();
			texturePackLibrary = texturePack
					.getTexturePackTextureRegionLibrary();

			// Every shown loader that calls ResourcesLoader.loadResources assigns this same prefix
			// first, so the image names below are passed as bare file names.
			ResourcesLoader.IMAGE_PREFIX = "gfx/menu/";

			textureRegionBAG = texturePackLibrary.get(PlayTexture.DIEM_ID, 1, 1);
			textureRegionpass = texturePackLibrary.get(PlayTexture.QUACUA_ID, 1, 1);
			textureRegionlost = texturePackLibrary.get(PlayTexture.THUA_ID, 1, 1);

			textureRegionRight = texturePackLibrary.get(PlayTexture.RIGHT_ID, 1, 1);
			textureRegionLeft = texturePackLibrary.get(PlayTexture.LEFT_ID, 1, 1);
			textureRegionPause = texturePackLibrary.get(PlayTexture.PAUSE_ID, 1, 1);
			textureRegionMenu = texturePackLibrary.get(PlayTexture.BTNMENU_ID, 1, 1);
			textureRegionReplay = texturePackLibrary.get(PlayTexture.BTNREPLAY_ID, 1, 1);
			textureRegionEndPlay = texturePackLibrary.get(PlayTexture.BTNPLAY_ID, 1, 1);

			textureRegionMoney = texturePackLibrary.get(PlayTexture.TIEN_ID, 1, 1);
			textureRegionResult = texturePackLibrary.get(PlayTexture.KETQUA_ID, 1, 1);

			textureRegionResultLose = texturePackLibrary.get(PlayTexture.THUACUOC_ID, 1, 1);
			textureRegionWaitResult = texturePackLibrary.get(PlayTexture.CHOKETQUA_ID, 1, 1);
			textureRegionFrzzeScreen = texturePackLibrary.get(PlayTexture.BANG_ID, 1, 1);

			// The eight background images are loaded one by one as standalone regions, outside the
			// texture pack.
			this.textureRegionBackground1 = ResourcesLoader
					.loadResources("caonguyenBg.png");
			this.textureRegionBackground2 = ResourcesLoader
					.loadResources("dongbangBg.png");
			this.textureRegionBackground3 = ResourcesLoader
					.loadResources("hammoBg.png");
			this.textureRegionBackground4 = ResourcesLoader
					.loadResources("nuidaBg.png");
			this.textureRegionBackground5 = ResourcesLoader
					.loadResources("daiduongBg.png");
			this.textureRegionBackground6 = ResourcesLoader
					.loadResources("nuinuaBg.png");
			this.textureRegionBackground7 = ResourcesLoader
					.loadResources("matbienBg.png");
			this.textureRegionBackground8 = ResourcesLoader
					.loadResources("rungramBg.png");

			this.textureRegionLevelBackground = ResourcesLoader
					.loadResources("level_background.png");

			// This base path is global to the region factory, so the asset below resolves to
			// gfx/object/btnChiase.png; loadShopGraphics sets the same path before its own call.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/object/");
			// The image goes at 0,0 as a single tile (1 by 1), so it has to fit within the 256 by
			// 64 atlas or the atlas rejects it when the region is created.
			this.shareTextureAtlas = new BitmapTextureAtlas(activity
					.getTextureManager(), 256, 64,
					BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
			this.textureRegionShare = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(this.shareTextureAtlas, activity,
							"btnChiase.png", 0, 0, 1, 1);
			// Loaded only after the region was placed on it, so the image is already part of the
			// atlas when the texture is sent to the engine.
			this.shareTextureAtlas.load();

		} catch (final TexturePackParseException e) {
			System.exit(0);
		}
	}

	/**
	 * Load Music Menu
	 */
	private void loadMenuAudio() {

	}

	/**
	 * Load Font Menu
	 */
	private void loadMenuFonts() {
	}

	/**
	 * Load Texture for _MenuGame
	 */
	private void loadMenuTexture() {
		// Reads menu.xml with the same loader sequence as the other packs; the prefix line is set
		// before the single loadResources call, for menuBg.png.
		try {
			TexturePackLoader textPackLoad = new TexturePackLoader(
					activity.getTextureManager(), "Texture/");
			texturePack = textPackLoad.loadFromAsset(activity.getAssets(),
					"menu.xml");
			texturePack.loadTexture();
			texturePackLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
			ResourcesLoader.IMAGE_PREFIX = "gfx/menu/";

			// Every menu region here is fetched with the count pair 1 and 1 from MenuTexture ids.
			textureRegionPlay = texturePackLibrary.get(MenuTexture.BTNCHOI_ID, 1, 1);
			textureRegionThachdau = texturePackLibrary.get(MenuTexture.BTNTHACHDAU_ID, 1, 1);
			// text for menu
			textureRegionMore = texturePackLibrary.get(MenuTexture.BTNGAMEKHAC_ID, 1, 1);
			textureRegionInfor = texturePackLibrary.get(MenuTexture.BTNHELP_ID, 1, 1);
			textureRegionSetting = texturePackLibrary.get(MenuTexture.BTNSETTING_ID, 1, 1);
			textureRegionLogout = texturePackLibrary.get(MenuTexture.LOGOUT_ID, 1, 1);
			textureRegionSettingBag = texturePackLibrary.get(MenuTexture.SETTINGTABLE_ID, 1, 1);
			textureRegionSeekBar1 = texturePackLibrary.get(MenuTexture.PROGRESSBAR_ID, 1, 1);
			cancelregion = texturePackLibrary.get(MenuTexture.BTNCANCEL_ID, 1, 1);
			textureRegionPauseSetting = texturePackLibrary.get(MenuTexture.PAUSE_ID, 1, 1);
			textureRegionThumb = texturePackLibrary.get(MenuTexture.SOUND_ID, 1, 1);

			textureRegionMenuBackground = ResourcesLoader
					.loadResources("menuBg.png");
		} catch (final TexturePackParseException e) {
			System.exit(0);
		}
		// Runs after the try block on the pack just stored in the shared field, and is reached
		// only when parsing succeeded, because a parse failure exits first.
		texturePack.loadTexture();
		texturePackLibrary = texturePack.getTexturePackTextureRegionLibrary();
	}

	/**
	 * Prepare manger for resource initialization
	 * 
	 * @param engine
	 * @param activity
	 * @param camera
	 * @param vbom
	 */
	public static void prepareManager(Engine engine, GameActivity activity,
			ZoomCamera camera, VertexBufferObjectManager vbom) {
		// Must be called once before any load method; the values are written into the shared
		// instance, so every later getInstance caller sees them.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}

	/**
	 * Load Game Resource
	 */
	public void loadGameResources() {
		// Graphics are loaded before fonts, so a pack parse failure exits before any font atlas is
		// created; on success loadGame is already true when the fonts load.
		loadGameGraphics();
		loadGameFonts();
	}

	/**
	 * Load Game Music
	 * 
	 * @throws Exception
	 */
	public void loadGameAudio() throws Exception {
		// Both factories keep a global base path, so each file name below is read from music/ in
		// the assets, for example music/win.mp3.
		SoundFactory.setAssetBasePath("music/");
		MusicFactory.setAssetBasePath("music/");
		// AndEngine's getMusicManager and getSoundManager throw if the engine options did not
		// enable music and sound. A missing asset makes the factory throw, and that exception
		// passes out through the throws clause, leaving every later field unset.
		this.musicBackground = MusicFactory.createMusicFromAsset(
				this.engine.getMusicManager(), activity, "bg_menu1.mp3");
		this.musicMapThaoBguyen = MusicFactory.createMusicFromAsset(
				this.engine.getMusicManager(), activity, "bg-thaonguyen.mp3");
		this.musicMapBien = MusicFactory.createMusicFromAsset(
				this.engine.getMusicManager(), activity, "bg-bien.mp3");
		this.musicMapLongdat = MusicFactory.createMusicFromAsset(
				this.engine.getMusicManager(), activity, "bg-longdat.mp3");
		this.musicMapNui = MusicFactory.createMusicFromAsset(
				this.engine.getMusicManager(), activity, "bg_nui.mp3");

		// These three effects are created as Music through the music manager, not as Sound, so
		// each one wraps its own MediaPlayer rather than a SoundPool clip like the effects that
		// follow.
		this.soundThrowHook = MusicFactory.createMusicFromAsset(
				this.engine.getMusicManager(), activity, "phong_ngoam.mp3");
		this.soundTickingClook = MusicFactory.createMusicFromAsset(
				this.engine.getMusicManager(), activity, "dong_ho.mp3");
		this.soundFlingHook = MusicFactory.createMusicFromAsset(
				this.engine.getMusicManager(), activity, "keo_ngoam_ve2.mp3");
		this.soundAddMoney = SoundFactory.createSoundFromAsset(
				this.engine.getSoundManager(), activity, "cong_tien2.mp3");
		this.soundBuy = SoundFactory.createSoundFromAsset(
				engine.getSoundManager(), activity, "mua_item.mp3");
		this.soundUseItem = SoundFactory.createSoundFromAsset(
				engine.getSoundManager(), activity, "use_item.mp3");
		this.soundStone = SoundFactory.createSoundFromAsset(
				engine.getSoundManager(), activity, "va_vao_da.mp3");
		this.soundMediumValue = SoundFactory.createSoundFromAsset(
				engine.getSoundManager(), activity, "vat_giatriTB.mp3");

		this.soundWin = SoundFactory.createSoundFromAsset(
				engine.getSoundManager(), activity, "win.mp3");
		this.soundLose = SoundFactory.createSoundFromAsset(
				engine.getSoundManager(), activity, "lost.mp3");
		this.soundTouch = SoundFactory.createSoundFromAsset(
				engine.getSoundManager(), activity, "button.mp3");

		this.soundHighValue = SoundFactory.createSoundFromAsset(
				engine.getSoundManager(), activity, "vat_giatricao.mp3");
		this.soundLowValue = SoundFactory.createSoundFromAsset(
				engine.getSoundManager(), activity, "vat_giatrithap.mp3");

		this.soundExplode = SoundFactory
				.createSoundFromAsset(this.engine.getSoundManager(), activity,
						"thuoc_no.mp3");
	}

	public void loadHelpResource() {

	}

	public void loadMapResource() {
		// This catch takes any Exception, not just a parse error, so a failed region lookup, image
		// load or level-data fetch all end the process.
		try {
			TexturePackLoader textPackLoad = new TexturePackLoader(
					activity.getTextureManager(), "Texture/");
			texturePack = textPackLoad.loadFromAsset(activity.getAssets(),
					"map.xml");
			texturePack.loadTexture();
			texturePackLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
			ResourcesLoader.IMAGE_PREFIX = "gfx/menu/";
			// Raised before the region lookups, unlike loadGame, which is raised after its loads;
			// a later failure here exits the process anyway.
			loadMap = true;
			this.mapicon_region = texturePackLibrary.get(MapTexture.CHAR_ICON_ID, 1, 1);
			this.icon_region = texturePackLibrary.get(MapTexture.CUACHOI_ID, 4, 1);
			this.valueregion = texturePackLibrary.get(MapTexture.DIEM_ID, 1, 1);
			this.starregion = texturePackLibrary.get(MapTexture.STAR_ID, 1, 1);
			// Both digit regions are reassigned by loadShopGraphics from the shop pack, so after a
			// shop load these fields no longer refer to map.xml regions.
			this.soregion = texturePackLibrary.get(MapTexture.SO_ID, 10, 1);
			this.so1region = texturePackLibrary.get(MapTexture.SO2_ID, 10, 1);

			this.choiregion = texturePackLibrary.get(MapTexture.BTNCHOI_ID, 1, 1);
			this.capnhatregion = texturePackLibrary.get(MapTexture.BTNCAPNHAT_ID, 1, 1);
			this.popupregion = texturePackLibrary.get(MapTexture.MAPPOUP_ID, 1, 1);
			this.popupupdateregion = texturePackLibrary.get(MapTexture.CAPNHAT_ID, 1, 1);
			this.shopregion = texturePackLibrary.get(MapTexture.SHOP_ID, 1, 1);
			// The ten map images are separate standalone loads under the shared gfx/menu/ prefix,
			// for example map1.png.
			this.map1region = ResourcesLoader.loadResources("map1.png");
			this.map2region = ResourcesLoader.loadResources("map2.png");
			this.map3region = ResourcesLoader.loadResources("map3.png");
			this.map4region = ResourcesLoader.loadResources("map4.png");
			this.map5region = ResourcesLoader.loadResources("map5.png");
			this.map6region = ResourcesLoader.loadResources("map6.png");
			this.map7region = ResourcesLoader.loadResources("map7.png");
			this.map8region = ResourcesLoader.loadResources("map8.png");
			this.map9region = ResourcesLoader.loadResources("map9.png");
			this.map10region = ResourcesLoader.loadResources("map10.png");

			// The level data is fetched last, after all textures for this screen; its result
			// replaces whatever level held before.
			level = loadMapDataResource();

		} catch (final Exception e) {
			System.exit(0);
		}
	}

	public void loadMenuResources() {
		loadMenuTexture();
		loadMenuAudio();
		loadMenuFonts();
	}

	public void loadMenuTextures() {
	}

	/**
	 * load Shop Graphics
	 */
	public void loadShopGraphics() {
		// Reads shop.xml with the same loader sequence and, like loadMapResource, catches any
		// Exception and exits on it.
		try {
			TexturePackLoader textPackLoad = new TexturePackLoader(
					activity.getTextureManager(), "Texture/");
			texturePack = textPackLoad.loadFromAsset(activity.getAssets(),
					"shop.xml");
			texturePack.loadTexture();
			texturePackLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
			ResourcesLoader.IMAGE_PREFIX = "gfx/menu/";

			this.textureRegionShopBackground = ResourcesLoader
					.loadResources("shopBg.png");
			// Taken from ShopTexture ids this time, replacing the map pack's regions in the same
			// two fields.
			this.so1region = texturePackLibrary.get(ShopTexture.SO2_ID, 10, 1);
			this.soregion = texturePackLibrary.get(ShopTexture.SO_ID, 10, 1);

			this.textureRegionItemMINE = texturePackLibrary.get(ShopTexture.TANGLUC1_ID, 1, 1);
			this.textureRegionItemTNT = texturePackLibrary.get(ShopTexture.BOM1_ID, 1, 1);
			this.textureRegionItemICE = texturePackLibrary.get(ShopTexture.ICE1_ID, 1, 1);
			this.textureRegionItemCLOCK = texturePackLibrary.get(ShopTexture.CLOCK1_ID, 1, 1);

			this.textureRegionShopTime = texturePackLibrary.get(ShopTexture.DONGHO_ID, 2, 1);
			this.textureRegionShopStreng = texturePackLibrary.get(ShopTexture.TANGLUC_ID, 2, 1);
			this.textureRegionShopMine = texturePackLibrary.get(ShopTexture.BOM_ID, 2, 1);
			this.textureRegionShopDiamond = texturePackLibrary.get(ShopTexture.BANG_ID, 2, 1);
			// The only lookup in this method without counts, which matches the field being a plain
			// TextureRegion rather than a tiled one.
			this.textureRegionBuy = texturePackLibrary.get(ShopTexture.BTNMUA_ID);

			this.textureRegionNextLevel = texturePackLibrary.get(ShopTexture.BTNBACK_ID, 1, 1);
			this.textureRegionFreeCoint = texturePackLibrary.get(ShopTexture.FREECOINS_CLICK_ID, 1, 1);
			mNullRegion = texturePackLibrary.get(ShopTexture.TRANFERENT_ID, 1, 1);
			// Same global base path as in loadPlayGraphic, so the PNG resolves under gfx/object/;
			// the atlas uses the same 256 by 64, one-tile-at-origin layout.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/object/");
			this.castTextureAtlas = new BitmapTextureAtlas(activity
					.getTextureManager(), 256, 64,
					BitmapTextureFormat.RGBA_8888, TextureOptions.BILINEAR);
			this.textureRegionCast = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(this.castTextureAtlas, activity,
							"freecoins_click.png", 0, 0, 1, 1);
			this.castTextureAtlas.load();
		} catch (Exception e) {
			System.exit(0);
		}
	}

	/**
	 * Load data level of map
	 */
	public JSONObject loadMapDataResource() {
		// Returns whatever ParseJson.getJSONFromUrl produces; loadMapResource stores it in level
		// and treats any exception from it as fatal.
		ParseJson parsejson = new ParseJson();
		new MapObject();
		return parsejson.getJSONFromUrl();
	}

	public void loadShopResources() {
		// Raised before the graphics load, so it already reads true while loadShopGraphics runs; a
		// failure there exits the process.
		loadShop = true;
		loadShopGraphics();
		loadShopSound();
	}

	public void loadShopSound() {

	}

	/**
	 * Download the avatar image from the given url
	 */
	public static Bitmap getImageAvatarFB(String url) throws Exception {
		// URI.create throws IllegalArgumentException for a malformed url; that and any network
		// error from execute reach the caller through throws Exception.
		HttpGet httpRequest = new HttpGet(URI.create(url));
		HttpClient httpclient = new DefaultHttpClient();
		HttpResponse response = httpclient.execute(httpRequest);
		HttpEntity entity = response.getEntity();
		// BufferedHttpEntity reads a non-repeatable body fully into memory, which is why the
		// request can be aborted on the next line and the content still decoded afterwards.
		BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
		httpRequest.abort();
		// BitmapFactory.decodeStream returns null when the bytes do not decode as an image, and in
		// that case the method returns null.
		avatarIcon = BitmapFactory.decodeStream(bufHttpEntity.getContent());
		// The combined image is kept only in the static bitmap field; the caller receives the
		// plain decoded avatarIcon.
		bitmap = combineImages(avatarIcon);
		return avatarIcon;
	}

	/**
	 * Combine Images
	 */
	public static Bitmap combineImages(Bitmap source) {
		canvasBitmap = null;
		try {
			// RGB_565 has no alpha channel, so any transparency in the source is flattened. The
			// size comes from Share: with width 800 and height 480 the bitmap is 400 by 192, since
			// 480 / 2.5 is 192.0 before the int cast.
			bitmap = Bitmap.createBitmap(Share.width / 2,
					(int) (Share.height / 2.5), Bitmap.Config.RGB_565);
			canvas = new Canvas(bitmap);

			firstDrawable = new BitmapDrawable(source);
			secondDrawable = new BitmapDrawable(source);
			firstDrawable.setBounds(0, 0, Share.width / 2,
					(int) (Share.height / 2.5));
			// The second copy's bounds start at 2,2 but end at the same corner, so it is drawn 2
			// pixels smaller over the first, leaving a 2-pixel strip of the first copy along the
			// top and left edges.
			secondDrawable.setBounds(2, 2, Share.width / 2,
					(int) (Share.height / 2.5));
			firstDrawable.draw(canvas);
			secondDrawable.draw(canvas);
		} catch (Exception e) {
		}
		// Exceptions are swallowed above, so on failure this returns whatever the static bitmap
		// holds at that moment: an earlier call's result, or the new bitmap with only part of the
		// drawing done.
		return bitmap;
	}

	private void loadUpdate() {
		// Reads update.xml with the same loader sequence and fills the remaining region fields;
		// unlike the other pack loaders it prints the exception before exiting.
		try {
			TexturePackLoader textPackLoad = new TexturePackLoader(
					activity.getTextureManager(), "Texture/");
			texturePack = textPackLoad.loadFromAsset(activity.getAssets(),
					"update.xml");
			texturePack.loadTexture();
			texturePackLibrary = texturePack
					.getTexturePackTextureRegionLibrary();

			// The only lookup here with a count of 9. Most others use the single-argument form,
			// which returns a plain region rather than a tiled one.
			this.loading_region = texturePackLibrary.get(UpdateTexture.LOADING_ID, 9, 1);
			this.bg_khung_den_region = texturePackLibrary.get(UpdateTexture.KHUNG_DEN_ID);
			this.table_target_region = texturePackLibrary.get(UpdateTexture.TABLE_ID);
			this.frame_heart_region = texturePackLibrary.get(UpdateTexture.HEARTTABLE_ID);
			// rank_bg_region and rank_region both read RANK_ID, so they are the same region.
			this.rank_bg_region = texturePackLibrary.get(UpdateTexture.RANK_ID);
			this.frame_avatar_region = texturePackLibrary.get(UpdateTexture.FRAME_AVATAR_ID);
			this.avatar_default_region = texturePackLibrary.get(UpdateTexture.AVATAR_DEFAULT_ID);
			this.king_region = texturePackLibrary.get(UpdateTexture.CUPVANG_ID);
			this.second_region = texturePackLibrary.get(UpdateTexture.HCBAC_ID);
			this.tree_region = texturePackLibrary.get(UpdateTexture.HCDONG_ID);
			this.add_heart_region = texturePackLibrary.get(UpdateTexture.BTNMORE_ID);
			this.heart_region = texturePackLibrary.get(UpdateTexture.HEART_ID, 2, 1);
			this.tvlevel_target_region = texturePackLibrary.get(UpdateTexture.LEVEL_ID);
			this.bgarget_region = texturePackLibrary.get(UpdateTexture.TARGET_ID);
			this.star_region = texturePackLibrary.get(UpdateTexture.STAR_ID, 2, 1);
			this.item_region = texturePackLibrary.get(UpdateTexture.ITEM_ID, 4, 1);
			this.btnplay_region = texturePackLibrary.get(UpdateTexture.BTNPLAY_ID);
			this.tvRank_region = texturePackLibrary.get(UpdateTexture.RANKTITLE_ID);
			this.btnTopAll = texturePackLibrary.get(UpdateTexture.TOPALL_ID, 2, 1);
			this.btnTopFriend = texturePackLibrary.get(UpdateTexture.TOPFRIEND_ID, 2, 1);
			this.tvYourRank = texturePackLibrary.get(UpdateTexture.YOURRANK_ID);
			this.bg_friend = texturePackLibrary.get(UpdateTexture.RANKTABLE_ID);
			this.rank_region = texturePackLibrary.get(UpdateTexture.RANK_ID);
			this.location_bg_friend_region = texturePackLibrary.get(UpdateTexture.IMGUSERIMAGEBORDER_ID);
			this.your_score_region = texturePackLibrary.get(UpdateTexture.SCORE_ID);
			this.money_ear_region = texturePackLibrary.get(UpdateTexture.MONEY_ID);
			this.win_region = texturePackLibrary.get(UpdateTexture.RESULT_ID, 2, 1);
			this.button_region = texturePackLibrary.get(UpdateTexture.BUTTON_ID, 4, 1);

			this.table_noheart_region = texturePackLibrary.get(UpdateTexture.DIALOG_ID);
			this.button_buy_region = texturePackLibrary.get(UpdateTexture.BTNBUY_ID);
			this.button_invite_region = texturePackLibrary.get(UpdateTexture.BTNINVITE_ID);
			this.exit_dialog_region = texturePackLibrary.get(UpdateTexture.BTNCANCEL_ID);

			this.text_connect_region = texturePackLibrary.get(UpdateTexture.TEXTCONNECT_ID);
			this.button_connect_region = texturePackLibrary.get(UpdateTexture.BTNCONNECTFACE_ID);
			this.button_menuplay_region = texturePackLibrary.get(UpdateTexture.PLAY_ID);
			this.button_menuconnect_region = texturePackLibrary.get(UpdateTexture.BTNCONNECT_ID);
			this.button_menusetting_region = texturePackLibrary.get(UpdateTexture.BTNSETTING_ID);

			this.button_menumore_region = texturePackLibrary.get(UpdateTexture.BTNMOREGAME_ID);
			this.button_menuinfo_region = texturePackLibrary.get(UpdateTexture.BTNINFO_ID);

		} catch (Exception ex) {
			// The exception text goes to standard output before the exit, so a failure leaves a
			// line in the log.
			System.out.println("Loi = " + ex.toString());
			System.exit(0);
		}
	}

	private void loadFont() {
		// The six bitmap fonts come from .fnt files through ResourcesLoader; loadSplashScreen
		// calls this before loadUpdate.
		this.fontFriend = ResourcesLoader.loadFNTFont("font_friend.fnt");
		this.fontManChoi = ResourcesLoader.loadFNTFont("font_man_choi.fnt");
		this.fontLevel = ResourcesLoader.loadFNTFont("lvfont.fnt");
		this.fontScore = ResourcesLoader.loadFNTFont("scrfont.fnt");
		this.fontNumItem = ResourcesLoader.loadFNTFont("nbfont.fnt");
		this.fonttime = ResourcesLoader.loadFNTFont("phutfont.fnt");
	}

	/**
	 * Builds a w by h texture region on a fresh 256 by 256 atlas, either from the given bitmap or
	 * from a downloaded one, and also stores it in myAvatarR.
	 */
	public ITextureRegion getAvatar(Bitmap bitmap, int w, int h) {
		BuildableBitmapTextureAtlas myAvatar = new BuildableBitmapTextureAtlas(
				getInstance().activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR);
		// Cleared first, so a failure inside the try never leaves the previous call's region in
		// the field until the fallback assigns one.
		myAvatarR = null;

		// createScaledBitmap gets filter false, so no bilinear smoothing is applied. It throws on
		// a null source, such as a download that did not decode, and on a w or h of zero or less,
		// sending both cases to the fallback.
		try {
			// without a bitmap the avatar is downloaded
			myAvatarR = TextureRegionFactory.createFromSource(myAvatar,
					new ConvertTextureAtlas(Bitmap.createScaledBitmap(
							(bitmap == null) ? ResourcesManager
									.getImageAvatarFB("http://graph.facebook.com/2/picture?type=small")
									: bitmap, w, h, false)), 0, 0);
		} catch (Exception e) {
			// Any failure from download, decoding or scaling falls back to the bundled
			// avatar_de.png, resized to w by h through setTextureWidth and setTextureHeight.
			e.printStackTrace();
			myAvatarR = ResourcesLoader.loadResources("avatar_de.png");
			myAvatarR.setTextureWidth(w);
			myAvatarR.setTextureHeight(h);
		}
		// The atlas is loaded on both paths; in the normal case the scaled bitmap was placed on it
		// at 0,0 before this call.
		myAvatar.load();
		return myAvatarR;
	}

	/**
	 * Load Splash Screen
	 */
	public void loadSplashScreen() {
		// Loads the logo as a single tile first, then the bitmap fonts, then the update pack; a
		// failure in the update pack exits after the fonts are already loaded.
		this.flash_logo_region = ResourcesLoader.loadTileResources(
				"logo_company.png", 1, 1);
		loadFont();
		loadUpdate();
	}

	public void unloadGameTextures() {
	}

	public void unloadMenuTextures() {
	}

	public void setVolumeEffect() {
	}
}
