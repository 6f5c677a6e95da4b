/*
 * Collects extension helpers used across the app: view visibility and keyboard control, string
 * validation and formatting, JSON status checks, number formatting, fragment navigation, a
 * location dialog, custom tab launching and enum extras on Intents. Most helpers are stateless
 * wrappers around platform calls. The only shared state is the file-level binding, which
 * locationInfoPopUp overwrites on each call. Several helpers read resources through appInstance
 * instead of a passed context. The validity helpers treat null, empty, "NA" and "null" as absent.
 */
package com.dortavo.rmmanagement.utilities

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.databinding.LocationDialogBinding
import com.dortavo.rmmanagement.modules.appInstance

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID

import kotlin.math.pow

import org.json.JSONObject

/**
 * Holds the binding of the most recent location dialog. Each locationInfoPopUp call replaces it,
 * so an earlier dialog's views are no longer reachable through it.
 */
private lateinit var binding: LocationDialogBinding

/**
 * These metres in kilometres, always rounded up to one decimal: 12340 gives 12.4. The point is
 * moved in BigDecimal, so no binary double error is rounded up.
 */
fun Int.metresToKm(): Float = BigDecimal(this).movePointLeft(3).setScale(1, RoundingMode.UP).toFloat()

fun Context.toast(message: String, length :Int = Toast.LENGTH_LONG){
    Toast.makeText(this, message, length).show()
}

fun Context.showDefaultErrorToast(){
    Toast.makeText(this, appInstance.getString(R.string.serverError), Toast.LENGTH_LONG).show()
}

fun Context.fetchColor(colorCode:Int):Int{
    return ContextCompat.getColor(this, colorCode)
}

fun Context.fetchDrawable(drawableCode:Int): Drawable?{
    return ContextCompat.getDrawable(this, drawableCode)
}

fun View.show(){
    this.visibility = View.VISIBLE
}

fun View.hide(){
    this.visibility = View.INVISIBLE
}

fun View.gone(){
    this.visibility = View.GONE
}

/**
 * Strings of length one are returned unchanged, so "a" stays "a" while "ab" becomes "Ab".
 * Uppercasing uses the default locale.
 */
fun String.capitalizeFirstLetter(): String {
    return if (this.length > 1) {
        this.substring(0, 1).uppercased() + this.substring(1)
    } else {
        this
    }
}

/**
 * Masks only when the string is strictly longer than endIndex. For example, "1234567890" gives
 * "XXXXXXXX90", while an eight-character string stays unmasked. A multi-character char lengthens
 * the result.
 */
fun String.maskStartText(endIndex: Int = 8,char:String = "X"): String {
    return if (this.length > endIndex) {
        this.replaceRange(0, endIndex, char.repeat(endIndex))
    } else {
        this
    }
}

fun AppCompatTextView.setTextColor(context: Context, colorCode:Int){
    this.setTextColor(ContextCompat.getColor(context, colorCode))
}

/**
 * Builds initials from the first character of each space-separated word, so "john ray smith" gives
 * "JRS". Strings of up to two characters are returned as is. An empty word, from a leading space
 * or a leftover double space, makes substring throw, and the catch then returns the original
 * string.
 */
fun String.capitalizeAllFirstLetters(): String {
    return try {
        if(this.length>2){
            this.removeExtraSpace().split(' ').joinToString("") { it.substring(0,1) }.uppercased()
        }else
            this
    }catch (ex:Exception){
        this
    }
}

/**
 * Each replacement runs a single pass, so long runs only shrink. Five spaces become three and then
 * two, not one.
 */
fun String.removeExtraSpace():String{
    return try {
        this.replace("   "," ").replace("  "," ")
    }catch (ex:Exception){
        this
    }
}

fun ImageView.loadImage(imageUrl:String){
    Glide.with(this.context).load(imageUrl).into(this)
}

fun ImageView.loadImageFromResource(resId:Int){
    Glide.with(this.context).load(resId).into(this)
}

/**
 * The match is case-insensitive. A missing "status" falls back to "NA", which never matches.
 */
