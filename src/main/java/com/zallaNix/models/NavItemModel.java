package com.zallaNix.models;

import android.os.Bundle;

/**
 * One screen that AppBaseActivity can show: the fragment class, its tag and arguments, and
 * whether it goes on the back stack.
 */
public class NavItemModel {

    private int mIcon;
    private String mTitle;
    private Class mFragment;
    private String mTag;
    private Bundle mBundle;
    private boolean mIsAddtoBackSatck;

    public NavItemModel(int icon, String title, Class fragment, String tag, Bundle bundle, boolean addToBackStack) {
        mIcon = icon;
        mTitle = title;
        mFragment = fragment;
        mTag = tag;
        mBundle = bundle;
        mIsAddtoBackSatck = addToBackStack;
    }

    public Class getFragment() {
        return mFragment;
    }

    public String getTag() {
        return mTag;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public boolean ismIsAddtoBackSatck() {
        return mIsAddtoBackSatck;
    }
}
