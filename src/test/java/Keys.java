import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.time.Duration;

import org.junit.jupiter.api.function.Executable;

import sdljava.SDLException;
import sdljava.event.SDLEvent;
import sdljava.event.SDLKeyboardEvent;
import sdljava.video.SDLSurface;
import sdljava.video.SDLVideo;

/** Test helper: queues keys as the window would, and gives a fresh screen with an empty queue. */
class Keys {

	static final int BACKSPACE = 8, ENTER = 13, ESC = 27, UP = 273, DOWN = 274, RIGHT = 275, LEFT = 276, LSHIFT = 304;

	static SDLSurface screen() throws SDLException {
		while (SDLEvent.pollEvent() != null)
			;
		return SDLVideo.setVideoMode(800, 600, 32, SDLVideo.SDL_ANYFORMAT);
	}

	static void down(int sym) {
		SDLEvent.pushEvent(new SDLKeyboardEvent(SDLEvent.SDL_KEYDOWN, sym));
	}

	static void up(int sym) {
		SDLEvent.pushEvent(new SDLKeyboardEvent(SDLEvent.SDL_KEYUP, sym));
	}

	/** Each key pressed and released; letters by their character. */
	static void press(Object... keys) {
		for (Object key : keys) {
			if (key instanceof String) {
				for (char c : ((String) key).toCharArray())
					press((int) c);
			} else {
				down((Integer) key);
				up((Integer) key);
			}
		}
	}

	/** Runs a screen with one of its sprites missing: it must give up, not loop for ever. */
	static void withoutSprite(String name, Executable screen) {
		File sprite = new File("sprites", name), away = new File("target", name);
		assertTrue(sprite.renameTo(away));
		try {
			assertTimeoutPreemptively(Duration.ofSeconds(20), screen);
		} finally {
			away.renameTo(sprite);
		}
	}

	static void clear(String dir) {
		for (File file : new File(dir).listFiles())
			if (!file.isHidden())
				file.delete();
	}
}
