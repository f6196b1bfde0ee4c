package dormerix.screens;

/**
 * The tracks' lengths in metres, which the track screen shows and the race laps.
 *
 * @class TrackLengths
 */
public final class TrackLengths {
    /**
     * Length of each track, three per cup, in metres.
     * @property LENGTHS
     * @type int[]
     */
    public static final int[] LENGTHS = new int[]{600, 800, 1000, 700, 900, 1100, 1200, 1350, 1500};

    /**
     * Creates the lengths for a track screen.
     * @method TrackLengths
     * @param {TrackSelectScreen} screen the screen that shows them
     */
    public TrackLengths(TrackSelectScreen screen) {
    }

    /**
     * Gives the length of a track of the selected cup.
     * @method getLength
     * @param {int} track index within the cup
     * @return {Integer} metres
     */
    public Integer getLength(int track) {
        return LENGTHS[CupSelectScreen.selectedCup * 3 + track];
    }
}
