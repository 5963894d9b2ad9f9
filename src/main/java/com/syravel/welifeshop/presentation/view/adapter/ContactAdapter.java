/*
 * Shows contacts grouped into sections, with a header above the first contact of each section.
 * Tapping a name launches ContactsDiaitlsActivity with that contact's name and phone. All grouping
 * comes from the SectionIndexer passed in, whose positions must match the order of the contact
 * list.
 */
package com.syravel.welifeshop.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.beans.Contact;
import com.syravel.welifeshop.presentation.view.activity.ContactsDiaitlsActivity;

import java.util.List;

public class ContactAdapter extends ArrayAdapter<Contact> {
	/**
	 * Layout id inflated for every row; it must contain tv_index and tv_contact_name.
	 */
	private int resource;
	private SectionIndexer mIndexer;

	public ContactAdapter(Context context, int resource, List<Contact> contacts,
			SectionIndexer indexer) {
		super(context, resource, contacts);
		this.resource = resource;
		mIndexer = indexer;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Contact contact = getItem(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(this.getContext()).inflate(resource, null);
		}
		TextView tvIndex = (TextView) convertView.findViewById(R.id.tv_index);
		// Example: if section 2 starts at position 5, row 5 shows the label and rows 6 and 7 of
		// that section hide it.
		int section = mIndexer.getSectionForPosition(position);

		// only the first contact of a section shows the section label
		if (position == mIndexer.getPositionForSection(section)) {
			tvIndex.setVisibility(View.VISIBLE);
			tvIndex.setText(contact.getPhonebookLabel());
		} else {
			tvIndex.setVisibility(View.GONE);
		}
		TextView contactNameTextView = (TextView) convertView
				.findViewById(R.id.tv_contact_name);
		// Replaced on each bind and captures this row's final contact, so a recycled view opens
		// the right person.
		contactNameTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ContactsDiaitlsActivity.lauch(getContext(), contact.getName(), contact.getPhone());
			}
		});
		contactNameTextView.setText(contact.getName());
		return convertView;
	}
}
