/*
 * Runs the login repository against the backend stub held in the backend field and checks both the
 * results and what the login data store keeps. Each call resolves the repository from Koin and
 * turns the flow it returns into a NetworkResult with toNetworkResult. The helpers then cast that
 * result to Success or Failure. The second test stops the backend and restarts it on port 18080 so
 * that later tests still reach a server.
 */
package com.ralterix.android.repository

import com.ralterix.android.moneysavehelper.AppTestBase
import com.ralterix.android.repository.datastore.LoginDataStore
import com.ralterix.android.repository.network.NetworkResult
import com.ralterix.android.repository.network.ResultFlowTransformer
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.toNetworkResult
import com.ralterix.android.repository.repo.login.LoginRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.koin.core.context.GlobalContext
import stubs.backend.BackendStub

class LoginRepositoryTest : AppTestBase() {
    private val store get() = GlobalContext.get().get<LoginDataStore>()
    private fun <T> call(f: suspend LoginRepository.() -> Flow<Result<T>>) =
        runBlocking { GlobalContext.get().get<LoginRepository>().f().toNetworkResult() }
    /**
     * Casts without a check, so an unexpected Failure fails the test with ClassCastException, as
     * msg does for an unexpected Success.
     */
    private fun <T> data(r: NetworkResult<T>) = (r as NetworkResult.Success).data
    private fun msg(r: NetworkResult<*>) = (r as NetworkResult.Failure).error.errorMessage
    private fun user() = runBlocking { store.userInfoFlow().first() }

    @Test
    fun accountCallsReachBackendAndKeepLoginData() {
        val guest = data(call { guestLogin() })
        assertTrue(guest.userInfo!!.nickname!!.startsWith("游客"))
        assertEquals(guest.token, store.token())
        assertEquals(guest.userInfo, user())
        val phone = "13600002222"
        // This number has ten digits, so the stub's eleven-digit check rejects it before any code
        // is stored.
        assertEquals("手机号无效", msg(call { sendVerifyCode("1360000222") }))
        data(call { sendVerifyCode(phone) })
        // The stub only prints the code, so the test reads it from the stub's in-memory map.
        val code = backend.codeFor(phone)!!
        // The "x" prefix makes the code wrong, and the next line shows that a failed login keeps
        // the guest token.
        assertEquals("验证码错误", msg(call { phoneLogin(phone, "x$code") }))
        assertEquals(guest.token, store.token())
        val login = data(call { phoneLogin(phone, code) })
        assertEquals(phone, login.userInfo!!.mobile)
        assertEquals(login.token, store.token())
        assertEquals(login.userInfo, user())
        data(call { unregister() })
        assertNull(user())
        // The first unregister removed every token of that user, so the same token now finds no
        // one.
        assertEquals("未登录", msg(call { unregister() }))
        data(call { guestLogin() })
        runBlocking { GlobalContext.get().get<LoginRepository>().clearLoginData() }
        assertNull(user())
    }

    @Test
    fun serverErrorsAndNetworkErrorsAreFailures() {
        var acted = false
        val t = GlobalContext.get().get<ResultFlowTransformer>()
        // A 500 response must become a Failure carrying its msg without running the second lambda,
        // which acted records.
        assertEquals("boom", msg(runBlocking { t.execute<Int, Int>({ ApiResponse(500, "boom", 1) }, { acted = true }) { it }.toNetworkResult() }))
        assertFalse(acted)
        val token = data(call { guestLogin() }).token
        backend.stop()
        try {
            assertTrue(call { guestLogin() } is NetworkResult.Failure)
            assertEquals(token, store.token())
        } finally {
            backend = BackendStub.start(18080)
        }
    }
}
