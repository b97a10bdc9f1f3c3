/*
 * Stand-in for the app's backend server, which can't be had here. It answers the paths that
 * ApiManager and Constants name (api/register, api/verify, api/categories, api/services,
 * api/submitOrder, api/orders, api/getOwnDetails, api/updateOwnDetails, api/updateAvatar, images/,
 * the web pages) with the JSON the response models read, and keeps users, codes, orders and
 * uploaded avatars in memory. Categories and services come from categories.json beside it. There
 * is no SMS gateway: the code it would send is logged, and the app reads it from the answer.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendStub {

    private static final String[] STATUS_MESSAGES = {"Waiting for a provider", "Accepted", "Refused"};
    private static final Map<String, String> PAGES = Map.of(
            "/privacy", "Privacy policy", "/terms/conditions", "Terms and conditions",
            "/about", "About us", "/guide", "Guide");

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonArray categories;
    private final JsonArray services;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger lastId = new AtomicInteger();
    /** The last code made for each phone. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Users by the phone they registered with. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** The path of every request, in the order they came. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public static class User {
        public String name = "";
        public String email = "";
        public String phone;
        public String address = "";
        public String avatar;
        /** Newest first. */
        public final List<JsonObject> orders = new CopyOnWriteArrayList<>();
    }

    private BackendStub(int port) throws IOException {
        try (InputStream in = BackendStub.class.getResourceAsStream("/backend/categories.json")) {
            JsonObject data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            categories = data.getAsJsonArray("categories");
            services = data.getAsJsonArray("services");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts on the given port of 127.0.0.1; 0 takes any free one. */
    public static BackendStub start(int port) throws IOException {
        return new BackendStub(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        BackendStub backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + backend.url());
    }

    /** Finds or makes the user of this phone and gives it a new api_token. */
    public String login(String phone) {
        User user = users.computeIfAbsent(phone, p -> {
            User made = new User();
            made.phone = p;
            return made;
        });
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("/images/")) {
            String name = path.substring("/images/".length());
            byte[] image = uploads.get(name);
            if (image == null) {
                try (InputStream in = BackendStub.class.getResourceAsStream("/backend/images/" + name)) {
                    image = in == null ? null : in.readAllBytes();
                }
            }
            send(exchange, image == null ? 404 : 200, "image/png", image == null ? new byte[0] : image);
        } else if (PAGES.containsKey(path)) {
            String title = PAGES.get(path);
            send(exchange, 200, "text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body><h1>"
                    + title + "</h1><p>" + title + " of the home services app.</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/api/")) {
            JsonObject answer = api(path.substring("/api/".length()), query(exchange.getRequestURI().getRawQuery()),
                    body, exchange.getRequestHeaders().getFirst("Content-Type"));
            send(exchange, answer == null ? 404 : 200, "application/json; charset=utf-8",
                    answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private JsonObject api(String call, Map<String, String> query, byte[] body, String contentType) {
        if (call.equals("register")) {
            String phone = field(json(body), "phone");
            if (phone == null || !phone.matches("[0-9]{9}")) {
                return failure("error", "The phone number must have 9 digits");
            }
            String code = String.valueOf(1000 + random.nextInt(9000));
            codes.put(phone, code);
            System.out.println("SMS to " + phone + ": your code is " + code);
            JsonObject answer = success();
            answer.addProperty("code", Integer.valueOf(code));
            answer.addProperty("sms_response", true);
            return answer;
        }
        if (call.equals("verify")) {
            JsonObject request = json(body);
            String phone = field(request, "phone");
            String code = field(request, "code");
            if (phone == null || code == null || !code.equals(codes.get(phone))) {
                return failure("error", "The code is not valid");
            }
            JsonObject answer = success();
            answer.addProperty("api_token", login(phone));
            return answer;
        }
        User user = tokens.get(query.getOrDefault("api_token", ""));
        if (user == null) {
            return failure("api_token_error", "The api_token is not valid");
        }
        JsonObject answer = success();
        switch (call) {
            case "categories":
                answer.add("categories", categories);
                return answer;
            case "services":
                JsonArray found = new JsonArray();
                for (JsonElement service : services) {
                    if (service.getAsJsonObject().get("category").getAsString().equals(query.get("category"))) {
                        found.add(service);
                    }
                }
                answer.add("services", found);
                return answer;
            case "submitOrder":
                return submitOrder(user, json(body));
            case "orders":
                JsonArray data = new JsonArray();
                for (JsonObject order : user.orders) {
                    order.addProperty("status_message", STATUS_MESSAGES[order.get("status").getAsInt()]);
                    data.add(order);
                }
                JsonObject orders = new JsonObject();
                orders.add("data", data);
                answer.add("orders", orders);
                return answer;
            case "getOwnDetails":
                return profile(user);
            case "updateOwnDetails":
                JsonObject details = json(body);
                user.name = fieldOr(details, "name", user.name);
                user.email = fieldOr(details, "email", user.email);
                user.phone = fieldOr(details, "phone", user.phone);
                user.address = fieldOr(details, "address", user.address);
                return profile(user);
            case "updateAvatar":
                return updateAvatar(user, body, contentType);
            default:
                return null;
        }
    }

    private JsonObject submitOrder(User user, JsonObject request) {
        JsonObject service = findService(field(request, "service"));
        if (service == null) {
            return failure("error", "The service is not known");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", lastId.incrementAndGet());
        order.addProperty("status", 0);
        JsonObject ordered = new JsonObject();
        for (String key : new String[]{"id", "name", "description"}) {
            ordered.add(key, service.get(key));
        }
        order.add("service", ordered);
        order.addProperty("message", fieldOr(request, "message", ""));
        order.addProperty("lat", field(request, "lat"));
        order.addProperty("lng", field(request, "lng"));
        user.orders.add(0, order);
        JsonObject answer = success();
        answer.addProperty("message", "Your order for " + ordered.get("name").getAsString() + " was received");
        return answer;
    }

    /** A service, or a category, which the map screen orders by its id. */
    private JsonObject findService(String id) {
        for (JsonElement service : services) {
            if (service.getAsJsonObject().get("id").getAsString().equals(id)) {
                return service.getAsJsonObject();
            }
        }
        return findCategory(categories, id);
    }

    private JsonObject findCategory(JsonArray list, String id) {
        for (JsonElement element : list) {
            JsonObject category = element.getAsJsonObject();
            JsonObject found = category.get("id").getAsString().equals(id) ? category : findCategory(category.getAsJsonArray("sub"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Keeps the multipart part named "file" as the user's avatar. */
    private JsonObject updateAvatar(User user, byte[] body, String contentType) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at >= 0) {
            String delimiter = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                String headers = headersEnd < 0 ? "" : part.substring(0, headersEnd);
                if (!headers.contains("name=\"file\"")) {
                    continue;
                }
                int nameAt = headers.indexOf("filename=\"");
                String fileName = nameAt < 0 ? "file" : headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                String content = part.substring(headersEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                String stored = "avatar-" + lastId.incrementAndGet() + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                user.avatar = stored;
                return profile(user);
            }
        }
        return failure("error", "The part \"file\" is missing");
    }

    private JsonObject profile(User user) {
        JsonObject profile = new JsonObject();
        profile.addProperty("name", user.name);
        profile.addProperty("email", user.email);
        profile.addProperty("phone", user.phone);
        profile.addProperty("address", user.address);
        profile.addProperty("avatar", user.avatar);
        JsonObject answer = success();
        answer.add("profile", profile);
        return answer;
    }

    private JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        return answer;
    }

    private JsonObject failure(String key, String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.addProperty(key, text);
        return answer;
    }

    private JsonObject json(byte[] body) {
        JsonObject parsed = body.length == 0 ? null : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        return parsed == null ? new JsonObject() : parsed;
    }

    private static String field(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String fieldOr(JsonObject object, String key, String otherwise) {
        String value = field(object, key);
        return value == null ? otherwise : value;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
