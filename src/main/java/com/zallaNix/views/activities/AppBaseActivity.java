/*
 * Base activity that swaps full-screen fragments inside the flContainer frame and sends back and
 * home presses through the fragment back stack. setFragment opens a transaction with slide
 * animations, loadFragment fills it from a NavItemModel and records the shown tag in prevTag, and
 * setFragment then commits it. prevTag is the only state kept between calls, so screens must be
 * shown through these two methods for the detach step to find the previous screen.
 */
package com.zallaNix.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.zallaNix.R;
import com.zallaNix.framework.utils.AppLog;
import com.zallaNix.framework.views.activities.BaseActivity;
import com.zallaNix.models.NavItemModel;

public class AppBaseActivity extends BaseActivity {
    private String TAG = AppBaseActivity.class.getSimpleName();
    /**
     * Tag of the fragment last placed in the container; null until the first loadFragment call.
     */
    private String prevTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass that calls setContentView again after super.onCreate replaces this layout.
        setContentView(R.layout.activity_base);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void setFragment(NavItemModel itemModel) {
        AppLog.d(TAG, "setSelectedNavItem():" + itemModel.getFragment().getSimpleName());

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Enter and exit animations for this change, then the enter and exit pair used when it is
        // popped from the back stack.
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right,
                R.anim.slide_out_to_left,
                R.anim.slide_in_from_left,
                R.anim.slide_out_to_right
        );

        loadFragment(itemModel, fragmentTransaction);

        // Commits even after the activity has saved its state; in that case this change can be
        // lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
        // Commits run asynchronously, so this count may not yet include the transaction just
        // committed.
        AppLog.i(TAG, String.valueOf(getSupportFragmentManager().getBackStackEntryCount()));
    }

    /**
     * Fills the given transaction but does not commit it, so the caller owns the commit. Fragments
     * are found only by tag, so each NavItemModel needs a stable tag.
     */
    public void loadFragment(NavItemModel itemModel, FragmentTransaction fragmentTransaction) {
        // Skipped on the first call, when prevTag is null, and when the same tag is requested
        // twice, for example opening the map while the map is showing.
        if (prevTag != null && !prevTag.equals(itemModel.getTag())) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(prevTag);
            if (fragment != null) {
                fragmentTransaction.detach(fragment);
            }
        }

        Fragment mFragment = getSupportFragmentManager().findFragmentByTag(itemModel.getTag());

        // In every branch below, the container is replaced by a new fragment built from the
        // model's class name and bundle, so an existing fragment with this tag is never reused.
        if (mFragment == null) {
            fragmentTransaction.replace(R.id.flContainer,
                    Fragment.instantiate(this, itemModel.getFragment().getName(),
                            itemModel.getBundle()), itemModel.getTag());
        } else {
            if (mFragment.isDetached()) {
                fragmentTransaction.replace(R.id.flContainer,
                        Fragment.instantiate(this, itemModel.getFragment().getName(),
                                itemModel.getBundle()), itemModel.getTag());
            } else {
                fragmentTransaction.replace(R.id.flContainer,
                        Fragment.instantiate(this, itemModel.getFragment().getName(),
                                itemModel.getBundle()), itemModel.getTag());
            }
        }

        // Only models that ask for it go on the back stack, where onBackPressed can pop them.
        if (itemModel.ismIsAddtoBackSatck()) {
            fragmentTransaction.addToBackStack(itemModel.getTag());
        }
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Updated last so that the next call detaches this screen.
        prevTag = itemModel.getTag();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Pops one stacked fragment; with an empty stack the default handling runs and finishes
        // the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            AppLog.d(TAG, "onBackPressed: >0");
            getSupportFragmentManager().popBackStack();
        } else {
            AppLog.d(TAG, "onBackPressed: else ");
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button acts as back; super still runs and its result is returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Call this only after an action bar has been set with setSupportActionBar, because
     * getSupportActionBar is used directly.
     */
    public void setupActionbar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_navigation_menu);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
