/*
 * Fills the view holder's three view fields from an inflated prayer-row layout, and clears them
 * again on unbind. Unbind may run only once per binding.
 */
package com.zallaNix.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallaNix.R;
import com.zallaNix.views.widgets.CustomTextView;

public class BottomSheetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BottomSheetAdapter.ViewHolder target;

  @UiThread
  public BottomSheetAdapter$ViewHolder_ViewBinding(BottomSheetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing one of these ids fails when the holder is
    // built, not later when a row is bound.
    target.mTxtPrayerName = Utils.findRequiredViewAsType(source, R.id.itemPrayerTimes_txtPrayerName, "field 'mTxtPrayerName'", CustomTextView.class);
    target.mTxtPrayerTime = Utils.findRequiredViewAsType(source, R.id.itemPrayerTimes_txtPrayerTime, "field 'mTxtPrayerTime'", CustomTextView.class);
    target.mTimesLlPrayer = Utils.findRequiredViewAsType(source, R.id.itemPrayerTimes_llPrayer, "field 'mTimesLlPrayer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetAdapter.ViewHolder target = this.target;
    // Dropping the target first makes a second unbind call throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPrayerName = null;
    target.mTxtPrayerTime = null;
    target.mTimesLlPrayer = null;
  }
}
