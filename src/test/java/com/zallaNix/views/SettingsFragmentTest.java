/*
 * Robolectric tests of the settings page. Radio clicks in four groups are saved as string prefs,
 * the checked buttons are restored when the page is opened again, and the prayer list honours
 * LIST_VIEW. On restore, the saved string wins over a stored button id.
 */
package com.zallaNix.views;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.zallaNix.AppTestCase;
import com.zallaNix.R;

import org.junit.Test;

public class SettingsFragmentTest extends AppTestCase {

    /**
     * The idle after each click ensures the pref write or fragment switch it causes has happened
     * before the next assert.
     */
    private void click(int id) {
        mActivity.findViewById(id).performClick();
        idle();
    }

    private int checked(int groupId) {
        return ((RadioGroup) mActivity.findViewById(groupId)).getCheckedRadioButtonId();
    }

    @Test
    public void choicesAreSavedRestoredAndObeyed() throws Exception {
        startApp();
        click(R.id.nav_drawer_item_txtSettings);
        // With no saved choice, the map view group starts on the iqama button.
        assertEquals(R.id.fSetting_rbMapView_DISPLAY_IQAMA, checked(R.id.fSetting_rgMapView));
        click(R.id.fSetting_rbMapView_DISPLAY_BOATH);
        click(R.id.fSetting_rbMosqueDetailsTray_DISPLAY_ADHAN);
        click(R.id.fSetting_rbListView_DISPLAY_ADHAN);
        click(R.id.fSetting_rbMosqueDetailView_DISPLAY_BOATH);
        assertEquals("BOTH", prefs().getString("MAP_VIEW", null));
        assertEquals("ADHAN", prefs().getString("MOSQUE_DEATIL_TRAY", null));
        assertEquals("ADHAN", prefs().getString("LIST_VIEW", null));
        assertEquals("BOTH", prefs().getString("DETAIL_VIEW", null));

        // Leaving for the list and coming back rebuilds the settings page, so the checks below
        // read restored state rather than the clicks just made.
        click(R.id.nav_drawer_item_txtPrayer_TimeListView);
        click(R.id.nav_drawer_item_txtSettings);
        assertEquals(R.id.fSetting_rbMapView_DISPLAY_BOATH, checked(R.id.fSetting_rgMapView));
        assertEquals(R.id.fSetting_rbMosqueDetailsTray_DISPLAY_ADHAN, checked(R.id.fSetting_rgMosqueDetailsTray));
        assertEquals(R.id.fSetting_rbListView_DISPLAY_ADHAN, checked(R.id.fSetting_rgListView));
        assertEquals(R.id.fSetting_rbMosqueDetailView_DISPLAY_BOATH, checked(R.id.fSetting_rgMosqueDetailView));

        // The list obeys LIST_VIEW: the adhan header shows, the iqama one does not.
        click(R.id.nav_drawer_item_txtPrayer_TimeListView);
        RecyclerView cards = mActivity.findViewById(R.id.fPrayerTimes_rl);
        // The test polls until a card is laid out before reading it.
        idleUntil(() -> cards.getChildCount() > 0);
        assertEquals(View.GONE, cards.getChildAt(0).findViewById(R.id.itemPrayerTimes_txtIQAMA).getVisibility());
    }

    @Test
    public void restoreFollowsSavedValuesOverIdsFromAnotherBuild() throws Exception {
        // MAP_SELECTED_BUTTON holds the ADHAN button's id while MAP_VIEW says BOTH, and the page
        // must check the BOTH button, following the string.
        prefs().edit().putString("MAP_VIEW", "BOTH")
                .putInt("MAP_SELECTED_BUTTON", R.id.fSetting_rbMapView_DISPLAY_ADHAN).commit();
        startApp();
        click(R.id.nav_drawer_item_txtSettings);
        assertEquals(R.id.fSetting_rbMapView_DISPLAY_BOATH, checked(R.id.fSetting_rgMapView));
    }
}
