/*
 * Static helpers for the UI layer: prayer-name labels, alert, retry and progress dialogs, cached
 * asset typefaces, shortened AM/PM markers, copying a database file to external storage, and
 * distances in kilometres. The two prayer-name maps are built on first use and then shared for the
 * rest of the process. The typeface cache is shared too, and every access to it locks on the cache
 * object. Some dialog helpers show their dialog at once, while setErrorDialog and
 * showProgressDialog return it for the caller to show. calculateDistanceInKM depends on round to
 * turn metres into kilometres.
 */
package com.zallaNix.framework.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.zallaNix.framework.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Hashtable;

public class CommonUtils {
    /**
     * Typeface cache keyed by the full asset path, that is "fonts/" plus the given file name;
     * getTypeFace reads and writes it only inside a block synchronized on this object.
     */
    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();
    /**
     * Built by the first call to getPrayerInitialForMapView and reused by every later call.
     */
    private static HashMap<String, String> mHashMapInitial;
    private static HashMap<String, String> mHashMapPrayerShortName;

    /**
     * Returns a three-letter label for a prayer name. Lookup is exact and case-sensitive, so
     * "fajr" or any name not listed gives null.
     */
    public static String getPrayerInitialForMapView(String sName) {
        if (mHashMapInitial == null) {
            mHashMapInitial = new HashMap<String, String>();
            mHashMapInitial.put("Fajr", "FJR");
            mHashMapInitial.put("Dhuhr", "DHR");
            mHashMapInitial.put("Asr", "ASR");
            mHashMapInitial.put("Maghrib", "MGB");
            mHashMapInitial.put("Isha", "ISH");
            mHashMapInitial.put("JUMA1", "JM1");
            mHashMapInitial.put("JUMA2", "JM2");
            mHashMapInitial.put("JUMA3", "JM3");
            mHashMapInitial.put("JUMA4", "JM4");
            mHashMapInitial.put("TARAWI", "TWI");
            mHashMapInitial.put("QIYAM1", "QY1");
            mHashMapInitial.put("QIYAM2", "QY2");
            mHashMapInitial.put("EID-UL-FITR1", "ED1");
            mHashMapInitial.put("EID-UL-FITR2", "ED2");
            mHashMapInitial.put("EID-UL-FITR3", "ED3");
            mHashMapInitial.put("EID-UL-FITR4", "ED4");
            mHashMapInitial.put("EID-UL-FITR5", "ED5");
            // The numbered Adha entries reuse the Fitr codes, so EID-UL-FITR2 and EID-UL-ADHA2
            // both map to ED2.
            mHashMapInitial.put("EID-UL-ADHA1", "ED1");
            mHashMapInitial.put("EID-UL-ADHA2", "ED2");
            mHashMapInitial.put("EID-UL-ADHA3", "ED3");
            mHashMapInitial.put("EID-UL-ADHA4", "ED4");
            mHashMapInitial.put("EID-UL-ADHA5", "ED5");
        }
        return mHashMapInitial.get(sName);
    }

    /**
     * Returns display names. Most keys map to themselves, TARAWIIII maps to TARAWI, the Eid names
     * shrink to forms like EID-F-1 or EID-A-3, and unknown names give null.
     */
    public static String getPrayerShortName(String sName) {
        if (mHashMapPrayerShortName == null) {
            mHashMapPrayerShortName = new HashMap<String, String>();
            mHashMapPrayerShortName.put("Fajr", "Fajr");
            mHashMapPrayerShortName.put("Dhuhr", "Dhuhr");
            mHashMapPrayerShortName.put("Asr", "Asr");
            mHashMapPrayerShortName.put("Maghrib", "Maghrib");
            mHashMapPrayerShortName.put("Isha", "Isha");
            mHashMapPrayerShortName.put("JUMA1", "JUMA1");
            mHashMapPrayerShortName.put("JUMA2", "JUMA2");
            mHashMapPrayerShortName.put("JUMA3", "JUMA3");
            mHashMapPrayerShortName.put("JUMA4", "JUMA4");
            mHashMapPrayerShortName.put("TARAWI", "TARAWI");
            mHashMapPrayerShortName.put("QIYAM1", "QIYAM1");
            mHashMapPrayerShortName.put("QIYAM2", "QIYAM2");
            mHashMapPrayerShortName.put("TARAWIIII", "TARAWI");
            mHashMapPrayerShortName.put("EID-UL-FITR1", "EID-F-1");
            mHashMapPrayerShortName.put("EID-UL-FITR2", "EID-F-2");
            mHashMapPrayerShortName.put("EID-UL-FITR3", "EID-F-3");
            mHashMapPrayerShortName.put("EID-UL-FITR4", "EID-F-4");
            mHashMapPrayerShortName.put("EID-UL-FITR5", "EID-F-5");
            mHashMapPrayerShortName.put("EID-UL-ADHA1", "EID-A-1");
            mHashMapPrayerShortName.put("EID-UL-ADHA2", "EID-A-2");
            mHashMapPrayerShortName.put("EID-UL-ADHA3", "EID-A-3");
            mHashMapPrayerShortName.put("EID-UL-ADHA4", "EID-A-4");
            mHashMapPrayerShortName.put("EID-UL-ADHA5", "EID-A-5");
        }
        return mHashMapPrayerShortName.get(sName);
    }

