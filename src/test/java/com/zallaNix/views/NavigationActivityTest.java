/*
 * Robolectric tests of the navigation drawer. Each test starts the app, clicks a drawer entry and
 * idles so the fragment change runs, then checks the fragment on top, the title bar, and any
 * activity started or toast shown.
 */
package com.zallaNix.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallaNix.AppTestCase;
import com.zallaNix.R;
import com.zallaNix.views.fragments.MapFragment;
import com.zallaNix.views.fragments.OtherFragment;
import com.zallaNix.views.fragments.PrayerListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NavigationActivityTest extends AppTestCase {

    /**
     * The idle makes sure the fragment transaction the click starts has run before the caller
     * checks topFragment.
     */
    private void clickDrawerItem(int id) {
        mActivity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void startsWithLogoDrawerAndMap() {
        startApp();
        // On start the logo is shown in place of the text title.
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.aNavigation_ivLogo).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.fnavigation_txtTitle).getVisibility());
        // The drawer layout has six direct children.
        assertEquals(6, ((LinearLayout) mActivity.findViewById(R.id.nav_drawer_ll)).getChildCount());
        assertTrue(topFragment() instanceof MapFragment);
    }

    @Test
    public void drawerSwitchesBetweenListAndMap() {
        startApp();
        clickDrawerItem(R.id.nav_drawer_item_txtPrayer_TimeListView);
        assertTrue(topFragment() instanceof PrayerListFragment);
        clickDrawerItem(R.id.nav_drawer_item_txtPrayer_TimeMapView);
        assertTrue(topFragment() instanceof MapFragment);
    }

    @Test
    public void termsPageShowsTitleAndLoadsUrl() {
        startApp();
        clickDrawerItem(R.id.nav_drawer_item_txtTerms_Condition);
        // The terms entry opens the page in a WebView and writes its title into the title bar.
        assertTrue(topFragment() instanceof OtherFragment);
        assertEquals("Terms & Conditions", ((TextView) mActivity.findViewById(R.id.fnavigation_txtTitle)).getText().toString());
        assertEquals("https://prayerapp.example/terms",
                shadowOf((WebView) mActivity.findViewById(R.id.fOther_wv)).getLastLoadedUrl());
    }

    @Test
    public void contactSupportOpensGmailOrSaysThereIsNone() throws Exception {
        startApp();
        clickDrawerItem(R.id.nav_drawer_item_txtContact_Support);
        // With no mail app installed, the click only shows a toast and starts nothing.
        assertEquals(mActivity.getString(R.string.error_no_email_client), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mActivity).getNextStartedActivity());

        // Once installGmail registers a component, the click starts an intent aimed at it
        // directly. The intent carries the recipient list and the subject as extras.
        ComponentName gmail = installGmail();
        clickDrawerItem(R.id.nav_drawer_item_txtContact_Support);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(gmail, intent.getComponent());
        assertArrayEquals(new String[]{"support@prayerapp.example"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Contact Support", intent.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
