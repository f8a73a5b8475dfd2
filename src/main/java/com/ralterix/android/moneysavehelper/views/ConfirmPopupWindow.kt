/*
 * Shows a confirm dialog: PopupAlertDialogBinding views inside a plain Dialog.
 * ConfirmPopupWindowBuilder collects the title, message, optional movement method, button texts
 * and confirm callback. build hands the builder to the private constructor. Its init copies every
 * value into the views once and wires both buttons, and show then displays the dialog.
 */
package com.ralterix.android.moneysavehelper.views

import android.app.Dialog
import android.content.Context
import android.text.method.MovementMethod
import android.view.LayoutInflater
import com.ralterix.android.moneysavehelper.databinding.PopupAlertDialogBinding

/**
 * A confirm popup over the current screen: title, message, cancel and confirm. Cancel only closes
 * it; confirm closes it and runs the confirm listener. Made with ConfirmPopupWindowBuilder.
 */
class ConfirmPopupWindow private constructor(context: Context, builder: ConfirmPopupWindowBuilder) {

    private val binding = PopupAlertDialogBinding.inflate(LayoutInflater.from(context))
    private val dialog = Dialog(context)

    /**
     * The builder is read only here. Changing it after build does not alter a built window, and
     * building twice gives two independent dialogs.
     */
    init {
        binding.titleView.text = builder.title
        binding.messageView.text = builder.content
        // Without a movement method the message TextView keeps its own, so links in the content
        // respond only when one is given.
        builder.movementMethod?.let { binding.messageView.movementMethod = it }
        binding.cancelButton.text = builder.cancelText
        binding.confirmButton.text = builder.confirmText
        binding.cancelButton.setOnClickListener { dialog.dismiss() }
        binding.confirmButton.setOnClickListener {
            // The dialog is already closed when the callback runs, so the callback may open
            // another dialog.
            dialog.dismiss()
            // With no listener set, confirm acts like cancel.
            builder.onConfirm?.invoke()
        }
        dialog.setContentView(binding.root)
    }

    fun show() {
        dialog.show()
    }

    /**
     * The private constructor forces use of create or from. Setters return the builder so calls
     * chain, as in create(ctx).setTitle(t).setOnConfirmListener(f).build().
     */
    class ConfirmPopupWindowBuilder private constructor(private val context: Context) {
        /**
         * Fields are internal so the outer class's init can read them. Empty title and content are
         * kept when no setter runs.
         */
        internal var title: CharSequence = ""
        internal var content: CharSequence = ""
        internal var movementMethod: MovementMethod? = null
        /**
         * These are the button texts used when setCancelText or setConfirmText is not called.
         */
        internal var cancelText: CharSequence = "取消"
        internal var confirmText: CharSequence = "确定"
        internal var onConfirm: (() -> Unit)? = null

        fun setTitle(title: CharSequence) = apply { this.title = title }

        fun setContent(content: CharSequence) = apply { this.content = content }

        /** For a message with links: the movement method makes them tappable. */
        fun setContent(content: CharSequence, movementMethod: MovementMethod) = apply {
            this.content = content
            this.movementMethod = movementMethod
        }

        fun setCancelText(text: CharSequence) = apply { cancelText = text }

        fun setConfirmText(text: CharSequence) = apply { confirmText = text }

        fun setOnConfirmListener(listener: () -> Unit) = apply { onConfirm = listener }

        fun build(): ConfirmPopupWindow = ConfirmPopupWindow(context, this)

        companion object {
            @JvmStatic
            fun create(context: Context): ConfirmPopupWindowBuilder = ConfirmPopupWindowBuilder(context)

            /** The same as create. */
            @JvmStatic
            fun from(context: Context): ConfirmPopupWindowBuilder = create(context)
        }
    }
}
