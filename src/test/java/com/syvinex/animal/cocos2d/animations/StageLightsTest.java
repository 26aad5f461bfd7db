/*
 * Builds fifty stage lights, since start angle and swing direction are random, and checks the
 * start angle and the four turns of each light's repeated cycle. A cycle turns from the start to
 * one extreme, back to the start, to the other extreme, and back again.
 */
package com.syvinex.animal.cocos2d.animations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvinex.animal.data.GameAssets;
import com.syvinex.cocos2d.util.SyvinexSprite;

import java.util.List;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageLightsTest {
	private static float angle(CCFiniteTimeAction turn) {
		return ((CCRotateTo) turn).getAngle();
	}

	@Test
	public void lightsStartWithinTheSwingAndEachCycleTakesTwoSwings() {
		// Sprites need the director attached to a GL view before they load textures.
		CCDirector.sharedDirector().attachInView(new CCGLSurfaceView(Robolectric.buildActivity(Activity.class).get()));
		// The start angle and first extreme are random: try many lights.
		for (int i = 0; i < 50; i++) {
			// Swing amplitude 30 degrees; 2.5 seconds per full 60-degree sweep.
			SyvinexSprite light = StageLights.stageLight(GameAssets.LIGHT_BLUE, CGPoint.ccp(72, 51), 30, 2.5f);
			float start = light.getRotation();
			assertTrue(start >= -30 && start < 30);
			CCSequence cycle = (CCSequence) ((CCRepeatForever) light.getActions().get(0)).getInnerAction();
			List<CCFiniteTimeAction> turns = cycle.getActions();
			float extreme = angle(turns.get(0));
			assertEquals(30, Math.abs(extreme), 0);
			assertEquals(start, angle(turns.get(1)), 0);
			assertEquals(-extreme, angle(turns.get(2)), 0);
			assertEquals(start, angle(turns.get(3)), 0);
			// Worked: start 10, extreme 30 gives legs of 20, 20, 40 and 40 degrees, 120 in all, so
			// 20 / 60 * 2.5 is about 0.83 s for the first turn and 5 s for the cycle.
			assertEquals(Math.abs(extreme - start) / 60 * 2.5f, turns.get(0).getDuration(), 1e-5);
			assertEquals(5f, cycle.getDuration(), 1e-5);
		}
	}
}
