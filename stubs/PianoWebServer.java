/*
 * Stand-in for the piano web server (piano.example, PHP scripts under /php/piano/) and its HTTP
 * proxy (proxy.example:3128), which can't be had here. It listens on this machine's loopback, port
 * 3128, and answers as both: it keeps what is posted to a script, a line a post, and answers a GET
 * of that script with what it kept. It prints each post it receives.
 * Start it with: java stubs/PianoWebServer.java
 */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PianoWebServer {

	public static void main(String[] args) throws IOException {
		Map<String, StringBuffer> kept = new ConcurrentHashMap<>();
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 3128), 0);
		server.createContext("/php/piano/", exchange -> {
			String script = exchange.getRequestURI().getPath();
			StringBuffer lines = kept.computeIfAbsent(script, name -> new StringBuffer());
			if (exchange.getRequestMethod().equals("POST")) {
				String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				lines.append(body).append('\n');
				System.out.println("POST " + script + ": " + body);
			}
			byte[] answer = exchange.getRequestMethod().equals("GET") ? lines.toString().getBytes(StandardCharsets.UTF_8) : new byte[0];
			exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
	}
}
