/*
 * Starts the server stand-ins (U8, EvvaVio, PJ account) on this machine, once per JVM.
 * The hosts file stubs/hosts points the names the SDK uses at 127.0.0.1.
 */
package server;

public final class Servers {
	public static U8Server u8;
	public static EvvaVioServer evvaVio;
	public static PJAccountServer pjAccount;

	private Servers() {
	}

	public static synchronized void start() {
		if (u8 == null) {
			u8 = new U8Server();
			evvaVio = new EvvaVioServer();
			pjAccount = new PJAccountServer();
		}
	}
}
