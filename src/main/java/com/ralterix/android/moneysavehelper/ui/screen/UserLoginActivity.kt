/*
 * Runs a phone-number and SMS-code login screen. Clicking send requests a code on an IO coroutine;
 * on success it starts a 60-second countdown that relabels and locks the send button. Clicking
 * login checks the inputs and the agreement flag, opening a confirm popup if the user has not
 * agreed. It then calls phoneLogin, stores the number, marks the App as logged in and passes an
 * AES-encrypted payload to LoginManager before finishing. The agreed flag is shared between the
 * checkbox row and the popup's confirm action.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import com.ralterix.android.ad.utils.StatusBarHelper
import com.ralterix.android.moneysavehelper.App
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.ActivityUserLoginBinding
import com.ralterix.android.moneysavehelper.extensions.FeatureToggles
import com.ralterix.android.moneysavehelper.extensions.showToast
import com.ralterix.android.moneysavehelper.utils.AgreementSpan
import com.ralterix.android.moneysavehelper.utils.UrlProvider
import com.ralterix.android.moneysavehelper.views.ConfirmPopupWindow
import com.ralterix.android.repository.datastore.LoginDataStore
import com.ralterix.android.repository.network.NetworkResult
import com.ralterix.android.repository.network.toNetworkResult
import com.ralterix.android.repository.repo.login.LoginRepository
import com.phone580.fzsproductsdk.ui.fragment.LoginManager
import com.phone580.fzsproductsdk.util.AesUtilJava
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import spans.SpanHelper

class UserLoginActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setupListeners runs, so every listener and timer callback can
     * use it.
     */
    lateinit var binding: ActivityUserLoginBinding
    lateinit var app: App
    /**
     * Starts false on each new instance; only onAgreeClick and the popup's confirm action flip it.
     */
    var agreed = false
    /**
     * Kept so onDestroy can cancel a running countdown, which would otherwise touch the binding
     * after the screen closes.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Resolved through Koin when the instance is constructed, before onCreate.
     */
    val loginRepository: LoginRepository = get()
    /**
     * Both URLs are read once per instance and reused by both agreement texts.
     */
    val privacyUrl = UrlProvider.getPrivacyPolicyUrl()
    val userAgreementUrl = UrlProvider.getUserAgreementUrl()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = application as App
        StatusBarHelper.setupStatusBar(this)
        binding = ActivityUserLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The title reads "Login".
        binding.includeTitle.tvTitle.text = "登录"
        binding.includeTitle.btnBack.setOnClickListener(::onBackClick)
        setupListeners()
    }

    fun setupListeners() {
        binding.btnSendCode.setOnClickListener(::onSendCodeClick)
        binding.btnLogin.setOnClickListener(::onLoginClick)
        binding.layoutAgree.setOnClickListener(::onAgreeClick)
        // LinkMovementMethod is required for the clickable AgreementSpan links to get taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = buildAgreementText(this)
        // When the toggle is off, no watchers are added and the buttons' enabled state never
        // changes here.
        if (FeatureToggles.isEnabled()){
            binding.etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Enables sending only at exactly 11 characters, so 10 or 12 digits both
                    // disable it.
                    if (s != null && s.length == 11) {
                        binding.btnSendCode.isEnabled = true
                    } else {
                        binding.btnSendCode.isEnabled = false
                    }
                }
            })
            binding.etCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // A 6-character code enables login; the click handler only checks that the
                    // code is non-empty.
                    if (s != null && s.length == 6) {
                        binding.btnLogin.isEnabled = true
                    } else {
                        binding.btnLogin.isEnabled = false
                    }
                }
            })
        }
    }

    private fun onSendCodeClick(view: View) {
        val phone = binding.etPhone.text.toString().trim()
        // Length is checked after trimming, so " 13800000000 " still counts as 11 digits.
        if (phone.length == 11) {
            requestVerifyCode(phone)
        } else {
            this.showToast("手机号无效！")
        }
    }

    fun requestVerifyCode(phone: String) {
        // The network call runs on IO; every UI change below switches to Main first.
        CoroutineScope(Dispatchers.IO).launch {
            when (val apiResult = loginRepository.sendVerifyCode(phone).toNetworkResult()) {
                is NetworkResult.Success -> {
                    withContext(Dispatchers.Main) {
                        this@UserLoginActivity.showToast("验证码短信已发送！")
                        // For 60, the timer runs 60000 ms, ticking once per second.
                        startCountdown(60) { count ->
                            binding.btnSendCode.text = "${count}秒后获取"
                            binding.btnSendCode.setTextColor(Color.GRAY)
                            binding.btnSendCode.isClickable = false
                        }
                    }
                }
                is NetworkResult.Failure -> {
                    withContext(Dispatchers.Main) {
                        this@UserLoginActivity.showToast(
                            apiResult.error.errorMessage ?: "获取短信失败，稍后重试！"
                        )
                    }
                }
            }
        }
    }

    fun startCountdown(timeout: Int, onTick: (Int) -> Unit) {
        // Calling this again replaces the stored reference without cancelling the earlier timer.
        countdownTimer = VerifyCountdownTimer(timeout, onTick, timeout * 1000L).start()
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
    }

    private fun onLoginClick(view: View) {
        val phone = binding.etPhone.text.toString().trim()
        val verifyCode = binding.etCode.text.toString()
        when {
            phone.length != 11 -> this.showToast("手机号无效！")
            // The code is trimmed only for this emptiness test; the untrimmed value is sent to
            // doLogin.
            verifyCode.trim().isEmpty() -> this.showToast("请输入验证码！")
            !agreed -> {
                // The popup is built freshly on each click that reaches this branch.
                val confirmPopupWindow: ConfirmPopupWindow by lazy {
                    ConfirmPopupWindow.ConfirmPopupWindowBuilder.create(this)
                        .setContent(buildAgreementTextWithPrefix(this), LinkMovementMethod.getInstance())
                        .setTitle("温馨提示")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setOnConfirmListener {
                            // agreed is false on this branch, so this sets it to true; the login
                            // uses the phone and code captured when the button was clicked.
                            agreed = !agreed
                            refreshAgreeIcon()
                            doLogin(phone, verifyCode)
                        }
                        .build()
                }
                confirmPopupWindow.show()
            }

            else -> {
                doLogin(phone, verifyCode)
            }
        }
    }

    fun doLogin(phone: String, verify: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // The request runs on IO; the success path keeps working on that thread until the Main
            // switch.
            val apiResult = loginRepository.phoneLogin(phone, verify).toNetworkResult()
            when (apiResult) {
                is NetworkResult.Success -> {
                    // The number is fully saved before the login flag is set and the SDK login
                    // runs.
                    runBlocking {
                        get<LoginDataStore>().saveMobile(phone)
                    }
                    app.setLogin(true)
                    LoginManager.getInstance()
                        .autoLogin(buildEncryptedPayload(phone))
                    withContext(Dispatchers.Main) {
                        this@UserLoginActivity.showToast("登录成功")
                        // Closing the screen happens only on success; a failure leaves the inputs
                        // in place for a retry.
                        this@UserLoginActivity.finish()
                    }
                }

                is NetworkResult.Failure -> {
                    withContext(Dispatchers.Main) {
                        this@UserLoginActivity.showToast(
                            apiResult.error.errorMessage ?: "登录失败，稍后重试！"
                        )
                    }
                }
            }
        }
    }

    /**
     * Inner so onFinish can reset the activity's send button.
     */
    inner class VerifyCountdownTimer(
        private var secondsLeft: Int,
        private val countdownTimerTickListener: (Int) -> Unit,
        millisInFuture: Long
    ) : CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // The counter drops before it is reported, so with 60 the first label shows 59.
            secondsLeft -= 1
            countdownTimerTickListener(secondsLeft)
        }

        /**
         * Puts back the "send code" label, a red colour and clickability, undoing the tick
         * callback's changes.
         */
        override fun onFinish() {
            binding.btnSendCode.text = "发送验证码"
            binding.btnSendCode.setTextColor(Color.RED)
            binding.btnSendCode.isClickable = true
        }
    }

    // 生成SDK自动登录所需的加密参数
    fun buildEncryptedPayload(number: String): String {
        // Stored as a string, so it appears quoted in the JSON.
        val timestamp = System.currentTimeMillis().toString() // 13位毫秒数
        // For number "13800000000" this gives {"custno":"13800000000","timestamp":"<13 digits>"}.
        val json = JsonObject().apply {
            addProperty("custno", number)
            addProperty("timestamp", timestamp)
        }.toString()
        val enValue = "UEJWYzRMVG03R2d3Y2FRdA=="
        val enIv = "YjcyRDlWS0ZBYWh1Zkh0QQ=="
        // Encrypts the JSON text using the two constants as key and IV.
        return AesUtilJava.encrypt(json, enValue, enIv)
    }

    private fun onAgreeClick(view: View) {
        // Toggles rather than sets, so a second tap clears agreement again.
        agreed = !agreed
        refreshAgreeIcon()
    }

    fun refreshAgreeIcon() {
        if (agreed) {
            binding.ivAgree.setImageResource(R.mipmap.ic_agree_checked)
        } else {
            binding.ivAgree.setImageResource(R.mipmap.ic_agree_unchecked)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Gives "read and agree" followed by the two linked titles, both in the agreement_link colour.
     */
    fun buildAgreementText(context: Context): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append("阅读并同意")
        builder.append(SpanHelper.createSpan("《用户协议》", AgreementSpan(userAgreementUrl, ContextCompat.getColor(context, R.color.agreement_link), "用户协议")))
        builder.append(SpanHelper.createSpan("《隐私协议》", AgreementSpan(privacyUrl, ContextCompat.getColor(context, R.color.agreement_link), "隐私协议")))
        return SpannedString(builder)
    }

    /**
     * Same links as buildAgreementText, with a longer lead-in and "和" ("and") between them; used
     * only by the confirm popup.
     */
    fun buildAgreementTextWithPrefix(context: Context): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append("登录前请您先阅读并同意")
        builder.append(SpanHelper.createSpan("《用户协议》", AgreementSpan(userAgreementUrl, ContextCompat.getColor(context, R.color.agreement_link), "用户协议")))
        builder.append("和")
        builder.append(SpanHelper.createSpan("《隐私协议》", AgreementSpan(privacyUrl, ContextCompat.getColor(context, R.color.agreement_link), "隐私协议")))
        return SpannedString(builder)
    }
}
