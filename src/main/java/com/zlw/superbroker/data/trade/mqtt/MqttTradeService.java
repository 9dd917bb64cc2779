/*
 * Keeps one MQTT connection for trade events and turns each message into a typed model posted on
 * the RxBus, chosen by its "op" field. reconnect() drops the client, initMqtt() picks a broker
 * address from the trade address cache and registers TradeCallback, and connect() subscribes to
 * the trade account's topic once the connection is up. The balance and position-balance messages
 * are filtered so that an identical payload received right after the last one is not posted again;
 * the filter compares digests kept in instance fields. The client, status, topic and digest fields
 * are shared between callers and Paho callback threads. Losing the connection only marks the
 * status as failed, so recovering needs another reconnect().
 */
package com.zlw.superbroker.data.trade.mqtt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zlw.superbroker.comm.common.security.DigestUtil;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.comm.app.AppState;
import com.zlw.superbroker.data.auth.UserSession;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.mq.AddDeputeModel;
import com.zlw.superbroker.data.trade.model.mq.AddOrdModel;
import com.zlw.superbroker.data.trade.model.mq.AddPositionModel;
import com.zlw.superbroker.data.trade.model.mq.AddTradeModel;
import com.zlw.superbroker.data.trade.model.mq.AddconModel;
import com.zlw.superbroker.data.trade.model.mq.DelPositionModel;
import com.zlw.superbroker.data.trade.model.mq.DelconModel;
import com.zlw.superbroker.data.trade.model.mq.DelordModel;
import com.zlw.superbroker.data.trade.model.mq.GetbalanceModel;
import com.zlw.superbroker.data.trade.model.mq.MsgModel;
import com.zlw.superbroker.data.trade.model.mq.TradeFlashModel;
import com.zlw.superbroker.data.trade.model.mq.UpdPositionModel;
import com.zlw.superbroker.data.trade.model.mq.UpdordModel;
import com.zlw.superbroker.data.trade.model.mq.UpdposibalModel;
import com.zlw.superbroker.data.trade.model.mq.UpdposiconModel;

import java.util.HashMap;
import java.util.Random;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;

public class MqttTradeService {

    private final static String clientTag = "trade";
    /**
     * Static, so initMqtt overwrites it for every instance; each client is created with the
     * address set just before it.
     */
    private static String URL = System.getProperty("superbroker.mq", "tcp://192.168.1.36:1883");
    private RxBus rxBus;
    private MqttAsyncClient client;
    private Gson gson;

    public int getStatus() {
        return status;
    }

    //连接状态 0：未连接  1：已连接  2：连接失败   3：连接中
    private int status = 0;
    private static final int DEFAULT_QOS = 0; //默认的Qos值
    private static final int DEFAULT_TIMEOUT = 60; //默认的超时时长
    private static final int DEFAULT_KEEP_ALIVE = 80;//默认的心跳包间隔时间
    private static final String USER_CONTEXT = "com.zlw";//自定义这个监听的标志位

    /**
     * These strings are the "op" values that messageArrived uses to choose a model class.
     */
    private static final String ADDCON = "addcon";
    private static final String ADDDEPUTE = "adddepute";
    private static final String ADDORD = "addord";
    private static final String ADDPOSITION = "addposition";
    private static final String ADDTRADE = "addtrade";
    private static final String DELCON = "delcon";
    private static final String DELORD = "delord";
    private static final String DELPOSITION = "delposition";
    private static final String GETBALANCE = "getbalance";
    private static final String GETHISTRADEFLASH = "gethistradeflash";
    private static final String MSG = "msg";
    private static final String OPERCODE = "opercode";
    private static final String UPDORD = "updord";
    private static final String UPDPOSIBAL = "updposibal";
    private static final String UPDPOSICON = "updposicon";
    private static final String UPDPOSITION = "updposition";
    //logcat日志tag
    private static final String TAG = "MqttTradeService";
    /**
     * Needed only to build the client id in initMqtt.
     */
    private Context context;

    public MqttTradeService(RxBus rxBus, Context context) {
        this.rxBus = rxBus;
        gson = new Gson();
        this.context = context;
    }


