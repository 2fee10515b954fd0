/*
 * Reads the five highest scores for one song from the scores table over a new connection, best
 * first. On an SQL failure it prints the error and returns the rows it had read, possibly none,
 * without throwing.
 */
package database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** Las mejores puntuaciones del modo online: las cinco mayores de la tabla scores para la cancion. */
public class DbScores {

	public TableScores[] getMaxScores(String song) {
		List<TableScores> scores = new ArrayList<TableScores>();
		try (Connection connection = DbSongs.connect();
				PreparedStatement st = connection.prepareStatement("SELECT user, score FROM scores WHERE song = ? ORDER BY score DESC LIMIT 5")) {
			st.setString(1, song);
			ResultSet rs = st.executeQuery();
			while (rs.next())
				scores.add(new TableScores(rs.getString(1), rs.getInt(2)));
		} catch (SQLException e) {
			System.out.println("Error en DbScores.getMaxScores " + e);
		}
		return scores.toArray(new TableScores[0]);
	}

	/**
	 * Runs the same query, so the count is at most 5 and is 0 on failure.
	 */
	public int getNumberScores(String song) {
		return getMaxScores(song).length;
	}
}
