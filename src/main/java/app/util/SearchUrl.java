package app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the recipe website's addresses. The site is read from the system property "menu.site",
 * whose default is the site's own address; runs point it at the stand-in on this machine.
 */
public final class SearchUrl {

    public static String site() {
        return System.getProperty("menu.site", "https://m.meishij.net");
    }

    /**
     * The JSON feed of one channel, page numbers starting at 0.
     */
    public static String categoryUrl(int channel, int page) {
        return categoryUrlFromText(site() + "/feed?c=" + channel, page);
    }

    /**
     * A JSON list whose address (a Sort's url) is given as text.
     */
    public static String categoryUrlFromText(String url, int page) {
        return url + "&p=" + page;
    }

    /**
     * Search results for the words, page numbers starting at 1.
     */
    public static String searchListUrl(String text, int page) {
        try {
            return site() + "/search?q=" + URLEncoder.encode(text, "UTF-8") + "&p=" + page;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
