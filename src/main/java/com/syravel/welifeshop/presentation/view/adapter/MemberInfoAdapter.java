/*
 * Shows a list of UserFriendEntity entries, one row each with nickname, telephone, register number
 * and a status text. getView reuses row views through a tag holder and reads the entry at the same
 * position from the list passed to the constructor.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.user.entity.UserFriendEntity;

import java.util.List;

public class MemberInfoAdapter extends BaseAdapter {

    /**
     * Caches the four text views of one row, so recycled rows skip the findViewById calls.
     */
    class ViewHolder {
        public TextView mUserName;
        public TextView mUserId;
        public TextView mTelephone;

        public TextView mStatus;
    }
    private List<UserFriendEntity> mMemberInfoLists;
    private LayoutInflater mLayoutInflater;

    public MemberInfoAdapter(Context context,List<UserFriendEntity> lists){
        mLayoutInflater = LayoutInflater.from(context);
        mMemberInfoLists=lists;
    }
    @Override
    public int getCount() {
        return mMemberInfoLists.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        UserFriendEntity userFriendEntity = mMemberInfoLists.get(position);
        if (convertView == null) {
            // Inflating with a null parent means the layout parameters on the row layout's root
            // are not applied.
            convertView =mLayoutInflater.inflate(R.layout.usermanager_member_listadapter_new, null);
            mHolder = new ViewHolder();
            mHolder.mUserName = (TextView) convertView.findViewById(R.id.member_name);
            mHolder.mUserId = (TextView) convertView.findViewById(R.id.member_id);
            mHolder.mTelephone= (TextView) convertView.findViewById(R.id.member_phone);
            mHolder.mStatus= (TextView) convertView.findViewById(R.id.member_status);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        mHolder.mUserName.setText(userFriendEntity.getNickname());
        mHolder.mTelephone.setText(userFriendEntity.getTelephone());
        // The register number is shown after a fixed label prefix.
        mHolder.mUserId.setText("账户ID："+userFriendEntity.getRegisterNumber());
        // Status "1" shows one fixed text and every other value shows a second text; getStatus
        // must not return null because equals is called on its result.
        if(userFriendEntity.getStatus().equals("1")){
            mHolder.mStatus.setText("正常");
        }else{
            mHolder.mStatus.setText("不正常");
        }

        return convertView;
    }
}
