/*
 * Rebuilds one of thirty parcelable classes from an Android Parcel, covering FIDO, U2F, GCM,
 * credential and location classes, with the class picked by the int stored at construction.
 * createFromParcel switches on that int. Most branches take an end bound from m7_2.Z and loop
 * while parcel.dataPosition() is below it, reading one int header per field and dispatching on the
 * header's low 16 bits into locals seeded with defaults. They then call m7_2.y with the bound and
 * pass the locals to the target constructor. A few branches instead read a bare int, read a strong
 * binder, or hand the whole parcel to the class's own constructor, and newArray maps the same int
 * to an array of the matching class.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;
import com.google.android.gms.fido.fido2.api.common.zzw;
import com.google.android.gms.fido.fido2.api.common.zzy;
import com.google.android.gms.fido.sourcedevice.SourceDirectTransferResult;
import com.google.android.gms.fido.sourcedevice.SourceStartDirectTransferOptions;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.ErrorCode;
import com.google.android.gms.fido.u2f.api.common.ErrorResponseData;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.RegisterResponseData;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignResponseData;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.PendingCallback;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.iid.MessengerCompat;
import com.google.android.gms.internal.auth_api.zbp;
import com.google.android.gms.internal.auth_api.zbu;
import com.google.android.gms.internal.firebase_auth_api.m7_2;
import com.google.android.gms.internal.location.zzad;
import com.google.android.gms.internal.location.zzbd;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.internal.location.zzbh;
import com.google.android.gms.internal.location.zzm;
import com.google.android.gms.internal.location.zzo;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.location.zzaj;
import com.google.android.gms.location.zzj;

import java.util.List;

// Builds one of several parcelable types, chosen by the type index given at construction.
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. It is final, so one instance
     * always builds the same class. Any value outside 0 to 28, negative ones included, reaches the
     * default branch of both methods and yields LocationRequest.
     */
    public final int type;

    /**
     * Stores the index as given with no range check, so an out-of-range index is not rejected
     * here; it silently produces LocationRequest objects and arrays.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Returns the object for this creator's index. The parcel must be positioned where that
     * object's data starts, and on return its position has moved past whatever the chosen branch
     * consumed, which matters when this is called in the middle of reading a larger parcel.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Cases 0 to 28 each name one class and the default names the thirtieth, so adding a class
        // means adding a case here and a case with the same number in newArray; a mismatch gives
        // arrays of one class holding objects of another.
        switch (type) {
            case 0: {
                // The value returned here is the bound for the read loop below: fields are read
                // only while dataPosition() stays below it.
                int end = m7_2.Z(parcel);
                // Each local starts at the value the object receives when its field id never
                // appears in the block: null for references and false for flags.
                String field1 = null;
                String field2 = null;
                byte[] field3 = null;
                byte[] field4 = null;
                boolean field5 = false;
                boolean field6 = false;
                // If a field id repeats, each later read overwrites the earlier one, so the last
                // occurrence wins. If the position already meets the bound, the loop body never
                // runs and all six locals keep their initial values.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char keeps only its low 16 bits, which select the
                    // field; a header of 0x00100003 becomes 3 and selects field 3, while the full
                    // header is still passed to the read call.
                    switch ((char) header) {
                        case 1:
                            field1 = m7_2.s(parcel, header);
                            break;
                        case 2:
                            field2 = m7_2.s(parcel, header);
                            break;
                        case 3:
                            field3 = m7_2.p(parcel, header);
                            break;
                        case 4:
                            field4 = m7_2.p(parcel, header);
                            break;
                        case 5:
                            field5 = m7_2.L(parcel, header);
                            break;
                        case 6:
                            field6 = m7_2.L(parcel, header);
                            break;
                        // Field ids not listed above go to Y together with their header, and no
                        // local changes for them.
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                // Called with the same bound once the loop stops and before the object is built,
                // so every branch of this shape finishes its block the same way.
                m7_2.y(parcel, end);
                // Arguments follow field ids 1 to 6 in order: two strings, two byte arrays, two
                // flags.
                return new FidoCredentialDetails(field1, field2, field3, field4, field5, field6);
            }
            // Reads a single flag from field id 1. Every other id goes to Y, and a block without
            // id 1 builds zzw with false.
            case 1: {
                int end = m7_2.Z(parcel);
                boolean field1 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // With only one known id, an if takes the place of the switch; the char cast
                    // still keeps the low 16 bits, so a header of 0x00040001 counts as id 1.
                    if ((char) header != 1) {
                        m7_2.Y(parcel, header);
                    } else {
                        field1 = m7_2.L(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                return new zzw(field1);
            }
            // Same shape as index 1, but id 1 holds a long that stays 0 when absent, and the
            // result is zzy.
            case 2: {
                int end = m7_2.Z(parcel);
                long field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        m7_2.Y(parcel, header);
                    } else {
                        field1 = m7_2.S(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                return new zzy(field1);
            }
            // Id 1 is a nested Status read through Status.CREATOR and stays null if absent; id 2
            // is an int that stays 0.
            case 3: {
                int end = m7_2.Z(parcel);
                int field2 = 0;
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            status = (Status) m7_2.r(parcel, header, Status.CREATOR);
                            break;
                        case 2:
                            field2 = m7_2.Q(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                // The constructor takes the Status first and then the int, matching field ids 1
                // and 2.
                return new SourceDirectTransferResult(status, field2);
            }
            // Locals are declared by type rather than by id, so the string from id 5 is declared
            // first yet is passed second to the constructor.
            case 4: {
                int end = m7_2.Z(parcel);
                String field5 = null;
                int field1 = 0;
                List<Account> accounts = null;
                boolean field2 = false;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = m7_2.Q(parcel, header);
                            break;
                        case 2:
                            field2 = m7_2.L(parcel, header);
                            break;
                        case 3:
                            // The account list is built through Account.CREATOR, and stays null
                            // rather than empty when id 3 never appears.
                            accounts = m7_2.w(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            field4 = m7_2.L(parcel, header);
                            break;
                        case 5:
                            field5 = m7_2.s(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                // Argument order is ids 1, 5, 3, 2, 4; swapping the two booleans would still
                // compile but would mix up ids 2 and 4.
                return new SourceStartDirectTransferOptions(field1, field5, accounts, field2, field4);
            }
            // Known ids start at 2 here, so an id 1 in the block is not read into any local and
            // goes to Y like any unknown id.
            case 5: {
                int end = m7_2.Z(parcel);
                int field2 = 0;
                String field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = m7_2.Q(parcel, header);
                            break;
                        case 3:
                            field3 = m7_2.s(parcel, header);
                            break;
                        case 4:
                            field4 = m7_2.s(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                // Arguments follow ids 2, 3 and 4 in order.
                return new ChannelIdValue(field2, field3, field4);
            }
            // No framed block is read for this index: one plain int is taken straight from the
            // parcel and converted by ErrorCode.toErrorCode, with no bound, no header and no
            // closing call.
            case 6:
                return ErrorCode.toErrorCode(parcel.readInt());
            // Same layout as index 5 without its second string: an int at id 2 and a string at id
            // 3.
            case 7: {
                int end = m7_2.Z(parcel);
                int field2 = 0;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = m7_2.Q(parcel, header);
                            break;
                        case 3:
                            field3 = m7_2.s(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                return new ErrorResponseData(field2, field3);
            }
            // Id 1 is an int, id 2 a byte array, id 3 a string, and id 4 a list built through
            // Transport.CREATOR that stays null when absent.
            case 8: {
                int end = m7_2.Z(parcel);
                int field1 = 0;
                byte[] field2 = null;
                String field3 = null;
                List<Transport> transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = m7_2.Q(parcel, header);
                            break;
                        case 2:
                            field2 = m7_2.p(parcel, header);
                            break;
                        case 3:
                            field3 = m7_2.s(parcel, header);
                            break;
                        case 4:
                            transports = m7_2.w(parcel, header, Transport.CREATOR);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                // Arguments follow ids 1 to 4 in order.
                return new KeyHandle(field1, field2, field3, transports);
            }
            // Reads an int, a string, a byte array and a second string from ids 1 to 4 and passes
            // them in that order.
            case 9: {
                int end = m7_2.Z(parcel);
                int field1 = 0;
                String field2 = null;
                byte[] field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = m7_2.Q(parcel, header);
                            break;
                        case 2:
                            field2 = m7_2.s(parcel, header);
                            break;
                        case 3:
                            field3 = m7_2.p(parcel, header);
                            break;
                        case 4:
                            field4 = m7_2.s(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                return new RegisterRequest(field1, field2, field3, field4);
            }
            // Ids 2 and 3 are held in Integer and Double wrappers rather than primitives, so when
            // either id is missing the constructor receives null rather than 0.
            case 10: {
                int end = m7_2.Z(parcel);
                Integer field2 = null;
                Double field3 = null;
                Uri uri = null;
                List<RegisterRequest> registerRequests = null;
                List<RegisteredKey> registeredKeys = null;
                ChannelIdValue channelIdValue = null;
                String field8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = m7_2.R(parcel, header);
                            break;
                        case 3:
                            field3 = m7_2.N(parcel, header);
                            break;
                        case 4:
                            // The Uri is a nested object read through Uri.CREATOR and stays null
                            // if id 4 is absent.
                            uri = (Uri) m7_2.r(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // Ids 5 and 6 are two separate lists, each built through the creator
                            // of its element class, and each stays null when its id is missing.
                            registerRequests = m7_2.w(parcel, header, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            registeredKeys = m7_2.w(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) m7_2.r(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            field8 = m7_2.s(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                // Arguments follow ids 2 to 8 in order.
                return new RegisterRequestParams(field2, field3, uri, registerRequests, registeredKeys, channelIdValue, field8);
            }
            // Id 2 is a byte array but is passed last to the constructor, after the strings from
            // ids 3 and 4.
            case 11: {
                int end = m7_2.Z(parcel);
                String field3 = null;
                byte[] field2 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = m7_2.p(parcel, header);
                            break;
                        case 3:
                            field3 = m7_2.s(parcel, header);
                            break;
                        case 4:
                            field4 = m7_2.s(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                // Argument order is ids 3, 4, 2; the two strings share a type, so swapping them
                // would compile unnoticed.
                return new RegisterResponseData(field3, field4, field2);
            }
            // Id 2 is a nested KeyHandle read through KeyHandle.CREATOR; ids 3 and 4 are strings,
            // and all three stay null when absent.
            case 12: {
                int end = m7_2.Z(parcel);
                KeyHandle keyHandle = null;
                String field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            keyHandle = (KeyHandle) m7_2.r(parcel, header, KeyHandle.CREATOR);
                            break;
                        case 3:
                            field3 = m7_2.s(parcel, header);
                            break;
                        case 4:
                            field4 = m7_2.s(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                return new RegisteredKey(keyHandle, field3, field4);
            }
            // Same layout as index 10, except that id 5 is a byte array instead of a list of
            // RegisterRequest; the Integer and Double wrappers again leave null for missing ids 2
            // and 3.
            case 13: {
                int end = m7_2.Z(parcel);
                Integer field2 = null;
                Double field3 = null;
                Uri uri = null;
                byte[] field5 = null;
                List<RegisteredKey> registeredKeys = null;
                ChannelIdValue channelIdValue = null;
                String field8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = m7_2.R(parcel, header);
                            break;
                        case 3:
                            field3 = m7_2.N(parcel, header);
                            break;
                        case 4:
                            uri = (Uri) m7_2.r(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            field5 = m7_2.p(parcel, header);
                            break;
                        case 6:
                            registeredKeys = m7_2.w(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue) m7_2.r(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            field8 = m7_2.s(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                // Arguments follow ids 2 to 8 in order.
                return new SignRequestParams(field2, field3, uri, field5, registeredKeys, channelIdValue, field8);
            }
            // Three byte arrays at ids 2, 4 and 5 and one string at id 3; locals are declared in a
            // different order from the ids.
            case 14: {
                int end = m7_2.Z(parcel);
                byte[] field2 = null;
                byte[] field4 = null;
                byte[] field5 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = m7_2.p(parcel, header);
                            break;
                        case 3:
                            field3 = m7_2.s(parcel, header);
                            break;
                        case 4:
                            field4 = m7_2.p(parcel, header);
                            break;
                        case 5:
                            field5 = m7_2.p(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                // The constructor takes the string from id 3 first, then the byte arrays from ids
                // 2, 4 and 5.
                return new SignResponseData(field3, field2, field4, field5);
            }
            // Indices 15 to 17 parse nothing here: the parcel goes whole to each class's own
            // constructor, and that constructor decides how far the position advances.
            case 15:
                return new OneoffTask(parcel);
            case 16:
                return new PendingCallback(parcel);
            case 17:
                return new PeriodicTask(parcel);
            case 18: {
                // Reads a strong binder directly from the parcel with no framed block around it.
                IBinder binder = parcel.readStrongBinder();
                // When the parcel holds a null binder this returns null instead of a wrapper, so
                // callers using index 18 must handle a null result.
                return binder != null ? new MessengerCompat(binder) : null;
            }
            // Indices 19 and 20 parse the same layout, a single Credential at id 1 read through
            // Credential.CREATOR, and differ only in building zbp or zbu; a missing id 1 passes
            // null.
            case 19: {
                int end = m7_2.Z(parcel);
                Credential credential = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        m7_2.Y(parcel, header);
                    } else {
                        credential = (Credential) m7_2.r(parcel, header, Credential.CREATOR);
                    }
                }
                m7_2.y(parcel, end);
                return new zbp(credential);
            }
            case 20: {
                int end = m7_2.Z(parcel);
                Credential credential = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        m7_2.Y(parcel, header);
                    } else {
                        credential = (Credential) m7_2.r(parcel, header, Credential.CREATOR);
                    }
                }
                m7_2.y(parcel, end);
                return new zbu(credential);
            }
            // A single Status at id 1, read through Status.CREATOR, builds zzad; the Status stays
            // null when absent.
            case 21: {
                int end = m7_2.Z(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        m7_2.Y(parcel, header);
                    } else {
                        status = (Status) m7_2.r(parcel, header, Status.CREATOR);
                    }
                }
                m7_2.y(parcel, end);
                return new zzad(status);
            }
            // Ids 1 and 5 to 10 are known here. Ids 2 to 4 are not read into any local and go to
            // Y.
            case 22: {
                int end = m7_2.Z(parcel);
                LocationRequest request = null;
                // The client list starts as zzbd.h rather than null, so a block without id 5
                // builds the object with that static value.
                List<ClientIdentity> clients = zzbd.h;
                String field6 = null;
                String field10 = null;
                boolean field7 = false;
                boolean field8 = false;
                boolean field9 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            request = (LocationRequest) m7_2.r(parcel, header, LocationRequest.CREATOR);
                            break;
                        case 5:
                            clients = m7_2.w(parcel, header, ClientIdentity.CREATOR);
                            break;
                        case 6:
                            field6 = m7_2.s(parcel, header);
                            break;
                        case 7:
                            field7 = m7_2.L(parcel, header);
                            break;
                        case 8:
                            field8 = m7_2.L(parcel, header);
                            break;
                        case 9:
                            field9 = m7_2.L(parcel, header);
                            break;
                        case 10:
                            field10 = m7_2.s(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                // Arguments follow ids 1, 5, 6, 7, 8, 9 and 10 in that order.
                return new zzbd(request, clients, field6, field7, field8, field9, field10);
            }
            case 23: {
                int end = m7_2.Z(parcel);
                // This int starts at 1 rather than 0, so a block without id 1 still yields 1.
                int field1 = 1;
                zzbd request = null;
                IBinder field3 = null;
                PendingIntent pendingIntent = null;
                IBinder field5 = null;
                IBinder field6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = m7_2.Q(parcel, header);
                            break;
                        case 2:
                            // Id 2 is a nested zzbd read through zzbd.CREATOR; id 4 is a
                            // PendingIntent read through PendingIntent.CREATOR.
                            request = (zzbd) m7_2.r(parcel, header, zzbd.CREATOR);
                            break;
                        case 3:
                            // Ids 3, 5 and 6 are read through P into IBinder locals and stay null
                            // when their id is absent.
                            field3 = m7_2.P(parcel, header);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) m7_2.r(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 5:
                            field5 = m7_2.P(parcel, header);
                            break;
                        case 6:
                            field6 = m7_2.P(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                // Arguments follow ids 1 to 6 in order.
                return new zzbf(field1, request, field3, pendingIntent, field5, field6);
            }
            case 24: {
                int end = m7_2.Z(parcel);
                long field2 = 0;
                short field3 = 0;
                double field4 = 0.0;
                double field5 = 0.0;
                float field6 = 0.0f;
                int field7 = 0;
                int field8 = 0;
                // The last int starts at -1 while the other numbers start at 0, so a block without
                // id 9 yields -1.
                int field9 = -1;
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = m7_2.s(parcel, header);
                            break;
                        case 2:
                            field2 = m7_2.S(parcel, header);
                            break;
                        case 3:
                            // For ids 3, 4 and 5 the value is read straight off the parcel after a
                            // call to g0 that receives the header and the width of the read that
                            // follows: 4 bytes before readInt, 8 bytes before readDouble.
                            m7_2.g0(parcel, header, 4);
                            // The int is narrowed to short, keeping its low 16 bits, so 70000
                            // (0x11170) becomes 4464 (0x1170).
                            field3 = (short) parcel.readInt();
                            break;
                        case 4:
                            m7_2.g0(parcel, header, 8);
                            field4 = parcel.readDouble();
                            break;
                        case 5:
                            m7_2.g0(parcel, header, 8);
                            field5 = parcel.readDouble();
                            break;
                        case 6:
                            field6 = m7_2.O(parcel, header);
                            break;
                        case 7:
                            field7 = m7_2.Q(parcel, header);
                            break;
                        case 8:
                            field8 = m7_2.Q(parcel, header);
                            break;
                        case 9:
                            field9 = m7_2.Q(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                // Constructor order is ids 1, 7, 3, 4, 5, 6, 2, 8, 9; several of these share the
                // int type, so a reordering mistake would still compile.
                return new zzbh(field1, field7, field3, field4, field5, field6, field2, field8, field9);
            }
            case 25: {
                int end = m7_2.Z(parcel);
                // Both the payload and the client list start at static values of zzm rather than
                // null, so missing ids 1 or 2 leave those values in place.
                zzj payload = zzm.e;
                List<ClientIdentity> clients = zzm.d;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The payload is a nested zzj read through zzj.CREATOR.
                            payload = (zzj) m7_2.r(parcel, header, zzj.CREATOR);
                            break;
                        case 2:
                            clients = m7_2.w(parcel, header, ClientIdentity.CREATOR);
                            break;
                        case 3:
                            field3 = m7_2.s(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                // Arguments follow ids 1 to 3 in order.
                return new zzm(payload, clients, field3);
            }
            case 26: {
                int end = m7_2.Z(parcel);
                // Starts at 1, so a missing id 1 yields 1. Id 2 is a nested zzm read through
                // zzm.CREATOR, and ids 3 and 4 are binders read through P that stay null when
                // absent.
                int field1 = 1;
                zzm request = null;
                IBinder field3 = null;
                IBinder field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = m7_2.Q(parcel, header);
                            break;
                        case 2:
                            request = (zzm) m7_2.r(parcel, header, zzm.CREATOR);
                            break;
                        case 3:
                            field3 = m7_2.P(parcel, header);
                            break;
                        case 4:
                            field4 = m7_2.P(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                return new zzo(field1, request, field3, field4);
            }
            // One int and three strings from ids 1 to 4, passed in id order to build PlaceReport.
            case 27: {
                int end = m7_2.Z(parcel);
                int field1 = 0;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = m7_2.Q(parcel, header);
                            break;
                        case 2:
                            field2 = m7_2.s(parcel, header);
                            break;
                        case 3:
                            field3 = m7_2.s(parcel, header);
                            break;
                        case 4:
                            field4 = m7_2.s(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                return new PlaceReport(field1, field2, field3, field4);
            }
            case 28: {
                int end = m7_2.Z(parcel);
                long field3 = 0;
                // The int for id 4 starts at 1000, and those for ids 1 and 2 start at 1, so a
                // sparse block still yields those numbers.
                int field4 = 1000;
                int field1 = 1;
                int field2 = 1;
                zzaj[] entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = m7_2.Q(parcel, header);
                            break;
                        case 2:
                            field2 = m7_2.Q(parcel, header);
                            break;
                        case 3:
                            field3 = m7_2.S(parcel, header);
                            break;
                        case 4:
                            field4 = m7_2.Q(parcel, header);
                            break;
                        case 5:
                            // Id 5 is read through v with zzaj.CREATOR and cast to zzaj[]; it
                            // stays null rather than an empty array when absent.
                            entries = (zzaj[]) m7_2.v(parcel, header, zzaj.CREATOR);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                // The constructor takes id 4 first, then ids 1, 2, 3 and the array from id 5.
                return new LocationAvailability(field4, field1, field2, field3, entries);
            }
            // Reached for every index outside 0 to 28 and builds a LocationRequest from ids 1 to
            // 8.
            default: {
                int end = m7_2.Z(parcel);
                // Each initial value is what the request gets when its id is missing; id 5 starts
                // at Long.MAX_VALUE and id 6 at Integer.MAX_VALUE, so a block with neither keeps
                // both maximums.
                long field2 = 3600000;
                long field3 = 600000;
                int field1 = 102;
                long field5 = Long.MAX_VALUE;
                int field6 = Integer.MAX_VALUE;
                long field8 = 0;
                boolean field4 = false;
                float field7 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = m7_2.Q(parcel, header);
                            break;
                        case 2:
                            field2 = m7_2.S(parcel, header);
                            break;
                        case 3:
                            field3 = m7_2.S(parcel, header);
                            break;
                        case 4:
                            field4 = m7_2.L(parcel, header);
                            break;
                        case 5:
                            field5 = m7_2.S(parcel, header);
                            break;
                        case 6:
                            field6 = m7_2.Q(parcel, header);
                            break;
                        case 7:
                            field7 = m7_2.O(parcel, header);
                            break;
                        case 8:
                            field8 = m7_2.S(parcel, header);
                            break;
                        default:
                            m7_2.Y(parcel, header);
                    }
                }
                m7_2.y(parcel, end);
                // Arguments follow ids 1 to 8 in order.
                return new LocationRequest(field1, field2, field3, field4, field5, field6, field7, field8);
            }
        }
    }

    /**
     * Returns an array of the class that createFromParcel builds for the same index, for example
     * KeyHandle[] for index 8. The size goes straight to the allocation, so a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new FidoCredentialDetails[size];
            case 1:
                return new zzw[size];
            case 2:
                return new zzy[size];
            case 3:
                return new SourceDirectTransferResult[size];
            case 4:
                return new SourceStartDirectTransferOptions[size];
            case 5:
                return new ChannelIdValue[size];
            case 6:
                // ErrorCode arrays match index 6 even though that branch reads a plain int instead
                // of a framed block.
                return new ErrorCode[size];
            case 7:
                return new ErrorResponseData[size];
            case 8:
                return new KeyHandle[size];
            case 9:
                return new RegisterRequest[size];
            case 10:
                return new RegisterRequestParams[size];
            case 11:
                return new RegisterResponseData[size];
            case 12:
                return new RegisteredKey[size];
            case 13:
                return new SignRequestParams[size];
            case 14:
                return new SignResponseData[size];
            case 15:
                return new OneoffTask[size];
            case 16:
                return new PendingCallback[size];
            case 17:
                return new PeriodicTask[size];
            case 18:
                // Matches index 18, whose createFromParcel can return null when the binder read is
                // null.
                return new MessengerCompat[size];
            case 19:
                return new zbp[size];
            case 20:
                return new zbu[size];
            case 21:
                return new zzad[size];
            case 22:
                return new zzbd[size];
            case 23:
                return new zzbf[size];
            case 24:
                return new zzbh[size];
            case 25:
                return new zzm[size];
            case 26:
                return new zzo[size];
            case 27:
                return new PlaceReport[size];
            case 28:
                return new LocationAvailability[size];
            // Matches the default branch of createFromParcel, so every index outside 0 to 28 gets
            // LocationRequest arrays as well as LocationRequest objects.
            default:
                return new LocationRequest[size];
        }
    }
}
