/*
 * Shows a login popup and collects a username and then a password from the keyboard. go loops over
 * three steps: draw the form, call keyboard, then ask isClicked whether the Aceptar button was
 * hit. keyboard reads one event and appends printable keys to username while usernamepass is 1,
 * and to userpass after that. Pressing Enter twice or clicking the button sets end and stops the
 * loop. isClicked checks the same event that readKeyboard just polled.
 */
import java.io.File;
import java.io.IOException;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiUnavailableException;

import sdljava.SDLException;
import sdljava.video.SDLSurface;

public class Login {

	private Text textArial15;
	private boolean end;
	
	private CFrame framepopup;
	private CSprite spritepopup;
	
	private String title;
	private String message;
	
	private  CFrame framebutton;
	private CSprite spritebutton;
	
	private Keyboard keyboard;
	
	private int pushKey;
	private int option;
	private int maxoption;
	private String buttonmessage,username,userpass;
	private int usernamepass;
	/**
	 * Holds 0 or 32. Subtracting it from a lowercase code gives uppercase: 97 ('a') minus 32 is 65
	 * ('A').
	 */
	private int shift;
	public Login()
	{
		try
		{
			textArial15 = new Text();
			textArial15.init("fonts"+File.separator+"arial.ttf", 15);
			textArial15.setcolor( 0, 0, 0);
		}
		catch (Exception e)
		{
			
		}
		username="";
		userpass="";
		// 1 selects the username field and 2 the password field. Reaching 3 ends the loop.
		usernamepass=1;
		message = "";
		title = "";
		option= 1;
		maxoption=3;
		buttonmessage="";
		keyboard = new Keyboard();
		end = false;
		framepopup = new CFrame();
		spritepopup = new CSprite();
		framebutton = new CFrame();
		spritebutton = new CSprite();
		try
		{
			framebutton.load("sprites"+File.separator+"popupbutton.png");
			spritebutton.addframe(framebutton);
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
		//imprimir la imagen
		try
		{
			spritepopup.setx(200);
			spritepopup.sety(200);
			spritepopup.draw(screen);
			textArial15.drawtext(title,screen, 230,210);
			textArial15.drawtext("Usuario : ",screen, spritepopup.getx()+20,spritepopup.gety()+50);
			textArial15.drawtext("Contraseña : ",screen, spritepopup.getx()+20,spritepopup.gety()+100);
			textArial15.drawtext(" "+username,screen, spritepopup.getx()+50,spritepopup.gety()+80);
			
			// Masks the password with one asterisk per character after a leading space, so "abc"
			// is drawn as " ***".
			String userpasscod =" ";
			for (int i=0;i<userpass.length();i++)
			{
				userpasscod+="*";
			}
			textArial15.drawtext(userpasscod,screen, spritepopup.getx()+50,spritepopup.gety()+125);
			
			
			spritebutton.setx(spritepopup.getx()+120);
			spritebutton.sety(spritepopup.gety()+140);
			spritebutton.draw(screen);

			textArial15.drawtext("Aceptar",screen, spritepopup.getx()+130,spritepopup.gety()+150);
			screen.flip();
		}
		catch(Exception e)
		{
			System.out.println("Error Popup.draw "+e);
		}
	}
	
	public void keyboard() throws InvalidMidiDataException, IOException, MidiUnavailableException, SDLException
	{
		boolean finishname=false;
		char c = ' ';
		if(finishname==false)
		{
			try
			{
					int key = keyboard.readKeyboard();
				// readKeyboard returns 303 on both press and release of shift, so uppercase holds
				// only while shift is down.
				if (key == 303)
				{
					if(shift==32)
						shift=0;
					else
						shift=32;
						
				}
				if (key == 301)
				{
					if(shift==32)
						shift=0;
					else
						shift=32;
						
				}
				if (key==13)
				{
					//SI PULSO ENTER
					usernamepass++;
					if(usernamepass>=3)
						end=true;
					keyboard.waitrelease();
				}
				if (key == 27)
				{
					//SI PULSO ESC
					keyboard.waitrelease();
				}
				// Digits and space are appended unchanged, whatever the shift state.
				if ((key>=48&&key<=57)||key == 32)
				{
					//SI PULSO NUMERO (codigo -? a))
					c=(char)(key);
					if (usernamepass==1)
						username+=c;
					else
						userpass+=c;
				}
	            if(key>=97&&key<=122)//SI PULSO LETRA
				{
					c=(char)(key-shift);
					if (usernamepass==1)
						username+=c;
					else
						userpass+=c;
				}
	            // Backspace (8) removes the last character of the current field. An empty field is
	            // left alone.
	            if(key==8)
				{
					if (usernamepass==1)
					{
						if (username.length()>0)
							username = username.substring(0, username.length()-1);
					}
					else if (userpass.length()>0)
						userpass = userpass.substring(0, userpass.length()-1);
				}
			}
				catch(Exception e)
				{
				}
		}
	}
	public void set(String title,String message)
	{
		this.title=title;
		this.message=message+" Pulse intro para continuar";
		maxoption=0;
	}
	public int go(SDLSurface screen)
	{
		// Keeps polling without waiting. Any exception is swallowed and the loop goes on.
		while(!end)
		{
			try
			{
				draw(screen);
					keyboard();
					if (keyboard.isClicked(spritebutton))
						end = true;
			}
			catch(Exception e)
			{
			}
		}
		System.out.println("opcion pulsada "+option);
		return option;
	}

}
