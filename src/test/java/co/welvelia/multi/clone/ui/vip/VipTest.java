/*
 * Robolectric tests of VipActivity's close and paywall buttons. The paywall path is followed into
 * MyPaywallActivity, which gets a Cancelled result as soon as it launches the paywall, since
 * PaywallActivityLauncher.launch calls its handler at once.
 */
package co.welvelia.multi.clone.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Test
    public void closeFinishesTheVipScreen() {
        Activity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        vip.findViewById(2131296477).performClick();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void paywallButtonOpensThePaywallWhichReturnsItsResult() {
        Activity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        vip.findViewById(2131296450).performClick();
        // Pops the last intent started for a result, together with the request code it was started
        // under.
        ShadowActivity.IntentForResult started = shadowOf(vip).getNextStartedActivityForResult();
        assertEquals(241111, started.requestCode);
        assertEquals(MyPaywallActivity.class.getName(), started.intent.getComponent().getClassName());

        Activity paywall = Robolectric.buildActivity(MyPaywallActivity.class, started.intent).setup().get();
        // The paywall must have finished by the end of setup, with RESULT_OK and the Cancelled
        // result, without any click.
        assertTrue(paywall.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).getResultCode());
        // The extra's name is hidden: the decoder gives "".
        assertSame(PaywallResult.Cancelled.INSTANCE, shadowOf(paywall).getResultIntent().getSerializableExtra(""));
    }
}
