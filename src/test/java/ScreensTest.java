import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import sdljava.event.SDLEvent;
import sdljava.event.SDLMouseButtonEvent;
import sdljava.video.SDLSurface;

/** The connectivity dialog, the main menu, the options and the user screen, driven by keys. */
class ScreensTest {

	@AfterEach
	void clean() {
		Keys.clear("users");
	}

	@Test
	void popupChoosesWithArrowsOrAClick() throws Exception {
		SDLSurface screen = Keys.screen();
		Popup popup = new Popup();
		popup.set("Conectividad", "Seleccione su modo de juego", "offline", "online");
		Keys.press(Keys.RIGHT, Keys.LEFT, Keys.RIGHT, Keys.ENTER);
		assertEquals(2, popup.go(screen));
		// the Enter's release was taken, so the main menu does not see it
		assertNull(SDLEvent.pollEvent());

		popup = new Popup();
		SDLEvent.pushEvent(new SDLMouseButtonEvent(270, 350));
		assertEquals(1, popup.go(screen));
	}

	@Test
	void mainMenuOpensTheUserScreenWhereSeleccionarChoosesThePlayer() throws Exception {
		new File("users", "ana").createNewFile();
		SDLMainTest game = new SDLMainTest();
		game.initsystem();
		Keys.screen();
		game.init();
		game.initsprites();
		// entry 2, the user screen: first user, Seleccionar, back
		Keys.press(Keys.DOWN, Keys.DOWN, Keys.ENTER, Keys.DOWN, Keys.ENTER, Keys.ENTER, Keys.ESC);
		for (int i = 0; i < 8; i++) {
			game.draw();
			game.keyboard();
		}
		assertEquals("ana", new User().getUser());
	}

	@Test
	void userScreenAddsRenamesAndDeletes() throws Exception {
		SDLSurface screen = Keys.screen();
		// Añadir: "Ana" typed with the left shift, a slip taken back
		Keys.press(Keys.ENTER);
		Keys.down(Keys.LSHIFT);
		Keys.press("a");
		Keys.up(Keys.LSHIFT);
		Keys.press("nx", Keys.BACKSPACE, "a", Keys.ENTER, Keys.ESC);
		new User().go(screen);
		assertArrayEquals(new String[] { "Ana" }, new File("users").list((dir, name) -> !name.startsWith(".")));

		// Modificar renames it (the last Esc's release, which the main menu would take, is dropped)
		Keys.screen();
		Keys.press(Keys.DOWN, Keys.ENTER, Keys.DOWN, Keys.ENTER, "eva", Keys.ENTER, Keys.ESC);
		new User().go(screen);
		assertTrue(new File("users", "eva").exists());
		assertFalse(new File("users", "Ana").exists());

		// Borrar deletes it, and the screen still answers Esc
		Keys.screen();
		Keys.press(Keys.DOWN, Keys.ENTER, Keys.DOWN, Keys.DOWN, Keys.ENTER, Keys.ESC);
		new User().go(screen);
		assertFalse(new File("users", "eva").exists());

		Keys.withoutSprite("auxline.png", () -> new User().go(screen));
	}

	@Test
	void optionsSwitchFullScreen() throws Exception {
		SDLSurface screen = Keys.screen();
		Options options = new Options();
		Keys.press(Keys.ENTER, Keys.ESC);
		options.go(screen);
		assertTrue(options.getFullscreen());
		Keys.press(Keys.ENTER, Keys.ESC);
		options.go(screen);
		assertFalse(options.getFullscreen());
	}
}
