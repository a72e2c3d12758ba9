/*
 * Draws a horizontal progress bar as a rounded track with a gradient-filled rounded bar whose
 * width is a percentage of the view width. Progress is a float from 0 to 100 held in
 * smoothProgress. Every change, whether direct or from an animator, goes through
 * setSmoothProgress, which redraws the view and tells the listener. The gradient shader is rebuilt
 * in onSizeChanged so that it spans the current bounds.
 */
package co.welvelia.multi.clone.widgets.bar;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import co.welvelia.multi.clone.StringDecoder;

import com.lody.virtual.helper.Keep;

import res.R;

public class SmoothProgressBar extends View {
    /**
     * Colour of the empty track behind the fill; it can be replaced by the spb_emptyColor
     * attribute.
     */
    private int progressColor = 0xFFD3D3D3;
    private int gradientStartColor = 0xFF265EF5;
    private int gradientEndColor = 0xFF26ADF5;
    private float cornerRadius;

    private Paint paint;
    private RectF progressRect;
    private LinearGradient gradient;

    private float smoothProgress = 0;

    private OnProgressChangedListener listener;

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    public SmoothProgressBar(Context context) {
        super(context);
        initAttributes(null);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressRect = new RectF();
        // The default radius is 4dp converted to pixels, so a density of 2 gives 8px; a value from
        // XML replaces it.
        cornerRadius = 4f * getResources().getDisplayMetrics().density;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SmoothProgressBar);
            progressColor = a.getColor(R.styleable.SmoothProgressBar_spb_emptyColor, progressColor);

            gradientStartColor = a.getColor(R.styleable.SmoothProgressBar_spb_startColor, gradientStartColor);
            gradientEndColor = a.getColor(R.styleable.SmoothProgressBar_spb_endColor, gradientEndColor);
            cornerRadius = a.getDimension(R.styleable.SmoothProgressBar_spb_cornerRadius, cornerRadius);
            // The TypedArray is recycled after the last read, and any colour or radius that is not
            // set in XML keeps the field default.
            a.recycle();
        }
    }

    private void onAnimatorUpdate(ValueAnimator animation) {
        setSmoothProgress((Float) animation.getAnimatedValue());
    }

    /**
     * Always runs for the full duration, no matter how far the bar is from 100.
     */
    public void animateToFull(long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(smoothProgress, 100);
        animator.setDuration(duration);
        animator.addUpdateListener(this::onAnimatorUpdate);
        animator.start();
    }

    public void animateProgressTo(float targetProgress, long period, Interpolator interpolator) {
        float currentProgress = getSmoothProgress();
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, StringDecoder.decode(new byte[]{}, new byte[]{}), currentProgress, targetProgress);
        // The duration scales with the distance to travel, so period is the time for a full
        // 0-to-100 sweep. For example, period 1000 from 20 to 70 gives 500ms.
        animator.setDuration((long) (period * Math.abs(targetProgress - currentProgress) / 100f));
        animator.setInterpolator(interpolator);
        animator.start();
    }

    public float getSmoothProgress() {
        return smoothProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float height = getHeight();

        // The track is painted first with a plain colour and no shader, and the fill is then drawn
        // over it.
        paint.setColor(progressColor);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, paint);

        paint.setShader(gradient);

        float startX;
        float endX;

        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // In right-to-left layouts the fill grows from the right edge. A width of 200 at 25
            // percent gives startX 150 and endX 200.
            startX = getWidth() - (getWidth() * smoothProgress / 100f);
            endX = getWidth();
        } else {
            startX = 0;
            endX = getWidth() * smoothProgress / 100f;
        }

        progressRect.set(startX, 0, endX, height);
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
        // The shader is cleared so that the next track draw uses the plain colour again.
        paint.setShader(null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs diagonally from the top-left to the bottom-right of the whole view,
        // not of the filled part, so a short fill shows only the start colour.
        gradient = new LinearGradient(0, 0, getWidth(), getHeight(),
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    @Keep
    public void setSmoothProgress(float smoothProgress) {
        this.smoothProgress = smoothProgress;
        invalidate();
        if (listener != null) {
            // The listener gets the progress truncated toward zero, so 99.9 is reported as 99.
            listener.onProgressChanged((int) smoothProgress);
        }
    }
}
