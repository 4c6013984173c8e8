/*
 * Sets up the app when its process starts and offers app-wide helpers for crash logs, logout and
 * the activity stack. onCreate first wires Toaster, AppsFlyer and the Athena tracker in every
 * process that runs it, then restores the saved session and country settings through SpUtils, and
 * returns early in any process whose name differs from the package. Only the main process goes on
 * to build the version and user-agent strings, load server URLs from resources, install
 * CrashReportHandler over the previous default handler, start the ANR watchdog, start a background
 * search load and register observers. The activities list is filled by ActivityStackCallbacks and
 * trimmed by finishOtherActivities. Most of the state written here lives in static fields of other
 * classes such as UserSession, AppConfig, ApiConfig and AthenaConfig.
 */
package com.transsion.shopnc.env;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerLib;
import com.egatee.store.R;
import com.github.anrwatchdog.ANRWatchDog;
import com.hjq.toast.Toaster;
import com.transsion.shopnc.activity.IntentObserver;
import com.transsion.shopnc.bean.BuyerInfo;
import com.transsion.shopnc.goods.search.SearchCallable;
import com.transsion.shopnc.home.HomeActivity;
import com.transsion.shopnc.member.account.login.LoginRegisterActivity;
import com.transsion.shopnc.utils.SpUtils;
import com.transsion.shopnc.utils.KeyboardUtils;

import config.ApiConfig;

import app.util2.AthenaConfig;
import athena.AthenaLifecycleCallbacks;
import athena.AthenaManager;
import athena.AthenaReceiver;
import athena.InitTask;
import app.util2.LoginNavigator;

import config.AppConfig;

import executor.TaskExecutor;

import o7.ObserverHolder;
import events.ResultHolder;

import host.HostConfig;

import state.IntentState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.app.observer.DispatchObserver;

import logging.AthenaLog;

import mapping.MappingFunction;

import app.api.ApiClient;

import app.util.AppInfoUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import app.net.UserSession;

import state.AppUpdateState;

public class ShopApplicationLike extends Application {

    public static boolean debugMode = true;
    public static boolean testMode = true;
    public static boolean logEnabled = true;
    /**
     * Assigned to this object partway through onCreate, after the Athena setup, so it stays null
     * until then.
     */
    public static ShopApplicationLike instance;

    /**
     * 50 is only the initial capacity; the list grows past it as needed.
     */
    public static ArrayList<String> logBuffer = new ArrayList<String>(50);

    public static boolean flagH = true;
    public static boolean flagP = true;
    public static boolean flagT = true;
    public static final String emptyString = "";
    public static boolean flagV = false;
    public static boolean sdkFlagD = true;
    public static final ResultHolder resultHolder = new ResultHolder();
    public static final ObserverHolder observerHolder = new ObserverHolder();

    /**
     * ANRWatchDog reports when the main thread does not answer within 4500 ms; onCreate gives it a
     * listener and starts it.
     */
    public final ANRWatchDog anrWatchDog = new ANRWatchDog(4500);
    /**
     * Weak references let finished activities be garbage collected; an entry whose activity is
     * gone stays in the list until something removes it.
     */
    public final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * Each single call on this list is synchronized, but iterating over it still needs a lock on
     * the list itself.
     */
    public final List<Activity> syncActivities = Collections.synchronizedList(new ArrayList<Activity>(10));

