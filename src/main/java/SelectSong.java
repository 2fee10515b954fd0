/*
 * Runs the song selection screen: go loads sprites and fonts, reads the song count, works out the
 * selected song and its neighbours, starts a preview of the selection, then loops drawing and
 * reading keys until the exit code arrives. numfile is the 1-based position of the selection.
 * updatesongs turns it into currentSong, previousSong, nextSong and the best-score table, reading
 * from the database classes when Options.isOnline() holds and from the file classes otherwise.
 * Keys 201 and 202 move the selection and restart the preview, and 300 hands the screen to Play
 * for the current song. draw reads these shared fields on every pass and flips the screen.
 */
import database.DbScores;
import database.DbSongs;
import database.TableScores;
import database.TableSongs;

import file.FileBrowser;
import file.FileScores;
import file.FileSongs;

import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiUnavailableException;

import sdljava.SDLException;
import sdljava.ttf.SDLTTF;
import sdljava.video.SDLSurface;

public class SelectSong {
	
	/**
	 * Best scores of currentSong, replaced by each updatesongs call; draw shows only the first
	 * maxscores entries.
	 */
	private TableScores scores[];
	private Piano piano;
	/**
	 * Ends the loop in go; the key handler sets it only for key code -2.
	 */
	private boolean end;
	/**
	 * Name of the song at numfile, which is also the name passed to the preview player and to
	 * Play.
	 */
	private String currentSong;
	/**
	 * Names of the songs at numfile-1 and numfile+1, or null when that position lies outside
	 * 1..maxsongs.
	 */
	private String previousSong;
	private String nextSong;
	private FileScores filescores;
	private FileSongs filesongs;
	/**
	 * Holds the result of the most recent getSongNumber lookup. updatesongs overwrites it up to
	 * three times, so afterwards it holds the last neighbour looked up, not necessarily the
	 * current song.
	 */
	private TableSongs songs;
	private DbSongs dbsongs;
	private DbScores dbscores;
	private Text text;
	/**
	 * Song count set by setmaxsongs and used as the upper bound for numfile.
	 */
	private int maxsongs;
	private Text textArial15;
	private Text textArabica10;
	private Text textArabica8;
	private Text textCalculator20;
	private Text textCalculator40;
	private Text textCalculator15;
	private Text textHand20;
    private Key listKeys[];
	private Note listNote[];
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
	 * Ten sprites, each given the ok, bad and perfect frames by initsprites.
	 */
	private CSprite spritePrecision[];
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

    private Keyboard keyboard;
    private Midi midi[];
    private String path;
	private int maxtracks;  
    private int maxnotes;
	private int maxprecision;
    private FileBrowser filebrowser;
    /**
     * 1-based position of the selected song, kept within 1..maxsongs by the key handlers.
     */
    private int numfile;
    private MidiPlayer player;   
    /**
     * Last code returned by the keyboard.
     */
    private int pushKey;
    private Score score;
    private String song;
    private int maxKeys;
	/**
	 * Number of score rows to draw, counted for currentSong by updatesongs.
	 */
	private int maxscores;
    
