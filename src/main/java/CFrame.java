import java.io.IOException;

import sdljava.SDLException;
import sdljava.image.SDLImage;
import sdljava.video.SDLColor;
import sdljava.video.SDLSurface;
import sdljava.x.swig.SDL_Color;
import sdljava.x.swig.SDL_Palette;

public class CFrame{
	//creamos una variable imagen
	 private SDLSurface img;

	  
	 /**
	  * Replaces img without freeing the surface it held before, so call unload first when
	  * reloading. The path is resolved against the current working directory.
	  */
	 public void load(String path) throws SDLException, IOException
	 {
		 img = SDLImage.load("./"+path);
		 img.setColorKey(4096, 65280);
	 }
	 public void changecolor() throws SDLException
	 {
		  //creamos variable guardaran la paleta
		 SDLColor[] color = null;
		 //DEFINIR DE 0 A 256 DE COLORES DEFINIENDO MENOS QT IMG TENGA
		 color = new SDLColor[256];
		 for (int i=0;i<256;i++)
		 {
			 color[i] = new SDLColor();
			 color[i].setBlue(15);
			 color[i].setRed(80);
			 color[i].setGreen(i);
			 color[i].setAlpha(50);
		 }
		 SDL_Color color2 = new SDL_Color();
		 color2.setB((short)50);
		 color2.setG((short)10);
		 color2.setR((short)200);
		 
		 SDL_Palette paleta = new SDL_Palette();
		 paleta.setColors(color2);

	 }
	 
	 /**
	  * Needs a prior load or setimg; with img still null this throws NullPointerException.
	  */
	 public void unload() throws SDLException
	 {
		 
		 img.freeSurface();
	 }
	public SDLSurface getimg() {
		return img;
	}
	/**
	 * @param imagen the img to set
	 */
	public void setimg(SDLSurface imagen) {
		this.img = imagen;
	}

}
