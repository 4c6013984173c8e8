package app.store;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory.CacheDirectoryGetter;
import com.bumptech.glide.util.MultiClassKey;
import app.common.MultiTypeHolder;
import app.config.TrackerConfig;
import app.core.TrackerContext;
import app.crashreport.CrashReportingSupport;
import app.db.DbHelper;
import app.keyset.KeysetManagerBuilder;
import app.keystore.KeystoreHelper;
import logging.LoggerHolder;
import app.track.AnalyticsEvent;
import app.track.RemoteConfig;
import app.script.ConstBinder;
import app.script.VariableBinder;
import app.setup.SetupHelper;
import app.support.CompositeHelper;
import app.support.EventDispatcher;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;
import app.text.StringHelper;
import app.upload.FileComparator;
import app.upload.FileUtils;
import app.upload.UploadHandler;
import app.upload.UploadTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.LoadPath;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.internal.firebase_auth_api.c6_2;
import com.google.android.gms.internal.firebase_auth_api.i3_2;
import com.google.android.gms.internal.firebase_auth_api.m7_2;
import com.google.android.gms.internal.firebase_auth_api.n6_2;
import com.google.android.gms.internal.firebase_auth_api.y5_2;
import com.google.android.gms.internal.measurement.a5_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.m;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.r_2;
import com.google.android.gms.internal.measurement.s_2;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.measurement.internal.h3_2;
import com.google.common.reflect.v_2;
import com.google.firebase.messaging.t_2;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.transsion.athena.data.a$b;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.reflect.w_2;

import org.json.JSONObject;

// Multi-purpose holder: what "store" and "context" contain depends on "kind".
public final class SecureStore implements CacheDirectoryGetter, SuccessContinuation, ObjectConstructor {
    public static SecureStore instance;
    public static SecureStore keyedInstance;
    public final int kind;
    public Object store;
    public Object context;

    public SecureStore(int kind, Object context, Object store) {
        this.kind = kind;
        this.context = context;
        this.store = store;
    }

    public static synchronized SecureStore getInstance(Context appContext) {
        if (instance == null) {
            instance = new SecureStore(appContext);
        }
        return instance;
    }

    // Reuses the cached instance only when it was built for the same key name.
    public static SecureStore getKeyedInstance(Context appContext, String keyName) {
        SecureStore cached = keyedInstance;
        if (cached != null) {
            String cachedName = (String) cached.store;
            boolean same;
            if (cachedName == keyName) {
                same = true;
            } else {
                same = cachedName != null && cachedName.equals(keyName);
            }

            if (same) {
                return keyedInstance;
            }
        }

        keyedInstance = new SecureStore(appContext, keyName);
        return keyedInstance;
    }

