/*
 * Returns a fixed shopping-cart response as one JSON text, without any network access or saved
 * state. The text's top level holds code, msg and data. Inside data are cart totals, a checkList
 * of item groups keyed by string ids, shop summaries and a delivery address. Each item in a group
 * carries a merchtype_list of priced variants with a num count. Nothing is kept between calls, so
 * the method can be called any number of times in any order.
 */
package com.pritefen.live.ui.shoppingcart;

/**
 * Has no fields or instance members, so its one static method needs no object and keeps no state
 * between calls.
 */
public class TestCar {

    /**
     * Every call returns the same text. The concatenation below joins only literals, so Java folds
     * it into one constant at compile time and no string building happens at run time. Callers
     * must parse the result themselves. In the JSON, each group's sum_price equals the sum of
     * price times num over its variants. For group 138 that is 100×1 + 4000×1 = 4100, for group 0
     * it is 1 + 1 + 100 + 1 = 103, and for group 924 it is 7000×2 = 14000. The three groups add up
     * to 18203, which is the value of total_price and of the first shopList entry's sums.
     */
    public static  String json(){
        // Two layers of escaping apply here. Java turns the doubled backslashes before u and
        // before a slash into JSON escapes, which a JSON parser then turns into characters and a
        // plain slash. The \n and \t Java escapes become real line breaks and tabs, which JSON
        // treats as whitespace, so the shifting indentation has no effect on the parsed result.
        // Field types are uneven: merchandiseid and shop_id in items are strings, while
        // merchtypeid and the prices are numbers. The first shopList gives shop_id as a number,
        // and every cart_address value is a string, so a model class must match each field's type.
        String json ="{\n" +
                "    \t\"code\":0,\n" +
                "    \t\"msg\":\"\",\n" +
                "    \t\"data\":{\n" +
                "    \t\t\"pass\":1,\n" +
                "    \t\t\"total_price\":18203,\n" +
                "    \t\t\"total_amount\":0,\n" +
                "    \t\t\"total_new_amount\":0,\n" +
                "    \t\t\"total_discount\":0,\n" +
                "    \t\t\"total_svip_amount\":0,\n" +
                "    \t\t\"total_expressfee\":0,\n" +
                "    \t\t\"free_shipping_amount\":2800,\n" +
                "    \t\t\"checkList\":{\n" +
                "    \t\t\t\"138\":{\n" +
                "    \t\t\t\t\"tag_name\":\"\\u4e0d\\u53ef\\u7528\\u5238\",\n" +
                "    \t\t\t\t\"sum_buyprice\":4100,\n" +
                "    \t\t\t\t\"sum_price\":4100,\n" +
                "    \t\t\t\t\"sum_amount\":0,\n" +
                "    \t\t\t\t\"total_discount\":0,\n" +
                "    \t\t\t\t\"sum_expressfee\":0,\n" +
                "    \t\t\t\t\"merchandise_list\":[\n" +
                "    \t\t\t\t\t{\n" +
                "    \t\t\t\t\t\t\"merchandiseid\":\"1541\",\n" +
                "    \t\t\t\t\t\t\"shop_id\":\"002\",\n" +
                "    \t\t\t\t\t\t\"freepostagetax\":0,\n" +
                "    \t\t\t\t\t\t\"squarecoverimage\":\"https:\\/\\/img-test-a.example\\/merchandise\\/cover\\/201912\\/1541\\/1409774.\",\n" +
                "    \t\t\t\t\t\t\"coverimage\":\"https:\\/\\/img-test-a.example\\/merchandise\\/cover\\/201912\\/1541\\/2982973.jpg\",\n" +
                "    \t\t\t\t\t\t\"title\":\"\\u7cbe\\u6d4b32\\u9879\\u8eab\\u4f53\\u6570\\u636e\\uff0c\\u4e00\\u952e\\u5206\\u6790\\u4f53\\u578b\\uff01\\u4ea7\\u54c1\\u540d\\u79f0\",\n" +
                "    \t\t\t\t\t\t\"express_tip\":\"\\u5e93\\u623f\\u53d1\\u8d27\",\n" +
                "    \t\t\t\t\t\t\"merchtype_list\":[\n" +
                "    \t\t\t\t\t\t\t{\n" +
                "    \t\t\t\t\t\t\t\t\"merchtypeid\":4654,\n" +
                "    \t\t\t\t\t\t\t\t\"title\":\"\\u5c0fS\\u667a\\u80fd\\u4f53\\u8102\\u79e4C1 \",\n" +
                "    \t\t\t\t\t\t\t\t\"image\":\"https:\\/\\/img-test-a.example\\/merchandise\\/merchtype\\/4\\/6\\/5\\/4\\/4654_1575964649.png\",\n" +
                "    \t\t\t\t\t\t\t\t\"price\":100,\n" +
                "    \t\t\t\t\t\t\t\t\"buyprice\":100,\n" +
                "    \t\t\t\t\t\t\t\t\"amount\":0,\n" +
                "    \t\t\t\t\t\t\t\t\"num\":1,\n" +
                "    \t\t\t\t\t\t\t\t\"singlesettled\":0,\n" +
                "    \t\t\t\t\t\t\t\t\"expressfee\":0,\n" +
                "    \t\t\t\t\t\t\t\t\"taxfee\":0,\n" +
                "    \t\t\t\t\t\t\t\t\"merchTypeTaxFee\":0\n" +
                "    \t\t\t\t\t\t\t}\n" +
                "    \t\t\t\t\t\t]\n" +
                "    \t\t\t\t\t},\n" +
                "    \t\t\t\t\t{\n" +
                "    \t\t\t\t\t\t\"merchandiseid\":\"1487\",\n" +
                "    \t\t\t\t\t\t\"shop_id\":\"002\",\n" +
                "    \t\t\t\t\t\t\"freepostagetax\":0,\n" +
                "    \t\t\t\t\t\t\"squarecoverimage\":\"https:\\/\\/img-test-b.example\\/merchandise\\/cover\\/201912\\/1487\\/1494650.jpg\",\n" +
                "    \t\t\t\t\t\t\"coverimage\":\"https:\\/\\/img-test-b.example\\/merchandise\\/cover\\/201912\\/1487\\/1621321.jpg\",\n" +
                "    \t\t\t\t\t\t\"title\":\"\\u5bf9\\u8d26\\u5355\\u5546\\u54c1\",\n" +
                "    \t\t\t\t\t\t\"express_tip\":\"\\u4ea7\\u5730\\u53d1\\u8d27\",\n" +
                "    \t\t\t\t\t\t\"merchtype_list\":[\n" +
                "    \t\t\t\t\t\t\t{\n" +
                "    \t\t\t\t\t\t\t\t\"merchtypeid\":4625,\n" +
                "    \t\t\t\t\t\t\t\t\"title\":\"\\u6210\\u5957\\u4ef6\\u81ea\\u8425 \\u987a\\u4e49\\u4ed3\",\n" +
                "    \t\t\t\t\t\t\t\t\"image\":\"https:\\/\\/img-test-b.example\\/merchandise\\/cover\\/201912\\/1487\\/1621321.jpg\",\n" +
                "    \t\t\t\t\t\t\t\t\"price\":4000,\n" +
                "    \t\t\t\t\t\t\t\t\"buyprice\":4000,\n" +
                "    \t\t\t\t\t\t\t\t\"amount\":0,\n" +
                "    \t\t\t\t\t\t\t\t\"num\":1,\n" +
                "    \t\t\t\t\t\t\t\t\"singlesettled\":0,\n" +
                "    \t\t\t\t\t\t\t\t\"expressfee\":0,\n" +
                "    \t\t\t\t\t\t\t\t\"taxfee\":0,\n" +
                "    \t\t\t\t\t\t\t\t\"merchTypeTaxFee\":0\n" +
                "    \t\t\t\t\t\t\t}\n" +
                "    \t\t\t\t\t\t]\n" +
                "    \t\t\t\t\t}\n" +
                "    \t\t\t\t]\n" +
                "    \t\t\t},\n" +
                "    \t\t\t\"0\":{\n" +
                "    \t\t\t\t\"tag_name\":\"\\u65e0\\u6807\\u7b7e\\u5206\\u7ec4\",\n" +
                "    \t\t\t\t\"sum_buyprice\":103,\n" +
                "    \t\t\t\t\"sum_price\":103,\n" +
                "    \t\t\t\t\"sum_amount\":0,\n" +
                "    \t\t\t\t\"total_discount\":0,\n" +
                "    \t\t\t\t\"sum_expressfee\":0,\n" +
                "    \t\t\t\t\"merchandise_list\":[\n" +
                "    \t{\n" +
                "    \t\t\"merchandiseid\":\"1485\",\n" +
                "    \t\t\"shop_id\":\"001\",\n" +
                "    \t\t\"freepostagetax\":0,\n" +
                "    \t\t\"squarecoverimage\":\"https:\\/\\/img-test-c.example\\/merchandise\\/cover\\/201912\\/1485\\/6747954.png\",\n" +
                "    \t\t\"coverimage\":\"https:\\/\\/img-test-c.example\\/merchandise\\/cover\\/201912\\/1485\\/9463486.jpg\",\n" +
                "    \t\t\"title\":\"\\u624b\\u5de5\\u5236\\u4f5c\\uff0c\\u6574\\u9897\\u65b0\\u9c9c\\u7684\\u9e2d\\u86cb\\u9ec4\\u54b8\\u9999\\u6d41\\u6cb9\\uff0c\\u4e94\\u5c42\\u7528\\u6599\\u5c42\\u5c42\\u7f8e\\u5473 (Egg-Yolk Puff)\",\n" +
                "    \t\t\"express_tip\":\"\\u4ea7\\u5730\\u53d1\\u8d27\",\n" +
                "    \t\t\"merchtype_list\":[\n" +
                "    \t\t\t{\n" +
                "    \t\t\t\t\"merchtypeid\":4618,\n" +
                "    \t\t\t\t\"title\":\"4\\u76d2\\u88c5(240g\\/\\u76d2)\\u9001\\u793c\\u54c1\\u888b\",\n" +
                "    \t\t\t\t\"image\":\"https:\\/\\/img-test-c.example\\/merchandise\\/merchtype\\/4\\/6\\/1\\/8\\/4618_1575270798.png\",\n" +
                "    \t\t\t\t\"price\":1,\n" +
                "    \t\t\t\t\"buyprice\":1,\n" +
                "    \t\t\t\t\"amount\":0,\n" +
                "    \t\t\t\t\"num\":1,\n" +
                "    \t\t\t\t\"singlesettled\":0,\n" +
                "    \t\t\t\t\"expressfee\":0,\n" +
                "    \t\t\t\t\"taxfee\":0,\n" +
                "    \t\t\t\t\"merchTypeTaxFee\":0\n" +
                "    \t\t\t},\n" +
                "    \t\t\t{\n" +
                "    \t\t\t\t\"merchtypeid\":4619,\n" +
                "    \t\t\t\t\"title\":\"2\\u76d2\\u88c5(240g\\/\\u76d2)\",\n" +
                "    \t\t\t\t\"image\":\"https:\\/\\/img-test-c.example\\/merchandise\\/merchtype\\/4\\/6\\/1\\/9\\/4619_1575270798.png\",\n" +
                "    \t\t\t\t\"price\":1,\n" +
                "    \t\t\t\t\"buyprice\":1,\n" +
                "    \t\t\t\t\"amount\":0,\n" +
                "    \t\t\t\t\"num\":1,\n" +
                "    \t\t\t\t\"singlesettled\":0,\n" +
                "    \t\t\t\t\"expressfee\":0,\n" +
                "    \t\t\t\t\"taxfee\":0,\n" +
                "    \t\t\t\t\"merchTypeTaxFee\":0\n" +
                "    \t\t\t},\n" +
                "    \t\t\t{\n" +
                "    \t\t\t\t\"merchtypeid\":4620,\n" +
                "    \t\t\t\t\"title\":\"1\\u76d2\\u88c5(240g\\/\\u76d2)\",\n" +
                "    \t\t\t\t\"image\":\"https:\\/\\/img-test-c.example\\/merchandise\\/merchtype\\/4\\/6\\/2\\/0\\/4620_1575270798.png\",\n" +
                "    \t\t\t\t\"price\":100,\n" +
                "    \t\t\t\t\"buyprice\":100,\n" +
                "    \t\t\t\t\"amount\":0,\n" +
                "    \t\t\t\t\"num\":1,\n" +
                "    \t\t\t\t\"singlesettled\":0,\n" +
                "    \t\t\t\t\"expressfee\":0,\n" +
                "    \t\t\t\t\"taxfee\":0,\n" +
                "    \t\t\t\t\"merchTypeTaxFee\":0\n" +
                "    \t\t\t}\n" +
                "    \t\t]\n" +
                "    \t},\n" +
                "    \t{\n" +
                "    \t\t\"merchandiseid\":\"1480\",\n" +
                "    \t\t\"shop_id\":\"001\",\n" +
                "    \t\t\"freepostagetax\":0,\n" +
                "    \t\t\"squarecoverimage\":\"\",\n" +
                "    \t\t\"coverimage\":\"https:\\/\\/img-test-c.example\\/merchandise\\/cover\\/201912\\/1480\\/1299008.jpg\",\n" +
                "    \t\t\"title\":\"\\u793a\\u4f8b\\u5bf9\\u8d26\\u4ee3\\u7ba1\\u5546\\u54c1\\u793a\\u4f8b\\u5bf9\\u8d26\\u4ee3\\u7ba1\\u5546\\u54c1\\u793a\\u4f8b\\u5bf9\\u8d26\\u4ee3\\u7ba1\\u5546\\u54c1\\u793a\\u4f8b\\u5bf9\\u8d26\\u4ee3\\u7ba1\\u5546\\u54c1\",\n" +
                "    \t\t\"express_tip\":\"\\u5e93\\u623f\\u53d1\\u8d27\",\n" +
                "    \t\t\"merchtype_list\":[\n" +
                "    \t\t\t{\n" +
                "    \t\t\t\t\"merchtypeid\":4627,\n" +
                "    \t\t\t\t\"title\":\"2L \\u5fae\\u751c\",\n" +
                "    \t\t\t\t\"image\":\"https:\\/\\/img-test-c.example\\/merchandise\\/cover\\/201912\\/1480\\/1299008.jpg\",\n" +
                "    \t\t\t\t\"price\":1,\n" +
                "    \t\t\t\t\"buyprice\":1,\n" +
                "    \t\t\t\t\"amount\":0,\n" +
                "    \t\t\t\t\"num\":1,\n" +
                "    \"singlesettled\":0,\n" +
                "    \"expressfee\":0,\n" +
                "    \"taxfee\":0,\n" +
                "    \"merchTypeTaxFee\":0\n" +
                "    }\n" +
                "    ]\n" +
                "    }\n" +
                "    ]\n" +
                "    },\n" +
                "    \"924\":{\n" +
                "    \"tag_name\":\"\\u4f1a\\u5458\\u4e13\\u4eab\",\n" +
                "    \"sum_buyprice\":14000,\n" +
                "    \"sum_price\":14000,\n" +
                "    \"sum_amount\":0,\n" +
                "    \"total_discount\":0,\n" +
                "    \"sum_expressfee\":0,\n" +
                "    \"merchandise_list\":[\n" +
                "    {\n" +
                "    \"merchandiseid\":\"1548\",\n" +
                "    \"shop_id\":\"003\",\n" +
                "    \"freepostagetax\":0,\n" +
                "    \"squarecoverimage\":\"https:\\/\\/img-test-a.example\\/merchandise\\/cover\\/202003\\/1548\\/3667862.jpg\",\n" +
                "    \"coverimage\":\"https:\\/\\/img-test-a.example\\/merchandise\\/cover\\/202003\\/1548\\/8084739.jpg\",\n" +
                "    \"title\":\"\\u4ea7\\u54c1\\u540d\\u79f00313\",\n" +
                "    \"express_tip\":\"\\u4ea7\\u5730\\u53d1\\u8d27\",\n" +
                "    \"merchtype_list\":[\n" +
                "    {\n" +
                "    \"merchtypeid\":4677,\n" +
                "    \"title\":\"\\u89c4\\u683c\\u522b\\u540d-1\",\n" +
                "    \"image\":\"https:\\/\\/img-test-a.example\\/merchandise\\/merchtype\\/4\\/6\\/7\\/7\\/4677_1584088639.png\",\n" +
                "    \"price\":7000,\n" +
                "    \"buyprice\":7000,\n" +
                "    \"amount\":0,\n" +
                "    \"num\":2,\n" +
                "    \"singlesettled\":0,\n" +
                "    \"expressfee\":0,\n" +
                "    \"taxfee\":0,\n" +
                "    \"merchTypeTaxFee\":0\n" +
                "    }\n" +
                "    ]\n" +
                "    }\n" +
                "    ]\n" +
                "    }\n" +
                "    },\n" +
                "    \"shopList\":{\n" +
                "    \"0\":{\n" +
                "    \"shop_id\":0,\n" +
                "    \"shop_name\":\"\\u793a\\u4f8b\\u81ea\\u8425\",\n" +
                "    \"sum_buyprice\":18203,\n" +
                "    \"sum_price\":18203,\n" +
                "    \"sum_amount\":0,\n" +
                "    \"total_discount\":0,\n" +
                "    \"sum_expressfee\":0\n" +
                "    }\n" +
                "    },\n" +
                "    \"cart_address\":{\n" +
                "    \"addressid\":\"530599\",\n" +
                "    \"userid\":\"62\",\n" +
                "    \"recipient\":\"\\u5f20\\u4e09\",\n" +
                "    \"tel\":\"10000000000\",\n" +
                "    \"province\":\"1\",\n" +
                "    \"city\":\"37\",\n" +
                "    \"district\":\"5476\",\n" +
                "    \"preaddress\":\"\",\n" +
                "    \"address\":\"\\u5317\\u4eac\\u5e02\\u4e1c\\u57ce\\u533a\\u5185\\u73af\\u5230\\u4e09\\u73af\\u91cc\\u7a81\\u7136\",\n" +
                "    \"isdefault\":\"1\",\n" +
                "    \"hashcode\":\"\",\n" +
                "    \"dateline\":\"1575875344\",\n" +
                "    \"type\":\"50\",\n" +
                "    \"deleted\":\"0\",\n" +
                "    \"province_str\":\"\\u5317\\u4eac\\u5e02\",\n" +
                "    \"city_str\":\"\\u4e1c\\u57ce\\u533a\",\n" +
                "    \"district_str\":\"\\u5185\\u73af\\u5230\\u4e09\\u73af\\u91cc\",\n" +
                "    \"short_address\":\"\\u7a81\\u7136\"\n" +
                "    },\n" +
                "    \"crossborder\":0,\n" +
                "    \"splited\":0,\"shopList\":  {               \n" +
                "            \"001\": {                \n" +
                "                \"shop_name\":\"示例自营\",               \n" +
                "                \"sum_buyprice\":7980,               \n" +
                "                \"sum_price\":7980,               \n" +
                "                \"sum_amount\":0,               \n" +
                "                \"total_discount\":0,               \n" +
                "                \"sum_expressfee\":0                \n" +
                "            },\n" +
                "            \"002\":  {               \n" +
                "                \"shop_name\":\"测试小店\",               \n" +
                "                \"sum_buyprice\":2990,               \n" +
                "                \"sum_price\":2990,                \n" +
                "                \"sum_amount\":0,               \n" +
                "                \"total_discount\":0,             \n" +
                "                \"sum_expressfee\":0               \n" +
                "            },\n" +
                "            \"003\":  {                \n" +
                "                \"shop_name\":\"店铺名称\",            \n" +
                "                \"sum_buyprice\":11600,                \n" +
                "                \"sum_price\":11600,                \n" +
                "                \"sum_amount\":0,                \n" +
                "                \"total_discount\":0,             \n" +
                "                \"sum_expressfee\":0               \n" +
                "            }\n" +
                "        }\n" +
                "    }\n" +
                "    }";
        // The returned data contains the key shopList twice. The first is an object keyed "0"
        // whose sums match total_price. The second, after splited, is an object keyed "001", "002"
        // and "003", the same strings that appear as shop_id in the items. Which of the two a
        // reader keeps is decided by the JSON library that parses it, not by this text. The second
        // object's sum_buyprice values add to 7980 + 2990 + 11600 = 22570, so they do not come
        // from the item prices.
        return json;
    }
}
