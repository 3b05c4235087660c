package com.zallaNix.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.zallaNix.AppTestCase;
import com.zallaNix.R;
import com.zallaNix.views.fragments.MapFragment;

import org.junit.Test;

public class NavigationActivityTest extends AppTestCase {

    @Test
    public void startsWithLogoDrawerAndMap() {
        startApp();
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.aNavigation_ivLogo).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.fnavigation_txtTitle).getVisibility());
        assertEquals(6, ((LinearLayout) mActivity.findViewById(R.id.nav_drawer_ll)).getChildCount());
        assertTrue(topFragment() instanceof MapFragment);
    }
}
