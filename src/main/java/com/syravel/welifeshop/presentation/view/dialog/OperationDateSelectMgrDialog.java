/*
 * Lets the user pick a start date and an end date, each from three spinners for year, month and
 * day, and passes both dates to a GetDateListener as text. onCreateView binds the views, fills the
 * spinners with defaults of thirty days ago and today, and then wires the listeners. Changing a
 * year or month rebuilds that side's day list from DateTool's day count. Pressing OK joins each
 * triple into a year-month-day string and checks with DateTool that the end is not before the
 * start. It then either toasts mErrorMessage or hands both strings to the listener; the outer
 * class only holds the dialog fragment and the listener interface.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.domain.util.DateTool;
import com.syravel.welifeshop.util.ErrorHandler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import moon.android.util.logging.Logger;

/**
 * 限定运营日期管理选择日期的管理者
 */
public class OperationDateSelectMgrDialog
{
    /**
     * 运营日期管理选择日期的弹出框
     */
    public static class OperationDateSelectDialog extends DialogFragment
    {
        /**
         * Tag passed to Logger.debug when a valid range is confirmed.
         */
        protected static final String    LOG_TAG = "OperationDateSelectDialog";
        // 开始时间：年月日
        private Spinner                  mUser_layout_operation_date_select_start_y;
        private Spinner                  mUser_layout_operation_date_select_start_m;
        private Spinner                  mUser_layout_operation_date_select_start_d;
        // 结束时间：年月日
        private Spinner                  mUser_layout_operation_date_select_end_y;
        private Spinner                  mUser_layout_operation_date_select_end_m;
        private Spinner                  mUser_layout_operation_date_select_end_d;
        // 取消，确定
        private TextView                 mUser_layout_operation_date_select_quit;
        private TextView                 mUser_layout_operation_date_select_ok;

        /**
         * Stays null until setListener(GetDateListener) is called; until then OK still validates
         * and logs, but reports the dates to no one.
         */
        private GetDateListener          mListener;                                                     // 获取结果的监听者

        /**
         * Written by checkDateIsOK just before it returns false, and shown as a long toast by the
         * OK handler.
         */
        private String                   mErrorMessage;                                                 // 错误信息

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            // Drops the dialog's title area; it is requested before the layout is inflated and
            // returned as content.
            getDialog().requestWindowFeature(STYLE_NO_TITLE);
            View v = inflater.inflate(R.layout.user_layout_operation_date_select, container, false);
            // bindViews runs first because bandData and setListener both read the spinner and text
            // fields it fills.
            bindViews(v);
            // Defaults are set before the listeners are attached, so every spinner already has an
            // adapter when a day updater reads its selection.
            bandData();
            setListener();
            return v;
        }

        /**
         * 用户获取选择的结果，及完成选择的通知
         * 
         * @param listener GetDateListener，设置监听者，获取用户点击完成后的时间
         */
        public void setListener(GetDateListener listener)
        {
            // Only stored here; it is read when OK is pressed, so it may be set before or after
            // the dialog is shown.
            this.mListener = listener;
        }

