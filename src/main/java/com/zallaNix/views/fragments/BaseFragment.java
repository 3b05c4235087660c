/*
 * Base for the app's fragments that supplies the shared BaseView behaviour: a progress dialog, a
 * network-retry dialog and a toast for API errors. Navigation calls go to the host activity,
 * either through the NavigationListneres captured in onAttach or by casting getActivity. A
 * subclass must call setPresenter before onStart, because onStart registers the presenter on its
 * bus and onStop unregisters it.
 */
package com.zallaNix.views.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zallaNix.framework.model.APIError;
import com.zallaNix.framework.utils.AppLog;
import com.zallaNix.framework.utils.CommonUtils;
import com.zallaNix.framework.utils.NetworkRetryCallback;
import com.zallaNix.framework.utils.StringUtils;
import com.zallaNix.mvp.presenters.BasePresenter;
import com.zallaNix.mvp.views.BaseView;
import com.zallaNix.views.activities.AppBaseActivity;
import com.zallaNix.views.activities.NavigationActivity;
import com.zallaNix.views.listeners.NavigationListneres;

public class BaseFragment extends Fragment implements BaseView {

    String TAG = BaseFragment.class.getSimpleName();

    private Dialog mProgressDialog;
    private NavigationListneres mNavigationListneres;

    private BasePresenter mBasePresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement NavigationListneres, the exception is swallowed and the
        // field stays null. setNavigationDrawer, setScreenTitle and setZallaNixLogo then throw
        // NullPointerException.
        try {
            mNavigationListneres = ((NavigationListneres) context);
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
         super.onPause();
    }

    public void setNavigationDrawer() {
        mNavigationListneres.setNavigationDrawer();
    }

    /**
     * The host must be a NavigationActivity, or the cast throws ClassCastException. setUpActionbar
     * likewise needs an AppBaseActivity host.
     */
    public void setUpBackNavigation() {
        ((NavigationActivity) getActivity()).setUpBackNavigation();
    }

    public void setUpActionbar(){
        ((AppBaseActivity) getActivity()).setupActionbar();
    }

    public void setScreenTitle(String title) {
        mNavigationListneres.setScreenTitle(title);
    }

    public void setZallaNixLogo() {
        mNavigationListneres.setZallaNixLogo();
    }

    /**
     * set the presenter
     *
     * @param presenter
     */
    protected void setPresenter(BasePresenter presenter) {
        // Must run before onStart, or registerBus throws NullPointerException.
        mBasePresenter = presenter;
    }

    @Override
    public Context getCurrentContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void onStart() {
        AppLog.d(TAG, "onStart called " + getClass().getSimpleName());
        super.onStart();
        // Registered after super.onStart and unregistered before super.onStop, so the presenter is
        // on the bus only while the fragment is started.
        mBasePresenter.registerBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.d(TAG, "onResume() called " + getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        AppLog.d(TAG, "onStop() called " + getClass().getSimpleName());
        mBasePresenter.unRegisterBus();
        super.onStop();
    }

    @Override
    public void showLoader(String... text) {
        // Each call replaces mProgressDialog, so a dialog still showing is dismissed first.
        CommonUtils.hideProgressDialog(mProgressDialog);
        mProgressDialog = CommonUtils.showProgressDialog(getCurrentContext(), text);
        mProgressDialog.show();
    }

    @Override
    public void hideLoader() {
        // The reference is kept after hiding, and the next showLoader passes it to
        // hideProgressDialog again before replacing it.
        CommonUtils.hideProgressDialog(mProgressDialog);
    }

    @Override
    public void noInternetConnection(NetworkRetryCallback networkRetryCallback) {
        CommonUtils.showNetworkDialog(getCurrentContext(), networkRetryCallback);
    }

    @Override
    public void apiError(APIError error) {
        // A null error shows nothing. Neither does a message for which StringUtils.isTrimmedEmpty
        // is true. Otherwise the message appears as a long toast.
        if (error != null && !StringUtils.isTrimmedEmpty(error.getStatusMessage()))
            Toast.makeText(getCurrentContext(), error.getStatusMessage(), Toast.LENGTH_LONG).show();
    }
}
