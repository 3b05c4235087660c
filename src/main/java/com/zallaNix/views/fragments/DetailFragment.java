/*
 * Shows one mosque's detail screen: name, address, image, description, a map with a marker at the
 * mosque, and a table of adhan and iqama prayer times for one day. onCreateView reads the chosen
 * mosque and the user's coordinates from the fragment arguments, fills the views from the mosque's
 * own prayer data, and builds the table. Moving the date with the arrows or the date picker shifts
 * the shared mCalendar. That date is formatted into mRequestDate and sent to DetailPresenter,
 * whose reply arrives in getPrayerTimeByDateResponse and replaces the table rows. The embedded
 * MapView gets the fragment's lifecycle calls forwarded, and touch listeners keep map gestures
 * from being taken by the enclosing NestedScrollView.
 */
package com.zallaNix.views.fragments;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zallaNix.ApplicationClass;
import com.zallaNix.R;
import com.zallaNix.framework.utils.AppLog;
import com.zallaNix.framework.utils.CommonUtils;
import com.zallaNix.framework.utils.SharedPrefUtils;
import com.zallaNix.model.entities.request.GetPrayerTimeListByDateRequest;
import com.zallaNix.model.entities.response.GetListByLocationResponse;
import com.zallaNix.model.entities.response.GetPrayerTimeListByDateResponse;
import com.zallaNix.mvp.presenters.DetailPresenter;
import com.zallaNix.mvp.views.DetailView;
import com.zallaNix.views.adapters.PrayersTableAdapter;
import com.zallaNix.views.widgets.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the DetailView the presenter reports back to, and as the map-ready callback registered
 * in setMap.
 */
public class DetailFragment extends BaseFragment implements DetailView, OnMapReadyCallback {
    private View mRootView;

    /**
     * Zoom level passed to newLatLngZoom when the camera moves to the mosque in onMapReady.
     */
    private float DEFAULT_ZOOM = 14;

    @BindView(R.id.fDetail_sdvMosqueImage)
    SimpleDraweeView mSdvMosqueImage;
    @BindView(R.id.fDetail_txtMosqueName)
    CustomTextView mTxtMosqueName;
    @BindView(R.id.fDetail_txtMosqueAddress)
    CustomTextView mTxtMosqueAddress;
    @BindView(R.id.fDetail_ibPreviousDate)
    ImageButton mIbPreviousDate;
    @BindView(R.id.fDetail_txtDate)
    CustomTextView mTxtDate;
    @BindView(R.id.fDetail_ibNextDate)
    ImageButton mIbNextDate;
    @BindView(R.id.fDetails_txtDetails_content)
    CustomTextView mTxtDetailsContent;
    @BindView(R.id.fDetail_txtIQAMA)
    CustomTextView mTxtIQAMA;
    @BindView(R.id.fDetail_txtADHAN)
    CustomTextView mTxtADHAN;
    @BindView(R.id.fDetail_rvPrayerTable)
    RecyclerView mRecyclerView;
    @BindView(R.id.fDetail_GoogleMap2)
    MapView mMapView;
    @BindView(R.id.fDetail_txtPrayerBrought_to_you_lable)
    CustomTextView mTxtPrayerBroughtToYouLable;
    @BindView(R.id.fDetail_txtError_Request)
    CustomTextView mTxtErrorRequest;
    @BindView(R.id.fDetails_txtDetails_site)
    CustomTextView mTxtDetailsSite;
    @BindView(R.id.mapscrollview)
    NestedScrollView mScrollview;
    @BindView(R.id.fDetail_ivTransperent)
    ImageView mIvTransperent;

