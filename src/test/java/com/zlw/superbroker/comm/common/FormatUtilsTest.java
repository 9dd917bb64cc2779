/*
 * Checks that FormatUtils.createToken returns 32 lowercase hex characters, the shape of an MD5
 * digest, and that two calls with the same input differ.
 */
package com.zlw.superbroker.comm.common;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormatUtilsTest {

    @Test
    public void eachTokenIsANewMd5Digest() {
        Context context = RuntimeEnvironment.getApplication();
        String first = FormatUtils.createToken(context, "price");
        String second = FormatUtils.createToken(context, "price");
        assertTrue(first.matches("[0-9a-f]{32}"));
        // The arguments are the same both times, so the token must vary from call to call.
        assertNotEquals(first, second);
    }
}
