/*
 * Drives the presenters, and the whole launched app, through the REST path against four backends:
 * the test backend, a local HTTP server that answers every path with an HTML 502, a stopped
 * backend, and no active network. RecordingView stands in for both view interfaces and keeps each
 * response or error in arrival order, so tests wait on the size of its list with idleUntil. A test
 * that registers a presenter on the bus unregisters it in finally, so a later test's events never
 * reach a presenter left over from an earlier one. Where a test changes the base URL, it does so
 * before any call is made.
 */
package com.zallaNix.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.zallaNix.AppTestCase;
import com.zallaNix.R;
import com.zallaNix.framework.model.APIError;
import com.zallaNix.framework.utils.NetworkRetryCallback;
import com.zallaNix.model.entities.request.GetListByLocationRequest;
import com.zallaNix.model.entities.response.DistanceResponse;
import com.zallaNix.model.entities.response.GetListByLocationResponse;
import com.zallaNix.model.rest.ServiceGenerator;
import com.zallaNix.mvp.presenters.MapPresenter;
import com.zallaNix.mvp.presenters.PrayerTimesPresenter;
import com.zallaNix.mvp.views.MAPView;
import com.zallaNix.mvp.views.PrayerTimesView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter → controller → RestWebCaller → backend → event bus → presenter → view, and the calls'
 * error paths as the map screen meets them.
 */
public class RestWiringTest extends AppTestCase {

    /** Records what a presenter hands its view. */
    static class RecordingView implements MAPView, PrayerTimesView {
        /**
         * Responses and APIErrors in the order the presenter hands them over; tests index into
         * this list.
         */
        final List<Object> received = new ArrayList<>();
        /**
         * Set only by hideLoader; showLoader and noInternetConnection record nothing.
         */
        boolean loaderHidden;

        @Override
        public void getMosqueListByLocationResponse(GetListByLocationResponse response) {
            received.add(response);
        }

        @Override
        public void getDistanceResponse(DistanceResponse response) {
            received.add(response);
        }

        @Override
        public void apiError(APIError error) {
            received.add(error);
        }

        @Override
        public void noInternetConnection(NetworkRetryCallback callback) {
        }

        @Override
        public Context getCurrentContext() {
            // The application context, since the presenter-only tests start no activity.
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void showLoader(String... message) {
        }

        @Override
        public void hideLoader() {
            loaderHidden = true;
        }
    }

    /**
     * A request whose centre is its own position, with a fixed current date and time in dd-MM-yyyy
     * HH:mm form and a radius of 10.
     */
    private static GetListByLocationRequest requestAroundDefault() {
        GetListByLocationRequest request = new GetListByLocationRequest();
        request.setLatitude(43.7281);
        request.setLongitude(-79.5746);
        request.setCenterLatitude(43.7281);
        request.setCenterLongitude(-79.5746);
        request.setCurrentDateTime("17-12-2026 10:00");
        request.setRadius(10);
        return request;
    }

    @Test
    public void listResponseReachesListOrMapByFlagAndDistanceReachesMap() throws Exception {
        RecordingView mapView = new RecordingView();
        RecordingView listView = new RecordingView();
        MapPresenter mapPresenter = new MapPresenter(mapView);
        PrayerTimesPresenter listPresenter = new PrayerTimesPresenter(listView);
        mapPresenter.registerBus();
        listPresenter.registerBus();
        try {
            // With false the response goes to the map view; the list presenter's call below passes
            // true.
            mapPresenter.callMosqueListByLocationApi(requestAroundDefault(), false);
            idleUntil(() -> mapView.received.size() == 1);
            assertEquals(4, ((GetListByLocationResponse) mapView.received.get(0)).getResponseJSON().getMosquesData().size());
            // The request's dd-MM-yyyy date comes back in yyyy-MM-dd form in the first mosque's
            // prayer details.
            assertEquals("2026-12-17", ((GetListByLocationResponse) mapView.received.get(0)).getResponseJSON()
                    .getMosquesData().get(0).getPrayerDetails().getDate());

            listPresenter.callMosqueListByLocationApi(requestAroundDefault(), true);
            idleUntil(() -> listView.received.size() == 1);
            // Both presenters are on the bus, yet the map view still holds only its first
            // response, so the flag decides which presenter takes the result.
            assertEquals(1, mapView.received.size());

            mapPresenter.callDisatnceMatrixApi(43.7281, -79.5746, 43.9950, -79.5200);
            idleUntil(() -> mapView.received.size() == 2);
            // The backend answers this pair of points with a distance of 30.0.
            assertEquals(30.0, ((DistanceResponse) mapView.received.get(1)).getResponseJSON().getDistance(), 0);
        } finally {
            mapPresenter.unRegisterBus();
            listPresenter.unRegisterBus();
        }
    }

    @Test
    public void httpErrorHidesLoaderAndShowsItsMessage() throws Exception {
        // An extra path segment on the base URL makes each call hit a path the test backend does
        // not know.
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, mServer.baseUrl() + "nope/");
        startApp();
        answerLocationPermission(false);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The backend's error text is shown as a toast, and the loading dialog is closed.
        assertEquals("Unknown path: /nope/getiMosqueListByLocation", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nonJsonErrorPageReachesTheViewAsAnError() throws Exception {
        // Port 0 takes a free port; every path answers 502 with an HTML body and an HTML content
        // type.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            byte[] page = "<html><body>Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            exchange.sendResponseHeaders(502, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        proxy.start();
        System.setProperty(ServiceGenerator.BASE_URL_PROPERTY, "http://127.0.0.1:" + proxy.getAddress().getPort() + "/");
        RecordingView mapView = new RecordingView();
        MapPresenter mapPresenter = new MapPresenter(mapView);
        mapPresenter.registerBus();
        try {
            mapPresenter.callMosqueListByLocationApi(requestAroundDefault(), false);
            // Each call is awaited before the next, so the list's first entry belongs to the list
            // call and the second to the distance call.
            idleUntil(() -> mapView.received.size() == 1);
            mapPresenter.callDisatnceMatrixApi(43.7281, -79.5746, 43.9950, -79.5200);
            idleUntil(() -> mapView.received.size() == 2);
            // Both calls reach the view as an APIError carrying the 502 status, not as a failure
            // to read the HTML body.
            assertEquals(502, ((APIError) mapView.received.get(0)).getStatusCode());
            assertEquals(502, ((APIError) mapView.received.get(1)).getStatusCode());
            assertTrue(mapView.loaderHidden);
        } finally {
            mapPresenter.unRegisterBus();
            proxy.stop(0);
        }
    }

    @Test
    public void transportFailureHidesLoaderAndShowsNothing() throws Exception {
        // The backend is stopped before launch, so the first call fails when connecting.
        mServer.stop();
        startApp();
        answerLocationPermission(false);
        // The loading dialog closes and no toast is shown for a connection failure.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void noNetworkOffersRetryThatCallsAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored before the retry.
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the app shows the no-internet dialog, and no response arrives.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        startApp();
        answerLocationPermission(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(mActivity.getString(R.string.error_network_no_internet), shadowOf(dialog).getMessage().toString());
        ViewGroup markers = mActivity.findViewById(R.id.fMap_mapView);
        // No markers yet, because no list response has been received.
        assertEquals(0, markers.getChildCount());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, the dialog's positive button makes the call again and the four
        // mosques appear as markers.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> markers.getChildCount() == 4);
    }
}
