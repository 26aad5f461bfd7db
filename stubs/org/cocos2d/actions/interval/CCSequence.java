// Stand-in for cocos2d-android's CCSequence (no registry serves the engine): holds its actions, one
// after another, so its duration is theirs added up.
package org.cocos2d.actions.interval;

import java.util.Arrays;
import java.util.List;

import org.cocos2d.actions.base.CCFiniteTimeAction;

public class CCSequence extends CCFiniteTimeAction {
	private final List<CCFiniteTimeAction> actions;

	private CCSequence(List<CCFiniteTimeAction> actions, float duration) {
		super(duration);
		this.actions = actions;
	}

	public static CCSequence actions(CCFiniteTimeAction... actions) {
		float duration = 0;
		for (CCFiniteTimeAction action : actions) {
			duration += action.getDuration();
		}
		return new CCSequence(Arrays.asList(actions), duration);
	}

	public List<CCFiniteTimeAction> getActions() {
		return actions;
	}
}
