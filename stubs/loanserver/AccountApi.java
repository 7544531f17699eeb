package loanserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static loanserver.LoanServer.Refusal;
import static loanserver.LoanServer.Req;
import static loanserver.LoanServer.User;
import static loanserver.LoanServer.enc;
import static loanserver.LoanServer.isMobile;
import static loanserver.LoanServer.no;
import static loanserver.LoanServer.obj;

/**
 * 启动与账户：版本、欢迎图、协议、短信/密码登录、找回与修改密码、换绑手机、账户信息、彩蛋换用户、
 * 联合登录，以及消息、公告、礼券
 */
final class AccountApi {

    /** H5 页面：路径 -> 标题（协议、帮助、产品介绍、还款收银台） */
    static final Map<String, String> DOCS = new LinkedHashMap<>();

    static {
        String[] docs = {"docu/register", "示例金融用户注册协议", "docu/privacy", "隐私政策", "docu/auth", "个人信息授权书",
                "docu/risk", "风险告知书", "docu/credit", "信用承诺书", "docu/contract", "借款合同", "docu/withhold", "委托扣款授权书",
                "help", "帮助中心", "intro", "产品介绍", "repay", "还款"};
        for (int i = 0; i < docs.length; i += 2) {
            DOCS.put(docs[i], docs[i + 1]);
        }
    }

    /** 兑换码模板：名称、金额、类型（1 现金 2 立减 3 折扣 4 提额）、兑换后有效天数、说明 */
    private static final String[][] COUPONS = {{"新客免息券", "50", "1", "30", "借款时抵扣利息50元"}, {"还款立减券", "20", "2", "15", "还款时立减20元"},
            {"利率折扣券", "8.8折", "3", "30", "借款利率享8.8折"}, {"提额券", "2000", "4", "60", "申请额度时可提升2000元"}};

    private AccountApi() {
    }

