package com.pritevia.goldminersaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import evmezo.gs.scene.MainMenuScene;
import evmezo.gs.scene.MapScene;

public class MenuTest extends GameTestBase {

	@Test
	public void playOpensTheMap() {
		startGame();
		tap(363, 209);
		assertTrue(scene() instanceof MapScene);
	}

	@Test
	public void settingsSlideInMoveVolumesSaveAndRebuildTheMenu() {
		startGame();
		MainMenuScene menu = (MainMenuScene) scene();
		tap(767, 449); // settings
		idle(1.2);
		// slid in: 90 px past the middle, then back to it
		assertEquals(170, menu.menuChildScene.getChildByIndex(1).getX(), 0.5f);
		tap(363, 209); // play does nothing while settings show
		assertTrue(scene() instanceof MainMenuScene);
		tap(342 + 124, 178); // effect track: thumb at 114 of 228
		tap(342 + 67, 238); // music track: thumb at 57
		tap(608, 124); // close: saves, slides out, rebuilds the menu
		idle(1.5);
		SharedPreferences sp = activity.getSharedPreferences("sound", 0);
		assertEquals(0.5f, sp.getFloat("effect", 1), 0.01f);
		assertEquals(0.25f, sp.getFloat("sound", 1), 0.01f);
		// opened again, the panel reads the saved volumes back and saves them unchanged
		tap(767, 449);
		idle(1.2);
		tap(608, 124);
		idle(1.5);
		assertEquals(0.5f, sp.getFloat("effect", 1), 0.01f);
		tap(363, 209);
		assertTrue(scene() instanceof MapScene);
	}

	@Test
	public void infoOpensTheInfoDialog() {
		startGame();
		tap(767, 311); // info
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView text = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(activity.getString(R.string.info), text.getText().toString());
	}

	@Test
	public void moreGamesOpensTheStorePage() {
		startGame();
		tap(767, 380); // more games
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("https://play.google.com/store/"));
	}

	@Test
	public void backAsksBeforeQuittingAndAsksAgainAfterASecond() {
		startGame();
		long start = System.currentTimeMillis();
		back();
		assertEquals("Double click back to exit!!", ShadowToast.getTextOfLatestToast());
		// a second Back within the second would quit (System.exit), which no test may run
		idle(1.1);
		assertTrue(System.currentTimeMillis() - start < 1000); // the game did not stall for the second
		ShadowToast.reset();
		back();
		assertEquals("Double click back to exit!!", ShadowToast.getTextOfLatestToast());
	}
}
