// Stand-in for cocos2d-android's CCAction (no registry serves the engine): an action a node holds.
// No frames are drawn, so actions only keep their settings.
package org.cocos2d.actions.base;

public abstract class CCAction {
}
