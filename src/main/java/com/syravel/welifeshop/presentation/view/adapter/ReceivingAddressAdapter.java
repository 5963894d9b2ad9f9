/*
 * Backs a list of the user's delivery addresses, one row per entry of a list the caller hands in
 * and this adapter then edits in place. removeAddress, setAddress and addAddress change that list
 * and refresh the view. When the incoming address is a default, setAddress and addAddress first
 * clear the default mark on every stored entry. The row buttons hand work back out. Delete asks
 * for confirmation and then calls the remove listener. Edit calls the edit listener. Neither
 * button changes the list itself.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.user.entity.UserAddressEntity;
import com.syravel.welifeshop.external.tool.DialogTool;
import com.syravel.welifeshop.presentation.presenter.AddressGetPresenter;
import com.syravel.welifeshop.util.TextStyleTool;

import java.util.List;

/**
 * 收货地址管理
 * 删除|选择|修改
 */

public class ReceivingAddressAdapter extends BaseAdapter {
    /**
     * Holds the very list passed to the constructor, not a copy, so the caller and this adapter
     * see the same entries.
     */
    public List<UserAddressEntity> mAddressEntities;
    private Context mContext;
    private onRemoveAddressListener mRemoveAddressListener;

    public void setOnRemoveAddressListener(onRemoveAddressListener onRemoveAddressListener) {
        mRemoveAddressListener = onRemoveAddressListener;
    }

    public ReceivingAddressAdapter(Context context, List<UserAddressEntity> entity) {
        mContext = context;
        mAddressEntities = entity;
    }

    /**
     * Removes only the first entry whose id equals the given one, then stops. An id with no match
     * leaves the list as it is and skips the refresh. The given id is the receiver of equals, so
     * it must not be null.
     */
    public void removeAddress(String id) {
        for (int i = 0; i < mAddressEntities.size(); i++) {
            if (id.equals(mAddressEntities.get(i).getId())) {
                mAddressEntities.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Replaces the entry whose id matches the given address. The default reset runs first, so a
     * new default marks every stored address as not default before the swap. If no id matches,
     * nothing is replaced and no refresh happens, although the reset may already have run.
     */
    public void setAddress(UserAddressEntity entity) {
        setDefAddress(entity);
        for (int i = 0; i < mAddressEntities.size(); i++) {
            if (mAddressEntities.get(i).getId().equals(entity.getId())) {
                mAddressEntities.set(i, entity);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Writes "0" to the default mark of every current entry, but only when the given address
     * reports isDefault(). Otherwise nothing changes.
     */
    private void setDefAddress(UserAddressEntity entity) {
        if (!isDefAddress(entity))
            return;
        for (int i = 0; i < mAddressEntities.size(); i++) {
            mAddressEntities.get(i).setisDefault("0");
        }
    }

    private boolean isDefAddress(UserAddressEntity entity) {
        return entity.isDefault();
    }

    /**
     * The reset runs before the add. The new entry is appended after the others were cleared, so
     * it keeps its own mark.
     */
    public void addAddress(UserAddressEntity entity) {
        setDefAddress(entity);
        mAddressEntities.add(entity);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mAddressEntities.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are read straight from the list by position, so the position must be below
        // getCount().
        UserAddressEntity entity = mAddressEntities.get(position);
        // A row is inflated only when no recycled view is offered. Its child views are looked up
        // once and kept in a HoldView tag, so recycled rows skip the lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.usermanager_receiver_listadapter, null);
            HoldView holdView = new HoldView();
            holdView.mName = (TextView) convertView.findViewById(R.id.usermanager_receiver_listadapter_name);
            holdView.mPhone = (TextView) convertView.findViewById(R.id.usermanager_receiver_listadapter_phone);
            holdView.mAddress = (TextView) convertView.findViewById(R.id.usermanager_receiver_listadapter_address);
            holdView.mDelete = (TextView) convertView.findViewById(R.id.usermanager_receiver_listadapter_delete);
            holdView.mCheck = (CheckBox) convertView.findViewById(R.id.usermanager_receiver_listadapter_check);
            holdView.mEdit = (TextView) convertView.findViewById(R.id.usermanager_receiver_listadapter_edit);
            convertView.setTag(holdView);
        }

        HoldView holdView = (HoldView) convertView.getTag();
        holdView.mName.setText(entity.getName());
        holdView.mPhone.setText(entity.getTelephone());
        // A row is a default when its mark is the string "1". It then shows a checked box and the
        // combined address with the "[默认]" suffix styled by getTextStyle. Any other mark hides the
        // box and shows the plain address. Both branches set the checked state and the visibility,
        // because a recycled view may carry the other state.
        if ((entity.getDefaultMark()).equals("1")) {
            holdView.mCheck.setChecked(true);
            holdView.mCheck.setVisibility(View.VISIBLE);
            holdView.mAddress.setText(getTextStyle(AddressGetPresenter.addressCombined(entity.getProvinceName(), entity.getCityName(), entity.getAreaName(), entity.getAddress()) + "[默认]"));
        } else {
            holdView.mCheck.setChecked(false);
            holdView.mCheck.setVisibility(View.GONE);
            holdView.mAddress.setText(AddressGetPresenter.addressCombined(entity.getProvinceName(), entity.getCityName(), entity.getAreaName(), entity.getAddress()));
        }
        // The position goes into both button tags and is read back at click time. A click
        // therefore reports the position the row was last bound to.
        holdView.mDelete.setTag(position);
        holdView.mEdit.setTag(position);
        holdView.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = (int) v.getTag();
                // Deletion goes through a confirm dialog. Only the sure button calls the remove
                // listener, with the row's id and position, and the adapter's own list is not
                // touched here. The quit button does nothing.
                DialogTool.getNorDialog(mContext, "提示", "是否删除该项", new DialogTool.onMyClickListener() {
                    @Override
                    public void onClickSure() {
                        mRemoveAddressListener.remove(mAddressEntities.get(position).getId(), position);
                    }

                    @Override
                    public void onClickQuit() {

                    }
                });
            }
        });
        holdView.mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                runOnClickEdit(position);
            }
        });
        return convertView;
    }

    /**
     * Styles the last four characters, which are exactly the four characters of the "[默认]" suffix.
     * For a 20-character string that is the range 16 to 20.
     */
    private SpannableStringBuilder getTextStyle(String text) {
        return TextStyleTool.getTextStyle(text, text.length() - 4, text.length(), Color.parseColor("#83dd7b"));
    }

    private class HoldView {
        private TextView mName;
        private TextView mPhone;
        private TextView mAddress;
        private TextView mDelete;
        private CheckBox mCheck;
        private TextView mEdit;
    }

    /**
     * 创建一个接口供外部使用去操作
     */
    public interface onRemoveAddressListener {
        /**
         * Receives the id of the address the user confirmed for deletion and the row position it
         * had.
         */
        void remove(String address_id, int position);
    }


    public void setListener(ReceivingAddressAdapterListener listener) {
        mListener = listener;
    }

    private ReceivingAddressAdapterListener mListener;

    /**
     * Forwards an edit click to the edit listener. If no listener is set, the click is ignored.
     */
    public void runOnClickEdit(int position) {
        if (null != mListener) {
            mListener.onClickEdit(position);
        }
    }

    public interface ReceivingAddressAdapterListener {
        void onClickEdit(int position);
    }
}
