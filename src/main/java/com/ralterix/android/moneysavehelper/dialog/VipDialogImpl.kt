/*
 * Shows a VIP dialog that cannot be cancelled, inflated from its layout, and routes its three
 * buttons to the caller's callbacks.
 */
package com.ralterix.android.moneysavehelper.dialog

import androidx.fragment.app.FragmentActivity
import com.ralterix.android.moneysavehelper.databinding.LayoutVipDialogBinding
import com.ralterix.android.moneysavehelper.extensions.setOnSingleClickListener

class VipDialogImpl : DialogLauncher {
    override fun show(
        activity: FragmentActivity,
        onConfirm: (confirmed: Boolean, dismiss: () -> Unit) -> Unit,
        onClose: () -> Unit,
        function: () -> Unit
    ) {
        val dialog = VipDialog(activity)
        val binding = LayoutVipDialogBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // 关闭按钮
        binding.btnClose.setOnSingleClickListener {
            // Close dismisses the dialog before calling onClose.
            dialog.dismiss()
            onClose()
        }

        binding.btnCancel.setOnSingleClickListener {
            // Cancel and confirm do not dismiss on their own. They pass onConfirm a flag and a
            // dismiss function, so the caller decides when the dialog closes.
            onConfirm(false) { dialog.dismiss() }
        }

        binding.btnConfirm.setOnSingleClickListener {
            onConfirm(true) { dialog.dismiss() }
        }
        dialog.show()
    }
}
