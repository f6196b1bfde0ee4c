package dormerix.screens;

import dormerix.app.App;
import dormerix.app.TextRenderer;
import dormerix.game.Progress;
import dormerix.system.Resources;
import dormerix.system.Settings;
import dormerix.ui.Label;
import dormerix.ui.Screen;

/**
 * Championship screen: the cup the championship is at and the player's name.
 *
 * @class ChampionshipScreen
 */
public final class ChampionshipScreen extends MenuScreen {
    /**
     * Creates the screen and picks the first cup with a locked track, else the last.
     * @method ChampionshipScreen
     */
    public ChampionshipScreen() {
        setSoftKeys(Resources.selectKey, Resources.selectKeyPressed, Resources.backKey, Resources.backKeyPressed);
        addControl(new Label(App.texts.getText(Settings.language, "GAME_TYPE_CHAMPIONSHIP")));
        int cup = 0;
        while (cup < 2 && Progress.trackUnlocked[cup * 3] && Progress.trackUnlocked[cup * 3 + 1] && Progress.trackUnlocked[cup * 3 + 2]) {
            cup++;
        }
        CupSelectScreen.selectedCup = cup;
    }

    /**
     * Draws the cup and the player's name.
     * @method paint
     */
    public final void paint() {
        TextRenderer.drawText(App.texts.getText(Settings.language, "ID_CUP") + " " + (CupSelectScreen.selectedCup + 1), App.screenWidth / 2, App.screenHeight / 2, 3, 1);
        TextRenderer.drawText(App.font.filter(NameEntryScreen.playerName), App.screenWidth / 2, App.screenHeight / 2 + 2 * App.font.getHeight(), 3, 0);
    }

    /**
     * Opens the name entry.
     * @method onKey
     * @return {boolean}
     */
    public final boolean onKey() {
        Screen.setCurrent(new NameEntryScreen());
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
