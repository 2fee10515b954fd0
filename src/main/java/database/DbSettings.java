package database;

/**
 * Clase que guarda todos los parametros del acceso a la base de datos.
 */
public class DbSettings {

	/**
	 * Direccion IP del servidor; la propiedad piano.db.server la cambia.
	 */
	public static String server = System.getProperty("piano.db.server", "203.0.113.10");
	/**
	 * Puerto del servidor.
	 */
        public static String port = "3306";
	/**
	 * Nombre de usuario de la base de datos.
	 */
        public static String user = "user";
	/**
	 * Contraseña de usuario de la base de datos.
	 */
        public static String pass = "CHANGE_ME";
	/**
	 * Nombre de la base de datos.
	 */
        public static String database = "piano";
	
        /**
         * Kept apart from server, port and database, so changing those does not change this value.
         */
        private static String url = "http://203.0.113.10/piano";

        /**
         * Since the field is static, this replaces the URL for every caller.
         */
        public static void setUrl(String url) {
		DbSettings.url = url;
	}
	/**
	 * 
	 * @return el path donde se encuentra la base de datos
	 */
        public static String getUrl() {
		return url;
	}
}
