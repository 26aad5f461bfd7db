/*
 * Builds the pet dress-up stage: a backdrop, a lit top banner with a sound toggle, a container
 * holding one sprite per body-part category of the chosen animal, category buttons split into left
 * and right columns, and a bottom toolbar with back, photo and reset buttons. AnimalData keeps
 * which item each category currently shows, and every visible change goes through
 * changeAnimalPart, which finds that category's sprite in animalParts and swaps its image and
 * position. The layout of the container and the category buttons is worked out from the stage size
 * both at construction and in onStageSizeChanged. The photo button pushes a photo scene and hands
 * it this scene's live part container.
 */
package com.syvinex.animal.cocos2d.scence;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.syvinex.animal.cocos2d.animations.StageLights;
import com.syvinex.animal.data.AnimalData;
import com.syvinex.animal.data.GameAssets;
import com.syvinex.animal.data.type.AnimalCategory;
import com.syvinex.animal.data.type.AnimalInfo;
import com.syvinex.animal.data.type.AnimalItem;
import com.syvinex.cocos2d.util.AnchorPosition;
import com.syvinex.cocos2d.util.SyvinexImageButton;
import com.syvinex.cocos2d.util.SyvinexSprite;
import com.syvinex.util.SoundPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * 宠物换装
 * 
 */
public class SyvinexPetScence extends AnimalSyvinexScence {

	/**
	 * Wraps a new instance in a fresh scene for the director; animalName is passed to AnimalData
	 * to choose the animal.
	 */
	public static CCScene scene(String animalName) {
		CCScene scene = CCScene.node();
		CCLayer layer = new SyvinexPetScence( animalName);
		scene.addChild(layer);
		return scene;
	}

	private AnimalData animalData;