    /**
     * Creates every frame and sprite object, then loads each frame from the sprites folder and
     * appends it to its sprite. A frame that fails to load throws out of the method, and the
     * frames after it stay unloaded. It must run before draw, which draws
     * spriteBackgroundSelectSong.
     */
    public void initsprites() throws SDLException, IOException {
    	 
		framebordercircleoff = new CFrame();
		framebordercircleon = new CFrame();
		frameborderoff = new CFrame();
		frameborderon = new CFrame();
		framebuttoncircle = new CFrame();
		framebuttonoff = new CFrame();
		framebuttonon = new CFrame();
	
		spritebordercircle = new CSprite();
		spriteborder = new CSprite();
		spritebutton = new CSprite();
		spritebuttoncircle = new CSprite();
		
        frameBackgroundNotebook = new CFrame();
    	spriteBackgroundNotebook = new CSprite();
        frameBackgroundOptions = new CFrame();
    	spriteBackgroundOptions = new CSprite();
        frameBackgroundSelectSong = new CFrame();
    	spriteBackgroundSelectSong = new CSprite();
        frameBackgroundMain = new CFrame();
	    spriteBackgroundMain = new CSprite();
	    frameHand = new CFrame();
	    spriteHand = new CSprite();
        frameWave1n1 = new CFrame();
        frameWave1n2 = new CFrame();
        frameWave1n3 = new CFrame();
        frameWave1n4 = new CFrame();
        frameWave1n5 = new CFrame();
        frameWave2n1 = new CFrame();
        frameWave2n2 = new CFrame();
        frameWave2n3 = new CFrame();
        frameWave2n4 = new CFrame();
        frameWave2n5 = new CFrame();
        frameWave3n1 = new CFrame();
        frameWave3n2 = new CFrame();
        frameWave3n3 = new CFrame();
        frameWave3n4 = new CFrame();
        frameWave3n5 = new CFrame();
        spriteWave = new CSprite();
        frameNoteYellow = new CFrame();
        frameNotePurple = new CFrame();
        frameNotePink = new CFrame();
        frameNoteRed = new CFrame();
        frameNoteOrange = new CFrame();
        frameNoteBlue = new CFrame();
        frameKey = new CFrame();
        frameKeyblack = new CFrame();
        frameKeyPush = new CFrame();
        frameKeyblackPush = new CFrame();
        frameLine = new CFrame();
        frameNoteBorder = new CFrame();
        frameOk = new CFrame();
        frameBad = new CFrame();
        framePerfect = new CFrame();
        frameCrotchet = new CFrame();
        spriteCrotchet = new CSprite();
        frameCrotchetBorder = new CFrame();
        spriteCrotchetBorder = new CSprite();
        frameNoteStaffwhole = new CFrame();
        frameNoteStaffhalf = new CFrame();
        frameNoteStaffquarter = new CFrame();
        frameNoteStaffeighth = new CFrame();
        frameNoteStaffsixteenth = new CFrame();
        frameNoteStaffAuxLine = new CFrame();
        spriteNoteStaff = new CSprite();
        frameStaff = new CFrame();
        spriteStaff = new CSprite();
        // Only the array is made here; the loop further down fills its ten entries.
        spritePrecision = new CSprite[10];
        spriteTemp = new CSprite();
        spriteNoteBorder = new CSprite();
        spriteLine = new CSprite();
        spriteNote = new CSprite();
        spriteKey = new CSprite();
        spriteKeyblack = new CSprite();
        spriteNoteStaffAuxLine = new CSprite();
        		
        framebordercircleoff.load("sprites" + File.separator + "bordercircleoff.png");
        framebordercircleon.load("sprites" + File.separator + "bordercircleon.png");
        frameborderoff.load("sprites" + File.separator + "borderoff.png");
        frameborderon.load("sprites" + File.separator + "borderon.png");
        framebuttonoff.load("sprites" + File.separator + "buttonoff.png");
        framebuttonon.load("sprites" + File.separator + "buttonon.png");
        framebuttoncircle.load("sprites" + File.separator + "buttoncircle.png");
        spritebordercircle.addframe(framebordercircleoff);
        spritebordercircle.addframe(framebordercircleon);
        spriteborder.addframe(frameborderoff);
        spriteborder.addframe(frameborderon);
        spritebutton.addframe(framebuttonoff);
        spritebutton.addframe(framebuttonon);
        spritebuttoncircle.addframe(framebuttoncircle);
        
    	frameWave1n1.load("sprites" + File.separator + "waves/wave1-1.png");
    	frameWave1n2.load("sprites" + File.separator + "waves/wave1-2.png");
    	frameWave1n3.load("sprites" + File.separator + "waves/wave1-3.png"); 
    	frameWave1n4.load("sprites" + File.separator + "waves/wave1-4.png"); 
    	frameWave1n5.load("sprites" + File.separator + "waves/wave1-5.png");   	
    	frameWave2n1.load("sprites" + File.separator + "waves/wave2-1.png");
    	frameWave2n2.load("sprites" + File.separator + "waves/wave2-2.png");
    	frameWave2n3.load("sprites" + File.separator + "waves/wave2-3.png"); 
    	frameWave2n4.load("sprites" + File.separator + "waves/wave2-4.png"); 
    	frameWave2n5.load("sprites" + File.separator + "waves/wave2-5.png");    	
    	frameWave3n1.load("sprites" + File.separator + "waves/wave3-1.png");
    	frameWave3n2.load("sprites" + File.separator + "waves/wave3-2.png");
    	frameWave3n3.load("sprites" + File.separator + "waves/wave3-3.png"); 
    	frameWave3n4.load("sprites" + File.separator + "waves/wave3-4.png"); 
    	frameWave3n5.load("sprites" + File.separator + "waves/wave3-5.png"); 
	  
        frameBackgroundSelectSong.load("sprites" + File.separator + "pianoselectsong.png");
        spriteBackgroundSelectSong.addframe(frameBackgroundSelectSong);    
        frameBackgroundMain.load("sprites" + File.separator + "pianointro.png");
        spriteBackgroundMain.addframe(frameBackgroundMain); 
        frameBackgroundOptions.load("sprites" + File.separator + "pianooptions.png");
        spriteBackgroundOptions.addframe(frameBackgroundOptions);
        frameBackgroundNotebook.load("sprites" + File.separator + "notebook.png");
        spriteBackgroundNotebook.addframe(frameBackgroundNotebook);
          
        frameHand.load("sprites" + File.separator + "hand.png");
        spriteHand.addframe(frameHand);
        
        // Fifteen frames are appended in order, wave1-1 through wave3-5, as three runs of five.
        spriteWave.addframe(frameWave1n1);                    
        spriteWave.addframe(frameWave1n2); 
        spriteWave.addframe(frameWave1n3); 
        spriteWave.addframe(frameWave1n4); 
        spriteWave.addframe(frameWave1n5);                 
    	spriteWave.addframe(frameWave2n1); 
    	spriteWave.addframe(frameWave2n2); 
    	spriteWave.addframe(frameWave2n3); 
    	spriteWave.addframe(frameWave2n4); 
    	spriteWave.addframe(frameWave2n5);     	   	
        spriteWave.addframe(frameWave3n1); 
        spriteWave.addframe(frameWave3n2); 
        spriteWave.addframe(frameWave3n3); 
        spriteWave.addframe(frameWave3n4); 
        spriteWave.addframe(frameWave3n5); 
       
        frameCrotchet.load("sprites" + File.separator + "crotchet.png");
        spriteCrotchet.addframe(frameCrotchet);
                     
        frameNoteStaffwhole.load("sprites" + File.separator + "whole.png");
        frameNoteStaffhalf.load("sprites" + File.separator + "half.png");
        frameNoteStaffquarter.load("sprites" + File.separator + "quarter.png");
        frameNoteStaffeighth.load("sprites" + File.separator + "eighth.png");
        frameNoteStaffsixteenth.load("sprites" + File.separator + "sixteenth.png");
        frameNoteStaffAuxLine.load("sprites" + File.separator + "auxline.png");
        spriteNoteStaff.addframe(frameNoteStaffwhole);
        spriteNoteStaff.addframe(frameNoteStaffhalf);
        spriteNoteStaff.addframe(frameNoteStaffquarter);
        spriteNoteStaff.addframe(frameNoteStaffeighth);
        spriteNoteStaff.addframe(frameNoteStaffsixteenth);
        spriteNoteStaffAuxLine.addframe(frameNoteStaffAuxLine);
        
        frameCrotchetBorder.load("sprites" + File.separator + "crotchetborder.png");
        spriteCrotchetBorder.addframe(frameCrotchetBorder);
        
        frameStaff.load("sprites" + File.separator + "staff.png");
        spriteStaff.addframe(frameStaff);
                      
    	frameNoteYellow.load("sprites" + File.separator + "noteyellow.png");
    	frameNotePurple.load("sprites" + File.separator + "notepurple.png");
    	frameNotePink.load("sprites" + File.separator + "notepink.png");
    	frameNoteRed.load("sprites" + File.separator + "notered.png");
    	frameNoteOrange.load("sprites" + File.separator + "noteorange.png");
    	frameNoteBlue.load("sprites" + File.separator + "noteblue.png");          
    	// Red is appended before pink, unlike the load order above, so the sprite receives its
    	// frames in this add order.
    	spriteNote.addframe(frameNoteYellow);
     	spriteNote.addframe(frameNotePurple);
     	spriteNote.addframe(frameNoteRed);  
    	spriteNote.addframe(frameNotePink);
    	spriteNote.addframe(frameNoteOrange);
    	spriteNote.addframe(frameNoteBlue);                
  
    	frameOk.load("sprites" + File.separator + "ok.png");
    	frameBad.load("sprites" + File.separator + "bad.png");
    	framePerfect.load("sprites" + File.separator + "perfect.png");
    	spriteTemp.addframe(frameOk);
    	spriteTemp.addframe(frameBad);
    	spriteTemp.addframe(framePerfect);
    	// The three frames are loaded once and handed to all ten sprites; the bound 10 matches the
    	// array size made above.
    	for(int i=0;i<10;i++) {
	    	spritePrecision[i] = new CSprite();
	    	spritePrecision[i].addframe(frameOk);
	    	spritePrecision[i].addframe(frameBad);
	    	spritePrecision[i].addframe(framePerfect);
    	}    	

    	frameKey.load("sprites" + File.separator + "key.png");
    	frameKeyPush.load("sprites" + File.separator + "keypush.png");    	
    	spriteKey.addframe(frameKey);
    	spriteKey.addframe(frameKeyPush);
    	frameKeyblack.load("sprites" + File.separator + "keyblack.png");
    	frameKeyblackPush.load("sprites" + File.separator + "keyblackpush.png");
     	spriteKeyblack.addframe(frameKeyblack);
     	spriteKeyblack.addframe(frameKeyblackPush);     	
    	  
    	frameLine.load("sprites" + File.separator + "line.png");
    	spriteLine.addframe(frameLine);
    	
    	frameNoteBorder.load("sprites" + File.separator + "noteborder.png");
    	spriteNoteBorder.addframe(frameNoteBorder);
            
      }
      
