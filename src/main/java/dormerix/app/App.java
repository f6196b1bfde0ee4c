package dormerix.app;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.HashSet;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

import dormerix.game.Progress;
import dormerix.graphics.Renderer;
import dormerix.screens.MainMenuScreen;
import dormerix.system.Resources;
import dormerix.ui.Screen;

/**
 * The start: sets the game up, opens the window that stands in for the phone's screen and runs the loop.
 *
 * @class App
 */
public final class App {
    /**
     * Screen width in pixels.
     * @property screenWidth
     * @type int
     */
    public static int screenWidth = 240;

    /**
     * Screen height in pixels.
     * @property screenHeight
     * @type int
     */
    public static int screenHeight = 320;

    /**
     * The font all text is drawn with.
     * @property font
     * @type Font
     */
    public static Font font;

    /**
     * The texts of every language.
     * @property texts
     * @type Texts
     */
    public static Texts texts;

    /**
     * Whether the race is paused.
     * @property paused
     * @type boolean
     */
    public static boolean paused;

    /**
     * Key codes held down, so that a second press of one is known as its repeat.
     * @property heldKeys
     * @type HashSet
     */
    private static HashSet<Integer> heldKeys = new HashSet<Integer>();

    /**
     * Gives the current time.
     * @method getTime
     * @return {long} milliseconds
     */
    public static long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * Sets the game up without a window: screen size, font, texts, images, progress and the main menu.
     * @method init
     * @param {int} width
     * @param {int} height
     */
    public static void init(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        font = new Font();
        texts = new Texts();
        Resources.load();
        Progress.load();
        heldKeys.clear();
        Screen.setCurrent(new MainMenuScreen());
    }

    /**
     * Draws the current screen into a frame image.
     * @method draw
     * @param {BufferedImage} frame
     */
    public static void draw(BufferedImage frame) {
        Graphics2D g = frame.createGraphics();
        g.setColor(new Color(0x101828));
        g.fillRect(0, 0, screenWidth, screenHeight);
        Renderer.graphics = g;
        Screen.current.draw();
        g.dispose();
    }

    /**
     * Hands a key press to the current screen, as a repeat while the key is held.
     * @method keyPressed
     * @param {int} keyCode
     */
    public static void keyPressed(int keyCode) {
        Screen.current.keyPressed(keyCode, !heldKeys.add(keyCode));
    }

    /**
     * Hands a key release to the current screen.
     * @method keyReleased
     * @param {int} keyCode
     */
    public static void keyReleased(int keyCode) {
        heldKeys.remove(keyCode);
        Screen.current.keyReleased(keyCode);
    }

    /**
     * Hands a typed character to the current screen.
     * @method keyTyped
     * @param {char} c
     */
    public static void keyTyped(char c) {
        Screen.current.keyTyped(c);
    }

    /**
     * Starts the game in a window of the given size, 240x320 by default.
     * @method main
     * @param {String[]} args width and height
     */
    public static void main(String[] args) {
        boolean sized = args.length >= 2;
        init(sized ? Integer.parseInt(args[0]) : 240, sized ? Integer.parseInt(args[1]) : 320);
        BufferedImage frame = new BufferedImage(screenWidth, screenHeight, BufferedImage.TYPE_INT_RGB);
        JPanel panel = new JPanel() {
            protected void paintComponent(Graphics g) {
                g.drawImage(frame, 0, 0, null);
            }
        };
        panel.setPreferredSize(new Dimension(screenWidth, screenHeight));
        panel.setFocusable(true);
        panel.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                App.keyPressed(e.getKeyCode());
            }

            public void keyReleased(KeyEvent e) {
                App.keyReleased(e.getKeyCode());
            }

            public void keyTyped(KeyEvent e) {
                App.keyTyped(e.getKeyChar());
            }
        });
        JFrame window = new JFrame("dormerix");
        window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        window.setResizable(false);
        window.add(panel);
        window.pack();
        window.setVisible(true);
        panel.requestFocusInWindow();
        long[] last = {getTime()};
        new Timer(33, e -> {
            long now = getTime();
            Screen.current.update((int) (now - last[0]));
            last[0] = now;
            draw(frame);
            panel.repaint();
        }).start();
    }
}
