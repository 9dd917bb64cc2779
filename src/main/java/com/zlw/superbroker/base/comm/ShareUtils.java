/*
 * Builds a share link for a position or a filled trade. Each overload gathers the account uid and
 * nickname, a seconds timestamp, a profit-sign flag, an open/close flag, the profit, the product
 * name, the instrument id, the formatted price and the volume. It concatenates them in that fixed
 * order, Base64-encodes the result and appends it after a question mark to
 * RetrofitConnection.H5.SHARE_URL. The overloads differ only in which model getters supply each
 * value and how the name and price digits are looked up.
 */
package com.zlw.superbroker.base.comm;

import android.text.TextUtils;

import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.common.PriceFormatter;
import com.zlw.superbroker.comm.utils.codec.Base64Util;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.trade.model.ForeignPositionModel;
import com.zlw.superbroker.data.trade.model.ForeignTransitionModel;
import com.zlw.superbroker.data.trade.model.PositionDetailInfoModel;

/**
 * 分享工具类
 */

public class ShareUtils {

    public static String getShareUrl(PositionDetailInfoModel model) {

        // Sign of the unrealised profit, not the trade side: 1 when the profit is zero or
        // positive, -1 otherwise; -3.5 gives -1 and 0 gives 1.
        int isBuy = model.getUprot() >= 0 ? 1 : -1; //盈亏正负

        // The flag is 1 when the side equals the compared literal, otherwise 0; TextUtils.equals
        // returns false for a null side instead of throwing.
        int isOpen = TextUtils.equals(model.getSide(), "") ? 1 : 0; //开平仓

        String tradeProfit = String.valueOf(model.getUprot());  //实时盈亏

        // The display name is the product name joined with the instrument id by
        // FormatUtils.appendSuffix.
        String placeAndName = FormatUtils.appendSuffix(model.getPname(), model.getIid());

        String iid =  model.getIid();

        // Price precision comes from the product cache under the "ff" type, so different
        // instruments can print with different numbers of decimals.
        int decimalCount = CommCache.ProductCache.getDecimalPointDigit("ff", model.getIid());
        String price = PriceFormatter.format(model.getPr(), decimalCount); //价格

        String volume = model.getVol() + "";  //手数

        String uid = String.valueOf(AuthManager.getUid()); //uid

        String nickName = AuthManager.getNickName(); //nickName

        // Integer division truncates to whole seconds; for example, 12345678 ms gives 12345.
        long timestamp = System.currentTimeMillis()/1000; //秒级时间戳

        String storeData = uid + "" + nickName + "" + timestamp + "" + isBuy + ""
                + isOpen + "" + tradeProfit + "" + placeAndName + "" + iid + "" + price + ""
                + volume;

        // getBytes uses the platform default charset, so the nickname and product name are encoded
        // with it before Base64.
        String str64 = Base64Util.encode(storeData.getBytes());

        // The encoded payload is the entire query string, with no parameter name in front of it.
        String shareUrl = RetrofitConnection.H5.SHARE_URL + "?" + str64 + "";

        return shareUrl;
    }


    /**
     * Open-position variant: the profit comes from getProt, the name from the cached product's
     * getCn, and the volume from getVol_d.
     */
    public static String getShareUrl(ForeignPositionModel model) {
        int isBuy = model.getProt() >= 0 ? 1 : -1; //盈亏正负

        int isOpen = TextUtils.equals(model.getSide(), "") ? 1 : 0; //开平仓

        String tradeProfit = String.valueOf(model.getProt());  //实时盈亏

        String placeAndName = CommCache.ProductCache.getFeProduct(model.getIid()).getCn();

        String iid =  model.getIid();

        int decimalCount = CommCache.ProductCache.getDecimalPointDigit("", model.getIid());
        String price = PriceFormatter.format(model.getPr(), decimalCount); //价格

        String volume = model.getVol_d() + "";  //手数

        String uid = String.valueOf(AuthManager.getUid()); //uid

        String nickName = AuthManager.getNickName(); //nickName

        long timestamp = System.currentTimeMillis()/1000; //秒级时间戳

        String storeData = uid + "" + nickName + "" + timestamp + "" + isBuy + ""
                + isOpen + "" + tradeProfit + "" + placeAndName + "" + iid + "" + price + ""
                + volume;

        String str64 = Base64Util.encode(storeData.getBytes());

        String shareUrl = RetrofitConnection.H5.SHARE_URL + "?" + str64 + "";

        return shareUrl;
    }

    /**
     * Filled-trade variant: the open/close flag reads getDirect, and the instrument id and price
     * come from getInstrumentId and getPrice.
     */
    public static String getShareUrl(ForeignTransitionModel model) {
        int isBuy = model.getProt() >= 0 ? 1 : -1; //盈亏正负

        int isOpen = TextUtils.equals(model.getDirect(), "") ? 1 : 0; //开平仓

        String tradeProfit = String.valueOf(model.getProt());  //实时盈亏

        String placeAndName = CommCache.ProductCache.getFeProduct(model.getInstrumentId()).getCn();

        String iid =  model.getInstrumentId();

        int decimalCount = CommCache.ProductCache.getDecimalPointDigit("", model.getInstrumentId());
        String price = PriceFormatter.format(model.getPrice(), decimalCount); //价格

        String volume = model.getVol_d() + "";  //手数

        String uid = String.valueOf(AuthManager.getUid()); //uid

        String nickName = AuthManager.getNickName(); //nickName

        long timestamp = System.currentTimeMillis()/1000; //秒级时间戳

        String storeData = uid + "" + nickName + "" + timestamp + "" + isBuy + ""
                + isOpen + "" + tradeProfit + "" + placeAndName + "" + iid + "" + price + ""
                + volume;

        String str64 = Base64Util.encode(storeData.getBytes());

        String shareUrl = RetrofitConnection.H5.SHARE_URL + "?" + str64 + "";

        return shareUrl;
    }
}
