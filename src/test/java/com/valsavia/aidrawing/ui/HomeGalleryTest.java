/*
 * Checks that the home screen's banner and category tabs hold exactly the examples of the home
 * data JSON, and that the tabs are rebuilt when the cached home data changes. The first test
 * fetches the same JSON with OkHttp from the URL the config helper reports. It then reads the
 * banner adapter and each tab page's grid adapter and compares them, entry by entry, through
 * assertExamples, which also requires each prompt to appear in the screen's text. The second test
 * replaces the cached home data with one category holding one example, then calls the fragment's
 * private loadData through reflection.
 */
package com.valsavia.aidrawing.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nil.sdk.utils.ACacheUtils;
import com.valsavia.aidrawing.AppTest;
import com.valsavia.aidrawing.R;
import com.valsavia.aidrawing.constant.CacheKey;
import com.valsavia.aidrawing.entity.AiArtHomeDataEntity;
import com.valsavia.aidrawing.entity.HomeDetailEntity;
import com.valsavia.aidrawing.entity.HomeTypeEntity;
import com.valsavia.aidrawing.helper.AppConfigHelper;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The banner and the category tabs show the examples of the home data file. */
public class HomeGalleryTest extends AppTest {

    /**
     * Expected values come from the served JSON rather than from constants, and the banner list is
     * read under the key "bannar", as the JSON spells it.
     */
    @Test
    public void bannerAndTabsShowTheHomeData() throws Exception {
        MainActivity main = startApp();
        // Fetched after startApp, so that the config helper already holds the home data URL.
        JsonObject served = homeData(AppConfigHelper.getInstance().getHomeDataJsonUrl());
        // The home fragment is taken as the first fragment of the activity's manager; its view
        // must already exist, or requireView throws.
        View home = main.getSupportFragmentManager().getFragments().get(0).requireView();
        waitFor("the category tabs", () -> home.findViewById(R.id.tab_layout) != null);
        // The screen's text is captured once, after the tabs exist, and every prompt check below
        // runs against this snapshot, so all pages must be rendered by this point.
        String shown = texts(home);

        Banner<?, ?> banner = home.findViewById(R.id.banner);
        BannerAdapter<?, ?> pages = banner.getAdapter();
        List<HomeDetailEntity> bannerData = new ArrayList<>();
        // getRealCount leaves out any extra loop pages the banner adapter adds, so i runs over the
        // data entries only.
        for (int i = 0; i < pages.getRealCount(); i++) {
            bannerData.add((HomeDetailEntity) pages.getData(i));
        }
        assertExamples(served.getAsJsonArray("bannar"), bannerData, shown);

        SlidingTabLayout tabs = home.findViewById(R.id.tab_layout);
        ViewPager pager = home.findViewById(R.id.viewPager);
        JsonArray types = served.getAsJsonArray("types");
        // The tab count must equal the number of type objects; tab i is then matched to types[i]
        // by its title and by the grid of page i.
        assertEquals(types.size(), tabs.getTabCount());
        for (int i = 0; i < types.size(); i++) {
            JsonObject type = types.get(i).getAsJsonObject();
            assertEquals(type.get("text").getAsString(), tabs.getTitleView(i).getText().toString());
            // The page fragment comes from the pager adapter and must already have its view, or
            // requireView throws.
            Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            RecyclerView grid = page.requireView().findViewById(R.id.recyclerView);
            @SuppressWarnings("unchecked")
            List<HomeDetailEntity> items = ((BaseQuickAdapter<HomeDetailEntity, ?>) grid.getAdapter()).getData();
            assertExamples(type.getAsJsonArray("result"), items, shown);
        }

        // The banner page on show opens its example.
        RecyclerView bannerList = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // getCurrentItem is the raw pager position, which getRealPosition maps to a data index;
        // the raw position still picks the view holder in the inner RecyclerView.
        int current = banner.getCurrentItem();
        HomeDetailEntity example = (HomeDetailEntity) pages.getData(pages.getRealPosition(current));
        click(bannerList.findViewHolderForAdapterPosition(current).itemView);
        // The detail screen must receive the tapped example as the serializable "data" extra; only
        // its image URL is compared.
        HomeDetailActivity detail = (HomeDetailActivity) next(main, HomeDetailActivity.class);
        assertEquals(example.getImg_url(), ((HomeDetailEntity) detail.getIntent().getSerializableExtra("data")).getImg_url());
    }

    /** Home data reloaded with other categories: the tabs show the new examples, not the pages of before. */
    @Test
    public void reloadedHomeDataShowsTheNewPages() throws Exception {
        MainActivity main = startApp();
        Fragment homeFragment = main.getSupportFragmentManager().getFragments().get(0);
        View home = homeFragment.requireView();
        waitFor("the category tabs", () -> home.findViewById(R.id.tab_layout) != null);
        // The first examples must be on screen before the cache is replaced, so the later absence
        // check shows that old pages were removed, not that they never loaded.
        waitFor("the first examples", () -> texts(home).contains("雪山脚下的湖泊倒映着星空"));
        // The cached entity keeps its banner list; only the types are replaced, with one category
        // holding one example of resolution type "0".
        AiArtHomeDataEntity old = (AiArtHomeDataEntity) ACacheUtils.getAppFileCacheObject(CacheKey.HOME_DATA);
        HomeDetailEntity example = new HomeDetailEntity("落日下的灯塔", "https://mtaapi.com/img/64x64/336699-new.png", "0");
        ACacheUtils.setAppFileCacheObject(CacheKey.HOME_DATA, new AiArtHomeDataEntity(old.getBannar(),
                Collections.singletonList(new HomeTypeEntity("灯塔", Collections.singletonList(example)))));
        // loadData is private, so it is reached by reflection and invoked on the live fragment
        // with false.
        Method load = HomeFragment.class.getDeclaredMethod("loadData", boolean.class);
        load.setAccessible(true);
        load.invoke(homeFragment, false);
        waitFor("the new example", () -> texts(home).contains(example.getPrompt()));
        // The old prompt must be gone from the whole home view; this fails if the pager still
        // shows pages of the earlier categories.
        assertFalse(texts(home).contains("雪山脚下的湖泊倒映着星空"));
    }

    /**
     * Compares entries position by position: first the sizes, then prompt, img_url and
     * resolution_type as strings, and last that each prompt is in the shown text, using the prompt
     * as the failure message. The same entries in another order fail.
     */
    private static void assertExamples(JsonArray expected, List<HomeDetailEntity> actual, String shown) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            JsonObject e = expected.get(i).getAsJsonObject();
            assertEquals(e.get("prompt").getAsString(), actual.get(i).getPrompt());
            assertEquals(e.get("img_url").getAsString(), actual.get(i).getImg_url());
            assertEquals(e.get("resolution_type").getAsString(), actual.get(i).getResolution_type());
            assertTrue(actual.get(i).getPrompt(), shown.contains(actual.get(i).getPrompt()));
        }
    }

    /** The home data file as the stand-in serves it at the URL the config names. */
    private static JsonObject homeData(String url) throws Exception {
        // try-with-resources closes the response; the body must parse as a JSON object, or
        // getAsJsonObject throws.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
