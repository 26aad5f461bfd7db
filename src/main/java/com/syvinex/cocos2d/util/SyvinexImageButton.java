package com.syvinex.cocos2d.util;

import com.syvinex.animal.data.GameAssets;

import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class SyvinexImageButton {

	/**
	 * Builds a tappable button wrapped in a SyvinexSprite anchored at position. The method name is
	 * invoked on target, and tag identifies the menu item.
	 */
	public static SyvinexSprite button(String normalBtnPath,
			String selectedBtnPath, AnchorPosition position,
			CCNode target, String method, int tag) {

		// CCSprite 普通状态背景图
		CCSprite buttonSprite = CCSprite.sprite(normalBtnPath);
		// CCSprite 按下状态背景图
		CCSprite buttonSpriteSel = CCSprite.sprite(selectedBtnPath);
		// The pressed sprite is tinted to 125 per channel, so it looks darker than the normal one.
		ccColor3B color = new ccColor3B(125, 125, 125);
		buttonSpriteSel.setColor(color);
		// 背景图大小
		float btnWidth = buttonSprite.getContentSize().width;
		float btnHeight = buttonSprite.getContentSize().height;
		
		// 根据按钮图片生成CCMenuItemSprite
		CCMenuItemSprite menuItemSprite = CCMenuItemSprite.item(buttonSprite,
				buttonSpriteSel, target, method);
		menuItemSprite.setAnchorPoint(0.5f, 0.5f);
		// Centered in its own bounds so that, with the menu at the origin, the item covers the
		// wrapper from (0,0) to the button size.
		menuItemSprite.setPosition(btnWidth / 2, btnHeight / 2);
		menuItemSprite.setTag(tag);

		CCMenu menu = CCMenu.menu(menuItemSprite);
		menu.setPosition(0, 0);

		SyvinexSprite btn = SyvinexSprite
				.sprite(GameAssets.NULL_IMAGE, position);
		btn.addChild(menu);
		// The wrapper takes the normal image's size, so anchoring and layout follow the button and
		// not NULL_IMAGE.
		btn.setContentSize(buttonSprite.getContentSize());

		return btn;

	}
}
