/*
 * An immutable name and version pair with value equality, used as a set element by LibrarySet; the
 * constructor requires both fields to be non-null.
 */
package app.version;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Null is rejected in the constructor, so equals and hashCode can dereference both fields
        // without checks.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            // Two instances are equal only when both the name and the version strings match.
            return libraryName.equals(other.libraryName) && version.equals(other.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes, so pairs that are equal under equals always produce the same
        // hash.
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return unnamed.StringUtils.appendStrings(
                new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
    }
}
