/*
 * Overlay view that paints a solid color around a rectangular hole set through setRectBounds.
 * onDraw fills four bands around the hole, then draws a rounded rectangle over the hole with a
 * transparent paint.
 */
package co.welvelia.multi.clone.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import co.welvelia.multi.clone.abs.ui.DisplayUtils;

public class CustomRectangleView extends View {

    private Paint borderPaint;
    private int left = 0;
    private int top = 0;
    /**
     * These defaults give a 1 by 1 pixel hole at the top-left corner until setRectBounds is
     * called.
     */
    private int right = 1;
    private int bottom = 1;
    private int radius = 0;
    private Paint clearPaint;

    public CustomRectangleView(Context context) {
        super(context);
        initPaints();
    }

    private void initPaints() {
        borderPaint = new Paint();
        borderPaint.setColor(ContextCompat.getColor(getContext(), 2131099730));
        borderPaint.setStyle(Paint.Style.FILL);
        clearPaint = new Paint();
        clearPaint.setColor(android.graphics.Color.TRANSPARENT);
        clearPaint.setStyle(Paint.Style.FILL);
        // The corner radius is 20 dp until setRectBounds supplies another value.
        radius = DisplayUtils.dpToPx(getContext(), 20);
    }

    /**
     * Takes width and height and stores right and bottom edges: left 10, top 20, width 100 and
     * height 50 give right 110 and bottom 70.
     */
    public void setRectBounds(int left, int top, int width, int height, int radius) {
        this.left = left;
        this.top = top;
        this.right = left + width;
        this.bottom = top + height;
        this.radius = radius;
        invalidate();
    }

    // Fills everything around the given rectangle, leaving the rectangle itself uncovered.
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // The top and bottom bands span the full width, while the side strips cover only the rows
        // from top to bottom, so no area is painted twice.
        canvas.drawRect(new Rect(0, 0, getWidth(), this.top), borderPaint);
        canvas.drawRect(new Rect(0, this.bottom, getWidth(), getHeight()), borderPaint);
        canvas.drawRect(new Rect(0, this.top, this.left, this.bottom), borderPaint);
        canvas.drawRect(new Rect(this.right, this.top, getWidth(), this.bottom), borderPaint);
        canvas.drawRoundRect(this.left, this.top, this.right, this.bottom, this.radius, this.radius, clearPaint);
    }

    public CustomRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }
}
