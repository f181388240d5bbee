package com.syvalin.zombie.main;

//lahat ng tweaks make dbbe ari.
public class LevelMeasure {

    //WEPAONS cat. attack hit value.
    public static final int DEFAULT_WPN_ATTCK_VAL = 5;//must be lesser than GREEN:
    public static final int GREEN_WPN_ATTCK_VAL = 6;
    public static final int RED_WPN_ATTCK_VAL = 8;
    //*****************TODO:ADD NEW CAt. HERE.

    //WEPAONS cat. max ammo.
    public static final int RED_WPN_MAX_AMMO = 30;
    public static final int GREEN_WPN_MAX_AMMO = 40;
    //TODO: ADD NEW cat. here.

    // ITEMS cat. visble val.
    public static final int IAR_VAL = 5;
    public static final int IAG_VAL = 7;
    public static final int IH_VAL = 1;
    //TODO: ADD NEW ITEM.

    // ZOMBIES attack value.
    public static final int ZOMBIE_ATTCK_VAL = 1;
    public static final int ZOMBIE_SMALL_ATTCK_VAL = 1;
    public static final int ZOMBIE_BIG_ATTCK_VAL = 3;
    public static final int ZOMBIE_ARMY_ATTCK_VAL = 1;

    //ZOMBIES MaxHEALTH
    public static final int ZOMBIE_HEALTH = 5;
    public static final int ZOMBIE_SMALL_HEALTH = 3;
    /**
     * Big zombies have ten times the basic zombie's health.
     */
    public static final int ZOMBIE_BIG_HEALTH = 50;
    public static final int ZOMBIE_ARMY_HEALTH = 5;

    //PLAYER
    public static final int PLAYER_HEALTH = 3;




}
