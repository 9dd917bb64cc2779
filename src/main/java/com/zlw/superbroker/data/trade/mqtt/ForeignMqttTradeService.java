/*
 * Keeps one MQTT connection to the trade broker for the current account and turns its JSON
 * messages into model objects posted on the RxBus. connect builds a client through initMqtt when
 * none exists, connects asynchronously and, on success, subscribes to "FX" plus the current
 * account id; reconnect first discards the client, so a fresh address is chosen. The client and
 * broker URL are static, so every instance shares and replaces the same connection.
 * MqttCallbackHandler receives incoming messages, switches on their "op" key, parses the payload
 * with Gson into the matching model and posts it. status tracks progress: 0 initially or after a
 * disconnect, 3 while connecting, 1 when connected, 2 after a failure or a lost link.
 */
package com.zlw.superbroker.data.trade.mqtt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zlw.superbroker.comm.app.AppState;
import com.zlw.superbroker.comm.common.security.DigestUtil;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.trade.cache.TradeCache;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddLogModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddPendingModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddPositionModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignAddTradeModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignBalanceMqModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignChangeSymModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignDelPendingModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignDelPositionModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignMsgModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignUpdPendingModel;
import com.zlw.superbroker.data.trade.model.mq.ForeignUpdPositionModel;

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

/**
 * 境外交易的Mqtt服务
 */

public class ForeignMqttTradeService {

    /**
     * Passed as the user-context object on every connect, disconnect, subscribe and unsubscribe
     * call; none of the listeners here read it back.
     */
    private static final String USER_CONTEXT = "com.zlw";
    /**
     * QoS 0 subscriptions: the broker delivers each message at most once, so a message lost while
     * the link is down is not sent again.
     */
    private static final int DEFAULT_QOS = 0;
    private static final String clientTag = "trade";
    private static final String TAG = "ForeignMqttTradeService";
    /**
     * Both values are in seconds: a connect attempt gives up after 60 s, and the client pings the
     * broker when 80 s pass with no traffic.
     */
    private static final int DEFAULT_TIMEOUT = 60;
    private static final int DEFAULT_KEEP_ALIVE = 80;
    /**
     * Values of the JSON "op" key that messageArrived matches; a payload whose op matches none of
     * them is dropped.
     */
    private static final String UPDPOSIBAL = "updposibal";
    private static final String GETBALANCE = "getbalance";
    private static final String GETUSERBALANCE = "getuserbalance";
    private static final String MSG = "msg";

    private static final String ADDPOSITION = "addposition";
    private static final String DELPOSITION = "delposition";
    private static final String UPDPOSITION = "updposition";
    private static final String UPDLIMORD = "updlimord";
    private static final String DELLIMORD = "dellimord";
    private static final String ADDTRADE = "addtrade";
    private static final String ADDLOG = "addlog";
    private static final String ADDLIMORD = "addlimord";

    /**
     * Any of these four op values makes the handler post a new, empty ForeignChangeSymModel
     * without reading the payload.
     */
    private static final String LOADSYMS = "loadSyms";
    private static final String ADDSYSSYMBOL = "addsyssymbol";
    private static final String UPDSYSSYMBOL = "updsyssymbol";
    private static final String DELSYSSYMBOL = "delsyssymbol";
    /**
     * Starts from the superbroker.mq system property; initMqtt overwrites this static value
     * whenever the cache supplies an address, so it keeps the last address chosen.
     */
    private static String URL = System.getProperty("superbroker.mq", "tcp://192.168.1.36:1883");
    /**
     * Static, so all instances share one connection; it is null before the first initMqtt, after a
     * disconnect and at the start of reconnect.
     */
    private static MqttAsyncClient client;
    private RxBus rxBus;
    private Gson gson;
    /**
     * Last topic recorded; connect subscribes to it again when the client is already connected,
     * and unSubscribeTopic unsubscribes from it.
     */
    private String topic = "";
    /**
     * Maps a fordId to the digest of the last message seen for it, so repeats are detected
     * separately for each id.
     */
    private HashMap<String, String> updposibalToken = new HashMap<>();
    /**
     * Digest of the last getbalance payload; only one is kept, so only back-to-back duplicates are
     * caught.
     */
    private String getbalanceToken = "";
    private int status = 0;
    private Context context;

