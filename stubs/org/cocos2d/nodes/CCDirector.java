// Stand-in for cocos2d-android's CCDirector (no registry serves the engine and renderer). It keeps
// the activity of the view it is attached to, the window size and a stack of scenes; the scene
// that becomes the running one is entered. No frames are drawn, so a transition ends as soon as it
// starts and its scene runs.
package org.cocos2d.nodes;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.layers.CCScene;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGSize;

public class CCDirector {
	/** A GL10 that draws nothing: every call leaves its arguments as they were. */
	public static GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> null);

	private static final CCDirector sharedDirector = new CCDirector();
	private Activity activity;
	private CGSize winSize = CGSize.make(0, 0);
	private final ArrayList<CCScene> scenes = new ArrayList<CCScene>();
	private boolean paused;

	public static CCDirector sharedDirector() {
		return sharedDirector;
	}

	public void attachInView(View view) {
		activity = (Activity) view.getContext();
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		winSize = CGSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	public Activity getActivity() {
		return activity;
	}

	public CGSize winSize() {
		return CGSize.make(winSize.width, winSize.height);
	}

	public void setDeviceOrientation(int orientation) {
	}

	public void setDisplayFPS(boolean display) {
	}

	public void setAnimationInterval(double interval) {
	}

	public CCScene getRunningScene() {
		return scenes.isEmpty() ? null : scenes.get(scenes.size() - 1);
	}

	public void runWithScene(CCScene scene) {
		pushScene(scene);
	}

	public void replaceScene(CCScene scene) {
		if (!scenes.isEmpty()) {
			scenes.remove(scenes.size() - 1);
		}
		pushScene(scene);
	}

	public void pushScene(CCScene scene) {
		if (scene instanceof CCFadeTransition) {
			scene = ((CCFadeTransition) scene).getInScene();
		}
		scenes.add(scene);
		scene.onEnter();
	}

	public void popScene() {
		scenes.remove(scenes.size() - 1);
		if (!scenes.isEmpty()) {
			getRunningScene().onEnter();
		}
	}

	public void end() {
		scenes.clear();
	}

	public boolean getIsPaused() {
		return paused;
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}
}
