/*
 * Readable from Java as a static field; it holds 0 until assigned.
 */
package host

/** The analytics id of the host app, set once by the Application. */
object HostConfig {
    @JvmField
    var appId: Long = 0L
}
