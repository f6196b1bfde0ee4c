package dormerix.screens;

import dormerix.app.App;
import dormerix.app.TextRenderer;
import dormerix.game.GameState;
import dormerix.game.Progress;
import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Renderer;
import dormerix.system.Resources;
import dormerix.system.Settings;
import dormerix.ui.Button;
import dormerix.ui.Control;
import dormerix.ui.Screen;

/**
 * Car selection screen with tuning stats and navigation.
 *
 * @class CarSelectScreen
 */
public final class CarSelectScreen extends MenuScreen {
    /**
     * Scroll speed per time unit.
     * @property scrollSpeed
     * @type int
     */
    private static int scrollSpeed = 40;

    /**
     * Currently selected car index.
     * @property carIndex
     * @type int
     */
    private int carIndex = 0;

    /**
     * Car display names.
     * @property carNames
     * @type String[]
     */
    private String[] carNames = new String[]{"Wirotoni", "Canetto", "Gartel", "Helaten", "KavinR", "Markmann", "Akor", "Red Crow", "Sharpeye", "Htissero"};

    /**
     * Horizontal scroll offset.
     * @property scrollOffset
     * @type int
     */
    private int scrollOffset = 0;

    /**
     * Previously displayed car index.
     * @property lastIndex
     * @type int
     */
    private int lastIndex = 0;

    /**
     * Localization keys for kart names.
     * @property kartNameKeys
     * @type String[]
     */
    private String[] kartNameKeys = new String[]{"ID_KART1_NAME", "ID_KART2_NAME", "ID_KART3_NAME", "ID_KART4_NAME", "ID_KART5_NAME"};

    /**
     * Current car display name.
     * @property carName
     * @type String
     */
    private String carName;

    /**
     * Tuning stats per car (5 stats each, values 0-1).
     * @property tuningStats
     * @type float[][]
     */
    private float[][] tuningStats = new float[][]{{0.2f, 0.3f, 0.2f, 0.1f, 0.3f}, {0.3f, 0.4f, 0.2f, 0.2f, 0.4f}, {0.4f, 0.3f, 0.3f, 0.5f, 0.3f}, {0.5f, 0.3f, 0.4f, 0.4f, 0.5f}, {0.6f, 0.5f, 0.3f, 0.2f, 0.4f}, {0.6f, 0.3f, 0.5f, 0.3f, 0.4f}, {0.4f, 0.3f, 0.3f, 0.2f, 0.5f}, {0.7f, 0.5f, 0.4f, 0.3f, 0.6f}, {0.6f, 0.3f, 0.5f, 0.5f, 0.7f}, {0.8f, 0.7f, 0.5f, 0.4f, 0.8f}};

    /**
     * Car image path array.
     * @property carImagePaths
     * @type String[]
     */
    private static String[] carImagePaths = new String[]{"/car_1.png", "/car_2.png", "/car_3.png", "/car_4.png", "/car_5.png"};

    /**
     * Car preview icon image.
     * @property carIcon
     * @type Image
     */
    private Image carIcon;

    /**
     * Car background image.
     * @property carBg
     * @type Image
     */
    private Image carBg;

    /**
     * Middle of the content area.
     * @property contentMiddleY
     * @type int
     */
    private int contentMiddleY;

    /**
     * Locked car overlay image.
     * @property lockedBg
     * @type Image
     */
    private Image lockedBg;

    /**
     * Screen this one was opened from.
     * @property parentScreen
     * @type Screen
     */
    private Screen parentScreen;

    /**
     * No-op implementation.
     * @method reset
     */
    public final void reset() {
        return;
    }

    /**
     * Creates the car select screen.
     * @method CarSelectScreen
     * @param {Screen} parent
     */
    public CarSelectScreen(Screen parent) {
        // Loaded first so that loadCar's unlock check and the soft keys reflect saved progress.
        Progress.load();

        parentScreen = parent;
        showLogo = false;
        showFrame = false;
        showTitle = false;
        Progress.selectedCar = carIndex;
        // Scrolling starts from the right edge and runs down toward zero.
        scrollOffset = App.screenWidth;
        // Must run before the buttons are built, since their y uses carIcon's height.
        loadCar();
        lockedBg = ImageLoader.getImage("/car_locked.png");

        titleY = Resources.topBar.getHeight();
        // Content ends two bottom-bar heights plus half an info panel above the screen bottom.
        contentBottom = App.screenHeight - 2 * Resources.bottomBar.getHeight() - Resources.infoPanel.getHeight() / 2;
        contentMiddleY = (titleY + Resources.topBar.getHeight() / 2 + contentBottom - Resources.infoPanel.getHeight() / 2) / 2;

        int btnX = App.screenWidth - Resources.arrowRight.getWidth();
        // Buttons 101 and 100 are the ids onButton and pressLeft/pressRight look for. Their y
        // centres the arrows on the car frame.
        Button btnRight = new Button(btnX - Resources.sideBorder.getHeight(), App.screenHeight / 2 - carIcon.getHeight() / 2 - Resources.arrowLeft.getHeight() / 2, Resources.arrowRight, Resources.arrowRightPressed, 101);
        btnRight.setListener(this);
        btnRight.setDirection(1);
        addControl(btnRight);

        Button btnLeft = new Button(Resources.sideBorder.getHeight(), App.screenHeight / 2 - carIcon.getHeight() / 2 - Resources.arrowLeft.getHeight() / 2, Resources.arrowLeft, Resources.arrowLeftPressed, 100);
        btnLeft.setListener(this);
        btnLeft.setDirection(-1);
        addControl(btnLeft);
        return;
    }

