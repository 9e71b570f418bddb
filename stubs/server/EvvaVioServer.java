/*
 * Stand-in for the EvvaVio server (com.evvavio.sdk.bean.UConfigs): the game version check on
 * third.sdk.example:8680 and the reports on https://report.stats.example/ (TLS, key made at start).
 */
package server;

import java.util.Map;

public class EvvaVioServer extends StandInServer {
	/** The newest game version; the version check offers it to a game that sends an older one. */
	public volatile String latestVersion = "1.0.0";

	public EvvaVioServer() {
		super("EvvaVio server");
		listen("127.0.0.1", 8680, null);
		listen("127.0.0.1", 443, "report.stats.example");
	}

	@Override
	protected String answer(String path, Map<String, String> params) {
		switch (path) {
		case "/api/checkGameUpdate.html":
			String latest = latestVersion;
			if (compare(params.getOrDefault("gameVersion", ""), latest) < 0) {
				return "{\"isUpdate\":1,\"isForce\":0,\"downloadUrl\":\"http://third.sdk.example:8680/download/game.apk\","
						+ "\"updateLog\":\"新版本 " + latest + "\",\"gameVersion\":\"" + latest + "\"}";
			}
			return "{\"isUpdate\":0}";
		case "/reportLevel":
		case "/reportLog":
		case "/reportDuration":
		case "/log/levelFlow.html":
			return "{\"code\":0,\"msg\":\"ok\"}";
		default:
			return null;
		}
	}

	/** Compares dotted version numbers ("1.0.9" < "1.0.10"); a missing or non-numeric part counts as 0. */
	static int compare(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(part(x, i), part(y, i));
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int part(String[] parts, int i) {
		return i < parts.length ? Integer.parseInt("0" + parts[i].replaceAll("\\D", "")) : 0;
	}
}
