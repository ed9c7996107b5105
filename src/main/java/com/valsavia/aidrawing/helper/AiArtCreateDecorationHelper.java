package com.valsavia.aidrawing.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AiArtCreateDecorationHelper {
    private static final String[] hotStyleArr = {"治愈", "涂鸦", "波普", "齐白石", "张大千", "梵高", "剪纸", "刺绣", "水彩", "中世纪", "哥特风", "科技风", "韩系", "中国风", "欧普艺术", "故障艺术", "肌理风格", "极繁艺术", "光影合成", "迪斯科", "水墨", "雕像", "钻石", "扁平化", "奇幻", "粉笔", "民俗", "新国风", "暗黑", "国潮", "孟菲斯风", "cg感", "穆夏风格", "机械感", "宫崎骏动画", "皮克斯动画", "细节清晰"};
    private static final String[] portraitEnhanceArr = {"精致面容", "五官精致", "毛发细节", "少年感", "蓝眼睛", "超细腻", "比例正确", "妆容华丽", "厚涂风格", "虹膜增强"};
    private static final String[] imgDetailArr = {"纹理清晰", "层次感", "物理细节", "高反差", "光圈晕染", "轮廓光", "立体感", "空间感", "锐度", "色阶", "低饱和度", "cg渲染", "局部特写"};
    private static final String[] imgLayoutArr = {"中心构图", "水平线构图", "辐射纵深", "渐次式韵律", "三分构图法", "框架构图", "引导线构图", "视点构图", "散点式构图", "超广角", "黄金分割构图", "错视构图", "抽象构图"};
    private static final String[] artistArr = {"米开朗基罗", "安迪沃霍尔", "萨尔瓦多达利", "皮特蒙德里安", "杰克逊波洛克", "亨利马蒂斯", "乔治秀拉", "保罗塞尚", "皮埃尔皮维德夏凡纳", "马克思贝克曼", "卡拉瓦乔", "保罗高更", "阿梅代奥莫迪利亚尼", "翁贝托波丘尼", "阿尔丰斯穆夏", "文森特梵高", "克劳德莫奈", "巴勃罗毕加索", "皮埃尔奥古斯特雷阿诺"};
    private static final String[] photographyImgArr = {"舞台灯光", "环境光照", "锐化", "体积照明", "电影效果", "氛围光", "丁达尔效应", "暗色调", "动态模糊", "长曝光", "颗粒图像", "浅景深", "微距摄影", "逆光", "抽象微距镜头", "仰拍", "软焦点"};

    /**
     * Returns up to count distinct tags drawn at random. The loop stops at the smaller of count and
     * the array size, so asking for more than the array holds returns them all in random order
     * instead of hanging. Zero or a negative count gives an empty list.
     */
    public static List<String> randomHot(int count) {
        List<String> tags = new ArrayList<>();
        // Duplicates are drawn again, so near the cap it can take many tries: for the last of 37
        // tags each draw hits with 1 chance in 37.
        while (tags.size() < Math.min(count, hotStyleArr.length)) {
            // A new Random is made on every draw rather than kept and reused.
            String tag = hotStyleArr[new Random().nextInt(hotStyleArr.length)];
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * Same draw as randomHot over ten portrait tags; asking for 12 gives all 10.
     */
    public static List<String> randomPortraitEnhance(int count) {
        List<String> tags = new ArrayList<>();
        while (tags.size() < Math.min(count, portraitEnhanceArr.length)) {
            String tag = portraitEnhanceArr[new Random().nextInt(portraitEnhanceArr.length)];
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * Same distinct random draw over thirteen detail tags; count is capped at 13.
     */
    public static List<String> randomImgDetail(int count) {
        List<String> tags = new ArrayList<>();
        while (tags.size() < Math.min(count, imgDetailArr.length)) {
            String tag = imgDetailArr[new Random().nextInt(imgDetailArr.length)];
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * Same distinct random draw over thirteen layout tags; count is capped at 13.
     */
    public static List<String> randomImgLayout(int count) {
        List<String> tags = new ArrayList<>();
        while (tags.size() < Math.min(count, imgLayoutArr.length)) {
            String tag = imgLayoutArr[new Random().nextInt(imgLayoutArr.length)];
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * Same distinct random draw over nineteen artist names; count is capped at 19.
     */
    public static List<String> randomArtist(int count) {
        List<String> tags = new ArrayList<>();
        while (tags.size() < Math.min(count, artistArr.length)) {
            String tag = artistArr[new Random().nextInt(artistArr.length)];
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * Same distinct random draw over seventeen photography tags; count is capped at 17.
     */
    public static List<String> randomPhotographyImg(int count) {
        List<String> tags = new ArrayList<>();
        while (tags.size() < Math.min(count, photographyImgArr.length)) {
            String tag = photographyImgArr[new Random().nextInt(photographyImgArr.length)];
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        }
        return tags;
    }
}