    /**
     * To show Toast with general condition
     *
     * @param context {@link Context}
     * @param msg     {@link String}
     */
    public static void showToast(Context context, String msg) {
        // Uses the short toast duration, and the toast is shown immediately.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds an OK-only dialog but does not show it; the caller must call show() on the returned
     * builder. A null title falls back to the app name string.
     */
    public static AlertDialog.Builder setErrorDialog(final Context context, String title, String message) {
        if (title == null) {
            title = context.getString(R.string.app_name);
        }
        final AlertDialog.Builder mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(title).setMessage(message).setPositiveButton(R.string.btn_dialog_okay, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Uses cancel rather than dismiss, so a cancel listener that the caller adds to
                // the returned builder also runs.
                dialog.cancel();
            }
        });

        return mDialog;
    }

    /**
     * Builds the same dialog as setErrorDialog but shows it at once, and its OK button dismisses
     * instead of cancelling.
     */
    public static void setMessageDialog(final Context context, String title, String message) {
        if (title == null) {
            title = context.getString(R.string.app_name);
        }
        final AlertDialog.Builder mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.btn_dialog_okay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * This method is used to show invalid network dialog to user to try again.
     *
     * @param context  context
     * @param callback {@link NetworkRetryCallback}
     */
    public static void showNetworkDialog(final Context context, final NetworkRetryCallback callback) {
        // Uses a fixed title and the no-internet message; only the Retry button reaches the
        // callback.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.app_name));
        builder.setMessage(context.getString(R.string.error_network_no_internet));
        builder.setPositiveButton(context.getString(R.string.btn_dialog_retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog is closed before the retry runs. Cancel only dismisses and never
                // notifies the callback.
                callback.onNetworkRetry();
            }
        });

        builder.setNegativeButton(context.getString(R.string.btn_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Method to show spinner on the screen.
     *
     * @param context app context.
     * @param msg     message to show on the spinner.
     * @return instance of progress dialog.
     */
    public static Dialog showProgressDialog(final Context context, String... msg) {

        // The transparent background and the missing title leave only the inflated loader layout
        // visible.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_progress_load, null);

        TextView tvMsg = layout.findViewById(R.id.tvLoadingMessage);
        // Only the first message is used and any others are ignored; with none, the default loader
        // string is shown.
        if (msg != null && msg.length > 0) {
            tvMsg.setText(msg[0]);
        } else {
            tvMsg.setText(context.getString(R.string.loader));
        }

        dialog.setContentView(layout);
        // Not cancelable, so the back button does not close it; it stays up until
        // hideProgressDialog or dismiss is called.
        dialog.setCancelable(false);

        // Returned without being shown; the caller calls show() and keeps the reference so it can
        // hide the dialog later.
        return dialog;
    }

    /**
     * Method to hide spinner from the screen.
     *
     * @param dialog instance of dialog to hide
     */
    public static void hideProgressDialog(Dialog dialog) {
        // Accepts null and skips a dialog that is not showing, so repeated calls do nothing extra.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Loads a font from the assets "fonts" folder once, then answers later calls for the same name
     * from the cache.
     */
    public static Typeface getTypeFace(Context context, String mFPath) {
        synchronized (cache) {
            String path = "fonts/" + mFPath;
            if (!cache.containsKey(path)) {
                try {
                    Typeface t = Typeface.createFromAsset(context.getAssets(), path);
                    cache.put(path, t);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            return cache.get(path);
        }
    }

    /**
     * Replaces the first AM/PM marker it finds with A or P; for example, "5:30 pm" becomes "5:30
     * P". Branches are tried in order and only one replace runs, so text with no known marker is
     * returned unchanged.
     */
    public static String getPrayerAMPMFormatShort(String strPrayerAMPM) {
        if (strPrayerAMPM.contains("am")) {
            strPrayerAMPM = strPrayerAMPM.replace("am", "A");
        } else if (strPrayerAMPM.contains("a.m.")) {
            strPrayerAMPM = strPrayerAMPM.replace("a.m.", "A");
        } else if (strPrayerAMPM.contains("p.m.")) {
            strPrayerAMPM = strPrayerAMPM.replace("p.m.", "P");
        } else if (strPrayerAMPM.contains("a.m")) {
            strPrayerAMPM = strPrayerAMPM.replace("a.m", "A");
        } else if (strPrayerAMPM.contains("p.m")) {
            strPrayerAMPM = strPrayerAMPM.replace("p.m", "P");
        } else if (strPrayerAMPM.contains("pm")) {
            strPrayerAMPM = strPrayerAMPM.replace("pm", "P");
        } else if (strPrayerAMPM.contains("AM")) {
            strPrayerAMPM = strPrayerAMPM.replace("AM", "A");
        } else if (strPrayerAMPM.contains("A.M.")) {
            strPrayerAMPM = strPrayerAMPM.replace("A.M.", "A");
        } else if (strPrayerAMPM.contains("P.M.")) {
            strPrayerAMPM = strPrayerAMPM.replace("P.M.", "P");
        } else if (strPrayerAMPM.contains("A.M")) {
            strPrayerAMPM = strPrayerAMPM.replace("A.M", "A");
        } else if (strPrayerAMPM.contains("P.M")) {
            strPrayerAMPM = strPrayerAMPM.replace("P.M", "P");
        } else if (strPrayerAMPM.contains("PM")) {
            strPrayerAMPM = strPrayerAMPM.replace("PM", "P");
        }
        return strPrayerAMPM;
    }

    /**
     * Copies the database file named databaseName from the app's databases folder to the root of
     * external storage under the same name. Nothing is copied when storage is not writable or the
     * file is missing, and any exception ends the export quietly.
     */
    public static void exportDatabse(Context context, String databaseName) {
        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();

            if (sd.canWrite()) {
                String currentDBPath = "//data//" + context.getPackageName()
                        + "//databases//" + databaseName;
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, databaseName);

                if (currentDB.exists()) {
                    try (FileChannel src = new FileInputStream(currentDB).getChannel();
                         FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                        // Transfers the whole source file from position 0; both channels are
                        // closed when the block ends.
                        dst.transferFrom(src, 0, src.size());
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows a location-not-found dialog with three choices: use a default location, retry, or
     * cancel.
     */
    public static void showRetryDialog(final Context context, final RetryCallback retryCallback) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.app_name));
        builder.setMessage(context.getString(R.string.error_location_not_found));

        builder.setNeutralButton(context.getString(R.string.action_defult_location), new DialogInterface.OnClickListener() {

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppLog.d("ContentValues", "onCameraIdle:callMosqueListApi 5");
                        // The callback runs before the dialog is dismissed; the Retry button below
                        // keeps the same order.
                        retryCallback.defultLocation();
                        dialog.dismiss();
                    }
                }
        );


        builder.setPositiveButton(context.getString(R.string.btn_dialog_retry), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                retryCallback.retry();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(context.getString(R.string.btn_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog and does not call the callback.
                dialog.dismiss();
            }
        });
        // Unlike setErrorDialog, this helper shows the dialog itself.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * @param value         {@link Object}
     * @param decimalPlaces {@link Integer}
     * @return double
     */
    public static double round(Object value, int decimalPlaces) {
        double fD = (value instanceof Number) ? ((Number) value).doubleValue() : null;

        // Actual conversion from M to KM
        fD = fD * 0.001;
        // A negative number of places is rejected; it would make the scaling factor a fraction.
        if (decimalPlaces < 0) throw new IllegalArgumentException();
        // Example with 1234.5 metres and 1 place: 1.2345 km times 10 is 12.345, Math.round gives
        // 12, and 12 divided by 10 gives 1.2.
        long factor = (long) Math.pow(10, decimalPlaces);
        fD = fD * factor;
        long tmp = Math.round(fD);
        return (double) tmp / factor;
    }

    /**
     * Returns the straight-line distance between two points in kilometres, rounded to one decimal
     * place, or 0.0 when either point is null.
     */
    public static double calculateDistanceInKM(LatLng location1, LatLng location2) {
        if (location1 != null && location2 != null) {
            // A Location with an empty provider name is used only to hold coordinates for
            // distanceTo.
            Location loc1 = new Location("");
            loc1.setLatitude(location1.latitude);
            loc1.setLongitude(location1.longitude);

            Location loc2 = new Location("");
            loc2.setLatitude(location2.latitude);
            loc2.setLongitude(location2.longitude);

            // distanceTo gives metres as a float, and round then converts them to kilometres.
            double distance = loc1.distanceTo(loc2);
            return round(distance, 1);
        } else {
            return 0.0;
        }
    }

    /**
     * navigation
     *
     * @param context {@link Context}
     * @param s_lat   {@link Double}
     * @param s_lng   {@link Double}
     * @param d_lat   {@link Double}
     * @param d_lng   {@link Double}
     */
    public static void openGoogleNavigation(Context context, double s_lat, double s_lng, double d_lat, double d_lng) {

        // Builds a Google Maps directions URL with start and destination written as lat,lng pairs,
        // for example saddr=1.5,2.5.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + s_lat + "," + s_lng + "&daddr=" + d_lat + "," + d_lng));
        // Targets the Google Maps activity directly; if no such activity exists, startActivity
        // throws ActivityNotFoundException.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        context.startActivity(intent);
    }


}
