/*
 * Checks that Comm.foreignRiskColor maps a margin rate to risk states 0 to 3, using thresholds
 * parsed from JSON into an OffsetBean.
 */
package com.zlw.superbroker.base.comm;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.zlw.superbroker.data.setting.model.OffsetBean;

import org.junit.Test;

public class CommTest {

    @Test
    public void aForeignMarginRateOnALineTakesTheStateThatLineStarts() {
        OffsetBean offset = new Gson().fromJson("{\"warnv\": 0.5, \"limitv\": 0.8, \"forcev\": 1.0}", OffsetBean.class);
        assertEquals(0, Comm.foreignRiskColor(0.49, offset));
        // A rate equal to a threshold already takes that threshold's state.
        assertEquals(1, Comm.foreignRiskColor(0.5, offset));
        assertEquals(2, Comm.foreignRiskColor(0.8, offset));
        assertEquals(3, Comm.foreignRiskColor(1.0, offset));
    }
}
