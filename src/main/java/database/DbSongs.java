/*
 * Reads the online songs from the songs table and opens a new connection on each call through
 * connect, which DbScores also uses. Failures print the error and give 0 or an empty TableSongs
 * instead of throwing.
 */
package database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Las canciones del modo online: la tabla songs, en el orden de su id. */
public class DbSongs {

	/**
	 * Package-private, so only classes in database build connections from the DbSettings values.
	 */
	static Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:mariadb://" + DbSettings.server + ":" + DbSettings.port + "/"
				+ DbSettings.database, DbSettings.user, DbSettings.pass);
	}

	public int getNumberSongs() {
		try (Connection connection = connect();
				ResultSet rs = connection.createStatement().executeQuery("SELECT COUNT(*) FROM songs")) {
			rs.next();
			return rs.getInt(1);
		} catch (SQLException e) {
			System.out.println("Error en DbSongs.getNumberSongs " + e);
			return 0;
		}
	}

	/** La cancion n, desde 1. */
	public TableSongs getSongNumber(int n) {
		TableSongs song = new TableSongs();
		try (Connection connection = connect();
				PreparedStatement st = connection.prepareStatement("SELECT name FROM songs ORDER BY id LIMIT 1 OFFSET ?")) {
			// OFFSET n - 1 selects the n-th song by id, so n = 1 gives the lowest id. An n out of
			// range gives no row and a name of null.
			st.setInt(1, n - 1);
			ResultSet rs = st.executeQuery();
			if (rs.next())
				song.setName(rs.getString(1));
		} catch (SQLException e) {
			System.out.println("Error en DbSongs.getSongNumber " + e);
		}
		return song;
	}
}
