/*
 * Shows a RecyclerView list of mosques, each row with name, address, image, distance, the next
 * prayer time and a small grid of prayer times. The caller fills it through addList,
 * onCreateViewHolder inflates item_listview_adapter rows, and onBindViewHolder fills one row in
 * ADHAN, IQAMA or BOTH mode, taken from the LIST_VIEW preference. Prayer entries are
 * comma-separated "name,H:mm" strings that the formatting helpers split and turn into 12-hour
 * text, and the grid builders lay them out three per row. Taps go to the ButtounPressedInterface
 * given at construction.
 */
package com.zallaNix.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zallaNix.R;
import com.zallaNix.framework.utils.AppLog;
import com.zallaNix.framework.utils.CommonUtils;
import com.zallaNix.framework.utils.DateUtil;
import com.zallaNix.framework.utils.SharedPrefUtils;
import com.zallaNix.model.entities.response.GetListByLocationResponse;
import com.zallaNix.views.widgets.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class ListViewAdapter extends RecyclerView.Adapter<ListViewAdapter.ViewHolder> {
    private String TAG = ListViewAdapter.class.getSimpleName();

    /**
     * Used for strings, assets and preferences, and to create the grid's views.
     */
    private Context mContext;

    /**
     * Display mode from preferences. "BOTH", "ADHAN" and "IQAMA" each pick a branch in
     * onBindViewHolder, and any other value matches no case.
     */
    private String mListViewKey;

    /**
     * Rows backing the adapter; the RecyclerView position is the index into this list.
     */
    private List<GetListByLocationResponse.ResponseJSONBean.MosquesDataBean> mMosquesDataBeanList = new ArrayList<>();

    private ButtounPressedInterface mButtounPressedInterface;

    public ListViewAdapter(Context mContext, ButtounPressedInterface buttounPressedInterface) {
        this.mContext = mContext;
        mButtounPressedInterface = buttounPressedInterface;
    }

    /**
     * Replaces all rows with the elements of the given list and redraws the whole list. Elements
     * are copied into the adapter's own list, so later changes to the caller's list are not seen
     * until addList runs again. A null argument makes addAll throw a NullPointerException.
     */
    public void addList(List<GetListByLocationResponse.ResponseJSONBean.MosquesDataBean> mMosquesDataBeanList) {

        if (this.mMosquesDataBeanList == null) {
            this.mMosquesDataBeanList = new ArrayList<>();
            this.mMosquesDataBeanList.addAll(mMosquesDataBeanList);
            notifyDataSetChanged();
        } else {
            this.mMosquesDataBeanList.clear();
            this.mMosquesDataBeanList.addAll(mMosquesDataBeanList);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the root's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_adapter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Scratch lists shared by all bind calls. Each bind clears them and fills them with the
     * entries that pass the upcoming-time check, and only their first element is shown in the row
     * header.
     */
    private List<String> mAdhanPrayerList = new ArrayList<>();
    private List<String> mIqamaPrayerList = new ArrayList<>();


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are reused, so anything an earlier bind hid is made visible again before this
        // bind decides what to hide.
        holder.mView1.setVisibility(View.VISIBLE);
        holder.mView2.setVisibility(View.VISIBLE);

        holder.mRlPrayertime.setVisibility(View.VISIBLE);

        holder.mTxtIQAMA.setVisibility(View.VISIBLE);
        holder.mTxtADHAN.setVisibility(View.VISIBLE);


        // Guards the get below; with no rows the holder keeps only the visibility reset.
        if (mMosquesDataBeanList.size() > 0) {
            final GetListByLocationResponse.ResponseJSONBean.MosquesDataBean mosquesDataBean = mMosquesDataBeanList.get(position);
            mAdhanPrayerList.clear();
            mIqamaPrayerList.clear();
            // Date of the prayer data, passed with each time to DateUtil.compareTime; entries for
            // which it returns true count as upcoming.
            String datepayer = mosquesDataBean.getPrayerDetails().getDate();

            holder.mTxtTitle.setText(mosquesDataBean.getMosqueName());
            holder.mTxtAddress.setText(mosquesDataBean.getAddress());
            holder.mSdvMosqueImage.setImageURI(mosquesDataBean.getImageUrl());
            // Distance is rounded to one decimal by CommonUtils.round and placed between the
            // distance and km labels.
            holder.mTxtMosqueDistance.setText(mContext.getString(R.string.lbl_distance) + " " + CommonUtils.round(mosquesDataBean.getDistance(), 1) + " " + mContext.getString(R.string.lbl_KM));

            // Read on every bind, so a changed preference shows on the next rebind; IQAMA when
            // unset.
            mListViewKey = SharedPrefUtils.getSharedPreferences(mContext, "ZALLANIX_PREF").getString("LIST_VIEW", "IQAMA");
            switch (mListViewKey) {

                case "BOTH":
                    mAdhanPrayerList.clear();
                    mIqamaPrayerList.clear();

                    // For each index whose IQAMA time passes the check, the ADHAN entry at that
                    // index is paired with the first IQAMA entry that has the same display name.
                    // The IQAMA list is read at the ADHAN index, so both lists are expected to
                    // have the same length and order. Example: ADHAN ["A,5:00","B,13:00"] and
                    // IQAMA ["A,5:20","B,13:15"], with only the second time upcoming, give the
                    // pair "B,13:00" and "B,13:15".
                    for (int i = 0; i < mosquesDataBean.getPrayerDetails().getADHAN().size(); i++) {
                        String time = mosquesDataBean.getPrayerDetails().getIQAMA().get(i);
                        boolean isUpcomming = DateUtil.compareTime(time, datepayer);
                        if (isUpcomming) {
                            String prayerName = prayerName(mosquesDataBean.getPrayerDetails().getADHAN().get(i));
                            AppLog.d(TAG, "onBindViewHolder: Adhan " + prayerName + "count" + i);
                            for (int iqamacount = 0; iqamacount < mosquesDataBean.getPrayerDetails().getIQAMA().size(); iqamacount++) {
                                String iqamaprayerName = prayerName(mosquesDataBean.getPrayerDetails().getIQAMA().get(iqamacount));
                                AppLog.d(TAG, "onBindViewHolder:Iqama" + iqamaprayerName + "count" + iqamacount);
                                if (iqamaprayerName.equals(prayerName)) {
                                    AppLog.d(TAG, "onBindViewHolder: adhan count" + i + "iqama count" + iqamacount + "name" + prayerName + "==" + iqamaprayerName);
                                    mAdhanPrayerList.add(mosquesDataBean.getPrayerDetails().getADHAN().get(i));
                                    mIqamaPrayerList.add(mosquesDataBean.getPrayerDetails().getIQAMA().get(iqamacount));
                                    break;
                                }
                            }
                        }

                    }
                    // The header shows the first pair, with name and time from the IQAMA entry.
                    // Without any pair, the separators and the whole prayer-time block are hidden.
                    if (mIqamaPrayerList.size() > 0) {
                        holder.mTxtPrayerName.setText(prayerName(mIqamaPrayerList.get(0)));
                        holder.mTxtIQAMA.setText(mContext.getString(R.string.lbl_IQAMA) + " " + prayerTime(mIqamaPrayerList.get(0)));
                    } else {
                        holder.mView1.setVisibility(View.GONE);
                        holder.mView2.setVisibility(View.GONE);

                        holder.mRlPrayertime.setVisibility(View.GONE);

                    }
                    if (mAdhanPrayerList.size() > 0) {
                        holder.mTxtADHAN.setText(mContext.getString(R.string.lbl_ADHAN) + " " + prayerTime(mAdhanPrayerList.get(0)));

                    } else {
                        holder.mTxtADHAN.setVisibility(View.GONE);
                    }
                    // The grid gets the full ADHAN and IQAMA lists, not only the upcoming entries.
                    if (mAdhanPrayerList.size() > 0) {
                        buildBothPrayerTable(3, holder, mosquesDataBean.getPrayerDetails().getADHAN(), mosquesDataBean.getPrayerDetails().getIQAMA());

                    }
                    break;

                case "ADHAN":
                    mAdhanPrayerList.clear();
                    mIqamaPrayerList.clear();

                    holder.mTxtADHAN.setVisibility(View.VISIBLE);
                    holder.mTxtIQAMA.setVisibility(View.GONE);

                    // Same index pairing: an ADHAN entry is kept when the IQAMA time at the same
                    // index passes the check.
                    for (int i = 0; i < mosquesDataBean.getPrayerDetails().getADHAN().size(); i++) {
                        String time = mosquesDataBean.getPrayerDetails().getIQAMA().get(i);
                        boolean isUpcomming = DateUtil.compareTime(time, datepayer);
                        if (isUpcomming) {
                            mAdhanPrayerList.add(mosquesDataBean.getPrayerDetails().getADHAN().get(i));
                        }
                    }
                    if (mAdhanPrayerList.size() > 0) {
                        holder.mTxtPrayerName.setText(prayerName(mAdhanPrayerList.get(0)));
                        holder.mTxtADHAN.setText(mContext.getString(R.string.lbl_ADHAN) + " " + prayerTime(mAdhanPrayerList.get(0)));
                    } else {
                        holder.mView1.setVisibility(View.GONE);
                        holder.mView2.setVisibility(View.GONE);
                        holder.mRlPrayertime.setVisibility(View.GONE);
                        holder.mTxtADHAN.setVisibility(View.GONE);

                    }
                    if (mAdhanPrayerList.size() > 0) {
                        // The grid shows every ADHAN entry; the filtered list only decides whether
                        // a grid is drawn.
                        buildPrayerTable(3, holder, mosquesDataBean.getPrayerDetails().getADHAN());


                    }
                    break;

                case "IQAMA":
                    mAdhanPrayerList.clear();
                    mIqamaPrayerList.clear();

                    holder.mTxtADHAN.setVisibility(View.GONE);
                    holder.mTxtIQAMA.setVisibility(View.VISIBLE);

                    // Here each IQAMA entry is tested against its own time.
                    for (int i = 0; i < mosquesDataBean.getPrayerDetails().getIQAMA().size(); i++) {
                        String time = mosquesDataBean.getPrayerDetails().getIQAMA().get(i);
                        boolean isUpcomming = DateUtil.compareTime(time, datepayer);
                        if (isUpcomming) {
                            mIqamaPrayerList.add(mosquesDataBean.getPrayerDetails().getIQAMA().get(i));
                        }
                    }
                    if (mIqamaPrayerList.size() > 0) {
                        holder.mTxtPrayerName.setText(prayerName(mIqamaPrayerList.get(0)));
                        holder.mTxtIQAMA.setText(mContext.getString(R.string.lbl_IQAMA) + " " + prayerTime(mIqamaPrayerList.get(0)));
                    } else {
                        holder.mView1.setVisibility(View.GONE);
                        holder.mView2.setVisibility(View.GONE);
                        holder.mRlPrayertime.setVisibility(View.GONE);
                        holder.mTxtIQAMA.setVisibility(View.GONE);

                    }
                    if (mIqamaPrayerList.size() > 0) {
                        buildPrayerTable(3, holder, mosquesDataBean.getPrayerDetails().getIQAMA());
                    }
                    break;
            }
            // The listeners capture position and mosquesDataBean from this bind; the row and the
            // forward button both report the same position to DetailScreen.
            holder.mLlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mButtounPressedInterface.DetailScreen(position);
                }
            });
            holder.mIbforward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mButtounPressedInterface.DetailScreen(position);
                }
            });
            holder.mIbDirection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Latitude and longitude are turned into double values for NavigationScreen.
                    mButtounPressedInterface.NavigationScreen(Double.valueOf(mosquesDataBean.getLatitude()), Double.valueOf(mosquesDataBean.getLongitude()));
                }
            });
        }
    }

    /**
     * Clears the table and refills it with up to 12 entries of data, with columns cells per row,
     * each cell showing formatPrayer's text.
     */
    private void buildPrayerTable(int columns, ViewHolder holder, List<String> data) {
        // Old rows go first because holders are reused; otherwise the table would still hold the
        // previous mosque's times.
        holder.mTlPrayers.removeAllViews();
        holder.mTlPrayers.setShrinkAllColumns(true);
        holder.mTlPrayers.setStretchAllColumns(true);
        holder.mTlPrayers.setGravity(Gravity.CENTER);
        // outer for loop
        int gridRowLength = 12;
        int rows = data.size() - 1;
        // The bound is data.size() for at most 12 entries and 12 otherwise, and the inner check
        // skips indexes past either limit. Example with columns 3: 7 entries give rows of 3, 3 and
        // 1 cells, while 15 entries give four rows of 3 and the last three are not shown. An empty
        // list adds no rows.
        for (int i = 0; i < (rows < gridRowLength ? data.size() : gridRowLength); i += columns) {

            // inner for loop
            TableRow row = new TableRow(mContext);
            row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            for (int j = 0; j < columns; j++) {
                if (i + j < data.size() && i + j < gridRowLength) {
                    TextView tv = new TextView(mContext);
                    tv.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                    tv.setPadding(10, 14, 10, 0);
                    tv.setGravity(Gravity.END);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    // The typeface is loaded from assets for every cell, using the file name in
                    // the font_sf_medium string.
                    tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mContext.getString(R.string.font_sf_medium)));
                    tv.setText(formatPrayer(data.get(i + j)));
                    row.addView(tv);
                }
            }

            // add row to the table layout
            holder.mTlPrayers.addView(row);
        }

    }

    /**
     * Builds the same grid of up to 12 entries, 3 per row, as buildPrayerTable, but each entry
     * takes two cells: the short name of the ADHAN entry, then a cell with the ADHAN time above
     * the IQAMA time. The bound follows the IQAMA list while the ADHAN list is read at the same
     * index, so it must be at least as long over that range.
     */
    private void buildBothPrayerTable(int columns, ViewHolder holder, List<String> mAdhanPrayerList, List<String> mIqamaPrayerList) {
        holder.mTlPrayers.removeAllViews();
        holder.mTlPrayers.setShrinkAllColumns(true);
        holder.mTlPrayers.setStretchAllColumns(true);
        // With three pairs per row, the time cells land in columns 1, 3 and 5. These are kept from
        // stretching so the extra width goes to the name cells.
        holder.mTlPrayers.setColumnStretchable(1, false);
        holder.mTlPrayers.setColumnStretchable(3, false);
        holder.mTlPrayers.setColumnStretchable(5, false);

        // outer for loop
        int gridRowLength = 12;
        int rows = mIqamaPrayerList.size() - 1;
        for (int i = 0; i < (rows < gridRowLength ? mIqamaPrayerList.size() : gridRowLength); i += columns) {
            // inner for loop
            TableRow row = new TableRow(mContext);
            row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            row.setOrientation(TableRow.HORIZONTAL);
            for (int j = 0; j < columns; j++) {

                if (i + j < mIqamaPrayerList.size() && i + j < gridRowLength) {
                    TextView tv = new TextView(mContext);
                    tv.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                    tv.setPadding(0, 14, 0, 0);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tv.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mContext.getString(R.string.font_sf_medium)));
                    tv.setText(prayerNameForBoth(mAdhanPrayerList.get(i + j)));
                    tv.setGravity(Gravity.END);
                    row.addView(tv);

                    TextView tv1 = new TextView(mContext);
                    tv1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                    tv1.setPadding(5, 14, 0, 0);
                    tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    tv1.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mContext.getString(R.string.font_sf_bold)));

                    SpannableStringBuilder sb = prayerTimeForBoth(mAdhanPrayerList.get(i + j));
                    SpannableStringBuilder sb1 = prayerTimeForBoth(mIqamaPrayerList.get(i + j));

                    // The two times are joined as plain text on two lines; the font and black
                    // color set on tv1 give their look.
                    tv1.setText(sb + "\n" + sb1);
                    tv1.setTextColor(Color.BLACK);
                    row.addView(tv1);
                }
            }

            // add row to the table layout
            holder.mTlPrayers.addView(row);
        }

    }

    /**
     * Returns the first comma token, replaced by CommonUtils.getPrayerShortName's result when that
     * is non-null. The value must hold at least one token, or nextToken throws
     * NoSuchElementException.
     */
    public String prayerNameForBoth(String value) {
        StringTokenizer tokens = new StringTokenizer(value, ",");
        String name = tokens.nextToken();
        if (CommonUtils.getPrayerShortName(name) != null)
            return CommonUtils.getPrayerShortName(name);
        else
            return name;

    }

    /**
     * Takes the second comma token as an "H:mm" time, reformats it as lowercase "h:mm a" and
     * passes it through CommonUtils.getPrayerAMPMFormatShort. Example: in an English locale
     * "X,13:05" becomes "1:05 pm" before that call. If parsing fails, the raw token is kept. The
     * whole result is spanned bold and black.
     */
    public SpannableStringBuilder prayerTimeForBoth(String value) {
        StringTokenizer tokens = new StringTokenizer(value, ",");
        // Skips the name; a value without a second token throws NoSuchElementException.
        tokens.nextToken();
        String ssecond = tokens.nextToken();
        SimpleDateFormat displayFormat = new SimpleDateFormat("H:mm");

        try {
            Date mDate = displayFormat.parse(ssecond);
            ssecond = new SimpleDateFormat("h:mm a").format(mDate).toLowerCase();
            ssecond = CommonUtils.getPrayerAMPMFormatShort(ssecond);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(ssecond);

        sb.setSpan(new StyleSpan(Typeface.BOLD), 0, ssecond.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ssecond.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return sb;
    }

    @Override
    public int getItemCount() {
        // The count is the list size, zero when empty.
        return mMosquesDataBeanList.size() > 0 ? mMosquesDataBeanList.size() : 0;
    }

    private String setInitialOfSpecialPrayer(String name) {
        if (CommonUtils.getPrayerShortName(name) != null)
            return CommonUtils.getPrayerShortName(name);
        else
            return name;
    }

    /**
     * Builds "name time" with only the time part bold and black; name and time follow the same
     * rules as prayerName and prayerTime. Example: for "X,13:05" the prefix is "X" plus a space,
     * so start is 2 and the spans run from 2 to the end of the reformatted time.
     */
    public SpannableStringBuilder formatPrayer(String value) {
        StringTokenizer tokens = new StringTokenizer(value, ",");
        String first = tokens.nextToken();
        String second = tokens.nextToken();
        String sfirst = setInitialOfSpecialPrayer(first);
        SimpleDateFormat displayFormat = new SimpleDateFormat("H:mm");
        try {
            Date mDate = displayFormat.parse(second);
            second = new SimpleDateFormat("h:mm a").format(mDate).toLowerCase();
            second = CommonUtils.getPrayerAMPMFormatShort(second);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String finalString = sfirst.concat(" ") + second;
        int start = sfirst.concat(" ").length();
        int end = finalString.length();
        SpannableStringBuilder sb = new SpannableStringBuilder(finalString);
        sb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(Color.BLACK), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return sb;
    }

    /**
     * Display name for the header: the first token, shortened when CommonUtils has a short form
     * for it.
     */
    private String prayerName(String value) {
        StringTokenizer tokens = new StringTokenizer(value, ",");
        String first = tokens.nextToken();
        String sfirst = setInitialOfSpecialPrayer(first);
        return sfirst;
    }

    /**
     * Same time conversion as prayerTimeForBoth, but returns a plain String for the header labels.
     */
    private String prayerTime(String value) {
        StringTokenizer tokens = new StringTokenizer(value, ",");
        tokens.nextToken();
        String second = tokens.nextToken();
        SimpleDateFormat displayFormat = new SimpleDateFormat("H:mm");
        try {
            Date mDate = displayFormat.parse(second);
            second = new SimpleDateFormat("h:mm a").format(mDate).toLowerCase();
            second = CommonUtils.getPrayerAMPMFormatShort(second);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return second;
    }

    /**
     * Holds one row's views; ButterKnife.bind fills the annotated fields from itemView through the
     * binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemPrayerTimes_ibforward)
        ImageButton mIbforward;

        @BindView(R.id.itemPrayerTimes_txtTitle)
        CustomTextView mTxtTitle;

        @BindView(R.id.itemPrayerTimes_txtAddress)
        CustomTextView mTxtAddress;

        @BindView(R.id.itemPrayerTimes_llParent)
        LinearLayout mLlParent;

        @BindView(R.id.itemPrayerTimes_ibDirection)
        ImageButton mIbDirection;

        @BindView(R.id.itemPrayerTimes_sdvMosqueImage)
        SimpleDraweeView mSdvMosqueImage;

        @BindView(R.id.itemPrayerTimes_txtDistance)
        CustomTextView mTxtMosqueDistance;

        @BindView(R.id.itemPrayerTimes_txtPrayerName)
        CustomTextView mTxtPrayerName;

        @BindView(R.id.itemPrayerTimes_txADHAN)
        CustomTextView mTxtADHAN;

        @BindView(R.id.itemPrayerTimes_txtIQAMA)
        CustomTextView mTxtIQAMA;

        @BindView(R.id.itemPrayerTimes_view1)
        View mView1;

        @BindView(R.id.itemPrayerTimes_view2)
        View mView2;

        @BindView(R.id.itemPrayerTimes_rlPrayertime)
        LinearLayout mRlPrayertime;

        @BindView(R.id.itemPrayerTimes_tlPrayers)
        TableLayout mTlPrayers;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Callbacks for row taps: DetailScreen receives the adapter position of the tapped row, and
     * NavigationScreen receives that row's latitude and longitude.
     */
    public interface ButtounPressedInterface {
        void DetailScreen(int postion);

        void NavigationScreen(double latt, double longg);
    }
}
