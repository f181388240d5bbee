/*
 * Loads the game's textures, sounds and music from internal files into static maps keyed by bare
 * name, without folder or extension. load creates the maps, so it must run before any loader
 * helper or getter, since they all use the maps. The helpers build each path as
 * folder/name.extension and store the result, and textures may also get a full-size region.
 * Getters look entries up by name, flipped regions are derived lazily from the plain region map,
 * and dispose releases textures, sounds and music.
 */
package com.syvalin.zombie.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ArrayMap;
import com.syvalin.zombie.util.B2d;

public class Assets {

	/**
	 * Each map is keyed by the bare asset name, so getTexture("scene1") finds
	 * texture/bg/scene1.png; a name stored twice replaces the earlier entry.
	 */
	private static ArrayMap<String, Texture> textureMap;
	private static ArrayMap<String, Sound> soundMap;
	private static ArrayMap<String, Music> musicMap;
	private static ArrayMap<String, TextureRegion> textureRegionMap;
	private static ArrayMap<String, TextureRegion> textureRegionMapFlipX;
	private static ArrayMap<String, TextureRegion> textureRegionMapFlipY;

	/**
	 * Every map is created here before anything is read, so the helper calls below can put into
	 * them.
	 */
	public static void load() {
		textureMap = new ArrayMap<String, Texture>();
		soundMap = new ArrayMap<String, Sound>();
		musicMap = new ArrayMap<String, Music>();
		textureRegionMap = new ArrayMap<String, TextureRegion>();
		textureRegionMapFlipX = new ArrayMap<String, TextureRegion>();
		textureRegionMapFlipY = new ArrayMap<String, TextureRegion>();

		//Textures
		loadTextures(".png", "texture/bg", true,
				"main_menu_bg", "menu_bg", "scene1", "scene2", "scene3", "scene4");

		loadTextures(".png", "texture/etc", true,
				"gun", "green_gun", "red_gun",
				"bullet", "green_bullet", "red_bullet",
				"bullet_explossion", "green_bullet_explossion", "red_bullet_explossion");

		loadTextures(".png", "texture/gamepad", true,
				"left", "right", "action", "jump", "left_pressed", "right_pressed", "action_pressed",
				"jump_pressed", "duck", "duck_pressed", "change", "change_pressed");

		loadTextures(".png", "texture/platform", true,
				"arrow", "big_monitor_left", "big_monitor_mid", "big_monitor_right", "box",
				"brown_trans", "circle", "fence", "green_trans", "land", "land_hanging_left",
				"land_hanging_right", "land_top", "monitor", "tiled_scene", "warning",
				"crossbar1", "crossbar2", "steel", "thorn", "half_circle1", "half_circle2",
				"chemical_drops", "chemical_dropped", "drum_v", "drum_h", "moving_platform");

		loadTextures(".png", "texture/ui", true,
				"back_btn", "black", "black_trans_bg", "btn_bg_dark", "btn_bg_light", "green_box", "green_box_locked", "green_box_pressed",
				"green_gun_ic", "gun_ic", "heart_ic", "hp_pack", "next_btn", "pause_btn", "play_btn", "play_btn_pressed",
				"prev_btn", "quit_btn", "red_gun_ic", "sound_off_btn", "sound_on_btn", "star", "white", "white_trans_bg",
				"game_title", "fb_ic", "banner", "weditor");

		loadTextures(".png", "texture/char/player", true,
				"player_stand", "player_walk1", "player_walk2", "player_jump",
				"player_fall", "player_attack", "player_hurt", "player_duck");

		loadTextures(".png", "texture/char/zombie", true,
				"zombie_stand", "zombie_walk1", "zombie_walk2", "zombie_jump",
				"zombie_fall", "zombie_attack", "zombie_hurt");

		loadTextures(".png", "texture/char/zombiearmy", true,
				"zombiearmy_stand", "zombiearmy_walk1", "zombiearmy_walk2", "zombiearmy_jump",
				"zombiearmy_fall", "zombiearmy_attack", "zombiearmy_hurt");


		// Works only because the ui call above has already put "weditor" into textureMap. The ten
		// keys fill the 5 by 2 tiles one to one, paired by index in the order B2d.tileSheet
		// returns them. They go into textureRegionMap, so getTextureRegion finds them like any
		// other region.
		unpack(getTexture("weditor"), 5, 2, textureRegionMap,
				"btn_add", "btn_change", "btn_reset", "btn_save", "btn_quit",
				"btn_left", "btn_right", "btn_up", "btn_down",
				"cursor");

		//animations
		AnimationSet.load();

		//interstitial img
		loadTextures(".png", "texture/interstitial", true,
				"i_bg", "i_btn_p", "i_btn_n", "i_image",
				"i_s_1", "i_s_2", "i_s_3");

		//Sounds
		loadSounds(".mp3", "audio", "jump",
				"laser1", "laser2", "low3t", "pep1", "pistol", "powerup1", "powerup2");

		// One extension applies to every name in a call, so files of another format need their own
		// call.
		loadSounds(".wav", "audio", "hit");

		loadSounds(".ogg", "audio", "click");
		//Musics
		loadMusics(".ogg", "audio", "music");
	}

