/*
 * Restores and saves the user's choice among ADHAN, IQAMA and BOTH for four display settings.
 * onCreate creates the presenter, sets the screen title from the "TITLE" argument and opens the
 * preferences file. onCreateView binds the views, checks in each group the button that matches its
 * saved text value, and only then attaches the checked-change listeners. Each listener writes the
 * new text value and the raw checked id back to the preferences, and only the map view group also
 * reports the choice as a tracking event. onDestroyView releases the view bindings, after which
 * the bound fields are null.
 */
package com.zallaNix.views.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zallaNix.ApplicationClass;
import com.zallaNix.R;
import com.zallaNix.framework.utils.AppLog;
import com.zallaNix.framework.utils.SharedPrefUtils;
import com.zallaNix.mvp.presenters.SettingPresenter;
import com.zallaNix.mvp.views.SettingView;
import com.zallaNix.views.widgets.CustomRadioButton;
import com.zallaNix.views.widgets.CustomTextView;

/**
 * Settings screen with four radio groups (map view, mosque details tray, list view, mosque detail
 * view), each choosing ADHAN, IQAMA or BOTH. Each choice is saved in "ZALLANIX_PREF" twice: as a
 * text value under a per-group key, which is what restores the group on the next visit, and as the
 * checked button's view id.
 */
public class SettingsFragment extends BaseFragment implements SettingView {

    private String mTitle;
    private SettingPresenter mSettingsPresenter;
    /**
     * Only read here, in savedButton; the listeners write through SharedPrefUtils using the same
     * file name, so what they save is what the next visit reads back.
     */
    private SharedPreferences mSharedPref;
    private View mRootView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; one unbind call
     * matches each bind, because a second call on the same Unbinder throws.
     */
    Unbinder unbinder;

    @BindView(R.id.fSetting_rgMapView)
    RadioGroup mRgMapView;
    @BindView(R.id.fSetting_rbMapView_DISPLAY_ADHAN)
    RadioButton mRbMapViewADHAN;
    @BindView(R.id.fSetting_rbMapView_DISPLAY_IQAMA)
    RadioButton mRbMapViewIQAMA;
    @BindView(R.id.fSetting_rbMapView_DISPLAY_BOATH)
    RadioButton mRbMapViewBOATH;

    @BindView(R.id.fSetting_rbMosqueDetailsTray_DISPLAY_ADHAN)
    RadioButton mRbMosqueDetailsTrayADHAN;
    @BindView(R.id.fSetting_rbMosqueDetailsTray_DISPLAY_IQAMA)
    RadioButton mRbMosqueDetailsTrayIQAMA;
    @BindView(R.id.fSetting_rbMosqueDetailsTray_DISPLAY_BOATH)
    RadioButton mRbMosqueDetailsTrayBOTH;

    @BindView(R.id.fSetting_rgMosqueDetailsTray)
    RadioGroup mRgMosqueDetailsTray;
    @BindView(R.id.fSetting_rgListView)
    RadioGroup mRgListView;
    @BindView(R.id.fSetting_rgMosqueDetailView)
    RadioGroup mRgMosqueDetailView;

    @BindView(R.id.fSetting_txtMapView)
    CustomTextView fSettingTxtMapView;
    @BindView(R.id.fSetting_txtSelectPrayertime)
    CustomTextView fSettingTxtSelectPrayertime;

    /**
     * These buttons are declared as CustomRadioButton, yet they are passed to savedButton as
     * RadioButton, which the compiler accepts only because CustomRadioButton is a RadioButton.
     */
    @BindView(R.id.fSetting_rbListView_DISPLAY_ADHAN)
    CustomRadioButton mRbListViewADHAN;
    @BindView(R.id.fSetting_rbLisView_DISPLAY_IQAMA)
    CustomRadioButton mRbLisViewIQAMA;
    @BindView(R.id.fSetting_rbListView_DISPLAY_BOATH)
    CustomRadioButton mRbListViewBOTH;

    @BindView(R.id.fSetting_rbMosqueDetailView_DISPLAY_ADHAN)
    CustomRadioButton mRbMosqueDetailViewADHAN;
    @BindView(R.id.fSetting_rbMosqueDetailView_DISPLAY_IQAMA)
    CustomRadioButton mRbMosqueDetailViewIQAMA;
    @BindView(R.id.fSetting_rbMosqueDetailView_DISPLAY_BOATH)
    CustomRadioButton mRbMosqueDetailViewBOTH;


