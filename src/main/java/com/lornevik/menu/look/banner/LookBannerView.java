/*
 * Builds the header shown above a recipe's steps. It inflates ui_look_banner, finds its views and
 * fills them from one HtmlMenu, all inside the constructor, so the header is ready as soon as the
 * constructor returns. Single values go straight into text views, and the cover image is loaded
 * with Glide. The mains and aes lists each become one ui_look_banner_item row per entry, appended
 * to their own container in list order. Callers read the result only through getRootView.
 */
package com.lornevik.menu.look.banner;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dlxxa.menu.R;
import com.lornevik.menu.cls.HomeF1Data;

public class LookBannerView {

    private final Activity activity;
    private final View rootView;
    private final HomeF1Data.HtmlMenu menu;

    private ImageView bannerImage;
    private TextView titleText;
    private TextView postInfoText;
    private TextView cookingWayText;
    private TextView cookingTasteText;
    private TextView cookingTimeText;
    private TextView cookingHeatText;
    private TextView cookingDifficultyText;
    private TextView contentText;
    private TextView severalPeopleText;
    private LinearLayout mainsContainer;
    private LinearLayout aesContainer;

    public LookBannerView(Activity activity, HomeF1Data.HtmlMenu menu) {
        this.activity = activity;
        this.menu = menu;
        // Inflated with no parent, so the view can be attached somewhere else, such as an adapter
        // header.
        this.rootView = LinearLayout.inflate(activity, R.layout.ui_look_banner, null);
        // findViews must run first, because bindData writes into the fields it sets.
        findViews();
        bindData();
    }

    private void bindData() {
        RequestBuilder<Drawable> builder = Glide
                .with(activity)
                .load(menu.getImageUrl());
        builder.transition(DrawableTransitionOptions.withCrossFade(600));
        builder.into(bannerImage);

        titleText.setText(menu.getTitleStr());
        postInfoText.setText(menu.getPostInfoStr());
        cookingWayText.setText(menu.getCookingWay());
        cookingTasteText.setText(menu.getCookingTaste());
        cookingTimeText.setText(menu.getCookingTime());
        cookingHeatText.setText(menu.getCookingHeat());
        cookingDifficultyText.setText(menu.getCookingDifficulty());
        contentText.setText(menu.getContentStr());
        severalPeopleText.setText(menu.getSeveralPeople());

        // These three variables are reused for every row in both loops; each pass points them at a
        // newly inflated child.
        View child;
        TextView dishNameText;
        TextView dishWeightText;
        // An empty list leaves mainsContainer with no children. Entries are not deduplicated, so a
        // repeated entry appears twice.
        for (HomeF1Data.HtmlMenu.MainAndAes main : menu.getMains()) {
            child = LinearLayout.inflate(activity, R.layout.ui_look_banner_item, null);
            dishNameText = child.findViewById(R.id.look_b_text1);
            dishWeightText = child.findViewById(R.id.look_b_text2);
            dishNameText.setText(main.getDishName());
            dishWeightText.setText(main.getDishWeight());
            mainsContainer.addView(child);
        }
        // Uses the same row layout as the mains, but the rows go into aesContainer.
        for (HomeF1Data.HtmlMenu.MainAndAes ae : menu.getAes()) {
            child = LinearLayout.inflate(activity, R.layout.ui_look_banner_item, null);
            dishNameText = child.findViewById(R.id.look_b_text1);
            dishWeightText = child.findViewById(R.id.look_b_text2);
            dishNameText.setText(ae.getDishName());
            dishWeightText.setText(ae.getDishWeight());
            aesContainer.addView(child);
        }
    }

    private void findViews() {
        // Every id is looked up in rootView, the banner's own view tree, not in the activity
        // layout.
        this.bannerImage = rootView.findViewById(R.id.look_banner_image1);
        this.titleText = rootView.findViewById(R.id.look_text1);
        this.postInfoText = rootView.findViewById(R.id.look_text2);
        this.cookingWayText = rootView.findViewById(R.id.look_text3);
        this.cookingTasteText = rootView.findViewById(R.id.look_text4);
        this.cookingTimeText = rootView.findViewById(R.id.look_text5);
        this.cookingHeatText = rootView.findViewById(R.id.look_text6);
        this.cookingDifficultyText = rootView.findViewById(R.id.look_text7);
        this.contentText = rootView.findViewById(R.id.look_text8);
        this.severalPeopleText = rootView.findViewById(R.id.look_text9);
        this.mainsContainer = rootView.findViewById(R.id.look_lin1);
        this.aesContainer = rootView.findViewById(R.id.look_lin2);
    }

    /**
     * Returns the same inflated view on every call; LookActivity adds it as the header of the step
     * list.
     */
    public View getRootView() {
        return rootView;
    }

}
