/*
 * Image view that draws a translucent mask over its image. As progress rises from 0 to 100, a
 * clockwise pie wedge from twelve o'clock is cleared from the mask, and at 100 no mask is drawn.
 * setProgress clamps the value and then either sets it directly or animates it upward with a
 * ValueAnimator. onDraw draws the image first and then draws the mask in a separate layer, so the
 * CLEAR wedge removes only mask pixels. The mask is a circle when isCircle is null or true, and a
 * rounded rectangle with 5 dp corners otherwise.
 */
package co.welvelia.multi.clone.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import co.welvelia.multi.clone.CoreApplication;
import co.welvelia.multi.clone.abs.ui.DisplayUtils;

import res.R;

public class LauncherIconView extends AppCompatImageView {

    private static final int CORNER_RADIUS_DP = 5;
    private int viewHeight;
    private Paint paint;
    /**
     * Zero means unset; updateBounds then uses a quarter of the smaller side.
     */
    private float radius;
    private boolean forceSquare;
    /**
     * Null is treated the same as true.
     */
    private Boolean isCircle;
    private RectF ringRect;
    /**
     * Built lazily in updateBounds and cleared by setRadius.
     */
    private RectF circleRect;
    /**
     * Ranges from 0 to 100: 0 draws the full mask and 100 draws none.
     */
    private float progress;
    /**
     * Width and height are cached once nonzero and are not read again after a later resize.
     */
    private int viewWidth;
    private ValueAnimator animator;
    private long animDuration;
    /**
     * A value of 1 forces progress to 0 on every draw, keeping the full mask visible.
     */
    private int maskState = -1;

    public LauncherIconView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    // Draws the mask and clears a pie slice proportional to the progress.
    private void drawProgress(Canvas canvas) {
        drawShape(canvas);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (isCircle == null || isCircle) {
            // The sweep is progress × 3.6 degrees, so 25 sweeps 90 degrees; the slice uses the
            // center as its vertex.
            canvas.drawArc(circleRect, -90.0f, progress * 3.6f, true, paint);
        } else {
            // The rounded-rectangle mask takes its wedge from the larger ringRect.
            canvas.drawArc(ringRect, -90.0f, progress * 3.6f, true, paint);
        }
        // Resets the transfer mode so later shape draws paint normally.
        paint.setXfermode(null);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        animDuration = 300L;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LauncherIconView);
        try {
            progress = a.getInteger(R.styleable.LauncherIconView_liv_progress, 0);
            radius = a.getDimensionPixelOffset(R.styleable.LauncherIconView_liv_radius, 0);
            forceSquare = a.getBoolean(R.styleable.LauncherIconView_liv_isSquare, false);
            // The default mask is black at alpha 180 of 255.
            int shapeColor = a.getColor(R.styleable.LauncherIconView_liv_maskColor, Color.argb(180, 0, 0, 0));
            paint = new Paint();
            paint.setColor(shapeColor);
            paint.setAntiAlias(true);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }
    }

    private void updateBounds() {
        if (viewWidth == 0) {
            viewWidth = getWidth();
        }
        if (viewHeight == 0) {
            viewHeight = getHeight();
        }
        if (viewWidth != 0 && viewHeight != 0) {
            if (radius == 0.0f) {
                // Example: a 120 × 80 view with no radius gets 20, so circleRect is (40, 20, 80,
                // 60), and ringRect, with radius 28, is (32, 12, 88, 68).
                radius = Math.min(viewWidth, viewHeight) / 4.0f;
            }
            if (circleRect == null) {
                circleRect = new RectF(viewWidth / 2.0f - radius, viewHeight / 2.0f - radius, viewWidth / 2.0f + radius, viewHeight / 2.0f + radius);
            }
            if (ringRect == null) {
                float ringRadius = radius * 1.4f;
                ringRect = new RectF(viewWidth / 2.0f - ringRadius, viewHeight / 2.0f - ringRadius, viewWidth / 2.0f + ringRadius, viewHeight / 2.0f + ringRadius);
            }
        }
    }

    private void updateProgress(ValueAnimator animation) {
        // Once progress reaches 100, further animation frames are ignored; a redraw happens only
        // for values above 0 and up to 100.
        if (progress < 100.0f) {
            progress = (Float) animation.getAnimatedValue();
            if (0.0f < progress && progress <= 100.0f) {
                invalidate();
            }
        }
    }

    private void animateTo(float startValue, float endValue) {
        // Cancels any running animation so two animators never write progress at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(animDuration);
        animator.addUpdateListener(this::updateProgress);
        animator.start();
    }

    private void drawShape(Canvas canvas) {
        if (isCircle == null || isCircle) {
            canvas.drawCircle(viewWidth / 2.0f, viewHeight / 2.0f, radius, paint);
        } else {
            canvas.drawRoundRect(0.0f, 0.0f, viewWidth, viewHeight, DisplayUtils.dpToPx(CoreApplication.getInstance(), CORNER_RADIUS_DP), DisplayUtils.dpToPx(CoreApplication.getInstance(), CORNER_RADIUS_DP), paint);
        }
    }

    public float getRadius() {
        return radius;
    }

    public void setProgress(int target, boolean animate) {
        // Clamps the target to 0 to 100, so 150 becomes 100 and -5 becomes 0.
        target = Math.min(Math.max(target, 0), 100);
        if (!animate) {
            // Without animation the value is applied only from the 0 or 100 states; a call made
            // mid-progress is ignored.
            if (progress == 0.0f || progress == 100.0f) {
                progress = target;
                invalidate();
                return;
            }
            return;
        }
        // With animation, progress only moves forward; a target below the current value is
        // ignored.
        if (progress == 0.0f) {
            animateTo(0.0f, target);
        } else if (progress < target) {
            animateTo(progress, target);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (maskState == 1) {
            progress = 0.0f;
        }
        super.onDraw(canvas);
        // The layer isolates the mask so the CLEAR wedge does not erase the image drawn by
        // super.onDraw.
        int saveCount = canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        updateBounds();
        if (progress < 100.0f) {
            if (progress == 0.0f) {
                drawShape(canvas);
            } else {
                drawProgress(canvas);
            }
        }
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square mode uses the width spec size for both sides, or the height's size when the width
        // is 0.
        if (forceSquare) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            if (width == 0) {
                width = View.MeasureSpec.getSize(heightMeasureSpec);
            }
            setMeasuredDimension(width, width);
        }
    }

    public void setIsCircle(Boolean isCircle) {
        this.isCircle = isCircle;
    }

    public void setMaskState(int maskState) {
        this.maskState = maskState;
    }

    public void setRadius(float newRadius) {
        this.radius = newRadius;
        // Clearing the cached rects makes updateBounds rebuild them around the new radius on the
        // next draw.
        circleRect = null;
        ringRect = null;
        invalidate();
    }

    public LauncherIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public LauncherIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }
}
