/*
 * Stand-in of the app's backend, for tests and for the start command: an HTTPS server on 127.0.0.1
 * that answers the Auth API login calls (APIS/AuthenAPI/API/Account/...) and the AMS mobile API
 * calls of the login jobs (ams/api/mobile/account/login/{sessionId}, OrganizationUnit/gettree).
 * Every answer is worked out from the in-memory state (seeded from stubs/backend/seed.json) and the
 * request; JSON keys and envelopes are those the app's classes parse (BaseAmisLoginResponse,
 * LoginResponse, TenantDataResponse, LoginAnotherWayResponse, BaseResponse, LoginAppAmsResponse,
 * ContextAmsResponse, OrganizationUnitResponse).
 *
 * System properties: backend.port (0 = any free port), backend.seed (seed file), test.server.keystore
 * (PKCS12 key store, password "changeit"). Two-factor codes are written to System.out and can be read
 * with lastCode(user); expireSessions() drops every session, so the next AMS call gets HTTP 401.
 */
package vn.com.cyretro.c.amisasset.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    // ---- seed model (field names = keys of seed.json) ----
    static final class Seed {
        List<Tenant> tenants; List<Unit> units; List<User> users;
        List<AssetType> assetTypes; List<Location> locations; List<Employee> employees; List<Asset> assets;
        List<Request> requests; List<Audit> audits;
        List<AllocationApi.Norm> norms;
        List<AssetApi.FieldGroup> fieldGroups;
        List<NotificationApi.Notification> notifications;
    }
    static final class Tenant { int id; String tenantId, code, name, tax, culture; }
    static final class Unit { int id, tenant; Integer parent; String code, name; boolean management, inactive; }
    static final class User { String userName, password, fullName, email, mobile, applications, misaId; TwoFactor twoFactor; List<Membership> memberships; }
    static final class TwoFactor { boolean phone, email, app; }
    static final class Membership { int tenant, userId, unit; String jobPosition; boolean hasPermission; }
    static final class AssetType { int id, tenant, categoryId; String code, name, categoryName; boolean byQuantity; }
    static final class Location { int id, tenant; Integer parent; String code, name; }
    static final class Employee { int id, tenant, unit; String code, name, jobPosition, email, mobile; }
    /** An asset (one record) and the rows of where its quantity stands. */
    static final class Asset {
        int id, tenant, type, managementUnit, warrantyPeriod; long price;
        String code, name, purchaseDate, unitName, supplier, contractCode, serialNumber, specification;
        List<Row> rows;
        Map<String, Object> custom; List<AssetApi.Maintain> maintains;
    }
    /** Part of an asset's quantity: its status (AssetStatus code, 99 in stock), place, using unit and holder. */
    static final class Row { int status, quantity; Integer location, usingUnit, employee; }
    /** A request for assets, for an employee (type 0) or a unit (type 1); status 0 pending, 1 done. */
    static final class Request { int id, tenant, type, unit, status; Integer employee; String code, name, expiredDate, reason; List<RequestDetail> details; }
    static final class RequestDetail { int id, assetType, quantity; }
    static final class Audit { int id, tenant, type, period, year, unit, status; String description, toDate; List<Integer> members; List<AuditLocation> locations; }
    /** An audited place: status 0 not started, 1 in progress, 2 done; counted and external: what was found there (AuditApi). */
    static final class AuditLocation { int location, status; List<AuditApi.Counted> counted = new ArrayList<>(); List<AuditApi.External> external = new ArrayList<>(); }

    /** An AMS route of one area of the API (see register in the area classes beside this one). */
    interface Route { void answer(HttpExchange ex, Session s, JsonObject body, Map<String, String> query) throws IOException; }

    /** A login under way, known by the token the app carries from the password call to the OTP and tenant calls. */
    static final class Pending {
        final User user; String code; long codeTime; boolean verified;
        Pending(User user, boolean verified) { this.user = user; this.verified = verified; }
    }
    /** A signed-in user in one tenant; its id is the x-sessionid cookie. */
    record Session(String id, User user, Membership membership, String authorization) {}

    private static final String AUTH = "/apis/authenapi/api/account/", AMS = "/ams/api/mobile/";
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final String[] CHANNELS = {"Email", "PhoneNumber", "AppAuthenticator"}; // SendType 0, 1, 2 (app's AuthType codes)

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Seed seed;
    private final Map<String, Pending> pending = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Set<String> rememberedDevices = new HashSet<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> authRoutes = new HashMap<>();
    private HttpsServer server;
    private ExecutorService executor;

    private Backend(Seed seed) {
        this.seed = seed;
        // each area of the AMS API adds its routes here
        AllocationApi.register(this);
        AuditApi.register(this);
        OverviewApi.register(this);
        AssetApi.register(this);
        AuditResultApi.register(this);
        NotificationApi.register(this);
    }

    /** Adds an AMS route: method and path below ams/api/mobile/ (case is ignored). */
    void route(String method, String path, Route r) { routes.put(method + " " + path.toLowerCase(Locale.ROOT), r); }
    /** Adds a route of the Auth API's host beside account/: method and path below the root (case is ignored); its session may be null. */
    void authRoute(String method, String path, Route r) { authRoutes.put(method + " /" + path.toLowerCase(Locale.ROOT), r); }

    /** Loads the seed and starts listening, with the settings read from the system properties. */
    public static Backend start() {
        try {
            Seed seed;
            try (Reader in = Files.newBufferedReader(Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json")))) {
                seed = new Gson().fromJson(in, Seed.class);
            }
            Backend backend = new Backend(seed);
            backend.listen(Integer.getInteger("backend.port", 0), Path.of(System.getProperty("test.server.keystore", "target/tls/server.p12")));
            return backend;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    private void listen(int port, Path keyStore) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) { ks.load(in, password); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() { server.stop(0); executor.shutdownNow(); }
    public int port() { return server.getAddress().getPort(); }
    /** Base URL as the app's environment field takes it. */
    public String url() { return "https://127.0.0.1:" + port(); }
    /** The last two-factor code "sent" to this user, or null. */
    public synchronized String lastCode(String userName) { return lastCodes.get(userName.toLowerCase(Locale.ROOT)); }
    /** Ends every session: AMS calls with an old x-sessionid get 401 until the app logs in again. */
    public synchronized void expireSessions() { sessions.clear(); }
    public synchronized int sessionCount() { return sessions.size(); }

    // ---- routing ----
    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), p = path.toLowerCase(Locale.ROOT), method = ex.getRequestMethod();
        try {
            JsonObject body = readBody(ex);
            if (p.startsWith(AUTH) && method.equals("POST")) {
                switch (p.substring(AUTH.length())) {
                    case "login" -> login(ex, body);
                    case "loginwithtenant" -> loginWithTenant(ex, body);
                    case "loginwithotp" -> loginWithOtp(ex, body);
                    case "loginwithotpanotherway" -> otpAnotherWay(ex, body);
                    case "resendotp" -> resendOtp(ex, body);
                    default -> send(ex, 404, null);
                }
            } else if (authRoutes.containsKey(method + " " + p)) {
                authRoutes.get(method + " " + p).answer(ex, session(ex.getRequestHeaders().getFirst("x-sessionid")), body, query(ex));
            } else if (p.startsWith(AMS)) {
                Session s = session(ex.getRequestHeaders().getFirst("x-sessionid"));
                String rest = p.substring(AMS.length());
                if (s == null) send(ex, 401, null);
                else if (method.equals("GET") && rest.startsWith("account/login/")) loginApp(ex, path.substring(AMS.length() + "account/login/".length()));
                else if (method.equals("GET") && rest.equals("organizationunit/gettree")) send(ex, 200, ok(tree(s.membership().tenant)));
                else if (routes.containsKey(method + " " + rest)) routes.get(method + " " + rest).answer(ex, s, body, query(ex));
                else send(ex, 404, null);
            } else {
                send(ex, 404, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, null);
        }
    }

    // ---- Auth API ----
    /** POST account/login {UserName, Password}. */
    private void login(HttpExchange ex, JsonObject body) throws IOException {
        String name = str(body, "UserName"), password = str(body, "Password");
        User u = seed.users.stream().filter(x -> x.userName.equalsIgnoreCase(name == null ? "" : name)).findFirst().orElse(null);
        if (u == null || !u.password.equals(password)) {
            send(ex, 200, fail(102, "InvalidUserNameOrPassword", "User name or password is incorrect."));
            return;
        }
        String device = ex.getRequestHeaders().getFirst("DeviceId");
        boolean askCode = u.twoFactor != null && !rememberedDevices.contains(u.userName + "|" + device);
        String token = newId();
        Pending pl = new Pending(u, !askCode);
        pending.put(token, pl);
        if (!askCode) { finishLogin(ex, u, token); return; }
        TwoFactor tf = u.twoFactor;
        Map<String, Object> data = map("AccessToken", map("Token", token), "MISAID", u.misaId,
                "UseEmail", tf.email, "UsePhoneNumber", tf.phone, "UseAppAuthenticator", tf.app);
        Map<String, Object> answer = fail(8, "RequireTwoFactor", "A verification code is required.");
        answer.put("Data", data);
        send(ex, 200, answer);
    }

    /** POST Account/loginwithotp {OTP, Remember, Token, UseAppAuthenticator}. */
    private void loginWithOtp(HttpExchange ex, JsonObject body) throws IOException {
        String token = str(body, "Token"), otp = str(body, "OTP");
        Pending pl = pending.get(token == null ? "" : token);
        if (pl == null || pl.verified) { send(ex, 200, fail(2, "InvalidToken", "The verification session is not valid, please log in again.")); return; }
        if (pl.code == null || System.currentTimeMillis() - pl.codeTime > CODE_LIFETIME_MS) { send(ex, 200, fail(145, "OTPExpired", "The verification code has expired.")); return; }
        if (otp == null || !pl.code.equals(otp.trim())) { send(ex, 200, fail(111, "InvalidOTP", "The verification code is incorrect.")); return; }
        pl.verified = true;
        pl.code = null;
        if (Boolean.TRUE.equals(bool(body, "Remember"))) rememberedDevices.add(pl.user.userName + "|" + ex.getRequestHeaders().getFirst("DeviceId"));
        finishLogin(ex, pl.user, token);
    }

    /** Answer of a password (+ code) login: a session when the user has one tenant, else the tenant list. */
    private void finishLogin(HttpExchange ex, User u, String token) throws IOException {
        List<Object> tenants = new ArrayList<>();
        for (Membership m : u.memberships) {
            Tenant t = tenant(m.tenant);
            tenants.add(map("TenantID", t.tenantId, "TenantName", t.name, "TenantCode", t.code, "MISAID", u.misaId, "State", 1, "ID", t.id, "Tax", t.tax));
        }
        boolean multi = u.memberships.size() > 1;
        Session s = multi ? null : newSession(ex, u, u.memberships.get(0));
        Map<String, Object> data = map("AccessToken", map("Token", token), "ListTenant", tenants, "User", userInfo(u, s),
                "IsMultiTenants", multi, "MISAID", u.misaId);
        if (u.twoFactor != null) { data.put("UseEmail", u.twoFactor.email); data.put("UsePhoneNumber", u.twoFactor.phone); data.put("UseAppAuthenticator", u.twoFactor.app); }
        send(ex, 200, success(data));
    }

    /** POST Account/loginwithtenant {Token, MISAID, TenantID}. */
    private void loginWithTenant(HttpExchange ex, JsonObject body) throws IOException {
        String token = str(body, "Token"), tenantId = str(body, "TenantID");
        Pending pl = pending.get(token == null ? "" : token);
        if (pl == null || !pl.verified || !pl.user.misaId.equalsIgnoreCase(String.valueOf(str(body, "MISAID")))) {
            send(ex, 200, fail(2, "InvalidToken", "The login session is not valid, please log in again."));
            return;
        }
        Membership m = pl.user.memberships.stream().filter(x -> tenant(x.tenant).tenantId.equalsIgnoreCase(String.valueOf(tenantId))).findFirst().orElse(null);
        if (m == null) { send(ex, 200, fail(2, "TenantNotFound", "The account does not belong to this company.")); return; }
        Session s = newSession(ex, pl.user, m);
        send(ex, 200, success(map("User", userInfo(pl.user, s), "IsMultiTenants", pl.user.memberships.size() > 1)));
    }

    /** POST Account/loginwithotpanotherway {SendType?, Token}: the contact data to show, and a new code: by the given way, else by the user's first one. */
    private void otpAnotherWay(HttpExchange ex, JsonObject body) throws IOException {
        String token = str(body, "Token");
        Pending pl = pending.get(token == null ? "" : token);
        if (pl == null || pl.verified || pl.user.twoFactor == null) { send(ex, 200, fail(2, "InvalidToken", "The verification session is not valid, please log in again.")); return; }
        Integer type = integer(body, "SendType");
        TwoFactor tf = pl.user.twoFactor;
        sendCode(pl, type != null ? type : tf.phone ? 1 : tf.email ? 0 : 2);
        send(ex, 200, success(map("AccessToken", map("Token", token), "Email", tf.email ? pl.user.email : null,
                "PhoneNumber", tf.phone ? pl.user.mobile : null, "HasAuthenticatorApp", tf.app)));
    }

    /** POST Account/resendotp {SendType, Token}: a new code by the given channel. */
    private void resendOtp(HttpExchange ex, JsonObject body) throws IOException {
        String token = str(body, "Token");
        Pending pl = pending.get(token == null ? "" : token);
        Integer type = integer(body, "SendType");
        if (pl == null || pl.verified || pl.user.twoFactor == null) { send(ex, 200, fail(2, "InvalidToken", "The verification session is not valid, please log in again.")); return; }
        if (type == null || type < 0 || type >= CHANNELS.length) { send(ex, 200, fail(2, "InvalidSendType", "Unknown way to send the code.")); return; }
        send(ex, 200, success(sendCode(pl, type)));
    }

    /** "Sends" a fresh 6-digit code: writes it to the log and keeps it for lastCode. */
    private String sendCode(Pending pl, int type) {
        pl.code = String.format("%06d", random.nextInt(1_000_000));
        pl.codeTime = System.currentTimeMillis();
        lastCodes.put(pl.user.userName.toLowerCase(Locale.ROOT), pl.code);
        String channel = CHANNELS[Math.max(0, Math.min(type, 2))];
        String to = type == 0 ? pl.user.email : type == 1 ? pl.user.mobile : "authenticator app";
        System.out.println("[backend] OTP for " + pl.user.userName + ": " + pl.code + " (" + channel + " " + to + ")");
        return "Code sent by " + channel;
    }

    private Session newSession(HttpExchange ex, User u, Membership m) {
        Session s = new Session(newId(), u, m, "Bearer " + newId() + newId());
        sessions.put(s.id(), s);
        ex.getResponseHeaders().add("Set-Cookie", "x-sessionid=" + s.id() + "; path=/; secure; HttpOnly");
        return s;
    }

    /** UserInfo keys; the tenant part only once a tenant is chosen (s != null). */
    private Map<String, Object> userInfo(User u, Session s) {
        Map<String, Object> info = map("Applications", u.applications, "Email", u.email, "FullName", u.fullName, "MISACode", u.misaId,
                "Mobile", u.mobile, "UserName", u.userName);
        if (s != null) {
            Membership m = s.membership();
            Tenant t = tenant(m.tenant);
            info.putAll(map("JobPositionName", m.jobPosition, "OrganizationUnitID", String.valueOf(m.unit), "OrganizationUnitName", unit(m.unit).name,
                    "SessionID", s.id(), "TenantCode", t.code, "TenantName", t.name, "UserID", String.valueOf(m.userId)));
        }
        return info;
    }

    // ---- AMS mobile API ----
    /** GET account/login/{sessionId}: LoginAppAmsResponse {Context, Authorization} of that session. */
    private void loginApp(HttpExchange ex, String rawId) throws IOException {
        Session s = session(URLDecoder.decode(rawId, StandardCharsets.UTF_8));
        if (s == null) { send(ex, 401, null); return; }
        Membership m = s.membership();
        Tenant t = tenant(m.tenant);
        Map<String, Object> context = map("MISACodeID", path(unit(m.unit)), "OrganizationUnitID", m.unit, "Culture", t.culture,
                "UserName", s.user().userName, "UserID", m.userId, "IsUserHasPermision", m.hasPermission, "TenantID", t.id);
        send(ex, 200, ok(map("Context", context, "Authorization", s.authorization())));
    }

    /** OrganizationUnit/gettree: the tenant's units in tree order (parents before children). */
    private List<Object> tree(int tenantId) {
        List<Unit> units = new ArrayList<>(seed.units.stream().filter(u -> u.tenant == tenantId).toList());
        units.sort((a, b) -> path(a).compareTo(path(b)));
        List<Object> rows = new ArrayList<>();
        for (Unit u : units) {
            boolean hasChildren = seed.units.stream().anyMatch(c -> c.parent != null && c.parent == u.id);
            rows.add(map("OrganizationUnitID", u.id, "OrganizationUnitCode", u.code, "OrganizationUnitName", u.name,
                    "OrganizationUnitParentName", u.parent == null ? null : unit(u.parent).name, "ParentID", u.parent, "IsParent", hasChildren,
                    "IsManagementUnit", u.management, "MISACodeID", path(u), "Inactive", u.inactive, "SortOrder", rows.size()));
        }
        return rows;
    }

    /** Tree path "/10/11/" built from the parent links (its '/' count minus 2 is the level). */
    String path(Unit u) { return (u.parent == null ? "/" : path(unit(u.parent))) + u.id + "/"; }
    String path(Location l) { return (l.parent == null ? "/" : path(location(l.parent))) + l.id + "/"; }
    Unit unit(int id) { return seed.units.stream().filter(u -> u.id == id).findFirst().orElseThrow(); }
    Tenant tenant(int id) { return seed.tenants.stream().filter(t -> t.id == id).findFirst().orElseThrow(); }
    Location location(int id) { return seed.locations.stream().filter(l -> l.id == id).findFirst().orElseThrow(); }
    Employee employee(int id) { return seed.employees.stream().filter(e -> e.id == id).findFirst().orElseThrow(); }
    AssetType assetType(int id) { return seed.assetTypes.stream().filter(t -> t.id == id).findFirst().orElseThrow(); }
    Seed seed() { return seed; }
    /** The session's tenant's units whose path starts with the given MISACodeID path (the unit and those below it). */
    boolean inUnit(int unitId, String misaCodeId) { return misaCodeId == null || misaCodeId.isEmpty() || path(unit(unitId)).startsWith(misaCodeId); }

    /** Query parameters, decoded; names as sent. */
    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** BaseListResponse {PageData, Total, Empty, SummaryData{Total}} of the rows from skip, at most take of them. */
    Map<String, Object> page(List<?> rows, JsonObject paging) {
        Integer skip = integer(paging, "skip"), take = integer(paging, "take");
        int from = Math.min(rows.size(), skip == null ? 0 : skip), to = Math.min(rows.size(), from + (take == null ? rows.size() : take));
        return map("PageData", rows.subList(from, to), "Total", rows.size(), "Empty", rows.isEmpty(), "SummaryData", map("Total", rows.size()));
    }

    /** A JSON object carried as a string in a PagingParam field (condition, filter); empty when blank or plain text. */
    static JsonObject json(JsonObject o, String key) {
        String text = str(o, key);
        if (text == null || !text.trim().startsWith("{")) return new JsonObject();
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** The session of an x-sessionid value. */
    private Session session(String raw) {
        return raw == null ? null : sessions.get(raw.trim());
    }

    // ---- envelopes ----
    /** BaseAmisLoginResponse, success. */
    private Map<String, Object> success(Object data) {
        return map("Success", true, "Code", 200, "SubCode", 0, "Data", data, "ServerTime", OffsetDateTime.now().toString());
    }

    /** BaseAmisLoginResponse, failure: SystemMessage is "Name-text" (the app shows the text part for SubCode 2). */
    Map<String, Object> fail(int subCode, String name, String text) {
        return map("Success", false, "Code", 400, "SubCode", subCode, "UserMessage", text, "SystemMessage", name + "-" + text,
                "ServerTime", OffsetDateTime.now().toString(),
                "ValidateInfo", List.of(map("ID", 0, "Code", name, "ErrorMessage", text, "ValidateType", 1)));
    }

    /** BaseResponse of the AMS API, success. */
    Map<String, Object> ok(Object data) {
        return map("Success", true, "Errors", List.of(), "ValidateInfo", List.of(), "ErrorInfo", List.of(), "Data", data);
    }

    // ---- plumbing ----
    void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        ex.close();
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject o, String key) { JsonElement e = o.get(key); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    static Boolean bool(JsonObject o, String key) { JsonElement e = o.get(key); return e == null || e.isJsonNull() ? null : e.getAsBoolean(); }
    static Integer integer(JsonObject o, String key) { JsonElement e = o.get(key); return e == null || e.isJsonNull() ? null : e.getAsInt(); }
    private static String newId() { return UUID.randomUUID().toString().replace("-", ""); }

    /** Ordered map from key/value pairs; null values are left out of the JSON (Gson without serializeNulls). */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Runs the stand-in alone until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        Backend backend = start();
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("[backend] listening on " + backend.url() + " (port " + backend.port() + ")");
        Thread.currentThread().join();
    }
}