    /**
     * 初始化Paho
     */
    private void initMqtt() {
        try {
            // Needs both the cached entry and its trade address to be non-null and non-empty;
            // otherwise client stays null and connect() stops.
            if (TradeCache.tradeMqAddressCache.getMqAddress() != null && TradeCache.tradeMqAddressCache.getMqAddress().getTradeMqAddr() != null && !TextUtils.isEmpty(TradeCache.tradeMqAddressCache.getMqAddress().getTradeMqAddr())) {
                Log.d(TAG, "" + TradeCache.tradeMqAddressCache.getMqAddress().toString());
                if (TradeCache.tradeMqAddressCache.getMqAddress().getTradeMqAddr().contains(";")) {
                    String[] s = TradeCache.tradeMqAddressCache.getMqAddress().getTradeMqAddr().split(";");
                    int index = new Random().nextInt(s.length);
                    Log.d(TAG, "index:" + index);
                    URL = "tcp://" + s[index];
                } else {
                    URL = "tcp://" + TradeCache.tradeMqAddressCache.getMqAddress().getTradeMqAddr();
                }
                Log.d(TAG, "URL:" + URL);
                // The client id comes from FormatUtils.createToken with the "trade" tag.
                client = new MqttAsyncClient(URL, FormatUtils.createToken(context, clientTag), null);
                TradeCallback messageCallback = new TradeCallback();
                client.setCallback(messageCallback);
            } else {
                Log.d(TAG, "NetInfo null");
            }


        } catch (MqttException e) {
            Log.d(TAG, " init is error");

            e.printStackTrace();
        }

    }

    /**
     * 订阅listen的主题
     */
    private void subscribeTopic() {
        // The topic is "FM" followed by the trade account id; for example, id 1001 gives "FM1001".
        subscribe(String.valueOf("FM" + UserSession.getTradeAccountId()));
    }

    /**
     * Set only after a successful connect with a non-zero account id. Until then it is empty, and
     * unSubscribeTopic() does nothing.
     */
    private String topic = "";

    public void unSubscribeTopic() {
        if (!TextUtils.isEmpty(topic)) {
            unSubscribe(topic);
        }
    }

    /**
     * 重连
     */
    public void reconnect() {
        // Does nothing unless AppConfig.autoReconnect is set. Nulling the client makes connect()
        // build a new client, with a freshly chosen address.
        if (AppConfig.autoReconnect) {
            client = null;
            connect();
        }
    }