    /**
     * Checked button ids worked out in setLastSelectedValue from the saved ADHAN/IQAMA/BOTH text
     * values, since view ids can change from one build to the next.
     */
    int mMapView_id;
    int mDetailTray_id;
    int mListView_id;
    int mDetailView_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSettingsPresenter = new SettingPresenter(this);
        setPresenter(mSettingsPresenter);
        // The fragment must be given arguments holding a "TITLE" entry; if it has no arguments at
        // all, getArguments() returns null and this line throws a NullPointerException.
        mTitle = getArguments().getString("TITLE");
        setScreenTitle(mTitle);
        // Opened in onCreate because onCreateView reads it soon after, through
        // setLastSelectedValue; MODE_PRIVATE keeps the file readable by this app only.
        mSharedPref = getActivity().getSharedPreferences("ZALLANIX_PREF", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment's container adds the returned
        // view itself.
        mRootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // Must come before the calls below, which all use the bound fields and would otherwise hit
        // null.
        unbinder = ButterKnife.bind(this, mRootView);
        setUpActionbar();
        setNavigationDrawer();
        // Restoring runs before any listener is attached, so the check() calls inside it fire no
        // listener: nothing is written back and no tracking event is sent for the restored state.
        setLastSelectedValue();
        setRadioGroupChechkListener();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone; code that still touches them after this
        // point throws a NullPointerException.
        unbinder.unbind();
    }


    /**
     * Works on the four groups one at a time: it turns the saved text value into a button id,
     * checks that button, and logs the id. check() also clears the button the group had checked
     * before. With nothing saved yet, every group starts on IQAMA.
     */
    private void setLastSelectedValue() {
        mMapView_id = savedButton("MAP_VIEW", mRbMapViewADHAN, mRbMapViewIQAMA, mRbMapViewBOATH);
        mRgMapView.check(mMapView_id);
        AppLog.d(TAG, "mMapView_id: " + mMapView_id);
        mDetailTray_id = savedButton("MOSQUE_DEATIL_TRAY", mRbMosqueDetailsTrayADHAN,
                mRbMosqueDetailsTrayIQAMA, mRbMosqueDetailsTrayBOTH);
        mRgMosqueDetailsTray.check(mDetailTray_id);
        AppLog.d(TAG, "mDetailTray_id: " + mDetailTray_id);
        mDetailView_id = savedButton("DETAIL_VIEW", mRbMosqueDetailViewADHAN, mRbMosqueDetailViewIQAMA,
                mRbMosqueDetailViewBOTH);
        mRgMosqueDetailView.check(mDetailView_id);
        AppLog.d(TAG, "mDetailView_id: " + mDetailView_id);
        mListView_id = savedButton("LIST_VIEW", mRbListViewADHAN, mRbLisViewIQAMA, mRbListViewBOTH);
        mRgListView.check(mListView_id);
        AppLog.d(TAG, "mListView_id: " + mListView_id);
    }

    /**
     * Id of the button for the text value saved under key, the IQAMA button when none is saved.
     */
    private int savedButton(String key, RadioButton adhan, RadioButton iqama, RadioButton both) {
        // A missing key yields the "IQAMA" default, and any stored text other than ADHAN or BOTH
        // also falls to default. For example, "BOTH" saved under "LIST_VIEW" returns the id of
        // mRbListViewBOTH.
        switch (mSharedPref.getString(key, "IQAMA")) {
            case "ADHAN":
                return adhan.getId();
            case "BOTH":
                return both.getId();
            default:
                return iqama.getId();
        }
    }


