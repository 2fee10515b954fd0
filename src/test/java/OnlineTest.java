/*
 * Tests the login screen and the online song list against a live MariaDB reached with the
 * DbSettings values. The whole key and mouse script is queued before go is called, and private
 * fields are then read through SongsTest.field. The database test inserts six scores, and its
 * finally block removes every user starting with test and restores offline mode.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.Test;

import database.DbSettings;
import database.TableScores;
import sdljava.event.SDLEvent;
import sdljava.event.SDLMouseButtonEvent;
import sdljava.video.SDLSurface;

/** The login screen and the song list on MariaDB (set up as the README says). */
class OnlineTest {

	@Test
	void loginTakesANameAndAPasswordAndEndsOnEnterOrAceptar() throws Exception {
		SDLSurface screen = Keys.screen();
		Login login = new Login();
		login.set("titulo", "mensaje");
		// A backspace on the empty field must leave it empty, and the shifted a must come out as a
		// capital, giving Ana.
		Keys.press(Keys.BACKSPACE);
		Keys.down(Keys.LSHIFT);
		Keys.press("a");
		Keys.up(Keys.LSHIFT);
		// The first Enter moves from the name to the password. The backspace takes back the 1, so
		// the password is pw2.
		Keys.press("na", Keys.ENTER, "pw1", Keys.BACKSPACE, "2", Keys.ENTER);
		login.go(screen);
		assertEquals("Ana", SongsTest.field(login, "username"));
		assertEquals("pw2", SongsTest.field(login, "userpass"));

		login = new Login();
		Keys.press("leo", Keys.ENTER);
		// The click at 330, 350 takes the place of the second Enter, which tests ending on the
		// Aceptar button.
		SDLEvent.pushEvent(new SDLMouseButtonEvent(330, 350));
		login.go(screen);
		assertEquals("leo", SongsTest.field(login, "username"));
	}

	@Test
	void theSongListAndItsBestScoresComeFromTheDatabase() throws Exception {
		String url = "jdbc:mariadb://" + DbSettings.server + ":" + DbSettings.port + "/" + DbSettings.database;
		try (Connection db = DriverManager.getConnection(url, DbSettings.user, DbSettings.pass)) {
			PreparedStatement insert = db.prepareStatement("INSERT INTO scores (song, user, score) VALUES ('estrellita.mid', ?, ?)");
			// Inserts scores 10 to 60. With the limit of five, 10 is dropped and test6 with 60
			// comes first.
			for (int i = 1; i <= 6; i++) {
				insert.setString(1, "test" + i);
				insert.setInt(2, i * 10);
				insert.executeUpdate();
			}
			Options.setOnline(true);
			SelectSong list = new SelectSong();
			SDLSurface screen = Keys.screen();
			// DOWN moves from the first song to the second, so the current song is estrellita.mid
			// and the next is oda.mid. ESC then leaves the list.
			Keys.press(Keys.DOWN, Keys.ESC);
			list.go(screen);
			assertEquals(4, SongsTest.field(list, "maxsongs"));
			assertEquals("estrellita.mid", SongsTest.field(list, "currentSong"));
			assertEquals("oda.mid", SongsTest.field(list, "nextSong"));
			assertEquals(5, SongsTest.field(list, "maxscores"));
			TableScores best = ((TableScores[]) SongsTest.field(list, "scores"))[0];
			assertEquals("test6", best.getUser());
			assertEquals(60, best.getScore());
		} finally {
			Options.setOnline(false);
			try (Connection db = DriverManager.getConnection(url, DbSettings.user, DbSettings.pass)) {
				db.createStatement().executeUpdate("DELETE FROM scores WHERE user LIKE 'test%'");
			}
		}
	}
}
