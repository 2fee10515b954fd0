/*
 * Builds a window graphic: the constructor starts the TTF font system, loads a font into a Text,
 * and makes the window image the sprite's only frame. Each draw call places that sprite, at 50,50
 * or a given point, draws it and flips the screen.
 */
import java.io.IOException;

import sdljava.SDLException;
import sdljava.ttf.SDLTTF;
import sdljava.video.SDLRect;
import sdljava.video.SDLSurface;

/** Esta clase crea la ventana */

public class Window {

	Text text;
	CFrame framewindow;
	CSprite spritewindow;
	boolean confirm;
	SDLRect rectangle;

	Window() throws SDLException, IOException {

		// TTF must be initialised before the font is loaded on the next lines.
		SDLTTF.init();

		text = new Text();
		text.init("fonts/FreeSerif.ttf");

		framewindow = new CFrame();
		spritewindow = new CSprite();

		framewindow.load("sprites/window.png");

		spritewindow.addframe(framewindow);
		confirm = false;
		rectangle = new SDLRect();
	}

	void draw(SDLSurface screen) throws SDLException {
		spritewindow.setx(50);
		spritewindow.sety(50);
		spritewindow.draw(screen);
		// Flipping here shows the window at once, without waiting for the caller.
		screen.flip();
	}

	void draw(SDLSurface screen, int x, int y) throws SDLException {
		spritewindow.setx(x);
		spritewindow.sety(y);
		spritewindow.draw(screen);
		screen.flip();
	}
}
