/*
 * Holds one static, stateless flag check; callers need no instance of this abstract class.
 */
package com.ralterix.android.moneysavehelper.extensions;

public abstract class FeatureToggles {

    // Always enabled.
    public static final boolean isEnabled() {
        return true;
    }
}
