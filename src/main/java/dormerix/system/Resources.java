package dormerix.system;

import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;

/**
 * The images that the menus and the HUD share, loaded once at start.
 *
 * @class Resources
 */
public final class Resources {
    /**
     * HUD top bar, above which no message is drawn.
     * @property hudTopBar
     * @type Image
     */
    public static Image hudTopBar;

    /**
     * Select soft key.
     * @property selectKey
     * @type Image
     */
    public static Image selectKey;

    /**
     * Select soft key, pressed.
     * @property selectKeyPressed
     * @type Image
     */
    public static Image selectKeyPressed;

    /**
     * Back soft key.
     * @property backKey
     * @type Image
     */
    public static Image backKey;

    /**
     * Back soft key, pressed.
     * @property backKeyPressed
     * @type Image
     */
    public static Image backKeyPressed;

    /**
     * Left arrow.
     * @property arrowLeft
     * @type Image
     */
    public static Image arrowLeft;

    /**
     * Left arrow, pressed.
     * @property arrowLeftPressed
     * @type Image
     */
    public static Image arrowLeftPressed;

    /**
     * Right arrow.
     * @property arrowRight
     * @type Image
     */
    public static Image arrowRight;

    /**
     * Right arrow, pressed.
     * @property arrowRightPressed
     * @type Image
     */
    public static Image arrowRightPressed;

    /**
     * Side border, whose height insets the arrows.
     * @property sideBorder
     * @type Image
     */
    public static Image sideBorder;

    /**
     * Bar at the top of the menus.
     * @property topBar
     * @type Image
     */
    public static Image topBar;

    /**
     * Bar at the bottom of the menus, under the soft keys.
     * @property bottomBar
     * @type Image
     */
    public static Image bottomBar;

    /**
     * Panel at the menus' footer.
     * @property infoPanel
     * @type Image
     */
    public static Image infoPanel;

    /**
     * Empty tuning bar.
     * @property statBarEmpty
     * @type Image
     */
    public static Image statBarEmpty;

    /**
     * Full tuning bar.
     * @property statBarFull
     * @type Image
     */
    public static Image statBarFull;

    /**
     * Frame around the menus' content.
     * @property menuFrame
     * @type Image
     */
    public static Image menuFrame;

    /**
     * Loads the shared images.
     * @method load
     */
    public static void load() {
        hudTopBar = ImageLoader.loadImage("/HUD/hud_topbar.png");
        selectKey = ImageLoader.loadImage("/menu/select_key.png");
        selectKeyPressed = ImageLoader.loadImage("/menu/select_key_pressed.png");
        backKey = ImageLoader.loadImage("/menu/back_key.png");
        backKeyPressed = ImageLoader.loadImage("/menu/back_key_pressed.png");
        arrowLeft = ImageLoader.loadImage("/menu/arrow_left.png");
        arrowLeftPressed = ImageLoader.loadImage("/menu/arrow_left_pressed.png");
        arrowRight = ImageLoader.loadImage("/menu/arrow_right.png");
        arrowRightPressed = ImageLoader.loadImage("/menu/arrow_right_pressed.png");
        sideBorder = ImageLoader.loadImage("/menu/side_border.png");
        topBar = ImageLoader.loadImage("/menu/top_bar.png");
        bottomBar = ImageLoader.loadImage("/menu/bottom_bar.png");
        infoPanel = ImageLoader.loadImage("/menu/info_panel.png");
        statBarEmpty = ImageLoader.loadImage("/menu/stat_bar_empty.png");
        statBarFull = ImageLoader.loadImage("/menu/stat_bar_full.png");
        menuFrame = ImageLoader.loadImage("/menu/menu_frame.png");
    }
}
