/*
 * Shared base for every app test. One BackendStub runs per test class on port 18080, and Koin is
 * stopped after each test. The waitFor and texts helpers in the companion are the ones all tests
 * use.
 */
package com.ralterix.android.moneysavehelper

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.backend.BackendStub

/**
 * Runs the app under Robolectric against the backend stand-in on the port of the base_url setting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    companion object {
        /**
         * Set in startBackend. A test that stops it must assign a new one so that stopBackend has
         * a running stub to stop.
         */
        lateinit var backend: BackendStub

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStub.start(18080)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
        }

        /**
         * Runs the main looper, 50 ms of its clock a turn, until [done] holds, letting IO work
         * finish; fails after [timeoutMs] of real time.
         */
        fun waitFor(timeoutMs: Long = 10000, done: () -> Boolean) {
            // The deadline is wall-clock time, while looper time advances separately by 50 ms a
            // turn.
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                // Idles before checking, so even a condition that is already true gets one looper
                // slice first.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (done()) return
                check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
                // A real sleep lets background IO threads progress between looper turns.
                Thread.sleep(20)
            }
        }

        /** Every text shown under [view], in layout order. */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    @After
    fun stopApp() {
        // Koin refuses to start twice, so stopping it lets the next test's application start a
        // fresh context.
        stopKoin()
    }
}
