/*
 * Connects SettingsFragment's @BindView fields to the views of its inflated layout, and later
 * disconnects them. ButterKnife.bind(this, mRootView) in SettingsFragment builds one of these with
 * the fragment and its root view, and the fragment keeps the result as its Unbinder. The
 * constructor fills each field by looking up its id under that root view. unbind, called from
 * onDestroyView, drops the fragment reference and sets every bound field to null; calling it a
 * second time throws.
 */
package com.zallaNix.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallaNix.R;
import com.zallaNix.views.widgets.CustomRadioButton;
import com.zallaNix.views.widgets.CustomTextView;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private SettingsFragment target;

  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.mRbMapViewADHAN = Utils.findRequiredViewAsType(source, R.id.fSetting_rbMapView_DISPLAY_ADHAN, "field 'mRbMapViewADHAN'", RadioButton.class);
    target.mRbMapViewIQAMA = Utils.findRequiredViewAsType(source, R.id.fSetting_rbMapView_DISPLAY_IQAMA, "field 'mRbMapViewIQAMA'", RadioButton.class);
    target.mRbMapViewBOATH = Utils.findRequiredViewAsType(source, R.id.fSetting_rbMapView_DISPLAY_BOATH, "field 'mRbMapViewBOATH'", RadioButton.class);
    target.mRgMapView = Utils.findRequiredViewAsType(source, R.id.fSetting_rgMapView, "field 'mRgMapView'", RadioGroup.class);
    target.mRbMosqueDetailsTrayADHAN = Utils.findRequiredViewAsType(source, R.id.fSetting_rbMosqueDetailsTray_DISPLAY_ADHAN, "field 'mRbMosqueDetailsTrayADHAN'", RadioButton.class);
    target.mRbMosqueDetailsTrayIQAMA = Utils.findRequiredViewAsType(source, R.id.fSetting_rbMosqueDetailsTray_DISPLAY_IQAMA, "field 'mRbMosqueDetailsTrayIQAMA'", RadioButton.class);
    target.mRbMosqueDetailsTrayBOTH = Utils.findRequiredViewAsType(source, R.id.fSetting_rbMosqueDetailsTray_DISPLAY_BOATH, "field 'mRbMosqueDetailsTrayBOTH'", RadioButton.class);
    target.mRgMosqueDetailsTray = Utils.findRequiredViewAsType(source, R.id.fSetting_rgMosqueDetailsTray, "field 'mRgMosqueDetailsTray'", RadioGroup.class);
    target.mRgListView = Utils.findRequiredViewAsType(source, R.id.fSetting_rgListView, "field 'mRgListView'", RadioGroup.class);
    target.mRgMosqueDetailView = Utils.findRequiredViewAsType(source, R.id.fSetting_rgMosqueDetailView, "field 'mRgMosqueDetailView'", RadioGroup.class);
    target.fSettingTxtMapView = Utils.findRequiredViewAsType(source, R.id.fSetting_txtMapView, "field 'fSettingTxtMapView'", CustomTextView.class);
    target.fSettingTxtSelectPrayertime = Utils.findRequiredViewAsType(source, R.id.fSetting_txtSelectPrayertime, "field 'fSettingTxtSelectPrayertime'", CustomTextView.class);
    // The list view and mosque detail view buttons are requested as CustomRadioButton, to match
    // the declared types of those fields.
    target.mRbListViewADHAN = Utils.findRequiredViewAsType(source, R.id.fSetting_rbListView_DISPLAY_ADHAN, "field 'mRbListViewADHAN'", CustomRadioButton.class);
    target.mRbLisViewIQAMA = Utils.findRequiredViewAsType(source, R.id.fSetting_rbLisView_DISPLAY_IQAMA, "field 'mRbLisViewIQAMA'", CustomRadioButton.class);
    target.mRbListViewBOTH = Utils.findRequiredViewAsType(source, R.id.fSetting_rbListView_DISPLAY_BOATH, "field 'mRbListViewBOTH'", CustomRadioButton.class);
    target.mRbMosqueDetailViewADHAN = Utils.findRequiredViewAsType(source, R.id.fSetting_rbMosqueDetailView_DISPLAY_ADHAN, "field 'mRbMosqueDetailViewADHAN'", CustomRadioButton.class);
    target.mRbMosqueDetailViewIQAMA = Utils.findRequiredViewAsType(source, R.id.fSetting_rbMosqueDetailView_DISPLAY_IQAMA, "field 'mRbMosqueDetailViewIQAMA'", CustomRadioButton.class);
    target.mRbMosqueDetailViewBOTH = Utils.findRequiredViewAsType(source, R.id.fSetting_rbMosqueDetailView_DISPLAY_BOATH, "field 'mRbMosqueDetailViewBOTH'", CustomRadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // target is read before it is nulled, so a second unbind finds null and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the fragment no longer holds views of a destroyed layout; code that
    // reads them afterwards gets null.
    target.mRbMapViewADHAN = null;
    target.mRbMapViewIQAMA = null;
    target.mRbMapViewBOATH = null;
    target.mRgMapView = null;
    target.mRbMosqueDetailsTrayADHAN = null;
    target.mRbMosqueDetailsTrayIQAMA = null;
    target.mRbMosqueDetailsTrayBOTH = null;
    target.mRgMosqueDetailsTray = null;
    target.mRgListView = null;
    target.mRgMosqueDetailView = null;
    target.fSettingTxtMapView = null;
    target.fSettingTxtSelectPrayertime = null;
    target.mRbListViewADHAN = null;
    target.mRbLisViewIQAMA = null;
    target.mRbListViewBOTH = null;
    target.mRbMosqueDetailViewADHAN = null;
    target.mRbMosqueDetailViewIQAMA = null;
    target.mRbMosqueDetailViewBOTH = null;
  }
}
