/*
 * Supplies prompt suggestions and ready-made drawing results from one remote list of
 * AiArtInternalDataEntity, cached in the app file cache. getDescWord and getAiArtResult both go
 * through getLocalData, which answers from the cache and fetches through initRandomData only when
 * the cache is missing or empty. getDescWord picks a random entry text that differs from the
 * previous one. getAiArtResult finds the entry whose text equals the prompt and picks one of its
 * stored images, preferring one not already in the drawing history.
 */
package com.valsavia.aidrawing.helper;

import android.text.TextUtils;

import com.nil.sdk.utils.ACacheUtils;
import com.valsavia.aidrawing.constant.CacheKey;
import com.valsavia.aidrawing.constant.Retention;
import com.valsavia.aidrawing.entity.AiArtInternalDataEntity;
import com.valsavia.aidrawing.entity.HistoryEntity;
import com.valsavia.aidrawing.entity.UiAiArtResultEntity;
import com.valsavia.aidrawing.face.ObjectDelivery;
import com.valsavia.aidrawing.net.HttpBaseCallBack;
import com.valsavia.aidrawing.net.NetClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AiArtPromptDataHelper {


    public static void initRandomData(String free_random_data, ObjectDelivery <ArrayList<AiArtInternalDataEntity>> delivery) {
        if (TextUtils.isEmpty(free_random_data)) {
            if (delivery != null) {
                delivery.onNext(null);
            }
            return;
        }
        NetClient.get(free_random_data, new HttpBaseCallBack <List<AiArtInternalDataEntity>>() {
            @Override
            public void onGetSuccess(List <AiArtInternalDataEntity> data) {
                if (data == null || data.size() == 0) {
                    if (delivery != null) {
                        delivery.onNext(null);
                    }
                    return;
                }
                // Both the cached and the delivered values are new ArrayList copies of the
                // response, since the cache reader and the delivery are typed as ArrayList while
                // the response is any List. The third argument, 60*60*24 = 86400, has no
                // counterpart in the home data write.
                ACacheUtils.setAppFileCacheObject(CacheKey.INTERNAL_DATA, new ArrayList <>(data), 60 * 60 * 24);
                if (delivery != null) {
                    delivery.onNext(new ArrayList <>(data));
                }
            }

            @Override
            public void onGetFailure(String msg) {
                if (delivery != null) {
                    delivery.onNext(null);
                }
            }
        });
    }

    public static void getLocalData(final ObjectDelivery <ArrayList<AiArtInternalDataEntity>> delivery) {
        ArrayList <AiArtInternalDataEntity> cacheObject = (ArrayList <AiArtInternalDataEntity>) ACacheUtils.getAppFileCacheObject(CacheKey.INTERNAL_DATA);
        // An empty cached list counts as missing and triggers a refetch just as no cache does. If
        // the config has no prompt URL, initRandomData answers null without a request.
        if (cacheObject == null || cacheObject.size() == 0) {
            // 兼容第一次初始化
            initRandomData(AppConfigHelper.getInstance().getPromptDataJsonUrl(), new ObjectDelivery <ArrayList <AiArtInternalDataEntity>>() {
                @Override
                public void onNext(ArrayList <AiArtInternalDataEntity> data) {
                    delivery.onNext(data);
                }
            });
        } else {
            delivery.onNext(cacheObject);
        }
    }

    public static void getDescWord(final String oldWord, final ObjectDelivery <String> delivery) {
        getLocalData(new ObjectDelivery <ArrayList <AiArtInternalDataEntity>>() {

            @Override
            public void onNext(ArrayList <AiArtInternalDataEntity> data) {
                if (data == null || data.size() == 0) {
                    delivery.onNext("");
                    return;
                }

                AiArtInternalDataEntity entity = data.get(new Random().nextInt(data.size()));
                // Redraws with a fresh Random until the text differs from oldWord; a null entry
                // ends the loop and delivers "". When every entry equals oldWord, the drawn one stays.
                boolean hasOther = false;
                for (AiArtInternalDataEntity other : data) {
                    // hasOther becomes true as soon as one entry is null or has other text. For
                    // example, texts [a, a, b] with oldWord a give true, while [a, a] give false,
                    // which keeps the loop below from spinning forever.
                    hasOther |= other == null || !TextUtils.equals(other.text, oldWord);
                }
                while (hasOther && entity != null && TextUtils.equals(entity.text, oldWord)) {
                    entity = data.get(new Random().nextInt(data.size()));
                }
                delivery.onNext(entity == null ? "" : entity.text);
            }
        });
    }

    public static void getAiArtResult(final String prompt, final ObjectDelivery <ArrayList <UiAiArtResultEntity>> delivery) {
        getLocalData(new ObjectDelivery <ArrayList <AiArtInternalDataEntity>>() {
            @Override
            public void onNext(ArrayList <AiArtInternalDataEntity> data) {
                if (data == null || data.size() == 0) {
                    delivery.onNext(new ArrayList <UiAiArtResultEntity>());
                    return;
                }
                ArrayList <UiAiArtResultEntity> results = new ArrayList <>();
                for (AiArtInternalDataEntity entity : data) {
                    // Matching is exact and case-sensitive on the whole text, and break keeps only
                    // the first matching entry. The delivered list therefore has zero or one
                    // result, and a prompt that matches no entry yields an empty list.
                    if (TextUtils.equals(entity.text, prompt)) {
                        String img = getNoRepeatValue(entity.result);
                        // Only img and prompt vary between calls; every other argument is
                        // constant.
                        results.add(new UiAiArtResultEntity(Retention.SOURCE_TYPE_OTHER, 0, 0, 0, img,
                                "", prompt, "", 1, Retention.PROGRESS_SUCCESS, "", false));
                        break;
                    }
                }
                delivery.onNext(results);

            }
        });
    }

    private static String getNoRepeatValue(List <String> result) {
        // Only the first result of each history record is collected, so later images in a
        // multi-image record do not count as used.
        List <HistoryEntity> history = HistoryHelper.getData();
        List <String> his = new ArrayList <>();
        for (HistoryEntity historyEntity : history) {
            if (historyEntity.getResults() != null && historyEntity.getResults().size() >= 1 && historyEntity.getResults().get(0) != null) {
                String img = historyEntity.getResults().get(0).getImg();
                his.add(img);
            }
        }
        // Returns the first candidate not yet in history, in list order: result [x, y, z] with
        // history holding x gives y. When all have been seen it falls back to the first, so
        // repeats begin once every image has been used.
        for (String s : result) {
            if (!his.contains(s)) {
                return s;
            }
        }
        return result.get(0);
    }
}
