/*
 * Supplies a fixed title and a fixed block of question-and-answer text to TextPageActivity, which
 * asks for both through the two overridden methods; nothing is loaded or computed.
 */
package com.velvotix.app.customer.user;

/**
 * Frequently asked questions, a static text opened from the settings screen.
 */
public class UsualQuestionActivity extends TextPageActivity {

    /**
     * Entries are numbered by hand and separated by a blank line (\n\n), so inserting an entry
     * means renumbering the ones after it.
     */
    private static final String QUESTIONS = "1. 如何购买门票？\n"
            + "在钓点列表点击“购票”，或进入钓场详情的“门票”页，选好门票和数量后点击“去支付”。\n\n"
            + "2. 买好的门票在哪里查看？\n"
            + "“我的”-“我的鱼票”中查看；到钓场后点开未消费的门票出示二维码即可。\n\n"
            + "3. 可以退票吗？\n"
            + "未消费的门票可在“我的鱼票”中申请退票，已消费或已失效的门票不能退票。\n\n"
            + "4. 漂币是什么？\n"
            + "漂币可充值获得，100漂币折合1元，支付时可抵扣相应金额。\n\n"
            + "5. 优惠券怎么使用？\n"
            + "下单时在“优惠券”一栏选择可用的优惠券；优惠券不能与存鱼同时使用。\n\n"
            + "6. 忘记密码怎么办？\n"
            + "在登录页点击“忘记密码”，用手机验证码重新设置密码。\n\n"
            + "7. 如何成为城市合伙人？\n"
            + "在“发现”-“城市合伙人”中提交申请，审核通过后即可使用合伙人功能。";

    @Override
    protected String getPageTitle() {
        return "常见问题";
    }

    @Override
    protected String getPageText() {
        return QUESTIONS;
    }
}
