/*
 * Builds analytics event payloads as JSONObjects whose keys are string resources read through
 * AppContext. Every event goes through track(String, JSONObject), which adds the app version to
 * the payload. Most public methods differ only in which resource keys they fill before calling
 * track, and the int overload first resolves a resource id into the event name. identify gathers
 * the logged-in user's profile fields into a JSONObject, but only when LoginEngine reports a login
 * and both user objects exist. The mEnable flag starts true, and isOpen sets it to false; track
 * checks it after stamping the version. Most methods catch exceptions and either print them or
 * pass them to Logger.exception.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.entity.MyPageEntity;
import com.pritefen.live.protocol.entity.UserEntity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

import org.json.JSONObject;

public class InformationStatisticsEngine {
    private static final String CHANNEL = "yingyongbao";
    private static final String APPKEY_RELEASE = "YOUR_APPKEY_RELEASE";
    private static final String APPKEY_DEBUG = "YOUR_APPKEY_DEBUG";
    /**
     * volatile so that the double-checked locking in getInstante hands other threads a fully
     * constructed instance.
     */
    private static volatile InformationStatisticsEngine mInstante;
    /**
     * Starts true. Only isOpen assigns it, and only to false, so once cleared it stays false for
     * as long as this singleton lives.
     */
    private boolean mEnable = true;

    private InformationStatisticsEngine() {
    }

    public static InformationStatisticsEngine getInstante() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (mInstante == null) {
            synchronized (InformationStatisticsEngine.class) {
                if (mInstante == null) {
                    mInstante = new InformationStatisticsEngine();
                }
            }
        }
        return mInstante;
    }

    public void openLog() {
    }

    public void identify() {
        try {
            // Returns without building anything when not logged in or when either the user or the
            // profile is null, so a partial profile is never assembled.
            if (!LoginEngine.checkLogin()) return;
            UserEntity user = LoginEngine.getUser();
            MyPageEntity userInfo = LoginEngine.getUserInfo();
            if (user == null || userInfo == null) return;

            // String.valueOf turns the user id into the distinct-id text; for example, id 1024
            // becomes "1024".
            String distinctId = String.valueOf(user.userid);
            JSONObject sysInfo = new JSONObject();
            sysInfo.put(getString(R.string.track_userid), distinctId);
            // The identity value is one of two resource strings, chosen by
            // BusinessUtils.checkSeekIdentity().
            sysInfo.put(getString(R.string.track_identity), BusinessUtils.checkSeekIdentity() ? getString(R.string.identity_seek) : getString(R.string.identity_select));
            sysInfo.put(getString(R.string.track_class), userInfo.rank);
            sysInfo.put(getString(R.string.track_earnings), userInfo.rankratio);
            sysInfo.put(getString(R.string.track_screo), userInfo.rankscore);
            sysInfo.put(getString(R.string.track_vip), userInfo.membernum);
            sysInfo.put(getString(R.string.track_pid), userInfo.pid);
            sysInfo.put(getString(R.string.track_team_count), userInfo.teamnum);
            sysInfo.put(getString(R.string.track_tag), userInfo.tag);
            // "version" is a literal key, unlike the resource-derived keys above.
            sysInfo.put("version", YHDXUtils.app_version_info);
            if (mEnable) {
            }
        } catch (Exception e) {
            // JSONObject.put declares JSONException, so this catch handles it along with any
            // exception from the LoginEngine lookups.
            Logger.exception(e);
        }
    }

    public void clickTrack(String eventName) {
        try {
            // Sends the event with an empty payload; track still adds the version attribute to it.
            track(eventName, new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void menuTabTrack(String tabName) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_select_menu_click_attribute), tabName);
            // The event name is a resource id, resolved through the int overload of track.
            track(R.string.track_select_menu_click_name, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void selectLableTrack(String lable_name) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_select_label_click_attribute), lable_name);

            track(R.string.track_select_label_click_name, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * selectSharePV has three overloads: this one records the select id and the source, the
     * one-argument form records no attributes, and the two-argument form records only the source.
     */
    public void selectSharePV(String eventName, String selectid, String from) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_share_click_selectid_attribute), selectid);
            params.put(getString(R.string.track_share_click_from_attribute), from);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void selectSharePV(String eventName) {
        try {
            JSONObject params = new JSONObject();

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void isPush(String push_is_open) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.is_push_open_status), push_is_open);

            // Both the event name and its single attribute key come from resource strings.
            track(getString(R.string.is_push_open), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void selectSharePV(String eventName, String from) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_share_click_from_attribute), from);
            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sharePVTrack and goodsDetailsTrack build identical payloads, with the select id under the
     * goods-details select-id key. Only the event name the caller passes tells them apart.
     */
    public void sharePVTrack(String eventName, String selectid) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_goodsdetails_save_selectid_attribute), selectid);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goodsDetailsTrack(String eventName, String selectid) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_goodsdetails_save_selectid_attribute), selectid);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The select id reuses the goods-details select-id key, while the source uses the select-share
     * from key rather than the share-click from key used by selectSharePV.
     */
    public void goodsDetailsShareTrack(String eventName, String goodsid, String goodsname, String selectid, String from) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_goodsdetails_save_selectid_attribute), selectid);
            params.put(getString(R.string.track_seek_goodsid_attribute), goodsid);
            params.put(getString(R.string.track_seek_goodsname_attribute), goodsname);
            params.put(getString(R.string.track_select_share_click_from_attribute), from);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The select name goes under the chat hot-name key and the conversation id under the chat-id
     * key. The other values use their own goods or chat keys.
     */
    public void conferenceOpenTrack(String eventName, String goodsid, String goodsname, String selectname, String seekid, String seeknickname, String title, String communicontableid, String from) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_chat_hot_name), selectname);
            params.put(getString(R.string.track_seek_goodsid_attribute), goodsid);
            params.put(getString(R.string.track_seek_goodsname_attribute), goodsname);
            params.put(getString(R.string.track_chat_seekid_name), seekid);
            params.put(getString(R.string.track_chat_seeknickname_name), seeknickname);
            params.put(getString(R.string.track_chat_title_name), title);
            params.put(getString(R.string.track_chat_id_name), communicontableid);
            params.put(getString(R.string.track_select_share_click_from_attribute), from);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The arguments are stored under chat keys in this order: selectid under the seek-id key,
     * selectnickname under the seek-nickname key, goodsname under the title key, seekid under the
     * chat-id key and content under the status key.
     */
    public void seekConferenceOpenTrack(String eventName, String selectid, String selectnickname, String goodsname, String seekid, String content) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_chat_seekid_name), selectid);
            params.put(getString(R.string.track_chat_seeknickname_name), selectnickname);
            params.put(getString(R.string.track_chat_title_name), goodsname);
            params.put(getString(R.string.track_chat_id_name), seekid);
            params.put(getString(R.string.track_chat_status_name), content);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts, price, earnings and sold amount are all taken and stored as strings, so the payload
     * carries them as text, not numbers.
     */
    public void goodsDetailsOpenTrack(String eventName, String goodsid, String goodsname, String buy_count, String price, String selectearningsnum, String close_deal_amount, String from) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_goodsdetails_buycount_name), buy_count);
            params.put(getString(R.string.track_seek_goodsid_attribute), goodsid);
            params.put(getString(R.string.track_seek_goodsname_attribute), goodsname);
            params.put(getString(R.string.track_goodsdetails_price_name), price);
            params.put(getString(R.string.track_goodsdetails_earnings_name), selectearningsnum);
            params.put(getString(R.string.track_goodsdetails_sellout_name), close_deal_amount);
            params.put(getString(R.string.track_select_share_click_from_attribute), from);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There are two seekClickTrack overloads. This one records a full story and goods payload,
     * including isbusiness under the type key; the two-argument one records only a name under the
     * seek-id key.
     */
    public void seekClickTrack(String eventName, String selectid, String seekid, String nickname, String storyid, String goodsid, String goodsname, String isbusiness) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_goodsdetails_save_selectid_attribute), selectid);
            params.put(getString(R.string.track_seek_nickname_attribute), nickname);
            params.put(getString(R.string.track_seek_storyid_attribute), storyid);
            params.put(getString(R.string.track_seek_goodsid_attribute), goodsid);
            params.put(getString(R.string.track_seek_goodsname_attribute), goodsname);
            params.put(getString(R.string.track_seek_seekid_attribute), seekid);
            params.put(getString(R.string.track_seek_type_attribute), isbusiness);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void seekProductClickTrack(String eventName, String seekid, String nickname, String storyid, String goodsid, String goodsname) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_seek_nickname_attribute), nickname);
            params.put(getString(R.string.track_seek_storyid_attribute), storyid);
            params.put(getString(R.string.track_seek_goodsid_attribute), goodsid);
            params.put(getString(R.string.track_seek_goodsname_attribute), goodsname);
            params.put(getString(R.string.track_seek_seekid_attribute), seekid);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the eight-argument seekClickTrack but without nickname or seek id.
     */
    public void seekSeekShareGoodsClickTrack(String eventName, String selectid, String storyid, String goodsid, String goodsname, String isbusiness) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_goodsdetails_save_selectid_attribute), selectid);
            params.put(getString(R.string.track_seek_storyid_attribute), storyid);
            params.put(getString(R.string.track_seek_goodsid_attribute), goodsid);
            params.put(getString(R.string.track_seek_goodsname_attribute), goodsname);
            params.put(getString(R.string.track_seek_type_attribute), isbusiness);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void seekTransmitClickTrack(String eventName, String selectid, String situationperson, String situationcontent, String storyid, String goodsid, String goodsname, String isbusiness) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_seek_storyid_attribute), storyid);
            params.put(getString(R.string.track_seek_type_attribute), isbusiness);
            params.put(getString(R.string.track_goodsdetails_save_selectid_attribute), selectid);
            params.put(getString(R.string.track_seek_goodsid_attribute), goodsid);
            params.put(getString(R.string.track_seek_goodsname_attribute), goodsname);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the parameter name, the value goes under the seek-id key.
     */
    public void seekClickTrack(String eventName, String name) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_seek_seekid_attribute), name);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mySelectLableTrack(String lable_name) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_myselect_tab_attribute), lable_name);

            // The event name is a resource id, resolved by the int overload of track.
            track(R.string.track_myselect_tab_click_name, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mySelectShareTrack(String eventName, String selectid, String from, String goodsid, String goodsname) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_myselect_selectid_attribute), selectid);
            params.put(getString(R.string.track_myselect_goodsname_attribute), goodsname);
            params.put(getString(R.string.track_myselect_goodsid_attribute), goodsid);
            params.put(getString(R.string.track_myselect_from_attribute), from);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the my-select goods keys for material data: materialtype goes under the goods-name
     * key, brandtype under the goods-id key and nickname under the from key.
     */
    public void mySelectMaterialTrack(String eventName, String selectid, String nickname, String brandtype, String materialtype) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_myselect_selectid_attribute), selectid);
            params.put(getString(R.string.track_myselect_goodsname_attribute), materialtype);
            params.put(getString(R.string.track_myselect_goodsid_attribute), brandtype);
            params.put(getString(R.string.track_myselect_from_attribute), nickname);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * productTabClickTrack and productBuyClickTrack fill the same two keys; only the event name
     * the caller passes distinguishes them.
     */
    public void productTabClickTrack(String eventName, String goodsid, String goodsname) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_myselect_goodsname_attribute), goodsname);
            params.put(getString(R.string.track_myselect_goodsid_attribute), goodsid);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void productBuyClickTrack(String eventName, String goodsid, String goodsname) {
        try {
            JSONObject params = new JSONObject();
            params.put(getString(R.string.track_myselect_goodsname_attribute), goodsname);
            params.put(getString(R.string.track_myselect_goodsid_attribute), goodsid);

            track(eventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the resource id and delegates, with no try/catch of its own. An unknown id makes
     * Context.getString throw Resources.NotFoundException to the caller, and each shown caller
     * wraps this call in a try block.
     */
    public void track(int eventName, JSONObject params) {
        track(getString(eventName), params);
    }

    public void track(String eventName, JSONObject params) {
        try {
            // A null params skips the version stamp instead of throwing. A non-null params is
            // changed in place, so the caller's object holds the version key afterwards.
            if (params != null) {
                params.put(YHDXUtils.getResString(R.string.track_version_attribute), YHDXUtils.app_version_info);
            }
            // Once isOpen has cleared mEnable, the method does nothing after stamping the version.
            if (mEnable) {
                TextUtils.equals(eventName, YHDXUtils.getResString(R.string.main_categry_title));
                // The channel is logged only when PROTOCOL_TYPE is not 1 and PROTOCOL differs from
                // DEPLOY.
                if (Constants.PROTOCOL_TYPE != 1 && Constants.PROTOCOL != Constants.DEPLOY) {
                    Logger.e("track", YHDXUtils.package_channel);
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Static helper used for every resource key in this class. It needs AppContext.getApp() to
     * return a live application and throws for an unknown id.
     */
    public static String getString(int res) {
        return AppContext.getApp().getString(res);
    }

    /**
     * openLog is called only when PROTOCOL_TYPE is not 1, while the channel is logged in every
     * case.
     */
    public void initSDK() {
        try {
            if (Constants.PROTOCOL_TYPE != 1) {
                openLog();
            }
            Logger.e("track", YHDXUtils.package_channel);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * The argument goes only to BusinessUtils.isCloseEnableZhuge. mEnable becomes false whatever
     * the argument is, unless that call throws, in which case the flag keeps its previous value.
     */
    public void isOpen(String isopen) {
        try {
            BusinessUtils.isCloseEnableZhuge(isopen);

            mEnable = false;
        } catch (Exception e) {
            Logger.exception(e);
        }
    }
}
