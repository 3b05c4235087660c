package com.zallaNix;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zallaNix.framework.utils.AppLog;
import com.zallaNix.model.ModelApp;

/**
 * The app's Application: starts Fresco and logs screen views and events.
 */
public class ApplicationClass extends ModelApp {

    private static final String TAG = ApplicationClass.class.getSimpleName();

    private static ApplicationClass sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Fresco.initialize(this);
    }

    public static ApplicationClass getInstance() {
        return sInstance;
    }

    public void trackScreenView(String screenName) {
        AppLog.i(TAG, "Screen: " + screenName);
    }

    public void trackEvent(String category, String action, String label) {
        AppLog.i(TAG, "Event: " + category + " / " + action + " / " + label);
    }
}
