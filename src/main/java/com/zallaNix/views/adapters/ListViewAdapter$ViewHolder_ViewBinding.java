/*
 * Connects a ListViewAdapter.ViewHolder to the views of one inflated list row and later releases
 * them. The constructor looks up each of the fourteen view fields by id inside the source view and
 * writes it onto the holder, and unbind sets the same fields back to null. The holder's
 * ButterKnife.bind call reaches this constructor, and unbind is meant to run once per instance.
 */
package com.zallaNix.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallaNix.R;
import com.zallaNix.views.widgets.CustomTextView;

public class ListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. Set to null by unbind, which also marks that the bindings were
   * already cleared.
   */
  private ListViewAdapter.ViewHolder target;

  @UiThread
  public ListViewAdapter$ViewHolder_ViewBinding(ListViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from the row or the view is not of the given class, so a layout change fails at bind time
    // instead of leaving a null field.
    target.mIbforward = Utils.findRequiredViewAsType(source, R.id.itemPrayerTimes_ibforward, "field 'mIbforward'", ImageButton.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.itemPrayerTimes_txtTitle, "field 'mTxtTitle'", CustomTextView.class);
    target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.itemPrayerTimes_txtAddress, "field 'mTxtAddress'", CustomTextView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.itemPrayerTimes_llParent, "field 'mLlParent'", LinearLayout.class);
    target.mIbDirection = Utils.findRequiredViewAsType(source, R.id.itemPrayerTimes_ibDirection, "field 'mIbDirection'", ImageButton.class);
    target.mSdvMosqueImage = Utils.findRequiredViewAsType(source, R.id.itemPrayerTimes_sdvMosqueImage, "field 'mSdvMosqueImage'", SimpleDraweeView.class);
    target.mTxtMosqueDistance = Utils.findRequiredViewAsType(source, R.id.itemPrayerTimes_txtDistance, "field 'mTxtMosqueDistance'", CustomTextView.class);
    target.mTxtPrayerName = Utils.findRequiredViewAsType(source, R.id.itemPrayerTimes_txtPrayerName, "field 'mTxtPrayerName'", CustomTextView.class);
    target.mTxtADHAN = Utils.findRequiredViewAsType(source, R.id.itemPrayerTimes_txADHAN, "field 'mTxtADHAN'", CustomTextView.class);
    target.mTxtIQAMA = Utils.findRequiredViewAsType(source, R.id.itemPrayerTimes_txtIQAMA, "field 'mTxtIQAMA'", CustomTextView.class);
    // The two separator views need no cast, so the plain lookup is used.
    target.mView1 = Utils.findRequiredView(source, R.id.itemPrayerTimes_view1, "field 'mView1'");
    target.mView2 = Utils.findRequiredView(source, R.id.itemPrayerTimes_view2, "field 'mView2'");
    target.mRlPrayertime = Utils.findRequiredViewAsType(source, R.id.itemPrayerTimes_rlPrayertime, "field 'mRlPrayertime'", LinearLayout.class);
    target.mTlPrayers = Utils.findRequiredViewAsType(source, R.id.itemPrayerTimes_tlPrayers, "field 'mTlPrayers'", TableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListViewAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbforward = null;
    target.mTxtTitle = null;
    target.mTxtAddress = null;
    target.mLlParent = null;
    target.mIbDirection = null;
    target.mSdvMosqueImage = null;
    target.mTxtMosqueDistance = null;
    target.mTxtPrayerName = null;
    target.mTxtADHAN = null;
    target.mTxtIQAMA = null;
    target.mView1 = null;
    target.mView2 = null;
    target.mRlPrayertime = null;
    target.mTlPrayers = null;
  }
}
