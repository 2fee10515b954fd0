/* Stand-in for sdljava's generated binding of SDL_mixer's Mix_Chunk: the game only declares it. */
package sdljava.x.swig;

public class Mix_Chunk {
}
