package loanserver;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static loanserver.LoanServer.Card;
import static loanserver.LoanServer.DAY;
import static loanserver.LoanServer.Loan;
import static loanserver.LoanServer.Refusal;
import static loanserver.LoanServer.Req;
import static loanserver.LoanServer.User;
import static loanserver.LoanServer.enc;
import static loanserver.LoanServer.isMobile;
import static loanserver.LoanServer.no;
import static loanserver.LoanServer.obj;

/**
 * 首页与额度申请：首页卡片、轮播图、领取额度（按进度给出下一步 node）、身份证 OCR 与核验、活体、基本资料、
 * 联系人、绑卡、审批结果、银行卡与省市数据
 */
final class ApplyApi {

    /** 产品额度范围与步长（元） */
    static final int MIN = 1000, MAX = 20000, PACE = 500;

    /** 字典：{列表名, id 字段, 值字段, "id=值"...}；收入 id 0 不符合借款要求 */
    private static final String[][] DICS = {
            {"educationDic", "educationDicId", "educationDicValue", "1=初中及以下", "2=高中/中专", "3=大专", "4=本科", "5=硕士及以上"},
            {"marryStatusDic", "marryDicId", "marryDicValue", "1=未婚", "2=已婚", "3=离异", "4=丧偶"},
            {"customerTypeDic", "customerTypeDicId", "customerTypeDicValue", "1=企业职员", "2=公务员/事业单位", "3=个体经营者", "4=自由职业者", "5=其他"},
            {"jobIndustryDic", "jobIndustryDicId", "jobIndustryDicValue", "1=IT/互联网", "2=金融", "3=制造业", "4=教育", "5=医疗", "6=餐饮/服务", "7=建筑/房地产", "8=其他"},
            {"jobIncomeDic", "jobIncomeDicId", "jobIncomeDicValue", "0=2000元以下", "1=2000-5000元", "2=5000-10000元", "3=10000-20000元", "4=20000元以上"},
            {"debtDic", "debtDicId", "debtDicValue", "1=无负债", "2=5万元以下", "3=5-20万元", "4=20万元以上"},
            {"loanPurposeDic", "purposeDicId", "purposeDicValue", "1=日常消费", "2=教育培训", "3=装修", "4=旅游", "5=医疗"},
            {"relationship1Dic", "relationship1DicId", "relationship1DicValue", "1=父母", "2=配偶", "3=子女", "4=兄弟姐妹"},
            {"relationship2Dic", "relationship2DicId", "relationship2DicValue", "1=朋友", "2=同事", "3=亲戚", "4=同学"}};
    /** 基本资料字段 -> 字典序号 */
    private static final String[] BASE_DICS = {"degree", "0", "marryStatus", "1", "customerType", "2", "jobIndustry", "3", "jobIncome", "4", "debt", "5", "loanPurpose", "6"};
    /** 卡 BIN（前 6 位）-> 开户行、银行代码 */
    private static final String[][] BINS = {{"622202", "工商银行", "ICBC"}, {"621700", "建设银行", "CCB"}, {"622848", "农业银行", "ABC"},
            {"621661", "中国银行", "BOC"}, {"622588", "招商银行", "CMB"}, {"622262", "交通银行", "COMM"}, {"621799", "邮储银行", "PSBC"}};
    /** 省市：省代码、省名、省首字母，其后每两项为市代码、市名（市首字母取市名拼音首字母表） */
    private static final String[][] PROVINCES = {{"110000", "北京市", "B", "110100", "北京市B"}, {"310000", "上海市", "S", "310100", "上海市S"},
            {"440000", "广东省", "G", "440100", "广州市G", "440300", "深圳市S"}, {"330000", "浙江省", "Z", "330100", "杭州市H", "330200", "宁波市N"},
            {"320000", "江苏省", "J", "320100", "南京市N", "320500", "苏州市S"}, {"510000", "四川省", "S", "510100", "成都市C"},
            {"420000", "湖北省", "H", "420100", "武汉市W"}};

    private ApplyApi() {
    }

