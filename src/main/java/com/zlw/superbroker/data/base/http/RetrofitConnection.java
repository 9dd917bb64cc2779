/*
 * Creates Retrofit instances for several backends and picks each base URL and OkHttp client
 * through the static needCDN switch. When the switch is on, gateway calls go to an address-based
 * URL through a new host-bound client from OKHttpUnsafeClient; when it is off, they go to the
 * named gateway through the shared OkHttpConnection client. The default gateway Retrofit is built
 * once and cached. The other getters build a new Retrofit on every call and read the switch at
 * that moment. H5 holds full page and API URLs as plain strings.
 */
package com.zlw.superbroker.data.base.http;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitConnection {

    /**
     * Every field read from superbroker.gateway takes the same value when that property is set, so
     * BaseUrl, BaseUrl2 and both CDN URLs then become one address; the second argument is used
     * only when the property is absent.
     */
    private static final String BaseUrl = System.getProperty("superbroker.gateway", "https://203.0.113.25/");
    private static final String BaseUrl2 = System.getProperty("superbroker.gateway", "https://gateway.broker.example");
    private static final String BaseHost = "gateway.broker.example";

    private static final String avatarUrl = System.getProperty("superbroker.web", "http://www.broker.example/");
    private static final String avatarHost = "www.broker.example";

    private static final String newsUrl = System.getProperty("superbroker.web", "https://www.trader.example");
    private static final String newsHost = "www.trader.example";
    private static final String advImageBaseUrl = System.getProperty("superbroker.web", "https://upload.trader.example");
    private static final String VisitorUrl = "https://www.trader.example/activity/wechat/reg?invite_uid=-1";

    /**
     * Defaults to false, so until setNeedCDN(true) is called, every gateway request uses BaseUrl2
     * and the shared client.
     */
    private static boolean needCDN = false;

    public static String getVisitorUrl(){
        return "https://www.trader.example/activity/wechat/reg?invite_uid=-1";
    }

    public static String getAdvImageBaseUrl(){
        // Unlike the fields, this reads the system property again on every call.
        return System.getProperty("superbroker.web", "https://upload.trader.example");
    }

    public static boolean isNeedCDN() {
        return needCDN;
    }

    public static void setNeedCDN(boolean needCDN) {
        RetrofitConnection.needCDN = needCDN;
    }

    public static String getBaseUrl2(){
        return BaseUrl2;
    }

    /**
     * With needCDN on, each call builds a new client bound to host; with it off, host is ignored
     * and the one shared client is returned.
     */
    private static OkHttpClient getOkHttpClient(String host){
        if (needCDN){
            return OKHttpUnsafeClient.getUnsafeOkHttpClient(host);
        } else {
            return OkHttpConnection.getOkHttpClient();
        }
    }

    /**
     * Pairs with getOkHttpClient: the address-based BaseUrl is chosen only when the client will
     * also verify and send BaseHost, so TLS checks still use the host name.
     */
    private static String getBaseUrl(){
        if (needCDN){
            return BaseUrl;
        } else {
            return getBaseUrl2();
        }
    }

    private static final String serverStatusUrl = System.getProperty("superbroker.status", "https://status.broker.example");
    private static final String serverStatusHost = "status.broker.example";

    private static final String CDN_URL = System.getProperty("superbroker.gateway", "https://cdn.broker.example");
    private static final String CDN_URL2 = System.getProperty("superbroker.gateway", "http://203.0.113.114");
    private static String CdnHost;

    private static class ClientHolder {
        /**
         * Built on the first getRetrofitClient call and kept for the life of the process; a later
         * setNeedCDN call does not change it, so the switch must be set before that first call.
         */
        private static Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(getOkHttpClient(BaseHost))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

        /**
         * These builders add no call adapter or converter, so services built from them can only
         * return Call with Retrofit's built-in body types.
         */
        private static Retrofit getRetrofitInstance(OkHttpClient client){
            return new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .build();
        }
        private static Retrofit getRetrofitInstance(OkHttpClient client,String url){
            return new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .build();
        }
        /**
         * With no client given, Retrofit creates its own default OkHttpClient, without the
         * timeouts or logging set elsewhere.
         */
        private static Retrofit getRetrofitInstance(String baseUrl){
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .build();
        }
    }

    public static Retrofit getRetrofitClient() {
        return ClientHolder.retrofit;
    }
    /**
     * Same setup as the cached instance but with the caller's Gson; it is built again on each
     * call, so set needCDN before calling it.
     */
    public static Retrofit getCustomizeRetrofitClient(Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(getOkHttpClient(BaseHost))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Configured exactly like getIDCardRetrofitClient, with the same newsUrl and newsHost.
     */
    public static Retrofit getAdvRetrofitClient(){
        return new Retrofit.Builder()
                .baseUrl(newsUrl)
                .client(getOkHttpClient(newsHost))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofit getServerStatusRetrofitClient(){
        return new Retrofit.Builder()
                .baseUrl(serverStatusUrl)
                .client(getOkHttpClient(serverStatusHost))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofit getAvatarRetrofitClient(){
        return new Retrofit.Builder()
                .baseUrl(avatarUrl)
                .client(getOkHttpClient(avatarHost))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofit getIDCardRetrofitClient(){
        return new Retrofit.Builder()
                .baseUrl(newsUrl)
                .client(getOkHttpClient(newsHost))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    /**
     * Both CDN clients always use the shared client, whatever needCDN says.
     */
    public static Retrofit getCdnRetrofitClient(){
        return new Retrofit.Builder()
                .baseUrl(CDN_URL)
                .client(OkHttpConnection.getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    public static Retrofit getCdnRetrofitClient2(){
        return new Retrofit.Builder()
                .baseUrl(CDN_URL2)
                .client(OkHttpConnection.getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    /**
     * Complete URLs kept as public, non-final strings, so any code may reassign them at run time.
     */
    public static class H5 {

        public static String SERVICE_CLAUSE = "http://m.broker.example/broker/notice/fwtk";
        public static String RISK_WARNING = "http://m.broker.example/broker/notice/fxts";
        public static String ESCAPE_CLAUSE = "http://m.broker.example/broker/notice/mztk";

        public static String HISTORY = "https://www.trader.example/api/userapi/history";
        public static String SUMMARY = "https://www.trader.example/api/userapi/summary";
        public static String EXPERIENCE = "https://www.trader.example/api/userapi/experience";
        public static String H5_LOGIN = "https://www.trader.example/api/webapi/user_login";
        public static String NEWS_URL = "https://www.trader.example/api/ui_finance/index";

        public static String SHARE_URL = "https://www.trader.example/api/outer/share";
        public static String SHARE_ICON_URL = getBaseUrl2() + "/all/icon/broker_financial_icon_white_side.png";
        public static String USER_GUIDE = "https://www.trader.example/api/guide/index";

        public static String ADV = "https://www.trader.example/api/outer/adv";

        public static String OUT_MONEY = "https://www.trader.example/api/payment/out";

        public static String PAY_MONEY = "https://www.trader.example/api/payment/pay";

        public static String USER_FUND = "https://www.trader.example/api/userfund/index";

        public static String USER_CRJ = "https://www.trader.example/api/userapi/crj";

        public static String USER_REALNAME = "https://www.trader.example/api/userapi/realname_info";

        //添加银行卡
        public static String PAY_ADD_CARD = "https://www.trader.example/api/payment/addcard";
        //更换银行卡
        public static String PAY_UPDATE_CARD = "https://www.trader.example/api/payment/modcard";
    }
}
