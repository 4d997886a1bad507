// Stand-in for the app maker's server (not the real one), used by the app's tests (in-process) and
// by the start command (main). Serves, on one root http://127.0.0.1:PORT/ :
//   iptv/api/v2/app/mc/...   the REST API and token refresh (Api)
//   json/status              the network (ISP) status check
//   hls/KEY/index.m3u8, hls/KEY/N.ts   the streams the play answers point to
//   iptv/...                 poster, logo and package images (any other path under iptv/)
// State lives in memory, seeded from stubs/backend/seed.json (system property backend.seed).
// The public methods below other than start/stop/baseUrl are test hooks.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import stub.backend.State.Account;
import stub.backend.State.Fail;

public final class Backend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final State state;
    private final Catalogue catalogue;
    private final Api api;
    private final HttpServer server;
    private final ExecutorService pool;

    private Backend(int port) throws IOException {
        catalogue = Catalogue.load(Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json")));
        state = new State(catalogue);
        api = new Api(state, catalogue, this::baseUrl);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
    }

    /** A running server on a free port of 127.0.0.1. */
    public static Backend start() {
        return start(0);
    }

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server root, http://127.0.0.1:PORT/ (the app's one setting). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The REST base the app derives from the root. */
    public String apiUrl() {
        return baseUrl() + "iptv/api/v2/app/mc/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Runs alone: java -cp out:gson.jar stub.backend.Backend [port] */
    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] listening on " + backend.baseUrl() + " (API " + backend.apiUrl() + ")");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (path.startsWith(Api.PREFIX)) {
                body = json(api.dispatch(ex, path.substring(Api.PREFIX.length())));
            } else if (path.equals("/json/status")) {
                body = json(status());
            } else if (path.startsWith("/hls/") && "GET".equals(ex.getRequestMethod())) {
                String[] parts = path.split("/"); // "", "hls", KEY, FILE
                if (parts.length != 4 || !catalogue.hasStream(parts[2])) {
                    throw new Fail(404, "not_found", "No such stream.");
                }
                if (parts[3].equals("index.m3u8")) {
                    type = "application/vnd.apple.mpegurl";
                    body = Media.playlist(parts[2].startsWith("live-")).getBytes(StandardCharsets.UTF_8);
                } else if (parts[3].matches("\\d+\\.ts")) {
                    type = "video/mp2t";
                    body = Media.segment(Long.parseLong(parts[3].substring(0, parts[3].length() - 3)));
                } else {
                    throw new Fail(404, "not_found", "No such stream.");
                }
            } else if (path.matches("/iptv/.*\\.(png|jpg|jpeg)") && "GET".equals(ex.getRequestMethod())) {
                type = "image/png";
                body = Media.png(path);
            } else {
                throw new Fail(404, "not_found", "Not found.");
            }
        } catch (Fail f) {
            code = f.http;
            body = json(Api.error(f.http, f.code, f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            body = json(Api.error(500, "server_error", "Something went wrong on the server."));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] json(Object value) {
        return GSON.toJson(value).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The ISP status check: with a session set, the Identity the app logs in with; without one, an
     * error (as off the operator's network), which the app reads as a failed check exactly once.
     */
    private Object status() {
        synchronized (state) {
            if (state.ispUid == null) {
                throw new Fail(404, "not_on_network", "This device is not on the operator's network.");
            }
            return Api.obj("uid", state.ispUid, "clientState", 1,
                    "redir", Api.obj("ipAddress", "127.0.0.1", "macAddress", "02:00:00:00:00:01"),
                    "session", Api.obj("sessionId", state.ispSession));
        }
    }

    // ---- test hooks ----

    private Account account(String uid) {
        Account a = state.account(uid);
        if (a == null) throw new IllegalArgumentException("no account " + uid);
        return a;
    }

    /** The last OTP code sent to this email or phone (null if none). */
    public String otpFor(String emailOrPhone) {
        synchronized (state) { return state.lastOtp(emailOrPhone); }
    }

    /** Makes the uid's current tokens expired: the next call answers 401; they can still be refreshed. */
    public void expireTokens(String uid) {
        synchronized (state) { state.expireTokens(uid); }
    }

    /** A voucher PIN that tops up the wallet by amount, once. */
    public void addVoucher(String pin, int amount) {
        synchronized (state) { state.vouchers.put(State.pin(pin), amount); }
    }

    public void setBalance(String uid, int amount) {
        synchronized (state) { account(uid).balance = amount; }
    }

    public int balance(String uid) {
        synchronized (state) { return account(uid).balance; }
    }

    /** version/current offers an update only when this is newer than the app's version; null: none. */
    public void setLatestVersion(String version) {
        synchronized (state) { state.latestVersion = version; }
    }

    /** The network status check answers this uid and session (a USER_NET account is made if missing). */
    public void setIspSession(String uid, String sessionId) {
        synchronized (state) { state.setIspSession(uid, sessionId); }
    }

    public void clearIspSession() {
        synchronized (state) {
            state.ispUid = null;
            state.ispSession = null;
        }
    }

    /** The number of devices an account may sign in on. */
    public void setDeviceLimit(int limit) {
        synchronized (state) { state.deviceLimit = limit; }
    }

    /** A ready, verified account (types: USER_MC, USER_NET, postpaid, guest). */
    public void addAccount(String uid, String accountType, String password) {
        synchronized (state) {
            Account a = state.create(uid, accountType);
            a.password = password;
            a.verified = true;
            if (a.uid.contains("@")) a.email = a.uid;
            else if (!"guest".equals(accountType)) a.phone = a.uid;
        }
    }

    public boolean accountExists(String uid) {
        synchronized (state) { return state.account(uid) != null; }
    }

    public String accountType(String uid) {
        synchronized (state) { return account(uid).type; }
    }

    public boolean checkPassword(String uid, String password) {
        synchronized (state) { return password != null && password.equals(account(uid).password); }
    }

    /** The sign-ins (auth answered) the account has had. */
    public int signIns(String uid) {
        synchronized (state) { return account(uid).signIns; }
    }

    /** The device identifiers the account is signed in on, oldest first. */
    public List<String> devices(String uid) {
        synchronized (state) { return account(uid).devices.stream().map(d -> d.identifier).toList(); }
    }

    public List<Integer> watchLater(String uid) {
        synchronized (state) { return List.copyOf(account(uid).watchLater); }
    }

    /** package_id of each active subscription. */
    public List<String> subscriptions(String uid) {
        synchronized (state) { return state.active(account(uid), true).stream().map(s -> s.pkg.packageId).toList(); }
    }

    /** Ends the uid's subscriptions now (they move to the PAST history). */
    public void expireSubscriptions(String uid) {
        synchronized (state) {
            long now = System.currentTimeMillis();
            account(uid).subscriptions.forEach(s -> s.expires = Math.min(s.expires, now - 1));
        }
    }

    /** package_id of each package with auto renew on. */
    public List<String> autoRenew(String uid) {
        synchronized (state) { return List.copyOf(account(uid).autoRenew); }
    }

    /** The view-track events received for the uid (copies). */
    public List<JsonObject> tracks(String uid) {
        synchronized (state) {
            List<JsonObject> copies = new ArrayList<>();
            account(uid).tracks.forEach(e -> copies.add(e.deepCopy()));
            return copies;
        }
    }

    /** The push topics of the uid (instead of the seed's default topics). */
    public void setTopics(String uid, List<String> topics) {
        synchronized (state) { account(uid).topics = List.copyOf(topics); }
    }

    /** The push tokens uploaded for the uid. */
    public List<String> pushTokens(String uid) {
        synchronized (state) { return List.copyOf(account(uid).pushTokens); }
    }

    /** A message in the history of a topic; returns its id. */
    public int addMessage(String topic, String title, String message) {
        synchronized (state) { return state.addMessage(topic, title, message, ""); }
    }
}
