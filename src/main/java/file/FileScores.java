package file;

import database.TableScores;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Las mejores puntuaciones del modo offline: score/<cancion sin .mid>.txt, como lo escribe
 * Score.saveUser, una linea de usuario y otra de puntuacion por entrada.
 */
public class FileScores {

	/** Las puntuaciones de la cancion, la mejor primero; ninguna si no tiene fichero. */
	public TableScores[] getMaxScores(String song) {
		List<TableScores> scores = new ArrayList<TableScores>();
		try (BufferedReader bf = FileBrowser.getfile("score", song.substring(0, song.length() - 4) + ".txt")) {
			String user, score;
			while ((user = bf.readLine()) != null && (score = bf.readLine()) != null)
				scores.add(new TableScores(user, Integer.parseInt(score.trim())));
		} catch (Exception e) {
		}
		scores.sort((a, b) -> b.getScore() - a.getScore());
		return scores.toArray(new TableScores[0]);
	}

	public int getNumberScores(String song) {
		return getMaxScores(song).length;
	}
}
