/*
 * Builds the fixed option lists for the drawing-creation screen and a random set of prompt
 * suggestions. getRandomDesc joins draws from six categories of AiArtCreateDecorationHelper in a
 * set order. The other methods build a new list of UI entities on every call, so a caller may
 * change one without affecting later calls. Only getAllStyle has randomness: its leading entry
 * borrows the prompt parameter of one of the other styles.
 */
package com.valsavia.aidrawing.helper;

import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.entity.UiAiArtNumEntity;
import com.valsavia.aidrawing.entity.UiAiArtRatioEntity;
import com.valsavia.aidrawing.entity.UiAiArtReferEntity;
import com.valsavia.aidrawing.entity.UiAiArtStyleEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AiArtCreateParamHelper {
    public static List<String> getRandomDesc() {
        List<String> list = new ArrayList<>();
        // Hot items are requested seven at a time and every other category three at a time. The
        // result keeps this category order rather than shuffling across categories.
        list.addAll(AiArtCreateDecorationHelper.randomHot(7));
        list.addAll(AiArtCreateDecorationHelper.randomPortraitEnhance(3));
        list.addAll(AiArtCreateDecorationHelper.randomImgLayout(3));
        list.addAll(AiArtCreateDecorationHelper.randomPhotographyImg(3));
        list.addAll(AiArtCreateDecorationHelper.randomImgDetail(3));
        list.addAll(AiArtCreateDecorationHelper.randomArtist(3));
        return list;
    }

    public static List<UiAiArtStyleEntity> getAllStyle() {
        List<UiAiArtStyleEntity> list = new ArrayList<>();
        list.add(new UiAiArtStyleEntity(R.mipmap.gf, "古风", "古风", true));
        list.add(new UiAiArtStyleEntity(R.mipmap.ecy, "二次元", "二次元", true));
        list.add(new UiAiArtStyleEntity(R.mipmap.xs, "写实", "写实风格", true));
        list.add(new UiAiArtStyleEntity(R.mipmap.fsh, "浮世绘", "浮世绘", true));
        list.add(new UiAiArtStyleEntity(R.mipmap.djys, "low poly", "low poly", true));
        list.add(new UiAiArtStyleEntity(R.mipmap.wlzy, "未来主义", "未来主义", true));
        list.add(new UiAiArtStyleEntity(R.mipmap.xiangs, "像素", "像素风格", true));
        list.add(new UiAiArtStyleEntity(R.mipmap.gn, "概念艺术", "概念艺术", true));
        list.add(new UiAiArtStyleEntity(R.mipmap.sbpk, "赛博朋克", "赛博朋克", true));
        list.add(new UiAiArtStyleEntity(R.mipmap.llt, "洛丽塔", "洛丽塔风格", true));
        list.add(new UiAiArtStyleEntity(R.mipmap.blk, "巴洛克", "巴洛克风格", true));
        list.add(new UiAiArtStyleEntity(R.mipmap.cxs, "超现实", "超现实主义", true));
        list.add(new UiAiArtStyleEntity(R.mipmap.sch, "水彩画", "水彩画", true));
        list.add(new UiAiArtStyleEntity(R.mipmap.zqb, "蒸汽波", "蒸汽波艺术", true));
        list.add(new UiAiArtStyleEntity(R.mipmap.yh, "油画", "油画", true));
        list.add(new UiAiArtStyleEntity(R.mipmap.kt, "卡通", "卡通画", true));
        // 智能：随机取上面某个风格的参数
        list.add(0, new UiAiArtStyleEntity(R.mipmap.zn, "智能", list.get(new Random().nextInt(list.size())).getParam(), false));
        return list;
    }

    public static List<UiAiArtRatioEntity> getAllRatio() {
        List<UiAiArtRatioEntity> list = new ArrayList<>();
        // Sizes are written width*height: 1024*1536 is taller than wide and 1536*1024 wider than
        // tall. Only this first ratio passes false as its last argument.
        list.add(new UiAiArtRatioEntity(R.mipmap.vertical_pic, "竖图", "1024*1536", false));// 0
        list.add(new UiAiArtRatioEntity(R.mipmap.square_pic, "方图", "1024*1024", true));// 1
        list.add(new UiAiArtRatioEntity(R.mipmap.horizontal_pic, "横图", "1536*1024", true));// 2
        return list;
    }

    public static List<UiAiArtNumEntity> getAllNum() {
        List<UiAiArtNumEntity> list = new ArrayList<>();
        list.add(new UiAiArtNumEntity("1张", "1", false));// 0
        return list;
    }

    public static List<UiAiArtReferEntity> getAllRefer() {
        List<UiAiArtReferEntity> list = new ArrayList<>();
        list.add(new UiAiArtReferEntity(0, "", false));// 0
        return list;
    }
}
