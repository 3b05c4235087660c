/*
 * Shows a list of mosques near the user's position. On first creation it resolves a location, asks
 * the presenter for mosques around it and fills a RecyclerView through ListViewAdapter. The
 * location is the fused provider's last known fix when the stored permission flag is set and GPS
 * is on; otherwise it is a fixed default point. Either way the point is saved in shared
 * preferences as raw double bits, so the next creation can compare against it. A new request is
 * skipped in favour of the list cached in ModelApp when the point moved 100 m or less and
 * isIqamaFinished returns false. Row buttons open a detail screen or external navigation from the
 * current point.
 */
package com.zallaNix.views.fragments;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zallaNix.ApplicationClass;
import com.zallaNix.R;
import com.zallaNix.framework.utils.AppLog;
import com.zallaNix.framework.utils.CommonUtils;
import com.zallaNix.framework.utils.DateUtil;
import com.zallaNix.framework.utils.RetryCallback;
import com.zallaNix.framework.utils.SharedPrefUtils;
import com.zallaNix.model.ModelApp;
import com.zallaNix.model.entities.request.GetListByLocationRequest;
import com.zallaNix.model.entities.response.GetListByLocationResponse;
import com.zallaNix.mvp.presenters.PrayerTimesPresenter;
import com.zallaNix.mvp.views.PrayerTimesView;
import com.zallaNix.views.adapters.ListViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements PrayerTimesView to receive the presenter's list response, and
 * ListViewAdapter.ButtounPressedInterface to handle the row buttons through DetailScreen and
 * NavigationScreen.
 */
public class PrayerListFragment extends BaseFragment implements PrayerTimesView, ListViewAdapter.ButtounPressedInterface {

