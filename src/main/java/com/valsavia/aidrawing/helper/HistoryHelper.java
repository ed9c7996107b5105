/*
 * Keeps a per-user list of creation records in the app file cache, stored under "history_data_"
 * plus the logged-in user id. getData loads the list, addData appends a record and saves, and
 * deleteData removes the record with a matching timestamp and saves. With no user id, reads give
 * an empty list and writes do nothing.
 */
package com.valsavia.aidrawing.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.BusUtils;
import com.nil.sdk.utils.ACacheUtils;
import com.valsavia.aidrawing.constant.BusKey;
import com.valsavia.aidrawing.entity.AiArtParamEntity;
import com.valsavia.aidrawing.entity.HistoryEntity;
import com.valsavia.aidrawing.entity.UiAiArtResultEntity;
import com.xvx.sdk.payment.db.UserLoginDb;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryHelper {

    /**
     * Any missing, wrongly typed or unreadable cache entry becomes a new empty list. Callers
     * therefore never get null and can add to the result directly.
     */
    public static ArrayList<HistoryEntity> getData() {
        if (TextUtils.isEmpty(UserLoginDb.getUserID())) {
            return new ArrayList<>();
        }
        try {
            Object cacheData = ACacheUtils.getAppFileCacheObject("history_data_" + UserLoginDb.getUserID());
            if (cacheData == null) {
                return new ArrayList<>();
            }
            if (cacheData instanceof ArrayList) {
                // Only the outer type is checked here; the elements are cast to HistoryEntity
                // without being inspected.
                return (ArrayList<HistoryEntity>) cacheData;
            } else {
                return new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * 添加创作记录
     */
    public static void addData(List<UiAiArtResultEntity> source, AiArtParamEntity param) {
        if (TextUtils.isEmpty(UserLoginDb.getUserID())) {
            return;
        }
        if (source == null || source.size() == 0) {
            return;
        }
        ArrayList<HistoryEntity> data = getData();
        // The record takes its source type from the first result only and stores a new list
        // holding the source items. It is stamped with the current time, which deleteData later
        // uses to find it.
        data.add(new HistoryEntity(source.get(0).getSourceType(), new Date(), new ArrayList<>(source), param));
        ACacheUtils.setAppFileCacheObject("history_data_" + UserLoginDb.getUserID(), data);
        // Subscribers on TAG_UPDATE_HISTORY are notified after the save. deleteData posts no such
        // event.
        BusUtils.post(BusKey.TAG_UPDATE_HISTORY);
    }

    /**
     * 删除指定创作
     */
    public static boolean deleteData(HistoryEntity history) {
        if (TextUtils.isEmpty(UserLoginDb.getUserID())) {
            return false;
        }
        ArrayList<HistoryEntity> data = getData();
        if (data.size() == 0) {
            return false;
        }
        int deletePos = -1;
        for (int i = 0; i < data.size(); i++) {
            HistoryEntity temp = data.get(i);
            // Records are matched by millisecond timestamp, not by object identity, so a copy read
            // back from the cache still matches. The loop stops at the first match, so if two
            // records share a time only the earlier one is removed.
            if (temp.getDate().getTime() == history.getDate().getTime()) {
                deletePos = i;
                break;
            }
        }
        if (deletePos != -1) {
            data.remove(deletePos);
            ACacheUtils.setAppFileCacheObject("history_data_" + UserLoginDb.getUserID(), data);
            return true;
        }
        return false;
    }
}
