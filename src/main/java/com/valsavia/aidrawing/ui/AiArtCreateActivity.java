/*
 * Builds the screen where a user composes an AI image request (description, style, image count,
 * aspect ratio and an optional reference picture) and then starts creation. Delegate callbacks
 * write the chosen items into the cur* fields, and getParamEntity reads those fields and the
 * description box to assemble the request. updateVipDiff rebuilds every list and the description
 * input mode for the current VIP state; initView runs it once, and bus posts run it again. On
 * submit, non-VIP users are checked against a local free-use count, while VIP users have their
 * reference picture compressed and are routed to either XmbAiArtHelper or BaiduAiArtHelper by a
 * usage count or a hidden super-user toggle.
 */
package com.valsavia.aidrawing.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialogx.dialogs.PopTip;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.constant.BusKey;
import com.valsavia.aidrawing.base.BaseFullScreenActivity;
import com.valsavia.aidrawing.databinding.ActivityAiArtCreateBinding;
import com.valsavia.aidrawing.delegate.AiArtDescDelegate;
import com.valsavia.aidrawing.delegate.AiArtNumDelegate;
import com.valsavia.aidrawing.delegate.AiArtRatioDelegate;
import com.valsavia.aidrawing.delegate.AiArtReferDelegate;
import com.valsavia.aidrawing.delegate.AiArtStyleDelegate;
import com.valsavia.aidrawing.entity.AiArtParamEntity;
import com.valsavia.aidrawing.entity.UiAiArtNumEntity;
import com.valsavia.aidrawing.entity.UiAiArtRatioEntity;
import com.valsavia.aidrawing.entity.UiAiArtReferEntity;
import com.valsavia.aidrawing.entity.UiAiArtStyleEntity;
import com.valsavia.aidrawing.entity.XmbAiArtResultEntity;
import com.valsavia.aidrawing.face.ObjectDelivery;
import com.valsavia.aidrawing.face.SimpleTextWatcher;
import com.valsavia.aidrawing.helper.AiArtCreateParamHelper;
import com.valsavia.aidrawing.helper.AiArtPromptDataHelper;
import com.valsavia.aidrawing.helper.AppConfigHelper;
import com.valsavia.aidrawing.helper.BaiduAiArtHelper;
import com.valsavia.aidrawing.helper.XmbAiArtHelper;
import com.valsavia.aidrawing.helper.XmbCountLocalHelper;
import com.valsavia.aidrawing.helper.XmbCountNetHelper;
import com.valsavia.aidrawing.logic.PicChooseLogic;
import com.valsavia.aidrawing.logic.PicCompressLogic;
import com.valsavia.aidrawing.utils.ViewClickUtils;
import com.xvx.sdk.payment.utils.PayBusUtils;
import com.xvx.sdk.payment.utils.PayUtils;
import com.xvx.sdk.payment.vo.OrderBeanV2;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import java.util.ArrayList;
import java.util.List;

/**
 * 创作
 */
public class AiArtCreateActivity extends BaseFullScreenActivity<ActivityAiArtCreateBinding> {

    /**
     * Starts the screen with no extras, so updateVipDiff finds neither "prompt" nor "param" and
     * the form keeps its reset defaults.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AiArtCreateActivity.class);
        context.startActivity(intent);
    }

    /**
     * The "prompt" extra is read in updateVipDiff and copied into the description box only when it
     * is non-empty.
     */
    public static void start(Context context, String inputPrompt) {
        Intent intent = new Intent(context, AiArtCreateActivity.class);
        intent.putExtra("prompt", inputPrompt);
        context.startActivity(intent);
    }

    /**
     * The "param" extra is read back with getSerializableExtra and applied after "prompt", so its
     * prompt text replaces any prompt extra.
     */
    public static void start(Context context, AiArtParamEntity param) {
        Intent intent = new Intent(context, AiArtCreateActivity.class);
        intent.putExtra("param", param);
        context.startActivity(intent);
    }

    /**
     * Each delegate drives one RecyclerView. They are created in initView and cleared and refilled
     * by every updateVipDiff run.
     */
    private AiArtDescDelegate mAiArtDescDelegate;
    private AiArtStyleDelegate mAiArtStyleDelegate;
    private AiArtRatioDelegate mAiArtRatioDelegate;
    private AiArtNumDelegate mAiArtNumDelegate;

