/*
 * Exercises the video list screens and their API helpers under Robolectric against the local
 * VideoApiServer, started once for the class on the port of ApiClient.BASE_URL. VIDEOS is read
 * from the same videos.json the server serves. It lets a test look up raw fields such as created,
 * views, language_id and category_id for each listed ModelVideo by title, so order and filters are
 * checked against the data. A load counts as finished when loaderLayout is GONE, waited for with
 * Screens.waitFor. Activities a screen starts are followed with Screens.next. With this data a
 * page holds 15 videos, the unfiltered list has 21, and English has 7.
 */
package com.cyralio.dozimap.watchvideoearnmoney;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyralio.dozimap.R;
import com.cyralio.dozimap.watchvideoearnmoney.Models.getLanguage.LangData;
import com.cyralio.dozimap.watchvideoearnmoney.Models.getLanguage.LangItem;
import com.cyralio.dozimap.watchvideoearnmoney.Models.video_list.ModelVideo;
import com.cyralio.dozimap.watchvideoearnmoney.Models.video_list.VideoListModel;
import com.cyralio.dozimap.watchvideoearnmoney.Utils.ApiClient;
import com.cyralio.dozimap.watchvideoearnmoney.Utils.Utility;
import com.cyralio.dozimap.watchvideoearnmoney.splah.ApiGetLanguage;
import com.cyralio.dozimap.watchvideoearnmoney.splah.ApiGetVideos;
import com.cyralio.dozimap.watchvideoearnmoney.splah.SplashActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

import videoapi.VideoApiServer;

