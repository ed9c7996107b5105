/*
 * Loads the home-page data, a single AiArtHomeDataEntity, either from the app file cache or by
 * fetching it from a URL and caching the result. Null is delivered for an empty URL, a null body
 * or a failed request. initHomeData accepts a null delivery, in which case it only refreshes the
 * cache.
 */
package com.valsavia.aidrawing.helper;

import android.text.TextUtils;

import com.nil.sdk.utils.ACacheUtils;
import com.valsavia.aidrawing.constant.CacheKey;
import com.valsavia.aidrawing.entity.AiArtHomeDataEntity;
import com.valsavia.aidrawing.face.ObjectDelivery;
import com.valsavia.aidrawing.net.HttpBaseCallBack;
import com.valsavia.aidrawing.net.NetClient;

public class AiArtHomeDataHelper {
    public static void initHomeData(String home_case_data, ObjectDelivery<AiArtHomeDataEntity> delivery) {
        if (TextUtils.isEmpty(home_case_data)) {
            if (delivery != null) {
                delivery.onNext(null);
            }
            return;
        }
        NetClient.get(home_case_data, new HttpBaseCallBack<AiArtHomeDataEntity>() {
            @Override
            public void onGetSuccess(AiArtHomeDataEntity data) {
                if (data == null) {
                    if (delivery != null) {
                        delivery.onNext(null);
                    }
                    return;
                }
                // Only a non-null response is written, so a failed fetch leaves any earlier cached
                // copy in place. This write passes no lifetime argument, unlike the prompt data
                // write.
                ACacheUtils.setAppFileCacheObject(CacheKey.HOME_DATA, data);
                if (delivery != null) {
                    delivery.onNext(data);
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

    public static void getLocalData(final ObjectDelivery<AiArtHomeDataEntity> delivery) {
        AiArtHomeDataEntity cacheObject = (AiArtHomeDataEntity) ACacheUtils.getAppFileCacheObject(CacheKey.HOME_DATA);
        if (cacheObject == null) {
            // 兼容第一次初始化
            initHomeData(AppConfigHelper.getInstance().getHomeDataJsonUrl(), new ObjectDelivery<AiArtHomeDataEntity>() {
                @Override
                public void onNext(AiArtHomeDataEntity data) {
                    delivery.onNext(data);
                }
            });
        } else {
            delivery.onNext(cacheObject);
        }
    }
}
