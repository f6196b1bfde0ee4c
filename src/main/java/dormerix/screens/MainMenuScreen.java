package dormerix.screens;

import dormerix.app.App;
import dormerix.app.TextRenderer;
import dormerix.system.Resources;
import dormerix.system.Settings;
import dormerix.ui.Screen;

/**
 * The first screen, whose one entry, Play, leads to the mode selection.
 *
 * @class MainMenuScreen
 */
public final class MainMenuScreen extends MenuScreen {
    /**
     * Creates the main menu.
     * @method MainMenuScreen
     */
    public MainMenuScreen() {
        setSoftKeys(Resources.selectKey, Resources.selectKeyPressed, null, null);
    }

    /**
     * Draws the Play entry.
     * @method paint
     */
    public final void paint() {
        TextRenderer.drawText(App.texts.getText(Settings.language, "ID_PLAY"), App.screenWidth / 2, App.screenHeight / 2, 3, 1);
    }

    /**
     * Opens the mode selection.
     * @method onKey
     * @return {boolean}
     */
    public final boolean onKey() {
        Screen.setCurrent(new ModeSelectScreen());
        return true;
    }
}
