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
import dormerix.ui.Label;
import dormerix.ui.Screen;

/**
 * Track selection screen with navigation and track info display.
 *
 * @class TrackSelectScreen
 */
public final class TrackSelectScreen extends MenuScreen {
    /**
     * Track names; not read by this screen.
     * @property trackNames
     * @type String[]
     */
    private static String[] trackNames = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "Spain", "Japan"};

    /**
     * Track index used for the length and best-time lookups.
     * @property groupIndex
     * @type int
     */
    private int groupIndex = 0;

    /**
     * Number of tracks per cup.
     * @property trackCount
     * @type int
     */
    private static int trackCount = 3;

    /**
     * Track index within the cup used for the icon and unlock state.
     * @property trackIndex
     * @type int
     */
    private int trackIndex = 0;

    /**
     * Track preview icon image.
     * @property trackIcon
     * @type Image
     */
    private Image trackIcon;

    /**
     * Car background image.
     * @property carBg
     * @type Image
     */
    private Image carBg;

    /**
     * Locked track overlay image.
     * @property lockedBg
     * @type Image
     */
    private Image lockedBg;

    /**
     * Track length data.
     * @property trackList
     * @type TrackLengths
     */
    private TrackLengths trackList;

    /**
     * Globally selected track index.
     * @property selectedTrack
     * @type int
     */
    private int selectedTrack;

    /**
     * No-op implementation.
     * @method reset
     */
    public final void reset() {
        return;
    }

    /**
     * Creates the track selection screen.
     * @method TrackSelectScreen
     */
    public TrackSelectScreen() {
        // TrackLengths receives this screen; paint asks it for the length of track groupIndex.
        trackList = new TrackLengths(this);
        selectedTrack = 0;
        carBg = ImageLoader.getImage("/car_bg.png");
        showTitle = true;
        groupIndex = 0;
        trackIndex = 0;
        setSoftKeys(Resources.selectKey, Resources.selectKeyPressed, Resources.backKey, Resources.backKeyPressed);
        Label menuTitle = new Label(App.texts.getText(Settings.language, "ID_SELECT_TRACK"));
        addControl(menuTitle);
        lockedBg = ImageLoader.getImage("/car_locked.png");
        int btnX = App.screenWidth - Resources.arrowRight.getWidth();
        // Must run before footerY and titleY, which read trackIcon's height.
        updateScreenInfo();
        // footerY is halfway between the icon's bottom edge and the top of the bottom bar.
        footerY = ((App.screenHeight - Resources.bottomBar.getHeight()) + App.screenHeight / 2 + trackIcon.getHeight() / 2) / 2;
        // titleY is halfway between the screen top and the icon's top edge.
        titleY = (App.screenHeight / 2 - trackIcon.getHeight() / 2) / 2;

        // Buttons 101 and 100 are the ids onButton and pressLeft/pressRight use. Their y centres
        // the arrows on the carBg frame drawn in paint.
        Button btnRight = new Button(btnX - Resources.sideBorder.getHeight(), App.screenHeight / 2 - carBg.getHeight() / 4 - Resources.arrowRight.getHeight() / 2, Resources.arrowRight, Resources.arrowRightPressed, 101);
        btnRight.setListener(this);
        btnRight.setDirection(1);
        addControl(btnRight);

        Button btnLeft = new Button(Resources.sideBorder.getHeight(), App.screenHeight / 2 - carBg.getHeight() / 4 - Resources.arrowRight.getHeight() / 2, Resources.arrowLeft, Resources.arrowLeftPressed, 100);
        btnLeft.setListener(this);
        btnLeft.setDirection(-1);
        addControl(btnLeft);
        return;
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
     * Renders the track preview and info.
     * @method paint
     */
    public final void paint() {
        // Unlock state is looked up by the global index selectedTrack. A locked track shows
        // lockedBg instead of its icon.
        boolean trackUnlocked = Progress.trackUnlocked[selectedTrack];
        if (trackUnlocked) {
            Renderer.drawImage(carBg, App.screenWidth / 2, App.screenHeight / 2 - carBg.getHeight() / 4, 3);
            Renderer.drawImage(trackIcon, App.screenWidth / 2, App.screenHeight / 2 - carBg.getHeight() / 4, 3);
        } else {
            Renderer.drawImage(carBg, App.screenWidth / 2, App.screenHeight / 2 - carBg.getHeight() / 4, 3);
            Renderer.drawImage(lockedBg, App.screenWidth / 2, App.screenHeight / 2 - carBg.getHeight() / 4, 3);
        }

        int infoY = App.screenHeight / 2 + carBg.getHeight() * 3 / 4;
        // Row step is two line spacings plus one font height.
        int lineHeight = App.font.getLineSpacing() << 1;
        lineHeight = lineHeight + App.font.getHeight();

        String lengthLabel = App.texts.getText(Settings.language, "ID_TRACK_LENGTH");
        TextRenderer.drawText(lengthLabel, App.screenWidth / 12, infoY, 20, 0);
        StringBuilder lengthVal = new StringBuilder();
        // Length and best time are indexed by groupIndex. It wraps over the same 0..2 range as
        // trackIndex, so both step together.
        lengthVal.append(trackList.getLength(groupIndex).toString());
        lengthVal.append("m");
        TextRenderer.drawText(App.font.filter(lengthVal.toString()), App.screenWidth * 70 / 100, infoY, 20, 0);

        int bestY = infoY + lineHeight;
        String bestLabel = App.texts.getText(Settings.language, "ID_TRACK_BESTTIME");
        TextRenderer.drawText(bestLabel, App.screenWidth / 12, bestY, 20, 0);
        // Best times are stored flat, three per cup. Cup 2, track 1 reads entry 7.
        int fastestTime = Progress.bestTimes[CupSelectScreen.selectedCup * trackCount + groupIndex];

        // No best time recorded yet
        if (fastestTime == Integer.MAX_VALUE) {
            TextRenderer.drawText(App.font.filter("--:--:--"), App.screenWidth * 70 / 100 - 14, bestY, 20, 0);
        } else {
            TextRenderer.drawText(App.font.filter(TextRenderer.formatTime(fastestTime)), App.screenWidth * 70 / 100 - 14, bestY, 20, 0);
        }
        return;
    }

    /**
     * Leaves this screen for the previous one, depending on the game type.
     * @method goBack
     * @return {boolean}
     */
    public final boolean goBack() {
        // The previous screen depends on game type. Type 3 asks for confirmation first, and other
        // types stay here but still report the key as handled.
        int gameType = GameState.gameType;
        if (gameType == 1) {
            Screen.setCurrent(new CarSelectScreen(this));
        } else if (gameType == 2) {
            Screen.setCurrent(new NameEntryScreen());
        } else if (gameType == 3) {
            ConfirmScreen.show(new CarSelectScreen(this), new MainMenuScreen(), ConfirmScreen.QUESTION, "GAME_TYPE_TIMEATTACK");
        }
        return true;
    }

    /**
     * Selects the current track if it is unlocked.
     * @method confirm
     * @return {boolean}
     */
    public final boolean confirm() {
        boolean trackUnlocked = Progress.trackUnlocked[selectedTrack];
        // Locked tracks ignore confirm, yet it still returns true, so the key is consumed.
        if (trackUnlocked) {
            groupIndex = trackIndex;
            // GameState.trackIndex gets the global index, not the index within the cup.
            GameState.trackIndex = selectedTrack;
            Screen.setCurrent(new LoadingScreen());
        }
        return true;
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
     * Advances to the next track.
     * @method selectNext
     * @return {boolean}
     */
    public final boolean selectNext() {
        groupIndex++;
        // Wraps at trackCount, the same bound as trackIndex, which keeps the two indices equal.
        if (groupIndex >= trackCount) {
            groupIndex = 0;
        }

        trackIndex++;
        if (trackIndex >= trackCount) {
            trackIndex = 0;
        }

        updateScreenInfo();
        return true;
    }

    /**
     * Goes back to the previous track.
     * @method selectPrevious
     * @return {boolean}
     */
    public final boolean selectPrevious() {
        groupIndex--;
        if (groupIndex < 0) {
            groupIndex = trackCount - 1;
        }

        trackIndex--;
        if (trackIndex < 0) {
            trackIndex = trackCount - 1;
        }

        updateScreenInfo();
        return true;
    }

    /**
     * Updates the selected track and loads its icon.
     * @method updateScreenInfo
     */
    private void updateScreenInfo() {
        // Global index is cup * 3 + track: cup 2, track 1 gives 7, which loads /city_8_ico.png.
        selectedTrack = CupSelectScreen.selectedCup * trackCount + trackIndex;
        StringBuilder dbgMsg = new StringBuilder();
        dbgMsg.append("updateScreenInfo():");
        dbgMsg.append(selectedTrack);
        System.out.println(dbgMsg.toString());
        trackIcon = ImageLoader.getImage("/city_" + (selectedTrack + 1) + "_ico.png");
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
