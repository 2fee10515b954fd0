/*
 * Runs the user-selection screen: a list of user names read from the "users" folder, headed by an
 * add entry, with a pencil sprite marking the chosen row. go() loads sprites, fonts and sizes,
 * then loops draw() and keyboard() until the end flag is set. Those two methods share the menu
 * field (1 user list, 2 typing a name, 3 choosing an action for a user) and the row indexes
 * numuser and submenu. Users are files in the "users" folder: adding creates an empty file,
 * editing renames one, deleting removes one. The chosen name is kept in the static actualUser, so
 * every User instance sees it.
 */
import file.FileBrowser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.ResourceBundle;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiUnavailableException;

import sdljava.SDLException;
import sdljava.ttf.SDLTTF;
import sdljava.video.SDLSurface;
import sdljava.x.swig.Mix_Chunk;

/**
 * Most fields are graphics loaded once in initsprites(), or limits and counters set in initgame();
 * draw() and keyboard() then read and change only the menu state.
 */
public class User
{

	private Piano piano;

	private boolean end;
	private boolean fullscreen;
	private SDLSurface screen;
	private Text text;
	private Text textArial15;
	private Text textArabica10;
	private Text textArabica8;
	private Text textCalculator20;
	private Text textCalculator40;
	private Text textCalculator15;
	private Text textHand20;
	private User user;

	/**
	 * Built by initobjects() with lengths maxKeys and maxnotes. Those lengths are only set in
	 * initgame(), so initobjects() must run after it.
	 */
	private Key[] listKey;
	private Key[] listKeyblack;
	private Key[] listKeys;
	private Mix_Chunk[] chunk;
	private Mix_Chunk[] chunkblack;
	private Note[] listNote;

	private CFrame frameNoteYellow;
	private CFrame frameNotePurple;
	private CFrame frameNotePink;
	private CFrame frameNoteRed;
	private CFrame frameNoteOrange;
	private CFrame frameNoteBlue;

	private CFrame frameWave1n1;
	private CFrame frameWave1n2;
	private CFrame frameWave1n3;
	private CFrame frameWave1n4;
	private CFrame frameWave1n5;
	private CFrame frameWave2n1;
	private CFrame frameWave2n2;
	private CFrame frameWave2n3;
	private CFrame frameWave2n4;
	private CFrame frameWave2n5;
	private CFrame frameWave3n1;
	private CFrame frameWave3n2;
	private CFrame frameWave3n3;
	private CFrame frameWave3n4;
	private CFrame frameWave3n5;
	/**
	 * Chosen row of the action list in menu 3, kept between 1 and maxsubmenu (3): 1 Seleccionar, 2
	 * Modificar, 3 Borrar.
	 */
	private int submenu;

	private CFrame frameBackgroundOptions;
	private CSprite spriteBackgroundOptions;
	private CFrame frameBackgroundSelectSong;
	private CSprite spriteBackgroundSelectSong;

	private CFrame frameBackgroundMain;
	private CSprite spriteBackgroundMain;

	private CFrame frameBackgroundNotebook;
	private CSprite spriteBackgroundNotebook;

	private CFrame frameHand;
	private CSprite spriteHand;
	private CSprite spriteWave;

	private CFrame frameNoteBorder;
	private CFrame frameKey;
	private CFrame frameKeyPush;
	private CFrame frameKeyblack;
	private CFrame frameKeyblackPush;
	private CFrame frameLine;
	private CFrame frameOk;
	private CFrame frameBad;
	private CFrame framePerfect;

	private CFrame frameStaff;
	private CSprite spriteStaff;

	private CFrame frameCrotchet;
	private CSprite spriteCrotchet;

	private CFrame frameNoteStaffwhole;
	private CFrame frameNoteStaffhalf;
	private CFrame frameNoteStaffquarter;
	private CFrame frameNoteStaffeighth;
	private CFrame frameNoteStaffsixteenth;
	private CFrame frameNoteStaffAuxLine;
	private CSprite spriteNoteStaff;

	private CFrame frameCrotchetBorder;
	private CSprite spriteCrotchetBorder;

