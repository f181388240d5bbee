/*
 * Builds a shared table of sprite animations and hands them to game objects. load() fills
 * animationMap with one libGDX Animation per composite key: a character or ammo prefix joined to a
 * short action-and-facing code. The player, zombie and bullet methods then look those entries up
 * through getAnimation and assign them to each object's Activity slots with setAnimation. load()
 * must run once before any other method, because every lookup reads the static map it creates.
 */
package com.syvalin.zombie.asset;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.ArrayMap;
import com.syvalin.zombie.main.object.character.Player;
import com.syvalin.zombie.main.object.character.Zombie;
import com.syvalin.zombie.main.object.weapon.Ammo;
import com.syvalin.zombie.world.Actor.Activity;

/**
 * Holds only static state and static methods, so every Player, Zombie and Ammo that is configured
 * here shares the same Animation instances from a single map.
 */
public final class AnimationSet {
    /**
     * Created by load() and null until then; a lookup before load() fails with a
     * NullPointerException in getAnimation. Keys are a prefix ("CP", "CZ", "CZB", "CZA", "AM",
     * "AMG", "AMR") followed by one of the KEY_ constants below.
     */
    public static ArrayMap<String, Animation> animationMap;

    /**
     * Action codes that are appended to a prefix. Because the two parts are joined with no
     * separator, each prefix-plus-code string has to stay unique. For example "CZ" + "BSR" and
     * "CZB" + "SR" would both read "CZBSR", so a new code that begins with a prefix's trailing
     * letters could overwrite another entry.
     */
    public static final String KEY_STAND_RIGHT = "SR";
    public static final String KEY_STAND_LEFT = "SL";
    public static final String KEY_WALK_RIGHT = "WR";
    public static final String KEY_WALK_LEFT = "WL";
    public static final String KEY_JUMP_RIGHT = "JR";
    public static final String KEY_JUMP_LEFT = "JL";
    public static final String KEY_FALL_RIGHT = "FR";
    public static final String KEY_FALL_LEFT = "FL";
    /**
     * Die and duck use three-letter codes ("DIR", "DUR") so they stay distinct from each other and
     * from the two-letter codes for the same facing.
     */
    public static final String KEY_DIE_RIGHT = "DIR";
    public static final String KEY_DIE_LEFT = "DIL";
    public static final String KEY_HURT_RIGHT = "HR";
    public static final String KEY_HURT_LEFT = "HL";
    public static final String KEY_ATTACK_RIGHT = "AR";
    public static final String KEY_ATTACK_LEFT = "AL";
    public static final String KEY_DUCK_RIGHT = "DUR";
    public static final String KEY_DUCK_LEFT = "DUL";

    /**
     * Ammo codes; they are only combined with the "AM", "AMG" and "AMR" prefixes, and never with
     * the character prefixes.
     */
    public static final String KEY_BULLET = "BLT";
    public static final String KEY_BULLET_EXPLOSSION = "BLTX";

