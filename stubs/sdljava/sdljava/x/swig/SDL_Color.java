/* Stand-in for sdljava's generated binding of SDL_Color: the three colour values. */
package sdljava.x.swig;

public class SDL_Color {

	short r, g, b;

	public void setR(short r) {
		this.r = r;
	}

	public void setG(short g) {
		this.g = g;
	}

	public void setB(short b) {
		this.b = b;
	}
}
