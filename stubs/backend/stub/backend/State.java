// Stand-in for the app maker's server (not the real one), used by tests and the start command:
// the in-memory state (accounts, tokens, OTP codes, devices, wallet, vouchers, subscriptions,
// watch later, push tokens and topics, messages, view tracks, the ISP session, the latest version)
// and the rules that change it. Callers hold the lock of this object.
package stub.backend;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class State {
    static final long TOKEN_SECONDS = 3600;
    static final long OTP_MILLIS = 10 * 60_000;

    /** An answer other than success: the HTTP status, an error code and the message the app shows. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http;
        final String code;

        Fail(int http, String code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }
    }

    static final class Account {
        final String uid;
        final String type; // USER_MC (email), USER_NET (phone or network), postpaid (network), guest
        String email;
        String phone;
        String password;
        boolean verified;
        int balance;
        int signIns;
        final List<Device> devices = new ArrayList<>();
        final Set<Integer> watchLater = new LinkedHashSet<>();
        final List<Subscription> subscriptions = new ArrayList<>();
        final Set<String> autoRenew = new LinkedHashSet<>();
        List<String> topics; // null: the default topics
        final List<String> pushTokens = new ArrayList<>();
        final List<JsonObject> tracks = new ArrayList<>();

        Account(String uid, String type) {
            this.uid = uid;
            this.type = type;
        }
    }

    static final class Device { int id; String identifier; String name; String osVersion; long created; }
    static final class Token { String value; String uid; String identifier; long expiresAt; boolean limited; }
    static final class Subscription { int id; Catalogue.Pkg pkg; long created; long expires; }
    static final class Otp { String code; long expiresAt; boolean used; }
    static final class Message { int id; String topic; String title; String message; String icon; long created; }

    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    private final SecureRandom random = new SecureRandom();
    private final Catalogue catalogue;

    final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, Long> resetGrants = new HashMap<>();
    final Map<String, Integer> vouchers = new HashMap<>();
    final List<Message> messages = new ArrayList<>();
    String ispUid;
    String ispSession;
    String latestVersion;
    int deviceLimit;
    private int nextId = 1;

    State(Catalogue catalogue) {
        this.catalogue = catalogue;
        this.deviceLimit = catalogue.seed.deviceLimit;
        for (Catalogue.SeedAccount s : catalogue.seed.accounts) {
            Account a = create(s.uid, s.type);
            a.email = s.email;
            a.phone = s.phone;
            a.password = s.password;
            a.verified = true;
        }
        for (Catalogue.SeedMessage m : catalogue.seed.messages) addMessage(m.topic, m.title, m.message, m.icon);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    static String time(long millis) {
        return TIME.format(Instant.ofEpochMilli(millis));
    }

    /** Email uids are kept in lower case; every other uid as it is. */
    static String key(String uid) {
        return uid == null ? "" : uid.contains("@") ? uid.trim().toLowerCase(Locale.ROOT) : uid.trim();
    }

    Account account(String uid) {
        return accounts.get(key(uid));
    }

    Account existing(String uid) {
        Account a = account(uid);
        if (a == null) throw new Fail(404, "user_not_found", "User not found.");
        return a;
    }

    Account create(String uid, String type) {
        Account a = new Account(key(uid), type);
        accounts.put(a.uid, a);
        return a;
    }

    void delete(Account a) {
        accounts.remove(a.uid);
        tokens.values().removeIf(t -> t.uid.equals(a.uid));
        log("account deleted: " + a.uid);
    }

    // ---- tokens ----

    /** Random hex text of 2 * bytes characters. */
    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder hex = new StringBuilder();
        for (byte x : b) hex.append(String.format("%02x", x));
        return hex.toString();
    }

    /** Tokens are 64 hex characters (the app treats a stored 32-character token as an old one). */
    Token issue(Account a, String identifier, boolean limited) {
        Token t = new Token();
        t.value = hex(32);
        t.uid = a.uid;
        t.identifier = identifier == null ? "" : identifier;
        t.expiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        t.limited = limited;
        tokens.put(t.value, t);
        return t;
    }

    /** A known, unexpired, full token; null otherwise. */
    Token valid(String value) {
        Token t = value == null ? null : tokens.get(value);
        return t == null || t.limited || t.expiresAt <= System.currentTimeMillis() ? null : t;
    }

    /** A known full token of this uid, expired or not, gives a new one for the same device. */
    Token refresh(String uid, String oldValue) {
        Token old = oldValue == null ? null : tokens.get(oldValue);
        if (old == null || old.limited || !old.uid.equals(key(uid))) {
            throw new Fail(401, "invalid_token", "Your session has ended. Please sign in again.");
        }
        return issue(account(old.uid), old.identifier, false);
    }

    void expireTokens(String uid) {
        long now = System.currentTimeMillis();
        tokens.values().stream().filter(t -> t.uid.equals(key(uid))).forEach(t -> t.expiresAt = now - 1);
    }

    // ---- OTP codes ----

    void sendOtp(String to) {
        Otp otp = new Otp();
        // ASCII digits whatever the default locale (the app, in the same JVM, sets its own).
        otp.code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        otp.expiresAt = System.currentTimeMillis() + OTP_MILLIS;
        otps.put(key(to), otp);
        log("OTP for " + key(to) + ": " + otp.code);
    }

    void useOtp(String to, String code) {
        Otp otp = otps.get(key(to));
        if (otp == null || otp.used || !otp.code.equals(code == null ? "" : code.trim())) {
            throw new Fail(400, "invalid_code", "The code is not correct.");
        }
        if (otp.expiresAt <= System.currentTimeMillis()) {
            throw new Fail(400, "code_expired", "The code has expired. Please ask for a new one.");
        }
        otp.used = true;
    }

    String lastOtp(String to) {
        Otp otp = otps.get(key(to));
        return otp == null ? null : otp.code;
    }

    void grantReset(Account a) {
        resetGrants.put(a.uid, System.currentTimeMillis() + OTP_MILLIS);
    }

    void useResetGrant(Account a) {
        Long until = resetGrants.remove(a.uid);
        if (until == null || until <= System.currentTimeMillis()) {
            throw new Fail(403, "not_verified", "Please enter the code sent to your email first.");
        }
    }

    // ---- sign-in ----

    Account passwordLogin(String name, String password, boolean guest) {
        Account a = account(name);
        if (a == null || guest != "guest".equals(a.type) || a.password == null || !a.password.equals(password)) {
            throw new Fail(403, "invalid_credentials", "The user ID or password is not correct.");
        }
        if (!a.verified) throw new Fail(403, "not_verified", "Please verify your account with the code we sent first.");
        return a;
    }

    Account networkLogin(String uid, String sessionId) {
        if (ispUid == null || !ispUid.equals(key(uid)) || !ispSession.equals(sessionId)) {
            throw new Fail(403, "invalid_session",
                    "Your network session is not valid. Please sign in with your password.");
        }
        return account(uid);
    }

    void setIspSession(String uid, String sessionId) {
        ispUid = key(uid);
        ispSession = sessionId;
        if (account(uid) == null) create(uid, "USER_NET").verified = true;
    }

    /** Records the device; a new one beyond the limit is refused with 400 (the app then opens Devices). */
    void addDevice(Account a, String identifier, String name, String osVersion) {
        String id = identifier == null ? "" : identifier;
        Device d = a.devices.stream().filter(x -> x.identifier.equals(id)).findFirst().orElse(null);
        if (d == null) {
            if (a.devices.size() >= deviceLimit) {
                log("device limit reached for " + a.uid);
                throw new Fail(400, "device_limit", "This account is already used on " + deviceLimit
                        + " devices. Remove one to sign in on this device.");
            }
            d = new Device();
            d.id = nextId++;
            d.identifier = id;
            d.created = System.currentTimeMillis();
            a.devices.add(d);
        }
        d.name = name == null || name.isEmpty() ? "Unknown device" : name;
        d.osVersion = osVersion == null ? "" : osVersion;
    }

    void removeDevice(Account a, Device d) {
        a.devices.remove(d);
        tokens.values().removeIf(t -> t.uid.equals(a.uid) && t.identifier.equals(d.identifier));
        log("device " + d.id + " removed from " + a.uid);
    }

    // ---- plans and wallet ----

    List<Subscription> active(Account a, boolean active) {
        long now = System.currentTimeMillis();
        return a.subscriptions.stream().filter(s -> (s.expires > now) == active).toList();
    }

    boolean entitled(Account a, Catalogue.Title t) {
        return catalogue.free(t) || active(a, true).stream().anyMatch(s -> Catalogue.includes(s.pkg, t));
    }

    /** Pays from the wallet and starts (or lengthens) the subscription. */
    Subscription subscribe(Account a, Catalogue.Pkg p) {
        if (p.serviceType != 1) {
            throw new Fail(400, "not_wallet_package", "This package can't be bought with your wallet.");
        }
        if (!p.accountTypes.contains(a.type)) {
            throw new Fail(403, "not_for_account", "This package is not available for your account.");
        }
        int price = Catalogue.number(p.price);
        if (a.balance < price) {
            throw new Fail(402, "insufficient_balance",
                    "Your balance is too low for this package. Please top up first.");
        }
        a.balance -= price;
        long now = System.currentTimeMillis();
        long days = p.expiryInDays * 86_400_000L;
        Subscription s = active(a, true).stream().filter(x -> x.pkg == p).findFirst().orElse(null);
        if (s == null) {
            s = new Subscription();
            s.id = nextId++;
            s.pkg = p;
            s.created = now;
            s.expires = now;
            a.subscriptions.add(s);
        }
        s.expires += days;
        log(a.uid + " subscribed to " + p.packageId + " (balance " + a.balance + ")");
        return s;
    }

    /** PINs are compared without spaces and dashes (the app may show XXXX-XXXX-XXXX-XXXX). */
    static String pin(String pin) {
        return pin == null ? "" : pin.replaceAll("[\\s-]", "");
    }

    int topUp(Account a, String pin) {
        Integer amount = vouchers.remove(pin(pin));
        if (amount == null) throw new Fail(400, "invalid_pin", "This PIN is not valid or has already been used.");
        a.balance += amount;
        log(a.uid + " topped up " + amount + " (balance " + a.balance + ")");
        return amount;
    }

    // ---- push ----

    List<String> topics(Account a) {
        return a.topics != null ? a.topics : catalogue.seed.defaultTopics;
    }

    int addMessage(String topic, String title, String text, String icon) {
        Message m = new Message();
        m.id = nextId++;
        m.topic = topic;
        m.title = title;
        m.message = text;
        m.icon = icon == null ? "" : icon;
        m.created = System.currentTimeMillis();
        messages.add(m);
        return m.id;
    }

    static Set<String> split(String csv) {
        Set<String> parts = new HashSet<>();
        for (String p : (csv == null ? "" : csv).split(",")) if (!p.isBlank()) parts.add(p.trim());
        return parts;
    }
}
