/*
 * Shows the stored user's nickname, mobile and avatar and offers account cancellation. The user is
 * read once from LoginDataStore in onCreate. The cancel button opens AccountCancelDialog, whose
 * confirm callback asks LoginRepository to unregister. On success it sets App.login to false, logs
 * out of LoginManager, starts MainActivity and shows a toast.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import coil.load
import com.ralterix.android.moneysavehelper.App
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.LayoutTitleBarBinding
import com.ralterix.android.moneysavehelper.dialog.AccountCancelDialog
import com.ralterix.android.moneysavehelper.ui.BaseActivity
import com.ralterix.android.moneysavehelper.ui.MainActivity
import com.ralterix.android.repository.datastore.LoginDataStore
import com.ralterix.android.repository.network.NetworkResult
import com.ralterix.android.repository.network.toNetworkResult
import com.ralterix.android.repository.repo.login.LoginRepository
import com.phone580.fzsproductsdk.ui.fragment.LoginManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.get

/**
 * The signed-in user's page: the stored user and account cancellation.
 */
class PersonActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_person)
        val titleBar = LayoutTitleBarBinding.bind(findViewById<View>(R.id.title_bar)!!)
        titleBar.tvTitle.text = "个人信息"
        titleBar.ivBack.setOnClickListener { finish() }

        // runBlocking waits on the calling thread for the first emitted user, so the views are
        // filled before onCreate returns. A null user leaves both text fields empty.
        val user = runBlocking {
            get<LoginDataStore>().userInfoFlow().first()
        }
        findViewById<TextView>(R.id.tv_nickname)!!.text = user?.nickname
        findViewById<TextView>(R.id.tv_mobile)!!.text = user?.mobile
        // isNullOrEmpty is true for a null user, so the avatar loads only for a non-empty URL.
        // Otherwise the image from the layout stays.
        if (!user?.avatar.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.iv_avatar)!!.load(user?.avatar)
        }

        findViewById<Button>(R.id.btn_cancel_account)!!.setOnClickListener {
            AccountCancelDialog.createDialog(this) {
                // As AboutUsActivity's account deletion: the local login state is cleared only
                // after the server confirms it.
                lifecycleScope.launch {
                    // The coroutine runs in lifecycleScope, so the request is cancelled if the
                    // activity is destroyed first.
                    when (val result = get<LoginRepository>().unregister().toNetworkResult()) {
                        is NetworkResult.Success -> {
                            (application as App).login = false
                            LoginManager.getInstance().userLogout()
                            startActivity(Intent(this@PersonActivity, MainActivity::class.java))
                            showToast("您的帐户已注销！")
                        }
                        is NetworkResult.Failure -> showToast(result.error.errorMessage ?: "注销失败，稍后重试！")
                    }
                }
            }
        }
    }
}
