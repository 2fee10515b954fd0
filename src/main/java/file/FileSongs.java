package file;

import database.TableSongs;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.List;

/** Las canciones del modo offline: data/songs, el nombre de un fichero de music/ por linea. */
public class FileSongs {

	private List<String> read() {
		List<String> songs = new ArrayList<String>();
		try (BufferedReader bf = FileBrowser.getfile("data", "songs")) {
			String line;
			while ((line = bf.readLine()) != null)
				if (!line.isBlank())
					songs.add(line.trim());
		} catch (Exception e) {
			System.out.println("Error en FileSongs " + e);
		}
		return songs;
	}

	public int getNumberSongs() {
		return read().size();
	}

	/** La cancion n, desde 1. */
	public TableSongs getSongNumber(int n) {
		TableSongs song = new TableSongs();
		song.setName(read().get(n - 1));
		return song;
	}
}
