/*
 * Static helpers that turn HTTP errors into ErrorModel, build business-category tab lists and
 * choose which tab starts checked, map currency codes to flag drawables or flag image URLs,
 * classify and label forex risk levels, scroll a RecyclerView to an item, filter the cached watch
 * list by category and pick a random share text. The three plate builders follow one pattern: each
 * entry gets a base weight, and the entry with the highest weight gets setCheck(true).
 * foreignRiskColor produces the 0-3 state that foreignRiskString turns into text. There is no
 * instance state; data comes from AuthManager, PriceCache and CommCache.
 */
package com.zlw.superbroker.base.comm;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.auth.model.AidResult;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.base.model.ErrorModel;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.price.cache.PriceCache;
import com.zlw.superbroker.data.price.model.BusinessPlateModel;
import com.zlw.superbroker.data.price.model.OptionalModel;
import com.zlw.superbroker.data.setting.model.OffsetBean;
import com.zlw.superbroker.view.trade.view.order.fforder.model.OrderModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Comm
 */
public class Comm {

    /**
     * 获取错误消息
     */
    public static ErrorModel getErrorModel(Context context, HttpException e) {
        // Reads the response's error body once; a non-empty body is parsed by Gson into
        // ErrorModel, so status and error come from the JSON fields of that body.
        ErrorModel model;
        try {
            // An empty body, a body that is not valid JSON and an IOException while reading all produce status 0 with the
            // connected_error text.
            String errorBody = e.response().errorBody().string();
            if (errorBody.length() == 0) {
                model = new ErrorModel();
                model.setStatus(0);
                model.setError(context.getString(R.string.connected_error));
            } else {
                Gson gson = new Gson();
                model = gson.fromJson(errorBody, ErrorModel.class);
            }
        } catch (IOException | JsonParseException e1) {
            e1.printStackTrace();
            model = new ErrorModel();
            model.setStatus(0);
            model.setError(context.getString(R.string.connected_error));
        }
        return model;
    }

    /**
     * 获取市场系列
     */
    public static List<BusinessPlateModel> getBusinessPlate1(Context context, String businessPlate) {
        List<BusinessPlateModel> plateModels = new ArrayList<>();
        // Base weights are all 10, ff 9 and fe 8, so without a matching businessPlate the all
        // entry wins.
        BusinessPlateModel all = new BusinessPlateModel(0, context.getString(R.string.all), "all", 0, 10);
        plateModels.add(all);
        BusinessPlateModel ff = new BusinessPlateModel(0, context.getString(R.string.international_futures), "ff", 0, 9);
        plateModels.add(ff);
        BusinessPlateModel fe = new BusinessPlateModel(0, context.getString(R.string.foreign_exchange), "fe", 0, 8);
        plateModels.add(fe);
        // A matching businessPlate lifts its entry to 100, above every base weight. A null
        // businessPlate throws NullPointerException here, as a switch on a String does.
        switch (businessPlate) {
            case "all":
                all.setWeight(100);
                break;
            case "ff":
                ff.setWeight(100);
                break;
            case "fe":
                fe.setWeight(100);
                break;
            default:
                break;
        }
        int max = 0;
        int index = 0;
        // Strict > keeps the first entry when weights tie. Example: businessPlate "fe" gives
        // weights 10, 9, 100, so index 2 is checked.
        for (int i = 0; i < plateModels.size(); i++) {
            BusinessPlateModel model = plateModels.get(i);
            if (model.getWeight() > max) {
                max = model.getWeight();
                index = i;
            }
        }
        // Exactly one entry is checked, since the list always holds three entries here.
        plateModels.get(index).setCheck(true);
        return plateModels;
    }

    /**
     * Same selection as getBusinessPlate1 without the all entry: an unmatched value, including
     * "all", leaves ff (weight 9) checked over fe (weight 8).
     */
    public static List<BusinessPlateModel> getBusinessPlate2(Context context, String businessPlate) {
        List<BusinessPlateModel> plateModels = new ArrayList<>();
        BusinessPlateModel ff = new BusinessPlateModel(0, context.getString(R.string.international_futures), "ff", 0, 9);
        plateModels.add(ff);
        BusinessPlateModel fe = new BusinessPlateModel(0, context.getString(R.string.foreign_exchange), "fe", 0, 8);
        plateModels.add(fe);
        switch (businessPlate) {
            case "ff":
                ff.setWeight(100);
                break;
            case "fe":
                fe.setWeight(100);
                break;
            default:
                break;
        }
        int max = 0;
        int index = 0;
        for (int i = 0; i < plateModels.size(); i++) {
            BusinessPlateModel model = plateModels.get(i);
            if (model.getWeight() > max) {
                max = model.getWeight();
                index = i;
            }
        }
        plateModels.get(index).setCheck(true);
        return plateModels;
    }

