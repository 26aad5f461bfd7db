/*
 * Checks SyvinexSprite's scaling, hiding and image swap on the 128 by 80 take-photo button image.
 * Scales are worked from that size: fitting divides the wanted length by the image's.
 */
package com.syvinex.cocos2d.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.syvinex.animal.data.GameAssets;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyvinexSpriteTest {
	private SyvinexSprite photoButton;

	@Before
	public void load128By80Image() {
		// Sprites need the director attached to a GL view before textures load.
		CCDirector.sharedDirector().attachInView(new CCGLSurfaceView(Robolectric.buildActivity(Activity.class).get()));
		photoButton = SyvinexSprite.sprite(GameAssets.SCENCE_SYVINEX_TAKEPHOTO, AnchorPosition.Center);
	}

	@Test
	public void fitCropAndFillScaleToTheGivenSize() {
		photoButton.setFitWidth(64);
		// 64 / 128 = 0.5 for the width.
		assertEquals(0.5f, photoButton.getScale(), 1e-6);
		photoButton.setFitHeight(64);
		// 64 / 80 = 0.8 for the height.
		assertEquals(0.8f, photoButton.getScale(), 1e-6);
		photoButton.setFitSize(CGSize.make(64, 64));
		// Fit uses the smaller of 0.5 and 0.8, so the whole image stays inside 64 by 64.
		assertEquals(0.5f, photoButton.getScale(), 1e-6);
		photoButton.setCropSize(CGSize.make(64, 64));
		// Crop uses the larger, 0.8, so the image covers 64 by 64 and overhangs.
		assertEquals(0.8f, photoButton.getScale(), 1e-6);
		photoButton.setFillSize(CGSize.make(64, 64));
		// Fill stretches each axis on its own, 0.5 across and 0.8 up, so the drawn size is exactly
		// 64 by 64.
		assertEquals(64, photoButton.getRealContentWidth(), 1e-4);
		assertEquals(64, photoButton.getRealContentHeight(), 1e-4);
	}

	@Test
	public void hidingMovesTheSpriteAwayAndBackOnlyOnAChange() {
		photoButton.setPosition(10, 20);
		photoButton.setVisible(false);
		photoButton.setVisible(false);
		assertFalse(photoButton.getVisible());
		// Hiding moves the sprite 10000 left and down, once only: 10 - 10000 = -9990; the second
		// hide does not move it again.
		assertEquals(-9990, photoButton.getPosition().x, 0);
		assertEquals(-9980, photoButton.getPosition().y, 0);
		photoButton.setVisible(true);
		photoButton.setVisible(true);
		// Showing moves it back to where it was before hiding.
		assertEquals(10, photoButton.getPosition().x, 0);
		assertEquals(20, photoButton.getPosition().y, 0);
	}

	@Test
	public void setImageTakesTheNewImageSizeAndKeepsItOnAMissingFile() {
		photoButton.setImage(GameAssets.GAME_GOBACK);
		photoButton.setImage("no/such/image.png");
		// A missing file leaves the previous texture and its 96 by 96 size in place.
		assertSame(CCTextureCache.sharedTextureCache().addImage(GameAssets.GAME_GOBACK), photoButton.getTexture());
		assertEquals(96, photoButton.getContentSize().width, 0);
		assertEquals(96, photoButton.getContentSize().height, 0);
	}
}
