// Stand-in of the app's HTTP API (rest.ApiInterface) for local runs and tests: state from api-data.json, kept in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ApiServer {
    private final HttpServer http;
    private final JsonObject db;
    private final Random random = new Random();

    private ApiServer(HttpServer http, JsonObject db) {
        this.http = http;
        this.db = db;
    }

    /** Loads a fresh copy of the data file and serves it on 127.0.0.1; port 0 picks a free port. */
    public static ApiServer start(int port) {
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("stubserver.data",
                "stubs/server/api-data.json")), StandardCharsets.UTF_8)) {
            JsonObject db = new Gson().fromJson(r, JsonObject.class);
            for (JsonElement e : db.getAsJsonArray("providers")) {
                JsonObject p = e.getAsJsonObject();
                JsonElement ago = p.remove("expired_days_ago");
                if (ago != null) p.addProperty("expire_on", LocalDate.now().minusDays(ago.getAsLong()).toString());
            }
            for (JsonElement e : db.getAsJsonArray("bookings"))
                for (Map.Entry<String, JsonElement> d : db.getAsJsonObject("booking_defaults").entrySet())
                    if (!e.getAsJsonObject().has(d.getKey())) e.getAsJsonObject().add(d.getKey(), d.getValue());
            HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ApiServer s = new ApiServer(h, db);
            h.createContext("/", s::handle);
            h.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The live state. */
    public JsonObject data() {
        return db;
    }

    public static void main(String[] args) {
        System.out.println("API stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private void handle(HttpExchange x) throws IOException {
        JsonObject r;
        try {
            Map<String, String> q = new HashMap<>();
            parse(x.getRequestURI().getRawQuery(), q);
            if ("POST".equals(x.getRequestMethod())) {
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                InputStream in = x.getRequestBody();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
                parse(new String(o.toByteArray(), StandardCharsets.UTF_8), q);
            }
            synchronized (this) {
                r = route(x.getRequestMethod() + " " + x.getRequestURI().getPath(), q);
            }
        } catch (RuntimeException e) {
            r = res(false, "Bad request: " + e.getMessage(), null);
        }
        byte[] b = (r == null ? res(false, "Not found", null) : r).toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(r == null ? 404 : 200, b.length);
        x.getResponseBody().write(b);
        x.close();
    }

    private static void parse(String s, Map<String, String> q) throws IOException {
        if (s != null) for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private JsonObject route(String path, Map<String, String> q) {
        JsonObject p, b;
        JsonArray a = new JsonArray();
        LocalDate today = LocalDate.now();
        switch (path) {
            case "GET /settings":
                a.add(db.get("settings"));
                return res(true, "Settings", a);
            case "GET /payment_key/format/json":
                JsonObject k = new JsonObject();
                k.addProperty("secret_id", str(db, "razorpay_key_id"));
                return text(res(true, "Key", k));
            case "POST /login/format/json":
                String email = arg(q, "email");
                for (JsonElement e : db.getAsJsonArray("providers")) {
                    p = e.getAsJsonObject();
                    if (!email.isEmpty() && (email.equalsIgnoreCase(str(p, "email")) || email.equals(str(p, "mobile")))
                            && str(p, "password").equals(q.get("password"))) {
                        p.addProperty("latitude", String.valueOf(dbl(q, "latitude")));
                        p.addProperty("longitude", String.valueOf(dbl(q, "longitude")));
                        p.addProperty("gcm_token", arg(q, "gcm_token"));
                        return res(true, "Login successful", pub(p));
                    }
                }
                return res(false, "Invalid email or password", null);
            case "GET /profileMad/format/json":
                p = find("providers", "user_id", arg(q, "maid_id"));
                return p == null ? res(false, "Unknown provider", null) : res(true, "Profile", pub(p));
            case "GET /bookingListMaid/format/json":
                return list(arg(q, "user_id"), "pending", "ACCEPTED");
            case "GET /runningMaid/format/json":
                return list(arg(q, "user_id"), "running");
            case "GET /taskCompletedMaid/format/json":
                return list(arg(q, "user_id"), "COMPLETED", "CANCELLED");
            case "POST /maidstatus/format/json":
                p = find("providers", "user_id", arg(q, "maid_id"));
                b = find("bookings", "id", arg(q, "book_id"));
                if (p == null || b == null || !str(b, "maid_id").equals(str(p, "user_id")))
                    return res(false, "Unknown booking", null);
                if (!arg(q, "user_id").isEmpty() && !arg(q, "user_id").equals(str(b, "user_id")))
                    return res(false, "Booking belongs to another customer", null);
                String to = arg(q, "resstatus").toUpperCase(), st = str(b, "status");
                boolean pending = st.equalsIgnoreCase("pending");
                if (to.equals("ACCEPTED") || to.equals("DENY")) {
                    if (!pending) return res(false, "Booking is already " + st, null);
                    if (to.equals("ACCEPTED") && str(b, "OTP").isEmpty())
                        b.addProperty("OTP", String.valueOf(1000 + random.nextInt(9000)));
                } else if (to.equals("CANCELLED")) {
                    if (!pending && !st.equalsIgnoreCase("ACCEPTED")) return res(false, "Booking is already " + st, null);
                    if (arg(q, "cancel_resons").isEmpty()) return res(false, "Please give a reason", null);
                    b.addProperty("cancel_reason", arg(q, "cancel_resons"));
                } else return res(false, "Unknown resstatus", null);
                b.addProperty("status", to);
                return res(true, "Booking " + to, null);
            case "POST /addReview/format/json":
                b = find("bookings", "id", arg(q, "book_id"));
                double rating = dbl(q, "rating");
                if (b == null || !str(b, "status").equalsIgnoreCase("COMPLETED"))
                    return res(false, "Only completed bookings can be rated", null);
                if (str(b, "is_user_rated").equalsIgnoreCase("Y")) return res(false, "Already rated", null);
                if (rating < 1 || rating > 5) return res(false, "Rating must be 1 to 5", null);
                b.addProperty("is_user_rated", "Y");
                b.addProperty("user_rating", String.valueOf(rating));
                b.addProperty("review_type", arg(q, "type"));
                return res(true, "Review submitted", null);
            case "POST /maidOnlineOffline/format/json":
                p = find("providers", "user_id", arg(q, "user_id"));
                String on = arg(q, "online_status");
                if (p == null || !(on.equals("1") || on.equals("0"))) return res(false, "Unknown user or status", null);
                if (on.equals("1") && LocalDate.parse(str(p, "expire_on")).isBefore(today))
                    return res(false, "Subscription expired", null);
                p.addProperty("is_online", on);
                JsonObject d = new JsonObject();
                d.addProperty("user_id", str(p, "user_id"));
                d.addProperty("is_online", on);
                return res(true, on.equals("1") ? "You are online" : "You are offline", d);
            case "POST /updateLatLong":
                p = find("providers", "user_id", arg(q, "user_id"));
                if (p == null) return res(false, "Unknown user", null);
                p.addProperty("latitude", String.valueOf(dbl(q, "latitude")));
                p.addProperty("longitude", String.valueOf(dbl(q, "longitude")));
                return res(true, "Location updated", null);
            case "POST /partnerLogout":
                p = find("providers", "user_id", arg(q, "user_id"));
                if (p == null) return res(false, "Unknown user", null);
                p.addProperty("is_online", "0");
                p.addProperty("gcm_token", "");
                return res(true, "Logged out", null);
            case "GET /getcancelreason":
                return res(true, "Reasons", db.get("cancel_reasons"));
            case "GET /serviceRateList":
                p = find("providers", "user_id", arg(q, "userId"));
                return p == null ? res(false, "Unknown user", null) : res(true, "Rates", p.get("rates"));
            case "GET /slotwisebooking":
                p = find("providers", "user_id", arg(q, "user_id"));
                if (p == null) return text(res(false, "Unknown user", null));
                for (JsonElement e : mine(str(p, "user_id"), "COMPLETED")) {
                    JsonObject c = copy(e.getAsJsonObject());
                    c.addProperty("primary_task", "," + str(c, "primary_task"));
                    a.add(c);
                }
                return text(res(true, "Earnings", a));
            case "POST /packagelist":
                for (JsonElement e : db.getAsJsonArray("packages"))
                    if (str(e.getAsJsonObject(), "payslotarea").equalsIgnoreCase(arg(q, "payslotarea"))) a.add(e);
                return res(a.size() > 0, a.size() > 0 ? "Packages" : "No package found", a);
            case "GET /getOrderId":
                if (dbl(q, "amount") <= 0) return res(false, "Invalid amount", null);
                JsonArray orders = db.getAsJsonArray("orders");
                JsonObject order = new JsonObject();
                order.addProperty("order_id", "order_" + (orders.size() + 1));
                order.addProperty("amount", arg(q, "amount"));
                order.addProperty("status", "created");
                orders.add(order);
                JsonObject or = res(true, "Order created", null);
                or.add("order_id", order.get("order_id"));
                or.add("amount", order.get("amount"));
                return or;
            case "POST /purchagePackage":
                p = find("providers", "user_id", arg(q, "userid"));
                long days = num(arg(q, "valid_for_days"));
                String ref = arg(q, "pay_ref_id");
                if (p == null) return res(false, "Unknown user", null);
                if (find("packages", "id", arg(q, "packageid")) == null) return res(false, "Unknown package", null);
                if (ref.isEmpty() || find("payments", "pay_ref_id", ref) != null)
                    return res(false, "Missing or reused payment reference", null);
                if (days <= 0) return res(false, "Invalid valid_for_days", null);
                LocalDate exp = LocalDate.parse(str(p, "expire_on"));
                p.addProperty("expire_on", (exp.isAfter(today) ? exp : today).plusDays(days).toString());
                JsonObject pay = new JsonObject();
                for (String f : new String[]{"userid", "packageid", "amount", "valid_for_days", "payment_mode", "pay_ref_id"})
                    pay.addProperty(f, arg(q, f));
                pay.addProperty("date", today.toString());
                pay.addProperty("expire_on", str(p, "expire_on"));
                db.getAsJsonArray("payments").add(pay);
                return res(true, "Payment recorded, valid till " + str(p, "expire_on"), null);
            case "POST /addDateExtensionRequest":
                p = find("providers", "user_id", arg(q, "maid_id"));
                if (p == null) return res(false, "Unknown provider", null);
                if (arg(q, "request_reason").isEmpty() || num(arg(q, "total_days")) <= 0)
                    return res(false, "Reason and positive total_days required", null);
                JsonObject req = new JsonObject();
                for (String f : new String[]{"amount", "transaction_id", "recharge_date", "valid_upto", "request_reason",
                        "from_date", "to_date", "total_days"})
                    req.addProperty(f, arg(q, f));
                req.addProperty("status", "pending");
                if (!p.has("extension_requests")) p.add("extension_requests", new JsonArray());
                p.getAsJsonArray("extension_requests").add(req);
                return res(true, "Request submitted", null);
            default:
                return null;
        }
    }

    private JsonObject list(String user, String... states) {
        if (find("providers", "user_id", user) == null) return res(false, "Unknown user", null);
        JsonArray a = mine(user, states);
        return res(true, a.size() > 0 ? "Bookings" : "No booking found", a);
    }

    private JsonArray mine(String maid, String... states) {
        JsonArray a = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("bookings"))
            for (String s : states)
                if (str(e.getAsJsonObject(), "maid_id").equals(maid) && str(e.getAsJsonObject(), "status").equalsIgnoreCase(s))
                    a.add(e);
        return a;
    }

    private JsonObject find(String array, String key, String value) {
        for (JsonElement e : db.getAsJsonArray(array))
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** A provider as sent to the app: without password, rates and extension requests. */
    private static JsonObject pub(JsonObject p) {
        JsonObject c = copy(p);
        c.remove("password");
        c.remove("rates");
        c.remove("extension_requests");
        return c;
    }

    private static JsonObject copy(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) c.add(e.getKey(), e.getValue());
        return c;
    }

    /** Both "msg" and "message", since the models read one or the other. */
    private static JsonObject res(boolean ok, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", ok);
        r.addProperty("msg", msg);
        r.addProperty("message", msg);
        if (data != null) r.add("data", data);
        return r;
    }

    /** RazorpayModel and EarningModel read status as the text "true"/"false". */
    private static JsonObject text(JsonObject r) {
        r.addProperty("status", String.valueOf(r.get("status").getAsBoolean()));
        return r;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String arg(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null ? "" : v.trim();
    }

    private static double dbl(Map<String, String> q, String key) {
        try {
            return Double.parseDouble(arg(q, key));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("invalid " + key);
        }
    }

    private static long num(String v) {
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