    /**
     * 获取交易界面系列
     */
    public static List<BusinessPlateModel> getTradeBussinessPlate(Context context) {
        // Entries appear only for accounts the user holds: ff first, then fe accounts in the order
        // AuthManager.getAidResults returns them, each carrying its aid and, for fe, its pid.
        List<BusinessPlateModel> plateModels = new ArrayList<>();

        if (AuthManager.hasFfAid()) {
            BusinessPlateModel ff = new BusinessPlateModel(AuthManager.getFfAid(), context.getString(R.string.international_futures), "ff", 0, 9);
            plateModels.add(ff);
        }

        if (AuthManager.hasFeAid()) {
            // Pid 1000, 1002 and 1001 get weights 8, 7 and 6 with the vip, normal and mini labels;
            // any other pid adds no entry.
            for (AidResult aidResult : AuthManager.getAidResults()) {
                if (aidResult.getPid() == 1000) {
                    BusinessPlateModel fe1 = new BusinessPlateModel(aidResult.getAid(), context.getString(R.string.foreign_exchange_vip), "fe", 1000, 8);
                    plateModels.add(fe1);
                } else if (aidResult.getPid() == 1002) {
                    BusinessPlateModel fe1 = new BusinessPlateModel(aidResult.getAid(), context.getString(R.string.foreign_exchange_normal), "fe", 1002, 7);
                    plateModels.add(fe1);
                } else if (aidResult.getPid() == 1001) {
                    BusinessPlateModel fe1 = new BusinessPlateModel(aidResult.getAid(), context.getString(R.string.foreign_exchange_mini), "fe", 1001, 6);
                    plateModels.add(fe1);
                }
            }
        }

        // Example: ff plus pid 1002 and 1001 gives weights 9, 7, 6 and checks ff; without ff, pid
        // 1002 (7) wins over 1001 (6).
        int max = 0;
        int index = 0;
        for (int i = 0; i < plateModels.size(); i++) {
            BusinessPlateModel model = plateModels.get(i);
            if (model.getWeight() > max) {
                max = model.getWeight();
                index = i;
            }
        }
        // With no account the list is empty and nothing is checked, so callers must handle zero
        // entries.
        if (plateModels.size()>0) {
            plateModels.get(index).setCheck(true);
        }
        return plateModels;
    }

    public static void gotoFuturesOrderActivity(Context context, OptionalModel optional, int transactionState) {
        // The order screen receives the full code, the code after FormatUtils.removeLastFour, the
        // getCn value and the transaction state unchanged.
        OrderModel orderModel = new OrderModel(optional.getCode(), FormatUtils.removeLastFour(optional.getCode()), optional.getCn(), transactionState);
        Intent tradeIntent = ActivityIntents.orderIntent(context, orderModel);
        context.startActivity(tradeIntent);
    }

    public static int[] getFlagResDouble(String ccy) {
        int[] ccyRes = new int[2];
        // Expects a pair such as "EUR/USD", giving flag_european_union and flag_usa; a string
        // without "/" throws ArrayIndexOutOfBoundsException at ccys[1], and parts after the second
        // are ignored.
        String[] ccys = ccy.split("/");
        ccyRes[0] = getFlagRes(ccys[0]);
        ccyRes[1] = getFlagRes(ccys[1]);
        return ccyRes;
    }

    public static String[] getFlagCodeDouble(String ccy) {
        // Same split as getFlagResDouble but returns the raw codes, which getFlagUrl(String[]) can
        // turn into URLs.
        return ccy.split("/");
    }

    /**
     * 获取外汇风险状态
     */
    public static int foreignRiskColor(double margenRate, OffsetBean offsetBean) {
        // Bands assume warnv <= limitv <= forcev, with each lower bound inclusive. Example with
        // warnv 0.5, limitv 0.8, forcev 1.0: a rate of 0.9 returns 2 and exactly 1.0 returns 3.
        if (margenRate < offsetBean.getWarnv()) {//无风险
            return 0;
        } else if (margenRate >= offsetBean.getWarnv() && margenRate < offsetBean.getLimitv()) {//强平预警
            return 1;
        } else if (margenRate >= offsetBean.getLimitv() && margenRate < offsetBean.getForcev()) {//限制交易
            return 2;
        } else {//系统强平
            return 3;
        }
    }

    /**
     * 风险状态文字显示
     */
    public static String foreignRiskString(Context context,int state) {
        // Any state outside 0-3 keeps the default risk_save text; the handled values are the ones
        // foreignRiskColor returns.
        String stateString = context.getString(R.string.risk_save);
        switch (state) {
            case 0:
                stateString =context.getString(R.string.risk_save);
                break;
            case 1:
                stateString = context.getString(R.string.risk_warning);
                break;
            case 2:
                stateString = context.getString(R.string.risk_limit);
                break;
            case 3:
                stateString = context.getString(R.string.risk_close);
                break;
        }
        return stateString;
    }

