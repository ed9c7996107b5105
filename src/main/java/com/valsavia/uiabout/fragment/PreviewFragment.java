/*
 * Hosts a preview of the about-screen layouts: a floating button opens a list of six style names,
 * and the chosen name decides which layout fragment fills the container. showUI pairs that
 * fragment with a fixed style and a set of toast callbacks through an AboutFragmentConstructor. It
 * hands this to BaseAboutFragment.createAboutFragment and swaps the result into the container with
 * a child-fragment transaction. The first layout is shown as soon as the view is created.
 */
package com.valsavia.uiabout.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavia.uiabout.R;
import com.valsavia.uiabout.base.BaseAboutFragment;
import com.valsavia.uiabout.base.ViewBingBaseFragment;
import com.valsavia.uiabout.databinding.FragmentPreviewBinding;
import com.valsavia.uiabout.dialog.ListPop;
import com.valsavia.uiabout.entity.AboutFragmentStyle;
import com.valsavia.uiabout.face.AboutFragmentClickFunction;
import com.valsavia.uiabout.face.AboutFragmentConstructor;

import java.util.ArrayList;

public class PreviewFragment extends ViewBingBaseFragment<FragmentPreviewBinding> {

    public PreviewFragment() {
        super(R.layout.fragment_preview);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        mBinding.fbSkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt on each tap, and its entries must match the case labels
                // below character for character.
                ArrayList<String> skins = new ArrayList<>();
                skins.add("样式一");
                skins.add("样式二");
                skins.add("样式三");
                skins.add("样式四");
                skins.add("样式五");
                skins.add("样式六");
                new ListPop.Builder()
                        .create(mContext, skins, new ListPop.CallBack() {
                            @Override
                            public void onClick(String name) {
                                // The default label shares the first case, so any name that does
                                // not match exactly also shows the first layout.
                                switch (name) {
                                    case "样式一":
                                    default:
                                        showUI(new AboutFragment_one());
                                        break;
                                    case "样式二":
                                        showUI(new AboutFragment_tow());
                                        break;
                                    case "样式三":
                                        showUI(new AboutFragment_three());
                                        break;
                                    case "样式四":
                                        showUI(new AboutFragment_four());
                                        break;
                                    case "样式五":
                                        showUI(new AboutFragment_five());
                                        break;
                                    case "样式六":
                                        showUI(new AboutFragment_six());
                                        break;
                                }
                            }
                        }).show();
            }
        });

        // Runs after the button is wired, so the container already holds the first layout before
        // any choice is made.
        showUI(new AboutFragment_one());
    }

    /**
     * Receives a freshly constructed layout fragment on each call, and the anonymous constructor
     * below only returns that same instance from getFragment.
     */
    private void showUI(BaseAboutFragment aboutFragment) {
        // replace removes whatever fragment is in R.id.container before adding the new one, so
        // only one layout is hosted at a time. The child manager ties it to this fragment's
        // lifecycle, and commit schedules the change rather than running it at once.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.container, BaseAboutFragment.createAboutFragment(new AboutFragmentConstructor() {
                    @Override
                    public BaseAboutFragment getFragment() {
                        return aboutFragment;
                    }

                    @Override
                    public AboutFragmentStyle getFragmentStyle() {
                        // A new style is built on every call, so switching layouts never carries
                        // over state from a previous style. topStyle 0 falls to the gradient
                        // header in AboutFragment_tow's topUiStyle, and because no row flags are
                        // set here, row visibility comes from the builder's defaults.
                        return new AboutFragmentStyle.Builder()
                                .setBgColor(Color.parseColor("#f8fafb"))
                                .setTopStyle(0)
                                .setTopBgColor(Color.parseColor("#f8f8f8"))
                                .setTopBgRes(R.mipmap.test_bg)
                                .setAppIconRes(R.drawable.ic_launcher)
                                .setVersionStr("23.01.17")
                                .build();
                    }

                    @Override
                    public AboutFragmentClickFunction getFragmentFunction() {
                        // Each callback only shows a short toast naming the row, using this
                        // fragment's context, so the preview exercises the click wiring without
                        // taking any real action.
                        return new AboutFragmentClickFunction() {
                            @Override
                            public void onPersonalCenterClick() {
                                Toast.makeText(mContext, "用户中心", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onQQClick() {
                                Toast.makeText(mContext, "qq客服", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onWechatClick() {
                                Toast.makeText(mContext, "微信客服", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onElderModelClick() {
                                Toast.makeText(mContext, "长辈模式", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onEmailFeedBackClick() {
                                Toast.makeText(mContext, "邮箱反馈", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuggestFeedBackClick() {
                                Toast.makeText(mContext, "意见反馈", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onMachineCodeClick() {
                                Toast.makeText(mContext, "机器码", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCheckForUpdatesClick() {
                                Toast.makeText(mContext, "检查更新", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onPrivacyPolicyClick() {
                                Toast.makeText(mContext, "隐私政策", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onUserAgreementClick() {
                                Toast.makeText(mContext, "用户协议", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onInfoCollectionListClick() {
                                Toast.makeText(mContext, "收集清单", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onThirdPartyDataSharingClick() {
                                Toast.makeText(mContext, "共享清单", Toast.LENGTH_SHORT).show();
                            }

                            // Left empty, so long-pressing the version text does nothing visible
                            // in the preview, although AboutFragment_tow still consumes the press.
                            @Override
                            public void onShowLogLongClick() {

                            }
                        };
                    }
                }))
                .commit();
    }
}
