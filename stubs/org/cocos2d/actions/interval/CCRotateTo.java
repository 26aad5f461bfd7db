// Stand-in for cocos2d-android's CCRotateTo (no registry serves the engine): a turn to an angle in a time.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCRotateTo extends CCFiniteTimeAction {
	private final float angle;

	private CCRotateTo(float duration, float angle) {
		super(duration);
		this.angle = angle;
	}

	public static CCRotateTo action(float duration, float angle) {
		return new CCRotateTo(duration, angle);
	}

	public float getAngle() {
		return angle;
	}
}
