/*
 * Both fields refer to the same AthenaLog logger object.
 */
package logging


/** The analytics SDK's loggers, tagged Athena. */
object LoggerHolder {
    @JvmField
    val logger = AthenaLog.logger

    @JvmField
    val Logger2 = logger
}
