/*
 * A single comparator class whose kind selects both the element type and the ordering. It sorts
 * uploaders by their own compareTo, report data by timestamp, config entries by key, and files by
 * a name prefix or by the full name. Each branch casts both arguments, so a list whose elements do
 * not match the kind throws ClassCastException.
 */
package app.anr

import config.ConfigItem
import config.AppConfigEntry
import crashlytics.events.SessionEventWriter
import crashreport.CrashReportUploader
import reports.ReportData
import java.io.File
import java.util.Comparator

class ReportComparator(
    val kind: Int
): Comparator<Any?> {

    override fun compare(
        o1: Any?,
        o2: Any?
    ): Int {

        when (kind) {

            0,1 -> {

                val file1 = o1 as CrashReportUploader
                val file2 = o2 as CrashReportUploader

                return file1.compareTo(file2)
            }

            2 -> {
                val data1 = o1 as ReportData
                val data2 = o2 as ReportData

                val ts1 = data1.timestamp
                val ts2 = data2.timestamp

                return when {

                    // Null timestamps sort first. Otherwise newer entries come first: with ts1 =
                    // 200 and ts2 = 100, the result is -1, so the 200 entry comes before the 100
                    // entry.
                    ts1 == null -> -1

                    ts2 == null -> 1

                    ts2 < ts1 -> -1

                    ts2 == ts1 -> 0

                    else -> 1
                }
            }

            3 -> {

                val config1 = o1 as ConfigItem
                val config2 = o2 as ConfigItem

                val entry1 = config1 as AppConfigEntry
                val entry2 = config2 as AppConfigEntry

                return entry1.key.compareTo(entry2.key)
            }

            4 -> {

                val file1 = o1 as File
                val file2 = o2 as File

                // Names shorter than SessionEventWriter.MAX_EVENTS make substring throw
                // StringIndexOutOfBoundsException.
                val part1 = file1.name.substring(0, SessionEventWriter.MAX_EVENTS)
                val part2 = file2.name.substring(0, SessionEventWriter.MAX_EVENTS)

                return part1.compareTo(part2)
            }

            else -> {

                val file1 = o1 as File
                val file2 = o2 as File

                // The arguments are swapped, which gives descending full-name order for every kind
                // not handled above, negative kinds included.
                return file2.name.compareTo(file1.name)
            }
        }
    }
}
