/*
 * Encrypts and decrypts strings with AES/CBC/PKCS7Padding, deriving a 256-bit key on each call by
 * PBKDF2WithHmacSHA1 over a password and salt read from string resources, with the IV also read
 * from resources. lockMeUp and khulJaSimSim run the same derivation and mirror each other, turning
 * UTF-8 text into Base64 ciphertext and back. Exceptions are caught and printed; encryption then
 * returns null, decryption the text "NA".
 */
package com.dortavo.rmmanagement.utilities

import android.util.Base64
import android.util.Log
import com.dortavo.rmmanagement.R
import com.dortavo.rmmanagement.modules.appInstance
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object JediForceUtils {


    /**
     * These are read once, when the object is first accessed, so appInstance must already be set
     * up by then.
     */
    private val secretKey: String = appInstance.getString(R.string.yodas_k)
    private val salt: String = appInstance.getString(R.string.lukes_s)
    private val iv: String = appInstance.getString(R.string.anakins_i)

    fun lockMeUp(strToEncrypt: String): String? {
        return try {

            val ivParameterSpec = IvParameterSpec(Base64.decode(iv, Base64.DEFAULT))
            val skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val spec = PBEKeySpec(
                secretKey.toCharArray(),
                Base64.decode(salt, Base64.DEFAULT),
                10000,
                256
            )

            // The key is derived with 10000 iterations, and this is repeated on every call because
            // nothing is cached.
            val tmp = skf.generateSecret(spec)

            // This local secretKey shadows the field; the PBEKeySpec above has already used the
            // field as the password.
            val secretKey = SecretKeySpec(tmp.encoded, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)
            // Base64.DEFAULT wraps long output and ends it with a newline; khulJaSimSim decodes
            // with the same flag, so such strings round-trip.
            Base64.encodeToString(
                cipher.doFinal(strToEncrypt.toByteArray(charset("UTF-8"))),
                Base64.DEFAULT
            )

        } catch (e: Exception) {
            println("Error while encrypting: $e")
            return null
        }
    }


    fun khulJaSimSim(strToDecrypt: String): String {
        try {
            val ivParameterSpec = IvParameterSpec(Base64.decode(iv, Base64.DEFAULT))
            val skf = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val spec = PBEKeySpec(
                secretKey.toCharArray(),
                Base64.decode(salt, Base64.DEFAULT),
                10000,
                256
            )
            val tmp = skf.generateSecret(spec)
            val secretKey = SecretKeySpec(tmp.encoded, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec)
            return String(cipher.doFinal(Base64.decode(strToDecrypt, Base64.DEFAULT)), charset("UTF-8"))
        } catch (e: Exception) {
            println("Error while decrypting: $e")
            // A caller cannot tell a failed decryption from a plaintext that really is "NA".
            return "NA"
        }
    }


    /**
     * Returns nothing; it only logs the input and its encrypted form, which is "null" if
     * encryption failed.
     */
    fun getValue(strToDecrypt: String){

        Log.d("SHAVal1", strToDecrypt)
        Log.d("SHAVal2", lockMeUp(strToDecrypt).toString()+"\n\n")

    }

}
