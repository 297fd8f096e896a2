// Stand-in for the app's back-end server (tests only; not part of the app).
package tw.pelrolio.android.server;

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
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in back end: serves the protocol of ServerApi / PropertyApi on 127.0.0.1 (default port
 * 18080, the SERVICE_URL resource) from JSON data files. Start it from a test with
 * {@code StandInServer.start()} (idempotent) or from the command line with
 * {@code java -cp <test class path> tw.pelrolio.android.server.StandInServer [port]}.
 *
 * <p>Requests: POST {@code Service.ashx} / {@code Files.ashx}, form (url-encoded or multipart) with
 * Class, Command, Attribute (XML {@code <attributes><Name>value</Name>...</attributes>}) and
 * Mac = MD5(Attribute + today's yyyyMMdd + key of Class). A wrong Mac, an unknown Account or a wrong
 * LoginPwd (when Attribute holds an Account element) is refused with
 * {@code {"Result":false,"data":"<reason>"}}; an empty Account (not remembered at sign-in) is let through. Files sent with the form are stored and served back
 * at {@code GET /files/<name>}; the answer's data is the stored names joined by ",".
 * GET of a *.aspx / *.html page answers a plain HTML page naming it.
 *
 * <p>Data: every {@code server/*.json} on the class path (stubs/server/resources/server/, one file
 * per part) is merged at start. Sections, all optional:
 * <pre>
 * {
 *   "keys":     { "ClassName": "mac key" },          // default key: "20160324" + Class
 *   "accounts": [ { "Account": "admin", "LoginPwd": "123456", "UserInfo": { ...UserInfo fields } } ],
 *   "answers":  { "Class/Command": ANSWER, "Command": ANSWER, "GET /path": ANSWER },
 *   "lists":    { "name": [ seed records ] },
 *   "saves":    { "Class/Command" or "Command": "list name" or { "list": name, "record": { Field: TEMPLATE } } },
 *   "updates":  { "Class/Command" or "Command": { "list": "name?filters", "set": { Field: TEMPLATE } } }
 * }
 * </pre>
 * ANSWER is the JSON sent back (usually {"Result":true,"data":...}). Inside it a string
 * {@code "$list:NAME"} is replaced by the array of list NAME (seed records + saved ones),
 * {@code "$listText:NAME"} by that array as JSON text, {@code "$attr:Name"} by the request's
 * attribute value, {@code "$now"} by the current time (yyyy-MM-dd HH:mm:ss) and {@code "$files"} by the
 * URLs of the files sent with the request, joined by ",". Filters follow a "?", joined by "&":
 * {@code Field=Attr} keeps the records whose Field equals the request's attribute Attr,
 * {@code Field~Attr} those whose Field contains it, {@code Field@Attr} those whose Field is one of the
 * attribute's comma-separated values, {@code Field%Attr} those whose Field occurs in it (a task id in an
 * uploaded JSON text), {@code Field!Attr} those whose Field differs from it, {@code Field>Attr}
 * and {@code Field<Attr} those whose Field is at or after / at or before it (text compared over the shorter
 * length, so a date matches its day), {@code Field^Attr} those whose Field is related to it in the organisation tree
 * (list "organs": a code stands for itself when it is an OrganCode, else for the organs whose InPopedom it is; two
 * codes are related when an organ code of one begins with one of the other's); an empty or absent request value keeps every
 * record, and {@code 'text'} in place of Attr compares with that text. {@code "$one:NAME?..."} is the
 * first record that passes (JSON null if none), {@code "$count:NAME?..."} the number that pass.
 * {@code "$field:Field:NAME?..."} is the Field of that first record (a detail's text, a looked-up name).
 * Example: {@code "$list:customers?CustName~Keyword&CommID=CommID"}. "Class/Command" is looked up
 * before "Command"; an answer keyed "Command?Attr=value" is taken over both when the request's
 * attribute Attr has that value.
 * {@code "$sum:Field:NAME?..."} is the Field of the records that pass added up (text, two decimals).
 * A filter {@code #IndexAttr,SizeAttr} pages what passes (page IndexAttr counted from 1, or from 0 with
 * {@code #IndexAttr,SizeAttr,0}; {@code '10'} in place of SizeAttr is a fixed page size, for requests that
 * send none; no paging when either value is absent). An answer object may hold
 * {@code "$empty": ANSWER}, sent in its place when its filled data is null, empty text or an empty array.
 *
 * <p>ModifyPassword sets the LoginPwd of the request's account (by Account, else UserCode) to NewPwd when
 * OldPwd is its password, and refuses otherwise.
 *
 * <p>Saving: a command named in "saves", or any command whose name does not start with
 * Get/Search/Query/Fetch/Fuzzy/Check/Calc/Can/Download, appends its attributes (without Net,
 * Account, LoginPwd; plus "Command" and stored "Files") to the list (default: the Command's name) and
 * answers its ANSWER if one is given ({@code "$record:Field"} in it is the Field of the record just saved, as text), else {"Result":true,"data":"<record number>"}. A read without
 * an answer gets {"Result":true,"data":[]}. A "record" template adds fields in the list's own shape
 * (templates are filled as answers are; there {@code "$date:Attr"} is the attribute's day, yyyy-MM-dd..., written
 * yyyy/MM/dd 00:00:00 as the app's fee lists read dates). An "updates" entry sets the fields of the records that pass
 * its filters before the command is answered. Tests read stored records with {@link #list(String)}.
 *
 * <p>Fees: CalcIncidentFee answers DueAmount = StanAmount of the standard StanID (from list
 * "feeStandards") times Amount.
 *
 * <p>Payment: PayOnline* gets a new unpaid order code (attributes OrderSN and QrCode), stored with
 * its request; QueryOrderStatus* (OrderCode) answers Result false until the test calls
 * {@link #markPaid(String)}. Fee sums, which data can't express: QueryFeesInfo and PayOnline* (the
 * fee list in FeesID or Cost, JSON of {"FeesID"} plain or Base64) and GetFeeCount /
 * FuzzySearchArrearageList (the fees of CustID, CustName, RoomID, CarparkID) set the attributes
 * FeesIDs, Amount (sum of DueAmount), LateAmount (of LateFeeAmount) and CostName from list "chargeFees".
 */
public class StandInServer {
    public static final int DEFAULT_PORT = 18080;
    private static StandInServer running;

    private static final Pattern FIELD = Pattern.compile("<(\\w+)>(.*?)</\\1>", Pattern.DOTALL);

    private final HttpServer http;
    private final File fileDir;
    private final Map<String, String> keys = new LinkedHashMap<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final Map<String, JsonElement> answers = new LinkedHashMap<>();
    private final Map<String, JsonArray> lists = new LinkedHashMap<>();
    private final Map<String, JsonElement> saves = new LinkedHashMap<>();
    private final Map<String, JsonObject> updates = new LinkedHashMap<>();
    private final Map<String, Boolean> orders = new LinkedHashMap<>();

    /** Starts the server on the default port, or returns the one running. */
    public static synchronized StandInServer start() {
        return start(DEFAULT_PORT);
    }

    public static synchronized StandInServer start(int port) {
        if (running == null) {
            try {
                running = new StandInServer(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stand-in server on http://127.0.0.1:" + running.http.getAddress().getPort() + "/");
    }

    private StandInServer(int port) throws IOException {
        loadData();
        fileDir = Files.createTempDirectory("standin-files").toFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    // ------------------------------------------------------------------ test API

    /** The records of a list: seed records followed by the saved ones. */
    public synchronized List<Map<String, String>> list(String name) {
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonElement e : lists.getOrDefault(name, new JsonArray())) {
            Map<String, String> record = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                record.put(f.getKey(), f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString());
            out.add(record);
        }
        return out;
    }

    /** Marks an order created by PayOnline* as paid. */
    public synchronized void markPaid(String orderCode) {
        orders.put(orderCode, true);
    }

    /** Codes of the orders created so far, oldest first. */
    public synchronized List<String> orders() {
        return new ArrayList<>(orders.keySet());
    }

    /** Drops saved records and orders, keeping the seed data. */
    public synchronized void reset() {
        keys.clear();
        accounts.clear();
        answers.clear();
        lists.clear();
        saves.clear();
        updates.clear();
        orders.clear();
        try {
            loadData();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Mac of an Attribute for a Class, as the app computes it. */
    public String mac(String cls, String attribute) {
        return md5(attribute + new SimpleDateFormat("yyyyMMdd").format(new Date()) + key(cls));
    }

    // ------------------------------------------------------------------ data

    private void loadData() throws IOException {
        URL dir = StandInServer.class.getClassLoader().getResource("server");
        File[] files = dir == null ? null : new File(URLDecoder.decode(dir.getPath(), "UTF-8")).listFiles();
        if (files == null) return;
        java.util.Arrays.sort(files);
        for (File f : files) {
            if (!f.getName().endsWith(".json")) continue;
            JsonObject root;
            try (InputStreamReader in = new InputStreamReader(new java.io.FileInputStream(f), StandardCharsets.UTF_8)) {
                root = new JsonParser().parse(in).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new IOException("Bad data file " + f, e);
            }
            if (root.has("keys"))
                for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("keys").entrySet()) keys.put(e.getKey(), e.getValue().getAsString());
            if (root.has("accounts"))
                for (JsonElement e : root.getAsJsonArray("accounts")) accounts.add(e.getAsJsonObject());
            if (root.has("answers"))
                for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("answers").entrySet()) answers.put(e.getKey(), e.getValue());
            if (root.has("lists"))
                for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("lists").entrySet())
                    lists.computeIfAbsent(e.getKey(), k -> new JsonArray()).addAll(e.getValue().getAsJsonArray());
            if (root.has("saves"))
                for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("saves").entrySet()) saves.put(e.getKey(), e.getValue());
            if (root.has("updates"))
                for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("updates").entrySet()) updates.put(e.getKey(), e.getValue().getAsJsonObject());
        }
    }

    private String key(String cls) {
        return keys.getOrDefault(cls, "20160324" + cls);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith(".ashx")) {
                Map<String, String> form = new LinkedHashMap<>();
                List<String> stored = new ArrayList<>();
                // xUtils sends a GET's form fields in the query string.
                parseUrlEncoded(ex.getRequestURI().getRawQuery(), form);
                readForm(ex, form, stored);
                send(ex, 200, "application/json; charset=utf-8", answer(form, stored).toString());
            } else if (path.startsWith("/files/")) {
                File f = new File(fileDir, path.substring(7));
                InputStream seed = StandInServer.class.getClassLoader().getResourceAsStream("server/files/" + path.substring(7));
                if (f.isFile()) sendBytes(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
                else if (seed != null) sendBytes(ex, 200, "application/octet-stream", readAll(seed));
                else send(ex, 404, "text/plain", "not found");
            } else if (answers.containsKey("GET " + path)) {
                Map<String, String> query = new LinkedHashMap<>();
                parseUrlEncoded(ex.getRequestURI().getRawQuery(), query);
                send(ex, 200, "application/json; charset=utf-8", fill(answers.get("GET " + path).deepCopy(), query).toString());
            } else if (path.endsWith(".aspx") || path.endsWith(".html") || path.endsWith(".htm")) {
                send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>" + path.substring(1) + "</h1><p>"
                        + (ex.getRequestURI().getQuery() == null ? "" : ex.getRequestURI().getQuery()) + "</p></body></html>");
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private synchronized JsonObject answer(Map<String, String> form, List<String> stored) {
        String cls = form.getOrDefault("Class", ""), command = form.getOrDefault("Command", "");
        String attribute = form.getOrDefault("Attribute", "");
        if (!mac(cls, attribute).equalsIgnoreCase(form.getOrDefault("Mac", "")))
            return result(false, new JsonPrimitive("Mac error"));
        Map<String, String> attrs = new LinkedHashMap<>();
        Matcher m = FIELD.matcher(attribute.replaceFirst("^\\s*<attributes>", "").replaceFirst("</attributes>\\s*$", ""));
        while (m.find()) attrs.put(m.group(1), m.group(2));
        JsonObject account = null;
        if (!attrs.getOrDefault("Account", "").isEmpty()) {
            for (JsonObject a : accounts)
                if (a.get("Account").getAsString().equals(attrs.get("Account"))) account = a;
            if (account == null || !account.get("LoginPwd").getAsString().equals(attrs.get("LoginPwd")))
                return result(false, new JsonPrimitive("帐号或密码错误"));
        }
        if ("ModifyPassword".equals(command)) { // the account of UserCode (or Account) takes NewPwd when OldPwd is its password
            for (JsonObject a : accounts)
                if (a == account || account == null && a.getAsJsonObject("UserInfo").get("UserCode").getAsString().equals(attrs.get("UserCode"))) {
                    if (!a.get("LoginPwd").getAsString().equals(attrs.get("OldPwd"))) return result(false, new JsonPrimitive("原密码错误"));
                    a.addProperty("LoginPwd", attrs.getOrDefault("NewPwd", ""));
                    return result(true, new JsonPrimitive("修改成功"));
                }
            return result(false, new JsonPrimitive("帐号不存在"));
        }
        if ("Login".equals(command)) {
            if (account == null) return result(false, new JsonPrimitive("帐号或密码错误"));
            JsonArray users = new JsonArray();
            users.add(account.get("UserInfo"));
            return result(true, users);
        }
        if (command.startsWith("PayOnline")) {
            String code = "ORD" + System.currentTimeMillis() + orders.size();
            orders.put(code, false);
            attrs.put("OrderSN", code);
            attrs.put("QrCode", "http://127.0.0.1:" + port() + "/pay.html?order=" + code);
        }
        if (command.matches("QueryFeesInfo|PayOnline.*|GetFeeCount|FuzzySearchArrearageList")) {
            String named = attrs.getOrDefault(command.startsWith("PayOnline") ? "Cost" : "FeesID", "");
            try {
                if (!named.contains("Fees")) named = new String(java.util.Base64.getMimeDecoder().decode(named), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException notBase64) {
                named = "";
            }
            List<String> ids = new ArrayList<>(), names = new ArrayList<>();
            for (Matcher id = Pattern.compile("\"FeesI[dD]\"\\s*:\\s*\"?(\\w+)").matcher(named); id.find(); ) ids.add(id.group(1));
            java.math.BigDecimal amount = java.math.BigDecimal.ZERO, late = java.math.BigDecimal.ZERO;
            boolean byId = command.matches("QueryFeesInfo|PayOnline.*");
            for (JsonElement r : select(byId ? "chargeFees" : "chargeFees?CustID=CustID&CustName~CustName&RoomID=RoomID&CarparkID=CarparkID", attrs)) {
                JsonObject fee = r.getAsJsonObject();
                if (byId && !ids.contains(fee.get("FeesID").getAsString())) continue;
                amount = amount.add(fee.get("DueAmount").getAsBigDecimal());
                late = late.add(fee.get("LateFeeAmount").getAsBigDecimal());
                names.add(fee.get("CostName").getAsString());
            }
            attrs.put("FeesIDs", String.join(",", ids));
            attrs.put("Amount", amount.toPlainString());
            attrs.put("LateAmount", late.toPlainString());
            attrs.put("CostName", String.join(",", names));
        }
        if (command.startsWith("QueryOrderStatus")) {
            boolean paid = orders.getOrDefault(attrs.get("OrderCode"), false);
            return result(paid, new JsonPrimitive(paid ? "支付成功" : "未支付"));
        }
        if ("CalcIncidentFee".equals(command)) {
            double price = 0;
            for (JsonElement st : select("feeStandards", attrs))
                if (st.getAsJsonObject().get("StanID").getAsString().equals(attrs.get("StanID")))
                    price = st.getAsJsonObject().get("StanAmount").getAsDouble();
            JsonObject fee = new JsonObject();
            fee.addProperty("DueAmount", price * Double.parseDouble(attrs.getOrDefault("Amount", "0")));
            fee.addProperty("ErrorMsg", "");
            JsonArray fees = new JsonArray();
            fees.add(fee);
            return result(true, fees);
        }
        // Quality: GetStandardInfo answers the CheckStandard texts of the plan standards whose ids StandardID lists ("a,b").
        if ("GetStandardInfo".equals(command)) {
            JsonArray texts = new JsonArray();
            for (String id : attrs.getOrDefault("StandardID", "").split(",")) {
                JsonArray found = id.isEmpty() ? new JsonArray() : select("plan_standards?SysStandId='" + id + "'", attrs);
                texts.add(found.size() == 0 ? "" : found.get(0).getAsJsonObject().get("CheckStandard").getAsString());
            }
            return result(true, texts);
        }
        JsonElement answer = answers.containsKey(cls + "/" + command) ? answers.get(cls + "/" + command) : answers.get(command);
        for (Map.Entry<String, String> e : attrs.entrySet())
            if (answers.containsKey(command + "?" + e.getKey() + "=" + e.getValue())) answer = answers.get(command + "?" + e.getKey() + "=" + e.getValue());
        List<String> urls = new ArrayList<>();
        for (String name : stored) urls.add("http://127.0.0.1:" + port() + "/files/" + name);
        attrs.put("$files", String.join(",", urls));
        JsonObject update = updates.containsKey(cls + "/" + command) ? updates.get(cls + "/" + command) : updates.get(command);
        if (update != null)
            for (JsonElement r : select(update.get("list").getAsString(), attrs))
                for (Map.Entry<String, JsonElement> f : update.getAsJsonObject("set").entrySet())
                    r.getAsJsonObject().add(f.getKey(), fill(f.getValue().deepCopy(), attrs));
        JsonElement save = saves.containsKey(cls + "/" + command) ? saves.get(cls + "/" + command) : saves.get(command);
        String list = save == null ? null : save.isJsonObject() ? save.getAsJsonObject().get("list").getAsString() : save.getAsString();
        boolean read = command.matches("(?i)(Get|Search|Query|Fetch|Fuzzy|Check|Calc|Can|Download).*");
        if (list != null || !read) {
            JsonObject record = new JsonObject();
            record.addProperty("Command", command);
            for (Map.Entry<String, String> e : attrs.entrySet())
                if (!e.getKey().matches("Net|Account|LoginPwd|\\$files")) record.addProperty(e.getKey(), e.getValue());
            if (!stored.isEmpty()) record.addProperty("Files", String.join(",", stored));
            if (save != null && save.isJsonObject())
                for (Map.Entry<String, JsonElement> f : save.getAsJsonObject().getAsJsonObject("record").entrySet())
                    record.add(f.getKey(), fill(f.getValue().deepCopy(), attrs));
            JsonArray target = lists.computeIfAbsent(list == null ? command : list, k -> new JsonArray());
            target.add(record);
            for (Map.Entry<String, JsonElement> f : record.entrySet())
                attrs.put("$record:" + f.getKey(), f.getValue().isJsonPrimitive() ? f.getValue().getAsString() : f.getValue().toString());
            if (answer == null)
                return result(true, new JsonPrimitive(stored.isEmpty() ? String.valueOf(target.size()) : String.join(",", stored)));
        }
        if (answer == null) return result(true, new JsonArray());
        JsonObject filled = fill(answer.deepCopy(), attrs).getAsJsonObject();
        JsonElement none = filled.remove("$empty"), data = filled.get("data");
        boolean empty = data == null || data.isJsonNull() || data.isJsonArray() && data.getAsJsonArray().size() == 0
                || data.isJsonPrimitive() && data.getAsString().matches("|\\[\\]");
        return none != null && empty ? none.getAsJsonObject() : filled;
    }

    /** Replaces the $list / $listText / $attr strings in an answer. */
    private JsonElement fill(JsonElement e, Map<String, String> attrs) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("$sum:")) { // "$sum:Field:NAME?filters": Field added up over the records that pass, as "0.00"
                double sum = 0;
                for (JsonElement r : select(s.substring(s.indexOf(':', 5) + 1), attrs))
                    sum += r.getAsJsonObject().get(s.substring(5, s.indexOf(':', 5))).getAsDouble();
                return new JsonPrimitive(String.format("%.2f", sum));
            }
            if (s.startsWith("$attr:")) return new JsonPrimitive(attrs.getOrDefault(s.substring(6), ""));
            if (s.startsWith("$date:")) // "$date:Attr": the attribute's day (yyyy-MM-dd...) as yyyy/MM/dd 00:00:00
                return new JsonPrimitive(attrs.getOrDefault(s.substring(6), "").replaceFirst("^(\\d{4})-(\\d\\d)-(\\d\\d).*", "$1/$2/$3 00:00:00"));
            if (s.equals("$now")) return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            if (s.equals("$files")) return new JsonPrimitive(attrs.getOrDefault("$files", ""));
            if (s.startsWith("$record:")) return new JsonPrimitive(attrs.getOrDefault(s, ""));
            if (s.startsWith("$field:")) { // "$field:Field:NAME?filters": Field of the first record that passes (null if none)
                JsonArray one = select(s.substring(7).replaceFirst("^\\w+:", ""), attrs);
                JsonElement v = one.size() == 0 ? null : one.get(0).getAsJsonObject().get(s.substring(7).replaceFirst(":.*", ""));
                return v == null ? JsonNull.INSTANCE : v.deepCopy();
            }
            Matcher ref = Pattern.compile("\\$(list|listText|one|count):(.*)").matcher(s);
            if (!ref.matches()) return e;
            JsonArray out = select(ref.group(2), attrs);
            switch (ref.group(1)) {
                case "listText": return new JsonPrimitive(out.toString());
                case "one": return out.size() == 0 ? JsonNull.INSTANCE : out.get(0);
                case "count": return new JsonPrimitive(out.size());
                default: return out;
            }
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement c : e.getAsJsonArray()) out.add(fill(c, attrs));
            return out;
        }
        if (e.isJsonObject())
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) c.setValue(fill(c.getValue(), attrs));
        return e;
    }

    /** The records of a list reference "NAME?Field=Attr&Field~Attr&#Page,Size" that pass its filters. */
    private JsonArray select(String spec, Map<String, String> attrs) {
        String[] filters = spec.contains("?") ? spec.substring(spec.indexOf('?') + 1).split("&") : new String[0];
        JsonArray out = new JsonArray();
        int skip = 0, take = Integer.MAX_VALUE;
        records:
        for (JsonElement r : lists.getOrDefault(spec.replaceFirst("\\?.*", ""), new JsonArray())) {
            for (String filter : filters) {
                Matcher page = Pattern.compile("#(\\w+),(\\w+|'\\d+')(,0)?").matcher(filter);
                if (page.matches()) {
                    String size = page.group(2).startsWith("'") ? page.group(2).replace("'", "") : attrs.getOrDefault(page.group(2), "");
                    if (!attrs.getOrDefault(page.group(1), "").matches("\\d+") || !size.matches("[1-9]\\d*")) continue;
                    take = Integer.parseInt(size);
                    skip = Math.max(0, Integer.parseInt(attrs.get(page.group(1))) - (page.group(3) == null ? 1 : 0)) * take;
                    continue;
                }
                Matcher f = Pattern.compile("(\\w+)([=~@%!<>^])(.*)").matcher(filter);
                if (!f.matches()) throw new IllegalArgumentException("Bad filter " + filter);
                String wanted = f.group(3).matches("'.*'") ? f.group(3).substring(1, f.group(3).length() - 1)
                        : attrs.getOrDefault(f.group(3), "");
                if (wanted.isEmpty()) continue;
                JsonElement v = r.getAsJsonObject().get(f.group(1));
                String have = v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
                int n = Math.min(have.length(), wanted.length());
                int order = have.substring(0, n).compareTo(wanted.substring(0, n));
                boolean pass;
                switch (f.group(2)) {
                    case "=": pass = have.equals(wanted); break;
                    case "~": pass = have.contains(wanted); break;
                    case "@": pass = java.util.Arrays.asList(wanted.split("\\s*,\\s*")).contains(have); break;
                    case "%": pass = !have.isEmpty() && wanted.contains(have); break;
                    case "!": pass = !have.equals(wanted); break;
                    case "^": pass = organs(have).stream().anyMatch(a -> organs(wanted).stream().anyMatch(b -> a.startsWith(b) || b.startsWith(a))); break;
                    case ">": pass = !have.isEmpty() && order >= 0; break;
                    default: pass = !have.isEmpty() && order <= 0;
                }
                if (!pass) continue records;
            }
            out.add(r);
        }
        JsonArray paged = new JsonArray();
        for (int i = skip; i < out.size() && paged.size() < take; i++) paged.add(out.get(i));
        return paged;
    }

    /** The organ codes a code stands for: itself when it is an OrganCode of list "organs", else the organs whose InPopedom it is. */
    private List<String> organs(String code) {
        List<String> own = new ArrayList<>(), popedom = new ArrayList<>();
        for (JsonElement o : lists.getOrDefault("organs", new JsonArray())) {
            String organ = o.getAsJsonObject().get("OrganCode").getAsString();
            if (organ.equals(code)) own.add(organ);
            if (code.equals(o.getAsJsonObject().get("InPopedom").getAsString())) popedom.add(organ);
        }
        return own.isEmpty() ? popedom : own;
    }

    private static JsonObject result(boolean ok, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", ok);
        o.add("data", data);
        return o;
    }

    // ------------------------------------------------------------------ form parsing

    private void readForm(HttpExchange ex, Map<String, String> form, List<String> stored) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
            return;
        }
        byte[] boundary = ("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, boundary, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (file.find()) {
                String stored1 = System.nanoTime() + "_" + new File(file.group(1)).getName();
                Files.write(new File(fileDir, stored1).toPath(), content);
                stored.add(stored1);
            } else if (name.find()) {
                form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static void parseUrlEncoded(String s, Map<String, String> out) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        sendBytes(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
