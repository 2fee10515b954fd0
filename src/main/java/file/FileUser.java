package file;

import java.io.BufferedReader;

/** Esta clase cuenta los usuarios guardados en un archivo plano */
public class FileUser {
	/**
	 * 
	 * @return el numero de usuarios en el archivo
	 */
	public int getNumberUsers() {

		int number = 0;
		try {
			BufferedReader bf = file.FileBrowser.getfile("data", "users");
			String line;

			// Every line counts as one user, blank lines included.
			while ((line = bf.readLine()) != null)	
				number++;
			bf.close();

			return number;
		} catch (Exception e) {
			// On any error, the count read so far is returned.
			System.out.println("Error en DbSongs.getNumberSongs " + e);
		}

		return number;
	}

}
