import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the game's online score server, which can't be had: a plain HTTP server on the
 * JDK's own, keeping submitted scores in memory. The game reaches it as its HTTP proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the request line carries the full URL
 * and the server answers by path:
 *   /hof/submitscore.asp?game=..&name=..&score=..&series=..&email=..&country=..  keeps the score
 *   /hof/showscore.asp?game=..&series=..&top=N  the best N of that game and series, as
 *   name~~score~~name~~score...
 * Run: java stubs/ScoreServer.java PORT
 */
public class ScoreServer
{
	// "game/series" -> entries {name, score}, best first
	final Map<String, List<String[]>> tables = new HashMap<>();

	public static void main(String[] args) throws Exception
	{
		start(Integer.parseInt(args[0]));
		System.out.println("score server on port " + args[0]);
	}

	public static HttpServer start(int port) throws Exception
	{
		ScoreServer scores = new ScoreServer();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/hof/submitscore.asp", e -> scores.answer(e, scores.submit(query(e))));
		server.createContext("/hof/showscore.asp", e -> scores.answer(e, scores.show(query(e))));
		server.start();
		return server;
	}

	static Map<String, String> query(HttpExchange e) throws java.io.IOException
	{
		Map<String, String> q = new HashMap<>();
		String raw = e.getRequestURI().getRawQuery();
		if (raw != null)
		{
			for (String pair : raw.split("&"))
			{
				int eq = pair.indexOf('=');
				if (eq > 0)
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return q;
	}

	synchronized String submit(Map<String, String> q)
	{
		int score = Integer.parseInt(q.get("score"));
		List<String[]> table = tables.computeIfAbsent(q.get("game") + "/" + q.get("series"), k -> new ArrayList<>());
		int at = 0;
		while (at < table.size() && Integer.parseInt(table.get(at)[1]) >= score)
			at++;
		table.add(at, new String[] {q.get("name"), String.valueOf(score)});
		return "OK";
	}

	synchronized String show(Map<String, String> q)
	{
		List<String[]> table = tables.getOrDefault(q.get("game") + "/" + q.get("series"), new ArrayList<>());
		int top = Integer.parseInt(q.get("top"));
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < table.size() && i < top; i++)
		{
			if (i > 0)
				out.append("~~");
			out.append(table.get(i)[0]).append("~~").append(table.get(i)[1]);
		}
		return out.toString();
	}

	void answer(HttpExchange e, String body) throws java.io.IOException
	{
		byte[] bytes = body.getBytes("UTF-8");
		e.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = e.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
