/*
 * Describes one row in a service list: a name, a styled description, an image resource id and the
 * click listener for that row, all passed to the constructor.
 */
package com.pritefen.live.protocol.entity;

import android.text.SpannableString;
import android.view.View;

public class MyServiceItemEntity {
    public String name;
    public SpannableString des;
    public int imageId;
    public View.OnClickListener listener;

    public MyServiceItemEntity(String name, SpannableString des, int imageId, View.OnClickListener listener) {
        this.name = name;
        this.des = des;
        this.imageId = imageId;
        this.listener = listener;
    }
}
