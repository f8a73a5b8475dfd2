/*
 * Builds and shows an account-deletion confirmation dialog whose confirm button stays disabled
 * during a one-second countdown. A Timer posts each tick to the UI thread, which updates the
 * button label until the count reaches zero and then enables the button. Dismissing the dialog
 * stops both the task and the timer. onExit runs only after confirm is tapped, and the Dialog is
 * returned whether or not it was shown.
 */
package com.ralterix.android.moneysavehelper.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.ralterix.android.moneysavehelper.R
import java.util.Timer
import java.util.TimerTask

object AccountCancelDialog {

    fun createDialog(activity: Activity, onExit: () -> Unit): Dialog {
        val dialog = Dialog(activity)
        //使用自定义的布局文件,来实现自定义的Dialog
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_account_cancel, null)
        val cancelButton = view.findViewById<Button>(R.id.btn_cancel)
        val confirmButton = view.findViewById<Button>(R.id.btn_confirm)
        val content = view.findViewById<TextView>(R.id.tv_content)
        content.text = "账号注销后用户的个人身份、账户信息\n以及会员权益都会被清空且无法恢复," +
                "\n请确认是否注销?"

        cancelButton.text = "取消"
        // Starts disabled so that the countdown below is the only thing that enables it.
        confirmButton.isEnabled = false
        confirmButton.setBackgroundResource(R.drawable.bg_btn_disabled)

        // 取消
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        // 确定
        confirmButton.setOnClickListener {
            // Dismissing first fires the dismiss listener, so the timer is stopped before onExit
            // runs.
            dialog.dismiss()
            onExit()
        }

        // Read and decremented only inside runOnUiThread, so every access happens on the main
        // thread. Trace: the ticks show 10 down to 1, then the eleventh tick, about ten seconds
        // after the first, sees 0 and enables the button.
        var count = 10
        val dialogTimer = Timer()
        val dialogTimerTask = object : TimerTask() {
            override fun run() {
                activity.runOnUiThread {
                    when (count) {
                        0 -> {
                            confirmButton.isEnabled = true
                            confirmButton.setBackgroundResource(R.drawable.bg_btn_enabled)
                            // This is the TimerTask's own cancel, so no further ticks run, and the
                            // label keeps its last countdown text.
                            cancel()
                        }
                        else -> {
                            confirmButton.text = "确定($count)"
                        }
                    }
                    count--
                }
            }
        }
        // Covers both buttons and any other dismissal, so no tick touches the views after the
        // dialog is gone.
        dialog.setOnDismissListener {
            dialogTimerTask.cancel()
            dialogTimer.cancel()
        }
        dialogTimer.schedule(dialogTimerTask, 0, 1000)
        dialog.setContentView(view)
        // A finishing activity gets no show, and so no dismiss: the timer is stopped here, but the
        // dialog is still returned.
        if (!activity.isFinishing) {
            dialog.show()
        } else {
            dialogTimer.cancel()
        }
        return dialog
    }
}
