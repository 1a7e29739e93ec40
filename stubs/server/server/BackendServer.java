/*
 * Stand-in for the app's backend server and for the time API's /api/ip: a small working HTTP server (JDK
 * com.sun.net.httpserver) on 127.0.0.1 for the tests and the start command. It serves the API map (api.json) and the
 * settings (settings.json) beside it, and keeps users, balances, mining sessions, streaks, spins, claims, follows,
 * passbook entries, referrals and notifications in memory. Issued OTP codes are printed on stdout. The app reaches it
 * through the qubit.server setting, which replaces scheme, host and port of every URL, so routing is by path only.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Query and form-body parameters are merged into one map, and the path is mapped back to its
 * api.json name, then handled under the server's lock. Every handled reply carries status true and
 * a numeric code, while unknown paths give 404 and thrown exceptions 500. Mining earnings are not
 * accrued on a timer but computed by settle whenever a user is read or changed.
 */
public final class BackendServer {
    static final long DAY = 86400000L;
    static final long OTP_LIFE = 600000L;
    // Reward tiers {id, days, coins}: mine-more by mined days, streak by mining streak.
    static final int[][] MINE_MORE = {{1, 3, 10}, {2, 7, 25}, {3, 15, 50}, {4, 30, 100}};
    static final int[][] STREAKS = {{1, 3, 5}, {2, 7, 15}, {3, 14, 30}, {4, 30, 75}};
    static final String[] SOCIALS = {"fb", "ig", "tg", "tw"};

    static final class User {
        int id, minedDays, streak, spins, status = 1;
        long lastActive, lastUpdate, spinDay;
        double balance = 10, sessionMined;
        String email, password, fullName, username, referBy, apikey, token = "", inserted;
        boolean rated;
        final Set<String> follows = new HashSet<>();
        final Set<Integer> claims = new HashSet<>(), streakClaims = new HashSet<>();
        final List<JSONObject> passbook = new ArrayList<>(), notifications = new ArrayList<>();
    }

    static final class Otp {
        String code;
        long issued;
        boolean verified;
    }

    final HttpServer http;
    final JSONObject api, settings;
    final Map<String, String> routes = new HashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<String, Otp> otps = new HashMap<>();
    final SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    final SecureRandom random = new SecureRandom();
    /** Shifts this server's clock (tests of the device time check). */
    public volatile long skewMillis;

