package dormerix.system;

/**
 * The player's settings.
 *
 * @class Settings
 */
public final class Settings {
    /**
     * Language of the texts; English is shipped.
     * @property language
     * @type String
     */
    public static String language = "en";
}
