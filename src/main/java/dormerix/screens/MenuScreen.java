package dormerix.screens;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.Vector;

import dormerix.app.App;
import dormerix.app.TextRenderer;
import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Renderer;
import dormerix.system.Resources;
import dormerix.ui.Button;
import dormerix.ui.Control;
import dormerix.ui.Label;
import dormerix.ui.Screen;

/**
 * Base of every menu: draws the bars, logo, frame and title around the menu's content, and turns keys
 * into button presses and menu actions.
 *
 * @class MenuScreen
 */
public class MenuScreen extends Screen {
    /**
     * Id of the select soft key.
     * @property SELECT
     * @type int
     */
    public static final int SELECT = 201;

    /**
     * Id of the back soft key.
     * @property BACK
     * @type int
     */
    public static final int BACK = 202;

    /**
     * Whether the logo is drawn at the top.
     * @property showLogo
     * @type boolean
     */
    public boolean showLogo = true;

    /**
     * Whether the content frame is drawn.
     * @property showFrame
     * @type boolean
     */
    public boolean showFrame = true;

    /**
     * Whether the labels are drawn as the title.
     * @property showTitle
     * @type boolean
     */
    public boolean showTitle = true;

    /**
     * Vertical centre of the title.
     * @property titleY
     * @type int
     */
    public int titleY;

    /**
     * Lower edge of the content frame.
     * @property contentBottom
     * @type int
     */
    public int contentBottom;

    /**
     * Vertical centre of the info panel.
     * @property footerY
     * @type int
     */
    public int footerY;

    /**
     * Milliseconds the screen has been updated for.
     * @property elapsedTime
     * @type int
     */
    public int elapsedTime;

    /**
     * Logo image.
     * @property logo
     * @type Image
     */
    private Image logo = ImageLoader.getImage("/logo.png");

    /**
     * Select soft key, null where there is none.
     * @property selectButton
     * @type Button
     */
    private Button selectButton;

    /**
     * Back soft key, null where there is none.
     * @property backButton
     * @type Button
     */
    private Button backButton;

    /**
     * Creates a menu with the frame above the info panel and the title under the logo.
     * @method MenuScreen
     */
    public MenuScreen() {
        footerY = App.screenHeight - Resources.bottomBar.getHeight() - Resources.infoPanel.getHeight() / 2;
        contentBottom = footerY - Resources.infoPanel.getHeight() / 2;
        titleY = Resources.topBar.getHeight() + logo.getHeight() + App.font.getHeight();
    }

    /**
     * Puts the soft keys in the bottom corners, select on the left; null images leave a key out.
     * @method setSoftKeys
     * @param {Image} select
     * @param {Image} selectPressed
     * @param {Image} back
     * @param {Image} backPressed
     */
    public void setSoftKeys(Image select, Image selectPressed, Image back, Image backPressed) {
        selectButton = select == null ? null : softKey(0, select, selectPressed, SELECT);
        backButton = back == null ? null : softKey(App.screenWidth - back.getWidth(), back, backPressed, BACK);
    }

    /**
     * Creates a soft key at the bottom edge.
     * @method softKey
     * @param {int} x
     * @param {Image} image
     * @param {Image} pressedImage
     * @param {int} id
     * @return {Button}
     */
    private Button softKey(int x, Image image, Image pressedImage, int id) {
        Button key = new Button(x, App.screenHeight - image.getHeight(), image, pressedImage, id);
        key.setListener(this);
        return key;
    }

    /**
     * Gives the buttons and the soft keys.
     * @method buttons
     * @return {Vector}
     */
    private Vector<Button> buttons() {
        Vector<Button> buttons = new Vector<Button>();
        for (Control control : controls) {
            if (control instanceof Button) {
                buttons.addElement((Button) control);
            }
        }
        if (selectButton != null) {
            buttons.addElement(selectButton);
        }
        if (backButton != null) {
            buttons.addElement(backButton);
        }
        return buttons;
    }

