/*
 * Robolectric tests that draw the custom views into real bitmaps and check single pixels, touch
 * handling and listener calls. Native graphics mode makes Canvas drawing produce actual pixels.
 * The draw helper gives each view an exact size, lays it out at the origin and renders it, so
 * pixel coordinates match view coordinates.
 */
package co.welvelia.multi.clone.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import co.welvelia.multi.clone.widgets.bar.SmoothProgressBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import res.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity to use as
     * the views' context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static Bitmap draw(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void launcherIconMasksAtZeroClearsAtHundredAndMeasuresSquare() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.liv_isSquare, "true")
                .addAttribute(R.attr.liv_maskColor, "#FFFF0000").addAttribute(R.attr.liv_progress, "0")
                .addAttribute(R.attr.liv_radius, "20px").build();
        LauncherIconView icon = new LauncherIconView(activity, attrs);
        // At progress 0 the centre pixel must be fully covered by the red mask.
        assertEquals(Color.RED, draw(icon, 100, 100).getPixel(50, 50));
        assertEquals(100, icon.getMeasuredHeight());

        // false skips the animation, so progress 100 is drawn at once and the mask leaves the
        // centre clear.
        icon.setProgress(100, false);
        assertEquals(Color.TRANSPARENT, draw(icon, 100, 100).getPixel(50, 50));

        // one frame at the start and the next past the end: reaching 100 must still redraw
        LauncherIconView animated = new LauncherIconView(activity, attrs);
        ShadowChoreographer.setFrameDelay(Duration.ofSeconds(1));
        animated.setProgress(100, true);
        // The flag is cleared after setProgress, so only an invalidation during the frames run
        // below counts.
        shadowOf(animated).clearWasInvalidated();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(shadowOf(animated).wasInvalidated());
    }

    @Test
    public void tapOnTheEndDrawableClearsTheSearch() {
        SearchEditText search = new SearchEditText(activity);
        GradientDrawable clearIcon = new GradientDrawable();
        clearIcon.setSize(20, 20);
        // setSize gives the drawable an intrinsic 20 by 20, which this call uses as its bounds.
        search.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, clearIcon, null);
        search.setText("clone");
        search.setLayoutParams(new ViewGroup.LayoutParams(200, 60));
        draw(search, 200, 60);

        // x=10 is at the start edge, away from the drawable, so the text stays. x=195, 5 pixels
        // from the right edge of the 200-pixel view, falls where the end drawable sits in a
        // left-to-right layout.
        search.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 10f, 30f, 0));
        assertEquals("clone", search.getText().toString());
        search.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 195f, 30f, 0));
        assertEquals("", search.getText().toString());
    }

    @Test
    public void rectangleViewFillsAroundTheRectangleOnly() {
        CustomRectangleView view = new CustomRectangleView(activity);
        view.setRectBounds(20, 20, 40, 40, 0);
        Bitmap bitmap = draw(view, 100, 100);
        // The fill colour is compared through getColor on the same resource, so the test does not
        // depend on that colour's value.
        assertEquals(activity.getColor(2131099730), bitmap.getPixel(10, 50));
        assertEquals(activity.getColor(2131099730), bitmap.getPixel(80, 50));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(40, 40));
    }

    @Test
    public void progressBarReportsItsProgressAndFillsToIt() {
        // The start and end colours are both blue, so the filled part is one flat colour and a
        // single pixel can be compared exactly.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.spb_cornerRadius, "0px")
                .addAttribute(R.attr.spb_emptyColor, "#FF00FF00").addAttribute(R.attr.spb_startColor, "#FF0000FF")
                .addAttribute(R.attr.spb_endColor, "#FF0000FF").build();
        SmoothProgressBar bar = new SmoothProgressBar(activity, attrs);
        List<Integer> reported = new ArrayList<>();
        bar.setOnProgressChangedListener(reported::add);
        bar.setSmoothProgress(40f);
        assertTrue(reported.contains(40));
        // No looper time passes after this call, so the animation toward 10 has not advanced and
        // the bar still draws 40.
        bar.animateProgressTo(10f, 1000L, null);

        Bitmap bitmap = draw(bar, 100, 10);
        // With width 100 and progress 40 the fill ends around x=40: x=20 lies in the blue fill and
        // x=80 in the green empty part.
        assertEquals(Color.BLUE, bitmap.getPixel(20, 5));
        assertEquals(Color.GREEN, bitmap.getPixel(80, 5));
    }
}