	private CSprite spriteTemp;
	/**
	 * Ten sprites, each holding the same three ok/bad/perfect frames, filled in by the loop in
	 * initsprites().
	 */
	private CSprite[] spritePrecision;
	private CSprite spriteNoteStaffAuxLine;
	private CSprite spriteNoteBorder;
	private CSprite spriteLine;
	private CSprite spriteNote;
	private CSprite spriteKey;
	private CSprite spriteKeyblack;

	private CFrame framebordercircleoff;
	private CFrame framebordercircleon;
	private CFrame frameborderoff;
	private CFrame frameborderon;
	private CFrame framebuttoncircle;
	private CFrame framebuttonoff;
	private CFrame framebuttonon;

	private CSprite spritebordercircle;
	private CSprite spriteborder;
	private CSprite spritebutton;
	private CSprite spritebuttoncircle;

	private CFrame framepencil;
	private CSprite spritepencil;

	private Keyboard keyboard;
	private Midi[] midi;

	private int lastPrecision;
	private int lastNote;
	private long inittime;

	private long time;
	private int contPrecision;
	private int channel;
	private Calendar today;

	private String path;

	private int maxtracks;
	private int maxnotes;
	private int maxkey;
	private int maxprecision;
	private int maxchannel;
	private int maxoption;
	private int maxmenu;
	private int online;
	private int maxusermenu;

	private float tempo;

	private FileBrowser filebrowser;
	private int menuselectmusic;
	private int menuprincipal;
	private int numfile;
	private Window window;
	private MidiPlayer player;
	private int numoption;
	/**
	 * Chosen row of the user list. 0 is the add entry; a value n of 1 or more names the file
	 * filebrowser.getfile("users", n).
	 */
	private int numuser;
	/**
	 * Which screen draw() paints and keyboard() handles: 1 user list, 2 name entry, 3 action list.
	 */
	private int menu;
	private int nummenu;

	/**
	 * Last code from keyboard.keynumber(). It is not refreshed while menu is 2, so it keeps the
	 * value read before name entry began.
	 */
	private int pushKey;

	private int staffmode;
	private int actualwave;

	private int interval;

	private int maxsubmenu;

	private int frameskip;
	private int frameskipmax;

	private Score score;
	private String song;
	/**
	 * Text typed in menu 2. It is cleared whenever name entry opens, so a name left behind by
	 * Escape never carries over.
	 */
	private String newusername;

	/**
	 * Either 0 or 32, taken away from a lowercase letter code as it is typed. With 32 set, 'a'
	 * (97) becomes 'A' (65).
	 */
	private int shift = 0;
	private String scores[] = new String[10];
	private Mix_Chunk[] sounds;

	private int maxKeys;

	/**
	 * Only changed through setUser(); shared by every User, so the one the menus set is the one the
	 * main menu shows and the one scores are saved under.
	 */
	static String actualUser = "";

	/**
	 * Makes a fresh Key or Note for every slot, so no slot is null. If maxKeys and maxnotes have
	 * not been set yet, both are 0 and the arrays come out empty.
	 */
	public void initobjects() throws SDLException {
		this.listKeys = new Key[maxKeys];
		for (int i = 0; i < maxKeys; i++)
			this.listKeys[i] = new Key();

		this.listNote = new Note[maxnotes];
		for (int i = 0; i < maxnotes; i++)
			this.listNote[i] = new Note();

	}

	/****************************************************************************
	** Sale del modo pantalla completa si estaba activo
	**
	*****************************************************************************/
	public void close() {
		// Toggles the window back and flips the flag, so a second call does nothing.
		if (this.fullscreen) {
			this.screen.wmToggleFullScreen();
			this.fullscreen = !this.fullscreen;
		}
	}

