// Stand-in for cocos2d-android's CCSprite (no registry serves the engine and renderer): a node with
// a texture, a texture rect that sets its content size, and a tint; nothing is drawn.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class CCSprite extends CCNode {
	private CCTexture2D texture;
	private ccColor3B color = new ccColor3B(255, 255, 255);

	public CCSprite() {
	}

	public CCSprite(String filepath) {
		setAnchorPoint(0.5f, 0.5f);
		texture = CCTextureCache.sharedTextureCache().addImage(filepath);
		if (texture != null) {
			setContentSize(texture.getContentSize());
		}
	}

	public CCSprite(String filepath, CGRect rect) {
		this(filepath);
		setTextureRect(rect);
	}

	public static CCSprite sprite(String filepath) {
		return new CCSprite(filepath);
	}

	public CCTexture2D getTexture() {
		return texture;
	}

	public void setTexture(CCTexture2D texture) {
		this.texture = texture;
	}

	public void setTextureRect(CGRect rect) {
		setContentSize(rect.size);
	}

	public void setColor(ccColor3B color) {
		this.color = color;
	}
}
