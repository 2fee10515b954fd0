/* Stand-in for sdljava (SDL 1.2 for Java), which no registry serves: the error its calls throw. */
package sdljava;

public class SDLException extends Exception {

	public SDLException(String message) {
		super(message);
	}
}
