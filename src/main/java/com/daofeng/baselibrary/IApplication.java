/*
 * Library start-up that hands the Application to the utility library, so its helpers work without
 * a Context being passed to them.
 */
package com.daofeng.baselibrary;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Start-up of the library, called from Application.onCreate.
 */
public class IApplication {

    /**
     * Sets up the utility library (SPUtils, ToastUtils, ColorUtils and the like) for this
     * application.
     */
    public static void init(Application application, IApp app) {
        Utils.init(application);
    }
}
