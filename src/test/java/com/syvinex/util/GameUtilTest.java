/*
 * Checks GameUtil's stage rect, its listener, the GL pixel read and dp conversion on Robolectric's
 * 320 by 470 screen. A dynamic proxy stands in for GL10 so the pixel read sees known bytes.
 */
package com.syvinex.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGRect;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GameUtilTest {
	@Before
	public void attachDirector() {
		CCDirector.sharedDirector().attachInView(new CCGLSurfaceView(Robolectric.buildActivity(Activity.class).get()));
	}

	@Test
	public void stageRectLeavesTheBannerBelowAndTellsTheListener() {
		List<CGRect> told = new ArrayList<CGRect>();
		// A method reference serves as the listener; each banner height change adds the new rect.
		GameUtil.setSyvinexStageSizeChangedListener(told::add);
		GameUtil.setSyvinexAdHeight(50);
		CGRect stage = GameUtil.getSyvinexStageRect();
		assertEquals(0, stage.origin.x, 0);
		assertEquals(50, stage.origin.y, 0);
		assertEquals(320, stage.size.width, 0);
		assertEquals(420, stage.size.height, 0);
		// Exactly one notification for the single height change so far.
		assertEquals(1, told.size());
		assertEquals(50, told.get(0).origin.y, 0);
		// The banner height is static, so it is set back to 0; this also tells the listener again.
		GameUtil.setSyvinexAdHeight(0);
		assertEquals(470, GameUtil.getSyvinexStageRect().size.height, 0);
	}

	@Test
	public void savePixelsTurnsBottomUpRgbaIntoATopDownBitmap() {
		List<Object> asked = new ArrayList<Object>();
		// The surface's bottom row is opaque red, the row above it half-transparent blue.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					// Records x, y, width, height and format from glReadPixels, the only GL call
					// savePixels makes.
					asked.addAll(List.of(args).subList(0, 5));
					((ByteBuffer) args[6]).put(new byte[] { (byte) 255, 0, 0, (byte) 255, 0, 0, (byte) 255, (byte) 128 });
					return null;
				});
		// One pixel wide, two high: the first row read, red, lands at index (2 - 0 - 1) * 1 = 1,
		// the bottom of the bitmap, and the blue row at index 0, the top.
		Bitmap bitmap = GameUtil.savePixels(3, 4, 1, 2, gl);
		assertEquals(List.of(3, 4, 1, 2, GL10.GL_RGBA), asked);
		assertEquals(Color.argb(128, 0, 0, 255), bitmap.getPixel(0, 0));
		assertEquals(Color.RED, bitmap.getPixel(0, 1));
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void dip2pxRoundsDpTimesDensity() {
		// hdpi density is 1.5: 10.5 * 1.5 = 15.75, rounded to 16.
		assertEquals(16, GameUtil.dip2px(10.5f));
	}
}
