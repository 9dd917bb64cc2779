/*
 * Keeps one MQTT connection for user messages and turns each incoming "common" message into a
 * MessageModel posted on the RxBus. reconnect() is the public way in: it drops the old client,
 * then initMqtt() picks a broker address from the message address cache, builds an async client
 * and registers MessageCallback. connect() then connects and, once the broker confirms, subscribes
 * to the per-user topic. The client reference and the status code are shared between the caller's
 * thread and Paho's callback threads. disConnect() clears the client in both outcomes, so the next
 * reconnect() builds a new one.
 */
package com.zlw.superbroker.data.trade.mqtt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.data.auth.UserSession;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.comm.cache.CommCache;
import com.zlw.superbroker.data.trade.model.message.MessageModel;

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
 * <Pre>
 *     Mqtt消息服务
 * </Pre>
 */
public class MqttTradeMessageService {
    //clientId类型：交易为trade,交易消息为trade_msg
    private final static String clientTag = "trade_msg";

    /**
     * The field is static, so each assignment in initMqtt changes it for every instance. Every
     * client is created with the address set just before it, so this initial value only lasts
     * until then.
     */
    private static String URL = System.getProperty("superbroker.mq", "tcp://192.168.1.36:1883");
    private RxBus rxBus;
    /**
     * Null until initMqtt succeeds. Reconnect and both disconnect callbacks set it back to null,
     * which makes the next connect() build a fresh client.
     */
    private MqttAsyncClient client;
    private Gson gson;
    private Context context;

    public int getStatus() {
        return status;
    }

    //连接状态 0：未连接  1：已连接  2：连接失败   3：连接中
    private int status = 0;
    private static final int DEFAULT_QOS = 0; //默认的Qos值
    private static final int DEFAULT_TIMEOUT = 60; //默认的超时时长
    private static final int DEFAULT_KEEP_ALIVE = 80;//默认的心跳包间隔时间
    private static final String USER_CONTEXT = "com.zlw";//自定义这个监听的标志位
    private static final String COMMON = "common";

    /**
     * Building the service opens no connection; reconnect() has to be called for that.
     */
    public MqttTradeMessageService(RxBus rxBus, Context context) {
        this.rxBus = rxBus;

        gson = new Gson();
        this.context = context;
    }

