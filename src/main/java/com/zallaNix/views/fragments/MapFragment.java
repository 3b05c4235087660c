/*
 * Shows a map that centres on the device's position, or on a fixed default when location
 * permission is missing or GPS is off, and fills it with mosque markers. Once the map is ready,
 * the permission check leads to a position, showLocation moves the camera there, and each time the
 * camera stops a list request for the centre goes out through MapPresenter; its reply redraws
 * every marker. A marker's tag is its index in mMosquesDataBeanList, so a tap opens the bottom
 * sheet for that mosque and asks the presenter for the road distance. The MAP_VIEW preference
 * chooses whether the adhan time, the iqama time or both appear.
 */
package com.zallaNix.views.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zallaNix.ApplicationClass;
import com.zallaNix.R;
import com.zallaNix.framework.utils.CommonUtils;
import com.zallaNix.framework.utils.DateUtil;
import com.zallaNix.framework.utils.RetryCallback;
import com.zallaNix.framework.utils.SharedPrefUtils;
import com.zallaNix.model.entities.request.GetListByLocationRequest;
import com.zallaNix.model.entities.response.DistanceResponse;
import com.zallaNix.model.entities.response.GetListByLocationResponse;
import com.zallaNix.mvp.presenters.MapPresenter;
import com.zallaNix.mvp.views.MAPView;
import com.zallaNix.views.adapters.BottomSheetAdapter;
import com.zallaNix.views.widgets.CustomTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Home screen: the mosques around the map's centre as markers labelled with their next prayer,
 * and a bottom sheet with the tapped mosque's details.
 */
public class MapFragment extends BaseFragment implements MAPView, OnMapReadyCallback {

    /**
     * Matched in onRequestPermissionsResult, so answers to other requests are ignored here.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    private String TAG = MapFragment.class.getSimpleName();
    /**
     * Zoom level of every camera move made by showLocation.
     */
    private float DEFAULT_ZOOM = 14;

    CustomTextView mTxtMasjidName;
    AppCompatImageView ivMasjidNav;
    CustomTextView mTxtMasjidAddress;
    CustomTextView mTxtDistance_AdhanIqama;
    CustomTextView mTxtPrayerTime_AdhanIqamam;
    CustomTextView mTxtAmPm_AdhanIqamam;
    CustomTextView mTxtDistanceBoth;
    CustomTextView mTxtPrayerTime_Adhan;
    CustomTextView mTxtAmPm_Adhan;
    CustomTextView mTxtPrayerTime_Iqama;
    CustomTextView mTxtAmPm_Iqama;
    CustomTextView mTxtPrayerTimeLable_AdhanIqama;
    CustomTextView mTxtPrayerTimeLable_Adhan;
    CustomTextView mTxtPrayerTimeLable_Iqama;
    RelativeLayout mBottomSheetRlMain;
    LinearLayout mBottomSheetLLParent;
    /**
     * Shown for ADHAN or IQAMA, while mBottomSheet_llBoth is shown for BOTH; after showBottomSheet
     * exactly one of the two is visible.
     */
    LinearLayout mLlBottomSheet_IqamaOrAdhan;
    LinearLayout mBottomSheet_llBoth;
    View mDraggerView;
    View mViewIqamaOrAdhan;
    View mBottomSheetViewAdhan;
    View mBottomSheetViewIqama;
    RelativeLayout mRlAdhanTime;
    RelativeLayout mRlIqamamTime;
    RelativeLayout mRlTimeAdhanOrIqama;
    RecyclerView mRecyclerViewPrayers;

