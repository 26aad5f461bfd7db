// Stand-in for cocos2d-android's CCScaleTo (no registry serves the engine): a scale to a value in a time.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCScaleTo extends CCFiniteTimeAction {
	private final float scale;

	private CCScaleTo(float duration, float scale) {
		super(duration);
		this.scale = scale;
	}

	public static CCScaleTo action(float duration, float scale) {
		return new CCScaleTo(duration, scale);
	}
}
