/*
 * Static holder for game audio, where string keys name the sounds and the music track looked up
 * through Assets. init must run before playMusic, because playMusic uses the track that init
 * stores. Sound effects are looked up on each play and muted by the audio preference, while music
 * ignores that preference.
 */
package com.syvalin.zombie.main;

import com.badlogic.gdx.audio.Music;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.pref.Pref;

public class AudioPlayer {
    public static final String LOW_3_T = "low3t";
    public static final String CLICK_SOUND = "click";
    public static final String LASER_1 = "laser1";
    public static final String LASER_2 = "laser2";
    public static final String PEP_1 = "pep1";
    public static final String ATTACK_PUNCH = "hit";
    /**
     * Shares its key with LASER_2, so both constants play the same sound.
     */
    public static final String ATTACK_GUN = "laser2";
    public static final String POWERUP_1 = "powerup1";
    public static final String POWERUP_2 = "powerup2";
    public static final String JUMP_SFX = "jump";
    private static final String MUSIC = "music";
    private static Music music_playing;

    public static void init() {
        music_playing = Assets.getMusic(MUSIC);
        music_playing.setLooping(true);
        music_playing.setVolume(0.1f);
    }

    /**
     * Acts only when the requested state differs from the current one, so repeating the same value
     * on every frame does nothing.
     */
    public static void playMusic(boolean play) {
        if (play && !music_playing.isPlaying()) {
            music_playing.play();
        }
        else if (!play && music_playing.isPlaying()) {
            music_playing.stop();
        }
    }

		public static void playSound(String sound) {
			if (!Pref.isPlayAudio()) {
				return;
			}
			Assets.getSound(sound).play();
		}
}
