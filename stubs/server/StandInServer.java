/*
 * Stand-in base for the servers this SDK talks to (U8 server, EvvaVio server, PJ account server),
 * which can't be had here. It listens on this machine only, logs each request it receives
 * (path and parameters), keeps it in `received`, and lets the subclass answer it.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public abstract class StandInServer {
	/** One request as the server received it. */
	public static class Request {
		public final String path;
		public final Map<String, String> params;

		Request(String path, Map<String, String> params) {
			this.path = path;
			this.params = params;
		}

		@Override
		public String toString() {
			return path + " " + params;
		}
	}

	private static KeyStore trusted;
	public final List<Request> received = new CopyOnWriteArrayList<>();
	private final String name;

	protected StandInServer(String name) {
		this.name = name;
	}

	/** The body to answer with, or null for 404. */
	protected abstract String answer(String path, Map<String, String> params);

	/** Requests received on the path, oldest first. */
	public List<Request> received(String path) {
		List<Request> list = new CopyOnWriteArrayList<>();
		for (Request r : received) {
			if (r.path.equals(path)) {
				list.add(r);
			}
		}
		return list;
	}

	/** Listens on address:port; with a tlsHost, over TLS with a certificate for that host name. */
	protected void listen(String host, int port, String tlsHost) {
		try {
			InetSocketAddress address = new InetSocketAddress(host, port);
			HttpServer server;
			if (tlsHost != null) {
				HttpsServer https = HttpsServer.create(address, 0);
				https.setHttpsConfigurator(new HttpsConfigurator(selfSigned(tlsHost)));
				server = https;
			} else {
				server = HttpServer.create(address, 0);
			}
			server.createContext("/", this::handle);
			server.start();
		} catch (Exception e) {
			throw new IllegalStateException(name + " can't listen on " + port, e);
		}
	}

	private void handle(HttpExchange exchange) {
		try {
			Map<String, String> params = new LinkedHashMap<>();
			parse(exchange.getRequestURI().getRawQuery(), params);
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
			if (body.startsWith("{")) {
				JSONObject json = new JSONObject(body);
				for (Iterator<String> keys = json.keys(); keys.hasNext();) {
					String key = keys.next();
					params.put(key, json.optString(key));
				}
			} else {
				parse(body, params);
			}
			String path = exchange.getRequestURI().getPath();
			received.add(new Request(path, params));
			System.out.println("[" + name + "] " + path + " " + params);
			String answer = answer(path, params);
			byte[] bytes = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			exchange.close();
		}
	}

	private static void parse(String query, Map<String, String> params) {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/**
	 * A TLS context with a key made now by the JDK's keytool for the host name. Its certificate is added
	 * to the trust store of this JVM, as a real server's issuer is in a device's.
	 */
	private static SSLContext selfSigned(String tlsHost) throws Exception {
		File store = File.createTempFile("standin", ".p12");
		store.delete();
		String keytool = System.getProperty("java.home") + "/bin/keytool";
		Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
				"-keysize", "2048", "-validity", "2", "-dname", "CN=" + tlsHost, "-ext", "SAN=dns:" + tlsHost, "-storetype", "PKCS12",
				"-keystore", store.getPath(), "-storepass", "standin", "-keypass", "standin")
				.inheritIO().start();
		if (p.waitFor() != 0) {
			throw new IllegalStateException("keytool failed");
		}
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(store)) {
			ks.load(in, "standin".toCharArray());
		}
		store.delete();
		trust(ks.getCertificate("standin"));
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, "standin".toCharArray());
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	/** Adds the certificate to the trust store that this JVM's default trust managers read. */
	private static synchronized void trust(Certificate certificate) throws Exception {
		if (trusted == null) {
			trusted = KeyStore.getInstance("PKCS12");
			trusted.load(null, null);
		}
		trusted.setCertificateEntry("standin" + trusted.size(), certificate);
		File file = File.createTempFile("standin-trust", ".p12");
		file.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(file)) {
			trusted.store(out, "standin".toCharArray());
		}
		System.setProperty("javax.net.ssl.trustStore", file.getPath());
		System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
		System.setProperty("javax.net.ssl.trustStorePassword", "standin");
	}
}
