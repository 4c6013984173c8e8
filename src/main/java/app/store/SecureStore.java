/*
 * Keeps app key/value data in one private SharedPreferences file named "tcrypto", either as plain
 * ints and strings or as strings encrypted with the RSA key pair stored under the "crypto" alias
 * in the Android keystore. getInstance hands out one shared object that holds the application
 * context, and every accessor opens the preferences lazily through getPreferences before it reads
 * or writes. encryptAndStore turns a value into UTF-8 bytes, encrypts them with the public key
 * using RSA PKCS#1, Base64-encodes the result and stores it; decryptString reverses those steps
 * with the private key. The plain accessors swallow failures and return -1, "" or nothing, while
 * the encrypted pair logs each failure and rethrows it.
 */
package app.store;

import app.keystore.KeystoreHelper;
import logging.LoggerHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyStore;
import java.security.PublicKey;

import javax.crypto.Cipher;

public final class SecureStore {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    public static SecureStore instance;
    public final int kind;
    /**
     * Holds the opened SharedPreferences, or null until getPreferences succeeds.
     */
    public Object store;
    /**
     * Holds the application context; every accessor checks it for null before touching storage.
     */
    public Object context;

    /**
     * Synchronized so that two threads making the first call cannot build two instances; the
     * context passed to later calls is ignored.
     */
    public static synchronized SecureStore getInstance(Context appContext) {
        if (instance == null) {
            instance = new SecureStore(appContext);
        }
        return instance;
    }

    /**
     * A missing key gives the default 0, while a missing context, missing preferences or a read
     * exception gives -1, so callers can tell a storage failure from an absent value.
     */
    public final int readInt(String key) {
        Context appContext = (Context) this.context;
        if (appContext == null) {
            return -1;
        } else {
            if ((SharedPreferences) this.store == null) {
                this.store = this.getPreferences(appContext);
            }

            SharedPreferences preferences = (SharedPreferences) this.store;
            if (preferences == null) {
                return -1;
            } else {
                try {
                    return preferences.getInt(key, 0);
                } catch (Exception e) {
                    return -1;
                }
            }
        }
    }

    /**
     * Failures are logged or ignored and never reach the caller.
     */
    public final void writeInt(int value, String key) {
        Context appContext = (Context) this.context;
        if (appContext == null) {
            return;
        }

        if ((SharedPreferences) this.store == null) {
            this.store = this.getPreferences(appContext);
        }

        SharedPreferences preferences = (SharedPreferences) this.store;
        if (preferences == null) {
            return;
        }

        try {
            // apply() writes to disk asynchronously, so the call returns before the data is
            // persisted.
            preferences.edit().putInt(key, value).apply();
        } catch (Exception e) {
            LoggerHolder.logger.error(Log.getStackTraceString(e));
        }

    }

