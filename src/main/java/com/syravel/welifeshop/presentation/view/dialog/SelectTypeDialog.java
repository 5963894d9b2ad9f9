/*
 * Shows a single-choice list dialog whose rows come entirely from a SelectTypeDialogListener.
 * getSize gives the row count, getItem gives each row's text, and onClickItem receives the tapped
 * position before the dialog closes. The adapter keeps no data of its own and asks the listener on
 * every call, so the listener must be set before the list lays out. The quit text only dismisses,
 * with no callback.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalor.shop.R;

/**
 * 弹出一个选择的对话框（单选框） 使用方法：
 * 
 * <pre>
 * SelectTypeDialog dialog = new SelectTypeDialog();
 *                 dialog.setTypeDialogListener(new SelectTypeDialogListener()
 *                 {
 *                     
 *                     @Override
 *                     public void onClickItem(int position)
 *                     {
 *                         
 *                     }
 *                     
 *                     @Override
 *                     public String getItem(int position)
 *                     {
 *                         
 *                     }
 *                     
 *                     @Override
 *                     public int getSize()
 *                     {
 *                         
 *                     }
 *                 });
 * </pre>
 * 
 */
public class SelectTypeDialog extends DialogFragment
{
    private ListView           mCommon_layout_select_type_dialog_list;
    private TextView           mCommon_layout_select_type_dialog_quit;

    /**
     * Public, and read by the adapter on each getCount and getView; if it is still null at that
     * point, a NullPointerException is thrown.
     */
    public SelectTypeDialogListener mTypeDialogListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Drops the dialog's title area before the layout is inflated.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View v = inflater.inflate(R.layout.common_layout_select_type_dialog, container, false);
        mCommon_layout_select_type_dialog_list = (ListView) v.findViewById(R.id.common_layout_select_type_dialog_list);
        mCommon_layout_select_type_dialog_quit = (TextView) v.findViewById(R.id.common_layout_select_type_dialog_quit);
        bandData();
        setListener();
        return v;
    }

    private void setListener()
    {
        mCommon_layout_select_type_dialog_quit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Closes without calling onClickItem.
                dismiss();
            }
        });
    }

    private void bandData()
    {
        mCommon_layout_select_type_dialog_list.setAdapter(new Adapter());
    }
    
    public void setTypeDialogListener(SelectTypeDialogListener listener)
    {
        this.mTypeDialogListener = listener;
    }

    // ------------------------------------------------------------------------------------------------
    // 一个监听器，提供条目数据及点击事件
    public interface SelectTypeDialogListener
    {
        String getItem(int position);

        int getSize();

        void onClickItem(int position);

    }

    // ------------------------------------------------------------------------------------------------
    private class Adapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            // The row count is asked of the listener each time and never cached here.
            return mTypeDialogListener.getSize();
        }

        @Override
        public Object getItem(int position)
        {
            // Row text does not come through getItem; HoldView asks the listener for it directly.
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A row is inflated only when ListView passes no recycled view; its HoldView travels
            // in the view's tag.
            if (convertView == null)
            {
                HoldView holdView = new HoldView();
                convertView = holdView.initView();
                convertView.setTag(holdView);
            }
            HoldView holdView = (HoldView) convertView.getTag();
            // Recycled rows are rebound to the new position, so both the text and the click target
            // follow the row being shown.
            holdView.initValues(position);
            return convertView;
        }

        // ------------------------------------------------------------------------------------------
        // 条目对应的实体对象
        private class HoldView
        {
            private View     mView;
            private TextView mTxt;
            /**
             * The position this row currently shows; it is updated on each rebind and read when
             * the row is tapped.
             */
            private int      mPosition;

            public View initView()
            {
                // Inflated with a null parent, so the item root's layout parameters are not
                // resolved against the list here.
                mView = LayoutInflater.from(getActivity()).inflate(R.layout.common_layout_select_type_dialog_list_item, null);
                mTxt = (TextView) mView.findViewById(R.id.common_layout_select_type_dialog_list_item_txt);
                return mView;
            }

            public void initValues(int position)
            {
                mPosition = position;
                mTxt.setText(mTypeDialogListener.getItem(position));
                // Each rebind replaces the row's previous click listener.
                mView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The callback runs first, and then the dialog closes.
                        mTypeDialogListener.onClickItem(mPosition);
                        dismiss();
                    }
                });

            }
        }
    }
}
