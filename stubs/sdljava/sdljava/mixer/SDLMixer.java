/*
 * Stand-in for sdljava's SDL_mixer binding: the game opens the mixer but plays no chunk through it
 * (its music goes through Java Sound), so opening it does nothing.
 */
package sdljava.mixer;

import sdljava.SDLException;

public class SDLMixer {

	public static final int MIX_DEFAULT_FORMAT = 0x8010;

	public static void openAudio(int frequency, int format, int channels, int chunksize) throws SDLException {
	}
}
