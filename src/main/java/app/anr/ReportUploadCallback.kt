package app.anr

import crashreport.CrashReportUploader
import crashreport.StackFrameFilter
import org.json.JSONException
import network.Response
import network.ResponseListener

class ReportUploadCallback(
    val validReports: List<CrashReportUploader>,
    val kind: Int
) : ResponseListener {

    override fun onResponse(response: Response) {

        try {

            // Files are deleted only when there is no error and "success" is true. A missing key
            // throws JSONException, which is caught, and the files are kept.
            if (response.error == null &&
                response.jsonObject?.getBoolean("success") == true
            ) {

                for (report in validReports) {

                    // Every report in validReports is deleted: the caller passes only those
                    // placed in the request.
                    StackFrameFilter.deleteFile(report.filename)
                }
            }

        } catch (e: JSONException) {
        }
    }
}
