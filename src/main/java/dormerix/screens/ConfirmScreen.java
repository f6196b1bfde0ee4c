package dormerix.screens;

import dormerix.app.App;
import dormerix.app.TextRenderer;
import dormerix.system.Resources;
import dormerix.system.Settings;
import dormerix.ui.Screen;

/**
 * Asks the player a question: select opens one screen, back another.
 *
 * @class ConfirmScreen
 */
public final class ConfirmScreen extends MenuScreen {
    /**
     * Type that shows the text as a question.
     * @property QUESTION
     * @type int
     */
    public static final int QUESTION = 0;

    /**
     * Screen opened on select.
     * @property yes
     * @type Screen
     */
    private Screen yes;

    /**
     * Screen opened on back.
     * @property no
     * @type Screen
     */
    private Screen no;

    /**
     * Text shown.
     * @property message
     * @type String
     */
    private String message;

    /**
     * Shows the text of a key as the type asks and waits for the answer.
     * @method show
     * @param {Screen} yes
     * @param {Screen} no
     * @param {int} type
     * @param {String} textKey
     */
    public static void show(Screen yes, Screen no, int type, String textKey) {
        ConfirmScreen screen = new ConfirmScreen();
        screen.yes = yes;
        screen.no = no;
        screen.message = App.texts.getText(Settings.language, textKey) + (type == QUESTION ? "?" : "");
        screen.setSoftKeys(Resources.selectKey, Resources.selectKeyPressed, Resources.backKey, Resources.backKeyPressed);
        Screen.setCurrent(screen);
    }

    /**
     * Draws the text.
     * @method paint
     */
    public final void paint() {
        TextRenderer.drawText(message, App.screenWidth / 2, App.screenHeight / 2, 3, 0);
    }

    /**
     * Opens the screen of yes.
     * @method onKey
     * @return {boolean}
     */
    public final boolean onKey() {
        Screen.setCurrent(yes);
        return true;
    }

    /**
     * Opens the screen of no.
     * @method goBack
     * @return {boolean}
     */
    public final boolean goBack() {
        Screen.setCurrent(no);
        return true;
    }
}