    private PrayerTimesPresenter mPrayerTimesPresenter;
    private ListViewAdapter mAdapter;
    @BindView(R.id.fPrayerTimes_rl)
    RecyclerView mRecyclerView;
    /**
     * Used both as the log tag and as the screen name sent for tracking in onCreate.
     */
    private String TAG = PrayerListFragment.class.getSimpleName();
    /**
     * Mosques shown in the list: replaced by the ModelApp list after a successful response, or
     * appended from that list when no request is made.
     */
    private List<GetListByLocationResponse.ResponseJSONBean.MosquesDataBean> mMosquesDataBeanList = new ArrayList<>();
    /**
     * Captured once when the fragment is constructed, so every request this instance builds sends
     * that same time, not the time of the call.
     */
    private Calendar mCurrentTimeCalender = Calendar.getInstance();
    private LocationManager mLocationManager;
    private boolean mIsGPSEnable;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Point the list was fetched for, and the origin handed to the detail and navigation screens;
     * set by getDeviceLocation or by the retry dialog's default option, null before that.
     */
    private LatLng mCurrentLatLng;
    // Location used when permission is not granted or GPS is off.
    private LatLng mDefaultLocation = new LatLng(43.7281, -79.5746);
    /**
     * Read from shared preferences, not from the system, so it reflects what was stored under
     * LOCATION_PERMISSION; false when nothing was stored.
     */
    private boolean mLocationPermissionGranted;
    Unbinder unbinder;
    private View mView;
    /**
     * Per-mosque scratch list for isIqamaFinished, cleared between mosques.
     */
    private List<String> mIqamaPrayerList = new ArrayList<>();
    /**
     * Result holder for isIqamaFinished; as a field it keeps its value between calls.
     */
    private boolean mIsApiCall;
    /**
     * Point saved by the previous run, read in onCreate; equals the default point when nothing was
     * saved yet.
     */
    protected LatLng mLastLatLong;
    /**
     * Set in onCreate and cleared by the next onCreateView, so only the first view after onCreate
     * fetches a location; a later view of the same instance just rebinds the held list.
     */
    private boolean mIsOnCreate = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mPrayerTimesPresenter = new PrayerTimesPresenter(PrayerListFragment.this);
        setPresenter(mPrayerTimesPresenter);
        super.onCreate(savedInstanceState);
        setZallaNixLogo();
        ApplicationClass.getInstance().trackScreenView(TAG);

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
        mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Coordinates are kept through the long preference API as the bit pattern of the double;
        // doubleToLongBits and longBitsToDouble round-trip the value exactly, and the default
        // point's bits are the fallback.
        double latitude = Double.longBitsToDouble(SharedPrefUtils.getLong(getContext(), "ZALLANIX_PREF",
                "CURRENT_LOCATION_LATITUDE", Double.doubleToLongBits(mDefaultLocation.latitude)));
        double longitude = Double.longBitsToDouble(SharedPrefUtils.getLong(getContext(), "ZALLANIX_PREF",
                "CURRENT_LOCATION_LONGITUDE", Double.doubleToLongBits(mDefaultLocation.longitude)));
        mLastLatLong = new LatLng(latitude, longitude);
        // GPS state is sampled only here, so switching GPS later has no effect on
        // getDeviceLocation, including retries, until the fragment is created again.
        if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            mIsGPSEnable = true;
        } else {
            mIsGPSEnable = false;
        }
        setHasOptionsMenu(true);
        mLocationPermissionGranted = SharedPrefUtils.getBool(PrayerListFragment.this.getContext(), "ZALLANIX_PREF",
                "LOCATION_PERMISSION", false);
        mIsOnCreate = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_prayer_list, container, false);
        unbinder = ButterKnife.bind(this, mView);
        setUpActionbar();
        setNavigationDrawer();
        mAdapter = new ListViewAdapter(PrayerListFragment.this.getContext(), this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        if (mIsOnCreate) {
            mIsOnCreate = false;
            getDeviceLocation();
        } else {
            // The view was created again for the same fragment instance, so the list already held
            // is rebound without a new request.
            setRecyclerData();
        }
        // Tracked on every view creation, in addition to the TAG screen tracked once in onCreate.
        setScreenEventForPrayerTimes();
        return mView;
    }

    private void setScreenEventForPrayerTimes() {
        ApplicationClass.getInstance().trackScreenView(getResources().getString(R.string.lbl_screen_event_listview));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items already in the menu before inflating, so only menu_icons appears, minus the
        // list-view and navigation actions.
        menu.clear();
        inflater.inflate(R.menu.menu_icons, menu);
        menu.findItem(R.id.menu_action_listview_right_side).setVisible(false);
        menu.findItem(R.id.menu_action_navigation).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The location action toggles the map. If a MapFragment is found and the back stack has
        // entries, the top entry is popped. Otherwise a new MapFragment is added with slide
        // animations and pushed on the back stack.
        if (item.getItemId() == R.id.menu_action_location) {
            MapFragment mapFragment = (MapFragment) getActivity().getSupportFragmentManager().findFragmentByTag(MapFragment.class.getSimpleName());
            if (mapFragment != null && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            } else {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left,
                        R.anim.slide_out_to_right);
                // add, not replace, leaves this fragment and its view in place underneath.
                transaction.add(R.id.flContainer, new MapFragment(), MapFragment.class.getSimpleName());
                transaction.addToBackStack(MapFragment.class.getSimpleName());
                transaction.commit();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied each time the fragment resumes, not only when the view is created.
        setNavigationDrawer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding so mRecyclerView does not hold the old view;
        // onCreateView binds again on the next creation.
        unbinder.unbind();
    }

    @Override
    public void DetailScreen(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MOSQUE_DETAIL_SELECTED_BUTTON", mMosquesDataBeanList.get(position));
        bundle.putDouble("CURRENT_LOCATION_LATITUDE", mCurrentLatLng.latitude);
        bundle.putDouble("CURRENT_LOCATION_LONGITUDE", mCurrentLatLng.longitude);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left,
                R.anim.slide_out_to_right);
        DetailFragment detailFragment = new DetailFragment();
        detailFragment.setArguments(bundle);
        transaction.add(R.id.flContainer, detailFragment, DetailFragment.class.getSimpleName());
        transaction.addToBackStack(DetailFragment.class.getSimpleName());
        transaction.commit();
    }

    @Override
    public void NavigationScreen(double latitude, double longitude) {
        // Routes from mCurrentLatLng, the point the list was fetched for, to the tapped mosque.
        CommonUtils.openGoogleNavigation(getContext(), mCurrentLatLng.latitude, mCurrentLatLng.longitude, latitude, longitude);
    }

    @Override
    public void getMosqueListByLocationResponse(GetListByLocationResponse getListByLocationResponse) {
        // Error code 0 means success: IS_FIRST_TIME_LIST is cleared so later creations may reuse
        // the cache, and the mosques are stored in ModelApp before that list becomes the displayed
        // one. Code 500 shows a generic message; any other code shows the server's message.
        if (getListByLocationResponse.getErrorCode() == 0) {
            SharedPrefUtils.setBool(PrayerListFragment.this.getContext(), "ZALLANIX_PREF",
                    "IS_FIRST_TIME_LIST", false);
            ModelApp.getAppInstance().setListViewResponse(getListByLocationResponse.getResponseJSON().getMosquesData());
            mMosquesDataBeanList = ModelApp.getAppInstance().getListViewResponse();
            setRecyclerData();
        } else if (getListByLocationResponse.getErrorCode() == 500) {
            CommonUtils.showToast(getContext(), getString(R.string.error_somthing_went_wrong));
        } else {
            CommonUtils.showToast(getContext(), getListByLocationResponse.getErrorMessage());
        }
    }

    private void setRecyclerData() {
        // Hands the whole current list to the adapter and attaches it again, which also covers a
        // newly created RecyclerView after the view was rebuilt.
        mAdapter.addList(mMosquesDataBeanList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Each caller passes the same point for both arguments. The request carries
     * mCurrentTimeCalender's time in the date_format_dd_MM_yyyy_HH_mm pattern, an isMap value of 0
     * and a radius of 10. A loader is shown before the presenter call.
     */
    private void callMosqueListApi(LatLng ourLocation, LatLng centerLocation) {
        GetListByLocationRequest getListByLocationRequest = new GetListByLocationRequest();
        getListByLocationRequest.setLatitude(ourLocation.latitude);
        getListByLocationRequest.setLongitude(ourLocation.longitude);
        getListByLocationRequest.setCenterLatitude(centerLocation.latitude);
        getListByLocationRequest.setCenterLongitude(centerLocation.longitude);
        // SimpleDateFormat built this way uses the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_format_dd_MM_yyyy_HH_mm));
        String currentDate = sdf.format(mCurrentTimeCalender.getTime());
        getListByLocationRequest.setCurrentDateTime(currentDate);
        getListByLocationRequest.setIsMap(0);
        getListByLocationRequest.setRadius(10);
        showLoader(getString(R.string.message_progress_please_wait));
        mPrayerTimesPresenter.callMosqueListByLocationApi(getListByLocationRequest, true);
    }

    private void getDeviceLocation() {
        try {
            // Both flags come from onCreate: the stored permission flag and the GPS state at that
            // moment. The SecurityException catch covers getLastLocation throwing when the runtime
            // permission is not actually held.
            if (mLocationPermissionGranted && mIsGPSEnable) {
                AppLog.i(TAG, "Permission Granted");
                // The success listener is scoped to the activity and is dropped if the activity
                // stops first; the failure listener has no such scope.
                mFusedLocationProviderClient.getLastLocation()
                        .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                // Got last known location. In some rare situations this can be null.
                                if (location != null) {
                                    mCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                                    // Chooses between a request and the cache. It always requests
                                    // on the first list ever, or when the fix is more than 100 m
                                    // from the saved point. Otherwise it reuses the ModelApp list
                                    // if that list has entries, and still requests when
                                    // isIqamaFinished returns true. Example: saved point and fix
                                    // 80 m apart with 5 cached mosques, so those 5 are appended
                                    // and shown unless isIqamaFinished is true. With an empty
                                    // cache nothing is requested or shown.
                                    if (SharedPrefUtils.getBool(PrayerListFragment.this.getContext(), "ZALLANIX_PREF",
                                            "IS_FIRST_TIME_LIST", true)) {
                                        callMosqueListApi(mCurrentLatLng, mCurrentLatLng);
                                    } else {
                                        if (calculateDistanceInMETER(mCurrentLatLng, mLastLatLong) > 100) {
                                            callMosqueListApi(mCurrentLatLng, mCurrentLatLng);
                                        } else {
                                            if (ModelApp.getAppInstance().getListViewResponse().size() > 0) {
                                                mMosquesDataBeanList.addAll(ModelApp.getAppInstance().getListViewResponse());
                                                if (isIqamaFinished()) {
                                                    callMosqueListApi(mCurrentLatLng, mCurrentLatLng);
                                                } else {
                                                    setRecyclerData();
                                                }
                                            }
                                        }
                                    }
                                    // The fix is saved only after the decision, so the distance
                                    // check above compared against the previous run's point.
                                    SharedPrefUtils.setLong(PrayerListFragment.this.getContext(), "ZALLANIX_PREF",
                                            "CURRENT_LOCATION_LATITUDE", Double.doubleToLongBits(mCurrentLatLng.latitude));
                                    SharedPrefUtils.setLong(PrayerListFragment.this.getContext(), "ZALLANIX_PREF",
                                            "CURRENT_LOCATION_LONGITUDE", Double.doubleToLongBits(mCurrentLatLng.longitude));
                                } else {
                                    // A null last location offers the retry dialog.
                                    showRetryDialog();
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                e.printStackTrace();
                                showRetryDialog();
                            }
                        });
            } else {
                AppLog.i(TAG, "Permission not Granted or GPS OFF");
                // With no usable fix, the default point becomes the current one and is saved, then
                // the same request-or-cache choice runs against it. When the previous run also
                // used the default, the distance is 0, so the cache path is taken after the first
                // successful fetch.
                mCurrentLatLng = mDefaultLocation;
                SharedPrefUtils.setLong(PrayerListFragment.this.getContext(), "ZALLANIX_PREF",
                        "CURRENT_LOCATION_LATITUDE", Double.doubleToLongBits(mCurrentLatLng.latitude));
                SharedPrefUtils.setLong(PrayerListFragment.this.getContext(), "ZALLANIX_PREF",
                        "CURRENT_LOCATION_LONGITUDE", Double.doubleToLongBits(mCurrentLatLng.longitude));
                if (SharedPrefUtils.getBool(PrayerListFragment.this.getContext(), "ZALLANIX_PREF",
                        "IS_FIRST_TIME_LIST", true)) {
                    callMosqueListApi(mDefaultLocation, mDefaultLocation);
                } else {
                    if (calculateDistanceInMETER(mDefaultLocation, mLastLatLong) > 100) {
                        callMosqueListApi(mDefaultLocation, mDefaultLocation);
                    } else {
                        if (ModelApp.getAppInstance().getListViewResponse().size() > 0) {
                            mMosquesDataBeanList.addAll(ModelApp.getAppInstance().getListViewResponse());
                            if (isIqamaFinished()) {
                                // mCurrentLatLng was just set to the default point, so this is the
                                // same request as the branches above.
                                callMosqueListApi(mCurrentLatLng, mCurrentLatLng);
                            } else {
                                setRecyclerData();
                            }
                        }
                    }
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when some mosque with a non-empty IQAMA list has no entry for which
     * DateUtil.compareTime(iqama, date) is true. Mosques without iqama times count as false, and
     * the scan stops at the first mosque that makes the result true. Example: mosque A has two
     * times with one accepted, so the result is false so far and the list is cleared. Mosque B has
     * three times with none accepted, so the result is true and the loop breaks.
     */
    private boolean isIqamaFinished() {
        for (int i = 0; i < mMosquesDataBeanList.size(); i++) {
            if (mMosquesDataBeanList.get(i).getPrayerDetails().getIQAMA().size() > 0) {
                for (int j = 0; j < mMosquesDataBeanList.get(i).getPrayerDetails().getIQAMA().size(); j++) {
                    if (DateUtil.compareTime(mMosquesDataBeanList.get(i).getPrayerDetails().getIQAMA().get(j),
                            mMosquesDataBeanList.get(i).getPrayerDetails().getDate())) {
                        mIqamaPrayerList.add(mMosquesDataBeanList.get(i).getPrayerDetails().getIQAMA().get(j));
                    }
                }
                // No accepted time for this mosque, so a request is needed and the remaining
                // mosques need not be checked.
                if (mIqamaPrayerList.isEmpty()) {
                    mIsApiCall = true;
                    break;
                }
                // Resets the scratch list so the next mosque's check starts empty.
                mIqamaPrayerList.clear();
                mIsApiCall = false;
            } else {
                mIsApiCall = false;
            }
        }
        return mIsApiCall;
    }

    /**
     * The dialog either requests straight away for the default point or runs getDeviceLocation
     * again. A retry reuses the permission and GPS flags sampled in onCreate.
     */
    private void showRetryDialog() {
        CommonUtils.showRetryDialog(getContext(), new RetryCallback() {
            @Override
            public void defultLocation() {
                mCurrentLatLng = mDefaultLocation;
                callMosqueListApi(mDefaultLocation, mDefaultLocation);
                AppLog.d(TAG, "onCameraIdle:callMosqueListApi 5");
            }

            @Override
            public void retry() {
                getDeviceLocation();
            }
        });
    }

    /**
     * Distance in metres from Location.distanceTo, rounded to 2 decimals. It returns 0 when either
     * point is null, which the 100 m checks treat as no movement.
     */
    private double calculateDistanceInMETER(LatLng mOldLatLong, LatLng mNewLatLong) {
        if (mOldLatLong != null && mNewLatLong != null) {
            Location locationA = new Location("");
            locationA.setLatitude(mOldLatLong.latitude);
            locationA.setLongitude(mOldLatLong.longitude);
            Location locationB = new Location("");
            locationB.setLatitude(mNewLatLong.latitude);
            locationB.setLongitude(mNewLatLong.longitude);
            return customRound(locationA.distanceTo(locationB), 2);
        }
        return 0;
    }

    /**
     * Scales by 10^precision, rounds with Math.round (halves go up) and scales back. Example:
     * 123.4567 at precision 2 gives factor 100, round(12345.67) = 12346, and the result 123.46.
     * Negative precision throws IllegalArgumentException.
     */
    public double customRound(Object value, int precision) {
        Double number = value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : null;
        if (precision < 0)
            throw new IllegalArgumentException();
        long factor = (long) Math.pow(10, precision);
        return Math.round(number * factor) / ((double) factor);
    }
}
