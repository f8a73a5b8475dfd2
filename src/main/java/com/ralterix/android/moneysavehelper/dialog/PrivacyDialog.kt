/*
 * Shows a full-screen privacy consent dialog that cannot be cancelled, with its title, welcome
 * text and agreement links taken from a PrivacyTextProvider resolved through Koin. The constructor
 * builds everything and picks one of two action areas. In the strict area, agreeing needs a ticked
 * checkbox. In the default area, agreeing marks an indicator and completes after a short delay.
 * Callers construct the object and then call show, and onAgree or onDisagree fire from the button
 * handlers, each paired with a dismiss.
 */
package com.ralterix.android.moneysavehelper.dialog

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.DialogPrivacyBinding
import com.ralterix.android.moneysavehelper.databinding.LayoutPrivacyActionDefaultBinding
import com.ralterix.android.moneysavehelper.databinding.LayoutPrivacyActionStrictBinding
import com.ralterix.android.moneysavehelper.extensions.setOnSingleClickListener
import com.ralterix.android.moneysavehelper.extensions.showToast
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

class PrivacyDialog(
    context: FragmentActivity,
    isStrictMode: Boolean,
    onAgree: () -> Unit,
    onDisagree: () -> Unit
) : KoinComponent {
    private val activity: FragmentActivity = context
    private val dialog: AppCompatDialog

    /**
     * Declared above init so that its lazy delegate exists when init first reads it for the title.
     * If it were placed below init, the delegate would still be uninitialized at that read.
     */
    private val textProvider: PrivacyTextProvider by lazy(KoinPlatformTools.defaultLazyMode()) {
        getKoin().get(PrivacyTextProvider::class, null, null)
    }

    init {
        val binding = DialogPrivacyBinding.inflate(LayoutInflater.from(context))
        dialog = AppCompatDialog(context, R.style.PrivacyDialogTheme).apply {
            setContentView(binding.root,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
            // Together with the next line, this stops back presses and outside taps from closing
            // the dialog, so the buttons are the only way out.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        // 设置标题
        binding.tvTitle.text = textProvider.getWarningTitle(context)

        // 设置欢迎文本
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = textProvider.getWelcomeText(context)

        // 根据模式添加不同的操作区域
        when {
            isStrictMode -> {
                val actionBinding = LayoutPrivacyActionStrictBinding.inflate(LayoutInflater.from(context))
                binding.actionContainer.addView(actionBinding.root)

                actionBinding.btnAgree.setOnSingleClickListener {
                    // An unticked checkbox only shows a toast and leaves the dialog open.
                    if (!actionBinding.cbAgree.isChecked) {
                        activity.showToast("请先阅读并同意协议")
                    } else {
                        // Agree calls onAgree before dismissing, while both disagree handlers
                        // dismiss first.
                        onAgree()
                        dialog.dismiss()
                    }
                }
                actionBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
                actionBinding.tvAgreement.text = textProvider.buildAgreementText(context, isStrictMode)

                binding.btnDisagree.setOnSingleClickListener {
                    dialog.dismiss()
                    onDisagree()
                }
            }
            else -> {
                val actionBinding = LayoutPrivacyActionDefaultBinding.inflate(LayoutInflater.from(context))
                binding.actionContainer.addView(actionBinding.root)

                actionBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
                actionBinding.tvAgreement.text = textProvider.buildAgreementText(context, isStrictMode)

                actionBinding.btnAgree.setOnSingleClickListener {
                    actionBinding.agreeIndicator.isSelected = true
                    // The 300 ms delay lets the selected indicator be seen before the callback and
                    // dismissal run.
                    actionBinding.btnAgree.postDelayed({
                        onAgree()
                        dialog.dismiss()
                    }, 300)
                }

                binding.btnDisagree.setOnSingleClickListener {
                    dialog.dismiss()
                    onDisagree()
                }
            }
        }
    }

    /**
     * Nothing is displayed until this is called, because the constructor only builds the dialog.
     */
    fun show() = dialog.show()
}