	private SyvinexSprite	topSprite;
	/**
	 * One part sprite per category ID; changeAnimalPart needs an entry here for every category
	 * whose item it is given.
	 */
	private SparseArray<SyvinexSprite>	animalParts;
	/**
	 * Holds buttons only for changeable categories, keyed by category ID, so the ascending key
	 * order of the SparseArray decides where each button lands in the columns.
	 */
	private SparseArray<SyvinexSprite>	animalCateIcons;
	private SyvinexSprite	animalPartsContainer;
	
	
	private SyvinexPetScence(String animalName) {
		animalData = new AnimalData(animalName);
		SyvinexSprite bgSprite = SyvinexSprite.sprite( GameAssets.SCENCE_SYVINEX_BG, AnchorPosition.BottomLeft);
		bgSprite.setFitWidth( getStageSize().width);
		bgSprite.setPosition(CGPoint.zero());
		addToStage(bgSprite);

		topSprite = SyvinexSprite.sprite(GameAssets.SCENCE_SYVINEX_TOP, AnchorPosition.TopLeft);
		topSprite.setFitWidth(getStageSize().width);
		topSprite.setPosition(0, getStageSize().height);
		// 舞台灯光效果
		topSprite.addChild(StageLights.stageLight( GameAssets.LIGHT_GREEN, CGPoint.ccp(72, 51), 30, 2.5f));
		topSprite.addChild(StageLights.stageLight( GameAssets.LIGHT_PINK, CGPoint.ccp(216, 72), 30, 2.5f));
		topSprite.addChild(StageLights.stageLight( GameAssets.LIGHT_BLUE, CGPoint.ccp(360, 78), 30, 2.5f));
		topSprite.addChild(StageLights.stageLight( GameAssets.LIGHT_YELLOW, CGPoint.ccp(504, 52), 30, 2.5f));
		addToStage(topSprite);

		// 声音控制按钮
		addSoundCtrlBtnTo( topSprite, CGPoint.ccp(22, 148));

		// 动物部位容器
		animalParts = new SparseArray<SyvinexSprite>();
		animalCateIcons = new SparseArray<SyvinexSprite>();
		// Sized to the animal's native width and height so item coordinates map straight onto it;
		// fitting and scaling to the stage happen afterwards.
		animalPartsContainer = SyvinexSprite.sprite( CGSize.make(animalData.getAnimalInfo().getAnimalW(), animalData.getAnimalInfo().getAnimalH()), AnchorPosition.BottomCenter);
		setupAnimalPartsContainerPositionAndSize(getStageSize());
		addToStage(animalPartsContainer);

		SparseIntArray currentParts = animalData.getCurrentParts();
		for (int i = 0; i < currentParts.size(); i++) {
			// 初始化零件
			int cateID = currentParts.keyAt(i);
			// Starts blank and is anchored top-left because item positions are measured from the
			// container's top edge.
			SyvinexSprite partSprite = SyvinexSprite.sprite( GameAssets.NULL_IMAGE, AnchorPosition.TopLeft);
			animalParts.put(cateID, partSprite);
			// Z-order 1000 minus the category ID puts lower IDs in front, e.g. category 2 at 998
			// draws above category 5 at 995; petImage paints the parts in the matching order.
			animalPartsContainer.addChild(partSprite, 1000 - cateID);
			// 更换零件图片
			changeAnimalPart(animalData.getCurrentItem(cateID));

			// 初始化零件类目控制按钮
			AnimalCategory category = animalData.getCategory(cateID);
			// Fixed categories still get a part sprite but no button.
			if (category.isChangeable()) {
				SyvinexSprite cateBtnSprite = SyvinexImageButton.button( category.getCategoryName(), category.getCategoryName(), AnchorPosition.Center, this, "changeModel", cateID);
				animalCateIcons.put(cateID, cateBtnSprite);
				addToStage(cateBtnSprite);
			}
			
			// Runs on each pass, so the columns are reflowed with the buttons added so far; only
			// the last pass gives the final layout.
			setupAnimalCateIconsPositionAndSize(getStageSize());
		}
		
		// 底部工具条
		addBottomToolBoxToStage();
		// 返回
		addGoBackBtnToBottomToolBox(this, "goBackLastScence");

		// 拍照
		SyvinexSprite takePicBtn = SyvinexImageButton.button(GameAssets.SCENCE_SYVINEX_TAKEPHOTO, GameAssets.SCENCE_SYVINEX_TAKEPHOTO, AnchorPosition.BottomCenter, this, "takePhoto", 0);
		takePicBtn.setPosition(CGPoint.ccp(getBottomToolBoxSize().width / 2, 0));
		addToBottomToolBox(takePicBtn);

		// 重置
		SyvinexSprite resetBtn = SyvinexImageButton.button(GameAssets.SCENCE_SYVINEX_RESET, GameAssets.SCENCE_SYVINEX_RESET, AnchorPosition.BottomRight, this, "resetPet", 0);
		resetBtn.setPosition(CGPoint.ccp(getBottomToolBoxSize().width, 0));
		addToBottomToolBox(resetBtn);
	}

	/**
	 * 恢复初始状态
	 */
	public void resetPet(Object sender) {
		SoundPlayer.sharedSoundPlayer().boom();
		// Resetting only changes AnimalData, so every current category is then passed back through
		// changeAnimalPart to redraw it.
		animalData.resetToDefaultParts();
		SparseIntArray currentParts = animalData.getCurrentParts();
		for (int i = 0; i < currentParts.size(); i++) {
			int cateID = currentParts.keyAt(i);
			changeAnimalPart(animalData.getCurrentItem(cateID));
		}
	}

	/**
	 * 换装：根据按钮的 cateID 在 animalData 中循环切换该类目，
	 * 再根据返回的每个 AnimalItem 的 name、位置等更新对应部件
	 */
	public void changeModel(Object sender) {
		// Posted to the activity's handler rather than run here, so the unlock runs on that
		// handler's thread.
		getCocosActivity().cwjHandler.post(getCocosActivity().unlockInteraction);

		SoundPlayer.sharedSoundPlayer().boom();
		CCNode node = (CCNode) sender;
		// The tag is read as the category ID, the value the category button was created with.
		int cateID = node.getTag();
		// Every item in the returned list is applied, not just one, so all parts AnimalData
		// changed in this step are redrawn.
		ArrayList<AnimalItem> items = animalData.changeItemCircularly( cateID);
		for (AnimalItem animalItem : items) {
			changeAnimalPart(animalItem);
		}
	}
	
