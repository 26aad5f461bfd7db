/*
 * Plays the game through its activity under Robolectric: taps menu items found by handler name and
 * tag in the running scene's layer, then checks the scene, textures, sounds and the ad client's
 * log. The setup resets static state that outlives a test before building the activity. The
 * helpers chain: layer gives the root, collectButtons walks its visible tree, button picks one
 * item, tap activates it and drains the main looper. Private fields of the scenes and of
 * SoundPlayer are read by reflection, and the SoundPool shadow's list of played sounds counts
 * effects.
 */
package com.syvinex.animal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Environment;
import android.os.Looper;
import android.util.SparseArray;
import android.view.KeyEvent;

import com.ironsource.mobilcore.MobileCoreClient;
import com.syvinex.animal.cocos2d.scence.ChoosePetScence;
import com.syvinex.animal.cocos2d.scence.SyvinexPetScence;
import com.syvinex.animal.cocos2d.scence.TakePhotoScence;
import com.syvinex.animal.cocos2d.scence.WelcomeScence;
import com.syvinex.animal.data.GameAssets;
import com.syvinex.animal.data.PetModels;
import com.syvinex.cocos2d.particles.BlingStarParticle;
import com.syvinex.cocos2d.util.BlankScene;
import com.syvinex.cocos2d.util.SyvinexSprite;
import com.syvinex.util.GameUtil;
import com.syvinex.util.SoundPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.particlesystem.CCParticleSystem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Everything a player does in the game, played as a user would through the activity. */
@RunWith(RobolectricTestRunner.class)
public class AnimalSyvinexTest {
	/**
	 * Kept so lifecycle tests can pause, stop and resume the same activity.
	 */
	private ActivityController<AnimalSyvinex> controller;

	@Before
	public void startGame() {
		// Static state lives on between tests of one sandbox: reset what the game relies on.
		CCDirector.sharedDirector().end();
		GameUtil.setSyvinexAdHeight(0);
		ReflectionHelpers.setStaticField(PetModels.class, "currentModelIndex", 0);
		MobileCoreClient.setUnlocked(false);
		// The shadow MediaPlayer needs media info for its source before prepare can succeed: 1000
		// ms long, no preparation delay. It must be set before SoundPlayer's constructor runs.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(AnimalSyvinex.class).setup();
		// SoundPlayer is a static singleton, so a test that turned sound off would leave it off
		// for the next one; turnMusic(true) also starts the music.
		SoundPlayer.sharedSoundPlayer().turnMusic(true);
		SoundPlayer.sharedSoundPlayer().turnSound(true);
	}

	private static CCNode layer() {
		// The running scene's first child is the layer that every helper and assertion looks in.
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	private static void collectButtons(CCNode node, List<CCMenuItemSprite> found) {
		// An invisible node hides its whole subtree, so button() finds only what a player could
		// see and tap.
		if (!node.getVisible()) {
			return;
		}
		if (node instanceof CCMenuItemSprite) {
			found.add((CCMenuItemSprite) node);
		}
		for (CCNode child : node.getChildren()) {
			collectButtons(child, found);
		}
	}

	private static CCMenuItemSprite button(String handler, int tag) {
		List<CCMenuItemSprite> found = new ArrayList<CCMenuItemSprite>();
		collectButtons(layer(), found);
		for (CCMenuItemSprite item : found) {
			// One handler can serve several buttons told apart by tag, such as soundCtrl 1 and 2
			// or changeModel 1 to 5; with no match the result is null and tap then fails the test
			// with a NullPointerException.
			if (item.getSelector().equals(handler) && item.getTag() == tag) {
				return item;
			}
		}
		return null;
	}

	private static void tap(String handler) {
		tap(handler, 0);
	}

	private static void tap(String handler, int tag) {
		button(handler, tag).activate();
		// Idling runs whatever the handler posted to the main thread, so it has taken effect
		// before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean logged(String call) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobileCoreClient")) {
			// Matched by prefix, so arguments written after the call name do not matter.
			if (item.msg.startsWith(call)) {
				return true;
			}
		}
		return false;
	}

	private static boolean shows(CCNode node, String path) {
		// addImage returns the cached texture for a path, so identity tells whether the sprite
		// shows that image; a path the sprite never used just loads a different texture.
		return ((CCSprite) node).getTexture() == CCTextureCache.sharedTextureCache().addImage(path);
	}

