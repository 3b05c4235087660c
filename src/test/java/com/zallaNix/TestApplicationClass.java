package com.zallaNix;

import com.facebook.soloader.SoLoader;

/**
 * The app's Application for Robolectric, which gives no native library folder for Fresco's loader.
 */
public class TestApplicationClass extends ApplicationClass {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
