/*
 * Runs one pick and then finishes. onCreate reads the option extra and launches one of two things:
 * the camera contract, which writes into a new cache file, or the content picker, whose stream is
 * copied into such a file. Every callback and every launch failure ends in setResultOk or
 * setResultCancelled, and both of these call finish. cameraFile is shared between the camera
 * launch and its callback, and it goes into the saved state so it survives a recreation while the
 * camera app is in front. The companion offers the two options in a dialog and can delete the
 * cache folder.
 */
package com.dortavo.rmmanagement.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.ActivityImagePickerBinding
import java.io.File

/**
 * Takes a picture with the camera (image_picker_option 0) or picks one from the gallery (1), keeps
 * it as a file in the cache and returns that file's Uri under "path".
 */
class ImagePickerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImagePickerBinding
    /**
     * The file the camera is told to write into. It stays null until takeCameraImage runs and is
     * restored from the saved state after a recreation.
     */
    private var cameraFile: File? = null

    interface PickerOptionListener {
        fun onTakeCameraSelected()
        fun onChooseGallerySelected()
    }

    /**
     * Registered as property initializers so the launchers exist before the activity is started,
     * which registerForActivityResult requires.
     */
    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isTaken ->
            val file = cameraFile
            // An empty file counts as no picture even when the contract reports success.
            if (isTaken && file != null && file.length() > 0) {
                setResultOk(Uri.fromFile(file))
            } else {
                setResultCancelled()
            }
        }

    private val pickImage =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri == null) {
                setResultCancelled()
                return@registerForActivityResult
            }
            val file = newCacheFile()
            try {
                // Copying makes the result a file Uri inside this app's cache, whichever provider
                // the picked content came from.
                contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
                setResultOk(Uri.fromFile(file))
            } catch (e: Exception) {
                e.printStackTrace()
                setResultCancelled()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After a recreation only cameraFile is restored, because the registered launcher delivers
        // the pending result, and launching again here would open a second picker.
        if (savedInstanceState != null) {
            cameraFile = savedInstanceState.getString(STATE_CAMERA_FILE)?.let { File(it) }
            return
        }
        // A missing or unknown option reads as -1 and cancels at once.
        when (intent.getIntExtra(INTENT_IMAGE_PICKER_OPTION, -1)) {
            REQUEST_IMAGE_CAPTURE -> takeCameraImage()
            REQUEST_GALLERY_IMAGE -> chooseImageFromGallery()
            else -> setResultCancelled()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        cameraFile?.let { outState.putString(STATE_CAMERA_FILE, it.absolutePath) }
    }

    private fun takeCameraImage() {
        val file = newCacheFile()
        cameraFile = file
        // The camera app receives a content Uri from this app's FileProvider, and the authority
        // string must match the provider's declared authority or getUriForFile throws.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        try {
            // launch throws ActivityNotFoundException when nothing handles the intent, and the
            // pick is then cancelled instead of crashing.
            takePicture.launch(uri)
        } catch (e: Exception) {
            e.printStackTrace()
            setResultCancelled()
        }
    }

    private fun chooseImageFromGallery() {
        try {
            pickImage.launch("image/*")
        } catch (e: Exception) {
            e.printStackTrace()
            setResultCancelled()
        }
    }

    private fun newCacheFile(): File {
        val dir = File(cacheDir, CACHE_FOLDER)
        dir.mkdirs()
        // Each pick gets a new file named by the current time in milliseconds, inside the folder
        // that clearCache removes.
        return File(dir, "${System.currentTimeMillis()}.jpg")
    }

    private fun setResultOk(uri: Uri) {
        // The Uri travels as a Parcelable extra under the key "path".
        setResult(Activity.RESULT_OK, Intent().putExtra("path", uri))
        finish()
    }

    private fun setResultCancelled() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    companion object {
        const val INTENT_IMAGE_PICKER_OPTION = "image_picker_option"
        const val REQUEST_IMAGE_CAPTURE = 0
        const val REQUEST_GALLERY_IMAGE = 1
        private const val CACHE_FOLDER = "camera"
        private const val STATE_CAMERA_FILE = "camera_file"

        fun showImagePickerOptions(context: Context?, listener: PickerOptionListener) {
            // A null context shows no dialog and calls no listener method.
            if (context == null) return
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.lbl_set_image))
                .setItems(
                    arrayOf(
                        context.getString(R.string.lbl_take_camera_picture),
                        context.getString(R.string.lbl_choose_from_gallery)
                    )
                ) { _, which ->
                    when (which) {
                        // Positions follow the array order, 0 for the camera label and 1 for the
                        // gallery label, matching REQUEST_IMAGE_CAPTURE and REQUEST_GALLERY_IMAGE.
                        0 -> listener.onTakeCameraSelected()
                        1 -> listener.onChooseGallerySelected()
                    }
                }
                .create()
                .show()
        }

        /**
         * Deletes the pictures kept in the cache by earlier picks.
         */
        fun clearCache(context: Context) {
            // This removes the folder itself too, and newCacheFile recreates it with mkdirs on the
            // next pick.
            File(context.cacheDir, CACHE_FOLDER).deleteRecursively()
        }
    }
}
