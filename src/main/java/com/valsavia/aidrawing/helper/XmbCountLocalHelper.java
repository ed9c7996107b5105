/*
 * Stores, per user, how many free uses have been spent, as a decimal string in the app file cache
 * under "free_used_count_" plus the user id. updateCount_AutoIncrement reads the current value
 * through queryCount, writes it back plus one, then posts the "update_free_count" bus event.
 */
package com.valsavia.aidrawing.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.BusUtils;
import com.nil.sdk.utils.ACacheUtils;
import com.valsavia.aidrawing.face.ObjectDelivery;
import com.xvx.sdk.payment.db.UserLoginDb;

/**
 * 本地存储计数
 */
public class XmbCountLocalHelper {

    /**
     * 查询本地记录的用户已使用免费次数
     */
    public static void queryCount(ObjectDelivery<Integer> delivery) {
        // A missing, empty or non-numeric value counts as 0, and the delivery runs synchronously.
        String data = ACacheUtils.getAppFileCacheValue("free_used_count_" + UserLoginDb.getUserID());
        int count = 0;
        if (!TextUtils.isEmpty(data)) {
            try {
                count = Integer.parseInt(data);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        delivery.onNext(count);
    }

    /**
     * 自动增加次数
     */
    public static void updateCount_AutoIncrement() {
        queryCount(new ObjectDelivery<Integer>() {
            @Override
            public void onNext(Integer oldCount) {
                int newCount = oldCount + 1;
                // The key is built again from the current user id, so it matches the key
                // queryCount just read.
                ACacheUtils.setAppFileCacheValue("free_used_count_" + UserLoginDb.getUserID(), String.valueOf(newCount));//已使用的免费次数
                BusUtils.post("update_free_count"); //通知刷新剩余次数
            }
        });
    }

}
