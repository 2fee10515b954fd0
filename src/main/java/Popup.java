/*
 * Shows a two-button dialog and returns the button that was accepted. The constructor loads the
 * font and images and prints any failure instead of throwing. set fills in the texts, and go loops
 * drawing and reading input until Enter or a click on a button ends it. Because end is never
 * reset, each instance answers only one go.
 */
import java.io.File;

import sdljava.SDLException;
import sdljava.video.SDLSurface;

/**
 * Ventana emergente con un titulo, un mensaje y dos botones: izquierda y derecha eligen el boton,
 * intro o un clic lo acepta. go devuelve 1 para el primer boton y 2 para el segundo.
 */
public class Popup {

	private Text textArial15;
	private boolean end;

	private CFrame framepopup;
	private CSprite spritepopup;

	private String title;
	private String message;

	private CFrame framebutton;
	private CSprite spritebutton1;
	private CSprite spritebutton2;

	private Keyboard keyboard;

	private int option;
	private String button1, button2;

	public Popup()
	{
		try
		{
			textArial15 = new Text();
			textArial15.init("fonts"+File.separator+"arial.ttf", 15);
			textArial15.setcolor(0, 0, 0);
		}
		catch (Exception e)
		{
			System.out.println("Error Popup() "+e);
		}
		message = "";
		title = "";
		button1 = "";
		button2 = "";
		// The first button is preselected, so Enter with no arrow press returns 1.
		option = 1;
		keyboard = new Keyboard();
		end = false;
		framepopup = new CFrame();
		spritepopup = new CSprite();
		framebutton = new CFrame();
		spritebutton1 = new CSprite();
		spritebutton2 = new CSprite();
		try
		{
			framebutton.load("sprites"+File.separator+"popupbutton.png");
			// Both buttons share one frame, so they have the same size and differ only in
			// position.
			spritebutton1.addframe(framebutton);
			spritebutton2.addframe(framebutton);
			framepopup.load("sprites"+File.separator+"popup.png");
			spritepopup.addframe(framepopup);
		}
		catch(Exception e)
		{
			System.out.println("Error Popup() "+e);
		}
	}

	public void draw(SDLSurface screen)
	{
		// longitud counts the characters on the current line, including one space after each word.
		// linea starts at 1 so the message sits below the title.
		int longitud=0,linea=1;
		try
		{
			spritepopup.setx(200);
			spritepopup.sety(200);
			spritepopup.draw(screen);
			textArial15.drawtext(title,screen, 230,210);
			// El mensaje se parte en lineas de hasta 45 caracteres, cortando entre palabras.
			String line = "";
			for (String word : message.split(" "))
			{
				// With longitud 42, a four-letter word gives 46, so the line is drawn first and
				// the word starts the next one. A first word longer than 45 draws an empty line
				// before itself.
				if (longitud + word.length() > 45)
				{
					textArial15.drawtext(line,screen, spritepopup.getx()+20,spritepopup.gety()+20+linea*20);
					line = "";
					longitud = 0;
					linea++;
				}
				line += word + " ";
				longitud += word.length() + 1;
			}
			// Draws the last partial line, which the loop never flushes.
			textArial15.drawtext(line,screen, spritepopup.getx()+20,spritepopup.gety()+20+linea*20);

			spritebutton1.setx(spritepopup.getx()+60);
			spritebutton1.sety(spritepopup.gety()+140);
			spritebutton1.draw(screen);
			spritebutton2.setx(spritepopup.getx()+240);
			spritebutton2.sety(spritepopup.gety()+140);
			spritebutton2.draw(screen);
			// El boton elegido se marca con flechas.
			textArial15.drawtext(option == 1 ? "> "+button1+" <" : button1,screen, spritebutton1.getx()+10,spritebutton1.gety()+8);
			textArial15.drawtext(option == 2 ? "> "+button2+" <" : button2,screen, spritebutton2.getx()+10,spritebutton2.gety()+8);
			screen.flip();
		}
		catch(Exception e)
		{
			System.out.println("Error Popup.draw "+e);
		}
	}

	public void keyboard() throws SDLException, InterruptedException
	{
		// 276 is the left arrow, 275 the right arrow and 13 Enter.
		int key = keyboard.readKeyboard();
		if (key == 276)
			option = 1;
		if (key == 275)
			option = 2;
		if (key == 13)
		{
			//SI PULSO ENTER
			end = true;
			keyboard.waitrelease();
		}
	}

	public void set(String title, String message, String button1, String button2)
	{
		this.title = title;
		this.message = message;
		this.button1 = button1;
		this.button2 = button2;
	}

	public int go(SDLSurface screen)
	{
		while(!end)
		{
			// Exceptions are swallowed and the loop goes on, so a failing pass keeps the dialog
			// waiting.
			try
			{
				draw(screen);
				keyboard();
				// Must follow keyboard(), which polls the event that isClicked inspects.
				if (keyboard.isClicked(spritebutton1))
				{
					option = 1;
					end = true;
				}
				// Checked after the first button, so if both report a click the second one wins.
				if (keyboard.isClicked(spritebutton2))
				{
					option = 2;
					end = true;
				}
			}
			catch(Exception e)
			{
			}
		}
		return option;
	}
}
