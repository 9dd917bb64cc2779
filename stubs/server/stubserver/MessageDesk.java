package stubserver;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the gateway's background services of a signed-in phone: the push registration
 * (notify/setrelation ties the phone's JPush registration id to its user), the phone's heartbeat
 * (user/heart-beat, sent every heart period while the app runs) and the user messages the app's
 * MqttTradeMessageService reads on the user's topic "usermessage_" + uid, as JSON
 * {"type": "common", "message": {"content": ...}}. The other desks send a user a message with
 * notice(uid, content), e.g. when one of the user's orders fills. Every change is made under the
 * GatewayState lock.
 */
public class MessageDesk {

    /** Where the routes go: GatewayServer's route. */
    interface Router {
        void route(String method, String path, GatewayServer.Handler handler);
    }

    /** Where the messages go: MqttBroker's publish. */
    interface Publisher {
        void publish(String topic, byte[] payload);
    }

    private final GatewayState state;
    private final Gson gson = new Gson();
    /** The JPush registration id of each user's phone. */
    private final Map<Long, String> registrations = new HashMap<>();
    /** The times (ms) of each user's heartbeats. */
    private final Map<Long, List<Long>> heartbeats = new HashMap<>();
    /** Set by MqttBroker when it starts; without it no message is sent. */
    Publisher publisher;

    MessageDesk(GatewayState state) {
        this.state = state;
    }

    void routes(Router router) {
        router.route("POST", "/all/*/notify/setrelation", r -> state.locked(() -> {
            state.session(r.number("uid"), r.string("lc"));
            registrations.put(r.number("uid"), r.string("registrationId"));
            return new HashMap<>();
        }));
        router.route("POST", "/all/*/user/heart-beat", r -> state.locked(() -> {
            state.session(r.number("uid"), r.string("lc"));
            heartbeats.computeIfAbsent(r.number("uid"), uid -> new ArrayList<>()).add(System.currentTimeMillis());
            return new HashMap<>();
        }));
    }

    /** Sends the user a message, shown by the app's main screen. */
    public void notice(long uid, String content) {
        if (publisher != null) {
            Map<String, Object> message = GatewayState.map("type", "common", "message", GatewayState.map("content", content));
            publisher.publish("usermessage_" + uid, gson.toJson(message).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The registration id the user's phone last registered for push, or null. */
    public String registrationOf(long uid) {
        return state.locked(() -> registrations.get(uid));
    }

    /** How many heartbeats the user's phone has sent. */
    public int heartbeatsOf(long uid) {
        return state.locked(() -> heartbeats.containsKey(uid) ? heartbeats.get(uid).size() : 0);
    }
}