    /**
     * set the checked-change listeners of the radio groups
     */
    private void setRadioGroupChechkListener() {
        // This is the only group whose listener sends a tracking event: the category names the map
        // view selection and the label is the chosen option.
        mRgMapView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.fSetting_rbMapView_DISPLAY_ADHAN:
                        ApplicationClass.getInstance().trackEvent("category_settingscreen_mapview_selection",
                                "action_selected_option", "Adhan");
                        // The text value saved here is what savedButton reads under "MAP_VIEW" on
                        // the next visit.
                        SharedPrefUtils.setString(getContext(), "ZALLANIX_PREF", "MAP_VIEW", "ADHAN");
                        break;
                    case R.id.fSetting_rbMapView_DISPLAY_IQAMA:
                        ApplicationClass.getInstance().trackEvent("category_settingscreen_mapview_selection",
                                "action_selected_option", "Iqama");
                        SharedPrefUtils.setString(getContext(), "ZALLANIX_PREF", "MAP_VIEW", "IQAMA");
                        break;
                    case R.id.fSetting_rbMapView_DISPLAY_BOATH:
                        ApplicationClass.getInstance().trackEvent("category_settingscreen_mapview_selection",
                                "action_selected_option", "Both");
                        SharedPrefUtils.setString(getContext(), "ZALLANIX_PREF", "MAP_VIEW", "BOTH");
                        break;
                }
                // Written outside the switch, so it is stored for any checkedId. RadioGroup
                // reports -1 when its check is cleared; that -1 is then saved. Restoring reads the
                // text value instead.
                SharedPrefUtils.setInt(getContext(), "ZALLANIX_PREF", "MAP_SELECTED_BUTTON", checkedId);
            }
        });

        // Follows the map view pattern but sends no tracking event. The key "MOSQUE_DEATIL_TRAY"
        // must stay identical to the one setLastSelectedValue passes to savedButton; if the two
        // differ, the choice falls back to IQAMA on the next visit.
        mRgMosqueDetailsTray.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                switch (checkedId) {
                    case R.id.fSetting_rbMosqueDetailsTray_DISPLAY_ADHAN:
                        SharedPrefUtils.setString(getContext(), "ZALLANIX_PREF", "MOSQUE_DEATIL_TRAY", "ADHAN");
                        break;
                    case R.id.fSetting_rbMosqueDetailsTray_DISPLAY_IQAMA:
                        SharedPrefUtils.setString(getContext(), "ZALLANIX_PREF", "MOSQUE_DEATIL_TRAY", "IQAMA");
                        break;
                    case R.id.fSetting_rbMosqueDetailsTray_DISPLAY_BOATH:
                        SharedPrefUtils.setString(getContext(), "ZALLANIX_PREF", "MOSQUE_DEATIL_TRAY", "BOTH");
                        break;
                }
                // Saved for every checkedId, including -1 when the group's check is cleared.
                SharedPrefUtils.setInt(getContext(), "ZALLANIX_PREF",
                        "MOSQUE_DETAIL_TRAY_SELECTED_BUTTON", checkedId);
            }
        });

        // The key "LIST_VIEW" pairs with the matching restore call in setLastSelectedValue.
        mRgListView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // The case order differs from the other groups, but each id maps to its own text
                // value, so the order has no effect.
                switch (checkedId) {
                    case R.id.fSetting_rbLisView_DISPLAY_IQAMA:
                        SharedPrefUtils.setString(getContext(), "ZALLANIX_PREF", "LIST_VIEW", "IQAMA");
                        break;
                    case R.id.fSetting_rbListView_DISPLAY_ADHAN:
                        SharedPrefUtils.setString(getContext(), "ZALLANIX_PREF", "LIST_VIEW", "ADHAN");
                        break;
                    case R.id.fSetting_rbListView_DISPLAY_BOATH:
                        SharedPrefUtils.setString(getContext(), "ZALLANIX_PREF", "LIST_VIEW", "BOTH");
                        break;
                }
                SharedPrefUtils.setInt(getContext(), "ZALLANIX_PREF", "LIST_VIEW_SELECTED_BUTTON", checkedId);
            }
        });

        // The key "DETAIL_VIEW" pairs with the matching restore call in setLastSelectedValue.
        mRgMosqueDetailView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                switch (checkedId) {
                    case R.id.fSetting_rbMosqueDetailView_DISPLAY_ADHAN:
                        SharedPrefUtils.setString(getContext(), "ZALLANIX_PREF", "DETAIL_VIEW", "ADHAN");
                        break;
                    case R.id.fSetting_rbMosqueDetailView_DISPLAY_BOATH:
                        SharedPrefUtils.setString(getContext(), "ZALLANIX_PREF", "DETAIL_VIEW", "BOTH");
                        break;
                    case R.id.fSetting_rbMosqueDetailView_DISPLAY_IQAMA:
                        SharedPrefUtils.setString(getContext(), "ZALLANIX_PREF", "DETAIL_VIEW", "IQAMA");
                        break;
                }
                SharedPrefUtils.setInt(getContext(), "ZALLANIX_PREF",
                        "MOSQUE_DETAIL_SELECTED_BUTTON", checkedId);
            }
        });


    }

}
