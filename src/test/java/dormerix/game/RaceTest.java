/*
 * Drives a race built the way LoadingScreen builds it and checks the HUD bars, lap counting, the
 * end of the race with its saved best time and unlocks, and the boost. Keys go through
 * App.keyPressed and App.keyReleased, while time moves only by explicit race.update calls in
 * milliseconds. Each test gets its own save file in a temporary directory, so saved progress does
 * not leak between tests.
 */
package dormerix.game;

import static java.awt.event.KeyEvent.VK_ENTER;
import static java.awt.event.KeyEvent.VK_ESCAPE;
import static java.awt.event.KeyEvent.VK_UP;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dormerix.app.App;
import dormerix.screens.LoadingScreen;
import dormerix.screens.TrackSelectScreen;
import dormerix.ui.Screen;

class RaceTest {
    @TempDir
    Path dir;

    /** The race as LoadingScreen builds it for track 0. */
    private Race race;

    @BeforeEach
    void start() {
        // Set before App.init, so the save file for this run lands in the test's temporary
        // directory.
        System.setProperty("dormerix.save", dir.resolve("save.properties").toString());
        App.init(240, 320);
        GameState.trackIndex = 0;
        Screen.setCurrent(new LoadingScreen());
        // LoadingScreen builds the race only once elapsedTime > 0. The first update takes
        // elapsedTime from 0 to 33, and the second sees 33 and makes the Race current.
        Screen.current.update(33);
        Screen.current.update(33);
        race = (Race) Screen.current;
    }

    /** Presses and releases a key as App hands it on. */
    private static void tap(int key) {
        App.keyPressed(key);
        App.keyReleased(key);
    }

    /** Updates the race a second at a time while Up is held, until it leaves the screen. */
    private int drive(int seconds) {
        App.keyPressed(VK_UP);
        int s = 0;
        // Stops as soon as the race is no longer current, or after the given number of one-second
        // updates, with Up held throughout.
        while (Screen.current == race && s++ < seconds) {
            race.update(1000);
        }
        App.keyReleased(VK_UP);
        return s;
    }

    @Test
    void hudDrawsSpeedAndBoostBars() {
        race.getPlayerCar().speed = 85 * 6 * 4096;
        race.getPlayerCar().boost = 1024;
        BufferedImage frame = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
        App.draw(frame);
        // Speed bar from x 64 at y 5, a half of its 64 pixels; boost bar from x 67 at y 12, a quarter.
        assertEquals(0x20c0ff, frame.getRGB(64 + 30, 5) & 0xffffff);
        assertTrue((frame.getRGB(64 + 34, 5) & 0xffffff) != 0x20c0ff);
        assertEquals(0xff4040, frame.getRGB(67 + 14, 12) & 0xffffff);
        assertTrue((frame.getRGB(67 + 18, 12) & 0xffffff) != 0xff4040);
    }

    @Test
    void raceEndsAfterThreeLapsKeepingTheBestTimeAndUnlocking() {
        // With Escape tapped once, a 5000 ms update leaves the countdown at 3000. A second tap
        // comes before the 3000 ms update that lets the driving start.
        tap(VK_ESCAPE);
        race.update(5000);
        assertEquals(3000, race.countdown);
        tap(VK_ESCAPE);
        race.update(3000);
        drive(20);
        // Twenty seconds at speed complete one lap, and up to a hundred more seconds finish the
        // race and return to track selection.
        assertEquals(1, race.getPlayerCar().lap);
        drive(100);
        assertInstanceOf(TrackSelectScreen.class, Screen.current);
        int best = race.time;
        // Reloads from the save file, so the asserts check what was written rather than what is in
        // memory.
        Progress.load();
        assertEquals(best, Progress.bestTimes[0]);
        assertTrue(Progress.trackUnlocked[1] && Progress.isCarUnlocked(1) && !Progress.isCarUnlocked(2));
        start();
        // The second run starts from a best time one below the first, so its own finish must not
        // replace it. That finish still unlocks car 2.
        Progress.bestTimes[0] = best - 1;
        race.update(3000);
        drive(100);
        assertEquals(best - 1, Progress.bestTimes[0]);
        assertTrue(Progress.isCarUnlocked(2));
    }

    @Test
    void fullBoostIsAnnouncedAndFiredToTheBoostSpeed() {
        race.update(3000);
        // Six seconds of driving fill the boost to 4096 and post one message. Enter fires the
        // boost, which empties it and clears the message.
        drive(6);
        assertEquals(4096, race.getPlayerCar().getBoost());
        assertEquals(1, GameState.messages.size());
        tap(VK_ENTER);
        assertEquals(0, race.getPlayerCar().getBoost());
        assertTrue(GameState.messages.isEmpty());
        drive(1);
        assertEquals(Car.BOOST_SPEED, race.getPlayerCar().speed);
        drive(2);
        // One second after firing, the car is at BOOST_SPEED, and two more seconds bring it back
        // to TOP_SPEED.
        assertEquals(Car.TOP_SPEED, race.getPlayerCar().speed);
    }
}
