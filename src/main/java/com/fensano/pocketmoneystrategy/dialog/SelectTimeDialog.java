/*
 * Shows a three-column date picker. The first column holds years, the second months 1 to 12 and
 * the third days 1 to 31, with month and day preset to today. The constructor only records the
 * type; onCreate builds the year list through init and then configures the pickers, so the years
 * follow the current year at creation time. Confirm passes the three selected strings to
 * OnYesListener and cancel calls OnCancleListener. The dialog never dismisses itself, so each
 * listener receives it in order to close it.
 */
package com.fensano.pocketmoneystrategy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fensano.pocketmoneystrategy.R;

import java.util.Calendar;

public class SelectTimeDialog extends Dialog implements View.OnClickListener {

    /**
     * The pickers display these strings, while their values are zero-based indexes, so index 0
     * shows month 1.
     */
    private String[] months = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

    private String[] days = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30",
            "31"};
    private static final String TAG = "picker";
    private NumberPickerView mNumberPickerShi;
    private NumberPickerView mNumberPickerTing;
    private NumberPickerView mNumberPickerWei;
    private String[] mDisplayValues;
    private TextView btnCancle;
    private TextView btn_yes;
    private Context mContext;
    private OnCancleListener mOnCancleListener;
    private OnYesListener mOnyesListener;
    private TextView tv_title;
    /**
     * Any value other than 1 or 2 leaves both ages and years null and the first picker
     * unconfigured.
     */
    private int type;//1选择生日，2选择服务时间

    private String[] years;
    private String[] ages;
    /**
     * Both listeners must be set before the buttons are used, because onClick calls them without a
     * null check.
     */
    public SelectTimeDialog(Context context, int type) {
        super(context, R.style.Transparent);
        this.mContext = context;
        this.type = type;
    }

    /**
     * Type 1 fills ages with every year from 1950 through data, which is data minus 1949 entries
     * (1960 would give 11). Type 2 fills years with data and data plus 1.
     */
    private void init(int data){
        if(type==1){
            ages = new String[data-1950+1];
            for (int i = 0; i <ages.length; i++) {
                ages[i]=""+(1950+i);
            }
        }else if(type==2){
            years = new String[2];
            for (int i = 0; i < 2; i++) {
                years[i]=""+(data+i);
            }
        }


    }


    public String[] getmDisplayValues() {
        return mDisplayValues;
    }

    public SelectTimeDialog setmDisplayValues(String[] mDisplayValues) {
        this.mDisplayValues = mDisplayValues;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_select_time);

        mNumberPickerShi = findViewById(R.id.picker_shi);
        mNumberPickerTing = findViewById(R.id.picker_ting);
        mNumberPickerWei = findViewById(R.id.picker_wei);
        tv_title = findViewById(R.id.tv_title);

        setCanceledOnTouchOutside(true); //点击置灰区域 Dialog消失

        btnCancle = findViewById(R.id.btn_cancle);
        btn_yes = findViewById(R.id.btn_yes);
        btnCancle.setOnClickListener(this);
        btn_yes.setOnClickListener(this);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 to get a month number from 1 to 12.
        int month = c.get(Calendar.MONTH)+1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        Log.e("---",year+"    "+month+"    "+day+"    "+mNumberPickerShi.getMaxValue()+"    "+mNumberPickerTing.getMaxValue()+"    "+mNumberPickerWei.getMaxValue());

        init(year);
        if(type==1){
            mNumberPickerShi.setDisplayedValues(ages);
            mNumberPickerShi.setMinValue(0);
            mNumberPickerShi.setMaxValue(ages.length-1);
            // Preselects the last entry, which is the current year.
            mNumberPickerShi.setValue(ages.length-1);
            tv_title.setText("请选择出生日期");
        }else if(type==2){
            mNumberPickerShi.setDisplayedValues(years);
            mNumberPickerShi.setMinValue(0);
            mNumberPickerShi.setMaxValue(years.length-1);
            // Index 0 is the current year in the service-time list.
            mNumberPickerShi.setValue(0);
            tv_title.setText("请选择服务时间");
        }

        mNumberPickerTing.setDisplayedValues(months);
        mNumberPickerTing.setMinValue(0);
        mNumberPickerTing.setMaxValue(months.length-1);
        mNumberPickerWei.setDisplayedValues(days);
        mNumberPickerWei.setMinValue(0);
        mNumberPickerWei.setMaxValue(days.length-1);
        // Subtracting 1 turns the month and day numbers into picker indexes, so month 3, day 3
        // selects index 2 in both columns. These values are set only after min and max, so they
        // fall within the configured range. The day column keeps 31 entries whatever the month.
        mNumberPickerTing.setValue(month-1);
        mNumberPickerWei.setValue(day-1);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                // Passes the current content of each column, in the order year, month, day, all as
                // strings.
                mOnyesListener.onClick(this,mNumberPickerShi.getContentByCurrValue(),mNumberPickerTing.getContentByCurrValue(),mNumberPickerWei.getContentByCurrValue());
                break;
            case R.id.btn_cancle://取消按钮事件
                mOnCancleListener.onClick(this);
                break;
        }
    }


    public SelectTimeDialog setCancleListener(OnCancleListener l) {
        this.mOnCancleListener = l;
        return this;
    }

    public SelectTimeDialog setYesListener(OnYesListener l){
        this.mOnyesListener = l;
        return this;
    }

    public interface OnCancleListener {
        public void onClick(SelectTimeDialog dialog);
    }

    public interface OnYesListener {
        public void onClick(SelectTimeDialog dialog,String shi,String ting,String wei);
    }
}