    public ForeignMqttTradeService(RxBus rxBus, Context context) {
        this.rxBus = rxBus;
        gson = new Gson();
        this.context = context;
    }

    public int getStatus() {
        return status;
    }

    private void initMqtt() {

        try {

            // Both the map and its entry for String.valueOf(AppConfig.currentAid) must exist;
            // otherwise no client is built, and connect goes no further if client is still null.
            if (TradeCache.TradeMqAddressCache.getMqAddressMap() != null && TradeCache.TradeMqAddressCache.getMqAddressMap().get(String.valueOf(AppConfig.currentAid)) != null) {
                if (TradeCache.TradeMqAddressCache.getMqAddressMap().get(String.valueOf(AppConfig.currentAid)).getTradeMqAddr() != null && !TextUtils.isEmpty(TradeCache.TradeMqAddressCache.getMqAddressMap().get(String.valueOf(AppConfig.currentAid)).getTradeMqAddr())) {
                    Log.d(TAG, "" + TradeCache.TradeMqAddressCache.mqAddressMap);

                    // Several addresses separated by ";": pick one at random
                    if (TradeCache.TradeMqAddressCache.getMqAddressMap().get(String.valueOf(AppConfig.currentAid)).getTradeMqAddr().contains(";")) {
                        String str[] = TradeCache.TradeMqAddressCache.getMqAddressMap().get(String.valueOf(AppConfig.currentAid)).getTradeMqAddr().split(";");
                        Random rand = new Random();
                        int length = str.length;
                        int id = rand.nextInt(length);
                        Log.d(TAG, "index:" + id);
                        URL = "tcp://" + str[id];
                    } else {
                        URL = "tcp://" + TradeCache.TradeMqAddressCache.getMqAddressMap().get(String.valueOf(AppConfig.currentAid)).getTradeMqAddr();
                    }
                    Log.d(TAG, "URL:" + URL);
                    // The client id comes from FormatUtils.createToken with the "trade" tag, and
                    // the handler is attached before any connect so it receives every message once
                    // connected.
                    client = new MqttAsyncClient(URL, FormatUtils.createToken(context, clientTag), null);
                    MqttCallbackHandler callback = new MqttCallbackHandler();
                    client.setCallback(callback);
                } else {
                    Log.d(TAG, "NetInfo null");
                }
            } else {
                Log.d(TAG, "NetInfo null");
            }
        } catch (MqttException e) {
            Log.d(TAG, " init is error");
            e.printStackTrace();
        }
    }

    /**
     * Builds "FX" plus the code, subscribes, and records the topic at once, before the broker
     * confirms the subscription.
     */
    public void subscribeTopic(int mqCode) {
        String topic = "FX" + mqCode;
        subscribe(String.valueOf(topic));
        this.topic = String.valueOf(topic);
    }

    /**
     * Unlike the public overload, this leaves topic to be updated by subscribe's success callback.
     */
    private void subscribeTopic(String topic) {
        subscribe(topic);
    }

    /**
     * Does nothing while no topic has been recorded; topic is not cleared afterwards.
     */
    public void unSubscribeTopic() {
        if (!TextUtils.isEmpty(this.topic))
            unSubscribe(this.topic);
    }

    public void reconnect() {
        // Acts only for a logged-in user; dropping the reference without disconnecting forces
        // connect to run initMqtt, which may pick a different random address.
        if (AuthManager.isLoggedIn(context)) {
            client = null;
            connect();
        }
    }

