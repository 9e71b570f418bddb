/*
 * Stand-in for the PJ account server (com.solnevio.sdk.http.Api on https://uc.gamecenter.example,
 * TLS on 127.0.0.2:443, key made at start).
 * Register, log in, guest login and token verify over accounts kept in memory; each success answers
 * {"code":0,"msg":..,"data":{"userName":..,"token":..}} with a new token, a refusal a non-zero code and the reason.
 */
package server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class PJAccountServer extends StandInServer {
	/** user name -> password */
	private final Map<String, String> passwords = new HashMap<>();
	/** token -> user name */
	private final Map<String, String> tokens = new HashMap<>();
	private int guests;

	public PJAccountServer() {
		super("PJ account server");
		listen("127.0.0.2", 443, "uc.gamecenter.example");
	}

	@Override
	protected synchronized String answer(String path, Map<String, String> params) {
		String userName = params.get("userName");
		String password = params.get("password");
		switch (path) {
		case "/api/user/reg.do":
			if (userName == null || password == null) {
				return refuse(1, "用户名和密码不能为空");
			}
			if (passwords.putIfAbsent(userName, password) != null) {
				return refuse(2, "用户名已存在");
			}
			return login(userName);
		case "/api/user/login.do":
			if (password == null || !password.equals(passwords.get(userName))) {
				return refuse(3, "用户名或密码错误");
			}
			return login(userName);
		case "/api/user/quickLogin.do":
			String guest;
			do {
				guest = "pjguest" + (++guests);
			} while (passwords.containsKey(guest));
			passwords.put(guest, UUID.randomUUID().toString());
			return login(guest);
		case "/api/user/tokenVerify.do":
			String owner = tokens.get(params.get("token"));
			if (owner == null) {
				return refuse(4, "登录已失效，请重新登录");
			}
			return login(owner);
		default:
			return null;
		}
	}

	/** A new token for the account, answered with its name. */
	private String login(String userName) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, userName);
		return new JSONObject(Map.of("code", 0, "msg", "登录成功",
				"data", Map.of("userName", userName, "token", token))).toString();
	}

	private static String refuse(int code, String msg) {
		return new JSONObject(Map.of("code", code, "msg", msg)).toString();
	}
}
