/*
 * Exercises the mosque detail screen as a user reaches it: the app is launched, the prayer-time
 * list is opened from the drawer and a card is tapped, then the mosque's texts, the prayer table,
 * day changes, the date picker, the error report, the navigation link and the sponsor page are
 * checked against the test backend's four mosques. The helpers read views by id from the running
 * activity, and the table checks need rows already laid out, because
 * findViewHolderForAdapterPosition gives null for any other row. Expected highlights are worked
 * out from the clock with nextPrayerIndex, so they hold at any hour. Settings are committed to the
 * preferences before the screen is opened.
 */
package com.zallaNix.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zallaNix.AppTestCase;
import com.zallaNix.R;
import com.zallaNix.model.entities.response.GetListByLocationResponse;
import com.zallaNix.views.adapters.PrayersTableAdapter;
import com.zallaNix.views.fragments.DetailFragment;
import com.zallaNix.views.fragments.OtherFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

public class DetailFragmentTest extends AppTestCase {

    /**
     * The first mosque's iqama times for today, in the Name,H:mm form nextPrayerIndex reads; the
     * highlighted row follows them.
     */
    private static final String[] IQAMA_1 = {"Fajr,5:45", "Dhuhr,13:30", "Asr,17:00", "Maghrib,19:55", "Isha,21:45"};

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private RecyclerView table() {
        return mActivity.findViewById(R.id.fDetail_rvPrayerTable);
    }

