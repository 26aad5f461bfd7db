/*
 * Shows the pet-selection screen: a background, a mirror frame with the current pet's icon, a lock
 * overlay, previous and next arrows, and a bottom toolbar with an indicator and a go-back button.
 * PetModels holds the current choice. The arrow handlers change it, and updatePet redraws the
 * icon, indicator and lock from it, also on every onEnter. A mirror tap posts a full-screen ad to
 * the activity's handler. It then fades into the pet's scene if the pet is unlocked, or shows an
 * unlock poster if not. Stage resizes from the base class move the background and refit the
 * mirror.
 */
package com.syvinex.animal.cocos2d.scence;

import com.syvinex.animal.data.GameAssets;
import com.syvinex.animal.data.PetModels;
import com.syvinex.cocos2d.util.AnchorPosition;
import com.syvinex.cocos2d.util.SyvinexImageButton;
import com.syvinex.cocos2d.util.SyvinexSprite;
import com.syvinex.util.SoundPlayer;
import com.ironsource.mobilcore.MobileCoreClient;

import syvinex.animal.cutepuppy.R;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGSize;

/**
 * 宠物选择场景
 * 
 * 
 */
public class ChoosePetScence extends AnimalSyvinexScence {

	private SyvinexSprite bgSprite;
	private SyvinexSprite mirrorSprite;
	private SyvinexSprite petIconSprite;
	private SyvinexSprite petLockSprite;
	private SyvinexSprite petIndicatorSprite;

	@Override
	public void onEnter() {
		super.onEnter();
		updatePet();
	}

	public static CCScene scene() {
		CCScene ret = CCScene.node();
		ChoosePetScence layer = new ChoosePetScence();
		ret.addChild(layer);
		return ret;
	}

	/**
	 * By this point the base constructor has sized the stage to the startup stage rect, so
	 * getStageSize is already usable here.
	 */
	private ChoosePetScence() {
		bgSprite = SyvinexSprite.sprite(GameAssets.SCENCE_CHOOSEPET_BG,
				AnchorPosition.TopLeft);
		bgSprite.setFitWidth(getStageSize().width);
		// The TopLeft anchor placed at (0, stage height) pins the background to the top edge of
		// the stage.
		bgSprite.setPosition(0, getStageSize().height);
		addToStage(bgSprite);

		mirrorSprite = SyvinexSprite.sprite(
				GameAssets.SCENCE_CHOOSEPET_MIRROR, AnchorPosition.Center);
		setMirrorRect(getStageSize());

		petIconSprite = SyvinexSprite.sprite(PetModels.getCurrentModelIcon(),
				AnchorPosition.BottomLeft);
		petIconSprite.setPosition(70, 65);
		mirrorSprite.addChild(petIconSprite);

		// The lock starts with the empty image; updatePet, called from onEnter, chooses the real
		// one.
		petLockSprite = SyvinexSprite.sprite(GameAssets.NULL_IMAGE,
				AnchorPosition.Center);
		petLockSprite.setPosition(mirrorSprite.getContentSize().width / 2,
				mirrorSprite.getContentSize().height / 2);
		mirrorSprite.addChild(petLockSprite);

		// This button is added after the icon and the lock, so it sits above both and catches taps
		// on the mirror, which go to modelClicked.
		SyvinexSprite mirrorMask = SyvinexImageButton.button(
				GameAssets.SCENCE_CHOOSEPET_MIRROR_HIGH_LIGHTS,
				GameAssets.NULL_IMAGE, AnchorPosition.BottomLeft, this,
				"modelClicked", 0);
		mirrorMask.setPosition(0, 0);
		mirrorSprite.addChild(mirrorMask);

		SyvinexSprite pre_petbtn = SyvinexImageButton.button(
				GameAssets.SCENCE_CHOOSEPET_PRE_PET,
				GameAssets.SCENCE_CHOOSEPET_PRE_PET, AnchorPosition.Center,
				this, "prepet", 0);
		// The arrows are anchored at their centers, on the mirror's left edge (x = 0) and right
		// edge (x = width), halfway up.
		pre_petbtn.setPosition(0, mirrorSprite.getContentSize().height / 2);
		mirrorSprite.addChild(pre_petbtn);

		SyvinexSprite next_petbtn = SyvinexImageButton.button(
				GameAssets.SCENCE_CHOOSEPET_NEXT_PET,
				GameAssets.SCENCE_CHOOSEPET_NEXT_PET, AnchorPosition.Center,
				this, "nextpet", 0);
		next_petbtn.setPosition(mirrorSprite.getContentSize().width,
				mirrorSprite.getContentSize().height / 2);
		mirrorSprite.addChild(next_petbtn);

		addToStage(mirrorSprite);

		petIndicatorSprite = SyvinexSprite.sprite(
				PetModels.getCurrentModelIndicator(), AnchorPosition.BottomLeft);
		petIndicatorSprite.setPosition(0, 0);
		addToBottomToolBox(petIndicatorSprite);

		// The toolbar joins the stage after the mirror, so it is drawn above it.
		addBottomToolBoxToStage();

		addGoBackBtnToBottomToolBox(this, "goBackLastScence");

	}

