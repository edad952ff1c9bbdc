/*
 * Shows a splash screen for 600 ms in an immersive window, then opens the main screen if the
 * is_login preference is true, or the login screen otherwise, and finishes itself. Before that, it
 * registers a ShowListener in ListenerHolder. When that listener is invoked with an activity and a
 * message, it opens MainActivity from that activity and stores is_login as true along with the
 * message, so the next launch goes straight to the main screen.
 */
package com.lornevik.menu.home;

import app.common.support.ListenerHolder;
import app.common.support.PrefsHelper;
import app.common.support.ShowListener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dlxxa.menu.R;
import com.vv.login.ui.LoginActivity;

public class SplashActivity extends AppCompatActivity {

    /**
     * On API 21 and up, lays content under a transparent status bar and sets a semi-transparent
     * navigation bar; on API 19 and 20 it only makes the status bar translucent; below 19 it does
     * nothing. light also hides navigation in sticky immersive mode, and highContrast false
     * requests dark status-bar icons.
     */
    public static void setImmersiveStatus(Activity activity, boolean light, boolean highContrast) {
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            if (version >= Build.VERSION_CODES.LOLLIPOP) {
                int visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                if (light) {
                    visibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                }
                if (!highContrast) {
                    visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                window.getDecorView().setSystemUiVisibility(visibility);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.parseColor("#60000000"));
            } else {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setImmersiveStatus(this, true, true);
        setContentView(R.layout.activity_splash);
        ListenerHolder.setListener(new ShowListener() {
            @Override
            public void show(Activity activity, String msg) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
                PrefsHelper.put(SplashActivity.this, "is_login", true);
                PrefsHelper.put(SplashActivity.this, "msg", msg);
            }
        });
        // Read once, before the delay, so a login completed during the 600 ms does not change
        // which screen opens.
        boolean isLogin = (Boolean) PrefsHelper.get(this, "is_login", false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                if (isLogin) {
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                } else {
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                }
                startActivity(intent);
                finish();
            }
        }, 600);
    }
}