    private void connect() {
        if (client == null) {
            Log.d(TAG, "connect");
            initMqtt();
        }
        if (client != null) {
            if (!client.isConnected()) {
                status = 3;
                try {

                    client.connect(getConnectOptions(), USER_CONTEXT, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            // With clean sessions the broker keeps no subscriptions across
                            // connections, so each successful connect subscribes again, using the
                            // current account id rather than the topic field.
                            status = 1;
                            Log.d(TAG, "onSuccess");
                            subscribeTopic("FX" + AppConfig.currentAid);
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            status = 2;
                            Log.d(TAG, "onFailure:" + exception.getMessage());
                            // Each failed attempt starts another reconnect while the flag is on
                            // and the user is logged in, so attempts repeat until one succeeds.
                            if (AppState.AppStateFlags.reconnectEnabled)
                                reconnect();
                        }
                    });
                } catch (MqttException e) {
                    e.printStackTrace();
                    status = 2;
                }
            } else {

                // Already connected: only the subscription to the last recorded topic is renewed.
                Log.d(TAG, " client is connected");
                subscribeTopic(topic);
            }
        }
    }

    public void disConnect() {
        try {

            // A client that exists but is not connected is left untouched, and status does not
            // change.
            if (client != null && client.isConnected()) {
                client.disconnect(USER_CONTEXT, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        status = 0;


                        Log.d(TAG, "disConnect onSuccess");
                        // Detaching the handler before dropping the client means nothing more from
                        // this client reaches rxBus.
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
            // If disconnect throws at once, the client is discarded too, so the next connect
            // builds a new one.
            status = 2;
            e.printStackTrace();
            client.setCallback(null);
            client = null;

        }
    }

    public void subscribe(final String topicName) {
        try {
            // With no client the call is skipped without a log; onFailure is empty, so a rejected
            // subscription leaves topic unchanged.
            if (client != null)
                client.subscribe(topicName, DEFAULT_QOS, USER_CONTEXT, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        StringBuilder builder = new StringBuilder();
                        String topics[] = asyncActionToken.getTopics();
                        for (String topic : topics) {
                            builder.append(topic);
                            builder.append(",");
                        }
                        // Assigns the outer topic field; the loop variable of the same name hides
                        // it only inside the loop above.
                        topic = topicName;
                        Log.d(TAG, "subscribe 订阅的topic：" + builder.toString());
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    }
                });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    private void unSubscribe(String topicName) {
        Log.d(TAG, "unSubscribe topic:" + topicName);
        try {
            if (client != null)
                client.unsubscribe(topicName, USER_CONTEXT, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Log.d(TAG, "unsubscribe onSuccess");
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Log.d(TAG, "unsubscribe onFailure");
                    }
                });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    private MqttConnectOptions getConnectOptions() {
        MqttConnectOptions options = new MqttConnectOptions();
        // Clean session: the broker drops subscriptions and queued messages when the link ends.
        options.setCleanSession(true);
        options.setConnectionTimeout(DEFAULT_TIMEOUT);
        options.setKeepAliveInterval(DEFAULT_KEEP_ALIVE);
        return options;
    }

    /**
     * Returns true when the message has the same digest as the one stored for fordId; otherwise it
     * stores the new digest and returns false. Example: first M for id 7 finds no entry and
     * returns false, M again for 7 returns true, and M for id 8 returns false.
     */
    private boolean isRepeatUpdposibal(String fordId, String message) {
        String last = updposibalToken.get(fordId);
        String next = DigestUtil.digest(message);
        if (TextUtils.equals(last, next)) {
            return true;
        } else
            updposibalToken.put(fordId, next);
        return false;
    }

    /**
     * Same idea with one shared slot: payloads A, A, B, A give false, true, false, false.
     */
    private boolean isRepeatGetBalance(String message) {
        String last = getbalanceToken;
        String next = DigestUtil.digest(message);
        if (TextUtils.equals(last, next)) {
            return true;
        } else
            getbalanceToken = next;
        return false;
    }

    /**
     * Paho calls these methods on its own thread, so status changes and rxBus.post calls happen
     * off the main thread.
     */
    private class MqttCallbackHandler implements MqttCallback {

        @Override
        public void connectionLost(Throwable throwable) {
            Log.d(TAG, "MqttTradeService connectionLost:" + throwable.getMessage());
            throwable.printStackTrace();
            if (throwable.getCause() != null)
                throwable.getCause().printStackTrace();
            // Only marks the failure; no reconnect starts here, so recovery depends on a caller
            // running reconnect or connect.
            status = 2;
        }

        @Override
        public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {

            // A payload that is not a JSON object throws JSONException out of messageArrived into
            // the Paho client; a JSON object without "op" is ignored.
            JSONObject jsonObject = new JSONObject(mqttMessage.toString());
            if (jsonObject.has("op")) {
                switch (jsonObject.getString("op")) {
                    case UPDPOSIBAL:
                        //忽略该信息
                        break;
                    case GETBALANCE:

                        // A balance payload identical to the previous one is not posted again.
                        if (!isRepeatGetBalance(mqttMessage.toString())) {
                            ForeignBalanceMqModel foreignMqModel = gson.fromJson(mqttMessage.toString(), ForeignBalanceMqModel.class);
                            rxBus.post(foreignMqModel);
                        }

                        break;
                    case GETUSERBALANCE:
                        break;
                    case ADDPOSITION:
                        // Each branch like this parses the whole payload into the model type for
                        // its op and posts that object on rxBus.
                        ForeignAddPositionModel foreignPositionMqModel = gson.fromJson(mqttMessage.toString(), ForeignAddPositionModel.class
                        );
                        rxBus.post(foreignPositionMqModel);
                        break;
                    case DELPOSITION:
                        ForeignDelPositionModel foreignDelPositionModel = gson.fromJson(mqttMessage.toString(), ForeignDelPositionModel.class
                        );
                        rxBus.post(foreignDelPositionModel);
                        break;
                    case UPDPOSITION:
                        ForeignUpdPositionModel foreignUpdPositionModel = gson.fromJson(mqttMessage.toString(), ForeignUpdPositionModel.class
                        );
                        rxBus.post(foreignUpdPositionModel);
                        break;
                    case DELLIMORD:
                        ForeignDelPendingModel foreignDelPendingModel = gson.fromJson(mqttMessage.toString(), ForeignDelPendingModel.class
                        );
                        rxBus.post(foreignDelPendingModel);
                        break;
                    case UPDLIMORD:
                        ForeignUpdPendingModel foreignUpdPendingModel = gson.fromJson(mqttMessage.toString(), ForeignUpdPendingModel.class
                        );
                        rxBus.post(foreignUpdPendingModel);
                        break;
                    case ADDLIMORD:
                        ForeignAddPendingModel foreignAddPendingModel = gson.fromJson(mqttMessage.toString(), ForeignAddPendingModel.class
                        );
                        rxBus.post(foreignAddPendingModel);
                        break;
                    case ADDTRADE:
                        ForeignAddTradeModel foreignAddTradeModel = gson.fromJson(mqttMessage.toString(), ForeignAddTradeModel.class
                        );
                        rxBus.post(foreignAddTradeModel);
                        break;
                    case MSG:
                        ForeignMsgModel foreignMsgModel = gson.fromJson(mqttMessage.toString(), ForeignMsgModel.class
                        );
                        rxBus.post(foreignMsgModel);
                        break;
                    case ADDLOG:
                        //日志
                        ForeignAddLogModel foreignAddLogModel = gson.fromJson(mqttMessage.toString(), ForeignAddLogModel.class
                        );
                        break;
                    case ADDSYSSYMBOL:
                    case UPDSYSSYMBOL:
                    case DELSYSSYMBOL:
                    case LOADSYMS:
                        // The symbol-list change is signalled by type alone; receivers must reload
                        // the list themselves, since no payload data is passed on.
                        rxBus.post(new ForeignChangeSymModel());
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
            // Only logs the token when a publish by this client completes.
            Log.d(TAG, "MqttTradeService deliveryComplete" + iMqttDeliveryToken.toString());
        }


    }

}
