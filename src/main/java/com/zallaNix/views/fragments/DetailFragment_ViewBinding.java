/*
 * Looks up the DetailFragment's views in an inflated layout, stores them in the fragment's fields,
 * and wires five of them to the fragment's single onViewClicked handler. The constructor does
 * every lookup in one pass. If any id is absent or holds the wrong view class, it fails at once
 * with an IllegalStateException that names the field. unbind reverses this work: it nulls every
 * field on the fragment and removes the five listeners, and it may run only once per binding. The
 * clickable views are also kept in fields of this class so that unbind can still detach their
 * listeners after the fragment's references are cleared.
 */
package com.zallaNix.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.MapView;
import com.zallaNix.R;
import com.zallaNix.views.widgets.CustomTextView;

public class DetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DetailFragment target;

  /**
   * Held only so unbind can remove its click listener; the other four ...ClickView fields serve
   * the same purpose.
   */
  private View txtDateClickView;

  private View txtErrorRequestClickView;

  private View txtPrayerBroughtToYouLableClickView;

  private View ibPreviousDateClickView;

  private View ibNextDateClickView;

  /**
   * Must run on the main thread with source already inflated. The fragment's view fields can be
   * used only after this constructor returns.
   */
  @UiThread
  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both looks up and casts the view, so a missing id or a wrong class
    // throws here at bind time rather than later at first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fDetail_rvPrayerTable, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Fetched untyped first because the view is needed twice: it is cast into mTxtDate and kept as
    // txtDateClickView for listener removal.
    view = Utils.findRequiredView(source, R.id.fDetail_txtDate, "field 'mTxtDate' and method 'onViewClicked'");
    target.mTxtDate = Utils.castView(view, R.id.fDetail_txtDate, "field 'mTxtDate'", CustomTextView.class);
    txtDateClickView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the next
    // main-thread post, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners forward the tapped view to the same method, so onViewClicked must
        // tell them apart, for example by id: tapping the next-date button passes the view with id
        // fDetail_ibNextDate.
        target.onViewClicked(clicked);
      }
    });
    target.mTxtADHAN = Utils.findRequiredViewAsType(source, R.id.fDetail_txtADHAN, "field 'mTxtADHAN'", CustomTextView.class);
    target.mTxtIQAMA = Utils.findRequiredViewAsType(source, R.id.fDetail_txtIQAMA, "field 'mTxtIQAMA'", CustomTextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.fDetail_GoogleMap2, "field 'mMapView'", MapView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.mapscrollview, "field 'mScrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.fDetail_txtError_Request, "field 'mTxtErrorRequest' and method 'onViewClicked'");
    target.mTxtErrorRequest = Utils.castView(view, R.id.fDetail_txtError_Request, "field 'mTxtErrorRequest'", CustomTextView.class);
    txtErrorRequestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Uses the same lookup, cast, store and listen sequence as the date text above.
    view = Utils.findRequiredView(source, R.id.fDetail_txtPrayerBrought_to_you_lable, "field 'mTxtPrayerBroughtToYouLable' and method 'onViewClicked'");
    target.mTxtPrayerBroughtToYouLable = Utils.castView(view, R.id.fDetail_txtPrayerBrought_to_you_lable, "field 'mTxtPrayerBroughtToYouLable'", CustomTextView.class);
    txtPrayerBroughtToYouLableClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These bindings have no click handling, so these views need no entry in unbind's listener
    // section.
    target.mIvTransperent = Utils.findRequiredViewAsType(source, R.id.fDetail_ivTransperent, "field 'mIvTransperent'", ImageView.class);
    target.mSdvMosqueImage = Utils.findRequiredViewAsType(source, R.id.fDetail_sdvMosqueImage, "field 'mSdvMosqueImage'", SimpleDraweeView.class);
    target.mTxtMosqueName = Utils.findRequiredViewAsType(source, R.id.fDetail_txtMosqueName, "field 'mTxtMosqueName'", CustomTextView.class);
    target.mTxtMosqueAddress = Utils.findRequiredViewAsType(source, R.id.fDetail_txtMosqueAddress, "field 'mTxtMosqueAddress'", CustomTextView.class);
    target.mTxtDetailsContent = Utils.findRequiredViewAsType(source, R.id.fDetails_txtDetails_content, "field 'mTxtDetailsContent'", CustomTextView.class);
    target.mTxtDetailsSite = Utils.findRequiredViewAsType(source, R.id.fDetails_txtDetails_site, "field 'mTxtDetailsSite'", CustomTextView.class);
    // The previous and next date buttons share onViewClicked with the three clickable text views.
    view = Utils.findRequiredView(source, R.id.fDetail_ibPreviousDate, "field 'mIbPreviousDate' and method 'onViewClicked'");
    target.mIbPreviousDate = Utils.castView(view, R.id.fDetail_ibPreviousDate, "field 'mIbPreviousDate'", ImageButton.class);
    ibPreviousDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fDetail_ibNextDate, "field 'mIbNextDate' and method 'onViewClicked'");
    target.mIbNextDate = Utils.castView(view, R.id.fDetail_ibNextDate, "field 'mIbNextDate'", ImageButton.class);
    ibNextDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call, even if a step
    // below throws.
    this.target = null;

    target.mRecyclerView = null;
    target.mTxtDate = null;
    target.mTxtADHAN = null;
    target.mTxtIQAMA = null;
    target.mMapView = null;
    target.mScrollview = null;
    target.mTxtErrorRequest = null;
    target.mTxtPrayerBroughtToYouLable = null;
    target.mIvTransperent = null;
    target.mSdvMosqueImage = null;
    target.mTxtMosqueName = null;
    target.mTxtMosqueAddress = null;
    target.mTxtDetailsContent = null;
    target.mTxtDetailsSite = null;
    target.mIbPreviousDate = null;
    target.mIbNextDate = null;

    // Removing the listeners drops the anonymous classes that captured the fragment, so the views
    // no longer keep it reachable. Each view field is nulled straight after its listener is
    // removed.
    txtDateClickView.setOnClickListener(null);
    txtDateClickView = null;
    txtErrorRequestClickView.setOnClickListener(null);
    txtErrorRequestClickView = null;
    txtPrayerBroughtToYouLableClickView.setOnClickListener(null);
    txtPrayerBroughtToYouLableClickView = null;
    ibPreviousDateClickView.setOnClickListener(null);
    ibPreviousDateClickView = null;
    ibNextDateClickView.setOnClickListener(null);
    ibNextDateClickView = null;
  }
}
