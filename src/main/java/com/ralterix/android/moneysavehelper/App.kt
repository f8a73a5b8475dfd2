/*
 * The Application starts Koin in onCreate with one module holding the app-wide singletons. These
 * are an OkHttp client, a Retrofit instance built on it, the API services created from that
 * Retrofit, plus storage, repositories and dialogs. Everything that calls get or GlobalContext
 * relies on this having run first. The login flag is plain in-memory state shared by the three
 * accessors.
 */
package com.ralterix.android.moneysavehelper

import android.app.Application
import app.ad.api.AdApi
import app.converters.ConverterFactory
import com.ralterix.android.moneysavehelper.dialog.DialogLauncher
import com.ralterix.android.moneysavehelper.dialog.PrivacyTextProvider
import com.ralterix.android.moneysavehelper.dialog.PrivacyTextProviderImpl
import com.ralterix.android.moneysavehelper.dialog.VipDialogImpl
import com.ralterix.android.moneysavehelper.ui.TabSwitchInsertAdViewModel
import com.ralterix.android.repository.datastore.LoginDataStore
import com.ralterix.android.repository.network.ResultFlowTransformer
import com.ralterix.android.repository.network.api.service.LoginService
import com.ralterix.android.repository.repo.login.LoginRepository
import com.ralterix.android.repository.repo.login.LoginRepositoryImpl
import data.DataService
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class App : Application() {

    /**
     * Whether a user (not a guest) is logged in; read as login, isLogin() and isLoggedIn().
     */
    @JvmField
    var login = false

    fun isLogin() = login

    fun isLoggedIn() = login

    fun setLogin(value: Boolean) {
        login = value
    }

    override fun onCreate() {
        super.onCreate()
        // Koin is started here so that the module exists before any activity or component asks for
        // a dependency.
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }

    /**
     * Each single is created on its first request and then shared for the whole process.
     */
    private val appModule = module {
        single {
            // The stored token identifies the user to the backend.
            val dataStore: LoginDataStore = get()
            // The token is read on every request, so a token saved after login applies to later
            // calls without rebuilding the client. With no token, the request goes out unchanged.
            OkHttpClient.Builder().addInterceptor { chain ->
                val token = dataStore.token()
                val request = chain.request()
                chain.proceed(
                    if (token == null) request else request.newBuilder().header("token", token).build()
                )
            }.build()
        }
        single {
            // Retrofit tries converter factories in the order they were added, so ConverterFactory
            // gets the first chance at each type and Gson handles the rest.
            Retrofit.Builder()
                .baseUrl(androidContext().getString(R.string.base_url))
                .client(get())
                .addConverterFactory(ConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        single { get<Retrofit>().create(LoginService::class.java) }
        single { get<Retrofit>().create(AdApi::class.java) }
        single { LoginDataStore(androidContext()) }
        single { ResultFlowTransformer() }
        single<LoginRepository> { LoginRepositoryImpl() }
        single<PrivacyTextProvider> { PrivacyTextProviderImpl() }
        single<DialogLauncher> { VipDialogImpl() }
        single { DataService() }
        // The channel is read from a string resource.
        single { AppInfo(androidContext().getString(R.string.channel)) }
        viewModel { TabSwitchInsertAdViewModel() }
    }
}
