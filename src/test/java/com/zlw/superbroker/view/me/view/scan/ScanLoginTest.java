package com.zlw.superbroker.view.me.view.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.zlw.superbroker.R;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.Shown;
import com.zlw.superbroker.testing.SignUp;
import com.zlw.superbroker.testing.StubGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Signing in on the web site by scanning its QR code with the signed-in app: the scanner (a
 * stand-in with no camera) hands ScanLoginActivity the code's text, the gateway checks the code,
 * and the user's confirmation signs the web page in as that user; a used code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanLoginTest {

    @Test
    public void theConfirmedCodeSignsTheWebPageIn() throws Exception {
        StubGateway gateway = StubGateway.start();
        Application app = Host.prepare();
        SignUp.newUser(app, "secret");
        String qr = gateway.state.security.showWebLoginCode();

        ScanLoginActivity scan = (ScanLoginActivity) Host.start(new Intent(app, ScanLoginActivity.class));
        scan.analyzeCallback.onAnalyzeSuccess(null, qr);
        Host.run(1000);
        assertNull(gateway.state.security.webLoginUser(qr));
        assertFalse(scan.isFinishing());
        scan.findViewById(R.id.tv_confirm).performClick();
        Host.run(1000);

        assertTrue(scan.isFinishing());
        assertEquals(app.getString(R.string.login_success), Shown.toast());
        assertEquals(Long.valueOf(AuthManager.getUid()), gateway.state.security.webLoginUser(qr));

        ScanLoginActivity again = (ScanLoginActivity) Host.start(new Intent(app, ScanLoginActivity.class));
        again.analyzeCallback.onAnalyzeSuccess(null, qr);
        Host.run(1000);
        assertTrue(again.isFinishing());
        assertTrue(Shown.toast().startsWith("二维码已失效"));
    }
}
