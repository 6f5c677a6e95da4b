package com.dortavo.rmmanagement.utilities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.models.DocumentImage
import com.dortavo.rmmanagement.modules.appInstance

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

/**
 * Helpers that read from and write to the app's cache directory through appInstance, so they work
 * without a caller's Context.
 */
object DeviceUtils {
    /*
     * Method to get the device Id of the installed device.
     * @return String device Id
     * */
    fun getDeviceId(): String {
        // Any failure reading the secure setting yields "NA" instead of throwing.
        val id: String = try {
            Settings.Secure.getString(
                appInstance.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            "NA"
        }
        return id
    }

    /**
     * Network Type to check for Data Network
     * returns true if connected over Wi-Fi, cellular or ethernet
     */
    fun isInternetAvailable(): Boolean {
        val cm = appInstance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as offline.
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        // Only the transport type is checked. A network with any other transport reports false.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /*
    * Method to convert the Bitmap into a small downgraded Bitmap for displaying in views.
    * The downsized, correctly rotated image is written back to the same file.
    * @filPath : Path of the image file to fetch a image from local storage*/
    fun getDownsizedBitmap(filPath: String, requiredSize: Int = 80): Bitmap? {
        // Any exception in the file path, including a null decode at the !! below, moves to the
        // content Uri fallback. Exceptions thrown by the fallback reach the caller.
        var bitmap: Bitmap?
        try {
            //Decode image size
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            options.inSampleSize = 6

            val file = File(filPath)

            // Orientation is read before decoding because the pixels are rotated here and the EXIF
            // tag does not survive the JPEG re-encode below.
            val exif = ExifInterface(filPath)
            val exifInterfaceOrientation =
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

            val matrix = Matrix()

            when (exifInterfaceOrientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            }

            var fis: FileInputStream = FileInputStream(file)
            BitmapFactory.decodeStream(fis, null, options)
            fis.close()

            // Doubles the sample size while both halved sides stay at or above requiredSize. For
            // example, 4000x3000 at 80 gives scale 32, which decodes to about 125x93.
            var scale = 1
            while (options.outWidth / scale / 2 >= requiredSize && options.outHeight / scale / 2 >= requiredSize) {
                scale *= 2
            }

            //Decode Bitmap with inSampleSize option.
            val sampleOptions = BitmapFactory.Options()
            sampleOptions.inSampleSize = scale
            fis = FileInputStream(file)
            bitmap = BitmapFactory.decodeStream(fis, null, sampleOptions)
            fis.close()

            // Applies the EXIF rotation to the pixels, so later reads of the file need no
            // rotation.
            bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)

            // Returns false and does nothing when the file exists, as it does after the reads
            // above.
            file.createNewFile()

            val fileOutputStream = FileOutputStream(file)
            // Overwrites the source file with the downsized, rotated image at full JPEG quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.close()
        } catch (eo: Exception) {
            // Fall back to decoding the path as a content Uri
            bitmap = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                MediaStore.Images.Media.getBitmap(
                    appInstance.contentResolver,
                    Uri.parse(filPath)
                )
            } else {
                val source: ImageDecoder.Source =
                    ImageDecoder.createSource(appInstance.contentResolver, Uri.parse(filPath))
                ImageDecoder.decodeBitmap(source)
            }
        }
        return bitmap
    }

    /*
     * Used only if you are generating PDF document
     * */
    fun getFileForPDF(fileName: String = ""): File {
        // Calls without a name share one path, so each one overwrites the last.
        return File(appInstance.cacheDir.toString() + "/" + "${fileName}.pdf")
    }

    fun getFileDirectory(): String {
        return File(appInstance.cacheDir.toString()).absolutePath
    }


    /* Creates a File object with the provided name in the cache directory.
     * This method only creates the object and does not actually create the file on the local device.
     * @param filename: The name of the file (Along with the extension)
     * @return: A File object with the given name
     */
    fun getFileFromName(filename: String): File {
        return File(appInstance.cacheDir, filename)
    }

    /* Opens a local file using file name, with the fileProviderAuthority
     * @param context: The Activity context on calling of this method
     * @param filename: The name of the file (along with its extension) to be opened
     */
    fun openFileFromName(context: Context?, filename: String) {
        try {
            // Failures from openFile, such as a null context, a path the FileProvider does not
            // cover or no viewer app, are logged and reported by a toast.
            openFile(context, getFileFromName(filename))
        } catch (e: Exception) {
            e.printStackTrace()
            context?.toast("Unable to open document")
        }
    }

    /* Opens a local file using file Path, with the fileProviderAuthority
     * @context: The Activity context on calling of this method
     * @filePath: The Path of the file to be opened
     */
    fun openFileFromPath(context: Context?, filePath: String) {
        try {
            openFile(context, File(filePath))
        } catch (e: Exception) {
            e.printStackTrace()
            context?.toast("Unable to open document")
        }
    }

    /*
     * Used only if you are saving a bitmap image to the cache directory.
     * */
    fun getFileForImage(fileName: String = ""): File {
        return File(appInstance.cacheDir.toString() + "/" + "${fileName}.jpeg")
    }

    /*
    * This Function return the String file path of the image bitmap for further access in other funtions or activity.
    * This Function only accepts one argument "image" of type Bitmap only*/
    fun storeBitmapImageAndGetPath(image: Bitmap): String {
        // "NA" is returned when the image cannot be written.
        var filepath = "NA"

        // Always uses the default name, so every call writes to the same file and replaces the
        // previous image.
        val file: File = getFileForImage()
        val os: FileOutputStream?

        try {
            os = FileOutputStream(file)
            image.compress(Bitmap.CompressFormat.JPEG, 100, os)
            os.close()
            filepath = file.absolutePath
        } catch (fnfe1: FileNotFoundException) {
            Log.d("DeviceUtils", "File not found: " + fnfe1.message)
        } catch (ioe: IOException) {
            Log.d("DeviceUtils", "Error accessing file: " + ioe.message)
        }

        return filepath
    }

