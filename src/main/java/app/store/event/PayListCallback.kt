package app.store.event

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import builders.EventBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.firebase.messaging.t_2
import com.transsion.shopnc.goods.detailnew.AddToCartDialog
import com.transsion.shopnc.goods.detailnew.AddToCartSpecAdapter
import com.transsion.shopnc.goods.detailnew.AddToCartViewModel
import com.transsion.shopnc.goods.review.ProductBottomRatingAdapter
import com.transsion.shopnc.goods.review.ProductRatingData
import com.transsion.shopnc.home.HomeFragment
import com.transsion.shopnc.home.HomeSetting
import com.transsion.shopnc.home.HomeTracker
import com.transsion.shopnc.home.adapter.FlashSaleDelegateAdapter
import com.transsion.shopnc.home.adapter.FlashSaleShopDelegateAdapter
import com.transsion.shopnc.home.adapter.FlashSaleVerticalAdapter
import com.transsion.shopnc.order.confirm.OrderConfirmMultiAdapter
import com.transsion.shopnc.order.confirm.OrderConfirmationActivity
import com.transsion.shopnc.order.confirm.PayType
import com.transsion.shopnc.order.confirm.SellerGroup
import com.transsion.shopnc.order.confirm.SellerSetting
import containers.LimitHolder
import events.EventData
import events.EventPayload
import events.TransportContextData
import events.TransportContextRecord
import helpers.GroupBuilder
import storage.LogBuilderUtil
import mapping.PriorityMapper
import metrics.ClientInfo
import metrics.LogEventDroppedEntry
import metrics.LogEventGroup
import metrics.LogEventLimit
import metrics.LogStoreInfo
import metrics.ReportSnapshot
import persistence.ClearEventsConsumer
import persistence.EventStore
import persistence.EventStoreConfig
import persistence.EventTimeQuery
import persistence.PersistedEvent
import persistence.StoreFunction
import app.ratingbar.RatingChangeListener
import readers.CursorBlobReader
import reports.ReportQueue
import synchronization.GuardedAction
import com.google.android.gms.tasks.TaskCompletionSource
import time.Clock
import transport.BackendName
import transport.CompletionCallback
import workers.TaskRunner
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import per.wsj.library.AndRatingBar

/**
 * Shared callback whose [caseId] selects which behaviour the three stored values serve.
 */
