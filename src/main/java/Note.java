/** Una nota de la cancion: su tick, su numero MIDI y si sigue en juego. */
public class Note {

	private long tick;
	private int number;
	private int active;

	public void init(long tick, int number) {
		this.tick = tick;
		this.number = number;
		active = 1;
	}

	public long gettick() {
		return tick;
	}

	public int getnumber() {
		return number;
	}

	public int getactive() {
		return active;
	}

	public void setinactive() {
		active = 0;
	}
}
