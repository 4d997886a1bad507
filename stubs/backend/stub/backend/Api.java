// Stand-in for the app maker's server (not the real one), used by tests and the start command:
// the REST API under <root>iptv/api/v2/app/mc/ -- only the endpoints the app calls, answering with
// the JSON keys its Gson models read. Success: {"status":200,"data":...}; failure: the HTTP code
// with {"status":"<code>","error":[{"code":...,"message":...}]}.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import stub.backend.Catalogue.Pkg;
import stub.backend.Catalogue.Title;
import stub.backend.State.Account;
import stub.backend.State.Fail;
import stub.backend.State.Token;

final class Api {
    static final String PREFIX = "/iptv/api/v2/app/mc/";
    private static final int PAGE_SIZE = 5;
    private static final String SUBSCRIBER = "proxy/kore/client/subscriber/api/v3/";

    private interface Handler { Object handle(Req r); }

    private record Route(String method, String[] parts, boolean auth, Handler handler) {}

    /** One request: path variables, query (the last value of a name wins), form fields, JSON body. */
    static final class Req {
        final HttpExchange exchange;
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query;
        final Map<String, String> form;
        final JsonElement json;
        Token token;
        Account me;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.query = parse(exchange.getRequestURI().getRawQuery());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            this.form = type.contains("x-www-form-urlencoded") ? parse(body) : Map.of();
            try {
                this.json = type.contains("json") && !body.isBlank() ? JsonParser.parseString(body) : null;
            } catch (JsonParseException e) {
                throw new Fail(400, "invalid_body", "The request body is not valid JSON.");
            }
        }

        /** A form field, else a query parameter; null if absent. */
        String f(String name) {
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }

        String need(String name) {
            String value = f(name);
            if (value == null || value.isBlank()) {
                throw new Fail(400, "missing_field", "Please fill in " + name.replace('_', ' ') + ".");
            }
            return value.trim();
        }

        int id(String name) {
            return Catalogue.number(path.get(name));
        }

        int page() {
            return Math.max(1, Catalogue.number(String.valueOf(query.get("page"))));
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value.trim();
        }

        String bearer() {
            String auth = header("Authorization");
            return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
        }

        String identifier() {
            return header("X-Telbetia-Identifier");
        }