	public void goBackLastScence(Object sender) {
		SoundPlayer.sharedSoundPlayer().di();
		// Replace, not push: this scene is dropped and the chooser fades in over 0.3 seconds.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition( 0.3f, ChoosePetScence.scene()));
	}

	/**
	 * 拍照
	 */
	public void takePhoto(Object sender) {
		getCocosActivity().cwjHandler.post(getCocosActivity().showAd);

		SoundPlayer.sharedSoundPlayer().kacha();
		// Pushed so this scene stays on the director's stack and the photo scene's back button
		// pops back here; the container node itself is passed on and added to that scene's stage.
		CCDirector.sharedDirector().pushScene(CCFadeTransition.transition( 0.3f, TakePhotoScence.scene(animalPartsContainer)));
	}
	
	/**
	 * 更换图片
	 */
	private void changeAnimalPart( AnimalItem item){
		
		float partContainerHeight = animalPartsContainer.getContentSize().height;
		// 更换零件图片
		SyvinexSprite partSprite = animalParts.get(item.getCategory());
		partSprite.setImage(item.getName());
		// Item Y counts down from the container's top while cocos2d Y counts up, so it is flipped:
		// with a container height of 400 and an item Y of 50, the sprite's top-left corner sits at
		// 350.
		partSprite.setPosition( item.getX(), partContainerHeight - item.getY());
	}
	

	/**
	 * 设置分类按钮的位置(左右两列)
	 */
	private void setupAnimalCateIconsPositionAndSize(CGSize stageSize){
		int btnAmount = animalCateIcons.size();
		
		// Vertical room for the buttons is the stage height minus 0.6 times its width; on a 480 by
		// 800 stage that is 800 - 288 = 512.
		float btnContainerHeight = stageSize.height - 0.6f * stageSize.width;
		float iconSpaceRatio = 0.25f;
		// The left column takes the larger half: 5 buttons give 3 on the left and 2 on the right.
		int columnBtnAmount = btnAmount/2 + btnAmount %2;
		
		// Largest size that fits the column with a quarter-button gap between buttons: 512 / (3 +
		// 2 × 0.25) ≈ 146.3.
		float maxBtnSize = btnContainerHeight / (columnBtnAmount + (columnBtnAmount-1) * iconSpaceRatio);
		float suggestedBtnSize = GameAssets.GAME_REGULAR_BUTTON_SIZE();
		
		float btnSize;
		if(maxBtnSize > suggestedBtnSize) { // 按钮特别大的时候,按钮之间的间隔应该是按照更真实的按钮尺寸设定
			btnSize = suggestedBtnSize;
		}else{
			btnSize = maxBtnSize;
		}
		CGSize cgBtnSize = CGSize.make(btnSize, btnSize);
		
		
		// 左边按钮们
		float startBtnY = (stageSize.height + (columnBtnAmount + (columnBtnAmount-1) * iconSpaceRatio) * btnSize)/2;
		float startBtnX = 0.05f * stageSize.width;
		CGPoint anchorPoint = AnchorPosition.TopLeft.point;
		for (int i = 0; i < columnBtnAmount; i++) {
			SyvinexSprite btn = animalCateIcons.valueAt(i);
			btn.setAnchorPoint(anchorPoint);
			// Each button steps down by its size plus the quarter gap, 1.25 × 146.3 ≈ 182.9,
			// giving tops at 656, 473.1 and 290.2.
			btn.setPosition(CGPoint.ccp(startBtnX, startBtnY - (1 + iconSpaceRatio)* btnSize* i));
			btn.setFitSize(cgBtnSize);
		}
		
		// 右边按钮们
		columnBtnAmount = btnAmount - columnBtnAmount; // 剩下的按钮数量 即 右边按钮的数量
		startBtnY = (stageSize.height + (columnBtnAmount + (columnBtnAmount-1) * iconSpaceRatio) * btnSize)/2;
		startBtnX = 0.95f * stageSize.width;
		anchorPoint = AnchorPosition.TopRight.point;
		for (int i = 0; i < columnBtnAmount; i++) {
			// The right column is filled from the last index backwards, so its topmost button is
			// the one with the highest category ID.
			SyvinexSprite btn = animalCateIcons.valueAt(btnAmount-1-i);
			btn.setAnchorPoint(anchorPoint);
			btn.setPosition(CGPoint.ccp(startBtnX, startBtnY - (1 + iconSpaceRatio)* btnSize* i));
			btn.setFitSize(cgBtnSize);
		}
	}

