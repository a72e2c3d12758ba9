/*
 * First-run screen: launch opens it from any activity, and its done button saves the guide as
 * completed in AppPrefs, opens CoreActivity and finishes.
 */
package co.welvelia.multi.clone.ui.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import co.welvelia.multi.clone.abs.ui.SpaceActivity;
import co.welvelia.multi.clone.ui.home.CoreActivity;

import res.R;

import subscription.AppPrefs;

/** The first-run page: its one button marks the guide done and opens the home. */
public class GuideActivity extends SpaceActivity {

    public static void launch(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, GuideActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The flag is saved before the home opens, and finish drops the guide from the back stack, so
     * Back from the home does not come here.
     */
    private void onDoneClick(View view) {
        AppPrefs.setGuideCompleted();
        CoreActivity.start(this);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.btn_guide_done).setOnClickListener(this::onDoneClick);
    }
}
