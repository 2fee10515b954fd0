/* Stand-in for sdljava's SDL_ttf font: renders a line of text with Java2D onto a new surface. */
package sdljava.ttf;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import sdljava.SDLException;
import sdljava.video.SDLColor;
import sdljava.video.SDLSurface;

public class SDLTrueTypeFont {

	private final Font font;

	SDLTrueTypeFont(Font font) {
		this.font = font;
	}

	public SDLSurface renderTextBlended(String text, SDLColor fg) throws SDLException {
		Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
		FontMetrics metrics = g.getFontMetrics(font);
		g.dispose();
		// Empty text gives a 1-pixel-wide surface here, where SDL_ttf fails with a zero-width
		// error.
		BufferedImage image = new BufferedImage(Math.max(1, metrics.stringWidth(text)), metrics.getHeight(), BufferedImage.TYPE_INT_ARGB);
		g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setFont(font);
		g.setColor(new Color(fg.getRed(), fg.getGreen(), fg.getBlue()));
		g.drawString(text, 0, metrics.getAscent());
		g.dispose();
		return new SDLSurface(image);
	}
}