	/***************************************************************************
	** Lee y crea los sprites y el resto de objetos
	**
	***************************************************************************/
	public void initsprites() throws SDLException, IOException {

		// Every frame and sprite object is made before any image loads. A sprite numbers its
		// frames in the order addframe() is called, and that order decides which index draws which
		// picture.
		this.framebordercircleoff = new CFrame();
		this.framebordercircleon = new CFrame();
		this.frameborderoff = new CFrame();
		this.frameborderon = new CFrame();
		this.framebuttoncircle = new CFrame();
		this.framebuttonoff = new CFrame();
		this.framebuttonon = new CFrame();
		this.spritebordercircle = new CSprite();
		this.spriteborder = new CSprite();
		this.spritebutton = new CSprite();
		this.spritebuttoncircle = new CSprite();
		this.frameBackgroundNotebook = new CFrame();
		this.spriteBackgroundNotebook = new CSprite();
		this.frameBackgroundOptions = new CFrame();
		this.spriteBackgroundOptions = new CSprite();
		this.frameBackgroundSelectSong = new CFrame();
		this.spriteBackgroundSelectSong = new CSprite();
		this.frameBackgroundMain = new CFrame();
		this.spriteBackgroundMain = new CSprite();
		this.frameHand = new CFrame();
		this.spriteHand = new CSprite();
		this.frameWave1n1 = new CFrame();
		this.frameWave1n2 = new CFrame();
		this.frameWave1n3 = new CFrame();
		this.frameWave1n4 = new CFrame();
		this.frameWave1n5 = new CFrame();
		this.frameWave2n1 = new CFrame();
		this.frameWave2n2 = new CFrame();
		this.frameWave2n3 = new CFrame();
		this.frameWave2n4 = new CFrame();
		this.frameWave2n5 = new CFrame();
		this.frameWave3n1 = new CFrame();
		this.frameWave3n2 = new CFrame();
		this.frameWave3n3 = new CFrame();
		this.frameWave3n4 = new CFrame();
		this.frameWave3n5 = new CFrame();
		this.spriteWave = new CSprite();
		this.frameNoteYellow = new CFrame();
		this.frameNotePurple = new CFrame();
		this.frameNotePink = new CFrame();
		this.frameNoteRed = new CFrame();
		this.frameNoteOrange = new CFrame();
		this.frameNoteBlue = new CFrame();
		this.frameKey = new CFrame();
		this.frameKeyblack = new CFrame();
		this.frameKeyPush = new CFrame();
		this.frameKeyblackPush = new CFrame();
		this.frameLine = new CFrame();
		this.frameNoteBorder = new CFrame();
		this.frameOk = new CFrame();
		this.frameBad = new CFrame();
		this.framePerfect = new CFrame();
		this.frameCrotchet = new CFrame();
		this.spriteCrotchet = new CSprite();
		this.frameCrotchetBorder = new CFrame();
		this.spriteCrotchetBorder = new CSprite();
		this.frameNoteStaffwhole = new CFrame();
		this.frameNoteStaffhalf = new CFrame();
		this.frameNoteStaffquarter = new CFrame();
		this.frameNoteStaffeighth = new CFrame();
		this.frameNoteStaffsixteenth = new CFrame();
		this.frameNoteStaffAuxLine = new CFrame();
		this.spriteNoteStaff = new CSprite();
		this.frameStaff = new CFrame();
		this.spriteStaff = new CSprite();
		this.spritePrecision = new CSprite[10];
		this.spriteTemp = new CSprite();
		this.spriteNoteBorder = new CSprite();
		this.spriteLine = new CSprite();
		this.spriteNote = new CSprite();
		this.spriteKey = new CSprite();
		this.spriteKeyblack = new CSprite();
		this.spriteNoteStaffAuxLine = new CSprite();
		this.framepencil = new CFrame();
		this.spritepencil = new CSprite();

		// The pencil is the selection marker that draw() moves next to the chosen row.
		this.framepencil.load("sprites" + File.separator + "pencil.png");
		this.spritepencil.addframe(this.framepencil);

		this.framebordercircleoff.load("sprites" + File.separator + "bordercircleoff.png");
		this.framebordercircleon.load("sprites" + File.separator + "bordercircleon.png");
		this.frameborderoff.load("sprites" + File.separator + "borderoff.png");
		this.frameborderon.load("sprites" + File.separator + "borderon.png");
		this.framebuttonoff.load("sprites" + File.separator + "buttonoff.png");
		this.framebuttonon.load("sprites" + File.separator + "buttonon.png");
		this.framebuttoncircle.load("sprites" + File.separator + "buttoncircle.png");

		// Each two-state sprite gets its "off" image as frame 0 and its "on" image as frame 1.
		this.spritebordercircle.addframe(this.framebordercircleoff);
		this.spritebordercircle.addframe(this.framebordercircleon);
		this.spriteborder.addframe(this.frameborderoff);
		this.spriteborder.addframe(this.frameborderon);
		this.spritebutton.addframe(this.framebuttonoff);
		this.spritebutton.addframe(this.framebuttonon);
		this.spritebuttoncircle.addframe(this.framebuttoncircle);

		this.frameWave1n1.load("sprites" + File.separator + "waves/wave1-1.png");
		this.frameWave1n2.load("sprites" + File.separator + "waves/wave1-2.png");
		this.frameWave1n3.load("sprites" + File.separator + "waves/wave1-3.png");
		this.frameWave1n4.load("sprites" + File.separator + "waves/wave1-4.png");
		this.frameWave1n5.load("sprites" + File.separator + "waves/wave1-5.png");
		this.frameWave2n1.load("sprites" + File.separator + "waves/wave2-1.png");
		this.frameWave2n2.load("sprites" + File.separator + "waves/wave2-2.png");
		this.frameWave2n3.load("sprites" + File.separator + "waves/wave2-3.png");
		this.frameWave2n4.load("sprites" + File.separator + "waves/wave2-4.png");
		this.frameWave2n5.load("sprites" + File.separator + "waves/wave2-5.png");
		this.frameWave3n1.load("sprites" + File.separator + "waves/wave3-1.png");
		this.frameWave3n2.load("sprites" + File.separator + "waves/wave3-2.png");
		this.frameWave3n3.load("sprites" + File.separator + "waves/wave3-3.png");
		this.frameWave3n4.load("sprites" + File.separator + "waves/wave3-4.png");
		this.frameWave3n5.load("sprites" + File.separator + "waves/wave3-5.png");

		this.frameBackgroundSelectSong.load("sprites" + File.separator + "pianoselectsong.png");
		this.spriteBackgroundSelectSong.addframe(this.frameBackgroundSelectSong);
		this.frameBackgroundMain.load("sprites" + File.separator + "pianointro.png");
		this.spriteBackgroundMain.addframe(this.frameBackgroundMain);
		this.frameBackgroundOptions.load("sprites" + File.separator + "pianooptions.png");
		this.spriteBackgroundOptions.addframe(this.frameBackgroundOptions);

		this.frameBackgroundNotebook.load("sprites" + File.separator + "notebook.png");
		this.spriteBackgroundNotebook.addframe(this.frameBackgroundNotebook);
		this.frameHand.load("sprites" + File.separator + "hand.png");
		this.spriteHand.addframe(this.frameHand);

		// Fifteen wave frames go in set by set, so wave s-n sits at index (s-1)*5 + (n-1). For
		// example, wave2-3 is index 7.
		this.spriteWave.addframe(this.frameWave1n1);
		this.spriteWave.addframe(this.frameWave1n2);
		this.spriteWave.addframe(this.frameWave1n3);
		this.spriteWave.addframe(this.frameWave1n4);
		this.spriteWave.addframe(this.frameWave1n5);
		this.spriteWave.addframe(this.frameWave2n1);
		this.spriteWave.addframe(this.frameWave2n2);
		this.spriteWave.addframe(this.frameWave2n3);
		this.spriteWave.addframe(this.frameWave2n4);
		this.spriteWave.addframe(this.frameWave2n5);
		this.spriteWave.addframe(this.frameWave3n1);
		this.spriteWave.addframe(this.frameWave3n2);
		this.spriteWave.addframe(this.frameWave3n3);
		this.spriteWave.addframe(this.frameWave3n4);
		this.spriteWave.addframe(this.frameWave3n5);

		this.frameCrotchet.load("sprites" + File.separator + "crotchet.png");
		this.spriteCrotchet.addframe(this.frameCrotchet);
		this.frameNoteStaffwhole.load("sprites" + File.separator + "whole.png");
		this.frameNoteStaffhalf.load("sprites" + File.separator + "half.png");
		this.frameNoteStaffquarter.load("sprites" + File.separator + "quarter.png");
		this.frameNoteStaffeighth.load("sprites" + File.separator + "eighth.png");
		this.frameNoteStaffsixteenth.load("sprites" + File.separator + "sixteenth.png");
		this.frameNoteStaffAuxLine.load("sprites" + File.separator + "auxline.png");
		// Note-value frames by index: 0 whole, 1 half, 2 quarter, 3 eighth, 4 sixteenth.
		this.spriteNoteStaff.addframe(this.frameNoteStaffwhole);
		this.spriteNoteStaff.addframe(this.frameNoteStaffhalf);
		this.spriteNoteStaff.addframe(this.frameNoteStaffquarter);
		this.spriteNoteStaff.addframe(this.frameNoteStaffeighth);
		this.spriteNoteStaff.addframe(this.frameNoteStaffsixteenth);
		this.spriteNoteStaffAuxLine.addframe(this.frameNoteStaffAuxLine);
		this.frameCrotchetBorder.load("sprites" + File.separator + "crotchetborder.png");
		this.spriteCrotchetBorder.addframe(this.frameCrotchetBorder);
		this.frameStaff.load("sprites" + File.separator + "staff.png");
		this.spriteStaff.addframe(this.frameStaff);

		this.frameNoteYellow.load("sprites" + File.separator + "noteyellow.png");
		this.frameNotePurple.load("sprites" + File.separator + "notepurple.png");
		this.frameNotePink.load("sprites" + File.separator + "notepink.png");
		this.frameNoteRed.load("sprites" + File.separator + "notered.png");
		this.frameNoteOrange.load("sprites" + File.separator + "noteorange.png");
		this.frameNoteBlue.load("sprites" + File.separator + "noteblue.png");
		// Frame order here is yellow, purple, red, pink, orange, blue, so index 2 is red and index
		// 3 is pink. This is not the order the fields are declared in.
		this.spriteNote.addframe(this.frameNoteYellow);
		this.spriteNote.addframe(this.frameNotePurple);
		this.spriteNote.addframe(this.frameNoteRed);
		this.spriteNote.addframe(this.frameNotePink);
		this.spriteNote.addframe(this.frameNoteOrange);
		this.spriteNote.addframe(this.frameNoteBlue);

		this.frameOk.load("sprites" + File.separator + "ok.png");
		this.frameBad.load("sprites" + File.separator + "bad.png");
		this.framePerfect.load("sprites" + File.separator + "perfect.png");
		// Frame indexes: 0 ok, 1 bad, 2 perfect.
		this.spriteTemp.addframe(this.frameOk);
		this.spriteTemp.addframe(this.frameBad);
		this.spriteTemp.addframe(this.framePerfect);

		// The three loaded frames are reused, not loaded again for each sprite, so all ten sprites
		// show the same images in the same order as spriteTemp.
		for (int i = 0; i < 10; i++) {
			this.spritePrecision[i] = new CSprite();
			this.spritePrecision[i].addframe(this.frameOk);
			this.spritePrecision[i].addframe(this.frameBad);
			this.spritePrecision[i].addframe(this.framePerfect);
		}

		// Key sprites use frame 0 for a key at rest and frame 1 for a pushed key, for both white
		// and black keys.
		this.frameKey.load("sprites" + File.separator + "key.png");
		this.frameKeyPush.load("sprites" + File.separator + "keypush.png");
		this.spriteKey.addframe(this.frameKey);
		this.spriteKey.addframe(this.frameKeyPush);
		this.frameKeyblack.load("sprites" + File.separator + "keyblack.png");
		this.frameKeyblackPush.load("sprites" + File.separator + "keyblackpush.png");
		this.spriteKeyblack.addframe(this.frameKeyblack);
		this.spriteKeyblack.addframe(this.frameKeyblackPush);
		this.frameLine.load("sprites" + File.separator + "line.png");
		this.spriteLine.addframe(this.frameLine);
		this.frameNoteBorder.load("sprites" + File.separator + "noteborder.png");
		this.spriteNoteBorder.addframe(this.frameNoteBorder);

	}