fun JSONObject.isSuccess():Boolean{
    return this.optString("status", "NA").equals("success", true)
}

fun JSONObject.errorMessage():String{
    return this.optString("error", DEFAULT_ERROR_MESSAGE)
}

/**
 * Either key spelling counts. A missing or non-numeric value falls back to -1, so the result is
 * false.
 */
fun JSONObject.isTotalKYCSuccess():Boolean{
    return this.optInt("statusCode", -1)==101 || this.optInt("status-code", -1)==101
}

fun JSONObject.getMessage():String{
    return this.optString("message", DEFAULT_ERROR_MESSAGE)
}

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

fun Fragment.hideKeyboard(view: View) {
    activity?.hideKeyboard(view)
}

/**
 * When nothing has focus, a new unattached View stands in. Its null window token is passed on to
 * the Context overload.
 */
fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View?){
    val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view?.windowToken, 0)
}

fun View.hideKeyboard(){
    val inputMethodManager = this.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * Returning false leaves the touch unconsumed, so the view's own touch handling still runs.
 */
fun View.hideKeyboardWhenTappedAround() {
    setOnTouchListener { _, _ ->
        hideKeyboard();
        false
    }
}

/**
 * BigInteger drops leading zero nibbles when printing hex, so padStart restores the full 32
 * characters. A digest starting with byte 0x0a prints as "a…" and gets one '0' prepended.
 */
@Throws(NoSuchAlgorithmException::class)
fun String.getMD5Hash(): String {
    val instance = MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
    val result = BigInteger(1, instance).toString(16)
    return result.padStart(32, '0')
}

fun Fragment.getActivityAsContext():Context{
    return activity as Context
}

/**
 * "NA" is matched case-sensitively, while "null" is matched case-insensitively.
 */
fun String?.isValidData():Boolean{
    return if(this.isNullOrEmpty() || this.equals("NA") || this.equals("null",true)) false else true
}

fun String?.getValidString(defaultValue:String = ""):String{
    return if(this!=null && this.isValidData()) this else defaultValue
}

fun String.isValidPassword():Boolean{
    return this.length>=8
}

fun String.isValidEmail(): Boolean {
    return this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * Formats as Indian English currency and then strips ".00". A value of 1500.0 loses its ".00",
 * while 1500.5 keeps ".50".
 */
fun Double.currencyString():String{
    val format = NumberFormat.getCurrencyInstance(Locale("en", "in"))
    val currencyStr  = format.format(this)
    return if(currencyStr.endsWith(".00", true)){
        currencyStr.replace(".00","",true)
    }else{
        currencyStr
    }
}

/**
 * Pops one back-stack entry if there is any, otherwise finishes the activity. Nothing happens
 * while the fragment is detached.
 */
fun Fragment.goBack(){
    if(activity!=null){
        if(requireActivity().supportFragmentManager.backStackEntryCount>0){
            requireActivity().supportFragmentManager.popBackStack()
        }else{
            requireActivity().finish()
        }
    }
}

/**
 * An empty listener makes the view clickable, so taps are consumed here instead of reaching views
 * beneath it.
 */
fun View.blockUserInteraction(){
    this.setOnClickListener {  }
}

/**
 * The dialog ignores outside taps. The action button dismisses it and reports true, while a cancel
 * such as the back press reports false. Dismissing does not fire the cancel listener, so each path
 * reports once. The transparent window background lets the layout's own background show.
 */
fun Fragment.locationInfoPopUp(completion:(Boolean)->Unit){

    binding = LocationDialogBinding.inflate(this.layoutInflater)

    val dialogBuilder = AlertDialog.Builder(requireContext())
    val alertDialog = dialogBuilder.setView(binding.root).show()

    alertDialog.setCanceledOnTouchOutside(false)

    alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    binding.apply {
        this.tvAction.setOnClickListener {
            alertDialog.dismiss()
            completion(true)
        }
    }

    alertDialog.setOnCancelListener {
        completion(false)
    }
}

fun AppCompatActivity.enableToolbar(){
    this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    this.supportActionBar?.setDisplayShowHomeEnabled(true)
}

/**
 * Adds rather than replaces, so earlier fragments stay underneath. Popping this entry plays the
 * second pair of animations.
 */
fun FragmentActivity.addAndPushFragment(fragment: Fragment, tag: String, backStackTag: String?) {
    this.supportFragmentManager.beginTransaction()
        .setCustomAnimations(
            R.anim.move_right_in_activity, R.anim.move_left_out_activity,
            R.anim.move_left_in_activity, R.anim.move_right_out_activity)
        .add(R.id.fragmentContainer, fragment, tag)
        .addToBackStack(backStackTag)
        .commit()
}

/**
 * Same absence rules as getValidString, but "null" is matched case-insensitively and the default
 * is "NA".
 */
fun String?.validString(defaultValue: String = "NA"): String {
    return if (this.isNullOrEmpty() || this == "NA" || this.lowercased() == "null") {
        defaultValue
    } else {
        this
    }
}

/**
 * A value equal to skipping, compared case-insensitively, counts as valid even when it is "NA".
 * For example, "na".isValid("NA") is true.
 */
fun String?.isValid(skipping:String? = null):Boolean{
    return if(skipping!=null && this?.lowercased() == skipping.lowercased()){
        true
    }else !(this==null || this.isEmpty() || this=="NA" || this.lowercased() == "null")
}

fun String.isGenderMale(): Boolean {
    return this.equals("M",true) ||this.equals("Male",true)
}

/**
 * Any valid value that is not male-coded becomes "Female". Invalid input goes through validString,
 * giving "NA" for null-like text.
 */
fun String.getGenderText():String{
    return if(this.isValid()){
        if(this.isGenderMale()) "Male" else "Female"
    }else{
        this.validString()
    }
}

/**
 * Math.round rounds half up. With one place, 1.25 becomes 12.5, rounds to 13 and gives 1.3.
 */
fun Double.roundToDecimals(places: Int = 1): Double {
    val factor = 10.0.pow(places)
    return Math.round(this * factor) / factor
}

/**
 * "%.0f" rounds half up using the default locale, so 2.5 gives "3".
 */
fun Double.getStringValue():String{
    return String.format("%.0f",this)
}

/**
 * 3.0 gives "3" and 3.5 gives "3.5". Values beyond the Int range clamp in toInt, fail the
 * comparison and fall back to toString.
 */
fun Double.stringValueDroppingDecimalIfZero():String{
    val intValue = toInt()
    if (intValue.toDouble() == this) {
        return intValue.toString()
    }
    return this.toString()
}

/**
 * Starts from Double.toString, so 1.0E-5 becomes "0.000010", keeping that representation's scale.
 */
fun Double.exponentialToPlainString():String{
    return BigDecimal(this.toString()).toPlainString()
}

fun String.lowercased(): String = this.lowercase(Locale.getDefault())

fun String.uppercased(): String = this.uppercase(Locale.getDefault())

fun String.substringTo(length:Int):String{
    return if(this.length>length){
        this.substring(0, length)
    }else{
        this
    }
}

fun View.setHeightInDP(height:Int){
    this.layoutParams.height = height.toDIP()
}

/**
 * The result is truncated by toInt and uses the application's display metrics.
 */
fun Int.toDIP():Int{
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), appInstance.resources.displayMetrics).toInt()
}

