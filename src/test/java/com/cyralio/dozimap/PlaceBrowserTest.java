/*
 * Drives the place browser screen by screen under Robolectric, from the state list down to the
 * map. It checks the rows each list shows against the bundled states.json and the extras each tap
 * passes on. The Screens helpers idle the main looper before reading rows and build whichever
 * activity a screen started last. They also wait out the ad dialog that district and village taps
 * show before the next screen opens.
 */
package com.cyralio.dozimap;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyralio.dozimap.Activity.DistrictActivity;
import com.cyralio.dozimap.Activity.MapActivity;
import com.cyralio.dozimap.Activity.StateActivity;
import com.cyralio.dozimap.Activity.SubDistrictActivity;
import com.cyralio.dozimap.Activity.VillageActivity;
import com.cyralio.dozimap.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static com.cyralio.dozimap.Screens.next;
import static com.cyralio.dozimap.Screens.rows;
import static com.cyralio.dozimap.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaceBrowserTest {

    /**
     * Every list screen shares activity_list, so one id finds the RecyclerView on any of them.
     */
    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * Starts a screen with a single string extra and runs it through create, start and resume.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, String key, String name) {
        return Robolectric.buildActivity(screen, new Intent().putExtra(key, name)).setup().get();
    }

    @Test
    public void stateActivityListsEveryStateWithItsCode() {
        StateActivity states = Robolectric.setupActivity(StateActivity.class);
        assertEquals(Arrays.asList("Goa", "Sikkim"), rows(list(states), R.id.txt_state_name));
        assertEquals(Arrays.asList("30", "11"), rows(list(states), R.id.txt_state_code));
    }

    @Test
    public void tappingAStateOpensItsDistricts() throws Exception {
        StateActivity states = Robolectric.setupActivity(StateActivity.class);
        // The result is discarded: the call only idles the looper so the RecyclerView has laid out
        // its rows before getChildAt.
        rows(list(states), R.id.txt_state_name);
        list(states).getChildAt(1).performClick();
        DistrictActivity districts = (DistrictActivity) next(states);
        assertEquals("Sikkim", districts.getIntent().getStringExtra("district"));
        assertEquals("Sikkim", districts.getTitle());
        // District rows reuse the state row's text ids, so the same ids read district names and
        // codes.
        assertEquals(Arrays.asList("North District", "East District"), rows(list(districts), R.id.txt_state_name));
        assertEquals(Arrays.asList("241", "244"), rows(list(districts), R.id.txt_state_code));
    }

    @Test
    public void tappingADistrictPassesTheAdThenOpensItsSubDistricts() throws Exception {
        DistrictActivity districts = open(DistrictActivity.class, "district", "Goa");
        rows(list(districts), R.id.txt_state_name);
        list(districts).getChildAt(0).performClick();
        // Unlike a state tap, a district tap first shows a ProgressDialog while the ad loads.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Ad is loading....", shadowOf(dialog).getMessage().toString());
        // Polls the looper for up to about 5 s until the ad step closes the dialog, after which
        // the sub-district screen must have been started.
        waitFor(() -> !dialog.isShowing());
        SubDistrictActivity subDistricts = (SubDistrictActivity) next(districts);
        assertEquals("North Goa", subDistricts.getIntent().getStringExtra("sub_district"));
        assertEquals(Arrays.asList("Pernem", "Bardez", "Tiswadi"), rows(list(subDistricts), R.id.txt_state_name));
        assertEquals(Arrays.asList("05520", "05521", "05522"), rows(list(subDistricts), R.id.txt_state_code));
        // next already took the one started intent, so null here means the tap started the
        // sub-district screen only once.
        assertNull(shadowOf(districts).getNextStartedActivity());
    }

    @Test
    public void tappingASubDistrictOpensItsVillagesWithoutCodes() throws Exception {
        SubDistrictActivity subDistricts = open(SubDistrictActivity.class, "sub_district", "North Goa");
        rows(list(subDistricts), R.id.txt_state_name);
        // Row 2 is Tiswadi, and its villages array reaches the village screen as a string list.
        list(subDistricts).getChildAt(2).performClick();
        VillageActivity villages = (VillageActivity) next(subDistricts);
        assertEquals(Arrays.asList("Chimbel", "Goa Velha"), villages.getIntent().getStringArrayListExtra("array"));
        assertEquals(Arrays.asList("Chimbel", "Goa Velha"), rows(list(villages), R.id.txt_state_name));
        // Village rows show names only, because the code view in the shared row layout is hidden.
        assertEquals(View.GONE, list(villages).getChildAt(0).findViewById(R.id.txt_state_code).getVisibility());
    }

    @Test
    public void tappingAVillagePassesTheAdThenShowsItsMap() throws Exception {
        VillageActivity villages = Robolectric.buildActivity(VillageActivity.class,
                new Intent().putStringArrayListExtra("array", new ArrayList<>(Arrays.asList("Chimbel", "Goa Velha")))).setup().get();
        rows(list(villages), R.id.txt_state_name);
        list(villages).getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitFor(() -> !dialog.isShowing());
        MapActivity map = (MapActivity) next(villages);
        assertEquals("Goa Velha", map.getTitle());
        WebView webView = (WebView) ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0);
        // URLEncoder turns the space in "Goa Velha" into '+', which is appended to the map_url
        // string.
        assertEquals("https://www.google.com/maps/search/?api=1&query=Goa+Velha", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void unknownNamesGiveEmptyListsAndAMissingAssetGivesNull() {
        DistrictActivity districts = open(DistrictActivity.class, "district", "Atlantis");
        assertEquals(0, list(districts).getAdapter().getItemCount());
        // No district or state named "Atlantis" matches, so both screens keep empty lists.
        assertEquals(0, list(open(SubDistrictActivity.class, "sub_district", "Atlantis")).getAdapter().getItemCount());
        assertNull(Utils.loadJSONFromAsset(districts, "missing.json"));
        // An empty result leaves the screen open rather than closing it.
        assertFalse(districts.isFinishing());
    }
}
