/*
 * Loads a list of UserFriendEntity through GetUserFriendLogic and shows it. onCreate finds the
 * count label and the list view, then runs the logic once. When a result arrives, the subscriber
 * writes the count into the label and puts the entries in a MemberInfoAdapter on the list. The
 * subscriber is kept in a field so onDestroy can unsubscribe it.
 */
package com.syravel.welifeshop.presentation.view.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.component.UserComponent;
import com.syravel.welifeshop.data.user.entity.UserFriendEntity;
import com.syravel.welifeshop.domain.user.logic.GetUserFriendLogic;
import com.syravel.welifeshop.presentation.ShowLoadingSubscriber;
import com.syravel.welifeshop.presentation.view.activity.BaseTitleActivity;
import com.syravel.welifeshop.presentation.view.adapter.MemberInfoAdapter;

import java.util.List;

public class MemberManagerActivity extends BaseTitleActivity {
    private static final String LOG_TAG = "_VS_MEM_MANANGER";

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MemberManagerActivity.class);
    }

    public TextView mMyFriends;
    private ListView mListView;
    private MemberInfoAdapter mMemberInfoAdapter;
    /**
     * Obtained from UserComponent when the activity is constructed, so it exists before onCreate
     * runs it.
     */
    private final GetUserFriendLogic mUserFriendLogic = UserComponent.getUserFriendLogic();
    private UserFriendSubscriber mUserFriendSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usermanager_member_manager_new);
        setTitleName("我的好友");
        mMyFriends = (TextView) findViewById(R.id.usermanager_member_manager_new_friend_num);
        mListView = (ListView) findViewById(R.id.member_ListView);
        mUserFriendSubscriber = new UserFriendSubscriber(this);
        // Started only after both views are found, because onNext writes to them.
        mUserFriendLogic.execute(mUserFriendSubscriber);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onCreate created the subscriber.
        // Unsubscribing stops results from reaching views that are gone.
        if (mUserFriendSubscriber != null) {
            mUserFriendSubscriber.unsubscribe();
        }
        super.onDestroy();
    }

    private class UserFriendSubscriber extends ShowLoadingSubscriber<List<UserFriendEntity>> {

        public UserFriendSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted1() {
        }

        /**
         * Errors are ignored, so the label and list keep their layout state.
         */
        @Override
        public void onError1(Throwable e) {
        }

        @Override
        public void onNext1(List<UserFriendEntity> userFriendEntities) {
            // For example, three entities give the label "共3位好友". A new adapter replaces the
            // list's adapter on each result.
            mMyFriends.setText("共" + userFriendEntities.size() + "位好友");
            mMemberInfoAdapter = new MemberInfoAdapter(MemberManagerActivity.this, userFriendEntities);
            mListView.setAdapter(mMemberInfoAdapter);
        }
    }
}
