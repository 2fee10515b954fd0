package database;

/** Una fila de la tabla de canciones. */
public class TableSongs {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
