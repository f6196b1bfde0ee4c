package dormerix.game;

import java.awt.Color;
import java.awt.event.KeyEvent;

import dormerix.app.App;
import dormerix.graphics.Renderer;
import dormerix.screens.TrackLengths;
import dormerix.screens.TrackSelectScreen;
import dormerix.ui.Screen;

/**
 * The race screen: a countdown, then the player's car driven over the laps of GameState.trackIndex, drawn
 * as the HUD on a plain background that stands in for the track.
 *
 * @class Race
 */
public final class Race extends Screen {
    /**
     * The cars; the player's is car 0.
     * @property cars
     * @type Car[]
     */
    private Car[] cars = new Car[]{new Car()};

    /**
     * The heads-up display.
     * @property hud
     * @type Hud
     */
    private Hud hud = new Hud();

    /**
     * Length of a lap in mm.
     * @property lapLength
     * @type int
     */
    private int lapLength = TrackLengths.LENGTHS[GameState.trackIndex] * 1000;

    /**
     * Milliseconds left of the countdown.
     * @property countdown
     * @type int
     */
    int countdown = 3000;

    /**
     * Race time in ms, from the end of the countdown.
     * @property time
     * @type int
     */
    int time;

    /**
     * Whether Up is held.
     * @property accelerating
     * @type boolean
     */
    private boolean accelerating;

    /**
     * Whether Down is held.
     * @property braking
     * @type boolean
     */
    private boolean braking;

    /**
     * Creates the race on GameState.trackIndex.
     * @method Race
     */
    public Race() {
        GameState.messages.removeAllElements();
        App.paused = false;
    }

    /**
     * Gives the player's car.
     * @method getPlayerCar
     * @return {Car}
     */
    public Car getPlayerCar() {
        return cars[0];
    }

    /**
     * Gives a car.
     * @method getCar
     * @param {int} index
     * @return {Car}
     */
    public Car getCar(int index) {
        return cars[index];
    }

    /**
     * Runs the countdown, then the car, and ends the race after the last lap; nothing while paused.
     * @method update
     * @param {int} dt
     */
    public void update(int dt) {
        if (App.paused) {
            return;
        }
        if (countdown > 0) {
            countdown -= dt;
            return;
        }
        time += dt;
        cars[0].drive(dt, accelerating, braking, lapLength);
        if (cars[0].lap >= GameState.lapCount) {
            finish();
        }
    }

    /**
     * Keeps the time when it is the best, unlocks the next track and the first locked car, saves and
     * shows the track selection.
     * @method finish
     */
    private void finish() {
        int track = GameState.trackIndex;
        if (time < Progress.bestTimes[track]) {
            Progress.bestTimes[track] = time;
        }
        if (track + 1 < Progress.trackUnlocked.length) {
            Progress.trackUnlocked[track + 1] = true;
        }
        for (int car = 0; car < Progress.carUnlocked.length; car++) {
            if (!Progress.carUnlocked[car]) {
                Progress.carUnlocked[car] = true;
                break;
            }
        }
        Progress.save();
        Screen.setCurrent(new TrackSelectScreen());
    }

    /**
     * Draws the plain background and the HUD, with the countdown before the start.
     * @method paint
     */
    public void paint() {
        Renderer.graphics.setColor(new Color(0x305030));
        Renderer.graphics.fillRect(0, 0, App.screenWidth, App.screenHeight);
        hud.drawLap();
        if (countdown > 0) {
            hud.drawCountdown((countdown + 999) / 1000);
        }
        hud.drawSpeed();
        hud.drawBoost();
    }

    /**
     * Up accelerates, Down brakes, Enter fires the boost, Escape pauses and resumes.
     * @method keyPressed
     * @param {int} keyCode
     * @param {boolean} isRepeat
     */
    public void keyPressed(int keyCode, boolean isRepeat) {
        if (keyCode == KeyEvent.VK_UP) {
            accelerating = true;
        } else if (keyCode == KeyEvent.VK_DOWN) {
            braking = true;
        } else if (keyCode == KeyEvent.VK_ENTER && !App.paused) {
            cars[0].fireBoost();
        } else if (keyCode == KeyEvent.VK_ESCAPE && !isRepeat) {
            App.paused = !App.paused;
        }
    }

    /**
     * Lets go of the throttle or the brake.
     * @method keyReleased
     * @param {int} keyCode
     */
    public void keyReleased(int keyCode) {
        if (keyCode == KeyEvent.VK_UP) {
            accelerating = false;
        } else if (keyCode == KeyEvent.VK_DOWN) {
            braking = false;
        }
    }
}
