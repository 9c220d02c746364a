// Stand-in for the B4A Encryption library's CipherWrapper and KeyGeneratorWrapper
// (anywheresoftware.b4a.agraham.encryption): written from their callers in this app (crypto.java).
// Runs on javax.crypto. "PKCS7Padding" is taken as "PKCS5Padding", which is the same padding for
// AES's 16-byte blocks and is the name every Java provider knows.
package anywheresoftware.b4a.agraham.encryption;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherWrapper {
    private String transformation;
    private byte[] iv;

    /** transformation as for javax.crypto.Cipher, e.g. "AES/CBC/PKCS7Padding". */
    public void Initialize(String transformation) {
        this.transformation = transformation.replace("PKCS7Padding", "PKCS5Padding");
    }

    public void setInitialisationVector(byte[] iv) {
        this.iv = iv == null ? null : iv.clone();
    }

    /** symmetric: true for a secret key such as the one KeyGeneratorWrapper makes (the only kind used here). */
    public byte[] Encrypt(byte[] data, Key key, boolean symmetric) throws GeneralSecurityException {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public byte[] Decrypt(byte[] data, Key key, boolean symmetric) throws GeneralSecurityException {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private byte[] run(int mode, byte[] data, Key key) throws GeneralSecurityException {
        if (transformation == null) {
            throw new RuntimeException("Object should first be initialized (CipherWrapper)");
        }
        Cipher cipher = Cipher.getInstance(transformation);
        if (iv != null) {
            cipher.init(mode, key, new IvParameterSpec(iv));
        } else {
            cipher.init(mode, key);
        }
        return cipher.doFinal(data);
    }

    /** Makes the secret key for CipherWrapper from raw key bytes. */
    public static class KeyGeneratorWrapper {
        private String algorithm;
        private Key key;

        public void Initialize(String algorithm) {
            this.algorithm = algorithm;
        }

        public void KeyFromBytes(byte[] keyBytes) {
            key = new SecretKeySpec(keyBytes, algorithm);
        }

        public Key getKey() {
            return key;
        }
    }
}
