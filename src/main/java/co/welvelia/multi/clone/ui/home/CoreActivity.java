/*
 * Home screen built as a view and presenter pair: onCreate creates a HomeInitializer, which
 * attaches itself as the presenter, and then start fills the list with one row per clone. Each row
 * sends its tap back to the presenter's launch with the row's own model.
 */
package co.welvelia.multi.clone.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import co.welvelia.multi.clone.abs.ui.SpaceActivity;
import co.welvelia.multi.clone.ui.home.models.AppModel;

import i1.AppIconResolver;
import i1.AppLabelResolver;
import i1.AppNameResolver;

import java.util.List;

import res.R;

/** The home: the clones that the engine holds, each with its icon and name; a tap launches one. */
public class CoreActivity extends SpaceActivity implements HomeContract.HomeContractView {

    private HomeContract.HomeContractPresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CoreActivity.class);
        context.startActivity(intent);
    }

    /**
     * The name falls back twice: the saved clone name, then the package label, and inside
     * AppLabelResolver the package name itself when the package is not installed.
     */
    private TextView createCloneRow(AppModel model) {
        String appName = AppNameResolver.getName(this, model.getPackageName(), model.getUserId());
        if (appName == null || appName.isEmpty()) {
            appName = AppLabelResolver.getLabel(this, model.getPackageName());
        }
        Drawable icon = AppIconResolver.getIcon(this, model.getPackageName());
        TextView row = new TextView(this);
        row.setText(appName);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        row.setOnClickListener(view -> presenter.launch(model));
        return row;
    }

    @Override
    public void attachPresenter(HomeContract.HomeContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAppListLoaded(List<AppModel> models) {
        LinearLayout cloneList = findViewById(R.id.ll_clones);
        // Old rows are cleared first, so a second load replaces the list instead of adding to it;
        // an empty list leaves the container empty.
        cloneList.removeAllViews();
        for (AppModel model : models) {
            cloneList.addView(createCloneRow(model));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core);
        // Must come after setContentView, because start calls onAppListLoaded, which looks up
        // ll_clones; the constructor sets presenter through attachPresenter before start runs.
        new HomeInitializer(this);
        presenter.start();
    }
}
