/*
 * Stand-in for Emotiv's Cortex service and one EPOC X headset (a service driving a device, not rebuilt here):
 * a JSON-RPC server on a TLS websocket (Jetty) on localhost:6868, answering the methods the program sends at
 * start, for headsets, sessions, subscriptions and profiles, and streaming dev, com and fac samples for the
 * subscribed session. Its certificate is a self-signed one for localhost, made with the JDK's keytool.
 * Start: java -cp <class path> standin.CortexService <keystore.p12> <password>
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpointConfig;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.websocket.javax.server.config.JavaxWebSocketServletContainerInitializer;

public class CortexService {

    public static final String HEADSET_ID = "EPOCX-A1B2C3D4";
    private static final String[] SENSORS = {"AF3", "F7", "F3", "FC5", "T7", "P7", "O1", "O2", "P8", "T8", "FC6", "F4", "F8", "AF4"};

    private final ObjectMapper mapper = new ObjectMapper();
    private final Server server = new Server();
    private final ScheduledExecutorService timer = Executors.newScheduledThreadPool(1);
    private final long startTime = System.currentTimeMillis();

    /** Set by a test to answer hasAccessRight with a refusal */
    public volatile boolean accessGranted = true;
    private volatile String headsetStatus = "discovered";
    private volatile String loadedProfile = null;
    private volatile String sessionId = null;
    private volatile Session client;

    public CortexService(String keyStore, String password) {
        SslContextFactory.Server ssl = new SslContextFactory.Server();
        ssl.setKeyStorePath(keyStore);
        ssl.setKeyStorePassword(password);
        ServerConnector connector = new ServerConnector(server, ssl);
        connector.setHost("localhost");
        connector.setPort(6868);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        server.setHandler(context);
        JavaxWebSocketServletContainerInitializer.configure(context, (servletContext, container) -> container.addEndpoint(
                ServerEndpointConfig.Builder.create(Connection.class, "/").configurator(new ServerEndpointConfig.Configurator() {
                    @Override
                    public <T> T getEndpointInstance(Class<T> endpointClass) {
                        return endpointClass.cast(new Connection());
                    }
                }).build()));
    }

    public static void main(String[] args) throws Exception {
        new CortexService(args[0], args[1]).start();
    }

    public void start() throws Exception {
        server.start();
        timer.scheduleAtFixedRate(this::stream, 100, 100, TimeUnit.MILLISECONDS);
    }

    public void stop() throws Exception {
        timer.shutdownNow();
        server.stop();
    }

    /** The program's side of the websocket */
    public final class Connection extends Endpoint {
        @Override
        public void onOpen(Session session, EndpointConfig config) {
            client = session;
            session.addMessageHandler(new MessageHandler.Whole<String>() {
                @Override
                public void onMessage(String message) {
                    try {
                        answer(mapper.readTree(message));
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    private synchronized void send(JsonNode message) {
        Session session = client;
        if (session != null && session.isOpen()) {
            try {
                session.getBasicRemote().sendText(mapper.writeValueAsString(message));
            } catch (IOException ex) {
                client = null;
            }
        }
    }

    private ObjectNode headset() {
        ObjectNode headset = mapper.createObjectNode().put("id", HEADSET_ID).put("status", headsetStatus)
                .put("connectedBy", "dongle").put("firmware", "625").put("customName", "");
        ArrayNode sensors = headset.putArray("sensors");
        for (String sensor : SENSORS) {
            sensors.add(sensor);
        }
        headset.putArray("motionSensors");
        return headset;
    }

    /** A warning as Cortex pushes it (1 session closed, 3 user logged out, ...), about the headset and its session */
    public void sendWarning(int code) {
        if (code == 1) {
            sessionId = null;
        }
        warning(code, mapper.createObjectNode().put("headsetId", HEADSET_ID).put("sessionId", "SID-1"));
    }

    private void warning(int code, ObjectNode message) {
        ObjectNode warning = mapper.createObjectNode();
        warning.putObject("warning").put("code", code).set("message", message);
        send(warning);
    }

    void answer(JsonNode request) {
        String method = request.path("method").asText();
        JsonNode params = request.path("params");
        ObjectNode reply = mapper.createObjectNode().put("jsonrpc", "2.0");
        reply.set("id", request.get("id"));
        ObjectNode object = mapper.createObjectNode();
        ArrayNode array = mapper.createArrayNode();
        JsonNode result = object;
        switch (method) {
            case "getCortexInfo":
                object.put("version", "3.6.0").put("buildNumber", "standin").put("buildDate", "2026-01-01");
                break;
            case "getDetectionInfo":
                boolean facial = "facialExpression".equals(params.path("detection").asText());
                for (String action : facial ? new String[]{"neutral", "blink", "surprise", "smile"} : new String[]{"neutral", "push", "pull"}) {
                    object.withArray("actions").add(action);
                }
                object.putArray("controls");
                object.putArray("events");
                ArrayNode signature = object.putArray("signature");
                if (facial) {
                    signature.add("universal");
                }
                break;
            case "getUserLogin":
                array.addObject().put("username", "standin-user").put("currentOSUId", "1000").put("loggedInOSUId", "1000")
                        .put("currentOSUsername", "user").put("loggedInOSUsername", "user").put("lastLoginTime", "2026-01-01T00:00:00");
                result = array;
                break;
            case "hasAccessRight":
            case "requestAccess":
                object.put("accessGranted", accessGranted).put("message", accessGranted ? "granted" : "not granted");
                if (!accessGranted && "requestAccess".equals(method)) {
                    // the user refuses the access in the Launcher
                    timer.schedule(() -> warning(10, mapper.createObjectNode().put("message", "access denied")), 300, TimeUnit.MILLISECONDS);
                }
                break;
            case "authorize":
                // A fixed token is given without checking the client id and secret, which the real
                // Cortex service validates before it issues a token.
                object.put("cortexToken", "standin-token");
                break;
            case "queryHeadsets":
                // Always reports this one headset, whatever is plugged in, where the real service
                // lists the headsets it detects.
                array.add(headset());
                result = array;
                break;
            case "controlDevice":
                headsetStatus = "connect".equals(params.path("command").asText()) ? "connected" : "discovered";
                object.put("command", params.path("command").asText()).put("message", "ok");
                timer.schedule(() -> warning(104, mapper.createObjectNode().put("headsetId", HEADSET_ID)), 300, TimeUnit.MILLISECONDS);
                break;
            case "createSession":
            case "updateSession":
                boolean open = !"close".equals(params.path("status").asText());
                sessionId = open ? "SID-1" : null;
                object.put("id", "SID-1").put("status", open ? "opened" : "closed").put("owner", "standin-user")
                        .put("appId", "app").put("started", "2026-01-01T00:00:00").set("headset", headset());
                object.putArray("streams");
                object.putArray("recordIds");
                break;
            case "querySessions":
                if (sessionId != null) {
                    array.addObject().put("id", sessionId).put("status", "opened").set("headset", headset());
                }
                result = array;
                break;
            case "subscribe":
            case "unsubscribe":
                // Every requested stream is answered as a success and none is recorded, so
                // subscribing or unsubscribing changes nothing that stream sends, unlike the real
                // service, which sends only the streams a session is subscribed to.
                ArrayNode success = object.putArray("success");
                object.putArray("failure");
                for (JsonNode stream : params.path("streams")) {
                    ObjectNode subscribed = success.addObject().put("streamName", stream.asText()).put("sid", params.path("session").asText());
                    ArrayNode cols = subscribed.putArray("cols");
                    switch (stream.asText()) {
                        case "dev":
                            cols.add("Battery").add("Signal");
                            ArrayNode quality = cols.addArray();
                            for (String sensor : SENSORS) {
                                quality.add(sensor);
                            }
                            quality.add("OVERALL");
                            cols.add("BatteryPercent");
                            break;
                        case "com":
                            cols.add("act").add("pow");
                            break;
                        case "fac":
                            cols.add("eyeAct").add("uAct").add("uPow").add("lAct").add("lPow");
                            break;
                        default:
                            break;
                    }
                }
                break;
            case "queryProfile":
                array.addObject().put("name", "standin-profile");
                result = array;
                break;
            case "getCurrentProfile":
                object.put("name", loadedProfile).put("loadedByThisApp", true);
                break;
            case "setupProfile":
                String status = params.path("status").asText();
                loadedProfile = "load".equals(status) ? params.path("profile").asText() : null;
                object.put("action", status).put("name", params.path("profile").asText()).put("message", "ok");
                break;
            default:
                reply.putObject("error").put("code", -32601).put("message", "Method not found: " + method);
                send(reply);
                return;
        }
        reply.set("result", result);
        send(reply);
    }

    private final java.util.List<ObjectNode> pending = new java.util.ArrayList<>();

    /** One message a stream, as Cortex sends them */
    private ArrayNode sample(String session, double seconds, String stream) {
        ObjectNode sample = mapper.createObjectNode().put("sid", session).put("time", seconds);
        pending.add(sample);
        return sample.putArray(stream);
    }

    /** Samples of the subscribed session: device state, a mental command and facial expressions that rise and fall */
    private void stream() {
        // Sends dev, com and fac samples every 100 ms whenever a session is open, whether or not
        // those streams were subscribed.
        String session = sessionId;
        if (session == null) {
            return;
        }
        double seconds = (System.currentTimeMillis() - startTime) / 1000.0;
        double power = Math.round(100 * (0.5 + 0.5 * Math.sin(seconds))) / 100.0;
        // Battery, signal and contact quality are fixed values here instead of the headset's
        // measured state.
        ArrayNode dev = sample(session, seconds, "dev").add(3).add(1.0);
        ArrayNode quality = dev.addArray();
        for (int i = 0; i < SENSORS.length; i++) {
            quality.add(4);
        }
        quality.add(100); // OVERALL, in percent
        dev.add(80);
        sample(session, seconds, "com").add("push").add(power);
        sample(session, seconds, "fac").add("blink").add("surprise").add(power).add("smile").add(1 - power);
        for (ObjectNode message : pending) {
            send(message);
        }
        pending.clear();
    }
}
