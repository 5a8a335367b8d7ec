package com.dd2007.app.zhihuixiaoqu.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Reads a contact picked from the system contact list.
 */
public class ContactUtils {

    /**
     * Returns {name, phone} for the contact behind a ContactsContract.Contacts uri returned by an
     * ACTION_PICK. The phone is the contact's first number, unformatted; a contact without a
     * number gives an empty phone. Throws when the uri cannot be read, for example without the
     * contacts permission.
     */
    public static String[] getContact(Uri uri, Context context) {
        String[] contact = new String[]{"", ""};
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor == null) {
            throw new IllegalStateException("无法读取联系人");
        }
        try {
            if (!cursor.moveToFirst()) {
                throw new IllegalStateException("无法读取联系人");
            }
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            contact[0] = name == null ? "" : name;
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
            if (phones != null) {
                try {
                    if (phones.moveToFirst()) {
                        String phone = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        contact[1] = phone == null ? "" : phone;
                    }
                } finally {
                    phones.close();
                }
            }
        } finally {
            cursor.close();
        }
        return contact;
    }
}
