package loanserver;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static loanserver.LoanServer.Card;
import static loanserver.LoanServer.Loan;
import static loanserver.LoanServer.Refusal;
import static loanserver.LoanServer.Req;
import static loanserver.LoanServer.Term;
import static loanserver.LoanServer.User;
import static loanserver.LoanServer.enc;
import static loanserver.LoanServer.money;
import static loanserver.LoanServer.no;
import static loanserver.LoanServer.obj;

/**
 * 提现与还款：立即提现、资方匹配、确认借款（试算、提交）、还款主页与还款、账单、还款计划、我的借款。
 * <p>
 * 计息规则（金额以分计）：等额本金，每期本金 = 借款金额 / 期数（末期补足余数），每期利息 = 该期期初剩余本金 × 月利率 0.8%
 * （四舍五入到分），每期还款日为借款日后第 n 个月的同一天；放款时一次性扣 1% 服务费，到账金额 = 借款金额 × 99%；
 * 逾期罚息 = 该期本金 × 0.05% × 逾期天数。还款日前 10 天起该期出账（可还）。
 */
final class LoanApi {

    private static final int[] TERMS = {6, 12};

    private LoanApi() {
    }

    static void register(LoanServer s) {
        s.on("withdraw", true, q -> {
            User u = credit(q);
            if (ApplyApi.expired(s, u.idValid) || ApplyApi.faceStale(s, u)) {
                boolean id = ApplyApi.expired(s, u.idValid);
                return obj("status", id ? "2" : "3", "msgContent", id ? "您的身份证已过期，请重新上传身份证" : "为保障资金安全，请先完成人脸识别", "buttonTitle", "去认证");
            }
            if (u.match == 0) {
                u.match = 1;
                u.matchAt = s.now();
                return obj("status", "1", "loanOrderNo", u.creditNo);
            }
            return u.match == 1 ? waiting() : obj("status", "6", "loanOrderNo", u.creditNo);
        });
        s.on("matchResult", true, q -> {
            User u = credit(q);
            if (u.match == 0) {
                throw no("请先发起提现");
            }
            return u.match == 1 ? waiting() : obj("status", "6", "loanOrderNo", u.creditNo, "msgContent", "已为您匹配资方，请确认借款");
        });
        s.on("confirmLoan", true, q -> {
            User u = drawable(q);
            List<Object> cards = new ArrayList<>();
            for (Card c : u.cards) {
                cards.add(obj("bankName", c.bank, "bankCardNo", enc(c.no), "cardId", c.id, "bankLogo", q.base + "static/bank/" + c.code + ".png"));
            }
            List<Object> rates = new ArrayList<>();
            for (int t : TERMS) {
                rates.add(obj("termNum", String.valueOf(t), "riskLevel", u.credit >= 15000 ? "A" : u.credit >= 8000 ? "B" : "C"));
            }
            return obj("approvalAmount", String.valueOf(u.credit), "minApplyAmount", String.valueOf(Math.min(ApplyApi.MIN, u.credit)),
                    "maxApplyAmount", String.valueOf(u.credit), "applyAmountPace", String.valueOf(ApplyApi.PACE), "rateInfos", rates,
                    "loanUsageDics", ApplyApi.usages(u), "bankCards", cards,
                    "loanCommitment", "本人承诺借款资金用于合法消费，不用于购房、投资理财、偿还其他贷款及法律禁止的用途。",
                    "agreeDocUrlList", AccountApi.docs(q, "agreeDocuName", "agreeDocuUrl", "agreeDocuSeqence", "docu/contract", "docu/withhold"));
        });
        s.on("repayDetailsTrial", true, q -> {
            User u = drawable(q);
            long amount = amount(u, q) * 100L;
            List<Term> plan = schedule(amount, terms(q), s.today());
            long total = 0;
            for (Term t : plan) {
                total += t.principal + t.interest;
            }
            long first = plan.get(0).principal + plan.get(0).interest, second = plan.get(1).principal + plan.get(1).interest;
            return obj("receivedAmount", money(amount * 99 / 100), "everySumAmount", money(first), "firstTwoSumAmount", money(first + second),
                    "shouldRepaidRemark", "首期应还" + money(first) + "元，此后每期递减，共" + plan.size() + "期，总利息" + money(total - amount) + "元");
        });
        s.on("loan/confirmApply", true, q -> {
            User u = drawable(q);
            int amount = amount(u, q), n = terms(q);
            String usage = q.get("loanUsage");
            if (usage.isEmpty() || "无指定用途".equals(usage) || !ApplyApi.usages(u).contains(usage)) {
                throw no("请选择借款用途");
            }
            Card card = null;
            for (Card c : u.cards) {
                card = c.id.equals(q.get("lentCardId")) ? c : card;
            }
            if (card == null) {
                throw no("收款银行卡无效");
            }
            if (ApplyApi.expired(s, u.idValid) || ApplyApi.faceStale(s, u)) {
                return obj("withdrawStatus", ApplyApi.expired(s, u.idValid) ? "30" : "40");
            }
            Loan loan = newLoan(s, u, amount * 100L, n, usage, card.id);
            s.message(u, "借款申请已提交", "您的" + amount + "元借款（借据号" + loan.no + "）正在放款中。", null);
            return obj("withdrawStatus", "20");
        });
        s.on("repayment/orders", true, q -> {
            User u = q.user;
            Loan active = active(u);
            List<Object> orders = new ArrayList<>(), tips = new ArrayList<>();
            for (Loan loan : u.loans) {
                if (loan.disbursed) {
                    orders.add(order(s, q, loan));
                }
            }
            Card card = u.cards.isEmpty() ? null : u.cards.get(0);
            for (Term t : active == null ? new ArrayList<Term>() : active.terms) {
                if (billed(s, active, t) && card != null && tips.isEmpty()) {
                    tips.add(obj("content", "请于<font color=\"#EC3939\">" + t.due + "</font>前确保尾号" + card.no.substring(card.no.length() - 4)
                            + "的银行卡余额充足，系统将自动扣款"));
                }
            }
            return obj("type", active != null && active.disbursed ? "2" : "1", "orders", orders, "repayTips", tips, "bankCards", card == null ? null
                    : obj("bankCardNo", enc(card.no), "bankName", card.bank, "bankCode", card.code, "bankLogo", q.base + "static/bank/" + card.code + ".png"));
        });
        s.on("repayment/confirm", true, q -> repay(s, q));
        s.on("repayment/billInfos", true, q -> {
            Loan loan = loan(q, q.get("loanOrderNo"));
            boolean paid = "1".equals(q.get("type"));
            long remain = 0;
            List<Object> bills = new ArrayList<>();
            for (Term t : loan.terms) {
                remain += t.paidOn == null ? due(s, t) : 0;
                if ((t.paidOn != null) == paid) {
                    long penalty = t.paidOn == null ? penalty(s, t) : t.penaltyPaid;
                    List<Object> fees = new ArrayList<>();
                    fees.add(obj("title", "本金", "amount", money(t.principal)));
                    fees.add(obj("title", "利息", "amount", money(t.interest)));
                    if (penalty > 0) {
                        fees.add(obj("title", "逾期罚息", "amount", money(penalty)));
                    }
                    long days = overdue(s, t);
                    int status = paid ? 4 : days > 0 ? 1 : billed(s, loan, t) ? 2 : 3;
                    bills.add(obj("loanNumber", String.valueOf(t.n), "repayDate", t.due.toString(), "sumAmount", money(t.principal + t.interest + penalty),
                            "status", status, "statusText", new String[]{"", "已逾期" + days + "天", "待还款", "未出账", "已还款"}[status],
                            "isOverdue", days > 0 ? "1" : "0", "fees", fees));
                }
            }
            return obj("allSumAmount", money(loan.amount), "loanNums", String.valueOf(loan.terms.size()), "remainSumAmount", money(remain), "bills", bills);
        });
        s.on("repayment/queryPlanDetail", true, q -> {
            Loan loan = loan(q, q.get("loanOrderId"));
            List<Object> plan = new ArrayList<>();
            boolean late = false;
            for (Term t : loan.terms) {
                late |= overdue(s, t) > 0;
                plan.add(obj("loanNumber", String.valueOf(t.n), "totalAmount", money(t.paidOn == null ? due(s, t) : t.principal + t.interest + t.penaltyPaid),
                        "shouldpayDate", t.due.toString(), "interset", money(t.interest), "status", t.paidOn != null ? "1" : overdue(s, t) > 0 ? "2" : "3"));
            }
            return obj("loanOrderId", loan.no, "loanStatus", active(q.user) != loan ? "1" : late ? "2" : "3", "repayPlanList", plan);
        });
        s.on("repayment/repayLoanList", true, q -> {
            int page = intOf(q.get("pageNo"), "分页参数错误"), size = intOf(q.get("pageSize"), "分页参数错误");
            List<Object> list = new ArrayList<>();
            List<Loan> loans = q.user.loans;
            for (int i = (page - 1) * size; i < Math.min(page * size, loans.size()); i++) {
                Loan loan = loans.get(i);
                long paid = 0;
                for (Term t : loan.terms) {
                    paid += t.paidOn == null ? 0 : t.principal;
                }
                list.add(obj("loanOrderNo", loan.no, "loanNumber", loan.no, "loanApplyTime", loan.start.toString(), "lentTime", loan.start.toString(),
                        "loanAmount", money(loan.amount), "paidCapital", money(paid), "endDate", loan.terms.get(loan.terms.size() - 1).due.toString(),
                        "payStatus", !loan.disbursed ? "0" : active(q.user) == loan ? "1" : "3", "productName", "示例金融", "payType", "等额本金"));
            }
            return obj("resultlist", list);
        });
    }