    /**
     * Builds a plain-text report: a "#" line with the current date, a system info block, then the
     * given exception text under the AndroidRuntime header, and an activity_stack header that is
     * followed directly by "#end".
     */
    public static String buildCrashInfo(ShopApplicationLike application, String ex) {
        StringBuilder crashInfo = new StringBuilder();
        Date date = new Date();
        crashInfo.append('#').append(date.toString()).append('\n');

        // Stays empty if the package lookup fails, so the report then shows an empty version-name.
        String versionName = "";
        try {
            versionName = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 16384).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // The version code is cached once it has been read successfully.
        if (KeyboardUtils.versionCode == 0) {
            try {
                KeyboardUtils.versionCode = application.getPackageManager()
                        .getPackageInfo(application.getPackageName(), 16384).versionCode;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        StringBuilder systemInfo = new StringBuilder();
        // Spaces are removed from the model so it stays one token, e.g. "AB 12" becomes "AB12"; a
        // null model prints "unknown".
        systemInfo
                .append("\n#-------system info-------\npkg:")
                .append(application.getPackageName())
                .append("\nversion-name:")
                .append(versionName)
                .append("\nversion-code:")
                .append(KeyboardUtils.versionCode)
                .append("\nsystem-version:")
                .append(Build.VERSION.RELEASE)
                .append("\nmodel:")
                .append(Build.MODEL == null ? "unknown" : Build.MODEL.replace(" ", ""));

        systemInfo
                .append("\ndensity:")
                .append(application.getResources().getDisplayMetrics().density)
                .append("\nimei:\nscreen-height:");
        ContextCompat.checkSelfPermission(application, "android.permission.READ_PHONE_STATE");
        systemInfo
                .append(application.getResources().getDisplayMetrics().heightPixels)
                .append("\nscreen-width:")
                .append(KeyboardUtils.getScreenWidth(application))
                .append("\nunique-code:");
        ContextCompat.checkSelfPermission(application, "android.permission.READ_PHONE_STATE");
        // The MAC address is prefixed with an underscore, so a null address is written as "_null".
        systemInfo
                .append("_" + ((WifiManager) application.getSystemService("wifi")).getConnectionInfo().getMacAddress())
                .append("\nmobile:\nisWifi:");

        NetworkInfo activeNetworkInfo = ((ConnectivityManager) application.getSystemService("connectivity"))
                .getActiveNetworkInfo();
        // No active network gives false; otherwise only type 1, which ConnectivityManager defines
        // as Wi-Fi, gives true.
        boolean isWifi = activeNetworkInfo != null && activeNetworkInfo.getType() == 1;
        systemInfo.append(isWifi).append("\n");
        crashInfo.append(systemInfo.toString());

        crashInfo.append("\n#-------AndroidRuntime-------").append(ex).append("\n#-------activity_stack-------\n#end");
        return crashInfo.toString();
    }

    /**
     * Appends the text to a crash file on external storage and does nothing when that storage is
     * not mounted; every exception is swallowed so a failing write cannot throw out of crash
     * handling.
     */
    public static void writeCrashLog(ShopApplicationLike application, String content) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }

        FileOutputStream stream = null;
        OutputStreamWriter writer = null;

        try {
            final File file = new File(getCrashFilePath(application));
            // Append mode: a second crash in the same second reuses the same file name and is
            // added after the first one instead of replacing it.
            stream = new FileOutputStream(file, true);
            System.getProperty("line.separator");
            writer = new OutputStreamWriter(stream, "utf-8");

            writer.write(content);
            writer.flush();
            stream.flush();
            stream.close();
        } catch (final Exception ignored) {
        } finally {
            // Both streams are closed here again even after the success path closed the stream, so
            // a failure at any step still releases them.
            UserSession.closeQuietly(stream);
            UserSession.closeQuietly(writer);
        }
    }

