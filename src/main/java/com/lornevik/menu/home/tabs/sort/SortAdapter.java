/*
 * Binds category entries into one shared item layout in one of three forms and forwards each tap
 * to a SortClickListener, together with the entry's position and the list. Top-style entries show
 * a single selectable label. Other entries show an image with a caption when they have an image
 * URL, or a plain label when they don't. Each form sends its taps to its own listener method.
 */
package com.lornevik.menu.home.tabs.sort;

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
import com.lornevik.menu.cls.HomeF1Data.Sort;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<Sort, BaseViewHolder> {

    private final Context context;
    /**
     * The list given at construction, passed unchanged to every listener call.
     */
    private final List<Sort> items;
    private final SortClickListener clickListener;

    /**
     * Fixed per adapter: true gives the selectable-label form, false the image-or-text grid form.
     */
    private final boolean isTopStyle;

    public interface SortClickListener {
        void onSortSelected(View view, int index, Sort sort, List<Sort> items);

        void onSortTextTapped(View view, int index, Sort sort, List<Sort> items);

        void onSortOpened(View view, int index, Sort sort, List<Sort> items);
    }

    public SortAdapter(Context context, List<Sort> items, boolean isTopStyle, SortClickListener clickListener) {
        super(R.layout.ui_f2_recycler_item, items);
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
        this.isTopStyle = isTopStyle;
    }

    @Override
    protected void convert(BaseViewHolder helper, Sort sort) {
        if (isTopStyle) {
            // 只显示 text1
            helper.setGone(R.id.f2_item_text1, false);
            helper.setGone(R.id.f2_item_lin1, true);
            helper.setGone(R.id.f2_item_text3, true);

            helper.setText(R.id.f2_item_text1, sort.getTitleStr());
            // 设置选中背景色
            int bgColor = sort.isSelected() ? context.getResources().getColor(R.color.white_0) :
                    context.getResources().getColor(R.color.white);
            // Selected entries get white_0, the same color HomeF2Fragment gives the grid and
            // refresh layout, and other entries get white.
            helper.setBackgroundColor(R.id.f2_item_text1, bgColor);
            helper.getView(R.id.f2_item_text1).setOnClickListener(v -> {
                dispatchSelected(sort, v);
            });
        } else {
            if (sort.getImageUrl() != null) {
                // 显示 image1 和文本
                helper.setGone(R.id.f2_item_text1, true);
                helper.setGone(R.id.f2_item_lin1, false);
                helper.setGone(R.id.f2_item_text3, true);
                helper.setText(R.id.f2_item_text2, sort.getTitleStr());
                RequestBuilder<Drawable> builder =
                        Glide.with(context).load(sort.getImageUrl());
                // Images fade in over 600 ms as they load.
                builder.transition(DrawableTransitionOptions.withCrossFade(600));
                builder.into((ImageView) helper.getView(R.id.f2_item_image1));
                helper.getView(R.id.f2_item_lin1).setOnClickListener(v -> {
                    dispatchOpen(sort, v);
                });
            } else {
                // 显示纯文本
                helper.setGone(R.id.f2_item_text1, true);
                helper.setGone(R.id.f2_item_lin1, true);
                helper.setGone(R.id.f2_item_text3, false);
                helper.setText(R.id.f2_item_text3, sort.getTitleStr());
                helper.getView(R.id.f2_item_text3).setOnClickListener(v -> {
                    dispatchTextTap(sort, v);
                });
            }
        }
    }

    /**
     * The position is looked up in the adapter's data at tap time rather than taken from the
     * holder when it was bound. The three dispatch methods differ only in which listener method
     * they call.
     */
    private void dispatchSelected(Sort sort, View v) {
        int index = getItemPosition(sort);
        clickListener.onSortSelected(v, index, sort, items);
    }

    private void dispatchOpen(Sort sort, View v) {
        int index = getItemPosition(sort);
        clickListener.onSortOpened(v, index, sort, items);
    }

    private void dispatchTextTap(Sort sort, View v) {
        int index = getItemPosition(sort);
        clickListener.onSortTextTapped(v, index, sort, items);
    }
}
