package app.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lornevik.menu.home.SplashActivity;

import java.io.Serializable;

import app.common.support.PrefsHelper;
import app.util.AppUtils;

/**
 * The app's screens: content under a transparent status bar, a Toolbar as action bar, and the
 * trial check.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * How long the trial lasts from its first use, unless the licence server opened the app.
     */
    public static final long TRIAL_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setImmersiveStatus(this, false, true);
    }

    /**
     * Records the trial's start on first use. Once the trial is over (or the clock stands before
     * its start), the screen toasts and closes unless "is_open" is stored true.
     */
    protected void checkTrial() {
        long now = System.currentTimeMillis();
        long start = (Long) PrefsHelper.get(this, "trial_start", 0L);
        if (start == 0L) {
            PrefsHelper.put(this, "trial_start", now);
            return;
        }
        boolean over = now < start || now - start > TRIAL_MILLIS;
        if (over && !(Boolean) PrefsHelper.get(this, "is_open", false)) {
            showToast("试用期已结束");
            finish();
        }
    }

    protected void setContentViewWithStatusBar(int layoutResId, int statusBarViewId) {
        setContentView(layoutResId);
        AppUtils.setViewStatusBarHeight(this, findViewById(statusBarViewId));
    }

    protected void initToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
    }

    /**
     * Sets the title and subtitle; with showBack, the toolbar's navigation button runs onBack.
     */
    protected void setupActionBar(boolean showBack, String title, String subtitle, Runnable onBack) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setSubtitle(subtitle);
        actionBar.setDisplayHomeAsUpEnabled(showBack);
        if (showBack) {
            toolbar.setNavigationOnClickListener(v -> onBack.run());
        }
    }

    protected <T extends Serializable> T getExtra(String key, Class<T> type) {
        return type.cast(getIntent().getSerializableExtra(key));
    }

    protected void showToast(String msg) {
        AppUtils.showToast(this, msg);
    }
}
