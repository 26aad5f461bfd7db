package com.syvinex.cocos2d.util;

import com.syvinex.animal.data.GameAssets;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * Sprite with anchor-based creation, fit, crop and fill scaling, and a setVisible that also moves
 * the node far away.
 */
public class SyvinexSprite extends CCSprite {
	protected SyvinexSprite() {
		super();
	}

	/**
	 * set visible of the children. Let children be hide(not just disappear) and
	 * touch disable. <br/>
	 * if true to false, move it left bottom away from screen<br/>
	 * if false to true, move it back to normal position
	 */
	@Override
	public void setVisible(boolean visible) {
		// Shifts by 10000 only on a real state change, so repeated calls do not drift. A position
		// set while hidden is shifted by +10000 on show, so it must already include the offset.
		if (!this.visible_ && visible) {
			this.setPosition(position_.x + 10000, position_.y + 10000);
		} else if (this.visible_ && !visible) {
			this.setPosition(position_.x - 10000, position_.y - 10000);
		}
		// Called last, so the checks above still see the old visible_ value.
		super.setVisible(visible);
	}

	protected SyvinexSprite(String filepath, AnchorPosition anchorPoint) {
		super(filepath);
		this.setAnchorPoint(anchorPoint.point);
	}

	protected SyvinexSprite(String filepath, CGRect rect, CGPoint anchorPoint) {
		super(filepath, rect);
		this.setAnchorPoint(anchorPoint);
	}

	protected SyvinexSprite(String filepath, CGRect rect) {
		this(filepath, rect, AnchorPosition.TopLeft.point);
	}

	/**
	 * Creates an sprite with the passed in file name via png or jpg
	 * 
	 * @param filepath
	 *            The path to the file for the sprite.
	 * @return An instance of CCSprite.
	 */
	public static SyvinexSprite sprite(String filepath, AnchorPosition anchorPoint) {
		return new SyvinexSprite(filepath, anchorPoint);
	}
	
	/**
	 * Creates an sprite with the given size
	 * 
	 * @param size The size of the sprite.
	 * @return An instance of CCSprite.
	 */
	public static SyvinexSprite sprite(CGSize size, AnchorPosition anchorPoint) {
		// NULL_IMAGE supplies a texture, and the content size is then replaced by size.
		SyvinexSprite syvinexSprite = new SyvinexSprite(GameAssets.NULL_IMAGE, anchorPoint);
		syvinexSprite.setContentSize(size);
		return syvinexSprite;
	}

	/**
	 * Creates an sprite with the passed in file name via png or jpg
	 * 
	 * @param filepath
	 *            the path to the file for the sprite.
	 * @param rect
	 *            rectangle in point coordinates from which to load the sprite.
	 * @return An instance of CCSprite.
	 */
	public static SyvinexSprite sprite(String filepath, CGRect rect) {
		return new SyvinexSprite(filepath, rect);
	}

	/**
	 * Creates an sprite with the passed in file name via png or jpg
	 * 
	 * @param filepath
	 *            the path to the file for the sprite.
	 * @param rect
	 *            rectangle in point coordinates from which to load the sprite.
	 * @return An instance of CCSprite.
	 */
	public static SyvinexSprite sprite(String filepath, CGRect rect,
			CGPoint anchorPoint) {
		return new SyvinexSprite(filepath, rect,
				anchorPoint);
	}

	public float getRealContentWidth() {
		// Size on screen after scaling, e.g. 200 wide at scale 0.5 gives 100.
		return this.getContentSize().getWidth() * this.getScaleX();
	}

	public float getRealContentHeight() {
		return this.getContentSize().getHeight() * this.getScaleY();
	}

	/**
	 * @param fitedWidth
	 *            圖片需要顯示的長度
	 */
	public void setFitWidth(float fitedWidth) {
		// Uniform scale, so height changes by the same ratio. A zero content width gives an
		// infinite ratio.
		float ratio = fitedWidth / this.getContentSize().width;
		this.setScale(ratio);
	}

	public void setFitHeight(float fitedHeight) {
		float ratio = fitedHeight / this.getContentSize().height;
		this.setScale(ratio);
	}

	public void setFitSize(CGSize fitedSize) {
		float ratioW = fitedSize.width / this.getContentSize().width;
		float ratioH = fitedSize.height / this.getContentSize().height;

		// The smaller ratio fits the sprite inside, e.g. 400x300 into 200x200 gives min(0.5,
		// 0.667) = 0.5, which is 200x150.
		this.setScale(Math.min(ratioW, ratioH));
	}
	public void setCropSize(CGSize fitedSize) {
		float ratioW = fitedSize.width / this.getContentSize().width;
		float ratioH = fitedSize.height / this.getContentSize().height;

		// The larger ratio covers the whole area, e.g. 400x300 into 200x200 gives 0.667, which is
		// about 267x200 and overflows.
		this.setScale(Math.max(ratioW, ratioH));
	}

	/**
	 * Each axis is scaled on its own, so the aspect ratio is not kept.
	 */
	public void setFillSize(CGSize filledSize) {
		float ratioW = filledSize.width / this.getContentSize().width;
		this.setScaleX(ratioW);

		float ratioH = filledSize.height / this.getContentSize().height;
		this.setScaleY(ratioH);
	}

	public void setImage(String filepath) {
		// This check only runs when assertions are enabled.
		assert filepath != null : "Invalid filename for sprite";

		CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(
				filepath);
		if (texture != null) {
			// The rect covers the whole texture from the origin, replacing any earlier sub-rect.
			CGRect rect = CGRect.make(0, 0, 0, 0);
			rect.size = texture.getContentSize();

			setTexture(texture);
			setTextureRect(rect);

		} else {
			// On failure the sprite keeps its previous texture and rect.
			ccMacros.CCLOGERROR("CCSprite", "Unable to load texture");
		}

	}
	
	/**
	 * Like setImage, but for a texture that is already loaded.
	 */
	public void setTexture2(CCTexture2D texture) {
	    if (texture != null) {
	        CGRect rect = CGRect.make(0, 0, 0, 0);
	        rect.size = texture.getContentSize();
	        setTexture(texture);
	        setTextureRect(rect);
	    } else {
	        ccMacros.CCLOGERROR("CCSprite", "Unable to load texture");
	    }
	}
	
	/**
	 * Uses textureRect as given, with no resizing to the texture.
	 */
	public void setTexture2(CCTexture2D texture, CGRect textureRect) {
		if (texture != null) {
            setTexture(texture);
            setTextureRect(textureRect);
        } else {
            ccMacros.CCLOGERROR("CCSprite", "Unable to load texture");
        }
	}
}