    /**
     * 初始化
     */
    private void initMqtt() {
        try {

            // With a null or empty cached address no client is created, client stays null, and
            // connect() does nothing more.
            if (CommCache.messageMqAddressCache.getMqAddress() != null && !TextUtils.isEmpty(CommCache.messageMqAddressCache.getMqAddress())) {
                Log.i("MqttTradeMessageService", "" + CommCache.messageMqAddressCache.getMqAddress());
                if (CommCache.messageMqAddressCache.getMqAddress().contains(";")) {
                    String[] s = CommCache.messageMqAddressCache.getMqAddress().split(";");
                    int index = new Random().nextInt(s.length);
                    Log.i("MqttTradeMessageService", "index:" + index);
                    URL = "tcp://" + s[index];
                } else {
                    URL = "tcp://" + CommCache.messageMqAddressCache.getMqAddress();
                }
                Log.i("MqttTradeMessageService", "URL:" + URL);
                // The client id comes from FormatUtils.createToken with the "trade_msg" tag, and
                // no persistence object is passed.
                client = new MqttAsyncClient(URL, FormatUtils.createToken(context, clientTag), null);
                MessageCallback messageCallback = new MessageCallback();
                // The callback is set before any connect, so lost connections and arriving
                // messages reach MessageCallback from the start.
                client.setCallback(messageCallback);
            } else {
                Log.i("MqttTradeMessageService", "NetInfo null");
            }

        } catch (MqttException e) {
            Log.i("MqttTradeMessageService", " init is error");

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
        // With a clean session the broker keeps no subscriptions between connections, which is why
        // connect() subscribes again after every successful connect. The timeout is 60 seconds and
        // the keep-alive is 80 seconds.
        conOpt.setCleanSession(true);
        conOpt.setConnectionTimeout(DEFAULT_TIMEOUT);
        conOpt.setKeepAliveInterval(DEFAULT_KEEP_ALIVE);
        return conOpt;
    }


    /**
     * 重连
     */
    public void reconnect() {
        // Does nothing unless AppConfig.autoReconnect is set. Nulling the client makes connect()
        // run initMqtt and choose an address again.
        if (AppConfig.autoReconnect) {
            client = null;
            connect();
        }
    }

    /**
     * 连接
     */
    private void connect() {
        if (client == null) {
            Log.i("MqttTradeMessageService", "connect");
            initMqtt();
        }
        if (client != null) {
            if (!client.isConnected()) {
                // Status becomes 3 (connecting) before the asynchronous call; the listener then
                // moves it to 1 on success or 2 on failure.
                status = 3;
                try {
                    client.connect(getConnectOptions(), USER_CONTEXT, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            //连接成功
                            status = 1;

                            Log.i("MqttTradeMessageService", "onSuccess");
                            // Subscribing waits for the connect success callback, because the
                            // client has to be connected before it can subscribe.
                            subscribeTopic(); //订阅主题

                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            //连接失败
                            status = 2;
                        }
                    });
                } catch (MqttException e) {
                    e.printStackTrace();
                    status = 2;
                }
            } else {
                Log.i("MqttTradeMessageService", " client is connected");
                // A client that is already connected is only subscribed again, and its status is
                // left as it was.
                subscribeTopic(); //订阅主题
            }
        }

    }

    public void disConnect() {
        try {
            // Only a connected client is disconnected; otherwise nothing changes, including
            // status.
            if (client != null && client.isConnected()) {
                status = 3;
                client.disconnect(USER_CONTEXT, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        status = 0;
                        Log.i("MqttTradeMessageService", "disconnect onSuccess:");
                        client = null;
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        status = 2;
                        Log.i("MqttTradeMessageService", "disconnect onFailure:" + exception.getMessage());
                        client = null;
                    }
                });
            }
        } catch (MqttException e) {
            Log.i("MqttTradeMessageService", "disconnect MqttException:");
            e.printStackTrace();
        }
    }


    /**
     * 订阅listen的主题
     */
    private void subscribeTopic() {
        // The topic is built from the user id; for example, id 42 gives "usermessage_42".
        subscribe("usermessage_" + UserSession.getUserId());
    }

    public void subscribe(String totalTopic) {
        try {
            if (client != null) {
                // Subscribes at QoS 0, so each message is delivered at most once. The result is
                // only logged.
                client.subscribe(totalTopic, DEFAULT_QOS, USER_CONTEXT, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        // Joins the granted topic names for the log, each followed by a comma,
                        // e.g. "usermessage_42,".
                        StringBuilder sb = new StringBuilder();
                        for (String item : asyncActionToken.getTopics()) {
                            sb.append(item);
                            sb.append(",");
                        }
                        Log.i("MqttTradeMessageService", "subscribe：" + sb.toString());

                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Log.i("MqttTradeMessageService", "subscribe failure");
                        exception.printStackTrace();
                    }
                });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void unSubscribe(String subscribeTopic) {
        Log.i("unSubscribe", "topic:" + subscribeTopic);
        try {
            if (client != null) {
                // Whether the unsubscribe succeeds or fails, the outcome is only logged.
                client.unsubscribe(subscribeTopic, USER_CONTEXT, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Log.i("MqttTradeMessageService", "unsubscribe onSuccess");
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Log.i("MqttTradeMessageService", "unsubscribe onFailure");
                    }
                });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息返回
     */
    private class MessageCallback implements MqttCallback {
        @Override
        public void connectionLost(Throwable cause) {
            Log.i("MqttTradeMessageService connectionLost", cause.getMessage());
            cause.printStackTrace();
            // The client reference is kept, so connect() reuses the same client and broker address
            // instead of choosing a new one.
            status = 0;
            if (AppConfig.autoReconnect) {
                connect();//重新连接
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            Log.i("MqttTradeMessageService", "" + message.toString());
            // The payload must be a JSON object; if it is not, the parse throws out of
            // messageArrived.
            JSONObject obj = new JSONObject(message.toString());
            String type = null;
            if (obj.has("type")) {
                type = obj.getString("type");

                // Only the "common" type is handled. A message without a "type" field, or with any
                // other type, is ignored.
                switch (type) {

                    case COMMON:

                        // Gson deserializes the whole raw payload again, not the parsed
                        // JSONObject.
                        MessageModel messageModel = gson.fromJson(message.toString(), MessageModel.class);
                        rxBus.post(messageModel);
                        break;

                }
            }

        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            Log.i("MqttTradeMessageService deliveryComplete", token.toString());
        }
    }
}