	private static SparseArray<SyvinexSprite> parts() {
		// The pet's part sprites, keyed by category id.
		return ReflectionHelpers.getField(layer(), "animalParts");
	}

	private static String model(String path) {
		return "models/puppy/image/" + path;
	}

	private static int effectsPlayed() {
		SoundPool pool = ReflectionHelpers.getField(SoundPlayer.sharedSoundPlayer(), "soundPool");
		List<?> played = ReflectionHelpers.getField(shadowOf(pool), "playedSounds");
		// Counts every effect since the pool was made, so tests compare differences, not totals.
		return played.size();
	}

	private static boolean musicPlaying() {
		MediaPlayer music = ReflectionHelpers.getField(SoundPlayer.sharedSoundPlayer(), "music");
		return music.isPlaying();
	}

	private static void openDressUp() {
		// With the pet index reset to 0 this picks the first, free pet, the puppy.
		tap("startGame");
		tap("modelClicked");
	}

	@Test
	public void startShowsTheWelcomeSceneAndStartsTheAdClient() {
		assertTrue(layer() instanceof WelcomeScence);
		CCNode top = ReflectionHelpers.getField(layer(), "topSprite");
		int lights = 0;
		for (CCNode child : top.getChildren()) {
			if (!child.getActions().isEmpty() && child.getActions().get(0) instanceof CCRepeatForever) {
				lights++;
			}
		}
		// Four children of the top sprite run a repeat-forever action: the stage lights.
		assertEquals(4, lights);
		assertNotNull(button("startGame", 0));
		assertNotNull(button("soundCtrl", 1));
		assertTrue(logged("init ADS"));
		assertTrue(logged("showBannerAd true"));
		assertTrue(musicPlaying());
	}

	@Test
	public void soundButtonTurnsMusicAndEffectsOffAndOn() {
		// Tag 1 is the button shown while sound is on; tapping it turns music and effects off and
		// swaps in the tag 2 button.
		tap("soundCtrl", 1);
		assertFalse(SoundPlayer.sharedSoundPlayer().isMusicOn());
		assertFalse(musicPlaying());
		assertNull(button("soundCtrl", 1));
		int played = effectsPlayed();
		openDressUp();
		// No effect was played while opening the dress-up scene because sound was off.
		assertEquals(played, effectsPlayed());
		assertNotNull(button("soundCtrl", 2));

		tap("soundCtrl", 2);
		assertTrue(musicPlaying());
		assertNotNull(button("soundCtrl", 1));
		tap("resetPet");
		// Exactly one effect from resetPet, now that tag 2 turned sound back on.
		assertEquals(played + 1, effectsPlayed());
	}

	@Test
	public void startBrowseAndBackOnThePetChoice() {
		tap("startGame");
		assertTrue(layer() instanceof ChoosePetScence);
		CCNode icon = ReflectionHelpers.getField(layer(), "petIconSprite");
		CCNode lock = ReflectionHelpers.getField(layer(), "petLockSprite");
		CCNode indicator = ReflectionHelpers.getField(layer(), "petIndicatorSprite");

		// There are two pets, so from the puppy nextpet gives the locked kitty and a second
		// nextpet wraps back to the free puppy.
		tap("nextpet");
		assertTrue(shows(icon, "models/kitty/kitty.png"));
		assertTrue(shows(indicator, GameAssets.SCENCE_CHOOSEPET_INDICATOR[1]));
		assertTrue(shows(lock, GameAssets.SCENCE_CHOOSEPET_LOCK));
		tap("nextpet");
		assertTrue(shows(icon, "models/puppy/puppy.png"));
		assertTrue(shows(lock, GameAssets.NULL_IMAGE));
		tap("prepet");
		assertTrue(shows(icon, "models/kitty/kitty.png"));

		tap("goBackLastScence");
		assertTrue(layer() instanceof WelcomeScence);
	}

