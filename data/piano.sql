-- Canciones y puntuaciones del modo online (database.DbSongs y database.DbScores).
CREATE TABLE IF NOT EXISTS songs (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255) NOT NULL UNIQUE);
CREATE TABLE IF NOT EXISTS scores (song VARCHAR(255) NOT NULL, user VARCHAR(255) NOT NULL, score INT NOT NULL);
-- Las canciones de data/songs, una por linea.
LOAD DATA LOCAL INFILE 'data/songs' IGNORE INTO TABLE songs (name);
