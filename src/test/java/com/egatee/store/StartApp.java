/*
 * Reads the manifest as text, pulls out the application class and the launcher activity with two
 * regexes, and checks that both classes load before anything runs. It then hands the launcher name
 * to StartScreen through a system property and runs that class in a nested JUnitCore. StartScreen
 * thereby gets its own Robolectric environment, while the server started here keeps running.
 */
package com.egatee.store;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import shopserver.ShopServer;

/**
 * The README's start command, not a test (surefire runs it only when named with -Dtest=StartApp).
 * It starts the stand-in shop server on 127.0.0.1:18080, where the app's host setting points, and
 * does the host's part and no more: StartScreen lets Robolectric create the Application that
 * the manifest names and launch the manifest's launcher activity, then prints what the screen
 * shows and writes a PNG of it. While the start path is not in the build, it says which class stops it.
 */
public class StartApp {
    /**
     * Resolved against the working directory, so the run must start one level below the directory
     * holding src.
     */
    static final String MANIFEST = "../src/main/AndroidManifest.xml";

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(18080);
        System.out.println("Shop server: " + server.baseUrl());
        try {
            launch();
        } finally {
            server.stop();
        }
    }

    void launch() throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get(MANIFEST)), "UTF-8");
        String application = find("<application[^>]*android:name=\"([^\"]+)\"", manifest);
        // Matches only an activity whose name is its first attribute and whose intent-filter opens
        // with the MAIN action; any other layout makes find throw.
        String launcher = find("<activity android:name=\"([^\"]+)\"[^>]*>\\s*<intent-filter>\\s*"
                + "<action android:name=\"android.intent.action.MAIN\"", manifest);
        for (String name : new String[] {application, launcher}) {
            try {
                // With false the class is loaded but its static initialisers do not run.
                // LinkageError also covers a missing class that it depends on.
                Class.forName(name, false, getClass().getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                System.out.println("The start stops at " + name + ": it is not in the build yet ("
                        + e + "); see excluded-sources.txt");
                return;
            }
        }
        System.setProperty("start.launcher", launcher);
        Result result = JUnitCore.runClasses(StartScreen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("The start failed: " + failure.getTrace());
        }
        // This run fails whenever StartScreen failed.
        assertTrue(result.wasSuccessful());
    }

    static String find(String regex, String text) {
        Matcher m = Pattern.compile(regex).matcher(text);
        if (!m.find()) throw new IllegalStateException("not in the manifest: " + regex);
        return m.group(1);
    }
}
