package dormerix.app;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Properties;

/**
 * The game's texts, read from one properties file per language.
 *
 * @class Texts
 */
public final class Texts {
    /**
     * Texts read so far, by language.
     * @property languages
     * @type HashMap
     */
    private HashMap<String, Properties> languages = new HashMap<String, Properties>();

    /**
     * Gives the text of a key in a language; an unknown key gives the key back.
     * @method getText
     * @param {String} language
     * @param {String} key
     * @return {String}
     */
    public String getText(String language, String key) {
        return languages.computeIfAbsent(language, Texts::read).getProperty(key, key);
    }

    /**
     * Reads the texts file of a language, empty where there is none.
     * @method read
     * @param {String} language
     * @return {Properties}
     */
    private static Properties read(String language) {
        Properties texts = new Properties();
        try (InputStream in = Texts.class.getResourceAsStream("/texts_" + language + ".properties")) {
            if (in != null) {
                texts.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            System.err.println("texts " + language + ": " + e);
        }
        return texts;
    }
}
