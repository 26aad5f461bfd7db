/*
 * Builds the start screen: the backdrop, the lit top banner with a sound toggle, a picture of all
 * pets, and a start button in the bottom toolbar that fades to the pet chooser. Within this class
 * the pets picture gets its position, scale and pop-in animation only in onStageSizeChanged, which
 * also keeps the banner pinned to the top edge.
 */
package com.syvinex.animal.cocos2d.scence;

import com.syvinex.animal.cocos2d.animations.StageLights;
import com.syvinex.animal.data.GameAssets;
import com.syvinex.cocos2d.util.AnchorPosition;
import com.syvinex.cocos2d.util.SyvinexImageButton;
import com.syvinex.cocos2d.util.SyvinexSprite;
import com.syvinex.util.SoundPlayer;

import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * 欢迎 启动界面
 * 
 */
public class WelcomeScence extends AnimalSyvinexScence {

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new WelcomeScence();
		scene.addChild(layer);
		return scene;
	}

	private SyvinexSprite	topSprite;
	private SyvinexSprite	petsSprite;

	
	private WelcomeScence() {
		SyvinexSprite bgSprite = SyvinexSprite.sprite( GameAssets.SCENCE_WELCOME_BG, AnchorPosition.BottomLeft);
		bgSprite.setFitWidth( getStageSize().width);
		bgSprite.setPosition(CGPoint.zero());
		addToStage(bgSprite);

		topSprite = SyvinexSprite.sprite(GameAssets.SCENCE_WELCOME_TOP, AnchorPosition.TopLeft);
		topSprite.setFitWidth(getStageSize().width);
		topSprite.setPosition(0, getStageSize().height);
		
		// 舞台灯光效果
		topSprite.addChild(StageLights.stageLight( GameAssets.LIGHT_GREEN, CGPoint.ccp(72, 51), 30, 2.5f));
		topSprite.addChild(StageLights.stageLight( GameAssets.LIGHT_PINK, CGPoint.ccp(216, 72), 30, 2.5f));
		topSprite.addChild(StageLights.stageLight( GameAssets.LIGHT_BLUE, CGPoint.ccp(360, 78), 30, 2.5f));
		topSprite.addChild(StageLights.stageLight( GameAssets.LIGHT_YELLOW, CGPoint.ccp(504, 52), 30, 2.5f));
		addToStage(topSprite);

		// 声音控制按钮
		addSoundCtrlBtnTo( topSprite, CGPoint.ccp(22, 280));

		petsSprite = SyvinexSprite.sprite( GameAssets.MODEL_ALL_PETS, AnchorPosition.BottomCenter);
		addToStage(petsSprite);

		// 开始游戏
		SyvinexSprite btn = SyvinexImageButton.button( GameAssets.SCENCE_WELCOME_STARTGAME,GameAssets.SCENCE_WELCOME_STARTGAME, AnchorPosition.BottomCenter, this, "startGame", 0);
		btn.setPosition( getBottomToolBoxSize().width / 2, 0);
		addToBottomToolBox(btn);
		addBottomToolBoxToStage();
	}

	public void startGame( Object sender) {
		SoundPlayer.sharedSoundPlayer().di();
		// Replaces this scene so it is not kept on the stack; the chooser fades in over 0.3
		// seconds.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition( 0.3f, ChoosePetScence.scene()));
	}

	/**
	 *  设置宠物模型的位置和size
	 */
	private void setupPetsPositionAndSize(final CGSize stageSize){
		
		float maxWidth = stageSize.width * 0.9f;
		float maxHeight = stageSize.height - 0.6f * stageSize.width;
		// x is the centre of a band from 5% to 95% of the width, i.e. half the stage; the
		// bottom-centre anchor sits 20% of the width up.
		petsSprite.setPosition( maxWidth/2 + stageSize.width * 0.05f, stageSize.width * 0.2f);
		float maxRatioW = maxWidth / petsSprite.getContentSize().width;
		float maxRatioH = maxHeight / petsSprite.getContentSize().height;
		// Picks the tighter of the width and height limits: a 600 by 400 picture in 432 by 512 of
		// room (a 480 by 800 stage) gives min(0.72, 1.28) = 0.72.
		float maxRatio = Math.min( maxRatioW, maxRatioH);
		// Starts small so the animation below can grow it: 0.65 × 0.72 = 0.468.
		petsSprite.setScale(maxRatio * 0.65f);
		
		// 缩放动画
		CCSequence seq = CCSequence.actions(CCScaleTo.action( 0.2f, maxRatio * 1.05f), CCScaleTo.action( 0.05f, maxRatio));
        petsSprite.runAction( seq);
	}
	
	@Override
	protected void onStageSizeChanged(CGSize stageSize) {
		topSprite.setPosition(0, stageSize.height);
		setupPetsPositionAndSize(stageSize);
	}
}
