package com.zallaNix;

public final class Manifest {
	
    /**
     * Holds the app-scoped permission name, prefixed with the package name com.zallaNix.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="com.zallaNix.permission.C2D_MESSAGE";
    }

}
