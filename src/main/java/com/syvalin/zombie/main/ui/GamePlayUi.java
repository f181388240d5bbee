/*
 * Drives the in-game UI layer: an on-screen gamepad, a HUD for health and ammo, a pause button,
 * and the pause, game-over and level-completed dialogs it owns. Each frame update() refreshes the
 * HUD and turns held buttons into player movement, but only in the PLAY state; it then updates
 * every dialog and moves the play state to GAMEOVER or COMPLETED when the player dies or finishes
 * the mission. Touch listeners and the per-frame polling all read the same player field, so
 * setPlayer redirects every control at once. hideControlAndHud toggles the gamepad and HUD
 * together whenever a dialog takes over.
 */
package com.syvalin.zombie.main.ui;

import com.badlogic.gdx.math.Vector2;
import com.syvalin.zombie.asset.Assets;
import com.syvalin.zombie.game.Cells;
import com.syvalin.zombie.lifecycle.MainGame;
import com.syvalin.zombie.main.AudioPlayer;
import com.syvalin.zombie.main.PlayLifecycle;
import com.syvalin.zombie.main.object.character.Player;
import com.syvalin.zombie.pref.Pref;
import com.syvalin.zombie.ui.TouchListener;
import com.syvalin.zombie.ui.View;
import com.syvalin.zombie.ui.ViewGroup;
import com.syvalin.zombie.ui.widget.Button;
import com.syvalin.zombie.ui.widget.TextView;

public class GamePlayUi extends ViewGroup {
    private MainGame main;
    private PlayLifecycle play;
    private Player player;
    private Button left, right, jump, attack, duck, change, pause;
    private View hpHud, weaponAmmoHud;
    private TextView hpHudText, weaponAmmoHudText;
    private Cells cells;
    private PauseDialog pauseView;
    private GameOverDialog gameOverView;
    private LevelCompletedDialog levelCompletedView;

    public GamePlayUi(MainGame main, PlayLifecycle play) {
        super();
        this.main = main;
        this.play = play;
        // The player must be set before initializeHud runs, since the HUD reads its weapon icon
        // and ammo count.
        this.player = (Player) play.getPlayer();
        setCamera(main.uiCamera);
        this.cells = new Cells();
        cells.set(main.size.uiWidth, main.size.uiHeight, 20, 20);
        // Dialog
        pauseView = new PauseDialog(this, main, this.play);
        gameOverView = new GameOverDialog(this, main, this.play);
        levelCompletedView = new LevelCompletedDialog(this, main,
                this.play);

        initializeGamepad();
        initializeHud();
    }

    public void setPlayer(Player p) {
        this.player = p;
    }

    /**
     * Resets the UI for a new run; the weapon icon is reloaded because the player or its weapon
     * may differ from when the HUD was built.
     */
    public void playMode() {
        hideControlAndHud(false);
        pauseView.hide();
        gameOverView.hide();
        levelCompletedView.hide();
        weaponAmmoHud.setImage(player.getWeapon().getIcon());

    }

