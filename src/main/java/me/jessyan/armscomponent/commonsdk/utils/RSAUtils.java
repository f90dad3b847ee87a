/*
 * Parses the Base64 X.509 public key, encrypts the text's UTF-8 bytes in one RSA block and returns
 * the result as one-line Base64.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts a request payload with the server's RSA public key (X.509, Base64), giving Base64.
 */
public final class RSAUtils {

    private RSAUtils() {
    }

    public static String encryptByPublicKey(String data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // One doFinal takes at most the key size in bytes minus 11, which is 245 bytes for a
        // 2048-bit key. Longer input throws, as does a malformed key.
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
