/*
 * Binds feed items into grid cells. Each cell shows a cover image and an author avatar loaded by
 * Glide with a 600 ms cross-fade, plus the title, the author's nickname and the view count as
 * text. A click on the cell container goes to the ItemClickListener with a position looked up when
 * the click happens. AccountFragment creates this adapter with itself as the listener and appends
 * later pages through addData.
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
import com.lornevik.menu.cls.JsonF1List;

import java.util.List;

public class ItemAdapter extends BaseQuickAdapter<JsonF1List.DataBean.ItemsBean, BaseViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position, JsonF1List.DataBean.ItemsBean item);
    }

    private final Context context;
    private final ItemClickListener listener;

    public ItemAdapter(Context context, int layoutResId,
                       List<JsonF1List.DataBean.ItemsBean> data, ItemClickListener listener) {
        super(layoutResId, data);
        this.context = context;
        this.listener = listener;
    }

    private void onItemClicked(JsonF1List.DataBean.ItemsBean item, View view) {
        // The position is looked up at click time rather than captured during convert, so it
        // reflects the list as it stands when tapped.
        listener.onItemClick(view, getItemPosition(item), item);
    }

    @Override
    protected void convert(BaseViewHolder helper, JsonF1List.DataBean.ItemsBean item) {
        // The listener is set again on each bind, so a recycled cell reports the item it now
        // shows.
        helper.getView(R.id.f1_item_lin1)
                .setOnClickListener(view -> onItemClicked(item, view));

        RequestBuilder<Drawable> imageRequest = Glide
                .with(context)
                .load(item.getImg());
        imageRequest.transition(DrawableTransitionOptions.withCrossFade(600));
        imageRequest.into((ImageView) helper.getView(R.id.f1_item_image1));

        // The avatar and the nickname both come from the item's author object.
        RequestBuilder<Drawable> avatarRequest = Glide
                .with(context)
                .load(item.getAuthor().getAvatar_url());
        avatarRequest.transition(DrawableTransitionOptions.withCrossFade(600));
        avatarRequest.into((ImageView) helper.getView(R.id.f1_item_image2));

        helper.setText(R.id.f1_item_text1, item.getTitle());
        helper.setText(R.id.f1_item_text2, item.getAuthor().getNickname());
        helper.setText(R.id.f1_item_text3, item.getViewed_amount());
    }
}