    /** 立即还款：repayType 1 还本期全部已出账账单；3 还所选期数（须为最早未还的连续几期）；金额须等于应还 */
    private static Object repay(LoanServer s, Req q) throws Refusal {
        Loan loan = loan(q, q.get("loanOrderNo"));
        boolean card = false;
        for (Card c : q.user.cards) {
            card |= c.no.equals(q.get("bankCardNo"));
        }
        if (!card) {
            throw no("还款银行卡无效");
        }
        List<Term> billed = new ArrayList<>(), unpaid = new ArrayList<>();
        for (Term t : loan.terms) {
            if (t.paidOn == null) {
                unpaid.add(t);
                if (billed(s, loan, t)) {
                    billed.add(t);
                }
            }
        }
        if (billed.isEmpty()) {
            throw no("当前没有需要还款的账单");
        }
        List<Term> pay = billed;
        if ("3".equals(q.get("repayType"))) {
            String[] nums = q.get("loanNumber").replaceAll("[\\[\\]\\s]", "").split(",");
            pay = unpaid.subList(0, Math.min(nums.length, billed.size()));
            for (int i = 0; i < nums.length; i++) {
                if (i >= pay.size() || !nums[i].equals(String.valueOf(pay.get(i).n))) {
                    throw no("请按期数顺序还款");
                }
            }
        } else if (!"1".equals(q.get("repayType"))) {
            throw no("还款方式不支持");
        }
        long sum = 0;
        for (Term t : pay) {
            sum += due(s, t);
        }
        BigDecimal total;
        try {
            total = new BigDecimal(q.get("totalAmount").replace(",", ""));
        } catch (NumberFormatException e) {
            total = BigDecimal.ZERO;
        }
        if (total.compareTo(BigDecimal.valueOf(sum, 2)) != 0) {
            throw no("还款金额有误，应还" + money(sum) + "元");
        }
        for (Term t : pay) {
            t.penaltyPaid = penalty(s, t);
            t.paidOn = s.today();
        }
        s.message(q.user, active(q.user) == loan ? "还款成功" : "借款已结清", "您已成功还款" + money(sum) + "元（借据号" + loan.no + "）。", null);
        return obj();
    }

