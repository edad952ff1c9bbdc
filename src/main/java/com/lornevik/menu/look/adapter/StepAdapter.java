/*
 * Fills each ui_look_item row with one recipe step's text and image. The image is loaded with
 * Glide using a 600 ms cross-fade, and the steps come from the parsed HtmlMenu.
 */
package com.lornevik.menu.look.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dlxxa.menu.R;
import com.lornevik.menu.cls.HomeF1Data;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class StepAdapter extends BaseQuickAdapter<HomeF1Data.HtmlMenu.Step, BaseViewHolder> {

    /**
     * Used only as the Glide request context in convert.
     */
    private final Context context;

    public StepAdapter(Context context, List<HomeF1Data.HtmlMenu.Step> steps) {
        super(R.layout.ui_look_item, steps);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeF1Data.HtmlMenu.Step step) {
        holder.setText(R.id.look_item_text1, step.getStepContent());

        RequestBuilder<Drawable> builder = Glide
                .with(context)
                .load(step.getStepImageUrl());
        builder.transition(DrawableTransitionOptions.withCrossFade(600));
        // Glide cancels any earlier request on this ImageView, so a recycled row does not finish
        // loading the previous step's image.
        builder.into((ImageView) holder.getView(R.id.look_item_image1));
    }

}