	/**
	 * Resets the screen to the user list with the add entry chosen, then sets the limits that
	 * initobjects() sizes its arrays by. Fonts load last, after the TTF library is initialised.
	 */
	public void initgame() throws Exception {
		this.menu = 1;
		this.submenu = 1;
		this.maxsubmenu = 3;
		this.piano = new Piano();
		piano.init();
		this.online = 0;
		this.frameskip = 0;
		this.frameskipmax = 0;

		this.player = new MidiPlayer();
		this.window = new Window();
		this.score = new Score();
		this.song = "";
		this.newusername = "";
		this.interval = 7500;
		this.actualwave = 0;

		this.maxusermenu = 3;

		this.maxoption = 4;

		this.fullscreen = false;

		this.numuser = 0;

		this.nummenu = 0;
		this.maxmenu = 4;

		this.staffmode = 0;

		this.end = false;

		// Only used here for setUser() and createUser(). Those change the shared static name or
		// files on disk, so calling them on this second instance has the same effect as calling
		// them on this one.
		this.user = new User();

		this.filebrowser = new FileBrowser();

		this.numfile = 0;

		this.numoption = 0;
		this.menuselectmusic = 0;
		this.menuprincipal = 0;
		this.maxprecision = 10;
		this.maxkey = 25;
		this.maxKeys = 30;
		this.maxnotes = 50;
		this.maxtracks = 20;
		this.maxchannel = 5;
		this.keyboard = new Keyboard();

		// SDL_ttf has to be initialised before any Text below opens a font file.
		SDLTTF.init();

		this.text = new Text();
		this.text.init("fonts" + File.separator + "FreeSerif.ttf");
		this.textCalculator20 = new Text();
		this.textCalculator20.init("fonts" + File.separator + "calculator.ttf");
		// Colours are red, green and blue components from 0 to 255. The three calculator fonts
		// share one green.
		this.textCalculator20.setcolor(47, 131, 43);
		this.textCalculator40 = new Text();
		this.textCalculator40.init("fonts" + File.separator + "calculator.ttf", 40);
		this.textCalculator40.setcolor(47, 131, 43);
		this.textCalculator15 = new Text();
		this.textCalculator15.init("fonts" + File.separator + "calculator.ttf", 15);
		this.textCalculator15.setcolor(47, 131, 43);

		this.textArial15 = new Text();
		this.textArial15.init("fonts" + File.separator + "arial.ttf", 15);
		this.textArial15.setcolor(255, 255, 255);

		this.textArabica10 = new Text();
		this.textArabica10.init("fonts" + File.separator + "arabica.ttf", 10);
		this.textArabica10.setcolor(87, 88, 90);

		this.textArabica8 = new Text();
		this.textArabica8.init("fonts" + File.separator + "arabica.ttf", 8);
		this.textArabica8.setcolor(87, 88, 90);

		this.textHand20 = new Text();
		this.textHand20.init("fonts" + File.separator + "brigitte.ttf", 20);
		this.textHand20.setcolor(0, 0, 0);

		this.pushKey = 0;

	}