    private static Map<String, Object> order(LoanServer s, Req q, Loan loan) {
        List<Object> bills = new ArrayList<>();
        long sum = 0;
        Term first = null, next = null;
        boolean late = false;
        for (Term t : loan.terms) {
            if (t.paidOn == null && billed(s, loan, t)) {
                long days = overdue(s, t);
                sum += due(s, t);
                late |= days > 0;
                first = first == null ? t : first;
                bills.add(obj("loanNumber", String.valueOf(t.n), "repayDate", t.due.toString(), "sumAmount", money(due(s, t)), "isOverdue", days > 0 ? "1" : "0",
                        "overdueDays", String.valueOf(days), "remainDaysText", remain(s, t)));
            }
            next = next == null && t.paidOn == null ? t : next;
        }
        Term shown = first != null ? first : next;
        Term last = loan.terms.get(loan.terms.size() - 1);
        return obj("loanOrderNo", loan.no, "productName", "示例金融", "repayStatus", first != null ? "1" : "2",
                "repayTitleText", first != null ? (late ? "逾期应还(元)" : "本期应还(元)") : next != null ? "下期应还(元)" : "已结清",
                "allSumAmountText", money(first != null ? sum : next != null ? due(s, next) : 0),
                "currentBillDate", shown == null ? null : shown.due.toString(),
                "currentBillDateText", shown == null ? "结清日 " + last.paidOn : "最后还款日 " + shown.due,
                "remainBillDays", shown == null ? null : String.valueOf(ChronoUnit.DAYS.between(s.today(), shown.due)),
                "remainBillDaysText", shown == null ? null : remain(s, shown), "billOverDueStatus", late ? "1" : "0",
                "repayUrl", q.base + "h5/repay?loanOrderNo=" + loan.no, "toBeRepaidBills", bills);
    }

