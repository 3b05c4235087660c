package com.zallaNix.framework.utils;

public class StringUtils {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isTrimmedEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
