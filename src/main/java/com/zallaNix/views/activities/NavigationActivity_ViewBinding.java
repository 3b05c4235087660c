/*
 * Connects NavigationActivity's annotated fields to the views with matching ids and routes clicks
 * on six drawer items to onViewClicked. The constructor must run after the activity's layout is
 * set, because every lookup is required and throws an exception naming the field when the id is
 * absent or has the wrong type. The six clickable views are also kept in fields so unbind can
 * remove their listeners, and unbind then clears every reference so the views no longer reach the
 * activity.
 */
package com.zallaNix.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallaNix.R;
import com.zallaNix.views.widgets.CustomTextView;

public class NavigationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are gone.
   */
  private NavigationActivity target;

  private View view2131296479;

  private View view2131296480;

  private View view2131296478;

  private View view2131296475;

  private View view2131296477;

  private View view2131296476;

  @UiThread
  public NavigationActivity_ViewBinding(NavigationActivity target) {
    // Searches the whole window from the decor view, so any view in the activity's layout can be
    // bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.aNavigation_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'mFlContainer'", FrameLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // Clickable items use findRequiredView and then castView, so one lookup serves both the field
    // and the click listener; the message string appears in the error if the lookup fails.
    view = Utils.findRequiredView(source, R.id.nav_drawer_item_txtSettings, "field 'mTxtSettings' and method 'onViewClicked'");
    target.mTxtSettings = Utils.castView(view, R.id.nav_drawer_item_txtSettings, "field 'mTxtSettings'", CustomTextView.class);
    view2131296479 = view;
    // Debounced: a second click that arrives before the first has been handled is ignored, and all
    // six listeners share that gate, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_drawer_item_txtTerms_Condition, "field 'mTxtTermsCondition' and method 'onViewClicked'");
    target.mTxtTermsCondition = Utils.castView(view, R.id.nav_drawer_item_txtTerms_Condition, "field 'mTxtTermsCondition'", CustomTextView.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_drawer_item_txtPrivacy_Policy, "field 'mTxtPrivacyPolicy' and method 'onViewClicked'");
    target.mTxtPrivacyPolicy = Utils.castView(view, R.id.nav_drawer_item_txtPrivacy_Policy, "field 'mTxtPrivacyPolicy'", CustomTextView.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_drawer_item_txtContact_Support, "field 'mTxtContactSupport' and method 'onViewClicked'");
    target.mTxtContactSupport = Utils.castView(view, R.id.nav_drawer_item_txtContact_Support, "field 'mTxtContactSupport'", CustomTextView.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_drawer_item_txtPrayer_TimeMapView, "field 'mTxtPrayerTimeMapView' and method 'onViewClicked'");
    target.mTxtPrayerTimeMapView = Utils.castView(view, R.id.nav_drawer_item_txtPrayer_TimeMapView, "field 'mTxtPrayerTimeMapView'", CustomTextView.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_drawer_item_txtPrayer_TimeListView, "field 'mTxtPrayerTimeListView' and method 'onViewClicked'");
    target.mTxtPrayerTimeListView = Utils.castView(view, R.id.nav_drawer_item_txtPrayer_TimeListView, "field 'mTxtPrayerTimeListView'", CustomTextView.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers need only a lookup with a type check.
    target.mDrawerLinerLayout = Utils.findRequiredViewAsType(source, R.id.nav_drawer_ll, "field 'mDrawerLinerLayout'", LinearLayout.class);
    target.mNavigationAppBar = Utils.findRequiredViewAsType(source, R.id.aNavigation_appBar, "field 'mNavigationAppBar'", AppBarLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.fnavigation_txtTitle, "field 'mTxtTitle'", CustomTextView.class);
    target.mIvZallaNixLogo = Utils.findRequiredViewAsType(source, R.id.aNavigation_ivLogo, "field 'mIvZallaNixLogo'", ImageView.class);
    target.mRlParent = Utils.findRequiredViewAsType(source, R.id.aNavigation_rlParent, "field 'mRlParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFlContainer = null;
    target.mNavigationView = null;
    target.mDrawerLayout = null;
    target.mTxtSettings = null;
    target.mTxtTermsCondition = null;
    target.mTxtPrivacyPolicy = null;
    target.mTxtContactSupport = null;
    target.mTxtPrayerTimeMapView = null;
    target.mTxtPrayerTimeListView = null;
    target.mDrawerLinerLayout = null;
    target.mNavigationAppBar = null;
    target.mTxtTitle = null;
    target.mIvZallaNixLogo = null;
    target.mRlParent = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable.
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
  }
}
