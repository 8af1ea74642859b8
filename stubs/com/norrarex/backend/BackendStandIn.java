// Stands in for the app's backend (the API behind com.norrarex.lib.api): one loopback HTTP server over an in-memory Store.
package com.norrarex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start()} (idempotent, returns the port) or {@code main}. Port: -Dbackend.port
 * (default 18080, 0 picks a free one). Answers are {"status":"success","data":…}; refusals carry
 * the HTTP status and a ResponseError body {"status":"error","code":…,"message":…,"extra":…}.
 */
public final class BackendStandIn {

    public static final int DEFAULT_PORT = 18080;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpServer server;
    private static Store store;

    private BackendStandIn() {
    }

    public static synchronized int start() throws IOException {
        if (server == null) {
            int port = Integer.getInteger("backend.port", DEFAULT_PORT);
            // Each start after a stop builds a new Store, so every record lives only in memory and
            // is gone once the server is replaced, unlike a backend that keeps its data.
            store = new Store();
            Router router = new Router();
            UserRoutes.register(router, store);
            LoyaltyRoutes.register(router, store);
            OrderingRoutes.register(router, store);
            // Bound to the loopback address, so unlike the real API host it answers only callers
            // on this machine.
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.createContext("/", router::handle);
            s.start();
            server = s;
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The running server's state (tests read it to check what a call changed). */
    public static synchronized Store store() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        int port = start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/  (seed user " + Store.SEED_EMAIL + ")");
    }

    /** What a handler answers. */
    enum Kind { DATA, DATA_META_DATE, DATA_META_API, RAW, EMPTY }

    /** A refusal: HTTP status plus ResponseError fields. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int code;
        final Object extra;

        ApiError(int status, int code, String message, Object extra) {
            super(message);
            this.status = status;
            this.code = code;
            this.extra = extra;
        }

        ApiError(int status, int code, String message) {
            this(status, code, message, null);
        }
    }

    interface Handler {
        Object handle(Ctx c);
    }

    /** One request as a handler sees it. */
    static final class Ctx {
        final String method;
        final Map<String, String> path = new LinkedHashMap<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        long userId;

        Ctx(String method) {
            this.method = method;
        }

        String p(String name) {
            return path.get(name);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String s(String field) {
            JsonElement e = body.get(field);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        static ApiError bad(String message) {
            return new ApiError(400, 400, message);
        }

        static ApiError notFound(String what) {
            return new ApiError(404, 404, what + " not found");
        }
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean auth;
        final Kind kind;
        final Handler handler;

        Route(String method, String template, boolean auth, Kind kind, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.kind = kind;
            this.handler = handler;
            // {name} matches one segment; a trailing slash is optional on both sides.
            Matcher m = Pattern.compile("\\{([^}]+)}").matcher(template.replaceAll("/$", ""));
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(template.replaceAll("/$", "").substring(last))).append("/?");
            pattern = Pattern.compile(re.toString());
        }
    }

    static final class Router {
        private final List<Route> routes = new ArrayList<>();

        void add(String method, String template, boolean auth, Kind kind, Handler handler) {
            routes.add(new Route(method, template, auth, kind, handler));
        }

        void handle(HttpExchange ex) throws IOException {
            int status = 200;
            Object out;
            try {
                out = dispatch(ex);
            } catch (ApiError e) {
                status = e.status;
                Map<String, Object> err = new LinkedHashMap<>();
                err.put("status", "error");
                err.put("code", e.code);
                err.put("message", e.getMessage());
                err.put("extra", e.extra);
                out = err;
            } catch (RuntimeException e) {
                status = 400;
                out = Store.map("status", "error", "code", 400, "message", String.valueOf(e.getMessage()), "extra", null);
            }
            byte[] bytes = out == null ? new byte[0]
                    : (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", out instanceof String ? (((String) out).startsWith("<!DOCTYPE html>") ? "text/html" : "text/plain")
                    + "; charset=utf-8" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(out == null && status == 200 ? 204 : status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }

        private Object dispatch(HttpExchange ex) throws IOException {
            String method = ex.getRequestMethod();
            String rawPath = ex.getRequestURI().getRawPath();
            Ctx c = new Ctx(method);
            parseQuery(ex.getRequestURI().getRawQuery(), c.query);
            boolean pathMatched = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(rawPath);
                if (!m.matches()) {
                    continue;
                }
                pathMatched = true;
                if (!r.method.equals(method)) {
                    continue;
                }
                for (int i = 0; i < r.names.size(); i++) {
                    c.path.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                }
                ex.getRequestHeaders().forEach((k, v) -> c.headers.put(k.toLowerCase(), v.get(0)));
                c.body = readBody(ex.getRequestBody());
                Object data;
                synchronized (store) {
                    if (store.unavailable != null && rawPath.contains(store.unavailable)) {
                        store.refusedCalls++;
                        throw new ApiError(store.unavailableStatus, store.unavailableStatus,
                                store.unavailableStatus == 401 ? "Session is missing, unknown or expired" : "Service unavailable");
                    }
                    if (store.requiredUpdate != null) {
                        throw new ApiError(400, 1017, "App update required", store.requiredUpdate);
                    }
                    if (r.auth) {
                        c.userId = store.authenticate(c.headers.get("yoyo-token"), c.p("userId"));
                        if (store.blockedUsers.contains(c.userId)) {
                            throw new ApiError(400, 1003, "User is blocked");
                        }
                        if (store.termsRequired && !store.pendingTerms.get(c.userId).isEmpty() && !rawPath.contains("/terms-and-conditions")) {
                            throw new ApiError(400, 1005, "User must accept terms and conditions");
                        }
                    }
                    data = r.handler.handle(c);
                }
                switch (r.kind) {
                    case EMPTY:
                        return null;
                    case RAW:
                        return data;
                    default:
                        Map<String, Object> resp = Store.map("status", "success", "data", data);
                        if (r.kind == Kind.DATA_META_DATE) {
                            resp.put("meta", Store.map("responseDate", Store.iso(Instant.now())));
                        } else if (r.kind == Kind.DATA_META_API) {
                            resp.put("meta", Store.map("apiVersion", 1));
                        }
                        return resp;
                }
            }
            throw pathMatched ? new ApiError(405, 405, "Method not allowed") : new ApiError(404, 404, "No such endpoint: " + rawPath);
        }

        private static JsonObject readBody(InputStream in) throws IOException {
            byte[] bytes = in.readAllBytes();
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                return JsonParser.parseString(text).getAsJsonObject();
            }
            return new JsonObject();
        }

        private static void parseQuery(String raw, Map<String, List<String>> into) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
    }
}
