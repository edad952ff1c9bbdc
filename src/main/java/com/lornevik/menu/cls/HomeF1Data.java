package com.lornevik.menu.cls;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.error.AppRuntimeException;
import app.util.SearchUrl;

/**
 * The recipe website's pages and what the screens show of them. The site's markup:
 * <ul>
 * <li>home page: {@code <div id="banner">} with a slide per {@code <a href="recipe page">}:
 * {@code <img class="cover">}, {@code <b>} title, {@code <img class="avatar">}, {@code <i>} user.</li>
 * <li>category page: {@code <ul id="sorts">} the categories, the current one
 * {@code <li class="on">}, each an {@code <a href="category page">}; {@code <ul id="entries">} its
 * entries, each an {@code <a href="list address">} with an optional {@code <img>}.</li>
 * <li>list and search pages: {@code <ul id="list">} and {@code <ul id="results">}, each
 * {@code <li><a href="recipe page"><img><b>title</b><i class="like"/><i class="browse"/></a>}.</li>
 * <li>recipe page: {@code <div id="recipe">} with {@code <p>} of class info, way, taste, time,
 * heat, difficulty, text and servings; {@code <ul class="main">} and {@code <ul class="aux">} of
 * {@code <li><b>name</b><i>weight</i></li>}; {@code <ol class="steps">} of
 * {@code <li><p>text</p><img></li>}.</li>
 * </ul>
 * A page without its container throws AppRuntimeException; an empty container gives an empty list.
 */
public class HomeF1Data {

    /**
     * The eight home shortcuts, in the order of f1_h_lin1..8: the category tab (toType 1), the
     * popular recipes' JSON list (toType 2), then six categories' HTML lists.
     */
    public static List<Sort> getOnClickSort() {
        String[] titles = {"分类", "热门", "家常菜", "汤粥", "凉菜", "甜点", "面食", "素菜"};
        List<Sort> list = new ArrayList<>();
        list.add(sort(titles[0], null, null, 1));
        list.add(sort(titles[1], SearchUrl.site() + "/feed?c=2", null, 2));
        for (int i = 2; i < titles.length; i++) {
            list.add(sort(titles[i], SearchUrl.site() + "/list/" + (i - 2) + "/", null, 3));
        }
        return list;
    }

    public static List<Banner> getBannerData(String html) {
        List<Banner> list = new ArrayList<>();
        for (Element a : container(html, "#banner").select("a")) {
            Banner banner = new Banner();
            banner.url = a.attr("href");
            banner.imageUrl = a.select("img.cover").attr("src");
            banner.titleStr = a.select("b").text();
            banner.userImageUrl = a.select("img.avatar").attr("src");
            banner.userNameStr = a.select("i").text();
            list.add(banner);
        }
        return list;
    }

    /**
     * Two lists: the categories, the current one selected, and the current category's entries.
     */
    public static List<List<Sort>> getSortData(String html) {
        Document doc = Jsoup.parse(html);
        List<Sort> sorts = new ArrayList<>();
        for (Element li : need(doc, "#sorts").select("li")) {
            Sort sort = sort(li.text(), li.select("a").attr("href"), null, 3);
            sort.setSelected(li.hasClass("on"));
            sorts.add(sort);
        }
        List<Sort> entries = new ArrayList<>();
        for (Element a : need(doc, "#entries").select("a")) {
            Element img = a.selectFirst("img");
            entries.add(sort(a.text(), a.attr("href"), img == null ? null : img.attr("src"), 3));
        }
        List<List<Sort>> lists = new ArrayList<>();
        lists.add(sorts);
        lists.add(entries);
        return lists;
    }

    public static List<HtmlData> getHtmlData(String html) {
        return htmlList(container(html, "#list"));
    }

    public static List<HtmlData> getHtmlSearchData(String html) {
        return htmlList(container(html, "#results"));
    }

    /**
     * The recipe on the page; its image and title are the ones the caller showed for it.
     */
    public static HtmlMenu getHtmlMenu(String html, String imageUrl, String title) {
        Element recipe = container(html, "#recipe");
        HtmlMenu menu = new HtmlMenu();
        menu.imageUrl = imageUrl;
        menu.titleStr = title;
        menu.postInfoStr = recipe.select("p.info").text();
        menu.cookingWay = recipe.select("p.way").text();
        menu.cookingTaste = recipe.select("p.taste").text();
        menu.cookingTime = recipe.select("p.time").text();
        menu.cookingHeat = recipe.select("p.heat").text();
        menu.cookingDifficulty = recipe.select("p.difficulty").text();
        menu.contentStr = recipe.select("p.text").text();
        menu.severalPeople = recipe.select("p.servings").text();
        menu.mains = ingredients(recipe, "ul.main li");
        menu.aes = ingredients(recipe, "ul.aux li");
        for (Element li : recipe.select("ol.steps li")) {
            HtmlMenu.Step step = new HtmlMenu.Step();
            step.stepContent = li.select("p").text();
            step.stepImageUrl = li.select("img").attr("src");
            menu.steps.add(step);
        }
        return menu;
    }

