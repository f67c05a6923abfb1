// Stand-in for the irrigation server (the real one commands the controllers in the field and is
// not rebuilt here). It serves JSON files from a data folder, so the app can be run against it:
//   agronic/v3/<name>.php  ->  <data>/agronic/v3/<name>.json, or <name>@key=value[@k2=v2].json when
//                              every listed key has that value among the request's parameters
//                              (the matching file with the most keys wins; values are URL-decoded)
//   login.php              ->  checked against <data>/users.json ([{usuario, password(MD5 hex), ID}])
//   manual.php             ->  also applies <data>/orders/<orden>[@k=v].json: effects that later
//                              change the answers of state endpoints (see applyEffects)
//   any other path         ->  static file <data>/<path>
// Run: java stubs/server/StandInServer.java 8023 stubs/server/data
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {

    private static final String API = "agronic/v3/";
    private static final String OK = "{\"Status\":\"Ok\"}";
    /** Names that only store something: answered {"Status":"Ok"} when no data file exists. */
    private static final Pattern WRITE = Pattern.compile(
            "(.*/)?(guardar.*|manual|pivotguardar|registrardispositivo|eliminardispositivo|modificardispositivo)");
    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{(\\w+)(?::(\\d+))?}");

    /** One effect of a manual order: on later requests to endpoint whose params equal match,
     *  every JSON object that has all the where fields with those values gets the set fields. */
    private record Effect(String endpoint, Map<String, String> match, Map<String, String> where,
                          Map<String, Object> set) { }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final File data;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Effect> effects = new CopyOnWriteArrayList<>();

    private StandInServer(int port, File dataDir) throws IOException {
        this.data = dataDir.getCanonicalFile();
        this.http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on port (0 = any free port) answering from dataDir. */
    public static StandInServer start(int port, File dataDir) {
        try {
            return new StandInServer(port, dataDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Copy of the request lines logged so far, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8023;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        StandInServer server = start(port, dir);
        System.out.println("Stand-in server listening on port " + server.port() + ", data " + server.data);
    }

    // ---------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = decode(ex.getRequestURI().getRawPath()).replaceAll("/{2,}", "/");
            if (path.startsWith("/")) path = path.substring(1);
            String rawQuery = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);

            Map<String, String> params = new LinkedHashMap<>();
            parseForm(rawQuery, params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseForm(body, params);

            String line = method + " /" + path + (rawQuery == null ? "" : "?" + decode(rawQuery))
                    + (body.isBlank() ? "" : " body=" + body.replaceAll("\\s+", " "));
            requests.add(line);
            System.out.println(line);

            if (path.endsWith(".php")) answerPhp(ex, method, path, params, body);
            else answerStatic(ex, path);
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            reply(ex, 500, "{\"Status\":\"Error: " + e.getClass().getSimpleName() + "\"}");
        } finally {
            ex.close();
        }
    }

    private void answerPhp(HttpExchange ex, String method, String path, Map<String, String> params, String body)
            throws IOException {
        if (!path.startsWith(API)) {
            System.out.println("  no data for " + path + ", answered []");
            reply(ex, 200, "[]");
            return;
        }
        String name = path.substring(API.length(), path.length() - ".php".length());
        if (name.equals("login")) {
            reply(ex, 200, login(params));
            return;
        }
        File target = new File(data, API + name);
        File file = select(target.getParentFile(), target.getName(), params);
        String json;
        if (file != null) {
            json = read(file);
        } else if (WRITE.matcher(name).matches() || (method.equals("POST") && !body.isBlank())) {
            json = OK;
        } else {
            System.out.println("  no data file for " + name + ".php, answered []");
            json = "[]";
        }
        if (name.equals("manual")) recordOrder(params);
        reply(ex, 200, applyEffects(name, params, json));
    }

    private void answerStatic(HttpExchange ex, String path) throws IOException {
        File file = new File(data, path).getCanonicalFile();
        if (!file.toPath().startsWith(data.toPath()) || !file.isFile()) {
            System.out.println("  no static file " + path);
            reply(ex, 404, "{\"Status\":\"Error: not found\"}");
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        boolean png = bytes.length > 4 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        String name = file.getName();
        String type = png ? "image/png" : name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private String login(Map<String, String> params) throws IOException {
        String user = params.getOrDefault("usuario", "");
        String password = params.getOrDefault("password", "");
        File users = new File(data, "users.json");
        if (users.isFile()) {
            for (Object o : (List<?>) Json.parse(read(users))) {
                Map<?, ?> u = (Map<?, ?>) o;
                if (user.equals(u.get("usuario")) && password.equalsIgnoreCase(String.valueOf(u.get("password")))) {
                    return "{\"ID\":" + Json.write(u.get("ID")) + "}";
                }
            }
        }
        return "{\"Status\":\"Error: usuario o contraseña incorrectos\"}";
    }

    /** The file for base in dir whose @key=value parts all match params, the one with most keys. */
    private static File select(File dir, String base, Map<String, String> params) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return null;
        Arrays.sort(files);
        File best = null;
        int bestKeys = -1;
        for (File f : files) {
            String n = f.getName();
            if (!f.isFile() || !n.endsWith(".json")) continue;
            String stem = n.substring(0, n.length() - ".json".length());
            if (!stem.equals(base) && !stem.startsWith(base + "@")) continue;
            int keys = 0;
            boolean matches = true;
            for (String part : stem.substring(base.length()).split("@")) {
                if (part.isEmpty()) continue;
                int eq = part.indexOf('=');
                if (eq < 0 || !decode(part.substring(eq + 1)).equals(params.get(decode(part.substring(0, eq))))) {
                    matches = false;
                    break;
                }
                keys++;
            }
            if (matches && keys > bestKeys) {
                best = f;
                bestKeys = keys;
            }
        }
        return best;
    }

    // ---- manual orders -------------------------------------------------------------------

    /**
     * Reads orders/<orden>.json (or a more specific orders/<orden>@p1=1.json, same matching as
     * the answers) and keeps its effects for the server's lifetime; later orders win on the same
     * fields. A file holds one effect or a list of them:
     *   {"endpoint": "manualestadoprograma", "match": {"parcela": "${parcela}", "programa": "${p1}"},
     *    "where": {"ID": "${p1}"}, "set": {"Estado": 1, "NActivaciones": "${p2}"}}
     * ${name} is the order request's parameter, ${name:2} the same zero-padded to 2 digits; a
     * value that is only "${name}" of a whole number becomes a JSON number.
     */
    private void recordOrder(Map<String, String> params) throws IOException {
        String orden = params.get("orden");
        File file = orden == null ? null : select(new File(data, "orders"), orden, params);
        if (file == null) {
            System.out.println("  no effect file for order " + orden);
            return;
        }
        Object spec = Json.parse(read(file));
        for (Object o : spec instanceof List<?> list ? list : List.of(spec)) {
            Map<?, ?> m = (Map<?, ?>) o;
            Map<String, String> match = new LinkedHashMap<>();
            Map<String, String> where = new LinkedHashMap<>();
            Map<String, Object> set = new LinkedHashMap<>();
            asMap(m.get("match")).forEach((k, v) -> match.put(k, String.valueOf(fill(v, params))));
            asMap(m.get("where")).forEach((k, v) -> where.put(k, String.valueOf(fill(v, params))));
            asMap(m.get("set")).forEach((k, v) -> set.put(k, fill(v, params)));
            String endpoint = String.valueOf(m.get("endpoint")).replaceFirst("\\.php$", "");
            effects.add(new Effect(endpoint, match, where, set));
        }
    }

    /** Applies the recorded effects for this endpoint and request to the answer. */
    private String applyEffects(String name, Map<String, String> params, String json) {
        List<Effect> mine = effects.stream().filter(e -> e.endpoint().equals(name)
                && e.match().entrySet().stream().allMatch(m -> m.getValue().equals(params.get(m.getKey())))).toList();
        if (mine.isEmpty()) return json;
        Object tree = Json.parse(json);
        for (Effect e : mine) patch(tree, e);
        return Json.write(tree);
    }

    @SuppressWarnings("unchecked")
    private static void patch(Object node, Effect e) {
        if (node instanceof Map<?, ?> map) {
            boolean selected = e.where().entrySet().stream()
                    .allMatch(w -> map.containsKey(w.getKey()) && w.getValue().equals(String.valueOf(map.get(w.getKey()))));
            if (selected) {
                Map<String, Object> m = (Map<String, Object>) map;
                e.set().forEach((k, v) -> { if (m.containsKey(k)) m.put(k, v); });
            }
            map.values().forEach(child -> patch(child, e));
        } else if (node instanceof List<?> list) {
            list.forEach(child -> patch(child, e));
        }
    }

    private static Object fill(Object template, Map<String, String> params) {
        if (!(template instanceof String t)) return template;
        Matcher m = PLACEHOLDER.matcher(t);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String v = params.getOrDefault(m.group(1), "");
            if (m.group(2) != null && v.matches("\\d+")) v = "0".repeat(Math.max(0, Integer.parseInt(m.group(2)) - v.length())) + v;
            m.appendReplacement(out, Matcher.quoteReplacement(v));
        }
        m.appendTail(out);
        String s = out.toString();
        boolean whole = t.matches("\\$\\{\\w+}");
        return whole && s.matches("-?\\d{1,18}") ? (Object) Long.parseLong(s) : s;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return o instanceof Map<?, ?> ? (Map<String, Object>) o : Map.of();
    }

    // ---- helpers ---------------------------------------------------------------------------

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isBlank()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String read(File f) throws IOException {
        return Files.readString(f.toPath(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // one request a connection: no idle keep-alive connection for the client to find closed
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Just enough JSON: objects become LinkedHashMap, arrays ArrayList, numbers Long/BigDecimal. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json p = new Json(text.startsWith("\uFEFF") ? text.substring(1) : text);
            Object v = p.value();
            p.ws();
            if (p.i != p.s.length()) throw p.error("trailing text");
            return v;
        }

        private Object value() {
            ws();
            if (i >= s.length()) throw error("unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                if (eat('}')) return m;
                do {
                    ws();
                    String key = string();
                    if (!eat(':')) throw error("':' expected");
                    m.put(key, value());
                } while (eat(','));
                if (!eat('}')) throw error("'}' expected");
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                if (eat(']')) return l;
                do l.add(value()); while (eat(','));
                if (!eat(']')) throw error("']' expected");
                return l;
            }
            if (c == '"') return string();
            for (String word : new String[] {"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw error("value expected");
            return n.matches("-?\\d{1,18}") ? (Object) Long.parseLong(n) : new BigDecimal(n);
        }

        private String string() {
            if (!eat('"')) throw error("string expected");
            StringBuilder b = new StringBuilder();
            while (i < s.length() && s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c != '\\') {
                    b.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'n' -> b.append('\n');
                    case 'r' -> b.append('\r');
                    case 't' -> b.append('\t');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    default -> b.append(e);
                }
            }
            if (!eat('"')) throw error("unterminated string");
            return b.toString();
        }

        private boolean eat(char c) {
            ws();
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private IllegalArgumentException error(String what) {
            return new IllegalArgumentException("JSON: " + what + " at " + i);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v instanceof Map<?, ?> m) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    b.append(sep);
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof List<?> l) {
                b.append('[');
                for (int k = 0; k < l.size(); k++) {
                    if (k > 0) b.append(',');
                    write(l.get(k), b);
                }
                b.append(']');
            } else if (v instanceof String str) {
                b.append('"');
                for (char c : str.toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(v); // numbers, booleans, null
            }
        }
    }
}
