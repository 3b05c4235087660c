/*
 * Starts Fresco once the base application has set up, gives typed access to the shared app
 * instance, and writes screen views and events only to the app log.
 */
package com.zallaNix;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zallaNix.framework.utils.AppLog;
import com.zallaNix.model.ModelApp;

/**
 * The app's Application: starts Fresco and logs screen views and events.
 */
public class ApplicationClass extends ModelApp {

    private static final String TAG = ApplicationClass.class.getSimpleName();

    @Override
    public void onCreate() {
        // ModelApp.onCreate stores the instance, so getInstance works from here on.
        super.onCreate();
        Fresco.initialize(this);
    }

    public static ApplicationClass getInstance() {
        // The cast holds because the stored instance is this application object; it is null until
        // onCreate has run.
        return (ApplicationClass) getAppInstance();
    }

    public void trackScreenView(String screenName) {
        AppLog.i(TAG, "Screen: " + screenName);
    }

    public void trackEvent(String category, String action, String label) {
        AppLog.i(TAG, "Event: " + category + " / " + action + " / " + label);
    }
}