        private static Map<String, String> parse(String encoded) {
            Map<String, String> values = new HashMap<>();
            if (encoded == null || encoded.isEmpty()) return values;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                values.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return values;
        }
    }

    private final State st;
    private final Catalogue cat;
    private final Supplier<String> root;
    private final List<Route> routes = new ArrayList<>();

    Api(State st, Catalogue cat, Supplier<String> root) {
        this.st = st;
        this.cat = cat;
        this.root = root;
        // Sign-in, sign-up and recovery: no token yet.
        open("POST", "auth", this::auth);
        open("POST", "register", this::register);
        open("POST", "verify", this::verifyEmail);
        open("POST", "password/forgot", this::passwordForgot);
        open("POST", "password/verify", this::passwordVerify);
        open("POST", "password/reset", this::passwordReset);
        open("POST", SUBSCRIBER + "register", this::registerPhone);
        open("PUT", SUBSCRIBER + "verify/{identifier}", this::verifyPhone);
        open("GET", "version/current", this::version);
        open("GET", "users/{uid}/token/refresh", r -> authData(st.refresh(r.path.get("uid"), r.bearer())));
        open("GET", "users/{uid}", this::userInfo); // 404 for an unknown uid comes before the token check
        open("GET", "users/{uid}/devices", this::devices); // device-limit recovery happens before sign-in
        open("POST", "users/{uid}/devices/{device}", this::removeDevice); // guarded by the password
        // Account.
        auth("PUT", SUBSCRIBER + "user/{uid}/wallet/password", this::setPassword);
        auth("PUT", "password/change/{uid}", this::changePassword);
        auth("DELETE", "register/{uid}", this::deleteAccount);
        // Catalogue.
        auth("GET", "listing/themes/default", this::theme);
        auth("GET", "listing/channels", r -> list(cat.channels().stream().map(c -> cat.asset(c, false)).toList()));
        auth("GET", "listing/providers", r -> list(cat.providers().stream().map(Catalogue::provider).toList()));
        auth("GET", "listing/providers/{id}", this::provider);
        auth("GET", "listing/providers/{id}/categories", this::providerCategories);
        auth("GET", "listing/categories/{id}/assets", this::categoryAssets);
        auth("GET", "listing/assets/{id}", r -> obj("status", 200, "data", asset(r, title(r.id("id")))));
        auth("GET", "listing/assets/{id}/episodes", this::episodes);
        auth("GET", "search", r -> page(cat.search(String.valueOf(r.f("q"))).stream()
                .map(t -> asset(r, t)).toList(), r.page()));
        // Plans and wallet.
        auth("GET", "listing/packages", r -> plans(r, p -> true));
        auth("GET", "listing/assets/{id}/packages", r -> plans(r, p -> Catalogue.includes(p, title(r.id("id")))));
        auth("GET", "listing/channels/{id}/packages", r -> plans(r, p -> Catalogue.includes(p, channel(r.id("id")))));
        auth("GET", "subscribers/{uid}/subscriptions", this::history);
        auth("POST", "subscribers/{uid}/subscriptions/{pid}/subscribe", this::subscribe);
        auth("POST", "subscribers/{uid}/subscriptions/cid/4/subscribe", this::subscribeWithPlay);
        auth("POST", "subscribers/{uid}/topup", this::topUp);
        auth("GET", "subscribers/{uid}/autorenew", this::autoRenewList);
        auth("POST", "subscribers/{uid}/autorenew/{pid}", this::autoRenewOn);
        auth("DELETE", "subscribers/{uid}/autorenew/{pid}", this::autoRenewOff);
        // Playback.
        auth("GET", "subscribers/{uid}/vods/{id}/show", this::showVod);
        auth("GET", "subscribers/{uid}/channels/{id}/show", this::showChannel);
        auth("GET", "subscribers/{uid}/watermark/{id}", this::watermark);
        auth("POST", "users/{uid}/track", this::track);
        // Watch later.
        auth("GET", "subscribers/{uid}/profile/0/playlists/0", this::watchLater);
        auth("POST", "subscribers/{uid}/profile/0/playlists/0", this::addWatchLater);
        auth("DELETE", "subscribers/{uid}/profile/0/playlists/0", this::removeWatchLater);
        auth("GET", "subscribers/{uid}/profile/0/playlists/0/content/{id}/type/{type}",
                r -> obj("status", 200, "data", r.me.watchLater.contains(r.id("id"))));
        // Push messages.
        auth("POST", "users/{uid}/token", this::pushToken);
        auth("GET", "message/topics", this::topics);
        auth("GET", "users/{uid}/message", this::messages);
    }

    private void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern.split("/"), false, h));
    }

    private void auth(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern.split("/"), true, h));
    }

    /** Answers the request at PREFIX + rest; throws Fail for an error answer. */
    Object dispatch(HttpExchange exchange, String rest) throws IOException {
        String[] parts = rest.split("/", -1);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        }
        for (Route route : routes) {
            Map<String, String> vars = match(route, exchange.getRequestMethod(), parts);
            if (vars == null) continue;
            Req r = new Req(exchange);
            r.path.putAll(vars);
            synchronized (st) {
                if (route.auth) authorize(r);
                return route.handler.handle(r);
            }
        }
        throw new Fail(404, "not_found", "Not found.");
    }

    private static Map<String, String> match(Route route, String method, String[] parts) {
        if (!route.method.equals(method) || route.parts.length != parts.length) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String p = route.parts[i];
            if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), parts[i]);
            else if (!p.equals(parts[i])) return null;
        }
        return vars;
    }

    /** A valid full token (else 401, which makes the app refresh it), of the account named in the path (else 403). */
    private void authorize(Req r) {
        r.token = st.valid(r.bearer());
        if (r.token == null) throw new Fail(401, "invalid_token", "Your session has ended. Please sign in again.");
        r.me = st.account(r.token.uid);
        String uid = r.path.get("uid");
        if (uid != null && !State.key(uid).equals(r.me.uid)) {
            throw new Fail(403, "forbidden", "This is not your account.");
        }
    }

    // ---- JSON helpers ----

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    static Map<String, Object> error(int http, String code, String message) {
        return obj("status", String.valueOf(http), "error", List.of(obj("code", code, "message", message)));
    }

    private static Map<String, Object> ok(String message) {
        return obj("status", 200, "data", message);
    }

    private static Map<String, Object> authData(Token t) {
        return obj("status", 200, "data", obj("access_token", t.value, "issue_for", t.uid,
                "token_type", "Bearer", "expires_in", State.TOKEN_SECONDS));
    }

    private static Map<String, Object> list(List<?> items) {
        return obj("status", 200, "current_page", 1, "last_page", 1, "per_page", items.size(),
                "total", items.size(), "count", items.size(), "data", items);
    }

    private static Map<String, Object> page(List<?> items, int page) {
        int last = Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
        List<?> slice = items.subList(from, Math.min(items.size(), page * PAGE_SIZE));
        return obj("status", 200, "current_page", page, "last_page", last, "per_page", PAGE_SIZE,
                "total", items.size(), "count", slice.size(), "data", slice);
    }

    private Title title(int id) {
        Title t = cat.title(id);
        if (t == null) throw new Fail(404, "not_found", "This title is not available.");
        return t;
    }

    private Title channel(int id) {
        Title c = cat.channel(id);
        if (c == null) throw new Fail(404, "not_found", "This channel is not available.");
        return c;
    }

    private Map<String, Object> asset(Req r, Title t) {
        return cat.asset(t, r.me.watchLater.contains(t.id));
    }

    // ---- sign-in, sign-up, recovery ----

    private Object auth(Req r) {
        String name = r.need("name");
        Account a = r.f("session_id") != null
                ? st.networkLogin(name, r.f("session_id"))
                : st.passwordLogin(name, r.f("password"), "guest".equals(r.f("provider")));
        st.addDevice(a, r.f("identifier"), r.f("device"), r.f("os_version"));
        a.signIns++;
        State.log("sign-in: " + a.uid + " on device " + r.f("identifier"));
        return authData(st.issue(a, r.f("identifier"), false));
    }

    private Object register(Req r) {
        if ("guest".equals(r.f("provider"))) {
            String identifier = r.need("identifier");
            String password = r.need("password");
            if (st.account(identifier) != null) {
                throw new Fail(400, "already_registered", "This device is already registered.");
            }
            Account a = st.create(identifier, "guest");
            a.password = password;
            a.verified = true;
            State.log("guest registered: " + a.uid);
            return authData(st.issue(a, identifier, false));
        }
        String email = r.need("email");
        String password = r.need("password");
        if (!email.contains("@")) throw new Fail(400, "invalid_email", "Please enter a valid email address.");
        Account a = st.account(email);
        if (a != null && a.verified) {
            throw new Fail(400, "already_registered", "This email is already registered. Please sign in.");
        }
        if (a == null) a = st.create(email, "USER_MC");
        a.email = a.uid;
        a.password = password;
        st.sendOtp(a.uid);
        return authData(st.issue(a, r.identifier(), true));
    }

    private Object verifyEmail(Req r) {
        Account a = st.existing(r.need("email"));
        st.useOtp(a.uid, r.f("code"));
        a.verified = true;
        st.addDevice(a, r.f("identifier"), r.f("device"), r.f("os_version"));
        return authData(st.issue(a, r.f("identifier"), false));
    }

    private Object passwordForgot(Req r) {
        Account a = st.account(r.need("email"));
        if (a == null || a.email == null) throw new Fail(404, "user_not_found", "No account uses this email.");
        st.sendOtp(a.uid);
        return authData(st.issue(a, r.identifier(), true));
    }

    private Object passwordVerify(Req r) {
        Account a = st.existing(r.need("email"));
        st.useOtp(a.uid, r.f("code"));
        st.grantReset(a);
        return authData(st.issue(a, r.identifier(), true));
    }

    private Object passwordReset(Req r) {
        Account a = st.existing(r.need("email"));
        String password = r.need("new_password");
        st.useResetGrant(a);
        a.password = password;
        a.verified = true;
        return ok("Your password has been changed. Please sign in.");
    }

    private Object registerPhone(Req r) {
        String phone = r.need("phone");
        Account a = st.account(phone);
        if (a != null && a.verified) {
            throw new Fail(400, "already_registered", "This phone number is already registered. Please sign in.");
        }
        if (a == null) a = st.create(phone, "USER_NET");
        a.phone = a.uid;
        st.sendOtp(a.uid);
        return authData(st.issue(a, r.f("identifier"), true));
    }

    private Object verifyPhone(Req r) {
        Account a = st.existing(r.need("phone"));
        st.useOtp(a.uid, r.f("code"));
        a.verified = true;
        return authData(st.issue(a, r.path.get("identifier"), false));
    }

    private Object version(Req r) {
        if (st.latestVersion != null && newer(st.latestVersion, String.valueOf(r.f("version")))) {
            return ok("Version " + st.latestVersion + " is available. Please update the app.");
        }
        throw new Fail(404, "no_update", "You have the latest version.");
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Catalogue.number(x[i]) : 0, q = i < y.length ? Catalogue.number(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    // ---- account ----

    private Object userInfo(Req r) {
        Account a = st.existing(r.path.get("uid"));
        authorize(r);
        return obj("status", 200, "data", obj("uid", a.uid, "account_type", a.type, "verified", a.verified,
                "finance_money", String.valueOf(a.balance), "profile", obj("email", a.email, "phone", a.phone)));
    }

    private Object devices(Req r) {
        Account a = st.existing(r.path.get("uid"));
        return obj("status", 200, "data", a.devices.stream().map(d -> obj("id", d.id, "name", d.name,
                "os_version", d.osVersion, "created_at", State.time(d.created),
                "allow", d.identifier.equals(r.identifier()) ? 0 : 1)).toList());
    }

    private Object removeDevice(Req r) {
        Account a = st.existing(r.path.get("uid"));
        if (a.password == null || !a.password.equals(r.f("password"))) {
            throw new Fail(403, "wrong_password", "The password is not correct.");
        }
        State.Device d = a.devices.stream().filter(x -> x.id == r.id("device")).findFirst()
                .orElseThrow(() -> new Fail(404, "device_not_found", "This device is not on your account."));
        if (d.identifier.equals(r.identifier())) {
            throw new Fail(400, "current_device", "You can't remove the device you are using.");
        }
        st.removeDevice(a, d);
        return ok("The device has been removed.");
    }

    private Object setPassword(Req r) {
        r.me.password = r.need("password");
        return ok("Your password has been set. Please sign in.");
    }

    private Object changePassword(Req r) {
        if (!Objects.equals(r.me.password, r.f("old_password"))) {
            throw new Fail(400, "wrong_password", "Your old password is not correct.");
        }
        r.me.password = r.need("new_password");
        return ok("Your password has been changed.");
    }

    private Object deleteAccount(Req r) {
        st.delete(r.me);
        return obj("status", 200, "message", "Your account has been deleted.", "data", r.me.uid);
    }

    // ---- catalogue ----

    private Object theme(Req r) {
        List<?> screens = cat.seed.screens.stream().map(s -> obj("id", s.id, "name", s.name,
                "categories", s.categories.stream().map(cat::category).filter(Objects::nonNull)
                        .map(c -> Catalogue.category(c, null)).toList())).toList();
        return obj("status", 200, "data", obj("color_scheme", cat.seed.colorScheme, "screens", screens, "info", obj()));
    }

    private Object provider(Req r) {
        Catalogue.Provider p = cat.provider(r.id("id"));
        if (p == null) throw new Fail(404, "not_found", "This provider is not available.");
        return obj("status", 200, "count", 1, "data", Catalogue.provider(p));
    }

    private Object providerCategories(Req r) {
        int id = r.id("id");
        if (cat.provider(id) == null) throw new Fail(404, "not_found", "This provider is not available.");
        return list(cat.seed.categories.stream()
                .filter(c -> c.assets.stream().map(cat::title).anyMatch(t -> t != null && t.providerId == id))
                .map(c -> Catalogue.category(c, id)).toList());
    }

    private Object categoryAssets(Req r) {
        Catalogue.Category c = cat.category(r.id("id"));
        if (c == null) throw new Fail(404, "not_found", "This category is not available.");
        String provider = r.query.get("provider_id");
        return page(c.assets.stream().map(cat::title).filter(Objects::nonNull)
                .filter(t -> provider == null || t.providerId == Catalogue.number(provider))
                .map(t -> asset(r, t)).toList(), r.page());
    }

    private Object episodes(Req r) {
        Title series = title(r.id("id"));
        if (!series.series()) throw new Fail(404, "not_found", "This title has no episodes.");
        return page(series.episodes.stream().map(t -> asset(r, t)).toList(), r.page());
    }

    // ---- plans and wallet ----

    /** Plans with the packages offered to the account type asked for (the caller's own if none). */
    private Object plans(Req r, Predicate<Pkg> wanted) {
        String type = r.f("account_type") == null || r.f("account_type").isBlank() ? r.me.type : r.f("account_type");
        List<Object> plans = new ArrayList<>();
        for (Catalogue.Plan plan : cat.seed.plans) {
            List<Object> packages = plan.packages.stream().filter(p -> p.accountTypes.contains(type) && wanted.test(p))
                    .map(Catalogue::pkg).map(Object.class::cast).toList();
            if (!packages.isEmpty()) plans.add(obj("name", plan.name, "packages", packages));
        }
        return obj("status", 200, "data", plans);
    }

    private Object history(Req r) {
        boolean active = !"PAST".equalsIgnoreCase(r.f("filter"));
        return obj("status", 200, "data", st.active(r.me, active).stream().map(s -> obj("id", s.id,
                "package_id", s.pkg.packageId, "package_name", s.pkg.name, "quantity", "1",
                "subscriber_id", r.me.uid, "user_id", r.me.uid, "created_date", State.time(s.created),
                "expired_at", State.time(s.expires), "status", active ? 1 : 0)).toList());
    }

    private Pkg pkg(Req r) {
        Pkg p = cat.pkg(r.path.get("pid"));
        if (p == null) throw new Fail(404, "package_not_found", "This package is not available.");
        return p;
    }

    private Object subscribe(Req r) {
        Pkg p = pkg(r);
        State.Subscription s = st.subscribe(r.me, p);
        return ok("You have subscribed to " + p.name + ". It is valid until " + State.time(s.expires) + ".");
    }

    private Object subscribeWithPlay(Req r) {
        State.log("Google Play purchase refused for " + r.me.uid + ": " + r.query.get("package_id"));
        throw new Fail(400, "purchase_not_verified", "This purchase could not be verified.");
    }

    private Object topUp(Req r) {
        int amount = st.topUp(r.me, r.f("pin"));
        return ok("Top-up successful: " + amount + " added. Your balance is " + r.me.balance + ".");
    }

    private Object autoRenewList(Req r) {
        return obj("status", 200, "data", r.me.autoRenew.stream().map(pid -> obj("package_id", pid,
                "subscriber_id", r.me.uid, "auto_renew", 1, "status", 1)).toList());
    }

    private Object autoRenewOn(Req r) {
        Pkg p = pkg(r);
        if (p.serviceType != 1) {
            throw new Fail(400, "not_wallet_package", "Auto renew is only for packages paid from your wallet.");
        }
        r.me.autoRenew.add(p.packageId);
        return ok("Auto renew is on for " + p.name + ".");
    }

    private Object autoRenewOff(Req r) {
        if (!r.me.autoRenew.remove(r.path.get("pid"))) {
            throw new Fail(404, "not_found", "Auto renew is not on for this package.");
        }
        return ok("Auto renew is off.");
    }

    // ---- playback ----

    /** Domain and path are encrypted apart for this device and token; decrypted and joined: the playlist URL. */
    private String encrypt(Req r, String plain, String secret) {
        return Media.encrypt(plain, r.identifier(), secret, r.token.value);
    }

    private Object showVod(Req r) {
        Title t = title(r.id("id"));
        if (t.series()) throw new Fail(404, "not_playable", "Please choose an episode to play.");
        if (!st.entitled(r.me, t)) {
            throw new Fail(402, "subscription_required", "This title is part of a Star plan. Subscribe to watch it.");
        }
        String secret = st.hex(8);
        Catalogue.Ads ads = t.ads != null ? t.ads : t.parent != null ? t.parent.ads : null;
        Map<String, Object> showAt = new LinkedHashMap<>();
        if (ads != null) {
            for (int i = 0; i < ads.showAt.size(); i++) {
                Catalogue.AdSlot slot = ads.showAt.get(i);
                showAt.put(String.valueOf(i + 1), obj("time", slot.time,
                        "url", encrypt(r, root.get() + "hls/" + slot.stream + "/index.m3u8", secret)));
            }
        }
        State.log("play " + t.id + " for " + r.me.uid);
        return obj("status", 200, "data", obj("id", t.id,
                "http_streaming_domain", encrypt(r, root.get(), secret),
                "hls_org_streaming_path", encrypt(r, "hls/vod-" + t.id + "/index.m3u8", secret),
                "secret_key", secret,
                "has_ads", ads != null,
                "ads_frequency", ads == null ? 1 : ads.frequency,
                "ads_interval", ads == null ? 1 : ads.interval,
                "ads_show_at", showAt));
    }

    private Object showChannel(Req r) {
        Title c = channel(r.id("id"));
        if (!st.entitled(r.me, c)) {
            throw new Fail(402, "subscription_required", "This channel needs a subscription. Subscribe to watch it.");
        }
        String secret = st.hex(8);
        State.log("play channel " + c.id + " for " + r.me.uid);
        return obj("status", 200, "data", obj("id", c.id, "name", c.name, "provider_id", c.providerId,
                "http_streaming_domain", encrypt(r, root.get(), secret),
                "hls_sd_streaming_path", encrypt(r, "hls/live-" + c.id + "/index.m3u8", secret),
                "secret_key", secret, "live_status", 1, "status", 1));
    }

    private Object watermark(Req r) {
        Title t = cat.title(r.id("id")) != null ? cat.title(r.id("id")) : cat.channel(r.id("id"));
        if (t == null) throw new Fail(404, "not_found", "This title is not available.");
        Catalogue.Watermark w = t.watermark != null ? t.watermark
                : t.parent != null && t.parent.watermark != null ? t.parent.watermark : cat.seed.watermark;
        return obj("status", 200, "data", obj("water_mask", w.waterMask.replace("{uid}", r.me.uid),
                "duration_to_show", w.durationToShow, "duration_to_hide", w.durationToHide,
                "show_logo", w.showLogo, "logo_url", w.logoUrl));
    }

    private Object track(Req r) {
        JsonElement events = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("events") : null;
        if (events == null || !events.isJsonArray()) throw new Fail(400, "invalid_body", "No events were sent.");
        events.getAsJsonArray().forEach(e -> {
            if (e.isJsonObject()) r.me.tracks.add(e.getAsJsonObject().deepCopy());
        });
        State.log(events.getAsJsonArray().size() + " view events from " + r.me.uid);
        return ok(events.getAsJsonArray().size() + " events recorded.");
    }

    // ---- watch later ----

    private Object watchLater(Req r) {
        List<Object> items = r.me.watchLater.stream().map(cat::title).filter(Objects::nonNull)
                .map(t -> cat.asset(t, true)).map(Object.class::cast).toList();
        return obj("status", 200, "total", items.size(), "data", items);
    }

    private Object addWatchLater(Req r) {
        Title t = title(Catalogue.number(r.need("vod_id")));
        if (!r.me.watchLater.add(t.id)) {
            throw new Fail(400, "already_added", "This title is already in your watch later list.");
        }
        return ok("Added to your watch later list.");
    }

    private Object removeWatchLater(Req r) {
        String id = r.f("vod_id");
        if (id == null) r.me.watchLater.clear();
        else if (!r.me.watchLater.remove(Catalogue.number(id))) {
            throw new Fail(404, "not_found", "This title is not in your watch later list.");
        }
        return ok("Removed from your watch later list.");
    }

    // ---- push messages ----

    private Object pushToken(Req r) {
        String token = r.need("device_id");
        if (!r.me.pushTokens.contains(token)) r.me.pushTokens.add(token);
        State.log("push token of " + r.me.uid + " (" + r.f("package_name") + ")");
        return obj("status", 200, "data", st.topics(r.me));
    }

    private Object topics(Req r) {
        if (!State.key(r.f("uid")).equals(r.me.uid)) throw new Fail(403, "forbidden", "This is not your account.");
        return obj("status", 200, "data", st.topics(r.me));
    }

    private Object messages(Req r) {
        Set<String> topics = State.split(r.f("topics"));
        if (topics.isEmpty()) topics = Set.copyOf(st.topics(r.me));
        List<Object> found = new ArrayList<>();
        for (int i = st.messages.size() - 1; i >= 0; i--) {
            State.Message m = st.messages.get(i);
            if (topics.contains(m.topic)) {
                found.add(obj("id", m.id, "title", m.title, "message", m.message, "topics", m.topic,
                        "icon", m.icon, "user_id", r.me.uid, "created_at", State.time(m.created)));
            }
        }
        // No message in these topics is an error answer, which the app shows as its empty history.
        if (found.isEmpty()) throw new Fail(404, "not_found", "No messages yet.");
        return obj("status", 200, "data", found);
    }
}