        /**
         * 设置监听
         */
        private void setListener()
        {
            // 年或月变化时，重新创建天数的列表
            mUser_layout_operation_date_select_start_y.setOnItemSelectedListener(createDayUpdater(mUser_layout_operation_date_select_start_y, mUser_layout_operation_date_select_start_m, mUser_layout_operation_date_select_start_d));
            mUser_layout_operation_date_select_start_m.setOnItemSelectedListener(createDayUpdater(mUser_layout_operation_date_select_start_y, mUser_layout_operation_date_select_start_m, mUser_layout_operation_date_select_start_d));
            // The end side gets its own updaters over its own three spinners, so start and end day
            // lists change independently.
            mUser_layout_operation_date_select_end_y.setOnItemSelectedListener(createDayUpdater(mUser_layout_operation_date_select_end_y, mUser_layout_operation_date_select_end_m, mUser_layout_operation_date_select_end_d));
            mUser_layout_operation_date_select_end_m.setOnItemSelectedListener(createDayUpdater(mUser_layout_operation_date_select_end_y, mUser_layout_operation_date_select_end_m, mUser_layout_operation_date_select_end_d));
            // 退出
            mUser_layout_operation_date_select_quit.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Closes without calling the listener, so cancelling reports no dates.
                    dismiss();
                }
            });
            // 确定
            mUser_layout_operation_date_select_ok.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // 创建日期
                    String start = createDate(mUser_layout_operation_date_select_start_y, mUser_layout_operation_date_select_start_m, mUser_layout_operation_date_select_start_d);
                    String end = createDate(mUser_layout_operation_date_select_end_y, mUser_layout_operation_date_select_end_m, mUser_layout_operation_date_select_end_d);
                    // 检查日期的合法性
                    if (!checkDateIsOK(start, end))
                    {
                        // On an invalid range the toast shows the message checkDateIsOK just
                        // stored, and the dialog stays open for another try.
                        ErrorHandler.toastLong(getActivity(), mErrorMessage);
                    }
                    else
                    {
                        Logger.debug(LOG_TAG, "start：%s，end：%s", start, end);
                        if (mListener != null)
                        {
                            // The dialog is not dismissed here; it stays open after the dates are
                            // reported.
                            mListener.getDate(start, end);
                        }
                    }
                }

                /**
                 * 判断结束日期是否大于等于开始日期
                 * 
                 * @param start
                 * @param end
                 * @return boolean
                 */
                private boolean checkDateIsOK(String start, String end)
                {
                    try
                    {
                        // Both strings are parsed by DateTool, and a negative daysBetween from
                        // start to end is treated as an end before the start; equal dates give 0
                        // and pass, so a one-day range is accepted.
                        if (DateTool.daysBetween(DateTool.StringToDate(start), DateTool.StringToDate(end)) < 0)
                        {
                            mErrorMessage = "开始时间不能大于结束时间，";
                            return false;
                        }
                        return true;
                    }
                    catch (ParseException e)
                    {
                        e.printStackTrace();
                        // A string DateTool cannot parse also counts as invalid, so nothing
                        // reaches the listener.
                        return false;
                    }
                }
            });
        }

        /**
         * Rebuilds the day list for the selected year and month, keeping the day where it fits.
         */
        private AdapterView.OnItemSelectedListener createDayUpdater(final Spinner year, final Spinner month, final Spinner date)
        {
            // Each listener closes over the three spinners of one side, so a change never touches
            // the other side's day list.
            return new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    // The current day is read first, because once the new list is set the old
                    // selection is no longer available.
                    String selected = (String) date.getSelectedItem();
                    // Year and month labels are digit strings from the lists built below, so
                    // parseInt succeeds on them.
                    ArrayAdapter<String> adapter = createDateAdapterList(Integer.parseInt((String) year.getSelectedItem()), Integer.parseInt((String) month.getSelectedItem()));
                    date.setAdapter(adapter);
                    // With no day selected yet the first day is used; otherwise the old day is
                    // clamped to the new month's length. For example, with 31 selected and a month
                    // for which DateTool reports 30 days, min(31, 30) - 1 = 29, the index of "30".
                    int day = selected == null ? 1 : Integer.parseInt(selected);
                    date.setSelection(Math.min(day, adapter.getCount()) - 1);
                }

                // Nothing to rebuild when the selection clears.
                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            };
        }

        /**
         * 创建日期
         * 
         * @param year
         * @param month
         * @param date
         * @return String
         */
        protected String createDate(Spinner year, Spinner month, Spinner date)
        {
            // Labels carry no leading zeros, so year 2015, month 3 and day 7 become "2015-3-7";
            // this year-month-day order is the text checkDateIsOK gives to DateTool.StringToDate.
            StringBuffer buffer = new StringBuffer();
            buffer.append((String) year.getSelectedItem()).append("-");
            buffer.append((String) month.getSelectedItem()).append("-");
            buffer.append((String) date.getSelectedItem());
            return buffer.toString();
        }

        /**
         * 绑定控件
         */
        private void bindViews(View v)
        {
            // The casts require the layout to declare these ids as Spinner and TextView; a
            // different view type fails here with ClassCastException.
            mUser_layout_operation_date_select_start_y = (Spinner) v.findViewById(R.id.user_layout_operation_date_select_start_y);
            mUser_layout_operation_date_select_start_m = (Spinner) v.findViewById(R.id.user_layout_operation_date_select_start_m);
            mUser_layout_operation_date_select_start_d = (Spinner) v.findViewById(R.id.user_layout_operation_date_select_start_d);
            mUser_layout_operation_date_select_end_y = (Spinner) v.findViewById(R.id.user_layout_operation_date_select_end_y);
            mUser_layout_operation_date_select_end_m = (Spinner) v.findViewById(R.id.user_layout_operation_date_select_end_m);
            mUser_layout_operation_date_select_end_d = (Spinner) v.findViewById(R.id.user_layout_operation_date_select_end_d);
            // 退出，确定
            mUser_layout_operation_date_select_quit = (TextView) v.findViewById(R.id.user_layout_operation_date_select_quit);
            mUser_layout_operation_date_select_ok = (TextView) v.findViewById(R.id.user_layout_operation_date_select_ok);
        }

        /**
         * 绑定数据
         */
        private void bandData()
        {
            // 开始时间
            mUser_layout_operation_date_select_start_y.setAdapter(createtYearAdapterList());
            // Year and month lists are fixed and set first; the day list depends on the chosen
            // year and month and follows.
            mUser_layout_operation_date_select_start_m.setAdapter(createMonthAdapterList());
            // The start defaults to the date thirty days back as DateTool computes it; year, month
            // and day each come from a separate call.
            int year = DateTool.getYearByDate(DateTool.getDayByAgoOrAfter(-30));
            // The month is raised by one before it is matched against the "1" to "12" labels of
            // createMonthAdapterList.
            int month = DateTool.getMonthByDate(DateTool.getDayByAgoOrAfter(-30)) + 1;
            int date = DateTool.getDayByDate(DateTool.getDayByAgoOrAfter(-30));
            // 默认为30天前的日期，这个需要根据该日期的月，来创建天数的列表
            mUser_layout_operation_date_select_start_d.setAdapter(createDateAdapterList(year, month));
            // Selection goes by label text, so year + "" must equal a year entry exactly; the day
            // adapter was already built for this month, so the day can be found in it.
            setSpinnerItemSelectedByValue(mUser_layout_operation_date_select_start_y, year + "");
            setSpinnerItemSelectedByValue(mUser_layout_operation_date_select_start_m, month + "");
            setSpinnerItemSelectedByValue(mUser_layout_operation_date_select_start_d, date + "");
            // 结束时间
            mUser_layout_operation_date_select_end_y.setAdapter(createtYearAdapterList());
            mUser_layout_operation_date_select_end_m.setAdapter(createMonthAdapterList());
            // The end defaults to the current date, set up the same way as the start.
            int endYear = DateTool.getYearByDate(DateTool.getCurrentDataObj());
            int endMonth = DateTool.getMonthByDate(DateTool.getCurrentDataObj()) + 1;
            int endDate = DateTool.getDayByDate(DateTool.getCurrentDataObj());
            // The end day list is sized for the current month before its day is selected, in the
            // same order as the start side.
            mUser_layout_operation_date_select_end_d.setAdapter(createDateAdapterList(endYear, endMonth));
            setSpinnerItemSelectedByValue(mUser_layout_operation_date_select_end_y, endYear + "");
            setSpinnerItemSelectedByValue(mUser_layout_operation_date_select_end_m, endMonth + "");
            setSpinnerItemSelectedByValue(mUser_layout_operation_date_select_end_d, endDate + "");
        }

        /**
         * 根据年份创建列表
         * 
         * @return
         */
        private ArrayAdapter<String> createtYearAdapterList()
        {
            // 2014 up to 2020 or the current year, whichever is later, can be chosen. A default
            // year outside this range is not found, so that spinner keeps whatever item it already
            // shows.
            List<String> years = new ArrayList<String>();
            // If the current year is before 2020 the list runs 2014 to 2020, seven entries;
            // otherwise it ends at the current year.
            int lastYear = Math.max(2020, DateTool.getYearByDate(DateTool.getCurrentDataObj()));
            for (int y = 2014; y <= lastYear; y++)
            {
                years.add(y + "");
            }
            // A new adapter is built on each call, so the start and end year spinners never share
            // one.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, years);
            return adapter;
        }

        /**
         * 根据月份创建列表
         * 
         * @return
         */
        private ArrayAdapter<String> createMonthAdapterList()
        {
            // Labels "1" to "12" without padding; createDayUpdater parses them back to int and
            // createDate writes them unchanged.
            List<String> years = new ArrayList<String>();
            years.add("1");
            years.add("2");
            years.add("3");
            years.add("4");
            years.add("5");
            years.add("6");
            years.add("7");
            years.add("8");
            years.add("9");
            years.add("10");
            years.add("11");
            years.add("12");
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, years);
            return adapter;
        }

        /**
         * 根据年份和月份创建列表
         * 
         * @return
         */
        private ArrayAdapter<String> createDateAdapterList(int year, int month)
        {
            List<String> years = new ArrayList<String>();
            // The day count comes from DateTool for this year and month; the labels run from "1"
            // to that count, and a count below 1 gives an empty list.
            int counts = DateTool.getDaysByYearMonth(year, month);
            for (int i = 1; i <= counts; i++)
            {
                years.add(i + "");
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, years);
            return adapter;
        }

        /**
         * 根据value来设置当前选择的值
         * 
         * @param s Spinner
         * @param value 选择的值
         */
        public static void setSpinnerItemSelectedByValue(Spinner s, String value)
        {
            // Scans from the first item and selects the first whose toString equals value; with no
            // match the current selection is left as it was.
            SpinnerAdapter apsAdapter = s.getAdapter(); // 得到SpinnerAdapter对象
            int k = apsAdapter.getCount();
            for (int i = 0; i < k; i++)
            {
                if (value.equals(apsAdapter.getItem(i).toString()))
                {
                    // The second argument asks the spinner to animate the change.
                    s.setSelection(i, true);// 默认选中项
                    break;
                }
            }
        }
    }

    /**
     * 结果返回的函数
     */
    public interface GetDateListener
    {
        /**
         * 返回的结果
         * 
         * @param dateS 开始日期
         * @param dateE 结束日期
         */
        void getDate(String dateS, String dateE);
    }
}
