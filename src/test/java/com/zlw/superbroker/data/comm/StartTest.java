/*
 * Each start-screen call is awaited to completion and checked: the server status and version check
 * answer 0, the ad list is not empty, the H5 login page lives under the started gateway's HTTP
 * base URL, and the share words hold a position-profit text.
 */
package com.zlw.superbroker.data.comm;

import static com.zlw.superbroker.testing.StubGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.zlw.superbroker.data.comm.model.H5ApiModel;
import com.zlw.superbroker.data.server.ServerStatusLoader;
import com.zlw.superbroker.testing.StubGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The calls of the start screen (server status, version check, ads, H5 pages, share words),
 * through ServerStatusLoader and CommRequests against the gateway stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theStartFindsTheGatewayRunning() throws Exception {
        // The gateway is started first so every awaited call below has a server; its reference is
        // kept only for its base URL.
        StubGateway gateway = StubGateway.start();

        assertEquals(0, await(ServerStatusLoader.loadServerStatus()).getCode());
        assertEquals(0, await(CommRequests.fetchVersion(0, "")).getStatus());
        assertFalse(await(CommRequests.fetchAdUrls()).isEmpty());
        H5ApiModel pages = await(CommRequests.fetchH5ServerPath());
        // The URL prefix ties the H5 pages to this gateway instance, not just to any reachable
        // host.
        assertTrue(pages.getData().get("trader-webapi-user-login").getUrl().startsWith(gateway.http.baseUrl()));
        assertFalse(await(CommRequests.fetchShareWords()).getData().get("position-profit").isEmpty());
    }
}
