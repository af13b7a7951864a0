/*
 * Holds the game's four MediaPlayer tracks and its SoundPool effect ids, which other classes
 * assign and call. Start and effect calls do nothing while Config.soundOn is false, and pause only
 * acts on a track that is playing.
 */
package com.velvafen.mouse2;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

/**
 * The game's music players and effect sounds. Nothing plays while Config.soundOn is off.
 */
public final class SoundPlayer {
	Context context;
	SoundPool soundPool;
	MediaPlayer themeBg;
	MediaPlayer playBg;
	MediaPlayer winPlayer;
	MediaPlayer failedPlayer;
	int clickSoundId;
	int hitGoodSoundId;
	int hitBadSoundId;
	int outSoundId;

	SoundPlayer(Context context) {
		this.context=context;
		// Up to four effects can play at once on the music stream.
		this.soundPool=new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	}

	public static void pauseSound(MediaPlayer player) {
		// A track that is not playing is left alone.
		if(player.isPlaying()) {
			player.pause();
		}
	}

	public static void playSound(MediaPlayer player) {
		if(Config.soundOn) {
			player.start();
		}
	}

	public final void playEffect(int soundId) {
		if(Config.soundOn) {
			// Plays at full volume on both sides, with priority 1, no loop and normal rate.
			this.soundPool.play(soundId, 1, 1, 1, 0, 1);
		}
	}
}
