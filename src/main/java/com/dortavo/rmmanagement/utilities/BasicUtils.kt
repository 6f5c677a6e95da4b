/*
 * Helpers for whole-file Base64 round trips, external storage state checks, keeping the end of a
 * string, and writing a decimal amount out in rupee and paise words using Indian digit groups. The
 * Base64 pair uses the same DEFAULT flag, so a string from encoder decodes back to the same bytes
 * through decoderAndStoreFile. The currency converter splits the amount into rupees and two-digit
 * paise. It breaks the rupees into groups starting from the lowest digits and names each group
 * from lookup tables, then reverses the groups. Any failure yields NA.
 */
package com.dortavo.rmmanagement.utilities

import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import kotlin.math.floor

/**
 * Reads the whole file into memory at once. A missing file throws, and DEFAULT output wraps long
 * lines.
 */
fun encoder(filePath: String) = Base64.encodeToString(File(filePath).readBytes(), Base64.DEFAULT)

@Throws(IOException::class)
fun decoderAndStoreFile(base64Str: String, pathFile: String) {
    val decoder = Base64.decode(base64Str, Base64.DEFAULT)
    // Replaces any existing file at pathFile. Invalid Base64 makes decode throw before anything is
    // written.
    File(pathFile).writeBytes(decoder)
}

/* Checks if external storage is available for read and write */
fun isExternalStorageWritable(): Boolean {
    return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}

/* Checks if external storage is available to at least read */
fun isExternalStorageReadable(): Boolean {
    return Environment.getExternalStorageState() in
            setOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY)
}

/**
 * Keeps the last size characters: "ABCDEF" with 4 gives "CDEF", and a shorter string comes back
 * unchanged.
 */
fun getTruncatedDataFromEnd(value: String, size: Int): String {
    var returnValue = value
    if (returnValue.length >= size) {
        returnValue = returnValue.substring(returnValue.length - size)
    }
    return returnValue
}

fun convertToIndianCurrency(num: String?): String {
    try {
        val decimalSeparator = "And"
        val currencyUnit = "Rupees"
        val decimalUnit = "Paise"
        val suffix = "Only"
        var decimalPart = ""
        // A null or non-numeric num throws here and the catch returns NA. "0" gives "Rupees Only".
        val formattedNumber = BigDecimal(num)
        val decimalValue = formattedNumber.remainder(BigDecimal.ONE)
        val integerPart = formattedNumber.toLong()
        // Only two decimal places count, and later digits are dropped: 0.678 gives 67 paise.
        val decimalUnitInNumber = decimalValue.times(100.toBigDecimal()).toInt()
        var y = integerPart
        // The loop runs until this many digits have been used, taking 2 or 1 digits per pass.
        val length: Int = y.toString().length
        var quotient: Long
        val digitsList: ArrayList<String> = ArrayList()

        val singleDigits = HashMap<Int, String>()
        singleDigits[0] = ""
        singleDigits[1] = "One"
        singleDigits[2] = "Two"
        singleDigits[3] = "Three"
        singleDigits[4] = "Four"
        singleDigits[5] = "Five"
        singleDigits[6] = "Six"
        singleDigits[7] = "Seven"
        singleDigits[8] = "Eight"
        singleDigits[9] = "Nine"
        singleDigits[10] = "Ten"
        singleDigits[11] = "Eleven"
        singleDigits[12] = "Twelve"
        singleDigits[13] = "Thirteen"
        singleDigits[14] = "Fourteen"
        singleDigits[15] = "Fifteen"
        singleDigits[16] = "Sixteen"
        singleDigits[17] = "Seventeen"
        singleDigits[18] = "Eighteen"
        singleDigits[19] = "Nineteen"
        singleDigits[20] = "Twenty"
        singleDigits[30] = "Thirty"
        singleDigits[40] = "Forty"
        singleDigits[50] = "Fifty"
        singleDigits[60] = "Sixty"
        singleDigits[70] = "Seventy"
        singleDigits[80] = "Eighty"
        singleDigits[90] = "Ninety"
        // Entries are picked by digitsList.size, which is the count of groups already taken, blank
        // ones included. A tenth digit with a nonzero top group indexes past "Crore", and the
        // result is NA.
        val places = arrayOf("", "Hundred", "Thousand", "Lakh", "Crore")
        var i = 0
        var strTens: String;
        var strPlaces: String;
        var strSingleDigit: String
        while (i < length) {
            // Indian grouping: first the last two digits, then one hundreds digit, then pairs for
            // thousand, lakh and crore. For 12345 the groups are 45, 3 and 12.
            val divider = if (i == 2) {
                10
            } else {
                100
            }
            quotient = y % divider
            y /= divider
            i += if (divider == 10) {
                1
            } else {
                2
            }
            if (quotient > 0) {
                val plural = if ((digitsList.size) > 0) {
                    when {
                        quotient < 9 -> -1
                        quotient == 9L -> {
                            0
                        }
                        else -> {
                            1
                        }
                    }
                } else {
                    null
                }
                when {
                    // Numbers up to 20 have their own word. 12 in the third group becomes "Twelve
                    // Thousand ".
                    quotient < 21 -> {
                        digitsList.add(
                            "${singleDigits[quotient.toInt()]} ${places[digitsList.size]} "
                        )
                    }
                    else -> {
                        // From 21 to 99 the number is split into a tens word and a units word. 45
                        // gives "Forty" and "Five". For 40, units 0 maps to an empty string.
                        strTens = singleDigits[(floor(quotient / 10.0)).toInt() * 10].toString()
                        strSingleDigit = singleDigits[(quotient % 10).toInt()].toString()
                        strPlaces = places[digitsList.size]
                        digitsList.add(
                            "$strTens $strSingleDigit $strPlaces "
                        )
                    }
                }
            } else {
                // A zero group adds an empty entry so later groups still get the right place name.
                // For 100000 only "One Lakh " shows.
                digitsList.add("")
            }
        }
        // Groups were built lowest first and are reversed to read highest first. 12345.67 ends as
        // "Rupees Twelve Thousand Three Hundred Forty Five  And Sixty Seven Paise Only", spacing
        // included.
        digitsList.reverse()
        val stringPlaces = TextUtils.join("", digitsList)
        if (decimalUnitInNumber > 0) {
            // Up to 20 paise is one word, as for the rupees: 15 gives "Fifteen", 45 "Forty Five".
            strTens = singleDigits[if (decimalUnitInNumber < 21) decimalUnitInNumber else decimalUnitInNumber - (decimalUnitInNumber % 10)].toString()
            strSingleDigit = if (decimalUnitInNumber < 21) "" else singleDigits[decimalUnitInNumber % 10].toString()
            // The trim drops the gap left by an empty units word, so 40 paise reads "And Forty
            // Paise ".
            decimalPart = "$decimalSeparator ${"$strTens $strSingleDigit".trim()} $decimalUnit "
        }
        return "$currencyUnit $stringPlaces$decimalPart$suffix"
    } catch (e: Exception) {
        return NA
    }
}
