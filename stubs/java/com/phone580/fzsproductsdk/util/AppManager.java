// Stand-in for the fzsproductsdk SDK's AppManager: initUmeng (analytics setup) only records that
// it ran.
package com.phone580.fzsproductsdk.util;

import android.app.Activity;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private volatile int umengInitCount;

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void initUmeng(Activity activity) {
        umengInitCount++;
    }

    /** How many times initUmeng has run in this process. */
    public int getUmengInitCount() {
        return umengInitCount;
    }
}
