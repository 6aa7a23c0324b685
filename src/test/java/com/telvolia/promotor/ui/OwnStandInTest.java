package com.telvolia.promotor.ui;

import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;

/**
 * Screen tests that read the data file as written: each test talks to a stand-in of its own, so the clock-ins,
 * results and face pictures other tests store on the shared one don't show up.
 */
abstract class OwnStandInTest extends AppTestBase {
    private StubServer own;

    @Before
    public void useOwnStandIn() throws Exception {
        own = StubServer.start(0);
        SharePreferenceUtil.getInstance().setStringValue("Remote", own.baseUrl());
        restartApp();
    }

    @After
    public void stopOwnStandIn() {
        own.stop();
    }
}
