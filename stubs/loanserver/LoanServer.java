/*
 * Stand-in for the loan backend, which can't be had: a small working loan server (JDK com.sun.net.httpserver) that
 * speaks the app's contract (POST JSON of sorted string params, request sign, AES fields, envelope
 * {rspCode, rspMsg, value|result, sign}) and keeps users, SMS codes, tokens, applications, cards, loans, bills,
 * messages and coupons in memory. Tests start it in-process: LoanServer.start(0), then
 * System.setProperty("loan.baseUrl", server.baseUrl()).
 */
package loanserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 借款后台替身：核心（HTTP、报文、签名、AES、会话、用户、短信日志）与测试用接口
 */
public final class LoanServer {

    static final Charset UTF8 = Charset.forName("UTF-8");
    static final long MINUTE = 60_000L, DAY = 86_400_000L;
    static final String OK = "666666", RELOGIN = "211057", BAD = "100001", BAD_SIGN = "100002";
    /** 与客户端 SignUtils / StringUtil（PRO 环境）相同的密钥 */
    private static final String SIGN_KEY = "YOUR_SIGN_KEY", AES_KEY = "YOUR_PRO_ENCRYPT_KEY";
    /** 请求与返回中 AES 加密的字段 */
    private static final List<String> ENC = Arrays.asList("mobile", "bankCardNo", "idCardNo", "idNum", "relationPhone", "relation2Phone");
    private static final Logger LOG = Logger.getLogger("loanserver");
    static final SecureRandom RANDOM = new SecureRandom();

    /** 接口：由请求算出 value（Map）或 result（List），拒绝时抛 Refusal */
    interface Api {
        Object call(Req q) throws Refusal;
    }

    static final class Route {
        final boolean login;
        final Api api;

        Route(boolean login, Api api) {
            this.login = login;
            this.api = api;
        }
    }

