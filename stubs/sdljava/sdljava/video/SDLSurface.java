/*
 * Stand-in for sdljava (SDL 1.2 for Java): a surface is a Java2D image. The screen's surface shows
 * in its window (none when headless); flip paces the caller at about 60 frames a second, as a real
 * screen's refresh would.
 */
package sdljava.video;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GraphicsDevice;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import sdljava.SDLException;

public class SDLSurface {

	BufferedImage image;
	JComponent window;
	private long lastflip;

	public SDLSurface(BufferedImage image) {
		this.image = image;
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	public void blitSurface(SDLSurface dst, SDLRect dstrect) throws SDLException {
		Graphics g = dst.image.getGraphics();
		g.drawImage(image, dstrect.x, dstrect.y, null);
		g.dispose();
	}

	public void fillRect(long color) throws SDLException {
		Graphics g = image.getGraphics();
		g.setColor(new Color((int) color));
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.dispose();
	}

	/** Pixels of the key colour become transparent. */
	public void setColorKey(long flag, long key) throws SDLException {
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
				if ((image.getRGB(x, y) & 0xFFFFFF) == key)
					image.setRGB(x, y, 0);
	}

	public void freeSurface() throws SDLException {
		image = null;
	}

	public void flip() throws SDLException {
		if (window != null) {
			Graphics g = window.getGraphics();
			if (g != null) {
				g.drawImage(image, 0, 0, null);
				g.dispose();
			}
			Toolkit.getDefaultToolkit().sync();
		}
		try {
			Thread.sleep(Math.max(0, lastflip + 16 - System.currentTimeMillis()));
		} catch (InterruptedException e) {
			throw new SDLException(e.toString());
		}
		lastflip = System.currentTimeMillis();
	}

	public int wmToggleFullScreen() {
		if (window != null) {
			GraphicsDevice device = window.getGraphicsConfiguration().getDevice();
			Window frame = SwingUtilities.getWindowAncestor(window);
			device.setFullScreenWindow(device.getFullScreenWindow() == frame ? null : frame);
		}
		return 1;
	}
}
