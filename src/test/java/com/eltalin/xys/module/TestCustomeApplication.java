package com.eltalin.xys.module;

import com.facebook.soloader.SoLoader;

/** The host's part: Robolectric has no native library dir, so SoLoader runs in test mode before Fresco starts. */
public class TestCustomeApplication extends CustomeApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
