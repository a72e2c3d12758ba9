package co.welvelia.multi.clone.customize.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.welvelia.multi.clone.customize.ui.main.MainActivity;

/**
 * Widget khoanh vùng một phần của layout.
 * - Vẽ lớp phủ toàn bộ view nhưng có vùng "trong suốt" bo góc tại vị trí view cần khoanh.
 * - Đặt một "popupView" nằm dưới (hoặc trên) view cần khoanh.
 * - Đặt overlayView khít vùng khoanh.
 */
public class FeatureView extends ConstraintLayout implements View.OnClickListener {

    public View anchorView;      // đại diện khối cần khoanh + phủ mờ
    public final View popupView;       // hộp popup
    public final View overlayView;     // phần tử được đặt tại vùng khoanh

    public final Paint paint;    // dùng để vẽ lớp phủ và tạo "lỗ" bo góc xung quanh vùng khoanh
    /**
     * The radius is in raw pixels, not scaled by density.
     */
    public final float cornerRadius = 30f; // px
    public int popupGap = 30;    // px: khoảng cách popup với view được khoanh
    public callback.FeatureClickCallback clickCallback;
    public model.AppData appData;

    public FeatureView(@NonNull Context context) {
        this(context, null);
    }

    public FeatureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeatureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FeatureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setWillNotDraw(false);
        // ViewGroup mặc định không vẽ; bật cờ để tự onDraw
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // The field default of 30 is always replaced with 12dp from the system display metrics,
        // e.g. density 2.625 gives 31.5, truncated to 31 px.
        popupGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, Resources.getSystem().getDisplayMetrics());

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(codec.StringCodec.Decoder.decode(new byte[]{78, 27, 3, 16, 116, -48, 58, 10, 93}, new byte[]{109, 89, 48, 32, 68, -32, 10, 58})));

        setOnClickListener(this);
        popupView = LayoutInflater.from(getContext()).inflate(res.R.layout.feature_popup, null);
        popupView.findViewById(res.R.id.btn_feature_confirm).setOnClickListener(this);
        popupView.findViewById(res.R.id.btn_feature_cancel).setOnClickListener(this);
        popupView.findViewById(res.R.id.btn_feature_close).setOnClickListener(this);
        popupView.findViewById(res.R.id.feature_popup_background).setOnClickListener(this);
        overlayView = LayoutInflater.from(getContext()).inflate(res.R.layout.feature_overlay, null);
    }

    public model.AppData getAppData() {
        return appData;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == res.R.id.btn_feature_confirm) {
            callback.FeatureClickCallback callback = this.clickCallback;
            if (callback != null) {
                MainActivity mainActivity = (MainActivity) callback;
                mainActivity.closeFeatureGuide();
                int position = mainActivity.selectedPosition;
                // A negative or out-of-range selectedPosition skips opening anything, but the view
                // still hides.
                if (position >= 0 && position < mainActivity.appList.size()) {
                    model.AppData selectedApp = (model.AppData) mainActivity.appList.get(mainActivity.selectedPosition);
                    // openApp runs only when handleAppAction returns false.
                    if (!mainActivity.handleAppAction(selectedApp, null)) {
                        mainActivity.openApp(selectedApp);
                    }
                }
            }
        }
        // Every click, on this view or on any popup button or background, hides the guide.
        setVisibility(GONE);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (anchorView == null) return;

        int[] anchorPos = new int[2];
        anchorView.getLocationOnScreen(anchorPos);
        int[] parentPos = new int[2];
        getLocationOnScreen(parentPos);

        // Screen positions are turned into this view's local coordinates, e.g. anchor at screen
        // (100, 500) and this view at (0, 80) gives left 100, top 420.
        float left = anchorPos[0] - parentPos[0];
        float top = anchorPos[1] - parentPos[1];
        float right = left + anchorView.getWidth();
        float bottom = top + anchorView.getHeight();

        // Tạo một tầng mới để vẽ và xóa
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);

        // 1. Vẽ lớp phủ lên toàn bộ FeatureView
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        // 2. Cắt ra một phần bo tròn (CLEAR)
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The hole uses the same local rectangle as the anchor, so the dimmed layer is cleared
        // exactly over the anchor and the content below shows through after restore.
        RectF holeRect = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(holeRect, cornerRadius, cornerRadius, paint);
        // Reset the mode before the next frame, or the full-view drawRect in the next onDraw would
        // also clear pixels and erase the whole dim layer instead of drawing it.
        paint.setXfermode(null);

        // 3. Khôi phục lại trạng thái canvas
        canvas.restoreToCount(count);

        // Không vẽ bất kỳ thứ gì khác (như border, overlayView)
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Until an anchor is set, only the normal ConstraintLayout layout runs.
        if (anchorView == null || popupView == null) return;

        // Lấy vị trí và kích thước anchor trong toạ độ của parent
        int[] anchorPos = new int[2];
        anchorView.getLocationOnScreen(anchorPos);
        int[] parentPos = new int[2];
        this.getLocationOnScreen(parentPos);
        int anchorLeft = anchorPos[0] - parentPos[0];
        int anchorTop = anchorPos[1] - parentPos[1];
        int anchorRight = anchorLeft + anchorView.getWidth();
        int anchorBottom = anchorTop + anchorView.getHeight();

        // Lấy kích thước đã đo của popup
        int pw = popupView.getMeasuredWidth();
        int ph = popupView.getMeasuredHeight();

        // Tính vị trí popup: ưu tiên đặt phía dưới anchor
        int popupLeft = anchorLeft;
        // Nếu tâm anchor nằm ở nửa phải thì canh phải popup theo anchor
        if (anchorView.getWidth() / 2 + anchorLeft >= getWidth() / 2) {
            popupLeft = anchorRight - pw;
        }
        int popupTop = anchorBottom + popupGap;

        // Nếu tràn đáy -> đặt phía trên
        if (popupTop + ph > getHeight()) {
            // Flipping above may give a negative top; the clamps below pull it back to 0.
            popupTop = anchorTop - ph - popupGap;
        }

        // Giới hạn popup trong phạm vi FeatureView
        if (pw + popupLeft > getWidth()) {
            popupLeft = getWidth() - pw;
        }
        if (popupTop + ph > getHeight()) {
            popupTop = getHeight() - ph;
        }
        // The zero clamps run last, so a popup larger than this view is pinned at 0 and overflows
        // right or bottom rather than left or top.
        if (popupLeft < 0) popupLeft = 0;
        if (popupTop < 0) popupTop = 0;

        // Layout popupView tại vị trí tính toán
        popupView.layout(popupLeft, popupTop, popupLeft + pw, popupTop + ph);

        // Căn overlayView khít đúng vùng anchor
        int[] pos = new int[2];
        anchorView.getLocationOnScreen(pos);
        anchorLeft = pos[0] - parentPos[0];
        anchorTop = pos[1] - parentPos[1];
        float anchorWidth = anchorView.getWidth();
        float anchorHeight = anchorView.getHeight();

        overlayView.layout(anchorLeft, anchorTop, (int) (anchorLeft + anchorWidth), (int) (anchorTop + anchorHeight));

        // Cập nhật width/height của overlayView để ép khít
        ViewGroup.LayoutParams lp = overlayView.getLayoutParams();
        lp.width = (int) anchorWidth;
        lp.height = (int) anchorHeight;
        overlayView.setLayoutParams(lp);
    }

    public void setClickCallback(callback.FeatureClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }
}