    static Loan newLoan(LoanServer s, User u, long cents, int n, String usage, String cardId) {
        Loan loan = new Loan();
        loan.no = s.nextNo("LN");
        loan.amount = cents;
        loan.usage = usage;
        loan.cardId = cardId;
        loan.start = s.today();
        loan.createdAt = s.now();
        loan.terms.addAll(schedule(cents, n, loan.start));
        u.loans.add(0, loan);
        return loan;
    }

    static List<Term> schedule(long cents, int n, LocalDate start) {
        List<Term> plan = new ArrayList<>();
        long left = cents;
        for (int k = 1; k <= n; k++) {
            Term t = new Term();
            t.n = k;
            t.due = start.plusMonths(k);
            t.principal = k == n ? left : cents / n;
            t.interest = (left * 8 + 500) / 1000;
            left -= t.principal;
            plan.add(t);
        }
        return plan;
    }

    /** 未结清的借款（同时只有一笔） */
    static Loan active(User u) {
        for (Loan loan : u.loans) {
            for (Term t : loan.terms) {
                if (t.paidOn == null) {
                    return loan;
                }
            }
        }
        return null;
    }

    /** 已出账：已放款、未还、距还款日不超过 10 天（含逾期） */
    static boolean billed(LoanServer s, Loan loan, Term t) {
        return loan.disbursed && t.paidOn == null && ChronoUnit.DAYS.between(s.today(), t.due) <= 10;
    }

    static long overdue(LoanServer s, Term t) {
        return t.paidOn == null ? Math.max(0, ChronoUnit.DAYS.between(t.due, s.today())) : 0;
    }

    static long penalty(LoanServer s, Term t) {
        return (t.principal * overdue(s, t) * 5 + 5000) / 10000;
    }

    static long due(LoanServer s, Term t) {
        return t.principal + t.interest + penalty(s, t);
    }

    private static String remain(LoanServer s, Term t) {
        long days = ChronoUnit.DAYS.between(s.today(), t.due);
        return days < 0 ? "已逾期" + -days + "天" : days == 0 ? "今天是还款日" : "距还款日还有" + days + "天";
    }

    private static Object waiting() {
        return obj("status", "4", "msgTitle", "资方匹配中", "msgContent", "正在为您匹配资方，请耐心等待", "buttonTitle", "我知道了");
    }

    /** 额度订单：须为本人已审批通过的额度、且无未结清借款 */
    private static User credit(Req q) throws Refusal {
        User u = q.user;
        if (u.appState != 2 || !q.get("loanOrderNo").equals(u.creditNo)) {
            throw no("订单不存在或额度未审批通过");
        }
        if (active(u) != null) {
            throw no("您有一笔借款尚未结清");
        }
        return u;
    }

    /** 可借款：额度已审批、资方已匹配、无未结清借款、已绑卡 */
    private static User drawable(Req q) throws Refusal {
        User u = q.user;
        if (u.appState != 2 || u.match != 2 || active(u) != null || u.cards.isEmpty()) {
            throw no("暂无可用额度");
        }
        return u;
    }

    private static int amount(User u, Req q) throws Refusal {
        int amount = intOf(q.get("loanAmount"), "请输入借款金额"), min = Math.min(ApplyApi.MIN, u.credit);
        if (amount < min || amount > u.credit || amount % 100 != 0) {
            throw no("借款金额需在" + min + "-" + u.credit + "元之间，且为100元的整数倍");
        }
        return amount;
    }

    private static int terms(Req q) throws Refusal {
        for (int t : TERMS) {
            if (String.valueOf(t).equals(q.get("loanNumber"))) {
                return t;
            }
        }
        throw no("借款期限不支持");
    }

    private static Loan loan(Req q, String no) throws Refusal {
        for (Loan loan : q.user.loans) {
            if (loan.no.equals(no) && loan.disbursed) {
                return loan;
            }
        }
        throw no("借据不存在");
    }

    /** 正整数参数 */
    static int intOf(String text, String msg) throws Refusal {
        try {
            int v = Integer.parseInt(text);
            if (v > 0) {
                return v;
            }
        } catch (NumberFormatException e) {
            // 按参数错误处理
        }
        throw no(msg);
    }
}
