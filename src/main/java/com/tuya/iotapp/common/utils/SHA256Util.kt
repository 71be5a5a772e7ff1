/*
 * Computes SHA-256 digests, returning either the raw bytes or lowercase hex text built by HexUtil;
 * both public paths share the private byte-array hash.
 */
package com.tuya.iotapp.common.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SHA256Util {
    companion object {

        fun getHash(password: String?): ByteArray? {
            // Kotlin's toByteArray encodes the text as UTF-8, so the digest covers those UTF-8
            // bytes.
            return if (password == null) null else getHash(password.toByteArray())
        }

        fun sha256(strForEncrypt: String?): String? {
            return sha256(strForEncrypt!!.toByteArray())
        }

        private fun getHash(password: ByteArray): ByteArray? {
            val digest: MessageDigest
            try {
                digest = MessageDigest.getInstance("SHA-256")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                // A null here makes every public method return null as well, because
                // sha256(ByteArray) checks the bytes for null before converting them.
                return null
            }
            digest.reset()
            return digest.digest(password)
        }

        fun sha256(shaData: ByteArray): String? {
            val bytes = getHash(shaData)
            return if (null == bytes) null else HexUtil.bytesToHexString(bytes)?.lowercase()// 如果这里越过一下可能生成的是大写
        }
    }
}
