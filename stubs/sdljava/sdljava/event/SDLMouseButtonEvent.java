/* Stand-in for sdljava (SDL 1.2 for Java): a mouse button pressed at a point of the window. */
package sdljava.event;

public class SDLMouseButtonEvent extends SDLEvent {

	private final int x, y;

	public SDLMouseButtonEvent(int x, int y) {
		super(SDL_MOUSEBUTTONDOWN);
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
