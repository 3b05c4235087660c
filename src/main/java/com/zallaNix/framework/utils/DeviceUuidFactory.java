package com.zallaNix.framework.utils;

import android.content.Context;

import java.util.UUID;

/**
 * A random UUID made on first use and kept in preferences, so it stays the same for the install.
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";

    private final UUID mUuid;

    public DeviceUuidFactory(Context context) {
        String id = SharedPrefUtils.getSharedPreferences(context, PREFS_FILE).getString(PREFS_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            SharedPrefUtils.setString(context, PREFS_FILE, PREFS_DEVICE_ID, id);
        }
        mUuid = UUID.fromString(id);
    }

    public UUID getDeviceUuid() {
        return mUuid;
    }
}