    private Marker mMarker;
    private double mCurrentLocationLat;
    private double mCurrentLocationLong;
    private DetailPresenter mDetailPresenter;
    private DatePickerDialog.OnDateSetListener mDatePicker;
    /**
     * The day currently shown, starting at the moment the fragment is created; the arrows add or
     * subtract whole days and the picker sets it outright, and every request date is formatted
     * from it.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private GetListByLocationResponse.ResponseJSONBean.MosquesDataBean mMosqueData;
    /**
     * Rows handed to the table adapter; getPrayerTimeByDateResponse clears and refills these same
     * lists and passes them to the adapter again.
     */
    private List<String> mAdhanList = new ArrayList<>();
    private List<String> mIqamaList = new ArrayList<>();
    /**
     * Prayer date taken from the mosque's own data in setData; when non-empty it decides whether
     * the label shows that date or today.
     */
    private String mReponseDate;
    /**
     * Date string in the dd_MM_yyyy resource pattern; it is set before each request so a response
     * is shown with the date that was asked for.
     */
    private String mRequestDate;
    private PrayersTableAdapter mAdapter;
    /**
     * Display mode read from shared preferences, defaulting to "IQAMA"; "IQAMA", "ADHAN" and
     * "BOTH" decide which header labels are visible, and any other value leaves the layout
     * defaults.
     */
    private String mDetailViewKey;
    /**
     * Hit counts keyed by mosque name; the map belongs to this fragment instance, so a count only
     * grows when the same instance creates its view again.
     */
    private HashMap<String, Integer> mEventHashMap = new HashMap<>();
    private int mCount = 0;

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter keeps this fragment as its view and answers requests through
        // getPrayerTimeByDateResponse; it is also registered with the base class.
        mDetailPresenter = new DetailPresenter(this);
        setPresenter(mDetailPresenter);
        // Without this flag onCreateOptionsMenu is not called, and the navigation action would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_detail, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        Bundle bundle = getArguments();
        // The arguments must carry the mosque under this key, because the mosque object is used
        // straight away in setEventForMosque and in the rest of onCreateView.
        mMosqueData = (GetListByLocationResponse.ResponseJSONBean.MosquesDataBean) bundle.getSerializable("MOSQUE_DETAIL_SELECTED_BUTTON");
        mCurrentLocationLat = bundle.getDouble("CURRENT_LOCATION_LATITUDE");
        mCurrentLocationLong = bundle.getDouble("CURRENT_LOCATION_LONGITUDE");
        setEventForMosque();
        mDetailViewKey = SharedPrefUtils.getSharedPreferences(getContext(), "ZALLANIX_PREF").getString("DETAIL_VIEW", "IQAMA");
        // The initial rows are copied only when both the adhan and iqama lists are non-empty;
        // otherwise the table starts with empty lists until a date is picked.
        if (mMosqueData.getPrayerDetails().getADHAN().size() > 0 && mMosqueData.getPrayerDetails().getIQAMA().size() > 0) {
            mAdhanList.addAll(mMosqueData.getPrayerDetails().getADHAN());
            mIqamaList.addAll(mMosqueData.getPrayerDetails().getIQAMA());
        }
        // mCalendar still holds the creation time here, so the first request date is today.
        mRequestDate = new SimpleDateFormat(getString(R.string.date_format_dd_MM_yyyy)).format(mCalendar.getTime());
        setZallaNixLogo();
        setUpActionbar();
        setUpBackNavigation();
        // setDatePicker must run before the date label can be tapped, and setRecyclerView must run
        // before addResponse below, because that is where mAdapter is created.
        setMap(savedInstanceState);
        setDatePicker();
        setData();
        setRecyclerView();
        mAdapter.addResponse(mAdhanList, mIqamaList, mRequestDate);
        switch (mDetailViewKey) {
            case "IQAMA":
                mTxtIQAMA.setVisibility(View.VISIBLE);
                mTxtADHAN.setVisibility(View.GONE);
                break;
            case "ADHAN":
                mTxtADHAN.setVisibility(View.VISIBLE);
                mTxtIQAMA.setVisibility(View.GONE);
                break;
            case "BOTH":
                mTxtADHAN.setVisibility(View.VISIBLE);
                mTxtIQAMA.setVisibility(View.VISIBLE);
                break;
        }