    private static Element container(String html, String css) {
        return need(Jsoup.parse(html), css);
    }

    private static Element need(Document doc, String css) {
        Element element = doc.selectFirst(css);
        if (element == null) {
            throw new AppRuntimeException("not on the page: " + css);
        }
        return element;
    }

    private static List<HtmlData> htmlList(Element container) {
        List<HtmlData> list = new ArrayList<>();
        for (Element a : container.select("li > a")) {
            HtmlData data = new HtmlData();
            data.url = a.attr("href");
            data.imageUrl = a.select("img").attr("src");
            data.titleStr = a.select("b").text();
            data.like = a.select("i.like").text();
            data.browse = a.select("i.browse").text();
            list.add(data);
        }
        return list;
    }

    private static List<HtmlMenu.MainAndAes> ingredients(Element recipe, String css) {
        List<HtmlMenu.MainAndAes> list = new ArrayList<>();
        for (Element li : recipe.select(css)) {
            HtmlMenu.MainAndAes item = new HtmlMenu.MainAndAes();
            item.dishName = li.select("b").text();
            item.dishWeight = li.select("i").text();
            list.add(item);
        }
        return list;
    }

    private static Sort sort(String title, String url, String imageUrl, int toType) {
        Sort sort = new Sort();
        sort.setTitleStr(title);
        sort.setUrl(url);
        sort.setImageUrl(imageUrl);
        sort.setToType(toType);
        return sort;
    }

    /**
     * A category, entry or shortcut. toType: 1 the category tab, 2 a JSON list, 4 search
     * results, any other an HTML list.
     */
    public static class Sort implements Serializable {
        private String titleStr;
        private String url;
        private String imageUrl;
        private int toType;
        private boolean selected;

        public String getTitleStr() {
            return titleStr;
        }

        public void setTitleStr(String titleStr) {
            this.titleStr = titleStr;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getToType() {
            return toType;
        }

        public void setToType(int toType) {
            this.toType = toType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class Banner {
        private String titleStr;
        private String userNameStr;
        private String imageUrl;
        private String userImageUrl;
        private String url;

        public String getTitleStr() {
            return titleStr;
        }

        public String getUserNameStr() {
            return userNameStr;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUserImageUrl() {
            return userImageUrl;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class HtmlData {
        private String titleStr;
        private String like;
        private String browse;
        private String imageUrl;
        private String url;

        public String getTitleStr() {
            return titleStr;
        }

        public String getLike() {
            return like;
        }

        public String getBrowse() {
            return browse;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class HtmlMenu {
        private String imageUrl;
        private String titleStr;
        private String postInfoStr;
        private String cookingWay;
        private String cookingTaste;
        private String cookingTime;
        private String cookingHeat;
        private String cookingDifficulty;
        private String contentStr;
        private String severalPeople;
        private List<MainAndAes> mains;
        private List<MainAndAes> aes;
        private final List<Step> steps = new ArrayList<>();

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitleStr() {
            return titleStr;
        }

        public String getPostInfoStr() {
            return postInfoStr;
        }

        public String getCookingWay() {
            return cookingWay;
        }

        public String getCookingTaste() {
            return cookingTaste;
        }

        public String getCookingTime() {
            return cookingTime;
        }

        public String getCookingHeat() {
            return cookingHeat;
        }

        public String getCookingDifficulty() {
            return cookingDifficulty;
        }

        public String getContentStr() {
            return contentStr;
        }

        public String getSeveralPeople() {
            return severalPeople;
        }

        public List<MainAndAes> getMains() {
            return mains;
        }

        public List<MainAndAes> getAes() {
            return aes;
        }

        public List<Step> getSteps() {
            return steps;
        }

        public static class Step {
            private String stepContent;
            private String stepImageUrl;

            public String getStepContent() {
                return stepContent;
            }

            public String getStepImageUrl() {
                return stepImageUrl;
            }
        }

        public static class MainAndAes {
            private String dishName;
            private String dishWeight;

            public String getDishName() {
                return dishName;
            }

            public String getDishWeight() {
                return dishWeight;
            }
        }
    }
}
