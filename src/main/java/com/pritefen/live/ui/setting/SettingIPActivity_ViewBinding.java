/*
 * Binds the IP settings screen's list, text field and button onto SettingIPActivity fields,
 * failing if any id is missing or has the wrong type, and clears them again in unbind. No
 * listeners are set here, since the activity attaches its own.
 */
package com.pritefen.live.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class SettingIPActivity_ViewBinding implements Unbinder {

    private SettingIPActivity target;

    public SettingIPActivity_ViewBinding(SettingIPActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingIPActivity_ViewBinding(SettingIPActivity target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
        target.setintBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'setintBtn'", Button.class);
    }

    @Override
    public void unbind() {
        SettingIPActivity target = this.target;
        // unbind may run only once; a second call throws because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.edit = null;
        target.setintBtn = null;
    }
}
