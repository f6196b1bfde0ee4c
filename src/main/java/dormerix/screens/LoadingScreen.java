package dormerix.screens;

import dormerix.app.App;
import dormerix.app.TextRenderer;
import dormerix.game.GameState;
import dormerix.game.Race;
import dormerix.system.Settings;
import dormerix.ui.Screen;

/**
 * Shows a loading text for a frame, then builds the race and shows it.
 *
 * @class LoadingScreen
 */
public final class LoadingScreen extends MenuScreen {
    /**
     * Builds the race for GameState.trackIndex once the loading text has been shown.
     * @method update
     * @param {int} dt
     */
    public final void update(int dt) {
        if (elapsedTime > 0) {
            GameState.race = new Race();
            Screen.setCurrent(GameState.race);
        }
        elapsedTime += dt;
    }

    /**
     * Draws the loading text.
     * @method paint
     */
    public final void paint() {
        TextRenderer.drawText(App.texts.getText(Settings.language, "ID_LOADING"), App.screenWidth / 2, App.screenHeight / 2, 3, 0);
    }
}
