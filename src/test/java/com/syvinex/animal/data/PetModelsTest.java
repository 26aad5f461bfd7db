/*
 * Checks pet browsing and locking through PetModels' static state. The setup resets the static pet
 * index and the unlock flag so each test starts on the free first pet.
 */
package com.syvinex.animal.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ironsource.mobilcore.MobileCoreClient;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** models/pets.list names puppy, then kitty. */
@RunWith(RobolectricTestRunner.class)
public class PetModelsTest {
	@Before
	public void firstPet() {
		CCDirector.sharedDirector().attachInView(new CCGLSurfaceView(Robolectric.buildActivity(Activity.class).get()));
		// currentModelIndex is a static field, so without this reset one test's browsing would
		// move the next test's starting pet.
		ReflectionHelpers.setStaticField(PetModels.class, "currentModelIndex", 0);
		MobileCoreClient.setUnlocked(false);
	}

	@Test
	public void browsingWrapsBothWays() {
		assertEquals("puppy", PetModels.getCurrentModelName());
		// Going back from the first of two pets wraps to the last, the kitty.
		PetModels.changeToPreModel();
		assertEquals("kitty", PetModels.getCurrentModelName());
		assertEquals("models/kitty/kitty.png", PetModels.getCurrentModelIcon());
		// The indicator follows the index: 1 for the second pet.
		assertEquals(GameAssets.SCENCE_CHOOSEPET_INDICATOR[1], PetModels.getCurrentModelIndicator());
		PetModels.changeToNextModel();
		assertEquals("puppy", PetModels.getCurrentModelName());
	}

	@Test
	public void onlyTheFirstPetIsFreeUntilTheUnlockIsEarned() {
		assertTrue(PetModels.isCurrentModelUnlocked());
		PetModels.getCurrentModelName();
		PetModels.changeToNextModel();
		assertFalse(PetModels.isCurrentModelUnlocked());
		// One unlock flag from the ad client opens every locked pet.
		MobileCoreClient.setUnlocked(true);
		assertTrue(PetModels.isCurrentModelUnlocked());
	}
}
