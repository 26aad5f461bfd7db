package com.syvinex.animal.cocos2d.scence;

import com.syvinex.animal.AnimalSyvinex;
import com.syvinex.animal.data.GameAssets;
import com.syvinex.cocos2d.util.AnchorPosition;
import com.syvinex.cocos2d.util.SyvinexImageButton;
import com.syvinex.cocos2d.util.SyvinexSprite;
import com.syvinex.cocos2d.util.SyvinexStageRectChangedListener;
import com.syvinex.util.GameUtil;
import com.syvinex.util.SoundPlayer;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

/**
 * 所有场景的基类，所有的场景必须继承这个类 The base class of all the scenes,every scene class should
 * extend this class.
 * 
 * 
 */
public abstract class AnimalSyvinexScence extends CCLayer {
	/**
	 * 游戏入口类 the game entrance class
	 */
	private AnimalSyvinex cocosActivity;
	/**
	 * 屏幕大小 screen size
	 */
	private final CGSize screenSize;
	/**
	 * 场景的容器，所有场景中加入的精灵都应该加入这个精灵上。 Containter of the all sprites added into the
	 * scenes.
	 */
	private SyvinexSprite syvinexStage;
	/**
	 * 游戏底部精灵(设置底部精灵资源) 浮动在容器上，层级关系低于子精灵。 Bottom sprite(set the bottom sprite's
	 * image),it should be float above the containter meanwhile below the sub
	 * sprites.
	 */
	private SyvinexSprite bottomSprite;
	private SyvinexSprite soundOnBtn;
	private SyvinexSprite soundOffBtn;

	protected AnimalSyvinexScence() {
		super();
		// The director's activity must be an AnimalSyvinex, or this cast throws.
		cocosActivity = (AnimalSyvinex) CCDirector.sharedDirector()
				.getActivity();
		// The stage starts at the current rect; onEnter applies the rect again before the scene
		// shows.
		CGSize startupStageSize = GameUtil.getSyvinexStageRect().size;
		screenSize = GameUtil.getScreenSize();
		syvinexStage = SyvinexSprite.sprite(startupStageSize,
				AnchorPosition.BottomLeft);
		addChild(syvinexStage);

		GameUtil.setSyvinexStageSizeChangedListener(new SyvinexStageRectChangedListener() {

			@Override
			public void onSizedChanged(CGRect newStageBound) {
				changeStageRect(newStageBound);

			}
		});
		bottomSprite = SyvinexSprite.sprite(GameAssets.GAME_BOTTOM,
				AnchorPosition.BottomLeft);
		bottomSprite.setFitWidth(startupStageSize.width);
		bottomSprite.setPosition(CGPoint.zero());

		// Both buttons call soundCtrl. Tag 1 is the "on" button and tag 2 the "off" button.
		soundOnBtn = SyvinexImageButton.button(GameAssets.GAME_SOUND_ON,
				GameAssets.GAME_SOUND_ON, AnchorPosition.TopLeft, this,
				"soundCtrl", 1);
		soundOffBtn = SyvinexImageButton.button(GameAssets.GAME_SOUND_OFF,
				GameAssets.GAME_SOUND_OFF, AnchorPosition.TopLeft, this,
				"soundCtrl", 2);

	}

	/**
	 * Tapping "on" mutes both music and sound, and tapping "off" restores both. Any other tag is
	 * ignored.
	 */
	public void soundCtrl(Object sender) {
		int tag = ((CCNode) sender).getTag();
		if (tag == 1) {
			soundOnBtn.setVisible(false);
			soundOffBtn.setVisible(true);
			SoundPlayer.sharedSoundPlayer().turnMusic(false);
			SoundPlayer.sharedSoundPlayer().turnSound(false);
		} else if (tag == 2) {
			soundOnBtn.setVisible(true);
			soundOffBtn.setVisible(false);
			SoundPlayer.sharedSoundPlayer().turnMusic(true);
			SoundPlayer.sharedSoundPlayer().turnSound(true);
		}

	}

	/**
	 * Both buttons sit at the same point, and only one is visible at a time. Which one shows
	 * follows the music flag only. Call this once per scene, because each button can be added to
	 * only one parent.
	 */
	protected void addSoundCtrlBtnTo(CCNode parent, CGPoint cgPoint) {
		parent.addChild(soundOnBtn);
		parent.addChild(soundOffBtn);
		soundOnBtn.setPosition(cgPoint);
		soundOffBtn.setPosition(cgPoint);
		if (SoundPlayer.sharedSoundPlayer().isMusicOn()) {
			soundOnBtn.setVisible(true);
			soundOffBtn.setVisible(false);
		} else {
			soundOnBtn.setVisible(false);
			soundOffBtn.setVisible(true);
		}

	}

	/**
	 * 场景进入时调整大小 Change the size when the scene entered.
	 */
	@Override
	public void onEnter() {
		// The stage is resized before super.onEnter, so the children enter with the final size.
		changeStageRect(GameUtil.getSyvinexStageRect());
		super.onEnter();

	}

	/**
	 * 进入场景时和横幅广告出现的时候调整游戏容器大小 Set the size of the stage when the scene entered or
	 * the advertisement banner show.
	 * 
	 * @param newStageBound
	 *            新容器形状 the new shape and size of the stage.
	 */
	private void changeStageRect(CGRect newStageBound) {

		// This can run before the subclass constructor has set its fields. Any exception is
		// dropped, leaving whatever position or size was already applied.
		try {
			syvinexStage.setPosition(newStageBound.origin);
			syvinexStage.setContentSize(newStageBound.size);
			onStageSizeChanged(newStageBound.size);
		} catch (Exception e) {

		}

	}

	/**
	 * 子类调稀释调整容器大小的方法 the method called when the stage size changed
	 * 
	 * @param newSize
	 *            调整后的容器大小 the stage size changed.
	 */
	protected abstract void onStageSizeChanged(CGSize newSize);

	/**
	 * 在场景中添加精灵
	 * 
	 * @param addSprite
	 */
	protected void addToStage(CCNode addSprite) {
		syvinexStage.addChild(addSprite);
	}

	/**
	 * 在场精灵中添加底部精灵
	 */
	protected void addBottomToolBoxToStage() {
		addToStage(bottomSprite);
	}

	protected void addToBottomToolBox(CCNode addSprite) {
		bottomSprite.addChild(addSprite);
	}

	/**
	 * Tag 0; the button sits in the bottom-left corner of the toolbox.
	 */
	protected void addGoBackBtnToBottomToolBox(CCNode target, String method) {
		SyvinexSprite goback_syvinex = SyvinexImageButton.button(
				GameAssets.GAME_GOBACK, GameAssets.GAME_GOBACK,
				AnchorPosition.BottomLeft, target, method, 0);
		goback_syvinex.setPosition(CGPoint.zero());
		bottomSprite.addChild(goback_syvinex);
	}

	/**
	 * 获得容器大小
	 * 
	 * @return 容器大小
	 */
	protected CGSize getStageSize() {
		return syvinexStage.getContentSize();
	}

	/**
	 * 获得容器坐标
	 * 
	 * @return 容器坐标
	 */
	protected CGPoint getStagePosition() {
		return syvinexStage.getPosition();
	}

	protected CGSize getBottomToolBoxSize() {
		return bottomSprite.getContentSize();
	}

	protected CGSize getBottomToolBoxRealSize() {
		return CGSize.make(bottomSprite.getRealContentWidth(),
				bottomSprite.getRealContentHeight());
	}

	public CGSize getScreenSize() {
		return screenSize;
	}

	public AnimalSyvinex getCocosActivity() {
		return cocosActivity;
	}

}
