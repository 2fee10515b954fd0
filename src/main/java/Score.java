import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Keeps a per-song score list in score/<name>.txt. It holds at most maxScore entries, and each
 * entry is one score line, or a user line then a score line.
 */
public class Score {

	public int getmaxScore() {
		return maxScore;
	}

	
	private int score=0;
	private FileWriter write;
	private PrintWriter text;
	private int maxScore=5;
	
	public int getScore(){
		return score;
	}
	
	public void setScore(int s){
		score=s;
	}
	/**
	 * 
	 * @param s cadenas que pueden ser : 1.perfect 2.good
	 */
	public void addScore(String s){
		
		// Good adds 5 and perfect adds 10. Any other string leaves the score unchanged.
		if("good".equals(s))
			score+=5;
		if("perfect".equals(s))
			score+=10;
		
	}
	
	public void save(String song) throws IOException{
		String nome;
		int minPos=0;
		// Drops the last four characters of the song name, so "intro.mid" gives "intro". The name
		// must be at least 4 characters long.
		nome=song.substring(0, song.length()-4);
		boolean exist= new File("score"+File.separator+nome+".txt").exists();
	
		// The first save creates the file with this score as its only entry.
		if(exist==false)
		{
			System.out.println("entra en no creado");
			write =new FileWriter("score"+File.separator+nome+".txt");
			text = new PrintWriter(write);
			text.println(String.valueOf(score));
			write.flush();
			write.close();
		}
		else {
			minPos=getMinScore(song);
			System.out.println("minima posicion = "+minPos);
			// A position of maxScore+1 means the score does not make the list, so nothing is
			// written.
			if(minPos<=maxScore)
				insertScore(song, minPos);
		}
		
	}
	
	public void saveUser(String song,String user) throws IOException{
		String nome;
		int minPos=0;
		// un usuario vacio se guarda como Anonymous
		if(user.isEmpty())
			user="Anonymous";
		nome=song.substring(0, song.length()-4);
		boolean exist= new File("score"+File.separator+nome+".txt").exists();
	
		if(exist==false)
		{
			System.out.println("entra en no creado");
			write =new FileWriter("score"+File.separator+nome+".txt");
			text = new PrintWriter(write);
			text.println(user);
			text.println(String.valueOf(score));
			write.flush();
			write.close();
		}
		else {
			minPos=getMinUserScore(song);
			System.out.println("minima posicion = "+minPos);
			if(minPos<=maxScore)
				insertUserScore(song, minPos,user);
		}
		
	}

	/**
	 * 
	 * @param song el nombre de la cancion
	 * @return todas las puntuaciones guardadas en el archivo
	 * @throws IOException
	 */
	public String[] readscore(String song) throws IOException{
		String nome=song.substring(0, song.length()-4);
		// Holds maxScore*2 = 10 lines, which is five user/score pairs. Unread slots are filled
		// with "Empty".
		String[] score= new String[maxScore*2];
		int numScore=0;
		boolean exist= new File("score"+File.separator+nome+".txt").exists();
		if(exist==true)
		{
			File file = new File("score"+File.separator+nome+".txt");
			FileInputStream fis = null;
			BufferedInputStream bis = null;
			DataInputStream dis = null;
			fis = new FileInputStream(file);
			bis = new BufferedInputStream(fis);
			dis = new DataInputStream(bis);

			while (dis.available() != 0 && numScore<maxScore*2) {
				score[numScore] = dis.readLine();
				numScore++;
			}
			fis.close();
			bis.close();
			dis.close();
		}
		for(int i=numScore;i<=(maxScore*2)-1;i++)
			score[i]="Empty";
		return score;
	}

	/**
	 * 
	 * @param song el nombre de la cancion
	 * @return la posicion en la cual se debe insertar la puntuacion: si hay menos de maxScore puntuaciones, la siguiente
	 * posicion libre; si la lista esta llena, la posicion de la menor puntuacion, o maxScore+1 si la puntuacion no la supera
	 * @throws IOException
	 */
	public int getMinScore(String song) throws IOException{
		String nome=song.substring(0, song.length()-4);
		// The first line is read before the loop, so counting starts at 1.
		int numScore=1;
		int minPos=1;
		String actualScore="";
		String minScore="";
		

		File file = new File("score"+File.separator+nome+".txt");
		FileInputStream fis = null;
		BufferedInputStream bis = null;
		DataInputStream dis = null;
		fis = new FileInputStream(file);
		bis = new BufferedInputStream(fis);
		dis = new DataInputStream(bis);
		minScore=dis.readLine();

		while (dis.available() != 0) {

				numScore++;
				actualScore = dis.readLine();
				// With <=, the last of several equal lowest scores is the one picked.
				if(Integer.parseInt(actualScore)<=Integer.parseInt(minScore)){
					minPos=numScore;
					minScore=actualScore;

				}
		}
		// If the list is not full, the next free position is returned. With 3 entries that is 4.
		if(numScore<maxScore)
			minPos=numScore+1;
		else {
			System.out.println("lista llena");
			// If the score does not beat the lowest one, maxScore+1 (6) is returned.
			if(Integer.parseInt(minScore)>=score){
				minPos=maxScore+1;
				System.out.println("la puntuaci\u00f3n es menor");
			}
		}
				
		fis.close();
		bis.close();
		dis.close();	
			
		return minPos;
	}

