package com.pritefen.live;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

import shopstub.ShopStub;

/**
 * Base of the tests that run the app from its start: one shop stand-in per Robolectric sandbox (the app
 * reads its server setting once per sandbox), the app pointed at it through its own setting, and a
 * driver doing the phone's part.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {

    protected static ShopStub stub;
    protected AppDriver phone;

    @Before
    public void pointAppAtStandIn() throws Exception {
        if (stub == null) stub = ShopStub.start(0, new File(ShopStub.DEFAULT_DATA));
        AppDriver.pointAppAt(stub.baseUrl());
        stub.takeNew();
        phone = new AppDriver(stub);
    }
}
