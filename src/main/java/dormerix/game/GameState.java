package dormerix.game;

import java.util.Vector;

/**
 * The state of the game being played, shared by the menus, the race and the HUD.
 *
 * @class GameState
 */
public final class GameState {
    /**
     * Game type: 1 quick race, 2 championship, 3 time attack.
     * @property gameType
     * @type int
     */
    public static int gameType = 1;

    /**
     * Global index of the track raced, cup * 3 + track.
     * @property trackIndex
     * @type int
     */
    public static int trackIndex;

    /**
     * The race being run.
     * @property race
     * @type Race
     */
    public static Race race;

    /**
     * Laps of a race.
     * @property lapCount
     * @type int
     */
    public static int lapCount = 3;

    /**
     * Messages the HUD blinks while the boost is full.
     * @property messages
     * @type Vector
     */
    public static Vector<String> messages = new Vector<String>();

    /**
     * Horizontal text offset of the HUD.
     * @property textOffsetX
     * @type int
     */
    public static int textOffsetX;

    /**
     * Vertical text offset of the HUD.
     * @property textOffsetY
     * @type int
     */
    public static int textOffsetY;

    /**
     * Gives the player car's speed, km/h * 6 * 4096.
     * @method getSpeed
     * @return {long}
     */
    public static long getSpeed() {
        return race.getPlayerCar().speed;
    }
}
