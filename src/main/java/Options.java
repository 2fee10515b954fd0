/*
 * Runs the options screen as a blocking loop and holds the game mode. Each call to go reloads the
 * font and background, then redraws and polls the keyboard until key code -2 ends it, while code
 * 300 toggles full screen. The fullscreen flag belongs to the instance and carries over between
 * calls, and the online flag is static.
 */
import java.io.File;
import java.io.IOException;

import sdljava.SDLException;
import sdljava.video.SDLSurface;

/**
 * Pantalla de opciones: intro cambia entre pantalla completa y ventana, escape vuelve. Guarda
 * tambien el modo de juego, online u offline, elegido al empezar.
 */
public class Options {

	/**
	 * Static, so it is set and read without an Options instance; the tests set it back to false
	 * when they finish.
	 */
	private static boolean online;

	/**
	 * Starts false and flips on each toggle, so it assumes the window starts out windowed.
	 */
	private boolean fullscreen;
	private boolean end;
	private Keyboard keyboard;
	private Text text;
	private CFrame frameBackgroundOptions;
	private CSprite spriteBackgroundOptions;

	public void go(SDLSurface screen) throws SDLException, IOException {
		keyboard = new Keyboard();
		text = new Text();
		text.init("fonts" + File.separator + "FreeSerif.ttf");
		text.setcolor(255, 255, 255);
		frameBackgroundOptions = new CFrame();
		spriteBackgroundOptions = new CSprite();
		frameBackgroundOptions.load("sprites" + File.separator + "pianooptions.png");
		spriteBackgroundOptions.addframe(frameBackgroundOptions);

		end = false;
		while (!end) {
			spriteBackgroundOptions.draw(screen);
			text.drawtext("Pantalla completa: " + (fullscreen ? "Sí" : "No"), screen, 300, 280);
			screen.flip();

			switch (keyboard.keynumber()) {
			// intro, al soltarlo
			case 300:
				screen.wmToggleFullScreen();
				fullscreen = !fullscreen;
				break;
			case -2:
				end = true;
				// Takes the key's release before returning, so the next screen does not read it.
				keyboard.waitrelease();
				break;
			}
		}
	}

	public boolean getFullscreen() {
		return fullscreen;
	}

	public static void setOnline(boolean online) {
		Options.online = online;
	}

	public static boolean isOnline() {
		return online;
	}
}
