/*
 * Holds asset paths, relative to the app's assets root, for shared game images, each scene's
 * images and ad setup values. It also has helpers that build per-model paths under models/<name>/.
 * AnimalData uses those helpers to find a model's JSON, item images and category icons, while
 * PetModels reads the model list and turns the current model name into icon and poster paths.
 */
package com.syvinex.animal.data;

import com.syvinex.util.GameUtil;

public class GameAssets {
	public static String AD_ADMOB_ID = "YOUR_ADMOB_ID";
	public static String AD_REVMOB_ID = "YOUR_REVMOB_ID";
	public static String AD_CB_ID = "YOUR_CHARTBOOST_APP_ID";
	public static String AD_CB_SIGN = "YOUR_CHARTBOOST_APP_SIGNATURE";

	/**
	 * Image of the blank item that AnimalData adds to removable categories.
	 */
	public static String NULL_IMAGE = "game_commons/null.png";
	public static String GAME_BOTTOM = "game_commons/game_bottom.png";
	public static String GAME_GOBACK = "game_commons/go_back.png";
	public static String GAME_SOUND_ON = "game_commons/sound/sound_on.png";
	public static String GAME_SOUND_OFF = "game_commons/sound/sound_off.png";

	public static String STAR_PARTICLE = "game_commons/stars/bling_particle.png";
	public static String LIGHT_BLUE = "game_commons/light/blue.png";
	public static String LIGHT_GREEN = "game_commons/light/green.png";
	public static String LIGHT_PINK = "game_commons/light/pink.png";
	public static String LIGHT_YELLOW = "game_commons/light/yellow.png";

	public static String SCENCE_WELCOME_BG = "scence_welcome/bg.jpg";
	public static String SCENCE_WELCOME_TOP = "scence_welcome/top.png";
	public static String SCENCE_WELCOME_STARTGAME = "scence_welcome/startbtn.png";

	public static String SCENCE_CHOOSEPET_BG = "scence_choose/bg.jpg";
	public static String SCENCE_CHOOSEPET_LOCK = "scence_choose/lock.png";
	public static String SCENCE_CHOOSEPET_MIRROR = "scence_choose/mirror.png";
	public static String SCENCE_CHOOSEPET_MIRROR_HIGH_LIGHTS = "scence_choose/mirror_highlights.png";
	public static String SCENCE_CHOOSEPET_PRE_PET = "scence_choose/pre_pet.png";
	public static String SCENCE_CHOOSEPET_NEXT_PET = "scence_choose/next_pet.png";
	/**
	 * Indexed by PetModels' current model index, so positions 0 to 4 have an indicator.
	 */
	public static String[] SCENCE_CHOOSEPET_INDICATOR = new String[] { "scence_choose/indicator/indicator_1.png",
			"scence_choose/indicator/indicator_2.png", "scence_choose/indicator/indicator_3.png",
			"scence_choose/indicator/indicator_4.png", "scence_choose/indicator/indicator_5.png" };

	public static String SCENCE_SYVINEX_BG = "scence_syvinex/bg.jpg";
	public static String SCENCE_SYVINEX_TOP = "scence_syvinex/top.png";
	public static String SCENCE_SYVINEX_TAKEPHOTO = "scence_syvinex/take_pic.png";
	public static String SCENCE_SYVINEX_RESET = "scence_syvinex/reset.png";

	public static String SCENCE_TAKEPIC_CHANGEBG = "scence_takepic/change_bg.png";
	public static String SCENCE_TAKEPIC_RESTART = "scence_takepic/restart.png";
	public static String SCENCE_TAKEPIC_SAVE = "scence_takepic/save.png";
	/**
	 * Twelve backgrounds, at indexes 0 to 11.
	 */
	public static String[] SCENCE_TAKE_PIC_BG = new String[] { "scence_takepic/bg/bg_0.jpg",
			"scence_takepic/bg/bg_1.jpg", "scence_takepic/bg/bg_2.jpg", "scence_takepic/bg/bg_3.jpg",
			"scence_takepic/bg/bg_4.jpg", "scence_takepic/bg/bg_5.jpg", "scence_takepic/bg/bg_6.jpg",
			"scence_takepic/bg/bg_7.jpg", "scence_takepic/bg/bg_8.jpg", "scence_takepic/bg/bg_9.jpg",
			"scence_takepic/bg/bg_10.jpg", "scence_takepic/bg/bg_11.jpg" };

	private static String MODEL_PATH_PREFIX = "models/";

	/**
	 * Every per-model path builds on this; 'cat' gives models/cat/.
	 */
	public static String MODEL_FOLDER_PATH(String modelName) {
		return MODEL_PATH_PREFIX + modelName + "/";
	}

	public static String MODEL_ICON_PATH(String modelName) {
		// 'cat' gives models/cat/cat.png.
		return MODEL_FOLDER_PATH(modelName) + modelName + ".png";
	}

	public static String ANIMAL_JSON_PATH(String modelName) {
		// The file read by the AnimalData constructor; 'cat' gives models/cat/info.gson.
		return MODEL_FOLDER_PATH(modelName) + "info.gson";
	}

	public static String ANIMAL_DATA_JSON_PATH(String modelName) {
		return MODEL_FOLDER_PATH(modelName) + "animal.info";
	}

	public static String MODEL_POSTER_PATH(String modelName) {
		return MODEL_FOLDER_PATH(modelName) + modelName + "_poster.jpg";
	}

	public static String MODEL_ITEMS_FOLDER_PATH(String modelName) {
		// Prefixed to each item name from the model JSON.
		return MODEL_FOLDER_PATH(modelName) + "image/";
	}

	public static String MODEL_CATEGORY_ICON_PATH(String modelName, int cateID) {
		// ('cat', 3) gives models/cat/icon/cat_category_3.png.
		return MODEL_FOLDER_PATH(modelName) + "icon/" + modelName + "_category_" + cateID + ".png";
	}

	/**
	 * Comma-separated model names that PetModels splits; their order defines the model indexes.
	 */
	public static String MODEL_ALL_NAME = MODEL_PATH_PREFIX + "pets.list";
	public static String MODEL_ALL_PETS = MODEL_PATH_PREFIX + "pets.png";


	public static int GAME_REGULAR_BUTTON_SIZE() {
		// 56 dip converted to pixels for the screen's density.
		return GameUtil.dip2px(56.0F);
	}

}
