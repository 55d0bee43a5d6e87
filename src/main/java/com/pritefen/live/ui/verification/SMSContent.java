/*
 * Watches the SMS inbox and writes a code from the newest message into the given EditText. When
 * notified of a change, onChange queries the inbox for rows with a non-empty sender, newest _id
 * first, takes the first row and passes its body to getDynamicPassword. The field is updated only
 * when a code is found. Any exception from the query is caught, and the cursor is closed in the
 * finally block.
 */
package com.pritefen.live.ui.verification;

import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>描述：查收短信，自动填充验证码 </p>
 */
public class SMSContent extends ContentObserver {
    /**
     * Kept as a field so that the finally block can close whatever the query returned.
     */
    private Cursor cursor = null;//光标
    private Context mContext;
    private EditText mShowCodeView;

    /**
     * The handler decides the thread onChange runs on, and that thread has to be allowed to update
     * the EditText.
     */
    public SMSContent(Handler handler, Context context, EditText editText) {
        super(handler);
        mContext = context;
        mShowCodeView = editText;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        //读取收件箱中最新的短信
        try {
            // Reading the SMS provider needs the read-SMS permission; the selection skips rows
            // whose address is null or empty.
            cursor = mContext.getContentResolver().query(
                    Uri.parse("content://sms/inbox"),
                    new String[]{"_id", "address", "read", "body"},
                    " address is not null and address <> ''",
                    new String[]{},
                    "_id desc");//按id倒序
            if (cursor != null && cursor.getCount() > 0) {
                ContentValues values = new ContentValues();
                values.put("read", "1");
                // Moves from before the first row onto the newest message, because the rows are
                // sorted by _id in descending order.
                cursor.moveToNext();
                int indexBody = cursor.getColumnIndex("body");
                String mess = cursor.getString(indexBody);
                String dynamicPassword = getDynamicPassword(mess);
                // An empty result leaves the field's current text unchanged.
                if (!TextUtils.isEmpty(dynamicPassword)) {
                    mShowCodeView.setText(dynamicPassword);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //筛选验证码
    public String getDynamicPassword(String str) {
        // Matches tokens of exactly four letters or digits, at least one of them a digit, that do
        // not touch other letters or digits. The loop keeps the last one, e.g. "1234, valid 5 min"
        // gives "1234". Returns "" when there is none.
        Pattern continuousNumberPattern = Pattern.compile("(?<![a-zA-Z0-9])(?=[a-zA-Z]{0,3}[0-9])([a-zA-Z0-9]{4})(?![a-zA-Z0-9])");
        Matcher m = continuousNumberPattern.matcher(str);
        String dynamicPassword = "";
        while (m.find()) {
            if (m.group().length() == 4) {
                dynamicPassword = m.group();
            }
        }
        return dynamicPassword;
    }
}
