/*
 * Binds PrayerListFragment's RecyclerView field in ButterKnife's form: the constructor looks up
 * the required view by id in the inflated layout, and unbind nulls the field again.
 */
package com.zallaNix.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallaNix.R;

public class PrayerListFragment_ViewBinding implements Unbinder {
  private PrayerListFragment target;

  @UiThread
  public PrayerListFragment_ViewBinding(PrayerListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fPrayerTimes_rl, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrayerListFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
