/* Stand-in for sdljava (SDL 1.2 for Java): SDL's start-up. Java2D and Java Sound need none. */
package sdljava;

public class SDLMain {

	public static final long SDL_INIT_AUDIO = 0x10;
	public static final long SDL_INIT_EVERYTHING = 0xFFFF;

	public static void init(long flags) throws SDLException {
	}
}
