/*
 * Shows one day's prayer times as RecyclerView rows, one row per "name,time" entry. The
 * DETAIL_VIEW preference picks one of three layouts: adhan times, iqama times, or both side by
 * side. addResponse replaces both lists and redraws, and onBindViewHolder fills each row, formats
 * times to 12-hour text and colours the next prayer orange. The next prayer is found during
 * binding: the first bound row whose time is still ahead today clears a flag and stores its
 * position. Later rows are then not highlighted, and the stored row stays highlighted when it is
 * bound again.
 */
package com.zallaNix.views.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallaNix.R;
import com.zallaNix.framework.utils.AppLog;
import com.zallaNix.framework.utils.CommonUtils;
import com.zallaNix.framework.utils.DateUtil;
import com.zallaNix.framework.utils.SharedPrefUtils;
import com.zallaNix.views.widgets.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class PrayersTableAdapter extends RecyclerView.Adapter<PrayersTableAdapter.ViewHolder> {

    /**
     * Entries are "name,time" strings with a 24-hour time, e.g. "Asr,15:30". In BOTH mode, index i
     * of both lists is shown on one row, so both lists must hold the same prayer at the same
     * index.
     */
    private List<String> mAdhanList, mIqamaList;
    private Context mContext;
    /**
     * While a flag is true, the next bound row whose time is still ahead gets highlighted. It is
     * set false once that has happened.
     */
    private boolean mAdhanFlag, mIqamaFlag;
    /**
     * Written on every isNextPrayer call that gets past the empty check, and only read within that
     * call.
     */
    private Date mCurrentTime, mPrayerTime;
    /**
     * Date of the shown table. It must match today formatted as dd-MM-yyyy for any row to be
     * highlighted.
     */
    private  String mRequestDate;
    private String mDetailViewKey;
    // Position of the highlighted row, so it keeps the highlight when bound again.
    private int mNextPrayerPosition = -1;

    public PrayersTableAdapter(Context context) {
        mAdhanList = new ArrayList<>();
        mIqamaList = new ArrayList<>();
        this.mContext = context;
        SharedPreferences sharedPreferences = SharedPrefUtils.getSharedPreferences(context, "ZALLANIX_PREF");
        // The mode is read once, here, so a later change to the preference only takes effect in a
        // new adapter. A value other than ADHAN, IQAMA or BOTH matches no switch case, so no rows
        // are shown.
        mDetailViewKey = sharedPreferences.getString("DETAIL_VIEW", "IQAMA");
        mAdhanFlag = true;
        mIqamaFlag = true;
    }

    /**
     * Entries are copied into the adapter's own lists, so callers may reuse theirs. Resetting both
     * flags and the stored position makes the next binding pass search for the next prayer afresh.
     */
    public void addResponse(List<String> adhan, List<String> iqama, String requestDate) {

        mAdhanList.clear();
        mIqamaList.clear();

        mRequestDate = requestDate;
        mAdhanFlag = true;
        mIqamaFlag = true;
        mNextPrayerPosition = -1;

        if (adhan.size() > 0) {
            mAdhanList.addAll(adhan);
        }

        if (iqama.size() > 0) {
            mIqamaList.addAll(iqama);
        }

        notifyDataSetChanged();
    }

    @Override
    public PrayersTableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets RecyclerView add the row itself, while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_adapter, parent, false);
        return new PrayersTableAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(PrayersTableAdapter.ViewHolder holder, int position) {

        // Holders are recycled, so these views are hidden first and each mode turns on only the
        // ones it needs; the prayer name, hidden for an empty entry, is shown again.
        holder.mTxtPrayerType.setVisibility(View.VISIBLE);
        holder.mViewAdhan.setVisibility(View.GONE);
        holder.mTxtIqamaTime.setVisibility(View.GONE);


        holder.mViewAdhan.setVisibility(View.GONE);

        holder.mViewIqama.setVisibility(View.GONE);

        // Both lists are indexed here whatever the mode. A list with fewer than getItemCount()
        // entries gives an empty entry for the rows it lacks.
        String adhan = position < mAdhanList.size() ? mAdhanList.get(position) : "";
        String iqama = position < mIqamaList.size() ? mIqamaList.get(position) : "";

        // to show colour change  only for next prayer

        boolean isNextPrayer = false;


        // Text colours are set in both branches because a recycled holder keeps the orange colour
        // from the row it showed before.
        switch (mDetailViewKey) {

            case "ADHAN":

                holder.mTxtAdhanTime.setVisibility(View.VISIBLE);

                holder.mViewAdhan.setVisibility(View.VISIBLE);
                holder.mViewIqama.setVisibility(View.GONE);

                holder.mTxtIqamaTime.setVisibility(View.GONE);

                // The highlight here is decided by the iqama entry's time, with mAdhanFlag as the
                // flag. Once a position is stored, the short-circuit keeps that row highlighted on
                // rebind, even after its time has passed.
                isNextPrayer = position == mNextPrayerPosition || isNextPrayer(iqama, mAdhanFlag);

                if (isNextPrayer) {
                    holder.mTxtAdhanTime.setTextColor(mContext.getResources().getColor(R.color.light_orange));
                    holder.mTxtPrayerType.setTextColor(mContext.getResources().getColor(R.color.light_orange));
                    // Clearing the flag leaves only the first row bound with a time still ahead
                    // highlighted, and its position keeps it so. Flags are set back to true only
                    // in the constructor and addResponse.
                    mAdhanFlag = false;
                    mNextPrayerPosition = position;
                } else {
                    holder.mTxtAdhanTime.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.mTxtPrayerType.setTextColor(mContext.getResources().getColor(R.color.black));
                }

                if (!TextUtils.isEmpty(adhan)) {
                    holder.mTxtPrayerType.setText(prayerName(adhan));
                    holder.mTxtAdhanTime.setText(prayerTime(adhan));
                } else {
                    // INVISIBLE rather than GONE keeps each view's space, so an empty entry leaves
                    // a blank row of normal height.
                    holder.mTxtPrayerType.setVisibility(View.INVISIBLE);
                    holder.mTxtAdhanTime.setVisibility(View.INVISIBLE);
                }

                break;

            case "IQAMA":

                holder.mViewIqama.setVisibility(View.VISIBLE);

                holder.mTxtIqamaTime.setVisibility(View.VISIBLE);

                holder.mTxtAdhanTime.setVisibility(View.GONE);
                holder.mViewAdhan.setVisibility(View.GONE);

                isNextPrayer = position == mNextPrayerPosition || isNextPrayer(iqama, mIqamaFlag);

                if (isNextPrayer) {
                    holder.mTxtIqamaTime.setTextColor(mContext.getResources().getColor(R.color.light_orange));
                    holder.mTxtPrayerType.setTextColor(mContext.getResources().getColor(R.color.light_orange));

                    mIqamaFlag = false;
                    mNextPrayerPosition = position;
                } else {
                    holder.mTxtIqamaTime.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.mTxtPrayerType.setTextColor(mContext.getResources().getColor(R.color.black));
                }

                if (!TextUtils.isEmpty(iqama)) {
                    holder.mTxtPrayerType.setText(prayerName(iqama));
                    holder.mTxtIqamaTime.setText(prayerTime(iqama));
                } else {
                    holder.mTxtPrayerType.setVisibility(View.INVISIBLE);
                    holder.mTxtIqamaTime.setVisibility(View.INVISIBLE);

                }

                break;

            case "BOTH":

                holder.mTxtAdhanTime.setVisibility(View.VISIBLE);
                holder.mTxtIqamaTime.setVisibility(View.VISIBLE);

                holder.mViewAdhan.setVisibility(View.VISIBLE);

                holder.mViewIqama.setVisibility(View.VISIBLE);



                // In BOTH mode the iqama entry decides the highlight and the adhan entry supplies
                // the prayer name. An empty adhan entry therefore hides the name even when an
                // iqama time is shown.
                isNextPrayer = position == mNextPrayerPosition || isNextPrayer(iqama, mIqamaFlag);

                if (isNextPrayer) {
                    holder.mTxtAdhanTime.setTextColor(mContext.getResources().getColor(R.color.light_orange));
                    holder.mTxtIqamaTime.setTextColor(mContext.getResources().getColor(R.color.light_orange));
                    holder.mTxtPrayerType.setTextColor(mContext.getResources().getColor(R.color.light_orange));

                    mIqamaFlag = false;
                    mNextPrayerPosition = position;
                } else {
                    holder.mTxtAdhanTime.setTextColor(mContext.getResources().getColor(R.color.black));

                    holder.mTxtIqamaTime.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.mTxtPrayerType.setTextColor(mContext.getResources().getColor(R.color.black));
                }

                if (!TextUtils.isEmpty(adhan)) {
                    holder.mTxtPrayerType.setText(prayerName(adhan));
                    holder.mTxtAdhanTime.setText(prayerTime(adhan));
                } else {
                    holder.mTxtPrayerType.setVisibility(View.INVISIBLE);
                    holder.mTxtAdhanTime.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(iqama)) {
                    holder.mTxtIqamaTime.setText(prayerTime(iqama));
                } else {
                    holder.mTxtIqamaTime.setVisibility(View.INVISIBLE);
                }

                break;
        }

    }

    @Override
    public int getItemCount() {

        int itemCount = 0;
        // In BOTH mode the count is the shorter list's size: 6 adhan and 5 iqama entries give 5
        // rows. On a tie the iqama list's size is used, which is the same number.
        switch (mDetailViewKey) {

            case "ADHAN":
                itemCount = mAdhanList.size();
                break;

            case "IQAMA":
                itemCount = mIqamaList.size();
                break;

            case "BOTH":
                List<String> compareList = mAdhanList;
                if (mAdhanList.size() < mIqamaList.size()) {
                    compareList = mAdhanList;
                } else {
                    compareList = mIqamaList;
                }
                itemCount = compareList.size();
                break;
        }
        return itemCount;
    }

    /**
     * Returns the text before the first comma in upper case: "Asr,15:30" gives "ASR". It is only
     * called with a non-empty entry.
     */
    private String prayerName(String name) {
        StringTokenizer st2 = new StringTokenizer(name, ",");

        String prayerName = st2.nextToken();

        return prayerName.toUpperCase();
    }

    /**
     * Takes the second comma-separated token and converts it from 24-hour to 12-hour text. In an
     * English locale, "Asr,15:30" gives "3:30 PM" before being passed to
     * CommonUtils.getPrayerAMPMFormatShort. If the time does not parse, the raw token is returned
     * as is.
     */
    private String prayerTime(String time) {
        StringTokenizer st2 = new StringTokenizer(time, ",");

        // skip the prayer name
        st2.nextToken();
        String prayerTime = st2.nextToken();

        String displayTime = prayerTime;

        // The single H accepts one- or two-digit hours, so "5:10" and "05:10" both parse.
        SimpleDateFormat sdf = new SimpleDateFormat("H:mm");

        try {
            Date date = sdf.parse(prayerTime);

            SimpleDateFormat twelveSDF = new SimpleDateFormat("h:mm a");
            displayTime = twelveSDF.format(date).toUpperCase();

            displayTime = CommonUtils.getPrayerAMPMFormatShort(displayTime);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return displayTime;

    }

    /**
     * Each entry is a "name,time" string. Returns true only when the entry's time is later than
     * the current clock time, firstTime is still set and mRequestDate equals today's date. An
     * empty entry gives false; one with a single comma-separated token throws
     * NoSuchElementException.
     */
    private boolean isNextPrayer(String prayer, boolean firstTime) {
        if (TextUtils.isEmpty(prayer)) {
            return false;
        }
        StringTokenizer st2 = new StringTokenizer(prayer, ",");

        String prayerName = st2.nextToken();
        String prayerTime = st2.nextToken();

        Calendar calendar = Calendar.getInstance();
        // The current time is built from hour and minute without zero-padding, so 9:05 gives
        // "9:5". It goes through the same DateUtil.parseDate as the prayer time.
        mCurrentTime = DateUtil.parseDate(calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE));
        mPrayerTime = DateUtil.parseDate(prayerTime);

        // The comparison is strict, so a prayer whose time equals the current minute is not
        // treated as next. The date is checked only after the time and flag tests pass.
        if (mPrayerTime.after(mCurrentTime) && firstTime) {


            // Formatted with the same calendar instance as the current time, so time and date are
            // read from one clock reading.
            String currentDate =  new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());

            if (mRequestDate.equals(currentDate)) {
                AppLog.e("Prayer Table", "is Next Prayer " + prayerName + " true");
                return true;
            } else {
                AppLog.e("Prayer Table", "is Next Prayer " + prayerName + " false");
                return false;
            }

        } else {
            AppLog.e("Prayer Table", "is Next Prayer " + prayerName + " false");
            return false;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.prayer_table_txtAdhan_time)
        CustomTextView mTxtAdhanTime;

        @BindView(R.id.prayer_table_txtIqama_time)
        CustomTextView mTxtIqamaTime;

        @BindView(R.id.prayer_table_txtPrayerType)
        CustomTextView mTxtPrayerType;

        @BindView(R.id.prayer_table_viewAdhan)
        View mViewAdhan;

        @BindView(R.id.prayer_table_viewIqama)
        View mViewIqama;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }

}
