// Stand-in for cocos2d-android's CCMenu (no registry serves the engine): a layer holding its items.
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;

public class CCMenu extends CCLayer {
	public static CCMenu menu(CCMenuItemSprite... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItemSprite item : items) {
			menu.addChild(item);
		}
		return menu;
	}
}
