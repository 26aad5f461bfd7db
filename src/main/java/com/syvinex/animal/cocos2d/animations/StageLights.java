package com.syvinex.animal.cocos2d.animations;

import com.syvinex.cocos2d.util.AnchorPosition;
import com.syvinex.cocos2d.util.SyvinexSprite;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.types.CGPoint;

/**
 * 舞台灯组 初始化一组摇摆舞台灯属性，使用静态方法得到实例化后的精灵 The Stagelights
 * group.Create lights with swinging properties,use static method to get
 * sprite with given params.
 *
 */
public class StageLights {
	/**
	 * 制造舞台灯组静态方法 create the stagelights group sprite
	 * 
	 * @param lightPath
	 *            舞台灯图片路径 the image path of the stagelight
	 * @param positionPoint
	 *            舞台灯组坐标(舞台灯组为1个图片) the coordinate of the stagelights sprite(made up of one
	 *            image)
	 * @param swingAngle
	 *            摇摆角度 the swing angle
	 * @param swingTime
	 *            从一侧摆到另一侧的时间（s） the time of swinging from one side to the other
	 * @return 摇摆的舞台灯组 the stagelights group sprite
	 */
	public static SyvinexSprite stageLight(String lightPath,
			CGPoint positionPoint, int swingAngle, float swingTime) {
		SyvinexSprite sprite = SyvinexSprite.sprite(lightPath,
				AnchorPosition.TopCenter);
		sprite.setPosition(positionPoint);
		// Start angle is random in [-swingAngle, swingAngle). The int cast truncates toward zero.
		int startAngle = (int) (-swingAngle + 2 * swingAngle * Math.random());
		sprite.setRotation(startAngle);
		// The first target is one of the two extremes, picked at random.
		int middleAngle = swingAngle * (Math.random() > 0.5 ? 1 : -1);
		// Time is scaled by the share of a full 2*swingAngle swing. Example: swingAngle 20,
		// swingTime 2, start 10, middle 20 gives |10/40|*2 = 0.5 s. swingAngle must not be 0, or
		// 0/0 gives NaN.
		float middleTime = Math.abs((middleAngle - startAngle)
				/ (2f * swingAngle))
				* swingTime;

		// Each half of the sequence ends back at startAngle, so the forever-repeat has no jump
		// between cycles.
		CCSequence seq = CCSequence.actions(
				CCRotateTo.action(middleTime, middleAngle),
				CCRotateTo.action(middleTime, startAngle),
				CCRotateTo.action(swingTime - middleTime, -middleAngle),
				CCRotateTo.action(swingTime - middleTime, startAngle));

		CCRepeatForever rep = CCRepeatForever.action(seq);
		sprite.runAction(rep);
		return sprite;
	}
}
