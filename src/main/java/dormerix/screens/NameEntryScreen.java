package dormerix.screens;

import dormerix.app.App;
import dormerix.app.TextRenderer;
import dormerix.game.Progress;
import dormerix.system.Resources;
import dormerix.system.Settings;
import dormerix.ui.Label;
import dormerix.ui.Screen;

/**
 * Name entry: the player types the name the championship is saved under.
 *
 * @class NameEntryScreen
 */
public final class NameEntryScreen extends MenuScreen {
    /**
     * The player's name.
     * @property playerName
     * @type String
     */
    public static String playerName = "";

    /**
     * Creates the name entry.
     * @method NameEntryScreen
     */
    public NameEntryScreen() {
        setSoftKeys(Resources.selectKey, Resources.selectKeyPressed, Resources.backKey, Resources.backKeyPressed);
        addControl(new Label(App.texts.getText(Settings.language, "ID_ENTER_NAME")));
    }

    /**
     * Draws the name being edited.
     * @method paint
     */
    public final void paint() {
        TextRenderer.drawText(App.font.filter(playerName + "_"), App.screenWidth / 2, App.screenHeight / 2, 3, 1);
    }

    /**
     * Appends a letter or digit, up to ten, or removes the last on Backspace.
     * @method keyTyped
     * @param {char} c
     */
    public final void keyTyped(char c) {
        if (c == '\b' && playerName.length() > 0) {
            playerName = playerName.substring(0, playerName.length() - 1);
        } else if (Character.isLetterOrDigit(c) && playerName.length() < 10) {
            playerName += c;
        }
    }

    /**
     * Saves the name and opens the track selection; an empty name stays here.
     * @method onKey
     * @return {boolean}
     */
    public final boolean onKey() {
        if (playerName.length() > 0) {
            Progress.setPlayerName(playerName);
            Screen.setCurrent(new TrackSelectScreen());
        }
        return true;
    }

    /**
     * Goes back to the championship screen.
     * @method goBack
     * @return {boolean}
     */
    public final boolean goBack() {
        Screen.setCurrent(new ChampionshipScreen());
        return true;
    }
}
