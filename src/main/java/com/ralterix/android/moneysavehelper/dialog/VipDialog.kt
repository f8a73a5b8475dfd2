package com.ralterix.android.moneysavehelper.dialog

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity

/**
 * The dialog VipDialogImpl fills with the VIP offer.
 */
class VipDialog(activity: FragmentActivity) : AppCompatDialog(activity)