	//shrink a region by the given amount on every side
	public static void reduceRegion(TextureRegion textureRegion, int val) {
		// Moves the origin in by val and takes val off each side: val 2 on a 32 by 32 region at
		// (0,0) gives 28 by 28 at (2,2). A negative val grows the region.
		textureRegion.setRegionX(textureRegion.getRegionX() + val);
		textureRegion.setRegionY(textureRegion.getRegionY() + val);
		textureRegion.setRegionWidth(textureRegion.getRegionWidth() - (val * 2));
		textureRegion.setRegionHeight(textureRegion.getRegionHeight() - (val * 2));
	}

	//unpack texture from a buddled texture
	public static void unpack(Texture texture, int tileAmountX, int tileAmountY, ArrayMap<String, TextureRegion> regions, String... keyArray) {
		// keyArray[i] gets tile i; tiles beyond the key count are ignored, and more keys than
		// tiles throws ArrayIndexOutOfBoundsException.
		TextureRegion[] tileSheet = B2d.tileSheet(texture, tileAmountX, tileAmountY);
		for (int i = 0; i < keyArray.length; i++)
			regions.put(keyArray[i], tileSheet[i]);
	}

	//loadResource
	public static Texture texture(String name) {
		// Creates a new Texture on every call; dispose releases only the ones loadTextures stores.
		return new Texture(Gdx.files.internal(name));
	}

	public static Sound sound(String name) {
		return Gdx.audio.newSound(Gdx.files.internal(name));
	}

	public static Music music(String name) {
		return Gdx.audio.newMusic(Gdx.files.internal(name));
	}

	//add resources into array
	public static void loadTextures(String extension, String folder, boolean createRegion, String... nameArray) {
		//adding directory is a valueable option, if the assets are not in its root dir
		folder = (folder == null || folder.isEmpty()) ? "" : folder + "/";
		// A null or empty folder reads from the assets root; otherwise folder "texture/bg" and
		// name "scene1" give "texture/bg/scene1.png".
		for (String name : nameArray) {
			Texture texture = texture(folder + name + extension);
			// Nearest filtering keeps pixel edges hard when scaled instead of blurring them.
			texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
			textureMap.put(name, texture);

			// The region uses the same key as the texture, so getTextureRegion works for every
			// texture loaded with createRegion true.
			if (createRegion) textureRegionMap.put(name, B2d.tr(texture));
		}
	}

	public static void loadSounds(String extension, String folder, String... nameArray) {
		//adding directory is a valueable option, if the assets are not in its root dir
		folder = (folder == null || folder.isEmpty()) ? "" : folder + "/";
		for (String name : nameArray) {
			Sound sound = sound(folder + name + extension);
			soundMap.put(name, sound);
		}
	}

	public static void loadMusics(String extension, String folder, String... nameArray) {
		//adding directory is a valueable option, if the assets are not in its root dir
		folder = (folder == null || folder.isEmpty()) ? "" : folder + "/";
		for (String name : nameArray) {
			Music music = music(folder + name + extension);
			musicMap.put(name, music);
		}
	}

	//dispose data
	public static void dispose() {
		//Dispose textures
		for (Texture texture : textureMap.values()) {
			// Regions, flipped copies included, share these textures and need no release of their
			// own. The maps keep their entries, so getters still return the disposed objects until
			// load builds new maps.
			texture.dispose();
		}
		//Dispose sounds
		for (Sound sound : soundMap.values()) {
			sound.dispose();
		}
		//Dispose musics
		for (Music music : musicMap.values()) {
			music.dispose();
		}
	}

	//retrieve from arrays
	public static Texture getTexture(String name) {
		return textureMap.get(name);
	}

	public static TextureRegion getTextureRegion(String name) {
		return textureRegionMap.get(name);
	}

	//flipped regions are created on first request and cached
	public static TextureRegion getTextureRegionFlipX(String name) {
		// The first request copies the plain region and flips it horizontally, and later requests
		// reuse that copy, so later changes to the plain region are not seen. A name missing from
		// textureRegionMap is never cached and yields null.
		if (!textureRegionMapFlipX.containsKey(name) && textureRegionMap.containsKey(name)) {
			TextureRegion region = new TextureRegion(textureRegionMap.get(name));
			region.flip(true, false);
			textureRegionMapFlipX.put(name, region);
		}

		return textureRegionMapFlipX.get(name);
	}

	public static TextureRegion getTextureRegionFlipY(String name) {
		// Same lazy copy and cache as the X variant, flipped vertically.
		if (!textureRegionMapFlipY.containsKey(name) && textureRegionMap.containsKey(name)) {
			TextureRegion region = new TextureRegion(textureRegionMap.get(name));
			region.flip(false, true);
			textureRegionMapFlipY.put(name, region);
		}

		return textureRegionMapFlipY.get(name);
	}

	public static Sound getSound(String name) {
		return soundMap.get(name);
	}

	public static Music getMusic(String name) {
		return musicMap.get(name);
	}
}
