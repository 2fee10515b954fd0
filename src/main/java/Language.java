/** El paquete de textos base: el juego esta en español con cualquier idioma de la maquina. */
public class Language extends Language_es {
}
