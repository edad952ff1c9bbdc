/*
 * Runs under Robolectric; every test works on its own, sharing only the application context field.
 * The network test starts a local HttpServer with one context per case and reads UrlLoader's
 * answers through load, which turns both callbacks into "ok:" or "error:" strings. The spinner and
 * loader tests hand waiting over to Start.runUntil and Start.runFor. The other tests call the code
 * directly and check its output, the view state it leaves, or the exception it throws.
 */
package com.lornevik.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.dlxxa.menu.R;
import com.lornevik.menu.cls.HomeF1Data;
import com.lornevik.menu.home.f1.HomeFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

import animation.fade.FadeInAnimator;
import app.common.support.PrefsHelper;
import app.error.AppRuntimeException;
import app.net.text.UrlLoader;
import app.ui.adapter.ext.ViewExtensionsKt;
import app.ui.spinner.SpinnerDrawable;
import stubs.Start;

/**
 * The parts the screens rest on: UrlLoader, PrefsHelper, sanitizeJson, the page parsers,
 * SpinnerDrawable, FadeInAnimator and getItemView.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    /**
     * Robolectric's application context, used for the preferences, the plain View and the
     * FrameLayout parent.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Wraps UrlLoader's callbacks so that one list holds either outcome, and a test can compare it
     * with a single expected value such as List.of("error:error->404").
     */
    private static List<String> load(Activity activity, String url) throws Exception {
        List<String> answers = new ArrayList<>();
        new UrlLoader(activity, url, new UrlLoader.ResultCallback() {
            @Override
            public void onSuccess(String result) {
                answers.add("ok:" + result);
            }

            @Override
            public void onError(Exception exception) {
                answers.add("error:" + exception.getMessage());
            }
        });
        // Start.runUntil is given the condition that either callback has added an answer, and load
        // returns the list as it stands after that call.
        Start.runUntil("an answer", () -> !answers.isEmpty());
        return answers;
    }

    /**
     * Each path isolates one rule of UrlLoader: the declared charset plus gzip, a status other
     * than 200, a missing Content-Type with an optional deflate, and a closed port.
     */
    @Test
    public void urlLoaderDecodesCharsetAndGzipAndReportsErrors() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gbk", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=gbk");
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            // A length of 0 makes the response chunked, because the gzipped size is not known
            // before writing.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
                out.write("第一行\n第二行".getBytes(Charset.forName("GBK")));
            }
        });
        server.createContext("/plain", exchange -> {
            // The handler reads the request's Accept-Encoding, so it deflates only when the loader
            // offers deflate; either way the expected answer is "ok:plain".
            boolean deflate = exchange.getRequestHeaders().getFirst("Accept-Encoding").contains("deflate");
            if (deflate) {
                exchange.getResponseHeaders().set("Content-Encoding", "deflate");
            }
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = deflate ? new DeflaterOutputStream(exchange.getResponseBody()) : exchange.getResponseBody()) {
                out.write("plain".getBytes(Charset.forName("UTF-8")));
            }
        });
        server.createContext("/created", exchange -> {
            // A length of -1 sends 201 with no body; the loader reports it as "error->201", the
            // same form as the 404 case.
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            assertEquals(List.of("ok:第一行第二行"), load(activity, base + "/gbk"));
            // No context matches /missing, so HttpServer answers 404 by itself.
            assertEquals(List.of("error:error->404"), load(activity, base + "/missing"));
            assertEquals("no content type, and only an encoding it reads", List.of("ok:plain"), load(activity, base + "/plain"));
            assertEquals("only 200 is success", List.of("error:error->201"), load(activity, base + "/created"));
        } finally {
            // Stopping in finally keeps the port from staying bound when an assertion fails.
            server.stop(0);
        }
        // Once the server has stopped, nothing listens on the port, and the connection failure's
        // message reaches onError behind the "error:" prefix.
        assertTrue(load(activity, base + "/gbk").get(0).startsWith("error:Connection refused"));
    }

    @Test
    public void prefsHelperKeepsEachTypeAndIgnoresOthers() {
        Object[] values = {"小明", 7, true, 1.5f, 42L};
        for (Object value : values) {
            PrefsHelper.put(context, "key" + value.getClass().getSimpleName(), value);
        }
        Object[] defaults = {"", 0, false, 0f, 0L};
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], PrefsHelper.get(context, "key" + values[i].getClass().getSimpleName(), defaults[i]));
        }
        assertEquals("a missing key gives the default", 3, PrefsHelper.get(context, "none", 3));
        // Double is not a handled type: put leaves no "double" key in the "share_date"
        // preferences, and get returns null, not the 2.5 default.
        PrefsHelper.put(context, "double", 2.5d);
        assertFalse(context.getSharedPreferences("share_date", 0).contains("double"));
        assertNull(PrefsHelper.get(context, "double", 2.5d));
    }

    @Test
    public void sanitizeJsonDropsImageArraysParenthesesAndEmptyStrings() {
        // Worked case: the wrapping parentheses go, the album item goes because its "img" is an
        // array, the empty title becomes null, and the last item passes unchanged.
        String feed = "({\"data\":{\"items\":[{\"type\":\"album\",\"img\":[\"a\",\"b\"]},"
                + "{\"type\":\"recipe\",\"img\":\"c\",\"title\":\"\"},{\"type\":\"recipe\",\"img\":\"d\"}]}})";
        assertEquals("{\"data\":{\"items\":[{\"type\":\"recipe\",\"img\":\"c\",\"title\":null},"
                + "{\"type\":\"recipe\",\"img\":\"d\"}]}}", HomeFragment.sanitizeJson(feed));
        assertEquals("{\"a\":1}", HomeFragment.sanitizeJson("({\"a\":1})"));
        // Null input is not guarded and ends in a NullPointerException.
        assertThrows(NullPointerException.class, () -> HomeFragment.sanitizeJson(null));
    }

    @Test
    public void parsersReadTheirPagesAndRejectOthers() {
        String list = "<ul id=\"list\"><li><a href=\"u\"><img src=\"i\"><b>t</b><i class=\"like\">1</i>"
                + "<i class=\"browse\">2</i></a></li></ul>";
        // The one row maps href, img src, b, like and browse to url, imageUrl, title, like and
        // browse, in that order.
        HomeF1Data.HtmlData row = HomeF1Data.getHtmlData(list).get(0);
        assertArrayEquals(new String[]{"u", "i", "t", "1", "2"},
                new String[]{row.getUrl(), row.getImageUrl(), row.getTitleStr(), row.getLike(), row.getBrowse()});
        assertTrue("an empty list is the end of data", HomeF1Data.getHtmlData("<ul id=\"list\"></ul>").isEmpty());
        // Pages without their own markup make these parsers throw AppRuntimeException, while
        // getHtmlData gives an empty list for an empty ul.
        assertThrows(AppRuntimeException.class, () -> HomeF1Data.getHtmlSearchData(list));
        assertThrows(AppRuntimeException.class, () -> HomeF1Data.getBannerData(list));
        assertThrows(AppRuntimeException.class, () -> HomeF1Data.getHtmlMenu(list, "i", "t"));
        assertThrows("both lists are needed", AppRuntimeException.class,
                () -> HomeF1Data.getSortData("<ul id=\"sorts\"><li class=\"on\"><a href=\"s\">c</a></li></ul>"));

        // The "sorts" list gives the tabs, with class "on" marking the selected one; the "entries"
        // list gives the second inner list.
        List<List<HomeF1Data.Sort>> sorts = HomeF1Data.getSortData("<ul id=\"sorts\"><li><a href=\"s0\">a</a></li>"
                + "<li class=\"on\"><a href=\"s1\">b</a></li></ul><ul id=\"entries\"><li><a href=\"e\">text only</a></li></ul>");
        assertFalse(sorts.get(0).get(0).isSelected());
        assertTrue(sorts.get(0).get(1).isSelected());
        assertNull("an entry without an image has no image address", sorts.get(1).get(0).getImageUrl());
    }

    /** Reads the protected rotation that SpinnerDrawable snaps to whole steps. */
    private static class Spinner extends SpinnerDrawable {
        int rotation() {
            return rotation;
        }
    }

    @Test
    public void spinnerTurnsInWholeStepsAndRestarts() throws Exception {
        Spinner spinner = new Spinner();
        // A one-element array lets the anonymous callback increment the count; the callback must
        // be set, since Drawable invalidation reaches the callback.
        int[] invalidations = {0};
        spinner.setCallback(new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                invalidations[0]++;
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        });
        spinner.start();
        assertTrue(spinner.isRunning());
        // After Start.runFor(1500) the rotation must be positive and a multiple of 30, for example
        // 30 or 60 but not 45.
        Start.runFor(1500);
        assertTrue(spinner.rotation() > 0);
        assertEquals(0, spinner.rotation() % 30);
        assertTrue(invalidations[0] > 0);
        spinner.stop();
        assertFalse(spinner.isRunning());
        // Starting again after stop must report running, so stop cannot leave the spinner unable
        // to restart.
        spinner.start();
        assertTrue("starts again after a stop", spinner.isRunning());
        spinner.stop();
    }

    @Test
    public void fadeInRunsAlphaUpToOpaque() {
        View view = new View(context);
        // The argument 0.4f is the start alpha; setCurrentFraction applies the interpolated value
        // to the view, giving 0.4 at fraction 0 and 1 at fraction 1.
        Animator[] animators = new FadeInAnimator(0.4f).createAnimators(view);
        assertEquals(1, animators.length);
        ObjectAnimator fade = (ObjectAnimator) animators[0];
        assertEquals("alpha", fade.getPropertyName());
        assertEquals(300L, fade.getDuration());
        fade.setCurrentFraction(0f);
        assertEquals(0.4f, view.getAlpha(), 0.001f);
        fade.setCurrentFraction(1f);
        assertEquals(1f, view.getAlpha(), 0.001f);
        // Right after start(), the view shows the animator's start value, which is 0 for the
        // no-argument constructor.
        new FadeInAnimator().createAnimators(view)[0].start();
        assertEquals("the default starts invisible", 0f, view.getAlpha(), 0.001f);
    }

    @Test
    public void getItemViewInflatesWithTheParentsParamsWithoutAttaching() {
        // getItemView uses the parent only for its layout params type: the item comes back
        // unattached, and the parent stays empty; a null parent throws IllegalArgumentException.
        FrameLayout parent = new FrameLayout(context);
        View item = ViewExtensionsKt.getItemView(parent, R.layout.ui_look_item);
        assertNull(item.getParent());
        assertEquals(0, parent.getChildCount());
        assertTrue(item.getLayoutParams() instanceof FrameLayout.LayoutParams);
        assertThrows(IllegalArgumentException.class, () -> ViewExtensionsKt.getItemView(null, R.layout.ui_look_item));
    }
}
