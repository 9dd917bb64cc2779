package stubserver;

import com.google.gson.Gson;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the MQTT brokers the gateway hands out (AuthManager's quotation MQ address, the
 * trade MQ addresses of TradeCache, CommCache's message MQ address): one Moquette broker on
 * loopback. Its quote feed moves the GatewayState quotes every 500 ms and publishes them as ticks
 * on the topics MqttPriceService subscribes to: the instrument code ("/" as ".") + "_" + the push
 * rate in ms, e.g. "rb1810_1000", each rate at its own pace.
 */
public class MqttBroker {

    private static final int TICK_MS = 500;

    private final GatewayState state;
    private final Server server = new Server();
    private final Gson gson = new Gson();
    private ScheduledExecutorService feed;
    private long ticks;

    public MqttBroker(GatewayState state) {
        this.state = state;
    }

    public void start() throws IOException {
        Properties config = new Properties();
        config.setProperty("host", InetAddress.getLoopbackAddress().getHostAddress());
        config.setProperty("port", "0");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("telemetry_enabled", "false");
        server.startServer(new MemoryConfig(config));
        state.futures.publisher = this::publish;
        state.forex.publisher = this::publish;
        state.messages.publisher = this::publish;
        feed = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "quote-feed");
            thread.setDaemon(true);
            return thread;
        });
        feed.scheduleAtFixedRate(this::publishTicks, TICK_MS, TICK_MS, TimeUnit.MILLISECONDS);
    }

    public void stop() {
        feed.shutdownNow();
        server.stopServer();
    }

    /** host:port of the broker, as the gateway hands MQ addresses out. */
    public String address() {
        return GatewayState.hostPort(InetAddress.getLoopbackAddress(), server.getPort());
    }

    private void publishTicks() {
        try {
            ticks++;
            for (Map.Entry<String, Map<String, Object>> tick : state.tick().entrySet()) {
                byte[] payload = gson.toJson(tick.getValue()).getBytes(StandardCharsets.UTF_8);
                for (int rate : GatewayState.PUSH_RATES) {
                    if (ticks % (rate / TICK_MS) == 0) {
                        publish(tick.getKey().replace("/", ".") + "_" + rate, payload);
                    }
                }
            }
        } catch (RuntimeException e) {
            // keep the feed running
            e.printStackTrace();
        }
    }

    public void publish(String topic, byte[] payload) {
        server.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.wrappedBuffer(payload))
                .build(), "gateway-stand-in");
    }
}
