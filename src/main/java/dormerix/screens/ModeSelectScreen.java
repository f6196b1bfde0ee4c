package dormerix.screens;

import dormerix.app.App;
import dormerix.app.TextRenderer;
import dormerix.game.GameState;
import dormerix.system.Resources;
import dormerix.system.Settings;
import dormerix.ui.Label;
import dormerix.ui.Screen;

/**
 * Mode selection: quick race, championship or time attack.
 *
 * @class ModeSelectScreen
 */
public final class ModeSelectScreen extends MenuScreen {
    /**
     * Text keys of the game types 1 to 3.
     * @property modeKeys
     * @type String[]
     */
    private static String[] modeKeys = new String[]{"GAME_TYPE_QUICKRACE", "GAME_TYPE_CHAMPIONSHIP", "GAME_TYPE_TIMEATTACK"};

    /**
     * Chosen entry, the game type less one.
     * @property mode
     * @type int
     */
    private int mode = 0;

    /**
     * Creates the mode selection.
     * @method ModeSelectScreen
     */
    public ModeSelectScreen() {
        setSoftKeys(Resources.selectKey, Resources.selectKeyPressed, Resources.backKey, Resources.backKeyPressed);
        addControl(new Label(App.texts.getText(Settings.language, "ID_SELECT_MODE")));
    }

    /**
     * Draws the three entries, the chosen one highlighted.
     * @method paint
     */
    public final void paint() {
        for (int i = 0; i < 3; i++) {
            TextRenderer.drawText(App.texts.getText(Settings.language, modeKeys[i]), App.screenWidth / 2, App.screenHeight / 2 + (i - 1) * 2 * App.font.getHeight(), 3, i == mode ? 1 : 0);
        }
    }

    /**
     * Chooses the next entry.
     * @method selectNext
     * @return {boolean}
     */
    public final boolean selectNext() {
        mode = (mode + 1) % 3;
        return true;
    }

    /**
     * Chooses the previous entry.
     * @method selectPrevious
     * @return {boolean}
     */
    public final boolean selectPrevious() {
        mode = (mode + 2) % 3;
        return true;
    }

    /**
     * Sets the game type and opens the driver selection.
     * @method onKey
     * @return {boolean}
     */
    public final boolean onKey() {
        GameState.gameType = mode + 1;
        Screen.setCurrent(new DriverSelectScreen());
        return true;
    }

    /**
     * Goes back to the main menu.
     * @method goBack
     * @return {boolean}
     */
    public final boolean goBack() {
        Screen.setCurrent(new MainMenuScreen());
        return true;
    }
}
