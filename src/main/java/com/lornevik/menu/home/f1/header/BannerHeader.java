/*
 * Builds a header view holding a carousel filled from a network reply and eight tappable sort
 * entries. The constructor inflates the layout, finds the carousel, attaches the sort clicks and
 * starts the banner request, in that order, because the later steps use headerView and banner.
 * Banner clicks and sort clicks both go to the one BannerHeaderListener. The carousel gets its
 * adapter only once the reply is parsed, so before that getBanner returns a carousel with no
 * adapter.
 */
package com.lornevik.menu.home.f1.header;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.dlxxa.menu.R;
import com.lornevik.menu.cls.HomeF1Data;
import com.lornevik.menu.home.f1.adapter.BannerAdapter;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.ScaleInTransformer;

import app.net.text.UrlLoader;
import app.util.AppUtils;
import app.util.SearchUrl;

import java.util.List;

public class BannerHeader {

    private final Activity activity;
    private final View headerView;

    private Banner banner;
    private final BannerHeaderListener listener;

    public interface BannerHeaderListener {
        void onBannerClick(View view, int position, HomeF1Data.Banner banner);
        void onSortClick(View view, int position, HomeF1Data.Sort sort);
    }

    public BannerHeader(Activity activity, BannerHeaderListener listener) {
        this.activity = activity;
        this.listener = listener;
        headerView = LinearLayout.inflate(activity, R.layout.ui_f1_header_banner, null);
        findViews();

        initClicks();
    }

    private void initClicks() {
        // The order of these ids sets each entry's index into HomeF1Data.getOnClickSort():
        // f1_h_lin1 maps to index 0 and f1_h_lin8 to index 7.
        setClickListeners( R.id.f1_h_lin1, R.id.f1_h_lin2, R.id.f1_h_lin3,
         R.id.f1_h_lin4, R.id.f1_h_lin5, R.id.f1_h_lin6, R.id.f1_h_lin7, R.id.f1_h_lin8);
        // The banner request is started here, so it runs once for each BannerHeader that is built.
        loadBanners();
    }

    private void findViews() {
        banner = headerView.findViewById(R.id.f1_h_banner);
    }

    private void onSortClicked(int position, List<HomeF1Data.Sort> list, View view) {
        // Sort clicks are ignored when no listener was given.
        if (listener != null) {
            listener.onSortClick(view, position, list.get(position));
        }
    }

    private void loadBanners() {
        new UrlLoader(activity,
                SearchUrl.site(), new UrlLoader.ResultCallback() {
            @Override
            public void onError(Exception e) {
                // A network failure only shows a toast, and the carousel keeps no adapter.
                AppUtils.showToast(activity, "F1 轮播加载失败");
            }
            @Override
            public void onSuccess(String result) {
                List<HomeF1Data.Banner> bannerList;
                try {
                    bannerList = HomeF1Data.getBannerData(result);
                } catch (Exception e) {
                    AppUtils.showToast(activity, "F1 轮播解析失败");
                    e.printStackTrace();
                    return;
                }
                // listener::onBannerClick adapts BannerHeaderListener to BannerClickListener,
                // since both take the same view, position and banner.
                BannerAdapter bannerAdapter = new BannerAdapter(
                        R.layout.ui_f1_header_item, activity,
                        bannerList, listener::onBannerClick);
                // 初始化控件
                banner.setAdapter(bannerAdapter);
                // 设置轮播时间
                banner.setAutoTurningTime(6000L);
                // 开始轮播
                banner.start();
                // 设置内间距
                banner.setPageMargin(AppUtils.dpToPx(activity, 20), AppUtils.dpToPx(activity, 20));

                banner.setPageTransformer(new ScaleInTransformer());
            }
        });
    }

    public Banner getBanner() {
        return banner;
    }

    public View getView() {
        return headerView;
    }

    public void setClickListeners(int... viewIds) {
        List<HomeF1Data.Sort> list = HomeF1Data.getOnClickSort();
        for (int i = 0; i < viewIds.length; i++) {
            // The index is copied into a local so each lambda keeps its own value, and all entries
            // share the one sort list fetched above.
            int position = i;
            headerView.findViewById(viewIds[i]).setOnClickListener(view ->
                    onSortClicked(position, list, view));
        }
    }
}
