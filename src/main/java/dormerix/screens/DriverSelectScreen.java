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
 * Driver selection screen for choosing a driver before car selection.
 *
 * @class DriverSelectScreen
 */
public final class DriverSelectScreen extends MenuScreen {
    /**
     * Currently selected driver index.
     * @property driverIndex
     * @type int
     */
    private int driverIndex = 0;

    /**
     * Driver image array.
     * @property driverImages
     * @type Image[]
     */
    private Image[] driverImages = new Image[5];

    /**
     * Nationality text keys for each driver.
     * @property nationalityKeys
     * @type String[]
     */
    private static String[] nationalityKeys = new String[]{"TID_NATIONALITY_ENGLISH", "TID_NATIONALITY_SPANISH", "TID_NATIONALITY_ITALIAN", "TID_NATIONALITY_GERMAN", "TID_NATIONALITY_FRENCH"};

    /**
     * Driver display names.
     * @property driverNames
     * @type String[]
     */
    private static String[] driverNames = new String[]{"HarryK", "CarlosM", "MarcoV", "DieterH", "LucF"};

    /**
     * Car background image.
     * @property carBg
     * @type Image
     */
    private Image carBg = ImageLoader.loadImage("/car_bg.png");

    /**
     * Name of the selected driver.
     * @property selectedDriverName
     * @type String
     */
    private static String selectedDriverName;

    /**
     * Creates the driver selection screen with navigation buttons.
     * @method DriverSelectScreen
     */
    public DriverSelectScreen() {
        // Entry i loads driver_(i+1).png. The five entries line up with driverNames and
        // nationalityKeys, and driverIndex wraps at 5.
        for (int i = 0; i < driverImages.length; i++) {
            driverImages[i] = ImageLoader.loadImage("/drivers/driver_" + (i + 1) + ".png");
        }

        setSoftKeys(Resources.selectKey, Resources.selectKeyPressed, Resources.backKey, Resources.backKeyPressed);

        int btnX = App.screenWidth - Resources.arrowRight.getWidth();
        // Buttons 101 and 100 are the ids that onButton, pressLeft and pressRight look for. Their
        // y centres the arrows on the portrait frame drawn in paint.
        Button btnRight = new Button(btnX - Resources.sideBorder.getHeight(), App.screenHeight / 2 - carBg.getHeight() / 4 - Resources.arrowRight.getHeight() / 2, Resources.arrowRight, Resources.arrowRightPressed, 101);
        btnRight.setListener(this);
        btnRight.setDirection(1);
        addControl(btnRight);

        Button btnLeft = new Button(Resources.sideBorder.getHeight(), App.screenHeight / 2 - carBg.getHeight() / 4 - Resources.arrowRight.getHeight() / 2, Resources.arrowLeft, Resources.arrowLeftPressed, 100);
        btnLeft.setListener(this);
        btnLeft.setDirection(-1);
        addControl(btnLeft);
    }

    /**
     * Advances the screen timer.
     * @method update
     * @param {int} dt
     */
    public final void update(int dt) {
        elapsedTime += dt;
    }

    /**
     * Renders the driver portrait, nationality and name.
     * @method paint
     */
    public final void paint() {
        Renderer.drawImage(carBg, App.screenWidth / 2, App.screenHeight / 2 - carBg.getHeight() / 4, 3);
        // Drawn 4 pixels above the frame centre so the portrait sits inside carBg.
        Renderer.drawImage(driverImages[driverIndex], App.screenWidth / 2, App.screenHeight / 2 - carBg.getHeight() / 4 - 4, 3);

        int lineHeight = App.font.getHeight();

        String nationLabel = App.texts.getText(Settings.language, "TID_DRIVER_NATIONALITY");
        TextRenderer.drawText(nationLabel, App.screenWidth / 10, (App.screenHeight / 2 + carBg.getHeight() / 4) + lineHeight, 20, 0);
        String nationValue = App.texts.getText(Settings.language, nationalityKeys[driverIndex]);
        TextRenderer.drawText(nationValue, App.screenWidth / 2, (App.screenHeight / 2 + carBg.getHeight() / 4) + (lineHeight << 1), 17, 0);

        String nameLabel = App.texts.getText(Settings.language, "TID_DRIVER_NAME");
        TextRenderer.drawText(nameLabel, App.screenWidth / 10, (App.screenHeight / 2 + carBg.getHeight() / 4) + lineHeight * 3, 20, 0);
        String nameValue = App.font.filter(driverNames[driverIndex]);
        TextRenderer.drawText(nameValue, App.screenWidth / 2, (App.screenHeight / 2 + carBg.getHeight() / 4) + (lineHeight << 2), 17, 0);
        return;
    }

    /**
     * Leaves this screen for the previous menu.
     * @method goBack
     * @return {boolean}
     */
    public final boolean goBack() {
        // Players with a saved profile return to the main menu. Anyone else goes back to mode
        // selection.
        boolean profileExists = Progress.hasProfile();
        if (profileExists) {
            Screen.setCurrent(new MainMenuScreen());
        } else {
            Screen.setCurrent(new ModeSelectScreen());
        }
        return true;
    }

    /**
     * Confirms the driver and proceeds to car selection.
     * @method confirm
     * @return {boolean}
     */
    public final boolean confirm() {
        selectedDriverName = driverNames[driverIndex];
        // The filtered name is stored in NameEntryScreen's static field, which later screens read
        // as the player name.
        NameEntryScreen.playerName = App.font.filter(selectedDriverName);

        int gameType = GameState.gameType;
        // Only game type 2 writes the name into Progress.
        if (gameType == 2) {
            Progress.setPlayerName(NameEntryScreen.playerName);
        }
        // Passing this screen makes it CarSelectScreen's parent.
        Screen.setCurrent(new CarSelectScreen(this));
        return true;
    }

    /**
     * Handles left button press.
     * @method pressLeft
     * @return {boolean}
     */
    public final boolean pressLeft() {
        // This only marks the arrow button pressed. It returns false when no control with id 100
        // is registered.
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
        // The base class gets the key first; anything it handles skips the driver change.
        if (super.onButton(id, isRepeat)) {
            return true;
        }
        // Held-key repeats are ignored, so holding an arrow moves only one driver. The click plays
        // for every fresh key that reaches here.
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
     * Selects the next driver.
     * @method selectNext
     * @return {boolean}
     */
    public final boolean selectNext() {
        driverIndex++;
        // Wraps around the five drivers; selectPrevious wraps 0 back to 4.
        if (driverIndex >= driverNames.length) {
            driverIndex = 0;
        }
        return true;
    }

    /**
     * Selects the previous driver.
     * @method selectPrevious
     * @return {boolean}
     */
    public final boolean selectPrevious() {
        driverIndex--;
        if (driverIndex < 0) {
            driverIndex = driverNames.length - 1;
        }
        return true;
    }

    /**
     * Handles the OK/confirm action.
     * @method onKey
     * @return {boolean}
     */
    public final boolean onKey() {
        return confirm();
    }
}