    /**
     * Builds the game objects, opens the song and score sources, and loads the fonts; setmaxsongs
     * and updatesongs rely on the sources made here.
     */
    public void initgame() throws Exception {

    	// Five empty slots; in go, updatesongs replaces this table before the first draw.
    	scores = new TableScores[5];
    	filescores = new FileScores();
    	filesongs = new FileSongs();
    	songs = new TableSongs();
    	piano = new Piano();
    	// The database sources exist only when Options.isOnline() holds at this point. Later
    	// methods pick them under the same test, so that setting has to stay unchanged after this
    	// call.
    	if(Options.isOnline()) {
    		dbsongs = new DbSongs();
    		dbscores = new DbScores();
      	}
    	piano.init();
    	
    	player = new MidiPlayer();
        score = new Score();
     
    	song = "";
    	end = false;

    	filebrowser = new FileBrowser();
    			
    	// The selection starts at the first song.
    	numfile = 1;

    	keyboard = new Keyboard();
    
     	// Init Text
     	SDLTTF.init();
        // Fonts are opened only after SDLTTF.init, since the TTF library must be initialized
        // before any font is loaded.
        text = new Text();
        text.init("fonts"+File.separator+"FreeSerif.ttf");
        textCalculator20 = new Text();
        textCalculator20.init("fonts"+File.separator+"calculator.ttf");
        textCalculator20.setcolor(47, 131, 43);
        textCalculator40 = new Text();
        textCalculator40.init("fonts"+File.separator+"calculator.ttf",40);
        textCalculator40.setcolor(47, 131, 43);
        textCalculator15 = new Text();
        textCalculator15.init("fonts"+File.separator+"calculator.ttf",15);
        textCalculator15.setcolor(47, 131, 43);
        textArial15 = new Text();
        textArial15.init("fonts"+File.separator+"arial.ttf",15);
        textArial15.setcolor(255, 255, 255);
        textArabica10 = new Text();
        textArabica10.init("fonts"+File.separator+"arabica.ttf",10);
        textArabica10.setcolor(87, 88, 90);
        textArabica8 = new Text();
        textArabica8.init("fonts"+File.separator+"arabica.ttf",8);
        textArabica8.setcolor(87, 88, 90);

        pushKey = 0;
        
    }
    
