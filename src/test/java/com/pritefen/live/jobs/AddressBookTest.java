package com.pritefen.live.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritefen.live.ui.address.AddressAddActivity;
import com.pritefen.live.ui.address.AddressManagerActivity;

import org.junit.Test;

import java.util.List;

import shopstub.ShopStub;

/**
 * The address book, from the Profile tab's "收货地址" service: the list, setting a default,
 * and adding an address from pasted text (the server splits it into name, phone and region).
 */
public class AddressBookTest extends ShopJobCase {

    private void openAddressBook() throws Exception {
        startLoggedIn();
        phone.steps("tap:item_service_ll#1;wait");
        assertEquals(AddressManagerActivity.class, phone.top().getClass());
        assertEquals("1", first(stub.takeNew(), "address/list-address").params.get("page"));
        assertShows("收货地址管理", "浙江省杭州市西湖区文三路 90 号 3 幢 502 室", "浙江省杭州市余杭区文一西路 969 号 5 号楼", "公司");
    }

    @Test
    public void setDefaultThenAddAnAddressFromPastedText() throws Exception {
        openAddressBook();
        // the default mark is on the first row only
        assertEquals(android.view.View.VISIBLE, phone.find("tvDefaultStatus#1").getVisibility());
        phone.steps("tap:ivDefalts#2");
        assertShows("确定将该地址设为默认收货地址吗？");
        phone.steps("tap:negativeButton;wait:5");
        assertEquals("66002", sent(stub.takeNew(), "address/set-default").params.get("addressId"));
        assertShows("默认");
        assertEquals("the mark moved to the second row", 1, phone.texts().stream().filter("默认"::equals).count());

        phone.steps("tap:llAdd;wait");
        assertEquals(AddressAddActivity.class, phone.top().getClass());
        // text naming no region the shop knows: the form asks for the region to be picked
        phone.steps("type:edFind=赵敏 13600001111 江苏省苏州市姑苏区人民路88号;tap:tvRecognition;wait:5");
        assertShowsPart("没有识别省/市/区");
        phone.steps("tap:positiveButton");
        // blanks in the street, the name after it: the whole street, and the name
        phone.steps("type:edFind=北京市朝阳区建国路 88 号 2 单元 吴丽 13800001234;tap:tvRecognition;wait:5");
        assertShows("吴丽", "13800001234", "北京市/北京市/朝阳区", "建国路88号2单元");
        // no blanks: the name after the house number is no part of the street
        phone.steps("type:edFind=上海市徐汇区漕溪北路88号吴丽13800001234;tap:tvRecognition;wait:5");
        assertShows("吴丽", "13800001234", "上海市/上海市/徐汇区", "漕溪北路88号");
        phone.steps("type:edFind=宁波市鄞州区天童南路588号，王建国，13700137000;tap:tvRecognition;wait:5");
        assertEquals("宁波市鄞州区天童南路588号，王建国，13700137000", sent(stub.takeNew(), "address/get-user-address").params.get("text"));
        assertShows("王建国", "13700137000", "浙江省/宁波市/鄞州区", "天童南路588号");

        phone.steps("tap:product_tag_tv#2;wait:1;tap:btnOperate;wait:5");
        List<ShopStub.Request> r = stub.takeNew();
        ShopStub.Request add = sent(r, "address/create-address");
        assertEquals("王建国", add.params.get("recipient"));
        assertEquals("13700137000", add.params.get("tel"));
        assertEquals("330000", add.params.get("province"));
        assertEquals("330200", add.params.get("city"));
        assertEquals("330212", add.params.get("district"));
        assertEquals("天童南路588号", add.params.get("address"));
        assertEquals("2", add.params.get("type"));
        assertEquals("1", add.params.get("defaultAddress"));
        // the book closes the form and reloads: the new address is there, and is the default one
        assertEquals(AddressManagerActivity.class, phone.top().getClass());
        assertEquals("1", first(r, "address/list-address").params.get("page"));
        assertShows("王建国", "13700137000", "浙江省宁波市鄞州区天童南路588号");
        List<String> t = phone.texts();
        assertEquals("默认", t.get(t.indexOf("13700137000") + 1));
        assertEquals(1, t.stream().filter("默认"::equals).count());
    }

    /** The form's checks, in order: a phone must be 11 digits starting with 1, a region and a tag are needed. */
    @Test
    public void formRejectsWhatItMustNotSend() throws Exception {
        openAddressBook();
        phone.steps("tap:llAdd;wait");
        phone.steps("type:edRecipients=王建国;type:edPhone=23700137000;type:edDetail=天童南路 588 号;tap:btnOperate");
        assertEquals("请输入正确的手机号码", toast());
        phone.steps("type:edPhone=1370013700;tap:btnOperate");
        assertEquals("请输入正确的手机号码", toast());
        phone.steps("type:edPhone=13700137000;tap:btnOperate");
        assertEquals("请选择所在省份", toast());
        phone.steps("type:edFind=王建国 13700137000 浙江省宁波市鄞州区天童南路588号;tap:tvRecognition;wait:5;tap:btnOperate");
        assertEquals("请选择地址标签", toast());
        assertFalse(any(stub.takeNew(), "address/create-address"));
    }

    @Test
    public void anEditAndADeleteChangeTheBookAndTheCartTakesTheDefaultAddress() throws Exception {
        openAddressBook();
        phone.steps("tap:ibEdit#1;wait");
        assertEquals("66001", sent(stub.takeNew(), "address/detail-address").params.get("addressId"));
        phone.steps("type:edRecipients=李晓梅家;type:edPhone=13800138001;tap:btnOperate;wait:5");
        assertEquals("66001", sent(stub.takeNew(), "address/update-address").params.get("addressId"));
        assertEquals(AddressManagerActivity.class, phone.top().getClass());
        assertShows("李晓梅家", "13800138001");

        // a long press on a row asks, then deletes it
        phone.find("rlLayout#2").performLongClick();
        phone.idle();
        assertShows("确定要删除该收货地址吗？");
        phone.steps("tap:negativeButton;wait:5");
        assertEquals("66002", sent(stub.takeNew(), "address/delete-address").params.get("addressId"));
        phone.steps("back;wait;tap:item_service_ll#1;wait");
        assertFalse(phone.texts().contains("浙江省杭州市余杭区文一西路 969 号 5 号楼"));

        phone.steps("back;wait;tap:main_car_linear;wait");
        assertShows("李晓梅家", "13800138001", "西湖区文三路 90 号 3 幢 502 室");
    }

    /** Emptied, the book shows its empty prompt and the 新增收货地址 bar stays on the screen, ready to tap. */
    @Test
    public void anEmptyBookKeepsTheAddBarOnTheScreen() throws Exception {
        openAddressBook();
        phone.steps("hold:rlLayout#1;wait;tap:negativeButton;wait:5;hold:rlLayout#1;wait;tap:negativeButton;wait:5");
        assertShows("您还没有添加收货地址", "新增收货地址");
        assertTrue(phone.find("llAdd").getGlobalVisibleRect(new android.graphics.Rect()));
        phone.steps("tap:llAdd;wait");
        assertEquals(AddressAddActivity.class, phone.top().getClass());
    }
}
