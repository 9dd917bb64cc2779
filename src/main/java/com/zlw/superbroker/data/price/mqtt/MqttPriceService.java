/*
 * Keeps one Paho MQTT async client for price quotes and a record of topic names the caller wants.
 * Subscribe calls always add to that record, and they reach the broker only while connected. A
 * successful connect replays the whole record. Each topic goes on the wire with "/" turned into
 * "." and "_" plus the current frequency appended. Incoming JSON is parsed into a foreign or
 * domestic price model and posted on the RxBus. A connection is only opened through reconnect,
 * which requires AppConfig.autoReconnect. Connect, disconnect and their callbacks write status.
 */
package com.zlw.superbroker.data.price.mqtt;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zlw.superbroker.comm.app.AppState;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.FormatUtils;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.price.model.MqForeignPriceModel;
import com.zlw.superbroker.data.price.model.MqPriceModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

public class MqttPriceService {

    /**
     * Suffix for wire topic names, so "a/b" at 1000 is sent as "a.b_1000". Change it only through
     * changeFrequency, which moves existing subscriptions to the new suffix.
     */
    private int FREQUENCY = 1000;

    /**
     * Static, so it is shared by every instance; initMqtt overwrites it each time it builds a
     * client.
     */
    private static String URL = System.getProperty("superbroker.mq", "tcp://192.168.1.136:1884");

    private static final int DEFAULT_KEEP_ALIVE = 80;
    private static final int DEFAULT_QOS = 0;
    private static final int DEFAULT_TIMEOUT = 60;

    private static final String clientTag = "price";
    private static final String USER_CONTEXT = "com.zlw";

    private MqttAsyncClient client;
    private RxBus rxBus;
    private Gson gson;
    private Context context;

    /**
     * Holds names without the frequency suffix. Single subscribes store the dotted form, while
     * list subscribes store names exactly as passed.
     */
    private List<String> topics = new ArrayList<>();
    /**
     * 用于记录当前用户的订阅行情状态： 0未订阅、1订阅中、2订阅失败、3取消中
     */
    private  int status = 0;

    public MqttPriceService(RxBus rxBus, Context context) {
        this.rxBus = rxBus;
        gson = new Gson();
        this.context = context;
    }

