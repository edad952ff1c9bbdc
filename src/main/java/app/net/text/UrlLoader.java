/*
 * Fetches the text body of a URL on a background thread and hands the result to a callback on the
 * Activity's UI thread. The constructor starts the request at once, so the activity and callback
 * must be usable before it is called. request opens an HttpURLConnection and reads a 200 response
 * line by line in the detected charset, unzipping gzip bodies. The outcome goes through
 * notifySuccess, notifyHttpError or notifyException, each posted with runOnUiThread.
 */
package app.net.text;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * URL+POST请求封装
 */
public class UrlLoader {
    /**
     * Used only to post callbacks onto its UI thread.
     */
    private Activity activity;
    /**
     * 请求地址
     */
    private String url;
    /**
     * 请求超时时间
     */
    private int connectTimeout = 5000;
    /**
     * 读取超时时间
     */
    private int readTimeout = 5000;
    /**
     * 请求方式
     */
    private int requestMethod;
    /**
     * 请求数据
     */
    private String postBody;
    /**
     * 请求编码
     */
    private String charset = "UTF-8";
    private ResultCallback callback;

    /**
     * 使用GET获取文本
     */
    public UrlLoader(Activity activity, String url, ResultCallback callback) {
        this.activity = activity;
        this.url = url;
        // 1 selects GET; request treats 2 as POST and writes postBody.
        this.requestMethod = 1;
        this.callback = callback;
        execute();
    }

    @SuppressLint("NewApi")
    private void execute() {
        // 先执行网络请求，再返回主线程
        new Thread(this::request).start();
    }

    private void notifySuccess(StringBuffer sb) {
        callback.onSuccess(sb.toString());
    }

    /**
     * Any status other than 200, other 2xx codes included, reaches onError with a message such as
     * "error->404".
     */
    private void notifyHttpError(int code) {
        callback.onError(new Exception("error->" + code));
    }

    private void notifyException(IOException e) {
        callback.onError(e);
    }

    private void request() {
        try {
            URL url = new URL(this.url);
            HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();
            httpUrlConnection.setRequestMethod(this.requestMethod == 1 ? "GET" : "POST");
            // 连接主机超时时间（单位：毫秒）
            httpUrlConnection.setConnectTimeout(this.connectTimeout);
            // 从主机读取数据超时时间（单位：毫秒）
            httpUrlConnection.setReadTimeout(this.readTimeout);

            // 请求头
            httpUrlConnection.setRequestProperty("accept", " */*");
            // gzip is requested, which is why the body may need a GZIPInputStream below.
            httpUrlConnection.setRequestProperty("accept-encoding", "gzip");
            httpUrlConnection.setRequestProperty("Charset", "UTF-8");
            httpUrlConnection.setRequestProperty("accept-language", "zh-CN,zh;q=0.9");
            httpUrlConnection.setRequestProperty("user-agent", " Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.25 Safari/537.36 Core/1.70.3858.400 QQBrowser/10.7.4317.400");

            // 提交模式
            if (2 == this.requestMethod) {
                // 可以发送数据
                httpUrlConnection.setDoOutput(true);
                // The body is encoded with the platform default charset from getBytes and is sent
                // before the response code is read.
                OutputStream outputStream = httpUrlConnection.getOutputStream();
                outputStream.write(postBody.getBytes());
                outputStream.flush();
                outputStream.close();
            }
            // 获取连接状态码
            int httpCode = httpUrlConnection.getResponseCode();
            if (httpCode == HttpURLConnection.HTTP_OK) {
                // 获取请求的编码
                Pattern regex = Pattern.compile("charset=\\S*");
                String contentType = httpUrlConnection.getContentType();
                Matcher matcher = regex.matcher(contentType == null ? "" : contentType);
                if (matcher.find()) {
                    this.charset = matcher.group().replace("charset=", "");
                }

                InputStream inputStream = httpUrlConnection.getInputStream();
                BufferedReader in;
                if (httpUrlConnection.getContentEncoding() != null && httpUrlConnection.getContentEncoding().equals("gzip")) {
                    in = new BufferedReader(new InputStreamReader(new GZIPInputStream(inputStream), this.charset));
                } else {
                    in = new BufferedReader(new InputStreamReader(inputStream, this.charset));
                }
                String line;
                StringBuffer sb = new StringBuffer();
                // readLine drops line terminators, so a body of "a\nb" arrives as "ab".
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                in.close();
                activity.runOnUiThread(() -> notifySuccess(sb));
            } else {
                activity.runOnUiThread(() -> notifyHttpError(httpCode));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Failures are printed and passed to onError on the UI thread. They include an unknown
            // charset name, which is thrown as UnsupportedEncodingException.
            activity.runOnUiThread(() -> notifyException(e));
        }
    }

    /**
     * Both methods run on the UI thread; onSuccess gets the whole body as one string.
     */
    public interface ResultCallback {
        void onSuccess(String result);

        void onError(Exception exception);
    }
}