    @Override
    public final File getCacheDirectory() {
        File externalCacheDir = ((Context) this.context).getExternalCacheDir();
        if (externalCacheDir == null) {
            return null;
        }
        if ((String) this.store != null) {
            return new File(externalCacheDir, (String) this.store);
        }
        return externalCacheDir;
    }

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
            preferences.edit().putInt(key, value).apply();
        } catch (Exception e) {
            LoggerHolder.logger.error(Log.getStackTraceString(e));
        }

    }

    public final void uploadCachedEvents(long tid, CompositeHelper callback) {
        String eventPath = (String) this.context + File.separator + TrackerConfig.eventDir;
        if (new File(eventPath).exists()) {
            ArrayList files = new ArrayList<>();
            FileUtils.listFiles(eventPath, String.valueOf(tid), files);
            if (files.size() > 0) {
                Collections.sort(files, new FileComparator(1));
            }

            for (File file : (ArrayList<File>) files) {
                boolean uploading = file.getName().contains("upload");
                String url = null;
                if (!uploading) {
                    // pending event files are claimed by renaming them before the upload
                    if (file.getName().startsWith("f_") || file.getName().startsWith("r_")) {
                        File renamed = new File(file.getPath() + "upload" + System.currentTimeMillis());
                        if (file.renameTo(renamed)) {
                            file = renamed;
                        } else {
                            file = null;
                        }
                    } else {
                        file = null;
                    }
                }

                if (file != null) {
                    TrackerContext tracker = m7_2.k();
                    AnalyticsEvent event = new AnalyticsEvent();
                    CrashReportingSupport support = tracker.support;
                    RemoteConfig config = (RemoteConfig) ((MultiTypeHolder) support.second).second;
                    String key = String.valueOf(tid);
                    JSONObject tidUrls = config.tidUrls;
                    if (tidUrls != null && tidUrls.has(key)) {
                        try {
                            url = config.tidUrls.getString(key);
                        } catch (Exception e) {
                            LoggerHolder.logger.error(Log.getStackTraceString(e));
                        }
                    }

                    if (TextUtils.isEmpty(url)) {
                        url = config.url;
                    }

                    if (TextUtils.isEmpty(url)) {
                        url = TrackerConfig.getDefaultUrl(true);
                    }

                    event.eventName = StringHelper.builderOf(url).append(TrackerConfig.uploadPath).toString();
                    event.trackData = support.getTrackData();
                    event.trackId = ((RemoteConfig) ((MultiTypeHolder) support.second).second).threshold;
                    UploadTask task = new UploadTask(tid, file, event);
                    UploadHandler uploadHandler = ((EventDispatcher) callback.target).uploadHandler;
                    if (uploadHandler != null) {
                        uploadHandler.enqueue(task);
                    }
                }
            }
        }

        String cachePath = (String) this.context + File.separator + TrackerConfig.cacheDir;
        if (new File(cachePath).exists()) {
            try {
                FileUtils.deleteDir(cachePath);
            } catch (Exception e) {
                LoggerHolder.logger.error(Log.getStackTraceString(e));
            }
        }

    }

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

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(1, publicKey);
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

    public final void cleanupEvents(ArrayList ids, boolean deleteFiles, KeystoreHelper callback) {
        if (deleteFiles) {
            String eventPath = (String) this.context + File.separator + TrackerConfig.eventDir;
            if (new File(eventPath).exists()) {
                ArrayList files = new ArrayList<>();
                FileUtils.listFiles(eventPath, null, files);
                if (files.size() > 0) {
                    try {
                        Collections.sort(files, new FileComparator(0));
                    } catch (Exception e) {
                        LoggerHolder.logger.error(Log.getStackTraceString(e));
                    }
                }

                for (File file : (ArrayList<File>) files) {
                    String name = file.getName();
                    if (!name.startsWith("f_") && !name.startsWith("r_")) {
                        boolean deleted = FileUtils.deleteFile(file);
                        LoggerHolder.logger.debug("cleanupEvents deleteFile " + name + " " + deleted);
                        continue;
                    }

                    // the id sits between the two-character prefix and the first '-'
                    if (ids.contains(Long.parseLong(name.substring(2, name.indexOf(45))))) {
                        boolean deleted = FileUtils.deleteFile(file);
                        LoggerHolder.logger.debug("cleanupEvents deleteFile " + name + " " + deleted);
                    }
                }
            }

            String cachePath = (String) this.context + File.separator + TrackerConfig.cacheDir;
            if (new File(cachePath).exists()) {
                try {
                    FileUtils.deleteDir(cachePath);
                } catch (Exception e) {
                    LoggerHolder.logger.error(Log.getStackTraceString(e));
                }
            }
        }

        try {
            ((DbHelper) this.store).deleteEvents(a$app.crashreport.EVENTS, ids, callback);
        } catch (com.transsion.ga.d_2 e) {
            com.transsion.ga.d_2.a(e);
        }

    }

    public final byte[] encryptString(String text) {
        Cipher cipher = (Cipher) this.store;
        if (cipher != null) {
            try {
                return cipher.doFinal(text.getBytes("UTF-8"));
            } catch (Exception e) {
                LoggerHolder.logger.error(Log.getStackTraceString(e));
            }
        }

        return null;
    }

    @Override
    public final Task then(Object value) {
        Boolean flag = (Boolean) value;
        return ((com.google.firebase.crashlytics.internal.common.h_2) this.context).d.i(new h3_2(2, this, flag));
    }

    public final byte[] decryptBytes(byte[] data) {
        Cipher cipher = (Cipher) this.context;
        if (cipher != null) {
            try {
                return cipher.doFinal(data);
            } catch (Exception e) {
                LoggerHolder.logger.error(Log.getStackTraceString(e));
            }
        }

        return null;
    }

    public final void deleteDatabase() {
        DbHelper dbHelper = (DbHelper) this.store;
        com.google.android.gms.measurement.internal.g_2 openHelper = dbHelper.openHelper;
        Log.d("DbHelper", "deleteDB");

        try {
            openHelper.close();
            ((File) openHelper.b).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String rootPath = (String) this.context;
            String separator = File.separator;
            FileUtils.deleteDir(rootPath + separator + TrackerConfig.eventDir);
            FileUtils.deleteDir((String) this.context + separator + TrackerConfig.cacheDir);
        } catch (Exception e) {
            LoggerHolder.logger.error(Log.getStackTraceString(e));
        }

    }

    public final void addParameter(Object value, String name) {
        ((List) this.store).add(name + "=" + value);
    }

    public final SharedPreferences getPreferences(Context appContext) {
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

        try {
            SharedPreferences preferences = appContext.getSharedPreferences("tcrypto", 0);
            this.store = preferences;
            return preferences;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Object construct() {
        throw new JsonIOException((String) this.store);
    }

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
            if (TextUtils.isEmpty(encoded) || encoded.contains("_")) {
                return "";
            }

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
            cipher.init(2, privateKey);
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

    public final com.google.android.gms.common.api.GoogleApi.Settings buildClient() {
        if ((StatusExceptionMapper) this.store == null) {
            this.store = new ApiExceptionMapper();
        }

        if ((Looper) this.context == null) {
            this.context = Looper.getMainLooper();
        }

        return new com.google.android.gms.common.api.GoogleApi.Settings.Builder()
                .setMapper((StatusExceptionMapper) this.store).setLooper((Looper) this.context).build();
    }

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

    // Reuses a pooled key object for the lookup to avoid allocating one per call.
    public final boolean containsFactory(Class first, Class second, Class third) {
        MultiClassKey key = (MultiClassKey) ((AtomicReference) this.context).getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }

        key.set(first, second, third);
        boolean contains;
        synchronized ((ArrayMap) this.store) {
            contains = ((ArrayMap) this.store).containsKey(key);
        }
        ((AtomicReference) this.context).set(key);
        return contains;
    }

    public final void putFactory(Class first, Class second, Class third, LoadPath factory) {
        synchronized ((ArrayMap) this.store) {
            ((ArrayMap) this.store).put(new MultiClassKey(first, second, third), factory);
        }
    }

    @Override
    public final String toString() {
        if (this.kind != 8) {
            return super.toString();
        } else {
            StringBuilder builder = new StringBuilder(100);
            builder.append(this.context.getClass().getSimpleName());
            builder.append('{');
            int size = ((List) this.store).size();

            for (int i = 0; i < size; ++i) {
                builder.append((String) ((List) this.store).get(i));
                if (i < size - 1) {
                    builder.append(", ");
                }
            }

            return builder.append('}').toString();
        }
    }

    // Evaluates one command by the handler group registered for its name.
    public final n evaluateStatement(t_2 scope, n statement) {
        n3_2.p(scope);
        if (!(statement instanceof o_2)) {
            return statement;
        }

        o_2 command = (o_2) statement;
        ArrayList args = command.b;
        Map handlers = (Map) this.store;
        String name = command.a;
        s_2 handler = (s_2) (handlers.containsKey(name) ? handlers.get(name) : this.context);
        switch (handler.b) {
            case 0: {
                // bitwise operators
                switch (n3_2.s(name).ordinal()) {
                    case 4: {
                        int left = n3_2.h(scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.BITWISE_AND,
                                2, args, 0)).zzh());
                        Double number = (double) (n3_2.h(scope.n((n) args.get(1)).zzh()) & left);
                        return new com.google.android.gms.internal.measurement.g_2(number);
                    }
                    case 5: {
                        Double number = (double) (n3_2.h(scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.BITWISE_LEFT_SHIFT,
                                2, args, 0)).zzh()) << (int) (n3_2.q(scope.n((n) args.get(1)).zzh()) & 0x1fL));
                        return new com.google.android.gms.internal.measurement.g_2(number);
                    }
                    case 6: {
                        Double number = (double) ~n3_2.h(scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.BITWISE_NOT,
                                1, args, 0)).zzh());
                        return new com.google.android.gms.internal.measurement.g_2(number);
                    }
                    case 7: {
                        int left = n3_2.h(scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.BITWISE_OR,
                                2, args, 0)).zzh());
                        Double number = (double) (n3_2.h(scope.n((n) args.get(1)).zzh()) | left);
                        return new com.google.android.gms.internal.measurement.g_2(number);
                    }
                    case 8: {
                        Double number = (double) (n3_2.h(scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.BITWISE_RIGHT_SHIFT,
                                2, args, 0)).zzh()) >> (int) (n3_2.q(scope.n((n) args.get(1)).zzh()) & 0x1fL));
                        return new com.google.android.gms.internal.measurement.g_2(number);
                    }
                    case 9: {
                        Double number = (double) (n3_2.q(scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.BITWISE_UNSIGNED_RIGHT_SHIFT,
                                2, args, 0)).zzh()) >>> (int) (n3_2.q(scope.n((n) args.get(1)).zzh()) & 0x1fL));
                        return new com.google.android.gms.internal.measurement.g_2(number);
                    }
                    case 10: {
                        int left = n3_2.h(scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.BITWISE_XOR,
                                2, args, 0)).zzh());
                        Double number = (double) (n3_2.h(scope.n((n) args.get(1)).zzh()) ^ left);
                        return new com.google.android.gms.internal.measurement.g_2(number);
                    }
                    default:
                        handler.a(name);
                        throw null;
                }
            }
            case 1: {
                // comparisons
                n3_2.z(2, n3_2.s(name).name(), args);
                n left = scope.n((n) args.get(0));
                n right = scope.n((n) args.get(1));
                boolean outcome;
                switch (n3_2.s(name).ordinal()) {
                    case 23:
                        outcome = s_2.d(left, right);
                        break;
                    case 37:
                        outcome = s_2.e(right, left);
                        break;
                    case 38:
                        outcome = s_2.g(right, left);
                        break;
                    case 39:
                        outcome = n3_2.H(left, right);
                        break;
                    case 40:
                        outcome = !n3_2.H(left, right);
                        break;
                    case 42:
                        outcome = s_2.e(left, right);
                        break;
                    case 43:
                        outcome = s_2.g(left, right);
                        break;
                    case 48:
                        outcome = !s_2.d(left, right);
                        break;
                    default:
                        handler.a(name);
                        throw null;
                }
                return outcome ? n.o : n.q;
            }
            case 2: {
                // control flow
                switch (n3_2.s(name).ordinal()) {
                    case 2: {
                        n target = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.APPLY, 3, args, 0));
                        String functionName = scope.n((n) args.get(1)).a();
                        n functionArgs = scope.n((n) args.get(2));
                        if (!(functionArgs instanceof com.google.android.gms.internal.measurement.d_2)) {
                            throw new IllegalArgumentException(String.format("Function arguments for Apply are not a list found %s",
                                    functionArgs.getClass().getCanonicalName()));
                        }
                        if (functionName.isEmpty()) {
                            throw new IllegalArgumentException("Function name for apply is undefined");
                        }
                        return target.e(functionName, scope, ((com.google.android.gms.internal.measurement.d_2) functionArgs).j());
                    }
                    case 11:
                        return scope.m().r(new com.google.android.gms.internal.measurement.d_2(args));
                    case 12:
                        n3_2.z(0, zzbl.BREAK.name(), args);
                        return n.m;
                    case 13:
                    case 19: {
                        if (args.isEmpty()) {
                            return n.j;
                        }
                        n block = scope.n((n) args.get(0));
                        if (block instanceof com.google.android.gms.internal.measurement.d_2) {
                            return scope.r((com.google.android.gms.internal.measurement.d_2) block);
                        }
                        return n.j;
                    }
                    case 15:
                        n3_2.z(0, zzbl.BREAK.name(), args);
                        return n.l;
                    case 20: {
                        n3_2.B(2, zzbl.DEFINE_FUNCTION.name(), args);
                        m function = s_2.b(scope, args);
                        String functionName = function.a;
                        if (functionName == null) {
                            scope.A("", function);
                        } else {
                            scope.A(functionName, function);
                        }
                        return function;
                    }
                    case 25:
                        return s_2.b(scope, args);
                    case 41: {
                        n3_2.B(2, zzbl.IF.name(), args);
                        n condition = scope.n((n) args.get(0));
                        n thenBranch = scope.n((n) args.get(1));
                        n elseBranch = null;
                        if (args.size() > 2) {
                            elseBranch = scope.n((n) args.get(2));
                        }
                        n undefined = n.j;
                        n result;
                        if (condition.zzg()) {
                            result = scope.r((com.google.android.gms.internal.measurement.d_2) thenBranch);
                        } else if (elseBranch != null) {
                            result = scope.r((com.google.android.gms.internal.measurement.d_2) elseBranch);
                        } else {
                            result = undefined;
                        }
                        if (result instanceof f_2) {
                            return result;
                        }
                        return undefined;
                    }
                    case 54:
                        return new com.google.android.gms.internal.measurement.d_2(args);
                    case 57: {
                        if (args.isEmpty()) {
                            return n.n_2;
                        }
                        n value = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.RETURN, 1, args, 0));
                        return new f_2("return", value);
                    }
                    case 60: {
                        n value = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.SWITCH, 3, args, 0));
                        n cases = scope.n((n) args.get(1));
                        n bodies = scope.n((n) args.get(2));
                        if (!(cases instanceof com.google.android.gms.internal.measurement.d_2)) {
                            throw new IllegalArgumentException("Malformed SWITCH statement, cases are not a list");
                        }
                        if (!(bodies instanceof com.google.android.gms.internal.measurement.d_2)) {
                            throw new IllegalArgumentException("Malformed SWITCH statement, case statements are not a list");
                        }
                        com.google.android.gms.internal.measurement.d_2 caseList = (com.google.android.gms.internal.measurement.d_2) cases;
                        com.google.android.gms.internal.measurement.d_2 bodyList = (com.google.android.gms.internal.measurement.d_2) bodies;
                        // once a case matches, the following bodies run until a control value appears
                        boolean matched = false;
                        for (int i = 0; i < caseList.f(); i++) {
                            if (matched || value.equals(scope.n(caseList.g(i)))) {
                                n result = scope.n(bodyList.g(i));
                                if (result instanceof f_2) {
                                    if (((f_2) result).b.equals("break")) {
                                        result = n.j;
                                    }
                                    return result;
                                }
                                matched = true;
                            }
                        }
                        if (caseList.f() + 1 == bodyList.f()) {
                            n result = scope.n(bodyList.g(caseList.f()));
                            if (result instanceof f_2) {
                                String controlType = ((f_2) result).b;
                                if (controlType.equals("return") || controlType.equals("continue")) {
                                    return result;
                                }
                            }
                        }
                        return n.j;
                    }
                    case 61: {
                        if (scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.TERNARY,
                                3, args, 0)).zzg()) {
                            return scope.n((n) args.get(1));
                        }
                        return scope.n((n) args.get(2));
                    }
                    default:
                        handler.a(name);
                        throw null;
                }
            }
            case 3: {
                // logical operators
                switch (n3_2.s(name).ordinal()) {
                    case 1: {
                        n result = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.AND, 2, args, 0));
                        if (!result.zzg()) {
                            return result;
                        }
                        return scope.n((n) args.get(1));
                    }
                    case 47: {
                        Boolean negated = !scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.NOT, 1, args, 0))
                                .zzg();
                        return new com.google.android.gms.internal.measurement.e_2(negated);
                    }
                    case 50: {
                        n result = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.OR, 2, args, 0));
                        if (result.zzg()) {
                            return result;
                        }
                        return scope.n((n) args.get(1));
                    }
                    default:
                        handler.a(name);
                        throw null;
                }
            }
            case 4: {
                // loops
                switch (n3_2.s(name).ordinal()) {
                    case 26: {
                        if (!(com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.FOR_IN, 3, args, 0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_IN must be a string");
                        }
                        String variable = ((n) args.get(0)).a();
                        n collection = scope.n((n) args.get(1));
                        n body = scope.n((n) args.get(2));
                        return s_2.c(new VariableBinder(9, scope, variable), collection.zzl(), body);
                    }
                    case 27: {
                        if (!(com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.FOR_IN_CONST, 3, args, 0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_IN_CONST must be a string");
                        }
                        String variable = ((n) args.get(0)).a();
                        n collection = scope.n((n) args.get(1));
                        n body = scope.n((n) args.get(2));
                        return s_2.c(new ConstBinder(scope, variable), collection.zzl(), body);
                    }
                    case 28: {
                        if (!(com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.FOR_IN_LET, 3, args, 0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_IN_LET must be a string");
                        }
                        String variable = ((n) args.get(0)).a();
                        n collection = scope.n((n) args.get(1));
                        n body = scope.n((n) args.get(2));
                        return s_2.c(new m3_2(9, scope, variable), collection.zzl(), body);
                    }
                    case 29: {
                        n initializers = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.FOR_LET, 4,
                                args, 0));
                        if (!(initializers instanceof com.google.android.gms.internal.measurement.d_2)) {
                            throw new IllegalArgumentException("Initializer variables in FOR_LET must be an ArrayList");
                        }
                        com.google.android.gms.internal.measurement.d_2 variables = (com.google.android.gms.internal.measurement.d_2) initializers;
                        n condition = (n) args.get(1);
                        n update = (n) args.get(2);
                        n body = scope.n((n) args.get(3));
                        t_2 loopScope = scope.m();
                        for (int i = 0; i < variables.f(); i++) {
                            String variable = variables.g(i).a();
                            loopScope.A(variable, scope.t(variable));
                        }
                        while (scope.n(condition).zzg()) {
                            n outcome = scope.r((com.google.android.gms.internal.measurement.d_2) body);
                            if (outcome instanceof f_2) {
                                f_2 control = (f_2) outcome;
                                if ("break".equals(control.b)) {
                                    return n.j;
                                }
                                if ("return".equals(control.b)) {
                                    return control;
                                }
                            }
                            // each iteration gets a fresh scope carrying the loop variables over
                            t_2 nextScope = scope.m();
                            for (int i = 0; i < variables.f(); i++) {
                                String variable = variables.g(i).a();
                                nextScope.A(variable, loopScope.t(variable));
                            }
                            nextScope.n(update);
                            loopScope = nextScope;
                        }
                        return n.j;
                    }
                    case 30: {
                        if (!(com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.FOR_OF, 3, args, 0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_OF must be a string");
                        }
                        String variable = ((n) args.get(0)).a();
                        n collection = scope.n((n) args.get(1));
                        n body = scope.n((n) args.get(2));
                        return s_2.f(new VariableBinder(9, scope, variable), collection, body);
                    }
                    case 31: {
                        if (!(com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.FOR_OF_CONST, 3, args, 0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_OF_CONST must be a string");
                        }
                        String variable = ((n) args.get(0)).a();
                        n collection = scope.n((n) args.get(1));
                        n body = scope.n((n) args.get(2));
                        return s_2.f(new ConstBinder(scope, variable), collection, body);
                    }
                    case 32: {
                        if (!(com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.FOR_OF_LET, 3, args, 0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_OF_LET must be a string");
                        }
                        String variable = ((n) args.get(0)).a();
                        n collection = scope.n((n) args.get(1));
                        n body = scope.n((n) args.get(2));
                        return s_2.f(new m3_2(9, scope, variable), collection, body);
                    }
                    case 65: {
                        n condition = (n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.WHILE, 4, args, 0);
                        n update = (n) args.get(1);
                        n firstCondition = (n) args.get(2);
                        n body = scope.n((n) args.get(3));
                        // the body runs once up front when the third argument holds
                        if (scope.n(firstCondition).zzg()) {
                            n outcome = scope.r((com.google.android.gms.internal.measurement.d_2) body);
                            if (outcome instanceof f_2) {
                                f_2 control = (f_2) outcome;
                                if ("break".equals(control.b)) {
                                    return n.j;
                                }
                                if ("return".equals(control.b)) {
                                    return control;
                                }
                            }
                        }
                        while (scope.n(condition).zzg()) {
                            n outcome = scope.r((com.google.android.gms.internal.measurement.d_2) body);
                            if (outcome instanceof f_2) {
                                f_2 control = (f_2) outcome;
                                if ("break".equals(control.b)) {
                                    return n.j;
                                }
                                if ("return".equals(control.b)) {
                                    return control;
                                }
                            }
                            scope.n(update);
                        }
                        return n.j;
                    }
                    default:
                        handler.a(name);
                        throw null;
                }
            }
            case 5: {
                // arithmetic
                switch (n3_2.s(name).ordinal()) {
                    case 0: {
                        n left = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.ADD, 2, args, 0));
                        n right = scope.n((n) args.get(1));
                        if (!(left instanceof com.google.android.gms.internal.measurement.j_2) && !(left instanceof q_2)
                                && !(right instanceof com.google.android.gms.internal.measurement.j_2)
                                && !(right instanceof q_2)) {
                            double leftValue = left.zzh();
                            Double sum = right.zzh() + leftValue;
                            return new com.google.android.gms.internal.measurement.g_2(sum);
                        }
                        return new q_2(String.valueOf(left.a()).concat(String.valueOf(right.a())));
                    }
                    case 21: {
                        Double quotient = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.DIVIDE, 2, args, 0))
                                .zzh() / scope.n((n) args.get(1)).zzh();
                        return new com.google.android.gms.internal.measurement.g_2(quotient);
                    }
                    case 44: {
                        Double remainder = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.MODULUS,
                                2, args, 0)).zzh() % scope.n((n) args.get(1)).zzh();
                        return new com.google.android.gms.internal.measurement.g_2(remainder);
                    }
                    case 45: {
                        Double product = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.MULTIPLY,
                                2, args, 0)).zzh() * scope.n((n) args.get(1)).zzh();
                        return new com.google.android.gms.internal.measurement.g_2(product);
                    }
                    case 46: {
                        Double negated = -scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.NEGATE,
                                1, args, 0)).zzh();
                        return new com.google.android.gms.internal.measurement.g_2(negated);
                    }
                    case 52:
                    case 53: {
                        n3_2.z(2, name, args);
                        n result = scope.n((n) args.get(0));
                        scope.n((n) args.get(1));
                        return result;
                    }
                    case 55:
                    case 56: {
                        n3_2.z(1, name, args);
                        return scope.n((n) args.get(0));
                    }
                    case 59: {
                        n left = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.SUBTRACT, 2, args, 0));
                        Double negated = -scope.n((n) args.get(1)).zzh();
                        Double subtrahend = negated == null ? Double.valueOf(Double.NaN) : negated;
                        double leftValue = left.zzh();
                        Double difference = subtrahend + leftValue;
                        return new com.google.android.gms.internal.measurement.g_2(difference);
                    }
                    default:
                        handler.a(name);
                        throw null;
                }
            }
            case 6: {
                // call of a user-defined function
                if (name == null || name.isEmpty() || !scope.B(name)) {
                    throw new IllegalArgumentException(String.format("Command not found: %s", name));
                }
                n function = scope.t(name);
                if (!(function instanceof com.google.android.gms.internal.measurement.h_2)) {
                    throw new IllegalArgumentException(String.format("Function %s is not defined", name));
                }
                return ((com.google.android.gms.internal.measurement.h_2) function).f(scope, args);
            }
            default: {
                // variables, objects and properties
                switch (n3_2.s(name).ordinal()) {
                    case 3: {
                        n variable = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.ASSIGN, 2, args, 0));
                        if (!(variable instanceof q_2)) {
                            throw new IllegalArgumentException(String.format("Expected string for assign var. got %s",
                                    variable.getClass().getCanonicalName()));
                        }
                        if (!scope.B(variable.a())) {
                            throw new IllegalArgumentException(String.format("Attempting to assign undefined value %s", variable.a()));
                        }
                        n value = scope.n((n) args.get(1));
                        scope.A(variable.a(), value);
                        return value;
                    }
                    case 14: {
                        n3_2.B(2, zzbl.CONST.name(), args);
                        if (args.size() % 2 != 0) {
                            throw new IllegalArgumentException(String.format("CONST requires an even number of arguments, found %s",
                                    Integer.valueOf(args.size())));
                        }
                        for (int i = 0; i < args.size() - 1; i += 2) {
                            n variable = scope.n((n) args.get(i));
                            if (!(variable instanceof q_2)) {
                                throw new IllegalArgumentException(String.format("Expected string for const name. got %s",
                                        variable.getClass().getCanonicalName()));
                            }
                            String variableName = variable.a();
                            scope.z(variableName, scope.n((n) args.get(i + 1)));
                            ((Map) scope.e).put(variableName, Boolean.TRUE);
                        }
                        return n.j;
                    }
                    case 17: {
                        if (args.isEmpty()) {
                            return new com.google.android.gms.internal.measurement.d_2();
                        }
                        com.google.android.gms.internal.measurement.d_2 array = new com.google.android.gms.internal.measurement.d_2();
                        int index = 0;
                        for (n element : (ArrayList<n>) args) {
                            n value = scope.n(element);
                            if (value instanceof f_2) {
                                throw new IllegalStateException("Failed to evaluate array element");
                            }
                            array.l(index, value);
                            index++;
                        }
                        return array;
                    }
                    case 18: {
                        if (args.isEmpty()) {
                            return new com.google.android.gms.internal.measurement.k_2();
                        }
                        if (args.size() % 2 != 0) {
                            throw new IllegalArgumentException(String.format("CREATE_OBJECT requires an even number of arguments, found %s",
                                    Integer.valueOf(args.size())));
                        }
                        com.google.android.gms.internal.measurement.k_2 object = new com.google.android.gms.internal.measurement.k_2();
                        for (int i = 0; i < args.size() - 1; i += 2) {
                            n key = scope.n((n) args.get(i));
                            n value = scope.n((n) args.get(i + 1));
                            if (key instanceof f_2 || value instanceof f_2) {
                                throw new IllegalStateException("Failed to evaluate map entry");
                            }
                            object.d(key.a(), value);
                        }
                        return object;
                    }
                    case 24: {
                        n3_2.B(1, zzbl.EXPRESSION_LIST.name(), args);
                        n result = n.j;
                        for (int i = 0; i < args.size(); i++) {
                            result = scope.n((n) args.get(i));
                            if (result instanceof f_2) {
                                throw new IllegalStateException("ControlValue cannot be in an expression list");
                            }
                        }
                        return result;
                    }
                    case 33: {
                        n variable = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.GET, 1, args, 0));
                        if (!(variable instanceof q_2)) {
                            throw new IllegalArgumentException(String.format("Expected string for get var. got %s",
                                    variable.getClass().getCanonicalName()));
                        }
                        return scope.t(variable.a());
                    }
                    case 35:
                    case 36: {
                        n target = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.GET_PROPERTY,
                                2, args, 0));
                        n property = scope.n((n) args.get(1));
                        if (target instanceof com.google.android.gms.internal.measurement.d_2
                                && n3_2.F(property)) {
                            return ((com.google.android.gms.internal.measurement.d_2) target)
                                    .g(property.zzh().intValue());
                        }
                        if (target instanceof com.google.android.gms.internal.measurement.j_2) {
                            return ((com.google.android.gms.internal.measurement.j_2) target)
                                    .c(property.a());
                        }
                        if (target instanceof q_2) {
                            if ("length".equals(property.a())) {
                                Double length = (double) target.a().length();
                                return new com.google.android.gms.internal.measurement.g_2(length);
                            }
                            if (n3_2.F(property) && property.zzh() < target.a().length()) {
                                return new q_2(String.valueOf(target.a().charAt(property.zzh().intValue())));
                            }
                        }
                        return n.j;
                    }
                    case 49:
                        n3_2.z(0, zzbl.NULL.name(), args);
                        return n.k;
                    case 58: {
                        n target = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.SET_PROPERTY,
                                3, args, 0));
                        n property = scope.n((n) args.get(1));
                        n value = scope.n((n) args.get(2));
                        if (target == n.j || target == n.k) {
                            throw new IllegalStateException(String.format("Can't set property %s of %s", property.a(), target.a()));
                        }
                        if (target instanceof com.google.android.gms.internal.measurement.d_2
                                && property instanceof com.google.android.gms.internal.measurement.g_2) {
                            ((com.google.android.gms.internal.measurement.d_2) target)
                                    .l(property.zzh().intValue(), value);
                            return value;
                        }
                        if (target instanceof com.google.android.gms.internal.measurement.j_2) {
                            ((com.google.android.gms.internal.measurement.j_2) target).d(property.a(), value);
                        }
                        return value;
                    }
                    case 62: {
                        n value = scope.n((n) com.github.renvivia.impl.plugins.bmp.a_2.c(zzbl.TYPEOF,
                                1, args, 0));
                        String type;
                        if (value instanceof r_2) {
                            type = "undefined";
                        } else if (value instanceof com.google.android.gms.internal.measurement.e_2) {
                            type = "boolean";
                        } else if (value instanceof com.google.android.gms.internal.measurement.g_2) {
                            type = "number";
                        } else if (value instanceof q_2) {
                            type = "string";
                        } else if (value instanceof m) {
                            type = "function";
                        } else {
                            if (value instanceof o_2 || value instanceof f_2) {
                                throw new IllegalArgumentException(String.format("Unsupported value type %s in typeof",
                                        value));
                            }
                            type = "object";
                        }
                        return new q_2(type);
                    }
                    case 63:
                        n3_2.z(0, zzbl.UNDEFINED.name(), args);
                        return n.j;
                    case 64: {
                        n3_2.B(1, zzbl.VAR.name(), args);
                        for (n argument : (ArrayList<n>) args) {
                            n variable = scope.n(argument);
                            if (!(variable instanceof q_2)) {
                                throw new IllegalArgumentException(String.format("Expected string for var name. got %s",
                                        variable.getClass().getCanonicalName()));
                            }
                            scope.z(variable.a(), n.j);
                        }
                        return n.j;
                    }
                    default:
                        handler.a(name);
                        throw null;
                }
            }
        }
    }

    public final String decryptPayload(String payload) {
        n6_2 keysetManager = (n6_2) this.context;
        if (keysetManager != null) {
            try {
                synchronized (keysetManager) {
                    i3_2 primitive = (i3_2) ((n6_2) this.context).a().o();
                    return new String(primitive.a(Base64.decode(payload, 8)), "UTF-8");
                }
            } catch (GeneralSecurityException | UnsupportedEncodingException e) {
                Log.e("FirebearCryptoHelper", "Exception encountered while decrypting bytes:\n".concat(String.valueOf(e.getMessage())));
                return null;
            }
        }

        Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to decrypt payload");
        return null;
    }

    public final void registerFunction(s_2 handler) {
        for (zzbl command : (ArrayList<zzbl>) handler.a) {
            String commandName = command.zzb().toString();
            ((Map) this.store).put(commandName, handler);
        }
    }

    public final void runMacros(t_2 scope, v_2 state) {
        a5_2 argument = new a5_2(state);
        for (Integer key : (Set<Integer>) ((TreeMap) this.store).keySet()) {
            com.google.android.gms.internal.measurement.b_2 snapshot = ((com.google.android.gms.internal.measurement.b_2) state.c)
                    .clone();
            n result = ((m) ((TreeMap) this.store).get(key)).f(scope, Collections.singletonList(argument));
            int code;
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                code = n3_2.h(result.zzh());
            } else {
                code = -1;
            }

            // restore the previous state unless the macro returned another code
            if (code != 2 && code != -1) {
                continue;
            }

            state.c = snapshot;
        }

        for (Integer key : (Set<Integer>) ((TreeMap) this.context).keySet()) {
            n result = ((m) ((TreeMap) this.context).get(key)).f(scope, Collections.singletonList(argument));
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                n3_2.h(result.zzh());
            }
        }

    }

    public final String getPublicKeyString() {
        if ((n6_2) this.context == null) {
            Log.e("FirebearCryptoHelper", "KeysetManager failed to initialize - unable to get Public key");
            return null;
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        CompositeHelper writer = new CompositeHelper(stream, 11);
        try {
            synchronized ((n6_2) this.context) {
                ((n6_2) this.context).a().e().r(writer);
            }
        } catch (GeneralSecurityException | IOException e) {
            Log.e("FirebearCryptoHelper", "Exception encountered when attempting to get Public Key:\n".concat(String.valueOf(e.getMessage())));
            return null;
        }

        return Base64.encodeToString(stream.toByteArray(), 8);
    }

    public SecureStore(Context appContext) {
        this.kind = 0;
        this.context = appContext.getApplicationContext();
    }

    public SecureStore(Context appContext, String keyName) {
        this.kind = 12;
        this.store = keyName;

        n6_2 keysetManager;
        try {
            y5_2.a();
            KeysetManagerBuilder builder = new KeysetManagerBuilder(2);
            builder.usePreferences(appContext, String.format("com.google.firebase.auth.api.crypto.%s", keyName));
            builder.useTemplate(c6_2.a);
            String keyUri = String.format("android-keystore://firebear_master_key_id.%s", keyName);
            if (!keyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            builder.masterKeyUri = keyUri;
            keysetManager = builder.build();
        } catch (GeneralSecurityException | IOException e) {
            Log.e("FirebearCryptoHelper", "Exception encountered during crypto setup:\n".concat(String.valueOf(e.getMessage())));
            keysetManager = null;
        }

        this.context = keysetManager;
    }

    public SecureStore(Object target) {
        this.kind = 8;
        kotlinx.coroutines.b0_2.k(target);

        this.context = target;
        this.store = new ArrayList<>();
    }

    // "store" holds the encrypting cipher, "context" the decrypting one.
    public SecureStore(byte[] key) {
        this.kind = 1;

        try {
            SecretKeySpec encryptSpec = new SecretKeySpec(key, "AES");
            Cipher encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.store = encryptCipher;
            encryptCipher.init(1, encryptSpec, new IvParameterSpec(TrackerConfig.aesIv));
            SecretKeySpec decryptSpec = new SecretKeySpec(key, "AES");
            Cipher decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            this.context = decryptCipher;
            decryptCipher.init(2, decryptSpec, new IvParameterSpec(TrackerConfig.aesIv));
        } catch (Exception e) {
            LoggerHolder.logger.error(Log.getStackTraceString(e));
        }

    }

    public SecureStore(int kind) {
        this.kind = kind;
        if (kind != 5) {
            if (kind != 6) {
                if (kind != 7) {
                    if (kind != 9) {
                        if (kind != 10) {
                            if (kind != 14) {
                                if (kind != 16) {
                                    this.store = new ArrayMap<>();
                                    this.context = new AtomicReference<>();
                                } else {
                                    SetupHelper.prepare();
                                    LoggerHolder.init();
                                    this.store = new DbHelper(w_2.a());
                                    this.context = w_2.a().getFilesDir().getPath();
                                }
                            }
                        } else {
                            this.store = new TreeMap<>();
                            this.context = new TreeMap<>();
                        }
                    } else {
                        this.store = new HashMap<>();
                        this.context = new s_2(6);
                        this.registerFunction(new s_2(0));
                        this.registerFunction(new s_2(1));
                        this.registerFunction(new s_2(2));
                        this.registerFunction(new s_2(3));
                        this.registerFunction(new s_2(4));
                        this.registerFunction(new s_2(5));
                        this.registerFunction(new s_2(7));
                    }
                }
            } else {
                this.store = "";
                this.context = new ArrayList<>();
            }
        }

    }
}
