/*
 * Shows a fixed three-row menu and routes each tapped row to its target by position.
 * MoreItemAdapter builds the rows once from drawable and string resource ids, and the activity
 * itself is the list's click listener. onItemClick maps position 0 to the QR screen, 1 to the
 * register screen and 2 to an app download dialog. These cases must therefore stay in the same
 * order as the entries in initMoreItemList.
 */
package com.syravel.welifeshop.presentation.view.activity.publicbusiness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.dialog.APPDownLoadDialog;

import java.util.ArrayList;

/**
 * 更多相关的activity
 */
public class MoreActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener {

    private ListView mListView;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, MoreActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_activity_more);
        setTitleName("我要推荐");
        initView();
    }

    private void initView() {

        mListView = (ListView) findViewById(R.id.usermanager_more_gridview);
        MoreItemAdapter adapter = new MoreItemAdapter(this);

        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Positions outside 0 to 2 fall through with no action.
        switch (i) {

            case 0:
                Navigator navigator = new Navigator();
                navigator.navigateToMyQr(this);
                break;
            case 1:
                Navigator navigator1 = new Navigator();
                navigator1.navigateToUserRegisterNor(this);
                break;
            case 2:

                // A new dialog is built on each tap.
                APPDownLoadDialog dialog = new APPDownLoadDialog(this);
                dialog.showMyDialog();
                break;
        }

    }

    /**
     * Holds the menu rows in display order; the list is filled once in the constructor and not
     * changed afterwards.
     */
    private static class MoreItemAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        private ArrayList<MoreItem> mMoreItemList = new ArrayList<>();

        public MoreItemAdapter(Context context) {

            mInflater = LayoutInflater.from(context);
            initMoreItemList();
        }

        /**
         * Each entry pairs an icon drawable id with a label string id. The order of these three
         * adds defines the positions that onItemClick handles.
         */
        private void initMoreItemList() {
            mMoreItemList.add(new MoreItem(R.drawable.usermanager_more_girdview_item_qr, R.string
                    .usermanager_more_qr_code));
            mMoreItemList.add(new MoreItem(R.drawable
                    .usermanager_more_girdview_item_general_register, R.string.usermanager_more_regis));
            mMoreItemList.add(new MoreItem(R.drawable
                    .usermanager_more_girdview_item_app_download, R.string.usermanager_more_app_download));

        }

        @Override
        public int getCount() {
            return mMoreItemList.size();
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
        public View getView(int position, View view, ViewGroup viewGroup) {

            // A row view is inflated and its holder tagged only when the list supplies no recycled
            // view; reused views keep the holder they already carry.
            if (view == null) {
                view = mInflater.inflate(R.layout.usermanager_layout_more_girdview_item, null);
                HoldView holdView = new HoldView();

                holdView.mMoreImageItem = (ImageView) view.findViewById(R.id.usermanager_more_gridview_item_image);
                holdView.mMoreItemTextItem = (TextView) view.findViewById(R.id.usermanager_more_gridview_item_text);

                view.setTag(holdView);

            }

            // Every call, whether the view is new or recycled, resets the icon and label from the
            // entry at position, so a recycled row never keeps another row's content.
            HoldView holdView = (HoldView) view.getTag();
            holdView.mMoreImageItem.setImageResource(mMoreItemList.get(position).mMoreItemImage);
            holdView.mMoreItemTextItem.setText(mMoreItemList.get(position).mMoreItemMenuText);

            return view;
        }

        /**
         * Stores resource ids rather than loaded strings or images; they are resolved when the row
         * is bound in getView.
         */
        private class MoreItem {
            int mMoreItemImage;
            int mMoreItemMenuText;

            public MoreItem(int moreItemImage, int moreItemMenuText) {
                mMoreItemImage = moreItemImage;
                mMoreItemMenuText = moreItemMenuText;
            }

        }

        /**
         * Caches the row's child views so that findViewById runs only once per inflated row.
         */
        private class HoldView {
            ImageView mMoreImageItem;
            TextView mMoreItemTextItem;
        }
    }
}
