/*
 * Exercises the ad library's public calls under Robolectric against a local HTTP server that
 * records each request's path and query. The server answers /redirect with a 302 to /ok, /fail
 * with a 500 and anything else with a 200, so tests can check both what was sent and how the
 * library reacts. Work on background threads is awaited by polling, and fixed sleeps check that no
 * further request follows.
 */
package mobi.cyleren.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetro.game.terrorattackpro.Start;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad library's public calls; a server on the loopback address stands for the tracking server. */
@RunWith(RobolectricTestRunner.class)
public class CylerenTest {

	final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Copy-on-write, since the server's thread adds while the test thread reads.
	 */
	final List<String> requests = new CopyOnWriteArrayList<>();
	HttpServer server;
	String base;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system choose a free port; base is built from the bound address after
		// start.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			String uri = exchange.getRequestURI().toString();
			requests.add(uri);
			if (uri.startsWith("/redirect")) {
				exchange.getResponseHeaders().add("Location", base + "/ok");
			}
			// A length of -1 sends the headers with no body.
			exchange.sendResponseHeaders(uri.startsWith("/redirect") ? 302 : uri.startsWith("/fail") ? 500 : 200, -1);
			exchange.close();
		});
		server.start();
		base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// Polls every 25 ms for up to 200 tries, about 5 s, then fails if still not done.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void renderAdFillsAnEmptyContainerAndKeepsRefreshing() throws Exception {
		LinearLayout container = new LinearLayout(context);
		CylerenController controller = CylerenManager.getInstance(context).renderAd("zone1", container);
		assertEquals("Cyleren ad zone1", text(container.getChildAt(0)));
		assertThrows(ViewNotEmptyException.class, () -> CylerenManager.getInstance(context).renderAd("zone1", container));
		controller.setRefresh(10);
		// A requested refresh of 10 seconds reads back as 30.
		assertEquals(30, controller.adController.refreshRate);
		controller.setZone("zone2");
		// After 30 s one refresh has swapped in the zone2 ad, replacing the old view rather than
		// adding to it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals("Cyleren ad zone2", text(container.getChildAt(0)));
		assertEquals(1, container.getChildCount());
		controller.setRefresh(0);
		assertFalse(controller.adController.shouldRefresh);
		View shown = container.getChildAt(0);
		// With refresh off, two minutes pass without a new view.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
		assertSame(shown, container.getChildAt(0));
		controller.resumeRefresh();
		assertTrue(controller.adController.shouldRefresh);
		controller.stopRefresh();
		assertFalse(controller.adController.shouldRefresh);
	}

	@Test
	public void storedReferrerIsReportedOnce() throws Exception {
		SharedPreferences preferences = context.getSharedPreferences("CylerenInstallReferrer", 0);
		preferences.edit().putString("referrerUrl", base + "/ok?referrer=r1").commit();
		CylerenTrackingManager.process(context);
		await(() -> !preferences.contains("referrerUrl"));
		// Exactly one request, the stored URL itself, and its 200 removes the URL.
		assertEquals(List.of("/ok?referrer=r1"), requests);
	}

	SharedPreferences notifierPreferences() {
		// The notifier's file is named from the app's label plus "_notifier".
		return context.getSharedPreferences(context.getApplicationInfo().loadLabel(context.getPackageManager()) + "_notifier", 0);
	}

	CylerenLaunchNotifier launch(String url) {
		Intent intent = new Intent(context, CylerenLaunchNotifier.class).putExtra("firstLaunchUrl", url).putExtra("launchActivity", true);
		return Robolectric.buildActivity(CylerenLaunchNotifier.class, intent).create().get();
	}

	static String started(CylerenLaunchNotifier notifier) {
		return shadowOf(notifier).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launchNotifierReportsTheInstallOnceAndOpensTheGame() throws Exception {
		notifierPreferences().edit().putString("referrer", "a_b_c_d_e").commit();
		CylerenLaunchNotifier first = launch(base + "/redirect?app=1");
		await(() -> notifierPreferences().getBoolean("install", false));
		// With the referrer "a_b_c_d_e" the last field, e, goes as trackerid and the middle ones,
		// b_c_d, as cyleren; the 302 is then followed to /ok.
		assertTrue(requests.get(0), requests.get(0).startsWith("/redirect?app=1&trackerid=e&cyleren=b_c_d&"));
		assertEquals("/ok", requests.get(1));
		assertEquals(Start.class.getName(), started(first));
		// With install already set, a second launch finishes, still opens Start and sends nothing:
		// the count stays at two after 200 ms.
		CylerenLaunchNotifier second = launch(base + "/redirect");
		assertTrue(second.isFinishing());
		assertEquals(Start.class.getName(), started(second));
		Thread.sleep(200);
		assertEquals(2, requests.size());
	}

	@Test
	public void failedReportLeavesTheInstallUnset() throws Exception {
		// Too few fields for a tracker and a cyleren value: their placeholders are sent.
		notifierPreferences().edit().putString("referrer", "x_y").commit();
		launch(base + "/fail?app=1");
		await(() -> requests.size() == 1);
		assertTrue(requests.get(0), requests.get(0).startsWith("/fail?app=1&trackerid=TRACKERID&cyleren=CYLEREN&"));
		Thread.sleep(200);
		// A 500 answer leaves the install flag false.
		assertFalse(notifierPreferences().getBoolean("install", false));
		// Started with no extras at all: it closes and opens nothing.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		CylerenLaunchNotifier bare = Robolectric.buildActivity(CylerenLaunchNotifier.class, new Intent(context, CylerenLaunchNotifier.class)).create().get();
		assertTrue(bare.isFinishing());
		assertNull(shadowOf(bare).getNextStartedActivity());
	}
}