    public void setFREQUENCY(int FREQUENCY) {
        changeFrequency(FREQUENCY);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the live list rather than a copy; subscribe and unSubscribe called with it read the
     * same list they update.
     */
    public List<String> getTopics() {
        return topics;
    }

    /**
     * Leaves client null when no quotation address is known, and connect then does nothing.
     */
    private void initMqtt() {
        try {
            if (AuthManager.getQuotationMqAddr()==null) {
                Log.i("MqttPriceService", "MqAddressModel null");
            }else {
                Log.i("MqttPriceService", AuthManager.getQuotationMqAddr()+"");
                // 多个地址时随机选取一个
                if (AuthManager.getQuotationMqAddr().contains(";")) {
                    // With "host1;host2" each host has an equal chance through nextInt(length),
                    // which spreads clients over the listed brokers.
                    String[] split = AuthManager.getQuotationMqAddr().split(";");

                    Random random = new Random();
                    int i = random.nextInt(split.length);
                    Log.i("MqttPriceService", "index:"+i);

                    URL = "tcp://"+split[i];
                }else {
                    URL = "tcp://"+AuthManager.getQuotationMqAddr();
                }

                Log.i("MqttPriceService", "URL:"+URL);

                // The client id comes from FormatUtils.createToken with the "price" tag. The
                // callback has to be set before connecting so no message arrives without a
                // handler.
                client = new MqttAsyncClient(URL, FormatUtils.createToken(context, clientTag), null);
                MessageCallback callback = new MessageCallback();
                client.setCallback(callback);
            }

        } catch (MqttException e) {
            Log.i("MqttPriceService", " init is error");
            e.printStackTrace();
        }
    }

    /**
     * Empties only the local record; broker subscriptions stay until unsubscribed or the session
     * ends.
     */
    public void clearTopic() {
        topics.clear();
    }

    public void unSubscribeTopics(){
        if (topics != null && topics.size()>0){
            unSubscribe(getTopics());
        }
    }

    /**
     * Dropping the client forces initMqtt to build a new one, which may pick a different address
     * from the list.
     */
    public void reconnect(){
        if (AppConfig.autoReconnect){
            client = null;
            connect();
        }
    }

    /**
     * Receives lost-connection, message and delivery events from the client.
     */
    private class MessageCallback implements MqttCallback {
        @Override
        public void connectionLost(Throwable cause) {
            Log.i("MqttPriceService", "connectionLost" + cause.getLocalizedMessage());
            // Marks the state as not subscribed; a new connection starts only when
            // autoReconnect is set.
            status = 0;
            if (AppConfig.autoReconnect){
                reconnect();
            }

        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            try {
                // A payload that has an "ha" key is treated as foreign; any other payload is read
                // as domestic.
                if (isForeignMessage(message.toString()) ) {
                    MqForeignPriceModel model = gson.fromJson(message.toString(),
                            MqForeignPriceModel.class);
                    rxBus.post(model);

                } else {
                    //国内
                    MqPriceModel model = gson.fromJson(message.toString(),
                            MqPriceModel.class);
                    //标记国内推送
                    model.setBc("ff");
                    // Any parse or post error is caught and only logged, so one bad payload does
                    // not propagate out of messageArrived.
                    rxBus.post(model);
                }
            } catch (Throwable e) {
                Log.e("MqttPriceService", "process MqttMessage error!", e);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            Log.i("MqttPriceService", "deliveryComplete" + token.toString());
        }

        /**
         * Throws JSONException for non-JSON text, which messageArrived catches.
         */
        private boolean isForeignMessage(String message) throws JSONException {
            JSONObject jsonObject = new JSONObject(message);
            return jsonObject.has("ha");
        }
    }

    /**
     * 连接
     */
    private void connect() {
        // After initMqtt the client can still be null (no address, or a constructor failure),
        // hence the second null check.
        if (client == null) {
            initMqtt();
        }
        if (client != null) {
            if (client.isConnected()) {
                Log.i("MqttPriceService", " client is connected");
            } else {
                try {
                    client.connect(getConnectOptions(), USER_CONTEXT, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken token) {
                            // The clean session set in getConnectOptions makes the broker forget
                            // earlier subscriptions, so the full record is resubscribed here.
                            status = 1;
                            Log.i("MqttPriceService", "onSuccess");
                            //连接上重新订阅
                            if (topics.size() > 0) {
                                // Passes the live record, so the list subscribe adds nothing new
                                // and just sends every recorded name with the current suffix.
                                subscribe(getTopics());
                            }
                        }

                        @Override
                        public void onFailure(IMqttToken token, Throwable exception) {
                            status = 2;
                            Log.i("MqttPriceService", "onFailure:" + exception.getMessage());
                            // Retrying needs both this flag and AppConfig.autoReconnect,
                            // because reconnect checks the latter itself.
                            if (AppState.AppStateFlags.retryOnFailure){
                                reconnect();
                            }

                        }
                    });
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 断开
     */
    public void disConnect() {
        try {
            // Does nothing when the client is null or already disconnected, and status is left as
            // is.
            if (client != null && client.isConnected()) {
                // 3 marks the disconnect as pending until one of the callbacks below sets the
                // final state.
                status = 3;
                client.disconnect(USER_CONTEXT, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken arg0) {
                        status = 0;
                        Log.i("MqttPriceService", "disconnect onSuccess:");
                        // Nulling the client in both outcomes makes the next connect build a fresh
                        // client.
                        client = null;
                    }

                    @Override
                    public void onFailure(IMqttToken arg0, Throwable arg1) {
                        status = 2;
                        Log.i("MqttPriceService", "disconnect onFailure:" + arg1.getMessage());
                        client = null;
                    }
                });
            }
        } catch (MqttException e) {
            Log.i("MqttPriceService", "disconnect MqttException:");
            e.printStackTrace();
        }
    }

    /**
     * 改变频率
     */
    public void changeFrequency(int frequency) {
        // An unchanged rate has nothing to move: the unsubscribe callback would strip the same
        // suffix and drop the topics from the record.
        if (frequency == FREQUENCY) {
            return;
        }

        // Unsubscribing uses the old FREQUENCY, so it has to run before the field is reassigned.
        if (topics != null && topics.size()!=0){
            //取消旧频率订阅
            unSubscribe(getTopics());
        }

        //改变全局频率
        this.FREQUENCY = frequency;
        //存在订阅时按新频率重新订阅
        if (topics != null && topics.size()!=0) {
            // Resubscribes the same recorded names under the new suffix, for example "a.b_1000"
            // becomes "a.b_500".
            subscribe(getTopics());
        }

    }

    /**
     * 单个订阅
     */
    public void subscribe(String topic) {

        //去重

        String t = topic.replace("/", ".");
        // Strips the current suffix so a caller may pass "a/b_1000" and still record "a.b".
        // String.replace removes every occurrence of "_1000", not only a trailing one.
        int type = FREQUENCY;
        t = String.valueOf(t).replace("_" + type, "");

        // Makes repeated calls with the same topic record it once; the broker request below is
        // still sent each time.
        if (!topics.contains(t)) {
            topics.add(t);
        }

        //客户端未连接时只记录topic
        if (client == null || !client.isConnected()) {
            return;
        }
        // The suffix is added only after recording, so the record never holds wire names.
        t = t + "_" + FREQUENCY;

        try {
            if (client != null) {
                client.subscribe(t, DEFAULT_QOS, USER_CONTEXT, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Log.i("MqttPriceService", "subscribe---------------");

                        String[] topics = asyncActionToken.getTopics();
                        for (String t : topics) {
                            Log.i("MqttPriceService", "subscribe success：" + t);
                        }

                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Log.i("MqttPriceService", "subscribe：" + exception.toString());
                        exception.printStackTrace();
                    }
                });

            }

        } catch (MqttException e) {
            e.printStackTrace();
        }
    }


