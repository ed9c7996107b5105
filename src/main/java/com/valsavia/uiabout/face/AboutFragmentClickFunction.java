package com.valsavia.uiabout.face;

/**
 * The actions behind the about-page entries, implemented by the host.
 */
public interface AboutFragmentClickFunction {

    //个人中心
    void onPersonalCenterClick();

    //QQ客服
    void onQQClick();

    //微信客服
    void onWechatClick();

    //长辈模式
    void onElderModelClick();

    //邮件反馈
    void onEmailFeedBackClick();

    //意见反馈
    void onSuggestFeedBackClick();

    //机器码
    void onMachineCodeClick();

    //检查更新
    void onCheckForUpdatesClick();

    //隐私政策
    void onPrivacyPolicyClick();

    //用户协议
    void onUserAgreementClick();

    //用户信息收集清单
    void onInfoCollectionListClick();

    //三方信息共享清单
    void onThirdPartyDataSharingClick();

    //长按版本号
    void onShowLogLongClick();
}
