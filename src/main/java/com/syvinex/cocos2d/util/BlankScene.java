/*
 * Returns a new empty cocos2d scene with no children added.
 */
package com.syvinex.cocos2d.util;

import org.cocos2d.layers.CCScene;

public class BlankScene {
	public static CCScene scene() {
		return CCScene.node();
	}
}