    /**
     * Type label of a laid-out row; a row that is not laid out has no view holder and the lookup
     * fails.
     */
    private String rowType(int position) {
        return ((TextView) table().findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.prayer_table_txtPrayerType)).getText().toString();
    }

    /** Positions of the rows shown in the highlight colour. */
    private String highlightedRows() {
        // A row counts as highlighted only by the colour of its type label.
        int orange = ContextCompat.getColor(mActivity, R.color.light_orange);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < table().getAdapter().getItemCount(); i++) {
            TextView type = table().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.prayer_table_txtPrayerType);
            if (type.getCurrentTextColor() == orange) {
                // Positions are appended as digits with no separator, so row 2 alone gives "2" and
                // no highlight gives "".
                rows.append(i);
            }
        }
        return rows.toString();
    }

    private static String label(Calendar day) {
        // Same form as the screen's date label, for example "Friday, June 13".
        return new SimpleDateFormat("EEEE, MMMM d").format(day.getTime());
    }

    /** Opens the card at that position of the list, as a user does. */
    private void openDetail(int position) throws Exception {
        startApp();
        // The drawer item opens the prayer-time list.
        mActivity.findViewById(R.id.nav_drawer_item_txtPrayer_TimeListView).performClick();
        idle();
        RecyclerView cards = mActivity.findViewById(R.id.fPrayerTimes_rl);
        // Waits until all four mosques are in the list before scrolling.
        idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 4);
        // Scrolled and then idled so the card is laid out and has a view holder to click.
        cards.scrollToPosition(position);
        idle();
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        assertTrue(topFragment() instanceof DetailFragment);
    }

    private void waitForTimes() throws Exception {
        // The loading dialog closing means the chosen day's times have arrived.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void showsMosqueAndTodaysTableWithNextPrayerHighlighted() throws Exception {
        // BOTH shows the adhan and iqama columns, and for the first mosque today that gives five
        // rows.
        prefs().edit().putString("DETAIL_VIEW", "BOTH").commit();
        openDetail(0);
        assertEquals("Masjid Al-Noor", text(R.id.fDetail_txtMosqueName));
        assertEquals("120 Kipling Ave N, Toronto, ON", text(R.id.fDetail_txtMosqueAddress));
        assertEquals("A neighbourhood mosque with daily prayers and a weekend school.", text(R.id.fDetails_txtDetails_content));
        assertEquals("http://127.0.0.1/mosques/al-noor", text(R.id.fDetails_txtDetails_site));
        assertEquals(label(Calendar.getInstance()), text(R.id.fDetail_txtDate));
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.fDetail_txtADHAN).getVisibility());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.fDetail_txtIQAMA).getVisibility());
        // The map container holds one child once the mosque's map is set up.
        assertEquals(1, ((ViewGroup) mActivity.findViewById(R.id.fDetail_GoogleMap2)).getChildCount());
        assertEquals(5, table().getAdapter().getItemCount());
        assertEquals("FAJR", rowType(0));
        int next = nextPrayerIndex(IQAMA_1);
        // The row of the next iqama still ahead today is highlighted; after the last one, none is.
        assertEquals(next < 0 ? "" : String.valueOf(next), highlightedRows());
    }

    @Test
    public void nextPreviousAndPickedDaysLoadThatDatesTimes() throws Exception {
        openDetail(0);
        Calendar day = Calendar.getInstance();
        mActivity.findViewById(R.id.fDetail_ibNextDate).performClick();
        waitForTimes();
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(label(day), text(R.id.fDetail_txtDate));
        // Only today's table highlights a row, so tomorrow's shows none.
        assertEquals("", highlightedRows());

        mActivity.findViewById(R.id.fDetail_ibPreviousDate).performClick();
        waitForTimes();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Going back to today brings the highlight back under the same rule.
        assertEquals(label(day), text(R.id.fDetail_txtDate));
        int next = nextPrayerIndex(IQAMA_1);
        assertEquals(next < 0 ? "" : String.valueOf(next), highlightedRows());

        // The backend's data has Friday prayers on 13 June 2025 at this mosque.
        mActivity.findViewById(R.id.fDetail_txtDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is set in the dialog and confirmed with its positive button, as the user would.
        picker.updateDate(2025, Calendar.JUNE, 13);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        waitForTimes();
        assertEquals("Friday, June 13", text(R.id.fDetail_txtDate));
        // On that Friday the second row is a Juma prayer.
        assertEquals("JUMA1", rowType(1));
    }

    @Test
    public void serverErrorCodeShowsItsMessage() throws Exception {
        startApp();
        // A mosque id the backend does not know, built from JSON and passed under the argument key
        // the detail screen reads.
        GetListByLocationResponse.ResponseJSONBean.MosquesDataBean unknown = new Gson().fromJson(
                "{id:99,MosqueID:'ZN-099',MosqueName:'Gone',Latitude:'43.7',Longitude:'-79.5',ImageUrl:'',"
                        + "PrayerDetails:{Date:'2026-12-17',ADHAN:['Fajr,5:30'],IQAMA:['Fajr,5:45']}}",
                GetListByLocationResponse.ResponseJSONBean.MosquesDataBean.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MOSQUE_DETAIL_SELECTED_BUTTON", unknown);
        DetailFragment detail = new DetailFragment();
        detail.setArguments(bundle);
        // Added straight to the container, without the list, so only the next-day request reaches
        // the backend.
        mActivity.getSupportFragmentManager().beginTransaction().add(R.id.flContainer, detail).commit();
        idle();
        mActivity.findViewById(R.id.fDetail_ibNextDate).performClick();
        waitForTimes();
        // The backend's message for the unknown id is shown as a toast.
        assertEquals("Mosque not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportErrorSponsorAndNavigation() throws Exception {
        openDetail(0);
        mActivity.findViewById(R.id.fDetail_txtError_Request).performClick();
        // With no app to take the email intent, a toast says so.
        assertEquals(mActivity.getString(R.string.error_no_email_client), ShadowToast.getTextOfLatestToast());
        idle();
        installGmail();
        mActivity.findViewById(R.id.fDetail_txtError_Request).performClick();
        // Once a Gmail compose activity can take it, the intent's subject is the mosque name and
        // its id.
        assertEquals("Masjid Al-Noor/ZN-001", shadowOf(mActivity).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
        idle();

        // The navigation item opens a directions link from 43.7281,-79.5746 to the mosque, whose
        // longitude -79.5650 is written as -79.565.
        topFragment().onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_navigation));
        assertEquals("http://maps.google.com/maps?saddr=43.7281,-79.5746&daddr=43.7365,-79.565",
                shadowOf(mActivity).getNextStartedActivity().getDataString());

        // The sponsor label opens the sponsor's page in a WebView screen, and back returns to the
        // detail screen.
        mActivity.findViewById(R.id.fDetail_txtPrayerBrought_to_you_lable).performClick();
        idle();
        assertTrue(topFragment() instanceof OtherFragment);
        assertEquals("http://127.0.0.1/sponsors/halal-market", shadowOf((WebView) mActivity.findViewById(R.id.fOther_wv)).getLastLoadedUrl());
        mActivity.onBackPressed();
        idle();
        assertTrue(topFragment() instanceof DetailFragment);
    }

    @Test
    public void tableRowsWithMissingOrEmptyEntriesStillBind() throws Exception {
        startApp();
        // Today's date in dd-MM-yyyy, the form addResponse is given.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        prefs().edit().putString("DETAIL_VIEW", "ADHAN").commit();
        PrayersTableAdapter adhanOnly = new PrayersTableAdapter(mActivity);
        // With ADHAN, two adhan entries and a single iqama still give a bound Dhuhr row, so the
        // shorter iqama list does not cut the table.
        adhanOnly.addResponse(Arrays.asList("Fajr,5:30", "Dhuhr,13:15"), Arrays.asList("Fajr,5:45"), today);
        RecyclerView rows = laidOut(adhanOnly);
        assertEquals("DHUHR", ((TextView) rows.getChildAt(1).findViewById(R.id.prayer_table_txtPrayerType)).getText().toString());

        prefs().edit().putString("DETAIL_VIEW", "IQAMA").commit();
        PrayersTableAdapter iqama = new PrayersTableAdapter(mActivity);
        // An empty iqama entry leaves that row's iqama time invisible instead of failing to bind.
        iqama.addResponse(Arrays.asList("Fajr,5:30", "Dhuhr,13:15"), Arrays.asList("Fajr,5:45", ""), today);
        rows = laidOut(iqama);
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.prayer_table_txtIqama_time).getVisibility());
    }

    @Test
    public void noSponsorLeavesTheLabelInert() throws Exception {
        // Masjid Ar-Rahman has no sponsor and no image.
        openDetail(2);
        assertEquals("Masjid Ar-Rahman", text(R.id.fDetail_txtMosqueName));
        // With no sponsor, clicking the label changes nothing and the detail screen stays on top.
        mActivity.findViewById(R.id.fDetail_txtPrayerBrought_to_you_lable).performClick();
        idle();
        assertFalse(topFragment() instanceof OtherFragment);
    }
}
