/*
 * Supplies the Spanish strings as a ListResourceBundle: getContents hands ResourceBundle the
 * key/value pairs it looks up by key, so "Anadir" resolves to "Añadir".
 */
import java.util.ListResourceBundle;

/**
 * @file Language_es.java
 * Clase para los strings en español
 */
public class Language_es extends ListResourceBundle
{
     public Object[][] getContents()
     {
          return contenido;
     }
     /**
      * Keys are plain ASCII. Only the values carry accents and ñ.
      */
     private Object[][] contenido={
         
         //Configuracion
        {"Cancion",         "Canción"},
        {"Dificultad",      "Dificultad"},
        
        //Credits
        {"Cancionanterior",       "Canción anterior"},
        {"Siguientecancion",       "Siguiente Canción"},

        //MenuJuego
   	    {"Usuario",     "Usuario"},
        {"Puntuacion",  "Puntuación"},

        //MenuPrincipal
    	{"Seleccionar",  "Seleccionar"},
       	{"Modificar",    "Modificar"},
       	{"Borrar",       "Borrar"},
       	{"Anadir",	 "Añadir"},
         
        //userView
        {"Partitura", "Partitura"},
        {"Ventana", "Ventana"},
     };
}