    static void register(LoanServer s) {
        for (String[] c : COUPONS) {
            for (int i = 0; i < 2; i++) {
                StringBuilder code = new StringBuilder();
                while (code.length() < 16) {
                    code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(LoanServer.RANDOM.nextInt(32)));
                }
                s.couponCodes.put(code.toString(), c);
            }
        }
        s.notices.add(new String[]{"关于调整审批服务时间的公告", "2024-12-20", "<p>自2025年1月1日起，审批服务时间调整为每日8:00-22:00，其余时间提交的申请顺延处理。</p>", "0"});
        s.notices.add(new String[]{"谨防诈骗提示", "2024-11-05", "<p>示例金融不会以任何名义要求您转账或提供短信验证码，如有疑问请致电客服。</p>", "0"});
        s.on("auth/version", false, q -> version(s, q));
        s.on("auth/welcomePicture", false, q -> {
            int height = LoanApi.intOf(q.get("height"), "屏幕高度参数错误");
            String img = q.base + "static/welcome_" + (height <= 1400 ? 1280 : height <= 2000 ? 1920 : 2340) + ".jpg";
            return obj("available", "1", "imageURL", img, "imageURLForward", img, "effectTime", s.today().toString(), "isNewYearTime", "0", "isAppList", "0");
        });
        s.on("docu/queryDocu", false, q -> obj("docuList", docs(q, "jrDocuName", "jrDocuUrl", "jrDocuSeqence", "docu/register", "docu/privacy")));
        s.on("auth/getVerifySms", false, q -> {
            String validate = q.get("validate");
            if (!isMobile(q.get("mobile"))) {
                throw no("请输入正确的手机号码");
            }
            if (validate.isEmpty() || s.usedValidates.contains(validate)) {
                throw no("请先完成安全验证");
            }
            s.usedValidates.add(validate);
            s.sendSms("login", q.get("mobile"), "您的登录验证码为%s，5分钟内有效，请勿泄露。");
            return obj();
        });
        s.on("auth/login", false, q -> {
            String phone = q.get("mobile");
            if (!isMobile(phone)) {
                return obj("logStatus", "2", "logMsg", "手机号码格式不正确");
            }
            try {
                s.checkSms("login", phone, q.get("verifyCode"));
            } catch (Refusal r) {
                return obj("logStatus", "1", "logMsg", r.getMessage());
            }
            User u = s.userOf(phone, true);
            u.pwdFails = 0;
            s.issueToken(u);
            return userInfo(u);
        });
        s.on("auth/loginByPwd", false, q -> {
            User u = s.userByPhone(q.get("mobile"));
            if (u == null) {
                return obj("logStatus", "2", "logMsg", isMobile(q.get("mobile")) ? "该手机号未注册" : "手机号码格式不正确");
            }
            if (u.pwd == null || u.pwdFails >= 5) {
                return obj("logStatus", "3", "logTitle", u.pwd == null ? "未设置登录密码" : "账户已锁定", "loginByPwdCount", "0",
                        "logMsg", u.pwd == null ? "您尚未设置登录密码，请使用短信验证码登录" : "密码错误次数过多，请使用短信验证码登录或找回密码");
            }
            if (!u.pwd.equalsIgnoreCase(q.get("password"))) {
                int left = 5 - ++u.pwdFails;
                return obj("logStatus", "3", "logTitle", "密码错误", "loginByPwdCount", String.valueOf(left),
                        "logMsg", left == 0 ? "密码错误次数过多，请使用短信验证码登录或找回密码" : "密码错误，您还可以尝试<font color=\"#EC3939\">" + left + "</font>次");
            }
            u.pwdFails = 0;
            s.issueToken(u);
            return userInfo(u);
        });
        s.on("auth/financeEntry", false, q -> obj("isOpenFinance", s.financeUrl == null ? "0" : "1", "financeName", s.financeName, "financeUrl", s.financeUrl));
        s.on("auth/unionLogin", true, q -> {
            String url = q.get("url");
            if (!"2".equals(q.get("type")) || !url.matches("https?://.+")) {
                throw no("跳转地址无效");
            }
            String ticket = LoanServer.md5(q.user.token + url).substring(0, 16);
            return obj("unionUrl", url + (url.contains("?") ? "&" : "?") + "mid=" + q.user.mid + "&ticket=" + ticket);
        });
        s.on("auth/unloginValid", true, q -> obj("isLogin", "1"));
        s.on("auth/getLoginMidSecret", true, q -> obj("mid", byName(s, q.get("username")).mid));
        s.on("auth/unloginToken", true, q -> {
            if (!q.user.mid.equals(q.get("oldUid")) || !q.get("mac").matches("[0-9A-F]{12}")) {
                throw no("当前用户或设备信息不符");
            }
            User target = s.users.get(q.get("newUid"));
            if (target == null) {
                throw no("用户不存在");
            }
            s.issueToken(target);
            return obj("token_id", target.token);
        });
        s.on("auth/getVerifyCode", false, q -> {
            String phone = q.get("phone"), type = q.get("type");
            if (!isMobile(phone)) {
                throw no("手机号码格式不正确");
            }
            User owner = s.userByPhone(phone);
            if ("3".equals(type)) {
                if (owner == null) {
                    throw no("该手机号未注册");
                }
                s.sendSms("3", phone, "您正在找回登录密码，验证码%s，5分钟内有效，请勿泄露。");
            } else if ("4".equals(type)) {
                User u = login(q);
                if (owner != null && owner != u || !q.get("user_name").isEmpty() && !q.get("user_name").equals(u.userName)) {
                    throw no(owner != null && owner != u ? "该手机号已被注册" : "用户信息不一致");
                }
                s.sendSms("4", phone, "您正在修改绑定手机号，验证码%s，5分钟内有效，请勿泄露。");
            } else {
                throw no("验证码类型错误");
            }
            return obj();
        });
        s.on("auth/resetPassword", false, q -> {
            User u = s.userByPhone(q.get("phone"));
            if (u == null) {
                throw no("该手机号未注册");
            }
            String pwd = checkPwd(q.get("password"));
            s.checkSms("3", u.phone, q.get("verification_code"));
            u.pwd = pwd;
            u.pwdFails = 0;
            return obj();
        });
        s.on("account/modifyPassword", true, q -> {
            User u = q.user;
            if (u.pwd == null) {
                throw no("您尚未设置登录密码，请通过忘记密码设置");
            }
            if (!u.pwd.equalsIgnoreCase(q.get("current_password"))) {
                throw no("原登录密码错误");
            }
            String pwd = checkPwd(q.get("new_password"));
            if (pwd.equals(u.pwd)) {
                throw no("新密码不能与原密码相同");
            }
            u.pwd = pwd;
            return obj();
        });
        s.on("account/identityVerify", true, q -> {
            User u = verified(q);
            if (!u.phone.equals(q.get("mobile"))) {
                throw no("原手机号码不正确");
            }
            if (!u.idNo.equalsIgnoreCase(q.get("identity_card"))) {
                throw no("身份证号码不正确");
            }
            s.checkSms("4", u.phone, q.get("verification_code"));
            u.phoneChangeUntil = s.now() + 10 * LoanServer.MINUTE;
            return obj();
        });
        s.on("account/identityInfo", true, q -> {
            User u = verified(q);
            String step = u.faceAt == 0 ? "1" : u.contact == null ? "4" : u.cards.isEmpty() ? "6" : "7";
            return obj("userName", u.realName, "idNumber", u.idNo, "step", step, "isPolicePhoto", "0");
        });
        s.on("account/modifyMobile", true, q -> {
            User u = verified(q);
            String phone = q.get("mobile");
            if (s.now() > u.phoneChangeUntil || !u.idNo.equalsIgnoreCase(q.get("idNumber"))) {
                throw no("身份验证已失效，请重新验证");
            }
            if (!isMobile(phone) || phone.equals(u.phone) || s.userByPhone(phone) != null) {
                throw no(!isMobile(phone) ? "手机号码格式不正确" : phone.equals(u.phone) ? "新手机号不能与原手机号相同" : "该手机号已被注册");
            }
            s.checkSms("4", phone, q.get("verification_code"));
            u.phone = phone;
            u.phoneChangeUntil = 0;
            s.message(u, "手机号修改成功", "您的登录手机号已修改为" + phone.substring(0, 3) + "****" + phone.substring(7) + "。", null);
            return obj();
        });
        s.on("account/accountInfo", true, q -> {
            User u = q.user;
            if (!u.mid.equals(q.get("uid"))) {
                throw no("用户信息不一致");
            }
            int unread = 0;
            for (LoanServer.Msg m : u.msgs) {
                unread += m.read ? 0 : 1;
            }
            return obj("username", u.userName, "realname", u.realName, "cert_identity", u.idNo == null ? "0" : "1",
                    "msgCount", String.valueOf(unread), "msgFlag", unread > 0 ? "1" : "0");
        });
        s.on("personalInfo/personalInfoQuery", true, q -> {
            User u = q.user;
            String id = u.idNo;
            return obj("realName", u.realName, "certIdentity", id == null ? null : id.substring(0, 4) + "**********" + id.substring(14),
                    "sex", id == null ? null : (id.charAt(16) - '0') % 2 == 1 ? "男" : "女", "relationPhone", enc(u.phone));
        });
        s.on("message/msgList", true, q -> {
            int page = LoanApi.intOf(q.get("count"), "页码错误");
            List<Object> list = new ArrayList<>();
            List<LoanServer.Msg> msgs = "0".equals(q.get("msgType")) ? q.user.msgs : new ArrayList<>();
            for (int i = (page - 1) * 10; i < Math.min(page * 10, msgs.size()); i++) {
                LoanServer.Msg m = msgs.get(i);
                list.add(obj("id", m.id, "title", m.title, "content", m.content, "msgDate", m.date, "readFlg", m.read ? "1" : "0",
                        "canJump", m.jumpUrl == null ? "0" : "1", "jumpUrl", m.jumpUrl));
            }
            return obj("msgList", list);
        });
        s.on("message/read", true, q -> {
            String ids = "," + q.get("idList").replace(" ", "") + ",";
            int hit = 0;
            for (LoanServer.Msg m : q.user.msgs) {
                if (",0,".equals(ids) || ids.contains("," + m.id + ",")) {
                    m.read = true;
                    hit++;
                }
            }
            if (hit == 0 && !",0,".equals(ids)) {
                throw no("消息不存在");
            }
            return obj();
        });
        s.on("notice/queryNotice", false, q -> {
            List<Object> list = new ArrayList<>();
            for (String[] n : s.notices) {
                if (n[3].equals(q.get("banner_type"))) {
                    list.add(obj("web_view_title", n[0], "artAddtime", n[1], "artContent", n[2]));
                }
            }
            return list;
        });
        s.on("coupon/myCoupons", true, q -> {
            List<Object> list = new ArrayList<>();
            for (LoanServer.Coupon c : q.user.coupons) {
                list.add(obj("couponsName", c.name, "couponsNewName", c.name, "couponsAmount", c.amount, "couponsType", c.type,
                        "endTime", c.end.toString(), "isUse", c.used ? "1" : s.today().isAfter(c.end) ? "2" : "0", "note", c.note, "useNote", c.note));
            }
            return list;
        });
        s.on("coupon/exchange", true, q -> {
            String code = q.get("couponCode");
            String[] t = s.couponCodes.get(code);
            if (t == null) {
                boolean used = false;
                for (User u : s.users.values()) {
                    for (LoanServer.Coupon c : u.coupons) {
                        used |= c.code.equals(code);
                    }
                }
                return obj("errorMsg", !code.matches("[a-zA-Z0-9]{16}") ? "兑换码格式不正确" : used ? "该兑换码已被使用" : "兑换码不存在");
            }
            s.couponCodes.remove(code);
            LoanServer.Coupon c = new LoanServer.Coupon();
            c.code = code;
            c.name = t[0];
            c.amount = t[1];
            c.type = t[2];
            c.end = s.today().plusDays(Integer.parseInt(t[3]));
            c.note = t[4];
            q.user.coupons.add(0, c);
            s.message(q.user, "礼券兑换成功", "您已获得" + c.name + "，有效期至" + c.end + "。", "geerong://mygifts");
            return obj("couponInfo", obj("name", c.name, "amount", c.amount, "endTime", c.end.toString()));
        });
    }

    /** 检测版本更新：请求的 app_version 低于服务端最新版本时返回 1 可选 / 2 强制更新 */
    private static Object version(LoanServer s, Req q) throws Refusal {
        if (q.get("os").isEmpty()) {
            throw no("缺少系统类型");
        }
        String current = q.get("app_version");
        if (s.latestVersion == null || compare(s.latestVersion, current) <= 0) {
            return obj("forceUpdate", "0", "newVersion", current);
        }
        List<Object> notes = new ArrayList<>();
        for (String n : s.versionNotes) {
            notes.add(obj("content", n));
        }
        return obj("forceUpdate", s.forcedUpdate ? "2" : "1", "newVersion", s.latestVersion,
                "apkUrl", q.base + "download/loan-" + s.latestVersion + ".apk", "contentList", notes);
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0, i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** GET：安装包下载与 H5 页面；没有时 null（404） */
    static Object page(LoanServer s, String path, String base) {
        if (s.apk != null && path.equals("download/loan-" + s.latestVersion + ".apk")) {
            return s.apk;
        }
        if (path.matches("static/[\\w/]+\\.(jpg|png)")) {
            return image(path);
        }
        String title = path.startsWith("h5/") ? DOCS.get(path.substring(3)) : null;
        return title == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3></body></html>";
    }

    /** static/ 下的图片（欢迎图 welcome_高度、轮播图、银行图标与背景）：尺寸与颜色由文件名算出，生成 JPEG 或 PNG */
    static byte[] image(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
        boolean welcome = name.matches("welcome_\\d+"), logo = path.startsWith("static/bank/") && !name.endsWith("_bg");
        int h = welcome ? Integer.parseInt(name.substring(8)) : logo ? 96 : 300, w = welcome ? h * 9 / 16 : logo ? 96 : 750;
        int rgb = name.hashCode() & 0xffffff;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            int c = 0;
            for (int shift = 0; shift < 24; shift += 8) {
                int v = rgb >> shift & 0xff;
                c |= (v + (255 - v) * y / h) << shift;
            }
            Arrays.fill(row, c);
            img.setRGB(0, y, w, 1, row, 0, w);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, path.endsWith(".png") ? "png" : "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** 协议列表，字段名按各 bean */
    static List<Object> docs(Req q, String name, String url, String seq, String... keys) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            list.add(obj(name, "《" + DOCS.get(keys[i]) + "》", url, q.base + "h5/" + keys[i], seq, String.valueOf(i + 1)));
        }
        return list;
    }

    private static Map<String, Object> userInfo(User u) {
        return obj("token", u.token, "mid", u.mid, "custid", u.custid, "real_name", u.realName, "user_name", u.userName,
                "mobile", enc(u.phone), "logStatus", "0", "logMsg", "登录成功");
    }

    private static User byName(LoanServer s, String name) throws Refusal {
        for (User u : s.users.values()) {
            if (u.userName.equals(name)) {
                return u;
            }
        }
        throw no("用户不存在");
    }

    private static User login(Req q) throws Refusal {
        if (q.user == null) {
            throw new Refusal(LoanServer.RELOGIN, "请先登录");
        }
        return q.user;
    }

    private static User verified(Req q) throws Refusal {
        if (q.user.idNo == null) {
            throw no("您尚未完成实名认证");
        }
        return q.user;
    }

    /** 密码由客户端 MD5 后上送（32 位十六进制） */
    private static String checkPwd(String pwd) throws Refusal {
        if (!pwd.matches("[0-9a-fA-F]{32}")) {
            throw no("密码格式不正确");
        }
        return pwd.toLowerCase();
    }
}
