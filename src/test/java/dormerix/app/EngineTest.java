/*
 * Checks three drawing and loading helpers. One test reads back where Renderer.drawImage puts an
 * image for three anchor values, one checks how TextRenderer.formatTime writes a millisecond
 * count, and one checks that ImageLoader.getImage gives null for a path that does not exist.
 */
package dormerix.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import dormerix.graphics.Image;
import dormerix.graphics.ImageLoader;
import dormerix.graphics.Renderer;

class EngineTest {
    /** Draws a 4x2 image at 10, 10 and gives the rectangle it covers. */
    private static Rectangle drawn(int anchor) {
        BufferedImage frame = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
        Renderer.graphics = frame.createGraphics();
        // The image is TYPE_INT_RGB, so its pixels are opaque black (0xff000000 in the ARGB frame)
        // while untouched frame pixels read 0, which lets the scan find them.
        Renderer.drawImage(new Image(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB)), 10, 10, anchor);
        Rectangle covered = null;
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 20; x++) {
                if (frame.getRGB(x, y) != 0) {
                    covered = covered == null ? new Rectangle(x, y, 1, 1) : covered.union(new Rectangle(x, y, 1, 1));
                }
            }
        }
        return covered;
    }

    @Test
    void anchorsPlaceImages() {
        assertEquals(new Rectangle(10, 10, 4, 2), drawn(20));
        // Anchor 3 centres the image: 10 - 4/2 = 8 and 10 - 2/2 = 9. Anchor 40 puts its right and
        // bottom edges at 10, 10: 10 - 4 = 6 and 10 - 2 = 8.
        assertEquals(new Rectangle(8, 9, 4, 2), drawn(3));
        assertEquals(new Rectangle(6, 8, 4, 2), drawn(40));
    }

    @Test
    void formatsTimesAsMinutesSecondsHundredths() {
        assertEquals("00:00:00", TextRenderer.formatTime(0));
        // 65432 ms is 60000 + 5000 + 432, giving 1 minute, 5 seconds and 43 hundredths.
        assertEquals("01:05:43", TextRenderer.formatTime(65432));
    }

    @Test
    void missingImageIsNull() {
        assertNull(ImageLoader.getImage("/no_such.png"));
    }
}
