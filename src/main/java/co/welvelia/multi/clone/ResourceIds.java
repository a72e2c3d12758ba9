package co.welvelia.multi.clone;

import res.R;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class Styleable {
        public static final int[] LauncherIconView = R.styleable.LauncherIconView;
        public static final int[] SmoothProgressBar = R.styleable.SmoothProgressBar;
    }
}