    private MapView mMapView;
    private GoogleMap mGoogleMap;
    private MapPresenter mMapPresenter;
    private BottomSheetAdapter mBottomSheetAdapter;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private LocationManager mLocationManager;
    /**
     * Set by showLocation. callMosqueListApi, the distance figures and the navigation button all
     * read it, so a location must have been shown first.
     */
    private LatLng mCurrentLatLng;
    // Location used when permission is not granted or GPS is off.
    private LatLng mDefaultLocation = new LatLng(43.7281, -79.5746);
    /**
     * Centre of the last list search; while it is null the camera-idle check always searches.
     */
    private LatLng mLastCenterLatLng;
    /**
     * Set by showBottomSheet and read by the navigation button and the distance call.
     */
    private LatLng mSelectedLatLng;
    /**
     * Set only in onLocationPermission; while it is false, getDeviceLocation shows the default
     * location.
     */
    private boolean mLocationPermissionGranted;
    /**
     * ADHAN and BOTH are matched exactly, and every other value is treated as iqama.
     */
    private String mMapViewKey;
    /**
     * Each list response replaces this list whole. Marker tags index into it, so it must match the
     * markers currently on the map.
     */
    private List<GetListByLocationResponse.ResponseJSONBean.MosquesDataBean> mMosquesDataBeanList = new ArrayList<>();
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is created and handed over before super.onCreate, so it is already in
        // place when BaseFragment's onCreate runs.
        mMapPresenter = new MapPresenter(MapFragment.this);
        setPresenter(mMapPresenter);
        super.onCreate(savedInstanceState);
        setZallaNixLogo();
        ApplicationClass.getInstance().trackScreenView(TAG);
        // Both location sources come from the activity, so the fragment must be attached here.
        // getDeviceLocation checks GPS with the manager and asks the client for the last fix.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
        mLocationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Without this, onCreateOptionsMenu is never called and the list button does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        unbinder = ButterKnife.bind(this, view);
        mMapView = view.findViewById(R.id.fMap_mapView);
        setUpActionbar();
        setNavigationDrawer();
        // Read when the screen opens, so a choice made in the settings applies on return.
        mMapViewKey = SharedPrefUtils.getSharedPreferences(getContext(), "ZALLANIX_PREF").getString("MAP_VIEW", "IQAMA");
        // Created before any marker or sheet is filled, because markerTitle and setPrayer format
        // times through its prayerTime and prayerName.
        mBottomSheetAdapter = new BottomSheetAdapter(getContext());
        mRecyclerViewPrayers.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewPrayers.setAdapter(mBottomSheetAdapter);
        ivMasjidNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both points are set only after a location is shown and a marker is tapped. The
                // button sits in the bottom sheet, which only showBottomSheet makes visible.
                CommonUtils.openGoogleNavigation(getContext(), mCurrentLatLng.latitude, mCurrentLatLng.longitude,
                        mSelectedLatLng.latitude, mSelectedLatLng.longitude);
            }
        });
        // MapView needs its lifecycle forwarded by hand: onCreate here, then onResume, onPause,
        // onLowMemory and onDestroy in the matching fragment callbacks.
        mMapView.onCreate(savedInstanceState);
        // onMapReady is called on the main thread once the map is ready, and all work on
        // mGoogleMap starts there.
        mMapView.getMapAsync(this);
        MapsInitializer.initialize(getActivity());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setNavigationDrawer();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map goes with the view, not the fragment, because onCreateView builds a new MapView
        // each time.
        mMapView.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Items left by other screens are cleared before inflating, so the menu holds only this
        // screen's icons.
        menu.clear();
        inflater.inflate(R.menu.menu_icons, menu);
        // Of the menu's actions, only the list action stays visible, and it is the only one
        // handled in onOptionsItemSelected.
        menu.findItem(R.id.menu_action_location).setVisible(false);
        menu.findItem(R.id.menu_action_navigation).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_listview_right_side) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            PrayerListFragment listFragment = (PrayerListFragment) fragmentManager.findFragmentByTag(PrayerListFragment.class.getSimpleName());
            // If the list lies beneath on the back stack, the button pops back to it. Otherwise it
            // is added over the map.
            if (listFragment != null && fragmentManager.getBackStackEntryCount() > 0) {
                // Pops the top back-stack entry at once, which undoes the add below when the list
                // was the last fragment pushed.
                fragmentManager.popBackStackImmediate();
            } else {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left,
                        R.anim.slide_out_to_right);
                // add, not replace, keeps this fragment and its map alive beneath the list.
                transaction.add(R.id.flContainer, new PrayerListFragment(), PrayerListFragment.class.getSimpleName());
                // The back-stack name and the fragment tag are both the class's simple name, which
                // findFragmentByTag looks up above.
                transaction.addToBackStack(PrayerListFragment.class.getSimpleName());
                transaction.commit();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The tag is the boxed index set when the markers were built. Returning true
                // suppresses the default info window and camera move.
                showBottomSheet(mMosquesDataBeanList.get((Integer) marker.getTag()));
                return true;
            }
        });
        mGoogleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                LatLng center = mGoogleMap.getCameraPosition().target;
                // The first search of a run always goes out; after it, only a centre moved more
                // than 100 m from the last search does.
                if (SharedPrefUtils.getBool(getContext(), "ZALLANIX_PREF", "IS_FIRST_TIME", true)
                        || mLastCenterLatLng == null || CommonUtils.calculateDistanceInKM(center, mLastCenterLatLng) > 0.1) {
                    // The centre is stored before the request goes out, so later idle events
                    // compare against it. For example, after a successful search a pan of 80 m
                    // gives 0.08, which is not above 0.1, so nothing is sent; while IS_FIRST_TIME
                    // stays true after failed searches, every stop searches again.
                    mLastCenterLatLng = center;
                    callMosqueListApi(center);
                }
            }
        });
        // Asked only now, because showLocation moves the camera of mGoogleMap, which was assigned
        // just above.
        getLocationPermission();
    }

    /**
     * Asks through the activity, which hands answers with this request code back to this fragment.
     */
    private void getLocationPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // When permission is already granted, the flow goes straight on with no dialog.
            onLocationPermission(true);
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // An empty result, as when the request is interrupted, counts as denied and leads to
            // the default location.
            onLocationPermission(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    private void onLocationPermission(boolean granted) {
        mLocationPermissionGranted = granted;
        // Stored under LOCATION_PERMISSION; within this fragment, mLocationPermissionGranted
        // decides.
        SharedPrefUtils.setBool(getContext(), "ZALLANIX_PREF", "LOCATION_PERMISSION", granted);
        getDeviceLocation();
    }

    private void getDeviceLocation() {
        try {
            // GPS switched off is handled like missing permission: the default location is shown
            // without asking for the last fix.
            if (mLocationPermissionGranted && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                mFusedLocationProviderClient.getLastLocation()
                        .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                // getLastLocation can succeed with null when no fix is cached, so
                                // null also ends in the retry dialog.
                                if (location != null) {
                                    showLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                                } else {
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
                showLocation(mDefaultLocation);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the position as PrayerListFragment does and moves the camera there; the search follows
     * when the camera stops.
     */
    private void showLocation(LatLng latLng) {
        mCurrentLatLng = latLng;
        // Preferences have no double type, so each coordinate is stored as its long bits and read
        // back with Double.longBitsToDouble.
        SharedPrefUtils.setLong(getContext(), "ZALLANIX_PREF",
                "CURRENT_LOCATION_LATITUDE", Double.doubleToLongBits(latLng.latitude));
        SharedPrefUtils.setLong(getContext(), "ZALLANIX_PREF",
                "CURRENT_LOCATION_LONGITUDE", Double.doubleToLongBits(latLng.longitude));
        // moveCamera is instant, so the camera-idle listener fires soon after and starts the list
        // search for this spot.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
    }

    private void showRetryDialog() {
        CommonUtils.showRetryDialog(getContext(), new RetryCallback() {
            @Override
            public void defultLocation() {
                showLocation(mDefaultLocation);
            }

            @Override
            public void retry() {
                // Runs the whole lookup again, including the GPS check, so GPS turned off in the
                // meantime leads to the default location.
                getDeviceLocation();
            }
        });
    }

    private void callMosqueListApi(LatLng centerLocation) {
        GetListByLocationRequest getListByLocationRequest = new GetListByLocationRequest();
        // mCurrentLatLng is set in showLocation before the camera moves. Once the map is panned,
        // the user's position and the search centre differ, and both go into the request.
        getListByLocationRequest.setLatitude(mCurrentLatLng.latitude);
        getListByLocationRequest.setLongitude(mCurrentLatLng.longitude);
        getListByLocationRequest.setCenterLatitude(centerLocation.latitude);
        getListByLocationRequest.setCenterLongitude(centerLocation.longitude);
        // The pattern comes from resources and is formatted with the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_format_dd_MM_yyyy_HH_mm));
        getListByLocationRequest.setCurrentDateTime(sdf.format(Calendar.getInstance().getTime()));
        getListByLocationRequest.setIsMap(1);
        // The radius is 10, in km as the request class documents it, around the camera centre.
        getListByLocationRequest.setRadius(10);
        // Hidden again in getMosqueListByLocationResponse.
        showLoader(getString(R.string.message_progress_please_wait));
        mMapPresenter.callMosqueListByLocationApi(getListByLocationRequest, false);
    }

    @Override
    public void getMosqueListByLocationResponse(GetListByLocationResponse getListByLocationResponse) {
        hideLoader();
        // Code 0 is success, 500 shows a generic message, and any other code shows the server's
        // own message.
        if (getListByLocationResponse.getErrorCode() == 0) {
            // Cleared only on success, so after failed searches the camera-idle check keeps
            // searching at every stop.
            SharedPrefUtils.setBool(getContext(), "ZALLANIX_PREF", "IS_FIRST_TIME", false);
            mMosquesDataBeanList = getListByLocationResponse.getResponseJSON().getMosquesData();
            // Every old marker is removed before the new ones are added, so each tag indexes the
            // list just stored.
            mGoogleMap.clear();
            for (int i = 0; i < mMosquesDataBeanList.size(); i++) {
                GetListByLocationResponse.ResponseJSONBean.MosquesDataBean mosque = mMosquesDataBeanList.get(i);
                Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(Double.valueOf(mosque.getLatitude()), Double.valueOf(mosque.getLongitude())))
                        .title(markerTitle(mosque.getPrayerDetails()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker)));
                // The index i is boxed to Integer, which the click listener casts back.
                marker.setTag(i);
            }
        } else if (getListByLocationResponse.getErrorCode() == 500) {
            CommonUtils.showToast(getContext(), getString(R.string.error_somthing_went_wrong));
        } else {
            CommonUtils.showToast(getContext(), getListByLocationResponse.getErrorMessage());
        }
    }

    /**
     * Index of the first prayer whose iqama is still ahead, or -1 when the day's prayers are over.
     */
    private int nextPrayerIndex(GetListByLocationResponse.ResponseJSONBean.MosquesDataBean.PrayerDetailsBean details) {
        // Each iqama entry is compared on the date from getDate, and the first in list order that
        // is after now wins. With Fajr,5:45 and Dhuhr,13:30 at 10:00 that day, Fajr is past, so
        // index 1 comes back.
        for (int i = 0; i < details.getIQAMA().size(); i++) {
            if (DateUtil.compareTime(details.getIQAMA().get(i), details.getDate())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The next prayer's initials and time, e.g. "FJR 5:45 A", or "FJR 5:30 A / 5:45 A" for BOTH.
     */
    private String markerTitle(GetListByLocationResponse.ResponseJSONBean.MosquesDataBean.PrayerDetailsBean details) {
        int next = nextPrayerIndex(details);
        if (next < 0) {
            // No prayer left today gives a marker with an empty title.
            return "";
        }
        String adhan = details.getADHAN().get(next);
        String iqama = details.getIQAMA().get(next);
        // The initial comes from the name before the comma, e.g. Fajr from Fajr,5:45; the adhan
        // entry at the same index is taken to be the same prayer.
        String initial = CommonUtils.getPrayerInitialForMapView(iqama.split(",")[0]);
        // Any value other than ADHAN or BOTH, IQAMA included, falls to the iqama time.
        switch (mMapViewKey) {
            case "ADHAN":
                return initial + " " + mBottomSheetAdapter.prayerTime(adhan);
            case "BOTH":
                return initial + " " + mBottomSheetAdapter.prayerTime(adhan) + " / " + mBottomSheetAdapter.prayerTime(iqama);
            default:
                return initial + " " + mBottomSheetAdapter.prayerTime(iqama);
        }
    }

    private void showBottomSheet(GetListByLocationResponse.ResponseJSONBean.MosquesDataBean mosque) {
        GetListByLocationResponse.ResponseJSONBean.MosquesDataBean.PrayerDetailsBean details = mosque.getPrayerDetails();
        // Kept for the navigation button and for the distance call at the end of this method.
        mSelectedLatLng = new LatLng(Double.valueOf(mosque.getLatitude()), Double.valueOf(mosque.getLongitude()));
        mTxtMasjidName.setText(mosque.getMosqueName());
        mTxtMasjidAddress.setText(mosque.getAddress());
        // The straight-line distance shows at once, until the backend's value replaces it.
        setDistance(CommonUtils.calculateDistanceInKM(mCurrentLatLng, mSelectedLatLng));

        int next = nextPrayerIndex(details);
        // Exactly one layout shows: the single-time one, or for BOTH the one with adhan and iqama
        // side by side.
        boolean isBoth = "BOTH".equals(mMapViewKey);
        mLlBottomSheet_IqamaOrAdhan.setVisibility(isBoth ? View.GONE : View.VISIBLE);
        mBottomSheet_llBoth.setVisibility(isBoth ? View.VISIBLE : View.GONE);
        // With no prayer left today, the time rows are hidden and left unfilled, while the day's
        // full list below still shows.
        mRlTimeAdhanOrIqama.setVisibility(next < 0 ? View.GONE : View.VISIBLE);
        mRlAdhanTime.setVisibility(next < 0 ? View.GONE : View.VISIBLE);
        mRlIqamamTime.setVisibility(next < 0 ? View.GONE : View.VISIBLE);
        if (next >= 0) {
            if (isBoth) {
                setPrayer(mTxtPrayerTimeLable_Adhan, mTxtPrayerTime_Adhan, mTxtAmPm_Adhan, details.getADHAN().get(next));
                setPrayer(mTxtPrayerTimeLable_Iqama, mTxtPrayerTime_Iqama, mTxtAmPm_Iqama, details.getIQAMA().get(next));
            } else {
                setPrayer(mTxtPrayerTimeLable_AdhanIqama, mTxtPrayerTime_AdhanIqamam, mTxtAmPm_AdhanIqamam,
                        "ADHAN".equals(mMapViewKey) ? details.getADHAN().get(next) : details.getIQAMA().get(next));
            }
        }
        // The adapter gets the whole day's adhan and iqama lists for the sheet's list.
        mBottomSheetAdapter.addList(details.getADHAN(), details.getIQAMA());
        mBottomSheetLLParent.setVisibility(View.VISIBLE);
        // The road distance from the backend replaces the straight-line one when it arrives.
        mMapPresenter.callDisatnceMatrixApi(mCurrentLatLng.latitude, mCurrentLatLng.longitude,
                mSelectedLatLng.latitude, mSelectedLatLng.longitude);
    }

    /**
     * Splits "Fajr,5:30" into the label "Fajr", the time "5:30" and the am/pm letter "A".
     */
    private void setPrayer(CustomTextView label, CustomTextView time, CustomTextView amPm, String prayer) {
        label.setText(mBottomSheetAdapter.prayerName(prayer));
        // The formatted time is split at its space. A time with no space has no am/pm part, and
        // the letter field is then set empty.
        String[] timeAndAmPm = mBottomSheetAdapter.prayerTime(prayer).split(" ");
        time.setText(timeAndAmPm[0]);
        amPm.setText(timeAndAmPm.length > 1 ? timeAndAmPm[1] : "");
    }

    private void setDistance(double distanceInKM) {
        // The double goes in as Java prints it, so 2.5 appears as "2.5" between the distance and
        // km labels.
        String distance = getString(R.string.lbl_distance) + " " + distanceInKM + " " + getString(R.string.lbl_KM);
        mTxtDistance_AdhanIqama.setText(distance);
        // Both layouts get the same text, so it is right whichever one is visible.
        mTxtDistanceBoth.setText(distance);
    }

    @Override
    public void getDistanceResponse(DistanceResponse distanceResponse) {
        hideLoader();
        if (distanceResponse.getErrorCode() == 0) {
            // Overwrites the straight-line value set in showBottomSheet. On an error that value
            // stays and the server's message is shown.
            setDistance(distanceResponse.getResponseJSON().getDistance());
        } else {
            CommonUtils.showToast(getContext(), distanceResponse.getErrorMessage());
        }
    }
}
