/*
 * Binds each NewMessage to a message center row. It picks an icon by the adapter's messageType,
 * shows the title, content, date and read state, and restores the selection box. Tapping a row
 * opens a target chosen by messageType (and by skipType for type 2), then asks the server to mark
 * that message read through the hosting activity's MessageCenterModel. The click path reaches the
 * activity only through the listener, so setOnItemSingleChildClickListener must be called before
 * any row is tapped.
 */
package com.transsion.shopnc.message

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import app.api.ApiClient
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.egatee.store.R
import com.facebook.login.widget.k_2
import com.github.renvivia.impl.plugins.bmp.ImageViewLoader
import com.transsion.shopnc.env.h5.H5BrowseActivity
import com.transsion.shopnc.order.OrderDetailActivity
import config.ApiConfig
import imageloader.ImageLoader
import app.util2.LoginNavigator
import app.msgcenter.MessageCenterClickListener
import messagecenter.MessageCheckedChangeListener
import observers.OnItemSingleChildClickListener

/**
 * messageType is a public var, so changing it later alters both the icon and the click routing of
 * rows bound after the change.
 */
class MessageListAdapter(context: Context, var messageType: Int) : BaseQuickAdapter<NewMessage, BaseViewHolder>(R.layout.activity_message_center_list_item) {
    val appContext = context
    /**
     * The listener is lateinit and is cast to MessageCenterClickListener on click, so tapping
     * before it is set, or with another listener type, throws.
     */
    private lateinit var listener: OnItemSingleChildClickListener

    override fun convert(helper: BaseViewHolder, item: NewMessage?) {
        item?.apply {
            val ivMessageIcon: ImageView = helper.getView(R.id.iv_message_icon)
            // Types 3 and 2 load a bundled drawable and type 1 loads the order's product image,
            // all circle-cropped with a shared placeholder; other values load nothing into the
            // icon.
            when (messageType) {
                3 -> {
                    val requestOptions = RequestOptions()
                        .placeholder(R.mipmap.placeholder_circle)
                        .error(R.mipmap.placeholder_circle)
                        .circleCrop()
                    val request = ImageLoader.with(ivMessageIcon).load(R.mipmap.message_account)
                    request.apply(requestOptions)
                    request.into(ivMessageIcon)
                }
                2 -> {
                    val requestOptions = RequestOptions()
                        .placeholder(R.mipmap.placeholder_circle)
                        .error(R.mipmap.placeholder_circle)
                        .circleCrop()
                    val request = ImageLoader.with(ivMessageIcon).load(R.mipmap.message_promotions)
                    request.apply(requestOptions)
                    request.into(ivMessageIcon)
                }
                1 -> {
                    val requestOptions = RequestOptions()
                        .placeholder(R.mipmap.placeholder_circle)
                        .error(R.mipmap.placeholder_circle)
                        .circleCrop()
                    // A null orderProductImage is passed on as an empty string.
                    ImageViewLoader.load(
                        ivMessageIcon,
                        (orderProductImage ?: ""),
                        requestOptions,
                        ivMessageIcon
                    )
                }
            }

            // referTo == 0 marks the message unread: the title gets the first color and the unread
            // marker shows; any other value uses the second color and hides the marker.
            helper.setText(R.id.tv_message_title, pushTitle)
                .setText(R.id.tv_message_content, pushContext)
                .setText(R.id.tv_message_date, modifiedTime)
                .setTextColor(R.id.tv_message_title, appContext.resources.getColor(if (referTo == 0) R.color.c000000 else R.color.CAFA7A7))
                .setVisible(R.id.tv_unread, referTo == 0)
                .setGone(R.id.iv_msg_lit_select, isCheckedModel)
                .setOnClickListener(R.id.cl_msg_list_content, View.OnClickListener {
                    // For type 2, skipType 1, 2, 3 and 5 open goods detail, search, an H5 page or
                    // a URL with skipParam; any other skipType opens nothing, but the message is
                    // still marked read.
                    when (messageType) {
                        1 -> { OrderDetailActivity.start(appContext, orderId, false)
                        }2 -> { when (skipType)
                            { 1 -> { k_2.openGoodsDetailBySku(mContext, "", skipParam)
                                }2 -> { LoginNavigator.openSearch(mContext as Activity, skipParam)
                                }3 -> { H5BrowseActivity.startWithUrl(appContext as Activity, skipParam)
                                }5 -> { LoginNavigator.openUrl(mContext, skipParam)
                                } }
                        }3 -> { H5BrowseActivity.startWithUrl((listener as MessageCenterClickListener).activity, ApiConfig.homeUrl())
                        } }
                    // Mark the clicked message as read
                    val activity = (listener as MessageCenterClickListener).activity
                    // The read request uses the activity's messageType rather than the adapter's,
                    // sends a one-element id list, and delivers its outcome to model.checkResult.
                    val model = activity.viewModel as MessageCenterModel
                    val req = MsgUpdateReadStatusReq(listOf(messageId), activity.messageType)
                    val result = model.checkResult
                    val repository = model.messageRequest
                    repository.execute(ApiClient.getService().updateMessageReadStatus(req), result)
                })
                .setOnCheckedChangeListener(R.id.iv_msg_lit_select, null)
                .setChecked(R.id.iv_msg_lit_select, checked)

            // The earlier chain cleared the old listener before setChecked, so restoring a
            // recycled row's state fires no stale callback; the new listener is attached only
            // afterwards.
            helper.setOnCheckedChangeListener(R.id.iv_msg_lit_select, MessageCheckedChangeListener(helper, this@apply, this@MessageListAdapter))

        }
    }

    /**
     * Must be called before any row click, since the click handler reads listener.
     */
    fun setOnItemSingleChildClickListener(onItemSingleChildClickListener: OnItemSingleChildClickListener) {
        listener = onItemSingleChildClickListener
    }
}
