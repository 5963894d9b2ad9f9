/*
 * Supplies the twelve cells of a phone-style keypad grid from a fixed label table that the
 * constructor builds once. Each Dialbeans entry carries either a digit with its letter label or an
 * image resource. getView shows either the digit and label pair or the single icon, depending on
 * which kind the entry is. Positions 0 to 8 become digits 1 to 9, position 9 is an icon, position
 * 10 is the digit 0 and position 11 is a second icon.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.beans.Dialbeans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialAdapter extends BaseAdapter {

    /**
     * Keypad entries in grid order; the constructor fills this list and this class does not change
     * it afterward.
     */
    private List<Dialbeans> list;
    /**
     * Letter labels indexed by grid position, so position 1 gets "ABC" together with the digit 2;
     * empty strings mark cells that have no letters.
     */
    private String[] arry = new String[]{"","ABC","DEF", "GHI","JKL","MNO","PQRS","TUV","WXYZ","","",""};
    private Context context;

    public DialAdapter(Context context) {
        this.context = context;
        if (list == null) {
            list = new ArrayList<>();
            List<String> objects = Arrays.asList(arry);
            Dialbeans  dialbeans;
            // Position i maps as follows: i from 0 to 8 gets digit i + 1 (i = 1 gives 2 with
            // "ABC"), 9 and 11 become icon cells, and 10 falls to the else branch as digit 0.
            for (int i=0;i<objects.size();i++) {
                dialbeans = new Dialbeans();
                dialbeans.setStr(objects.get(i));
                if(i<=8){
                    dialbeans.setNum(i+1);
                } else if (i==9){
                    dialbeans.setPic(true);
                    dialbeans.setRec_pic(R.drawable.ico_safe);
                }else if(i==11){
                    dialbeans.setPic(true);
                    dialbeans.setRec_pic(R.drawable.del);
                } else {
                    dialbeans.setNum(0);
                }
                list.add(dialbeans);
            }
        }
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dial_view, parent,false);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        Dialbeans dialbeans = list.get(position);

        // Both branches set all three visibilities because a recycled cell may last have shown the
        // other kind of entry; in icon cells the label uses INVISIBLE rather than GONE, so it
        // still holds its space.
        if (!dialbeans.isPic()){
            viewHolder.mTvNum.setVisibility(View.VISIBLE);
            viewHolder.mTvNote.setVisibility(View.VISIBLE);
            viewHolder.mImgIco.setVisibility(View.GONE);
            // Concatenating with an empty string turns the int digit into text, since setText with
            // an int argument is read as a resource id.
            viewHolder.mTvNum.setText(""+dialbeans.getNum());
            viewHolder.mTvNote.setText(dialbeans.getStr());
        }else {
            viewHolder.mTvNum.setVisibility(View.GONE);
            viewHolder.mTvNote.setVisibility(View.INVISIBLE);
            viewHolder.mImgIco.setVisibility(View.VISIBLE);
            viewHolder.mImgIco.setImageResource(dialbeans.getRec_pic());
        }

        return convertView;
    }


    /**
     * Caches the three child views of one inflated cell; it is stored as the cell's tag, so
     * getView looks them up only when it first inflates the cell.
     */
    public class ViewHolder {

        public View rootView;

        public ImageView mImgIco;
        public TextView mTvNote;
        public TextView mTvNum;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mImgIco = (ImageView) rootView.findViewById(R.id.img_ico);
            this.mTvNote = (TextView) rootView.findViewById(R.id.tv_note);
            this.mTvNum = (TextView) rootView.findViewById(R.id.tv_num);
        }

    }
}
