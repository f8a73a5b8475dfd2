/*
 * Shows a customer-service QR code beside a spinning image, and lets the user save the QR into the
 * phone's gallery through MediaStore. The save button first checks the Android version and the
 * storage permission. If the permission is missing, it shows a tip panel and asks the system for
 * it. onResume hides that tip again whenever the activity returns to the foreground, such as after
 * the permission dialog closes. Saving reads the bitmap straight from the QR ImageView and writes
 * it out as a JPEG.
 */
package com.ralterix.android.moneysavehelper.ui.screen

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.ralterix.android.moneysavehelper.R
import com.ralterix.android.moneysavehelper.databinding.ActivityContactServiceBinding
import com.ralterix.android.moneysavehelper.ui.BaseActivity

import java.io.ByteArrayOutputStream

class ContactServiceActivity : BaseActivity() {

    private lateinit var binding: ActivityContactServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViewComponent()
    }

    fun initViewComponent() {
        // The same rotate animation resource is also played on the permission tip when that panel
        // is shown.
        val rotateAnimation = AnimationUtils.loadAnimation(this ,R.anim.rotate)
        binding.ivAnim.startAnimation(rotateAnimation)
        binding.ivBack.setOnClickListener { this.onBackClick(it) }
        binding.btnSave.setOnClickListener { this.onSaveQrClick(it) }

        val target = "存储权限使用说明"
        val spannableString = SpannableString(target)
        // The end index is exclusive, so characters 0 to 3 are bolded, the first four of the
        // eight-character title.
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvPermissionTitle.text = spannableString
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSaveQrClick(view: View) {
        // From Android 13 the media store takes the image without WRITE_EXTERNAL_STORAGE, which is
        // always denied there. Before that, if it is granted, the image is saved at once;
        // otherwise the tip is shown and the system request uses code 20000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                this@ContactServiceActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The toast appears no matter whether the insert or the write succeeded, since
            // saveImageToGallery reports no result.
            saveImageToGallery(this@ContactServiceActivity, binding.imgQr)
            showToast("已保存到手机相册")
        } else {
            // The tip stays visible until onResume hides it, which happens once the permission
            // dialog has been dismissed.
            binding.llPermissionTip.visibility = View.VISIBLE
            val rotateAnimation = AnimationUtils.loadAnimation(this ,R.anim.rotate)
            binding.llPermissionTip.startAnimation(rotateAnimation)
            ActivityCompat.requestPermissions(
                this@ContactServiceActivity,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                20000
            )
        }
    }

    fun saveImageToGallery(context: Context, imageView: ImageView) {
        // The cast throws if the ImageView holds no drawable or a drawable that is not a
        // BitmapDrawable, so the QR must be set as a bitmap image.
        val drawable = imageView.drawable as BitmapDrawable
        val bitmap = drawable.bitmap
        val contentValues = ContentValues()
        // The display name is "qr" followed by the current time in milliseconds, so saves made at
        // different milliseconds get different names.
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "qr" + System.currentTimeMillis())
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "Image Description")

        val contentResolver: ContentResolver = context.contentResolver
        // insert returns null when the media row cannot be created; in that case nothing is
        // compressed or written.
        val uri: Uri? = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        if (uri != null) {
            val outputStream = ByteArrayOutputStream()
            // The image is compressed at quality 100 into memory first and then copied in one
            // write; a null output stream skips the write.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val byteArray = outputStream.toByteArray()

            contentResolver.openOutputStream(uri)?.use {
                it.write(byteArray)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the permission tip shown by onSaveQrClick each time the activity resumes,
        // including on its first start.
        binding.llPermissionTip.visibility = View.GONE
    }
}
