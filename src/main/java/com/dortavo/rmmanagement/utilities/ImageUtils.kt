package com.dortavo.rmmanagement.utilities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.leaderboard.ImagesShowCaseActivity
import com.dortavo.rmmanagement.networking.ApiClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object ImageUtils {

    fun showCaseImage(
        context: Context?,
        imageUrl: String,
        placeholder: Int = R.drawable.ic_default_user_big_white
    ){
        context?.let {
            val intent = Intent(it, ImagesShowCaseActivity::class.java)
            intent.putExtra("imageUrl", imageUrl)
            intent.putExtra("imagePlaceholder", placeholder)
            it.startActivity(intent)
        }
    }

    // Function to load an image (with cache for faster loading)
    fun loadImage(context: Context, imageUrl: String, imageView: ImageView) {
        Glide.with(context)
            .load(imageUrl)
            .into(imageView)
    }

    // Function to load an image (without cache for real-time updated image)
    fun loadImageWithoutCache(context: Context, imageUrl: String, imageView: ImageView, placeholder: Int = R.drawable.ic_user_default) {
        Glide.with(context)
            .load(imageUrl)
            .apply(RequestOptions() // No cache to show updated image
                .signature(ObjectKey(System.currentTimeMillis())))
            .apply(RequestOptions.noTransformation()
                .placeholder(placeholder)
                .error(placeholder))
            .into(imageView)
    }

    // Function to load a circular image with placeholder (with cache for faster loading)
    fun loadCircularImage(context: Context, imageUrl: String, imageView: ImageView, placeholder: Int = R.drawable.ic_user_default) {
        Glide.with(context)
            .load(imageUrl)
            .apply(RequestOptions.circleCropTransform()
                .placeholder(placeholder) // Show placeholder while loading
                .error(placeholder))
            .into(imageView)
    }

    // Function to load a circular thumbnail (small version, with cache for faster loading)
    fun loadCircularThumbnail(context: Context, imageUrl: String, imageView: ImageView, size: Int = 150, placeholder: Int = R.drawable.ic_user_default) {
        Glide.with(context)
            .load(imageUrl)
            .apply(RequestOptions.circleCropTransform()
                .placeholder(placeholder) // Show placeholder while loading
                .error(placeholder))
            .apply(RequestOptions()
                .override(size, size))  // Reduce the size of the thumbnail
            .into(imageView)
    }

    // Function to load a circular image without cache (for real-time updated image)
    fun loadCircularImageWithoutCache(context: Context, imageUrl: String, imageView: ImageView, placeholder: Int = R.drawable.ic_user_default) {
        Glide.with(context)
            .load(imageUrl)
            .apply(RequestOptions.circleCropTransform()
                .placeholder(placeholder) // Show placeholder while loading
                .error(placeholder))
            .apply(RequestOptions() // No cache to show updated image
                .signature(ObjectKey(System.currentTimeMillis())))
            .into(imageView)
    }

    // Function to load a circular thumbnail (small version) without cache (for real-time updated image)
    fun loadCircularThumbnailWithoutCache(context: Context, imageUrl: String, imageView: ImageView, size: Int = 150, placeholder: Int = R.drawable.ic_user_default) {
        Glide.with(context)
            .load(imageUrl)
            .apply(RequestOptions.circleCropTransform()
                .placeholder(placeholder) // Show placeholder while loading
                .error(placeholder))
            .apply(RequestOptions()
                .signature(ObjectKey(System.currentTimeMillis())))  // No cache to show updated image
            .apply(RequestOptions()
                .override(size, size))  // Reduce image size for faster loading
            .into(imageView)
    }

    // Function to get the imagePath for the provided key
    fun getImagePathFor(url: String): String {
        return "${ApiClient.URLS.BASE_URL_S3_BUCKET.getUrl()}${url}"
    }

    fun getDocumentIcon(name: String): Int {
        return when {
            name.endsWith(".jpeg", ignoreCase = true) || name.endsWith(
                ".jpg",
                ignoreCase = true
            ) || name.endsWith(".png", ignoreCase = true) -> R.drawable.ic_doc_image

            name.endsWith(".pdf", ignoreCase = true) -> R.drawable.ic_doc_pdf2
            else -> R.drawable.ic_doc_file // Default icon for unknown types
        }
    }

    fun convertBitmapTofile(context: Context ,bitmap: Bitmap): File? {
            // Save bitmap to a file
        val imageFile = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "image.jpg")
           try {
                FileOutputStream(imageFile).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    it.flush()
                }
           }catch (e:IOException){
               e.printStackTrace()
               return null
           }
        return imageFile
    }

    fun createFileToMultipartFile(file: File): MultipartBody.Part {
        return file.let {
            val requestFile = it.asRequestBody("image/jpeg".toMediaTypeOrNull()) // Adjust MIME type if needed
            MultipartBody.Part.createFormData("image", it.name, requestFile)
        }
    }

}