    /** 一次请求：业务参数（敏感字段已解密）、上传文件、当前用户、服务地址 */
    static final class Req {
        final Map<String, String> raw = new TreeMap<>(), p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        User user;
        String base;

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }
    }

    /** 业务拒绝：非 666666 的返回码与中文提示 */
    static final class Refusal extends Exception {
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Refusal no(String msg) {
        return new Refusal(BAD, msg);
    }

    static final class User {
        String mid, custid, phone, userName, pwd, token, realName, idNo, idValid, creditNo;
        long tokenSeen, faceAt, submittedAt, matchAt, phoneChangeUntil, rejectedAt;
        int pwdFails, applyAmount, credit;
        /** 申请：0 未提交 1 审批中 2 通过 3 拒绝；资方匹配：0 未发起 1 匹配中 2 已匹配 */
        int appState, match;
        String[] ocrFront;
        String ocrBack;
        Map<String, String> base, contact;
        final List<Card> cards = new ArrayList<>();
        final List<Loan> loans = new ArrayList<>();
        final List<Msg> msgs = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
    }

    static final class Card {
        String id, no, mobile, bank, code;
    }

    static final class Loan {
        String no, usage, cardId;
        long amount, createdAt;
        LocalDate start;
        boolean disbursed;
        final List<Term> terms = new ArrayList<>();
    }

    /** 一期还款计划（金额单位：分） */
    static final class Term {
        int n;
        LocalDate due, paidOn;
        long principal, interest, penaltyPaid;
    }

    static final class Msg {
        String id, title, content, date, jumpUrl;
        boolean read;
    }

    static final class Coupon {
        String code, name, amount, type, note;
        LocalDate end;
        boolean used;
    }

    private static final class Sms {
        String code;
        long at;
        int fails;
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastCode = new HashMap<>();
    private final List<String> smsLog = new ArrayList<>();
    /** 签名校验通过的请求带来的设备指纹 fpid，按到达顺序 */
    private final List<String> fpids = new ArrayList<>();
    final Map<String, String[]> idCards = new HashMap<>();
    /** 兑换码 -> {名称, 金额, 类型, 有效天数, 说明}；已兑换的从表中移除 */
    final Map<String, String[]> couponCodes = new LinkedHashMap<>();
    final List<String[]> banners = new ArrayList<>(), notices = new ArrayList<>();
    final List<String> usedValidates = new ArrayList<>();
    String latestVersion, financeName, financeUrl, maintenanceUntil;
    String[] versionNotes = {};
    boolean forcedUpdate;
    byte[] apk;
    long reviewMillis, matchMillis, disburseMillis, dayOffset;
    private int seq = 10000000;

    private LoanServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "loanserver");
            t.setDaemon(true);
            return t;
        }));
        AccountApi.register(this);
        ApplyApi.register(this);
        LoanApi.register(this);
    }

    /** 在本机回环地址的 port 端口（0 = 任选空闲端口）启动 */
    public static LoanServer start(int port) throws IOException {
        LoanServer server = new LoanServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** 供 System.setProperty("loan.baseUrl", ...) 使用，以 "/" 结尾 */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    // ---------------------------------------------------------------- 测试用：读取服务端事实、调整状态

    /** 最近一次发往该手机号的短信验证码（短信全文见 smsLog），没有时为 null */
    public synchronized String smsCode(String phone) {
        return lastCode.get(phone);
    }

    /** 已发出的短信，"手机号: 短信内容" */
    public synchronized List<String> smsLog() {
        return new ArrayList<>(smsLog);
    }

    /** 签名校验通过的请求所带的设备指纹，按到达顺序 */
    public synchronized List<String> fpids() {
        return new ArrayList<>(fpids);
    }

    /** 设置最新版本（null = 无新版本，默认）；forced 为强制更新；apk 为下载地址返回的安装包（null 时下载 404） */
    public synchronized void setLatestVersion(String version, boolean forced, byte[] apk, String... notes) {
        latestVersion = version;
        forcedUpdate = forced;
        this.apk = apk;
        versionNotes = notes;
    }

    /** 尚未兑换的礼券兑换码 */
    public synchronized List<String> couponCodes() {
        return new ArrayList<>(couponCodes.keySet());
    }

    /** 首页轮播图 {imageUrl 路径, bannerUrl, bannerTitle}、公告 {标题, 日期, 内容, banner_type}，可增删 */
    public synchronized List<String[]> banners() {
        return banners;
    }

    public synchronized List<String[]> notices() {
        return notices;
    }

    /** 该手机号用户拍摄的身份证（OCR 读出的内容）：姓名、18 位号码、有效期如 "2016.05.01-2036.05.01" */
    public synchronized void setIdCard(String phone, String realName, String idNo, String validity) {
        idCards.put(phone, new String[]{realName, idNo, validity});
    }

    /** 审批、资方匹配、放款各需的时长（毫秒，默认 0：下一次查询即有结果） */
    public synchronized void setDelays(long review, long match, long disburse) {
        reviewMillis = review;
        matchMillis = match;
        disburseMillis = disburse;
    }

    /** 服务端日期前移若干天（账单到期、逾期、验证码/会话过期等按此计算） */
    public synchronized void advanceDays(int days) {
        dayOffset += days;
    }

    /** 理财入口（密码登录页显示），null 为不开放 */
    public synchronized void setFinanceEntry(String name, String url) {
        financeName = name;
        financeUrl = url;
    }

    /** 停机维护至 until（如 "02:00"），期间所有接口返回维护提示；null 为恢复服务 */
    public synchronized void setMaintenance(String until) {
        maintenanceUntil = until;
    }

    /** 直接登录（同短信登录成功），返回 {mid, token}，可写入 App 的 Store */
    public synchronized String[] login(String phone) {
        User u = userOf(phone, true);
        issueToken(u);
        return new String[]{u.mid, u.token};
    }

    /** 该手机号用户设好登录密码（存其 MD5，同客户端上送） */
    public synchronized void setPassword(String phone, String pwd) {
        userOf(phone, true).pwd = md5(pwd);
    }

    /** 让用户的申请直接进行到 node 一步（"baseInfo"、"contact"、"bankCard"）：实名、活体与其前的资料均已完成 */
    public synchronized void prepareStep(String phone, String realName, String idNo, String node) {
        User u = userOf(phone, true);
        u.realName = realName;
        u.idNo = idNo;
        u.idValid = "2020.01.01-长期";
        u.faceAt = now();
        if (!"baseInfo".equals(node)) {
            u.base = new HashMap<>();
            u.base.put("jobIncome", "3");
            u.base.put("debt", "1");
            u.base.put("loanPurpose", "1");
        }
        if ("bankCard".equals(node)) {
            u.contact = new HashMap<>();
        }
    }

    /** 让用户直接处于额度已审批、资方已匹配状态（实名、活体、资料、绑卡均已完成） */
    public synchronized void prepareApproved(String phone, String realName, String idNo, String cardNo, int credit) {
        prepareCredit(phone, realName, idNo, cardNo, credit);
        userOf(phone, true).match = 2;
    }

    /** 让用户直接处于额度已审批、尚未提现（未发起资方匹配）的状态 */
    public synchronized void prepareCredit(String phone, String realName, String idNo, String cardNo, int credit) {
        prepareStep(phone, realName, idNo, "bankCard");
        User u = userOf(phone, true);
        if (u.cards.isEmpty()) {
            ApplyApi.addCard(this, u, cardNo, phone);
        }
        u.creditNo = nextNo("CR");
        u.appState = 2;
        u.applyAmount = u.credit = credit;
    }

    /** 在 prepareApproved 之后直接借出一笔已放款的借款，返回借据号 */
    public synchronized String borrow(String phone, int amount, int terms) {
        User u = userOf(phone, true);
        Loan loan = LoanApi.newLoan(this, u, amount * 100L, terms, "日常消费", u.cards.get(0).id);
        loan.disbursed = true;
        return loan.no;
    }

    // ---------------------------------------------------------------- 状态工具

    void on(String path, boolean login, Api api) {
        routes.put(path, new Route(login, api));
    }

    long now() {
        return System.currentTimeMillis() + dayOffset * DAY;
    }

    LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    String nextNo(String prefix) {
        return prefix + today().toString().replace("-", "") + (++seq);
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    /** 按手机号取用户，create 时首次登录即注册 */
    User userOf(String phone, boolean create) {
        User u = userByPhone(phone);
        if (u == null && create) {
            u = new User();
            u.mid = String.valueOf(++seq);
            u.custid = "CU" + u.mid;
            u.userName = "u" + u.mid;
            u.phone = phone;
            users.put(u.mid, u);
            message(u, "欢迎加入示例金融", "您已成功注册示例金融账户，完成身份认证即可申请额度。", "geerong://home/selectTab?tab=0");
        }
        return u;
    }

    /** 登录发新 token，旧 token 随即失效（单设备登录） */
    void issueToken(User u) {
        u.token = md5(u.mid + ":" + now() + ":" + RANDOM.nextLong());
        u.tokenSeen = now();
    }

    void message(User u, String title, String content, String jumpUrl) {
        Msg m = new Msg();
        m.id = String.valueOf(++seq);
        m.title = title;
        m.content = content;
        m.jumpUrl = jumpUrl;
        m.date = today() + " " + String.format("%tR", now());
        u.msgs.add(0, m);
    }

    /** 生成 6 位验证码发往 phone（用途 purpose 各自独立），60 秒内不重发 */
    void sendSms(String purpose, String phone, String text) throws Refusal {
        Sms old = sms.get(purpose + phone);
        if (old != null && now() - old.at < MINUTE) {
            throw no("验证码发送过于频繁，请稍后再试");
        }
        Sms s = new Sms();
        s.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.at = now();
        sms.put(purpose + phone, s);
        lastCode.put(phone, s.code);
        String line = phone + ": 【示例金融】" + String.format(text, s.code);
        smsLog.add(line);
        LOG.info("SMS " + line);
    }

    /** 校验验证码：与发出的一致、5 分钟内、错 5 次作废；通过后作废 */
    void checkSms(String purpose, String phone, String code) throws Refusal {
        Sms s = sms.get(purpose + phone);
        if (s == null || now() - s.at > 5 * MINUTE || s.fails >= 5) {
            throw no("验证码已失效，请重新获取");
        }
        if (!s.code.equals(code)) {
            s.fails++;
            throw no("验证码错误");
        }
        sms.remove(purpose + phone);
    }

    /** 是否 5 分钟内向该手机号发过该用途的验证码 */
    boolean smsSent(String purpose, String phone) {
        Sms s = sms.get(purpose + phone);
        return s != null && now() - s.at <= 5 * MINUTE;
    }

    static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    static String money(long cents) {
        return (cents < 0 ? "-" : "") + Math.abs(cents) / 100 + "." + String.format("%02d", Math.abs(cents) % 100);
    }

    /** 有序 Map，值为 null 的项不放入 */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    // ---------------------------------------------------------------- 加密、签名

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/ECB/PKCS5Padding，密钥为 AES_KEY 的 MD5（16 字节），Base64 无换行 */
    static String aes(boolean encrypt, String text) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                new SecretKeySpec(MessageDigest.getInstance("MD5").digest(AES_KEY.getBytes(UTF8)), "AES"));
        return encrypt ? Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(UTF8)))
                : new String(c.doFinal(Base64.getDecoder().decode(text)), UTF8);
    }

    /** 返回中的敏感字段加密（客户端解密） */
    static String enc(String text) {
        try {
            return text == null ? null : aes(true, text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 签名：按 key 升序，去掉 sign 与空值，k=v 以 & 相连，末尾 &key=SIGN_KEY，UTF-8 的 MD5 小写十六进制 */
    static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(e.getKey()) && e.getValue() != null && !e.getValue().isEmpty()) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        return md5(sb.append("key=").append(SIGN_KEY).toString());
    }

    /** value 展开串：对象按 key 升序、数组按序，字符串原文、数字按 JSON 写法，null 跳过，直接相连 */
    static void flatten(Object v, StringBuilder sb) {
        if (v instanceof Map) {
            for (Object e : new TreeMap<>((Map<?, ?>) v).values()) {
                flatten(e, sb);
            }
        } else if (v instanceof List) {
            for (Object e : (List<?>) v) {
                flatten(e, sb);
            }
        } else if (v != null) {
            sb.append(v);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "localhost:" + port() : host) + "/";
            byte[] body = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod())) {
                Object page;
                synchronized (this) {
                    page = AccountApi.page(this, path, base);
                }
                reply(ex, page == null ? 404 : 200, !(page instanceof byte[]) ? "text/html; charset=utf-8" : path.endsWith(".apk")
                                ? "application/vnd.android.package-archive" : path.endsWith(".png") ? "image/png" : "image/jpeg",
                        page instanceof byte[] ? (byte[]) page : String.valueOf(page == null ? "Not Found" : page).getBytes(UTF8));
                return;
            }
            Route route = routes.get(path);
            if (route == null || !"POST".equals(ex.getRequestMethod())) {
                reply(ex, 404, "text/plain", "Not Found".getBytes(UTF8));
                return;
            }
            Req q = new Req();
            q.base = base;
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (type.startsWith("multipart/") && m.find()) {
                multipart(body, m.group(1), q);
            } else {
                Json.parseFlat(new String(body, UTF8), q.raw);
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            String out;
            synchronized (this) {
                out = answer(route, q, token == null ? "" : token.trim());
            }
            reply(ex, 200, "application/json; charset=utf-8", out.getBytes(UTF8));
        } catch (Exception e) {
            LOG.warning("loanserver: " + e);
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF8));
        } finally {
            ex.close();
        }
    }

    private String answer(Route route, Req q, String token) {
        try {
            if (!sign(q.raw).equals(q.raw.get("sign"))) {
                throw new Refusal(BAD_SIGN, "签名校验失败");
            }
            fpids.add(q.raw.get("fpid"));
            if (maintenanceUntil != null) {
                throw no("系统维护中，预计" + maintenanceUntil + "恢复服务");
            }
            for (Map.Entry<String, String> e : q.raw.entrySet()) {
                String v = e.getValue();
                if (ENC.contains(e.getKey()) && v != null && !v.isEmpty()) {
                    try {
                        v = aes(false, v);
                    } catch (Exception bad) {
                        throw no("参数解密失败");
                    }
                }
                q.p.put(e.getKey(), v);
            }
            q.user = session(token, q.get("mid"), route.login);
            if (q.user != null) {
                ApplyApi.refresh(this, q.user);
            }
            Object value = route.api.call(q);
            Map<String, Object> env = obj("rspCode", OK, "rspMsg", "成功");
            if (value instanceof List) {
                env.put("result", value);
            } else {
                StringBuilder flat = new StringBuilder();
                flatten(value, flat);
                Map<String, String> pair = new TreeMap<>();
                pair.put("rspCode", OK);
                pair.put("value", flat.toString());
                env.put("value", value);
                env.put("sign", sign(pair));
            }
            return Json.write(env);
        } catch (Refusal r) {
            return Json.write(obj("rspCode", r.code, "rspMsg", r.getMessage()));
        }
    }

    /** 会话：Authorization 为登录时发的 token；为空则未登录；过期（30 天未用）、被新登录替换或与 mid 不符返回 211057 */
    private User session(String token, String mid, boolean login) throws Refusal {
        if (token.isEmpty()) {
            if (login) {
                throw new Refusal(RELOGIN, "请先登录");
            }
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                if (now() - u.tokenSeen > 30 * DAY || (!mid.isEmpty() && !mid.equals(u.mid))) {
                    u.token = null;
                    break;
                }
                u.tokenSeen = now();
                return u;
            }
        }
        throw new Refusal(RELOGIN, "登录过期，请重新登陆");
    }

    private static void multipart(byte[] b, String boundary, Req q) {
        byte[] delim = ("--" + boundary).getBytes(UTF8);
        Pattern name = Pattern.compile(";\\s*name=\"([^\"]*)\"");
        int i = indexOf(b, delim, 0);
        while (i >= 0) {
            int start = i + delim.length + 2;
            int next = indexOf(b, delim, start);
            int head = indexOf(b, "\r\n\r\n".getBytes(UTF8), start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String headers = new String(b, start, head - start, UTF8);
            byte[] data = Arrays.copyOfRange(b, head + 4, Math.max(head + 4, next - 2));
            Matcher m = name.matcher(headers);
            if (m.find()) {
                if (headers.contains("filename=")) {
                    q.files.put(m.group(1), data);
                } else {
                    q.raw.put(m.group(1), new String(data, UTF8));
                }
            }
            i = next;
        }
    }

    private static int indexOf(byte[] b, byte[] sub, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - sub.length; i++) {
            for (int j = 0; j < sub.length; j++) {
                if (b[i + j] != sub[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** 极简 JSON：写出 Map/List/String/Integer，读入平铺的请求对象 */
    static final class Json {

        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(v, sb);
            return sb.toString();
        }

        private static void write(Object v, StringBuilder sb) {
            if (v instanceof Map) {
                String sep = "{";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    quote(String.valueOf(e.getKey()), sb.append(sep));
                    write(e.getValue(), sb.append(':'));
                    sep = ",";
                }
                sb.append(sep.equals("{") ? "{}" : "}");
            } else if (v instanceof List) {
                String sep = "[";
                for (Object e : (List<?>) v) {
                    write(e, sb.append(sep));
                    sep = ",";
                }
                sb.append(sep.equals("[") ? "[]" : "]");
            } else if (v instanceof Number) {
                sb.append(v);
            } else {
                quote(String.valueOf(v), sb);
            }
        }

        private static void quote(String s, StringBuilder sb) {
            sb.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        }

        /** 平铺对象 {"k":"v"|null|数字,...}，值一律取文本 */
        static void parseFlat(String s, Map<String, String> out) {
            int[] at = {s.indexOf('{') + 1};
            if (at[0] == 0) {
                return;
            }
            while (true) {
                skip(s, at);
                if (at[0] >= s.length() || s.charAt(at[0]) == '}') {
                    return;
                }
                String key = string(s, at);
                skip(s, at);
                at[0]++;
                skip(s, at);
                String value;
                if (s.charAt(at[0]) == '"') {
                    value = string(s, at);
                } else {
                    int end = at[0];
                    while (end < s.length() && ",}".indexOf(s.charAt(end)) < 0) {
                        end++;
                    }
                    value = s.substring(at[0], end).trim();
                    value = "null".equals(value) ? null : value;
                    at[0] = end;
                }
                out.put(key, value);
                skip(s, at);
                if (at[0] < s.length() && s.charAt(at[0]) == ',') {
                    at[0]++;
                }
            }
        }

        private static void skip(String s, int[] at) {
            while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) {
                at[0]++;
            }
        }

        private static String string(String s, int[] at) {
            StringBuilder sb = new StringBuilder();
            for (int i = at[0] + 1; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '"') {
                    at[0] = i + 1;
                    return sb.toString();
                }
                if (c == '\\') {
                    c = s.charAt(++i);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                        i += 4;
                    } else {
                        c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
                    }
                }
                sb.append(c);
            }
            at[0] = s.length();
            return sb.toString();
        }
    }
}
