package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import shopstub.ShopStub;

/**
 * The growth value page from the Profile tab, a VIP's upgrade to shopkeeper, and a
 * shopkeeper's "allow VIP upgrade" switch in Settings.
 */
public class GrowthTest extends AppTestCase {

    /** The stand-in's VIP (王悦, may upgrade) and shopkeeper (陈佳). */
    private static final String VIP = "13700005566", SHOPKEEPER = "13700006688";

    @Test
    public void theGrowthPageListsGainsAndLossesAndLinksTheRules() throws Exception {
        launchLoggedIn();
        assertTrue(phone.texts().contains("成长值 360/1000"));
        phone.steps("tap:my_grow_up_num;wait");
        List<String> t = phone.texts();
        assertTrue(t.toString(), t.containsAll(List.of("360", "40成长值将于2027-01-31过期")));
        assertTrue("a purchase adds, a refund takes away", t.containsAll(List.of("商品购买", "+120", "商品退货退款", "-30")));
        assertTrue("an invited shop shows the friend", t.contains("开店好友： 陈小雨"));
        phone.steps("tap:iv_help_note;wait");
        assertTrue(phone.top().getClass().getName().endsWith("CommonWebViewActivity"));
        assertEquals(stub.baseUrl() + "img/growth.png", phone.top().getIntent().getStringExtra("key_webview_url"));
    }

    @Test
    public void aVipUpgradesToShopkeeperFromTheProfileTab() throws Exception {
        launchLoggedIn(VIP);
        closeDialogs("dialog_zxs_wx_info_iv_close"); // the VIP's shopkeeper card pops up first
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("王悦", "成长值 1000/1000", "成为店主")));
        phone.steps("tap:my_grow_up_num;wait");
        assertTrue("her own growth page", phone.texts().containsAll(List.of("1000", "60成长值将于2027-03-31过期", "开店好友： 孙小雅")));
        phone.steps("back;wait");
        closeDialogs("dialog_zxs_wx_info_iv_close");
        phone.steps("tap:my_transform_to_shopkeeper;wait;tap:dialog_grow_up_button;wait");
        assertEquals("恭喜您！成功升级为掌柜～", toast());
        assertFalse("the upgrade dialog closes", phone.texts().contains("立即升级为掌柜"));
        // the profile loads her again as a shopkeeper, asked for her WeChat card as they are; the card she
        // saves is hers from then on: no more asking, and Settings shows it
        phone.steps("tap:text:去填写;wait;type:et_wechat_code=yueyue_2027;tap:btn_save;wait");
        assertFalse(phone.texts().contains("填写你的微信名片，会员可以直接添加你为好友"));
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("邀请码：WY5566", "我的会员(0)")));
        assertFalse(phone.texts().contains("成为店主"));
        phone.steps("tap:my_setting_layout;wait");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("微信名片", "yueyue_2027")));
        int n = 0;
        for (ShopStub.Request r : stub.all()) if (r.path.equals("growth/upgrade-saler")) n++;
        assertEquals(1, n);
    }

    @Test
    public void aShopkeeperAllowsVipUpgradesInSettings() throws Exception {
        launchLoggedIn(SHOPKEEPER);
        closeDialogs("dialog_fragment_zxs_write_iv_close"); // asked to fill in their own WeChat card
        phone.steps("tap:my_setting_layout;wait;tap:checkBoxUpgrade;wait");
        assertEquals("已开启", toast());
        ShopStub.Request last = null;
        for (ShopStub.Request r : stub.all()) if (r.path.equals("growth/allow-vip-upgrade")) last = r;
        assertEquals("1", last.params.get("allowedVipUpgrade"));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("pritefenFour", 0).getBoolean("can_upgrade_to_shopkeeper", false));
    }
}