	/**
	 * Does no setup; everything is built when go() runs.
	 */
	User() {

	}

	void setUser(String user) {
		actualUser = user;
	}

	String getUser() {
		return actualUser;
	}

	/**
	 * The file is created and closed straight away, so a new user starts as an empty file named
	 * after them. An IOException from creating it goes to the caller.
	 */
	void createUser (String name) throws IOException {
		//Checks user existance
		// A name already on disk is left untouched; only a missing one gets a new empty file.
		boolean exists = new File("users"+ File.separator + name).exists();

		//If not exist then create an empty file with its name
		if(!exists){
			System.out.println("crea nuevo usuario");
			FileWriter write = new FileWriter("users"+ File.separator + name);
			write.close();
		}

	}


	public void draw(SDLSurface screen) throws SDLException
	{

		// Caps the list at rows 1 to 9. Rows are drawn only while both the folder count and this
		// cap allow.
		int maxusers = 10;
		int contusuarios = 1;
		// Dibuja el fondo

		this.spriteBackgroundNotebook.draw(screen);

		System.out.println(this.menu);

		if (this.menu == 1) {

			// textos que saldran en el menu
			this.textHand20.drawtext(ResourceBundle.getBundle("Language").getString("Anadir"),
					screen, 320.0, 70.0);

			// The list starts at file index 1, which lines up with numuser. Row n is drawn at y =
			// 100 + 33n; for example, row 2 is at y 166.
			while(contusuarios < FileBrowser.getnumfiles("users") && contusuarios< maxusers){
				this.textHand20.drawtext(this.filebrowser.getfile("users",contusuarios),
						screen, 330.0, 100 + contusuarios*33);
				contusuarios++;
			}
			this.textHand20.setcolor(0,0,0);


			// The pencil sits just after the chosen text. Row 0 uses a fixed spot beside the add
			// label. A user row puts it at x = 350 + 12 per character and y = 33n + 110; for
			// example, numuser 2 named "Ana" gives (386, 176).
			if (this.numuser == 0) {
				this.spritepencil.sety(80);
				this.spritepencil.setx(400);
			}
			else
			{
				int	longitud = this.filebrowser.getfile("users",numuser).length();

				this.spritepencil.setx(350 + longitud*12);
				this.spritepencil.sety(numuser*33+110);
			}
		// Pintar el lapiz

			this.spritepencil.draw(screen);
		}
		if(this.menu==3)
		{
			this.textHand20.drawtext(ResourceBundle.getBundle("Language").getString("Seleccionar"),
					screen, 320.0, 100.0);
			this.textHand20.drawtext(ResourceBundle.getBundle("Language").getString("Modificar"),
					screen, 320.0, 133.0);
			this.textHand20.drawtext(ResourceBundle.getBundle("Language").getString("Borrar"),
					screen, 320.0, 166.0);

			// The pencil goes after the longest of the three labels, so it lines up the same way
			// for every row.
			int	longitud=Math.max(ResourceBundle.getBundle("Language").getString("Seleccionar").length(),ResourceBundle.getBundle("Language").getString("Modificar").length());
			longitud=Math.max(longitud,ResourceBundle.getBundle("Language").getString("Borrar").length());

			this.spritepencil.setx(350 + longitud*12);
			// The labels sit at y 100, 133 and 166. With submenu 1 the pencil goes to 113, with 3
			// to 179, keeping the same 33-pixel step.
			this.spritepencil.sety(submenu*33+80);

			// Pintar el lapiz

			this.spritepencil.draw(screen);
		}
		if(this.menu==2){
			this.textHand20.drawtext("Nuevo nombre de usuario: ", screen, 320.0, 440.0);
			this.textHand20.drawtext(" " + newusername,
					screen, 330.0, 480.0);
			// Moves the pencil along as the name grows, 12 pixels per character: a four-letter
			// name puts it at x 388.
			int longitud = newusername.length();
			this.spritepencil.setx(340 + longitud*12);
			this.spritepencil.sety(500);
			this.spritepencil.draw(screen);
		}

		// Flip the screen
		screen.flip();
		screen.fillRect(0L);

	}

