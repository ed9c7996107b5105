/*
 * Sets up process-wide state. A static block registers bus subscribers through BusUtils once, when
 * the class loads, before any activity or fragment exists. onCreate initialises the utility
 * library with the application. A static helper installs default header and footer factories for
 * pull-to-refresh lists, and those defaults apply only after it has been called.
 */
package com.valsavia.aidrawing.application;

import android.app.Application;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsavia.aidrawing.constant.BusKey;
import com.valsavia.aidrawing.ui.AiArtCreateActivity;
import com.valsavia.aidrawing.ui.HomeDetailActivity;
import com.valsavia.aidrawing.ui.MineFragment;
import com.xvx.sdk.payment.utils.PayBusUtils;

import java.lang.reflect.Method;

/**
 * 应用入口
 */
public class StartApp extends Application {

    static {
        // BusUtils 只投递给其 Gradle 插件在编译期登记的订阅方法，这里按插件的方式登记（每个类加载器一次）
        registerBus(BusKey.TAG_UPDATE_HISTORY, MineFragment.class, "loadData", null);
        // A null parameter type registers a method that takes no argument.
        registerBus(BusKey.UPDATE_FREE_COUNT, AiArtCreateActivity.class, "updateTvExecuteState", null);
        // Two subscribers share the pay message tag, so one pay message reaches both activities;
        // each updateVipDiff receives the message object.
        registerBus(PayBusUtils.TAG_PAY_MSG, AiArtCreateActivity.class, "updateVipDiff", PayBusUtils.Msg.class);
        registerBus(PayBusUtils.TAG_PAY_MSG, HomeDetailActivity.class, "updateVipDiff", PayBusUtils.Msg.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Hands the application to the utility library before any of its helpers run.
        Utils.init(this);
    }

    /**
     * 设置下拉刷新、上拉加载的默认样式
     */
    public static void initSmartRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    private static void registerBus(String tag, Class<?> busClass, String funName, Class<?> paramType) {
        try {
            // The hidden registration method is found by its exact eight-parameter signature; if
            // that lookup or the call throws, the error is printed and that one subscription is
            // absent.
            Method method = BusUtils.class.getDeclaredMethod("registerBus4Test", String.class, String.class,
                    String.class, String.class, String.class, boolean.class, String.class, int.class);
            method.setAccessible(true);
            // The method name is followed by the parameter type name and parameter name, both
            // empty for a no-argument method, then false, "MAIN" and 0 as sticky flag, thread mode
            // and priority.
            method.invoke(null, tag, busClass.getName(), funName, paramType == null ? "" : paramType.getName(),
                    paramType == null ? "" : "msg", false, "MAIN", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
