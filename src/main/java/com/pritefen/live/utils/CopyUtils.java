/*
 * Copies a string to the system clipboard as plain text labelled "text". It does nothing when the
 * activity is null or the string is null or empty. The methods differ only in feedback: copyText
 * and copyTextInviteCode show a success toast through BusinessUtils with their own message,
 * copysText shows nothing, and copyTextShare shows a plain toast.
 */
package com.pritefen.live.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.pritefen.live.R;
import com.pritefen.live.common.toast.ToastUtils;

public class CopyUtils {
    public static void copyText(Activity activity, String share_namelist) {
        if (activity != null) {
            if (!TextUtils.isEmpty(share_namelist)) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", share_namelist);
                // Replaces whatever clip the clipboard held before.
                cmb.setPrimaryClip(mClipData);
                // The toast follows the copy, so it appears only after setPrimaryClip returns
                // without throwing.
                BusinessUtils.optionSucceedToast(YHDXUtils.getResString(R.string.share_copied));
            }
        }
    }

    public static void copyTextInviteCode(Activity activity, String inviteUrl) {
        if (activity != null) {
            if (!TextUtils.isEmpty(inviteUrl)) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", inviteUrl);
                cmb.setPrimaryClip(mClipData);
                BusinessUtils.optionSucceedToast(YHDXUtils.getResString(R.string.shere_copy_invite_code));
            }
        }
    }

    /**
     * Same copy, with no message shown.
     */
    public static void copysText(Activity activity, String share_namelist) {
        if (activity != null) {
            if (!TextUtils.isEmpty(share_namelist)) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", share_namelist);
                cmb.setPrimaryClip(mClipData);
            }
        }
    }

    public static void copyTextShare(Activity activity, String inviteUrl) {
        if (activity != null) {
            if (!TextUtils.isEmpty(inviteUrl)) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", inviteUrl);
                cmb.setPrimaryClip(mClipData);
                // Uses ToastUtils, not the BusinessUtils success toast that copyText uses.
                ToastUtils.showToast(YHDXUtils.getResString(R.string.share_copy_url));
            }
        }
    }
}
