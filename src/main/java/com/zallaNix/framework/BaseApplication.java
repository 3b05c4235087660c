/*
 * Application subclass that builds a device UUID factory at startup and exposes that UUID as text.
 */
package com.zallaNix.framework;

import android.app.Application;

import com.zallaNix.framework.utils.DeviceUuidFactory;

public class BaseApplication extends Application {

    private DeviceUuidFactory mDeviceUuidFactory;

    @Override
    public void onCreate() {
        mDeviceUuidFactory = new DeviceUuidFactory(this);
    }

    /**
     * Depends on onCreate having created the factory first.
     */
    public String getDeviceUuidFactory() {
        return mDeviceUuidFactory.getDeviceUuid().toString();
    }
}
