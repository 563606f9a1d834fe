package com.ellemex;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves the ad config JSON that a test sets on http://localhost:8765/, where the app's config
 * URLs point; a file not set answers 404.
 */
public class ConfigServer extends ExternalResource {
	private final Map<String, String> files = new HashMap<>();
	private HttpServer server;

	public ConfigServer serve(String name, String json) {
		files.put("/" + name, json);
		return this;
	}

	@Override
	protected void before() throws IOException {
		// Fixed port 8765, where the config URLs point. If the port is taken, before() fails.
		server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
		server.createContext("/", exchange -> {
			String json = files.get(exchange.getRequestURI().getPath());
			byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
			// Length -1 sends no body with the 404. A 200 sends the JSON's byte length.
			exchange.sendResponseHeaders(json == null ? 404 : 200, json == null ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@Override
	protected void after() {
		// Stops at once with no delay.
		server.stop(0);
	}

	/** What the stand-in or helper logging under the tag was asked, one call a line. */
	public static String logs(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Each logged message ends with a line break, so one call is one line.
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}
}
