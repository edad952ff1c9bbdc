/*
 * Binds banner entries into carousel pages. Each page gets a title and a user name as text, plus a
 * cover image and a user image loaded by Glide. A click on the page container is forwarded to the
 * BannerClickListener given at construction, with the position found at click time.
 */
package com.lornevik.menu.home.f1.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dlxxa.menu.R;
import com.lornevik.menu.cls.HomeF1Data;

import java.util.List;

public class BannerAdapter extends BaseQuickAdapter<HomeF1Data.Banner, BaseViewHolder> {

    private final Context context;
    private final BannerClickListener listener;

    public interface BannerClickListener {
        void onItemClick(View view, int position, HomeF1Data.Banner item);
    }

    public BannerAdapter(int layoutResId, Context context,
                         List<HomeF1Data.Banner> data, BannerClickListener listener) {
        super(layoutResId, data);
        this.context = context;
        this.listener = listener;
    }

    /**
     * The position is looked up with getItemPosition when the click happens, not captured at bind time.
     */
    private void onBannerClicked(HomeF1Data.Banner item, View view) {
        listener.onItemClick(view, getItemPosition(item), item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeF1Data.Banner item) {
        helper.setText(R.id.header_item_text1, item.getTitleStr());
        helper.setText(R.id.header_item_text2, item.getUserNameStr());

        RequestBuilder<Drawable> request1 = Glide
                .with(context)
                .load(item.getImageUrl());
        request1.transition(DrawableTransitionOptions.withCrossFade(600));
        request1.into((ImageView) helper.getView(R.id.header_item_image1));

        RequestBuilder<Drawable> request2 = Glide
                .with(context)
                .load(item.getUserImageUrl());
        request2.transition(DrawableTransitionOptions.withCrossFade(600));
        request2.into((ImageView) helper.getView(R.id.header_item_image2));

        // The listener is set again on every bind, so a recycled page reports the banner it
        // currently shows rather than one bound earlier.
        helper.getView(R.id.header_item_re1)
                .setOnClickListener(view -> onBannerClicked(item, view));
    }
}
