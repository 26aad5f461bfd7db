/*
 * Keeps the selected index into the model list read from models/pets.list and maps it to a name,
 * asset paths and an unlock state; the index wraps both ways.
 */
package com.syvinex.animal.data;

import com.syvinex.util.IOUtil;
import com.ironsource.mobilcore.MobileCoreClient;

import org.cocos2d.nodes.CCDirector;

public class PetModels {

	private static String[] models = null;

	private static int currentModelIndex = 0;

	/**
	 * Loads the list once; the change methods use models directly, so a name getter must run
	 * first.
	 */
	private static void init() {
		if (models == null) {
			models = IOUtil.readStringFromAssets(CCDirector.sharedDirector().getActivity(), GameAssets.MODEL_ALL_NAME).split(",");
		}
	}

	public static String getCurrentModelName() {
		init();
		return models[currentModelIndex];
	}

	public static String getCurrentModelIcon() {
		return GameAssets.MODEL_ICON_PATH(getCurrentModelName());
	}

	public static String getCurrentModelPoster() {
		return GameAssets.MODEL_POSTER_PATH(getCurrentModelName());
	}

	public static String getCurrentModelIndicator() {
		return GameAssets.SCENCE_CHOOSEPET_INDICATOR[currentModelIndex];
	}

	public static boolean isCurrentModelUnlocked() {
		// pet 1 always free
		if (currentModelIndex == 0)
			return true;
		// Models past the first depend on the unlock state reported for this activity.
		return MobileCoreClient.hasUnlocked(CCDirector.sharedDirector().getActivity());
	}

	public static void changeToNextModel() {
		currentModelIndex = (currentModelIndex + 1) % models.length;
	}

	public static void changeToPreModel() {
		// Adding length avoids a negative remainder: with 3 models, index 0 becomes (0+3-1)%3 = 2.
		currentModelIndex = (currentModelIndex + models.length - 1) % models.length;
	}
}
