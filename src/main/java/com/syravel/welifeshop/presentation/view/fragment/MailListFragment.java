/*
 * Lists the device's phone contacts with an alphabetic quick index bar and a search box. initView
 * loads every phone row into list, sorted by phonebook_label, and builds an AlphabetIndexer over
 * the same cursor. The cursor stays open until onDestroyView closes it. Dragging on the index bar
 * jumps the list to a section. Each edit of the search text starts a SearchTask, cancelling any
 * unfinished one. The task filters list by name or pinyin off the UI thread, then switches the
 * ListView between the full and filtered adapters.
 */
package com.syravel.welifeshop.presentation.view.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.jalsalor.shop.R;
import com.syravel.welifeshop.beans.Contact;
import com.syravel.welifeshop.presentation.view.adapter.ContactAdapter;
import com.syravel.welifeshop.presentation.view.adapter.SearchContactAdapter;
import com.syravel.welifeshop.util.PinYin;
import com.syravel.welifeshop.util.view.QuickIndexBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The type Mail list fragment.
 */
public class MailListFragment extends Fragment {

    /**
     * The constant URI.
     */
    public static final Uri URI = Phone.CONTENT_URI;

    private ListView lv_contact;
    private List<Contact> list = new ArrayList<>();
    private QuickIndexBar qib;
    private TextView tv_center;
    private SectionIndexer mIndexer;
    /**
     * Sections for the AlphabetIndexer; "#" comes first, matching the label that getPhonebookLabel
     * gives to non-letters.
     */
    private String alphabet = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private ArrayAdapter<Contact> adapter;
    private EditText et_search;
    private ArrayAdapter<Contact> searchAdapter;
    /**
     * Holds the current search results behind searchAdapter; it is only changed in onPostExecute
     * on the UI thread.
     */
    List<Contact> filterList = new ArrayList<Contact>();
    /**
     * Written in doInBackground on a worker thread and read in onPostExecute.
     */
    boolean searchMode;
    private TextView tv_no_contact;
    private SearchTask searchTask;
    /**
     * Kept open because the AlphabetIndexer reads section positions from this cursor.
     */
    private Cursor contactCursor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mail_list, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (contactCursor != null) {
            contactCursor.close();
            contactCursor = null;
        }
    }

    private void initView(View view) {
        // Fragment fields outlive the view, so clearing stops a recreated view from loading each
        // contact twice.
        list.clear();
        lv_contact = (ListView) view.findViewById(R.id.lv_contact);
        qib = (QuickIndexBar) view.findViewById(R.id.qib);
        tv_center = (TextView) view.findViewById(R.id.tv_center);
        et_search = (EditText) view.findViewById(R.id.et_search);
        tv_no_contact = (TextView) view.findViewById(R.id.tv_no_contact);
        // Must run before the adapter is created, because it sets the mIndexer passed to
        // ContactAdapter.
        getContactArray();
        adapter = new ContactAdapter(getActivity(), R.layout.list_item, list, mIndexer);
        searchAdapter = new SearchContactAdapter(getActivity(), R.layout.list_item, filterList);
        lv_contact.setAdapter(adapter);
        qib.setOnIndexChangeListener(new QuickIndexBar.OnIndexChangeListener() {
            @Override
            public void onIndexChange(int index) {
                // The bar index is used directly as an AlphabetIndexer section, so
                // QuickIndexBar.INDEX_ARRAYS must list sections in the same order as alphabet.
                int position = mIndexer.getPositionForSection(index);
                lv_contact.setSelection(position);
                tv_center.setText(QuickIndexBar.INDEX_ARRAYS[index]);
                tv_center.setVisibility(View.VISIBLE);
            }

            @Override
            public void onActionUp() {
                tv_center.setVisibility(View.GONE);
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lowercased with Locale.US to match how doInBackground lowercases names; pinyin
                // is compared as it is stored.
                String keywords = s.toString().trim().toLowerCase(Locale.US);
                // A task cancelled this way does not call onPostExecute, so older results cannot
                // replace newer ones.
                if (searchTask != null && searchTask.getStatus() != AsyncTask.Status.FINISHED) {
                    searchTask.cancel(true);
                }
                searchTask = new SearchTask();
                searchTask.execute(keywords);
            }
        });
    }

    private List<Contact> getContactArray() {
        // Column 0 is the name and column 2 is phonebook_label, which the indexer uses; sorting by
        // label keeps each section contiguous.
        Cursor cursor = getActivity().getContentResolver().query(URI, new String[]{
                Phone.DISPLAY_NAME, "sort_key", "phonebook_label", Phone.NUMBER}, null,
                null, "phonebook_label");
        contactCursor = cursor;
        // With no rows, list stays empty, but the indexer is still built over the empty cursor.
        if (cursor.moveToFirst()) {
            do {
                Contact contact = new Contact();
                String contactName = cursor.getString(0);
                String contackNum = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
                String phoneLabel = cursor.getString(2);
                contact.setPhone(contackNum);
                contact.setPhonebookLabel(getPhonebookLabel(phoneLabel));
                contact.setPinyinName(PinYin.getPinYin(contactName));
                contact.setName(contactName);
                list.add(contact);
            } while (cursor.moveToNext());
        }
        // Column 2 (phonebook_label) is the column the indexer reads section letters from.
        mIndexer = new AlphabetIndexer(cursor, 2, alphabet);
        return list;
    }

    private String getPhonebookLabel(String phonebookLabel) {
        // Only a single uppercase letter is kept; for example "B" stays "B", while "#" or a digit
        // becomes "#".
        if (phonebookLabel.matches("[A-Z]")) {
            return phonebookLabel;
        } else {
            return "#";
        }
    }

    /**
     * The type Search task.
     */
    class SearchTask extends AsyncTask<String, Void, Void> {
        private final List<Contact> result = new ArrayList<Contact>();

        @Override
        protected Void doInBackground(String... params) {
            // An empty keyword after trimming turns search mode off, leaves result empty and
            // restores the full list.
            searchMode = params[0].length() > 0;
            if (searchMode) {
                for (Contact contact : list) {
                    // For example, keyword "li" matches the name "Li Lei" after lowercasing, or
                    // any pinyin containing "li".
                    boolean matchName = contact.getName().toLowerCase(Locale.US).indexOf(params[0]) > -1;
                    boolean matchPinyin = contact.getPinyinName().indexOf(params[0]) > -1;
                    if (matchPinyin || matchName) {
                        result.add(contact);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread, so filterList is changed and the adapter notified there.
            filterList.clear();
            filterList.addAll(result);
            searchAdapter.notifyDataSetChanged();
            // There are three outcomes: matches show the search adapter, no matches show the
            // empty-text view, and both hide the index bar; no search restores the full list and
            // the bar.
            if (searchMode) {
                if (filterList.size() > 0) {
                    tv_no_contact.setVisibility(View.GONE);
                    lv_contact.setVisibility(View.VISIBLE);
                    lv_contact.setAdapter(searchAdapter);
                } else {
                    lv_contact.setVisibility(View.GONE);
                    tv_no_contact.setVisibility(View.VISIBLE);
                }
                qib.setVisibility(View.GONE);
            } else {
                tv_no_contact.setVisibility(View.GONE);
                lv_contact.setVisibility(View.VISIBLE);
                lv_contact.setAdapter(adapter);
                qib.setVisibility(View.VISIBLE);
            }
        }
    }
}
