import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.sound.midi.ShortMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import database.TableScores;
import file.FileScores;
import sdljava.video.SDLSurface;

/** Song selection, its preview, the game and the score table, offline. */
class SongsTest {

	@AfterEach
	void clean() {
		Keys.clear("score");
		new User().setUser("");
	}

	static Object field(Object object, String name) throws Exception {
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	@Test
	void aSongPlayedFromTheListShowsItsScoreUnderTheChosenUser() throws Exception {
		Options.setOnline(false);
		new User().setUser("ana");
		SelectSong list = new SelectSong();
		SDLSurface screen = Keys.screen();
		// next song and back, play it (Esc ends the game), leave the list
		Keys.press(Keys.DOWN, Keys.UP, Keys.ENTER, Keys.ESC, Keys.ESC);
		list.go(screen);
		assertEquals("escala.mid", field(list, "currentSong"));
		assertEquals("estrellita.mid", field(list, "nextSong"));
		TableScores[] scores = (TableScores[]) field(list, "scores");
		assertEquals("ana", scores[0].getUser());
		assertEquals(0, scores[0].getScore());
		Locale.setDefault(Locale.US);
		assertEquals("Añadir", ResourceBundle.getBundle("Language").getString("Anadir"));

		Keys.withoutSprite("auxline.png", () -> new SelectSong().go(screen));
	}

	@Test
	void thePreviewPlaysTheSongAtItsTempo() throws Exception {
		MidiPlayer player = new MidiPlayer();
		player.play("escala.mid");
		assertTrue(player.isplaying());
		assertEquals(100, player.gettempo());
		player.close();
		player.play("oda.mid");
		assertEquals(110, player.gettempo());
		player.close();
	}

	@Test
	void aPressScoresByItsDistanceToTheNote() throws Exception {
		Play play = new Play();
		play.load("escala.mid");
		// escala: C4 (white key 7) two beats in, then D4 (key 8) a beat later, 480 ticks a beat
		assertEquals(2, play.press(7, 960));
		assertEquals(1, play.press(7, 960));
		assertEquals(0, play.press(8, 1440 - 96));
		assertEquals(1, play.press(3, 1440));
		assertEquals(15, play.score.getScore());
		// a grade built at run time counts as the literal one does
		play.score.addScore(new StringBuilder("go").append("od").toString());
		assertEquals(20, play.score.getScore());
	}

	@Test
	void theMidiPianoPlaysTheKeyOfItsNote() throws Exception {
		Keys.screen();
		Play play = new Play();
		play.load("elisa.mid");
		// elisa opens with E4 (white key 9) then D#4, the black key right of D4 (white key 8)
		play.piano.new Receptor().send(new ShortMessage(ShortMessage.NOTE_ON, 0, 64, 90), 0);
		play.keyboard(960);
		play.piano.new Receptor().send(new ShortMessage(ShortMessage.NOTE_ON, 0, 63, 90), 0);
		play.keyboard(1200);
		assertEquals(20, play.score.getScore());
	}

	@Test
	void theTableKeepsTheBestFive() throws Exception {
		Score score = new Score();
		for (int points : new int[] { 30, 10, 50, 20, 40, 5, 60 }) {
			score.setScore(points);
			score.saveUser("oda.mid", points == 60 ? "" : "u" + points);
		}
		TableScores[] best = new FileScores().getMaxScores("oda.mid");
		assertEquals(5, best.length);
		assertEquals("Anonymous", best[0].getUser());
		assertEquals(60, best[0].getScore());
		assertEquals(20, best[4].getScore());
	}
}