class PayListCallback : GuardedAction, StoreFunction, CompletionCallback,
    BaseQuickAdapter.OnItemChildClickListener, RatingChangeListener {

    /**
     * In apply, 1 inserts an event, 2 clears, 3 reads events and anything else builds a report. In
     * onItemChildClick, 6 handles SKU clicks, 8 the flash sale list and anything else the shop
     * list.
     */
    val caseId: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(eventStore: EventStore, second: Any?, transportContext: TransportContextData, caseId: Int) {
        this.caseId = caseId
        first = eventStore
        this.second = second
        third = transportContext
    }

    /**
     * The argument order differs from the field order: caseId comes second and third before
     * second.
     */
    constructor(first: Any?, caseId: Int, third: Any?, second: Any?) {
        this.caseId = caseId
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Expects first to be an EventScheduler, second EventData and third a TransportContextData.
     */
    override fun execute(): Any? {
        val scheduler = first as EventScheduler
        val transportContext = third as TransportContextData
        val eventData = second as EventData
        val eventStore = scheduler.eventStore as EventStore
        val record = transportContext as TransportContextRecord
        val tag = LogBuilderUtil.tag("SQLiteEventStore")
        // 3 is Log.DEBUG, so the message is only formatted when debug logging is enabled for the
        // tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(
                tag,
                String.format(
                    "Storing event with priority=%s, name=%s for destination %s",
                    record.priority,
                    eventData.transportName,
                    record.backendName
                )
            )
        }
        // The nested callback with case 1 runs the insert inside a transaction and returns the new
        // events row id, or -1 when storage is full; scheduling below runs in both cases.
        if ((eventStore.inTransaction(PayListCallback(eventStore, eventData, transportContext, 1)) as Long) >= 1L
            && transportContext == null
        ) {
            throw NullPointerException("Null transportContext")
        }
        (scheduler.workScheduler as TaskRunner).schedule(transportContext, 1, false)
        return null
    }

    override fun onRatingChanged(ratingBar: AndRatingBar?, rating: Float) {
        val tvRating = first as Ref.ObjectRef<TextView>
        val holder = third as ProductBottomRatingAdapter.NomalViewHolder
        val pr = second as ProductRatingData
        // toInt truncates, so 3.9 picks the write_4 text and 2.9 the write_2 text; anything below
        // 3 shares write_2.
        tvRating.element.text = when (rating.toInt()) {
            5 -> holder.itemView.context.resources.getString(R.string.goods_detail_review_write_5)
            4, 3 -> holder.itemView.context.resources.getString(R.string.goods_detail_review_write_4)
            else -> holder.itemView.context.resources.getString(R.string.goods_detail_review_write_2)
        }
        // Only types 1 to 4 store the rating; any other type changes only the label.
        when(pr.type){
            1-> {
                holder.clickListener.activity.reviewData.productDescription = rating.toInt()
            }
            2-> {
                holder.clickListener.activity.reviewData.service = rating.toInt()
            }
            3-> {
                holder.clickListener.activity.reviewData.logistic = rating.toInt()
            }
            4-> {
                holder.clickListener.activity.reviewData.deliverySpeed = rating.toInt()
            }
        }

    }

    fun onPayTypeSelected(type: PayType) {
        val adapter = first as OrderConfirmMultiAdapter
        val holder = third as BaseViewHolder
        val group = second as SellerGroup
        // Each default channel overwrites the label, so the last default wins. When no channel is
        // default, the label is not updated.
        if (type.channelList != null && !type.channelList.isEmpty()) {
            for (channel in type.channelList) {
                if (channel.isDefault) {
                    holder.setText(com.appsflyer.R.id.content, type.methodName + "(" + channel.channelName + ")")
                }
            }
        } else {
            holder.setText(com.appsflyer.R.id.content, type.methodName)
        }
        val sellerId = group.sellerId
        val activity = adapter.context as OrderConfirmationActivity
        // Without sellerSettings the selection only changes the label.
        if (activity.sellerSettings != null) {
            for (i in 0 until activity.sellerSettings!!.size) {
                val setting = activity.sellerSettings!![i] as SellerSetting
                // Only the first setting with a matching sellerId is updated; TextUtils.equals
                // treats two nulls as equal.
                if (TextUtils.equals(setting.sellerId, sellerId)) {
                    setting.payType = type.methodType
                    setting.payTypeName = type.methodName
                    // Channel code and name are copied only when the pay type itself is the
                    // default; otherwise they are cleared.
                    if (type.isDefault && type.channelList != null && !type.channelList.isEmpty()) {
                        for (channel in type.channelList) {
                            if (channel.isDefault) {
                                setting.channelCode = channel.channelCode
                                setting.channelName = channel.channelName
                            }
                        }
                        return
                    }
                    setting.channelCode = null
                    setting.channelName = null
                    return
                }
            }
            return
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        when (this.caseId) {
            6 -> {
                AddToCartDialog.onSkuClick(first as AddToCartDialog, third as AddToCartSpecAdapter, second as AddToCartViewModel, pos)
            }
            8 -> {
                val homeSetting = first as HomeSetting
                val flashSaleDelegateAdapter = third as FlashSaleDelegateAdapter
                val parent = second as RecyclerView?
                when (view.id) {
                    R.id.tvAddToCart -> {
                        val pageName = HomeFragment.currentPageName
                        val pageId = HomeFragment.currentPageId
                        // A missing track gives empty module ids rather than skipping the tracking
                        // call.
                        val moduleId = homeSetting.track?.module_id ?: ""
                        val subId = homeSetting.track?.sub_module_id ?: ""
                        HomeTracker.trackSubModuleClick(
                            pageName,
                            pageId,
                            moduleId,
                            "discounts",
                            "13",
                            subId,
                            "add_to_cart"
                        )

                        val image = flashSaleDelegateAdapter.adapter?.getViewByPosition(
                            parent,
                            pos,
                            R.id.ivGoodsImage
                        ) as ImageView?
                        val location = IntArray(2)
                        // If the image view is not found, location stays {0, 0}.
                        image?.getLocationInWindow(location)
                        val dataList = flashSaleDelegateAdapter.dataList
                        val imgUrl = dataList?.get(pos)?.productSkuImage
                        flashSaleDelegateAdapter.cartFlyAnimator?.onItemSelected(location, imgUrl)
                        // Add-to-cart passes a null count; the plus button passes the field's
                        // current count with true, and the minus button passes it with false.
                        flashSaleDelegateAdapter.homeListener.refreshAllGoods(dataList?.get(pos)?.skuId ?: "", "", pos, null, true, null, flashSaleDelegateAdapter.adapter, null, null)
                    }
                    R.id.tvNumberEditAdd -> {
                        val image = flashSaleDelegateAdapter.adapter?.getViewByPosition(
                            parent,
                            pos,
                            R.id.ivGoodsImage
                        ) as ImageView?
                        val location = IntArray(2)
                        image?.getLocationInWindow(location)

                        val dataList = flashSaleDelegateAdapter.dataList
                        val imgUrl = dataList?.get(pos)?.productSkuImage
                        flashSaleDelegateAdapter.cartFlyAnimator?.onItemSelected(location, imgUrl)

                        val etNumber = flashSaleDelegateAdapter.adapter?.getViewByPosition(parent, pos, R.id.etNumberEditCount) as EditText
                        // An empty count field counts as 0.
                        val count = if (etNumber.text.toString().isNotEmpty()) {
                            etNumber.text.toString().toInt()
                        } else 0

                        flashSaleDelegateAdapter.homeListener.refreshAllGoods(dataList?.get(pos)?.skuId ?: "", "", pos, count, true, null, flashSaleDelegateAdapter.adapter, null, null)
                    }
                    R.id.tvNumberEditRemove -> {
                        // The remove button gives the animator no position or image.
                        flashSaleDelegateAdapter.cartFlyAnimator?.onItemSelected(null, null)
                        val etNumber = flashSaleDelegateAdapter.adapter?.getViewByPosition(parent, pos,R.id.etNumberEditCount) as EditText

                        val posCount = if (etNumber.text.toString().isNotEmpty()) {
                            etNumber.text?.toString()?.toInt() ?: 0
                        } else 0

                        val dataList = flashSaleDelegateAdapter.dataList
                        flashSaleDelegateAdapter.homeListener.refreshAllGoods(dataList?.get(pos)?.skuId ?: "", "", pos, posCount, false, null, flashSaleDelegateAdapter.adapter, null, null)
                    }
                }
            }
            else -> {
                val flashSaleVerticalAdapter = first as FlashSaleVerticalAdapter
                val parent = third as RecyclerView?
                val flashSaleShopDelegateAdapter = second as FlashSaleShopDelegateAdapter
                val image = flashSaleVerticalAdapter.getViewByPosition(
                    parent,
                    pos,
                    R.id.ivGoodsImage
                ) as ImageView?
                val location = IntArray(2)
                image?.getLocationInWindow(location)
                val dataList = flashSaleShopDelegateAdapter.dataList
                val imgUrl = dataList?.get(pos)?.productMainImage
                flashSaleShopDelegateAdapter.sectionState?.onItemSelected(location, imgUrl)
                val productSpuId = dataList?.get(pos)?.productSpuId ?: ""
                val productSkuId = dataList?.get(pos)?.productSkuId ?: ""
                // A missing item defaults the quantity to 1 and the ids to empty strings.
                val minQuantity = dataList?.get(pos)?.minQuantity ?: 1
                flashSaleShopDelegateAdapter.homeClickListener.updateSection(
                    minQuantity,
                    productSpuId,
                    productSkuId
                )
            }
        }
    }


    override fun apply(input: Any?): Any? {
        when (this.caseId) {
            3 -> {
                val eventStore = first as EventStore
                val list = second as  MutableList<PersistedEvent>
                val transportContextData = third as TransportContextData

                val cursor = input as Cursor
                // Column order: 0 id, 1 transport name, 2 event ms, 3 uptime ms, 4 payload
                // encoding, 5 inline payload, 6 code, 7 inline flag.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // The inline flag was stored as a Boolean and reads back as a nonzero int.
                    val isInline = cursor.getInt(7) != 0
                    val builder = EventBuilder(2)
                    builder.metadata = HashMap<String, String>()
                    builder.setTransportName(cursor.getString(1))
                    builder.eventMillis = cursor.getLong(2)
                    builder.uptimeMillis = cursor.getLong(3)
                    val encodedPayload = cursor.getString(4)
                    // A null encoding column falls back to EventStore.DEFAULT_BACKEND.
                    val backendName = if (encodedPayload == null) EventStore.DEFAULT_BACKEND else BackendName(encodedPayload)
                    if (isInline) {
                        builder.setPayload(EventPayload(backendName, cursor.getBlob(5)))
                    } else {
                        // Chunks are queried ordered by sequence_num, so they come back in the
                        // order they were written.
                        val blob = EventStore.consumeCursor(
                            eventStore.database().query(
                                "event_payloads",
                                arrayOf("bytes"),
                                "event_id = ?",
                                arrayOf(id.toString()),
                                null,
                                null,
                                "sequence_num"
                            ),
                            CursorBlobReader(29)
                        ) as ByteArray?
                        builder.setPayload(EventPayload(backendName, blob))
                    }
                    // A null code column leaves the builder's code unset.
                    if (!cursor.isNull(6)) builder.code = cursor.getInt(6)
                    list.add(PersistedEvent(id, transportContextData, builder.build()))
                }
                return null
            }
            // The update runs before the select reads, and events with 16 or more attempts are
            // deleted only after ClearEventsConsumer has seen the selected rows.
            2 -> {
                val eventStore = first as EventStore
                val selectQuery = second as String
                val updateStatement = third as String
                val database = input as SQLiteDatabase
                database.compileStatement(updateStatement).execute()
                EventStore.consumeCursor(
                    database.rawQuery(
                        selectQuery,
                        null
                    ), ClearEventsConsumer(eventStore,2)
                )
                database.compileStatement("DELETE FROM events WHERE num_attempts >= ${16}").execute()
                return null
            }
            1 -> {
                val eventStore = first as EventStore
                val eventData = second as EventData

                val transportContext = third as TransportContextData

                val sqLiteDatabase = input as SQLiteDatabase
                val pageCount = eventStore.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                // Store size is page_size times page_count; for example 4096 * 2500 = 10,240,000
                // bytes. Reaching maxStorageSize drops the event as CACHE_FULL and inserts
                // nothing.
                val currentSize = eventStore.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                val maxStorageSize = eventStore.config.maxStorageSize
                if (currentSize >= maxStorageSize) {
                    eventStore.recordDropped(1L, LogEventDropped.Reason.CACHE_FULL, eventData.transportName)

                    return -1L
                } else {
                    // An existing transport_contexts row is reused; otherwise one is inserted with
                    // next_request_ms 0 and extras Base64-encoded with default flags.
                    val longValue: Long? = EventStore.findContextId(sqLiteDatabase, transportContext)
                    val id = longValue ?: run {
                        val record = transportContext as TransportContextRecord
                        val contentValues = ContentValues()
                        contentValues.put("backend_name", record.backendName)
                        contentValues.put("priority", PriorityMapper.toPriorityValue(record.priority))
                        contentValues.put("next_request_ms", 0)
                        val extras = record.extras
                        if (extras != null) {
                            val encodeToString = Base64.encodeToString(extras, 0)
                            contentValues.put("extras", encodeToString)
                        }
                        sqLiteDatabase.insert("transport_contexts", null, contentValues)
                    }

                    val bytes = eventData.payload.bytes
                    val maxNumPayloadChars = eventStore.config.maxPayloadSize
                    // Payloads up to maxPayloadSize stay in the events row; larger ones leave an
                    // empty array there and are split into event_payloads rows.
                    val isInline = bytes.size <= maxNumPayloadChars
                    val contentValues2 = ContentValues()
                    contentValues2.put("context_id", id)
                    contentValues2.put("transport_name", eventData.transportName)
                    contentValues2.put("timestamp_ms", eventData.timestampMs)
                    contentValues2.put("uptime_ms", eventData.uptimeMs)
                    contentValues2.put("payload_encoding", eventData.payload.encoding.value)
                    contentValues2.put("code", eventData.code)
                    contentValues2.put("num_attempts", 0)
                    // The inline flag is stored so the reader knows whether to look in
                    // event_payloads.
                    contentValues2.put("inline", java.lang.Boolean.valueOf(isInline))
                    contentValues2.put("payload", if (isInline) bytes else ByteArray(0))
                    val insert = sqLiteDatabase.insert("events", null, contentValues2)
                    if (!isInline) {
                        // Chunk count rounds up. With 2500 bytes and a limit of 1000, three rows
                        // are written holding [0,1000), [1000,2000) and [2000,2500), numbered 1 to
                        // 3.
                        val ceil = Math.ceil(bytes.size.toDouble() / maxNumPayloadChars.toDouble()).toInt()
                        var i = 1
                        while (i <= ceil) {
                            val asList = Arrays.copyOfRange(
                                bytes,
                                (i - 1) * maxNumPayloadChars,
                                Math.min(i * maxNumPayloadChars, bytes.size)
                            )
                            val contentValues3 = ContentValues()
                            contentValues3.put("event_id", insert)
                            // Sequence numbers start at 1, matching the ordering used when
                            // reading.
                            contentValues3.put("sequence_num", Integer.valueOf(i))
                            contentValues3.put("bytes", asList)
                            sqLiteDatabase.insert("event_payloads", null, contentValues3)
                            i++
                        }
                    }
                    // One event_metadata row is written per entry; empty metadata writes none.
                    for ((key, value2) in Collections.unmodifiableMap(eventData.metadata)) {
                        val contentValues4 = ContentValues()
                        contentValues4.put("event_id", insert)
                        contentValues4.put("name", key as String)
                        contentValues4.put("value", value2 as String)
                        sqLiteDatabase.insert("event_metadata", null, contentValues4)
                    }

                    return insert
                }
            }

            else -> {
                val eventStore = first as EventStore
                val map = third as MutableMap<String, MutableList<LogEventDroppedEntry>>
                val builder = second as t_2
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val format = cursor.getString(0)
                    val tmp = cursor.getInt(1)

                    // Stored reason numbers are mapped back to enum values. An unknown number is
                    // logged and treated as REASON_UNKNOWN instead of failing the read.
                    val reason = when{
                        tmp == LogEventDropped.Reason.REASON_UNKNOWN.number -> LogEventDropped.Reason.REASON_UNKNOWN
                        tmp == LogEventDropped.Reason.MESSAGE_TOO_OLD.number -> LogEventDropped.Reason.MESSAGE_TOO_OLD
                        tmp == LogEventDropped.Reason.CACHE_FULL.number -> LogEventDropped.Reason.CACHE_FULL
                        tmp == LogEventDropped.Reason.PAYLOAD_TOO_BIG.number -> LogEventDropped.Reason.PAYLOAD_TOO_BIG
                        tmp == LogEventDropped.Reason.MAX_RETRIES_REACHED.number -> LogEventDropped.Reason.MAX_RETRIES_REACHED
                        tmp == LogEventDropped.Reason.INVALID_PAYLOD.number -> LogEventDropped.Reason.INVALID_PAYLOD
                        tmp == LogEventDropped.Reason.SERVER_ERROR.number -> LogEventDropped.Reason.SERVER_ERROR
                        else -> {
                            LogBuilderUtil.logError(
                                tmp,
                                "SQLiteEventStore",
                                "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN"
                            )
                            LogEventDropped.Reason.REASON_UNKNOWN
                        }
                    }

                    val id = cursor.getLong(2)
                    // Rows sharing the same column 0 value accumulate in one list. Each map entry
                    // becomes one LogEventGroup.
                    var dropEvents = map[format]
                    if (dropEvents == null) {
                        dropEvents = ArrayList<LogEventDroppedEntry>()
                        map[format] = dropEvents
                    }
                    dropEvents.add(LogEventDroppedEntry(id,reason))
                }
                for (entry in map.entries) {
                    val groupBuilder = GroupBuilder(6)
                    groupBuilder.key = entry.key
                    groupBuilder.values = entry.value
                    (builder.d as MutableList<LogEventGroup>).add(
                        LogEventGroup(
                            groupBuilder.key as String,
                            Collections.unmodifiableList(groupBuilder.values as List<LogEventDroppedEntry>)
                        )
                    )
                }
                val now = (eventStore.clock as Clock).now()
                builder.c = eventStore.inTransaction(EventTimeQuery(now, 0)) as ClientInfo
                val limitHolder = LimitHolder(10)
                val pageCount = eventStore.database().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val currentSize = eventStore.database().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
                // The reported limit comes from EventStoreConfig.DEFAULT, not from
                // eventStore.config.
                val maxStorageSize = EventStoreConfig.DEFAULT.maxStorageSize
                limitHolder.limit = LogEventLimit(currentSize, maxStorageSize)
                builder.e = LogStoreInfo(limitHolder.limit as LogEventLimit)
                builder.b = eventStore.sessionSupplier.get() as String
                return ReportSnapshot(
                    builder.c as ClientInfo,
                    Collections.unmodifiableList(builder.d as List<LogEventGroup>),
                    builder.e as LogStoreInfo,
                    builder.b as String
                )
            }
        }
    }

    override fun handleException(exception: Exception?) {
        val queue = first as ReportQueue
        val handler = third as TaskCompletionSource<Any?>
        val report = second as com.google.firebase.crashlytics.internal.common.a_2
        // A null exception counts as success. The queue work is started on its own thread before
        // the report is passed on.
        if (exception == null) {
            val latch = CountDownLatch(1)

            Thread(androidx.browser.trusted.d_2(25, queue, latch)).start()
            // Waits up to two seconds even when interrupted, then restores the interrupt flag.
            var interrupted = false
            try {
                var remainingNanos = TimeUnit.SECONDS.toNanos(2L)
                val end = System.nanoTime() + remainingNanos
                while (true) {
                    try {
                        // A timed-out await also breaks the loop, so onSuccess runs after two
                        // seconds whether or not the latch reached zero.
                        latch.await(remainingNanos, TimeUnit.NANOSECONDS)
                        break
                    } catch (e: InterruptedException) {
                        interrupted = true
                        // The remaining time is measured against a fixed deadline, so an interrupt
                        // does not restart the wait. If interrupted at 0.5 s, it waits at most 1.5
                        // s more.
                        remainingNanos = end - System.nanoTime()
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
            handler.onSuccess(report)
        } else {
            handler.onError(exception)
        }
    }

}
