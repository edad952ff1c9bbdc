/*
 * Runs the main screen: a ViewPager holding three fragments, a three-entry bottom bar kept in step
 * with it, and a background POST whose reply sets the is_open preference. onCreate must call
 * initNav before setupPager, because initNav assigns the viewPager and navItems that setupPager
 * and its listener read. Bar taps and selectTab only move the pager, and the pager's page-change
 * listener then updates the bar. navItems and fragments are both indexed by page position, so
 * their orders must match.
 */
package com.lornevik.menu.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dlxxa.menu.R;
import com.google.gson.Gson;
import com.lornevik.menu.bean.AuthBean;
import com.lornevik.menu.home.account.AccountFragment;
import com.lornevik.menu.home.f1.HomeFragment;
import com.lornevik.menu.home.tabs.HomeF2Fragment;
import app.common.support.PrefsHelper;
import app.ui.base.BaseActivity;
import app.lib.core.kit.adapter.PagerAdapter;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    private NavItem[] navItems;

    private void setupPager() {
        fragments = new ArrayList<>();
        // HomeFragment gets this activity for selectTab; when the framework re-creates it through
        // the no-argument constructor, createView recovers the host instead.
        fragments.add(new HomeFragment(this));
        fragments.add(new HomeF2Fragment());
        fragments.add(new AccountFragment());
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Previously highlighted page; starts at 0 to match the pager's first page.
            int selectedIndex = 0;

            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }

            @Override
            public void onPageSelected(final int position) {

                // Example: moving from page 0 to page 2 hides label 1 and restores icon f1, then
                // shows label 3 with icon f3s.
                NavItem oldNavItem = navItems[selectedIndex];
                oldNavItem.textView.setVisibility(View.GONE);
                oldNavItem.imageView
                        .setImageResource(oldNavItem.iconRes);

                NavItem newNavItem = navItems[position];
                newNavItem.textView.setVisibility(View.VISIBLE);
                newNavItem.imageView
                        .setImageResource(newNavItem.selectedIconRes);

                selectedIndex = position;

            }
        });
    }

    /**
     * Looks up the pager and bar views, so it must run after setContentView. Each click listener
     * captures its own copy, itemPosition, because a lambda can only use effectively final locals,
     * not the loop counter.
     */
    private void initNav() {
        viewPager = findViewById(R.id.main_pager);
        final int selectedTextColor = getResources().getColor(R.color.purple);
        navItems = new NavItem[]{
                new NavItem(this, R.drawable.ic_home_f1,
                        R.drawable.ic_home_f1s, R.id.main_nar_one, R.id.main_nar_text1,
                        R.id.main_nar_image1),
                new NavItem(this, R.drawable.ic_home_f2,
                        R.drawable.ic_home_f2s, R.id.main_nar_tow, R.id.main_nar_text2,
                        R.id.main_nar_image2),
                new NavItem(this, R.drawable.ic_home_f3,
                        R.drawable.ic_home_f3s, R.id.main_nar_three, R.id.main_nar_text3,
                        R.id.main_nar_image3),

        };
        for (int i = 0; i < navItems.length; i++) {
            final int itemPosition = i;
            navItems[i].layout.setOnClickListener((View v) ->
                    onNavClick(itemPosition, v)
                    );
        }
    }

    /**
     * setCurrentItem fires onPageSelected only when the page actually changes, so tapping the
     * current entry does nothing.
     */
    private void onNavClick(int whichPage, View view) {
        viewPager.setCurrentItem(whichPage);
    }

    /**
     * Posts {"app": id} as JSON to the URL in system property menu.licence, or to a built-in
     * default, and returns at once because enqueue runs the call in the background. On a reply
     * with code "0", is_open becomes true exactly when the open status is "1". Any other code, or
     * a failed call, leaves the stored value unchanged.
     */
    public void fetchAuthStatus() {
        JSONObject jsonParams = new JSONObject();
        try {
            final Gson gson_ = new Gson();
            jsonParams.put("app", "YOUR_APP_ID");
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; " +
                    "charset=utf-8"), jsonParams.toString());
            String url = System.getProperty("menu.licence", "https://api.example/ka/re/re/getPs.do");

            OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
            final Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Client-AppId", "YOUR_APP_ID")
                    .addHeader("Client-Debug", "1")
                    .post(requestBody).build();
            Call call = okHttpClient.newCall(request);
            Callback callback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String result = response.body().string();
                        AuthBean bean = gson_.fromJson(result, AuthBean.class);
                        if ("0".equals(bean.getCode())) {
                            PrefsHelper.put(MainActivity.this, "is_open", bean.getData().getOpenStatus().equals("1") ? true : false);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            };
            call.enqueue(callback);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void selectTab(int whichPage) {
        viewPager.setCurrentItem(whichPage);
    }

    /**
     * One bar entry: normal and selected icon resources plus its container, label and icon views.
     * Build it only after setContentView, because findViewById finds nothing before the layout is
     * set.
     */
    public static class NavItem {
        int iconRes;
        int selectedIconRes;
        ImageView imageView;
        TextView textView;
        LinearLayout layout;

        public NavItem(Activity context, int iconRes, int selectedIconRes,
                       int layoutRes, int textViewRes, int imageRes) {
            this.iconRes = iconRes;
            this.selectedIconRes = selectedIconRes;
            layout = context.findViewById(layoutRes);
            textView = context.findViewById(textViewRes);
            imageView = context.findViewById(imageRes);
        }
    }

    /**
     * The layout comes first so the bar views can be found, then initNav runs before setupPager;
     * fetchAuthStatus only enqueues its request, so startup does not wait for it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        checkTrial();
        fetchAuthStatus();
        initNav();
        setupPager();
    }
}