    /**
     * Advances the screen timer and the scroll offset.
     * @method update
     * @param {int} dt
     */
    public final void update(int dt) {
        elapsedTime += dt;
        // At 40 per time unit on a 240-wide screen, the offset hits 0 after 6 units and resets to
        // 240 on the 7th.
        scrollOffset -= scrollSpeed * dt;

        if (scrollOffset < 0) {
            scrollOffset = App.screenWidth;
        }
    }

    /**
     * Renders the car display and tuning panel.
     * @method paint
     */
    public final void paint() {
        carBg = ImageLoader.getImage("/car_bg.png");

        boolean carUnlocked = Progress.isCarUnlocked(carIndex);
        if (carUnlocked) {
            // Frame and car share a centre 18 pixels above the point the car's height alone gives.
            // A locked car shows lockedBg instead of its icon.
            Renderer.drawImage(carBg, App.screenWidth / 2, App.screenHeight / 2 - carIcon.getHeight() / 2 - 18, 3);
            Renderer.drawImage(carIcon, App.screenWidth / 2, App.screenHeight / 2 - carIcon.getHeight() / 2 - 18, 3);
        } else {
            Renderer.drawImage(carBg, App.screenWidth / 2, App.screenHeight / 2 - carIcon.getHeight() / 2 - 18, 3);
            Renderer.drawImage(lockedBg, App.screenWidth / 2, App.screenHeight / 2 - carIcon.getHeight() / 2 - 18, 3);
        }

        // Narrow screens shift the panel right by a third of the full stat bar's width to leave
        // room for the labels.
        if (App.screenWidth >= 240) {
            drawTuningPanel(App.screenWidth / 2 + 10, (App.screenHeight / 2 + (carIcon.getHeight() << 1) / 3) - 15);
        } else {
            drawTuningPanel((App.screenWidth / 2 + Resources.statBarFull.getWidth() / 3) + 10, (App.screenHeight / 2 + (carIcon.getHeight() << 1) / 3) - 15);
        }

        // The name sits just below the car's vertical midline.
        TextRenderer.drawText(carName, App.screenWidth / 2, (App.screenHeight / 2 + carIcon.getHeight() / 2) - 15, 33, 0);
        return;
    }

    /**
     * Leaves this screen for the previous one.
     * @method goBack
     * @return {boolean}
     */
    public final boolean goBack() {
        // With no parent or with a saved profile this returns to the main menu. Otherwise it goes
        // back to driver selection.
        if (parentScreen == null || Progress.hasProfile()) {
            Screen.setCurrent(new MainMenuScreen());
        } else {
            Screen.setCurrent(new DriverSelectScreen());
        }
        return true;
    }

    /**
     * Confirms the selected car and proceeds.
     * @method confirm
     * @return {boolean}
     */
    public final boolean confirm() {
        // Locked cars return false, leaving the key to the caller.
        if (Progress.isCarUnlocked(carIndex)) {
            Progress.selectedCar = carIndex;
            int gameType = GameState.gameType;
            // Game type 2 goes to the championship screen; every other type picks a cup first.
            if (gameType == 2) {
                Screen.setCurrent(new ChampionshipScreen());
            } else {
                Screen.setCurrent(new CupSelectScreen());
            }
            return true;
        }
        return false;
    }

    /**
     * Handles left button press.
     * @method pressLeft
     * @return {boolean}
     */
    public final boolean pressLeft() {
        Control btnLeft = getControl(100);
        if (btnLeft != null) {
            btnLeft.setPressed(true);
            return true;
        }
        return false;
    }

    /**
     * Handles right button press.
     * @method pressRight
     * @return {boolean}
     */
    public final boolean pressRight() {
        Control btnRight = getControl(101);
        if (btnRight != null) {
            btnRight.setPressed(true);
            return true;
        }
        return false;
    }

    /**
     * Handles button events for navigation.
     * @method onButton
     * @param {int} id
     * @param {boolean} isRepeat
     * @return {boolean}
     */
    public final boolean onButton(int id, boolean isRepeat) {
        if (super.onButton(id, isRepeat)) {
            return true;
        }
        if (!isRepeat) {
            playClickSound();
            if (id == 100) {
                selectPrevious();
                return true;
            }
            if (id == 101) {
                selectNext();
                return true;
            }
        }
        return false;
    }