	/*
	 * Bucle principal
	 */
	int go (SDLSurface screen)
	{

		// Order matters: initobjects() needs the sizes set by initgame(). A failure here is
		// printed and leaves the screen, as the loop could not run without what it builds.
		try {
			// Sprites are loaded before initgame(); initobjects() runs last because it needs sizes
			// initgame() sets.
			this.initsprites();
			this.initgame();
			this.initobjects();
		}
		catch (Exception e)
		{
			System.out.println("Error User.go " + e);
			return 0;
		}

		// One pass draws a frame and then handles input. Only keyboard() in menu 1 can set end.
		end = false;
		while ((end == false))	{
			try {
				draw(screen);
				keyboard();
			} catch(Exception e) {
				e.printStackTrace();
			}

		}
		return 0;
	}

	/**
	 * Teclado
	 */
	public void keyboard() throws InvalidMidiDataException, IOException, MidiUnavailableException, SDLException, InterruptedException
	{

		// Name entry (menu 2) reads its own events, so nothing is polled for it here.
		if (menu != 2) this.pushKey = this.keyboard.keynumber();

		if (menu == 1)
		{

			switch (pushKey)
			{
				case -2:
					end = true;
					break;

				// Row 0 is the top, so the index never goes below it.
				case 201:
					if (this.numuser > 0) this.numuser--;
					break;

				case 202:
					// Moving down stops at the row whose index is one less than the number of
					// files that getnumfiles() reports for the folder.
					if ((this.numuser+1) < FileBrowser.getnumfiles("users")) this.numuser++;
					break;

				// The add entry opens name entry with an empty name; any user row opens that
				// user's action list.
				case 300:
					if (this.numuser == 0)
					{

						this.menu = 2;
						this.newusername = "";
					}
					if (this.numuser > 0)
					{

						this.menu = 3;
					}
					break;

			}
		}
		else if(menu==2) {

			boolean finishname = false;
			char c = ' ';
			if(!finishname){
				// Each call handles at most one key code from readKeyboard(), so a name is built
				// one character per pass of the main loop.
				int key = this.keyboard.readKeyboard();

				// Codes 303 and 301 both flip the case toggle, so pressing either one twice
				// returns to lowercase.
				if (key ==303) {
					if (this.shift == 32)
						this.shift = 0;
					else
						this.shift = 32;
				}

				if (key ==301) {
					if (this.shift == 32)
						this.shift = 0;
					else
						this.shift = 32;
				}
				// Enter saves the typed name as a user file, or renames the chosen user when it came
				// from Modificar; waitrelease keeps the same press from being read again by menu 1.
				if (key == 13) {
					// numuser above 0 means name entry came from Modificar, so the chosen user's
					// file is renamed to the typed name. Otherwise the add entry led here and a
					// new file is created.
					if (this.numuser > 0) new File("users", this.filebrowser.getfile("users", this.numuser)).renameTo(new File("users", this.newusername));
					else user.createUser(this.newusername);

					finishname = true;
					menu = 1;
					this.keyboard.waitrelease();
				}
				// Escape goes back to the list without touching any file.
				if(key == 27) {
					finishname=true;
					menu = 1;
					this.keyboard.waitrelease();

				}

				// Digits and space are appended unchanged; their key codes match their characters.
				if((key>=48 && key <=57) || key==32) {
					c = (char) key;
					this.newusername += c;
				}

				// Codes 97 to 122 are the lowercase letters. With shift at 32 they become 65 to
				// 90, the uppercase letters.
				if((key>=97 && key <=122)) {
					c = (char) (key - this.shift);
					this.newusername += c;
				}

				// Backspace drops the last character; when the name is empty it does nothing.
				if (key == 8 && this.newusername.length() > 0) {
					this.newusername = this.newusername.substring(0, this.newusername.length() - 1);
				}
			}
		}
		else if(menu==3){
			switch (this.pushKey)
			{
				// Here -2 returns to the user list instead of ending the loop. waitrelease() keeps
				// the same press from being read again in menu 1.
				case -2:
					this.menu = 1;
					this.keyboard.waitrelease();
					break;

				case 201:
					if (this.submenu>1) this.submenu--;
					break;

				case 202:
					if (this.submenu<this.maxsubmenu) this.submenu++;
					break;

				// Modificar opens name entry for the new name; the others return to the user list,
				// a delete moving the pencil up a row.
				case 300:
					// 1 = Seleccionar, 2 = Modificar, 3 = Borrar
					if (submenu == 1) {
						this.user.setUser(this.filebrowser.getfile("users", this.numuser));
					}
					if(submenu ==3){
						// The chosen file is deleted first, then numuser is decreased, so the
						// pencil lands on the row above. Deleting row 3 leaves numuser at 2.
						this.filebrowser.deletefile("users",this.numuser--);
					}
					this.newusername = "";
					// Only Modificar (2) goes on to name entry, where numuser above 0 makes Enter
					// rename the chosen user; the other choices go back to the list.
					this.menu = submenu == 2 ? 2 : 1;
					break;
			}

		}




}





}
