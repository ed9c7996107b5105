/*
 * Builds the profile and about screen by placing a configurable about fragment from the uiabout
 * library into the container. initView passes one constructor object that supplies the fragment
 * type, its visual style and a set of click callbacks, which the fragment calls as the user taps
 * its rows. The callbacks copy support contacts to the clipboard, show the machine code, and open
 * feedback, update checks and policy pages. The version label comes from getVersionName.
 */
package com.valsavia.aidrawing.ui;

import android.app.ui.FeedbackUIV2;
import android.app.ui.WebHtmlActivity;
import android.app.ui.WebHtmlUI;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.kongzue.dialogx.dialogs.PopTip;
import com.nil.sdk.ui.BaseUtils;
import com.nil.sdk.ui.aid.MyTipDialog;
import com.nil.sdk.utils.ACacheUtils;
import com.nil.sdk.utils.StringUtils;
import com.nil.vvv.utils.AdSwitchUtils;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.base.BaseFullScreenActivity;
import com.valsavia.aidrawing.databinding.ActivityProfileBinding;
import com.valsavia.uiabout.base.BaseAboutFragment;
import com.valsavia.uiabout.entity.AboutFragmentStyle;
import com.valsavia.uiabout.face.AboutFragmentClickFunction;
import com.valsavia.uiabout.face.AboutFragmentConstructor;
import com.valsavia.uiabout.fragment.AboutFragment_three;
import com.xvx.sdk.payment.utils.PayUtils;

public class UserProfileActivity extends BaseFullScreenActivity<ActivityProfileBinding> {

    /**
     * Opens the screen with no extras; the caller only needs a context that can start activities.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Uses replace rather than add, so the container holds only the about fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, BaseAboutFragment.createAboutFragment(new AboutFragmentConstructor() {

                    @Override
                    public BaseAboutFragment getFragment() {
                        return new AboutFragment_three();
                    }

                    @Override
                    public AboutFragmentStyle getFragmentStyle() {
                        // The background runs between two theme colors. The version text is read
                        // once, when the style is built.
                        return new AboutFragmentStyle.Builder()
                                .setBgColors(new int[]{ContextCompat.getColor(context, R.color.mine_bg_color), ContextCompat.getColor(context, R.color.mine_bg_color_end)})
                                .setTopStyle(3)
                                .setAppIconRes(R.drawable.ic_launcher)
                                .setVersionStr(getVersionName())
                                .showYXFK(false) //隐藏邮箱反馈功能
                                .showJQM(false) //隐藏机器码
                                .showZBMS(false) //隐藏长辈模式
                                .build();
                    }

                    @Override
                    public AboutFragmentClickFunction getFragmentFunction() {

                        return new AboutFragmentClickFunction() {

                            @Override
                            public void onShowLogLongClick() {
                                // A long press shows the machine code, a blank line and the app
                                // info together in one dialog.
                                String info = ACacheUtils.getCode() + "\n\n";
                                info += BaseUtils.getAppInfo(getActivity());
                                MyTipDialog.popNilDialog(getActivity(), info);
                            }

                            @Override
                            public void onPersonalCenterClick() {
                                PayUtils.gotoPersonalDataUI(getActivity());
                            }


                            @Override
                            public void onQQClick() {
                                // Copies the value held in AdSwitchUtils.Vs.kf_qq, passed through
                                // StringUtils.getValue with a fixed second argument. It then
                                // confirms with a success tip whose icon keeps its own colors.
                                ClipboardUtils.copyText(StringUtils.getValue(AdSwitchUtils.Vs.kf_qq.value, "10000000"));
                                PopTip.show(R.drawable.toast_suc, "QQ号已经复制成功，请手动切换QQ并添加好友").setTintIcon(false);

                            }

                            @Override
                            public void onWechatClick() {
                                // Follows the same flow as the QQ entry, using the kf_wx value
                                // instead.
                                ClipboardUtils.copyText(StringUtils.getValue(AdSwitchUtils.Vs.kf_wx.value, "example_wx"));
                                PopTip.show(R.drawable.toast_suc, "微信号已经复制成功，请手动切换微信并添加好友").setTintIcon(false);
                            }


                            @Override
                            public void onEmailFeedBackClick() {
                                ToastUtils.showShort("邮箱反馈");
                            }

                            @Override
                            public void onSuggestFeedBackClick() {
                                FeedbackUIV2.start(getActivity(), "建议反馈");
                            }

                            @Override
                            public void onMachineCodeClick() {
                                new SweetAlertDialog(getActivity(), 0)
                                        .setTitleText("机器码")
                                        .setContentText("联系客服时请告之你的机器码以方便帮你解决问题:\n" + ACacheUtils.getCode())
                                        .setConfirmText("复制机器码")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                // Copies through the system ClipboardManager with
                                                // the label "text", rather than through
                                                // ClipboardUtils as the contact entries do. Each
                                                // dialog button dismisses the dialog itself.
                                                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                                ClipData clip = ClipData.newPlainText("text", ACacheUtils.getCode());
                                                clipboard.setPrimaryClip(clip);
                                                ToastUtils.showLong("机器码已经复制");
                                                sweetAlertDialog.dismiss();
                                            }
                                        })
                                        .setCancelText("取消")
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                            }
                                        })
                                        .show();
                            }

                            @Override
                            public void onCheckForUpdatesClick() {
                                BaseUtils.checkUpdate(getActivity(), true);
                            }

                            @Override
                            public void onPrivacyPolicyClick() {
                                // Both legal pages load local HTML from assets; their titles and
                                // file names come from string resources.
                                WebHtmlUI.startWithAssets(getActivity(), getString(R.string.privacy_policy_title), getString(R.string.xmta_assets_html_file_name_privacy_policy));

                            }

                            @Override
                            public void onUserAgreementClick() {
                                WebHtmlUI.startWithAssets(getActivity(), getString(R.string.user_agreement_title), getString(R.string.xmta_assets_html_file_name_user_agreement));
                            }

                            @Override
                            public void onInfoCollectionListClick() {
                                // These two pages load remote URLs instead of assets, so they need
                                // network access to show their content.
                                WebHtmlActivity.startWithURL(getActivity(), true, "个人信息收集清单", "http://policy.example/privacy_policy/personal_info_list_wenanzhushou.html");
                            }

                            @Override
                            public void onThirdPartyDataSharingClick() {
                                WebHtmlActivity.startWithURL(getActivity(), true, "第三方信息数据共享", "http://policy.example/privacy_policy/info_share_wenanzhushou.html");
                            }

                            @Override
                            public void onElderModelClick() {
                            }
                        };
                    }
                }))
                .commit();
    }

    private String getVersionName() {
        // Starts as an empty string, so the version label shows nothing instead of crashing when
        // the package lookup fails.
        String name = "";
        try {
            // Flag 0 asks for package info without extra fields; only versionName is read.
            name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }
}
