/* Stand-in for sdljava (SDL 1.2 for Java): a colour, as text is drawn in it. */
package sdljava.video;

public class SDLColor {

	private int red, green, blue, alpha;

	public int getRed() {
		return red;
	}

	public int getGreen() {
		return green;
	}

	public int getBlue() {
		return blue;
	}

	public void setRed(int red) {
		this.red = red;
	}

	public void setGreen(int green) {
		this.green = green;
	}

	public void setBlue(int blue) {
		this.blue = blue;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}
}