    /**
     * Throws if there is no context or preferences, or if any keystore or cipher step fails.
     */
    public final void encryptAndStore(String key, String value) throws Exception {
        Context appContext = (Context) this.context;
        if (appContext == null) {
            throw new Exception("context is null");
        }

        if ((SharedPreferences) this.store == null) {
            this.store = this.getPreferences(appContext);
        }

        if ((SharedPreferences) this.store == null) {
            throw new Exception("sp is null");
        }

        try {
            // Creates the shared KeystoreHelper under its class lock before ensureKey runs, so
            // concurrent callers share one helper.
            synchronized (KeystoreHelper.class) {
                if (KeystoreHelper.instance == null) {
                    KeystoreHelper.instance = new KeystoreHelper();
                }
            }

            if (!KeystoreHelper.ensureKey()) {
                throw new Exception("keystore encrypt error");
            }

            byte[] plain = value.getBytes(Charset.forName("UTF-8"));
            PublicKey publicKey;
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                // From API 28 the public key comes from the certificate stored for the alias;
                // older versions load the whole PrivateKeyEntry and take the public key from its
                // certificate.
                if (Build.VERSION.SDK_INT >= 28) {
                    keyStore.getKey("crypto", null);
                    publicKey = keyStore.getCertificate("crypto").getPublicKey();
                } else {
                    KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("crypto", null);
                    entry.getPrivateKey();
                    publicKey = entry.getCertificate().getPublicKey();
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

            // doFinal throws if the UTF-8 bytes are longer than one RSA block can hold, which is
            // the key size in bytes minus 11 for PKCS#1 padding.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(1, publicKey);
            // Mode 1 is Cipher.ENCRYPT_MODE, and Base64 flag 2 is NO_WRAP, so the stored string
            // holds no line breaks.
            String encoded = new String(Base64.encode(cipher.doFinal(plain), 2));
            if (TextUtils.isEmpty(encoded)) {
                throw new Exception("rsaCrypter encrypt error");
            }

            SharedPreferences.Editor editor = ((SharedPreferences) this.store).edit();
            editor.putString(key, encoded);
            editor.apply();
        } catch (Exception e) {
            LoggerHolder.logger.error(Log.getStackTraceString(e));
            throw e;
        }
    }

    /**
     * Mode 0 is MODE_PRIVATE.
     */
    public final SharedPreferences getPreferences(Context appContext) {
        // Below API 24 an object already cached is reused, and a failed open is ignored, which
        // leaves store as it was (possibly null).
        if (Build.VERSION.SDK_INT < 24) {
            SharedPreferences cached = (SharedPreferences) this.store;
            if (cached != null) {
                return cached;
            }

            try {
                this.store = appContext.getSharedPreferences("tcrypto", 0);
            } catch (Exception e) {
            }

            return (SharedPreferences) this.store;
        }

        // From API 24 the file is looked up again on every call and the result is cached; a
        // failure returns null.
        try {
            SharedPreferences preferences = appContext.getSharedPreferences("tcrypto", 0);
            this.store = preferences;
            return preferences;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Throws on a missing context, missing preferences, keystore failure, cipher failure or an
     * empty decrypted result, but returns "" for a missing or unusable stored value.
     */
    public final String decryptString(String key) throws Exception {
        Context appContext = (Context) this.context;
        if (appContext == null) {
            throw new Exception("context is null");
        }

        if ((SharedPreferences) this.store == null) {
            this.store = this.getPreferences(appContext);
        }

        if ((SharedPreferences) this.store == null) {
            throw new Exception("sp is null");
        }

        try {
            synchronized (KeystoreHelper.class) {
                if (KeystoreHelper.instance == null) {
                    KeystoreHelper.instance = new KeystoreHelper();
                }
            }

            if (!KeystoreHelper.ensureKey()) {
                throw new Exception("keystore decrypt error");
            }

            String encoded = ((SharedPreferences) this.store).getString(key, "");
            // NO_WRAP standard Base64 from encryptAndStore never contains "_", so a value that has
            // one, like a missing key, returns "" without any attempt to decrypt it.
            if (TextUtils.isEmpty(encoded) || encoded.contains("_")) {
                return "";
            }

            // Flag 2 (NO_WRAP) matches the flag used in encryptAndStore.
            byte[] cipherText = Base64.decode(encoded, 2);
            Key privateKey;
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                if (Build.VERSION.SDK_INT >= 28) {
                    privateKey = keyStore.getKey("crypto", null);
                    keyStore.getCertificate("crypto").getPublicKey();
                } else {
                    KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry("crypto", null);
                    privateKey = entry.getPrivateKey();
                    entry.getCertificate().getPublicKey();
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, privateKey);
            // new String uses the platform default charset, which is UTF-8 on Android, matching
            // the UTF-8 encoding applied before encryption.
            String plain = new String(cipher.doFinal(cipherText));
            if (TextUtils.isEmpty(plain)) {
                throw new Exception("rsaCrypter decrypt error");
            }
            return plain;
        } catch (Exception e) {
            LoggerHolder.logger.error(Log.getStackTraceString(e));
            throw e;
        }
    }

    /**
     * Stores the value as-is with no encryption, so decryptString will not read it back correctly.
     */
    public final void writeString(String key, String value) {
        Context appContext = (Context) this.context;
        if (appContext == null) {
            return;
        }

        if ((SharedPreferences) this.store == null) {
            this.store = this.getPreferences(appContext);
        }

        SharedPreferences preferences = (SharedPreferences) this.store;
        if (preferences == null) {
            return;
        }

        try {
            preferences.edit().putString(key, value).apply();
        } catch (Exception e) {
            LoggerHolder.logger.error(Log.getStackTraceString(e));
        }

    }

    /**
     * Returns "" both for a missing key and for any failure, so the two cases cannot be told
     * apart.
     */
    public final String readString(String key) {
        Context appContext = (Context) this.context;
        if (appContext == null) {
            return "";
        } else {
            if ((SharedPreferences) this.store == null) {
                this.store = this.getPreferences(appContext);
            }

            SharedPreferences preferences = (SharedPreferences) this.store;
            if (preferences == null) {
                return "";
            } else {
                try {
                    return preferences.getString(key, "");
                } catch (Exception e) {
                    LoggerHolder.logger.error(Log.getStackTraceString(e));
                    return "";
                }
            }
        }
    }

    /**
     * Keeps the application context rather than the one passed in, so the long-lived singleton
     * does not hold on to a shorter-lived context such as an Activity.
     */
    public SecureStore(Context appContext) {
        this.kind = 0;
        this.context = appContext.getApplicationContext();
    }
}
