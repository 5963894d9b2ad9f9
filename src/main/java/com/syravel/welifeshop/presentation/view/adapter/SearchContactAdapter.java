/*
 * Shows contacts by name, one row each, from the list handed to ArrayAdapter. Tapping a name opens
 * ContactsDiaitlsActivity with that contact's name and phone.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.beans.Contact;
import com.syravel.welifeshop.presentation.view.activity.ContactsDiaitlsActivity;

import java.util.List;

public class SearchContactAdapter extends ArrayAdapter<Contact> {

    /**
     * Layout id used to inflate rows; the layout must contain a view with id tv_contact_name.
     */
    private int resource;

    public SearchContactAdapter(Context context, int textViewResourceId, List<Contact> objects) {
        super(context, textViewResourceId, objects);
        resource = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Contact contact = getItem(position);
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(resource, null);
        } else {
            view = convertView;
        }
        TextView contactName = (TextView) view.findViewById(R.id.tv_contact_name);
        // The listener is set on every bind, so a reused row opens the contact it currently shows.
        contactName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactsDiaitlsActivity.lauch(getContext(), contact.getName(), contact.getPhone());
            }
        });
        contactName.setText(contact.getName());
        return view;
    }
}