    /**
     * Draws the top bar, logo, frame, info panel and title, then the menu's content, the buttons, the
     * bottom bar and the soft keys.
     * @method draw
     */
    public void draw() {
        Renderer.drawImage(Resources.topBar, 0, 0, 20);
        if (showLogo) {
            Renderer.drawImage(logo, App.screenWidth / 2, Resources.topBar.getHeight(), 17);
        }
        if (showFrame) {
            Renderer.drawImage(Resources.menuFrame, App.screenWidth / 2, contentBottom, 33);
        }
        Renderer.drawImage(Resources.infoPanel, App.screenWidth / 2, footerY, 3);
        for (Control control : controls) {
            if (showTitle && control instanceof Label) {
                TextRenderer.drawText(((Label) control).text, App.screenWidth / 2, titleY, 3, 0);
            }
        }
        paint();
        for (Control control : controls) {
            if (control instanceof Button) {
                ((Button) control).paint();
            }
        }
        Renderer.drawImage(Resources.bottomBar, 0, App.screenHeight, 36);
        if (selectButton != null) {
            selectButton.paint();
        }
        if (backButton != null) {
            backButton.paint();
        }
    }

    /**
     * Turns Left and Right into pressLeft and pressRight, Up and Down into selectPrevious and selectNext,
     * Enter and Escape into presses of the soft keys; a held key repeats the pressed buttons.
     * @method keyPressed
     * @param {int} keyCode
     * @param {boolean} isRepeat
     */
    public void keyPressed(int keyCode, boolean isRepeat) {
        if (isRepeat) {
            for (Button button : buttons()) {
                if (button.pressed) {
                    button.listener.onButton(button.id, true);
                }
            }
        } else if (keyCode == KeyEvent.VK_LEFT) {
            pressLeft();
        } else if (keyCode == KeyEvent.VK_RIGHT) {
            pressRight();
        } else if (keyCode == KeyEvent.VK_UP) {
            selectPrevious();
        } else if (keyCode == KeyEvent.VK_DOWN) {
            selectNext();
        } else if (keyCode == KeyEvent.VK_ENTER && selectButton != null) {
            selectButton.setPressed(true);
        } else if (keyCode == KeyEvent.VK_ESCAPE && backButton != null) {
            backButton.setPressed(true);
        }
    }

    /**
     * Releases the pressed buttons, each telling its listener.
     * @method keyReleased
     * @param {int} keyCode
     */
    public void keyReleased(int keyCode) {
        for (Button button : buttons()) {
            if (button.pressed) {
                button.setPressed(false);
                button.listener.onButton(button.id, false);
            }
        }
    }

    /**
     * Takes the soft keys: select calls onKey and back goBack; a repeat is taken and ignored.
     * @method onButton
     * @param {int} id
     * @param {boolean} isRepeat
     * @return {boolean} false for any other id
     */
    public boolean onButton(int id, boolean isRepeat) {
        if (id == SELECT) {
            return isRepeat || onKey();
        }
        if (id == BACK) {
            return isRepeat || goBack();
        }
        return false;
    }

    /**
     * Plays a short click: the platform beep stands in for the phone speaker.
     * @method playClickSound
     */
    public void playClickSound() {
        Toolkit.getDefaultToolkit().beep();
    }

    /**
     * Advances the screen timer.
     * @method update
     * @param {int} dt
     */
    public void update(int dt) {
        elapsedTime += dt;
    }

    /**
     * Sets the screen back to its start; nothing by default.
     * @method reset
     */
    public void reset() {
    }

    /**
     * Leaves for the previous screen.
     * @method goBack
     * @return {boolean}
     */
    public boolean goBack() {
        return false;
    }

    /**
     * Confirms the choice.
     * @method confirm
     * @return {boolean}
     */
    public boolean confirm() {
        return false;
    }

    /**
     * Handles the select key.
     * @method onKey
     * @return {boolean}
     */
    public boolean onKey() {
        return confirm();
    }

    /**
     * Handles the Left key.
     * @method pressLeft
     * @return {boolean}
     */
    public boolean pressLeft() {
        return false;
    }

    /**
     * Handles the Right key.
     * @method pressRight
     * @return {boolean}
     */
    public boolean pressRight() {
        return false;
    }

    /**
     * Handles the Down key.
     * @method selectNext
     * @return {boolean}
     */
    public boolean selectNext() {
        return false;
    }

    /**
     * Handles the Up key.
     * @method selectPrevious
     * @return {boolean}
     */
    public boolean selectPrevious() {
        return false;
    }
}
