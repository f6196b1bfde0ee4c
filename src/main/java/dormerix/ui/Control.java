package dormerix.ui;

/**
 * A control on a screen, found by its id.
 *
 * @class Control
 */
public class Control {
    /**
     * Id the screen finds the control by.
     * @property id
     * @type int
     */
    public int id;

    /**
     * Left edge.
     * @property x
     * @type int
     */
    public int x;

    /**
     * Top edge.
     * @property y
     * @type int
     */
    public int y;

    /**
     * Whether the control is held down.
     * @property pressed
     * @type boolean
     */
    public boolean pressed;

    /**
     * Marks the control pressed or released.
     * @method setPressed
     * @param {boolean} pressed
     */
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
