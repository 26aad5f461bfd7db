// Stand-in for cocos2d-android's CCMenuItemSprite (no registry serves the engine): a button that
// holds its normal sprite as its child (nothing is drawn, so the selected one is not kept), its
// target and its handler name. A tap activates it, which calls that public method of the target
// with the item as the sender.
package org.cocos2d.menus;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class CCMenuItemSprite extends CCNode {
	private final CCNode target;
	private final String selector;

	private CCMenuItemSprite(CCSprite normal, CCSprite selected, CCNode target, String selector) {
		addChild(normal);
		this.target = target;
		this.selector = selector;
	}

	public static CCMenuItemSprite item(CCSprite normal, CCSprite selected, CCNode target, String selector) {
		return new CCMenuItemSprite(normal, selected, target, selector);
	}

	public String getSelector() {
		return selector;
	}

	public void activate() {
		try {
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("No handler " + selector, e);
		}
	}
}
