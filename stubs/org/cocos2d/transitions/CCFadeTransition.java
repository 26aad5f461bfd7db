// Stand-in for cocos2d-android's CCFadeTransition (no registry serves the engine and renderer): it
// holds its duration and the scene it leads to; the director runs that scene at once.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCFadeTransition extends CCScene {
	private final float duration;
	private final CCScene inScene;

	private CCFadeTransition(float duration, CCScene inScene) {
		this.duration = duration;
		this.inScene = inScene;
	}

	public static CCFadeTransition transition(float duration, CCScene scene) {
		return new CCFadeTransition(duration, scene);
	}

	public CCScene getInScene() {
		return inScene;
	}
}
