package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.ui.evaluate.CreateEvaluateActivity;
import com.pritefen.live.ui.evaluate.EvaluateOrderSucceedActivity;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * Review an order. After confirming receipt, the receipt page's "晒单分享" opens the review
 * form (stars, text of at least 5 characters); the review is sent and the success page shows it.
 */
public class ReviewOrderTest extends ShopJobCase {

    @Test
    public void reviewAfterConfirmingReceipt() throws Exception {
        startLoggedIn();
        phone.steps("tap:my_allOrderTv;wait;tap:btnRight#2;tap:negativeButton;wait;tap:tvEvaluate;wait");
        assertEquals(CreateEvaluateActivity.class, phone.top().getClass());
        assertShows("评价", "秦岭土蜂蜜");
        stub.takeNew();

        // the button waits for 5 characters of text; the stars start at 5, a tap in the middle gives 3
        phone.steps("type:et_desc=很好吃;tap:tv_commit");
        assertFalse(phone.find("tv_commit").isEnabled());
        assertFalse(any(stub.takeNew(), "shareorder/create"));
        phone.steps("type:et_desc=蜂蜜很纯，结晶细腻，包装也很结实;tap:ratingBar");
        assertShows("一般");
        phone.steps("tap:iv_evaluate_image#1;wait;pick:image=2;wait;tap:iv_evaluate_image#4;wait;pick:video=12;wait:3");

        phone.steps("tap:tv_commit;wait");
        List<ShopStub.Request> r = stub.takeNew();
        ShopStub.Request review = sent(r, "shareorder/create");
        assertEquals("5200011", review.params.get("orderId"));
        assertEquals("1560", review.params.get("merchandiseId"));
        assertEquals("SF1402877361520", review.params.get("expressId"));
        assertEquals("3", review.params.get("grade"));
        assertEquals("蜂蜜很纯，结晶细腻，包装也很结实", review.params.get("description"));
        assertEquals(2, review.params.get("imageUrls").split(",").length);
        assertEquals("12", review.params.get("durations"));

        assertEquals(EvaluateOrderSucceedActivity.class, phone.top().getClass());
        ShopStub.Request shown = sent(r, "shareorder/showOrder");
        assertEquals("5200011", shown.params.get("orderId"));
        assertEquals("1560", shown.params.get("merchandiseId"));
        assertShows("评价成功", "李晓梅", "3人已购买", "蜂蜜很纯，结晶细腻，包装也很结实");
        // the two pictures and the video sent show with it, the video's length on its picture
        assertEquals(3, ((android.widget.GridView) phone.find("gvList")).getAdapter().getCount());
        android.view.View time = phone.find("tvTime");
        android.graphics.Rect t = new android.graphics.Rect(), picture = new android.graphics.Rect();
        assertEquals("00:12", ((android.widget.TextView) time).getText().toString());
        assertTrue(time.getGlobalVisibleRect(t) && ((android.view.View) time.getParent().getParent()).findViewById(com.pritefen.live.R.id.item_product_image).getGlobalVisibleRect(picture));
        assertTrue(t + " on " + picture, picture.contains(t));

        // Profile's 待评价: the received orders not yet reviewed; this one is reviewed, another received is not
        phone.steps("back;wait;back;wait;back;wait");
        assertEquals("1", ((android.widget.TextView) phone.find("tv_unEvaluation_reds")).getText().toString());
        // the page after a receipt with coins leads home: 去逛逛, then the Profile tab
        phone.steps("tap:my_unReceive;wait;tap:text:确认收货领5金币;tap:negativeButton;wait;tap:text:去逛逛;wait;tap:main_my_linear;wait");
        assertEquals("2", ((android.widget.TextView) phone.find("tv_unEvaluation_reds")).getText().toString());
    }

    @Test
    public void aReviewIsSharedAsTheReviewedProduct() throws Exception {
        startLoggedIn();
        phone.steps("tap:my_unReceive;wait;tap:text:确认收货领5金币;tap:negativeButton;wait;tap:tvEvaluate;wait");
        assertShows("五常稻花香大米");
        phone.steps("type:et_desc=五常大米煮饭很香，颗粒饱满;tap:tv_commit;wait;tap:text:微信好友;wait");
        List<String> weChat = phone.takeWeChat();
        assertTrue(weChat.toString(), weChat.get(weChat.size() - 1).contains("\"东北五常稻花香大米 5kg\" (五常稻花香大米)"));
    }
}
