package file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Arrays;

/**
 * Recorre los ficheros de una carpeta como un explorador: la fila 0 es la carpeta misma y sus
 * ficheros, en orden alfabetico y sin los ocultos, son las filas 1 en adelante.
 */
public class FileBrowser {

	public static BufferedReader getfile(String dir, String name) throws FileNotFoundException {
		return new BufferedReader(new FileReader(dir + File.separator + name));
	}

	private static File[] list(String dir) {
		File[] files = new File(dir).listFiles(file -> file.isFile() && !file.isHidden());
		if (files == null)
			return new File[0];
		Arrays.sort(files);
		return files;
	}

	/** El nombre del fichero de la fila n, desde 1. */
	public String getfile(String dir, int n) {
		return list(dir)[n - 1].getName();
	}

	/** El numero de filas: los ficheros mas la fila 0. */
	public static int getnumfiles(String dir) {
		return list(dir).length + 1;
	}

	public void deletefile(String dir, int n) {
		list(dir)[n - 1].delete();
	}
}
