/*
 * Saves session events as JSON files and keeps each session's event count within a limit.
 * recordEvent serializes an event, writes it under a numbered name through EventFileStore, then
 * prunes that session's directory to the limit taken from the settings provider. listEventFiles
 * gathers files from the open, closed and sessions directories in a set order. The atomic counter
 * is shared by every call on one instance, so concurrent recordEvent calls still get distinct file
 * numbers.
 */
package crashlytics.events;

import android.util.Log;

import app.anr.ReportComparator;

import com.google.firebase.crashlytics.internal.common.v_2;
import com.google.firebase.crashlytics.internal.settings.a_2;
import com.google.firebase.crashlytics.internal.settings.c_2;

import filters.FileMatcher;
import reports.SessionEvent;
import serialization.ReportSerializer;
import unnamed.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionEventWriter {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final int MAX_EVENTS = 15;
    public static final ReportSerializer SERIALIZER = new ReportSerializer();
    public static final ReportComparator FILE_ORDER = new ReportComparator(5);
    public static final FileMatcher FILE_FILTER = new FileMatcher(9);

    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final EventFileStore fileStore;
    public final c_2 settingsProvider;

    public SessionEventWriter(EventFileStore fileStore, c_2 settingsProvider) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
    }

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Reads the whole file in 8192-byte chunks and decodes it as UTF-8; an empty file yields an
     * empty string.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        try (FileInputStream fIn = new FileInputStream(file)) {
            while (true) {
                int count = fIn.read(buffer);
                // read returns -1 at end of file, which ends the loop and returns what has been
                // gathered.
                if (count <= 0) {
                    return new String(byteOutput.toByteArray(), UTF8);
                }
                byteOutput.write(buffer, 0, count);
            }
        }
    }

    /**
     * Open and closed session files are merged and sorted together; the sessions-directory files
     * are sorted on their own and appended, so they always come after the first two groups.
     */
    public final ArrayList<File> listEventFiles() {

        ArrayList<File> events = new ArrayList<>();
        EventFileStore fileStore = this.fileStore;
        events.addAll(EventFileStore.toList(((File) fileStore.openSessionsDir).listFiles()));
        events.addAll(EventFileStore.toList(((File) fileStore.closedSessionsDir).listFiles()));

        ReportComparator fileOrder = FILE_ORDER;
        Collections.sort(events, fileOrder);
        List<File> wrongSessionEvents = EventFileStore.toList(((File) fileStore.sessionsDir).listFiles());
        Collections.sort(wrongSessionEvents, fileOrder);
        events.addAll(wrongSessionEvents);
        return events;
    }

    public static void writeFile(File file, String serializedJson) throws IOException {
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            writer.write(serializedJson);
        }
    }

    /**
     * Events over the limit are trimmed after this write, so the directory holds at most the limit
     * once the method returns.
     */
    public final void recordEvent(SessionEvent event, String sessionId, boolean isNonFatal) {

        // The limit is read from the current settings on each call rather than from MAX_EVENTS.
        int maxEvents = ((a_2) this.settingsProvider.h.get()).a.a;

        SERIALIZER.getClass();
        v_2 delegate;
        delegate = ReportSerializer.JSON_ENCODER;
        delegate.getClass();
        StringWriter stringWriter = new StringWriter();
        // A serialization IOException is swallowed, so whatever text reached the writer is still
        // saved.
        try {
            delegate.j(stringWriter, event);
        } catch (IOException data) {
        }
        String serializedEvent = stringWriter.toString();
        // Example: counter value 7 with isNonFatal true gives the name "event0000000007_";
        // zero-padding to ten digits keeps names the same length as the number grows.
        int eventNumber = this.eventCounter.getAndIncrement();

        // Generate filename for event eg "event0000000000_"
        String eventFileName = StringUtils.concatStringsThree("event", String.format(Locale.US, "%010d", eventNumber), isNonFatal ? "_" : "");

        // Write event
        try {
            writeFile(this.fileStore.getEventFile(sessionId, eventFileName), serializedEvent);
        } catch (IOException exception) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, exception);
        }

        // Trim events (ready for next write)
        FileMatcher filter = new FileMatcher(8);
        EventFileStore fileStore = this.fileStore;
        fileStore.getClass();
        File sessionDir = new File((File) fileStore.sessionsRoot, sessionId);
        // Creating the directory first means listFiles sees an existing directory instead of
        // returning null for a missing one.
        sessionDir.mkdirs();
        List<File> eventFiles = EventFileStore.toList(sessionDir.listFiles(filter));
        Collections.sort(eventFiles, new ReportComparator(4));

        // Example: 18 matching files with a limit of 15 deletes the first 3 in comparator order
        // and keeps the remaining 15.
        int eventsToDrop = eventFiles.size();

        for (File eventFile : eventFiles) {
            if (eventsToDrop <= maxEvents) {
                break;
            }
            EventFileStore.deleteFile(eventFile);
            --eventsToDrop;
        }
    }
}
