package dormerix.app;

import java.awt.Color;

import dormerix.graphics.Renderer;

/**
 * Draws text with the game's font and formats race times.
 *
 * @class TextRenderer
 */
public final class TextRenderer {
    /**
     * Text colours by style: 0 menus, 1 HUD.
     * @property colors
     * @type Color[]
     */
    private static Color[] colors = new Color[]{Color.WHITE, new Color(0xffc000)};

    /**
     * Draws text at a point by the anchor's bits in a style's colour.
     * @method drawText
     * @param {String} text
     * @param {int} x
     * @param {int} y
     * @param {int} anchor
     * @param {int} style
     */
    public static void drawText(String text, int x, int y, int anchor, int style) {
        Renderer.graphics.setFont(App.font.awtFont);
        Renderer.graphics.setColor(colors[style]);
        int left = Renderer.align(x, App.font.metrics.stringWidth(text), anchor, 1, 8);
        int top = Renderer.align(y, App.font.getHeight(), anchor, 2, 32);
        Renderer.graphics.drawString(text, left, top + App.font.metrics.getAscent());
    }

    /**
     * Formats a time as minutes, seconds and hundredths, "mm:ss:cc".
     * @method formatTime
     * @param {int} ms
     * @return {String}
     */
    public static String formatTime(int ms) {
        return String.format("%02d:%02d:%02d", ms / 60000, ms / 1000 % 60, ms / 10 % 100);
    }
}
