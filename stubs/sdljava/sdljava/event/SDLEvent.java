/*
 * Stand-in for sdljava (SDL 1.2 for Java): the event queue. The window pushes its keys and mouse
 * here, with SDL 1.2's event types and key symbols; tests may push events too.
 */
package sdljava.event;

import java.util.concurrent.LinkedBlockingQueue;

import sdljava.SDLException;

public class SDLEvent {

	public static final int SDL_KEYDOWN = 2;
	public static final int SDL_KEYUP = 3;
	public static final int SDL_MOUSEMOTION = 4;
	public static final int SDL_MOUSEBUTTONDOWN = 5;

	private static final LinkedBlockingQueue<SDLEvent> queue = new LinkedBlockingQueue<SDLEvent>();

	private final int type;

	SDLEvent(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public static void pushEvent(SDLEvent event) {
		queue.add(event);
	}

	/** The next event, or null when none is waiting. */
	public static SDLEvent pollEvent() throws SDLException {
		return queue.poll();
	}

	public static SDLEvent waitEvent() throws SDLException {
		try {
			return queue.take();
		} catch (InterruptedException e) {
			throw new SDLException(e.toString());
		}
	}
}
