// Stand-in for the app maker's server (not the real one), used by tests and the start command:
// the catalogue (theme, providers, channels, titles, series episodes, categories, plans) read from
// the seed file, and the JSON shapes the app reads for them. Read-only after loading.
package stub.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Catalogue {
    static final class Provider { int id; String name; String description = ""; }

    /** A channel, a film, a series (vodType 2) or an episode (vodType 1 with a parent). */
    static final class Title {
        int id;
        String name;
        String description = "";
        int providerId;
        int vodType = 1;
        int contentType; // 2: a karaoke title, whose audio tracks the player lets the viewer choose
        JsonObject metadata;
        Ads ads;
        Watermark watermark;
        List<Title> episodes = List.of();
        transient Title parent;
        transient boolean channel;

        boolean series() { return vodType == 2; }
    }

    static final class Ads { int frequency = 1; int interval = 60; List<AdSlot> showAt = List.of(); }
    static final class AdSlot { int time; String stream; }

    static final class Watermark {
        String waterMask = "";
        int durationToShow;
        int durationToHide;
        boolean showLogo;
        String logoUrl = "";
    }

    static final class Category { int id; String name; int viewType = 1; List<Integer> assets = List.of(); }
    static final class Screen { int id; String name; List<Integer> categories = List.of(); }
    static final class Plan { String name; List<Pkg> packages = List.of(); }

    static final class Pkg {
        int id;
        String packageId;
        String name;
        String description = "";
        String price;
        int expiryInDays;
        int serviceType;
        List<String> accountTypes = List.of();
        List<Integer> includes = List.of();
    }

    static final class SeedAccount { String uid; String type; String email; String phone; String password; }
    static final class SeedMessage { String topic; String title; String message; String icon = ""; }

    static final class Seed {
        int deviceLimit = 2;
        List<String> defaultTopics = List.of();
        JsonObject colorScheme = new JsonObject();
        List<Screen> screens = List.of();
        List<Provider> providers = List.of();
        List<Title> channels = List.of();
        List<Title> vods = List.of();
        List<Category> categories = List.of();
        List<Plan> plans = List.of();
        Watermark watermark = new Watermark();
        List<SeedAccount> accounts = List.of();
        List<SeedMessage> messages = List.of();
    }

    final Seed seed;
    private final Map<Integer, Title> titles = new LinkedHashMap<>();
    private final Map<Integer, Title> channels = new LinkedHashMap<>();
    private final Set<String> adStreams = new HashSet<>();

    private Catalogue(Seed seed) {
        this.seed = seed;
        Set<Integer> ids = new HashSet<>();
        for (Title c : seed.channels) {
            c.channel = true;
            put(ids, channels, c);
        }
        for (Title t : seed.vods) {
            put(ids, titles, t);
            if (t.ads != null) t.ads.showAt.forEach(slot -> adStreams.add(slot.stream));
            for (Title e : t.episodes) {
                e.parent = t;
                e.providerId = t.providerId;
                if (e.metadata == null) e.metadata = t.metadata;
                put(ids, titles, e);
            }
        }
    }

    private static void put(Set<Integer> ids, Map<Integer, Title> into, Title t) {
        if (!ids.add(t.id)) throw new IllegalArgumentException("seed: id " + t.id + " is used twice");
        into.put(t.id, t);
    }

    static Catalogue load(Path file) throws IOException {
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Catalogue(gson.fromJson(in, Seed.class));
        }
    }

    Title title(int id) { return titles.get(id); }
    Title channel(int id) { return channels.get(id); }
    List<Title> channels() { return new ArrayList<>(channels.values()); }
    List<Provider> providers() { return seed.providers; }

    Provider provider(int id) {
        return seed.providers.stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    Category category(int id) {
        return seed.categories.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    Pkg pkg(String packageId) {
        for (Plan plan : seed.plans) {
            for (Pkg p : plan.packages) if (p.packageId.equals(packageId)) return p;
        }
        return null;
    }

    /** Films and series (not episodes) whose name contains the query, ignoring case. */
    List<Title> search(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<Title> found = new ArrayList<>();
        if (q.isEmpty()) return found;
        for (Title t : seed.vods) if (t.name.toLowerCase(Locale.ROOT).contains(q)) found.add(t);
        return found;
    }

    /** Stream keys: vod-ID (a film or episode), live-ID (a channel), or an ad stream named in the seed. */
    boolean hasStream(String key) {
        if (adStreams.contains(key)) return true;
        if (key.startsWith("live-")) return channels.containsKey(number(key.substring(5)));
        Title t = key.startsWith("vod-") ? titles.get(number(key.substring(4))) : null;
        return t != null && !t.series();
    }

    static boolean includes(Pkg p, Title t) {
        return p.includes.contains(t.id) || (t.parent != null && p.includes.contains(t.parent.id));
    }

    boolean free(Title t) {
        return seed.plans.stream().flatMap(plan -> plan.packages.stream()).noneMatch(p -> includes(p, t));
    }

    static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- JSON shapes (keys of the app's Gson models) ----

    Map<String, Object> asset(Title t, boolean inWatchLater) {
        Provider p = provider(t.providerId);
        Map<String, Object> a = Api.obj(
                "id", t.id,
                "name", t.name,
                "description", t.description,
                "provider_id", t.providerId,
                "provider_name", p == null ? "" : p.name,
                "poster_image_url", "posters/" + t.id + ".png",
                "landscape_poster_image_url", "posters/" + t.id + "-land.png",
                "is_channel", t.channel,
                "content_type", t.contentType,
                "status", 1,
                "view_type", 1);
        if (!t.channel) {
            a.put("vod_type", t.vodType);
            a.put("is_in_watch_later", inWatchLater);
            a.put("metadata", t.metadata);
            if (t.series()) a.put("associated_url", "listing/assets/" + t.id + "/episodes?page=1");
        }
        return a;
    }

    static Map<String, Object> category(Category c, Integer providerId) {
        String filter = providerId == null ? "" : "provider_id=" + providerId + "&";
        return Api.obj(
                "id", c.id,
                "name", c.name,
                "view_type", c.viewType,
                "status", 1,
                "poster_image_url", "categories/" + c.id + ".png",
                "associated_url", "listing/categories/" + c.id + "/assets?" + filter + "page=1");
    }

    static Map<String, Object> provider(Provider p) {
        return Api.obj(
                "id", p.id,
                "name", p.name,
                "description", p.description,
                "poster_image_url", "providers/" + p.id + ".png",
                "landscape_poster_image_url", "providers/" + p.id + "-land.png",
                "display_order", p.id,
                "status", 1);
    }

    static Map<String, Object> pkg(Pkg p) {
        return Api.obj(
                "id", p.id,
                "package_id", p.packageId,
                "name", p.name,
                "description", p.description,
                "short_description", p.description,
                "price", p.price,
                "expiry_in_days", p.expiryInDays,
                "service_type", p.serviceType,
                "image", "packages/" + p.id + ".png",
                "landscape_image", "packages/" + p.id + "-land.png");
    }
}
