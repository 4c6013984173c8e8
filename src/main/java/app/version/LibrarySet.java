/*
 * Produces a space-separated "name/version" description. A fixed set of libraries is joined once
 * at construction, and describe appends whatever versions are registered in a LauncherHolder at
 * call time.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibrarySet {

    public final String libraries;
    public final LauncherHolder registry;

    /**
     * For example, {a/1, b/2} gives "a/1 b/2". A space is appended only when another element
     * follows, so there is no trailing space. An empty set yields "", and the order follows the
     * set's iteration.
     */
    public static String joinLibraries(Set<LibraryVersion> libraries) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> it = libraries.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            builder.append(next.libraryName);
            builder.append('/');
            builder.append(next.version);
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public LibrarySet(Set<LibraryVersion> libraries, LauncherHolder registry) {
        this.libraries = joinLibraries(libraries);
        this.registry = registry;
    }

    public final String describe() {
        LauncherHolder registry = this.registry;
        Set<LibraryVersion> snapshot;
        // the registered set is guarded by its own monitor
        synchronized (registry.versions) {
            snapshot = Collections.unmodifiableSet((Set<LibraryVersion>) registry.versions);
        }
        // When nothing is registered, the string built in the constructor is returned alone, so no
        // stray trailing space is added.
        if (snapshot.isEmpty()) {
            return this.libraries;
        }
        return this.libraries + ' ' + joinLibraries(registry.getVersions());
    }
}
