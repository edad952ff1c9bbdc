/*
 * Shows the first home tab: a pull-to-refresh, two-column staggered list with a banner header,
 * plus a search box. Loading is lazy: onLazyLoad fetches the first page, and later refresh and
 * load-more gestures call loadData. loadData fetches one page of SearchUrl.categoryUrl through
 * UrlLoader, repairs the text with sanitizeJson, parses it with Gson, and then either rebuilds or
 * extends the adapter. Clicks open other screens or switch the host's tab, and the banner's
 * autoplay follows the fragment's visibility.
 */
package com.lornevik.menu.home.f1;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.net.text.UrlLoader;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.util.SearchUrl;

import com.dlxxa.menu.R;
import com.google.gson.Gson;
import com.lornevik.menu.cls.HomeF1Data;
import com.lornevik.menu.cls.JsonF1List;
import com.lornevik.menu.home.MainActivity;
import com.lornevik.menu.home.f1.adapter.ItemAdapter;
import com.lornevik.menu.home.f1.header.BannerHeader;
import com.lornevik.menu.list.HtmlListActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment extends BaseFragment implements BannerHeader.BannerHeaderListener, ItemAdapter.ItemClickListener {

    private View contentView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * 刷新时加载的页码，page 为当前已加载的页码
     */
    private int startPage = 0, page;
    private EditText searchEdit;
    private ImageView searchButton;
    private View statusBarView;
    private FragmentActivity activity;
    private ItemAdapter adapter;
    private BannerHeader bannerHeader;
    /**
     * Used for selectTab; createView overwrites it with getActivity, so both constructors end with
     * the same host once the view exists.
     */
    private MainActivity mainActivity;

    public HomeFragment(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * The framework re-creates the fragment with this one; createView then takes the host.
     */
    public HomeFragment() {
    }

    /**
     * Views are bound before listeners are attached, since initListeners uses the bound views and
     * the activity.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_one, container, false);
        activity = getActivity();
        mainActivity = (MainActivity) activity;
        bindViews();
        initListeners();
        return contentView;
    }

    /**
     * Shows the refresh header and requests page startPage.
     */
    @Override
    protected void onLazyLoad() {
        refreshLayout.autoRefresh();
        loadData(true);
    }

    private void bindViews() {
        refreshLayout = contentView.findViewById(R.id.ui_refreshLayout);
        recyclerView = contentView.findViewById(R.id.ui_recycler);
        statusBarView = contentView.findViewById(R.id.h_f1_view);
        searchEdit = contentView.findViewById(R.id.search_edit);
        searchButton = contentView.findViewById(R.id.m_f2_image1);
    }

    private void initListeners() {
        AppUtils.setViewStatusBarHeight(activity, statusBarView);
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        searchButton.setOnClickListener(this::onSearchClick);
    }

    private void onRefresh(RefreshLayout rLayout) {
        loadData(true);
    }

    private void onLoadMore(RefreshLayout rLayout) {
        loadData(false);
    }

    /**
     * Only an empty string shows the toast; any other text, even spaces alone, opens the search
     * list.
     */
    private void onSearchClick(View clickView) {
        String text = searchEdit.getText().toString();
        if (text.isEmpty()) {
            AppUtils.showToast(activity, "未输入");
            return;
        }
        openSearchResult(text);
    }

    /**
     * page is advanced before the request and rolled back when a load-more fails or comes back
     * empty. Example: with page 2, load-more requests page 3; on error page returns to 2, so the
     * next attempt asks for 3 again.
     */
    private void loadData(final boolean isRefresh) {
        page = isRefresh ? startPage : page + 1;
        String url = SearchUrl.categoryUrl(1, page);
        UrlLoader.ResultCallback callback = new UrlLoader.ResultCallback() {
            @Override
            public void onError(Exception e) {
                // A failed refresh keeps the current list and only ends the refresh animation.
                if (isRefresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    page -= 1;
                }
            }

            @Override
            public void onSuccess(String resultHtml) {
                String json = sanitizeJson(resultHtml);
                JsonF1List listData = null;
                try {
                    listData = new Gson().fromJson(json, JsonF1List.class);
                } catch (Exception e) {
                    Log.i("text_t", " url " + url);
                }
                // On refresh, an empty or unparsable result still ends at the final
                // finishRefresh(true). On load-more, it rolls page back and ends through
                // finishLoadMoreWithNoMoreData instead.
                if (listData != null && listData.getData().getItems().size() > 0) {
                    // A refresh, or the first success, builds a new adapter and banner header so
                    // earlier pages are dropped; otherwise the items are appended.
                    if (adapter == null || isRefresh) {
                        adapter = new ItemAdapter(activity, R.layout.ui_f1_recycler_item, listData.getData().getItems(), HomeFragment.this);
                        bannerHeader = new BannerHeader(activity, HomeFragment.this);
                        adapter.addHeaderView(bannerHeader.getView());
                        // Two columns.
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                                StaggeredGridLayoutManager.VERTICAL));
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.addData(listData.getData().getItems());
                    }
                    if (!isRefresh) {
                        refreshLayout.finishLoadMore(true);
                        return;
                    }
                } else if (!isRefresh) {
                    page -= 1;
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                refreshLayout.finishRefresh(true);
            }
        };
        new UrlLoader(activity, url, callback);
    }

    /**
     * Repairs raw response text so Gson can parse it. Splitting on ",{" yields object fragments.
     * For each fragment containing an img array, the text that AppUtils.substringBetween returns
     * after "type is used to build a {"type…, segment, and every copy of that segment is removed
     * from the whole string. Finally, all parentheses are dropped and empty string values become
     * null, so "title":"" turns into "title":null.
     */
    public static String sanitizeJson(String json) {
        String[] split = json.split(",\\{");
        for (String j : split) {
            if (j.contains("img\":[")) {
                String key = "\"type";
                String j1 = AppUtils.substringBetween(j, key, null);// 修复json
                String remove = "{" + key + j1 + ",";
                json = json.replace(remove, "");
            }
        }
        return json.replace("(", "").replace(")", "").replace("\":\"\"", "\":null");
    }

    /**
     * Wraps the text in a sort of type 4 pointing at page 1 of its search URL, and passes it to
     * HtmlListActivity under APP_KEY_INTO.
     */
    private void openSearchResult(String searchText) {
        HomeF1Data.Sort sort = new HomeF1Data.Sort();
        sort.setTitleStr(searchText);
        sort.setToType(4);
        sort.setUrl(SearchUrl.searchListUrl(searchText, 1));
        Intent intent = new Intent(activity, HtmlListActivity.class);
        intent.putExtra("APP_KEY_INTO", sort);
        startActivity(intent);
    }

    @Override
    public void onSortClick(View clickView, int position, HomeF1Data.Sort homeSortData) {
        // Type 1 switches the host to the second tab; every other type opens HtmlListActivity with
        // the sort.
        if (homeSortData.getToType() == 1) {
            mainActivity.selectTab(1);
            return;
        }
        Intent intent = new Intent(activity, HtmlListActivity.class);
        intent.putExtra("APP_KEY_INTO", homeSortData);
        startActivity(intent);
    }

    @Override
    public void onBannerClick(View clickView, int position, HomeF1Data.Banner banner) {
        AppUtils.startLookPage(activity, banner.getUrl(), banner.getImageUrl(), banner.getTitleStr());
    }

    @Override
    public void onItemClick(View clickView, int position, JsonF1List.DataBean.ItemsBean item) {
        AppUtils.startLookPage(activity, item.getPath(), item.getImg(), item.getTitle());
    }

    @Override
    protected void onInvisible() {
        // The checks cover visibility changes before the first successful load, when no header
        // exists yet.
        if (bannerHeader != null && bannerHeader.getBanner() != null) {
            bannerHeader.getBanner().stop();
        }
    }

    @Override
    protected void onVisible() {
        if (bannerHeader != null && bannerHeader.getBanner() != null) {
            bannerHeader.getBanner().start();
        }
    }
}
