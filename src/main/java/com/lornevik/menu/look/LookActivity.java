/*
 * Shows one recipe's detail screen. It reads a HomeF1Data.Sort from the launching intent, fetches
 * the page at its URL through UrlLoader, and parses the result into an HtmlMenu. The screen then
 * shows a LookBannerView header above a StepAdapter list of steps. Pull-to-refresh repeats the
 * same load, and every load's callback ends the refresh as a success or a failure.
 */
package com.lornevik.menu.look;

import app.net.text.UrlLoader;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dlxxa.menu.R;
import com.lornevik.menu.cls.HomeF1Data;
import com.lornevik.menu.look.adapter.StepAdapter;
import com.lornevik.menu.look.banner.LookBannerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.ui.base.BaseActivity;

public class LookActivity extends BaseActivity {

    private Toolbar toolbar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private String url;
    private String title;
    private String imageUrl;

    private StepAdapter stepAdapter;
    private LookBannerView bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithStatusBar(R.layout.activity_look, R.id.look_view);
        // Views must be looked up before initData, because initData configures refreshLayout and
        // starts the first load.
        initViews();
        initData();
    }

    private void initViews() {
        toolbar = findViewById(R.id.html_list_toolbar);
        refreshLayout = findViewById(R.id.ui_refreshLayout);
        recyclerView = findViewById(R.id.ui_recycler);
    }

    private HomeF1Data.Sort sort;

    private void initData() {
        checkTrial();

        initToolbar(toolbar);
        // This extra supplies the toolbar title and the fields copied below; the navigation action
        // closes the screen.
        sort = getExtra("APP_KEY_INTO", HomeF1Data.Sort.class);
        setupActionBar(true, sort.getTitleStr(), null, this::finish);
        // 初始化refreshLayout
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is active, because loadData fetches the whole page in one
        // request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        // These fields must be set before loadData, which reads them for the request and for
        // parsing.
        url = sort.getUrl();
        title = sort.getTitleStr();
        imageUrl = sort.getImageUrl();
        loadData();
    }

    /**
     * The RefreshLayout argument is ignored; a refresh just repeats the full load.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    private void loadData() {
        new UrlLoader(this, url, new UrlLoader.ResultCallback() {
            @Override
            public void onSuccess(String html) {
                try {
                    HomeF1Data.HtmlMenu menu = HomeF1Data.getHtmlMenu(html, imageUrl, title);
                    // Each successful load builds a new banner and a new adapter and replaces the
                    // previous ones, so repeated refreshes do not stack headers.
                    bannerView = new LookBannerView(LookActivity.this, menu);
                    stepAdapter = new StepAdapter(LookActivity.this, menu.getSteps());
                    // the banner is shown above the steps
                    stepAdapter.addHeaderView(bannerView.getRootView());
                    recyclerView.setAdapter(stepAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(LookActivity.this));
                    // Passing true ends the refresh indicator as a success; the catch block and
                    // onError pass false.
                    refreshLayout.finishRefresh(true);
                } catch (Exception e) {
                    showToast("Look 数据解析失败");
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void onError(Exception e) {
                showToast("Look " + e.getMessage());
                refreshLayout.finishRefresh(false);
            }
        });
    }

}
