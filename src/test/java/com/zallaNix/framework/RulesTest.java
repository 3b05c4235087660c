/*
 * Checks the rules behind the prayer screens without starting the app: comparing a prayer entry
 * with now, parsing hour-and-minute text, shortening prayer names and AM/PM suffixes, rounding
 * metres to kilometres, and how many rows the table and tray adapters show when their setting is
 * BOTH. Dates are built relative to today, so the time checks hold on any day and at any hour.
 */
package com.zallaNix.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.zallaNix.framework.utils.CommonUtils;
import com.zallaNix.framework.utils.DateUtil;
import com.zallaNix.views.adapters.BottomSheetAdapter;
import com.zallaNix.views.adapters.PrayersTableAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Date offset days from today in yyyy-MM-dd, the form compareTime is given here.
     */
    private static String day(int offset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    @Test
    public void dateUtilComparesWithNowAndReadsUnpaddedTimes() {
        // Any time tomorrow is still ahead and any time yesterday, even 23:59, is past, so neither
        // result depends on the clock.
        assertTrue(DateUtil.compareTime("Fajr,5:30", day(1)));
        assertFalse(DateUtil.compareTime("Isha,23:59", day(-1)));
        // Unpadded hours and minutes parse to the same value as padded ones; text that is not a
        // time gives null.
        assertEquals(DateUtil.parseDate("09:05"), DateUtil.parseDate("9:5"));
        assertNull(DateUtil.parseDate("noon"));
    }

    @Test
    public void prayerNamesAndAmPmShorten() {
        assertEquals("MGB", CommonUtils.getPrayerInitialForMapView("Maghrib"));
        assertEquals("ED2", CommonUtils.getPrayerInitialForMapView("EID-UL-ADHA2"));
        // Matching is case sensitive: the lower-case name has no initial.
        assertNull(CommonUtils.getPrayerInitialForMapView("maghrib"));
        // Short names are cut to a fixed form: a repeated suffix is dropped, and an Eid name
        // becomes EID-F plus its number.
        assertEquals("TARAWI", CommonUtils.getPrayerShortName("TARAWIIII"));
        assertEquals("EID-F-3", CommonUtils.getPrayerShortName("EID-UL-FITR3"));
        // Dotted and plain forms both reduce to the time plus the first letter of the period, in
        // upper case.
        assertEquals("5:30 P", CommonUtils.getPrayerAMPMFormatShort("5:30 p.m."));
        assertEquals("5:30 A", CommonUtils.getPrayerAMPMFormatShort("5:30 a.m."));
        assertEquals("5:30 P", CommonUtils.getPrayerAMPMFormatShort("5:30 PM"));
    }

    @Test
    public void metresRoundToKilometres() {
        // The value is rounded to one decimal in kilometres: 1249.9 gives 1.2, and 1250.0 rounds
        // half up to 1.3.
        assertEquals(1.2, CommonUtils.round(1249.9, 1), 0);
        assertEquals(1.3, CommonUtils.round(1250.0, 1), 0);
        // A null start gives zero; two points a little over a kilometre apart round to 1.2.
        assertEquals(0.0, CommonUtils.calculateDistanceInKM(null, new LatLng(43.7, -79.5)), 0);
        assertEquals(1.2, CommonUtils.calculateDistanceInKM(new LatLng(43.7281, -79.5746), new LatLng(43.7365, -79.5650)), 0);
    }

    @Test
    public void tablesCountRowsAsTheirSettingSays() {
        Context context = RuntimeEnvironment.getApplication();
        // Both settings are committed before the adapters are built, so each adapter sees BOTH.
        context.getSharedPreferences("ZALLANIX_PREF", Context.MODE_PRIVATE).edit()
                .putString("DETAIL_VIEW", "BOTH").putString("MOSQUE_DEATIL_TRAY", "BOTH").commit();
        List<String> six = Collections.nCopies(6, "Fajr,5:30");
        List<String> five = Collections.nCopies(5, "Fajr,5:45");
        PrayersTableAdapter table = new PrayersTableAdapter(context);
        table.addResponse(six, five, "01-01-2020");
        // BOTH shows as many rows as the shorter list has.
        assertEquals(5, table.getItemCount());
        BottomSheetAdapter tray = new BottomSheetAdapter(context);
        tray.addList(Collections.nCopies(14, "Fajr,5:30"), Arrays.asList("Fajr,5:45"));
        // BOTH takes the longer list, capped at 12 rows.
        assertEquals(12, tray.getItemCount());
    }
}
