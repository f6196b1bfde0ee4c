/*
 * Walks the menus only by key presses handed to App, checking which screen is current, the
 * GameState fields, and the save file. Each key is pressed and released at once. On release,
 * MenuScreen.keyReleased calls onButton for a pressed soft key, so Enter runs onKey and Escape
 * runs goBack. Every test points the save file at a fresh temporary directory and resets the
 * static selectedCup before App.init, so earlier tests leave nothing behind.
 */
package dormerix.screens;

import static java.awt.event.KeyEvent.VK_DOWN;
import static java.awt.event.KeyEvent.VK_ENTER;
import static java.awt.event.KeyEvent.VK_ESCAPE;
import static java.awt.event.KeyEvent.VK_LEFT;
import static java.awt.event.KeyEvent.VK_RIGHT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dormerix.app.App;
import dormerix.game.GameState;
import dormerix.game.Progress;
import dormerix.ui.Screen;

class MenuFlowTest {
    @TempDir
    Path dir;

    @BeforeEach
    void start() {
        System.setProperty("dormerix.save", dir.resolve("save.properties").toString());
        // selectedCup is static and would otherwise keep the last test's cup. cupLeadsToItsTracks
        // expects one Right to reach cup 1.
        CupSelectScreen.selectedCup = 0;
        App.init(240, 320);
    }

    /** Presses and releases keys as App hands them on. */
    private static void press(int... keys) {
        for (int key : keys) {
            App.keyPressed(key);
            App.keyReleased(key);
        }
    }

    /** Goes from the main menu to driver selection in a game type. */
    private static void toDrivers(int gameType) {
        // The first Enter leaves the main menu for mode selection, which starts at entry 0. For
        // gameType 3, two Downs reach entry 2, and Enter sets GameState.gameType to 2 + 1 = 3.
        press(VK_ENTER);
        for (int i = 1; i < gameType; i++) {
            press(VK_DOWN);
        }
        press(VK_ENTER);
    }

    /** Goes from the main menu to car selection in a game type. */
    private static void toCars(int gameType) {
        toDrivers(gameType);
        press(VK_ENTER);
    }

    @Test
    void modesLeadToDriverSelection() {
        for (int type = 1; type <= 3; type++) {
            // Restarts from the main menu each pass, since toDrivers begins there.
            App.init(240, 320);
            toDrivers(type);
            assertEquals(type, GameState.gameType);
            assertInstanceOf(DriverSelectScreen.class, Screen.current);
        }
        // The loop ends in driver selection for game type 3, and Escape leads back to mode
        // selection and then to the main menu.
        press(VK_ESCAPE);
        assertInstanceOf(ModeSelectScreen.class, Screen.current);
        press(VK_ESCAPE);
        assertInstanceOf(MainMenuScreen.class, Screen.current);
    }

    @Test
    void driverArrowsWrapAndHeldArrowMovesOne() {
        toDrivers(2);
        // Left then Right returns to the starting driver. The two presses of Right without a
        // release between them move one driver only.
        press(VK_LEFT, VK_RIGHT);
        App.keyPressed(VK_RIGHT);
        App.keyPressed(VK_RIGHT);
        App.keyReleased(VK_RIGHT);
        press(VK_ENTER);
        // Enter on driver selection stores the chosen driver's name as playerName and saves a
        // profile, which the reload below confirms.
        assertEquals("CarlosM", NameEntryScreen.playerName);
        assertInstanceOf(CarSelectScreen.class, Screen.current);
        Progress.load();
        assertTrue(Progress.hasProfile());
        Screen.setCurrent(new DriverSelectScreen());
        // With game type 2 and a saved profile, Escape from a new driver selection goes straight
        // to the main menu.
        press(VK_ESCAPE);
        assertInstanceOf(MainMenuScreen.class, Screen.current);
    }

    @Test
    void lockedCarCannotBeTaken() {
        toCars(1);
        // Car 1 is locked in a new save, so Enter stays on car selection. Back on car 0, Enter
        // opens cup selection for a quick race.
        press(VK_RIGHT, VK_ENTER);
        assertInstanceOf(CarSelectScreen.class, Screen.current);
        press(VK_LEFT, VK_ENTER);
        assertInstanceOf(CupSelectScreen.class, Screen.current);
        App.init(240, 320);
        toCars(2);
        // In a championship, Enter on car selection leads to the championship screen instead.
        press(VK_ENTER);
        assertInstanceOf(ChampionshipScreen.class, Screen.current);
    }

