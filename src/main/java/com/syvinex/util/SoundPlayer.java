/*
 * Plays three short effects through a SoundPool and one looping track through a MediaPlayer, all
 * read from assets by one lazily made shared instance. The constructor loads the effects and
 * prepares the music before any play call, and turns a missing asset into an IllegalStateException
 * thrown from that first sharedSoundPlayer call. Two flags gate the output: soundOn is checked on
 * each effect, musicOn on each resume. onPause and onResume stop and restart the music without
 * touching either flag, while turnMusic sets the flag first and then calls one of them.
 */
package com.syvinex.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

import org.cocos2d.nodes.CCDirector;

/**
 * 游戏音效与背景音乐 The game's sound effects and looping background music, both read from assets.
 * Effects play only while sound is on; the music plays only while music is on.
 */
public class SoundPlayer {
	/**
	 * Made on the first call and kept afterwards; the director's activity must be set by then,
	 * since its assets are read in the constructor.
	 */
	private static SoundPlayer sharedSoundPlayer;

	private final SoundPool soundPool;
	/**
	 * Ids handed out by SoundPool.load, passed back to play to pick the sample.
	 */
	private final int diSound;
	private final int boomSound;
	private final int kachaSound;
	private final MediaPlayer music;
	private boolean musicOn = true;
	private boolean soundOn = true;

	public static SoundPlayer sharedSoundPlayer() {
		if (sharedSoundPlayer == null) {
			sharedSoundPlayer = new SoundPlayer(CCDirector.sharedDirector().getActivity());
		}
		return sharedSoundPlayer;
	}

	private SoundPlayer(Context context) {
		AssetManager assets = context.getAssets();
		// At most 4 effects sound at once, on the music stream, so one volume control covers
		// effects and music.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		music = new MediaPlayer();
		try {
			diSound = loadEffect(assets, "sound/di.wav");
			boomSound = loadEffect(assets, "sound/boom.wav");
			kachaSound = loadEffect(assets, "sound/kacha.wav");
			// The descriptor is closed once setDataSource has taken it; offset and length pick the
			// wav out of the packed asset file.
			try (AssetFileDescriptor musicFd = assets.openFd("sound/music.wav")) {
				music.setDataSource(musicFd.getFileDescriptor(), musicFd.getStartOffset(), musicFd.getLength());
			}
			music.setLooping(true);
			// Prepared here, synchronously, so a later start needs no wait.
			music.prepare();
		} catch (IOException e) {
			// If this is thrown the shared field stays null, so the next sharedSoundPlayer call
			// tries again.
			throw new IllegalStateException("Sound assets are missing", e);
		}
	}

	private int loadEffect(AssetManager assets, String path) throws IOException {
		try (AssetFileDescriptor fd = assets.openFd(path)) {
			return soundPool.load(fd, 1);
		}
	}

	private void play(int sound) {
		if (soundOn) {
			// Full left and right volume, priority 0, no loop, normal rate; an effect asked for
			// while sound is off is dropped, not queued.
			soundPool.play(sound, 1f, 1f, 0, 0, 1f);
		}
	}

	public void di() {
		play(diSound);
	}

	public void boom() {
		play(boomSound);
	}

	public void kacha() {
		play(kachaSound);
	}

	public void turnMusic(boolean on) {
		musicOn = on;
		// The flag must be set before onResume, which checks it.
		if (on) {
			onResume();
		} else {
			onPause();
		}
	}

	public void turnSound(boolean on) {
		soundOn = on;
	}

	public boolean isMusicOn() {
		return musicOn;
	}

	public void onPause() {
		// The guard keeps pause from being called on a player that was prepared but never started.
		if (music.isPlaying()) {
			music.pause();
		}
	}

	/**
	 * Starts or resumes the music while music is on.
	 */
	public void onResume() {
		if (musicOn && !music.isPlaying()) {
			// Starts from the paused position, or from the beginning on the first call.
			music.start();
		}
	}
}
