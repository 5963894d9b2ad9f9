/*
 * Binds a list of app menu entries to grid cells that each show an icon and a title. For each
 * entry, getView picks the icon source: a local drawable when the entry has no icon string,
 * otherwise a load from that string through ImageLoaderManager. The adapter keeps a reference to
 * the caller's list, so changes to it appear once the grid is next refreshed.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.data.my_common.entity.AppMenuEntity;
import com.syravel.welifeshop.external.view.ImageLoaderManager;

import java.util.List;

/**
 * 应用入口GridView的适配器
 *
 */

public class EntryItemAdapter extends BaseAdapter {

    //应用数据
    private List<AppMenuEntity> mAppMenuEntities;
    private LayoutInflater mInflater;

    public EntryItemAdapter(Context context, List<AppMenuEntity> appMenuEntities){
        this.mInflater = LayoutInflater.from(context);
        this.mAppMenuEntities  = appMenuEntities;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list passed to the constructor, so that list must not
        // be null.
        return mAppMenuEntities.size();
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
        HoldView holdView;

        AppMenuEntity appMenuEntity = mAppMenuEntities.get(position);
        if (convertView == null) {
            // Inflating with a null parent means the layout parameters on the item layout's root
            // are not applied.
            convertView = mInflater.inflate(R.layout.addtional_layout_function_gridview_item, null);
            holdView = new HoldView();
            holdView.mImage = (ImageView) convertView.findViewById(R.id.addtional_layout_function_gridview_item_image);
            holdView.mTitle = (TextView) convertView.findViewById(R.id.addtional_layout_function_gridview_item_text);
            convertView.setTag(holdView);
        } else {
            holdView = (HoldView) convertView.getTag();
        }
        // An empty or null icon string selects the drawable id from getRec_pic; any other value
        // goes to the loader as a URL, together with a drawable resource.
        if(TextUtils.isEmpty(appMenuEntity.getIco())){
            ImageLoaderManager.loaderFromDrawable(appMenuEntity.getRec_pic(), holdView.mImage);
        }else {
            ImageLoaderManager.loaderFromUrl(appMenuEntity.ico, holdView.mImage, R.drawable.common_overlay_tou_ming_bg);
        }
        holdView.mTitle.setText(appMenuEntity.title);
        return convertView;
    }

    private class HoldView {
        public ImageView mImage;
        public TextView mTitle;
    }

}
