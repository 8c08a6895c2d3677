/*
 * Serves the corner image from a local HttpServer and checks how the started game shows it: a PNG
 * as a bitmap, a two-frame GIF as a running animation, and a failed fetch as a placeholder. Each
 * test points the static Common.AD_IMG_LOAD_BASE_URL at the server before starting the game and
 * restores it afterwards, since other tests read the default. Native graphics mode lets real image
 * data be decoded and its pixels read.
 */
package jp.co.cyvabex.ossandeossanwotsuru;

import static jp.co.cyvabex.ossandeossanwotsuru.TCCOSanTest.idle;
import static jp.co.cyvabex.ossandeossanwotsuru.TCCOSanTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import jp.co.cyvabex.ossandeossanwotsuru.common.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The corner image, served from 127.0.0.1 and built when the game starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageViewSetTest {
	private HttpServer server;
	private String defaultUrl = Common.AD_IMG_LOAD_BASE_URL;
	/**
	 * volatile because the server's handler thread reads the value the test thread last set.
	 */
	private volatile byte[] image; // null answers 404

	@Before
	public void serve() throws IOException {
		// Port 0 lets the system pick a free port, read back when the URL is built.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/img", exchange -> {
			byte[] body = image;
			// A length of -1 tells HttpExchange there is no body, as the 404 case sends none.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		Common.AD_IMG_LOAD_BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/img?appid=test";
	}

	@After
	public void stop() {
		server.stop(0);
		Common.AD_IMG_LOAD_BASE_URL = defaultUrl;
	}

	private ImageView cornerImage() {
		return start(true).findViewById(R.id.center_banner_frame_rt);
	}

	private static int centrePixel(ImageView view) {
		// Reads one fixed pixel, so the bitmap must be at least 25 pixels wide and high.
		return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(24, 24);
	}

	@Test
	public void pngIsShownAsABitmapAndATapOpensTheCrossRoadWall() throws IOException {
		image = Files.readAllBytes(Paths.get("src/main/res/drawable/icon.png"));
		ImageView corner = cornerImage();
		assertEquals(0xff1e60c0, centrePixel(corner));

		corner.performClick();
		idle();
		// A tap on the corner image opens the CrossRoad wall, recognised by its dialog title.
		assertEquals("CrossRoad wall", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void gifIsShownAnimatedAndAFailedFetchShowsThePinkPlaceholder() throws IOException {
		image = Files.readAllBytes(Paths.get("src/test/resources/two_frames.gif"));
		AnimatedImageDrawable gif = (AnimatedImageDrawable) cornerImage().getDrawable();
		assertTrue(gif.isRunning());

		image = null;
		// cornerImage starts a new game, so the image is fetched again and now gets a 404.
		assertEquals(0xffff69b4, centrePixel(cornerImage()));
	}
}