    static void register(LoanServer s) {
        s.banners.add(new String[]{"static/banner_new.jpg", "h5/intro", "新用户专享，最高可借2万元"});
        s.banners.add(new String[]{"static/banner_safe.jpg", "h5/help", "安全借款指南"});
        s.on("home", false, q -> home(s, q));
        s.on("banner/queryBanner", false, q -> {
            List<Object> list = new ArrayList<>();
            for (String[] b : s.banners) {
                list.add(obj("imageUrl", url(q, b[0]), "bannerUrl", url(q, b[1]), "bannerTitle", b[2]));
            }
            return obj("bannerList", list);
        });
        s.on("apply", true, q -> apply(s, q));
        s.on("identity/ocridcard", true, q -> {
            User u = q.user;
            String side = q.get("imageSide");
            byte[] img = q.files.get("imageFile");
            String[] card = s.idCards.get(u.phone);
            if (!"0".equals(side) && !"1".equals(side)) {
                throw no("请上传身份证正面或反面照片");
            }
            if (!jpeg(img)) {
                throw no("图片无效，请重新拍摄");
            }
            if (card == null) {
                throw no("未识别到身份证，请对准身份证重新拍摄");
            }
            if ("0".equals(side)) {
                u.ocrFront = new String[]{card[0], card[1]};
                return obj("realName", card[0], "idCardNo", enc(card[1]));
            }
            u.ocrBack = card[2];
            return obj("idenEfftTime", card[2]);
        });
        s.on("identity/idconfirm", true, q -> {
            User u = q.user;
            String name = q.get("realName"), id = q.get("idCardNo").toUpperCase(), validity = q.get("idenEfftTime");
            if (u.ocrFront == null || u.ocrBack == null) {
                throw no("请先上传身份证正反面照片");
            }
            if (!validId(id)) {
                return verify("0", "身份证号码有误", "请核对后重新认证");
            }
            if (!name.equals(u.ocrFront[0]) || !id.equals(u.ocrFront[1].toUpperCase()) || !validity.equals(u.ocrBack)) {
                return verify("0", "身份信息与证件不一致", "请核对姓名、身份证号与有效期后重新认证");
            }
            if (expired(s, validity)) {
                return verify("0", "身份证已过期", "请使用有效期内的身份证重新认证");
            }
            for (User other : s.users.values()) {
                if (other != u && id.equals(other.idNo)) {
                    return verify("2", "该身份证已在其他账户认证，如有疑问请联系客服", null);
                }
            }
            if (age(s, id) < 18) {
                return verify("4", "未满18周岁暂不能申请借款", null);
            }
            u.realName = name;
            u.idNo = id;
            u.idValid = validity;
            return verify("1", "认证成功", "请继续完成人脸识别");
        });
        s.on("face/faceverify", true, q -> {
            User u = q.user;
            if (u.idNo == null) {
                return verify("4", "请先完成身份证认证", "完成身份证认证后再进行人脸识别");
            }
            if (q.get("delta").isEmpty()) {
                return verify("3", "活体数据不完整", "请重新进行人脸识别");
            }
            if (!jpeg(q.files.get("imageBest"))) {
                return verify("2", "未检测到人脸", "请正对屏幕，在光线充足处重新识别");
            }
            u.faceAt = s.now();
            u.phoneChangeUntil = s.now() + 10 * LoanServer.MINUTE;
            return verify("1", "人脸识别成功", "请继续完善基本资料");
        });
        s.on("baseInfoDetails", true, q -> {
            Map<String, Object> v = q.user.base == null ? obj() : new HashMap<String, Object>(q.user.base);
            v.remove("livingAddress");
            v.put("dicKeyEnums", dictionaries());
            return v;
        });
        s.on("baseInfo", true, q -> {
            User u = q.user;
            if (u.idNo == null || u.faceAt == 0) {
                throw no("请先完成身份认证");
            }
            Map<String, String> base = new HashMap<>();
            for (int i = 0; i < BASE_DICS.length; i += 2) {
                String id = q.get(BASE_DICS[i]);
                if (dicValue(Integer.parseInt(BASE_DICS[i + 1]), id) == null) {
                    throw no("请完善基本资料后再提交");
                }
                base.put(BASE_DICS[i], id);
            }
            String type = dicValue(2, base.get("customerType"));
            if (!q.get("livingCity").matches("\\d{6}") || q.get("livingAddress").isEmpty()) {
                throw no("请选择居住地址");
            }
            if (q.get("companyName").isEmpty() && !"自由职业者".equals(type) && !"其他".equals(type)) {
                throw no("请填写单位名称");
            }
            if (!q.get("emailAddress").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                throw no("电子邮箱格式不正确");
            }
            if ("0".equals(base.get("jobIncome"))) {
                throw no("您的收入说明不符合借款要求，暂不能申请借款");
            }
            for (String k : new String[]{"livingCity", "livingAddress", "companyName", "emailAddress"}) {
                base.put(k, q.get(k));
            }
            u.base = base;
            return obj();
        });
        s.on("contactInfoDetails", true, q -> {
            Map<String, String> c = q.user.contact;
            return obj("relationInfoDto", c == null || c.isEmpty() ? obj() : obj("relationName", c.get("relationName"), "relationPhone", enc(c.get("relationPhone")),
                    "relationType", c.get("relationType"), "relation2Name", c.get("relation2Name"), "relation2Phone", enc(c.get("relation2Phone")),
                    "relation2Type", c.get("relation2Type")), "dicKeyEnums", dictionaries());
        });
        s.on("contactInfo", true, q -> {
            User u = q.user;
            String n1 = q.get("relationName"), n2 = q.get("relation2Name"), p1 = q.get("relationPhone"), p2 = q.get("relation2Phone");
            if (u.base == null) {
                throw no("请先完善基本资料");
            }
            if (dicValue(7, q.get("relationType")) == null || dicValue(8, q.get("relation2Type")) == null || n1.length() < 2 || n2.length() < 2) {
                throw no("请填写完整的联系人信息");
            }
            if (!isMobile(p1) || !isMobile(p2) || p1.equals(p2) || n1.equals(n2)) {
                throw no(!isMobile(p1) || !isMobile(p2) ? "联系人手机号码格式错误" : "两个联系人不能相同");
            }
            if (p1.equals(u.phone) || p2.equals(u.phone)) {
                throw no("联系人不能是本人手机号");
            }
            u.contact = new HashMap<>();
            for (String k : new String[]{"relationName", "relationPhone", "relationType", "relation2Name", "relation2Phone", "relation2Type"}) {
                u.contact.put(k, q.get(k));
            }
            return obj();
        });
        s.on("card/memInfo", true, q -> {
            User u = q.user;
            Card c = u.cards.isEmpty() ? null : u.cards.get(0);
            return obj("mobile", enc(c == null ? u.phone : c.mobile), "realName", u.realName, "name", u.realName, "identity", enc(u.idNo),
                    "idNum", enc(u.idNo), "bankCardNo", c == null ? null : enc(c.no), "cardId", c == null ? null : c.id,
                    "bankName", c == null ? null : c.bank, "bankCode", c == null ? null : c.code,
                    "withholdDocUrlList", AccountApi.docs(q, "agreeDocuName", "agreeDocuUrl", "agreeDocuSeqence", "docu/withhold"));
        });
        s.on("card/accountsBank", true, q -> {
            String[] bin = bin(q.get("bankCardNo"));
            if (bin == null) {
                throw no("未查询到开户行，请核对卡号");
            }
            return obj("bankName", bin[1], "bankCode", bin[2]);
        });
        s.on("card/sms", true, q -> {
            String no = q.get("bankCardNo");
            String[] bin = checkCard(s, q.user, q.get("mobile"), no);
            s.sendSms("card" + no, q.get("mobile"), "您正在绑定尾号" + no.substring(no.length() - 4) + "的" + bin[1] + "储蓄卡，验证码%s，5分钟内有效，请勿泄露。");
            return obj();
        });
        s.on("card/bind", true, q -> bind(s, q));
        s.on("card/bankCards", true, q -> {
            List<Object> list = new ArrayList<>();
            for (Card c : q.user.cards) {
                list.add(obj("cardId", c.id, "bankName", c.bank, "bankCode", c.code, "bankCardNo", enc(c.no), "bankLogo", q.base + "static/bank/" + c.code + ".png",
                        "bankBackLogoUrl", q.base + "static/bank/" + c.code + ".png", "bankBackgroundUrl", q.base + "static/bank/" + c.code + "_bg.png",
                        "defaultCard", list.isEmpty() ? 1 : 0));
            }
            return obj("cardList", list);
        });
        s.on("card/defaultCardAction", true, q -> {
            for (Card c : q.user.cards) {
                if (c.id.equals(q.get("bankCardId"))) {
                    q.user.cards.remove(c);
                    q.user.cards.add(0, c);
                    return obj();
                }
            }
            throw no("银行卡不存在");
        });
        s.on("approvalResult", true, q -> {
            int state = q.user.appState;
            if (state == 0) {
                throw no("您尚未提交额度申请");
            }
            return obj("approvalStatus", state == 1 ? "30" : state == 2 ? "10" : "20");
        });
        s.on("card/provinceCity", false, q -> {
            List<Object> list = new ArrayList<>();
            for (String[] p : PROVINCES) {
                for (int i = 3; i < p.length; i += 2) {
                    String city = p[i + 1];
                    list.add(obj("prov_code", p[0], "prov_name", p[1], "prov_alphabetic", p[2], "city_code", p[i],
                            "city_name", city.substring(0, city.length() - 1), "city_alphabetic", city.substring(city.length() - 1)));
                }
            }
            return list;
        });
    }

