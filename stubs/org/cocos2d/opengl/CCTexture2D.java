// Stand-in for cocos2d-android's CCTexture2D (no registry serves the engine and renderer): it keeps
// the pixel size of the image it was loaded from and uploads nothing.
package org.cocos2d.opengl;

import org.cocos2d.types.CGSize;

public class CCTexture2D {
	private final CGSize size;

	public CCTexture2D(int width, int height) {
		size = CGSize.make(width, height);
	}

	public CGSize getContentSize() {
		return CGSize.make(size.width, size.height);
	}
}
