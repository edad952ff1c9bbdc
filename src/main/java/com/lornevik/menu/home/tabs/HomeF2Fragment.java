/*
 * Shows a two-level category browser: a vertical list of top categories and a three-column grid of
 * entries, both filled from one page that UrlLoader fetches and HomeF1Data.getSortData parses.
 * createView binds the views and sets up pull-to-refresh, and onLazyLoad starts the first fetch.
 * Picking a top entry points the shared url at that entry's page and reloads only the grid.
 * Opening a grid entry with an image starts HtmlListActivity with that entry.
 */
package com.lornevik.menu.home.tabs;

import app.ui.base.BaseFragment;
import app.net.text.UrlLoader;
import app.util.AppUtils;
import app.util.SearchUrl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dlxxa.menu.R;
import com.lornevik.menu.cls.HomeF1Data;
import com.lornevik.menu.home.tabs.sort.SortAdapter;
import com.lornevik.menu.list.HtmlListActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class HomeF2Fragment extends BaseFragment implements SortAdapter.SortClickListener {

    private View rootView;
    private View statusBarView;
    private RecyclerView topRecycler, gridRecycler;

    private SmartRefreshLayout refreshLayout;

    private FragmentActivity activity;

    private SortAdapter topAdapter, gridAdapter;
    /**
     * Page that loadData fetches. It starts at the site's category root and is replaced by the
     * picked top entry's URL in onSortSelected.
     */
    private String url;
    /**
     * True only until a top entry is picked. Later loads leave the top list untouched, so its
     * selected flags are kept rather than replaced by freshly parsed entries.
     */
    private boolean refreshTop;
    /**
     * Position of the highlighted top entry. Because it starts at 0, a tap on the first entry
     * before any other pick is ignored.
     */
    private int selectedIndex = 0;

    private void setupRefreshLayout() {
        AppUtils.setViewStatusBarHeight(activity, statusBarView);

        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        gridRecycler.setBackgroundColor(activity.getResources().getColor(R.color.white_0));
        refreshLayout.setBackgroundColor(activity.getResources().getColor(R.color.white_0));

        url = SearchUrl.site() + "/caipudaquan/";
        refreshTop = true;
    }

    private void bindViews() {
        statusBarView = rootView.findViewById(R.id.m_f2_view);
        topRecycler = rootView.findViewById(R.id.m_f2_recycler);
        refreshLayout = rootView.findViewById(R.id.ui_refreshLayout);
        gridRecycler = rootView.findViewById(R.id.ui_recycler);

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    /**
     * Parsing must yield at least two lists: index 0 feeds the top list and index 1 the grid. Each
     * adapter and its layout manager is created once, and later loads only call setList. A parse
     * failure or network error ends the refresh as failed and keeps the current lists on screen.
     */
    private void loadData() {
        new UrlLoader(activity, url, new UrlLoader.ResultCallback() {
            @Override
            public void onSuccess(String data) {
                List<List<HomeF1Data.Sort>> sortList;
                try {
                    sortList = HomeF1Data.getSortData(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据解析失败");
                    refreshLayout.finishRefresh(false);
                    return;
                }
                if (refreshTop) {
                    if (topAdapter == null) {
                        topAdapter = new SortAdapter(activity, sortList.get(0), true, HomeF2Fragment.this);
                        topRecycler.setLayoutManager(new LinearLayoutManager(activity));
                        topRecycler.setAdapter(topAdapter);
                    } else {
                        topAdapter.setList(sortList.get(0));
                    }
                }
                if (gridAdapter == null) {
                    gridAdapter = new SortAdapter(activity, sortList.get(1), false, HomeF2Fragment.this);
                    gridRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
                    gridRecycler.setAdapter(gridAdapter);
                } else
                    gridAdapter.setList(sortList.get(1));

                refreshLayout.finishRefresh(true);
            }

            @Override
            public void onError(Exception exception) {
                refreshLayout.finishRefresh(false);
            }
        });
    }

    @Override
    public void onSortSelected(View view, int index, HomeF1Data.Sort sort, List<HomeF1Data.Sort> items) {
        // Tapping the entry that is already highlighted does nothing. Otherwise the tapped list's
        // flags are cleared so only the new entry is marked, and the top list is redrawn. For
        // example, tapping index 2 while 0 is selected loads entry 2's URL and highlights entry 2.
        if (selectedIndex != index) {
            refreshLayout.autoRefresh();
            url = sort.getUrl();
            refreshTop = false;
            for (HomeF1Data.Sort s : items) {
                s.setSelected(false);
            }
            sort.setSelected(true);
            loadData();
            selectedIndex = index;
            topAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSortTextTapped(View view, int index, HomeF1Data.Sort sort, List<HomeF1Data.Sort> items) {

    }

    @Override
    public void onSortOpened(View view, int index, HomeF1Data.Sort sort, List<HomeF1Data.Sort> items) {
        // Entries whose URL contains ".php?" only produce a toast. Any other entry is passed whole
        // under "APP_KEY_INTO", which HtmlListActivity reads back as its category.
        if (sort.getUrl().contains(".php?")) {
            showToast("此菜谱还没适配");
        } else {
            Intent i = new Intent(activity, HtmlListActivity.class);
            i.putExtra("APP_KEY_INTO", sort);
            startActivity(i);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity is kept for the loaders and adapters. bindViews must come before
        // setupRefreshLayout, which uses the bound views.
        rootView = inflater.inflate(R.layout.fragment_tow, container, false);
        activity = getActivity();
        bindViews();
        setupRefreshLayout();
        return rootView;
    }

    @Override
    protected void onLazyLoad() {
        refreshLayout.autoRefresh();
        loadData();
    }
}
