/*
 * One object serves four roles, chosen by the constructor or factory that built it and by the
 * method called, and type and target mean something different in each. For transform, target is a
 * Bitmap.CompressFormat and type is the quality; for onItemSelected, target is a SendCodeTimer and
 * type picks the wheel; for zzb and j, target is an e6_2 and type is the variant 1 to 3; for
 * createEncoder, target is a Protobuf.IntEncoding and type is the tag. The methods that cast
 * target throw ClassCastException when they are called outside their role.
 */
package app.image.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.x_2;
import com.facebook.appevents.FlushResult;
import com.google.android.gms.internal.firebase_auth_api.e6_2;
import com.google.android.gms.internal.firebase_auth_api.i6_2;
import com.google.android.gms.internal.firebase_auth_api.j6_2;
import com.google.android.gms.internal.firebase_auth_api.l6_2;
import com.google.android.gms.internal.firebase_auth_api.m6_2;
import com.google.android.gms.internal.firebase_auth_api.s7_2;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;

import adapter.ListWheelAdapter;
import calendar.LunarCalendar;
import curve.CurveKeys;
import listener.ItemSelectedListener;
import picker.SendCodeTimer;
import proto.ProtobufTag;

import app.util.AppInfoUtils;

/**
 * The library roles un-merged from SwitchingCallback (a bitmap-to-bytes transcoder, a protobuf
 * encoder default, an HMAC key-derivation variant and a lunar date wheel) that nothing in the app
 * constructs.
 */
public final class SwitchingCallbackExtras implements ResourceTransformer, i6_2, ItemSelectedListener {

    /**
     * Public and mutable; onItemSelected reads it again on every call.
     */
    public int type;
    public Object target;

    // types 1 and 5 only pick the target and leave type at 0
    public SwitchingCallbackExtras(int type) {
        switch (type) {
            case 5:
                // createEncoder later casts target to Protobuf.IntEncoding, so this value is what
                // it expects.
                target = Protobuf.IntEncoding.DEFAULT;
                break;
            case 1:
                target = FlushResult.SUCCESS;
                break;
            // Any other type means JPEG at quality 100, the quality that transform passes to
            // compress.
            default:
                target = Bitmap.CompressFormat.JPEG;
                this.type = 100;
        }
    }

