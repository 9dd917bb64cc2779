package com.zlw.superbroker.base.comm;

import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zlw.superbroker.data.auth.model.FEProductModel;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.ForeignTransitionModel;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareUtilsTest {

    @Test
    public void aForeignShareCarriesThePriceAtTheSymbolsDigits() {
        Gson gson = new Gson();
        HashMap<String, FEProductModel> products = gson.fromJson("{\"EURUSD\": {\"cn\": \"欧元美元\", \"digits\": 5}}",
                new TypeToken<HashMap<String, FEProductModel>>() { }.getType());
        CommCache.ProductCache.setFeProducts(products);

        ForeignPositionModel position = gson.fromJson(
                "{\"ord\": \"7001\", \"iid\": \"EURUSD\", \"side\": \"B\", \"pr\": 1.165, \"vol_d\": 0.1, \"prot\": 12.5}",
                ForeignPositionModel.class);
        assertTrue(shared(ShareUtils.getShareUrl(position)).contains("EURUSD1.16500"));
        ForeignTransitionModel transition = gson.fromJson(
                "{\"orderId\": \"7002\", \"instrumentId\": \"EURUSD\", \"direct\": \"S\", \"price\": 1.1672, \"vol_d\": 0.1}",
                ForeignTransitionModel.class);
        assertTrue(shared(ShareUtils.getShareUrl(transition)).contains("EURUSD1.16720"));
    }

    /** The data the share link carries after its "?". */
    private static String shared(String url) {
        return new String(Base64.decode(url.substring(url.indexOf('?') + 1), Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
