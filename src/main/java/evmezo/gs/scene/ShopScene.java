/*
 * Shows the shop screen, where the player picks one of four power-ups, sees its description and
 * price, and buys it with stored gold. createScene sets up sound and the background and creates
 * the Item store before creatItem runs. creatItem reads gold, stars and the owned counts, calls
 * initItem for the fixed buttons, then attaches the texts and the four selector tiles.
 * onMenuItemClicked routes clicks by item ID: a selector tile sets checkItem, and the buy button
 * charges coint, writes the gold and the new count back, and refreshes the texts.
 */
package evmezo.gs.scene;

import com.pritevia.goldminersaga.GameActivity;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.AnimatedSpriteMenuItem;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

import evmezo.gs.base.BaseScene;
import evmezo.gs.manager.SceneManager;
import evmezo.gs.sound.SoundGame;
import evmezo.gs.text.TexxtSprite;
import evmezo.gs.util.Gold;
import evmezo.gs.util.Item;
import evmezo.gs.util.Map;
import evmezo.gs.util.Star;

import elranix.gs.dialog.DialogCast;

public class ShopScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
	/**
	 * Menu item IDs returned by getID() and matched in onMenuItemClicked; the four selector tiles
	 * use IDs 4 to 7.
	 */
	private final int MENU_START = 0;
	private final int MENU_MENU = 1;
	private final int MENU_MUA = 2;
	private final int MENU_BUY = 3;
	private final int MENU_FREE = 8;
	private final int ITEM1 = 4;
	private final int ITEM2 = 5;
	private final int ITEM3 = 6;
	private final int ITEM4 = 7;
	private IMenuItem playStartItem;
	private IMenuItem playMuaItem;
	private IMenuItem playBuyItem1;
	private IMenuItem playBuyItem2;
	private IMenuItem playBuyItem3;
	private IMenuItem playBuyItem4; 
	/**
	 * Scale-decorated selector tiles; index i corresponds to checkItem value i.
	 */
	IMenuItem itemSelect[];
	/**
	 * In-memory gold balance used for affordability checks; reloaded from Gold in creatItem and
	 * whenever onManagedUpdate sees the isBuy flag.
	 */
	long coint; 
	private Text txt_Gold;
	private Text txt; 
	private Text txt_Star;
	private TexxtSprite txt_it1;
	private TexxtSprite txt_it2;
	private TexxtSprite txt_it3;
	private TexxtSprite txt_it4;
	/**
	 * Cached owned counts per item, incremented on a purchase and then written back through Item.
	 */
	int item1, item2, item3, item4;
	private boolean [] isCheck;
	private int []check;
	AnimatedSpriteMenuItem as_item1, as_item2;
	AnimatedSpriteMenuItem as_item3, as_item4;
	Gold gold;
	Star star;
	Item item;

	public ShopScene(){ 
	} 

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The super call keeps the child menu scene and attached entities updating.
		super.onManagedUpdate(pSecondsElapsed);
		// The flag is cleared before reloading so the refresh runs once per time it is set, and
		// coint matches the stored balance for later price checks.
		if(GameActivity.getInstance().isBuy==true){
			GameActivity.getInstance().isBuy=false; 
			coint = gold.readEGoldSP();
			txt_Gold.setText(""+gold.readEGoldSP());
		}
	}

	public void creatItem() { 
		gold = new Gold(); 
		gold.init(); 
		star = new Star(); 

		// An exception from building the level data is only printed, so the shop still opens.
		try {
			star.init(new Map().getDatalevel().size());
		} catch (Exception e) {
			e.printStackTrace(); 
		}
		// item must already be assigned; createScene creates it before calling creatItem.
		item.init(); 
		checkItem = 0;
		// The menu scene must exist before initItem, which adds buttons to it.
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);
		menuChildScene.buildAnimations();
		// Disabling the menu's background lets the shop SpriteBackground set on the parent scene
		// show through.
		menuChildScene.setBackgroundEnabled(false);
		initItem();

		itemSelect = new IMenuItem[4];
		as_item1 = new AnimatedSpriteMenuItem(ITEM1,
				resourcesManager.textureRegionShopDiamond, vbom); // diamond
		as_item2 = new AnimatedSpriteMenuItem(ITEM2,
				resourcesManager.textureRegionShopMine, vbom);// mine
		as_item3 = new AnimatedSpriteMenuItem(ITEM3,
				resourcesManager.textureRegionShopTime, vbom);// time
		as_item4 = new AnimatedSpriteMenuItem(ITEM4,
				resourcesManager.textureRegionShopStreng, vbom);// strength

		// Selected tiles scale to 1.2; unselected ones scale to 0.8 for the first tile and 0.7 for
		// the rest.
		itemSelect[0] = new ScaleMenuItemDecorator(as_item1, 1.2f, 0.8f);
		itemSelect[1] = new ScaleMenuItemDecorator(as_item2, 1.2f, 0.7f);
		itemSelect[2] = new ScaleMenuItemDecorator(as_item3, 1.2f, 0.7f);
		itemSelect[3] = new ScaleMenuItemDecorator(as_item4, 1.2f, 0.7f);

		check = new int[4];
		// Tile 1 is the highlighted frame; ice starts selected, matching checkItem 0 and the
		// initial description text.
		as_item1.setCurrentTileIndex(1);  
		isCheck = new boolean[4];
		// Texts are created with capacity 30 characters, enough for the gold and star values.
		txt_Gold = new Text(114, 15 , resourcesManager.font1, "",30 ,vbom);
		txt_Gold.setColor(Color.YELLOW);
		txt_Gold.setText(""+ gold.readEGoldSP());
		coint = gold.readEGoldSP();
		txt_Star = new Text(350, 15 , resourcesManager.font1, "",30 ,vbom);
		txt_Star.setColor(Color.YELLOW); 
		txt_Star.setText(""+ star.numberStar());
		// Each count display is two digit glyphs wide plus 5 pixels.
		txt_it1 = new TexxtSprite(285, 380, resourcesManager.so1region.getWidth()*2+5, 
				resourcesManager.so1region.getHeight(),
				resourcesManager.mNullRegion, vbom,6);
		txt_it1.setColor(Color.RED);
		txt_it1.setText(item.readItemSP1());
		item1 = item.readItemSP1();
		txt_it2 = new TexxtSprite(355, 380, resourcesManager.so1region.getWidth()*2+5, 
				resourcesManager.so1region.getHeight(),
				resourcesManager.mNullRegion, vbom,6);
		txt_it2.setColor(Color.RED);
		txt_it2.setText(item.readItemSP2());
		item2 = item.readItemSP2();
		txt_it3 = new TexxtSprite(430, 380, resourcesManager.so1region.getWidth()*2+5, 
				resourcesManager.so1region.getHeight(),
				resourcesManager.mNullRegion, vbom,6);
		txt_it3.setColor(Color.RED);
		txt_it3.setText(item.readItemSP3());
		item3 = item.readItemSP3();
		txt_it4 = new TexxtSprite(505, 380, resourcesManager.so1region.getWidth()*2+5, 
				resourcesManager.so1region.getHeight(),
				resourcesManager.mNullRegion, vbom,6);
		txt_it4.setColor(Color.RED);
		txt_it4.setText(item.readItemSP4());	
		item4 = item.readItemSP4();
		// Capacity 100 characters covers the longest item description; the initial text must match
		// the ITEM1 case text.
		txt = new Text(249, 315, resourcesManager.font1, "", 100, vbom);
		txt.setText("Ice : Freeze everything in the 15s \n       7000$");

		menuChildScene.attachChild(txt_Gold);
		menuChildScene.attachChild(txt_Star);
		menuChildScene.attachChild(txt_it1);
		menuChildScene.attachChild(txt_it2);
		menuChildScene.attachChild(txt_it3);
		menuChildScene.attachChild(txt_it4);
		menuChildScene.attachChild(txt);
		itemSelect[0].setPosition(109, 95);
		itemSelect[1].setPosition(257, 95);
		itemSelect[2].setPosition(405, 95);
		itemSelect[3].setPosition(558, 95);
		menuChildScene.addMenuItem(itemSelect[0]);
		menuChildScene.addMenuItem(itemSelect[1]);
		menuChildScene.addMenuItem(itemSelect[2]);
		menuChildScene.addMenuItem(itemSelect[3]);
		menuChildScene.setOnMenuItemClickListener(this);
		// Showing the menu as a child scene makes it receive touches above the shop background.
		setChildScene(menuChildScene);
	}

	public void initItem() { 
		// The ice icon's tiled region is a shared resource, so its frame is reset to 0 before the
		// icon is built.
		resourcesManager.textureRegionItemICE.setCurrentTileIndex(0);
		playStartItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_START,
				resourcesManager.textureRegionNextLevel, vbom), 1.6f, 1);
		playMuaItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_MUA,
				resourcesManager.textureRegionBuy, vbom), 1.6f, 1);
		// These icons use ID -1, which matches no case in onMenuItemClicked, so clicking them does
		// nothing.
		playBuyItem1 = new ScaleMenuItemDecorator(new AnimatedSpriteMenuItem(-1,
				resourcesManager.textureRegionItemICE, vbom), 1, 1);
		playBuyItem2 = new ScaleMenuItemDecorator(new AnimatedSpriteMenuItem(-1,
				resourcesManager.textureRegionItemTNT, vbom), 1, 1);
		playBuyItem3 = new ScaleMenuItemDecorator(new AnimatedSpriteMenuItem(-1,
				resourcesManager.textureRegionItemCLOCK, vbom), 1, 1);
		playBuyItem4 = new ScaleMenuItemDecorator(new AnimatedSpriteMenuItem(-1,
				resourcesManager.textureRegionItemMINE, vbom), 1, 1);
		IMenuItem buycast = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_BUY,
				resourcesManager.textureRegionCast, vbom),1.6f,1);
		menuChildScene.addMenuItem(playStartItem); 
		menuChildScene.addMenuItem(playMuaItem);
		menuChildScene.addMenuItem(playBuyItem1);
		menuChildScene.addMenuItem(playBuyItem2);
		menuChildScene.addMenuItem(playBuyItem3);
		menuChildScene.addMenuItem(playBuyItem4);
		menuChildScene.addMenuItem(buycast);
		// Positions are set by hand after adding, in pixel coordinates of the camera.
		playStartItem.setPosition(686, 6);
		playMuaItem.setPosition(362, 250);
		playBuyItem1.setPosition(260, 390);
		playBuyItem2.setPosition(333, 390);
		playBuyItem3.setPosition(407, 390);
		playBuyItem4.setPosition(482, 390);
		buycast.setPosition(520 , 8);
	}

	public void creatBackground() {
		SpriteBackground background = new SpriteBackground(new Sprite(0, 0,
				resourcesManager.textureRegionShopBackground, vbom));
		setBackground(background);
	}

	@Override
	public void createScene() {
		// Order matters: sound is used by clicks, and item must exist before creatItem calls
		// item.init().
		sound = new SoundGame();
		SoundGame.init();
		creatBackground();
		item = new Item();
		creatItem();
	}

	@Override
	public void onBackKeyPressed() {
		// Back returns to the map scene rather than closing the shop.
		SceneManager.getInstance().loadMapScene(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SHOP;
	}

	@Override
	public void disposeScene() {
	}

	@Override
	public void onPauseGame() {
	}

	@Override
	public void onResumeGame() {
	}

	public void showToast() {
		// toastOnUIThread posts the message to the Android UI thread, since clicks arrive on the
		// engine thread.
		resourcesManager.activity.toastOnUIThread("You not enough money!!!");
	}

	/**
	 * Index of the selected item, 0 to 3; stays 0 (ice) until another tile is clicked.
	 */
	int checkItem;
	SoundGame sound;

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {

		case MENU_START:
			sound.playMusic(SoundGame.BUTTON);
			SceneManager.getInstance().createLoadScene();
			break;
		case MENU_MUA:
			sound.playMusic(SoundGame.BUY);
			// Prices are ice 7000, dynamite 2500, clock 4000, power 8000. With coint 10000, buying
			// ice leaves 3000 and adds one ice; with coint 6000 only the toast is shown and
			// nothing is written.
			switch (checkItem) {
			case 0:// ice, item 1
				if (coint >= 7000l) {
					item1++;
					coint = coint - 7000l;
					// Gold is written before the label is refreshed, so the label shows the stored
					// value read back.
					gold.writeGoldSP(coint);
					txt_it1.setText(item1);
					txt_Gold.setText(""+ gold.readEGoldSP());
					item.writeItemSP1(item1);
				} else {  
					showToast(); 
				}
				break;
			case 1:// dynamite, item 2
				if (coint >= 2500l) {
					item2++;
					coint = coint - 2500l;
					gold.writeGoldSP(coint);
					txt_it2.setText(item2);
					txt_Gold.setText(""+ gold.readEGoldSP());
					item.writeItemSP2(item2);
				} else {
					showToast(); 
				}
				break;
			case 2:// clock, item 3
				if (coint >= 4000l) {
					item3++;
					coint = coint - 4000l;
					gold.writeGoldSP(coint);
					txt_it3.setText(item3);
					txt_Gold.setText(""+ gold.readEGoldSP());
					item.writeItemSP3(item3);
				} else {
					showToast(); 
				}
				break;
			case 3:// power, item 4
				if (coint >= 8000l) {
					item4++;
					coint = coint - 8000l; 
					gold.writeGoldSP(coint);
					txt_it4.setText(item4);
					txt_Gold.setText(""+ gold.readEGoldSP());
					item.writeItemSP4(item4);
				} else {
					showToast(); 
				}
				break;
			} 
			break;  
		case MENU_BUY:  
			// The dialog is an Android view, so it is built on the UI thread instead of the
			// engine's update thread.
			GameActivity.getInstance().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					new DialogCast(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);  
				}
			});  
			break;
		// Each selector case sets the description, highlights only its own tile and records its
		// index in checkItem for the buy button.
		case ITEM1:
			sound.playMusic(SoundGame.BUTTON);
			txt.setText("Ice : Freeze everything in the 15s \n       7000$");
			as_item1.setCurrentTileIndex(1);
			as_item2.setCurrentTileIndex(0);
			as_item3.setCurrentTileIndex(0);
			as_item4.setCurrentTileIndex(0);
			checkItem = 0;
			break;
		case ITEM2:
			sound.playMusic(SoundGame.BUTTON);
			txt.setText("T&T : Destroy object are kept \n       2500$");
			as_item1.setCurrentTileIndex(0);
			as_item2.setCurrentTileIndex(1);
			as_item3.setCurrentTileIndex(0);
			as_item4.setCurrentTileIndex(0);
			checkItem = 1;
			break;
		case ITEM3:
			sound.playMusic(SoundGame.BUTTON);
			txt.setText("Clock : Add time 15s  \n       4000$");
			as_item1.setCurrentTileIndex(0);
			as_item2.setCurrentTileIndex(0);
			as_item3.setCurrentTileIndex(1);
			as_item4.setCurrentTileIndex(0);
			checkItem = 2;
			break;
		case ITEM4:
			sound.playMusic(SoundGame.BUTTON);
			txt.setText("Power : Add 50% power \n       8000$");
			as_item1.setCurrentTileIndex(0);
			as_item2.setCurrentTileIndex(0);
			as_item3.setCurrentTileIndex(0);
			as_item4.setCurrentTileIndex(1);
			checkItem = 3;
			break;
		}   
		return false;
	}
	/**
	 * Shared by creatItem, initItem and the click handler; assigned in creatItem before initItem
	 * runs.
	 */
	private MenuScene menuChildScene;
}
