import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBase {
	
	
	public String[][] html2query (String[] html)
	{
		//leer el html vector de string
		//coger linea a linea
		int i=0,j=0 ;
		while (i<html.length && html[i]!=null)
		{
			//mientras la linea no sea nula
			i++;
		}
		// una fila por linea, partida en campos por el separador de los datos del formulario
		String[][] query = new String[i][];
		for (j=0;j<i;j++)
			query[j] = html[j].split("&");
		return query;
	}
	//SEND
	OutputStream os = null;
	URLConnection connection;
	Map cookies = new HashMap();
	String boundary = "---------------------------";
	
	/**
	 * Every exception, including an unreachable proxy, is printed here and the method returns
	 * normally.
	 */
	public void sendhtml()
	{
		try
		{
			//crear proxy
			Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("proxy.example", 3128));
			//crear la web a conectar
			String name = "fName=patito";
			String pass = "lName=feo";
			//cargamos la url
			System.out.println("url");
			URL url = new URL("http://piano.example/php/piano/crear_usuarios_java.php");
			//abrimos
			System.out.println("open");
			URLConnection conn = url.openConnection(proxy);
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
			System.out.println("write");
			wr.write(name);
			System.out.println("flush");
			wr.flush();
			
			
			DataOutputStream d = new DataOutputStream(conn.getOutputStream());
			// define and prepare the output stream, mine being the POST buffer also
			PrintWriter out = new PrintWriter(conn.getOutputStream());
		 
			
			String data = "123";
			// Only the value is encoded, and "&" parts each field from the one before.
			data = "&fName=" + URLEncoder.encode(data, "UTF-8");
			// we send our data
			d.writeBytes(data);
			d.flush();//mandar los datos
			/*acabar mandando*/
			out.print("&fName=out");
			out.flush();
		    out.close();
			// the body is closed once all its fields are written
			wr.close();
			d.close();
			// the request goes out only when its response is asked for
			((HttpURLConnection) conn).getResponseCode();
			
			 
		}
		catch (Exception e)
		{
			System.out.println(e.toString());
		}
	}
	/**
	 * Unlike sendhtml and sendhtml3, failures reach the caller as IOException.
	 */
	public void sendhtml2() throws IOException
	{
		//abir proxy
		Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("proxy.example", 3128));
		//crear web
		URL url = new URL("http://piano.example/php/piano/crear_usuarios_java.php");
		System.out.println("opencon");
		
		
		connection = url.openConnection(proxy);
	    connection.setDoOutput(true);
	    
	    // Request properties and the method must be set before getOutputStream, which opens the
	    // connection; afterwards they throw.
	    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	    ((HttpURLConnection) connection).setRequestMethod("POST");
	    
	    System.out.println("content");
	    DataOutputStream d = new DataOutputStream(connection.getOutputStream());
		// define and prepare the output stream, mine being the POST buffer also
		PrintWriter out = new PrintWriter(connection.getOutputStream());
		

		String data = "123";
		// Only the value is encoded, and "&" parts each field from the one before.
		data = "my_game=" + URLEncoder.encode(data, "UTF-8");
		// we send our data
		d.writeBytes(data);
		d.flush();//mandar los datos
		/*acabar mandando*/
		out.print("&my_game=out");
		out.print("&my_game=out2");
		out.flush();
		d.close();
		out.close();
		// the request goes out only when its response is asked for
		((HttpURLConnection) connection).getResponseCode();
		
		
	}
	public void sendhtml3(String file)
	{
		try
		{
			Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("proxy.example", 3128));
			 // file is the script name without extension: "login" targets login.php under the same
			 // folder.
			 URL url = new URL("http://piano.example/php/piano/"+file+".php"); 
			 URLConnection con = url.openConnection(proxy);
			 HttpURLConnection connection = (HttpURLConnection) con;
			 
			 con.setDoOutput(true);
			 con.setDoInput(true);
			// if POST
			 connection.setRequestMethod("POST");

			 OutputStream outStream = connection.getOutputStream();
			 System.out.println("cargar writer");
			 BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outStream));

			 OutputStream out = connection.getOutputStream();
			 Writer wout = new OutputStreamWriter( out );
			 wout.write("fName=wout");
			 wout.flush();
			 wout.close();

			 // read back results
			 InputStream inStream = connection.getInputStream();
			 System.out.println("cargar reader");
			 BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
			 reader.close();
		}
		catch (Exception e)
		{
			// Failures are only printed, and the method returns normally.
			System.out.println(e.toString());
		}
	}
	//GET
	public void gethtml(String file)
	{
		// All response lines are kept in memory and printed only after the server closes the body.
		List lines = new ArrayList();
		try
		{
			//abrir proxy
			Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("proxy.example", 3128));
			//crear web
			URL url = new URL("http://piano.example/php/piano/"+file+".php"); 
			//abrir web
			URLConnection connection = url.openConnection(proxy);
			connection.setDoInput(true);
			 // read back results
			 InputStream inStream = connection.getInputStream();
			 // chain the InputStream to a Reader  
			 BufferedReader input;
			 //crear lector
			input = new BufferedReader(new InputStreamReader(inStream));
			//leer web
			int i=0;
			String line = "";
			System.out.println("vamos a leer lineas");
			while ((line = input.readLine()) != null)
			{
				lines.add(line);
				i++;
			}
			input.close();
			i=0;
			System.out.println("vamos a escribir lineas");
			while (lines.size()>i)
			{
				System.out.println(lines.get(i));
				i++;
			}
		}
		catch (Exception e)
		{
			// If reading fails partway, the lines already collected are not printed.
			System.out.println(e.toString());
		}
	}

}
