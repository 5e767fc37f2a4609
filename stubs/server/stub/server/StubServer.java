// Stand-in for the app's API server: a small JDK HTTP server on this machine, serving the paths of
// app.api.UserService and app.api.ChatService with the JSON the model classes read. It keeps real state
// in memory: users and their tokens (with expiry), each user's free messages, conversations and the logs
// it is sent. The model's reply is computed from the message. Run alone:
//   java stubs/server/stub/server/StubServer.java [port]   (default port 18080)
// or from tests: StubServer.start(0) starts it on a free port.
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int OK = 20000;
    public static final int FREE_LIMITED = 30301;
    public static final int UNAUTHORIZED = 40101;
    public static final int NOT_FOUND = 40401;
    public static final int BAD_REQUEST = 40001;

    // A new user's gifts; the reward-ad claim adds CLAIM_MESSAGES.
    static final int NEW_USER_GIFT = 3;
    static final int DAILY_GIFT = 2;
    static final int CLAIM_MESSAGES = 3;
    // Tokens live a week; exp is sent in Unix seconds.
    static final long TOKEN_SECONDS = 7L * 24 * 3600;

    static final class User {
        final long id;
        final long createdAt = System.currentTimeMillis() / 1000;
        int newUserGiftUsed, dailyGiftUsed, incentiveMsgCount, incentiveUsed;

        User(long id) {
            this.id = id;
        }

        int left() {
            return NEW_USER_GIFT - newUserGiftUsed + DAILY_GIFT - dailyGiftUsed + incentiveMsgCount - incentiveUsed;
        }

        // Spends one message: the new-user gift first, then the daily gift, then claimed messages.
        boolean spend() {
            if (newUserGiftUsed < NEW_USER_GIFT) newUserGiftUsed++;
            else if (dailyGiftUsed < DAILY_GIFT) dailyGiftUsed++;
            else if (incentiveUsed < incentiveMsgCount) incentiveUsed++;
            else return false;
            return true;
        }
    }

    static final class Token {
        final User user;
        final long exp;

        Token(User user, long exp) {
            this.user = user;
            this.exp = exp;
        }
    }

    static final class Conversation {
        final long id;
        final User user;
        final List<String> messages = new ArrayList<>();

        Conversation(long id, User user) {
            this.id = id;
            this.user = user;
        }
    }

    private final Map<String, User> usersByDevice = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new LinkedHashMap<>();
    private final Map<Long, Conversation> conversations = new LinkedHashMap<>();
    final List<Object> logs = new ArrayList<>();
    private long nextUserId = 1;
    private long nextConversationId = 1;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        HttpServer server = start(port);
        System.out.println("StubServer listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port (read it from getAddress()). */
    public static HttpServer start(int port) throws IOException {
        StubServer state = new StubServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", state::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Reply reply;
        try {
            synchronized (this) {
                reply = route(method, path, body, ex.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (RuntimeException e) {
            reply = error(400, BAD_REQUEST, "bad request: " + e.getMessage());
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println("StubServer " + method + " " + path + " -> " + reply.status + " " + reply.body);
    }

    static final class Reply {
        final int status;
        final String type;
        final String body;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private Reply route(String method, String path, String body, String auth) {
        if (method.equals("POST") && path.equals("/user/login")) return login(Json.object(body));
        if (method.equals("POST") && path.equals("/log")) return log(body, auth);
        User user = userOf(auth);
        if (user == null) return error(401, UNAUTHORIZED, "token missing or expired");
        if (method.equals("POST") && path.equals("/user/refresh")) {
            tokens.remove(auth.substring(auth.indexOf(' ') + 1));
            return ok(session(user));
        }
        if (method.equals("GET") && path.equals("/user/count")) return ok(counts(user));
        if (method.equals("POST") && path.equals("/user/incentive")) {
            user.incentiveMsgCount += CLAIM_MESSAGES;
            return ok(new LinkedHashMap<>());
        }
        if (method.equals("POST") && path.equals("/conversation")) {
            if (user.left() <= 0) return error(403, FREE_LIMITED, "free messages used up");
            Conversation c = new Conversation(nextConversationId++, user);
            conversations.put(c.id, c);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("title", "Chat " + c.id);
            m.put("model", "stand-in");
            return ok(m);
        }
        if (method.equals("POST") && path.startsWith("/chat/") && path.endsWith("/messages")) {
            long id = Long.parseLong(path.substring(6, path.length() - 9));
            Conversation c = conversations.get(id);
            if (c == null || c.user != user) return error(404, NOT_FOUND, "no conversation " + id);
            if (!user.spend()) return error(403, FREE_LIMITED, "free messages used up");
            Object content = Json.object(body).get("content");
            String text = content == null ? "" : content.toString();
            c.messages.add(text);
            return new Reply(200, "text/plain; charset=utf-8", answer(text, c.messages.size()));
        }
        return error(404, NOT_FOUND, "no such path " + method + " " + path);
    }

    // A new device becomes a new user; a known device gets a fresh token for its user.
    private Reply login(Map<String, Object> request) {
        Object mac = request.get("mac");
        String device = mac == null ? UUID.randomUUID().toString() : mac.toString();
        User user = usersByDevice.get(device);
        if (user == null) {
            user = new User(nextUserId++);
            usersByDevice.put(device, user);
        }
        return ok(session(user));
    }

    private Reply log(String body, String auth) {
        User user = userOf(auth);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("user_id", user == null ? 0 : user.id);
        entry.put("request", Json.parse(body));
        logs.add(entry);
        return ok(new LinkedHashMap<>());
    }

    private User userOf(String auth) {
        if (auth == null || auth.indexOf(' ') < 0) return null;
        Token token = tokens.get(auth.substring(auth.indexOf(' ') + 1));
        if (token == null) return null;
        if (token.exp < System.currentTimeMillis() / 1000) {
            tokens.values().remove(token);
            return null;
        }
        return token.user;
    }

    private Map<String, Object> session(User user) {
        String value = UUID.randomUUID().toString().replace("-", "");
        long exp = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        tokens.put(value, new Token(user, exp));
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("access_token", value);
        token.put("exp", exp);
        token.put("token_type", "Bearer");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", token);
        m.put("created_at", user.createdAt);
        m.put("expire_at", 0);
        m.put("google_subscription_status", 0);
        m.put("purchased", 0);
        m.put("id", user.id);
        return m;
    }

    private static Map<String, Object> counts(User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("newUserGiftCount", NEW_USER_GIFT);
        m.put("dailyGiftCount", DAILY_GIFT);
        m.put("dailyShouldGiftCount", DAILY_GIFT);
        m.put("incentiveMsgCount", user.incentiveMsgCount);
        m.put("newUserGiftUsed", user.newUserGiftUsed);
        m.put("dailyGiftUsed", user.dailyGiftUsed);
        m.put("incentiveUsed", user.incentiveUsed);
        return m;
    }

    // The stand-in model: it answers from the words of the message.
    static String answer(String message, int turn) {
        String[] words = message.trim().isEmpty() ? new String[0] : message.trim().split("\\s+");
        StringBuilder reversed = new StringBuilder();
        for (int i = words.length - 1; i >= 0; i--) {
            reversed.append(words[i]);
            if (i > 0) reversed.append(' ');
        }
        return "You wrote " + words.length + " word(s), " + message.length() + " character(s), in message "
                + turn + " of this chat. Backwards: " + reversed;
    }

    private static Reply ok(Map<String, Object> fields) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", OK);
        m.put("status", "ok");
        m.putAll(fields);
        return new Reply(200, "application/json; charset=utf-8", Json.write(m));
    }

    private static Reply error(int status, int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("status", "error");
        m.put("error", message);
        List<Object> errors = new ArrayList<>();
        errors.add(message);
        m.put("errors", errors);
        return new Reply(status, "application/json; charset=utf-8", Json.write(m));
    }

    /** A small JSON reader and writer (objects, arrays, strings, numbers, booleans, null). */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        @SuppressWarnings("unchecked")
        static Map<String, Object> object(String text) {
            Object v = parse(text);
            return v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>();
        }

        static Object parse(String text) {
            if (text == null || text.trim().isEmpty()) return null;
            Json p = new Json(text);
            Object v = p.value();
            p.ws();
            if (p.i != p.s.length()) throw new IllegalArgumentException("trailing text at " + p.i);
            return v;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            ws();
            if (i >= s.length()) throw new IllegalArgumentException("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String key = string();
                    ws();
                    expect(':');
                    m.put(key, value());
                    ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect('}');
                    return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect(']');
                    return l;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (start == i) throw new IllegalArgumentException("unexpected '" + c + "' at " + i);
            return Double.parseDouble(s.substring(start, i));
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("expected '" + c + "' at " + i);
            i++;
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        private static void write(StringBuilder b, Object v) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object o : (List<?>) v) {
                    if (!first) b.append(',');
                    first = false;
                    write(b, o);
                }
                b.append(']');
            } else if (v instanceof Double && ((Double) v) == Math.rint((Double) v) && !((Double) v).isInfinite()) {
                b.append(((Double) v).longValue());
            } else if (v instanceof Number || v instanceof Boolean) {
                b.append(v);
            } else {
                String t = v.toString();
                b.append('"');
                for (int k = 0; k < t.length(); k++) {
                    char c = t.charAt(k);
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c == '\n') b.append("\\n");
                    else if (c == '\r') b.append("\\r");
                    else if (c == '\t') b.append("\\t");
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            }
        }
    }
}
