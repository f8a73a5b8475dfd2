/*
 * Tests app-level helpers under Robolectric through AppTestBase. They cover Retrofit's scalar
 * converters from Koin, cache keys, the precondition and emptiness helpers, a Gson key name,
 * generated bindings, a layout manager helper and a timing demo. Only retrofit is shared between
 * tests, fetched from Koin on every access.
 */
package app

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.key.EmptySignature
import app.cache.key.ObjectKey
import app.pay.wx.WxPayRequest
import app.util.Emptiness
import app.util.LayoutManagerUtils
import app.util.Preconditions
import app.widget.Decoration
import com.galvavio.moneysaving.demo.TimingDemo
import com.google.gson.Gson
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.android.moneysavehelper.AppTestBase
import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.PopupAlertDialogBinding
import com.ralterix.android.moneysavehelper.databinding.ScreenHeaderLayoutBinding
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type
import java.security.MessageDigest
import java.util.Date

class LibraryTest : AppTestBase() {

    private val retrofit: Retrofit get() = GlobalContext.get().get()

    /**
     * Every test body is plain text, so the converter chosen depends only on the target type.
     */
    private fun body(text: String) = ResponseBody.create(MediaType.parse("text/plain"), text)

    /**
     * Asks Retrofit for the converter its factories pick for type and runs it on text, as a real
     * response would be read.
     */
    private fun fromBody(type: Type, text: String): Any? =
        retrofit.responseBodyConverter<Any>(type, arrayOf()).convert(body(text))

    @Test
    fun appRetrofitConvertsScalarsBothWaysAndLeavesOtherTypesToGson() {
        // Each type appears boxed as java.lang.X and as Kotlin's primitive class, so both lookups
        // are covered. "TRUE" reads as true because case is ignored.
        val cases = listOf<Triple<Type, String, Any>>(
            Triple(String::class.java, "text", "text"),
            Triple(java.lang.Boolean::class.java, "true", true), Triple(Boolean::class.java, "TRUE", true),
            Triple(java.lang.Byte::class.java, "12", 12.toByte()), Triple(Byte::class.java, "-128", (-128).toByte()),
            Triple(Character::class.java, "x", 'x'), Triple(Char::class.java, "y", 'y'),
            Triple(java.lang.Double::class.java, "1.5", 1.5), Triple(Double::class.java, "2", 2.0),
            Triple(java.lang.Float::class.java, "0.25", 0.25f), Triple(Float::class.java, "3", 3f),
            Triple(Integer::class.java, "42", 42), Triple(Int::class.java, "-7", -7),
            Triple(java.lang.Long::class.java, "9000000000", 9000000000L), Triple(Long::class.java, "1", 1L),
            Triple(java.lang.Short::class.java, "32767", 32767.toShort()), Triple(Short::class.java, "5", 5.toShort()),
        )
        for ((type, text, value) in cases) {
            assertEquals("$type", value, fromBody(type, text))
            // In the reverse direction, the request body must be the value's toString as UTF-8
            // plain text, so 9000000000L is sent as 9000000000.
            val request = retrofit.requestBodyConverter<Any>(type, arrayOf(), arrayOf()).convert(value)
            val sent = Buffer().also { request!!.writeTo(it) }.readUtf8()
            assertEquals("$type", value.toString(), sent)
            assertEquals("text/plain; charset=UTF-8", request!!.contentType().toString())
        }
        // Any other type goes on to the next factory, Gson's.
        val feed = fromBody(FeedBean::class.java, """{"topUrl":"t","jumpUrl":"j"}""") as FeedBean
        assertEquals("t", feed.topUrl)
        assertEquals("j", feed.jumpUrl)
        // Null from the factory means it declines Date, which lets Retrofit fall through to the
        // next converter.
        assertNull(app.converters.ConverterFactory.create().responseBodyConverter(Date::class.java, arrayOf(), retrofit))
        assertNull(app.converters.ConverterFactory.create().requestBodyConverter(Date::class.java, arrayOf(), arrayOf(), retrofit))
    }

    @Test
    fun scalarConvertersRejectBodiesOfWrongLengthOrRange() {
        // A Character body must be exactly one character; two characters and zero both fail with
        // IOException.
        assertThrows(IOException::class.java) { fromBody(Character::class.java, "ab") }
        assertThrows(IOException::class.java) { fromBody(Char::class.java, "") }
        // Values one past each type's range fail, such as 128 for Byte and 2147483648 for Int. A
        // leading space is not trimmed.
        assertThrows(NumberFormatException::class.java) { fromBody(java.lang.Byte::class.java, "128") }
        assertThrows(NumberFormatException::class.java) { fromBody(Short::class.java, "32768") }
        assertThrows(NumberFormatException::class.java) { fromBody(Int::class.java, "2147483648") }
        assertThrows(NumberFormatException::class.java) { fromBody(Long::class.java, " 1") }
        assertThrows(NumberFormatException::class.java) { fromBody(Double::class.java, "one") }
        // Boolean never fails: any text other than true, in any case, reads as false.
        assertEquals(false, fromBody(Boolean::class.java, "yes"))
    }

