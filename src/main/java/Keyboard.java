/*
 * Polls SDL events one at a time and turns each into an integer code for the caller. readKeyboard
 * gives the raw key symbol of a press, with shift mapped to 303. keynumber maps keys through
 * ascii2key, maps presses on the strip along the bottom of the window to column numbers, and adds
 * 100 for key releases and mouse motion. Both polling methods store the event in a shared field
 * that isClicked reads, so isClicked must run after one of them in the same pass, or it looks at
 * an old event.
 */
import sdljava.SDLException;
import sdljava.event.SDLEvent;
import sdljava.event.SDLKeyboardEvent;
import sdljava.event.SDLMouseButtonEvent;
import sdljava.event.SDLMouseMotionEvent;

public class Keyboard 
{
	//--------------------attributes-------------
	private SDLEvent event;
	private SDLKeyboardEvent keyboardevent;
	private int numkeys;
	private int keyreturn;
	private int keys;
	private int[] key; //subject to change by the user
	//---------------methods----------------
	
	public void initkeys()
	{
		
		// The array gets eight entries, all zero except index 1.
		numkeys = 8; //do not change. define the number of neys of the program. the user can change the number key but not this
		key = new int[numkeys];

		//define the key code of the standard keys
		key[1]=276;

	}
	
	/**
	 * Maps an SDL key symbol to the program's code, for example 97 ('a') to 0 and 13 (Enter) to
	 * 200. ESC gives -2 and any symbol not listed gives -1, and keynumber's release offset skips
	 * both.
	 */
	private int ascii2key(int ascii)
	{
		int numberkey = 0;
		switch(ascii)
		{
			case 13:
			{
				numberkey=200;
				break;
			}
			case 27:
			{
				numberkey=-2;
				break;
			}
			case 97:
			{
				numberkey=0;
				break;
			}
			case 100:
			{
				numberkey=2;
				break;
			}
			case 101:
			{
				numberkey=21;
				break;
			}
			case 102:
			{
				numberkey=3;
				break;
			}
			case 103:
			{
				numberkey=4;
				break;
			}
			case 104:
			{
				numberkey=5;
				break;
			}
			case 106:
			{
				numberkey=6;
				break;
			}
			case 107:
			{
				numberkey=7;
				break;
			}
			case 108:
			{
				numberkey=8;
				break;
			}
			case 111:
			{
				numberkey=27;
				break;
			}
			case 112:
			{
				numberkey=28;
				break;
			}
			case 115:
			{
				numberkey=1;
				break;
			}
			case 116:
			{
				numberkey=23;
				break;
			}
			case 117:
			{
				numberkey=25;
				break;
			}
			case 119:
			{
				numberkey=20;
				break;
			}
			case 121:
			{
				numberkey=24;
				break;
			}
			case 273:
			{
				numberkey=201;
				break;
			}
			case 274:
			{
				numberkey=202;
				break;
			}
			default :
				{
					numberkey=-1;
				}
		}
				/*
		CTRL = 305
		SHIFT = 303*/
		return numberkey;
	}
	
	/**
	 * Takes at most one event per call and returns -1 when the queue is empty.
	 */
	public int readKeyboard() throws SDLException, InterruptedException{
		
		int pushKey = -1;
		
		event = SDLEvent.pollEvent();
		if(event != null)
			{
				if(event.getType() == SDLEvent.SDL_KEYDOWN)
				{
					pushKey = ((SDLKeyboardEvent)event).getSym();
					// Both shift symbols come back as 303, pressed as released.
					if (pushKey == 304) pushKey = 303;
				} 
				else{
					
					// Non-keyboard events fail this cast and are ignored, so the result stays -1.
					try{
						if (((SDLKeyboardEvent)event).getSym()==303|| ((SDLKeyboardEvent)event).getSym()==304)
							pushKey=303;
					}
					catch(ClassCastException e){
						
					}
				}
			}
		return pushKey;
	}
	
	

	public boolean isClicked( CSprite spritebutton)
	{
		boolean click = false;
		if(event !=null){
			switch(event.getType())
			{
				
				case SDLEvent.SDL_MOUSEBUTTONDOWN:
				{
					//-------------------MOUSE DOWN----------------
					System.out.println("has pulsado el boton");
					SDLMouseButtonEvent eventMouse = (SDLMouseButtonEvent) event;
					int posX, posY;
					posX = eventMouse.getX();
					posY = eventMouse.getY();
					// The bounds are strict, so a click on the sprite's edge pixel does not count.
					if (posY>spritebutton.gety() && posY<spritebutton.gety()+spritebutton.geth() && posX>spritebutton.getx() && posX<spritebutton.getx()+spritebutton.getw()) 
					{
						click = true;
					}
					break;
				}
				
				default:
				{
					break;
				}
			}
		}
		
		return click;
	}
	public int keynumber() throws SDLException
	{
		int eventKey = 0,pushKey = -1;
		event = SDLEvent.pollEvent();
		
		if(event !=null){
			switch(event.getType())
			{
				case SDLEvent.SDL_KEYDOWN:
				{
					eventKey = 1;
					break;
				}
				case SDLEvent.SDL_KEYUP:
				{
					eventKey = 2;
					break;
				}
				case SDLEvent.SDL_MOUSEBUTTONDOWN:
				{
					//-------------------MOUSE DOWN----------------
					SDLMouseButtonEvent eventMouse = (SDLMouseButtonEvent) event;
					int posX, posY;
					posX = eventMouse.getX();
					posY = eventMouse.getY();
					// Only y above 520 counts. Each 50-pixel column from x = 20 is one number: x =
					// 145 gives (145-20)/50 = 2. Integer division truncates toward zero, so x from
					// 0 to 69 all give 0.
					if (posY>520) 
					{
						pushKey=(posX-20)/50;
					}
					break;
				}
				case SDLEvent.SDL_MOUSEMOTION:
				{
					//-------------------MOUSE MOTION----------------
					SDLMouseMotionEvent moveMouse = (SDLMouseMotionEvent) event;
					int posX, posY;
					posX = moveMouse.getX();
					posY = moveMouse.getY();
					if (posY>520) 
					{
						pushKey=(posX-20)/50;
						pushKey+=100;
					}
					break;
				}
			}
			
			if (eventKey ==1||eventKey==2)
			{
				pushKey=((SDLKeyboardEvent)event).getSym();
				
				
					
			    pushKey=ascii2key(pushKey);
			}
			
			// A key release shifts its code by 100, so releasing 'd' (100, code 2) gives 102.
			// Codes -1 and -2 stay as they are.
			if (eventKey==2&&pushKey>=0)
			{
				pushKey+=100;
			}
		
		}
		return pushKey;
			
	}

	// Waits for the next event (used after a key press, to let it be released).
	public void waitrelease() throws SDLException
	{
		SDLEvent.waitEvent();
	}



	

}
