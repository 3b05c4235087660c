/*
 * Fills the five view fields of a PrayersTableAdapter.ViewHolder from its inflated row layout when
 * constructed, and sets them back to null on unbind. The holder's ButterKnife.bind call is what
 * creates this object.
 */
package com.zallaNix.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallaNix.R;
import com.zallaNix.views.widgets.CustomTextView;

public class PrayersTableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrayersTableAdapter.ViewHolder target;

  /**
   * Each lookup searches source by id and fails at once if the layout lacks that id. The quoted
   * field name goes into that error's message. The three text views are cast to CustomTextView, so
   * their layout types must match.
   */
  @UiThread
  public PrayersTableAdapter$ViewHolder_ViewBinding(PrayersTableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxtAdhanTime = Utils.findRequiredViewAsType(source, R.id.prayer_table_txtAdhan_time, "field 'mTxtAdhanTime'", CustomTextView.class);
    target.mTxtIqamaTime = Utils.findRequiredViewAsType(source, R.id.prayer_table_txtIqama_time, "field 'mTxtIqamaTime'", CustomTextView.class);
    target.mViewAdhan = Utils.findRequiredView(source, R.id.prayer_table_viewAdhan, "field 'mViewAdhan'");
    target.mViewIqama = Utils.findRequiredView(source, R.id.prayer_table_viewIqama, "field 'mViewIqama'");
    target.mTxtPrayerType = Utils.findRequiredViewAsType(source, R.id.prayer_table_txtPrayerType, "field 'mTxtPrayerType'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrayersTableAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtAdhanTime = null;
    target.mTxtIqamaTime = null;
    target.mViewAdhan = null;
    target.mViewIqama = null;
    target.mTxtPrayerType = null;
  }
}