fun Float.toDIP():Float{
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, appInstance.resources.displayMetrics)
}

/**
 * Zero-pads to at least two digits: 7 gives "07", while 123 is unchanged.
 */
fun Int.getTwoDigitNumber():String{
    return String.format("%02d", this)
}

fun String.fixExtraSpaces():String{
    return try {
        this.replace("   "," ").replace("  "," ")
    }catch (ex:Exception){
        this
    }
}

/**
 * Checks only the length and the first character, not that every character is a digit.
 */
fun String.isValidPhoneNumber(): Boolean {
    return this.isNotEmpty() && !startsWith("0")
            && !startsWith("+")
            && this.length == 10
}

/**
 * Only 12-character values are masked, for example "123456789012" gives "XXXX XXXX 9012". Any
 * other length, including "NA", gives "NA".
 */
fun String.maskAadhaar():String{
    return if(this.validString().length==12){
        "XXXX XXXX " + this.substring(8,12)
    }else {
        "NA"
    }
}

fun String.copyToClipBoard(context: Context){
    val clipboard: ClipboardManager = context.getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Copied Text", this)
    clipboard.setPrimaryClip(clip)
}

/**
 * When the tag exists, the passed fragment is ignored and the existing one is shown over all
 * others. A new fragment is added without hiding others or using the back stack.
 */
