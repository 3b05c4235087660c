/*
 * Main screen activity with a navigation drawer whose items open map, list, settings and URL-based
 * fragments in the shared container, and a toolbar that shows either a logo or a title. onCreate
 * colours the status bar, inflates the layout, binds views, resets two preference flags, wires the
 * drawer, shows the logo, opens the map fragment and logs a start-time analytics event. Fragments
 * call back through methods such as setScreenTitle, setZallaNixLogo and setNavigationDrawer, and
 * setUpBackNavigation switches the toolbar to back mode. Activity and permission results go to
 * whichever fragment currently fills the container.
 */
package com.zallaNix.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallaNix.ApplicationClass;
import com.zallaNix.R;
import com.zallaNix.framework.utils.SharedPrefUtils;
import com.zallaNix.models.NavItemModel;
import com.zallaNix.views.fragments.MapFragment;
import com.zallaNix.views.fragments.OtherFragment;
import com.zallaNix.views.fragments.PrayerListFragment;
import com.zallaNix.views.fragments.SettingsFragment;
import com.zallaNix.views.listeners.NavigationListneres;
import com.zallaNix.views.widgets.CustomTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class NavigationActivity extends AppBaseActivity implements NavigationListneres {

    /**
     * Request code this activity handles in onRequestPermissionsResult; results with any other
     * code are not passed on.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    @BindView(R.id.aNavigation_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.flContainer)
    FrameLayout mFlContainer;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_drawer_item_txtSettings)
    CustomTextView mTxtSettings;
    @BindView(R.id.nav_drawer_item_txtTerms_Condition)
    CustomTextView mTxtTermsCondition;
    @BindView(R.id.nav_drawer_item_txtPrivacy_Policy)
    CustomTextView mTxtPrivacyPolicy;
    @BindView(R.id.nav_drawer_item_txtContact_Support)
    CustomTextView mTxtContactSupport;
    @BindView(R.id.nav_drawer_item_txtPrayer_TimeMapView)
    CustomTextView mTxtPrayerTimeMapView;
    @BindView(R.id.nav_drawer_item_txtPrayer_TimeListView)
    CustomTextView mTxtPrayerTimeListView;
    @BindView(R.id.nav_drawer_ll)
    LinearLayout mDrawerLinerLayout;
    @BindView(R.id.aNavigation_appBar)
    AppBarLayout mNavigationAppBar;
    @BindView(R.id.fnavigation_txtTitle)
    CustomTextView mTxtTitle;
    @BindView(R.id.aNavigation_ivLogo)
    ImageView mIvZallaNixLogo;
    @BindView(R.id.aNavigation_rlParent)
    RelativeLayout mRlParent;
    /**
     * Drives the toolbar navigation button; setNavigationDrawer and setUpBackNavigation each
     * install a different click listener on it.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Last x offset applied by the animation path of onDrawerSlide, used as the start of the next
     * animation so the content does not jump back.
     */
    private float lastTranslate = 0.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colour the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.light_green));
        }
        // Replaces the layout set by AppBaseActivity.onCreate; binding must come after this call
        // because views are looked up in this layout.
        setContentView(R.layout.activity_navigation);
        ButterKnife.bind(this);
        // Both flags are reset to true on every creation of this activity, including re-creation
        // after a configuration change.
        SharedPrefUtils.setBool(this, "ZALLANIX_PREF", "IS_FIRST_TIME", true);
        SharedPrefUtils.setBool(this, "ZALLANIX_PREF", "IS_FIRST_TIME_LIST", true);
        // The toolbar must become the action bar before setNavigationDrawer, which uses
        // getSupportActionBar.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        //set navigation drawer
        setNavigationDrawer();
        setZallaNixLogo();
        // Opens the map screen as the start screen once the drawer and toolbar are ready.
        homeScreen();

        setDateEvent();
    }

    private void setDateEvent() {

        Calendar currentCalendar = Calendar.getInstance();
        // Local time as day-month-year with a 24-hour clock, sent as the label of the app-start
        // event.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String strCurrentTime = dateFormat.format(currentCalendar.getTime());
        ApplicationClass.getInstance().trackEvent("category_user_time",
                "action_user_started_using_app", strCurrentTime);
    }

    private void homeScreen() {
        setFragment(new NavItemModel(R.mipmap.ic_launcher, MapFragment.class.getSimpleName()
                , MapFragment.class, MapFragment.class.getSimpleName(), null, false));
    }

    @Override
    public void setNavigationDrawer() {
        // Passing the toolbar lets the toggle manage its navigation button; the two strings
        // describe the open and closed states for accessibility.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Open and close both keep the menu icon, because the toggle's own indicator is
                // turned off below.
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigation_menu);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigation_menu);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Content follows the drawer edge: for a 600-pixel drawer at offset 0.5, the
                // parent layout shifts 300 pixels right.
                float moveFactor = (mNavigationView.getWidth() * slideOffset);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mRlParent.setTranslationX(moveFactor);
                } else {
                    // Older-API path: a zero-length animation from the previous offset to the new
                    // one, held with fillAfter, moves the content without setTranslationX;
                    // lastTranslate keeps the start point for the next slide.
                    TranslateAnimation anim = new TranslateAnimation(lastTranslate, moveFactor, 0.0f, 0.0f);
                    anim.setDuration(0);
                    anim.setFillAfter(true);
                    mRlParent.startAnimation(anim);
                    lastTranslate = moveFactor;
                }
            }
        };

        // The toggle must be the drawer listener for the slide callbacks above to run.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mDrawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With the drawer indicator off, clicks on the toolbar button go to the listener set below
        // instead of the toggle's default handling.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_navigation_menu);
        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the drawer from either state; calling setNavigationDrawer again restores
                // this after setUpBackNavigation.
                if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                } else {
                    mDrawerLayout.openDrawer(Gravity.START);
                }

            }
        });
    }

    /**
     * Shows the text title in place of the logo, and setZallaNixLogo does the reverse. Exactly one
     * of the two is visible.
     */
    @Override
    public void setScreenTitle(String title) {
        mIvZallaNixLogo.setVisibility(View.GONE);
        mTxtTitle.setVisibility(View.VISIBLE);
        mTxtTitle.setText(title);
    }

    @Override
    public void setZallaNixLogo() {
        mTxtTitle.setVisibility(View.GONE);
        mIvZallaNixLogo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back mode for nested screens: the drawer is locked shut and the button shows a back arrow
     * that runs onBackPressed. It stays this way until setNavigationDrawer is called again.
     */
    public void setUpBackNavigation() {
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        mDrawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /* On click Events of navigation drawer */
    @OnClick({R.id.nav_drawer_item_txtSettings, R.id.nav_drawer_item_txtTerms_Condition, R.id.nav_drawer_item_txtPrivacy_Policy,
            R.id.nav_drawer_item_txtContact_Support, R.id.nav_drawer_item_txtPrayer_TimeMapView, R.id.nav_drawer_item_txtPrayer_TimeListView})
    public void onViewClicked(View view) {
        // Screen items open their fragment through setFragment; Settings, Terms and Privacy put
        // their title under TITLE in the bundle, and the two page items also put a URL.
        switch (view.getId()) {
            case R.id.nav_drawer_item_txtSettings:
                Bundle sbundle = new Bundle();
                sbundle.putString("TITLE", getResources().getString(R.string.title_settings));
                setFragment(new NavItemModel(R.mipmap.ic_launcher, SettingsFragment.class.getSimpleName()
                        , SettingsFragment.class, SettingsFragment.class.getSimpleName(), sbundle, false));
                break;
            case R.id.nav_drawer_item_txtTerms_Condition:
                Bundle tbundle = new Bundle();
                tbundle.putString("URL", "https://prayerapp.example/terms");
                tbundle.putString("TITLE", getResources().getString(R.string.title_terms_codition));
                setFragment(new NavItemModel(R.mipmap.ic_launcher, OtherFragment.class.getSimpleName()
                        , OtherFragment.class, OtherFragment.class.getSimpleName(), tbundle, false));
                break;
            case R.id.nav_drawer_item_txtPrivacy_Policy:
                Bundle pbundle = new Bundle();
                pbundle.putString("URL", "https://prayerapp.example/privacy");
                pbundle.putString("TITLE", getResources().getString(R.string.title_privacy_policy));
                setFragment(new NavItemModel(R.mipmap.ic_launcher, OtherFragment.class.getSimpleName()
                        , OtherFragment.class, OtherFragment.class.getSimpleName(), pbundle, false));
                break;
            case R.id.nav_drawer_item_txtContact_Support:
                sendEmail();
                break;
            case R.id.nav_drawer_item_txtPrayer_TimeMapView:
                setFragment(new NavItemModel(R.mipmap.ic_launcher, MapFragment.class.getSimpleName()
                        , MapFragment.class, MapFragment.class.getSimpleName(), null, false));
                break;
            case R.id.nav_drawer_item_txtPrayer_TimeListView:
                setFragment(new NavItemModel(R.mipmap.ic_launcher, PrayerListFragment.class.getSimpleName()
                        , PrayerListFragment.class, PrayerListFragment.class.getSimpleName(), null, false));
                break;
        }

        // Runs after every tap, including Contact Support, so the drawer always closes.
        mDrawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Opens a compose screen in one mail app, chosen by a hard-coded package name from the apps
     * that answer a plain-text send intent, and fills in the support address and subject.
     */
    protected void sendEmail() {
        String[] to = {getResources().getString(R.string.lbl_support_email)};
        String[] cc = {""};

        PackageManager pm = getPackageManager();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.setData(Uri.parse("mailto:"));
        sendIntent.setType("text/plain");

        String className = null;
        // Lists the activities that can handle the intent; the loop stops at the first one from
        // the wanted package whose activity name is non-empty.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.equals("com.google.android.gm")) {
                className = info.activityInfo.name;
                if (className != null && !className.isEmpty()) {
                    break;
                }
            }
        }

        // With no matching activity the user sees only a toast, and no chooser is offered.
        if (className != null) {
            sendIntent.setClassName("com.google.android.gm", className);
            sendIntent.putExtra(Intent.EXTRA_EMAIL, to);
            sendIntent.putExtra(Intent.EXTRA_CC, cc);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.lbl_contact_support));
            // The named activity can still fail to start, so the same toast covers that case.
            try {
                startActivity(sendIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, getResources().getString(R.string.error_no_email_client), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.error_no_email_client), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands every result to the fragment now in the container instead of using the default
     * handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getSupportFragmentManager().findFragmentById(R.id.flContainer).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // For code 34, the fragment in the container gets the result whether or not the first
        // permission was granted, so it must check grantResults itself.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContainer);
        switch (requestCode) {
            case REQUEST_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                } else {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                break;
        }
    }
}
