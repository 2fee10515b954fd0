/* Stand-in for sdljava's SDL_ttf binding: fonts are read from their TTF files by java.awt.Font. */
package sdljava.ttf;

import java.awt.Font;
import java.io.File;

import sdljava.SDLException;

public class SDLTTF {

	public static void init() throws SDLException {
	}

	public static SDLTrueTypeFont openFont(String file, int ptsize) throws SDLException {
		try {
			return new SDLTrueTypeFont(Font.createFont(Font.TRUETYPE_FONT, new File(file)).deriveFont((float) ptsize));
		} catch (Exception e) {
			throw new SDLException("Couldn't open font " + file + ": " + e);
		}
	}
}
