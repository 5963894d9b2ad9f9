/*
 * Binds a list of CallInfo records to RecyclerView rows, showing name, number and time for each
 * entry, and passes a tapped row's record to an optional OnCall callback. The list is kept by
 * reference, so edits to it appear only after the caller notifies the adapter. A null list gives
 * zero rows.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.beans.CallInfo;

import java.util.List;

public class CallLogAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference and not copied; may be null, which getItemCount treats as empty.
     */
    private List<CallInfo> list;
    private Context context;

    /**
     * Optional; while unset, row taps do nothing.
     */
    private OnCall onCall;
    public void setOnCall(OnCall oncall) {
        this.onCall = oncall;
    }

    public CallLogAdapter(List<CallInfo> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the
        // RecyclerView, which attaches the row itself later.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_call_log, parent, false);

        ViewHolder holder = new ViewHolder(inflate);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Final so the anonymous listener can capture it; each bind installs a new listener, so a
        // recycled row always reports its current record.
        final CallInfo callInfo = list.get(position);

        // A null name shows a fixed unknown-contact label instead of the text "null".
        if (callInfo.getName() == null) {
            viewHolder.mName.setText("未知联系人");
        } else {
            viewHolder.mName.setText(""+callInfo.getName());
        }
        viewHolder.mNum.setText(callInfo.getNum());
        viewHolder.mTime.setText(callInfo.getTime());

        viewHolder.rootView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCall != null) {
                    onCall.call(callInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnCall {
        void call(CallInfo info);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView mName;
        public TextView mNum;
        public ImageView mImgCall;
        public TextView mTime;
        public ViewHolder(View itemView) {

            super(itemView);
            // The whole row is kept as the click target, so a tap anywhere on it triggers the
            // callback.
            rootView = itemView;

            mName = (TextView)itemView.findViewById(R.id.name);

            mNum = (TextView)itemView.findViewById(R.id.num);

            mImgCall = (ImageView)itemView.findViewById(R.id.img_call);

            mTime = (TextView)itemView.findViewById(R.id.time);

        }
    }

}