    /**
     * Prepares a song for playing. It starts the piano and resets the score, then builds one Midi
     * per slot up to maxtracks, each read from the music folder. Finally it deactivates the notes
     * up to maxnotes and the precision sprites up to maxprecision. go does not call it.
     */
    public void initsong(String song) throws InvalidMidiDataException, IOException, MidiUnavailableException {
  
        piano.start();   	

		score = new Score();
	    
		path = "music" + File.separator;

	    for(int i = 0; i < maxtracks; i++) {
	    	midi[i] = new Midi();
	    	midi[i].initFile(path+song);
	    }
	    
	    for(int i = 0; i < maxnotes; i++) {
	    	listNote[i].setinactive();
	    }

	    for(int i = 0; i < maxprecision; i++) {
	    	spritePrecision[i].setinActive();
	    }
	    
    }
    
    /**
     * Redraws the whole screen on each pass of the loop in go: background, translated labels,
     * neighbour and current song numbers and names, the player's tempo, then the score table.
     * Last, it flips the surface so the frame appears.
     */
    public void draw(SDLSurface screen) throws SDLException, IOException, MidiUnavailableException, InvalidMidiDataException {
         
		// Any exception in this block, such as currentSong being null when there are no songs, silently
		// ends the labels; the score list below is still drawn.
		try {
	    	spriteBackgroundSelectSong.draw(screen); 
	    	// Labels come from the Language resource bundle, so the shown text follows the default
	    	// locale.
	    	textArabica10.drawtext(ResourceBundle.getBundle("Language").getString("Cancion"),screen,90,60);   	   
	    	textArabica10.drawtext(ResourceBundle.getBundle("Language").getString("Dificultad"),screen,90,120);
	    	textArabica10.drawtext(ResourceBundle.getBundle("Language").getString("Cancionanterior"),screen,170,240);
	    	textArabica10.drawtext(ResourceBundle.getBundle("Language").getString("Siguientecancion"),screen,320,240);
	    	textArabica10.drawtext(ResourceBundle.getBundle("Language").getString("Usuario"),screen,440,240);
	    	textArabica10.drawtext(ResourceBundle.getBundle("Language").getString("Puntuacion"),screen,510,240);
	    	textArabica10.drawtext(ResourceBundle.getBundle("Language").getString("Puntuacion"),screen,630,60);
	    	
	    	String stringname;
	    	
	    	if(previousSong!=null) {
	    		// The previous song is shown with its own number, one less than the selection.
	    		textCalculator20.drawtext(String.valueOf(numfile-1),screen,170,180);   	    	
	    		
	    		stringname = previousSong;
	    		// Names longer than 14 characters are cut to 10. A 16-character name shows its
	    		// first 10 characters, while one of exactly 14 shows whole; the else branch keeps
	    		// the full string.
	    		if(stringname.length()>14) {
	    			stringname = stringname.substring(0,10);
	    		} else {
	    			stringname = stringname.substring(0,stringname.length());
	    		}   	    	
	    	   	textCalculator20.drawtext(stringname,screen,200,180);
	    	}
	    	
	    	if(nextSong!=null) {
	    		textCalculator20.drawtext(String.valueOf(numfile+1),screen,300,180);
	    		
	    		stringname = nextSong;
	    		if(stringname.length()>14) {
	    			stringname = stringname.substring(0,10);
	    		} else {
	    			stringname = stringname.substring(0,stringname.length());
	    		}
	    		textCalculator20.drawtext(stringname,screen,330,180);
	    		
	    	}
	    	
	    	textCalculator40.drawtext(String.valueOf(numfile),screen,170,60);
	    	
	    	stringname = currentSong;
	    	// The current name, drawn in the larger font, has its own limits: over 17 characters
	    	// it is cut to 13, so an 18-character name shows 13.
	    	if(stringname.length()>17) {
	    		stringname = stringname.substring(0,13);
	    	} else {
	    		stringname = stringname.substring(0,stringname.length());
	    	}    	
	    	textCalculator40.drawtext(stringname,screen,200,60);

	    	textCalculator20.drawtext(String.valueOf(player.gettempo()),screen,360,130);

		} catch (Exception e) {
		}
		
		// Draws one row per score, 16 pixels apart from y=65, so the fifth row (i=4) sits at
		// y=129. This loop runs outside the try, so an exception here reaches the caller; in go
		// that caller discards it.
		for(int i=0; i<maxscores;i++) {
			textCalculator15.drawtext(scores[i].getUser(),screen,440,65+(i*16));
			textCalculator20.drawtext(" " + scores[i].getScore(),screen,510,65+(i*16));
		}

		text.setcolor(255, 255, 255);
		// The flip makes the finished frame visible; without it nothing drawn here would appear.
		screen.flip();
    }

