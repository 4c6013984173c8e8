/*
 * Collects saved not-responding reports, keeps the valid ones in ReportComparator(0) order and
 * uploads at most five. The callback receives the same five reports, so a successful response
 * deletes only those files.
 */
package app.anr

import util.ReportFileFilter
import logging.ErrorLogger
import crashreport.CrashReportUploader
import crashreport.StackFrameFilter
import org.json.JSONArray
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object AnrReporter {

    val running = AtomicBoolean(false)

    fun sendReports() {

        if (ErrorLogger.isDisabled()) return

        val directory = StackFrameFilter.getReportDirectory()

        // A null directory gives an empty file array, so nothing is considered valid.
        val files = directory?.listFiles(ReportFileFilter(5)) ?: arrayOf<File>()

        val reports = files.map { CrashReportUploader(it) }

        val valid = reports.filter { it.isValid() }
            .sortedWith(ReportComparator(0))

        val array = JSONArray()

        for (i in 0 until minOf(valid.size, 5)) {

            array.put(valid[i])
        }

        StackFrameFilter.uploadReports(
            "anr_reports",
            array,
            ReportUploadCallback(valid.take(5), 0)
        )
    }
}