fun AppCompatActivity.loadFragment(fragment: Fragment, tag:String){
    // Check if the fragment with the same tag already exists
    val existingFragment = supportFragmentManager.findFragmentByTag(tag)

    if (existingFragment != null) {
        // If the fragment already exists, hide all fragments and show the existing one
        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in supportFragmentManager.fragments) {
            if (fragment == existingFragment) {
                transaction.show(fragment)
            } else {
                transaction.hide(fragment)
            }
        }
        transaction.commit()
    } else {
        // If the fragment does not exist, add it as a new fragment
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, fragment, tag)
            .commit()
    }
}

/**
 * An offset of 0 is the last entry in the manager's list. The result is null when the list has
 * offset entries or fewer.
 */
fun FragmentActivity.getLastFragment(offset: Int = 0): Fragment? {
    val fragmentManager = supportFragmentManager
    val fragments = fragmentManager.fragments
    return if (fragments.size > offset) {
        fragments[fragments.size - (offset + 1)] // Get the fragment positioned `offset` from the last
    } else {
        null
    }
}

/**
 * The same primary colour applies to both the dark and default schemes. The title bar is hidden
 * and the receiver string is parsed as the URI.
 */
fun String.openChromeTab(context: Context){

        val builder = CustomTabsIntent.Builder()
        val params = CustomTabColorSchemeParams.Builder()
            .setNavigationBarColor(ContextCompat.getColor(context,R.color.colorPrimary))
            .setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .build()

        builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, params)
        builder.setDefaultColorSchemeParams(params)

        builder.setCloseButtonIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_back_arrow))

        builder.setShowTitle(false)
        val customTabsIntent = builder.build()

        val uri = Uri.parse(this)

    customTabsIntent.launchUrl(context, uri)

}

/**
 * Lowercase letters are uppercased afterwards, so each letter is twice as likely as each digit: 2
 * in 62 against 1 in 62.
 */
fun getRandomString(length: Int): String {
    val charPool: List<Char> = ('A'..'Z') + ('a'..'z') + ('0'..'9')
    return (1..length)
        .map { charPool.random() }
        .joinToString("").uppercase(Locale.ROOT)
}

/**
 * Stores the ordinal under the enum class name, so an Intent holds one value per enum type.
 */
inline fun <reified T: Enum<T>> Intent.putExtra(victim: T): Intent {
    return putExtra(T::class.java.name, victim.ordinal)
}

/**
 * A missing key gives -1 and therefore null. Reading assumes the enum's constant order matches the
 * order used when the value was stored.
 */
inline fun <reified T: Enum<T>> Intent.getEnumExtra(): T? {
    val ordinal = getIntExtra(T::class.java.name, -1)
    return if (ordinal == -1) null else T::class.java.enumConstants?.get(ordinal)
}

fun generateRandomId(): String {
    return UUID.randomUUID().toString()
}

/**
 * Compares a dialog click's which argument with the negative button id.
 */
fun Int.isNegativeButtonClicked():Boolean{
    return this==DialogInterface.BUTTON_NEGATIVE
}

/**
 * Compares a dialog click's which argument with the positive button id.
 */
fun Int.isPositiveButtonClicked():Boolean{
    return this==DialogInterface.BUTTON_POSITIVE
}
