/*
 * Robolectric tests of the cold start path. The manifest's launcher intent must reach
 * SplashActivity, which hands off to the guide on a first run, or to the home screen once AppPrefs
 * marks the guide completed. Each step is followed by reading the next intent started from the
 * previous activity's shadow.
 */
package co.welvelia.multi.clone.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import co.welvelia.multi.clone.ui.guide.GuideActivity;
import co.welvelia.multi.clone.ui.home.CoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import res.R;

import subscription.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static void assertOpens(Class<?> expected, Intent intent) {
        // The name is printed before the check so a failing run shows which screen was reached; a
        // null intent, meaning nothing was started, throws here.
        System.out.println("Screen reached: " + intent.getComponent().getClassName());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    private static SplashActivity startFromTheLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the merged manifest, so this also checks that the splash
        // screen is the declared launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    @Test
    public void firstStartGoesThroughTheGuideToTheHome() {
        SplashActivity splash = startFromTheLauncher();
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertOpens(GuideActivity.class, guideIntent);
        assertTrue(splash.isFinishing());

        Activity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.btn_guide_done).performClick();
        assertOpens(CoreActivity.class, shadowOf(guide).getNextStartedActivity());
        // The done click must also record the guide as completed, the flag the other test sets to
        // skip it.
        assertTrue(AppPrefs.isGuideCompleted());
    }

    @Test
    public void startAfterTheGuideShowsProgressThenTheHomeThroughTheOpenAd() throws InterruptedException {
        AppPrefs.setGuideCompleted();
        SplashActivity splash = startFromTheLauncher();
        assertEquals(View.VISIBLE, splash.findViewById(2131296608).getVisibility());

        // The ad is awaited on a thread of its own, which then posts to the main looper.
        Intent next = null;
        // Polls up to 100 times, 20 ms apart, which gives the ad at most about 2 seconds of real
        // time; each pass runs whatever has been posted to the main looper by then.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertOpens(CoreActivity.class, next);
    }
}