    /**
     * Selects the next car.
     * @method selectNext
     * @return {boolean}
     */
    public final boolean selectNext() {
        carIndex++;
        // Wraps at kartNameKeys.length (5), which also bounds carImagePaths. So carNames and
        // tuningStats are read only in their first five rows.
        if (carIndex >= kartNameKeys.length) {
            carIndex = 0;
        }
        loadCar();
        return true;
    }

    /**
     * Selects the previous car.
     * @method selectPrevious
     * @return {boolean}
     */
    public final boolean selectPrevious() {
        carIndex--;
        if (carIndex < 0) {
            carIndex = kartNameKeys.length - 1;
        }
        loadCar();
        return true;
    }

    /**
     * Loads the car icon and name and updates the soft keys.
     * @method loadCar
     */
    private void loadCar() {
        if (Progress.isCarUnlocked(carIndex)) {
            Progress.selectedCar = carIndex;
        }
        carIcon = ImageLoader.getImage(carImagePaths[carIndex]);
        // Falls back to the first car image when getImage returns null for this path.
        if (carIcon == null) {
            carIcon = ImageLoader.getImage("/car_1.png");
        }

        // Locked cars cannot be selected, so the select key is hidden
        boolean carUnlocked = Progress.isCarUnlocked(carIndex);
        // Locked cars get no select key, so only Back is offered.
        if (carUnlocked) {
            setSoftKeys(Resources.selectKey, Resources.selectKeyPressed, Resources.backKey, Resources.backKeyPressed);
        } else {
            setSoftKeys(null, null, Resources.backKey, Resources.backKeyPressed);
        }

        carName = App.font.filter(carNames[carIndex]);
        return;
    }

    /**
     * Handles the OK/confirm action.
     * @method onKey
     * @return {boolean}
     */
    public final boolean onKey() {
        return confirm();
    }

    /**
     * Draws a single tuning stat bar.
     *
     * Draws the empty bar, then the full bar clipped to the fill ratio.
     * The first clip is replaced by the second one.
     * @method drawTuningBar
     * @param {int} x
     * @param {int} y
     * @param {float} innerRatio
     * @param {float} outerRatio
     */
    private static void drawTuningBar(int x, int y, float innerRatio, float outerRatio) {
        int barW = Resources.statBarEmpty.getWidth();
        int gap = App.font.getHeight();

        Renderer.drawImage(Resources.statBarEmpty, x, y, 20);

        int outerW = (int) (barW * outerRatio);
        int outerH = gap;
        Renderer.setClip(x, y, outerW, outerH);

        int innerW = (int) (barW * innerRatio);
        int innerH = gap;
        // The full bar is clipped to ratio * width: a 100-pixel bar at 0.3 shows 30 pixels filled
        // over the empty bar.
        Renderer.setClip(x, y, innerW, innerH);

        Renderer.drawImage(Resources.statBarFull, x, y, 20);
        // Restores the full-screen clip so later drawing is not cut to the bar.
        Renderer.setClip(0, 0, App.screenWidth, App.screenHeight);
        return;
    }

    /**
     * Draws all tuning stat bars and labels for the selected car.
     * @method drawTuningPanel
     * @param {int} x
     * @param {int} y
     */
    private void drawTuningPanel(int x, int y) {
        int gap = App.font.getHeight();

        // Five bars, one per stat column, stacked one font height apart. The rows must match the
        // label order below.
        drawTuningBar(x, y, tuningStats[carIndex][0], 0.0f);
        drawTuningBar(x, y + gap, tuningStats[carIndex][1], 3.0f);
        drawTuningBar(x, y + gap * 2, tuningStats[carIndex][2], 1.0f);
        drawTuningBar(x, y + gap * 3, tuningStats[carIndex][3], 1.0f);
        drawTuningBar(x, y + gap * 4, tuningStats[carIndex][4], 2.0f);

        // Labels start a tenth of a bar width left of the bars and half a bar height lower.
        x -= Resources.statBarEmpty.getWidth() / 10;
        y += Resources.statBarEmpty.getHeight() / 2;

        String label = App.texts.getText(Settings.language, "ID_TUNING_POWER");
        TextRenderer.drawText(label, x, y, 10, 0);

        String label2 = App.texts.getText(Settings.language, "ID_TUNING_HANDLING");
        TextRenderer.drawText(label2, x, y + gap, 10, 0);

        String label3 = App.texts.getText(Settings.language, "ID_TUNING_NITRO");
        TextRenderer.drawText(label3, x, y + gap * 2, 10, 0);

        String label4 = App.texts.getText(Settings.language, "ID_TUNING_BOOST_POWER");
        TextRenderer.drawText(label4, x, y + gap * 3, 10, 0);

        String label5 = App.texts.getText(Settings.language, "ID_TUNING_BOOST_TIME");
        TextRenderer.drawText(label5, x, y + gap * 4, 10, 0);
        return;
    }
}
