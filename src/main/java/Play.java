import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiUnavailableException;

import sdljava.SDLException;
import sdljava.video.SDLSurface;

/**
 * El juego: las notas de la cancion caen hacia la linea que hay sobre el teclado al compas de la
 * musica, y el jugador pulsa la tecla de cada nota cuando llega a la linea, con el teclado del
 * ordenador, el raton o el piano MIDI. Al acabar la cancion, o con escape, se guarda la puntuacion
 * con el usuario elegido.
 */
public class Play {

	// Altura de la linea y pixeles que cae una nota en una negra.
	private static final int LINE = 470;
	private static final int BEAT = 150;
	// Distancia maxima a la linea, en pixeles, de una pulsacion perfect y de una good.
	private static final int PERFECT = 15;
	private static final int GOOD = 45;

	private boolean end;
	Score score;
	Piano piano;
	private MidiPlayer player;
	private Keyboard keyboard = new Keyboard();
	private Midi midi;
	private List<Note> listNote;
	// Tecla de cada nota, con los codigos de Keyboard.keynumber: blancas 0 a 14, negras 20 mas la
	// blanca de su izquierda.
	private int[] noteKey;
	private boolean[] pushed = new boolean[35];
	private int precision;
	private int precisionTime;
	private Text textCalculator40;
	private CSprite spriteKey, spriteKeyblack, spriteNote, spriteLine, spritePrecision;

	private CSprite sprite(String... names) throws SDLException, IOException {
		CSprite sprite = new CSprite();
		for (String name : names) {
			CFrame frame = new CFrame();
			frame.load("sprites" + File.separator + name + ".png");
			sprite.addframe(frame);
		}
		return sprite;
	}

	public void initsprites() throws SDLException, IOException {
		// Frame 0 suelta y 1 pulsada; precision: ok 0, bad 1, perfect 2.
		spriteKey = sprite("key", "keypush");
		spriteKeyblack = sprite("keyblack", "keyblackpush");
		spriteNote = sprite("noteyellow", "notepurple", "notered", "notepink", "noteorange", "noteblue");
		spriteLine = sprite("line");
		spritePrecision = sprite("ok", "bad", "perfect");
		textCalculator40 = new Text();
		textCalculator40.init("fonts" + File.separator + "calculator.ttf", 40);
		textCalculator40.setcolor(47, 131, 43);
	}

	/** Lee las notas de music/<song> y les asigna tecla con el mismo mapa que el piano MIDI. */
	void load(String song) throws InvalidMidiDataException, IOException {
		score = new Score();
		piano = new Piano();
		midi = new Midi();
		midi.initFile("music" + File.separator + song);
		listNote = midi.getnotes();
		noteKey = new int[listNote.size()];
		for (int i = 0; i < listNote.size(); i++) {
			piano.note = listNote.get(i).getnumber();
			noteKey[i] = key();
		}
	}

	/** La tecla de la nota del piano. */
	private int key() {
		int key = piano.note2key();
		return key >= 0 ? key : 20 + piano.noteblack2key();
	}

	/** Pixeles que le quedan a la nota i para llegar a la linea, negativos si ya la paso. */
	private int distance(int i, long tick) {
		return (int) ((listNote.get(i).gettick() - tick) * BEAT / midi.getresolution());
	}

	/**
	 * Pulsa una tecla en el tick dado: una nota de esa tecla cerca de la linea puntua perfect o good
	 * y sale del juego; sin nota cerca es bad. Devuelve el frame de precision: 0 ok, 1 bad, 2 perfect.
	 */
	int press(int key, long tick) {
		pushed[key] = true;
		precision = 1;
		for (int i = 0; i < listNote.size() && precision == 1; i++) {
			int distance = Math.abs(distance(i, tick));
			if (listNote.get(i).getactive() == 1 && noteKey[i] == key && distance <= GOOD) {
				listNote.get(i).setinactive();
				precision = distance <= PERFECT ? 2 : 0;
				score.addScore(precision == 2 ? "perfect" : "good");
			}
		}
		precisionTime = 30;
		return precision;
	}

	public void draw(SDLSurface screen, long tick) throws SDLException {
		screen.fillRect(0L);
		spriteLine.setx(20);
		spriteLine.sety(LINE - 2);
		spriteLine.draw(screen);
		for (int i = 0; i < listNote.size(); i++) {
			int distance = distance(i, tick);
			// Una nota que pasa la linea sin pulsarse se pierde.
			if (distance < -GOOD)
				listNote.get(i).setinactive();
			if (listNote.get(i).getactive() == 1 && distance < LINE + 20) {
				spriteNote.selframe(noteKey[i] % 6);
				spriteNote.setx(noteKey[i] < 20 ? 25 + noteKey[i] * 50 : 50 + (noteKey[i] - 20) * 50);
				spriteNote.sety(LINE - distance - 10);
				spriteNote.draw(screen);
			}
		}
		for (int key = 0; key < 15; key++) {
			spriteKey.selframe(pushed[key] ? 1 : 0);
			spriteKey.setx(20 + key * 50);
			spriteKey.sety(520);
			spriteKey.draw(screen);
		}
		// Hay tecla negra a la derecha de do, re, fa, sol y la.
		for (int white = 0; white < 14; white++) {
			if (white % 7 != 2 && white % 7 != 6) {
				spriteKeyblack.selframe(pushed[20 + white] ? 1 : 0);
				spriteKeyblack.setx(55 + white * 50);
				spriteKeyblack.sety(520);
				spriteKeyblack.draw(screen);
			}
		}
		if (precisionTime > 0) {
			precisionTime--;
			spritePrecision.selframe(precision);
			spritePrecision.setx(340);
			spritePrecision.sety(200);
			spritePrecision.draw(screen);
		}
		textCalculator40.drawtext(String.valueOf(score.getScore()), screen, 650, 20);
		screen.flip();
	}

	public void keyboard(long tick) throws SDLException {
		int pushKey = keyboard.keynumber();
		if (pushKey == -2) {
			end = true;
			keyboard.waitrelease();
		} else if (pushKey >= 0 && pushKey < 35) {
			press(pushKey, tick);
		} else if (pushKey >= 100 && pushKey < 135) {
			pushed[pushKey - 100] = false;
		}
		// El piano MIDI: note on pulsa la tecla y note off la suelta.
		if (!piano.getused()) {
			piano.setused(true);
			int key = key();
			if (piano.getpush() == 1)
				press(key, tick);
			if (piano.getpush() == 0)
				pushed[key] = false;
		}
	}

	public void go(SDLSurface screen, String song) throws SDLException, IOException, InvalidMidiDataException, MidiUnavailableException {
		initsprites();
		load(song);
		try {
			piano.init();
			piano.start();
		} catch (Exception e) {
			System.out.println("Error Play.go " + e);
		}
		player = new MidiPlayer();
		player.play(song);
		end = false;
		while (!end) {
			long tick = player.gettick();
			draw(screen, tick);
			keyboard(tick);
			if (!player.isplaying())
				end = true;
		}
		player.close();
		if (piano.device != null)
			piano.device.close();
		score.saveUser(song, new User().getUser());
	}
}