    /**
     * Returns the hex SHA-256 of whatever update feeds, to compare what a key writes with known
     * bytes.
     */
    private fun digest(update: (MessageDigest) -> Unit): String =
        MessageDigest.getInstance("SHA-256").also(update).digest().joinToString("") { "%02x".format(it) }

    @Test
    fun cacheKeysCompareAndDigest() {
        assertEquals(ObjectKey("a"), ObjectKey("a"))
        assertEquals(ObjectKey("a").hashCode(), ObjectKey("a").hashCode())
        assertNotEquals(ObjectKey("a"), ObjectKey("b"))
        // A key never equals the raw object it wraps.
        assertNotEquals(ObjectKey("a"), "a")
        // A string key writes its UTF-8 bytes, here including a multi-byte character.
        assertEquals(digest { it.update("中a".toByteArray(Charsets.UTF_8)) }, digest { ObjectKey("中a").updateDiskCacheKey(it) })
        assertThrows(NullPointerException::class.java) { ObjectKey(null) }
        assertTrue(EmptySignature.getInstance() === EmptySignature.INSTANCE)
        // The empty signature feeds no bytes, so its digest equals that of empty input.
        assertEquals(digest { }, digest { EmptySignature.getInstance().updateDiskCacheKey(it) })
    }

    /**
     * Builds a minimal Decoration whose size is the only input Emptiness.isEmpty is tested on.
     */
    private fun decoration(width: Int, height: Int) = object : Decoration {
        override fun getWidth() = width
        override fun getHeight() = height
    }

    @Test
    fun helpersCheckTheirInput() {
        Preconditions.checkNotNull("x", "name")
        val error = assertThrows(AssertionError::class.java) { Preconditions.checkNotNull(null, "name") }
        assertEquals("name can't be null.", error.message)
        // Only zero width and zero height together count as empty; one non-zero side makes it
        // non-empty.
        assertTrue(Emptiness.isEmpty(decoration(0, 0)))
        assertFalse(Emptiness.isEmpty(decoration(0, 1)))
        assertFalse(Emptiness.isEmpty(decoration(1, 0)))
        val json = Gson().toJson(WxPayRequest().apply { setPackageX("prepay"); setAppid("wx1") })
        // The value set through setPackageX must appear under the JSON key package, and the name
        // packageX must not appear.
        assertTrue(json, json.contains("\"package\":\"prepay\"") && !json.contains("packageX"))
    }

    @Test
    fun bindingsBindTheirViewsAndNameTheFirstMissingId() {
        val context = RuntimeEnvironment.getApplication()
        // A header with both required children binds. Removing the second child then leaves
        // back_container missing.
        val header = ConstraintLayout(context).apply {
            addView(TextView(context).apply { id = R.id.title_view })
            addView(RelativeLayout(context).apply { id = R.id.back_container })
        }
        assertNotNull(ScreenHeaderLayoutBinding.bind(header).backContainer)
        header.removeViewAt(1)
        val missing = assertThrows(NullPointerException::class.java) { ScreenHeaderLayoutBinding.bind(header) }
        // The message ends with the resource name of the missing ID, as the bindings'
        // getResourceName lookup produces.
        assertTrue(missing.message, missing.message!!.endsWith("id/back_container"))

        val popup = PopupAlertDialogBinding.inflate(LayoutInflater.from(context))
        assertTrue(popup.root is ConstraintLayout)
        (popup.confirmButton.parent as android.view.ViewGroup).removeView(popup.confirmButton)
        val noConfirm = assertThrows(NullPointerException::class.java) { PopupAlertDialogBinding.bind(popup.root) }
        assertTrue(noConfirm.message, noConfirm.message!!.endsWith("id/confirm_button"))
    }

    @Test
    fun layoutManagerRelayoutsOnTheNextFrame() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recycler = RecyclerView(activity)
        activity.setContentView(recycler)
        var relayouts = 0
        // Counts calls to requestSimpleAnimationsInNextLayout, the hook relayoutWithAnimations is
        // expected to reach.
        recycler.layoutManager = object : LinearLayoutManager(activity) {
            override fun requestSimpleAnimationsInNextLayout() {
                relayouts++
                super.requestSimpleAnimationsInNextLayout()
            }
        }
        // Lets the initial layout finish so that a pending request is not mistaken for the
        // helper's.
        waitFor { !recycler.isLayoutRequested }
        LayoutManagerUtils.relayoutWithAnimations(recycler.layoutManager!!)
        // Nothing happens synchronously; the call must arrive on a later frame.
        assertEquals(0, relayouts)
        waitFor { relayouts == 1 }
    }

    @Test
    fun timingDemoMethodsRun() {
        val demo = TimingDemo()
        demo.checkTimeDirection1()
        demo.spinLoop1()
        // createDate2 must return a time less than a second before now.
        assertTrue(System.currentTimeMillis() - demo.createDate2().time < 1000)
        val failure = assertThrows(RuntimeException::class.java) { demo.throwWrappedFailure1() }
        // The thrown RuntimeException wraps the original failure, whose message is Failed.
        assertEquals("Failed", failure.cause!!.message)
    }
}
