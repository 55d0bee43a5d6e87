package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.DiscountUtilsMsg;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.utils.DiscountCouponUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The coupon and free-shipping rules the order screens use (utils/DiscountCouponUtils), read as the
 * coupon screens show a coupon: money is its value (the big figure), amount its threshold
 * ("满amount元可用" when useLimit is 2), canUseStatus 0 marks it unusable, tagId limits it to goods
 * of that tag; the cart's "138" group takes no coupon.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DiscountCouponRulesTest {

    private final List<DiscountUtilsMsg> published = new ArrayList<>();
    private EventHub.Subscriber<DiscountUtilsMsg> listener;

    @Before
    public void listen() {
        listener = new EventHub.Subscriber<DiscountUtilsMsg>() {
            @Override
            public void onPublish(DiscountUtilsMsg msg) {
                published.add(msg);
            }
        }.subsribe();
    }

    @After
    public void stop() {
        listener.unsubscribe();
    }

    private static RespDiscountInfoEntity.DiscountInfoEntity coupon(String id, String money, String threshold, String tag) {
        RespDiscountInfoEntity.DiscountInfoEntity c = new RespDiscountInfoEntity().new DiscountInfoEntity();
        c.usercouponId = id;
        c.money = money;
        c.amount = threshold;
        c.useLimit = threshold == null ? 1 : 2;
        c.tagId = tag;
        c.canUseStatus = 1;
        return c;
    }

    private static ShoppingCartOrderEntity.Order group(String tag, String tagTotal, String sumPriceCents) {
        ShoppingCartOrderEntity.Order o = new ShoppingCartOrderEntity.Order();
        o.tag_name = tag;
        o.tag_total = tagTotal;
        o.sum_price = sumPriceCents;
        return o;
    }

    private static List<String> ids(List<RespDiscountInfoEntity.DiscountInfoEntity> list) {
        List<String> out = new ArrayList<>();
        for (RespDiscountInfoEntity.DiscountInfoEntity c : list) out.add(c.usercouponId + (c.isAvailable ? "+" : "-"));
        return out;
    }

    /** Buy now: threshold reached or not, tag match, unusable coupons, goods that take no coupon. */
    @Test
    public void buyNowAvailability() {
        RespDiscountInfoEntity.DiscountInfoEntity full99 = coupon("a", "10", "99", "0");
        RespDiscountInfoEntity.DiscountInfoEntity free3 = coupon("b", "3", null, "");
        RespDiscountInfoEntity.DiscountInfoEntity fresh = coupon("c", "5", "39", "12");
        RespDiscountInfoEntity.DiscountInfoEntity used = coupon("d", "8", null, "0");
        used.canUseStatus = 0;
        List<RespDiscountInfoEntity.DiscountInfoEntity> all = Arrays.asList(full99, free3, fresh, used);

        // 98.99 misses 满99; another tag's goods can't use the 生鲜 coupon; usable ones come first
        assertEquals(Arrays.asList("b+", "a-", "c-", "d-"), ids(DiscountCouponUtils.SelectEntity("98.99", "7", all, "1")));
        // exactly the threshold is enough; the coupon's own tag is
        assertEquals(Arrays.asList("a+", "b+", "c+", "d-"), ids(DiscountCouponUtils.SelectEntity("99", "12", all, "1")));
        // goods that take no coupon, or nothing to pay: none
        assertEquals(Arrays.asList("a-", "b-", "c-", "d-"), ids(DiscountCouponUtils.SelectEntity("99", "12", all, "0")));
        assertEquals(Arrays.asList("a-", "b-", "c-", "d-"), ids(DiscountCouponUtils.SelectEntity("0", "12", all, "1")));
    }

    /** Buy now picks the coupon that takes most off, a coupon's value capped at what is to pay. */
    @Test
    public void buyNowPicksTheLargestCappedDiscount() {
        RespDiscountInfoEntity.DiscountInfoEntity big = coupon("big", "20", null, "0");
        RespDiscountInfoEntity.DiscountInfoEntity twelve = coupon("twelve", "12", null, "0");
        assertSame(big, DiscountCouponUtils.getEntity("15", "0", Arrays.asList(twelve, big), false, "1"));
        DiscountUtilsMsg m = published.get(published.size() - 1);
        assertEquals(4, m.typeDiscount);
        assertEquals("2", m.countValue);
        assertEquals("15", m.moneyAmount);
        assertEquals("20", m.discountAmount);

        // 12.50 to pay: the 20 capped at 12.50 still beats the 12
        assertSame(big, DiscountCouponUtils.getEntity("12.50", "0", Arrays.asList(twelve, big), false, "1"));
        assertEquals("12.50", published.get(published.size() - 1).moneyAmount);

        assertNull(DiscountCouponUtils.getEntity("15", "0", Arrays.asList(coupon("x", "5", "99", "0")), false, "1"));
        assertEquals(3, published.get(published.size() - 1).typeDiscount);
        assertNull(DiscountCouponUtils.getEntity("15", "0", Arrays.asList(big), false, "0"));
        assertEquals(2, published.get(published.size() - 1).typeDiscount);
        // under the gold rule nothing is picked: usable coupons are only counted
        assertNull(DiscountCouponUtils.getEntityForGoldRule("15", "0", Arrays.asList(big, twelve), false, "1"));
        assertEquals(5, published.get(published.size() - 1).typeDiscount);
        assertEquals("2", published.get(published.size() - 1).countValue);
    }

    /**
     * Cart: an untagged coupon counts the whole amount less the "138" group, a tagged one only its
     * tag's group (tag_total, else sum_price in cents); the best by capped discount is picked.
     */
    @Test
    public void cartCountsTagGroupsAndLeavesOutTheNoCouponGroup() {
        ShoppingCartOrderEntity cart = new ShoppingCartOrderEntity();
        cart.checkList = Arrays.asList(group("0", "100.00", null), group("138", "50.00", null), group("12", null, "3000"));
        String total = "180.00"; // 100 + 50 + 30

        RespDiscountInfoEntity.DiscountInfoEntity full150 = coupon("full150", "20", "150", "0");
        RespDiscountInfoEntity.DiscountInfoEntity full120 = coupon("full120", "15", "120", "0");
        RespDiscountInfoEntity.DiscountInfoEntity fresh25 = coupon("fresh25", "40", "25", "12");
        RespDiscountInfoEntity.DiscountInfoEntity fresh39 = coupon("fresh39", "8", "39", "12");
        RespDiscountInfoEntity.DiscountInfoEntity otherTag = coupon("tag7", "3", null, "7");
        List<RespDiscountInfoEntity.DiscountInfoEntity> all = Arrays.asList(full150, full120, fresh25, fresh39, otherTag);

        // 180 - 50 = 130: not 150, but 120; the 生鲜 group is 30.00: 25 yes, 39 no; no group for tag 7
        assertEquals(Arrays.asList("full120+", "fresh25+", "full150-", "fresh39-", "tag7-"),
                ids(DiscountCouponUtils.SelectShopCartDiscountEntity(total, cart, all, false, false)));
        // the 40-yuan 生鲜 coupon gives at most its group's 30.00, which beats 15
        assertSame(fresh25, DiscountCouponUtils.GetShopCartDiscountEntity(total, cart, all, false, false));
        DiscountUtilsMsg m = published.get(published.size() - 1);
        assertEquals(4, m.typeDiscount);
        assertEquals("30.00", m.moneyAmount);
        assertEquals("40", m.discountAmount);
        assertEquals("2", m.countValue);
        assertEquals("30.00", DiscountCouponUtils.getPriceForMsg(DiscountCouponUtils.getShopTagPriceEntityList(cart), fresh25, "130.00"));
        assertEquals("15", DiscountCouponUtils.getPriceForMsg(DiscountCouponUtils.getShopTagPriceEntityList(cart), full120, "130.00"));
        assertEquals("", DiscountCouponUtils.getPriceForMsg(DiscountCouponUtils.getShopTagPriceEntityList(cart), otherTag, "130.00"));

        // with gold in play the cart picks nothing, it only reports the usable ones
        assertNull(DiscountCouponUtils.GetShopCartDiscountEntity(total, cart, all, false, true));
        assertEquals(5, published.get(published.size() - 1).typeDiscount);
        // nothing usable
        assertNull(DiscountCouponUtils.GetShopCartDiscountEntity("20.00", cart, Arrays.asList(full150), false, false));
        assertEquals(3, published.get(published.size() - 1).typeDiscount);
    }

    /** Free shipping: a 0 threshold always, a positive one once the goods reach it, a negative never. */
    @Test
    public void freeShipping() {
        ShoppingCartOrderEntity cart = new ShoppingCartOrderEntity();
        cart.total_price = "151.70";
        cart.free_shipping_amount = "0";
        assertTrue(DiscountCouponUtils.isFreeShip(cart));
        cart.free_shipping_amount = "99.00";
        assertTrue(DiscountCouponUtils.isFreeShip(cart));
        cart.free_shipping_amount = "151.70";
        assertTrue(DiscountCouponUtils.isFreeShip(cart));
        cart.free_shipping_amount = "199.00";
        assertFalse(DiscountCouponUtils.isFreeShip(cart));
        cart.free_shipping_amount = "-1";
        assertFalse(DiscountCouponUtils.isFreeShip(cart));
        cart.free_shipping_amount = "";
        assertFalse(DiscountCouponUtils.isFreeShip(cart));
    }
}
