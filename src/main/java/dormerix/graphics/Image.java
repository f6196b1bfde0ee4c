package dormerix.graphics;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * An image the game draws.
 *
 * @class Image
 */
public final class Image extends BufferedImage {
    /**
     * Copies a read image.
     * @method Image
     * @param {BufferedImage} source
     */
    public Image(BufferedImage source) {
        super(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = createGraphics();
        g.drawImage(source, 0, 0, null);
        g.dispose();
    }
}
