/*
 * Edit text whose end compound drawable works as a clear button.
 */
package co.welvelia.multi.clone.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class SearchEditText extends AppCompatEditText {

    private Drawable clearIcon;

    // A touch on the end drawable clears the text.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIcon == null) {
            // Caches the drawable on first touch; index 2 of the relative array is the end slot.
            this.clearIcon = getCompoundDrawablesRelative()[2];
        }
        int x = (int) event.getX();
        // The hit zone is the icon's width inside the end padding: in left-to-right layout, with
        // width 400, right padding 16 and a 48 px icon, touches with x above 336 hit.
        if (clearIcon != null && (getLayoutDirection() == LAYOUT_DIRECTION_RTL ? x < getPaddingLeft() + clearIcon.getIntrinsicWidth()
                : x > (getWidth() - getPaddingRight()) - clearIcon.getIntrinsicWidth())) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("");
            }
            // Every event in the zone is consumed, so the field never sees it; the text is cleared
            // only on ACTION_UP.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public SearchEditText(Context context) {
        super(context);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
