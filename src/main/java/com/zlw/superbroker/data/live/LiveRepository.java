/*
 * Builds the three live-broadcast requests and returns each as an Observable passed through
 * RxHelper.wrap. Every call creates a new LiveService from the shared Retrofit client.
 * loadChannels and loadPullStreams start from the map returned by AppIdParams.getJranParams and
 * add the signed-in uid and lc, read from AuthManager at call time. loadDisclaimer sends only the
 * version path. No state is kept between calls.
 */
package com.zlw.superbroker.data.live;

import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.RxHelper;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.data.foreign.AppIdParams;
import com.zlw.superbroker.data.live.model.ChannelsResult;
import com.zlw.superbroker.data.live.model.DisclaimerResult;
import com.zlw.superbroker.data.live.model.PullStreamsResult;

import java.util.Map;

import rx.Observable;

public class LiveRepository {

    /**
     * Query parameter names shared by loadChannels and loadPullStreams; changing one renames what
     * the server receives.
     */
    private static String UID_KEY = "uid";
    private static String LC_KEY = "lc";
    private static String BID_KEY = "bid";
    private static String SIZE_KEY = "size";
    private static String SUFFIX_KEY = "suffix";

    /**
     * 获取专位列表
     */
    public static Observable<ChannelsResult> loadChannels() {

        LiveService liveService = RetrofitConnection.getRetrofitClient().create(LiveService.class);

        Map<String, Object> map = AppIdParams.getJranParams();
        map.put(UID_KEY, AuthManager.getUid());
        map.put(LC_KEY, AuthManager.getLc());

        Observable<ChannelsResult> channelsResult = liveService.getChannels(AppConfig.VERSION, map);
        return RxHelper.wrap(channelsResult);
    }

    /**
     * 获取直播流
     */
    public static Observable<PullStreamsResult> loadPullStreams(int bid) {

        LiveService liveService = RetrofitConnection.getRetrofitClient().create(LiveService.class);

        Map<String, Object> map = AppIdParams.getJranParams();
        map.put(UID_KEY, AuthManager.getUid());
        map.put(LC_KEY, AuthManager.getLc());
        map.put(BID_KEY, bid);
        // Fixed extras sent with every pull-stream request whatever the bid: size 2 and suffix
        // ".flv".
        map.put(SIZE_KEY, 2);
        map.put(SUFFIX_KEY, ".flv");

        Observable<PullStreamsResult> pullStreamsResultObservable =
                liveService.pullStreams(AppConfig.VERSION, map);
        return RxHelper.wrap(pullStreamsResultObservable);
    }

    /**
     * 获取申明
     */
    public static Observable<DisclaimerResult> loadDisclaimer() {

        // Built inline with no parameter map, so the disclaimer request carries neither uid nor
        // lc.
        Observable<DisclaimerResult> disclaimerResultObservable =
                RetrofitConnection.getRetrofitClient().create(LiveService.class)
                        .getDisclaimer(AppConfig.VERSION);
        return RxHelper.wrap(disclaimerResultObservable);
    }

}
