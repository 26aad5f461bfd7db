// Stand-in for cocos2d-android's CCTextureCache (no registry serves the engine and renderer): loads
// an image from the director's activity's assets once and keeps its texture by path.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
	private static final CCTextureCache sharedCache = new CCTextureCache();
	private final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache() {
		return sharedCache;
	}

	/** Gives null when the asset is missing or is not an image. */
	public CCTexture2D addImage(String path) {
		CCTexture2D texture = textures.get(path);
		if (texture == null) {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(path)) {
				BitmapFactory.decodeStream(in, null, bounds);
			} catch (IOException e) {
				return null;
			}
			if (bounds.outWidth <= 0) {
				return null;
			}
			texture = new CCTexture2D(bounds.outWidth, bounds.outHeight);
			textures.put(path, texture);
		}
		return texture;
	}
}