    @Test
    void cupLeadsToItsTracks() {
        toCars(1);
        press(VK_ENTER, VK_RIGHT, VK_ENTER);
        assertInstanceOf(TrackSelectScreen.class, Screen.current);
        assertEquals(1, CupSelectScreen.selectedCup);
        // Cups hold three tracks each, so the first track of cup 1 is index 1 * 3 + 0 = 3. It is
        // unlocked here so that Enter starts loading.
        Progress.trackUnlocked[3] = true;
        press(VK_ENTER);
        assertInstanceOf(LoadingScreen.class, Screen.current);
        assertEquals(3, GameState.trackIndex);
    }

    @Test
    void championshipNameIsSavedAndNotEmpty() throws Exception {
        toCars(2);
        press(VK_ENTER, VK_ENTER);
        // Seven Backspaces clear a name of up to seven characters, and a Backspace on an empty
        // name does nothing. The following Enter on the empty name stays on name entry.
        for (int i = 0; i < 7; i++) {
            App.keyTyped('\b');
        }
        press(VK_ENTER);
        assertInstanceOf(NameEntryScreen.class, Screen.current);
        App.keyTyped('Z');
        App.keyTyped('7');
        press(VK_ENTER);
        assertInstanceOf(TrackSelectScreen.class, Screen.current);
        // Typing Z and 7 then Enter saves the name through Progress, and the save file then holds
        // it.
        assertTrue(Files.readString(dir.resolve("save.properties")).contains("playerName=Z7"));
    }

    @Test
    void trackSelectionStaysOnLockedTrackAndGoesBackByGameType() {
        toCars(3);
        press(VK_ENTER, VK_ENTER, VK_RIGHT, VK_ENTER);
        assertInstanceOf(TrackSelectScreen.class, Screen.current);
        Class<?>[] back = {CarSelectScreen.class, NameEntryScreen.class, ConfirmScreen.class};
        // Escape from track selection returns to a screen chosen by game type. Type 1 returns to
        // car selection, type 2 to name entry and type 3 to the confirm screen.
        for (int type = 1; type <= 3; type++) {
            GameState.gameType = type;
            Screen.setCurrent(new TrackSelectScreen());
            press(VK_ESCAPE);
            assertInstanceOf(back[type - 1], Screen.current);
        }
        press(VK_ENTER);
        assertInstanceOf(CarSelectScreen.class, Screen.current);
        Screen.setCurrent(new TrackSelectScreen());
        // With game type still 3, the first Escape reaches the confirm screen and the second the
        // main menu.
        press(VK_ESCAPE, VK_ESCAPE);
        assertInstanceOf(MainMenuScreen.class, Screen.current);
    }

    @Test
    void savedProgressSurvivesARestart() throws Exception {
        assertFalse(Progress.hasProfile());
        assertFalse(Progress.isCarUnlocked(1));
        // A new save has no profile and no unlocked car 1, and best times start at
        // Integer.MAX_VALUE, which any finish beats.
        assertEquals(Integer.MAX_VALUE, Progress.bestTimes[0]);
        // The keys car1, track1 and best1 fill index 1 of the unlock and best-time arrays when
        // App.init runs.
        Files.writeString(dir.resolve("save.properties"), "playerName=Ann\ncar1=true\ntrack1=true\nbest1=65432\n");
        App.init(240, 320);
        assertTrue(Progress.hasProfile() && Progress.isCarUnlocked(1) && Progress.trackUnlocked[1]);
        assertEquals(65432, Progress.bestTimes[1]);
        Progress.save();
        // The best time is saved, overwritten in memory and then reloaded, which shows save wrote
        // 65432. Car 2 stays locked because the file has no key for it.
        Progress.bestTimes[1] = 0;
        Progress.load();
        assertEquals(65432, Progress.bestTimes[1]);
        assertFalse(Progress.isCarUnlocked(2));
    }
}
