/*
 * Runs a game's main menu with SDL. run sets up audio, video, options, user, keyboard and fonts,
 * and asks in a popup for offline or online mode, where online also shows a login. It then loads
 * the sprites and loops, drawing one frame and handling one key per pass, until end is set. The
 * draw and keyboard methods share nummenu: keyboard changes it and draw slides the hand toward it.
 */
import java.io.File;
import java.io.IOException;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiUnavailableException;

import sdljava.SDLException;
import sdljava.SDLMain;
import sdljava.mixer.SDLMixer;
import sdljava.ttf.SDLTTF;
import sdljava.video.SDLSurface;
import sdljava.video.SDLVideo;

public class SDLMainTest
{

	
	private boolean end;
	private boolean fullscreen;

	private SDLSurface screen;



	private Text text,textCalculator40;
	private User user;

	private Options options;

	private CFrame frameBackgroundMain;
	private CSprite spriteBackgroundMain;
	private CFrame frameHand;
	private CSprite spriteHand;

	private Keyboard keyboard;

	/**
	 * maxmenu is the number of entries; the bounds checks in keyboard keep nummenu within 0 to
	 * maxmenu-1.
	 */
	private int maxmenu;
	private int nummenu;

	private int pushKey;



public void initsystem() throws SDLException {

		// Inicializar SDL y sonido. 
		SDLMain.init(SDLMain.SDL_INIT_AUDIO);
		// Opens the mixer at 22000 Hz in stereo with a 1024-sample buffer, after the audio
		// subsystem is started.
		SDLMixer.openAudio(22000, SDLMixer.MIX_DEFAULT_FORMAT, 2, 1024);

		SDLMain.init(SDLMain.SDL_INIT_EVERYTHING);

		screen = SDLVideo.setVideoMode(800,
										600,
										32,
										SDLVideo.SDL_ANYFORMAT);
    }

	public void close () {

		// si esta en Full screen cambia a modo ventana
		if (options.getFullscreen()) {
			// The toggle only runs when options report fullscreen, and the local flag is flipped
			// to match.
			screen.wmToggleFullScreen();
			fullscreen = !fullscreen;
		}

	}

	public void initsprites() throws SDLException, IOException
	{

		// new objects
		frameBackgroundMain = new CFrame();
		spriteBackgroundMain = new CSprite();
		frameHand =  new CFrame();
		spriteHand = new CSprite();


		// loads
		frameBackgroundMain.load(  new StringBuilder("sprites").append(File.separator).append("pianointro.png").toString()  );
		spriteBackgroundMain.addframe(frameBackgroundMain);


		frameHand.load( "sprites" + File.separator + "hand.png");
		spriteHand.addframe(frameHand);

		

	}

	public void init () throws Exception {

		options = new Options();

		fullscreen = false;

		nummenu = 0;
		maxmenu = 4;

		end = false;

		user = new User();

		keyboard = new Keyboard();



		SDLTTF.init();

		text = new Text();
		text.init(new StringBuilder("fonts").append(File.separator).append("FreeSerif.ttf").toString());

		textCalculator40 = new Text();
		// loads
		textCalculator40.init("fonts" + File.separator + "calculator.ttf",40);
		textCalculator40.setcolor(47,131,43);



		pushKey = 0;

	}

	public void draw () throws SDLException, InterruptedException {

		spriteBackgroundMain.draw(screen);

		// Names under 8 characters are drawn whole at (177,75); longer names are cut to their
		// first 8 characters and drawn at (180,80).
		if (user.getUser().length() < 8 ) textCalculator40.drawtext(" "+user.getUser(), screen, 177, 75);
		else textCalculator40.drawtext(" "+user.getUser().substring(0, 8), screen, 180, 80);

		spriteHand.sety(450);
		// The hand moves 5 pixels per frame toward x = 100 + nummenu*60; for example, entry 2
		// gives a target of 220.
		if (spriteHand.getx() < 100 + nummenu*60) spriteHand.setx(spriteHand.getx()+5);
		else
			if(spriteHand.getx() > 100 + nummenu*60) spriteHand.setx(spriteHand.getx()-5);


		spriteHand.draw(screen);


		screen.flip();
	}

	public void keyboard () throws InvalidMidiDataException, IOException, MidiUnavailableException, SDLException, InterruptedException {

		pushKey = keyboard.keynumber();

		switch (pushKey) {

			case 201:

				if ( nummenu > 0 ) nummenu--;
				
				break;

			case 202:

				// This check stops nummenu at 3 when maxmenu is 4.
				if ( nummenu+1 < maxmenu ) nummenu++;
				
				break;

			case 300:

				
					// Entry 0 builds a new song selector each time, entries 1 and 2 reuse the
					// shared options and user objects, and entry 3 ends the loop.
					if (nummenu == 0) {
						SelectSong selectsong = new SelectSong();
						selectsong.go(screen);
					}
				
					if (nummenu == 1) {
						options.go(screen);
					}


					if (nummenu == 2) {
						user.go(screen);
					}

					if (nummenu == 3) {
						end = true;
					}
				
				
			
				break;
				
		}


	}


 
  public static void main(String[] args) throws Exception
  {
	  (new SDLMainTest()).run();
  }

	public void run() throws Exception {

		
		initsystem();
		
		init();
		
		Popup popup = new Popup();
		popup.set("Conectividad", "Este juego dispone de dos modos de juego, uno online y otro offline, seleccione su modo de juego", "offline", "online");
		// A result of 1 selects offline; any other value selects online and opens the login.
		int sel = popup.go(screen);
		if (sel == 1) {
			Options.setOnline(false);
		} else {
			Options.setOnline(true);
			Login login = new Login();
			login.set("titulo","mensaje");
			login.go(screen);

		}
		
		
		// Sprites must be loaded before the loop, because draw uses them on the first pass.
		initsprites();

		while (!end) {

			draw();

			keyboard();

		}

		// close runs before System.exit, so fullscreen is left before the process ends.
		close();
		System.exit(0);

		



	}



}
