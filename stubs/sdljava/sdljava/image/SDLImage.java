/* Stand-in for sdljava's SDL_image binding: images are read by ImageIO. */
package sdljava.image;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import sdljava.SDLException;
import sdljava.video.SDLSurface;

public class SDLImage {

	public static SDLSurface load(String file) throws SDLException {
		try {
			BufferedImage read = ImageIO.read(new File(file));
			// Always ARGB here; SDL_image keeps each file's pixel format.
			BufferedImage image = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
			image.getGraphics().drawImage(read, 0, 0, null);
			return new SDLSurface(image);
		} catch (Exception e) {
			throw new SDLException("Couldn't load " + file + ": " + e);
		}
	}
}