	public void modelClicked(Object sender) {
		// The ad is posted before the lock check, so it is requested on every tap, and the handler
		// runs it on the UI thread.
		getCocosActivity().cwjHandler.post(getCocosActivity().showAd);
		if (PetModels.isCurrentModelUnlocked()) {
			SoundPlayer.sharedSoundPlayer().di();
			CCDirector.sharedDirector().replaceScene(
					CCFadeTransition.transition(0.3f,
							SyvinexPetScence.scene(PetModels
									.getCurrentModelName())));
		} else {
			// A locked pet shows the unlock poster, and the scene stays as it is.
			MobileCoreClient.showUnlockPoster(getCocosActivity(),
					R.drawable.rate_poster, false);
		}
	}

	public void prepet(Object sender) {
		SoundPlayer.sharedSoundPlayer().di();
		PetModels.changeToPreModel();
		updatePet();
	}

	public void nextpet(Object sender) {
		SoundPlayer.sharedSoundPlayer().di();
		PetModels.changeToNextModel();
		updatePet();
	}

	private void updatePet() {
		petIconSprite.setImage(PetModels.getCurrentModelIcon());
		petIndicatorSprite.setImage(PetModels.getCurrentModelIndicator());
		if (PetModels.isCurrentModelUnlocked()) {
			petLockSprite.setImage(GameAssets.NULL_IMAGE);
		} else {
			petLockSprite.setImage(GameAssets.SCENCE_CHOOSEPET_LOCK);
		}
	}

	/**
	 * The mirror width is 87.5% of the stage width, and its height is the stage height minus half
	 * that width. For example, a 320x480 stage gives 280 wide and 480 - 140 = 340 high, centered
	 * at (160, 240).
	 */
	private void setMirrorRect(CGSize stageSize) {
		float mirrorW = stageSize.width * 0.875f;
		float mirrorH = stageSize.height - mirrorW / 2;
		mirrorSprite.setFitSize(CGSize.make(mirrorW, mirrorH));
		mirrorSprite.setPosition(stageSize.width / 2, stageSize.height / 2);
	}

	/**
	 * The base class calls this on onEnter and whenever GameUtil reports a new stage rect. It
	 * keeps the background pinned to the top and refits the mirror.
	 */
	@Override
	protected void onStageSizeChanged(CGSize newSize) {
		bgSprite.setPosition(0, newSize.height);
		setMirrorRect(newSize);
	}

	public void goBackLastScence(Object sender) {
		SoundPlayer.sharedSoundPlayer().di();
		// replaceScene swaps this scene for a new WelcomeScence with a 0.3 s fade.
		CCDirector.sharedDirector().replaceScene(
				CCFadeTransition.transition(0.3f, WelcomeScence.scene()));
	}
}