    /**
     * Both values are taken as given, with no check, so the caller must pair target and type for
     * the role it needs, as forHmacVariant does with types 1 to 3.
     */
    public SwitchingCallbackExtras(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /**
     * 1 and 2 select SHA-256 and SHA-384. Every other value falls back to SHA-512 with type 3,
     * keeping zzb and the curve in j in step.
     */
    public static SwitchingCallbackExtras forHmacVariant(int i) {
        if (i == 1) {
            return new SwitchingCallbackExtras(new e6_2("HmacSha256", null), 1);
        }
        if (i == 2) {
            return new SwitchingCallbackExtras(new e6_2("HmacSha384", null), 2);
        }
        // Example: forHmacVariant(0) and forHmacVariant(4) both end here with HmacSha512.
        return new SwitchingCallbackExtras(new e6_2("HmacSha512", null), 3);
    }

    /**
     * Type 5 sets the default int encoding and leaves type at 0, which createEncoder passes on.
     */
    public static SwitchingCallbackExtras createDefault() {
        return new SwitchingCallbackExtras(5);
    }

    /**
     * Valid only when target is a Protobuf.IntEncoding, as after createDefault.
     */
    public ProtobufTag createEncoder() {
        return new ProtobufTag(type, (Protobuf.IntEncoding) target);
    }

    // compresses the bitmap with the target format at quality "type"
    @Override
    public d0_2 transform(d0_2 resource) {
        // The whole encoded image is held in memory, and ByteArrayOutputStream needs no closing.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) target, type, stream);
        // The source is recycled only after its pixels are written out. It must not be used after
        // this call.
        resource.recycle();
        return new x_2(stream.toByteArray());
    }

    @Override
    public void onItemSelected(int index) {
        // Type 0 reacts to the year wheel, type 1 to the month wheel.
        switch (type) {
            case 0:
                // The cast fails unless target is a SendCodeTimer.
                SendCodeTimer sendCodeTimer = (SendCodeTimer) target;
                // The wheel index is an offset from startYear.
                int year = index + sendCodeTimer.startYear;
                sendCodeTimer.monthWheel.setAdapter(new ListWheelAdapter(LunarCalendar.monthNames(year)));
                // In a year where leapMonth is nonzero, items past leapMonth - 1 move one later.
                // Example: with leapMonth 4, item 4 becomes 5 and items 0–3 stay.
                sendCodeTimer.monthWheel.setCurrentItem(LunarCalendar.leapMonth(year) == 0 ? sendCodeTimer.monthWheel.getCurrentItem()
                        : (sendCodeTimer.monthWheel.getCurrentItem() > LunarCalendar.leapMonth(year) - 1 ? sendCodeTimer.monthWheel
                        .getCurrentItem() + 1 : sendCodeTimer.monthWheel.getCurrentItem()));
                // The day is read before its adapter is rebuilt, so the clamp below compares the
                // old selection with the new month's length.
                int dayIndex = sendCodeTimer.dayWheel.getCurrentItem();
                int lastDay;
                // In a year without a leap month, or before the leap month, item i is month i + 1:
                // with leapMonth 4, item 2 takes monthDays(year, 3).
                if (LunarCalendar.leapMonth(year) == 0 || sendCodeTimer.monthWheel.getCurrentItem() <= LunarCalendar.leapMonth(year) - 1) {
                    sendCodeTimer.dayWheel.setAdapter(new ListWheelAdapter(LunarCalendar.dayNames(LunarCalendar.monthDays(year, sendCodeTimer.monthWheel.getCurrentItem() + 1))));
                    // lastDay is an index, one below the day count: 30 days give 29.
                    lastDay = LunarCalendar.monthDays(year, sendCodeTimer.monthWheel.getCurrentItem() + 1) - 1;
                } else if (sendCodeTimer.monthWheel.getCurrentItem() == LunarCalendar.leapMonth(year) + 1) {
                    sendCodeTimer.dayWheel.setAdapter(new ListWheelAdapter(LunarCalendar.dayNames(LunarCalendar.leapMonthDays(year))));
                    lastDay = LunarCalendar.leapMonthDays(year)-1;
                } else {
                    sendCodeTimer.dayWheel.setAdapter(new ListWheelAdapter(LunarCalendar.dayNames(LunarCalendar.monthDays(year, sendCodeTimer.monthWheel.getCurrentItem()))));
                    lastDay = LunarCalendar.monthDays(year, sendCodeTimer.monthWheel.getCurrentItem())-1;
                }
                // Clamp so the day never points past the rebuilt list's last index.
                if (dayIndex > lastDay)
                    sendCodeTimer.dayWheel.setCurrentItem(lastDay);
                break;
            case 1:
                SendCodeTimer sendCodeTimer1 = (SendCodeTimer) target;
                // The year comes from the year wheel, while index is the month item just selected:
                // with startYear 1900 and year item 100, selectedYear is 2000.
                int selectedYear = sendCodeTimer1.yearWheel.getCurrentItem() + sendCodeTimer1.startYear;
                int selectedDay = sendCodeTimer1.dayWheel.getCurrentItem();
                int maxDay;
                // The first branch maps index as the year case does, so with leapMonth 4 index 2
                // takes monthDays(selectedYear, 3); the last branch gives index 7
                // monthDays(selectedYear, 7).
                if (LunarCalendar.leapMonth(selectedYear) == 0 || index <= LunarCalendar.leapMonth(selectedYear) - 1) {
                    sendCodeTimer1.dayWheel.setAdapter(new ListWheelAdapter(LunarCalendar.dayNames(LunarCalendar.monthDays(selectedYear, index + 1))));
                    maxDay = LunarCalendar.monthDays(selectedYear, index + 1) - 1;
                } else if (sendCodeTimer1.monthWheel.getCurrentItem() == LunarCalendar.leapMonth(selectedYear) + 1) {
                    sendCodeTimer1.dayWheel.setAdapter(new ListWheelAdapter(LunarCalendar.dayNames(LunarCalendar.leapMonthDays(selectedYear))));
                    maxDay = LunarCalendar.leapMonthDays(selectedYear)-1;
                } else {
                    sendCodeTimer1.dayWheel.setAdapter(new ListWheelAdapter(LunarCalendar.dayNames(LunarCalendar.monthDays(selectedYear, index))));
                    maxDay = LunarCalendar.monthDays(selectedYear, index)-1;
                }
                // Same clamp as the year case; the day keeps its index when it still fits.
                if (selectedDay > maxDay) {
                    sendCodeTimer1.dayWheel.setCurrentItem(maxDay);
                    break;
                }
                break;
            default:
                ((SendCodeTimer) target).getClass();
                throw null;
        }
    }

    @Override
    public byte[] zzb() {
        // Byte tag per variant, matching the HMAC chosen in forHmacVariant.
        int i = type;
        // Type 3 from forHmacVariant's fallback, and any value other than 1 and 2, gets l6_2.e.
        if (i == 1) {
            return l6_2.c;
        }
        if (i != 2) {
            return l6_2.e;
        }
        return l6_2.d;
    }

    @Override
    public byte[] j(byte[] bArr, j6_2 iBaseFragmentCallback) throws GeneralSecurityException {
        // Requires target to be the e6_2 built by forHmacVariant and the second argument to be an
        // m6_2.
        int type = this.type;
        m6_2 keyPair = (m6_2) iBaseFragmentCallback;
        byte[] phoneNumbers = keyPair.a.a;
        // Works on copies, so the arrays inside keyPair are never handed to CurveKeys.
        byte[] newPhoneNumber = new byte[phoneNumbers.length];
        System.arraycopy(phoneNumbers, 0, newPhoneNumber,0, phoneNumbers.length);
        // The local type equals this.type; both pick the curve for the private key and the peer
        // public key.
        byte[] publicKeyToPhones = CurveKeys.sharedSecret(CurveKeys.privateKey(type, newPhoneNumber),
                CurveKeys.publicKey(CurveKeys.curveType(this.type), 1, bArr));
        // The own public key is copied the same way before it joins the derivation input.
        byte[] publicKeyToPhones2 = keyPair.b.a;
        byte[] newPublicKey = new byte[publicKeyToPhones2.length];
        System.arraycopy(publicKeyToPhones2, 0, newPublicKey, 0, publicKeyToPhones2.length);
        // Peer key bytes come first, then the own public key. This order is part of the derivation
        // input.
        byte[] keyGen = AppInfoUtils.concatBytes(bArr, newPublicKey);
        // zzb is called again here, so type must still hold the variant that forHmacVariant set.
        byte[] salt = zzb();
        byte[] salts = l6_2.m;
        // l6_2.m followed by the variant tag from zzb.
        byte[] salt2 = AppInfoUtils.concatBytes(salts, salt);
        byte[] hmac = l6_2.o;
        String hmacAlgo = ((e6_2) this.target).a;
        // Output length follows the MAC, e.g. 32 bytes for HmacSha256. An unknown name throws here
        // as a GeneralSecurityException.
        int length = Mac.getInstance(hmacAlgo).getMacLength();
        // The inner h call gets l6_2.o, salt2, the label bytes in charset s7_2.a and the shared
        // secret, in that order. salt2 and keyGen also go to l6_2.c together with the MAC length,
        // so changing type, the tag or either label changes the returned key.
        byte[] key = ((e6_2) this.target).g(((e6_2) this.target).h(AppInfoUtils.concatBytes(hmac, salt2, "eae_prk".getBytes(s7_2.a), publicKeyToPhones), null), l6_2.c("shared_secret", keyGen, salt2, length), length);
        return key;
    }
}
