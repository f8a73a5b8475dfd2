package com.ralterix.android.moneysavehelper.dialog;

import app.functions.a_2;
import app.functions.p_2;

import androidx.fragment.app.FragmentActivity;

/**
 * Shows a popup alert dialog in the given activity.
 */
public interface DialogLauncher {

    /**
     * onConfirm and onCancel have the same type, so passing them in swapped order still compiles
     * but swaps the two actions.
     */
    void show(FragmentActivity activity,
              p_2 children,
              a_2 onConfirm,
              a_2 onCancel);
}