        // Initialises the Maps SDK so that CameraUpdateFactory and BitmapDescriptorFactory can be
        // used once onMapReady fires.
        MapsInitializer.initialize(getActivity());
        return mRootView;
    }

    /**
     * Records an analytics hit for the opened mosque. The first call for a name stores 1 and a
     * later call on the same instance stores the old value plus one. The event label is built by
     * concatenation, for example "Mosque Name:" + name + "Hits:1".
     */
    private void setEventForMosque() {
        if (mEventHashMap.containsKey(mMosqueData.getMosqueName())) {
            mCount = mEventHashMap.get(mMosqueData.getMosqueName()) + 1;
            mEventHashMap.put(mMosqueData.getMosqueName(), mCount);
        } else {
            mEventHashMap.put(mMosqueData.getMosqueName(), 1);
        }
        ApplicationClass.getInstance().trackEvent("category_mosque_hits", "Hits", "Mosque Name:" + mMosqueData.getMosqueName() + "Hits:" + String.valueOf(mEventHashMap.get(mMosqueData.getMosqueName())));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items left by the host or by other fragments before the shared menu_icons menu is
        // inflated; the list-view and location actions are then hidden, so this screen keeps the
        // rest, including navigation.
        menu.clear();
        inflater.inflate(R.menu.menu_icons, menu);
        MenuItem menuListView = menu.findItem(R.id.menu_action_listview_right_side);
        menuListView.setVisible(false);
        MenuItem menuLocation = menu.findItem(R.id.menu_action_location);
        menuLocation.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_navigation) {
            // The mosque's coordinates are strings turned into numbers with Double.valueOf, so a
            // value that is not a number throws NumberFormatException here; the user's position
            // comes from the arguments.
            CommonUtils.openGoogleNavigation(getContext(), mCurrentLocationLat, mCurrentLocationLong, Double.valueOf(mMosqueData.getLatitude()), Double.valueOf(mMosqueData.getLongitude()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back navigation is applied again each time the fragment resumes; onStop restores the
        // navigation drawer.
        setUpBackNavigation();
        // MapView needs the host's lifecycle calls forwarded to it; the same applies in onPause,
        // onLowMemory and onDestroyView.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        setNavigationDrawer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView is destroyed together with the fragment's view, before unbind releases the
        // bound view references.
        mMapView.onDestroy();
        unbinder.unbind();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        AppLog.e(TAG, "Mosque latitude:" + mMosqueData.getLatitude() + "Mosque Longitude:" + mMosqueData.getLongitude());
        // The camera and the marker use the same parsed coordinates. The marker has an empty title
        // and snippet, and its info window is hidden.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(mMosqueData.getLatitude()), Double.valueOf(mMosqueData.getLongitude())), DEFAULT_ZOOM));
        mMarker = googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.valueOf(mMosqueData.getLatitude()), Double.valueOf(mMosqueData.getLongitude())))
                .title("")
                .snippet("")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_marker)));
        mMarker.hideInfoWindow();
    }

    /**
     * An error code of 0 counts as success and replaces both row lists with the day's times; any
     * other code shows the server's error message as a toast and leaves the table as it was. The
     * loader is hidden on every path.
     */
    @Override
    public void getPrayerTimeByDateResponse(GetPrayerTimeListByDateResponse response) {
        if (response.getErrorCode() == 0) {
            if (response != null) {
                hideLoader();
                mAdhanList.clear();
                mIqamaList.clear();
                mAdhanList.addAll(response.getResponseJSON().getPrayerDetails().getADHAN());
                mIqamaList.addAll(response.getResponseJSON().getPrayerDetails().getIQAMA());
                mAdapter.addResponse(mAdhanList, mIqamaList, mRequestDate);
            } else {
                mTxtADHAN.setVisibility(View.GONE);
                mTxtIQAMA.setVisibility(View.GONE);
                hideLoader();
            }
        } else {
            hideLoader();
            CommonUtils.showToast(getContext(), response.getErrorMessage());
        }
    }

    /**
     * One click handler for five views, chosen by view id.
     */
    @OnClick({R.id.fDetail_ibNextDate, R.id.fDetail_ibPreviousDate, R.id.fDetail_txtDate, R.id.fDetail_txtError_Request, R.id.fDetail_txtPrayerBrought_to_you_lable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fDetail_ibNextDate:
                setNextDate();
                break;
            case R.id.fDetail_ibPreviousDate:
                setPreviousDate();
                break;
            case R.id.fDetail_txtDate:
                // The dialog opens on the day mCalendar holds now, and the chosen date goes to the
                // listener built in setDatePicker.
                new DatePickerDialog(getContext(), mDatePicker, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.fDetail_txtError_Request:
                sendEmail();
                break;
            case R.id.fDetail_txtPrayerBrought_to_you_lable:
                // The sponsor label only opens a page when the mosque has a non-empty sponsor URL.
                if (!TextUtils.isEmpty(mMosqueData.getPrayerDetails().getSponser_1())) {
                    navigateToOtherFragment();
                }
                break;
        }
    }

    /**
     * Opens OtherFragment with the sponsor URL and a title. It is added on top of flContainer
     * rather than replacing this fragment, so this one stays underneath. The back stack entry lets
     * Back remove it, and the four animations cover enter, exit, pop enter and pop exit.
     */
    private void navigateToOtherFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("URL", mMosqueData.getPrayerDetails().getSponser_1());
        bundle.putString("TITLE", getResources().getString(R.string.title_brought_you_by_zallanix));
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        OtherFragment otherFragment = new OtherFragment();
        otherFragment.setArguments(bundle);
        transaction.add(R.id.flContainer, otherFragment, OtherFragment.class.getSimpleName());
        transaction.addToBackStack(OtherFragment.class.getSimpleName());
        transaction.commit();
    }

    /**
     * Calendar.add carries over month and year boundaries; for example, 31 December plus one day
     * becomes 1 January of the next year. The label and the request both use the moved date.
     */
    private void setNextDate() {
        mCalendar.add(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_format_EEEE_MMMM_d), Locale.getDefault());
        String strDate = sdf.format(mCalendar.getTime());
        mTxtDate.setText(strDate);
        callPrayerListByDateApi(mCalendar);
    }

    /**
     * Mirrors setNextDate with a step of minus one day; for example, 1 March steps back to the
     * last day of February, whichever day that is in that year.
     */
    private void setPreviousDate() {
        mCalendar.add(Calendar.DAY_OF_MONTH, -1);
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.date_format_EEEE_MMMM_d), Locale.getDefault());
        String strDate = sdf.format(mCalendar.getTime());
        mTxtDate.setText(strDate);
        callPrayerListByDateApi(mCalendar);
    }

    /**
     * The MapView is created with the saved state and resumed at once. getMapAsync then calls
     * onMapReady on this fragment once the map is ready.
     */
    private void setMap(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();
        mMapView.getMapAsync(this);
        // While the map is dragged or released, the scroll view is told not to intercept, so the
        // gesture pans the map; a cancel hands interception back. Every event is also passed to
        // the scroll view and its result returned.
        mMapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        // Disallow ScrollView to intercept touch events.
                        mScrollview.requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        mScrollview.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mScrollview.requestDisallowInterceptTouchEvent(false);
                    default:
                        break;
                }
                return mScrollview.onTouchEvent(event);
            }
        });
        // The transparent overlay over the map blocks scroll interception when a touch starts and
        // while it moves, and gives it back on release.
        mIvTransperent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        mScrollview.requestDisallowInterceptTouchEvent(true);
                        // Disable touch on transparent view
                        return false;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        mScrollview.requestDisallowInterceptTouchEvent(false);
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        mScrollview.requestDisallowInterceptTouchEvent(true);
                        return false;

                    default:
                        return true;
                }
            }
        });
    }

    /**
     * Fills the header from the mosque data. A missing image URL becomes a null Uri. If the mosque
     * data carries a date, it is parsed with the yyyy_MM_dd resource pattern and shown in the
     * EEEE_MMMM_d pattern; a parse failure leaves the label empty. With no date, today is
     * formatted from mCalendar. mCalendar itself is not changed here, so arrow and picker steps
     * count from the current day.
     */
    private void setData() {
        if (mMosqueData != null) {
            mTxtMosqueName.setText(mMosqueData.getMosqueName());
            mTxtMosqueAddress.setText(mMosqueData.getAddress());
            Uri url = mMosqueData.getImageUrl() == null ? null : Uri.parse(mMosqueData.getImageUrl());
            mSdvMosqueImage.setImageURI(url);
            mTxtDetailsContent.setText(mMosqueData.getMosqueDetails());
            mTxtDetailsSite.setText(mMosqueData.getMosqueURL());
            mReponseDate = mMosqueData.getPrayerDetails().getDate();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.date_format_yyyy_MM_dd));
        if (!TextUtils.isEmpty(mReponseDate)) {
            Date date = null;
            String convertedDate = "";
            try {
                // The date is read again from the mosque data here rather than from mReponseDate,
                // which holds the same value set above.
                date = simpleDateFormat.parse(mMosqueData.getPrayerDetails().getDate());
                SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.date_format_EEEE_MMMM_d));
                convertedDate = dateFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mTxtDate.setText(convertedDate);
        } else {
            SimpleDateFormat simpleDateFormat_EEEE_MMMM_d = new SimpleDateFormat(getString(R.string.date_format_EEEE_MMMM_d));
            String dateToday = simpleDateFormat_EEEE_MMMM_d.format(mCalendar.getTime());
            mTxtDate.setText(dateToday);
        }
    }

    /**
     * Builds the listener used by the date dialog. The time of day is zeroed first, then year,
     * month and day are set from the picker. The picker's month is zero-based like Calendar.MONTH,
     * so March arrives as 2 and is stored unchanged.
     */
    private void setDatePicker() {
        mDatePicker = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mCalendar.set(Calendar.HOUR_OF_DAY, 0);
                mCalendar.set(Calendar.MINUTE, 0);
                mCalendar.set(Calendar.SECOND, 0);
                mCalendar.set(Calendar.MILLISECOND, 0);
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mTxtDate.setText(new SimpleDateFormat(getString(R.string.date_format_EEEE_MMMM_d), Locale.getDefault()).format(mCalendar.getTime()));
                callPrayerListByDateApi(mCalendar);
            }
        };
    }


    /**
     * The parameter has the same name as the field, and each call site passes the field itself.
     * mRequestDate is updated before the request goes out, so the response handler hands the
     * adapter the date that was requested.
     */
    private void callPrayerListByDateApi(Calendar mCalendar) {
        mRequestDate = new SimpleDateFormat(getString(R.string.date_format_dd_MM_yyyy)).format(mCalendar.getTime());
        GetPrayerTimeListByDateRequest obj = new GetPrayerTimeListByDateRequest();
        obj.setDate(mRequestDate);
        obj.setMosqueID(mMosqueData.getId());
        mDetailPresenter.callPrayerTimeByDate(obj);
    }

    /**
     * Nested scrolling is turned off so the table moves with the outer NestedScrollView instead of
     * scrolling by itself. Fixed size is off because the number of rows can change with each
     * response.
     */
    private void setRecyclerView() {
        mAdapter = new PrayersTableAdapter(getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(false);
    }

    /**
     * Composes a support email through Gmail only. It lists the activities that accept a
     * plain-text ACTION_SEND and takes the first one from the Gmail package, then targets that
     * activity directly. The recipient is the support address from resources, CC is a single empty
     * string, and the subject is the mosque name and mosque ID joined by "/". If no Gmail activity
     * is found, or the launch throws ActivityNotFoundException, the no-email-client toast is shown
     * instead.
     */
    protected void sendEmail() {
        String[] TO = {getString(R.string.lbl_support_email)};
        String[] CC = {""};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The new-task flag starts the mail composer in its own task.
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        // Look up the Gmail activity that can handle the intent
        String gmailActivityName = null;
        for (ResolveInfo info : getActivity().getPackageManager().queryIntentActivities(emailIntent, 0)) {
            if (!info.activityInfo.packageName.equals("com.google.android.gm")) {
                continue;
            }
            gmailActivityName = info.activityInfo.name;
            // The loop stops at the first Gmail entry with a non-empty activity name; entries from
            // other packages are skipped.
            if (gmailActivityName != null && !gmailActivityName.isEmpty()) {
                break;
            }
        }
        if (gmailActivityName != null) {
            emailIntent.setClassName("com.google.android.gm", gmailActivityName);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            emailIntent.putExtra(Intent.EXTRA_CC, CC);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, mMosqueData.getMosqueName() + "/" + mMosqueData.getMosqueID());
            try {
                startActivity(emailIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getContext(), getResources().getString(R.string.error_no_email_client), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.error_no_email_client), Toast.LENGTH_SHORT).show();
        }
    }
}
