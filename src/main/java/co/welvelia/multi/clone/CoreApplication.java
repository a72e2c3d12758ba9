/*
 * Sets the process up at start: it keeps itself in a static field and initializes MMKV and Once
 * before any activity runs.
 */
package co.welvelia.multi.clone;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import jonathanfinerty.once.Once;

public class CoreApplication extends Application {

    private static CoreApplication instance;

    /**
     * Null until onCreate has run.
     */
    public static CoreApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        Once.initialise(this);
    }
}
