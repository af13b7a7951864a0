/*
 * Stand-in for the Momark ad server: a local HTTP server on 127.0.0.1. It answers the init request
 * with its own URLs, serves the ads of ads.json in turn (their "$BASE" is its address) and the
 * files beside it under /file/, and accepts the start-ad, show, click, download and install
 * reports, the log and app-list uploads (at the init's "x") and the app-list check.
 */
package com.dorlavo.momark.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MomarkServer {
	private final HttpServer server;
	private final File dir;
	private final String base;
	private final JSONObject data;
	private int next;
	/** Every request as "path body", in order. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	/** Raw answers for the next ad requests, before the ads of the data file. */
	public final ConcurrentLinkedQueue<String> answers = new ConcurrentLinkedQueue<String>();
	public volatile boolean failInit;
	public volatile int appListStatus = 1;

	public MomarkServer(File dir) throws IOException, JSONException {
		this.dir = dir;
		data = new JSONObject(read("ads.json"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		server.createContext("/", this::handle);
		server.start();
	}

	/** The URL the SDK's "momark.init.url" setting is to point at. */
	public String initUrl() {
		return base + "/init";
	}

	/** Which ad of the data file the next ad request gets. */
	public synchronized void setNext(int index) {
		next = index;
	}

	public void stop() {
		server.stop(0);
	}

	/** The bodies of the requests to the given path. */
	public List<String> bodies(String path) {
		List<String> found = new ArrayList<String>();
		synchronized (requests) {
			for (String request : requests)
				if (request.startsWith(path + " "))
					found.add(request.substring(path.length() + 1));
		}
		return found;
	}

	private String read(String name) throws IOException {
		return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
	}

	private synchronized String nextAd() throws JSONException {
		JSONArray ads = data.getJSONArray("ads");
		return ads.getJSONObject(next++ % ads.length()).toString().replace("$BASE", base);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		requests.add(path + " " + body);
		byte[] answer;
		try {
			if (path.startsWith("/file/")) {
				answer = Files.readAllBytes(new File(dir, path.substring(6)).toPath());
			} else if (path.equals("/init")) {
				JSONObject init = new JSONObject().put("z", failInit ? 1 : 0);
				if (failInit) {
					init.put("y", "init refused");
				} else {
					init.put("y", data.getInt("interval")).put("x", base + "/log").put("w", base + "/ad")
							.put("v", base + "/start").put("u", base + "/show").put("t", base)
							.put("s", base + "/click").put("r", base).put("q", base + "/download")
							.put("p", base + "/install").put("o", base + "/applist");
				}
				answer = init.toString().getBytes(StandardCharsets.UTF_8);
			} else if (path.equals("/ad")) {
				String raw = answers.poll();
				answer = (raw != null ? raw : nextAd()).getBytes(StandardCharsets.UTF_8);
			} else if (path.equals("/start")) {
				answer = new JSONObject().put("z", 0).put("y", base + "/file/page.html?n=" + requests.size())
						.toString().getBytes(StandardCharsets.UTF_8);
			} else if (path.equals("/applist")) {
				answer = new JSONObject().put("status", appListStatus).toString().getBytes(StandardCharsets.UTF_8);
			} else {
				answer = "{\"z\":0}".getBytes(StandardCharsets.UTF_8);
			}
		} catch (IOException | JSONException e) {
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, answer.length == 0 ? -1 : answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}
}
