/*
 * Binds recipe-list entries (title, like text, browse text and cover image) into ui_html_list_item
 * rows and passes taps on the html_item_lin1 area to a listener supplied by the caller. convert
 * fills each row, and its click lambda calls notifyItemClick. That method works out the entry's
 * position and gives the listener the view, the position, the entry and the list passed to the
 * constructor.
 */
package com.lornevik.menu.list.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dlxxa.menu.R;
import com.lornevik.menu.cls.HomeF1Data;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class HtmlListAdapter extends BaseQuickAdapter<HomeF1Data.HtmlData, BaseViewHolder> {

    private final Context context;
    /**
     * The list given to the constructor, kept so that listeners receive it as listItems.
     */
    private final List<HomeF1Data.HtmlData> items;
    private final OnItemClickListener listener;

    public HtmlListAdapter(Context context, List<HomeF1Data.HtmlData> items, OnItemClickListener listener) {
        super(R.layout.ui_html_list_item, items);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * 设置RecyclerView的点击监听器接口
     */
    public interface OnItemClickListener {

        /**
         * item 点击事件
         */
        void onItemClick(View view, int position, HomeF1Data.HtmlData appItem, List<HomeF1Data.HtmlData> listItems);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeF1Data.HtmlData data) {
        holder.setText(R.id.html_item_text1, data.getTitleStr());
        holder.setText(R.id.html_item_text2, data.getLike());
        holder.setText(R.id.html_item_text3, data.getBrowse());

        RequestBuilder<Drawable> builder = Glide
                .with(context)
                .load(data.getImageUrl());
        builder.transition(DrawableTransitionOptions.withCrossFade(600));
        builder.into((ImageView) holder.getView(R.id.html_item_image1));

        // The lambda captures the entry, not a position, so a recycled row always reports the
        // entry it is bound to now.
        holder.getView(R.id.html_item_lin1).setOnClickListener(v -> notifyItemClick(data, v));
    }

    private void notifyItemClick(HomeF1Data.HtmlData data, View view) {
        // The position is looked up from the entry when the tap happens, so it reflects items
        // inserted or removed after the row was bound.
        int position = getItemPosition(data);
        listener.onItemClick(view, position, data, items);
    }

}
