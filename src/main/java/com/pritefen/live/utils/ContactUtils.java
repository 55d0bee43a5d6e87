/*
 * Reads and writes the system contacts through the ContactsContract provider. One method checks
 * whether a phone number matches any contact, and the other inserts a new contact with a name and
 * a mobile number.
 */
package com.pritefen.live.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

public class ContactUtils {


    private static String  TAG = ContactUtils.class.getSimpleName();
    public static boolean judgeExistsByNumber(Context context,String number){

        boolean  isExits = false;
        Log.e(TAG,"开始时间：："+System.currentTimeMillis());
        Cursor cursor = null;
        try {
            // PhoneLookup matches the number against stored numbers, and only _ID is requested
            // because only the presence of a row matters; a query error is printed and leaves the
            // result false.
            cursor = context.getContentResolver().query(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI.buildUpon()
                            .appendPath(number).build(),
                    new String[]{ContactsContract.PhoneLookup._ID}, null, null, null);
            if(cursor!=null&&cursor.moveToFirst()){
                isExits=true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        Log.e(TAG,"结束时间：："+System.currentTimeMillis());
        return isExits;
    }

    /**
     * 向系统通讯录中添加数据
     */
    public static void addContact(Context context,String name,String mobile) {
        ContentValues values = new ContentValues();
        //1)先向raw_contacts容器中插入一条记录，再获取到记录id(raw_contact_id)
        Uri rawContactUri = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
        // The name and phone rows below both point to this raw contact id; a null insert result
        // makes parseId throw, and nothing here catches it.
        long rawContactId = ContentUris.parseId(rawContactUri);

        // The same ContentValues is reused, so it is cleared before each insert to keep one row's
        // columns out of the next.
        values.clear();
        //2)向data容器中中插入数据，插入姓名数据
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId); // 关联raw_contact原始联系人id
        values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/name");
        // In the structured-name row, data2 holds the given name.
        values.put("data2", name);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);

        //3)插入相应的mobile手机号码数据
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2");
        // In the phone row, data1 holds the number itself.
        values.put("data1", mobile);
        values.put("data2", 2); // mobile
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        values.clear();
    }
}
