package database;

/** Una fila de la tabla de puntuaciones: el usuario y sus puntos. */
public class TableScores {

	private String user;
	private int score;

	public TableScores(String user, int score) {
		this.user = user;
		this.score = score;
	}

	public String getUser() {
		return user;
	}

	public int getScore() {
		return score;
	}
}
