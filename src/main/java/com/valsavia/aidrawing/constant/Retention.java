/*
 * Groups int constants into three sets: tag data source, task progress state and text edit
 * operation. Each set has an @IntDef annotation, so lint can flag values outside the set wherever
 * that annotation marks a parameter, field or return.
 */
package com.valsavia.aidrawing.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.RetentionPolicy;

/**
 * The class name hides java.lang.annotation.Retention, so the meta-annotations below must spell it
 * out in full. SOURCE retention means these checks exist only at build time.
 */
public class Retention {


    /**
     * 标签数据的来源，本地，百度，其他
     * */
    @IntDef({SOURCE_TYPE_XMB, SOURCE_TYPE_BAIDU,SOURCE_TYPE_OTHER})
    @java.lang.annotation.Retention(RetentionPolicy.SOURCE)
    public @interface SOURCE_TYPE {
    }

    public static final int SOURCE_TYPE_XMB = 0; //本地
    public static final int SOURCE_TYPE_BAIDU = 1;//百度
    public static final int SOURCE_TYPE_OTHER = 2;//其他


    /**
     * 任务执行状态
     *
     */
    @IntDef({PROGRESS_LOADING, PROGRESS_SUCCESS, PROGRESS_FAIL})
    @java.lang.annotation.Retention(RetentionPolicy.SOURCE)
    public @interface PROGRESS_STATE {
    }

    /**
     * A task starts at 0 and ends at 1 or 2.
     */
    public static final int PROGRESS_LOADING = 0; // 正在排队
    public static final int PROGRESS_SUCCESS = 1;//制作完成
    public static final int PROGRESS_FAIL = 2;//制作失败


    /**
     * 操作类型
     * 0: 修改字体
     * 1: 修改颜色
     * 2: 修改描边
     * 3: 修改透明度
     * 4: 修改阴影
     */
    @IntDef({TYPE_ALPHA, TYPE_COLOR, TYPE_FONT, TYPE_SHADOW, TYPE_STROKE})
    @java.lang.annotation.Retention(RetentionPolicy.SOURCE)
    public @interface OPERATE_TYPE {
    }


    /**
     * The values run 0 to 4 in the order of the doc list above; the IntDef lists them in another
     * order, but only membership counts.
     */
    public static final int TYPE_FONT = 0; // 字体
    public static final int TYPE_COLOR = 1;//颜色
    public static final int TYPE_STROKE = 2;//描边
    public static final int TYPE_ALPHA = 3;//透明度
    public static final int TYPE_SHADOW = 4;//阴影

}
