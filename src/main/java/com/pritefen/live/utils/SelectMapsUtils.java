/*
 * Builds option maps for single-choice dialogs and shows them as a SelectDialogFragment. Each
 * public picker fills a map from option key to localized label. It then passes the map and a fixed
 * tag to addFragmentManager. That method creates the dialog, titled with the shared select string,
 * and adds it to the activity's fragment manager. Callers get the dialog back, or null when the
 * passed object is not a FragmentActivity.
 */
package com.pritefen.live.utils;

import androidx.fragment.app.FragmentActivity;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.view.SelectDialogFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SelectMapsUtils {

    /**
     * 选择性别
     */
    public static SelectDialogFragment sex(Object activity, SelectDialogFragment.SelectDialogListener listener) {
        // A HashMap does not iterate in insertion order, so this code does not fix the order in
        // which the two options reach the dialog.
        Map<String, String> maps = new HashMap<>();
        // Keys are numeric codes stored as strings: 1 for the male label and 2 for the woman
        // label.
        maps.put(1 + "", YHDXUtils.getResString(R.string.common_male));
        maps.put(2 + "", YHDXUtils.getResString(R.string.common_woman));
        return addFragmentManager(activity, maps, "gender", listener);
    }

    /**
     * 是否入微信群
     */
    public static SelectDialogFragment wechatGroup(Object activity, SelectDialogFragment.SelectDialogListener listener) {
        Map<String, String> maps = new HashMap<>();
        // Code 0 is paired with the yes label and 1 with the no label.
        maps.put(0 + "", YHDXUtils.getResString(R.string.common_yes));
        maps.put(1 + "", YHDXUtils.getResString(R.string.common_no));
        return addFragmentManager(activity, maps, "wechatgoup", listener);
    }

    /**
     * 有无交易市场
     */
    public static SelectDialogFragment market(Object activity, SelectDialogFragment.SelectDialogListener listener) {
        Map<String, String> maps = new HashMap<>();
        maps.put(0 + "", YHDXUtils.getResString(R.string.common_possess));
        maps.put(1 + "", YHDXUtils.getResString(R.string.common_none));
        return addFragmentManager(activity, maps, "market", listener);
    }

    /**
     * 获客途径选择
     */
    public static SelectDialogFragment channel(Object activity, SelectDialogFragment.SelectDialogListener listener) {
        Map<String, String> maps = new HashMap<>();
        String firend = YHDXUtils.getResString(R.string.completeinfo_select_firend);
        String group = YHDXUtils.getResString(R.string.completeinfo_select_group);
        String retail = YHDXUtils.getResString(R.string.completeinfo_select_retail);
        // The label strings also serve as keys, so the selected key is the localized text itself.
        // If two resources resolve to the same text, the later put replaces the earlier entry and
        // only two options remain.
        maps.put(firend, firend);
        maps.put(group, group);
        maps.put(retail, retail);
        return addFragmentManager(activity, maps, "channel", listener);
    }

    /**
     * 团队筛选条件
     */
    public static SelectDialogFragment teamItem(Object activity, SelectDialogFragment.SelectDialogListener listener) {
        // LinkedHashMap keeps insertion order, so the options iterate as 4, 2, 1, 3 rather than in
        // key order.
        Map<String, String> maps = new LinkedHashMap<>();
        String time_new = YHDXUtils.getResString(R.string.team_item_time_new);
        String cash_max = YHDXUtils.getResString(R.string.team_item_cash_maxs);
        String cash_little = YHDXUtils.getResString(R.string.team_item_cash_little);
        String time_first = YHDXUtils.getResString(R.string.team_item_time_first);
        maps.put(String.valueOf(4), time_new);
        maps.put(String.valueOf(2), cash_max);
        maps.put(String.valueOf(1), cash_little);
        maps.put(String.valueOf(3), time_first);
        return addFragmentManager(activity, maps, "team", listener);
    }

    /**
     * 选择上传视频或相册
     */
    public static SelectDialogFragment seekPublishItem(Object activity, SelectDialogFragment.SelectDialogListener listener) {
        HashMap<String, String> maps = new HashMap<>();
        // Keys are fixed tokens: video for the video label and camera for the albums label.
        maps.put("video", YHDXUtils.getResString(R.string.dialog_upload_img_video));
        maps.put("camera", YHDXUtils.getResString(R.string.dialog_upload_img_albums));
        return addFragmentManager(activity, maps, "media", listener);
    }

    /**
     * Returns null without showing anything when activity is not a FragmentActivity, so every
     * caller must handle a null result.
     */
    public static SelectDialogFragment addFragmentManager(Object activity, Map<String, String> maps, String tag, SelectDialogFragment.SelectDialogListener listener) {
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            // The same tag is passed to newInstance and used as the fragment tag in the
            // transaction below.
            SelectDialogFragment selectDialogFragment = SelectDialogFragment.newInstance(AppContext.getApp().getString(R.string.common_select), maps, tag, listener);
            // commitAllowingStateLoss lets the add go through after the activity has saved its
            // state, where commit would throw; the dialog may then be missing after recreation.
            fragmentActivity.getSupportFragmentManager().beginTransaction().add(selectDialogFragment, tag).commitAllowingStateLoss();
            return selectDialogFragment;
        }
        return null;
    }

}
