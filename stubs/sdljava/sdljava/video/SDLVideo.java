/*
 * Stand-in for sdljava (SDL 1.2 for Java): setVideoMode opens a window that shows the screen's
 * surface and turns its keys and mouse into SDL 1.2 events. Headless, the screen stays in memory.
 */
package sdljava.video;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;

import sdljava.SDLException;
import sdljava.event.SDLEvent;
import sdljava.event.SDLKeyboardEvent;
import sdljava.event.SDLMouseButtonEvent;
import sdljava.event.SDLMouseMotionEvent;

public class SDLVideo {

	public static final long SDL_ANYFORMAT = 0x10000000;

	/**
	 * bpp and flags are ignored here and the screen is always 24-bit RGB, unlike SDL 1.2, where
	 * they choose the surface's depth and mode.
	 */
	public static SDLSurface setVideoMode(int width, int height, int bpp, long flags) throws SDLException {
		SDLSurface screen = new SDLSurface(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB));
		if (GraphicsEnvironment.isHeadless())
			return screen;
		JPanel panel = new JPanel() {
			@Override
			protected void paintComponent(Graphics g) {
				g.drawImage(screen.image, 0, 0, null);
			}
		};
		panel.setPreferredSize(new Dimension(width, height));
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				SDLEvent.pushEvent(new SDLMouseButtonEvent(e.getX(), e.getY()));
			}

			@Override
			public void mouseMoved(MouseEvent e) {
				SDLEvent.pushEvent(new SDLMouseMotionEvent(e.getX(), e.getY()));
			}
		};
		panel.addMouseListener(mouse);
		panel.addMouseMotionListener(mouse);
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(e -> {
			if (e.getID() != KeyEvent.KEY_TYPED)
				SDLEvent.pushEvent(new SDLKeyboardEvent(e.getID() == KeyEvent.KEY_PRESSED ? SDLEvent.SDL_KEYDOWN : SDLEvent.SDL_KEYUP, sym(e)));
			return false;
		});
		JFrame frame = new JFrame("Piano");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(panel);
		frame.pack();
		frame.setResizable(false);
		frame.setVisible(true);
		screen.window = panel;
		return screen;
	}

	/** The SDL 1.2 key symbol of an AWT key; 0 for keys the game does not read. */
	private static int sym(KeyEvent e) {
		int code = e.getKeyCode();
		switch (code) {
		case KeyEvent.VK_ENTER:
			return 13;
		case KeyEvent.VK_UP:
			return 273;
		case KeyEvent.VK_DOWN:
			return 274;
		case KeyEvent.VK_RIGHT:
			return 275;
		case KeyEvent.VK_LEFT:
			return 276;
		case KeyEvent.VK_CAPS_LOCK:
			return 301;
		case KeyEvent.VK_SHIFT:
			return e.getKeyLocation() == KeyEvent.KEY_LOCATION_RIGHT ? 303 : 304;
		case KeyEvent.VK_BACK_SPACE:
		case KeyEvent.VK_ESCAPE:
		case KeyEvent.VK_SPACE:
			return code;
		}
		if (code >= KeyEvent.VK_0 && code <= KeyEvent.VK_9)
			return code;
		if (code >= KeyEvent.VK_A && code <= KeyEvent.VK_Z)
			return code + 32;
		// Every other key gives 0 here, unlike SDL 1.2, which gives most keys a symbol of their
		// own.
		return 0;
	}
}
