/*
 * Tests the helpers outside the screens: TransactionsParser and TransferParser against XML served
 * by a local HTTP server, and BusyDialog, NetInfo and print under Robolectric. serve gives each
 * parser test a real URL, so the parsers do real HTTP fetches. The dialog test builds a plain
 * Activity and checks what ShadowDialog and ShadowLog recorded.
 */
package com.fenvevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.fenvevo.holder.AllTransactions;
import com.fenvevo.model.Transactions;
import com.fenvevo.parsing.TransactionsParser;
import com.fenvevo.parsing.TransferParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zenbetra.utils.network.NetInfo;
import com.zenbetra.utils.notification.BusyDialog;
import com.zenbetra.utils.print.print;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;

@RunWith(AppRunner.class)
public class HelpersTest {

	/**
	 * The Robolectric application context that the parsers receive.
	 */
	final Context context = RuntimeEnvironment.getApplication();

	/** Serves the XML on this machine and gives its URL. */
	static String serve(final String xml) throws IOException {
		// Port 0 lets the system pick a free port, and a backlog of 0 means the system default, so
		// tests never collide on a fixed port.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = xml.getBytes("UTF-8");
				// The length is known before writing, so the headers announce the exact body size
				// and close() ends the exchange.
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		// Built from the port actually bound, since it is only known after start.
		return "http://localhost:" + server.getAddress().getPort() + "/";
	}

	@Test
	public void transactionsFillTheHolder() throws Exception {
		// Two Transaction elements; the second message has a leading and a trailing space.
		String url = serve("<account><balance>120</balance>\n<Transaction credits=\"50\" date=\"2026-12-01\" type=\"buy\">"
				+ "Bought credits</Transaction>\n<Transaction credits=\"-20\" date=\"2026-12-02\" type=\"transfer\">"
				+ " Sent to kim </Transaction></account>");
		assertTrue(TransactionsParser.XMLparse(context, url));
		// Parsing the same feed twice must still leave two transactions, which shows that a parse
		// replaces the holder's list rather than appending to it.
		assertTrue(TransactionsParser.XMLparse(context, url));
		assertEquals("120", AllTransactions.getBalance());
		assertEquals(2, AllTransactions.getAllTransactions().size());
		Transactions t = AllTransactions.getTransactions(1);
		// The expected message has no surrounding spaces, so the parser is expected to trim the
		// element text.
		assertEquals("-20 2026-12-02 transfer Sent to kim", String.join(" ", t.credits, t.date, t.type, t.message));
		assertEquals("Bought credits", AllTransactions.getTransactions(0).message);

		// Nothing is expected to listen on port 1, so the connection fails and the parser reports
		// false.
		assertFalse(TransactionsParser.XMLparse(context, "http://localhost:1/"));
	}

	@Test
	public void transferGivesErrorOrResult() throws Exception {
		// The text of an error element is returned when one is present, and otherwise the text of
		// the result element.
		assertEquals("Not enough credits", TransferParser.XMLparse(context, serve("<response><error>Not enough credits</error></response>")));
		assertEquals("Sent 20 credits", TransferParser.XMLparse(context, serve("<response><result>Sent 20 credits</result></response>")));
	}

	@Test
	public void busyDialogAndNetworkCheck() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BusyDialog busy = new BusyDialog(activity, false, "Sending...");
		busy.show();
		Dialog shown = ShadowDialog.getLatestDialog();
		assertEquals("Sending...", ((TextView) shown.findViewById(R.id.busytextview)).getText().toString());
		busy.dismis();
		assertFalse(shown.isShowing());
		// The two-argument constructor falls back to the text "Loading...".
		new BusyDialog(activity, true).show();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Loading...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.busytextview)).getText().toString());

		assertTrue(NetInfo.isOnline(activity));
		// With no active network, isOnline turns false; Robolectric's default state has one, hence
		// the first assertion.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(NetInfo.isOnline(activity));

		print.message("offline");
		// print.message logs under the tag "Message is:" with the text as the log message.
		assertEquals("offline", ShadowLog.getLogsForTag("Message is:").get(0).msg);
	}
}
