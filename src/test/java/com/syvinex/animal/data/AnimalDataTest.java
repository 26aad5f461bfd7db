/*
 * Checks the puppy's dress-up rules through AnimalData: the opening outfit, how
 * changeItemCircularly steps through a category, what a linked or excluding category does, and
 * what reset restores. Each test starts from a freshly loaded puppy, so no state carries over.
 */
package com.syvinex.animal.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.syvinex.animal.data.type.AnimalItem;

import java.util.ArrayList;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The outfit rules of models/puppy/info.gson: 9 body and 2 eyes stay on, 3 and 4 exclude each other, 5 leads 6. */
@RunWith(RobolectricTestRunner.class)
public class AnimalDataTest {
	private AnimalData puppy;

	@Before
	public void loadPuppy() {
		// AnimalData loads images through the director, which needs a GL view attached first.
		CCDirector.sharedDirector().attachInView(new CCGLSurfaceView(Robolectric.buildActivity(Activity.class).get()));
		puppy = new AnimalData("puppy");
	}

	private String wearing(int cateID) {
		return puppy.getCurrentItem(cateID).getName();
	}

	private static String image(String name) {
		// Item names hold the full image path, so expected names are built the same way.
		return GameAssets.MODEL_ITEMS_FOLDER_PATH("puppy") + name;
	}

	@Test
	public void defaultOutfitWearsTheFirstUnremovableItemsAndBlanksTheRest() {
		assertEquals(image("body.png"), wearing(9));
		assertEquals(image("eyes_1.png"), wearing(2));
		for (int cateID : new int[] { 1, 3, 4, 5, 6 }) {
			assertEquals(GameAssets.NULL_IMAGE, wearing(cateID));
		}
		assertFalse(puppy.getCategory(9).isChangeable());
		assertEquals("models/puppy/icon/puppy_category_2.png", puppy.getCategory(2).getCategoryName());
	}

	@Test
	public void unremovableCategoriesWrapPastNoBlankAndRemovableOnesThroughIt() {
		// Eyes can't be removed, so their two items alternate with no blank step between them.
		puppy.changeItemCircularly(2);
		assertEquals(image("eyes_2.png"), wearing(2));
		puppy.changeItemCircularly(2);
		assertEquals(image("eyes_1.png"), wearing(2));

		puppy.changeItemCircularly(1);
		assertEquals(image("hat_1.png"), wearing(1));
		// Hats are removable: blank, hat_1, a second hat, then back to blank on the third tap.
		puppy.changeItemCircularly(1);
		puppy.changeItemCircularly(1);
		assertEquals(GameAssets.NULL_IMAGE, wearing(1));
	}

	@Test
	public void linkedCategoryTakesTheSameItem() {
		ArrayList<AnimalItem> changed = puppy.changeItemCircularly(5);
		// The returned list holds the changed category's item first, then the one of the category
		// it leads.
		assertEquals(image("shoe_left_1.png"), changed.get(0).getName());
		assertEquals(image("shoe_right_1.png"), changed.get(1).getName());
		assertEquals(image("shoe_right_1.png"), wearing(6));
		// Only the changeable side of a link leads.
		assertFalse(puppy.getCategory(6).isLinkable());
	}

	@Test
	public void excludedCategoryIsBlankedBothWays() {
		puppy.changeItemCircularly(3);
		ArrayList<AnimalItem> changed = puppy.changeItemCircularly(4);
		assertEquals(image("shirt_1.png"), wearing(4));
		assertEquals(GameAssets.NULL_IMAGE, wearing(3));
		// The second entry of the returned list is the item that blanked category 3.
		assertEquals(3, changed.get(1).getCategory());
		puppy.changeItemCircularly(3);
		// The exclusion works both ways: picking a hat-free category 3 item blanks the shirt.
		assertEquals(GameAssets.NULL_IMAGE, wearing(4));
	}

	@Test
	public void resetRestoresTheOpeningOutfit() {
		puppy.changeItemCircularly(1);
		puppy.changeItemCircularly(2);
		puppy.changeItemCircularly(5);
		puppy.resetToDefaultParts();
		assertEquals(GameAssets.NULL_IMAGE, wearing(1));
		assertEquals(image("eyes_1.png"), wearing(2));
		assertEquals(GameAssets.NULL_IMAGE, wearing(6));
		// One current part for each of the seven categories: 1 to 6 and 9.
		assertEquals(7, puppy.getCurrentParts().size());
	}
}
