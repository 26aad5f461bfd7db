// Stand-in for cocos2d-android's CCRepeatForever (no registry serves the engine): holds the action it repeats.
package org.cocos2d.actions.base;

public class CCRepeatForever extends CCAction {
	private final CCFiniteTimeAction other;

	private CCRepeatForever(CCFiniteTimeAction other) {
		this.other = other;
	}

	public static CCRepeatForever action(CCFiniteTimeAction action) {
		return new CCRepeatForever(action);
	}

	public CCFiniteTimeAction getInnerAction() {
		return other;
	}
}
