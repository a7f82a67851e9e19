/*
 * Turns a password into the Base64 text of its DES/CBC/PKCS5Padding ciphertext using the Blankj
 * utilcode EncryptUtils. The three public variants differ only in where the key and vector come
 * from: the configured values as they are, a literal key with the same vector, or both run first
 * through the private XOR transform. Null or empty input returns an empty string without
 * encrypting.
 */
package com.solvator.basiclib.utils

import com.solvator.basiclib.config.Config

object EncryptUtils {

    // The password key is the app's configured encryption key (Config.CRYPT_KEY); its vector, as the
    // single-sign-on one's, the first 8 characters of Config.DES_IV_NEW.
    private val DES_KEY = Config.CRYPT_KEY
    /**
     * Evaluated when the object first initializes; a Config.DES_IV_NEW shorter than 8 characters
     * makes that initialization throw.
     */
    private val DES_IV = Config.DES_IV_NEW.substring(0, 8)

    //简单的按位异或加密
    private fun encryptKey(code: String): String {
        //去除前3位和后四位
        val encrypt: CharArray = code.substring(3, code.length - 4).toCharArray()
        // code needs at least 7 characters or substring throws; each remaining char is XORed with
        // 's', so applying the transform twice restores the input.
        val length = encrypt.size
        for (i in 0 until length) {
            encrypt[i] = (encrypt[i].code xor 's'.code).toChar()
        }

        val stringBuilder = StringBuilder()

        for (c in encrypt) {
            stringBuilder.append(c)
        }
        return stringBuilder.toString()
    }

    //加密
    fun encryptPassword(password: String?): String {
        return if (password.isNullOrEmpty())
            ""
        else
            String(com.blankj.utilcode.util.EncryptUtils.encryptDES2Base64(password.toByteArray(), DES_KEY.toByteArray(), "DES/CBC/PKCS5Padding", DES_IV.toByteArray()))
    }

    //ssocrypt
    fun encryptPasswordNew(password: String?): String {
        return if (password.isNullOrEmpty())
            ""
        else
            String(com.blankj.utilcode.util.EncryptUtils.encryptDES2Base64(password.toByteArray(), "ssocrypt".toByteArray(), "DES/CBC/PKCS5Padding", Config.DES_IV_NEW.substring(0,8).toByteArray()))
    }


    fun encryptPasswordOld(password: String?): String {
        return if (password.isNullOrEmpty())
            ""
        else
            String(com.blankj.utilcode.util.EncryptUtils.encryptDES2Base64(password.toByteArray(), encryptKey(DES_KEY).toByteArray(), "DES/CBC/PKCS5Padding", encryptKey(DES_IV).toByteArray()))
    }

}
