/* Stand-in for sdljava (SDL 1.2 for Java): the mouse moved to a point of the window. */
package sdljava.event;

public class SDLMouseMotionEvent extends SDLEvent {

	private final int x, y;

	public SDLMouseMotionEvent(int x, int y) {
		super(SDL_MOUSEMOTION);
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
