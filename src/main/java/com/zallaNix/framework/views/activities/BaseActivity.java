package com.zallaNix.framework.views.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * Root of the app's activities.
 */
public class BaseActivity extends AppCompatActivity {
}
