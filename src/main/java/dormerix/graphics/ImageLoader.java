package dormerix.graphics;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.imageio.ImageIO;

/**
 * Reads PNG images from the classpath.
 *
 * @class ImageLoader
 */
public final class ImageLoader {
    /**
     * Images read by getImage, by path.
     * @property cache
     * @type HashMap
     */
    private static HashMap<String, Image> cache = new HashMap<String, Image>();

    /**
     * Reads an image, null where there is none.
     * @method loadImage
     * @param {String} path
     * @return {Image}
     */
    public static Image loadImage(String path) {
        try (InputStream in = ImageLoader.class.getResourceAsStream(path)) {
            return in == null ? null : new Image(ImageIO.read(in));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Gives an image read once and kept, null where there is none.
     * @method getImage
     * @param {String} path
     * @return {Image}
     */
    public static Image getImage(String path) {
        return cache.computeIfAbsent(path, ImageLoader::loadImage);
    }
}
