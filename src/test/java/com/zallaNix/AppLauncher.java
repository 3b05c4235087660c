package com.zallaNix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/**
 * Starts the app as its host would: NavigationActivity in Robolectric against the stubs/ backend,
 * location permission refused (so the default location), then prints the texts the screen shows.
 * Run by the README's start command; not part of the test run.
 */
public class AppLauncher extends AppTestCase {

    @Test
    public void launch() throws Exception {
        startApp();
        answerLocationPermission(false);
        idleUntil(() -> ((ViewGroup) mActivity.findViewById(R.id.fMap_mapView)).getChildCount() > 0);
        System.out.println("== " + mActivity.getString(R.string.app_name) + " (" + topFragment().getClass().getSimpleName() + ") ==");
        print(mActivity.getWindow().getDecorView());
    }

    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