    BackendServer(int port) throws IOException, JSONException {
        api = new JSONObject(resource("api.json"));
        settings = new JSONObject(resource("settings.json"));
        for (Iterator<String> keys = api.keys(); keys.hasNext(); ) {
            String name = keys.next();
            routes.put(api.getString(name), name);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    public static BackendServer start(int port) throws IOException {
        try {
            return new BackendServer(port);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The OTP last issued for an email, as printed on stdout (tests read it here). */
    public synchronized String otp(String email) {
        Otp otp = otps.get(email);
        return otp == null ? null : otp.code;
    }

    /** Test hook standing in for the admin panel: sets a settings value the app fetches. */
    public synchronized void setSetting(String key, String value) throws JSONException {
        settings.put(key, value);
    }

    /** Test hook standing in for the admin panel: sets a user's status (0 = suspended). */
    public synchronized void setStatus(String email, int status) {
        byEmail(email).status = status;
    }

    static String resource(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    void exchange(HttpExchange ex) throws IOException {
        String body;
        int status = 200;
        try {
            Map<String, String> p = new HashMap<>();
            form(p, ex.getRequestURI().getRawQuery());
            form(p, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = ex.getRequestURI().getPath().substring(1);
            String checkEmail = api.getString("register_check_email");
            if (path.startsWith(checkEmail)) {
                p.put("email", path.substring(checkEmail.length()));
                path = checkEmail;
            }
            JSONObject reply;
            synchronized (this) {
                reply = path.equals("api/ip") ? time()
                        : path.equals("application_apis") || path.equals("api/application_apis") ? reply(0).put("data", api)
                        : routes.containsKey(path) ? handle(routes.get(path), p) : null;
            }
            if (reply == null) {
                status = 404;
                body = "{\"status\":false,\"code\":404}";
            } else {
                body = reply.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = "{\"status\":false,\"code\":500}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void form(Map<String, String> p, String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    JSONObject handle(String name, Map<String, String> p) throws JSONException {
        long now = now();
        switch (name) {
            case "application_settings":
                return reply(0).put("data", settings);
            case "register_check_email":
                return reply(byEmail(p.get("email")) != null ? 0 : 1);
            case "user_register":
                return register(b64(p.get("email")), b64(p.get("password")), p.get("full_name"),
                        p.get("username"), p.get("referby"), p.get("token"), now);
            case "user_login": {
                User u = byEmail(b64(p.get("email")));
                if (u == null) {
                    return reply(2);
                }
                return u.password.equals(b64(p.get("password"))) ? reply(0).put("data", userData(u, now)) : reply(1);
            }
            case "user_get_user_data": {
                User u = byKey(b64(p.get("email")), p.get("apikey"));
                return u == null ? reply(1) : reply(0).put("data", userData(u, now));
            }
            case "forget_password_get_otp":
                return sendOtp(p.get("email"), now);
            case "forget_password_verify_otp": {
                Otp otp = otps.get(p.get("email"));
                if (otp == null || otp.issued + OTP_LIFE < now || !otp.code.equals(p.get("code"))) {
                    return reply(1);
                }
                otp.verified = true;
                return reply(0);
            }
            case "forget_password_set_new_password": {
                String email = b64(p.get("email"));
                Otp otp = otps.get(email);
                User u = byEmail(email);
                if (u == null || otp == null || !otp.verified) {
                    return reply(1);
                }
                otps.remove(email);
                u.password = b64(p.get("code"));
                return reply(0);
            }
            case "user_data_sync": {
                User u = byUsername(p.get("referby"));
                if (u == null) {
                    return reply(1);
                }
                settle(u, now);
                return reply(0).put("data", new JSONObject()
                        .put("u_total_refer", String.valueOf(referrals(u).size()))
                        .put("u_active_refer", String.valueOf(activeReferrals(u, now)))
                        .put("c_balance", String.valueOf(u.balance))
                        .put("c_last_update", format(u.lastUpdate)));
            }
            case "user_activate_mining": {
                User u = byKey(p.get("email"), p.get("apikey"));
                if (u == null) {
                    return reply(1);
                }
                if (now < u.lastActive + DAY) {
                    return reply(9);
                }
                settle(u, now);
                u.streak = u.lastActive > 0 && now - u.lastActive < 2 * DAY ? u.streak + 1 : 1;
                u.minedDays++;
                u.lastActive = now;
                u.lastUpdate = now;
                return reply(0).put("u_last_active", format(now))
                        .put("c_balance", String.valueOf(u.balance))
                        .put("c_last_update", format(now));
            }
            case "user_rate_us": {
                User u = byEmail(p.get("email"));
                if (u == null || u.rated) {
                    return reply(1);
                }
                u.rated = true;
                credit(u, 2, Integer.parseInt(settings.getString("rate_us_reward")), now);
                return reply(0);
            }
            case "user_passbook": {
                User u = byId(p.get("uid"));
                if (u == null || u.passbook.isEmpty()) {
                    return reply(2);
                }
                // Newest first; a session is booked when it ends, which may be after later entries were made.
                List<JSONObject> list = new ArrayList<>(u.passbook);
                Collections.reverse(list);
                list.sort((a, b) -> b.optString("p_date_time").compareTo(a.optString("p_date_time")));
                return reply(0).put("data", new JSONArray(list));
            }
            case "mining_streak_data": {
                JSONArray data = new JSONArray();
                for (User u : ranking()) {
                    data.put(new JSONObject().put("u_id", u.id).put("u_mining_streak", u.streak)
                            .put("u_inserted_date", u.inserted).put("u_full_name", u.fullName));
                }
                return reply(0).put("data", data);
            }
            case "mining_streak_rank": {
                User u = byId(p.get("u_id"));
                return u == null ? reply(1) : reply(0).put("rank", String.valueOf(ranking().indexOf(u) + 1))
                        .put("u_mining_streak", String.valueOf(u.streak));
            }
            case "mine_more_reward":
            case "streak_reward": {
                User u = byId(p.get("u_id"));
                if (u == null) {
                    return reply(1);
                }
                boolean mineMore = name.equals("mine_more_reward");
                String prefix = mineMore ? "m_" : "s_";
                JSONArray data = new JSONArray();
                for (int[] tier : mineMore ? MINE_MORE : STREAKS) {
                    data.put(new JSONObject().put("id", tier[0]).put(prefix + "days", tier[1])
                            .put(prefix + "reward", tier[2])
                            .put(prefix + "claimed", (mineMore ? u.claims : u.streakClaims).contains(tier[0])));
                }
                return reply(0).put("data", data);
            }
            case "mine_more_update_user_data":
            case "streak_update_user_data": {
                User u = byId(p.get("u_id"));
                boolean mineMore = name.equals("mine_more_update_user_data");
                for (int[] tier : mineMore ? MINE_MORE : STREAKS) {
                    if (u != null && String.valueOf(tier[0]).equals(p.get("claimed_id"))
                            && tier[1] <= (mineMore ? u.minedDays : u.streak)
                            && (mineMore ? u.claims : u.streakClaims).add(tier[0])) {
                        credit(u, mineMore ? 2 : 5, tier[2], now);
                        return reply(0);
                    }
                }
                return reply(1);
            }
            case "notification_dot_status": {
                User u = byId(p.get("u_id"));
                return u == null ? reply(1) : reply(0)
                        .put("mine_more", claimable(MINE_MORE, u.minedDays, u.claims))
                        .put("streak", claimable(STREAKS, u.streak, u.streakClaims));
            }
            case "user_social_data": {
                User u = byId(p.get("u_id"));
                if (u == null) {
                    return reply(1);
                }
                JSONObject data = new JSONObject();
                for (String social : SOCIALS) {
                    data.put(social, u.follows.contains(social) ? 1 : 0);
                }
                return reply(0).put("rank", ranking().indexOf(u) + 1).put("data", data);
            }
            case "user_update_firebase_token": {
                User u = byId(p.get("uid"));
                if (u == null) {
                    return reply(1);
                }
                u.token = p.get("token");
                return reply(0);
            }
            case "user_follow_on_social_media": {
                User u = byEmail(p.get("email"));
                String social = p.get("socials");
                if (u == null || !Arrays.asList(SOCIALS).contains(social) || !u.follows.add(social)) {
                    return reply(1);
                }
                credit(u, 4, Integer.parseInt(settings.getString("social_media_reward")), now);
                return reply(0);
            }
            case "user_send_ping_notification": {
                User u = byUsername(p.get("username"));
                int sent = 0;
                for (User r : u == null ? List.<User>of() : referrals(u)) {
                    if (!active(r, now)) {
                        notify(r, "Mining reminder", u.fullName + " reminds you to start your mining session.", now);
                        sent++;
                    }
                }
                return reply(sent > 0 ? 0 : 1);
            }
            case "user_referral_data": {
                User u = byUsername(p.get("username"));
                if (u == null) {
                    return reply(1);
                }
                JSONArray data = new JSONArray();
                for (User r : referrals(u)) {
                    boolean active = active(r, now);
                    if (!("1".equals(p.get("type")) && !active) && !("2".equals(p.get("type")) && active)) {
                        data.put(new JSONObject().put("u_full_name", r.fullName).put("u_username", r.username)
                                .put("status", active));
                    }
                }
                return reply(0).put("data", data);
            }
            case "app_notifications": {
                User u = byId(p.get("u_id"));
                return u == null ? reply(1) : reply(0).put("data", new JSONArray(u.notifications));
            }
            case "offer_zone_save_spin_data": {
                User u = byKey(p.get("email"), p.get("apikey"));
                if (u == null) {
                    return reply(1);
                }
                refreshSpins(u, now);
                if (u.spins <= 0) {
                    return reply(6);
                }
                u.spins--;
                credit(u, 3, Integer.parseInt(p.get("reward")), now);
                return reply(0).put("u_spin", String.valueOf(u.spins));
            }
            default:
                return null;
        }
    }

    JSONObject register(String email, String password, String fullName, String username, String referBy,
                        String token, long now) throws JSONException {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || byEmail(email) != null) {
            return reply(3);
        }
        if (username == null || username.isEmpty() || byUsername(username) != null) {
            return reply(5);
        }
        if (referBy != null && !referBy.isEmpty()) {
            if (referBy.equalsIgnoreCase(username)) {
                return reply(10);
            }
            if (byUsername(referBy) == null) {
                return reply(6);
            }
        }
        User u = new User();
        u.id = users.size() + 1;
        u.email = email;
        u.password = password;
        u.fullName = fullName;
        u.username = username;
        u.referBy = referBy == null ? "" : referBy;
        u.token = token == null ? "" : token;
        u.apikey = UUID.randomUUID().toString().replace("-", "");
        u.inserted = format(now).substring(0, 10);
        u.lastUpdate = now;
        users.add(u);
        notify(u, "Welcome", "Welcome " + fullName + "! Start your first mining session.", now);
        return reply(0).put("u_id", String.valueOf(u.id)).put("u_apikey", u.apikey);
    }

    JSONObject sendOtp(String email, long now) throws JSONException {
        if (byEmail(email) == null) {
            return reply(2);
        }
        Otp otp = otps.get(email);
        int code = 5;
        if (otp == null || otp.verified || otp.issued + OTP_LIFE < now) {
            otp = new Otp();
            otp.code = String.valueOf(100000 + random.nextInt(900000));
            otp.issued = now;
            otps.put(email, otp);
            code = 0;
        }
        System.out.println("OTP for " + email + ": " + otp.code);
        return reply(code);
    }

    JSONObject userData(User u, long now) throws JSONException {
        settle(u, now);
        refreshSpins(u, now);
        return new JSONObject()
                .put("u_id", String.valueOf(u.id))
                .put("u_full_name", u.fullName)
                .put("u_email", u.email)
                .put("u_username", u.username)
                .put("u_referby", u.referBy)
                .put("u_apikey", u.apikey)
                .put("u_status", String.valueOf(u.status))
                .put("u_inserted_date", u.inserted)
                .put("u_last_active", u.lastActive == 0 ? "" : format(u.lastActive))
                .put("u_mined_days", String.valueOf(u.minedDays))
                .put("u_mining_streak", String.valueOf(u.streak))
                .put("u_rank", String.valueOf(ranking().indexOf(u) + 1))
                .put("u_total_refer", String.valueOf(referrals(u).size()))
                .put("u_active_refer", String.valueOf(activeReferrals(u, now)))
                .put("u_is_rated", String.valueOf(u.rated))
                .put("u_spin", String.valueOf(u.spins))
                .put("u_facebook_follow", String.valueOf(!u.follows.contains("fb")))
                .put("u_instagram_follow", String.valueOf(!u.follows.contains("ig")))
                .put("u_telegram_follow", String.valueOf(!u.follows.contains("tg")))
                .put("u_twitter_follow", String.valueOf(!u.follows.contains("tw")))
                .put("c_balance", String.valueOf(u.balance))
                .put("c_last_update", format(u.lastUpdate));
    }

    /** Credits what the running (or just ended) 24 h session mined since the last update; books an ended session. */
    void settle(User u, long now) throws JSONException {
        if (u.lastActive == 0) {
            return;
        }
        long end = Math.min(now, u.lastActive + DAY);
        if (end > u.lastUpdate) {
            double speed = Double.parseDouble(settings.getString("base_speed"))
                    + activeReferrals(u, now) * Double.parseDouble(settings.getString("boost_speed"));
            double mined = speed * (end - u.lastUpdate) / 3600000.0;
            u.balance += mined;
            u.sessionMined += mined;
            u.lastUpdate = end;
        }
        if (now >= u.lastActive + DAY && u.sessionMined > 0) {
            book(u, 1, u.sessionMined, u.lastActive + DAY);
            u.sessionMined = 0;
        }
    }

    void credit(User u, int type, int amount, long now) throws JSONException {
        u.balance += amount;
        book(u, type, amount, now);
    }

    void book(User u, int type, double amount, long time) throws JSONException {
        u.passbook.add(new JSONObject().put("p_amount", Math.round(amount)).put("p_date_time", format(time))
                .put("p_type", type));
    }

    void notify(User u, String title, String body, long now) throws JSONException {
        u.notifications.add(new JSONObject().put("title", title).put("body_text", body).put("date", format(now))
                .put("image", ""));
    }

    void refreshSpins(User u, long now) throws JSONException {
        long today = LocalDate.ofInstant(Instant.ofEpochMilli(now), ZoneId.systemDefault()).toEpochDay();
        if (u.spinDay != today) {
            u.spinDay = today;
            u.spins = Integer.parseInt(settings.getString("daily_spins"));
        }
    }

    static boolean claimable(int[][] tiers, int days, Set<Integer> claimed) {
        for (int[] tier : tiers) {
            if (tier[1] <= days && !claimed.contains(tier[0])) {
                return true;
            }
        }
        return false;
    }

    static boolean active(User u, long now) {
        return u.lastActive > 0 && now < u.lastActive + DAY;
    }

    List<User> referrals(User u) {
        List<User> list = new ArrayList<>();
        for (User r : users) {
            if (r.referBy.equalsIgnoreCase(u.username)) {
                list.add(r);
            }
        }
        return list;
    }

    int activeReferrals(User u, long now) {
        int n = 0;
        for (User r : referrals(u)) {
            n += active(r, now) ? 1 : 0;
        }
        return n;
    }

    /** Users by mining streak, highest first; equal streaks keep sign-up order. */
    List<User> ranking() {
        List<User> list = new ArrayList<>(users);
        list.sort((a, b) -> b.streak - a.streak);
        return list;
    }

    User byEmail(String email) {
        for (User u : users) {
            if (u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    User byKey(String email, String apikey) {
        User u = byEmail(email);
        return u != null && u.apikey.equals(apikey) ? u : null;
    }

    User byUsername(String username) {
        for (User u : users) {
            if (u.username.equalsIgnoreCase(username)) {
                return u;
            }
        }
        return null;
    }

    User byId(String id) {
        for (User u : users) {
            if (String.valueOf(u.id).equals(id)) {
                return u;
            }
        }
        return null;
    }

    JSONObject time() throws JSONException {
        return new JSONObject().put("unixtime", now() / 1000);
    }

    static JSONObject reply(int code) throws JSONException {
        return new JSONObject().put("status", true).put("code", code);
    }

    static String b64(String s) {
        return s == null ? "" : new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
    }

    String format(long time) {
        return dateTime.format(new Date(time));
    }

    long now() {
        return System.currentTimeMillis() + skewMillis;
    }
}
