/*
 * Gson model of the site's JSON feed: data holds items, each with a recipe path, image, title,
 * view count and an author with nickname and avatar. No field is assigned anywhere in this code;
 * Gson fills them by reflection from JSON keys of the same names, so renaming a field such as
 * viewed_amount or avatar_url stops that key from being read.
 */
package com.lornevik.menu.cls;

import java.util.List;

/**
 * The Gson shape of the site's JSON feed, once HomeFragment.sanitizeJson has repaired it.
 */
public class JsonF1List {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One feed entry; a key absent from the JSON leaves its field null, and a missing author
         * leaves author null.
         */
        public static class ItemsBean {
            private String path;
            private String img;
            private String title;
            private String viewed_amount;
            private AuthorBean author;

            public String getPath() {
                return path;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getViewed_amount() {
                return viewed_amount;
            }

            public AuthorBean getAuthor() {
                return author;
            }

            public static class AuthorBean {
                private String nickname;
                private String avatar_url;

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }
            }
        }
    }
}