	/**
	 * 设置Parts容器的位置
	 */
	private void setupAnimalPartsContainerPositionAndSize(CGSize stageSize){

		float maxWidth = stageSize.width * 0.7f;
		float maxHeight = stageSize.height - 0.6f * stageSize.width;
		// Fitting into 70% of the width and the same vertical room as the buttons sets a base
		// scale that adjustScale then multiplies.
		animalPartsContainer.setFitSize(CGSize.make(maxWidth, maxHeight));
		
		AnimalInfo info = animalData.getAnimalInfo();
		// Adjust values shift the bottom-centre anchor in steps of 0.5% of the stage width:
		// adjustX of 10 on a 480-wide stage gives x = 0.55 × 480 = 264; the base y is a quarter of
		// the width, 120.
		animalPartsContainer.setPosition( CGPoint.ccp((0.5f + info.getAdjustX()*0.005f)* stageSize.width, (0.25f + info.getAdjustY()*0.005f) * stageSize.width));
		animalPartsContainer.setScale(info.getAdjustScale() * animalPartsContainer.getScale());
	}
	
	@Override
	protected void onStageSizeChanged(CGSize stageSize) {
		setupAnimalPartsContainerPositionAndSize(stageSize);
		setupAnimalCateIconsPositionAndSize(stageSize);
		topSprite.setPosition(0, stageSize.height);
	}
	
	/**
	 * Renders the current outfit off-screen at the animal's native size, then scales it by the
	 * container's on-screen scale; returns null if any part image fails to open.
	 */
	public Bitmap petImage(){
		Bitmap modelBitmap = Bitmap.createBitmap( animalData.getAnimalInfo().getAnimalW(), animalData.getAnimalInfo().getAnimalH(), Bitmap.Config.ARGB_8888);
		Canvas modelCanvas = new Canvas(modelBitmap);
		
		// 将部位 Bitmap 画到 model上
		SparseIntArray currentParts = animalData.getCurrentParts();
		// Walks the keys from highest to lowest so lower category IDs are painted last and end up
		// on top, matching the sprite z-order.
		for (int i = currentParts.size()-1; i >= 0; i--) {
			AnimalItem item = animalData.getCurrentItem(currentParts.keyAt(i));
			// Categories showing the blank placeholder are skipped.
			if(!item.getName().equals(GameAssets.NULL_IMAGE)){
				try {
					InputStream is = CCDirector.sharedDirector().getActivity().getAssets().open(item.getName());
					Bitmap partImg = BitmapFactory.decodeStream(is);
					// Canvas Y grows downward, so item coordinates are used unflipped here, unlike
					// in changeAnimalPart.
					modelCanvas.drawBitmap( partImg, item.getX(), item.getY(), null);
					is.close();
				} catch (IOException e) {
					return null;
				}
			}
		}
		
		// 添加缩放处理
		Matrix matrix = new Matrix();
		matrix.postScale(animalPartsContainer.getScaleX(), animalPartsContainer.getScaleY());
		Bitmap resizedBitmap = Bitmap.createBitmap(modelBitmap, 0, 0, modelBitmap.getWidth(), modelBitmap.getHeight(), matrix, true);
		// The unscaled bitmap is recycled once the scaled copy exists.
		modelBitmap.recycle();
		return resizedBitmap;
	}
	

}
