package dormerix.app;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

/**
 * The game's one font, with the measures the screens lay text out by.
 *
 * @class Font
 */
public final class Font {
    /**
     * The platform font drawn with.
     * @property awtFont
     * @type java.awt.Font
     */
    public final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 12);

    /**
     * Measures of the font.
     * @property metrics
     * @type FontMetrics
     */
    public final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(awtFont);

    /**
     * Gives the height of a line of text.
     * @method getHeight
     * @return {int}
     */
    public int getHeight() {
        return metrics.getHeight();
    }

    /**
     * Gives the space between two lines.
     * @method getLineSpacing
     * @return {int}
     */
    public int getLineSpacing() {
        return metrics.getLeading();
    }

    /**
     * Gives the text back with each character the font cannot display replaced by a space.
     * @method filter
     * @param {String} text
     * @return {String}
     */
    public String filter(String text) {
        StringBuilder shown = new StringBuilder(text);
        for (int i = 0; i < shown.length(); i++) {
            if (!awtFont.canDisplay(shown.charAt(i))) {
                shown.setCharAt(i, ' ');
            }
        }
        return shown.toString();
    }
}
