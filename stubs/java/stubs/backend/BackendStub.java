// Stand-in for the app's backend server: a small HTTP server on 127.0.0.1 answering the login,
// account, ad, report and extra-info paths with {"code", "msg", "data"}, and serving the placeholder
// images in stubs/backend/img. Its users, codes and ads live in memory.
package stubs.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendStub {
    /** The images' folder, relative to the working directory (the project root). */
    private static final Path IMG_DIR = Paths.get("stubs", "backend", "img");

    private final HttpServer server;
    private final String base;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    /** token -> user; one user may hold several tokens. */
    private final Map<String, User> users = new ConcurrentHashMap<>();
    /** mobile -> last code sent. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final AtomicInteger guestCount = new AtomicInteger();

    /** Gson writes these fields as the app's UserInfo. */
    private static final class User {
        final String mobile;
        final String nickname;
        final String avatar;

        User(String mobile, String nickname, String avatar) {
            this.mobile = mobile;
            this.nickname = nickname;
            this.avatar = avatar;
        }
    }

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port). */
    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The port it listens on. */
    public int port() {
        return server.getAddress().getPort();
    }

    /** The last code sent to mobile, or null. */
    public String codeFor(String mobile) {
        return codes.get(mobile);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        BackendStub stub = start(port);
        System.out.println("BackendStub listening on " + stub.base + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                serveImage(exchange, path.substring("/img/".length()));
                return;
            }
            Map<String, String> params = params(exchange);
            Map<String, Object> body;
            switch (path) {
                case "/login/sendVerifyCode":
                    body = sendVerifyCode(params.get("mobile"));
                    break;
                case "/login/doRegisterByMobile":
                    body = registerByMobile(params.get("mobile"), params.get("verifyCode"));
                    break;
                case "/login/doRegisterTourist":
                    body = login(new User(null, "游客" + guestCount.incrementAndGet(), img("yellow")));
                    break;
                case "/center/unregister":
                    body = unregister(exchange.getRequestHeaders().getFirst("token"));
                    break;
                case "/app/ad/randomAdFeed":
                    body = envelope(200, "success", randomFeedAd());
                    break;
                case "/app/ad/randomAdInsert":
                    body = envelope(200, "success", randomInsertAd());
                    break;
                case "/v3/report/behavior": {
                    String behavior = params.get("behavior");
                    body = "claim".equals(behavior) || "support".equals(behavior)
                            ? envelope(200, "success", null)
                            : envelope(400, "未知的行为：" + behavior, null);
                    break;
                }
                case "/app/extraInfo": {
                    Map<String, String> info = new LinkedHashMap<>();
                    info.put("icp", "京ICP备00000000号-1A");
                    info.put("link", "https://beian.miit.gov.cn/");
                    body = envelope(200, "success", info);
                    break;
                }
                default:
                    send(exchange, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private Map<String, Object> sendVerifyCode(String mobile) {
        if (mobile == null || !mobile.matches("\\d{11}")) {
            return envelope(400, "手机号无效", null);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        System.out.println("[sms] " + mobile + ": " + code);
        return envelope(200, "验证码已发送", null);
    }

    private Map<String, Object> registerByMobile(String mobile, String verifyCode) {
        String code = mobile == null ? null : codes.get(mobile);
        if (code == null || !code.equals(verifyCode)) {
            return envelope(400, "验证码错误", null);
        }
        User user = null;
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                user = u;
            }
        }
        if (user == null) {
            user = new User(mobile, mobile.substring(0, 3) + "****" + mobile.substring(7), img("blue"));
        }
        return login(user);
    }

    private Map<String, Object> login(User user) {
        String token = UUID.randomUUID().toString();
        users.put(token, user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("userInfo", user);
        return envelope(200, "登录成功", data);
    }

    private Map<String, Object> unregister(String token) {
        User user = token == null ? null : users.get(token);
        if (user == null) {
            return envelope(401, "未登录", null);
        }
        users.values().removeIf(u -> u == user);
        return envelope(200, "注销成功", null);
    }

    private Map<String, String> randomFeedAd() {
        String[][] ads = {
                {"red", "green", "blue", "https://example.com/ads/feed-1"},
                {"blue", "yellow", "red", "https://example.com/ads/feed-2"},
        };
        String[] pick = ads[random.nextInt(ads.length)];
        Map<String, String> ad = new LinkedHashMap<>();
        ad.put("topUrl", img(pick[0]));
        ad.put("url", img(pick[1]));
        ad.put("bottomUrl", img(pick[2]));
        ad.put("jumpType", "1");
        ad.put("jumpUrl", pick[3]);
        return ad;
    }

    private Map<String, String> randomInsertAd() {
        String[][] ads = {
                {"yellow", "https://example.com/ads/insert-1"},
                {"green", "https://example.com/ads/insert-2"},
        };
        String[] pick = ads[random.nextInt(ads.length)];
        Map<String, String> ad = new LinkedHashMap<>();
        ad.put("imgUrl", img(pick[0]));
        ad.put("jumpType", "1");
        ad.put("jumpUrl", pick[1]);
        return ad;
    }

    private String img(String name) {
        return base + "/img/" + name + ".png";
    }

    private void serveImage(HttpExchange exchange, String fileName) throws IOException {
        Path file = IMG_DIR.resolve(fileName);
        if (!fileName.matches("[A-Za-z0-9_-]+\\.png") || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return body;
    }

    /** The query's and the form body's fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        return params;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
