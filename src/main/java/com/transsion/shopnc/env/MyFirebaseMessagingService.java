package com.transsion.shopnc.env;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import app.util2.LoginNavigator;

import com.egatee.store.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.transsion.shopnc.home.HomeActivity;
import com.transsion.shopnc.message.MessageLiveData;

import config.AppConfig;
import uistate.MessageUiState;
import com.transsion.shopnc.message.MessageLiveData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static boolean enabled = true;

    /**
     * Missing or null keys give "", so a later parseInt on an absent field throws
     * NumberFormatException.
     */
    public static String getValueOrEmpty(String key, ArrayMap<String, String> map) {
        if (map.get(key) != null) {
            return map.get(key).toString();
        }
        return "";
    }

    public static Intent pendingIntent;

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null) return;

        //注意,转换成我们熟悉的ArrayMap
        // getData() holds the string fields without the google./gcm. keys, from, message_type and collapse_key.
        ArrayMap<String, String> data = new ArrayMap<>();
        data.putAll(remoteMessage.getData());

        // A message with no remaining data fields does nothing.
        if (data != null && data.size() > 0) {
            enabled = true;
            LoginNavigator.logError("MyFirebaseMsgService", "Message data payload: " + data);
            try {
                String msgType = getValueOrEmpty("msgType", data);
                // Type 999 is dropped without any notification.
                if ("999".equals(msgType)) {
                    return;
                }
                String url = getValueOrEmpty("url", data);
                // 消息类型 4/44 只更新消息状态，不弹通知
                if ("4".equals(msgType)||"44".equals(msgType)) {
                    String text = getValueOrEmpty("text", data);
                    String msgTime = getValueOrEmpty("msgTime", data);
                    try {
                        // text must be an integer count and msgTime a long; any parse failure
                        // skips the state update.
                        int numm = Integer.parseInt(text);
                        long time = Long.parseLong(msgTime);
                        boolean value = false;
                        if (numm > 0) value = true;
                        MessageLiveData msgLive = MessageLiveData.instance;
                        MessageUiState state = MessageLiveData.instance.getValue();
                        // Only a strictly newer time replaces the state, so an equal or older time
                        // is ignored.
                        if (state == null || state.time < time) {
                            boolean type = "44".equals(msgType);
                            // An empty url keeps the previous AppConfig.url.
                            if (!TextUtils.isEmpty(url)) {
                                AppConfig.url = url;
                            }
                            MessageUiState msgModel = new MessageUiState(numm, numm, value, time,type);
                            MessageLiveData.instance.postValue(msgModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

                String title = getValueOrEmpty("title", data);
                String text = getValueOrEmpty("text", data);
                String msgId = getValueOrEmpty("msgId", data);
                String param = getValueOrEmpty("param", data);
                String messageParentId = getValueOrEmpty("messageParentId", data);

                // A missing or non-numeric msgType throws here, and the outer catch means no
                // notification is shown.
                int msgType2 = Integer.parseInt(getValueOrEmpty("msgType", data));
                // Falls back to 100 when type is missing or not a number.
                int type = 100;
                try {
                    type = Integer.parseInt(getValueOrEmpty("type", data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // msgId must be numeric, or showNotification throws and the message is dropped by
                // the catch above.
                showNotification(title, text, url, msgId, param, type, messageParentId, msgType2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 显示通知
     *
     * @param title 标题
     * @param text  内容
     */
    public final void showNotification(String title, String text, String url, String msgId, String param, int type, String messageParentId, int msgTyp2) {
        boolean isMessageData = false;
        // Only types 1, 5 and 6 are flagged as message data for HomeActivity.
        if (msgTyp2 == 1 || msgTyp2 == 5 || msgTyp2 == 6) {
            isMessageData = true;
        }
        Intent intent = new Intent(MyFirebaseMessagingService.this, HomeActivity.class);
        intent.putExtra("messageParentId", messageParentId);
        intent.putExtra("msgId", msgId);
        intent.putExtra("param", param);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("content", text);
        // Receive time in the device's default time zone, in yyyy-MM-dd HH:mm:ss form.
        intent.putExtra("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        intent.putExtra("isfromnotify", true);
        intent.putExtra("msgType", isMessageData);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        // Android 12 and later require an explicit mutability flag on PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // msgId is the request code, so a repeated msgId reuses the PendingIntent and
            // FLAG_UPDATE_CURRENT replaces its extras.
            pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, Integer.parseInt(msgId), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, Integer.parseInt(msgId), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Bitmap mLargeBitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        // From Android 8 a notification must belong to a channel, so the channel is created before
        // posting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("message", "message", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setSound(defaultSoundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            manager.createNotificationChannel(mChannel);
            Notification.Builder mBuilder = new Notification.Builder(MyFirebaseMessagingService.this, mChannel.getId());
            mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(mLargeBitmap)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            Notification notification = mBuilder.build();
            // The same msgId is the notification id, so a repeat replaces the earlier notification
            // instead of adding one.
            manager.notify(Integer.valueOf(msgId), notification);
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(mLargeBitmap)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent);
            manager.notify(Integer.valueOf(msgId), mBuilder.build());
        }
    }

    /** Whether a message tapped without a signed-in buyer sends the user to the login page. */
    public static boolean jumpToLogin = true;

    /** Set while a sign-in is under way (LoginFragment), cleared when the user leaves it by Skip or back. */
    public static boolean suppressNotification;

    /** Set while the register screen is open (RegisterFragment). */
    public static boolean isRegistering;
}
