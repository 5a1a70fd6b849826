package com.pelrivex.myabcbook;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    /**
     * Decrypts base64 AES ciphertext with the raw bytes of key; any failure, including a bad key
     * length, returns null.
     */
    public static String decrypt(String key, String encodedBase64){
        try {
            // set the key which is wanted.
            byte[] keyBytes = key.getBytes();
            // key spec, to store the Encoded form of the key and the algorithm
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            // Plain "AES" uses the provider's default mode and padding, which must match the
            // encryption side.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE,keySpec);
            byte[] tempBytes = Base64.decode(encodedBase64, Base64.DEFAULT);
            byte[] decodedBytes = cipher.doFinal(tempBytes);
            return new String(decodedBytes, "UTF-8");
        }catch (Exception e ){
            return null;
        }
    }
}
