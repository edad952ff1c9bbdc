/*
 * Shows a paged, two-column staggered grid of items fetched from a category endpoint, topped by a
 * header with a greeting text and a logout button. Refresh and load-more both go through loadData,
 * which requests a page with UrlLoader, parses the reply with Gson into JsonF1List, and then
 * either rebuilds the adapter or appends to it. The page field is shared between the requests and
 * their callbacks, and it is stepped back when a load-more fails or comes back empty. createView
 * binds the views and activity that every other method uses, so it has to run first.
 */
package com.lornevik.menu.home.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dlxxa.menu.R;
import com.google.gson.Gson;
import com.lornevik.menu.cls.JsonF1List;
import com.lornevik.menu.home.f1.HomeFragment;
import com.lornevik.menu.home.f1.adapter.ItemAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.vv.login.ui.LoginActivity;

import app.common.support.PrefsHelper;
import app.net.text.UrlLoader;
import app.ui.base.BaseFragment;
import app.util.AppUtils;
import app.util.SearchUrl;

public class AccountFragment extends BaseFragment implements ItemAdapter.ItemClickListener {

    private FragmentActivity activity;
    private View rootView;
    private RefreshLayout refreshLayout;

    /**
     * Page of the latest request; a failed or empty load-more decrements it so the next load-more
     * asks for the same page again.
     */
    private int page;
    private int startPage = 5;
    private RecyclerView recyclerView;
    private View statusBarView;

    /**
     * Null until the first non-empty reply; a refresh swaps in a new instance instead of clearing
     * the old one.
     */
    private ItemAdapter adapter;

    /**
     * Sizes statusBarView through AppUtils, then routes pull-down to onRefresh and pull-up to
     * onLoadMore, both of which end in loadData.
     */
    private void initRefresh() {
        AppUtils.setViewStatusBarHeight(activity, statusBarView);
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity)); //加载脚布局
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void findViews() {
        refreshLayout = rootView.findViewById(R.id.ui_refreshLayout);
        recyclerView = rootView.findViewById(R.id.ui_recycler);
        statusBarView = rootView.findViewById(R.id.m_f2_view);
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void loadData(boolean isRefresh) {
        // A refresh resets page to startPage (5). Load-more pre-increments, so requests go 5, 6, 7.
        page = isRefresh ? startPage : ++page;
        String url = SearchUrl.categoryUrl(5, page);
        new UrlLoader(activity, url, new UrlLoader.ResultCallback() {
            @Override
            public void onError(Exception e) {
                // For load-more, page is stepped back: if page 6 fails, page returns to 5 and the
                // next load-more asks for 6 again.
                if (isRefresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    page--;
                }
            }

            @Override
            public void onSuccess(String result) {
                String json = HomeFragment.sanitizeJson(result);
                JsonF1List list = null;
                // A parse failure leaves list null and only logs the URL, so it falls into the
                // empty-result branch below.
                try {
                    list = new Gson().fromJson(json, JsonF1List.class);
                } catch (Exception e) {
                    Log.i("text_t", " url " + url);
                }
                if (list != null && list.getData().getItems().size() > 0) {
                    // Only a load-more with an existing adapter appends; a refresh always
                    // rebuilds, which drops the pages loaded before it.
                    if (adapter != null && !isRefresh) {
                        adapter.addData(list.getData().getItems());
                    } else {
                        adapter = new ItemAdapter(activity,R.layout.ui_f1_recycler_item,
                                list.getData().getItems(), AccountFragment.this);
                        View headView = LinearLayout.inflate(activity,R.layout.ui_f3_banner,null);
                        TextView textView = headView.findViewById(R.id.tv_header);
                        Button button = headView.findViewById(R.id.btn_logout);
                        // Logout stores is_login as false, finishes the host activity and opens
                        // LoginActivity, looking up getActivity() at click time.
                        button.setOnClickListener(
                               v -> {
                                   PrefsHelper.put(getActivity(),"is_login", false);
                                   getActivity().finish();
                                   getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                               }
                       );
                       // The header text comes from the saved "msg" preference, with 点击登录 passed
                       // as the default.
                       textView.setText((String)PrefsHelper.get(getHostContext(),"msg","点击登录"));
                        adapter.addHeaderView(headView);
                        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                            StaggeredGridLayoutManager.VERTICAL));
                        recyclerView.setAdapter(adapter);
                    }
                    if (!isRefresh) {
                        refreshLayout.finishLoadMore(true);
                        return;
                    }
                } else {
                    // An empty or unparsable load-more steps page back and marks the footer as
                    // having no more data; an empty refresh still finishes as a success and keeps
                    // the old list.
                    if (!isRefresh) {
                        page--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                }
                refreshLayout.finishRefresh(true);
            }
        });
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onItemClick(View view, int position, JsonF1List.DataBean.ItemsBean item) {

        // Opens the clicked item through AppUtils.startLookPage with its path, image and title.
        AppUtils.startLookPage(activity, item.getPath(), item.getImg(), item.getTitle());

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_three, container, false);
        activity = getActivity();
        findViews();
        // findViews must come first, since initRefresh uses refreshLayout and statusBarView.
        initRefresh();
        return rootView;
    }

    @Override
    protected void onLazyLoad() {
        // Shows the refresh indicator and requests the first page at startPage.
        refreshLayout.autoRefresh();
        loadData(true);
    }
}
