/*
 * A gun that a Char holds, drawn beside it and firing Ammo into the GameWorld. The constructor
 * calls initializeWeapon, which subclasses override to choose textures, icon and ammo limits,
 * calling adjustBound once both textures are set. Each update re-anchors the gun to the owner's
 * drawing state through adjustPos, and draw picks the side the owner faces. attack builds a
 * bullet, and attack(Ammo) places it at the muzzle, launches it and adds it to the world.
 */
package com.syvalin.zombie.main.object.weapon;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.game.GameObject;
import com.syvalin.zombie.main.AudioPlayer;
import com.syvalin.zombie.main.object.Char;
import com.syvalin.zombie.main.object.GameWorld;
import com.syvalin.zombie.util.B2d;

public class Weapon  implements GameObject {

    protected Char owner;
    protected GameWorld world;

    protected TextureRegion weaponRightDrawable;
    protected TextureRegion weaponLeftDrawable;

    protected Rectangle weaponRightBounds;
    protected Rectangle weaponLeftBounds;

    protected TextureRegion icon;

    /**
     * Damage copied onto each bullet fired.
     */
    protected int attackValue;
    protected int maxAmmo;
    protected int amountOfAmmo;

    protected boolean infiniteAmmo;

    public Weapon(Char owner, GameWorld world) {
        this.owner = owner;
        this.world = world;
        // This runs before any subclass constructor body, so overrides can rely only on owner and
        // world being set.
        initializeWeapon();
    }

    public void setAttackValue(int attackValue) {
        this.attackValue = attackValue;
    }

    public void setIcon(TextureRegion icon) {
        this.icon = icon;
    }

    public void setIcon(Texture texture){
        setIcon(B2d.tr(texture));
    }

    public void setRightTexture(TextureRegion weaponRightDrawable) {
        this.weaponRightDrawable = weaponRightDrawable;
    }

    public void setLeftTexture(TextureRegion weaponLeftDrawable) {
        this.weaponLeftDrawable = weaponLeftDrawable;
    }

    public void setMaxAmmo(int maxAmmo) {
        this.maxAmmo = maxAmmo;
    }

    public void setInfiniteAmmo(boolean infiniteAmmo) {
        this.infiniteAmmo = infiniteAmmo;
    }

    /**
     * Sets the count and caps it at maxAmmo; there is no lower bound.
     */
    public void setAmmo(int amountOfAmmo) {
        this.amountOfAmmo = amountOfAmmo;
        if(amountOfAmmo > maxAmmo){
            this.amountOfAmmo = maxAmmo;
        }
    }
    /**
     * Adds to the count and caps it, e.g. with max 10 and count 8, loadAmmo(5) leaves 10.
     */
    public void loadAmmo(int amountOfAmmo){
        this.amountOfAmmo += amountOfAmmo;
        if(this.amountOfAmmo > maxAmmo){
            this.amountOfAmmo = maxAmmo;
        }
    }

    public int getMaxAmmo() {
        return maxAmmo;
    }

    public int getAmountOfAmmo() {
        return amountOfAmmo;
    }

    public boolean isInfiniteAmmo() {
        return infiniteAmmo;
    }

    public TextureRegion getIcon() {
        return icon;
    }

    public void initializeWeapon(){
        setRightTexture(Assets.getTextureRegion("gun"));
        setLeftTexture(Assets.getTextureRegionFlipX("gun"));
        adjustBound();

        setIcon(Assets.getTextureRegion("gun_ic"));


    }

    @Override
    public boolean isAlwaysUpdated() {
        return false;
    }

    @Override
    public void setAlwaysUpdated(boolean alwaysUpdated) {

    }

    /**
     * Each box starts at its texture's pixel size, and fitInside scales it, keeping the aspect
     * ratio, into a square half the owner's drawing width. Example: a 64x32 texture with owner
     * width 40 fits the 20x20 square as 20x10.
     */
    protected void adjustBound(){
        weaponRightBounds = new Rectangle(0,0,weaponRightDrawable.getRegionWidth(),weaponRightDrawable.getRegionHeight());
        weaponLeftBounds = new Rectangle(0,0,weaponLeftDrawable.getRegionWidth(),weaponLeftDrawable.getRegionHeight());

        float boxSide = owner.getDrawingState().getWidth()/2;

        Rectangle bounds = new Rectangle(0,0,boxSide,boxSide);

        weaponRightBounds.fitInside(bounds);
        weaponLeftBounds.fitInside(bounds);
    }
    protected void drawRight(Batch batch, float delta){

        batch.draw(weaponRightDrawable,
                weaponRightBounds.x,
                weaponRightBounds.y,
                weaponRightBounds.width,
                weaponRightBounds.height);

    }
    protected void drawLeft(Batch batch, float delta){

        batch.draw(weaponLeftDrawable,
                weaponLeftBounds.x,
                weaponLeftBounds.y,
                weaponLeftBounds.width,
                weaponLeftBounds.height);

    }

    /**
     * The right gun starts at 80% of the owner's width, and the left gun ends at 20% using the
     * right box's width. Both are centred vertically at 4/11 of the owner's height. attack reads
     * the positions set here by the last update.
     */
    protected void adjustPos(){
        weaponRightBounds.x = owner.getDrawingState().x + owner.getDrawingState().width*0.8f;
        weaponRightBounds.y = owner.getDrawingState().y + (owner.getDrawingState().height*(4f/11f) - weaponRightBounds.height/2);

        weaponLeftBounds.x = (owner.getDrawingState().x) -  (weaponRightBounds.width) +
                (owner.getDrawingState().width*0.2f);

        weaponLeftBounds.y = owner.getDrawingState().y + (owner.getDrawingState().height*(4f/11f) - weaponLeftBounds.height/2);
    }

    @Override
    public void draw(Batch batch, float delta) {

        if(owner.isRight()){
            drawRight(batch,delta);
        }else{
            drawLeft(batch,delta);
        }
    }

    @Override
    public void update(float delta) {
        adjustPos();
    }

    /**
     * Implements this in  every weapon
     */
    public void attack(){

        // Default shot: the side is an eighth of the owner's height, the speed twice the owner's,
        // and the range 75% of the viewport width.
        float size = owner.height/8;

        Ammo ammo = new Ammo(0,0,size,size, owner.constVelX*2);

        ammo.setAttackValue(attackValue);
        ammo.setMaxLaunchRange(world.getCamera().viewportWidth * 0.75f);

        attack(ammo);

        AudioPlayer.playSound("laser2");
    }

    public void attack(Ammo ammo){


        // The bullet leaves from the muzzle edge on the facing side, its centre at 7/9 of the
        // gun's height, e.g. gun y 100 and height 18 with a bullet 6 high give y 111.
        if(owner.isRight()){
            ammo.x = weaponRightBounds.x + weaponRightBounds.width;
            ammo.y = weaponRightBounds.y + (weaponRightBounds.height*(7f/9f) - ammo.height/2);
            ammo.launchRight();
        }else{
            ammo.x = weaponLeftBounds.x - ammo.width;
            ammo.y = weaponLeftBounds.y + (weaponLeftBounds.height*(7f/9f) - ammo.height/2);
            ammo.launchLeft();
        }
        world.addActor(ammo);

        // Decremented only while positive, so the count never drops below 0.
        if(amountOfAmmo > 0){
            amountOfAmmo--;
        }
    }
}
