package com.alsavia.ui.send;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import com.alsavia.data.Contact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Recipients field of the send-listings e-mail: comma separated entries, each one of the agent's
 * contacts (completed from their names) or a typed e-mail address.
 */
public class ContactsCompletionView extends AppCompatMultiAutoCompleteTextView {

    /**
     * The text shown for each contact, and the contact.
     */
    private final Map<String, Contact> mContactsByText = new LinkedHashMap<>();

    public ContactsCompletionView(Context context) {
        super(context);
        init();
    }

    public ContactsCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContactsCompletionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTokenizer(new CommaTokenizer());
        setThreshold(1);
    }

    public void setContacts(List<Contact> contacts) {
        mContactsByText.clear();
        for (Contact contact : contacts) {
            mContactsByText.put(getContactText(contact), contact);
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line,
                new ArrayList<>(mContactsByText.keySet())));
    }

    private static String getContactText(Contact contact) {
        String name = contact.getFullName();
        String email = contact.getFirstEmail();
        if (TextUtils.isEmpty(email)) {
            return name;
        }
        return TextUtils.isEmpty(name) ? email : name + " <" + email + ">";
    }

    private List<String> getEntries() {
        List<String> entries = new ArrayList<>();
        for (String entry : getText().toString().split(",")) {
            if (!entry.trim().isEmpty()) {
                entries.add(entry.trim());
            }
        }
        return entries;
    }

    /**
     * The ids of the contacts among the entries.
     */
    public List<String> getContactIds() {
        List<String> ids = new ArrayList<>();
        for (String entry : getEntries()) {
            Contact contact = mContactsByText.get(entry);
            if (contact != null && !ids.contains(contact.getId())) {
                ids.add(contact.getId());
            }
        }
        return ids;
    }

    /**
     * The e-mail addresses typed as entries.
     */
    public List<String> getEmails() {
        List<String> emails = new ArrayList<>();
        for (String entry : getEntries()) {
            if (!mContactsByText.containsKey(entry) && Patterns.EMAIL_ADDRESS.matcher(entry).matches()) {
                emails.add(entry);
            }
        }
        return emails;
    }

    /**
     * The entries that are neither a contact nor an e-mail address.
     */
    public boolean hasInvalidEntries() {
        for (String entry : getEntries()) {
            if (!mContactsByText.containsKey(entry) && !Patterns.EMAIL_ADDRESS.matcher(entry).matches()) {
                return true;
            }
        }
        return false;
    }
}
