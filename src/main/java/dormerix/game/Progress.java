package dormerix.game;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The saved progress: profile, unlocked cars and tracks and best times, kept in a properties file at the
 * path of the system property dormerix.save.
 *
 * @class Progress
 */
public final class Progress {
    /**
     * The car chosen.
     * @property selectedCar
     * @type int
     */
    public static int selectedCar;

    /**
     * Whether each of the five cars is unlocked.
     * @property carUnlocked
     * @type boolean[]
     */
    static boolean[] carUnlocked = new boolean[5];

    /**
     * Whether each of the nine tracks is unlocked, three per cup.
     * @property trackUnlocked
     * @type boolean[]
     */
    public static boolean[] trackUnlocked = new boolean[9];

    /**
     * Best time of each track in ms, Integer.MAX_VALUE where there is none.
     * @property bestTimes
     * @type int[]
     */
    public static int[] bestTimes = new int[9];

    /**
     * The saved player name, null where there is no profile.
     * @property playerName
     * @type String
     */
    private static String playerName;

    /**
     * Gives the save file.
     * @method file
     * @return {File}
     */
    private static File file() {
        return new File(System.getProperty("dormerix.save", System.getProperty("user.home") + "/.dormerix.properties"));
    }

    /**
     * Reads the progress; with no file, car 0 and track 0 are unlocked, with no best times and no profile.
     * @method load
     */
    public static void load() {
        Properties saved = new Properties();
        try (InputStream in = new FileInputStream(file())) {
            saved.load(in);
        } catch (IOException e) {
            // No save yet: the defaults below.
        }
        playerName = saved.getProperty("playerName");
        for (int i = 0; i < carUnlocked.length; i++) {
            carUnlocked[i] = Boolean.parseBoolean(saved.getProperty("car" + i, String.valueOf(i == 0)));
        }
        for (int i = 0; i < trackUnlocked.length; i++) {
            trackUnlocked[i] = Boolean.parseBoolean(saved.getProperty("track" + i, String.valueOf(i == 0)));
            bestTimes[i] = Integer.parseInt(saved.getProperty("best" + i, String.valueOf(Integer.MAX_VALUE)));
        }
    }

    /**
     * Writes the progress.
     * @method save
     */
    public static void save() {
        Properties saved = new Properties();
        if (playerName != null) {
            saved.setProperty("playerName", playerName);
        }
        for (int i = 0; i < carUnlocked.length; i++) {
            saved.setProperty("car" + i, String.valueOf(carUnlocked[i]));
        }
        for (int i = 0; i < trackUnlocked.length; i++) {
            saved.setProperty("track" + i, String.valueOf(trackUnlocked[i]));
            saved.setProperty("best" + i, String.valueOf(bestTimes[i]));
        }
        try (OutputStream out = new FileOutputStream(file())) {
            saved.store(out, "dormerix progress");
        } catch (IOException e) {
            System.err.println("progress not saved: " + e);
        }
    }

    /**
     * Tells whether a player name is saved.
     * @method hasProfile
     * @return {boolean}
     */
    public static boolean hasProfile() {
        return playerName != null;
    }

    /**
     * Keeps and saves the player name.
     * @method setPlayerName
     * @param {String} name
     */
    public static void setPlayerName(String name) {
        playerName = name;
        save();
    }

    /**
     * Tells whether a car is unlocked.
     * @method isCarUnlocked
     * @param {int} car
     * @return {boolean}
     */
    public static boolean isCarUnlocked(int car) {
        return carUnlocked[car];
    }
}
