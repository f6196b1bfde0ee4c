package dormerix.ui;

/**
 * A line of text on a screen.
 *
 * @class Label
 */
public class Label extends Control {
    /**
     * The text.
     * @property text
     * @type String
     */
    public String text;

    /**
     * Creates a label.
     * @method Label
     * @param {String} text
     */
    public Label(String text) {
        this.text = text;
    }
}
