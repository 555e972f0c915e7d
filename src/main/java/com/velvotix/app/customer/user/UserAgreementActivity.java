/*
 * Supplies the agreement's title and text to TextPageActivity, which shows them.
 */
package com.velvotix.app.customer.user;

/**
 * The user agreement, a static text opened from registration and the about screen.
 */
public class UserAgreementActivity extends TextPageActivity {

    /**
     * The whole agreement lives in this one constant, so changing the terms means editing this
     * string. Its first line repeats the title above the text.
     */
    private static final String AGREEMENT = "用户协议\n\n"
            + "一、账号\n用户以手机号注册并登录，应妥善保管密码和验证码；通过本人账号进行的操作视为本人行为。\n\n"
            + "二、购票与支付\n门票、商品和到店支付的价格以下单时页面显示为准。订单支付成功后生效；未消费的门票可在“我的鱼票”中申请退票，已消费或已失效的门票不能退票。\n\n"
            + "三、漂币、优惠券与存鱼\n漂币可充值或通过活动获得，100漂币折合1元，可在支付时抵扣。优惠券须在有效期内、满足使用条件时使用，且不能与存鱼同时使用。存鱼余额仅限在对应钓场使用。\n\n"
            + "四、用户发布的内容\n用户发布的文字、图片和视频应真实合法，不得侵犯他人权益；违规内容将被删除。\n\n"
            + "五、个人信息\n我们仅为提供服务而收集和使用手机号、位置等必要信息，未经用户同意不向第三方提供，法律法规另有规定的除外。\n\n"
            + "六、其他\n钓场、渔具店的信息由其经营者提供，到店消费时请以现场实际情况为准。本协议的修改将在应用内公布。";

    @Override
    protected String getPageTitle() {
        return "用户协议";
    }

    @Override
    protected String getPageText() {
        return AGREEMENT;
    }
}