    /** 首页卡片 homeLoanType：按用户的借款与申请进度算出 */
    private static Object home(LoanServer s, Req q) {
        User u = q.user;
        Map<String, Object> v = obj("homeLoanType", "10", "maxApplyAmount", String.valueOf(MAX), "minApplyAmount", String.valueOf(MIN),
                "applyAmountPace", String.valueOf(PACE), "productIntroduceUrl", q.base + "h5/intro", "helpCenterUrl", q.base + "h5/help",
                "isAuthorization", u != null && u.appState == 0 ? "1" : "0",
                "agreeDocUrlList", AccountApi.docs(q, "agreeDocuName", "agreeDocuUrl", "agreeDocuSeqence", "docu/auth", "docu/risk", "docu/credit"));
        Loan loan = u == null ? null : LoanApi.active(u);
        if (loan != null) {
            long due = 0;
            boolean paid = false;
            for (LoanServer.Term t : loan.terms) {
                due += LoanApi.billed(s, loan, t) ? LoanApi.due(s, t) : 0;
                paid |= t.paidOn != null;
            }
            v.put("homeLoanType", !loan.disbursed ? "40" : due > 0 ? "50" : paid ? "70" : "60");
            v.put("loanOrderNo", loan.no);
            v.put("currentRepayAmount", LoanServer.money(due));
            v.put("repayUrl", q.base + "h5/repay?loanOrderNo=" + loan.no);
        } else if (u != null && (u.appState == 1 || u.appState == 2 && u.match < 2)) {
            v.put("homeLoanType", u.appState == 1 ? "20" : u.match == 0 ? "30" : "31");
            v.put("approveAmount", u.appState == 2 ? String.valueOf(u.credit) : null);
            v.put("loanOrderNo", u.creditNo);
        } else if (u != null && u.appState == 2) {
            v.put("maxApplyAmount", String.valueOf(u.credit));
            v.put("minApplyAmount", String.valueOf(Math.min(MIN, u.credit)));
            v.put("approveAmount", String.valueOf(u.credit));
            v.put("preApplyAmount", String.valueOf(u.credit));
        } else if (u != null && u.applyAmount > 0) {
            v.put("preApplyAmount", String.valueOf(u.applyAmount));
        }
        return v;
    }

