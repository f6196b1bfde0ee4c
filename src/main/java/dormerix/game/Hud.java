package dormerix.game;

import dormerix.app.App;
import dormerix.app.TextRenderer;
import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Renderer;
import dormerix.system.Resources;

/**
 * Heads-up display renderer for race gameplay.
 *
 * @class Hud
 */
final class Hud {
    /**
     * HUD background image.
     * @property hudBg
     * @type Image
     */
    private Image hudBg;

    /**
     * Boost on icon image.
     * @property boostOnIcon
     * @type Image
     */
    private Image boostOnIcon;

    /**
     * Boost off icon image.
     * @property boostOffIcon
     * @type Image
     */
    private Image boostOffIcon;

    /**
     * Speed bar image.
     * @property speedBar
     * @type Image
     */
    private Image speedBar;

    /**
     * Boost bar image.
     * @property boostBar
     * @type Image
     */
    private Image boostBar;

    /**
     * Vertical offset for the boost messages.
     * @property lineGap
     * @type int
     */
    private int lineGap = App.font.getHeight() / 6;

    /**
     * Creates the heads-up display.
     * @method Hud
     */
    public Hud() {
        hudBg = ImageLoader.loadImage("/HUD/hud_bg.png");
        boostOnIcon = ImageLoader.loadImage("/HUD/icobooston.png");
        speedBar = ImageLoader.loadImage("/HUD/speedbar.png");
        boostBar = ImageLoader.loadImage("/HUD/boostbar.png");
        boostOffIcon = ImageLoader.loadImage("/HUD/icoboostoff.png");
        return;
    }

    /**
     * Draws the HUD background and lap info.
     * @method drawLap
     */
    public final void drawLap() {
        // The lap text and the countdown are positioned from hudBg's size, so this background sets
        // the layout of the whole HUD.
        Renderer.drawImage(hudBg, 1, 0, 20);
        // These offsets live in GameState, so each draw method sets the ones it uses right before
        // drawing.
        GameState.textOffsetX = 2;
        GameState.textOffsetY = 1;
        // The lap counter starts at zero, so it is shown one-based: lap 0 of a 3-lap race reads
        // "1/3".
        TextRenderer.drawText(App.font.filter((GameState.race.getPlayerCar().lap + 1) + "/" + GameState.lapCount), boostOffIcon.getWidth() + GameState.textOffsetX, hudBg.getHeight() * 65 / 100 + GameState.textOffsetY, 24, 1);
        return;
    }

    /**
     * Draws the given number beside the HUD icons.
     * @method drawCountdown
     * @param {int} countdown
     */
    public final void drawCountdown(int countdown) {
        GameState.textOffsetY = 3;
        TextRenderer.drawText(App.font.filter(Integer.toString(countdown)), boostOffIcon.getWidth() * 160 / 100, hudBg.getHeight() / 2 + GameState.textOffsetY, 10, 1);
        return;
    }

    /**
     * Draws the speedometer.
     * @method drawSpeed
     */
    public final void drawSpeed() {
        // Both the shown number and the bar use speed / 4096 / 6. The bar is full at 170: a speed
        // of 4096 * 6 * 85 shows "85" and fills half the bar.
        TextRenderer.drawText(App.font.filter(Long.toString(GameState.getSpeed() / 4096L / 6L)), hudBg.getWidth() - hudBg.getHeight() / 3, hudBg.getHeight() / 3, 3, 1);
        int nudgeY = 5;
        // Small vertical nudge per screen height: 1 for 160, 2 for 220, 5 for any other height.
        if (App.screenHeight == 160) {
            nudgeY = 1;
        } else if (App.screenHeight == 220) {
            nudgeY = 2;
        }
        // The width is multiplied before the divisions so the integer ratio does not truncate to
        // zero.
        Renderer.drawRegion(speedBar, 0, 0, (int) (speedBar.getWidth() * GameState.getSpeed() / 4096L / 6L / 170L), speedBar.getHeight() / 2, 0, App.screenWidth * 27 / 100, nudgeY, 6);
        return;
    }

    /**
     * Draws the boost bar.
     * @method drawBoost
     */
    public final void drawBoost() {
        Image boostIcon = boostOffIcon;
        long boostVal = GameState.race.getCar(0).getBoost();
        // Values above 4096 are clamped so the bar never draws wider than its image. 4096 is full
        // width, and 2048 is half.
        if (boostVal >= 4096L) {
            boostVal = 4096L;
            // Blink the messages and the icon while the boost is full
            if (App.getTime() % 400L < 200L && !App.paused) {
                for (int i = 0; i < GameState.messages.size(); i++) {
                    TextRenderer.drawText(GameState.messages.elementAt(i), App.screenWidth / 2, Resources.hudTopBar.getHeight() + lineGap + App.font.getHeight() * (i + 1), 17, 0);
                }
                // boostIcon always starts as the off icon, so in the visible phase this picks the
                // on icon.
                if (boostIcon == boostOffIcon) {
                    boostIcon = boostOnIcon;
                } else {
                    boostIcon = boostOffIcon;
                }
            }
        }

        int nudgeY = 5;
        if (App.screenHeight == 160) {
            nudgeY = 1;
        } else if (App.screenHeight == 220) {
            nudgeY = 2;
        }
        Renderer.drawRegion(boostBar, 0, 0, (int) (boostBar.getWidth() * boostVal / 4096L), boostBar.getHeight(), 0, App.screenWidth * 28 / 100, speedBar.getHeight() / 2 + nudgeY + 1, 6);

        // The icon's y is half the HUD height on 160-high screens and a third otherwise. 220-high
        // screens override it with a fixed 13.
        int boostY = hudBg.getHeight() / (App.screenHeight == 160 ? 2 : 3);
        if (App.screenHeight == 220) {
            boostY = 13;
        }
        Renderer.drawImage(boostIcon, App.screenWidth - (App.screenHeight == 220 ? 8 : 0), boostY, 24);
        return;
    }
}