	@Test
	public void pickOpensUnlockedPetsAndThePosterForLockedOnes() {
		openDressUp();
		assertTrue(layer() instanceof SyvinexPetScence);
		// Category 9 holds the body, which the opening outfit always wears.
		assertTrue(shows(parts().get(9), model("body.png")));
		assertTrue(logged("showFullScreenAd"));

		tap("goBackLastScence");
		assertTrue(layer() instanceof ChoosePetScence);
		tap("nextpet");
		// A locked pet keeps the choice scene and asks the ad client for the unlock poster
		// instead.
		tap("modelClicked");
		assertTrue(layer() instanceof ChoosePetScence);
		assertTrue(logged("showUnlockPoster"));

		MobileCoreClient.setUnlocked(true);
		tap("modelClicked");
		assertTrue(layer() instanceof SyvinexPetScence);
		assertTrue(shows(parts().get(9), "models/kitty/image/body.png"));
	}

	@Test
	public void dressUpFollowsTheCategoryRulesAndResetRestores() {
		openDressUp();
		List<CCMenuItemSprite> found = new ArrayList<CCMenuItemSprite>();
		collectButtons(layer(), found);
		List<Integer> categories = new ArrayList<Integer>();
		for (CCMenuItemSprite item : found) {
			if (item.getSelector().equals("changeModel")) {
				categories.add(item.getTag());
			}
		}
		// Only the five changeable categories get a button, in this order; 6 follows 5 and 9 is
		// fixed.
		assertEquals(List.of(1, 2, 3, 4, 5), categories);
		SparseArray<SyvinexSprite> parts = parts();
		// The model is 300 by 400; item y is measured down from its top, so the hat placed at (90,
		// 60) shows at (90, 400 - 60 = 340).
		float height = 400;

		tap("changeModel", 1);
		assertTrue(shows(parts.get(1), model("hat_1.png")));
		assertEquals(90, parts.get(1).getPosition().x, 0);
		assertEquals(height - 60, parts.get(1).getPosition().y, 0);
		assertTrue(logged("onInteraction"));

		tap("changeModel", 5);
		assertTrue(shows(parts.get(5), model("shoe_left_1.png")));
		assertTrue(shows(parts.get(6), model("shoe_right_1.png")));
		// The right shoe is placed at its own x of 180, not at the left shoe's.
		assertEquals(180, parts.get(6).getPosition().x, 0);

		tap("changeModel", 3);
		tap("changeModel", 4);
		assertTrue(shows(parts.get(4), model("shirt_1.png")));
		// Shirt 4 excludes category 3, so wearing it blanks the item picked a tap earlier.
		assertTrue(shows(parts.get(3), GameAssets.NULL_IMAGE));

		tap("resetPet");
		// Reset blanks every removable category and keeps the fixed eyes and body.
		for (int cateID : new int[] { 1, 3, 4, 5, 6 }) {
			assertTrue(shows(parts.get(cateID), GameAssets.NULL_IMAGE));
		}
		assertTrue(shows(parts.get(2), model("eyes_1.png")));
		assertTrue(shows(parts.get(9), model("body.png")));
	}

	@Test
	public void photoChangesBackgroundsSavesAndGoesBackWithTheOutfit() throws Exception {
		openDressUp();
		CCNode dressUp = layer();
		CCNode pet = ReflectionHelpers.getField(dressUp, "animalPartsContainer");
		tap("changeModel", 1);
		tap("takePhoto");
		assertTrue(layer() instanceof TakePhotoScence);
		// The same pet node, outfit included, is moved under the photo scene's first child rather
		// than copied.
		assertTrue(layer().getChildren().get(0).getChildren().contains(pet));

		CCNode bg = ReflectionHelpers.getField(layer(), "bgSprite");
		int first = ReflectionHelpers.getField(layer(), "currentBgIndex");
		tap("changeBackground");
		// Backgrounds wrap over 12 images, so twelve taps in all bring back the first one.
		assertTrue(shows(bg, GameAssets.SCENCE_TAKE_PIC_BG[(first + 1) % 12]));
		for (int i = 1; i < 12; i++) {
			tap("changeBackground");
		}
		assertTrue(shows(bg, GameAssets.SCENCE_TAKE_PIC_BG[first]));

		// A save that fails, here because a file stands where the folder goes, tells of no saved image.
		File folder = new File(Environment.getExternalStorageDirectory(), "AnimalSyvinex");
		// A plain file where the folder goes makes mkdirs fail, so the save throws before any
		// image is written.
		assertTrue(folder.createNewFile());
		tap("savePet");
		assertNull(ShadowToast.getLatestToast());
		assertTrue(folder.delete());

		tap("savePet");
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("pet_\\d+\\.jpg"));
		Bitmap photo = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(320, photo.getWidth());
		// The stage is 470 high; the toolbox takes 96 * 320 / 576 and the change-background button 56.
		assertEquals(360, photo.getHeight());
		assertEquals("Image has been saved to \"AnimalSyvinex\" folder on your SD card.", ShadowToast.getTextOfLatestToast());

