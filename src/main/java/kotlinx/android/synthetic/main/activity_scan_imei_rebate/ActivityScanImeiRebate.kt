/*
 * Typed id lookups for the scan-IMEI rebate screen's list and refresh layout.
 */
package kotlinx.android.synthetic.main.activity_scan_imei_rebate

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.egatee.store.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** The views of layout activity_scan_imei_rebate that the code reaches by id. */
val Activity.rvScanImei: RecyclerView
    get() = findViewById(R.id.rvScanImei)

/**
 * Same R.id.smartRefreshLayout as on the new-guidance screen, declared again in this package.
 */
val Activity.smartRefreshLayout: SmartRefreshLayout
    get() = findViewById(R.id.smartRefreshLayout)
