/*
 * Shows cities grouped under letter headings as a list of groups, each with its own nested list of
 * city names, and sends a city tap to one of two screens chosen by a flag. onCreateView starts the
 * by-letter city logic, and its onNext1 wraps the groups in MyAroundSortLetterCityAdapter with one
 * click listener. Each group row hands that listener on to a MyAroundSortLetterCityItemAdapter for
 * its cities. A tap travels from the child adapter through the shared listener back to this
 * fragment, which reads the flag at that moment to pick the destination.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.CommonComponent;
import com.syravel.welifeshop.data.my_common.entity.GetMyAroundCityByZhiMuEntity;
import com.syravel.welifeshop.data.my_common.entity.MyAroundCityEntity;
import com.syravel.welifeshop.external.view.my.MyListView;
import com.syravel.welifeshop.presentation.Navigator;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;

import java.util.List;

import moon.android.util.logging.Logger;

public class MyAroundSortLetterCityFragment extends BaseFragment {
    protected final static String LOG_TAG = "MyAroundSortLetterCityFragment";


    private MyListView mListView;

    /**
     * Read when a city is tapped, not when the list is built, so a later change still takes
     * effect.
     */
    private boolean isMyAroundListActivity = false;

    public void setIsMyAroundListActivity(boolean isMyAroundListActivity) {
        this.isMyAroundListActivity = isMyAroundListActivity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_fragment_my_around_city_list_sort_letter, container, false);
        mListView = (MyListView) view.findViewById(R.id.service_fragment_my_around_city_list_sort_letter_listview);
        // The fetch starts with each view creation; mListView is assigned just above so the result
        // handler has a list to fill.
        CommonComponent.GetMyAroundCityByZhiMuLogic().execute(new GetMyAroundCityByZhiMuListener(getActivity()));
        return view;
    }

    private class GetMyAroundCityByZhiMuListener extends ShowLoadingSubscriber<List<GetMyAroundCityByZhiMuEntity>> {
        public GetMyAroundCityByZhiMuListener(Context context) {
            super(context);
        }

        @Override
        public void onError1(Throwable e) {
            showToastMessage(e.getMessage());
        }

        @Override
        public void onNext1(List<GetMyAroundCityByZhiMuEntity> getMyAroundCityByZhiMuEntities) {
            // This one listener instance is shared by every group's child adapter, so every city
            // tap ends in this method.
            MyAroundSortLetterCityAdapter myAroundSortLetterCityAdapter = new MyAroundSortLetterCityAdapter(getActivity(), getMyAroundCityByZhiMuEntities, new MyAroundSortLetterCityItemAdapter.MyAroundSortLetterCityItemAdapterListener() {
                @Override
                public void clickItem(MyAroundCityEntity mAroundCityEntity) {
                    Logger.debug(LOG_TAG, "onclick item");
                    if (isMyAroundListActivity) {
                        new Navigator().navigateToMyAroundListActivity(getActivity(), mAroundCityEntity.id,mAroundCityEntity.name);
                    } else {
                        new Navigator().navigateToMyAroundActivity(getActivity(),mAroundCityEntity.id,mAroundCityEntity.name);
                    }
                }
            });
            mListView.setAdapter(myAroundSortLetterCityAdapter);
        }
    }

    /**
     * Static, so it holds its own context and listener instead of reaching into the fragment; it
     * shows one row per group, counted from the group list.
     */
    public static class MyAroundSortLetterCityAdapter extends BaseAdapter {

        private Context mContext;
        private List<GetMyAroundCityByZhiMuEntity> mParent;

        private MyAroundSortLetterCityItemAdapter.MyAroundSortLetterCityItemAdapterListener mListener;

        public MyAroundSortLetterCityAdapter(Context context, List<GetMyAroundCityByZhiMuEntity> items, MyAroundSortLetterCityItemAdapter.MyAroundSortLetterCityItemAdapterListener listener) {
            mContext = context;
            mParent = items;
            mListener = listener;
        }

        /**
         * Only signals a redraw; the rows come from the list passed to the constructor, so callers
         * change that list before calling this.
         */
        public void addData() {
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mParent.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        private class HoldView {
            private View mView;
            private TextView mTitle;
            private MyListView mMyListView;

            public View initView() {
                mView = LayoutInflater.from(mContext).inflate(R.layout.service_fragment_my_around_city_list_sort_letter_item, null);
                mTitle = (TextView) mView.findViewById(R.id.service_fragment_my_around_city_list_sort_letter_item_title);

                return mView;
            }

            /**
             * Runs on every bind, including reused rows, so a fresh child adapter replaces the
             * previous group's cities each time; the listener is set on it before it goes to the
             * nested list.
             */
            public void initValues(GetMyAroundCityByZhiMuEntity item) {
                mTitle.setText(item.name);
                mMyListView = (MyListView) mView.findViewById(R.id.service_fragment_my_around_city_list_sort_letter_item_list);
                MyAroundSortLetterCityItemAdapter myAroundSortLetterCityItemAdapter = new MyAroundSortLetterCityItemAdapter(mContext, item.mItems);
                myAroundSortLetterCityItemAdapter.setMyAroundSortLetterCityItemAdapterListener(mListener);
                mMyListView.setAdapter(myAroundSortLetterCityItemAdapter);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GetMyAroundCityByZhiMuEntity item = mParent.get(position);
            HoldView holdView = null;
            // Example: with three groups and two rows on screen, the first two calls inflate new
            // rows and tag each with its holder, while the third group, scrolled in, reuses a row
            // and its tag and skips inflation.
            if (convertView == null) {
                holdView = new HoldView();
                convertView = holdView.initView();
                convertView.setTag(holdView);
            }
            // Read back from the tag in both branches, so a new row and a reused one are filled
            // the same way.
            holdView = (HoldView) convertView.getTag();
            holdView.initValues(item);
            return convertView;
        }
    }


}
