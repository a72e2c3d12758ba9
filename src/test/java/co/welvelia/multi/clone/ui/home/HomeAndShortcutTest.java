/*
 * Robolectric tests of the home screen's clone list and of ShortcutHomeActivity. The install
 * helper puts a fake package with a MAIN/LAUNCHER activity into the shadow package manager. A
 * clone of that package is added to the VirtualCore singleton, and the activity under test is
 * built through its full start-up. Each test then checks the latest toast, whether the activity is
 * finishing, and the next intent started on the shadow application. That intent is the component
 * the clone launch resolved to, and AppPrefs.setVip decides which shortcut path runs.
 */
package co.welvelia.multi.clone.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.welvelia.multi.clone.ui.shortcut.ShortcutHomeActivity;

import com.lody.virtual.client.core.VirtualCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import res.R;

import subscription.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class HomeAndShortcutTest {

    /** Installs an app with a launcher activity and returns that activity. */
    private static ComponentName install(String packageName, String label) {
        Application app = RuntimeEnvironment.getApplication();
        // The package and its activity go into Robolectric's package manager, which is the one
        // VirtualCore.launchApp asks for a launch intent.
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        packageManager.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packageManager.addActivityIfNotPresent(main);
        // getLaunchIntentForPackage looks for the MAIN action with the LAUNCHER category. Without
        // this filter that call gives null, launchApp returns false and no activity is started.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(main, filter);
        return main;
    }

    private static ShortcutHomeActivity openShortcut(String packageName) {
        // Both extras are read under one hidden name (the decoder gives ""), so the user reads -1.
        Intent intent = new Intent().putExtra("", packageName);
        // setup() runs create, start and resume, so whatever the shortcut does on start has
        // already happened when this returns.
        return Robolectric.buildActivity(ShortcutHomeActivity.class, intent).setup().get();
    }

    private static Intent nextStarted() {
        // Each call removes the intent it returns from the queue, so two checks need two starts;
        // with none queued it gives null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeListsTheClonesAndATapLaunchesOne() {
        ComponentName main = install("com.example.home", "Home Example");
        VirtualCore.get().addClone("com.example.home", 0);
        Activity home = Robolectric.buildActivity(CoreActivity.class).setup().get();

        LinearLayout cloneList = home.findViewById(R.id.ll_clones);
        TextView row = null;
        // The loop keeps the last row whose text equals the label given to install, which is how
        // the row is tied to the added clone.
        for (int i = 0; i < cloneList.getChildCount(); i++) {
            TextView child = (TextView) cloneList.getChildAt(i);
            if ("Home Example".contentEquals(child.getText())) {
                row = child;
            }
        }
        // Index 0 is the start drawable, so the row must show an icon before its text.
        assertNotNull(row.getCompoundDrawablesRelative()[0]);
        row.performClick();
        assertEquals(main, nextStarted().getComponent());
    }

    @Test
    public void shortcutWithNoPackageTellsSoAndFinishes() {
        Activity shortcut = openShortcut(null);
        assertEquals(shortcut.getString(2131755104), ShadowToast.getTextOfLatestToast());
        assertTrue(shortcut.isFinishing());
    }

    @Test
    public void shortcutForANonVipUserTellsSoAndOpensTheHome() {
        // AppPrefs.setVip is not called in this test, so the shortcut takes the non-VIP path named
        // in the test.
        Activity shortcut = openShortcut("com.example.free");
        assertEquals(shortcut.getString(2131755308), ShadowToast.getTextOfLatestToast());
        assertEquals(CoreActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(shortcut.isFinishing());
    }

    @Test
    public void shortcutForAVipUserBindsTheAppAndLaunchesTheMatchingClone() {
        AppPrefs.setVip(true);
        ComponentName main = install("com.example.vip", "Vip Example");
        // The clone must be added before the activity is built, because setup runs the shortcut's
        // whole start-up at once.
        VirtualCore.get().addClone("com.example.vip", -1);
        Activity shortcut = openShortcut("com.example.vip");

        // The expected text is the nonLocalizedLabel that install set, so the activity must read
        // the label from the installed package.
        assertEquals("Vip Example", ((TextView) shortcut.findViewById(2131296366)).getText().toString());
        assertNotNull(((ImageView) shortcut.findViewById(2131296365)).getDrawable());
        assertEquals(main, nextStarted().getComponent());
        assertTrue(shortcut.isFinishing());
    }
}
