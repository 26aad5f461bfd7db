/*
 * Runs the whole game in one Activity. onCreate puts a cocos2d GL view on screen, sets up the
 * shared CCDirector, starts the welcome scene, then starts MobileCoreClient ads with a banner. The
 * lifecycle methods pass pause, resume, start and stop on to the director, the sound player, the
 * ad client and MobclickAgent. The Back key is taken over so a dialog asks before finishing. Scene
 * code posts the public Runnable fields through cwjHandler, so their dialogs, toasts and ad calls
 * run on the thread that created the Activity.
 */
package com.syvinex.animal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import com.syvinex.animal.cocos2d.scence.WelcomeScence;
import com.syvinex.util.GameUtil;
import com.syvinex.util.SoundPlayer;
import com.ironsource.mobilcore.MobileCoreClient;
import com.ironsource.mobilcore.MobileCoreClientCallBack;
import com.umeng.analytics.MobclickAgent;

import syvinex.animal.cutepuppy.R;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * 游戏入口，游戏只有这个Activity,所有场景均用cocos2d实现 The Games entrance.There is only this Activity
 * in the Game.Every scene is implemented with cocos2d.
 * 
 * 
 */
public class AnimalSyvinex extends Activity implements MobileCoreClientCallBack {

	/**
	 * This handler is built while the Activity is constructed, so it is bound to that thread's
	 * Looper. Anything posted to it runs there, which is why scenes use it for dialogs, toasts and
	 * ad calls.
	 */
	public final Handler cwjHandler = new Handler();

	/**
	 * 横幅广告高度变化时记录新高度 store the new height of the advertisement banner
	 */
	@Override
	public void onBannerAdHeightChanged(int adviewH) {
		GameUtil.setSyvinexAdHeight(adviewH);
	}

	/**
	 * 初始化导演类，载入游戏第一个场景 init the CCDirector,load the first scene.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		CCGLSurfaceView glSurfaceView = new CCGLSurfaceView(this);

		setContentView(glSurfaceView);

		// The director is attached to the view before the first scene is built. That scene's base
		// constructor reads the activity and stage size from shared state.
		CCDirector.sharedDirector().attachInView(glSurfaceView);

		CCDirector.sharedDirector().setDeviceOrientation(1);

		CCDirector.sharedDirector().setDisplayFPS(false);

		// An interval of 1/60 s per frame, which targets 60 frames per second.
		CCDirector.sharedDirector().setAnimationInterval(1f / 60f);

		CCScene syvinexScene = WelcomeScence.scene();

		CCDirector.sharedDirector().runWithScene(syvinexScene);
		// The activity is passed twice: once as the context, and once as the
		// MobileCoreClientCallBack that receives banner height and promotion events.
		MobileCoreClient.init(this, this, MobileCoreClient.CoreLevel.ADS,
				R.drawable.color_black);
		MobileCoreClient.showBannerAd(this, true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		CCDirector.sharedDirector().end();
	}

	/**
	 * 接管返回键，避免直接退出游戏 Override the KeyDown Event handling to avoid exit game directly
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Returning true consumes Back, so the default finish never happens and the dialog decides
		// instead. Every other key falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			alertNoADExit();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	/**
	 * 提示确认是否退出游戏 confirm finishing the game
	 */
	private void alertNoADExit() {
		// The Cancel listener is empty, because tapping a dialog button already dismisses the
		// dialog.
		new AlertDialog.Builder(this)
				.setTitle("Exit")
				.setMessage("Are you sure to exit the game?")
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						})
				.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// finish() leads to onPause, onStop and onDestroy, and onDestroy
								// ends the director.
								finish();
							}
						}).show();
	}

	/**
	 * 失去焦点时暂停导演类 Pause the CCDirector when it's not the current scene
	 */
	@Override
	public void onPause() {
		// The ad client is told first, then the Activity, the director, the sound player and
		// MobclickAgent. onResume repeats this order.
		MobileCoreClient.onPause(this);
		super.onPause();
		CCDirector.sharedDirector().onPause();
		SoundPlayer.sharedSoundPlayer().onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * 重新获取焦点时恢复导演类 resume the CCDirector when it get focused
	 */
	@Override
	public void onResume() {
		MobileCoreClient.onResume(this);
		super.onResume();
		CCDirector.sharedDirector().onResume();
		SoundPlayer.sharedSoundPlayer().onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * The MobileCoreClientCallBack interface requires these promotion callbacks, and they are left
	 * empty.
	 */
	@Override
	public void onPromotionClose() {

	}

	@Override
	public void onPromotionShow() {

	}

	@Override
	public void onPromotionUnlocked() {

	}

	@Override
	protected void onStart() {

		super.onStart();

		MobileCoreClient.onStart(this);

	}

	@Override
	protected void onStop() {

		super.onStop();

		MobileCoreClient.onStop(this);

	}

	/**
	 * Like the other Runnable fields, this runs on whatever thread executes it. Posting it through
	 * cwjHandler puts the two interaction calls on the UI thread.
	 */
	public final Runnable unlockInteraction = new Runnable() {
		@Override
		public void run() {
			MobileCoreClient.onInteraction(AnimalSyvinex.this);
			MobileCoreClient.onInteraction2(AnimalSyvinex.this);
		}
	};

	/**
	 * This Runnable only shows the message; it writes no file itself.
	 */
	public final Runnable imageSavedToast = new Runnable() {

		@Override
		public void run() {
			Toast.makeText(
					getApplicationContext(),
					"Image has been saved to \"AnimalSyvinex\" folder on your SD card.",
					Toast.LENGTH_SHORT).show();

		}
	};
	/**
	 * ChoosePetScence.modelClicked posts this on every mirror tap, whether or not the pet is
	 * unlocked.
	 */
	public final Runnable showAd = new Runnable() {

		@Override
		public void run() {

			MobileCoreClient.showFullScreenAd(AnimalSyvinex.this);
		}
	};
	/**
	 * When confirmed, this pops the current scene off the director's stack, then replaces the
	 * running scene with a new WelcomeScence.
	 */
	public final Runnable restartAlert=new Runnable() {
	
	@Override
	public void run() {
		
		new AlertDialog.Builder(AnimalSyvinex.this)
		.setTitle("Restart")
		.setMessage("Are you sure to start over and pick up a new animal?")
		.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {

					}
				})
		.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int whichButton) {
						CCDirector.sharedDirector().popScene();
						CCDirector.sharedDirector().replaceScene(
								WelcomeScence.scene());
					}
				}).show();
				
	}

};
	}
