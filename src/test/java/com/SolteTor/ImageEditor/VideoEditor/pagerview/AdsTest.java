/*
 * Exercises the ads code against a local HTTP server. It covers fetching and parsing the ads JSON,
 * showing ads in a list and in a slide pager with their images loaded over HTTP, opening an ad's
 * store page, and parcelling an ad. The server records each requested path so tests can check
 * which images were fetched, and it is started before and stopped after each test.
 */
package com.SolteTor.ImageEditor.VideoEditor.pagerview;

import android.content.Intent;
import android.os.Build;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.SolteTor.ImageEditor.VideoEditor.R;
import com.SolteTor.ImageEditor.VideoEditor.StudioVideoActivity;
import com.SolteTor.ImageEditor.VideoEditor.TestPictures;
import com.galrono.mylibs.ConfigLibs;
import com.galrono.mylibs.json.AdsObject;
import com.galrono.mylibs.json.GetJSONObject;
import com.galrono.mylibs.json.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Both %s slots are filled with the server's base URL, so the icon URLs point back at the test
     * server. The first ad has isapp 1 and the second has 2.
     */
    private static final String ADS = "{\"data\":["
            + "{\"id\":1,\"name\":\"Cam\",\"url_image\":\"cam.png\",\"icon\":\"%sicon1.png\",\"packagename\":\"com.cam\",\"isapp\":1},"
            + "{\"id\":2,\"name\":\"Web\",\"url_image\":\"web.png\",\"icon\":\"%sicon2.png\",\"packagename\":\"com.web\",\"isapp\":2}]}";
    private HttpServer server;
    private String base;
    /**
     * Written by the server's handler threads and read by the test thread, hence a copy-on-write
     * list.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                requested.add(path);
                // Only /ads gets the JSON, and any other path, such as an icon or slide image,
                // gets the same three bytes.
                byte[] body = path.equals("/ads") ? String.format(ADS, base, base).getBytes("UTF-8") : new byte[]{1, 2, 3};
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Stops at once, with no wait for open exchanges.
        server.stop(0);
    }

    @Test
    public void fetchesAndParsesAdsThroughEitherClient() throws Exception {
        // Runs the fetch twice, once at the real SDK level and once with SDK_INT forced to 8 by
        // reflection.
        for (int sdk : new int[]{Build.VERSION.SDK_INT, 8}) {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            List<AdsObject> ads = JsonReader.getHome(GetJSONObject.getJSONObject(base + "ads"));

            assertEquals(2, ads.size());
            assertEquals(1, ads.get(0).getId());
            assertEquals("Cam", ads.get(0).getName());
            assertEquals("cam.png", ads.get(0).getUrlImage());
            assertEquals(base + "icon1.png", ads.get(0).getIcon());
            assertEquals("com.cam", ads.get(0).getPackagename());
            // An isapp of 1 reads as true and 2 as false.
            assertTrue(ads.get(0).isapp());
            assertFalse(ads.get(1).isapp());
        }
    }

    @Test(expected = JSONException.class)
    public void anAdWithoutAPackageNameIsRefused() throws Exception {
        JsonReader.getHome(new JSONObject("{\"data\":[{\"id\":1,\"name\":\"Cam\",\"url_image\":\"a\",\"icon\":\"b\",\"isapp\":1}]}"));
    }

    @Test
    public void adsAdapterShowsEachNameAndIconInARowOfTheGivenWidth() throws Exception {
        // A set-up, visible activity supplies a context with a window for the views built below.
        StudioVideoActivity activity = Robolectric.buildActivity(StudioVideoActivity.class).setup().visible().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // 120 is the row width the adapter is asked for, and each row's width is checked against
        // it below.
        list.setAdapter(new AdsAdapter(activity, JsonReader.getHome(GetJSONObject.getJSONObject(base + "ads")), 120));
        activity.setContentView(list);
        // Idling the main looper lets the list lay out and bind its rows before they are looked
        // up.
        shadowOf(getMainLooper()).idle();

        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(120, row.itemView.getWidth());
            assertEquals(i == 0 ? "Cam" : "Web", ((TextView) row.itemView.findViewById(R.id.tvNameAds)).getText().toString());
            // Waits for each row's icon, loaded from its icon URL on the test server.
            TestPictures.awaitPicture((ImageView) row.itemView.findViewById(R.id.imgThumbAds));
        }
        // Both icon paths must have reached the server, which shows the images came from there.
        assertTrue(requested.containsAll(Arrays.asList("/icon1.png", "/icon2.png")));
    }

    @Test
    public void slidePageLoadsTheAdImageAndOpensItsStorePage() throws Exception {
        // Slide images are read from this static prefix, so cam.png is fetched as /images/cam.png.
        ConfigLibs.urlImage = base + "images/";
        StudioVideoActivity activity = Robolectric.buildActivity(StudioVideoActivity.class).setup().visible().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new ImageSlideAdapter(activity, JsonReader.getHome(GetJSONObject.getJSONObject(base + "ads"))));
        activity.setContentView(pager);
        shadowOf(getMainLooper()).idle();

        // The first page holds the first ad, Cam.
        ImageView page = (ImageView) pager.getChildAt(0).findViewById(R.id.image_display);
        TestPictures.awaitPicture(page);
        assertTrue(requested.contains("/images/cam.png"));
        // Clicking the page starts an ACTION_VIEW intent for the store link built from
        // ConfigLibs.linkPlay and the ad's package name.
        page.performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(ConfigLibs.linkPlay + "com.cam", store.getDataString());
    }

    @Test
    public void adSurvivesAParcelRoundTrip() {
        AdsObject ad = new AdsObject("com.cam", "cam.png", true).setId(7).setName("Cam").setIcon("icon.png");
        Parcel parcel = Parcel.obtain();
        ad.writeToParcel(parcel, 0);
        // Rewinds the parcel so CREATOR reads from the start what was just written.
        parcel.setDataPosition(0);
        AdsObject copy = AdsObject.CREATOR.createFromParcel(parcel);

        assertEquals(7, copy.getId());
        assertEquals("Cam", copy.getName());
        assertEquals("com.cam", copy.getPackagename());
        assertEquals("cam.png", copy.getUrlImage());
        assertEquals("icon.png", copy.getIcon());
        assertTrue(copy.isapp());
    }
}
