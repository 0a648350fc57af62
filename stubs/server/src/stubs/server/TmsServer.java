// Stands in for the TMS backend the app posts to: the JDK's HTTP server on 127.0.0.1, answering
// every path with the app's JSON envelope (code, msg, rows, total, totalInfo) from the records of
// one data file (tms-data.json on the class path by default).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Data file: {"collections": {name: [records]}, "reads": {path: collection}, "single": [paths],
 * "writes": {path: {"collection", "key", "rename": {posted: stored (names renamed to one join their values "a,b")}, "check": {posted: stored}, "refuse": msg,
 * "op": the write of a path without a verb word, "set": {field: value stored unless posted (or posted blank)},
 * "count": field an edit adds 1 to, "within": field an edited record must hold as posted, "wrap": name the reply holds the record under,
 * "mark": {field: value every write stores (an edit's null drops it, its "$f" stores the record's own f)}, "values": {field: {posted code: text stored as fieldValue}},
 * "user": {field: the signed-in user's field stored unless posted}, "sum": {field: "list.item" totalled over a posted JSON list},
 * "first": {field: "list.item" of a posted JSON list's first line},
 * "also": [{"collection", "key", "mark"|"drop": true, "totals": {field: their field, "" counts them}, "within": a field they hold as posted}]: that collection's records
 * whose key (its number or a label of it) is posted (alone, as "a,b" or in a posted JSON list) take mark (null drops a field, "$f" the write's f,
 * "+f" adds the f of the posted list's line with their key)
 * or go, their totals stored with the write (an edit's also follow it, onto its last edited record);
 * "nest" and "counts" as a read's (an edit's after it, on its reply and its collection), "once": {"collection", "refuse": msg, field: value}:
 * refuse a write whose posted fields match records of that collection that all hold these values (a label loaded or counted already),
 * "copy": [{"from", "into", "where": {field: the add's field}, "mark": {field: value ("$f" the add's f)}}]: an add copies the
 * matching records of "from" into "into", marked}},
 * "keeps": {path: collection}, "totalInfo": {path: obj}, "pages": {path: html},
 * "counts": {path: {field: {"collection", field: value ("$f": the record's own f), "distinct": a field}}: the read's records' field counts that
 * collection's matching records (their different values of "distinct")};
 * a "reads" value may be {"collection", "wrap"|"field", "refuse": msg when none matches, "also" and "once": as a write's,
 * "any": {posted: a value that filters nothing},
 * "as": {posted: the field it matches, or {"collection", "key"}: match the key of that collection's records matching it},
 * "where": {posted: {"field", "value", "mode", "part"}}: a posted JSON list of conditions, each naming a field (snake_case too),
 * its value and its mode ("part": the mode matching a part of the field),
 * "nest": {field: {"collection", field: value ("$f": the record's own f), "posted": true: and matching the posted fields}}: those records listed under field,
 * "exact": a posted field only its own value matches (not a label's number)};
 * a totalInfo value "$field" is that field summed over the records read. A posted package label (a number
 * of letters and digits plus a 3-digit piece suffix) matches wherever its number does.
 * A path reads the collection "reads" names, else the collection named by the path itself.
 * The users are the collection "users" (loginCode, loginPassword, ...).
 */
public class TmsServer {
    /** Request fields that only steer the request: never matched, never stored. */
    private static final Set<String> CONTROL = new HashSet<>(Arrays.asList("pageNum", "pageSize", "module"));
    private static final String SECRET = "loginPassword";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject data;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** @param dataFile a file path, a class-path resource name, or null for "tms-data.json" */
    public TmsServer(String dataFile, int port) throws IOException {
        String name = dataFile == null ? "tms-data.json" : dataFile;
        InputStream in = new File(name).isFile() ? new FileInputStream(name)
                : TmsServer.class.getClassLoader().getResourceAsStream(name);
        if (in == null) throw new IOException("no data file " + name);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public TmsServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        TmsServer s = new TmsServer(args.length > 1 ? args[1] : null, port).start();
        System.out.println("TMS stand-in listening on http://127.0.0.1:" + s.port() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply;
        String page = null;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (obj("pages").has(path)) page = obj("pages").get(path).getAsString(); // a web page the app opens
            Map<String, String> form = new LinkedHashMap<>();
            List<String> files = new ArrayList<>();
            readQuery(ex.getRequestURI().getRawQuery(), form);
            readBody(ex, form, files);
            synchronized (this) {
                reply = answer(path, form, files, ex.getRequestHeaders().getFirst("token"));
            }
        } catch (Exception e) {
            reply = envelope("500", "服务器错误: " + e, JsonNull.INSTANCE, 0);
        }
        byte[] out = (page != null ? page : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (page != null ? "text/html" : "application/json") + ";charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, Map<String, String> form, List<String> files, String token) {
        if (path.equals("token/login")) return login(form.get("username"), form.get("password"));
        // the operation is the first verb word of the name's last part (addCodBankEdit adds, delTransferCarrier deletes)
        String v = "";
        for (String word : path.substring(path.lastIndexOf('/') + 1).split("(?=[A-Z])")) {
            if (word.toLowerCase().matches("delete|remove|del|edit|update|add|insert|save")) { v = word.toLowerCase(); break; }
        }
        String op = v.matches("delete|remove|del") ? "delete" : v.matches("edit|update") ? "edit" : v.isEmpty() ? null : "add";
        JsonObject write = obj("writes").getAsJsonObject(path);
        if (write != null && write.has("op")) op = write.get("op").getAsString();
        if (op != null && write != null) return write(op, write, form, token);
        JsonElement alias = obj("reads").get(path);
        // a read may also be {"collection", "wrap"|"field"}: its single reply holds the record under that name, or is that field of it
        JsonObject how = alias != null && alias.isJsonObject() ? alias.getAsJsonObject() : new JsonObject();
        JsonObject refused = once(how, form);
        if (refused != null) return refused;
        JsonElement keep = obj("keeps").get(path); // a read whose posted form is also kept (a sign)
        if (keep != null) {
            JsonObject kept = new JsonObject();
            form.forEach(kept::addProperty);
            collection(keep.getAsString()).add(kept);
        }
        if (how.has("collection")) alias = how.get("collection");
        JsonArray list = obj("collections").getAsJsonArray(alias != null ? alias.getAsString() : path);
        if (list == null) {
            JsonArray names = new JsonArray();
            files.forEach(f -> names.add("upload/" + f));
            return envelope("200", "操作成功", names, names.size());
        }
        if (how.has("any")) how.getAsJsonObject("any").entrySet().forEach(a -> form.remove(a.getKey(), a.getValue().getAsString()));
        if (how.has("as")) for (Map.Entry<String, JsonElement> a : how.getAsJsonObject("as").entrySet()) {
            String as = form.remove(a.getKey());
            if (as == null || as.isEmpty()) continue;
            if (a.getValue().isJsonPrimitive()) { form.put(a.getValue().getAsString(), as); continue; }
            String key = text(a.getValue().getAsJsonObject(), "key");
            List<String> keys = new ArrayList<>();
            for (JsonElement e : collection(text(a.getValue().getAsJsonObject(), "collection")))
                if (matches(e.getAsJsonObject(), Collections.singletonMap(a.getKey(), as))) keys.add(text(e.getAsJsonObject(), key));
            form.put(key, keys.isEmpty() ? "\n" : String.join(",", keys)); // "\n": a key no record holds
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list) if (matches(e.getAsJsonObject(), form)) found.add(e.getAsJsonObject());
        if (how.has("where")) for (Map.Entry<String, JsonElement> w : how.getAsJsonObject("where").entrySet()) {
            JsonObject c = w.getValue().getAsJsonObject();
            String conditions = form.getOrDefault(w.getKey(), "");
            if (conditions.startsWith("[")) for (JsonElement e : JsonParser.parseString(conditions).getAsJsonArray()) {
                JsonObject q = e.getAsJsonObject();
                String field = Pattern.compile("_([a-z])").matcher(text(q, text(c, "field"))).replaceAll(m -> m.group(1).toUpperCase());
                String value = text(q, text(c, "value"));
                boolean part = text(q, text(c, "mode")).equals(text(c, "part"));
                if (!value.isEmpty()) found.removeIf(r -> part ? !text(r, field).contains(value) : !same(text(r, field), value));
            }
        }
        if (how.has("exact")) found.removeIf(r -> !form.getOrDefault(text(how, "exact"), "").isEmpty() && !text(r, text(how, "exact")).equals(form.get(text(how, "exact"))));
        if (found.isEmpty() && how.has("refuse")) return envelope("500", how.get("refuse").getAsString(), JsonNull.INSTANCE, 0);
        if (how.has("also")) for (JsonElement a : how.getAsJsonArray("also")) also(a.getAsJsonObject(), form, new JsonObject());
        if (obj("counts").has(path)) count(obj("counts").getAsJsonObject(path), list); // after also: a sign's counts follow its marks
        JsonObject reply;
        if (data.has("single") && data.getAsJsonArray("single").contains(new JsonPrimitive(path))) {
            reply = envelope("200", "操作成功", found.isEmpty() ? JsonNull.INSTANCE
                    : how.has("field") ? found.get(0).get(how.get("field").getAsString()) : wrap(how, nest(how, found.get(0), form)), found.size());
        } else {
            int size = number(form.get("pageSize")), num = Math.max(1, number(form.get("pageNum")));
            int from = size > 0 ? Math.min(found.size(), (num - 1) * size) : 0;
            int to = size > 0 ? Math.min(found.size(), from + size) : found.size();
            JsonArray rows = new JsonArray();
            for (JsonObject o : found.subList(from, to)) rows.add(open(nest(how, o, form)));
            reply = envelope("200", "操作成功", rows, found.size());
        }
        JsonElement totalInfo = obj("totalInfo").get(path);
        if (totalInfo != null) {
            JsonObject info = totalInfo.getAsJsonObject().deepCopy();
            for (String k : info.keySet()) if (text(info, k).startsWith("$")) {
                double sum = 0;
                for (JsonObject o : found) sum += text(o, text(info, k).substring(1)).isEmpty() ? 0 : Double.parseDouble(text(o, text(info, k).substring(1)));
                info.addProperty(k, sum);
            }
            reply.add("totalInfo", info);
        }
        return reply;
    }

    private JsonObject login(String username, String password) {
        for (JsonElement e : collection("users")) {
            JsonObject user = e.getAsJsonObject();
            if (text(user, "loginCode").equals(username) && text(user, SECRET).equals(password)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, username);
                JsonObject rows = open(user);
                rows.addProperty("token", token);
                return envelope("200", "登录成功", rows, 1);
            }
        }
        return envelope("500", "用户名或密码错误", JsonNull.INSTANCE, 0);
    }

    /**
     * add appends (replacing a record with the same key), edit merges into the records with the keys
     * "a,b" (posted, else the signed-in user's), delete removes keys "a,b". rename maps posted names to
     * stored ones ("" drops the field).
     */
    private JsonObject write(String op, JsonObject how, Map<String, String> form, String token) {
        JsonArray list = collection(how.get("collection").getAsString());
        String key = how.has("key") ? how.get("key").getAsString() : "id";
        JsonObject rename = how.has("rename") ? how.getAsJsonObject("rename") : new JsonObject();
        JsonObject posted = new JsonObject();
        // an edit posting a JSON list of records ([{"orderId":"a"},{"orderId":"b"}]) but not the key posts their fields as lists "a,b"
        for (String k : new ArrayList<>(form.keySet())) {
            if (!op.equals("edit") || form.containsKey(key) || !form.get(k).startsWith("[{")) continue;
            for (JsonElement e : JsonParser.parseString(form.remove(k)).getAsJsonArray())
                e.getAsJsonObject().entrySet().forEach(f -> form.merge(f.getKey(), f.getValue().getAsString(), (a, b) -> a + "," + b));
        }
        form.forEach((k, v) -> {
            String to = rename.has(k) ? rename.get(k).getAsString() : k;
            String was = text(posted, to); // names renamed to one join their values
            if (!CONTROL.contains(k) && !to.isEmpty()) posted.addProperty(to, was.isEmpty() || v.isEmpty() ? was + v : was + "," + v);
        });
        if (how.has("mark")) how.getAsJsonObject("mark").entrySet().forEach(f -> posted.add(f.getKey(), f.getValue()));
        if (how.has("values")) how.getAsJsonObject("values").entrySet().forEach(f -> { // a status code's text follows the code
            JsonObject texts = f.getValue().getAsJsonObject();
            if (texts.has(text(posted, f.getKey()))) posted.add(f.getKey() + "Value", texts.get(text(posted, f.getKey())));
        });
        JsonObject refused = once(how, form);
        if (refused != null) return refused;
        String keyValue = text(posted, key);
        JsonObject user = tokenUser(token);
        if (how.has("user") && user != null) how.getAsJsonObject("user").entrySet().forEach(f -> {
            if (!posted.has(f.getKey())) posted.add(f.getKey(), user.get(f.getValue().getAsString()));
        });
        if (how.has("sum")) how.getAsJsonObject("sum").entrySet().forEach(f -> {
            String[] at = f.getValue().getAsString().split("\\.");
            double total = 0;
            for (JsonElement e : JsonParser.parseString(form.getOrDefault(at[0], "[]")).getAsJsonArray())
                total += text(e.getAsJsonObject(), at[1]).isEmpty() ? 0 : Double.parseDouble(text(e.getAsJsonObject(), at[1]));
            posted.addProperty(f.getKey(), total);
        });
        if (how.has("first")) how.getAsJsonObject("first").entrySet().forEach(f -> {
            String[] at = f.getValue().getAsString().split("\\.");
            JsonArray lines = JsonParser.parseString(form.getOrDefault(at[0], "[]")).getAsJsonArray();
            if (lines.size() > 0 && lines.get(0).getAsJsonObject().has(at[1])) posted.add(f.getKey(), lines.get(0).getAsJsonObject().get(at[1]));
        });
        if (how.has("also") && !op.equals("edit")) for (JsonElement a : how.getAsJsonArray("also")) also(a.getAsJsonObject(), form, posted);
        if (keyValue.isEmpty() && user != null && op.equals("edit")) keyValue = text(user, key);
        if (op.equals("add")) {
            if (keyValue.isEmpty()) posted.addProperty(key, keyValue = String.valueOf(ids.incrementAndGet()));
            set(how, posted, keyValue);
            remove(list, key, keyValue);
            list.add(posted);
            if (how.has("copy")) for (JsonElement c : how.getAsJsonArray("copy")) {
                JsonObject copy = c.getAsJsonObject(), mark = copy.getAsJsonObject("mark");
                for (JsonElement e : collection(text(copy, "from"))) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    if (!copy.getAsJsonObject("where").entrySet().stream().allMatch(w -> text(r, w.getKey()).equals(text(posted, w.getValue().getAsString())))) continue;
                    mark.keySet().forEach(m -> r.add(m, text(mark, m).startsWith("$") ? posted.get(text(mark, m).substring(1)) : mark.get(m)));
                    collection(text(copy, "into")).add(r);
                }
            }
            return envelope("200", "操作成功", wrap(how, posted), 1);
        }
        if (op.equals("delete")) {
            int n = 0;
            for (String k : keyValue.split(",")) n += remove(list, key, k.trim());
            return n == 0 ? envelope("500", "记录不存在", JsonNull.INSTANCE, 0) : envelope("200", "操作成功", new JsonArray(), n);
        }
        set(how, posted, keyValue);
        JsonObject check = how.has("check") ? how.getAsJsonObject("check") : new JsonObject();
        JsonObject changed = null;
        posted.remove(key);
        for (JsonElement e : list) {
            String stored = text(e.getAsJsonObject(), key);
            if (how.has("within") && !text(e.getAsJsonObject(), how.get("within").getAsString()).equals(form.get(how.get("within").getAsString()))) continue;
            if (Arrays.stream(keyValue.split(",")).anyMatch(k -> same(stored, k))) { // keys "a,b" edit each
                changed = e.getAsJsonObject();
                // check: a posted field that must equal a stored one (an old password), else refuse
                for (String k : check.keySet()) if (form.containsKey(k) && !form.get(k).equals(text(changed, check.get(k).getAsString())))
                    return envelope("500", how.get("refuse").getAsString(), JsonNull.INSTANCE, 0);
                for (String k : posted.keySet()) if (posted.get(k).isJsonNull()) changed.remove(k); else changed.add(k, posted.get(k));
                if (how.has("mark")) for (String k : how.getAsJsonObject("mark").keySet()) if (text(how.getAsJsonObject("mark"), k).startsWith("$"))
                    changed.add(k, changed.get(text(how.getAsJsonObject("mark"), k).substring(1)));
                if (how.has("count")) changed.addProperty(how.get("count").getAsString(), number(text(changed, how.get("count").getAsString())) + 1);
            }
        }
        if (changed != null && how.has("also")) for (JsonElement a : how.getAsJsonArray("also")) also(a.getAsJsonObject(), form, changed);
        if (changed != null && how.has("counts")) count(how.getAsJsonObject("counts"), list);
        return changed == null ? envelope("500", "记录不存在", JsonNull.INSTANCE, 0) : envelope("200", "操作成功", wrap(how, nest(how, changed, form)), 1);
    }

    /**
     * A record matches when every non-empty posted field it has equals the posted value; a posted
     * list "xxxIds" (a,b,...) matches a record whose "xxxId" is one of them.
     */
    private static boolean matches(JsonObject record, Map<String, String> form) {
        for (Map.Entry<String, String> f : form.entrySet()) {
            String key = f.getKey(), one = key.endsWith("s") ? key.substring(0, key.length() - 1) : key;
            if (f.getValue().startsWith("[{")) { // a posted list of objects (scanned labels): the record matches one of them
                boolean any = false;
                for (JsonElement o : JsonParser.parseString(f.getValue()).getAsJsonArray()) {
                    Map<String, String> fields = new LinkedHashMap<>();
                    o.getAsJsonObject().entrySet().forEach(x -> { if (x.getValue().isJsonPrimitive()) fields.put(x.getKey(), x.getValue().getAsString()); });
                    any |= matches(record, fields);
                }
                if (!any) return false;
                continue;
            }
            if (!CONTROL.contains(key) && !f.getValue().isEmpty() && !record.has(key) && record.has(one)) {
                if (!Arrays.asList(f.getValue().replaceAll("[\\[\\]\\s]", "").split(",")).contains(text(record, one))) return false;
                continue;
            }
            if (CONTROL.contains(f.getKey()) || f.getValue().isEmpty() || !record.has(f.getKey())) continue;
            JsonElement v = record.get(f.getKey());
            if (v.isJsonNull() || v.isJsonPrimitive() && !same(v.getAsString(), f.getValue())
                    && !Arrays.asList(f.getValue().split(",")).contains(v.getAsString())) return false; // or one of "a,b"
        }
        return true;
    }

    /**
     * "once": {"collection", "refuse": msg, field: value}: the refusal of a write or read whose posted fields match records of
     * that collection (a posted number matching its labels) that all hold these values (a label, or all of a number's, counted already), else null.
     */
    private JsonObject once(JsonObject how, Map<String, String> form) {
        if (!how.has("once")) return null;
        Map<String, String> marks = new LinkedHashMap<>();
        how.getAsJsonObject("once").entrySet().forEach(f -> marks.put(f.getKey(), f.getValue().getAsString()));
        String refuse = marks.remove("refuse");
        List<JsonObject> hit = new ArrayList<>();
        for (JsonElement e : collection(marks.remove("collection"))) {
            JsonObject r = e.getAsJsonObject().deepCopy(); // a label read as the posted number it is of
            for (String k : form.keySet()) if (same(form.get(k), text(r, k))) r.addProperty(k, form.get(k));
            if (matches(r, form)) hit.add(r);
        }
        return !hit.isEmpty() && hit.stream().allMatch(r -> matches(r, marks)) ? envelope("500", refuse, JsonNull.INSTANCE, 0) : null;
    }

    /** A read's "nest": a copy of the record listing, after any it holds, the records of another collection whose fields are as given. */
    private JsonObject nest(JsonObject how, JsonObject record, Map<String, String> form) {
        if (!how.has("nest")) return record;
        JsonObject copy = record.deepCopy();
        for (Map.Entry<String, JsonElement> n : how.getAsJsonObject("nest").entrySet()) {
            JsonObject where = n.getValue().getAsJsonObject();
            JsonArray into = copy.has(n.getKey()) ? copy.getAsJsonArray(n.getKey()) : new JsonArray();
            for (JsonElement e : collection(text(where, "collection"))) if (where.keySet().stream().allMatch(k -> k.equals("collection")
                    || k.equals("posted") && matches(e.getAsJsonObject(), form) || !text(e.getAsJsonObject(), k).isEmpty() && text(e.getAsJsonObject(), k).equals(text(where, k).startsWith("$")
                    ? text(record, text(where, k).substring(1)) : text(where, k)))) into.add(e.deepCopy());
            copy.add(n.getKey(), into);
        }
        return copy;
    }

    /** "counts": each record's field counts another collection's records matching. */
    private void count(JsonObject counts, JsonArray list) {
        for (Map.Entry<String, JsonElement> c : counts.entrySet()) for (JsonElement r : list) {
            Map<String, String> where = new LinkedHashMap<>(); // a value "$field" is the counting record's own field
            c.getValue().getAsJsonObject().entrySet().forEach(w -> where.put(w.getKey(), w.getValue().getAsString().startsWith("$")
                    ? text(r.getAsJsonObject(), w.getValue().getAsString().substring(1)) : w.getValue().getAsString()));
            int n = 0;
            String distinct = where.remove("distinct"); // counts the matches' different values of this field
            Set<String> seen = new HashSet<>();
            for (JsonElement e : collection(where.remove("collection"))) if (matches(e.getAsJsonObject(), where) && (distinct == null || seen.add(text(e.getAsJsonObject(), distinct)))) n++;
            r.getAsJsonObject().addProperty(c.getKey(), String.valueOf(n));
        }
    }

    /** A write's "also" entry: the records of another collection whose key the write posts. */
    private void also(JsonObject how, Map<String, String> form, JsonObject posted) {
        String key = how.get("key").getAsString();
        Set<String> keys = new HashSet<>();
        Map<String, JsonObject> lines = new LinkedHashMap<>(); // a posted JSON list's line of each key
        form.forEach((k, v) -> {
            if (v.startsWith("[{")) for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) {
                keys.add(text(e.getAsJsonObject(), key));
                lines.put(text(e.getAsJsonObject(), key), e.getAsJsonObject());
            }
            else if (k.equals(key) || k.equals(key + "s")) keys.addAll(Arrays.asList(v.split(",")));
        });
        keys.remove("");
        JsonObject totals = how.has("totals") ? how.getAsJsonObject("totals") : new JsonObject();
        totals.keySet().forEach(t -> posted.addProperty(t, 0));
        JsonArray list = collection(how.get("collection").getAsString());
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject r = list.get(i).getAsJsonObject();
            String v = text(r, key); // a posted number also takes its labels' records, a posted label its number's
            if (keys.stream().noneMatch(k -> same(v, k) || same(k, v))) continue;
            if (how.has("within") && !text(r, text(how, "within")).equals(form.get(text(how, "within")))) continue; // only the posted check's
            for (String t : totals.keySet()) { String f = totals.get(t).getAsString();
                posted.addProperty(t, posted.get(t).getAsDouble() + (f.isEmpty() ? 1 : text(r, f).isEmpty() ? 0 : Double.parseDouble(text(r, f)))); }
            if (how.has("drop")) list.remove(i);
            else if (how.has("mark")) how.getAsJsonObject("mark").entrySet().forEach(f -> { if (f.getValue().isJsonNull()) r.remove(f.getKey());
                else if (text(how.getAsJsonObject("mark"), f.getKey()).startsWith("+")) r.addProperty(f.getKey(), amount(text(r, f.getKey()))
                        + amount(text(lines.getOrDefault(v, new JsonObject()), f.getValue().getAsString().substring(1))));
                else r.add(f.getKey(), text(how.getAsJsonObject("mark"), f.getKey()).startsWith("$") ? posted.get(f.getValue().getAsString().substring(1)) : f.getValue()); });
        }
    }

    private JsonObject tokenUser(String token) {
        String login = token == null ? null : tokens.get(token);
        if (login != null) for (JsonElement e : collection("users")) if (text(e.getAsJsonObject(), "loginCode").equals(login)) return e.getAsJsonObject();
        return null;
    }

    private static int remove(JsonArray list, String key, String value) {
        int n = 0;
        for (int i = list.size() - 1; i >= 0; i--) if (same(text(list.get(i).getAsJsonObject(), key), value)) { list.remove(i); n++; }
        return n;
    }

    /** A stored value and a posted one agree: equal, or the posted one is a package label of the stored number. */
    private static boolean same(String stored, String posted) {
        return stored.equals(posted) || stored.matches("[A-Z]+\\d{6,}") && posted.matches(Pattern.quote(stored) + "\\d{3}");
    }

    private JsonArray collection(String name) {
        JsonObject all = obj("collections");
        if (!all.has(name)) all.add(name, new JsonArray());
        return all.getAsJsonArray(name);
    }

    private JsonObject obj(String name) {
        if (!data.has(name)) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    /** set: fields a write stores unless posted non-blank ("$key" the record's key, "$now" the time in ms). */
    private static void set(JsonObject how, JsonObject posted, String keyValue) {
        if (how.has("set")) for (Map.Entry<String, JsonElement> f : how.getAsJsonObject("set").entrySet()) if (text(posted, f.getKey()).isEmpty())
            posted.addProperty(f.getKey(), f.getValue().getAsString().replace("$key", keyValue).replace("$now", String.valueOf(System.currentTimeMillis())));
    }

    /** wrap: the reply holds the record under this name ("[]": as a list of one). */
    private static JsonElement wrap(JsonObject how, JsonObject record) {
        if (!how.has("wrap")) return open(record);
        JsonObject o = new JsonObject();
        if (how.get("wrap").getAsString().equals("[]")) {
            JsonArray one = new JsonArray();
            one.add(open(record));
            return one;
        }
        o.add(how.get("wrap").getAsString(), open(record));
        // a list the app posted as JSON text (an add's item lines) stands beside the record, as a list
        for (String k : record.keySet()) if (text(record, k).startsWith("[{")) o.add(k, JsonParser.parseString(text(record, k)));
        return o;
    }

    /** A reply copy of a record, without its password. */
    private static JsonObject open(JsonObject record) {
        JsonObject copy = record.deepCopy();
        copy.remove(SECRET);
        return copy;
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || !v.isJsonPrimitive() ? "" : v.getAsString();
    }

    private static int number(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double amount(String s) {
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private static JsonObject envelope(String code, String msg, JsonElement rows, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("rows", rows);
        o.addProperty("total", total);
        return o;
    }

    private static void readQuery(String raw, Map<String, String> form) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.merge(k, v, (a, b) -> a + "," + b);
        }
    }

    /** Form (maybe gzip) or multipart body: fields into form, uploaded file names into files. */
    private static void readBody(HttpExchange ex, Map<String, String> form, List<String> files) throws IOException {
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !b.find()) {
            readQuery(buf.toString(StandardCharsets.UTF_8), form);
            return;
        }
        String body = buf.toString(StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) files.add(file.group(1));
            else if (name.find()) form.merge(name.group(1),
                    new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), (x, y) -> x + "," + y);
        }
    }
}
