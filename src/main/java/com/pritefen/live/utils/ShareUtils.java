/*
 * Opens a share dialog fragment on a FragmentActivity. Five public startShareDialog overloads fill
 * in defaults, such as isInfluenceShare true or an empty weixin_id, and hand off to one of two
 * builderhareDialog methods. Those builders add a ShareDialogFragment under the given tag only if
 * no fragment with that tag is attached yet, so the tag keeps one dialog per key. Any exception
 * inside the builders is logged rather than thrown.
 */
package com.pritefen.live.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.view.ShareDialogFragment;

public class ShareUtils {
    //分享
    public static void startShareDialog(FragmentActivity fragmentActivity,String tag,String source,String sourcId,
                                        String extentime,String collgrpname,String round_picture,String shareurl,String imgurl,
                                        String sharetitle,String sharecontent,String link,String shareimgurl){
        // Shares with isInfluenceShare true and no weixin_id, which is passed as an empty string.
        builderhareDialog( fragmentActivity,tag, source, sourcId,
                extentime, collgrpname, round_picture, shareurl, imgurl, true,"",
                sharetitle, sharecontent, link, shareimgurl);

    }

    public static void startShareDialog(FragmentActivity fragmentActivity,String tag,String source,String sourcId,
                                        String extentime,String collgrpname,String round_picture,String shareurl,String imgurl,
                                        String weixin_id,String sharetitle,String sharecontent,String link,String shareimgurl){
        // Same as the first overload but keeps the caller's weixin_id; isInfluenceShare stays
        // true.
        builderhareDialog( fragmentActivity,tag, source, sourcId,
                extentime, collgrpname, round_picture, shareurl, imgurl, true,weixin_id,
                sharetitle, sharecontent, link, shareimgurl);
    }

    public static void startShareDialog(FragmentActivity fragmentActivity,String tag,String source,String sourcId,
                                        String extentime,String collgrpname,String round_picture,String shareurl,String imgurl,
                                        boolean isInfluenceShare,String sharetitle,String sharecontent,String link,String shareimgurl){
        // Lets the caller choose isInfluenceShare while weixin_id is left empty.
        builderhareDialog( fragmentActivity,tag, source, sourcId,
                extentime, collgrpname, round_picture, shareurl, imgurl, isInfluenceShare,"",
                sharetitle, sharecontent, link, shareimgurl);
    }

    public static void startShareDialog(FragmentActivity fragmentActivity,String tag,String source,String sourcId,
                                        String extentime,String collgrpname,String round_picture,String shareurl,String imgurl,
                                        boolean isInfluenceShare,String weixin_id,String sharetitle,String sharecontent,String link,String shareimgurl){
        // Passes every argument through unchanged.
        builderhareDialog( fragmentActivity,tag, source, sourcId,
                extentime, collgrpname, round_picture, shareurl, imgurl, isInfluenceShare,weixin_id,
                sharetitle, sharecontent, link, shareimgurl);
    }



    public static void builderhareDialog(FragmentActivity fragmentActivity,String tag,String source,String sourcId,
                                         String extentime,String collgrpname,String round_picture,String shareurl,String imgurl,
                                         boolean isInfluenceShare,String weixin_id,String sharetitle,String sharecontent,String link,String shareimgurl){
        try {
            // A null activity shows nothing and returns without logging.
            if (fragmentActivity == null) return;
            FragmentManager mFragmentManager = fragmentActivity.getSupportFragmentManager();
            // If a fragment already holds this tag, the call does nothing, so repeated taps cannot
            // stack two dialogs under the same tag.
            Fragment existingFragment = mFragmentManager.findFragmentByTag(tag);
            if(existingFragment == null){
                FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
                // The activity must be a BaseActivity; otherwise the cast throws, the catch below
                // logs it and no dialog appears. The tag is handed to newInstance as well as used
                // as the fragment tag. commitAllowingStateLoss lets the add go through even after
                // the activity has saved its state, at the cost of the add being lost on restore.
                transaction.add(ShareDialogFragment.newInstance((BaseActivity) fragmentActivity,source, sourcId, extentime, collgrpname, round_picture, shareurl, imgurl,isInfluenceShare,weixin_id,sharetitle, sharecontent, link,tag, shareimgurl), tag).commitAllowingStateLoss();
                // Runs the add at once, so a second call made right after finds the fragment by
                // tag; without it the pending add would be invisible to findFragmentByTag and a
                // duplicate could be added.
                mFragmentManager.executePendingTransactions();
            }
        }catch (Exception e){
            // Exceptions are swallowed after logging, so callers get no sign that the dialog was
            // not shown.
            Logger.exception(e);
        }
    }

    /**
     * Mind the argument order: orderType and weixin_id come last here, unlike in the overloads
     * above.
     */
    public static void startShareDialog(FragmentActivity fragmentActivity,String tag,String source,String sourcId,
                                        String extentime,String collgrpname,String round_picture,String shareurl,String imgurl,
                                        String sharetitle,String sharecontent,String link,String shareimgurl,String orderType,String weixin_id){
        // isInfluenceShare is fixed to true, orderType goes to the private builder, and the
        // trailing argument is an empty string.
        builderhareDialog( fragmentActivity,tag, source, sourcId,
                extentime, collgrpname, round_picture, shareurl, imgurl, true,weixin_id,
                sharetitle, sharecontent, link, shareimgurl,orderType,"");

    }

    // reserved is not read
    private static void builderhareDialog(FragmentActivity fragmentActivity,String tag,String source,String sourcId,
                                         String extentime,String collgrpname,String round_picture,String shareurl,String imgurl,
                                         boolean isInfluenceShare,String weixin_id,String sharetitle,String sharecontent,String link,String shareimgurl,String orderType,String reserved){
        try {
            if (fragmentActivity == null) return;
            FragmentManager mFragmentManager = fragmentActivity.getSupportFragmentManager();
            Fragment existingFragment = mFragmentManager.findFragmentByTag(tag);
            if(existingFragment == null){
                FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
                // Same flow as the public builder, except that orderType is also handed to
                // newInstance.
                transaction.add(ShareDialogFragment.newInstance((BaseActivity) fragmentActivity,source, sourcId, extentime, collgrpname, round_picture, shareurl, imgurl,isInfluenceShare,weixin_id,sharetitle, sharecontent, link,tag, shareimgurl,orderType), tag).commitAllowingStateLoss();
                mFragmentManager.executePendingTransactions();
            }
        }catch (Exception e){
            Logger.exception(e);
        }
    }

}