    /**
     * Current selections, written by delegate callbacks and reset to each list's first item by
     * updateVipDiff. getParamEntity falls back to fixed defaults for any that is null.
     */
    private UiAiArtStyleEntity curAiArtStyleEntity;
    private UiAiArtRatioEntity curAiArtRatioEntity;
    private UiAiArtNumEntity curAiArtNumEntity;
    /**
     * Null means no reference picture: getParamEntity then sends an empty path, and the
     * compression step receives null.
     */
    private UiAiArtReferEntity curAiArtReferEntity;

    private AiArtReferDelegate mAiArtReferDelegate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_art_create;
    }

    @Override
    protected void initView() {
        // Registering lets the bus deliver posts to updateVipDiff and updateTvExecuteState. The
        // scroll padding below it keeps content clear of the bottom button area; on a 1080 px wide
        // screen it is (int)(0.9 × 1080 × 0.125) = 121 px plus 20 dp.
        BusUtils.register(this);

        // 设置 ScrollView底部距离底部游离区域高度
        mBinding.scrollView.setPadding(0, 0, 0,
                (int) (0.9f * ScreenUtils.getScreenWidth() * 0.125f) + SizeUtils.dp2px(20));

        // 设置 上边距（置于全面屏手机 状态栏下方区域）
        addTopMargin(mBinding.ivBack, UltimateBarX.getStatusBarHeight());

        mBinding.tvClearDesc.setOnClickListener(v -> {
            mBinding.etDesc.setText("");
        });

        mBinding.etDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            protected void onTextChangeFinish(Editable s) {
                // Shows the characters left out of 100, e.g. 30 typed characters show 70.
                // getParamEntity separately keeps at most 99.
                mBinding.tvDescCount.setText(String.valueOf(100 - s.length()));

                // The execute button is enabled only while the box has text, matching the disabled
                // state set further down.
                mBinding.clExecute.setEnabled(s.length() > 0);
            }
        });

        // A tapped modifier word is appended, with a full-width comma before it when the box
        // already has text, so "cat" plus "oil" becomes "cat，oil".
        mAiArtDescDelegate = new AiArtDescDelegate(this, mBinding.recyclerViewDesc, desc -> {
            mBinding.etDesc.append(TextUtils.isEmpty(mBinding.etDesc.getText().toString()) ?
                    desc : "，" + desc);
        });

        mAiArtStyleDelegate = new AiArtStyleDelegate(this, mBinding.recyclerViewStyle,
                new AiArtStyleDelegate.CallBack() {
                    @Override
                    public void onItemClick(UiAiArtStyleEntity entity) {
                        curAiArtStyleEntity = entity;
                    }

                    @Override
                    public void openVip() {
                        PayUtils.gotoBuyViPUI(AiArtCreateActivity.this);
                    }
                });

        mAiArtRatioDelegate = new AiArtRatioDelegate(this, mBinding.recyclerViewRatio,
                new AiArtRatioDelegate.CallBack() {
                    @Override
                    public void onItemClick(UiAiArtRatioEntity entity) {
                        curAiArtRatioEntity = entity;
                    }

                    @Override
                    public void openVip() {
                        PayUtils.gotoBuyViPUI(AiArtCreateActivity.this);
                    }
                });

        mAiArtNumDelegate = new AiArtNumDelegate(this, mBinding.recyclerViewNum,
                new AiArtNumDelegate.CallBack() {
                    @Override
                    public void onItemClick(UiAiArtNumEntity entity) {
                        curAiArtNumEntity = entity;
                    }

                    @Override
                    public void openVip() {
                        PayUtils.gotoBuyViPUI(AiArtCreateActivity.this);
                    }
                });

        mAiArtReferDelegate = new AiArtReferDelegate(this, mBinding.recyclerViewRefer,
                new AiArtReferDelegate.CallBack() {
                    @Override
                    public void onItemChoose(UiAiArtReferEntity entity) {
                        // PicChooseLogic decides whether the tapped item is a preset or a request
                        // to pick the user's own picture, and reports back through the callback
                        // below.
                        PicChooseLogic.choosePic_In_AiArtCreate(AiArtCreateActivity.this, entity,
                                new PicChooseLogic.AiArtCreateCallBack() {
                                    @Override
                                    public void onRecommendChoose(UiAiArtReferEntity recommendEntity) {
                                        // The item tapped in the list becomes the current
                                        // reference.
                                        curAiArtReferEntity = entity;
                                    }

                                    @Override
                                    public void onDefaultChoose(UiAiArtReferEntity entity) {
                                        // Picking one's own picture clears the selection until
                                        // onDefaultChooseResult supplies the chosen entity, which
                                        // is then also added to the list.
                                        curAiArtReferEntity = null;
                                    }

                                    @Override
                                    public void onDefaultChooseResult(UiAiArtReferEntity entity) {
                                        curAiArtReferEntity = entity;
                                        // 添加到参照列表
                                        if (mAiArtReferDelegate != null) {
                                            mAiArtReferDelegate.additem(entity);
                                        }
                                    }

                                    @Override
                                    public void onDefaultChooseDenied(List<String> deniedPermissions) {
                                        popPermissionHint("权限提示", getPermissionsHint(deniedPermissions));
                                    }
                                });
                    }

                    @Override
                    public void onItemRemove(UiAiArtReferEntity entity) {
                        // Removing the selected reference clears the selection, so getParamEntity
                        // and the compression step no longer receive its path.
                        if (entity.equals(curAiArtReferEntity)) {
                            curAiArtReferEntity = null;
                        }
                    }

                    @Override
                    public void openVip() {
                        PayUtils.gotoBuyViPUI(AiArtCreateActivity.this);
                    }
                });

        // 执行按钮默认不可用（输入框内容为空默认不可用）
        mBinding.clExecute.setEnabled(false);
        mBinding.clExecute.setOnClickListener(v -> {
            createAiArtTask(v);
        });

        // Posts the handled message code to itself to run the VIP-dependent setup once. It must
        // come after the delegates are built, because updateVipDiff fills them and reads their
        // first items.
        updateVipDiff(new PayBusUtils.Msg(1401, null));

        initSuperUser();
    }

    /**
     * State for the hidden super-user toggle. preClickDate starts at 0, so the first tap always
     * counts as a long gap.
     */
    private long preClickDate;
    private int superUserClickCount;
    private boolean isSuperUser;
    private boolean curRequestTypeIsXmb;

    /**
     * 连续快速点击多次开启超级用户，并切换请求类型
     * 长按关闭超级用户
     */
    private void initSuperUser() {
        mBinding.vTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps under 500 ms apart add one to the count, gaps over 2000 ms reset it, and
                // gaps in between leave it unchanged. After an idle period the first tap resets
                // the count to 0, so the 8th rapid tap makes the count 7 and activates the toggle.
                // Each activation flips between the two request types and restarts the count.
                long clickDate = System.currentTimeMillis();

                if ((clickDate - preClickDate) > 2000) {
                    superUserClickCount = 0;
                }

                if ((clickDate - preClickDate) < 500) {
                    superUserClickCount++;
                }

                if (superUserClickCount > 6) {
                    isSuperUser = true;
                    curRequestTypeIsXmb = !curRequestTypeIsXmb;
                    ToastUtils.showShort("超级用户已开启，当前为"
                            + (curRequestTypeIsXmb ? "小目标" : "百度") + "请求");
                    superUserClickCount = 0;
                }

                preClickDate = clickDate;
            }
        });

        mBinding.vTopRight.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only isSuperUser is cleared; curRequestTypeIsXmb keeps its value for the next
                // activation. Returning false leaves the long press unconsumed, so Android may
                // also deliver a normal click on release.
                isSuperUser = false;
                ToastUtils.showShort("超级用户已关闭");
                return false;
            }
        });
    }

    /**
     * Handles bus posts under PayBusUtils.TAG_PAY_MSG on the main thread. Only messages whose what
     * equals 1401, the same code initView posts, are acted on.
     */
    @BusUtils.Bus(tag = PayBusUtils.TAG_PAY_MSG, threadMode = BusUtils.ThreadMode.MAIN)
    public void updateVipDiff(PayBusUtils.Msg msg) {
        if (msg == null) {
            return;
        }

        if (msg.what != 1401) {
            return;
        }

        if (mBinding == null) {
            return;
        }

        // “描述词”处理 非vip不能输入
        if (OrderBeanV2.hasPayNoViP()) {
            // 禁止手动输入
            mBinding.etDesc.setFocusable(false);
            mBinding.etDesc.setFocusableInTouchMode(false);

            // In non-VIP mode the box cannot take focus, so a tap shows a toast and opens the
            // purchase screen instead of editing.
            mBinding.etDesc.setOnClickListener(v -> {
                ToastUtils.showShort("非会员只支持随机输入！");
                PayUtils.gotoBuyViPUI(AiArtCreateActivity.this);
            });

            // 切换提示词的方式为随机词
            mBinding.tvRecommend.setText("随机输入");

            // Non-VIP users get a random description built from the current text by
            // AiArtPromptDataHelper, replacing the box content. The performClick below fires this
            // once right away, so the box starts filled.
            mBinding.llRecommend.setOnClickListener(v -> {
                AiArtPromptDataHelper.getDescWord(mBinding.etDesc.getText().toString().trim(),
                        result -> {
                            mBinding.etDesc.setText(result);
                        });
            });

            // 非VIP 随机输入一次
            mBinding.llRecommend.performClick();
        } else {
            // 允许手动输入
            mBinding.etDesc.setFocusable(true);
            mBinding.etDesc.setFocusableInTouchMode(true);

            // Clearing the listener lets VIP taps edit the box normally.
            mBinding.etDesc.setOnClickListener(null);

            // VIP users get a fresh set of modifier words in the description list, and each later
            // tap on the recommend row adds another random set.
            mAiArtDescDelegate.clearData();
            mAiArtDescDelegate.addData(AiArtCreateParamHelper.getRandomDesc());

            // 切换提示词的方式为修饰词
            mBinding.tvRecommend.setText("修饰词");

            mBinding.llRecommend.setOnClickListener(v -> {
                mAiArtDescDelegate.addData(AiArtCreateParamHelper.getRandomDesc());
            });
        }

        // "风格"处理
        if (mAiArtStyleDelegate != null) {
            // Refilled on every VIP change. getAllStyle must return at least one item, or get(0)
            // throws; the same holds for the number and ratio lists below.
            mAiArtStyleDelegate.clearData();
            mAiArtStyleDelegate.addData(AiArtCreateParamHelper.getAllStyle());

            // 重置为默认选中项
            curAiArtStyleEntity = (UiAiArtStyleEntity) mAiArtStyleDelegate.getData().get(0);
        }

        // "数量"处理
        if (mAiArtNumDelegate != null) {
            mAiArtNumDelegate.clearData();
            mAiArtNumDelegate.addData(AiArtCreateParamHelper.getAllNum());

            // 重置为默认选中项
            curAiArtNumEntity = (UiAiArtNumEntity) mAiArtNumDelegate.getData().get(0);
        }

        // "比例"处理
        if (mAiArtRatioDelegate != null) {
            mAiArtRatioDelegate.clearData();
            mAiArtRatioDelegate.addData(AiArtCreateParamHelper.getAllRatio());

            // 重置为默认选中项
            curAiArtRatioEntity = (UiAiArtRatioEntity) mAiArtRatioDelegate.getData().get(0);
        }

        // "参照"处理
        if (mAiArtReferDelegate != null) {
            // The reference list is refilled, but curAiArtReferEntity is not reset here.
            mAiArtReferDelegate.clearData();
            mAiArtReferDelegate.addData(AiArtCreateParamHelper.getAllRefer());
        }

        // 按钮状态初始化处理
        updateTvExecuteState();

        // “输入的描述词”处理
        String inputPrompt = getIntent().getStringExtra("prompt");
        // Applied after the lists are reset, so a VIP change that reruns this method also restores
        // the launch prompt.
        if (!TextUtils.isEmpty(inputPrompt)) {
            mBinding.etDesc.setText(inputPrompt);
        }

        // 配置其他参数
        AiArtParamEntity param = (AiArtParamEntity) getIntent().getSerializableExtra("param");
        // Selects items matching the saved style name, image count and resolution, overriding the
        // first-item defaults set above.
        if (param != null) {
            mBinding.etDesc.setText(TextUtils.isEmpty(param.getPrompt()) ? "" : param.getPrompt());
            mAiArtStyleDelegate.choose(param.getStyleName());
            mAiArtNumDelegate.choose(param.getNum());
            mAiArtRatioDelegate.choose(param.getResolution());
        }
    }

    /**
     * Also runs on UPDATE_FREE_COUNT posts, so the label updates after the free count changes.
     */
    @BusUtils.Bus(tag = BusKey.UPDATE_FREE_COUNT, threadMode = BusUtils.ThreadMode.MAIN)
    public void updateTvExecuteState() {
        if (mBinding == null) {
            return;
        }

        if (OrderBeanV2.hasPayNoViP()) {
            // 如果非vip 显示免费的余额次数
            XmbCountLocalHelper.queryCount(new ObjectDelivery<Integer>() {
                @Override
                public void onNext(Integer count) {
                    // Remaining free uses equal the local limit minus the used count. With a limit
                    // of 3 and 1 use it shows 2; at 3 uses the surplus is 0 and the upgrade text
                    // replaces it.
                    int surplus = AppConfigHelper.getInstance().getLocalLimitCount() - count;

                    if (surplus > 0) {
                        mBinding.tvExecute.setText("免费创作");
                        mBinding.tvFreeCount.setVisibility(View.VISIBLE);
                        mBinding.tvFreeCount.setText("（剩余" + surplus + "次免费次数）");
                    } else {
                        mBinding.tvExecute.setText("开通会员，无限创作");
                        mBinding.tvFreeCount.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // 如果vip 显示立即创作
            mBinding.tvExecute.setText("立即创作");
            mBinding.tvFreeCount.setVisibility(View.GONE);
        }
    }

    /**
     * 创建Ai图片任务
     */
    private void createAiArtTask(View v) {
        ViewClickUtils.astrict(v, 1500);

        // Non-VIP requests are checked against the local free-use count before anything else.
        if (OrderBeanV2.hasPayNoViP()) {
            // 非vip也需要校验次数，次数用完就提示去升级成vip
            showLoading();

            restrictNoVipLimit(new ObjectDelivery<Boolean>() {
                @Override
                public void onNext(Boolean overLimit) {
                    // overLimit is true once the used count reaches the local limit (see
                    // restrictNoVipLimit).
                    if (overLimit) {
                        // 如果超限制就弹出去升级
                        dismissLoading();
                        PopTip.show(R.drawable.toast_warn, "免费次数已用完，升级为VIP可解锁特权")
                                .setTintIcon(false);
                        PayUtils.gotoBuyViPUI(AiArtCreateActivity.this);
                    } else {
                        // 如果不超限制，走本地创建流程
                        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Boolean>() {
                            @Override
                            public Boolean doInBackground() throws Throwable {
                                // A one-second background delay keeps the loading view visible. No
                                // creation request is made in this branch before
                                // AiArtResultActivity.startInLocal receives the assembled
                                // parameters.
                                Thread.sleep(1000);

                                return true;
                            }

                            @Override
                            public void onSuccess(Boolean result) {
                                dismissLoading();

                                AiArtResultActivity.startInLocal(context, getParamEntity());
                            }
                        });
                    }
                }
            });
        } else {
            // vip根据次数选择请求的创建接口
            showLoading();
            // The VIP path first compresses the selected reference picture and gets back a path
            // string, or null when none is chosen, before choosing a backend.
            PicCompressLogic.compressPic_In_AiArtCreate(this, curAiArtReferEntity,
                    new ObjectDelivery<String>() {
                        @Override
                        public void onNext(String result) {
                            restrictVipLimit(new ObjectDelivery<Boolean>() {
                                @Override
                                public void onNext(Boolean overLimit) {
                                    // Parameters are assembled only after the asynchronous steps
                                    // finish, so they reflect the form at that moment, not at the
                                    // tap.
                                    AiArtParamEntity param = getParamEntity();

                                    // true routes to XmbAiArtHelper, which receives no reference
                                    // picture. false routes to BaiduAiArtHelper, which is used
                                    // until the network count reaches the Baidu limit, or as set
                                    // by the super-user toggle.
                                    if (overLimit) {
                                        XmbAiArtHelper.getInstance()
                                                .createAiArtTask(param.getPrompt(), param.getStyleParam(),
                                                        param.getResolution(), param.getNum(),
                                                        new ObjectDelivery<List<XmbAiArtResultEntity>>() {
                                                            @Override
                                                            public void onNext(List<XmbAiArtResultEntity> resultLinkList) {
                                                                dismissLoading();

                                                                // Loading is dismissed either way; a null list just
                                                                // leaves the user on this screen.
                                                                if (resultLinkList != null) {
                                                                    AiArtResultActivity.startInXmb(context, param,
                                                                            new ArrayList<>(resultLinkList));
                                                                }
                                                            }
                                                        });
                                    } else {
                                        // The compressed path, when present, is wrapped as a
                                        // reference entity for this request only;
                                        // curAiArtReferEntity is unchanged.
                                        BaiduAiArtHelper.getInstance()
                                                .createAiArtTask(param.getPrompt(), param.getStyleParam(),
                                                        param.getResolution(), param.getNum(),
                                                        result == null ? null : new UiAiArtReferEntity(1, result, true), new ObjectDelivery<String>() {
                                                            @Override
                                                            public void onNext(String result) {
                                                                dismissLoading();

                                                                // An empty result keeps the user here; otherwise the
                                                                // result screen gets the returned string.
                                                                if (!TextUtils.isEmpty(result)) {
                                                                    AiArtResultActivity.startInBaidu(context, param, result);
                                                                }
                                                            }
                                                        });
                                    }
                                }
                            });
                        }
                    });
        }
    }

    // 根据当前的选择组装创作参数
    private AiArtParamEntity getParamEntity() {
        // The text is trimmed, then cut to its first 99 characters, e.g. a 120-character prompt
        // keeps characters 0 to 98.
        String prompt = mBinding.etDesc.getText().toString().trim();
        if (prompt.length() > 99) {
            prompt = prompt.substring(0, 99);
        }

        // Fallbacks apply when nothing is selected or the selected item has an empty value.
        String styleName = "古风";
        if (curAiArtStyleEntity != null && !TextUtils.isEmpty(curAiArtStyleEntity.getName())) {
            styleName = curAiArtStyleEntity.getName();
        }

        String styleParam = "古风";
        if (curAiArtStyleEntity != null && !TextUtils.isEmpty(curAiArtStyleEntity.getParam())) {
            styleParam = curAiArtStyleEntity.getParam();
        }

        String num = "1";
        if (curAiArtNumEntity != null && !TextUtils.isEmpty(curAiArtNumEntity.getParam())) {
            num = curAiArtNumEntity.getParam();
        }

        String resolution = "1024*1024";
        if (curAiArtRatioEntity != null && !TextUtils.isEmpty(curAiArtRatioEntity.getParam())) {
            resolution = curAiArtRatioEntity.getParam();
        }

        // An empty string stands for no reference in the assembled parameters.
        String referUrl = curAiArtReferEntity == null ? "" : curAiArtReferEntity.getPath();

        // num must parse as an int, since Integer.parseInt throws NumberFormatException otherwise;
        // the "1" fallback always parses.
        return new AiArtParamEntity(prompt, styleName, styleParam, Integer.parseInt(num),
                resolution, referUrl);
    }

    /**
     * 限制非VIP次数
     */
    private void restrictNoVipLimit(ObjectDelivery<Boolean> callBack) {
        // Reports true when the local used count is at or above the limit, e.g. a limit of 3 with
        // 3 uses gives true and 2 uses gives false.
        XmbCountLocalHelper.queryCount(new ObjectDelivery<Integer>() {
            @Override
            public void onNext(Integer count) {
                boolean overLimit = count >= AppConfigHelper.getInstance().getLocalLimitCount();

                callBack.onNext(overLimit);
            }
        });
    }

    /**
     * 限制VIP次数
     */
    private void restrictVipLimit(ObjectDelivery<Boolean> callBack) {
        // Super-user mode skips the network count and returns the toggle directly, so true forces
        // the Xmb route and false the Baidu route.
        if (isSuperUser) {
            callBack.onNext(curRequestTypeIsXmb);
        } else {
            XmbCountNetHelper.queryCount(new ObjectDelivery<Integer>() {
                @Override
                public void onNext(Integer count) {
                    // Reports true once the network count reaches the Baidu limit from
                    // AppConfigHelper, which switches creation to the Xmb route.
                    boolean overLimit = count >= AppConfigHelper.getInstance().getBaiduLimitCount();

                    callBack.onNext(overLimit);
                }
            });
        }
    }
}
