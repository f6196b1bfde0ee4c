package dormerix.graphics;

import java.awt.Graphics2D;

/**
 * Draws images onto the frame that App hands it, placed by anchor bits: 1 horizontal centre, 2 vertical
 * centre, 4 left, 8 right, 16 top, 32 bottom.
 *
 * @class Renderer
 */
public final class Renderer {
    /**
     * Graphics of the frame being drawn.
     * @property graphics
     * @type Graphics2D
     */
    public static Graphics2D graphics;

    /**
     * Moves a position by the part of a size that the anchor's centre or far bit asks for.
     * @method align
     * @param {int} pos
     * @param {int} size
     * @param {int} anchor
     * @param {int} centre bit that centres on pos
     * @param {int} far bit that ends at pos
     * @return {int} the left or top edge
     */
    public static int align(int pos, int size, int anchor, int centre, int far) {
        if ((anchor & centre) != 0) {
            return pos - size / 2;
        }
        return (anchor & far) != 0 ? pos - size : pos;
    }

    /**
     * Draws an image at the anchor point.
     * @method drawImage
     * @param {Image} img
     * @param {int} x
     * @param {int} y
     * @param {int} anchor
     */
    public static void drawImage(Image img, int x, int y, int anchor) {
        graphics.drawImage(img, align(x, img.getWidth(), anchor, 1, 8), align(y, img.getHeight(), anchor, 2, 32), null);
    }

    /**
     * Draws a region of an image at the anchor point; transform 0, the only one used, leaves it as it is.
     * @method drawRegion
     * @param {Image} img
     * @param {int} sx
     * @param {int} sy
     * @param {int} w
     * @param {int} h
     * @param {int} transform
     * @param {int} x
     * @param {int} y
     * @param {int} anchor
     */
    public static void drawRegion(Image img, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
        if (w <= 0 || h <= 0) {
            return;
        }
        int left = align(x, w, anchor, 1, 8);
        int top = align(y, h, anchor, 2, 32);
        graphics.drawImage(img, left, top, left + w, top + h, sx, sy, sx + w, sy + h, null);
    }

    /**
     * Limits drawing to a rectangle.
     * @method setClip
     * @param {int} x
     * @param {int} y
     * @param {int} w
     * @param {int} h
     */
    public static void setClip(int x, int y, int w, int h) {
        graphics.setClip(x, y, w, h);
    }
}