    /**
     * Returns an absolute path; the directory is created only when external storage is mounted,
     * otherwise the file name is resolved without a parent directory.
     */
    public static String getCrashFilePath(final Context context) {
        File dir = null;
        final String date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
            dir = new File(dir, "egatee");
            dir = new File(dir, "crash");
            dir.mkdirs();
        }
        // The stamp is fourteen digits from year down to second, so the name is "crash_" plus
        // those digits plus ".txt".
        final String name = "crash_" + date + ".txt";
        return new File(dir, name).getAbsolutePath();
    }

    /**
     * Copies the country saved under "user_country_info" into AppConfig and EnvConfig; without a
     * saved object or its country info nothing changes.
     */
    public static void loadCountryInfo() {
        BuyerInfo loadUserInfo = (BuyerInfo) SpUtils.getObject(BuyerInfo.class, "user_country_info");
        if (loadUserInfo != null && loadUserInfo.getCountryInfo() != null) {
            AppConfig.countryCode = loadUserInfo.getCountryInfo().getCountryCode();
            AppConfig.countryId = loadUserInfo.getCountryId();
            AppConfig.currencySymbol = loadUserInfo.getCountryInfo().getCurrencySymbol();
            AppConfig.telCode = loadUserInfo.getCountryInfo().getTelCode();
            AppConfig.roundFlagImage = loadUserInfo.getCountryInfo().getRoundFlagImage();
            EnvConfig.phoneLength = loadUserInfo.getCountryInfo().getTelLength();
            loadUserInfo.getBelongOperationUserId();
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /** Finishes the tracked activities except the first one, the given one and, unless requested, HomeActivity. */
    public final synchronized void finishOtherActivities(Activity activity, boolean isLogin) {
        // Walks from the last index down to 1, so index 0 is never visited; e.g. with 3 entries
        // only indices 2 and 1 are checked. Going backwards keeps removals from shifting entries
        // not yet visited.
        for (int i = activities.size(); --i > 0; ) {
            WeakReference<Activity> reference = activities.get(i);
            // HomeActivity is kept unless isLogin is true.
            if (reference == null) {
                continue;
            }
            Activity a = reference.get();
            if (a instanceof HomeActivity && !isLogin) {
                continue;
            }
            // Entries whose activity was collected are skipped and left in the list, as are the
            // passed activity and ones already finishing.
            if (a != null && a != activity && !a.isFinishing()) {
                a.finish();
                // Removal is by reference, so only this exact entry leaves the list.
                activities.remove(reference);
            }
        }
    }

    /**
     * Clears the stored key and member id plus the in-memory key, then opens the login screen.
     */
    public final void logout() {
        SpUtils.remove2("USERKEY");
        SpUtils.remove2("member_id");
        UserSession.userKey = "";
        Intent intent = new Intent(this, LoginRegisterActivity.class);
        // Android needs the new-task flag when an activity is started from the application context
        // rather than an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("jump_type", 2);
        startActivity(intent);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // From Android P on, WebView needs its own data directory in each process, so any process
        // not named like the package gets its name as suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        Toaster.init(this);
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this);
        AppsFlyerLib.getInstance().start(this);
        AppsFlyerLib.getInstance().setDebugLog(false);

        // The two literals differ, so environment is set to "online".
        AppInfoUtils.environment = TextUtils.equals("simba", "simbaTest") ? "test" : "online";
        AppInfoUtils.initialized = false;
        // The init task is queued only when processState already says main process; with no
        // executor provider a warning is logged instead.
        if (AthenaConfig.processState == 0) {
            if (AthenaConfig.executorProvider == null) {
                AthenaLog.logger.warn("Init method not called.");
            } else {
                TaskExecutor executor = AthenaConfig.executorProvider.getExecutor();
                if (executor != null) {
                    executor.execute(new InitTask());
                }
            }
        }
        // An earlier context is kept; only a missing one is filled in.
        if (AthenaConfig.context == null) {
            AthenaConfig.context = getApplicationContext();
        }
        AppInfoUtils.initialized = true;
        if (!TextUtils.isEmpty("egatee")) {
            TextUtils.isEmpty(AppInfoUtils.appName);
            AppInfoUtils.appName = "egatee";
        }
        // A non-zero appId means setup already ran once; it only warns and then overwrites.
        if (HostConfig.appId != 0) {
            AthenaLog.logger.warn("The host appId has been set 2 times");
        }
        HostConfig.appId = 7216;
        long appId = 7216;
        if (AthenaConfig.context != null) {
            // An appId set earlier wins over this one.
            if (AthenaConfig.appId == 0L) {
                AthenaConfig.appId = appId;
            }
            AthenaLifecycleCallbacks callbacks = AthenaConfig.lifecycleCallbacks;
            // Callbacks are registered once; on later runs only their appId is updated.
            if (callbacks == null) {
                AthenaConfig.lifecycleCallbacks = new AthenaLifecycleCallbacks();
                AthenaConfig.lifecycleCallbacks.appId = AthenaConfig.appId;
                ((Application) AthenaConfig.context).registerActivityLifecycleCallbacks(AthenaConfig.lifecycleCallbacks);
            } else {
                callbacks.appId = AthenaConfig.appId;
            }
        }
        Context athenaContext = AthenaConfig.context;
        // The second null check inside the lock stops two threads from both creating a manager.
        if (AthenaManager.instance == null) {
            synchronized (AthenaManager.class) {
                if (AthenaManager.instance == null) {
                    AthenaManager.instance = new AthenaManager(athenaContext);
                }
            }
        }
        // processState: -1 not yet checked, 0 main process, 1 other process
        if (AthenaConfig.processState == -1) {
            boolean isMainProcess;
            try {
                String appProcessName = getApplicationContext().getApplicationInfo().processName;
                // A null process name or any exception is treated as the main process.
                if (appProcessName != null) {
                    isMainProcess = appProcessName.equals(LoginNavigator.getProcessName(this));
                } else {
                    isMainProcess = true;
                }
            } catch (Exception e) {
                Log.e("Athena", new StringBuilder("isMainProcess e = ").append(e.getMessage()).toString());
                isMainProcess = true;
            }
            AthenaConfig.processState = isMainProcess ? 0 : 1;
            // Only the main process registers the broadcast receiver; any other process connects
            // to the manager instead.
            if (AthenaConfig.processState == 0) {
                try {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.transsion.athena.track_event");
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    filter.addAction("android.intent.action.SCREEN_ON");
                    filter.addAction("android.intent.action.SCREEN_OFF");
                    filter.addAction("android.location.PROVIDERS_CHANGED");
                    registerReceiver(new AthenaReceiver(), filter);
                } catch (Exception e) {
                    AthenaLog.logger.error(Log.getStackTraceString(e));
                }
            } else {
                AthenaManager.instance.connect();
            }
        }
        AthenaConfig.addAppId(9999);
        AthenaConfig.addAppId(appId);

        // The SpUtils context and preferences are set here, before the first SpUtils reads below.
        instance = this;
        SpUtils.contextRef = new WeakReference<>(this);
        SpUtils.prefs = getSharedPreferences("egatee", 0);

        // Unlike loadCountryInfo, countryId here comes from the country info's id and phoneLength
        // is not set.
        BuyerInfo userInfo = (BuyerInfo) SpUtils.getObject(BuyerInfo.class, "user_country_info");
        if (userInfo != null && userInfo.getCountryInfo() != null) {
            AppConfig.countryCode = userInfo.getCountryInfo().getCountryCode();
            AppConfig.countryId = userInfo.getCountryInfo().getId();
            AppConfig.currencySymbol = userInfo.getCountryInfo().getCurrencySymbol();
            AppConfig.telCode = userInfo.getCountryInfo().getTelCode();
            AppConfig.roundFlagImage = userInfo.getCountryInfo().getRoundFlagImage();
            userInfo.getBelongOperationUserId();
        }
        // A key already in memory is kept; the stored one is used only to fill an empty value, and
        // an empty stored value is ignored.
        if (TextUtils.isEmpty(UserSession.userKey)) {
            String userKey = SpUtils.getString2("USERKEY");
            if (!TextUtils.isEmpty(userKey)) {
                UserSession.userKey = userKey;
            }
        }
        if (TextUtils.isEmpty(UserSession.userId)) {
            String userId = SpUtils.getString2("userid");
            if (!TextUtils.isEmpty(userId)) {
                UserSession.userId = userId;
            }
        }

        // Runs after the block above, so its countryId from getCountryId replaces the one just
        // set, and it also sets phoneLength.
        loadCountryInfo();

        String processName = KeyboardUtils.getCurrentProcessName(this);
        String packageName = getPackageName();
        // A null package name also counts as a secondary process.
        boolean multiProcess = packageName == null || !packageName.equals(processName);
        if (multiProcess) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String suffix = KeyboardUtils.getCurrentProcessName(this);
                String currentProcess = KeyboardUtils.getCurrentProcessName(this);
                String currentPackage = getPackageName();
                if (currentPackage == null || !currentPackage.equals(currentProcess)) {
                    WebView.setDataDirectorySuffix(suffix);
                }
            }
            // Secondary processes stop here and skip crash handling, URLs, the watchdog and the
            // observers below.
            return;
        }

        // Gives "package;channel;code=N", where N is 0 if the version lookup fails.
        StringBuilder versionInfo = new StringBuilder().append(getPackageName()).append(";")
                .append(AppInfoUtils.getChannel(this)).append(";code=");
        int versionCode;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            versionCode = 0;
        }
        UserSession.appVersionInfo = versionInfo.append(versionCode).toString();
        String agent;
        try {
            // If WebSettings throws, the JVM http.agent property is used.
            agent = WebSettings.getDefaultUserAgent(this);
        } catch (Exception e) {
            agent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        /* Encode none US-ASCII characters. */
        for (int i = 0, length = agent.length(); i < length; i++) {
            char c = agent.charAt(i);
            if (c > 0x1F && c < 0x7F) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        UserSession.userAgent = sb.toString();

        ApplicationInfo info = null;
        try {
            info = getPackageManager().getApplicationInfo(getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // String.valueOf turns a missing CHANNEL into "null", so only an exact "GooglePlay" value
        // sets the flag; anything else, or a failed lookup, leaves it empty.
        UserSession.channel = "GooglePlay".equals(info != null ? String.valueOf(info.metaData.getString("CHANNEL")) : "")
                ? "isfromgoogleplay" : "";
        EnvConfig.debugFlag = Boolean.FALSE;
        // The base URL is stored in ApiConfig and passed to ApiClient in one step, so both hold
        // the same value.
        ApiClient.setBaseUrl(ApiConfig.baseUrl = getResources().getString(R.string.docurl));
        ApiConfig.payUrl = getResources().getString(R.string.payUrl);
        ApiConfig.htmlUrl = getResources().getString(R.string.htmlUrl);
        ApiConfig.matataUrl = getResources().getString(R.string.matataUrl);
        ApiConfig.sellerUrl = getResources().getString(R.string.sellerUrl);
        ApiConfig.fileProviderAuthority = getPackageName() + ".fileProvider";
        LanguageUtils.setLocale(this, LanguageUtils.getSavedLocale());

        // The previous default handler is read first and passed in, so CrashReportHandler receives
        // it along with this application.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this, defaultHandler));

        anrWatchDog.setANRListener(new NoopAnrListener());
        anrWatchDog.start();

        Context applicationContext = getApplicationContext();
        SearchCallable searchCallable = new SearchCallable(applicationContext, 16);
        Scheduler scheduler = Schedulers.io();
        // Fails fast with a clear message before anything is subscribed.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The callable runs on the io scheduler, its result goes through MappingFunction there,
        // and StartupObserver receives it on the main thread.
        Single.fromCallable(searchCallable)
                .subscribeOn(scheduler)
                .map(new MappingFunction(29))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StartupObserver());

        // observeForever has no lifecycle owner, so these observers stay registered as long as the
        // process lives; nothing here removes them.
        AppUpdateState.updateEvent.observeForever(new DispatchObserver(this, 4));
        IntentState.intentEvent.observeForever(new IntentObserver(2));

        // These callbacks share the activities list that finishOtherActivities trims.
        registerActivityLifecycleCallbacks(new ActivityStackCallbacks(activities));
    }


    /** The cart count the badges show; posted on the event bus when it changes. */
    public static events.ResultHolder updateCartNumEvent = new events.ResultHolder();
    /** Pages whose gift window waits to be shown to a guest, each shown once (hasShow clears). */
    public static java.util.List<com.transsion.shopnc.home.DialogShowData> dialogShowList = new ArrayList<>();
}