	/**
	 * Reads one key code and acts on it; codes other than -2, 201, 202 and 300 do nothing. go
	 * calls it once per loop pass, after draw.
	 */
	public void keyboard(SDLSurface screen) throws InvalidMidiDataException, IOException, MidiUnavailableException, SDLException {
	    
		pushKey = keyboard.keynumber();
	    
	    switch(pushKey) {
	    	case -2:
	    		end = true; 
	    		player.stop();
	    		// Waits until the key is let go, so it is no longer held when go returns.
	    		keyboard.waitrelease();
	    		break;
	        case 201:
	    		// Lower bound: at numfile 1 the key is ignored.
	    		if(numfile>1) {
	    			numfile--;
	    			// updatesongs has to run before play so currentSong already names the new
	    			// song.
	    			updatesongs();
	    			// The running preview is closed before the newly selected song starts.
	    			player.close();
	    			player.play(currentSong);
	    		}
	            break;
	        case 202:
	          	// Upper bound: with maxsongs 3 and numfile 3 nothing changes.
	          	if(numfile<maxsongs) {
	    			numfile++;
	    			updatesongs();
	    			player.close();
	    			player.play(currentSong);
	    		}
	        	break;
	        // The preview stops while Play uses the screen and restarts afterwards on the same
	        // song, whose best scores are read again.
	        case 300:
				player.stop();
				Play play = new Play();
				// Play.go runs on the same screen, and this method continues only after that call
				// returns.
				play.go(screen,currentSong);
				updatesongs();
				player.play(currentSong);
				break;
			default:
				break;
	    }
	}
	
