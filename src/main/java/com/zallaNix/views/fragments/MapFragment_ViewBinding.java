/*
 * Fills a MapFragment's 26 view fields from an inflated layout in one constructor pass and clears
 * them again in unbind. Unlike the detail binding, it attaches no listeners, so unbind only nulls
 * fields and needs no stored click views. Each lookup throws an IllegalStateException naming the
 * field if its id is missing or holds a different view class. A layout change that drops or
 * retypes any of these ids therefore fails at bind time.
 */
package com.zallaNix.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallaNix.R;
import com.zallaNix.views.widgets.CustomTextView;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as a one-shot guard.
   */
  private MapFragment target;

  /**
   * Must be called on the main thread after source is inflated. It writes directly into the
   * fragment's package-visible fields.
   */
  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    // Text views are cast to CustomTextView, and any view of another class under these ids fails
    // the cast here.
    target.mTxtMasjidName = Utils.findRequiredViewAsType(source, R.id.bottomSheet_txtMasjidName, "field 'mTxtMasjidName'", CustomTextView.class);
    // The only field typed as AppCompatImageView, so the layout must use that class or a subclass
    // for this id.
    target.ivMasjidNav = Utils.findRequiredViewAsType(source, R.id.bottomSheet_ivMasjidNav, "field 'ivMasjidNav'", AppCompatImageView.class);
    target.mTxtMasjidAddress = Utils.findRequiredViewAsType(source, R.id.bottomSheet_txtMasjidAddress, "field 'mTxtMasjidAddress'", CustomTextView.class);
    // Fields named AdhanIqama form one set, and fields named Adhan or Iqama alone form two more.
    // Every set is bound here, whichever of them is shown at the time.
    target.mTxtDistance_AdhanIqama = Utils.findRequiredViewAsType(source, R.id.bottomSheet_txtDistance_AdhanOrIqama, "field 'mTxtDistance_AdhanIqama'", CustomTextView.class);
    target.mTxtPrayerTime_AdhanIqamam = Utils.findRequiredViewAsType(source, R.id.bottomSheet_txtPrayer_AdhanOrIqamam_time, "field 'mTxtPrayerTime_AdhanIqamam'", CustomTextView.class);
    target.mTxtAmPm_AdhanIqamam = Utils.findRequiredViewAsType(source, R.id.bottomSheet_txtTime_am_pm, "field 'mTxtAmPm_AdhanIqamam'", CustomTextView.class);
    target.mTxtDistanceBoth = Utils.findRequiredViewAsType(source, R.id.bottomSheet_txtDistance_both, "field 'mTxtDistanceBoth'", CustomTextView.class);
    target.mTxtPrayerTime_Adhan = Utils.findRequiredViewAsType(source, R.id.bottomSheet_txtPrayerAdhan_Time, "field 'mTxtPrayerTime_Adhan'", CustomTextView.class);
    target.mTxtAmPm_Adhan = Utils.findRequiredViewAsType(source, R.id.bottomSheet_txtTime_adhan_am_pm, "field 'mTxtAmPm_Adhan'", CustomTextView.class);
    target.mTxtPrayerTime_Iqama = Utils.findRequiredViewAsType(source, R.id.bottomSheet_txtPrayer_time_iqamam, "field 'mTxtPrayerTime_Iqama'", CustomTextView.class);
    target.mTxtAmPm_Iqama = Utils.findRequiredViewAsType(source, R.id.bottomSheet_txtTime_iqamam_am_pm, "field 'mTxtAmPm_Iqama'", CustomTextView.class);
    target.mTxtPrayerTimeLable_AdhanIqama = Utils.findRequiredViewAsType(source, R.id.bottomSheet_txtPrayer_lable, "field 'mTxtPrayerTimeLable_AdhanIqama'", CustomTextView.class);
    target.mTxtPrayerTimeLable_Adhan = Utils.findRequiredViewAsType(source, R.id.bottomSheet_txtPrayerLable_Adhan, "field 'mTxtPrayerTimeLable_Adhan'", CustomTextView.class);
    target.mTxtPrayerTimeLable_Iqama = Utils.findRequiredViewAsType(source, R.id.bottomSheet_txtPrayer_lable_iqamam, "field 'mTxtPrayerTimeLable_Iqama'", CustomTextView.class);
    // Containers are bound by their exact class, RelativeLayout or LinearLayout, so changing a
    // container type in the XML breaks binding.
    target.mBottomSheetRlMain = Utils.findRequiredViewAsType(source, R.id.bottomSheet_rlMain, "field 'mBottomSheetRlMain'", RelativeLayout.class);
    target.mBottomSheetLLParent = Utils.findRequiredViewAsType(source, R.id.bottomSheet_llParent, "field 'mBottomSheetLLParent'", LinearLayout.class);
    target.mLlBottomSheet_IqamaOrAdhan = Utils.findRequiredViewAsType(source, R.id.bottomSheet_llIqamamOrAdhan, "field 'mLlBottomSheet_IqamaOrAdhan'", LinearLayout.class);
    target.mBottomSheet_llBoth = Utils.findRequiredViewAsType(source, R.id.bottomSheet_llBoth, "field 'mBottomSheet_llBoth'", LinearLayout.class);
    // These four fields are plain View, so findRequiredView needs no cast and accepts any view
    // class for their ids.
    target.mDraggerView = Utils.findRequiredView(source, R.id.bottomSheet_vwDragger, "field 'mDraggerView'");
    target.mViewIqamaOrAdhan = Utils.findRequiredView(source, R.id.bottomSheet_view, "field 'mViewIqamaOrAdhan'");
    target.mBottomSheetViewAdhan = Utils.findRequiredView(source, R.id.bottomSheet_viewAdhan, "field 'mBottomSheetViewAdhan'");
    target.mBottomSheetViewIqama = Utils.findRequiredView(source, R.id.bottomSheet_viewIqama, "field 'mBottomSheetViewIqama'");
    target.mRlAdhanTime = Utils.findRequiredViewAsType(source, R.id.bottomSheet_rlAdhanTime, "field 'mRlAdhanTime'", RelativeLayout.class);
    target.mRlIqamamTime = Utils.findRequiredViewAsType(source, R.id.bottomSheet_rlIqamamTime, "field 'mRlIqamamTime'", RelativeLayout.class);
    target.mRlTimeAdhanOrIqama = Utils.findRequiredViewAsType(source, R.id.bottomSheet_rlTimeAdhanOrIqama, "field 'mRlTimeAdhanOrIqama'", RelativeLayout.class);
    // This is the last lookup; the fragment can use any of these fields only after the constructor
    // returns.
    target.mRecyclerViewPrayers = Utils.findRequiredViewAsType(source, R.id.bottomSheet_rvPrayers, "field 'mRecyclerViewPrayers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // Calling unbind twice throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so the guard above trips on any repeat call.
    this.target = null;

    // Each field is reset in the same order it was bound, and fragment code that reads one after
    // unbind gets null.
    target.mTxtMasjidName = null;
    target.ivMasjidNav = null;
    target.mTxtMasjidAddress = null;
    target.mTxtDistance_AdhanIqama = null;
    target.mTxtPrayerTime_AdhanIqamam = null;
    target.mTxtAmPm_AdhanIqamam = null;
    target.mTxtDistanceBoth = null;
    target.mTxtPrayerTime_Adhan = null;
    target.mTxtAmPm_Adhan = null;
    target.mTxtPrayerTime_Iqama = null;
    target.mTxtAmPm_Iqama = null;
    target.mTxtPrayerTimeLable_AdhanIqama = null;
    target.mTxtPrayerTimeLable_Adhan = null;
    target.mTxtPrayerTimeLable_Iqama = null;
    target.mBottomSheetRlMain = null;
    target.mBottomSheetLLParent = null;
    target.mLlBottomSheet_IqamaOrAdhan = null;
    target.mBottomSheet_llBoth = null;
    target.mDraggerView = null;
    target.mViewIqamaOrAdhan = null;
    target.mBottomSheetViewAdhan = null;
    target.mBottomSheetViewIqama = null;
    target.mRlAdhanTime = null;
    target.mRlIqamamTime = null;
    target.mRlTimeAdhanOrIqama = null;
    target.mRecyclerViewPrayers = null;
  }
}
