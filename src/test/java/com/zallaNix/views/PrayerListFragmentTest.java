/*
 * Robolectric tests of the prayer list. Each test starts the app, opens the list from the drawer,
 * and waits until the RecyclerView's adapter reports one card per mosque returned by the test
 * backend. Card texts are compared with the fixed arrays at the index nextPrayerIndex gives. Tests
 * that move the GPS fix or stop mServer check when the list is fetched again and when a cached one
 * is reused. A detour through settings recreates the list, and card clicks lead to the detail
 * fragment or to a navigation intent.
 */
package com.zallaNix.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.zallaNix.AppTestCase;
import com.zallaNix.R;
import com.zallaNix.views.fragments.DetailFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class PrayerListFragmentTest extends AppTestCase {

    /**
     * Raw adhan and iqama entries for the nearest mosque, written as name plus 24-hour time;
     * IQAMA_1 matches the array in MapFragmentTest.
     */
    static final String[] ADHAN_1 = {"Fajr,5:30", "Dhuhr,13:15", "Asr,16:45", "Maghrib,19:50", "Isha,21:30"};
    static final String[] IQAMA_1 = {"Fajr,5:45", "Dhuhr,13:30", "Asr,17:00", "Maghrib,19:55", "Isha,21:45"};
    /**
     * TIMES_1 and IQAMA_TIMES_1 are the same times as the cards print them, in 12-hour form with
     * an A or P suffix, so "Asr,16:45" gives "4:45 P".
     */
    static final String[] TIMES_1 = {"5:30 A", "1:15 P", "4:45 P", "7:50 P", "9:30 P"};
    static final String[] IQAMA_TIMES_1 = {"5:45 A", "1:30 P", "5:00 P", "7:55 P", "9:45 P"};

    private RecyclerView cards() {
        return mActivity.findViewById(R.id.fPrayerTimes_rl);
    }

    private int cardCount() {
        // A list with no adapter yet counts as zero cards, so idleUntil can poll before the first
        // response.
        return cards().getAdapter() == null ? 0 : cards().getAdapter().getItemCount();
    }

    private String cardText(int position, int id) {
        return ((TextView) cards().getChildAt(position).findViewById(id)).getText().toString();
    }

    private void openList() {
        mActivity.findViewById(R.id.nav_drawer_item_txtPrayer_TimeListView).performClick();
        idle();
    }

    /**
     * Going to settings first replaces the list fragment, so opening the list again builds it anew
     * and makes it decide once more between fetching and reusing its cache.
     */
    private void reopenList() {
        mActivity.findViewById(R.id.nav_drawer_item_txtSettings).performClick();
        idle();
        openList();
    }

    /**
     * Sets the saved LOCATION_PERMISSION flag, the runtime permission and a last known GPS fix on
     * the shadow LocationManager, so the list can locate the user without a prompt.
     */
    private void grantGpsFix(double latitude, double longitude) {
        prefs().edit().putBoolean("LOCATION_PERMISSION", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void cardPerMosqueAsListViewSays() throws Exception {
        // LIST_VIEW set to BOTH makes the first card show both adhan and iqama for the next
        // prayer.
        prefs().edit().putString("LIST_VIEW", "BOTH").commit();
        startApp();
        openList();
        idleUntil(() -> cardCount() == 4);
        assertEquals("Masjid Al-Noor", cardText(0, R.id.itemPrayerTimes_txtTitle));
        assertEquals("120 Kipling Ave N, Toronto, ON", cardText(0, R.id.itemPrayerTimes_txtAddress));
        assertEquals("Distance 1.2 KM", cardText(0, R.id.itemPrayerTimes_txtDistance));
        int next = nextPrayerIndex(IQAMA_1);
        // The labels follow the clock. While an iqama remains, the card names that prayer with its
        // adhan and iqama; once all are past, the next-prayer block is hidden.
        if (next >= 0) {
            assertEquals(ADHAN_1[next].split(",")[0], cardText(0, R.id.itemPrayerTimes_txtPrayerName));
            assertEquals("ADHAN " + TIMES_1[next], cardText(0, R.id.itemPrayerTimes_txADHAN));
            assertEquals("IQAMA " + IQAMA_TIMES_1[next], cardText(0, R.id.itemPrayerTimes_txtIQAMA));
            // Five prayers, three to a row.
            assertEquals(2, ((TableLayout) cards().getChildAt(0).findViewById(R.id.itemPrayerTimes_tlPrayers)).getChildCount());
        } else {
            assertEquals(View.GONE, cards().getChildAt(0).findViewById(R.id.itemPrayerTimes_rlPrayertime).getVisibility());
        }
    }

    @Test
    public void cachedListIsReusedUntilIqamaTimesAreOver() throws Exception {
        startApp();
        openList();
        idleUntil(() -> cardCount() == 4);
        // With the backend stopped, any cards found after reopening can only come from the cached
        // list.
        mServer.stop();
        reopenList();
        // Past the first mosque's last iqama, the list is fetched again, and the backend is gone.
        assertEquals(nextPrayerIndex(IQAMA_1) >= 0 ? 4 : 0, cardCount());
    }

    @Test
    public void moveOfMoreThan100mFetchesAgain() throws Exception {
        startApp();
        openList();
        idleUntil(() -> cardCount() == 4);
        // This fix lies about 0.27 degrees of latitude north of the default location, some 30 km
        // and far beyond the 100 m limit. The list must therefore be fetched again, and only one
        // mosque is near the new fix.
        grantGpsFix(43.9950, -79.5200);
        reopenList();
        idleUntil(() -> cardCount() == 1);
        assertEquals("King City Masjid", cardText(0, R.id.itemPrayerTimes_txtTitle));
    }

    @Test
    public void noFixOffersRetryAndDefaultLocation() throws Exception {
        // The flag and the runtime permission are set but no fix is, so opening the list shows the
        // not-found dialog.
        prefs().edit().putBoolean("LOCATION_PERMISSION", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        startApp();
        openList();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(mActivity.getString(R.string.error_location_not_found), shadowOf(dialog).getMessage().toString());
        // Choosing the default location from the dialog loads the same four cards, and the first
        // card still opens its detail.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idleUntil(() -> cardCount() == 4);
        cards().getChildAt(0).performClick();
        idle();
        assertTrue(topFragment() instanceof DetailFragment);
    }

    @Test
    public void cardOpensDetailAndDirectionNavigates() throws Exception {
        startApp();
        openList();
        idleUntil(() -> cardCount() == 4);
        // The direction button on the second card starts navigation from the saved location to
        // that mosque without opening the card.
        cards().getChildAt(1).findViewById(R.id.itemPrayerTimes_ibDirection).performClick();
        assertEquals("http://maps.google.com/maps?saddr=43.7281,-79.5746&daddr=43.7105,-79.553",
                shadowOf(mActivity).getNextStartedActivity().getDataString());
        // A click on the card body itself opens the detail fragment for that mosque.
        cards().getChildAt(1).performClick();
        idle();
        assertTrue(topFragment() instanceof DetailFragment);
        assertEquals("Islamic Centre of Etobicoke", ((TextView) mActivity.findViewById(R.id.fDetail_txtMosqueName)).getText().toString());
    }
}