    /**
     * 批量订阅
     */
    public void subscribe(List<String> topics) {

        //去重
        List<String> subscribeTopic = new ArrayList<>();

        // Adds only names missing from the record. Duplicates inside the passed list are each
        // added, because the check looks at the record alone.
        for (String topic : topics) {
            if (!this.topics.contains(topic)) {
                subscribeTopic.add(topic);
            }
        }

        if (subscribeTopic.size()>0){
            this.topics.addAll(subscribeTopic);
        }

        //客户端未连接时只记录topic
        if (client == null || !client.isConnected()) {
            return;
        }

        // topic_qos为订阅请求质量
        // QOS定义： 0--最多一次、1--最少一次、2--一次且仅一次
        String[] topic = new String[topics.size()];
        // Every name passed is sent, including names already recorded, all at QoS 0.
        int[] qos = new int[topics.size()];
        for (int i = 0; i < topics.size(); i++) {
            qos[i] = DEFAULT_QOS;
            topic[i] = topics.get(i).replace("/", ".");
            topic[i] = topic[i] + "_" + FREQUENCY;
        }

        try {
            if (client != null) {
                client.subscribe(topic, qos, USER_CONTEXT, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Log.i("MqttPriceService", "subscribe---------------");

                        String[] topics = asyncActionToken.getTopics();
                        for (String t : topics) {
                            Log.i("MqttPriceService", "subscribe success：" + t);
                        }

                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Log.i("MqttPriceService", "subscribe：" + exception.toString());
                        exception.printStackTrace();
                    }
                });

            }

        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订阅
     */
    public void unSubscribe(List<String> topics) {
        // Wire names are built with the FREQUENCY in effect at call time.
        String[] topic = new String[topics.size()];

        for (int i = 0; i < topics.size(); i++) {
            topic[i] = topics.get(i).replace("/", ".");
            topic[i] = topic[i] + "_" + FREQUENCY;
        }

        try {
            // When not connected nothing is sent, and the record keeps these names.
            if (client != null && client.isConnected()) {
                client.unsubscribe(topic, USER_CONTEXT, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken iMqttToken) {
                        String[] topics = iMqttToken.getTopics();
                        for (String t : topics) {
                            Log.i("MqttPriceService", "unSubscribe success：" + t);
                            // Reverses the wire form: the suffix is stripped with the FREQUENCY
                            // current when the callback runs, and "." goes back to "/", so
                            // "a.b_1000" removes "a/b" from the record.
                            String tops = t.replace("_" + FREQUENCY, "").replace(".", "/");
                            MqttPriceService.this.topics.remove(tops);
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                        // A failed unsubscribe drops the client, so the next connect starts with a
                        // new one.
                        client = null;
                    }
                });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    private MqttConnectOptions getConnectOptions() {
        MqttConnectOptions options = new MqttConnectOptions();
        // Clean session means the broker keeps no subscriptions across connects. The timeout and
        // keep-alive values are in seconds.
        options.setCleanSession(true);
        options.setConnectionTimeout(DEFAULT_TIMEOUT);
        options.setKeepAliveInterval(DEFAULT_KEEP_ALIVE);
        return options;
    }
}