    public static String getFlagUrl(String code) {
        // The base URL is read from RetrofitConnection.getBaseUrl2 on every call. Example: code
        // "EUR" gives that base followed by "/all/image/flag/1080/EUR.png".
        return RetrofitConnection.getBaseUrl2() + "/all/image/flag/1080/" + code + ".png";
    }

    public static String[] getFlagUrl(String[] bc) {
        // Keeps input order and length; an empty array gives an empty array.
        String[] codeUrl = new String[bc.length];
        for (int i = 0; i < bc.length; i++) {
            codeUrl[i] = getFlagUrl(bc[i]);
        }
        return codeUrl;
    }

    public static int getFlagRes(String code) {
        // Unknown codes fall back to the USA flag, and a null code throws NullPointerException in
        // the switch.
        switch (code) {
            case "EUR":
                return R.drawable.flag_european_union;
            case "AUD":
                return R.drawable.flag_australia;
            case "NZD":
                return R.drawable.flag_new_zealand;
            case "CAD":
                return R.drawable.flag_canada;
            case "JPY":
                return R.drawable.flag_japan;
            case "CHF":
                return R.drawable.flag_switzerland;
            case "GBP":
                return R.drawable.flag_england;
            case "SGD":
                return R.drawable.flag_singapore;
            case "HKD":
                return R.drawable.flag_hk;
            case "USD":
                return R.drawable.flag_usa;
            case "CHN":
                return R.drawable.flag_china;
            case "XAU":
                return R.drawable.flag_gold;
            case "XAG":
                return R.drawable.flag_sliver;
            default:
                return R.drawable.flag_usa;
        }
    }

    /**
     * 平滑移动RecyclerView到指定位置
     */
    public static void smoothMoveToPosition(RecyclerView mRecyclerView, int n) {
        // Out-of-range positions return silently. The adapter must be set and the layout manager
        // must be a LinearLayoutManager, or the cast and calls below throw.
        if (n < 0 || n >= mRecyclerView.getAdapter().getItemCount()) {
            return;
        }
        int firstItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        Log.d("smoothMoveToPosition", "firstItem:" + firstItem + ",lastItem:" + lastItem + "position:" + n);
        // When n equals firstItem this branch runs, not the next, so the partly visible first item
        // is reached by position.
        if (n <= firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem && n >= firstItem) {
            // 第二种可能:跳转位置在第一个可见位置之后(最后一个可见项之前)
            Log.d("smoothMoveToPosition", "n <= lastItem");
            // getChildAt counts only attached children, so the child index is n minus firstItem;
            // scrolling by its top moves that item to the top edge, which smoothScrollToPosition
            // alone would not do for an item already on screen. Example: firstItem 5, n 7 uses
            // child 2.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(n);
        }
    }

    /**
     * 过滤bc集合
     */
    public static List<OptionalModel> filterList(String bc) {
        List<OptionalModel> filterList = new ArrayList<>();
        // Only "all", "ff" and "fe" are handled; any other bc returns an empty list. The result is
        // a new list holding the cached objects, so changing the list leaves the cache list alone
        // but changes to elements are shared.
        switch (bc) {
            case "all":
                filterList.addAll(PriceCache.OptionalCache.getOptionals());
                break;
            case "ff":
                for (OptionalModel optionalModel : PriceCache.OptionalCache.getOptionals()) {
                    if (TextUtils.equals(optionalModel.getBc(), "ff")) {
                        filterList.add(optionalModel);
                    }
                }
                break;
            case "fe":
                for (OptionalModel optionalModel : PriceCache.OptionalCache.getOptionals()) {
                    if (TextUtils.equals(optionalModel.getBc(), "fe")) {
                        filterList.add(optionalModel);
                    }
                }
                break;
        }
        return filterList;
    }

    /**
     * 获取分享语
     */
    public static String getShareWord(Context context, boolean isBusiness) {
        // Words from CommCache take priority; only a null or empty cached array falls back to the
        // bundled rise texts when isBusiness is true and the fall texts otherwise.
        String[] shareWord = CommCache.ShareWordCache.getWordContents(isBusiness);
        if (shareWord == null || shareWord.length == 0) {
            if (isBusiness) {
                shareWord = context.getResources().getStringArray(R.array.share_texts_rise);
            } else {
                shareWord = context.getResources().getStringArray(R.array.share_texts_fall);
            }
        }
        Random random = new Random();
        // nextInt(length) returns 0 to length-1, so every text in the array can be chosen.
        int next = random.nextInt(shareWord.length);
        return shareWord[next];
    }
}
