/*
 * Shows a paged list for the category passed in under "APP_KEY_INTO", with pull-down refresh and
 * pull-up load more. The category's toType picks the URL form, the parser and the layout. Type 2
 * parses JSON into a two-column staggered grid; type 4 search results and all other HTML pages go
 * into a single-column list. requestPage builds the current page's URL, fetches it, replaces or
 * extends the adapter, and then ends the refresh or load-more state. Taps on either adapter open
 * the entry through AppUtils.startLookPage.
 */
package com.lornevik.menu.list;

import app.ui.base.BaseActivity;
import app.net.text.UrlLoader;
import app.util.AppUtils;
import app.util.SearchUrl;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dlxxa.menu.R;
import com.google.gson.Gson;
import com.lornevik.menu.cls.HomeF1Data;
import com.lornevik.menu.cls.JsonF1List;
import com.lornevik.menu.home.f1.HomeFragment;
import com.lornevik.menu.home.f1.adapter.ItemAdapter;
import com.lornevik.menu.list.adapter.HtmlListAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class HtmlListActivity extends BaseActivity
        implements ItemAdapter.ItemClickListener, HtmlListAdapter.OnItemClickListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private String baseUrl, requestUrl;
    private HomeF1Data.Sort category;

    /**
     * Refresh restarts from this page. page holds the last page requested and is stepped back when
     * a load more fails or comes back empty, so the next attempt asks for the same page again.
     */
    private int firstPage = 1;
    private int page, contentType;
    /**
     * Only the adapter matching contentType is ever used.
     */
    private ItemAdapter staggeredAdapter;
    private HtmlListAdapter linearAdapter;

    private Toolbar toolbar;

    /**
     * Must run after bindViews. The category extra supplies the toolbar title, the base URL and
     * contentType, and all three are read before the first requestPage.
     */
    private void initPage() {
        checkTrial();

        initToolbar(toolbar);
        category = getExtra("APP_KEY_INTO", HomeF1Data.Sort.class);
        setupActionBar(true, category.getTitleStr(), null, this::finish);

        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        baseUrl = category.getUrl();
        contentType = category.getToType();
        refreshLayout.autoRefresh();
        requestPage(true);
    }

    private void bindViews() {
        toolbar = findViewById(R.id.html_list_toolbar);
        refreshLayout = findViewById(R.id.ui_refreshLayout);
        recyclerView = findViewById(R.id.ui_recycler);
    }

    // 下拉刷新（重置 page=1）
    private void onRefresh(RefreshLayout refreshlayout) {
        requestPage(true);
    }

    // 上拉加载更多（page++）
    private void onLoadMore(RefreshLayout refreshlayout) {
        requestPage(false);
    }


    /**
     * Refresh resets page to firstPage, and load more advances it by one. Type 2 hands baseUrl and
     * the page to categoryUrlFromText, and type 4 searches the category title with the page. Any
     * other type appends "p" plus the page number to baseUrl, so page 3 adds "p3".
     */
    private void requestPage(boolean isRefresh) {
        // 页码管理
        page = isRefresh ? firstPage : page + 1;

        // 构造 URL
        requestUrl = (contentType == 2) ? SearchUrl.categoryUrlFromText(baseUrl, page) :
                (contentType == 4 ?
                        SearchUrl.searchListUrl(category.getTitleStr(), page) :
                        baseUrl + "p" + page);

        new UrlLoader(this, requestUrl, new UrlLoader.ResultCallback() {
            @Override
            public void onSuccess(String data) {
                List<HomeF1Data.HtmlData> htmlDataList = null;
                JsonF1List jsonF1List = null;
                //解析列表数据
                try {
                    if (contentType == 2) {
                        // Type 2 data is decoded before Gson parses it.
                        String jsonData = HomeFragment.sanitizeJson(data);
                        jsonF1List = new Gson().fromJson(jsonData, JsonF1List.class);
                    } else {
                        htmlDataList = (contentType == 4) ?
                                HomeF1Data.getHtmlSearchData(data) :
                                HomeF1Data.getHtmlData(data);
                    }
                } catch (Exception e) {
                    showToast("Html 数据解析失败");
                    // A page it cannot read ends the refresh or load more as a failed request.
                    onError(e);
                    return;
                }

                // Type 2 counts as empty when its item list is empty. The other types count as
                // empty when the parsed list is null or empty.
                boolean hasData = (contentType == 2) ?
                        (jsonF1List != null && !jsonF1List.getData().getItems().isEmpty()) :
                        (htmlDataList != null && !htmlDataList.isEmpty());

                if (hasData) {
                    if (contentType == 2) {
                        // A refresh always builds a new adapter and attaches a new layout manager,
                        // dropping earlier pages. Load more appends to the adapter already shown.
                        if (staggeredAdapter == null || isRefresh) {
                            staggeredAdapter = new ItemAdapter(HtmlListActivity.this, R.layout.ui_f1_recycler_item,
                                    jsonF1List.getData().getItems(), HtmlListActivity.this);
                            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                                    StaggeredGridLayoutManager.VERTICAL));
                            recyclerView.setAdapter(staggeredAdapter);
                        } else {
                            staggeredAdapter.addData(jsonF1List.getData().getItems());
                        }
                    } else {
                        if (linearAdapter == null || isRefresh) {
                            linearAdapter = new HtmlListAdapter(HtmlListActivity.this,
                                    htmlDataList, HtmlListActivity.this);
                            recyclerView.setLayoutManager(new LinearLayoutManager(HtmlListActivity.this));
                            recyclerView.setAdapter(linearAdapter);
                        } else {
                            linearAdapter.addData(htmlDataList);
                        }
                    }
                    if (isRefresh) {
                        refreshLayout.finishRefresh(true); // 标记刷新成功，关闭刷新动画
                    } else {
                        refreshLayout.finishLoadMore(true); // 标记加载成功，可能还有下一页
                    }
                } else {
                    // An empty refresh leaves whatever list was shown before in place.
                    if (isRefresh) {
                        // 刷新但无数据：结束刷新状态
                        refreshLayout.finishRefresh(true);
                    } else {
                        // 加载更多无数据：恢复页码 + 标记无更多数据
                        page--;
                        refreshLayout.finishLoadMoreWithNoMoreData(); // 标记无更多数据，不再触发加载
                    }
                }
            }

            @Override
            public void onError(Exception exception) {
                // Network and parse failures both end here. Only load more steps page back, since
                // a refresh resets it to firstPage anyway.
                if (isRefresh) {
                    refreshLayout.finishRefresh(false); // 刷新失败，关闭动画
                } else {
                    refreshLayout.finishLoadMore(false); // 加载失败，关闭动画
                    page--; // 恢复页码
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, HomeF1Data.HtmlData item, List<HomeF1Data.HtmlData> items) {
        AppUtils.startLookPage(this, item.getUrl(), item.getImageUrl(), item.getTitleStr());
    }

    /**
     * Grid taps open the JSON item's path, image and title, the same way list taps use the HTML
     * entry's URL.
     */
    @Override
    public void onItemClick(View view, int position, JsonF1List.DataBean.ItemsBean item) {
        AppUtils.startLookPage(this, item.getPath(), item.getImg(), item.getTitle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithStatusBar(R.layout.activity_html_list, R.id.html_list_view);
        bindViews();
        initPage();
    }
}