import static com.cyralio.dozimap.Screens.next;
import static com.cyralio.dozimap.Screens.rows;
import static com.cyralio.dozimap.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    /** The stand-in's videos by title, to check what each answer holds. */
    private static final Map<String, JsonObject> VIDEOS = new HashMap<>();

    @BeforeClass
    public static void startVideoApi() throws Exception {
        // start returns at once if another test class already started the server in this process,
        // so every class may call it.
        VideoApiServer.start(URI.create(ApiClient.BASE_URL).getPort());
        // The path is relative to the working directory, which must be the project root.
        try (Reader reader = new FileReader("stubs/server/videos.json")) {
            for (JsonElement video : new Gson().fromJson(reader, JsonObject.class).getAsJsonArray("videos")) {
                // Titles key the map, so they must be unique in the data; field finds each listed
                // video by the title the app shows.
                VIDEOS.put(video.getAsJsonObject().get("title").getAsString(), video.getAsJsonObject());
            }
        }
    }

    /** The field of each listed video, in list order. */
    private static List<String> field(List<ModelVideo> videos, String name) {
        List<String> values = new ArrayList<>();
        for (ModelVideo video : videos) {
            // A title missing from the data makes get return null and this line throw.
            values.add(VIDEOS.get(video.getTitle()).get(name).getAsString());
        }
        return values;
    }

    private static void assertNewestFirst(List<ModelVideo> videos) {
        List<String> created = field(videos, "created");
        for (int i = 1; i < created.size(); i++) {
            // created values are compared as strings and must fall strictly, matching the string
            // order the server sorts by; two equal neighbouring timestamps fail the check.
            assertTrue(created.get(i - 1).compareTo(created.get(i)) > 0);
        }
    }

    private static void assertMostViewedFirst(List<ModelVideo> videos) {
        List<String> views = field(videos, "views");
        for (int i = 1; i < views.size(); i++) {
            // views must fall strictly as numbers: 900, 450, 30 passes, while a tie such as 450,
            // 450 fails.
            assertTrue(Integer.parseInt(views.get(i - 1)) > Integer.parseInt(views.get(i)));
        }
    }

    private static void waitForLoad(WatchVideoListActivity list) throws InterruptedException {
        // The loader is hidden when a load ends, whether it succeeded, failed or returned nothing.
        waitFor(() -> list.loaderLayout.getVisibility() == View.GONE);
    }

    private static WatchVideoListActivity openFromSplash() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Splash finishes after starting the list, so waiting for isFinishing lets next find the
        // started list activity.
        waitFor(splash::isFinishing);
        WatchVideoListActivity list = (WatchVideoListActivity) next(splash);
        waitForLoad(list);
        return list;
    }

    private static void scrollToEnd(WatchVideoListActivity list) throws InterruptedException {
        // The paging tests make the list ask for the next page by bringing the last row on screen
        // and idling so it binds.
        list.rcvList.scrollToPosition(list.dataItems.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int color(TextView text) {
        return text.getCurrentTextColor();
    }

    private static int color(Context context, int id) {
        return context.getResources().getColor(id);
    }

    @Test
    public void splashLoadsLanguagesThenTheListShowsTheFirstLatestPage() throws Exception {
        WatchVideoListActivity list = openFromSplash();
        List<String> names = new ArrayList<>();
        for (LangItem language : MainAppController.getInstance().getLanguages()) {
            names.add(language.getName());
        }
        // The server puts "All" with id 0 ahead of the languages in the data file, and the tag row
        // shows them in the same order.
        assertEquals(Arrays.asList("All", "Hindi", "English", "Tamil"), names);
        assertEquals(names, rows(list.trendingTags, R.id.txtTag));
        TextView all = list.trendingTags.getChildAt(0).findViewById(R.id.txtTag);
        TextView hindi = list.trendingTags.getChildAt(1).findViewById(R.id.txtTag);
        // The selected tag, All at start, is in the accent colour and the rest are black.
        assertEquals(color(list, R.color.colorAccent), color(all));
        assertEquals(color(list, R.color.black), color(hindi));

        assertEquals("Watch Video", list.tvToolBarName.getText().toString());
        assertEquals(15, list.dataItems.size());
        // The first page holds 15 of the 21 videos, newest first, and the top row shows the first
        // of them.
        assertNewestFirst(list.dataItems);
        assertEquals(list.dataItems.get(0).getTitle(), rows(list.rcvList, R.id.txtTitle).get(0));
        assertEquals(View.GONE, list.txtMessage.getVisibility());
    }

    @Test
    public void anEmptyAnswerShowsNoVideoFoundAndOfflineShowsAnAlertWhoseOkCloses() throws Exception {
        // CategoryId 99 matches no video, so the server answers an empty page and the list shows
        // its empty message.
        WatchVideoListActivity empty = Robolectric.buildActivity(WatchVideoListActivity.class,
                new Intent().putExtra("CategoryId", 99)).setup().get();
        waitForLoad(empty);
        assertEquals(View.VISIBLE, empty.txtMessage.getVisibility());
        assertEquals("No Video Found !!", empty.txtMessage.getText().toString());

        ConnectivityManager connectivity = (ConnectivityManager) empty.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline part.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network the activity shows an alert instead of loading, and leaves the
        // loader hidden.
        WatchVideoListActivity offline = Robolectric.setupActivity(WatchVideoListActivity.class);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(View.GONE, offline.loaderLayout.getVisibility());
        // The alert's positive button finishes the activity.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(offline::isFinishing);

        // A new activity opened while still offline shows the alert again. It is cancelled and the
        // network restored, and onRefresh then loads the full first page of 15.
        WatchVideoListActivity reconnected = Robolectric.setupActivity(WatchVideoListActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).cancel();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        reconnected.onRefresh();
        waitForLoad(reconnected);
        assertEquals(15, reconnected.dataItems.size());
    }

    @Test
    public void sortButtonsReloadInTheirOwnOrderAndColourTheirText() throws Exception {
        WatchVideoListActivity list = openFromSplash();
        // Popular reloads from page 1, and the scroll during that load must not add a page. So 15
        // videos remain, most viewed first, and only the popular label turns accent.
        list.findViewById(R.id.btnPopular).performClick();
        list.rcvList.scrollBy(0, 300);
        waitForLoad(list);
        assertEquals(15, list.dataItems.size());
        assertMostViewedFirst(list.dataItems);
        assertEquals(color(list, R.color.colorAccent), color(list.txtPopular));
        assertEquals(color(list, R.color.black), color(list.txtLatest));
        assertEquals(color(list, R.color.black), color(list.txtRandom));

        List<ModelVideo> popular = new ArrayList<>(list.dataItems);
        // Clicking the sort already chosen starts no load: the loader stays hidden and the list
        // keeps equal items in the same order.
        list.findViewById(R.id.btnPopular).performClick();
        assertEquals(View.GONE, list.loaderLayout.getVisibility());
        assertEquals(popular, list.dataItems);

        list.findViewById(R.id.btnRandom).performClick();
        waitForLoad(list);
        // Random answers a shuffled page of 15 distinct videos.
        assertEquals(15, new HashSet<>(list.dataItems).size());
        assertEquals(color(list, R.color.colorAccent), color(list.txtRandom));

        list.findViewById(R.id.btnLatest).performClick();
        waitForLoad(list);
        assertNewestFirst(list.dataItems);
        // Going back to latest turns the random label black again.
        assertEquals(color(list, R.color.black), color(list.txtRandom));
    }

    @Test
    public void aLanguageTagFiltersFromTheFirstPageAndAllClearsTheFilter() throws Exception {
        WatchVideoListActivity list = openFromSplash();
        scrollToEnd(list);
        waitForLoad(list);
        // Reaching the end of the first page has loaded page 2.
        assertEquals(2, list.page);

        // Tag 2 is English in the language order above. Choosing it reloads from the first page,
        // so only its 7 videos show, all with one language_id. Its label turns accent while All
        // turns black.
        list.trendingTags.getChildAt(2).performClick();
        waitForLoad(list);
        assertEquals(7, list.dataItems.size());
        assertEquals(new HashSet<>(Arrays.asList("2")), new HashSet<>(field(list.dataItems, "language_id")));
        TextView english = list.trendingTags.getChildAt(2).findViewById(R.id.txtTag);
        TextView all = list.trendingTags.getChildAt(0).findViewById(R.id.txtTag);
        rows(list.trendingTags, R.id.txtTag);
        assertEquals(color(list, R.color.colorAccent), color(english));
        assertEquals(color(list, R.color.black), color(all));

        // Choosing All drops the filter: the first page is 15 again and mixes three languages.
        list.trendingTags.getChildAt(0).performClick();
        waitForLoad(list);
        assertEquals(15, list.dataItems.size());
        assertEquals(3, new HashSet<>(field(list.dataItems, "language_id")).size());
    }

    @Test
    public void theLastRowLoadsTheNextPageUntilAShortPageEndsPaging() throws Exception {
        WatchVideoListActivity list = openFromSplash();
        scrollToEnd(list);
        waitForLoad(list);
        // Page 1 gives 15 videos and page 2 the remaining 6, for 21 in all; a page shorter than 15
        // marks the last page.
        assertEquals(21, list.dataItems.size());
        assertTrue(list.isLastPage);
        assertNewestFirst(list.dataItems);

        // Once isLastPage is set, reaching the end again only shows a toast and starts no load, so
        // the count stays 21.
        scrollToEnd(list);
        assertEquals(View.GONE, list.loaderLayout.getVisibility());
        assertEquals("No More Videos !!", ShadowToast.getTextOfLatestToast());
        assertEquals(21, list.dataItems.size());
    }

    @Test
    public void pullToRefreshReloadsTheFirstPageInTheCurrentSort() throws Exception {
        WatchVideoListActivity list = openFromSplash();
        list.findViewById(R.id.btnPopular).performClick();
        waitForLoad(list);
        list.adapter.Load();
        list.onRefresh();
        waitForLoad(list);
        assertEquals(2, list.page);
        assertEquals(21, list.dataItems.size());

        // A refresh keeps the chosen sort: page 1 comes back with 15 videos, still most viewed
        // first.
        list.onRefresh();
        waitForLoad(list);
        assertEquals(1, list.page);
        assertEquals(15, list.dataItems.size());
        assertMostViewedFirst(list.dataItems);
    }

    @Test
    public void aTappedVideoPassesTheAdThenPlaysAndASwipeFlipsToTheNext() throws Exception {
        WatchVideoListActivity list = openFromSplash();
        rows(list.rcvList, R.id.txtTitle);
        // Tapping the third row first shows the advertisement dialog. The test interstitial
        // reports no fill on the main looper, the dialog closes, and the flip screen opens on the
        // tapped video.
        list.rcvList.getChildAt(2).performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading Advertisement....", shadowOf(dialog).getMessage().toString());
        waitFor(() -> !dialog.isShowing());
        FilpVideoActivity flip = (FilpVideoActivity) next(list);
        // The flip screen reads the very list the list screen holds, so positions match between
        // the two.
        assertSame(list.dataItems, Utility.dataItems);
        assertShows(flip, list.dataItems.get(2));

        long down = SystemClock.uptimeMillis();
        // The swipe goes up from y 400 to 100 in six moves at y 350, 300 … 100. Each move is timed
        // (400 − y) / 5 ms after the press, so from 10 ms to 60 ms, fast enough to fling one page
        // on.
        flip.rcvVideos.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 350; y >= 100; y -= 50) {
            flip.rcvVideos.dispatchTouchEvent(MotionEvent.obtain(down, down + (400 - y) / 5, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        flip.rcvVideos.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, 100, 100, 0));
        // Two seconds of main-looper time let the snap finish before position 3 is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertShows(flip, list.dataItems.get(3));
    }

    private static void assertShows(FilpVideoActivity flip, ModelVideo video) {
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager pages = (LinearLayoutManager) flip.rcvVideos.getLayoutManager();
        // The page completely on screen is the one shown after any snap.
        View page = pages.findViewByPosition(pages.findFirstCompletelyVisibleItemPosition());
        assertEquals(video.getTitle(), ((TextView) page.findViewById(R.id.txtVideoTitle)).getText().toString());
        // The path read from the VideoView's Robolectric shadow must be the video's URL.
        assertEquals(video.getVideoUrl(), shadowOf((VideoView) page.findViewById(R.id.videoView)).getVideoPath());
    }

    @Test
    public void apiGetVideosAsksForTheCategoryLanguageAndSearch() throws Exception {
        VideoListModel[] answer = new VideoListModel[2];
        // Two requests on the same singleton with separate listeners must both be answered. Search
        // "java" with language "2" matches one video, and category 2 with language "3" matches
        // four.
        ApiGetVideos.getInstance().setListener(model -> answer[0] = model, 1, "latest", "java", 1, "2");
        ApiGetVideos.getInstance().setListener(model -> answer[1] = model, 2, "latest", "", 1, "3");
        waitFor(() -> answer[0] != null && answer[1] != null);
        assertEquals(1, answer[0].getData().size());
        assertEquals("Learn Java in 10 Minutes", answer[0].getData().get(0).getTitle());
        assertEquals(Arrays.asList("2", "2", "2", "2"), field(answer[1].getData(), "category_id"));
        assertEquals(Arrays.asList("3", "3", "3", "3"), field(answer[1].getData(), "language_id"));

        LangData[] languages = new LangData[2];
        // The language helper must likewise call both listeners.
        ApiGetLanguage.getInstance().setListener(model -> languages[0] = model);
        ApiGetLanguage.getInstance().setListener(model -> languages[1] = model);
        waitFor(() -> languages[0] != null && languages[1] != null);
    }

    @Test
    public void aFailedRequestEndsTheLoadAndPullToRefreshThenLoads() throws Exception {
        // The static retrofit field is swapped by reflection for a client aimed at loopback port
        // 1, where no server listens, so the first load fails.
        Field client = ApiClient.class.getDeclaredField("retrofit");
        client.setAccessible(true);
        // getClient is called first so the field holds a built client to copy and to put back.
        Retrofit api = ApiClient.getClient();
        client.set(null, api.newBuilder().baseUrl("http://127.0.0.1:1/").build());
        WatchVideoListActivity list;
        try {
            list = Robolectric.setupActivity(WatchVideoListActivity.class);
            waitForLoad(list);
        } finally {
            // Restoring in finally keeps a failure here from breaking later tests that share the
            // client.
            client.set(null, api);
        }
        // The failed request still ends the load, with no rows; a refresh with the restored client
        // then loads 15.
        assertEquals(0, list.dataItems.size());
        list.onRefresh();
        waitForLoad(list);
        assertEquals(15, list.dataItems.size());
    }
}