    fun mergeBitmapAndGetPath(parts: ArrayList<Bitmap>): String {
        // With no parts there is nothing to draw, so "NA" is returned without creating a file.
        if (parts.size == 0) {
            return "NA"
        }

        // The canvas is as wide as the widest part and as tall as all parts together. For example,
        // 100x50 and 60x30 give 100x80, and the second part is drawn at x=20, y=50.
        var totalWidth = 0
        var totalHeight = 0

        var index = 0
        while (index < parts.size) {
            if (totalWidth < parts[index].width) {
                totalWidth = parts[index].width
            }

            totalHeight = totalHeight.plus(parts[index].height)

            index = index.plus(1)
        }

        val result: Bitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.setAntiAlias(true)
        var sizeOfY = 0.toFloat()

        // Stack the parts vertically, each one centred horizontally
        for (i in parts.indices) {
            val sizeOfX = (totalWidth.toFloat() - parts[i].width) / 2

            canvas.drawBitmap(parts[i], sizeOfX, sizeOfY, paint)
            sizeOfY = sizeOfY.plus(parts[i].height)
        }

        return storeBitmapImageAndGetPath(result)
    }

    /* Creates a new Intent with the provided File object and the fileProviderAuthority
     * @param file: The File Object that needs to be sent for further processing
     */
    private fun openFile(context: Context?, file: File) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // Plain assignment replaces any earlier flags, so it comes before the addFlags calls.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The authority must match the provider declared as "<package>.provider", and the file
        // must lie under one of its configured paths, or this throws. A null context throws here
        // too.
        val uri = FileProvider.getUriForFile(
            context!!,
            "${appInstance.applicationContext?.packageName}.provider",
            file
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        // Lets the viewer app read the content Uri without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.data = uri
        context.startActivity(intent)
    }

    /**
     * A4 size in PostScript points.
     */
    private const val pdfWidth = 595
    private const val pdfHeight = 842
    private const val TAG = "DeviceUtils"

    fun createPDFDocumentFromImages(
        pdfFile: File,
        images: List<DocumentImage>
    ): PdfDocument {
        // Pages use 0-based indexes as page numbers. An unreadable image stops the loop, but pages
        // already finished are still written.
        val pdfDocument = PdfDocument()

        try {
            for (it in images.indices) {

                val options =
                    BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                options.inScaled = false
                val image =
                    BitmapFactory.decodeFile(
                        images[it].imageUri,
                        options
                    )

                // Resize the image
                val resizedImage = resizeImageForPDF(image)

                // Prepare pdf page builder
                val pageInfo = PdfDocument.PageInfo.Builder(
                    resizedImage.width,
                    resizedImage.height,
                    it
                ).create()

                // Start a page
                val page = pdfDocument.startPage(pageInfo)

                // Draw image to the page
                val canvas = page.canvas
                val paint = Paint(Paint.FILTER_BITMAP_FLAG)
                canvas.drawBitmap(resizedImage, 0f, 0f, paint)

                // finish the page
                pdfDocument.finishPage(page)
            }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }

        // Write the document content
        try {
            FileOutputStream(pdfFile).use { pdfDocument.writeTo(it) }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Close the document
        pdfDocument.close()

        // The document is already closed when returned. Callers can only hold the reference; the
        // content is in pdfFile.
        return pdfDocument
    }

    private fun resizeImageForPDF(image: Bitmap): Bitmap {
        // The page width is fixed at pdfWidth and the height follows the aspect ratio. For
        // example, 1200x1600 gives ratio 0.75 and height 793, truncated from 793.33.
        val aspectRatio = (image.width.toFloat() / image.height.toFloat())
        val height = (pdfWidth / aspectRatio).toInt()
        return resizeBitmap(
            image, pdfWidth, height
        )
    }

    private fun resizeBitmap(bitmap: Bitmap, newWidth: Int = pdfWidth, newHeight: Int): Bitmap {
        // Create the output bitmap
        val output = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)

        // Calculate the scaling factor
        val scaleX = newWidth / bitmap.width.toFloat()
        val scaleY = newHeight / bitmap.height.toFloat()

        // Create the matrix
        val matrix = Matrix()
        // Scales around the top-left corner so the image exactly fills the output. Width and
        // height scale separately.
        matrix.setScale(scaleX, scaleY, 0f, 0f)

        // Draw bitmap with resized bounds
        val canvas = Canvas(output)
        canvas.setMatrix(matrix)
        canvas.drawBitmap(bitmap, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))

        return output
    }

    fun showSettingsDialog(context: Context?) {
        // Without a context no dialog is shown.
        if (context == null) return
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.dialog_permission_title))
        builder.setMessage(context.getString(R.string.dialog_permission_message))
        builder.setPositiveButton(context.getString(R.string.go_to_settings)) { dialog, _ ->
            dialog.cancel()
            openSettings(context)
        }
        builder.setNegativeButton(context.getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    fun openSettings(context: Context?) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Opens this app's details page in system settings, where denied permissions can be
        // granted. A null context does nothing.
        val uri = Uri.fromParts("package", context?.packageName, null)
        intent.data = uri
        context?.startActivity(intent)
    }
}
