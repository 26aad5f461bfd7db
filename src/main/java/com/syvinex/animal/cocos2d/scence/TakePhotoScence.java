/*
 * Shows the dressed pet over a photo backdrop the user can cycle through, and lets them save the
 * framed area as an image or ask to restart. It is pushed on top of the dress-up scene together
 * with that scene's part container, which it adds to its own stage, and back pops to that scene.
 * The backdrop crop and the place of the change-background button follow the stage size, both at
 * build time and in onStageSizeChanged.
 */
package com.syvinex.animal.cocos2d.scence;

import android.graphics.Bitmap;

import com.syvinex.animal.AnimalSyvinex;
import com.syvinex.animal.data.GameAssets;
import com.syvinex.cocos2d.util.AnchorPosition;
import com.syvinex.cocos2d.util.SyvinexImageButton;
import com.syvinex.cocos2d.util.SyvinexSprite;
import com.syvinex.util.GameUtil;
import com.syvinex.util.IOUtil;
import com.syvinex.util.SoundPlayer;

import java.util.Date;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * 拍照
 * 
 */
public class TakePhotoScence extends AnimalSyvinexScence {

	private SyvinexSprite bgSprite;
	private SyvinexSprite changeBgBtn;
	private int currentBgIndex = 0;
	/**
	 * Taken from the director at construction and used to post the save and restart messages to
	 * the activity's handler.
	 */
	private AnimalSyvinex activity = (AnimalSyvinex) CCDirector.sharedDirector().getActivity();

	private TakePhotoScence( SyvinexSprite pet) {
		
		// Random start index from 0 to length − 1: with 4 backdrops the product stays below 3.9
		// and truncates to 0–3.
		currentBgIndex = (int) (Math.random() * (GameAssets.SCENCE_TAKE_PIC_BG.length - 0.1));
		bgSprite = SyvinexSprite.sprite( GameAssets.SCENCE_TAKE_PIC_BG[currentBgIndex], AnchorPosition.BottomCenter);
		setupBgSizeAndPosition(getStageSize());
		addToStage(bgSprite);

		addToStage(pet);
		
		changeBgBtn = SyvinexImageButton.button(GameAssets.SCENCE_TAKEPIC_CHANGEBG, GameAssets.SCENCE_TAKEPIC_CHANGEBG, AnchorPosition.TopRight, this, "changeBackground", 0);
		changeBgBtn.setFitHeight(GameAssets.GAME_REGULAR_BUTTON_SIZE());
		changeBgBtn.setPosition(getStageSize().width, getStageSize().height);
		addToStage(changeBgBtn);

		// 底部工具条
		addBottomToolBoxToStage();
		// 返回
		addGoBackBtnToBottomToolBox(this, "goBackLastScence");

		// 保存
		SyvinexSprite saveBtn = SyvinexImageButton.button(GameAssets.SCENCE_TAKEPIC_SAVE, GameAssets.SCENCE_TAKEPIC_SAVE, AnchorPosition.BottomCenter, this, "savePet", 0);
		saveBtn.setPosition(CGPoint.ccp(getBottomToolBoxSize().width / 2, 0));
		addToBottomToolBox(saveBtn);

		// 重来
		SyvinexSprite restartBtn = SyvinexImageButton.button(GameAssets.SCENCE_TAKEPIC_RESTART, GameAssets.SCENCE_TAKEPIC_RESTART, AnchorPosition.BottomRight, this, "restartGame", 0);
		restartBtn.setPosition(CGPoint.ccp(getBottomToolBoxSize().width, 0));
		addToBottomToolBox(restartBtn);
	}

	public static CCScene scene( SyvinexSprite pet) {
		CCScene scene = CCScene.node();
		CCLayer layer = new TakePhotoScence(pet);
		scene.addChild(layer);
		return scene;
	}
	
	/**
	 * 设置背景的位置
	 */
	private void setupBgSizeAndPosition( final CGSize stageSize){
		bgSprite.setCropSize( stageSize);
		bgSprite.setPosition(CGPoint.ccp(stageSize.getWidth()/2, 0)); // 设回容器的中心锚点位置原因：将 image 定位到裁剪框的相对位置
	}
	
	@Override
	protected void onStageSizeChanged(CGSize stageSize) {
		setupBgSizeAndPosition(stageSize);
		changeBgBtn.setPosition(stageSize.width, stageSize.height);
	}

	public void changeBackground(Object sender) {
		SoundPlayer.sharedSoundPlayer().di();
		// Wraps around: with 4 backdrops, index 3 goes back to 0.
		currentBgIndex = (currentBgIndex + 1) % GameAssets.SCENCE_TAKE_PIC_BG.length;
		bgSprite.setImage(GameAssets.SCENCE_TAKE_PIC_BG[currentBgIndex]);
	}

	public void goBackLastScence( Object sender) {
		SoundPlayer.sharedSoundPlayer().di();
		// Pops back to the dress-up scene that pushed this one.
		CCDirector.sharedDirector().popScene();
	}

	/**
	 * 保存宠物：截取底部工具条以上、换背景按钮以下的舞台区域
	 */
	public void savePet( Object sender) {
		SoundPlayer.sharedSoundPlayer().di();
		
		try {
			CGSize stageSize = getStageSize();
			CGPoint stagePosition = getStagePosition();
			CGSize bottomSize = getBottomToolBoxRealSize();
			// Grabs the stage from the top of the bottom toolbar up to the bottom of the
			// change-background button: for a stage at y 0 and 800 tall, with a 100-high toolbar
			// and an 80-high button, it reads from y 100 a strip 620 tall.
			Bitmap bitmap = GameUtil.savePixels((int)stagePosition.x, (int)(stagePosition.y + bottomSize.height), (int)stageSize.width, (int)(stageSize.height - bottomSize.height - changeBgBtn.getRealContentHeight()), CCDirector.gl);

			// The file gets a time-stamped name in milliseconds.
			IOUtil.saveImageToSD(bitmap, "AnimalSyvinex", "pet_" + new Date().getTime() + ".jpg");
			// The toast is posted only if saving did not throw; any exception skips it without
			// notice.
			activity.cwjHandler.post(activity.imageSavedToast);
		} catch (Exception e) {
		}
	}

	public void restartGame( Object sender) {
		SoundPlayer.sharedSoundPlayer().di();
		// The restart confirmation is handed to the activity through its handler; this scene does
		// not change the stage itself.
		activity.cwjHandler.post(activity.restartAlert);
	}
	
}
