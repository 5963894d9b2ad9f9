/*
 * A dialog fragment that lists complaint reasons as tappable rows under a title, with a cancel
 * button. The caller supplies the title, the list and an item listener before showing it.
 * onCreateView then sets the title, attaches an adapter over the list and wires cancel to dismiss.
 * Tapping a row closes the dialog and hands that row's ComplaintReasonEntity to the listener.
 */
package com.syravel.welifeshop.presentation.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.user.entity.ComplaintReasonEntity;

import java.util.List;

public class ListRadioSelectDialog extends DialogFragment {
    private TextView mTitle;
    private Button mQuit;
    private ListView mListview;
    private String mTitleText;
    private List<ComplaintReasonEntity> mReasonEntities;


    public void setTitle(String title){
        mTitleText = title;
    }

    public void setListData(List<ComplaintReasonEntity> list){
        // The list is kept by reference and must be set before the dialog is shown. The adapter's
        // getCount reads it, and a null list would throw.
        mReasonEntities = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.common_dialog_list_radio_select, container, false);
        mTitle = (TextView) view.findViewById(R.id.common_dialog_list_radio_select_titles);
        mTitle.setText(mTitleText);
        bandList(view);
        setOkListener(view);
        return view;
    }

    /**
     * 绑定数据
     * @param view
     */
    private void bandList(View view) {
        mListview = (ListView) view.findViewById(R.id.common_dialog_list_radio_select_list);
        Adapter adapter = new Adapter();
        mListview.setAdapter(adapter);
    }

    private void setOkListener(View root) {
        mQuit = (Button) root.findViewById(R.id.common_dialog_list_radio_select_quit);
        mQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private class Adapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mReasonEntities.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ComplaintReasonEntity entity = mReasonEntities.get(i);
            // Rows are recycled. A new HoldView and row view are created only when no convertView
            // is passed, and the holder travels with the view as its tag.
            if (view == null){
                HoldView holdView = new HoldView();
                view = holdView.initView();
                view.setTag(holdView);
            }
            HoldView holdView = (HoldView) view.getTag();
            // Rebinding on every call keeps a recycled row's text and click target in step with
            // its new position.
            holdView.initValues(entity);
            return view;
        }
        private class HoldView{
            private View mView;
            private TextView mText;
            private ComplaintReasonEntity mReasonEntity;
            public View initView() {
                // getActivity() supplies the inflater's context, so rows can only be built while
                // the fragment is attached.
                mView = LayoutInflater.from(getActivity()).inflate(R.layout.common_dialog_list_radio_select_list_item, null);
                mText = (TextView) mView.findViewById(R.id.common_dialog_list_radio_select_list_item_text);
                return mView;
            }

            public void initValues(ComplaintReasonEntity entity){
                mReasonEntity = entity;
                mText.setText(entity.reason);
                // A fresh listener is set on each bind, replacing the one from the row's previous
                // entity.
                mText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissal is requested before the callback runs. With no listener set, a
                        // tap only closes the dialog.
                        dismiss();
                        if (mClickListItemListener != null){
                            mClickListItemListener.click(mReasonEntity);
                        }
                    }
                });
            }
        }
    }

    /**
     * Read by each row's click handler at the moment of the tap, so a listener set after showing
     * still receives clicks.
     */
    public ClickListItemListener mClickListItemListener;
    public interface ClickListItemListener{
        void click(ComplaintReasonEntity entity);
    }
    public void setClickListItemListener(ClickListItemListener clickListItemListener) {
        this.mClickListItemListener = clickListItemListener;
    }
}
