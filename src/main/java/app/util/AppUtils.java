package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lornevik.menu.cls.HomeF1Data;
import com.lornevik.menu.look.LookActivity;

public final class AppUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Gives the placeholder view the status bar's height, so content drawn under a transparent
     * status bar starts below it.
     */
    public static void setViewStatusBarHeight(Activity activity, View view) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }

    /**
     * The text after the first open and before the next close; with a null close, all the rest.
     * Null when open or close is not found.
     */
    public static String substringBetween(String str, String open, String close) {
        int start = str.indexOf(open);
        if (start < 0) {
            return null;
        }
        start += open.length();
        if (close == null) {
            return str.substring(start);
        }
        int end = str.indexOf(close, start);
        return end < 0 ? null : str.substring(start, end);
    }

    /**
     * Opens the recipe screen for the recipe page at url.
     */
    public static void startLookPage(Activity activity, String url, String imageUrl, String title) {
        HomeF1Data.Sort sort = new HomeF1Data.Sort();
        sort.setUrl(url);
        sort.setImageUrl(imageUrl);
        sort.setTitleStr(title);
        Intent intent = new Intent(activity, LookActivity.class);
        intent.putExtra("APP_KEY_INTO", sort);
        activity.startActivity(intent);
    }
}
