/*
 * Shows up to twelve prayer rows in a RecyclerView, each built from a "name,time" string. A mode
 * read from preferences when the adapter is created picks whether rows come from the adhan list,
 * the iqama list, or both. addList replaces both lists and redraws. getItemCount and
 * ViewHolder.bind read that mode and the lists, and prayerName and prayerTime split each entry
 * into its display text.
 */
package com.zallaNix.views.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallaNix.R;
import com.zallaNix.framework.utils.CommonUtils;
import com.zallaNix.framework.utils.SharedPrefUtils;
import com.zallaNix.views.widgets.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mAdhanPrayerList = new ArrayList<>();
    private List<String> mIqamaPrayerList = new ArrayList<>();

    /**
     * Holds "ADHAN", "IQAMA" or "BOTH". Any other value matches no case, so getItemCount returns 0
     * and no rows show.
     */
    private String mDetailTrayKey;


    public BottomSheetAdapter(Context context) {
        this.mContext = context;
        SharedPreferences preferences = SharedPrefUtils.getSharedPreferences(mContext, "ZALLANIX_PREF");
        // Read once here and defaults to "IQAMA", so a preference change made after this only
        // takes effect in a new adapter.
        mDetailTrayKey = preferences.getString("MOSQUE_DEATIL_TRAY", "IQAMA");
    }

    public void addList(List<String> list, List<String> iqamaList) {
        // Both lists are cleared even when an argument is null, so addList(null, times) leaves the
        // adhan list empty rather than keeping older entries.
        mAdhanPrayerList.clear();
        mIqamaPrayerList.clear();

        if (list != null)
            mAdhanPrayerList.addAll(list);
        if (iqamaList != null)
            mIqamaPrayerList.addAll(iqamaList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prayers_adapter_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        int maxListSize = 0;
        switch (mDetailTrayKey) {
            case "ADHAN":
                maxListSize = mAdhanPrayerList.size();
                break;
            case "IQAMA":
                maxListSize = mIqamaPrayerList.size();
                break;
            case "BOTH":
                // BOTH counts rows by the longer list. With 5 adhan and 6 iqama entries there are
                // 6 rows, and bind leaves the adhan half of row 6 blank.
                maxListSize = mAdhanPrayerList.size() > mIqamaPrayerList.size() ? mAdhanPrayerList.size() : mIqamaPrayerList.size();
                break;
        }
        // Caps the rows at twelve. With 15 entries only the first 12 show, and with 7 entries all
        // 7 show.
        if (maxListSize < 12)
            return maxListSize;
        else return 12;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemPrayerTimes_txtPrayerName)
        CustomTextView mTxtPrayerName;
        @BindView(R.id.itemPrayerTimes_txtPrayerTime)
        CustomTextView mTxtPrayerTime;
        @BindView(R.id.itemPrayerTimes_llPrayer)
        LinearLayout mTimesLlPrayer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields, which bind relies on being set.
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {

            switch (mDetailTrayKey) {
                case "ADHAN":
                    if (mAdhanPrayerList.size() > position) {
                        mTimesLlPrayer.setGravity(Gravity.START);
                        mTxtPrayerName.setText(prayerName(mAdhanPrayerList.get(position)) + " ");
                        mTxtPrayerTime.setText(prayerTime(mAdhanPrayerList.get(position)));
                    }
                    break;
                case "IQAMA":
                    if (mIqamaPrayerList.size() > position) {
                        mTimesLlPrayer.setGravity(Gravity.START);
                        mTxtPrayerName.setText(prayerName(mIqamaPrayerList.get(position)) + " ");
                        mTxtPrayerTime.setText(prayerTime(mIqamaPrayerList.get(position)));
                    }
                    break;
                // BOTH mode aligns rows to the end. The time cell shows the adhan time, a line
                // break, then the iqama time; a list with no entry for the row leaves its time blank.
                case "BOTH":
                    if (mIqamaPrayerList.size() > position || mAdhanPrayerList.size() > position) {
                        mTimesLlPrayer.setGravity(Gravity.END);
                        // The name comes from the iqama entry when that list has this row,
                        // otherwise from the adhan entry.
                        mTxtPrayerName.setText(prayerName((mIqamaPrayerList.size() > position ? mIqamaPrayerList : mAdhanPrayerList).get(position)) + " ");
                        mTxtPrayerTime.setText((mAdhanPrayerList.size() > position ? prayerTime(mAdhanPrayerList.get(position)) : "")
                                + "\n" + (mIqamaPrayerList.size() > position ? prayerTime(mIqamaPrayerList.get(position)) : ""));
                    }
                    break;
            }

        }
    }

    /**
     * Returns the text before the first comma, swapped for CommonUtils' short name when that call
     * returns non-null. For "Fajr,5:30" this gives "Fajr" or its short form. A string with no
     * token throws NoSuchElementException.
     */
    public String prayerName(String prayer) {
        StringTokenizer stringTokenizer = new StringTokenizer(prayer, ",");
        String prayer_name = stringTokenizer.nextToken();
        if (CommonUtils.getPrayerShortName(prayer_name) != null) {
            return CommonUtils.getPrayerShortName(prayer_name);
        } else {
            return prayer_name;
        }
    }

    /**
     * Takes the second comma-separated token as a 24-hour time and turns it into lowercase 12-hour
     * text. For "Maghrib,18:05" it gets "6:05 pm" before CommonUtils shortens it. An entry without
     * a second token throws NoSuchElementException.
     */
    public String prayerTime(String prayer) {
        StringTokenizer stringTokenizer = new StringTokenizer(prayer, ",");
        // Skip the prayer name
        stringTokenizer.nextToken();
        String prayer_time = stringTokenizer.nextToken();
        // No locale is given, so parsing and the am/pm marker follow the device's default locale.
        SimpleDateFormat sourceFormat = new SimpleDateFormat("H:mm");
        try {
            Date date = sourceFormat.parse(prayer_time);
            SimpleDateFormat targetFormat = new SimpleDateFormat("h:mm a");
            prayer_time = targetFormat.format(date).toLowerCase();
            prayer_time = CommonUtils.getPrayerAMPMFormatShort(prayer_time);

        } catch (ParseException e) {
            // When parsing fails, the raw token is returned unchanged, so a badly formed time
            // shows as stored.
            e.printStackTrace();
        }

        return prayer_time;
    }
}
