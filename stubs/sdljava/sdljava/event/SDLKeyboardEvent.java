/* Stand-in for sdljava (SDL 1.2 for Java): a key pressed (SDL_KEYDOWN) or released (SDL_KEYUP). */
package sdljava.event;

public class SDLKeyboardEvent extends SDLEvent {

	private final int sym;

	public SDLKeyboardEvent(int type, int sym) {
		super(type);
		this.sym = sym;
	}

	public int getSym() {
		return sym;
	}
}