		tap("goBackLastScence");
		// Going back returns to the very same dress-up layer, which still wears the hat.
		assertSame(dressUp, layer());
		assertTrue(shows(parts().get(1), model("hat_1.png")));
	}

	private static void answer(int which) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Clicking a button of the latest dialog, then draining the looper so its listener's
		// effects are visible.
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void restartAsksBeforeStartingOver() {
		openDressUp();
		tap("takePhoto");
		tap("restartGame");
		assertEquals("Are you sure to start over and pick up a new animal?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		answer(DialogInterface.BUTTON_NEGATIVE);
		// The negative answer leaves the photo scene as it was.
		assertTrue(layer() instanceof TakePhotoScence);

		tap("restartGame");
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(layer() instanceof WelcomeScence);
	}

	@Test
	public void backKeyAsksBeforeExiting() {
		AnimalSyvinex activity = controller.get();
		// The back key is consumed, returning true, and opens the exit question.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("Are you sure to exit the game?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());

		// Clears earlier dialogs so the null check below can only see one shown by the A key.
		ShadowAlertDialog.reset();
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void pauseResumeStartAndStopReachTheDirectorSoundAndAds() {
		controller.pause();
		// Pausing reaches the director, the music and the ad client at once; resume undoes the
		// first two.
		assertTrue(CCDirector.sharedDirector().getIsPaused());
		assertFalse(musicPlaying());
		assertTrue(logged("onPause"));
		controller.stop();
		assertTrue(logged("onStop"));
		controller.start().resume();
		assertFalse(CCDirector.sharedDirector().getIsPaused());
		assertTrue(musicPlaying());
		assertTrue(logged("onStart"));
		assertTrue(logged("onResume"));
	}

	@Test
	public void bannerHeightShrinksTheStage() {
		controller.get().onBannerAdHeightChanged(50);
		CCNode stage = layer().getChildren().get(0);
		// A 50 high banner lifts the stage to y 50 and shrinks it from 470 to 420.
		assertEquals(50, stage.getPosition().y, 0);
		assertEquals(420, stage.getContentSize().height, 0);
		CCNode top = ReflectionHelpers.getField(layer(), "topSprite");
		assertEquals(420, top.getPosition().y, 0);
	}

	@Test
	public void petImageDrawsTheOutfitAtThePetsScale() {
		openDressUp();
		CCNode pet = ReflectionHelpers.getField(layer(), "animalPartsContainer");
		Bitmap image = ((SyvinexPetScence) layer()).petImage();
		float scale = pet.getScaleX();
		// The image is the 300 by 400 model scaled by the pet container's on-screen scale.
		assertEquals(Math.round(300 * scale), image.getWidth());
		assertEquals(Math.round(400 * scale), image.getHeight());
		// Robolectric's legacy graphics record each part drawn: the body and the eyes of the opening outfit.
		String drawn = shadowOf(image).getDescription();
		assertTrue(drawn.contains("Bitmap at (50,120)"));
		assertTrue(drawn.contains("Bitmap at (100,160)"));
	}

	@Test
	public void libraryParticleAndBlankScene() {
		CCParticleSystem stars = BlingStarParticle.node();
		// The particle sits at the centre of the 320 by 470 screen.
		assertEquals(160, stars.getPosition().x, 0);
		assertEquals(235, stars.getPosition().y, 0);
		assertSame(CCTextureCache.sharedTextureCache().addImage(GameAssets.STAR_PARTICLE), stars.getTexture());
		assertNotNull(stars.getTexture());
		// A blank scene is made with no children.
		assertTrue(BlankScene.scene().getChildren().isEmpty());
	}
}