    /**
     * Each Animation is built with a frame duration in seconds followed by its key frames, which
     * come from Assets by region name. ArrayMap.put replaces the value for an existing key, so a
     * second put with the same composite key keeps only the later animation.
     */
    public static void load() {
        // A fresh map is built on every call, so calling load() again drops all earlier entries.
        // Objects already configured keep their old Animation references.
        animationMap = new ArrayMap<>();

        //Chars
        animationMap.put("CP" + KEY_STAND_RIGHT, new Animation(0.1f,
          Assets.getTextureRegion("player_stand")));
        // Every left-facing entry uses the same region name as its right-facing pair, but fetched
        // through getTextureRegionFlipX. No separate left-facing art is needed.
        animationMap.put("CP" + KEY_STAND_LEFT, new Animation(0.1f,
          Assets.getTextureRegionFlipX("player_stand")));
        // Two key frames at 0.1 s each give a walk cycle of 0.2 s. Single-frame entries show their
        // one region however much time has passed, so their duration has no visible effect.
        animationMap.put("CP" + KEY_WALK_RIGHT, new Animation(0.1f,
          Assets.getTextureRegion("player_walk1"),
          Assets.getTextureRegion("player_walk2")));
        animationMap.put("CP" + KEY_WALK_LEFT, new Animation(0.1f,
          Assets.getTextureRegionFlipX("player_walk1"),
          Assets.getTextureRegionFlipX("player_walk2")));
        animationMap.put("CP" + KEY_JUMP_RIGHT, new Animation(0.1f, Assets.getTextureRegion("player_jump")));
        animationMap.put("CP" + KEY_JUMP_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("player_jump")));
        animationMap.put("CP" + KEY_FALL_RIGHT, new Animation(0.1f, Assets.getTextureRegion("player_fall")));
        animationMap.put("CP" + KEY_FALL_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("player_fall")));
        // Attack is the only player action given 0.3 s per frame instead of 0.1 s.
        animationMap.put("CP" + KEY_ATTACK_RIGHT, new Animation(0.3f, Assets.getTextureRegion("player_attack")));
        animationMap.put("CP" + KEY_ATTACK_LEFT, new Animation(0.3f, Assets.getTextureRegionFlipX("player_attack")));
        animationMap.put("CP" + KEY_HURT_RIGHT, new Animation(0.1f, Assets.getTextureRegion("player_hurt")));
        animationMap.put("CP" + KEY_HURT_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("player_hurt")));
        // The die entries are built from the "player_hurt" regions, the same art as the hurt
        // entries, but as separate Animation objects under their own keys.
        animationMap.put("CP" + KEY_DIE_RIGHT, new Animation(0.1f, Assets.getTextureRegion("player_hurt")));
        animationMap.put("CP" + KEY_DIE_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("player_hurt")));
        animationMap.put("CP" + KEY_DUCK_RIGHT, new Animation(0.1f, Assets.getTextureRegion("player_duck")));
        animationMap.put("CP" + KEY_DUCK_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("player_duck")));

        // The regular zombie set uses the same action codes and timings as the player set, with
        // "zombie_" regions. No duck entry is put under this prefix.
        animationMap.put("CZ" + KEY_STAND_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombie_stand")));
        animationMap.put("CZ" + KEY_STAND_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombie_stand")));
        animationMap.put("CZ" + KEY_WALK_RIGHT, new Animation(0.1f,
          Assets.getTextureRegion("zombie_walk1"),
          Assets.getTextureRegion("zombie_walk2")));
        animationMap.put("CZ" + KEY_WALK_LEFT, new Animation(0.1f,
          Assets.getTextureRegionFlipX("zombie_walk1"),
          Assets.getTextureRegionFlipX("zombie_walk2")));
        animationMap.put("CZ" + KEY_JUMP_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombie_jump")));
        animationMap.put("CZ" + KEY_JUMP_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombie_jump")));
        animationMap.put("CZ" + KEY_FALL_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombie_fall")));
        animationMap.put("CZ" + KEY_FALL_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombie_fall")));
        animationMap.put("CZ" + KEY_ATTACK_RIGHT, new Animation(0.3f, Assets.getTextureRegion("zombie_attack")));
        animationMap.put("CZ" + KEY_ATTACK_LEFT, new Animation(0.3f, Assets.getTextureRegionFlipX("zombie_attack")));
        animationMap.put("CZ" + KEY_HURT_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombie_hurt")));
        animationMap.put("CZ" + KEY_HURT_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombie_hurt")));
        animationMap.put("CZ" + KEY_DIE_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombie_hurt")));
        animationMap.put("CZ" + KEY_DIE_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombie_hurt")));

        // Reuses the regular zombie's "zombie_" regions under the "CZB" prefix with slower frames.
        // Most actions use 0.15 s, and walking uses 0.25 s, so the two-frame walk cycle lasts 0.5
        // s against 0.2 s for "CZ". Attack stays at 0.3 s.
        animationMap.put("CZB" + KEY_STAND_RIGHT, new Animation(0.15f, Assets.getTextureRegion("zombie_stand")));
        animationMap.put("CZB" + KEY_STAND_LEFT, new Animation(0.15f, Assets.getTextureRegionFlipX("zombie_stand")));
        animationMap.put("CZB" + KEY_WALK_RIGHT, new Animation(0.25f,
          Assets.getTextureRegion("zombie_walk1"),
          Assets.getTextureRegion("zombie_walk2")));
        animationMap.put("CZB" + KEY_WALK_LEFT, new Animation(0.25f,
          Assets.getTextureRegionFlipX("zombie_walk1"),
          Assets.getTextureRegionFlipX("zombie_walk2")));
        animationMap.put("CZB" + KEY_JUMP_RIGHT, new Animation(0.15f, Assets.getTextureRegion("zombie_jump")));
        animationMap.put("CZB" + KEY_JUMP_LEFT, new Animation(0.15f, Assets.getTextureRegionFlipX("zombie_jump")));
        animationMap.put("CZB" + KEY_FALL_RIGHT, new Animation(0.15f, Assets.getTextureRegion("zombie_fall")));
        animationMap.put("CZB" + KEY_FALL_LEFT, new Animation(0.15f, Assets.getTextureRegionFlipX("zombie_fall")));
        animationMap.put("CZB" + KEY_ATTACK_RIGHT, new Animation(0.3f, Assets.getTextureRegion("zombie_attack")));
        animationMap.put("CZB" + KEY_ATTACK_LEFT, new Animation(0.3f, Assets.getTextureRegionFlipX("zombie_attack")));
        animationMap.put("CZB" + KEY_HURT_RIGHT, new Animation(0.15f, Assets.getTextureRegion("zombie_hurt")));
        animationMap.put("CZB" + KEY_HURT_LEFT, new Animation(0.15f, Assets.getTextureRegionFlipX("zombie_hurt")));
        animationMap.put("CZB" + KEY_DIE_RIGHT, new Animation(0.15f, Assets.getTextureRegion("zombie_hurt")));
        animationMap.put("CZB" + KEY_DIE_LEFT, new Animation(0.15f, Assets.getTextureRegionFlipX("zombie_hurt")));

        // This prefix has its own "zombiearmy_" regions and otherwise repeats the regular zombie
        // timings: 0.1 s per frame, with 0.3 s for attack.
        animationMap.put("CZA" + KEY_STAND_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombiearmy_stand")));
        animationMap.put("CZA" + KEY_STAND_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombiearmy_stand")));
        animationMap.put("CZA" + KEY_WALK_RIGHT, new Animation(0.1f,
          Assets.getTextureRegion("zombiearmy_walk1"),
          Assets.getTextureRegion("zombiearmy_walk2")));
        animationMap.put("CZA" + KEY_WALK_LEFT, new Animation(0.1f,
          Assets.getTextureRegionFlipX("zombiearmy_walk1"),
          Assets.getTextureRegionFlipX("zombiearmy_walk2")));
        animationMap.put("CZA" + KEY_JUMP_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombiearmy_jump")));
        animationMap.put("CZA" + KEY_JUMP_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombiearmy_jump")));
        animationMap.put("CZA" + KEY_FALL_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombiearmy_fall")));
        animationMap.put("CZA" + KEY_FALL_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombiearmy_fall")));
        animationMap.put("CZA" + KEY_ATTACK_RIGHT, new Animation(0.3f, Assets.getTextureRegion("zombiearmy_attack")));
        animationMap.put("CZA" + KEY_ATTACK_LEFT, new Animation(0.3f, Assets.getTextureRegionFlipX("zombiearmy_attack")));
        animationMap.put("CZA" + KEY_HURT_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombiearmy_hurt")));
        animationMap.put("CZA" + KEY_HURT_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombiearmy_hurt")));
        animationMap.put("CZA" + KEY_DIE_RIGHT, new Animation(0.1f, Assets.getTextureRegion("zombiearmy_hurt")));
        animationMap.put("CZA" + KEY_DIE_LEFT, new Animation(0.1f, Assets.getTextureRegionFlipX("zombiearmy_hurt")));

        //Ammo
        animationMap.put("AM" + KEY_BULLET, new Animation(0.1f, Assets.getTextureRegion("bullet")));
        animationMap.put("AM" + KEY_BULLET_EXPLOSSION, new Animation(0.1f, Assets.getTextureRegion("bullet_explossion")));
        animationMap.put("AMG" + KEY_BULLET, new Animation(0.1f, Assets.getTextureRegion("green_bullet")));
        animationMap.put("AMG" + KEY_BULLET_EXPLOSSION, new Animation(0.1f, Assets.getTextureRegion("green_bullet_explossion")));
        animationMap.put("AMR" + KEY_BULLET, new Animation(0.1f, Assets.getTextureRegion("red_bullet")));
        animationMap.put("AMR" + KEY_BULLET_EXPLOSSION, new Animation(0.1f, Assets.getTextureRegion("red_bullet_explossion")));
    }

    // map keys are a type prefix followed by an animation key
    public static Animation getAnimation(String type, String key) {
        // Joins type and key into one string, e.g. ("CZB", KEY_WALK_LEFT) becomes "CZBWL". It
        // returns the stored Animation, or null when no entry was put under that exact string,
        // since ArrayMap.get returns null for absent keys.
        return animationMap.get(type + key);
    }

    /**
     * Maps each of the player's sixteen Activity values to its "CP" entry, one entry per action
     * and facing. The stand entries feed the IDLE activities and the walk entries feed the MOVE
     * activities.
     */
    public static void player(Player player) {
        player.setAnimation(Activity.IDLE_RIGHT, getAnimation("CP", KEY_STAND_RIGHT));
        player.setAnimation(Activity.IDLE_LEFT, getAnimation("CP", KEY_STAND_LEFT));
        player.setAnimation(Activity.MOVE_RIGHT, getAnimation("CP", KEY_WALK_RIGHT));
        player.setAnimation(Activity.MOVE_LEFT, getAnimation("CP", KEY_WALK_LEFT));
        player.setAnimation(Activity.JUMP_RIGHT, getAnimation("CP", KEY_JUMP_RIGHT));
        player.setAnimation(Activity.JUMP_LEFT, getAnimation("CP", KEY_JUMP_LEFT));
        player.setAnimation(Activity.FALL_RIGHT, getAnimation("CP", KEY_FALL_RIGHT));
        player.setAnimation(Activity.FALL_LEFT, getAnimation("CP", KEY_FALL_LEFT));
        player.setAnimation(Activity.ATTACK_RIGHT, getAnimation("CP", KEY_ATTACK_RIGHT));
        player.setAnimation(Activity.ATTACK_LEFT, getAnimation("CP", KEY_ATTACK_LEFT));
        player.setAnimation(Activity.HURT_RIGHT, getAnimation("CP", KEY_HURT_RIGHT));
        player.setAnimation(Activity.HURT_LEFT, getAnimation("CP", KEY_HURT_LEFT));
        player.setAnimation(Activity.DIE_RIGHT, getAnimation("CP", KEY_DIE_RIGHT));
        player.setAnimation(Activity.DIE_LEFT, getAnimation("CP", KEY_DIE_LEFT));
        player.setAnimation(Activity.DUCK_RIGHT, getAnimation("CP", KEY_DUCK_RIGHT));
        player.setAnimation(Activity.DUCK_LEFT, getAnimation("CP", KEY_DUCK_LEFT));
    }

    /**
     * Applies the "CZ" set to a zombie using the same Activity-to-key pairing as player(). The
     * IDLE and MOVE slots take the stand and walk entries.
     */
    public static void zombie(Zombie zombie) {
        zombie.setAnimation(Activity.IDLE_RIGHT, getAnimation("CZ", KEY_STAND_RIGHT));
        zombie.setAnimation(Activity.IDLE_LEFT, getAnimation("CZ", KEY_STAND_LEFT));
        zombie.setAnimation(Activity.MOVE_RIGHT, getAnimation("CZ", KEY_WALK_RIGHT));
        zombie.setAnimation(Activity.MOVE_LEFT, getAnimation("CZ", KEY_WALK_LEFT));
        zombie.setAnimation(Activity.JUMP_RIGHT, getAnimation("CZ", KEY_JUMP_RIGHT));
        zombie.setAnimation(Activity.JUMP_LEFT, getAnimation("CZ", KEY_JUMP_LEFT));
        zombie.setAnimation(Activity.FALL_RIGHT, getAnimation("CZ", KEY_FALL_RIGHT));
        zombie.setAnimation(Activity.FALL_LEFT, getAnimation("CZ", KEY_FALL_LEFT));
        zombie.setAnimation(Activity.ATTACK_RIGHT, getAnimation("CZ", KEY_ATTACK_RIGHT));
        zombie.setAnimation(Activity.ATTACK_LEFT, getAnimation("CZ", KEY_ATTACK_LEFT));
        zombie.setAnimation(Activity.HURT_RIGHT, getAnimation("CZ", KEY_HURT_RIGHT));
        zombie.setAnimation(Activity.HURT_LEFT, getAnimation("CZ", KEY_HURT_LEFT));
        zombie.setAnimation(Activity.DIE_RIGHT, getAnimation("CZ", KEY_DIE_RIGHT));
        zombie.setAnimation(Activity.DIE_LEFT, getAnimation("CZ", KEY_DIE_LEFT));
        zombie.setAnimation(Activity.DUCK_RIGHT, getAnimation("CZ", KEY_DUCK_RIGHT));
        zombie.setAnimation(Activity.DUCK_LEFT, getAnimation("CZ", KEY_DUCK_LEFT));
    }

    /**
     * Same pairing as zombie(), but with "CZB" entries, so this zombie animates from the same art
     * at the slower frame rates set in load().
     */
    public static void zombieBig(Zombie zombie) {
        zombie.setAnimation(Activity.IDLE_RIGHT, getAnimation("CZB", KEY_STAND_RIGHT));
        zombie.setAnimation(Activity.IDLE_LEFT, getAnimation("CZB", KEY_STAND_LEFT));
        zombie.setAnimation(Activity.MOVE_RIGHT, getAnimation("CZB", KEY_WALK_RIGHT));
        zombie.setAnimation(Activity.MOVE_LEFT, getAnimation("CZB", KEY_WALK_LEFT));
        zombie.setAnimation(Activity.JUMP_RIGHT, getAnimation("CZB", KEY_JUMP_RIGHT));
        zombie.setAnimation(Activity.JUMP_LEFT, getAnimation("CZB", KEY_JUMP_LEFT));
        zombie.setAnimation(Activity.FALL_RIGHT, getAnimation("CZB", KEY_FALL_RIGHT));
        zombie.setAnimation(Activity.FALL_LEFT, getAnimation("CZB", KEY_FALL_LEFT));
        zombie.setAnimation(Activity.ATTACK_RIGHT, getAnimation("CZB", KEY_ATTACK_RIGHT));
        zombie.setAnimation(Activity.ATTACK_LEFT, getAnimation("CZB", KEY_ATTACK_LEFT));
        zombie.setAnimation(Activity.HURT_RIGHT, getAnimation("CZB", KEY_HURT_RIGHT));
        zombie.setAnimation(Activity.HURT_LEFT, getAnimation("CZB", KEY_HURT_LEFT));
        zombie.setAnimation(Activity.DIE_RIGHT, getAnimation("CZB", KEY_DIE_RIGHT));
        zombie.setAnimation(Activity.DIE_LEFT, getAnimation("CZB", KEY_DIE_LEFT));
        zombie.setAnimation(Activity.DUCK_RIGHT, getAnimation("CZB", KEY_DUCK_RIGHT));
        zombie.setAnimation(Activity.DUCK_LEFT, getAnimation("CZB", KEY_DUCK_LEFT));
    }

    /**
     * Same pairing as zombie(), with "CZA" entries that point at the separate "zombiearmy_" art.
     */
    public static void zombieArmy(Zombie zombie) {
        zombie.setAnimation(Activity.IDLE_RIGHT, getAnimation("CZA", KEY_STAND_RIGHT));
        zombie.setAnimation(Activity.IDLE_LEFT, getAnimation("CZA", KEY_STAND_LEFT));
        zombie.setAnimation(Activity.MOVE_RIGHT, getAnimation("CZA", KEY_WALK_RIGHT));
        zombie.setAnimation(Activity.MOVE_LEFT, getAnimation("CZA", KEY_WALK_LEFT));
        zombie.setAnimation(Activity.JUMP_RIGHT, getAnimation("CZA", KEY_JUMP_RIGHT));
        zombie.setAnimation(Activity.JUMP_LEFT, getAnimation("CZA", KEY_JUMP_LEFT));
        zombie.setAnimation(Activity.FALL_RIGHT, getAnimation("CZA", KEY_FALL_RIGHT));
        zombie.setAnimation(Activity.FALL_LEFT, getAnimation("CZA", KEY_FALL_LEFT));
        zombie.setAnimation(Activity.ATTACK_RIGHT, getAnimation("CZA", KEY_ATTACK_RIGHT));
        zombie.setAnimation(Activity.ATTACK_LEFT, getAnimation("CZA", KEY_ATTACK_LEFT));
        zombie.setAnimation(Activity.HURT_RIGHT, getAnimation("CZA", KEY_HURT_RIGHT));
        zombie.setAnimation(Activity.HURT_LEFT, getAnimation("CZA", KEY_HURT_LEFT));
        zombie.setAnimation(Activity.DIE_RIGHT, getAnimation("CZA", KEY_DIE_RIGHT));
        zombie.setAnimation(Activity.DIE_LEFT, getAnimation("CZA", KEY_DIE_LEFT));
        zombie.setAnimation(Activity.DUCK_RIGHT, getAnimation("CZA", KEY_DUCK_RIGHT));
        zombie.setAnimation(Activity.DUCK_LEFT, getAnimation("CZA", KEY_DUCK_LEFT));
    }

    /**
     * One flight animation is fetched once and shared by the four idle and move slots, and one
     * explosion animation by both die slots. Only these six activities are set on the ammo; no
     * others are touched here.
     */
    public static void bullet(Ammo ammo) {
        final Animation animStand = getAnimation("AM", KEY_BULLET);
        final Animation animExploss = getAnimation("AM", KEY_BULLET_EXPLOSSION);
        ammo.setAnimation(Activity.IDLE_RIGHT, animStand);
        ammo.setAnimation(Activity.IDLE_LEFT, animStand);
        ammo.setAnimation(Activity.MOVE_RIGHT, animStand);
        ammo.setAnimation(Activity.MOVE_LEFT, animStand);
        ammo.setAnimation(Activity.DIE_RIGHT, animExploss);
        ammo.setAnimation(Activity.DIE_LEFT, animExploss);
    }

    /**
     * Identical slot assignment to bullet(), reading the "AMR" entries instead.
     */
    public static void redBullet(Ammo ammo) {
        final Animation animStand = getAnimation("AMR", KEY_BULLET);
        final Animation animExploss = getAnimation("AMR", KEY_BULLET_EXPLOSSION);
        ammo.setAnimation(Activity.IDLE_RIGHT, animStand);
        ammo.setAnimation(Activity.IDLE_LEFT, animStand);
        ammo.setAnimation(Activity.MOVE_RIGHT, animStand);
        ammo.setAnimation(Activity.MOVE_LEFT, animStand);
        ammo.setAnimation(Activity.DIE_RIGHT, animExploss);
        ammo.setAnimation(Activity.DIE_LEFT, animExploss);
    }

    /**
     * Identical slot assignment to bullet(), reading the "AMG" entries instead.
     */
    public static void greenBullet(Ammo ammo) {
        final Animation animStand = getAnimation("AMG", KEY_BULLET);
        final Animation animExploss = getAnimation("AMG", KEY_BULLET_EXPLOSSION);
        ammo.setAnimation(Activity.IDLE_RIGHT, animStand);
        ammo.setAnimation(Activity.IDLE_LEFT, animStand);
        ammo.setAnimation(Activity.MOVE_RIGHT, animStand);
        ammo.setAnimation(Activity.MOVE_LEFT, animStand);
        ammo.setAnimation(Activity.DIE_RIGHT, animExploss);
        ammo.setAnimation(Activity.DIE_LEFT, animExploss);
    }
}
