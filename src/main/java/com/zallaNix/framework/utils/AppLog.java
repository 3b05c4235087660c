/*
 * Wraps Android logging behind three static switches, one per level, so each call logs only when
 * its level's flag is on.
 */
package com.zallaNix.framework.utils;

import android.util.Log;

public class AppLog {

    /**
     * Static booleans start false, so nothing is logged until a flag is set.
     */
    public static boolean sFlagDebug;
    public static boolean sFlagInfo;
    public static boolean sFlagErr;

    public static void d(String tag, String msg) {
        if (sFlagDebug)
            Log.d(tag, msg);

    }

    public static void i(String tag, String msg) {
        if (sFlagInfo)
            Log.i(tag, msg);

    }

    public static void e(String tag, String msg) {
        if (sFlagErr)
            Log.e(tag, msg);

    }
}