    protected void initializeGamepad() {
        float w = main.size.uiWidth;
        // With w = 800: btnSize 100, h about 66.7 and s 12, so left sits at x 12, right at 124,
        // jump at 576 and attack at 688, leaving a 12-unit margin on the right.
        float btnSize = 0.125f * w; // 1/8
        float h = btnSize * 2 / 3;
        float s = w * 0.015f; // space

        // left
        left = new Button();
        left.setImage(Assets.getTextureRegion("left"));
        left.setImagePressed(Assets.getTextureRegion("left_pressed"));
        left.setSize(btnSize, h);

        left.setPosition(s, s);
        addView(left);
        // right
        right = new Button();
        right.setImage(Assets.getTextureRegion("right"));
        right.setImagePressed(Assets.getTextureRegion("right_pressed"));
        right.setSize(btnSize, h);

        right.setPosition(left.x + btnSize + s, left.y);
        addView(right);

        // jump
        jump = new Button();
        jump.setImage(Assets.getTextureRegion("jump"));
        jump.setImagePressed(Assets.getTextureRegion("jump_pressed"));
        jump.setSize(btnSize, h);

        jump.setPosition(w - 2 * s - 2 * btnSize, left.y);
        addView(jump);
        jump.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {

            }

            @Override
            public void onTouchDown() {
                // Touch down acts only while airborne; a jump from the ground comes from polling
                // jump.isTouched in updatePlayerControl.
                if (player.isJump()) {
                    player.jump();
                } else {
                    if (player.isFall()) {
                        player.jump();
                    }
                }
            }
        });

        // attack
        attack = new Button();
        attack.setImage(Assets.getTextureRegion("action"));
        attack.setImagePressed(Assets.getTextureRegion("action_pressed"));
        attack.setSize(btnSize, h);
        attack.setPosition(w - s - btnSize, left.y);
        addView(attack);
        attack.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {

            }

            @Override
            public void onTouchDown() {
                // Attacks start only from the stopped state, so pressing attack while moving,
                // jumping or ducking does nothing.
                if (player.isStop()) {
                    player.attackOnce();
                }
            }
        });

        // The duck and change buttons are squares of half the main button height, about 33.3 for w
        // = 800.
        btnSize = h / 2;
        // duck
        duck = new Button();
        duck.setImage(Assets.getTextureRegion("duck"));
        duck.setImagePressed(Assets.getTextureRegion("duck_pressed"));
        duck.setSize(btnSize, btnSize);
        duck.setPosition(s, 2 * s + h);
        addView(duck);
        duck.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {

            }

            @Override
            public void onTouchDown() {
                // Duck acts as a toggle, and each change of state is paired with the matching
                // height change so the player never stays at half height after leaving the duck.
                if (player.isStop()) {
                    player.duck();
                    player.halfHeight();
                } else if (player.isDuck()) {
                    player.stop();
                    player.restoreHalfHeight();
                }
            }
        });

        // change (digunakan untuk berganti weapon)
        change = new Button();
        change.setImage(Assets.getTextureRegion("change"));
        change.setImagePressed(Assets.getTextureRegion("change_pressed"));
        change.setSize(btnSize, btnSize);
        // Stacked above duck with a gap of s: duck's top is at 2s + h + btnSize, and change starts
        // s higher.
        change.setPosition(duck.x, s * 3 + h + btnSize);
        addView(change);
        change.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {

            }

            @Override
            public void onTouchDown() {
                changeWeapon();
            }
        });
    }

    protected void initializeHud() {
        // Icons are 1.5 cell heights square and their text font is 40% of that size.
        float hudSize = cells.getCellHeight() * 1.5f;
        float h = hudSize * 0.4f;

        // hp hud
        hpHud = new View();
        hpHud.setImage(Assets.getTextureRegion("heart_ic"));
        hpHud.setSize(hudSize, hudSize);
        Vector2 v = cells.getCellPosition(1, cells.getRowsAmount() - 2);
        hpHud.setPosition(v);
        addView(hpHud);

        // The placeholder "3" is replaced by refreshHpHud on the first PLAY frame.
        hpHudText = new TextView("3");
        hpHudText.setFontHeight(h);
        // Offsetting by 1.1 icon widths leaves a gap of 10% of the icon width between icon and
        // text.
        hpHudText.setPosition(hpHud.x + hpHud.width * 1.1f, hpHud.y);
        addView(hpHudText);

        // weapon_ammo hud
        weaponAmmoHud = new View();
        weaponAmmoHud.setImage(player.getWeapon().getIcon());
        weaponAmmoHud.setSize(hudSize, hudSize);
        v = cells.getCellPosition(4, cells.getRowsAmount() - 2);
        weaponAmmoHud.setPosition(v);
        addView(weaponAmmoHud);

        weaponAmmoHudText = new TextView(Integer.toString(player.getWeapon()
                .getAmountOfAmmo()));
        weaponAmmoHudText.setFontHeight(h);
        weaponAmmoHudText.setPosition(weaponAmmoHud.x + weaponAmmoHud.width
                * 1.1f, weaponAmmoHud.y);
        addView(weaponAmmoHudText);

        // pause button
        pause = new Button();
        pause.setImage(Assets.getTextureRegion("pause_btn"));
        // Subtracting 1.5 hudSize from each edge leaves a half-hudSize margin from the top-right
        // corner.
        pause.set(main.size.uiWidth - hudSize * 1.5f, main.size.uiHeight
                - hudSize * 1.5f, hudSize, hudSize);
        pause.setTouchListener(new TouchListener() {
            @Override
            public void onTouchUp() {
                // Acting only in PLAY stops repeated taps from re-pausing or pausing over a
                // game-over or completion dialog.
                if (play.getState() == PlayLifecycle.States.PLAY) {
                    play.setState(PlayLifecycle.States.PAUSE);
                    pauseView.show();
                    hideControlAndHud(true);
                }
            }

            @Override
            public void onTouchDown() {
                AudioPlayer.playSound("click");
            }
        });
        addView(pause);
    }


    /**
     * Turns held buttons into movement according to the player's current state; while stopped,
     * right wins over left and left over jump.
     */
    public void updatePlayerControl() {
        if (play.getState() != PlayLifecycle.States.PLAY) return;
        if (player.isStop()) {
            if (right.isTouched()) {
                player.moveRight();
            } else if (left.isTouched()) {
                player.moveLeft();
            } else if (jump.isTouched()) {
                player.jump();
            }
        } else if (player.isMoveLeft()) {
            if (!left.isTouched()) {
                player.stop();
            }
            if (jump.isTouched()) {
                player.jump();
            }
        } else if (player.isMoveRight()) {
            if (!right.isTouched()) {
                player.stop();
            }
            if (jump.isTouched()) {
                player.jump();
            }
        } else if (player.isJump()) {
            // The velocity is set only when it does not already point the chosen way, and right is
            // checked first so it wins when both are held; releasing both zeroes horizontal speed
            // in the air.
            if (right.isTouched() && player.getVelX() <= 0) {
                player.setVelX(player.constVelX);
            } else if (left.isTouched() && player.getVelX() >= 0) {
                player.setVelX(-player.constVelX);
            }else if (!left.isTouched() && !right.isTouched() && player.getVelX() != 0) {
                player.setVelX(0);
            }
        } else if (player.isFall()) {
            if (right.isTouched() && player.getVelX() <= 0) {
                player.setVelX(player.constVelX);
            } else if (left.isTouched() && player.getVelX() >= 0) {
                player.setVelX(-player.constVelX);
            }else if (!left.isTouched() && !right.isTouched() && player.getVelX() != 0) {
                player.setVelX(0);
            }
        } else if (player.isDuck()) {
            // Any movement or jump press leaves the duck here, and the stopped branch turns the
            // held button into movement on the next frame.
            if (left.isTouched() || right.isTouched() || jump.isTouched()) {
                player.stop();
                player.restoreHalfHeight();
            }

        }
    }

    /**
     * The HUD text is refreshed before any automatic weapon change, so after a switch the ammo
     * text shows the new weapon only from the next frame, while the icon changes at once.
     */
    public void updateHud() {
        refreshHpHud();
        refreshAmmoHud();
        // jika amunisi weapon habis (amunisi habis, bukan magazen), maka
        // change weapon
        if (player.getWeapon().getAmountOfAmmo() == 0
                && player.getWeapon().getMaxAmmo() > 0) {
            changeWeapon();
        }
    }

    public void changeWeapon() {
        player.changeWeapon();
        weaponAmmoHud.setImage(player.getWeapon().getIcon());
    }

    public void refreshAmmoHud() {
        // A max ammo of 0 marks a weapon shown with an "oo" label, and updateHud never switches
        // away from it; any other weapon shows an "x" prefix, e.g. "x12".
        if (player.getWeapon().getMaxAmmo() == 0) {
            weaponAmmoHudText.setText("oo");
        } else {
            weaponAmmoHudText.setText("x"
                    + Integer.toString(player.getWeapon().getAmountOfAmmo()));
        }
        // hideControlAndHud(false) unhides change even with a single weapon, and this check hides
        // it again on the next PLAY frame.
        if (player.getAvailableWeapon() <= 1) {
            if (!change.isHidden()) {
                change.setHidden(true);
            }
        } else if (player.getAvailableWeapon() > 1) {
            if (change.isHidden()) {
                change.setHidden(false);
            }
        }

    }

    public void refreshHpHud() {
        hpHudText.setText("x" + Integer.toString(player.getHealthAmount()));
    }

    @Override
    public void update(float delta) {
        // Dialogs are updated in every state, unlike the HUD and controls, so they keep working
        // while paused, failed or completed.
        super.update(delta);
        if (play.getState() == PlayLifecycle.States.PLAY) {
            updateHud();
            updatePlayerControl();
        }
        pauseView.update(delta);
        gameOverView.update(delta);
        levelCompletedView.update(delta);

        // Game over waits until the dead player's activity time exceeds 2. Both transition checks
        // require PLAY and each leaves it, so every transition fires once; if both hold in one
        // frame, game over wins because it runs first.
        if (play.getState() == PlayLifecycle.States.PLAY && player.isDead() &&
                player.getActivityTime() > 2) {
                play.setState(PlayLifecycle.States.GAMEOVER);
            hideControlAndHud(true);
                gameOverView.show();

        }
        if (play.getState() == PlayLifecycle.States.PLAY &&
                player.isMissionAccomplished()) {
            play.setState(PlayLifecycle.States.COMPLETED);
            // The next level is unlocked only if it is not yet available, so replaying an earlier
            // level does not advance progress; the score is then stored for the current level.
            if(!Pref.isLevelAvailable(Pref.getCurrentLevel() + 1)){
                Pref.incrementLevelProgress();
            }
            Pref.putScore(Pref.getCurrentLevel(), play.getScore());
            hideControlAndHud(true);
            levelCompletedView.show();
        }
    }

    /**
     * Only gamepad and HUD views are toggled; the dialogs manage their own visibility through
     * show() and hide().
     */
    public void hideControlAndHud(boolean hide) {
        left.setHidden(hide);
        right.setHidden(hide);
        jump.setHidden(hide);
        attack.setHidden(hide);
        change.setHidden(hide);
        duck.setHidden(hide);
        pause.setHidden(hide);
        hpHud.setHidden(hide);
        weaponAmmoHud.setHidden(hide);
        hpHudText.setHidden(hide);
        weaponAmmoHudText.setHidden(hide);
    }
}
