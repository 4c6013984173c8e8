/*
 * ensureKey is the single entry point: it checks for the alias and generates the pair only when it
 * is absent, so later calls reuse the same keys.
 */
package app.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.security.KeyPairGenerator;
import java.security.KeyStore;

import logging.LoggerHolder;

/**
 * Keeps the RSA key pair "crypto" in the AndroidKeyStore, with which SecureStore encrypts
 * (public key, RSA/ECB/PKCS1Padding) and decrypts (private key) the values it stores.
 */
public final class KeystoreHelper {
    public static KeystoreHelper instance;

    /** True when the key pair exists, made here on first use; false when the key store fails. */
    public static synchronized boolean ensureKey() {
        // The class-level lock keeps two threads from both finding no alias and generating the
        // pair twice.
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore instance must be loaded, here with a null parameter, before
            // containsAlias can be called.
            keyStore.load(null);
            if (keyStore.containsAlias("crypto")) {
                return true;
            }

            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            generator.initialize(new KeyGenParameterSpec.Builder("crypto",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build());
            // The returned pair is not kept here; the key store holds it under the alias.
            generator.generateKeyPair();
            return true;
        } catch (Exception e) {
            LoggerHolder.logger.error(Log.getStackTraceString(e));
            return false;
        }
    }
}
