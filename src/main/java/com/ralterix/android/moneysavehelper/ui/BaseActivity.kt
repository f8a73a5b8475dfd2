/*
 * Gives screens an exitApp that only finishes the current activity and that subclasses may
 * override. showMessage and showToast both show the text as a short toast.
 */
package com.ralterix.android.moneysavehelper.ui

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: closing and short messages.
 */
open class BaseActivity : AppCompatActivity() {

    open fun exitApp() {
        finish()
    }

    fun showMessage(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }
}
