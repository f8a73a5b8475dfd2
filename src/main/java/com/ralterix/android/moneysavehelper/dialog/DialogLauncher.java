package com.ralterix.android.moneysavehelper.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.fragment.app.FragmentActivity;

/**
 * Shows a popup alert dialog in the given activity.
 */
public interface DialogLauncher {

    /**
     * onClose and onCancel have the same type, so passing them in swapped order still compiles
     * but swaps the two actions.
     */
    void show(FragmentActivity activity,
              Function2<Boolean, Function0<Unit>, Unit> onConfirm,
              Function0<Unit> onClose,
              Function0<Unit> onCancel);
}
