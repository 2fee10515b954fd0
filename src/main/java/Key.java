/**
 * Holds a screen position, an active flag set to 1 or 0, a used value and a tick counter; init
 * zeroes only position and used, so active and time keep their current values until setactive,
 * setinactive or resetTime runs; incTime returns the count before adding one (0 gives 0, leaving
 * 1).
 */
public class Key {


	//-----------------------attributes-------------
	private int posx,posy,time,freeze,velocityx,velocityy,waitkey,active;
	private float gravity;
	private int used;
	private int maxgravity;
	private float incgravity;
	private int type,izq,frame;
	private int health;
	private float distancex, distancey;
	private int tinvencible;
	private int invencible;
	
	//-----------------------methods------------
	public void init()
	{
		posy = 0;
		posx= 0;
		used = 0;
	}
	
	public void setx(int x)
	{
		posx=x;
	}
	
	public void sety(int y)
	{
		posy=y;
	}
	
	public int getx()
	{
		return posx;
	}
	public int gety()
	{
		return posy;
	}
	
	public int getactive()
	{
		return active;
	}
	
	public void setactive()
	{
		active=1;
	}
	
	public void setinactive()
	{
		active=0;
	}

	public void setUsed(int used) {
		this.used = used;
	}

	public int getUsed() {
		return used;
	}

	public void resetTime() {
		time = 0;
	}
	
	public int getTime() {
		return time;
	}
	
	public int incTime() {
		return time++;
	}

}

// End class