    /** 领取额度：校验金额，按已完成的步骤给出下一步 node；额度已批且资方已匹配时为 confirm */
    private static Object apply(LoanServer s, Req q) {
        User u = q.user;
        if (LoanApi.active(u) != null) {
            return obj("errorCode", "1", "errorMessage", "您有一笔借款尚未结清，结清后可再次借款");
        }
        if (u.appState == 3 && s.now() - u.rejectedAt >= 30 * DAY) {
            u.appState = 0;
        }
        if (u.appState == 3 || u.appState == 1 || u.appState == 2 && u.match == 1) {
            return obj("node", u.appState == 3 ? "credit_refuse" : "loading");
        }
        if (u.appState == 2 && u.match == 0) {
            return obj("errorCode", "1", "errorMessage", "您的额度已审批通过，请在首页确认借款");
        }
        int max = u.appState == 2 ? u.credit : MAX, min = Math.min(MIN, max), amount;
        try {
            amount = Integer.parseInt(q.get("loanAmount"));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        if (amount < min || amount > max || amount % (u.appState == 2 ? 100 : PACE) != 0) {
            return obj("errorCode", "1", "errorMessage", "借款金额需在" + min + "-" + max + "元之间");
        }
        u.applyAmount = amount;
        String node = u.idNo == null || expired(s, u.idValid) ? "identity" : faceStale(s, u) ? "face" : u.base == null ? "baseInfo"
                : u.contact == null ? "contact" : u.appState == 0 ? "bankCard" : "confirm";
        return obj("node", node);
    }

    /** 绑卡确定：须已向该卡预留手机发过验证码，并核对 smscode；处于申请的绑卡步骤时提交申请（预审不过 status 0） */
    private static Object bind(LoanServer s, Req q) throws Refusal {
        User u = q.user;
        String no = q.get("bankCardNo"), mobile = q.get("mobile"), code = q.get("smscode");
        checkCard(s, u, mobile, no);
        if (!s.smsSent("card" + no, mobile)) {
            throw no("请先获取短信验证码");
        }
        s.checkSms("card" + no, mobile, code);
        Card card = null;
        for (Card c : u.cards) {
            card = c.no.equals(no) ? c : card;
        }
        boolean step = u.appState == 0 && u.contact != null && u.base != null;
        if (card != null && !step) {
            throw no("该银行卡已绑定");
        }
        if (card == null) {
            addCard(s, u, no, mobile);
        }
        if (!step) {
            return obj("status", "1");
        }
        u.submittedAt = s.now();
        u.creditNo = s.nextNo("CR");
        String reason = prescreen(s, u);
        if (reason != null) {
            reject(s, u);
            return obj("status", "0", "msgTitle", "很遗憾，您的申请未通过", "msgContent", reason, "buttonTitle", "我知道了");
        }
        u.appState = 1;
        s.message(u, "额度申请已提交", "您的额度申请已提交，正在审批中，请耐心等待。", null);
        return obj("status", "1");
    }

    static void addCard(LoanServer s, User u, String no, String mobile) {
        String[] bin = bin(no);
        Card c = new Card();
        c.id = s.nextNo("BC");
        c.no = no;
        c.mobile = mobile;
        c.bank = bin[1];
        c.code = bin[2];
        u.cards.add(c);
    }

    private static String[] checkCard(LoanServer s, User u, String mobile, String no) throws Refusal {
        String[] bin = bin(no);
        if (u.idNo == null) {
            throw no("请先完成实名认证");
        }
        if (!isMobile(mobile) || !no.matches("\\d{16,19}")) {
            throw no(!isMobile(mobile) ? "手机号格式不正确" : "银行卡号格式不正确");
        }
        if (bin == null) {
            throw no("暂不支持该银行卡，请更换其他银行卡");
        }
        for (User other : s.users.values()) {
            for (Card c : other.cards) {
                if (other != u && c.no.equals(no)) {
                    throw no("该银行卡已被其他账户绑定");
                }
            }
        }
        return bin;
    }

    /** 推进随时间发生的后台状态：审批完成、资方匹配完成、放款完成 */
    static void refresh(LoanServer s, User u) {
        if (u.appState == 1 && s.now() - u.submittedAt >= s.reviewMillis) {
            decide(s, u);
        }
        if (u.match == 1 && s.now() - u.matchAt >= s.matchMillis) {
            u.match = 2;
            s.message(u, "资方匹配成功", "已为您匹配资方，请尽快确认借款。", "geerong://home/selectTab?tab=0");
        }
        for (Loan loan : u.loans) {
            if (!loan.disbursed && s.now() - loan.createdAt >= s.disburseMillis) {
                loan.disbursed = true;
                s.message(u, "放款成功", LoanServer.money(loan.amount * 99 / 100) + "元已发放至您的银行卡，借据号" + loan.no + "。", null);
            }
        }
    }

    /** 预审硬性条件：年龄 22-55 周岁、收入、负债 */
    private static String prescreen(LoanServer s, User u) {
        int age = age(s, u.idNo);
        if (age < 22 || age > 55) {
            return "您的年龄不符合申请条件（22-55周岁）";
        }
        return "0".equals(u.base.get("jobIncome")) || "4".equals(u.base.get("debt")) ? "您的收入与负债情况暂不符合借款要求" : null;
    }

    /**
     * 审批：额度上限按收入（1:3000 2:8000 3:15000 4:20000 元）乘负债系数（无 1、5 万以下 0.8、5-20 万 0.5），
     * 额度 = min(上限, 申请金额) 按步长取整；低于产品最低额度则拒绝
     */
    private static void decide(LoanServer s, User u) {
        int[] caps = {0, 3000, 8000, 15000, 20000};
        double[] factor = {0, 1, 0.8, 0.5, 0};
        int credit = (int) (Math.min(caps[Integer.parseInt(u.base.get("jobIncome"))] * factor[Integer.parseInt(u.base.get("debt"))], u.applyAmount)) / PACE * PACE;
        if (prescreen(s, u) != null || credit < MIN) {
            reject(s, u);
            return;
        }
        u.appState = 2;
        u.credit = credit;
        s.message(u, "额度审批通过", "恭喜您获得" + credit + "元借款额度，请在首页确认借款。", "geerong://home/selectTab?tab=0");
    }

    private static void reject(LoanServer s, User u) {
        u.appState = 3;
        u.rejectedAt = s.now();
        s.message(u, "额度审批未通过", "很遗憾，您的额度申请未通过综合评估，30天后可再次申请。", null);
    }

    static boolean faceStale(LoanServer s, User u) {
        return u.faceAt == 0 || s.now() - u.faceAt > 90 * DAY;
    }

    /** 身份证有效期 "yyyy.MM.dd-yyyy.MM.dd" 或 "yyyy.MM.dd-长期" 已过期（格式不符按过期） */
    static boolean expired(LoanServer s, String validity) {
        try {
            String end = validity.split("-")[1];
            return !end.equals("长期") && LocalDate.parse(end.replace('.', '-')).isBefore(s.today());
        } catch (Exception e) {
            return true;
        }
    }

    /** 18 位身份证号：出生日期有效、校验位符合 GB 11643 */
    static boolean validId(String id) {
        if (id == null || !id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        try {
            birth(id);
        } catch (Exception e) {
            return false;
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    private static LocalDate birth(String id) {
        return LocalDate.of(Integer.parseInt(id.substring(6, 10)), Integer.parseInt(id.substring(10, 12)), Integer.parseInt(id.substring(12, 14)));
    }

    static int age(LoanServer s, String id) {
        return Period.between(birth(id), s.today()).getYears();
    }

    private static Map<String, Object> verify(String status, String msg, String tip) {
        return obj("vertifyStatus", status, "vertifyMessage", msg, "vertifyTip", tip);
    }

    private static boolean jpeg(byte[] img) {
        return img != null && img.length > 2 && img[0] == (byte) 0xFF && img[1] == (byte) 0xD8;
    }

    static String[] bin(String no) {
        for (String[] b : BINS) {
            if (no != null && no.matches("\\d{16,19}") && no.startsWith(b[0])) {
                return b;
            }
        }
        return null;
    }

    private static String url(Req q, String path) {
        return path.startsWith("http") || path.startsWith("geerong") ? path : q.base + path;
    }

    /** 字典值（id 不在字典中为 null） */
    static String dicValue(int dic, String id) {
        for (int i = 3; i < DICS[dic].length; i++) {
            if (DICS[dic][i].startsWith(id + "=")) {
                return DICS[dic][i].substring(id.length() + 1);
            }
        }
        return null;
    }

    /** 借款用途列表，用户所选在前 */
    static List<Object> usages(User u) {
        List<Object> list = new ArrayList<>();
        for (int i = 3; i < DICS[6].length; i++) {
            String value = DICS[6][i].substring(2);
            list.add(DICS[6][i].startsWith(u.base.get("loanPurpose") + "=") ? 0 : list.size(), value);
        }
        return list;
    }

    private static Map<String, Object> dictionaries() {
        Map<String, Object> all = obj();
        for (String[] d : DICS) {
            List<Object> list = new ArrayList<>();
            for (int i = 3; i < d.length; i++) {
                String[] kv = d[i].split("=", 2);
                list.add(d[0].equals("jobIndustryDic") ? obj(d[1], kv[0], d[2], kv[1], "industryStatus", "0") : obj(d[1], kv[0], d[2], kv[1]));
            }
            all.put(d[0], list);
        }
        return all;
    }
}
