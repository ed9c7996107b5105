/*
 * Keeps the free-use counter in the server-side user data under "baidu_limit_count", as a JSON
 * XmbFreeCountEntity holding a total count, a daily count and the last update date. queryData
 * fetches and parses that record and delivers it, or null for any failure, on the UI thread.
 * queryCount reduces the record to one number according to the configured limit mode.
 * updateCount_AutoIncrement reads the record, builds the next one with getUpdateEntity and writes
 * it back through PayWebAPI.
 */
package com.valsavia.aidrawing.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.nil.sdk.utils.DateUtils;
import com.valsavia.aidrawing.entity.XmbBaseFreeCountEntity;
import com.valsavia.aidrawing.entity.XmbFreeCountEntity;
import com.valsavia.aidrawing.face.ObjectDelivery;
import com.valsavia.mta.util.ResultBean;
import com.valsavia.mta.util.XMBApiCallback;
import com.xvx.sdk.payment.web.PayWebAPI;

import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网盘存储计数
 */
public class XmbCountNetHelper {
    /**
     * Dates are stored and compared as strings in this format, so the same-day test is plain
     * string equality; changing the format means older stored dates never match today.
     */
    public final static String DATE_FORMAT = "yyyy_MM_dd";

    /**
     * 查询网盘记录的用户已使用免费次数
     */
    public static void queryCount(ObjectDelivery<Integer> delivery) {
        queryData(new ObjectDelivery<XmbFreeCountEntity>() {
            @Override
            public void onNext(XmbFreeCountEntity oldEntity) {
                // A null record, whether none exists or the fetch failed, counts as 0 used.
                if (oldEntity == null) {
                    delivery.onNext(0);
                    return;
                }
                // In "day" mode the daily count applies only when the stored date is today, so a
                // daily count of 2 stamped on any earlier day reads as 0; any other mode value
                // uses the total.
                if (TextUtils.equals(AppConfigHelper.getInstance().getBaiduLimitMode(), "day")) {
                    if (TextUtils.equals(DateUtils.getStringByFormat(new Date(), DATE_FORMAT), oldEntity.getLastUpdateDate())) {
                        delivery.onNext(oldEntity.getDailyCount());
                    } else {
                        delivery.onNext(0);
                    }
                } else {
                    delivery.onNext(oldEntity.getTotalCount());
                }
            }
        });
    }

    /**
     * 自动增加次数
     */
    public static void updateCount_AutoIncrement() {
        queryData(new ObjectDelivery<XmbFreeCountEntity>() {
            @Override
            public void onNext(XmbFreeCountEntity oldEntity) {
                // getUpdateEntity also accepts null, so a failed read still produces a record to
                // write.
                XmbFreeCountEntity newEntity = getUpdateEntity(oldEntity);
                // Both outcomes of the write are ignored: there is no retry, no event and no
                // callback.
                PayWebAPI.updateUserData(new XMBApiCallback<ResultBean>() {
                    @Override
                    public void onFailure(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(ResultBean response, Call call, Response resp) {

                    }
                }, "baidu_limit_count", GsonUtils.toJson(newEntity));
            }
        });
    }

    /**
     * 从网上查询用户信息
     */
    private static void queryData(ObjectDelivery<XmbFreeCountEntity> delivery) {
        PayWebAPI.getUserData(new XMBApiCallback<ResultBean>() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Every outcome is posted to the UI thread, so callers may update views directly.
                ThreadUtils.runOnUiThread(() -> delivery.onNext(null));
            }

            @Override
            public void onResponse(ResultBean response, Call call, Response resp) {
                // A non-200 code or empty result_data both mean there is no usable record.
                if (response.getResult_code() != 200 || TextUtils.isEmpty(response.getResult_data())) {
                    ThreadUtils.runOnUiThread(() -> delivery.onNext(null));
                    return;
                }

                XmbBaseFreeCountEntity data = GsonUtils.fromJson(response.getResult_data(), XmbBaseFreeCountEntity.class);
                if (data == null || TextUtils.isEmpty(data.getUser_data())) {
                    ThreadUtils.runOnUiThread(() -> delivery.onNext(null));
                    return;
                }

                // user_data is itself a JSON string, so the record is parsed a second time inside
                // the posted runnable.
                ThreadUtils.runOnUiThread(() -> delivery.onNext(GsonUtils.fromJson(data.getUser_data(), XmbFreeCountEntity.class)));
            }
        }, "baidu_limit_count");
    }

    /**
     * 给网上数据赋值
     */
    private static XmbFreeCountEntity getUpdateEntity(XmbFreeCountEntity oldEntity) {
        // The total always grows by one, and the daily count resets to 1 on a new date. Example:
        // total 5, daily 2 stamped today gives 6, 2+1=3; stamped on another day it gives 6, 1; a
        // null record gives 1, 1.
        String currentDate = DateUtils.getStringByFormat(new Date(), DATE_FORMAT);
        if (oldEntity == null) {
            return new XmbFreeCountEntity(1, 1, currentDate);
        }

        if (TextUtils.equals(currentDate, oldEntity.getLastUpdateDate())) {
            return new XmbFreeCountEntity(oldEntity.getTotalCount() + 1, oldEntity.getDailyCount() + 1, currentDate);
        } else {
            return new XmbFreeCountEntity(oldEntity.getTotalCount() + 1, 1, currentDate);
        }
    }


}
