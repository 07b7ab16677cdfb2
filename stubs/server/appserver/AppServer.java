// Replacement of the app's server, which cannot be had: it answers the app's own URLs on
// 127.0.0.1, port 443 over TLS (stubs/server.jks, a self-signed certificate for the code's host
// names), whatever the host name. Members live in memory; no mail is sent. Replies are the XML
// that com.fenvevo.util.XMLParser reads. See README.md, "Stand-ins".
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AppServer implements HttpHandler {

	static boolean started;
	static final ArrayList<Map<String, String>> members = new ArrayList<Map<String, String>>();

	/** Starts once per JVM. */
	public static synchronized void start() throws Exception {
		if (started)
			return;
		InetAddress loopback = InetAddress.getByAddress(new byte[] { 127, 0, 0, 1 });
		KeyStore keys = KeyStore.getInstance("JKS");
		keys.load(new FileInputStream("stubs/server.jks"), "changeit".toCharArray());
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, "changeit".toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		// Sets up the JDK's TLS tables now, before a sandbox puts its own security provider first.
		tls.createSSLEngine();
		HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		https.createContext("/", new AppServer());
		https.start();
		started = true;
	}

	/** The member whose field has that value, or null. */
	public static synchronized Map<String, String> member(String field, String value) {
		for (Map<String, String> m : members)
			if (value.equals(m.get(field)))
				return m;
		return null;
	}

	public void handle(HttpExchange exchange) {
		try {
			Map<String, String> q = new HashMap<String, String>();
			String query = exchange.getRequestURI().getRawQuery();
			for (String pair : (query == null ? "" : query).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
			String path = exchange.getRequestURI().getPath();
			String reply;
			synchronized (AppServer.class) {
				if (path.equals("/api/android/password_retrieve.cfm"))
					reply = retrievePassword(q);
				else if (path.equals("/api/android/index.cfm"))
					reply = api(q.get("a"), q);
				else
					reply = error("Unknown page " + path);
			}
			byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<response>" + reply + "</response>").getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			exchange.close();
		}
	}

	static String api(String action, Map<String, String> q) {
		if ("register".equals(action))
			return register(q);
		if ("login".equals(action))
			return login(q);
		if ("fblogin".equals(action))
			return fbLogin(q);
		if ("fbregister".equals(action))
			return fbRegister(q);
		return error("Unknown action " + action);
	}

	static String register(Map<String, String> q) {
		for (String field : new String[] { "username", "email", "password" })
			if (empty(q.get(field)))
				return error("Please enter " + field);
		if (member("username", q.get("username")) != null)
			return error("User name " + q.get("username") + " is already taken");
		if (member("email", q.get("email")) != null)
			return error("Email " + q.get("email") + " is already registered");
		Map<String, String> m = newMember(q);
		m.put("completed", "1");
		return session(m);
	}

	static String login(Map<String, String> q) {
		Map<String, String> m = member("username", "" + q.get("username"));
		if (m == null || empty(q.get("password")) || !q.get("password").equals(m.get("password")))
			return error("Invalid user name or password");
		return session(m);
	}

	static String fbLogin(Map<String, String> q) {
		if (empty(q.get("fbuid")))
			return error("Missing Facebook id");
		Map<String, String> m = member("fbuid", q.get("fbuid"));
		if (m == null)
			m = newMember(q);
		String newUser = "<newuser>" + ("1".equals(m.get("completed")) ? "0" : "1") + "</newuser>";
		return newUser + "<user_id>" + m.get("user_id") + "</user_id>" + session(m);
	}

	static String fbRegister(Map<String, String> q) {
		Map<String, String> m = member("user_id", "" + q.get("user_id"));
		if (m == null)
			return error("Unknown user " + q.get("user_id"));
		if ("1".equals(m.get("completed")))
			return error("Sign-up of user " + q.get("user_id") + " is already complete");
		m.putAll(q);
		m.put("completed", "1");
		return "<result>Your registration is complete</result>";
	}

	static String retrievePassword(Map<String, String> q) {
		Map<String, String> m = empty(q.get("email")) ? null : member("email", q.get("email"));
		if (m == null)
			return error("No member has the email " + q.get("email"));
		return "<result>Your password has been sent to " + escape(m.get("email")) + "</result>";
	}

	static Map<String, String> newMember(Map<String, String> q) {
		Map<String, String> m = new HashMap<String, String>(q);
		m.remove("a");
		m.put("user_id", "" + (members.size() + 1));
		members.add(m);
		return m;
	}

	static String session(Map<String, String> m) {
		m.put("session_id", UUID.randomUUID().toString());
		return "<session_id>" + m.get("session_id") + "</session_id>";
	}

	static String error(String message) {
		return "<error>" + escape(message) + "</error>";
	}

	static boolean empty(String s) {
		return s == null || s.trim().equals("");
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