	/**
	 * Fills currentSong, previousSong and nextSong from numfile, which is 1-based.
	 * Neighbours outside 1..maxsongs become null, and draw skips them. Scores are then loaded for
	 * currentSong.
	 */
	public void updatesongs() {
		// Example: with maxsongs 3 and numfile 3, song 3 is current, song 2 is previous and next
		// is null. With maxsongs 0 and numfile 1, all three names are null.
		if(maxsongs>0) {
			if(Options.isOnline()) {
				songs = dbsongs.getSongNumber(numfile);
			} else {
				songs = filesongs.getSongNumber(numfile);
			}
			currentSong = songs.getName();
		} else {
			currentSong = null;
		}
		if(numfile > 1) {
			if(Options.isOnline()) {
				songs = dbsongs.getSongNumber(numfile-1);
			} else {
				songs = filesongs.getSongNumber(numfile-1);
			}
			previousSong = songs.getName();
		}	else {
			previousSong = null;
		}
		if(numfile < maxsongs) {
			if(Options.isOnline()) {
				songs = dbsongs.getSongNumber(numfile+1);
			} else {
				songs = filesongs.getSongNumber(numfile+1);
			}
			nextSong = songs.getName();
		} else {
			nextSong = null;
		}
		// Scores are fetched even when currentSong is null. maxscores comes from the same source
		// and the same song name as the table it counts.
		if(Options.isOnline()) {
			scores = dbscores.getMaxScores(currentSong);
			maxscores = dbscores.getNumberScores(currentSong);
		} else {
			scores = filescores.getMaxScores(currentSong);
			maxscores = filescores.getNumberScores(currentSong);
		}
	}

	/**
	 * This must run before updatesongs, whose bounds depend on maxsongs. With zero songs, currentSong
	 * becomes null.
	 */
	public void setmaxsongs() {
		// Counts songs from the same source that updatesongs will read, chosen by
		// Options.isOnline().
		if(Options.isOnline()) {
			maxsongs = dbsongs.getNumberSongs();
		} else {
			maxsongs = filesongs.getNumberSongs(); 
		}
	}
  
    /**
     * The order matters: initgame creates the player and song sources that setmaxsongs and
     * updatesongs use, and currentSong is known only after updatesongs. A setup exception is printed;
     * it leaves the screen unless currentSong is known, when only the preview failed (no sound, say)
     * and the list still works. The loop ends only on key code -2, and 0 is always returned.
     */
    public int go(SDLSurface screen) {
      
		// If any step throws, the steps after it in this block are skipped.
		try {
			initsprites();
	        initgame();
	        setmaxsongs();
			updatesongs();
			player.play(currentSong);
		} catch (Exception e) {
			System.out.println("Error SelectSong.go " + e);
			if (currentSong == null) return 0;
		}

		// This is reset here as well as in initgame.
		end = false;
	    // Each pass draws, then reads one key. An exception in either is discarded and the next
	    // pass starts, so a lasting failure recurs on every pass.
	    while (!end) {
			try {
				draw(screen);
				keyboard(screen);
			} catch (Exception e) {
			}
		}

        return 0;
    }

}