    /**
     * 连接Paho
     */
    private void connect() {
        if (client == null) {
            Log.d(TAG, "connect");
            initMqtt();
        }
        if (client != null) {
            if (!client.isConnected()) {
                // Status 3 (connecting) is set before the asynchronous call; the listener changes
                // it to 1 or 2.
                status = 3;
                try {
                    client.connect(getConnectOptions(), USER_CONTEXT, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            //连接成功
                            status = 1;

                            Log.d(TAG, "onSuccess connect");
                            // An account id of 0 means there is no trade account, so nothing is
                            // subscribed and topic keeps its old value. The topic string is built
                            // the same way as in subscribeTopic().
                            if (UserSession.getTradeAccountId() != 0) {
                                subscribeTopic(); //订阅主题
                                topic = String.valueOf("FM" + UserSession.getTradeAccountId());
                            }
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            //连接失败
                            status = 2;
                            Log.d(TAG, "onFailure:" + exception.getMessage());
                            // When AppState.Flags.reconnectOnFailure and AppConfig.autoReconnect
                            // are both set, every failed connect starts another attempt through
                            // reconnect(), with a new client and address.
                            if (AppState.Flags.reconnectOnFailure) {
                                reconnect();//重新连接

                            }

                        }
                    });
                } catch (MqttException e) {
                    e.printStackTrace();

                    status = 2;
                }
            } else {
                Log.d(TAG, " client is connected");
                // An already connected client is subscribed again without the account-id check,
                // and topic is left unchanged.
                subscribeTopic(); //订阅主题
            }
        }

    }

    /**
     * 断开连接
     */
    public void disConnect() {
        try {
            if (client != null && client.isConnected()) {

                // Both outcomes set the client reference to null, so a later reconnect() starts
                // from a new client.
                client.disconnect(USER_CONTEXT, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        status = 0;

                        Log.d(TAG, "disConnect onSuccess");
                        //释放资源
                        client.setCallback(null);
                        client = null;
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Log.d(TAG, "disConnect onFailure");
                        status = 2;
                        client.setCallback(null);
                        client = null;
                        exception.printStackTrace();
                    }
                });
            }
        } catch (MqttException e) {
            // If the disconnect call throws, the client is dropped just as it would be in the
            // failure callback.
            status = 2;
            e.printStackTrace();
            client.setCallback(null);
            client = null;
        }
    }

    /**
     * 消息订阅
     *
     * @param totalTopic 订阅主题
     */
    public void subscribe(String totalTopic) {
        try {
            if (client != null) {
                // Subscribes at QoS 0. A failed subscribe is silently ignored, and status stays 1.
                client.subscribe(totalTopic, DEFAULT_QOS, USER_CONTEXT, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        StringBuilder sb = new StringBuilder();
                        for (String item : asyncActionToken.getTopics()) {
                            sb.append(item);
                            sb.append(",");
                        }
                        Log.d(TAG, "subscribe：" + sb.toString());

                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

                    }
                });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订阅
     *
     * @param subscribeTopic 取消订阅的主题
     */
    private void unSubscribe(String subscribeTopic) {
        // Only reached through unSubscribeTopic(), which passes the remembered topic.
        Log.d(TAG, "unSubscribe topic:" + subscribeTopic);
        try {
            if (client != null) {
                client.unsubscribe(subscribeTopic, USER_CONTEXT, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Log.d(TAG, "unsubscribe onSuccess");
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Log.d(TAG, "unsubscribe onFailure");
                    }
                });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 配置连接参数
     *
     * @return
     */
    private MqttConnectOptions getConnectOptions() {
        MqttConnectOptions conOpt = new MqttConnectOptions();
        // The session is clean, so subscriptions are lost across reconnects and connect()
        // resubscribes. The timeout is 60 seconds and the keep-alive is 80 seconds.
        conOpt.setCleanSession(true);
        conOpt.setConnectionTimeout(DEFAULT_TIMEOUT);
        conOpt.setKeepAliveInterval(DEFAULT_KEEP_ALIVE);
        return conOpt;
    }

    private class TradeCallback implements MqttCallback {
        @Override
        public void connectionLost(Throwable cause) {
            // The status is set to 2 and no reconnect is started here; the connection comes back
            // only when reconnect() is called.
            Log.d(TAG, "connectionLost:" + cause.getMessage());
            cause.printStackTrace();
            // The nested cause is printed as well, when there is one.
            if (cause.getCause() != null) {
                cause.getCause().printStackTrace();
            }
            status = 2;
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // The payload must be a JSON object with an "op" field. Messages without one are
            // ignored, and a payload that is not JSON throws out of messageArrived.
            JSONObject obj = new JSONObject(message.toString());
            String type = null;
            if (obj.has("op")) {
                type = obj.getString("op");
                // getbalance and updposibal, the two streams that get deduplicated, are kept out
                // of the log; every other op is logged.
                if (!TextUtils.equals(GETBALANCE, type) && !TextUtils.equals(UPDPOSIBAL, type)) {
                    Log.d(TAG, type);
                }
                switch (type) {
                    case GETBALANCE:
                        // If the payload is identical to the last balance payload that was posted,
                        // it is dropped.
                        if (!isRepeatGetBalance(message.toString())) {
                            GetbalanceModel Model = gson.fromJson(message.toString(), GetbalanceModel.class);
                            rxBus.post(Model);
                        }

                        break;
                    // For most op values the whole raw payload is deserialized into the matching
                    // model class and posted; any op not listed falls through and is ignored.
                    case ADDPOSITION:
                        AddPositionModel addPositionModel = gson.fromJson(message.toString(), AddPositionModel.class);
                        rxBus.post(addPositionModel);
                        break;
                    case DELPOSITION:
                        Log.d(TAG, "message:" + message.toString());
                        DelPositionModel delpositionModel = gson.fromJson(message.toString(), DelPositionModel.class);
                        rxBus.post(delpositionModel);
                        break;
                    case UPDPOSIBAL:
                        // The position-balance filter is keyed by the "iid" field, so each
                        // instrument is compared only with its own last payload. If "iid" is
                        // missing, getString throws.
                        if (!isRepeatUpdposibal(obj.getString("iid"), message.toString())) {
                            UpdposibalModel updposibalModel = gson.fromJson(message.toString(), UpdposibalModel.class);
                            rxBus.post(updposibalModel);
                        }
                        break;
                    case UPDPOSITION:
                        UpdPositionModel updpositionModel = gson.fromJson(message.toString(), UpdPositionModel.class);
                        rxBus.post(updpositionModel);
                        break;
                    case DELORD:
                        DelordModel delordModel = gson.fromJson(message.toString(), DelordModel.class);
                        rxBus.post(delordModel);
                        break;
                    case ADDORD:
                        AddOrdModel addOrdModel = gson.fromJson(message.toString(), AddOrdModel.class);
                        rxBus.post(addOrdModel);
                        break;
                    case UPDORD:
                        UpdordModel updordModel = gson.fromJson(message.toString(), UpdordModel.class);
                        rxBus.post(updordModel);
                        break;
                    case ADDDEPUTE:
                        AddDeputeModel addDeputeModel = gson.fromJson(message.toString(), AddDeputeModel.class);
                        rxBus.post(addDeputeModel);
                        break;
                    case GETHISTRADEFLASH:
                        TradeFlashModel hisTradeFlashModel = gson.fromJson(message.toString(), TradeFlashModel.class);
                        rxBus.post(hisTradeFlashModel);
                        break;
                    case ADDTRADE:
                        AddTradeModel addTradeModel = gson.fromJson(message.toString(), AddTradeModel.class);
                        rxBus.post(addTradeModel);
                        break;
                    case DELCON:
                        DelconModel delconModel = gson.fromJson(message.toString(), DelconModel.class);
                        rxBus.post(delconModel);
                        break;
                    case ADDCON:
                        AddconModel addconModel = gson.fromJson(message.toString(), AddconModel.class);
                        rxBus.post(addconModel);
                        break;
                    case MSG:
                        MsgModel msgModel = gson.fromJson(message.toString(), MsgModel.class);
                        rxBus.post(msgModel);
                        break;
                    case UPDPOSICON:
                        Log.d(TAG + " 止损止盈:", message.toString());
                        UpdposiconModel updposiconModel = gson.fromJson(message.toString(), UpdposiconModel.class);
                        rxBus.post(updposiconModel);
                        break;
                    // opercode messages are only logged, and nothing is posted.
                    case OPERCODE:
                        Log.d(TAG, "OPERCODE:" + message.toString());
                        break;
                }
            }

        }


        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            Log.d(TAG + " deliveryComplete", token.toString());
        }
    }

    /**
     * Maps each iid to the digest of the last position-balance payload posted for it. A new iid
     * adds an entry, and later changes replace the stored value.
     */
    private HashMap<String, String> updposibalToken = new HashMap<>();

    /**
     * 去重连续不断收到的持仓余额
     *
     * @param iid
     * @param payload
     */
    private boolean isRepeatUpdposibal(String iid, String payload) {
        boolean isRepeat = false;
        String token = updposibalToken.get(iid);
        String tokenPayload = DigestUtil.digest(payload);
        // TextUtils.equals accepts null, so the first payload for an iid (no stored digest) counts
        // as new. For one iid, the payloads A, A, B, A are posted, dropped, posted and posted:
        // only back-to-back repeats are filtered.
        if (TextUtils.equals(token, tokenPayload)) {
            isRepeat = true;
        } else {
            // The digest is stored only when the payload is new, and a true result makes the
            // caller skip the post.
            updposibalToken.put(iid, tokenPayload);
        }
        return isRepeat;

    }

    /**
     * Holds the digest of the last balance payload that was posted.
     */
    private String getbalanceToken = "";

    /**
     * 去重getbanlance
     *
     * @param payload
     * @return
     */
    private boolean isRepeatGetBalance(String payload) {
        boolean isRepeat = false;
        String token = getbalanceToken;
        String tokenPayload = DigestUtil.digest(payload);
        // One digest covers the whole balance stream. For example, A, A, B, A are posted, dropped,
        // posted and posted.
        if (TextUtils.equals(token, tokenPayload)) {
            isRepeat = true;
        } else {
            getbalanceToken = tokenPayload;
        }
        return isRepeat;
    }
}
