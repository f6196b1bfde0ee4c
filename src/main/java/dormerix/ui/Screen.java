package dormerix.ui;

import java.util.Vector;

/**
 * A screen of the game: the one current screen is updated, drawn and given the keys.
 *
 * @class Screen
 */
public class Screen {
    /**
     * The screen being shown.
     * @property current
     * @type Screen
     */
    public static Screen current;

    /**
     * The screen's controls.
     * @property controls
     * @type Vector
     */
    protected Vector<Control> controls = new Vector<Control>();

    /**
     * Makes a screen the one shown.
     * @method setCurrent
     * @param {Screen} screen
     */
    public static void setCurrent(Screen screen) {
        current = screen;
    }

    /**
     * Adds a control.
     * @method addControl
     * @param {Control} control
     */
    public void addControl(Control control) {
        controls.addElement(control);
    }

    /**
     * Gives the control with an id, null where there is none.
     * @method getControl
     * @param {int} id
     * @return {Control}
     */
    public Control getControl(int id) {
        for (Control control : controls) {
            if (control.id == id) {
                return control;
            }
        }
        return null;
    }

    /**
     * Advances the screen.
     * @method update
     * @param {int} dt milliseconds since the last update
     */
    public void update(int dt) {
    }

    /**
     * Draws the screen's own content.
     * @method paint
     */
    public void paint() {
    }

    /**
     * Draws the whole screen into the frame.
     * @method draw
     */
    public void draw() {
        paint();
    }

    /**
     * Takes a button's press; false where it is not handled.
     * @method onButton
     * @param {int} id
     * @param {boolean} isRepeat
     * @return {boolean}
     */
    public boolean onButton(int id, boolean isRepeat) {
        return false;
    }

    /**
     * Takes a key press.
     * @method keyPressed
     * @param {int} keyCode
     * @param {boolean} isRepeat whether the key was already held
     */
    public void keyPressed(int keyCode, boolean isRepeat) {
    }

    /**
     * Takes a key release.
     * @method keyReleased
     * @param {int} keyCode
     */
    public void keyReleased(int keyCode) {
    }

    /**
     * Takes a typed character.
     * @method keyTyped
     * @param {char} c
     */
    public void keyTyped(char c) {
    }
}
