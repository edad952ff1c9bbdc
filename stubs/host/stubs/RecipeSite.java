/*
 * Stand-in for the recipe website and the licence server (neither can be reached here): a small
 * HTTP server on 127.0.0.1 that computes every page the app asks for from the made-up recipes in
 * recipes.json beside it, in the markup that HomeF1Data describes. The licence endpoint reads the
 * posted app id and always refuses. Run alone: java stubs.RecipeSite [port]; the app is pointed
 * at it with the system properties menu.site and menu.licence (see forApp).
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

public class RecipeSite {

    public static final String LICENCE_PATH = "/ka/re/re/getPs.do";
    /** Items on one page of every list and feed. */
    static final int PAGE = 2;

    static class Data {
        List<String> categories;
        List<Recipe> recipes;
    }

    static class Recipe {
        String title, author, way, taste, time, heat, difficulty, servings, text;
        int category, views, likes;
        List<List<String>> main, aux;
        List<String> steps;
    }

    private static String base;
    private final Data data;

    RecipeSite() {
        data = new Gson().fromJson(new InputStreamReader(
                RecipeSite.class.getResourceAsStream("recipes.json"), StandardCharsets.UTF_8), Data.class);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("recipe site and licence server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    /** Starts the stand-in on 127.0.0.1 (port 0: a free one) and returns its address. */
    public static String start(int port) throws IOException {
        RecipeSite site = new RecipeSite();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", site::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts the stand-in once and points the app's settings at it. */
    public static synchronized String forApp() throws IOException {
        if (base == null) {
            base = start(0);
            System.setProperty("menu.site", base);
            System.setProperty("menu.licence", base + LICENCE_PATH);
        }
        return base;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String site = "http://" + exchange.getRequestHeaders().getFirst("Host");
        Matcher m;
        try {
            if (path.equals(LICENCE_PATH) && exchange.getRequestMethod().equals("POST")) {
                JsonObject asked = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject answer = new JsonObject();
                answer.addProperty("code", "0");
                JsonObject status = new JsonObject();
                status.add("app", asked.get("app"));
                status.addProperty("openStatus", "0");
                answer.add("data", status);
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/")) {
                html(exchange, home(site));
            } else if ((m = Pattern.compile("/caipudaquan/(?:(\\d+)/)?").matcher(path)).matches()) {
                html(exchange, categoryPage(site, m.group(1) == null ? 0 : Integer.parseInt(m.group(1))));
            } else if ((m = Pattern.compile("/list/(\\d+)/(?:(\\d+)/)?p(\\d+)").matcher(path)).matches()) {
                int category = Integer.parseInt(m.group(1));
                List<String> ways = ways(category);
                String way = m.group(2) == null ? null : ways.get(Integer.parseInt(m.group(2)));
                List<Recipe> list = data.recipes.stream()
                        .filter(r -> r.category == category && (way == null || r.way.equals(way)))
                        .collect(Collectors.toList());
                html(exchange, listPage(site, "list", page(list, Integer.parseInt(m.group(3)) - 1)));
            } else if (path.equals("/search")) {
                List<String> words = Arrays.asList(param(query, "q").trim().split("\\s+"));
                List<Recipe> list = data.recipes.stream()
                        .filter(r -> words.stream().allMatch(r.title::contains)).collect(Collectors.toList());
                html(exchange, listPage(site, "results", page(list, Integer.parseInt(param(query, "p")) - 1)));
            } else if ((m = Pattern.compile("/recipe/(\\d+)\\.html").matcher(path)).matches()) {
                html(exchange, recipePage(site, Integer.parseInt(m.group(1))));
            } else if (path.equals("/feed")) {
                send(exchange, 200, "application/javascript; charset=utf-8",
                        feed(site, Integer.parseInt(param(query, "c")), Integer.parseInt(param(query, "p"))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(exchange, 200, "image/png", image(path));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 404, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String param(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        throw new IllegalArgumentException("no " + name);
    }

    /** Page index (from 0) of a list; empty past its end. */
    private static <T> List<T> page(List<T> list, int index) {
        int from = Math.min(list.size(), Math.max(0, index) * PAGE);
        return list.subList(from, Math.min(list.size(), from + PAGE));
    }

    private List<String> ways(int category) {
        if (category >= data.categories.size()) {
            throw new IllegalArgumentException("no category " + category);
        }
        return data.recipes.stream().filter(r -> r.category == category).map(r -> r.way)
                .distinct().collect(Collectors.toList());
    }

    private String url(String site, Recipe r) {
        return site + "/recipe/" + data.recipes.indexOf(r) + ".html";
    }

    private String cover(String site, Recipe r) {
        return site + "/img/r" + data.recipes.indexOf(r) + ".png";
    }

    private static String avatar(String site, Recipe r) {
        return r.author.isEmpty() ? "" : site + "/img/u" + Math.abs(r.author.hashCode()) + ".png";
    }

    private List<Recipe> byViews() {
        List<Recipe> list = new ArrayList<>(data.recipes);
        list.sort(Comparator.comparingInt((Recipe r) -> r.views).reversed());
        return list;
    }

    private String home(String site) {
        StringBuilder sb = new StringBuilder("<div id=\"banner\">");
        for (Recipe r : page(byViews(), 0)) {
            sb.append("<a href=\"").append(url(site, r)).append("\"><img class=\"cover\" src=\"").append(cover(site, r))
                    .append("\"><b>").append(r.title).append("</b><img class=\"avatar\" src=\"").append(avatar(site, r))
                    .append("\"><i>").append(r.author).append("</i></a>");
        }
        return sb.append("</div>").toString();
    }

    /** The categories with the current one marked, its entries (one a list per way of cooking) and its videos, a .php page. */
    private String categoryPage(String site, int current) {
        StringBuilder sb = new StringBuilder("<ul id=\"sorts\">");
        for (int i = 0; i < data.categories.size(); i++) {
            sb.append(i == current ? "<li class=\"on\">" : "<li>").append("<a href=\"").append(site).append("/caipudaquan/")
                    .append(i).append("/\">").append(data.categories.get(i)).append("</a></li>");
        }
        sb.append("</ul><ul id=\"entries\">");
        String name = data.categories.get(current);
        List<String> ways = ways(current);
        for (int w = 0; w < ways.size(); w++) {
            sb.append("<li><a href=\"").append(site).append("/list/").append(current).append('/').append(w)
                    .append("/\"><img src=\"").append(site).append("/img/c").append(current).append('w').append(w)
                    .append(".png\">").append(name).append('·').append(ways.get(w)).append("</a></li>");
        }
        sb.append("<li><a href=\"").append(site).append("/video.php?c=").append(current).append("\"><img src=\"")
                .append(site).append("/img/v").append(current).append(".png\">").append(name).append("视频</a></li>");
        return sb.append("</ul>").toString();
    }

    private String listPage(String site, String id, List<Recipe> recipes) {
        StringBuilder sb = new StringBuilder("<ul id=\"" + id + "\">");
        for (Recipe r : recipes) {
            sb.append("<li><a href=\"").append(url(site, r)).append("\"><img src=\"").append(cover(site, r))
                    .append("\"><b>").append(r.title).append("</b><i class=\"like\">").append(r.likes)
                    .append("收藏</i><i class=\"browse\">").append(r.views).append("浏览</i></a></li>");
        }
        return sb.append("</ul>").toString();
    }

    private String recipePage(String site, int index) {
        Recipe r = data.recipes.get(index);
        StringBuilder sb = new StringBuilder("<div id=\"recipe\"><p class=\"info\">")
                .append(r.author.isEmpty() ? "匿名" : r.author).append(" · ").append(r.views).append("浏览</p>");
        String[][] facts = {{"way", r.way}, {"taste", r.taste}, {"time", r.time}, {"heat", r.heat},
                {"difficulty", r.difficulty}, {"text", r.text}, {"servings", r.servings}};
        for (String[] fact : facts) {
            sb.append("<p class=\"").append(fact[0]).append("\">").append(fact[1]).append("</p>");
        }
        for (String kind : new String[]{"main", "aux"}) {
            sb.append("<ul class=\"").append(kind).append("\">");
            for (List<String> item : kind.equals("main") ? r.main : r.aux) {
                sb.append("<li><b>").append(item.get(0)).append("</b><i>").append(item.get(1)).append("</i></li>");
            }
            sb.append("</ul>");
        }
        sb.append("<ol class=\"steps\">");
        for (int s = 0; s < r.steps.size(); s++) {
            sb.append("<li><p>").append(r.steps.get(s)).append("</p><img src=\"").append(site).append("/img/r")
                    .append(index).append('s').append(s).append(".png\"></li>");
        }
        return sb.append("</ol></div>").toString();
    }

    /**
     * A page of a channel's feed (channel 1 in the site's order, the others most viewed first),
     * in the site's shape: wrapped in parentheses, an album of the page's covers first (its "img"
     * an array), an anonymous author's fields as empty strings.
     */
    private String feed(String site, int channel, int pageIndex) {
        List<Recipe> recipes = page(channel == 1 ? data.recipes : byViews(), pageIndex);
        JsonArray items = new JsonArray();
        if (!recipes.isEmpty()) {
            JsonObject album = new JsonObject();
            album.addProperty("type", "album");
            album.addProperty("title", "第" + (pageIndex + 1) + "页合集");
            JsonArray covers = new JsonArray();
            recipes.forEach(r -> covers.add(cover(site, r)));
            album.add("img", covers);
            items.add(album);
        }
        for (Recipe r : recipes) {
            JsonObject item = new JsonObject();
            item.addProperty("type", "recipe");
            item.addProperty("path", url(site, r));
            item.addProperty("img", cover(site, r));
            item.addProperty("title", r.title);
            item.addProperty("viewed_amount", String.valueOf(r.views));
            JsonObject author = new JsonObject();
            author.addProperty("nickname", r.author);
            author.addProperty("avatar_url", avatar(site, r));
            item.add("author", author);
            items.add(item);
        }
        JsonObject dataObject = new JsonObject();
        dataObject.add("items", items);
        JsonObject feed = new JsonObject();
        feed.addProperty("code", 0);
        feed.add("data", dataObject);
        return "(" + feed + ")";
    }

    /** A small plain PNG whose colour follows its name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void html(HttpExchange exchange, String body) throws IOException {
        send(exchange, 200, "text/html; charset=utf-8",
                ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the body, gzipped when the client accepts it. */
    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        String accept = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        if (accept != null && accept.contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(body);
            }
            body = zipped.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
