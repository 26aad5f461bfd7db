package com.syvinex.animal;

import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start example: Robolectric is the phone. It starts the game's activity, says what the music
 * source is, and prints the running scene's layer and the handlers of the buttons it shows.
 * Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Robolectric.buildActivity(AnimalSyvinex.class).setup();
		CCNode layer = CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
		System.out.println("Running scene: " + layer.getClass().getSimpleName());
		printButtons(layer);
	}

	private static void printButtons(CCNode node) {
		if (!node.getVisible()) {
			return;
		}
		if (node instanceof CCMenuItemSprite) {
			System.out.println("  button: " + ((CCMenuItemSprite) node).getSelector() + " (tag " + node.getTag() + ")");
		}
		for (CCNode child : node.getChildren()) {
			printButtons(child);
		}
	}
}
