/* Stand-in for sdljava (SDL 1.2 for Java): a position on a surface. */
package sdljava.video;

public class SDLRect {

	int x, y;

	public SDLRect() {
	}

	public SDLRect(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
