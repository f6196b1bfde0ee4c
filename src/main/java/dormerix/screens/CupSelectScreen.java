package dormerix.screens;

import dormerix.app.App;
import dormerix.app.TextRenderer;
import dormerix.system.Resources;
import dormerix.system.Settings;
import dormerix.ui.Label;
import dormerix.ui.Screen;

/**
 * Cup selection: Left and Right choose one of the three cups.
 *
 * @class CupSelectScreen
 */
public final class CupSelectScreen extends MenuScreen {
    /**
     * The chosen cup, 0 to 2.
     * @property selectedCup
     * @type int
     */
    public static int selectedCup;

    /**
     * Creates the cup selection.
     * @method CupSelectScreen
     */
    public CupSelectScreen() {
        setSoftKeys(Resources.selectKey, Resources.selectKeyPressed, Resources.backKey, Resources.backKeyPressed);
        addControl(new Label(App.texts.getText(Settings.language, "ID_SELECT_CUP")));
    }

    /**
     * Draws the chosen cup.
     * @method paint
     */
    public final void paint() {
        TextRenderer.drawText(App.texts.getText(Settings.language, "ID_CUP") + " " + (selectedCup + 1), App.screenWidth / 2, App.screenHeight / 2, 3, 1);
    }

    /**
     * Chooses the previous cup.
     * @method pressLeft
     * @return {boolean}
     */
    public final boolean pressLeft() {
        selectedCup = (selectedCup + 2) % 3;
        return true;
    }

    /**
     * Chooses the next cup.
     * @method pressRight
     * @return {boolean}
     */
    public final boolean pressRight() {
        selectedCup = (selectedCup + 1) % 3;
        return true;
    }

    /**
     * Opens the track selection for the chosen cup.
     * @method onKey
     * @return {boolean}
     */
    public final boolean onKey() {
        Screen.setCurrent(new TrackSelectScreen());
        return true;
    }

    /**
     * Goes back to the car selection.
     * @method goBack
     * @return {boolean}
     */
    public final boolean goBack() {
        Screen.setCurrent(new CarSelectScreen(this));
        return true;
    }
}
