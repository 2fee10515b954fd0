import java.util.ArrayList;
import java.util.List;

import sdljava.SDLException;
import sdljava.video.SDLRect;
import sdljava.video.SDLSurface;

/** Un sprite: sus frames en el orden de addframe, el frame actual, su posicion y si esta activo. */
public class CSprite {

	private int posx, posy, frame;
	private boolean active = true;
	private List<CFrame> frames = new ArrayList<CFrame>();

	public void addframe(CFrame frame) {
		frames.add(frame);
	}

	public void selframe(int frame) {
		this.frame = frame;
	}

	public void setx(int x) {
		posx = x;
	}

	public void sety(int y) {
		posy = y;
	}

	public int getx() {
		return posx;
	}

	public int gety() {
		return posy;
	}

	public int getw() {
		return frames.get(frame).getimg().getWidth();
	}

	public int geth() {
		return frames.get(frame).getimg().getHeight();
	}

	public void setinActive() {
		active = false;
	}

	/** Un sprite inactivo no se dibuja. */
	public void draw(SDLSurface screen) throws SDLException {
		if (active)
			frames.get(frame).getimg().blitSurface(screen, new SDLRect(posx, posy));
	}
}