	/**
	 *
	 * @param song el nombre de la cancion
	 * @return la posicion en la cual se debe insertar la puntuacion: si hay menos de maxScore puntuaciones, la siguiente
	 * posicion libre; si la lista esta llena, la posicion de la menor puntuacion, o maxScore+1 si la puntuacion no la supera
	 * @throws IOException
	 */
	public int getMinUserScore(String song) throws IOException{
		String nome=song.substring(0, song.length()-4);
		int numScore=1;
		int minPos=1;
		String actualScore="";
		String minScore="";


		File file = new File("score"+File.separator+nome+".txt");
		FileInputStream fis = null;
		BufferedInputStream bis = null;
		DataInputStream dis = null;
		fis = new FileInputStream(file);
		bis = new BufferedInputStream(fis);
		dis = new DataInputStream(bis);
		// Each entry is two lines, so the user line is skipped to reach the score.
		dis.readLine();
		minScore=dis.readLine();

		while (dis.available() != 0) {

			numScore++;
			dis.readLine();
			actualScore = dis.readLine();
			if(Integer.parseInt(actualScore)<=Integer.parseInt(minScore)){
				minPos=numScore;
				minScore=actualScore;

			}
		}
		if(numScore<maxScore)
			minPos=numScore+1;
		else {
			System.out.println("lista llena");
			if(Integer.parseInt(minScore)>=score){
				minPos=maxScore+1;
				System.out.println("la puntuaci\u00f3n es menor");
			}
		}

		fis.close();
		bis.close();
		dis.close();

		return minPos;
	}
	
	public void insertScore(String song,int pos) throws IOException{
		String nome=song.substring(0, song.length()-4);
		File tempFile = new File("score"+File.separator+" temp.tmp");
		File inFile = new File("score"+File.separator+nome+".txt");
		FileInputStream fis = null;
		BufferedInputStream bis = null;
		DataInputStream in = null;
		fis = new FileInputStream(inFile);
		bis = new BufferedInputStream(fis);
		in = new DataInputStream(bis);
		FileOutputStream fos= new FileOutputStream(tempFile);
		PrintWriter out= new PrintWriter(fos);
		String thisLine="";
		int i=1;
		// Copies up to maxScore lines and writes the new score in place of the line at pos.
		while (in.available() != 0 && i<=maxScore) {
		
			thisLine=in.readLine();
			if(i==pos){
				out.println(score);
				System.out.println("insertamos en i = "+i);
			}else 
			out.println(thisLine);
			i++;
		}
		// lista no llena: se anade al final
		if(i<=maxScore)
			out.println(score);
		out.flush();
		out.close();
		in.close();
		// The original file is replaced by deleting it and then renaming the temporary file to its
		// name.
		inFile.delete();
		tempFile.renameTo(inFile);
	}
	/**
	 *
	 * @param song nombre de la cancion
	 * @param pos posicion en la cual se debe insertar
	 * @param user nombre del usuario
	 * @throws IOException
	 */
	public void insertUserScore(String song,int pos,String user) throws IOException{
		String nome=song.substring(0, song.length()-4);
		File tempFile = new File("score"+File.separator+"temp.tmp");
		File inFile = new File("score"+File.separator+nome+".txt");
		FileInputStream fis = null;
		BufferedInputStream bis = null;
		DataInputStream in = null;
		fis = new FileInputStream(inFile);
		bis = new BufferedInputStream(fis);
		in = new DataInputStream(bis);
		FileOutputStream fos= new FileOutputStream(tempFile);
		PrintWriter out= new PrintWriter(fos);
		String scoreLine="";
		String userLine="";
		int i=1;
		// Reads one user line and one score line per entry.
		while (in.available() != 0 && i<=maxScore) {

			userLine=in.readLine();
			scoreLine=in.readLine();
			if(i==pos){
				out.println(user);
				out.println(score);
				System.out.println("insertamos en i = "+i);
			}else {
				out.println(userLine);
				out.println(scoreLine);
			}
			i++;
		}
		// lista no llena: se anade al final
		if(i<=maxScore) {
			out.println(user);
			out.println(score);
		}
		out.flush();
		out.close();
		in.close();
		inFile.delete();
		tempFile.renameTo(inFile);
	}
}
