// Stand-in for the app's REST API (the production hosts are not used here): a small HTTP server on
// 127.0.0.1 that keeps its accounts in memory and does the work of each endpoint the app's services
// call. Success answers carry the plain body; errors carry the HTTP status and the body that
// ApiErrorResponse reads ({"status","code","extra_data","data":{"message"}}). Logging in or
// registering sets the session cookie that the calls for the signed-in user need (else 401).
// The treatment catalogue, the featured ids, the user's treatments, the treatment plans and the
// signed-in user's orders come from data.json beside this file; starting a plan gives the user a
// copy of it with each day's treatments still to do, and leaving it takes it away again. A
// treatment's video, subtitles and picture URLs, and the pictures of the plans and of the orders'
// products, name this server ("{base}" in data.json is its base URL): it answers them under media/
// with the files of media/ beside data.json (DASH manifests, subtitles, plain PNG pictures).
// Run it alone with `main` (port as the first argument, 8080 by default); the app is pointed at it
// by the system property ziip.baseUrl = baseUrl().
package stubserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {
    private static final String BASE = "/v5/";
    private static final String SESSION = "session";
    /** The firmware the app config names as current, and its version. */
    public static final String FIRMWARE_VERSION = "2.1.0";
    private static final String FIRMWARE = "ziip_fw_" + FIRMWARE_VERSION + ".bin";

    @SuppressWarnings("unchecked")
    private final JsonAdapter<Map<String, Object>> json =
            (JsonAdapter<Map<String, Object>>) (JsonAdapter<?>) new Moshi.Builder().build().adapter(Map.class).serializeNulls();
    /** Accounts by email. */
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** Signed-in emails by session cookie. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** The treatments, featured ids, user's treatments, plans and orders that data.json holds. */
    private final Map<String, Object> data;
    private final HttpServer server;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        data = json.fromJson(Files.readString(Path.of("stubs/stubserver/data.json")).replace("{base}", baseUrl()));
        server.createContext(BASE, this::handle);
        server.createContext(BASE + "firmware/", this::firmware);
        server.createContext(BASE + "media/", this::media);
        server.start();
    }

    /** Starts the server on the given port, 0 for any free one. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    /** The base URL of the API, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at " + api.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().substring(BASE.length());
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            Map<String, Object> body = bytes.length == 0 ? Map.of() : json.fromJson(new String(bytes, StandardCharsets.UTF_8));
            Object answer = route(exchange, method, path, body);
            send(exchange, 200, answer);
        } catch (ApiError error) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("message", error.getMessage());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", "error");
            answer.put("code", error.code);
            answer.put("extra_data", null);
            answer.put("data", data);
            send(exchange, error.code, answer);
        } catch (RuntimeException error) {
            send(exchange, 400, Map.of("status", "error", "code", 400, "data", Map.of("message", String.valueOf(error.getMessage()))));
        } finally {
            exchange.close();
        }
    }

    private Object route(HttpExchange exchange, String method, String path, Map<String, Object> body) {
        switch (method + " " + path) {
            case "POST register":
                return register(exchange, body);
            case "POST login":
                return logIn(exchange, body);
            case "POST logout":
                sessions.remove(Objects.toString(sessionOf(exchange)));
                return Map.of();
            case "POST reset_password":
                account(text(body, "email"));
                return true;
            case "POST update_profile":
                return updateProfile(signedIn(exchange), body);
            case "POST change_password":
                return changePassword(signedIn(exchange), body);
            case "DELETE me":
                return deleteMe(signedIn(exchange));
            case "GET config":
                return Map.of("current_firmware_filename", FIRMWARE, "current_firmware_url", baseUrl() + "firmware/" + FIRMWARE);
            case "GET treatments_all":
                return Map.of("treatments", data.get("treatments"));
            case "GET treatments_featured":
                return Map.of("featured", data.get("featured"));
            case "GET treatments_list":
                signedIn(exchange);
                return data.get("user_treatments");
            case "GET treatment_plans":
                signedIn(exchange);
                return Map.of("treatment_plans", data.get("treatment_plans"));
            case "GET orders":
                signedIn(exchange);
                return Map.of("orders", data.get("orders"));
            case "POST treatment_plan":
                return startPlan(signedIn(exchange), body);
            case "DELETE treatment_plan":
                account(signedIn(exchange)).put("treatment_plan", null);
                return Map.of("user", account(signedIn(exchange)));
            default:
                if (method.equals("GET") && path.startsWith("users/")) {
                    return getUser(signedIn(exchange), path.substring("users/".length()));
                }
                throw new ApiError(404, "No such endpoint: " + method + " " + path);
        }
    }

    private Object register(HttpExchange exchange, Map<String, Object> body) {
        String email = text(body, "email");
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", UUID.randomUUID().toString());
        user.put("email", email);
        user.put("first_name", text(body, "first_name"));
        user.put("last_name", text(body, "last_name"));
        user.put("treatment_plan", null);
        if (users.putIfAbsent(email, user) != null) {
            throw new ApiError(409, "An account with this email already exists.");
        }
        passwords.put(email, text(body, "password"));
        startSession(exchange, email);
        return Map.of("user", user);
    }

    private Object logIn(HttpExchange exchange, Map<String, Object> body) {
        String email = text(body, "email");
        Map<String, Object> user = account(email);
        if (!passwords.get(email).equals(text(body, "password"))) {
            throw new ApiError(403, "The password you provided is incorrect.");
        }
        startSession(exchange, email);
        return Map.of("user", user);
    }

    private Object updateProfile(String email, Map<String, Object> body) {
        Map<String, Object> user = account(email);
        String newEmail = text(body, "email");
        if (!newEmail.equals(email)) {
            if (users.putIfAbsent(newEmail, user) != null) {
                throw new ApiError(409, "An account with this email already exists.");
            }
            users.remove(email);
            passwords.put(newEmail, passwords.remove(email));
            sessions.replaceAll((session, signedIn) -> signedIn.equals(email) ? newEmail : signedIn);
        }
        user.put("email", newEmail);
        user.put("first_name", text(body, "first_name"));
        user.put("last_name", text(body, "last_name"));
        return Map.of("user", user);
    }

    private Object changePassword(String email, Map<String, Object> body) {
        Map<String, Object> user = account(email);
        if (!passwords.get(email).equals(text(body, "current_password"))) {
            throw new ApiError(403, "The current password is incorrect.");
        }
        passwords.put(email, text(body, "new_password"));
        return Map.of("user", user);
    }

    private Object deleteMe(String email) {
        users.remove(email);
        passwords.remove(email);
        sessions.values().removeIf(email::equals);
        return Map.of();
    }

    private Object getUser(String email, String id) {
        Map<String, Object> user = account(email);
        if (!user.get("id").equals(id)) {
            throw new ApiError(404, "No such user.");
        }
        return Map.of("user", user);
    }

    /** Gives the user the plan from its start time, each day's treatments still to do. */
    @SuppressWarnings("unchecked")
    private Object startPlan(String email, Map<String, Object> body) {
        String id = text(body, "treatplan_id");
        Map<String, Object> plan = ((List<Map<String, Object>>) data.get("treatment_plans")).stream()
                .filter(it -> it.get("id").equals(id)).findFirst()
                .orElseThrow(() -> new ApiError(404, "No such treatment plan."));
        List<Map<String, Object>> days = new ArrayList<>();
        for (Map<String, Object> day : (List<Map<String, Object>>) plan.get("days")) {
            Map<String, Object> started = new LinkedHashMap<>(day);
            started.put("remaining", day.get("treatments"));
            started.put("completions", List.of());
            days.add(started);
        }
        Map<String, Object> userPlan = new LinkedHashMap<>(plan);
        userPlan.put("start_date", text(body, "start_time"));
        userPlan.put("days", days);
        Map<String, Object> user = account(email);
        user.put("treatment_plan", userPlan);
        return Map.of("user", user);
    }

    private Map<String, Object> account(String email) {
        Map<String, Object> user = users.get(email);
        if (user == null) {
            throw new ApiError(404, "We don't currently have an account with your email address.");
        }
        return user;
    }

    private void startSession(HttpExchange exchange, String email) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, email);
        exchange.getResponseHeaders().add("Set-Cookie", SESSION + "=" + session + "; Path=/; HttpOnly");
    }

    /** The email signed in with the request's session cookie; 401 when there is none. */
    private String signedIn(HttpExchange exchange) {
        String session = sessionOf(exchange);
        String email = session == null ? null : sessions.get(session);
        if (email == null) {
            throw new ApiError(401, "Not signed in.");
        }
        return email;
    }

    private static String sessionOf(HttpExchange exchange) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies == null) {
            return null;
        }
        for (String header : cookies) {
            for (String cookie : header.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(SESSION)) {
                    return pair[1];
                }
            }
        }
        return null;
    }

    private static String text(Map<String, Object> body, String name) {
        Object value = body.get(name);
        if (!(value instanceof String)) {
            throw new ApiError(400, "Missing " + name + ".");
        }
        return (String) value;
    }

    /** The current firmware image: a header line with its version, then its code (filler here). */
    private void firmware(HttpExchange exchange) throws IOException {
        byte[] image = Arrays.copyOf(("ZIIPFW " + FIRMWARE_VERSION + "\n").getBytes(StandardCharsets.US_ASCII), 4096);
        sendFile(exchange, exchange.getRequestURI().getPath().endsWith("/" + FIRMWARE) ? image : null);
    }

    /** A file of media/ beside data.json, by the name the request ends in. */
    private void media(HttpExchange exchange) throws IOException {
        Path file = Path.of("stubs/stubserver/media").resolve(Path.of(exchange.getRequestURI().getPath()).getFileName());
        sendFile(exchange, Files.isRegularFile(file) ? Files.readAllBytes(file) : null);
    }

    /** Answers with the file's bytes, or 404 where there is none (null). */
    private static void sendFile(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(bytes != null ? 200 : 404, bytes != null ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) out.write(bytes);
        }
    }

    private void send(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] bytes = new Moshi.Builder().build().adapter(Object.class).serializeNulls().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
