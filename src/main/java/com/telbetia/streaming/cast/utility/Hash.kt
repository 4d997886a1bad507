/*
 * Provides an HMAC-SHA256 hex digest, an MD5 hex digest and AES-CBC decryption of a Base64 string.
 * Both digests write each byte as two lowercase hex characters, each by its own padding method.
 * AndroidUtility uses calculate for the device identifier, passing the serial as the key.
 */
package com.telbetia.streaming.cast.utility

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class Hash {

    companion object {

    fun calculate(param1: String, param2: String): String {
        val HMAC_SHA256 = "HmacSHA256"
        val sha256_HMAC = Mac.getInstance(HMAC_SHA256)
        // The second argument is the key, encoded as UTF-8. The message is encoded as ASCII, so
        // non-ASCII characters in param1 become '?' before hashing.
        val secretKey =
            SecretKeySpec(param2.toByteArray(Charset.forName("UTF-8")), HMAC_SHA256)
        sha256_HMAC.init(secretKey)

        val hash = sha256_HMAC.doFinal(param1.toByteArray(Charset.forName("ASCII")))

        val result = StringBuilder()
        for (byteel in hash) {
            // Adding 0x100 forces three hex digits: 0x0A becomes "10a", and dropping the first
            // digit leaves "0a".
            result.append(Integer.toString((byteel.toInt() and 0xFF) + 0x100, 16).substring(1))
        }
        return result.toString()
    }

    fun md5(text: String): String {


        val digest = MessageDigest.getInstance("MD5")
        // Kotlin's toByteArray defaults to UTF-8.
        digest.update(text.toByteArray())
        val messageDigest = digest.digest()


        val hexString = StringBuffer()
        for (i in messageDigest.indices) {
            var h = Integer.toHexString(0xFF and messageDigest[i].toInt())
            // Pads single digits: 0x05 gives "5", then "05".
            while (h.length < 2)
                h = "0$h"
            hexString.append(h)
        }
        return hexString.toString()


    }

    fun decryptURl(input: String, skey: String, iv: String): String {
        // The key and IV are raw UTF-8 bytes, so init throws unless the key is 16, 24 or 32 bytes
        // and the IV is 16. A wrong key or input makes doFinal throw, and the plaintext is decoded
        // as UTF-8.
        val IV = IvParameterSpec(iv.toByteArray(Charset.forName("UTF-8")))
        val SECRET_KEY = SecretKeySpec(skey.toByteArray(charset("UTF-8")), "AES")
        val cipher : Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
             cipher.init(Cipher.DECRYPT_MODE, SECRET_KEY, IV);
       val crypt = cipher.doFinal(Base64.decode(input, Base64.NO_PADDING))
           return String(crypt)


    }

    }

}
