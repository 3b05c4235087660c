/*
 * Robolectric tests of the map screen. Each test starts the app through AppTestCase and drives the
 * location permission and GPS fix through shadows. It then waits with idleUntil for the markers
 * the map view gets from the test backend. The fixed arrays hold what the nearest mosque should
 * show; they are indexed with nextPrayerIndex, and checks that need a remaining prayer expect an
 * empty label or are skipped when that index is negative. Later tests tap markers, the bottom
 * sheet, loaders and menu items on the fragment left on top.
 */
package com.zallaNix.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallaNix.AppTestCase;
import com.zallaNix.R;
import com.zallaNix.views.adapters.BottomSheetAdapter;
import com.zallaNix.views.fragments.MapFragment;
import com.zallaNix.views.fragments.PrayerListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class MapFragmentTest extends AppTestCase {

    // The nearest mosque to the default location in stubs/backend: Masjid Al-Noor, 1.2 km away.
    private static final String[] IQAMA_1 = {"Fajr,5:45", "Dhuhr,13:30", "Asr,17:00", "Maghrib,19:55", "Isha,21:45"};
    /**
     * Marker labels for the same iqama times, with three-letter names and 12-hour times with an A
     * or P suffix, so "Dhuhr,13:30" becomes "DHR 1:30 P".
     */
    private static final String[] MARKER_1 = {"FJR 5:45 A", "DHR 1:30 P", "ASR 5:00 P", "MGB 7:55 P", "ISH 9:45 P"};
    /**
     * For each prayer this holds the name, the adhan time, its A/P suffix and the iqama time, as
     * the bottom sheet shows them in BOTH mode; Dhuhr's adhan 13:15 reads 1:15 P and its iqama
     * 13:30 reads 1:30 with no suffix.
     */
    private static final String[][] BOTH_1 = {{"Fajr", "5:30", "A", "5:45"}, {"Dhuhr", "1:15", "P", "1:30"},
            {"Asr", "4:45", "P", "5:00"}, {"Maghrib", "7:50", "P", "7:55"}, {"Isha", "9:30", "P", "9:45"}};

    /**
     * The map view's own children are the markers; the tests read child 0 as a TextView label and
     * click it to open the bottom sheet.
     */
    private ViewGroup markers() {
        return mActivity.findViewById(R.id.fMap_mapView);
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    /**
     * When a prompt is expected, checks that it asks for fine location with request code 34 and
     * refuses it. It then polls with idleUntil instead of asserting at once, so the tests do not
     * depend on when the markers arrive.
     */
    private void startWithMarkers(boolean permissionAsked) throws Exception {
        startApp();
        if (permissionAsked) {
            assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(mActivity).getLastRequestedPermission().requestedPermissions[0]);
            assertEquals(34, shadowOf(mActivity).getLastRequestedPermission().requestCode);
            answerLocationPermission(false);
        }
        idleUntil(() -> markers().getChildCount() > 0);
    }

    @Test
    public void refusedPermissionShowsMosquesAroundDefaultLocation() throws Exception {
        startWithMarkers(true);
        // With permission refused, four mosques lie around the default location.
        assertEquals(4, markers().getChildCount());
        int next = nextPrayerIndex(IQAMA_1);
        // The first marker names the nearest mosque's next iqama; when nextPrayerIndex is negative
        // the label must be empty.
        assertEquals(next < 0 ? "" : MARKER_1[next], ((TextView) markers().getChildAt(0)).getText().toString());
        // The default of true makes this fail if the fragment never writes the pref.
        assertFalse(prefs().getBoolean("LOCATION_PERMISSION", true));
        // The latitude is saved as the raw bits of a double in a long pref, so it is decoded with
        // longBitsToDouble. A delta of 0 demands the exact value, the same one that appears as
        // saddr in the navigation URL below.
        assertEquals(43.7281, Double.longBitsToDouble(prefs().getLong("CURRENT_LOCATION_LATITUDE", 0)), 0);
    }

    @Test
    public void grantedPermissionUsesGpsFix() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location kingCity = new Location(LocationManager.GPS_PROVIDER);
        kingCity.setLatitude(43.9950);
        kingCity.setLongitude(-79.5200);
        // The shadow LocationManager hands back this fix as the last known GPS location.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, kingCity);
        // The permission is granted up front, so no prompt appears and nothing is there to refuse.
        startWithMarkers(false);
        // Only the King City mosque lies within 10 km of that fix.
        assertEquals(1, markers().getChildCount());
        // The default of false makes this fail if the grant is never saved.
        assertTrue(prefs().getBoolean("LOCATION_PERMISSION", false));
    }

    @Test
    public void noFixOffersRetryAndDefaultLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted but no last known location is set, so no fix is found and the
        // error dialog appears.
        startApp();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(mActivity.getString(R.string.error_location_not_found), shadowOf(dialog).getMessage().toString());
        // The neutral button falls back to the default location, so the same four markers as in
        // the refused case must appear.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idleUntil(() -> markers().getChildCount() == 4);
    }

    @Test
    public void markerTapFillsBottomSheetAsMapViewSays() throws Exception {
        // MAP_VIEW is written before startApp so it is already set when the fragment starts.
        prefs().edit().putString("MAP_VIEW", "BOTH").commit();
        startWithMarkers(true);
        // The sheet stays hidden until a marker is tapped.
        assertEquals(View.GONE, mActivity.findViewById(R.id.bottomSheet_llParent).getVisibility());
        markers().getChildAt(0).performClick();
        idle();
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.bottomSheet_llParent).getVisibility());
        assertEquals("Masjid Al-Noor", text(R.id.bottomSheet_txtMasjidName));
        assertEquals("120 Kipling Ave N, Toronto, ON", text(R.id.bottomSheet_txtMasjidAddress));
        // BOTH mode shows the combined adhan and iqama row and hides the single one.
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.bottomSheet_llBoth).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.bottomSheet_llIqamamOrAdhan).getVisibility());
        int next = nextPrayerIndex(IQAMA_1);
        // These values follow the clock, so they are checked only while an iqama remains.
        if (next >= 0) {
            assertEquals(BOTH_1[next][0], text(R.id.bottomSheet_txtPrayerLable_Adhan));
            assertEquals(BOTH_1[next][1], text(R.id.bottomSheet_txtPrayerAdhan_Time));
            assertEquals(BOTH_1[next][2], text(R.id.bottomSheet_txtTime_adhan_am_pm));
            assertEquals(BOTH_1[next][3], text(R.id.bottomSheet_txtPrayer_time_iqamam));
        }
        // The list holds all five prayers whatever the hour.
        assertEquals(5, ((RecyclerView) mActivity.findViewById(R.id.bottomSheet_rvPrayers)).getAdapter().getItemCount());
        // The backend's distance arrives and the loader goes.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Distance 1.2 KM", text(R.id.bottomSheet_txtDistance_both));

        // The navigation icon starts an activity whose data string routes from the saved location
        // (saddr) to the tapped mosque (daddr).
        mActivity.findViewById(R.id.bottomSheet_ivMasjidNav).performClick();
        assertEquals("http://maps.google.com/maps?saddr=43.7281,-79.5746&daddr=43.7365,-79.565",
                shadowOf(mActivity).getNextStartedActivity().getDataString());
    }

    @Test
    public void bottomSheetBothRowsWithListsOfUnequalLength() throws Exception {
        // The tray setting is stored before startApp so it is in place when the adapter below is
        // built.
        prefs().edit().putString("MOSQUE_DEATIL_TRAY", "BOTH").commit();
        startApp();
        BottomSheetAdapter sheet = new BottomSheetAdapter(mActivity);
        // The first list holds adhan times and the second iqama times. One adhan against two iqama
        // entries leaves row 1 with only an iqama, whose text starts with a newline where the
        // missing adhan time would stand.
        sheet.addList(Arrays.asList("Fajr,5:30"), Arrays.asList("Fajr,5:45", "Dhuhr,13:30"));
        RecyclerView rows = laidOut(sheet);
        assertEquals("\n" + sheet.prayerTime("Dhuhr,13:30"),
                ((TextView) rows.getChildAt(1).findViewById(R.id.itemPrayerTimes_txtPrayerTime)).getText().toString());
        // Reversed, with two adhan times and one iqama, row 1 keeps its name, padded with a
        // trailing space.
        sheet.addList(Arrays.asList("Fajr,5:30", "Dhuhr,13:15"), Arrays.asList("Fajr,5:45"));
        rows = laidOut(sheet);
        assertEquals(sheet.prayerName("Dhuhr,13:15") + " ",
                ((TextView) rows.getChildAt(1).findViewById(R.id.itemPrayerTimes_txtPrayerName)).getText().toString());
    }

    @Test
    public void overlappingLoadersAreAllHidden() throws Exception {
        startWithMarkers(true);
        MapFragment map = (MapFragment) topFragment();
        // There are two shows before one hide, and every dialog ever shown must end closed, so the
        // second show must not leave the first dialog open behind it.
        map.showLoader();
        map.showLoader();
        map.hideLoader();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void menuSwitchesBetweenMapAndList() throws Exception {
        startWithMarkers(true);
        // A RoboMenuItem carrying the menu id goes straight to onOptionsItemSelected. The idle
        // that follows lets the fragment switch run before topFragment is read.
        topFragment().onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_listview_right_side));
        idle();
        assertTrue(topFragment() instanceof PrayerListFragment);
        topFragment().onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_location));
        idle();
        assertTrue(topFragment() instanceof MapFragment);
    }
}
