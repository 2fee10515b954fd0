import sdljava.SDLException;
import sdljava.ttf.SDLTTF;
import sdljava.ttf.SDLTrueTypeFont;
import sdljava.video.SDLColor;
import sdljava.video.SDLRect;
import sdljava.video.SDLSurface;

/** Un texto: una fuente TTF con su tamaño y su color. */
public class Text {

	private SDLTrueTypeFont font;
	private SDLColor color = new SDLColor();

	/** Sin tamaño la fuente se abre a 20 puntos. */
	public void init(String path) throws SDLException {
		init(path, 20);
	}

	public void init(String path, int size) throws SDLException {
		font = SDLTTF.openFont(path, size);
	}

	public void setcolor(int r, int g, int b) {
		color.setRed(r);
		color.setGreen(g);
		color.setBlue(b);
	}

	public void drawtext(String text, SDLSurface screen, int x, int y) throws SDLException {
		font.renderTextBlended(text, color).blitSurface(screen, new SDLRect(x, y));
	}

	public void drawtext(String text, SDLSurface screen, double x, double y) throws SDLException {
		drawtext(text, screen, (int) x, (int) y);
	}
}
