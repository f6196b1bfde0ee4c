package dormerix.ui;

import dormerix.graphics.Image;
import dormerix.graphics.Renderer;

/**
 * A button that tells its listener when it is let go.
 *
 * @class Button
 */
public class Button extends Control {
    /**
     * Image when up.
     * @property image
     * @type Image
     */
    private Image image;

    /**
     * Image when pressed.
     * @property pressedImage
     * @type Image
     */
    private Image pressedImage;

    /**
     * Pixels a pressed button is nudged sideways.
     * @property direction
     * @type int
     */
    private int direction;

    /**
     * Screen told of the button's presses.
     * @property listener
     * @type Screen
     */
    public Screen listener;

    /**
     * Creates a button with its top-left corner at x, y.
     * @method Button
     * @param {int} x
     * @param {int} y
     * @param {Image} image
     * @param {Image} pressedImage
     * @param {int} id
     */
    public Button(int x, int y, Image image, Image pressedImage, int id) {
        this.x = x;
        this.y = y;
        this.image = image;
        this.pressedImage = pressedImage;
        this.id = id;
    }

    /**
     * Sets the screen told of the presses.
     * @method setListener
     * @param {Screen} listener
     */
    public void setListener(Screen listener) {
        this.listener = listener;
    }

    /**
     * Sets the way a pressed button is nudged, -1 left or 1 right.
     * @method setDirection
     * @param {int} direction
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * Draws the button.
     * @method paint
     */
    public void paint() {
        Renderer.drawImage(pressed ? pressedImage : image, pressed ? x + direction : x, y, 20);
    }
}
