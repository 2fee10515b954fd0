/* Stand-in for sdljava's generated binding of SDL_Palette: it holds its colour. */
package sdljava.x.swig;

public class SDL_Palette {

	private SDL_Color colors;

	public void setColors(SDL_Color colors) {
		this.colors = colors;
	}
}
