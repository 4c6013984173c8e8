/*
 * A component factory with two behaviours chosen by kind. Kind 0 builds a LibraryVersion labelled
 * with name, whose value is read from the app or device at create time; the payload's own kind
 * picks what to read. Any other kind delegates to a wrapped factory inside a named trace section.
 * For kind 0, the container must supply a Context.
 */
package app.version;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import app.callback.GuidePageCallback;

import w4.ComponentContainer;

import w4.Component;

import w4.ComponentWrapper;

public final class LibraryVersionRegistrar implements Component {
    /**
     * 0 selects the version lookup, and every other value selects the traced delegate path.
     */
    public final int kind;
    public final String name;
    public final Object payload;

    public LibraryVersionRegistrar(Object payload, String str, int kind) {
        this.kind = kind;
        this.name = str;
        this.payload = payload;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                // The payload is cast to DeviceInfoSource here and to GuidePageCallback just below
                // to read its kind, so it must be an instance of both.
                DeviceInfoSource source = (DeviceInfoSource) this.payload;
                Context context = (Context) container.get(Context.class);
                String value;
                switch (((GuidePageCallback) source).kind) {
                    case 0: {
                        // The target SDK comes from the app's ApplicationInfo, e.g. "34"; with no
                        // ApplicationInfo the value is an empty string.
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        value = "";
                        break;
                    }
                    case 1: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // The minSdkVersion field exists only from API 24, so older devices report
                        // an empty string.
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                            value = String.valueOf(applicationInfo.minSdkVersion);
                            break;
                        }
                        value = "";
                        break;
                    }
                    case 2: {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Checks run in order and the first match wins, so a device reporting both
                        // tv and watch is labelled "tv". Embedded is checked only from API 26, and
                        // no match gives "".
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        }
                        if (sdkInt >= 26 && context.getPackageManager()
                                .hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                            break;
                        }
                        value = "";
                        break;
                    }
                    default: {
                        // Any other source kind reports the installer package name, passed through
                        // FirebaseCommonRegistrar.a. If no installer is recorded, the value is "".
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        }
                        value = "";
                        break;
                    }
                }
                // An empty value is still wrapped, because LibraryVersion rejects only null.
                return new LibraryVersion(this.name, value);
            default:
                ComponentWrapper wrapper = (ComponentWrapper) this.payload;
                String str = this.name;
                try {
                    // endSection runs in finally, pairing with beginSection even if the delegate
                    // throws, which keeps the trace sections balanced.
                    Trace.beginSection(str);
                    return wrapper.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
