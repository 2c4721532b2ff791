package stubs;

/**
 * Stand-in for the SDK's metadata and results servers, which cannot be had here.
 * Run: java stubs/StubServer.java PORT DATA_DIR
 * GET /metadata/<appKey> serves DATA_DIR/<appKey>.json, or 404. POST /track answers 200, prints
 * the body and appends it as one line to DATA_DIR/events.log.
 */
public class StubServer
{
	public static com.sun.net.httpserver.HttpServer start(int port, java.nio.file.Path dataDir) throws java.io.IOException
	{
		com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/metadata/", exchange -> {
			java.nio.file.Path file = dataDir.resolve(exchange.getRequestURI().getPath().substring("/metadata/".length()) + ".json");
			byte[] body = java.nio.file.Files.isRegularFile(file) ? java.nio.file.Files.readAllBytes(file) : new byte[0];
			exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.createContext("/track", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
			System.out.println("track: " + body);
			java.nio.file.Files.writeString(dataDir.resolve("events.log"), body + "\n", java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		return server;
	}
	
	
	public static void main(String[] args) throws java.io.IOException
	{
		start(Integer.parseInt(args[0]), java.nio.file.Path.of(args[1]));
		System.out.println("Stand-in server on http://127.0.0.1:" + args[0]);
	}
	
	
}
