/*
 * Drives whole activities under Robolectric through the start, sign-in, tab, licence, trial and
 * logout paths. Each test launches screens with Start, moves time with runFor or polls with
 * runUntil, then checks started intents through the application's shadow, toasts through
 * ShadowToast and stored flags through PrefsHelper. Flags a test puts before a launch are what
 * that screen reads, so put and launch must stay in that order. splashThenNext is shared by the
 * sign-in tests and returns the intent the splash starts after its delay.
 */
package com.lornevik.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dlxxa.menu.R;
import com.lornevik.menu.home.MainActivity;
import com.lornevik.menu.home.SplashActivity;
import com.lornevik.menu.home.account.AccountFragment;
import com.vv.login.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.common.support.PrefsHelper;
import app.ui.base.BaseActivity;
import stubs.RecipeSite;
import stubs.Start;

/**
 * Start, sign-in, the main screen's tabs, the licence status, the trial and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Runs before the application is read and before any screen launches, so every launch in a
        // test happens after it.
        RecipeSite.forApp();
        app = RuntimeEnvironment.getApplication();
    }

    private Intent intent(Class<? extends Activity> type) {
        return new Intent(app, type);
    }

    /**
     * The split of 550 then 100 ms brackets the splash's 600 ms delay: a start at 550 ms or none
     * by 650 ms both fail here.
     */
    private Intent splashThenNext() throws Exception {
        // Paused, a frame waits for the clock instead of moving it on, so frames that work left from an
        // earlier test asks for cannot bring the 600 ms forward; only runFor counts.
        ShadowChoreographer.setPaused(true);
        Start.launch(intent(SplashActivity.class));
        Start.runFor(550);
        assertNull("nothing opens before 600 ms", shadowOf(app).peekNextStartedActivity());
        Start.runFor(100);
        // get removes the intent from the started queue, so a second splashThenNext in the same
        // test sees only the second splash's start.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void splashOpensSignInOrTheMainScreenOnceSignedIn() throws Exception {
        // Without is_login the splash opens sign-in; storing it true before the second run must
        // switch the target to the main screen.
        assertEquals(LoginActivity.class.getName(), splashThenNext().getComponent().getClassName());
        PrefsHelper.put(app, "is_login", true);
        assertEquals(MainActivity.class.getName(), splashThenNext().getComponent().getClassName());
    }

    @Test
    public void signInStoresTheNameAndOpensTheMainScreen() throws Exception {
        // No is_login is stored yet, so the splash's intent is the sign-in screen, which is then
        // launched for real.
        Activity login = Start.launch(splashThenNext());
        // The form is reached by position: the content root's first child is a LinearLayout with
        // the name box at index 0 and the button at index 1, so reordering that layout breaks
        // these lookups.
        LinearLayout form = (LinearLayout) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        form.getChildAt(1).performClick();
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        ((EditText) form.getChildAt(0)).setText("小明");
        // With a name, sign-in starts the main screen, toasts, finishes itself and stores is_login
        // true and the name under msg.
        form.getChildAt(1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals(true, PrefsHelper.get(app, "is_login", false));
        assertEquals("小明", PrefsHelper.get(app, "msg", ""));
        // With is_login now stored, a fresh splash skips sign-in.
        assertEquals(MainActivity.class.getName(), splashThenNext().getComponent().getClassName());
    }

    /**
     * Each row is image id, text id, normal drawable, selected drawable, so index 3 or 2 picks the
     * icon; with selected 1, row 1 expects index 3 and rows 0 and 2 index 2, and only row 1's
     * label may be visible.
     */
    private static void assertTab(Activity main, int selected) {
        int[][] items = {{R.id.main_nar_image1, R.id.main_nar_text1, R.drawable.ic_home_f1, R.drawable.ic_home_f1s},
                {R.id.main_nar_image2, R.id.main_nar_text2, R.drawable.ic_home_f2, R.drawable.ic_home_f2s},
                {R.id.main_nar_image3, R.id.main_nar_text3, R.drawable.ic_home_f3, R.drawable.ic_home_f3s}};
        assertEquals(selected, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
        for (int i = 0; i < items.length; i++) {
            ImageView icon = main.findViewById(items[i][0]);
            assertEquals(items[i][i == selected ? 3 : 2], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(i == selected, main.findViewById(items[i][1]).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void bottomBarAndSwipesSwitchTheTabAndMoveTheHighlight() throws Exception {
        Activity main = Start.launch(intent(MainActivity.class));
        assertTab(main, 0);
        // A bottom-bar click and a direct setCurrentItem must both move the highlight; the 500 ms
        // let the page change settle before the check.
        main.findViewById(R.id.main_nar_three).performClick();
        Start.runFor(500);
        assertTab(main, 2);
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(1);
        Start.runFor(500);
        assertTab(main, 1);
    }

    @Test
    public void licenceServerRefusalIsStoredAsNotOpen() throws Exception {
        Start.launch(intent(MainActivity.class));
        // It waits for the key to exist, since the default true passed below would hide a missing
        // key; the licence answer in these runs must be stored as false.
        Start.runUntil("is_open stored", () -> app.getSharedPreferences("share_date", 0).contains("is_open"));
        assertEquals(false, PrefsHelper.get(app, "is_open", true));
    }

    @Test
    public void trialClosesTheScreensOnceOverUnlessOpened() throws Exception {
        // The first launch records trial_start, so this launch cannot be over yet.
        assertFalse(Start.launch(intent(MainActivity.class)).isFinishing());
        long start = (Long) PrefsHelper.get(app, "trial_start", 0L);
        assertTrue(start > 0);

        // Moving the start back by the trial length plus one second puts now - start past
        // TRIAL_MILLIS: start S becomes S - 604,800,000 - 1,000, so checkTrial toasts and
        // finishes.
        PrefsHelper.put(app, "trial_start", start - BaseActivity.TRIAL_MILLIS - 1000);
        assertTrue(Start.launch(intent(MainActivity.class)).isFinishing());
        assertEquals("试用期已结束", ShadowToast.getTextOfLatestToast());

        // A start one minute ahead makes now < start, which checkTrial also treats as over.
        PrefsHelper.put(app, "trial_start", System.currentTimeMillis() + 60_000);
        assertTrue("a clock set back does not pass it", Start.launch(intent(MainActivity.class)).isFinishing());

        // With is_open true the screen stays open even though the future start is still stored.
        PrefsHelper.put(app, "is_open", true);
        assertFalse(Start.launch(intent(MainActivity.class)).isFinishing());
    }

    @Test
    public void accountHeaderShowsTheStoredNameAndLogoutReturnsToSignIn() throws Exception {
        PrefsHelper.put(app, "msg", "小明");
        MainActivity main = (MainActivity) Start.launch(intent(MainActivity.class));
        // Tab 2 is the account tab; the name it shows is the msg stored before the launch.
        main.selectTab(2);
        Start.runFor(300);
        // get throws if no AccountFragment exists yet, which is why the clock runs after selecting
        // the tab.
        AccountFragment account = (AccountFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AccountFragment).findFirst().get();
        RecyclerView list = account.requireView().findViewById(R.id.ui_recycler);
        // The adapter is set only after a load, so the header is read once it appears.
        Start.runUntil("account feed", () -> list.getAdapter() != null);
        LinearLayout header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayout();
        assertEquals("小明", ((TextView) header.findViewById(R.id.tv_header)).getText().toString());
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        // Logout clears is_login, finishes the main screen and starts sign-in.
        header.findViewById(R.id.btn_logout).performClick();
        assertEquals(false, PrefsHelper.get(app, "is_login", true));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
