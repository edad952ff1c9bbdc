/*
 * Exercises the browsing screens against the site address returned by RecipeSite.forApp, from
 * which every expected url is built. Each test launches real activities, waits with Start.runUntil
 * for lists to get adapters and rows to be laid out, then clicks rows or header views and reads
 * the next started intent through opened, which checks the screen and returns the Sort passed as
 * APP_KEY_INTO. Expected counts and titles follow the pages that site serves; the home feed, for
 * one, gives two items a page over seven pages. screen builds a Sort by hand so a list or recipe
 * screen opens without the screens that lead to it.
 */
package com.lornevik.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dlxxa.menu.R;
import com.lornevik.menu.cls.HomeF1Data;
import com.lornevik.menu.home.MainActivity;
import com.lornevik.menu.home.f1.HomeFragment;
import com.lornevik.menu.home.f1.header.BannerHeader;
import com.lornevik.menu.home.tabs.HomeF2Fragment;
import com.lornevik.menu.list.HtmlListActivity;
import com.lornevik.menu.look.LookActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.SearchUrl;
import stubs.RecipeSite;
import stubs.Start;

/**
 * The browsing screens against the recipe website's stand-in: home feed, carousel, shortcuts, search,
 * category tab, list screen and recipe screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    private Application app;
    private String site;

    @Before
    public void setUp() throws Exception {
        site = RecipeSite.forApp();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Screens set their adapter only after the first load, so this waits for it; the adapter
     * returned is the one at that moment, and a refresh may replace it.
     */
    private static BaseQuickAdapter<?, ?> adapterOf(View root) throws Exception {
        RecyclerView list = root.findViewById(R.id.ui_recycler);
        Start.runUntil("list shown", () -> list.getAdapter() != null);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /**
     * RecyclerView creates a row's holder only after layout, so the holder is polled for before
     * its view is read.
     */
    private static View item(RecyclerView list, int position) throws Exception {
        Start.runUntil("item laid out", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes the first fragment of that type from the activity's manager; Optional.get throws when
     * none exists, so a tab must be created before it is looked up.
     */
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        return type.cast(main.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get());
    }

    /**
     * Each call consumes one started intent, so calls must follow clicks in the same order the
     * starts happened.
     */
    private HomeF1Data.Sort opened(Class<? extends Activity> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return (HomeF1Data.Sort) intent.getSerializableExtra("APP_KEY_INTO");
    }

    private static int size(BaseQuickAdapter<?, ?> adapter) {
        return adapter.getData().size();
    }

    /**
     * Only title, url and toType are set; imageUrl stays null.
     */
    private Activity screen(Class<? extends Activity> type, String title, String url, int toType) throws Exception {
        HomeF1Data.Sort sort = new HomeF1Data.Sort();
        sort.setTitleStr(title);
        sort.setUrl(url);
        sort.setToType(toType);
        return Start.launch(new Intent(app, type).putExtra("APP_KEY_INTO", sort));
    }

    @Test
    public void homeFeedRefreshesLoadsMoreToTheEndAndOpensARecipe() throws Exception {
        MainActivity main = (MainActivity) Start.launch(new Intent(app, MainActivity.class));
        View home = tab(main, HomeFragment.class).requireView();
        SmartRefreshLayout refresh = home.findViewById(R.id.ui_refreshLayout);
        // The first adapterOf only waits for the list; after 1500 ms the first page has loaded
        // into that same adapter.
        adapterOf(home);
        Start.runFor(1500);
        BaseQuickAdapter<?, ?> first = adapterOf(home);
        // The first page's album entry never reaches the list, leaving two items.
        assertEquals("the album entry is repaired away", 2, size(first));

        // Each load appends a page of two, so after page p the list holds 2 * (p + 1): 4 after
        // page 1, 14 after page 6. autoLoadMore returns false while it cannot start, so runUntil
        // retries it until a load begins.
        for (int page = 1; page < 7; page++) {
            int expected = 2 * (page + 1);
            Start.runUntil("load more starts", refresh::autoLoadMore);
            Start.runUntil("page " + page, () -> size(first) == expected);
        }
        // One more load after page 6 adds nothing, and the layout then refuses further loads.
        Start.runUntil("load more starts", refresh::autoLoadMore);
        Start.runFor(1000);
        assertEquals(14, size(first));
        assertFalse("end of data", refresh.autoLoadMore());

        RecyclerView feed = home.findViewById(R.id.ui_recycler);
        // A refresh installs a new adapter, so the wait compares identity and the new one is read
        // again; it starts back at two items.
        refresh.autoRefresh();
        Start.runUntil("refreshed", () -> feed.getAdapter() != first);
        assertEquals(2, size(adapterOf(home)));

        // Position 0 is the header holding the carousel and shortcuts, so row 1 is the first feed
        // item.
        item(feed, 1).findViewById(R.id.f1_item_lin1).performClick();
        HomeF1Data.Sort sort = opened(LookActivity.class);
        assertEquals(site + "/recipe/0.html", sort.getUrl());
        assertEquals("番茄炒蛋", sort.getTitleStr());
    }

    @Test
    public void carouselTurnsStopsWhileHiddenAndOpensARecipe() throws Exception {
        MainActivity main = (MainActivity) Start.launch(new Intent(app, MainActivity.class));
        View home = tab(main, HomeFragment.class).requireView();
        BaseQuickAdapter<?, ?> feed = adapterOf(home);
        // The carousel's ViewPager2 is the first child of the f1_h_banner view inside the feed
        // header.
        ViewPager2 pager = (ViewPager2) ((ViewGroup) feed.getHeaderLayout().findViewById(R.id.f1_h_banner)).getChildAt(0);
        Start.runUntil("banners", () -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        Start.runFor(6100);
        assertEquals("turned by itself", 1, pager.getCurrentItem());

        // Selecting another tab pauses the home fragment, and with only the current page resumed
        // its onInvisible runs, so the carousel must not move in the next 7000 ms.
        main.selectTab(2);
        Start.runFor(7000);
        assertEquals("stopped while hidden", 1, pager.getCurrentItem());
        main.selectTab(0);

        // Carousel pages are rows of the ViewPager2's inner RecyclerView; row 1 is the second
        // banner.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        item(pages, 1).findViewById(R.id.header_item_re1).performClick();
        HomeF1Data.Sort sort = opened(LookActivity.class);
        assertEquals(site + "/recipe/9.html", sort.getUrl());
        assertEquals("葱油拌面", sort.getTitleStr());
    }

    @Test
    public void carouselFailureToasts() throws Exception {
        MainActivity main = (MainActivity) Start.launch(new Intent(app, MainActivity.class));
        // Pointing menu.site under /gone makes SearchUrl.site() return that path, so the new
        // BannerHeader's load cannot be read and toasts; finally restores the property because it
        // is a JVM-wide value later code reads.
        System.setProperty("menu.site", site + "/gone");
        try {
            new BannerHeader(main, tab(main, HomeFragment.class));
            Start.runUntil("toast", () -> "F1 轮播加载失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("menu.site", site);
        }
    }

    @Test
    public void shortcutsSwitchToTheCategoryTabOrOpenLists() throws Exception {
        // recreate builds the main screen again from saved state, so the shortcuts must still work
        // with fragments the manager restored.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        LinearLayout header = adapterOf(tab(main, HomeFragment.class).requireView()).getHeaderLayout();
        // Shortcut 2 is the popular JSON list with toType 2; shortcut 3 is the first HTML
        // category, whose url ends /list/0/ because getOnClickSort uses i - 2 with i = 2.
        header.findViewById(R.id.f1_h_lin2).performClick();
        assertEquals(2, opened(HtmlListActivity.class).getToType());
        header.findViewById(R.id.f1_h_lin3).performClick();
        HomeF1Data.Sort sort = opened(HtmlListActivity.class);
        assertEquals("家常菜", sort.getTitleStr());
        assertEquals(site + "/list/0/", sort.getUrl());
        // Shortcut 1 has toType 1: it starts nothing and switches the pager to the category tab.
        header.findViewById(R.id.f1_h_lin1).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
    }

    @Test
    public void searchOpensResultsAndAnEmptyBoxToasts() throws Exception {
        MainActivity main = (MainActivity) Start.launch(new Intent(app, MainActivity.class));
        View home = tab(main, HomeFragment.class).requireView();
        // With an empty box the search button toasts and starts nothing; with text it opens the
        // list screen with toType 4 and the first results page.
        home.findViewById(R.id.m_f2_image1).performClick();
        assertEquals("未输入", ShadowToast.getTextOfLatestToast());
        ((EditText) home.findViewById(R.id.search_edit)).setText("葱");
        home.findViewById(R.id.m_f2_image1).performClick();
        HomeF1Data.Sort sort = opened(HtmlListActivity.class);
        assertEquals(4, sort.getToType());
        assertEquals(SearchUrl.searchListUrl("葱", 1), sort.getUrl());
    }

    @Test
    public void categoryTabReloadsItsGridAndOpensEntries() throws Exception {
        MainActivity main = (MainActivity) Start.launch(new Intent(app, MainActivity.class));
        main.selectTab(1);
        Start.runFor(300);
        View sortTab = tab(main, HomeF2Fragment.class).requireView();
        // top is the category row; the grid under ui_recycler holds the selected category's
        // entries.
        RecyclerView top = sortTab.findViewById(R.id.m_f2_recycler);
        BaseQuickAdapter<?, ?> grid = adapterOf(sortTab);
        Start.runUntil("categories", () -> top.getAdapter() != null);
        assertEquals(6, top.getAdapter().getItemCount());
        assertEquals("家常菜 has three ways and its videos", 4, size(grid));

        // Clicking category 3 marks it selected in the row and replaces the grid with that
        // category's three entries.
        item(top, 3).findViewById(R.id.f2_item_text1).performClick();
        Start.runUntil("甜点's entries", () -> size(grid) == 3);
        assertTrue(((HomeF1Data.Sort) ((BaseQuickAdapter<?, ?>) top.getAdapter()).getData().get(3)).isSelected());

        RecyclerView gridList = sortTab.findViewById(R.id.ui_recycler);
        Start.runFor(500);
        // Entry 0 opens the list screen with its title; entry 2 is one the tab does not open, so
        // it toasts instead.
        item(gridList, 0).findViewById(R.id.f2_item_lin1).performClick();
        HomeF1Data.Sort entry = opened(HtmlListActivity.class);
        assertEquals("甜点·冻", entry.getTitleStr());
        item(gridList, 2).findViewById(R.id.f2_item_lin1).performClick();
        assertEquals("此菜谱还没适配", ShadowToast.getTextOfLatestToast());

        ((SmartRefreshLayout) sortTab.findViewById(R.id.ui_refreshLayout)).autoRefresh();
        // A pull reloads the category picked last rather than the first one, so the grid keeps
        // three entries.
        Start.runFor(2000);
        assertEquals("a pull reloads the picked category", 3, size(grid));
    }

    @Test
    public void listScreenPagesHtmlListsSearchResultsAndJsonGrids() throws Exception {
        // toType 3 reads the address as an HTML list; the toolbar title is the Sort's title.
        AppCompatActivity list = (AppCompatActivity) screen(HtmlListActivity.class, "家常菜", site + "/list/0/", 3);
        assertEquals("家常菜", list.getSupportActionBar().getTitle());
        View root = list.getWindow().getDecorView();
        BaseQuickAdapter<?, ?> adapter = adapterOf(root);
        Start.runFor(1000);
        assertEquals(2, size(adapter));
        SmartRefreshLayout refresh = root.findViewById(R.id.ui_refreshLayout);
        // Page 2 adds one entry, and a third load ends the data.
        Start.runUntil("load more starts", refresh::autoLoadMore);
        Start.runUntil("page 2", () -> size(adapter) == 3);
        Start.runUntil("load more starts", refresh::autoLoadMore);
        Start.runFor(1000);
        assertFalse("end of data", refresh.autoLoadMore());
        item(root.findViewById(R.id.ui_recycler), 0).findViewById(R.id.html_item_lin1).performClick();
        assertEquals(site + "/recipe/0.html", opened(LookActivity.class).getUrl());
        // The back arrow has no id here, so every ImageButton in the toolbar is clicked;
        // setupActionBar wired it to run onBack.
        Toolbar toolbar = list.findViewById(R.id.html_list_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue("back closes the screen", list.isFinishing());

        // toType 4 reads the address as search results, whose first result is checked by title.
        Activity search = screen(HtmlListActivity.class, "葱", SearchUrl.searchListUrl("葱", 1), 4);
        BaseQuickAdapter<?, ?> results = adapterOf(search.getWindow().getDecorView());
        Start.runFor(1000);
        assertEquals("葱油拌面", ((HomeF1Data.HtmlData) results.getData().get(0)).getTitleStr());
        assertEquals(2, size(results));

        // toType 2 reads the address as a JSON feed; categoryUrlFromText appends &p= and the page
        // to it.
        Activity grid = screen(HtmlListActivity.class, "热门", site + "/feed?c=2", 2);
        BaseQuickAdapter<?, ?> items = adapterOf(grid.getWindow().getDecorView());
        Start.runFor(1000);
        assertEquals(2, size(items));

        // Each pair is an address the screen cannot read as the list its toType names: the site
        // root as a JSON feed and a recipe page as an HTML list. Each ends in ? so the appended
        // &p= lands in a query string.
        for (Object[] foreign : new Object[][]{{site + "/?", 2}, {site + "/recipe/0.html?", 3}}) {
            Activity failed = screen(HtmlListActivity.class, "x", (String) foreign[0], (Integer) foreign[1]);
            Start.runUntil("parse toast", () -> "Html 数据解析失败".equals(ShadowToast.getTextOfLatestToast()));
            Start.runFor(1000);
            assertEquals("a page it cannot read ends the refresh", RefreshState.None,
                    ((SmartRefreshLayout) failed.findViewById(R.id.ui_refreshLayout)).getState());
            // Reset so the next pair waits for its own toast rather than matching this one.
            ShadowToast.reset();
        }
    }

    @Test
    public void recipeScreenShowsTheHeaderIngredientsAndSteps() throws Exception {
        Activity look = screen(LookActivity.class, "番茄炒蛋", site + "/recipe/0.html", 0);
        View root = look.getWindow().getDecorView();
        // The three steps become rows, while the recipe's fields go into the adapter's header.
        BaseQuickAdapter<?, ?> steps = adapterOf(root);
        assertEquals(3, size(steps));
        View header = steps.getHeaderLayout();
        // Expected texts and view ids line up by index, so a new header field means adding to both
        // arrays.
        String[] expected = {"番茄炒蛋", "小林 · 1520浏览", "炒", "酸甜", "10分钟", "中火", "简单", "人人都会做的下饭菜。", "2人份"};
        int[] ids = {R.id.look_text1, R.id.look_text2, R.id.look_text3, R.id.look_text4, R.id.look_text5,
                R.id.look_text6, R.id.look_text7, R.id.look_text8, R.id.look_text9};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) header.findViewById(ids[i])).getText().toString());
        }
        // look_lin1 holds one view per main ingredient and look_lin2 one per auxiliary one; child
        // 1's weight is the second main ingredient's.
        LinearLayout mains = header.findViewById(R.id.look_lin1);
        assertEquals(2, mains.getChildCount());
        assertEquals("3个", ((TextView) mains.getChildAt(1).findViewById(R.id.look_b_text2)).getText().toString());
        assertEquals(2, ((LinearLayout) header.findViewById(R.id.look_lin2)).getChildCount());
        assertEquals("番茄切块，鸡蛋打散。", ((HomeF1Data.HtmlMenu.Step) steps.getData().get(0)).getStepContent());

        // A missing recipe page toasts its HTTP status, while a page without #recipe makes
        // getHtmlMenu throw and the screen toasts a parse error.
        screen(LookActivity.class, "x", site + "/recipe/99.html", 0);
        Start.runUntil("404 toast", () -> "Look error->404".equals(ShadowToast.getTextOfLatestToast()));
        screen(LookActivity.class, "x", site + "/", 0);
        Start.runUntil("parse toast", () -> "Look 数据解析失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
