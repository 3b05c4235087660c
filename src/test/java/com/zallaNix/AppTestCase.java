package com.zallaNix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zallaNix.model.rest.ServiceGenerator;
import com.zallaNix.views.activities.NavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Callable;

import backend.MosqueServer;

/**
 * Starts the stubs/ backend for each test and the app's launcher activity on demand.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected MosqueServer mServer;
    protected ActivityController<NavigationActivity> mController;
    protected NavigationActivity mActivity;

    @Before
    public void startBackend() throws Exception {
        mServer = MosqueServer.start(0);
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, mServer.baseUrl());
    }

    @After
    public void stopAll() {
        // Lets ButterKnife's click debouncing re-enable clicks, which it does from the main looper.
        idle();
        if (mController != null) {
            mController.pause().stop().destroy();
        }
        mServer.stop();
    }

    protected NavigationActivity startApp() {
        mController = Robolectric.buildActivity(NavigationActivity.class).setup();
        mActivity = mController.get();
        idle();
        // Drops the permission request's intent, so only the app's own intents remain to check.
        shadowOf(mActivity).clearNextStartedActivities();
        return mActivity;
    }

    /** Answers the location permission request (code 34) as the user would. */
    protected void answerLocationPermission(boolean granted) {
        mActivity.onRequestPermissionsResult(34, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        idle();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ZALLANIX_PREF", Context.MODE_PRIVATE);
    }

    /** Index of the first "Name,H:mm" entry still ahead today, or -1. */
    protected static int nextPrayerIndex(String... entries) {
        for (int i = 0; i < entries.length; i++) {
            if (LocalTime.parse(entries[i].split(",")[1], DateTimeFormatter.ofPattern("H:mm")).isAfter(LocalTime.now())) {
                return i;
            }
        }
        return -1;
    }

    /** Adds a Gmail compose activity that answers plain-text ACTION_SEND. */
    protected ComponentName installGmail() throws Exception {
        ComponentName gmail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
        shadowOf(mActivity.getPackageManager()).addActivityIfNotPresent(gmail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(mActivity.getPackageManager()).addIntentFilterForActivity(gmail, filter);
        return gmail;
    }

    /** Binds every row of the adapter in a list laid out off screen. */
    protected RecyclerView laidOut(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(mActivity);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    protected Fragment topFragment() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    /** Runs the main looper, one frame on, so that pending layout passes happen too. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds, for at most 5 s. */
    protected void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not met in 5 s", condition.call());
    }
}
