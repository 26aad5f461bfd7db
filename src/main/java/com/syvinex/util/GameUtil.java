package com.syvinex.util;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.syvinex.cocos2d.util.SyvinexStageRectChangedListener;

import java.nio.ByteBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * 屏幕、舞台与截图工具 Screen, stage and screenshot helpers. The stage is the screen less the ad
 * banner, which sits below it.
 */
public class GameUtil {
	private static int syvinexAdHeight = 0;
	private static SyvinexStageRectChangedListener stageRectChangedListener;

	public static CGSize getScreenSize() {
		return CCDirector.sharedDirector().winSize();
	}

	public static CGRect getSyvinexStageRect() {
		CGSize screenSize = getScreenSize();
		return CGRect.make(0, syvinexAdHeight, screenSize.width, screenSize.height - syvinexAdHeight);
	}

	/**
	 * Keeps the new banner height and hands the new stage rect to the listener set last.
	 */
	public static void setSyvinexAdHeight(int adHeight) {
		syvinexAdHeight = adHeight;
		if (stageRectChangedListener != null) {
			stageRectChangedListener.onSizedChanged(getSyvinexStageRect());
		}
	}

	public static void setSyvinexStageSizeChangedListener(SyvinexStageRectChangedListener listener) {
		stageRectChangedListener = listener;
	}

	public static int dip2px(float dpValue) {
		return Math.round(dpValue * Resources.getSystem().getDisplayMetrics().density);
	}

	/**
	 * Reads a block of the GL surface, whose rows run bottom-up as RGBA bytes, into a top-down
	 * ARGB_8888 bitmap.
	 */
	public static Bitmap savePixels(int x, int y, int w, int h, GL10 gl) {
		ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4);
		gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);
		int[] pixels = new int[w * h];
		for (int row = 0; row < h; row++) {
			for (int col = 0; col < w; col++) {
				int i = (row * w + col) * 4;
				int r = buffer.get(i) & 0xff;
				int g = buffer.get(i + 1) & 0xff;
				int b = buffer.get(i + 2) & 0xff;
				int a = buffer.get(i + 3) & 0xff;
				pixels[(h - row - 1) * w + col] = (a << 24) | (r << 16) | (g << 8) | b;
			}
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}
}
