/*
 * Rebuilds FIDO2 credential objects, and a few common ones, from an Android Parcel, choosing which
 * type to build from the kind number fixed at construction. For every kind but 14,
 * createFromParcel follows one pattern. It takes an end bound from m7_2.Z and reads a header int
 * per field. It dispatches on the header's low 16 bits to fill local variables, calls m7_2.y with
 * the same bound, and then passes the locals to the target constructor. newArray keys on the same
 * kind number, so the two switches must name the same kinds. Several kinds build types that other
 * kinds nest as fields, so one instance per kind is needed to rebuild a nested tree.
 */
package fido.parcel;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse;
import com.google.android.gms.fido.fido2.api.common.AuthenticatorSelectionCriteria;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.UvmEntries;
import com.google.android.gms.fido.fido2.api.common.UvmEntry;
import com.google.android.gms.fido.fido2.api.common.zzaa;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzas;
import com.google.android.gms.fido.fido2.api.common.zzat;
import com.google.android.gms.fido.fido2.api.common.zze;
import com.google.android.gms.fido.fido2.api.common.zzn;
import com.google.android.gms.fido.fido2.api.common.zzp;
import com.google.android.gms.fido.fido2.api.common.zzr;
import com.google.android.gms.fido.fido2.api.common.zzw;
import com.google.android.gms.fido.fido2.api.common.zzy;
import com.google.android.gms.internal.firebase_auth_api.m7_2;

import java.util.ArrayList;

/**
 * Parcelable creator shared by several FIDO and common types; {@code kind} selects the type.
 */
public final class FidoParcelCreator implements Parcelable.Creator {
    /**
     * Selects the type that both createFromParcel and newArray produce. Values 0 through 28 have
     * their own cases, and any other value, negative ones included, falls to the default branch
     * that builds FidoAppIdExtension. Because the field is final, an instance always builds the
     * same type.
     */
    public final int kind;

    /**
     * No range check is made here, so an out-of-range kind is not rejected and is silently treated
     * as the default kind.
     */
    public FidoParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Fields may appear in the parcel in any order, because each loop step handles whichever id it
     * meets. If an id appears twice, the later value overwrites the earlier one. Absent fields
     * keep their initial value: null for objects and boxed numbers, false or 0 for primitives.
     */
    @Override
    public final Object createFromParcel(Parcel p) {
        // Each case number here must match the case of the same number in newArray. For every kind
        // except 14, both switches name the same class.
        switch (kind) {
            case 0: {
                // The loop below stops on this bound, and m7_2.y receives the same value after the
                // loop, so both calls must use this one variable.
                int end = m7_2.Z(p);
                boolean flag = false;
                int intValue = 0;
                String text = null;
                int otherIntValue = 0;
                // If the bound is not past the current position, no header is read and the
                // constructor gets only defaults, here false, null, 0 and 0.
                while (p.dataPosition() < end) {
                    // Despite its name, this variable holds the field header read from the parcel,
                    // not a position. Parcel.readInt moves the position forward by four bytes
                    // before the field handler runs.
                    int dataPosition = p.readInt();
                    // The char cast keeps only the low 16 bits, so a header of 0x00040003 selects
                    // case 3. The upper 16 bits never affect which case runs.
                    switch ((char) dataPosition) {
                        case 1:
                            flag = m7_2.L(p, dataPosition);
                            break;
                        case 2:
                            text = m7_2.s(p, dataPosition);
                            break;
                        case 3:
                            intValue = m7_2.Q(p, dataPosition);
                            break;
                        case 4:
                            otherIntValue = m7_2.Q(p, dataPosition);
                            break;
                        // Any id without a case goes to m7_2.Y and the loop goes on. This lets a
                        // new id be handled by adding one case without changing the others.
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                // This runs only after the loop has passed the bound and before any object is
                // constructed, so it sees the position where field reading stopped.
                m7_2.y(p, end);
                // The argument order differs from the id order: the flag from id 1 goes third and
                // the text from id 2 goes first.
                return new zzq(text, intValue, flag, otherIntValue);
            }
            case 1: {
                int end = m7_2.Z(p);
                boolean secondFlag = false;
                // The flag from id 3 is held as 1 or 0 rather than as a boolean. The comparison
                // with zero when constructing turns it back into the same boolean value.
                int firstFlag = 0;
                String text = null;
                IBinder binder = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 1:
                            text = m7_2.s(p, dataPosition);
                            break;
                        case 2:
                            binder = m7_2.P(p, dataPosition);
                            break;
                        case 3:
                            firstFlag = m7_2.L(p, dataPosition) ? 1 : 0;
                            break;
                        case 4:
                            secondFlag = m7_2.L(p, dataPosition);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                // The arguments follow id order: the text from id 1, the binder from id 2, and
                // then the two flags from ids 3 and 4.
                return new zzs(text, binder, firstFlag != 0, secondFlag);
            }
            // Kinds 2, 3, 13 and 28 parse identically, reading one boolean at id 1, and differ
            // only in the class they construct. Single-field kinds use an if/else in place of a
            // switch.
            case 2: {
                int end = m7_2.Z(p);
                boolean flag = false;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    // Every header whose low 16 bits are not 1 goes to m7_2.Y, so this loop reads
                    // at most the id 1 value and keeps the last one seen.
                    if ((char) dataPosition != 1) {
                        m7_2.Y(p, dataPosition);
                    } else {
                        flag = m7_2.L(p, dataPosition);
                    }
                }
                m7_2.y(p, end);
                return new zzaa(flag);
            }
            case 3: {
                int end = m7_2.Z(p);
                boolean flag = false;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    if ((char) dataPosition != 1) {
                        m7_2.Y(p, dataPosition);
                    } else {
                        flag = m7_2.L(p, dataPosition);
                    }
                }
                m7_2.y(p, end);
                return new GoogleThirdPartyPaymentExtension(flag);
            }
            // Reads a single string at id 1. The default branch has the same shape but reads its
            // string at id 2.
            case 4: {
                int end = m7_2.Z(p);
                String text = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    if ((char) dataPosition != 1) {
                        m7_2.Y(p, dataPosition);
                    } else {
                        text = m7_2.s(p, dataPosition);
                    }
                }
                m7_2.y(p, end);
                return new zzad(text);
            }
            // Ids start at 2 here, so an id 1 field goes to m7_2.Y. The Double and Integer fields
            // are boxed and stay null when absent, which keeps a missing value distinct from zero.
            // Several nested fields are types this same switch builds under other kinds: 10 for
            // the relying party entity, 11 for the user entity, 8 for parameters, 7 for
            // descriptors, 23 for the selection criteria, 12 for the token binding and 18 for the
            // extensions.
            case 5: {
                int end = m7_2.Z(p);
                PublicKeyCredentialRpEntity rpEntity = null;
                PublicKeyCredentialUserEntity userEntity = null;
                byte[] bytes = null;
                ArrayList<PublicKeyCredentialParameters> parameters = null;
                Double doubleValue = null;
                ArrayList<PublicKeyCredentialDescriptor> descriptors = null;
                AuthenticatorSelectionCriteria criteria = null;
                Integer integerValue = null;
                TokenBinding tokenBinding = null;
                String text = null;
                AuthenticationExtensions extensions = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 2:
                            // m7_2.r is given the target type's CREATOR, and its result is cast to
                            // that type. The cast must match the CREATOR passed, or a
                            // ClassCastException follows.
                            rpEntity = (PublicKeyCredentialRpEntity) m7_2.r(p, dataPosition, PublicKeyCredentialRpEntity.CREATOR);
                            break;
                        case 3:
                            userEntity = (PublicKeyCredentialUserEntity) m7_2.r(p, dataPosition, PublicKeyCredentialUserEntity.CREATOR);
                            break;
                        case 4:
                            bytes = m7_2.p(p, dataPosition);
                            break;
                        case 5:
                            // List fields go through m7_2.w with the element CREATOR. The result
                            // is stored in an ArrayList typed to that element.
                            parameters = m7_2.w(p, dataPosition, PublicKeyCredentialParameters.CREATOR);
                            break;
                        case 6:
                            doubleValue = m7_2.N(p, dataPosition);
                            break;
                        case 7:
                            descriptors = m7_2.w(p, dataPosition, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 8:
                            criteria = (AuthenticatorSelectionCriteria) m7_2.r(p, dataPosition, AuthenticatorSelectionCriteria.CREATOR);
                            break;
                        case 9:
                            integerValue = m7_2.R(p, dataPosition);
                            break;
                        case 10:
                            tokenBinding = (TokenBinding) m7_2.r(p, dataPosition, TokenBinding.CREATOR);
                            break;
                        case 11:
                            text = m7_2.s(p, dataPosition);
                            break;
                        case 12:
                            extensions = (AuthenticationExtensions) m7_2.r(p, dataPosition, AuthenticationExtensions.CREATOR);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                // The arguments follow id order 2 through 12 exactly, so a new id needs a matching
                // constructor parameter in its position.
                return new PublicKeyCredentialCreationOptions(rpEntity, userEntity, bytes, parameters, doubleValue, descriptors, criteria, integerValue, tokenBinding, text, extensions);
            }
            // This kind starts at id 1. Each of the three response fields, attestation, assertion
            // and error, is read on its own, so whichever of them appear are passed on and the
            // rest stay null.
            case 6: {
                int end = m7_2.Z(p);
                byte[] bytes = null;
                AuthenticatorAttestationResponse attestationResponse = null;
                AuthenticatorAssertionResponse assertionResponse = null;
                AuthenticatorErrorResponse errorResponse = null;
                AuthenticationExtensionsClientOutputs clientOutputs = null;
                String thirdText = null;
                String firstText = null;
                String secondText = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 1:
                            firstText = m7_2.s(p, dataPosition);
                            break;
                        case 2:
                            secondText = m7_2.s(p, dataPosition);
                            break;
                        case 3:
                            bytes = m7_2.p(p, dataPosition);
                            break;
                        case 4:
                            attestationResponse = (AuthenticatorAttestationResponse) m7_2.r(p, dataPosition, AuthenticatorAttestationResponse.CREATOR);
                            break;
                        case 5:
                            assertionResponse = (AuthenticatorAssertionResponse) m7_2.r(p, dataPosition, AuthenticatorAssertionResponse.CREATOR);
                            break;
                        case 6:
                            errorResponse = (AuthenticatorErrorResponse) m7_2.r(p, dataPosition, AuthenticatorErrorResponse.CREATOR);
                            break;
                        case 7:
                            clientOutputs = (AuthenticationExtensionsClientOutputs) m7_2.r(p, dataPosition, AuthenticationExtensionsClientOutputs.CREATOR);
                            break;
                        case 8:
                            thirdText = m7_2.s(p, dataPosition);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                // The arguments follow id order 1 through 8. The string from id 8 is declared
                // first among the locals but passed last.
                return new PublicKeyCredential(firstText, secondText, bytes, attestationResponse, assertionResponse, errorResponse, clientOutputs, thirdText);
            }
            // Builds the type that kinds 5 and 9 read as list elements of their descriptor fields.
            case 7: {
                int end = m7_2.Z(p);
                byte[] bytes = null;
                String text = null;
                ArrayList<Transport> transports = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 2:
                            text = m7_2.s(p, dataPosition);
                            break;
                        case 3:
                            bytes = m7_2.p(p, dataPosition);
                            break;
                        case 4:
                            transports = m7_2.w(p, dataPosition, Transport.CREATOR);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                // The order differs from the ids: the bytes from id 3 are passed first and the
                // text from id 2 second.
                return new PublicKeyCredentialDescriptor(bytes, text, transports);
            }
            // The Integer from id 3 is boxed, so a parcel without it yields null rather than 0.
            case 8: {
                int end = m7_2.Z(p);
                String text = null;
                Integer integerValue = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 2:
                            text = m7_2.s(p, dataPosition);
                            break;
                        case 3:
                            integerValue = m7_2.R(p, dataPosition);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new PublicKeyCredentialParameters(text, integerValue);
            }
            // This kind shares the token binding, descriptor and extensions fields with kind 5 but
            // under different ids, 7, 5 and 9 in place of 10, 7 and 12. It adds a boxed Long at id
            // 10, which stays null when absent. The arguments follow id order 2 through 10.
            case 9: {
                int end = m7_2.Z(p);
                byte[] bytes = null;
                Double doubleValue = null;
                String firstText = null;
                ArrayList<PublicKeyCredentialDescriptor> descriptors = null;
                Integer integerValue = null;
                TokenBinding tokenBinding = null;
                String secondText = null;
                AuthenticationExtensions extensions = null;
                Long longValue = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 2:
                            bytes = m7_2.p(p, dataPosition);
                            break;
                        case 3:
                            doubleValue = m7_2.N(p, dataPosition);
                            break;
                        case 4:
                            firstText = m7_2.s(p, dataPosition);
                            break;
                        case 5:
                            descriptors = m7_2.w(p, dataPosition, PublicKeyCredentialDescriptor.CREATOR);
                            break;
                        case 6:
                            integerValue = m7_2.R(p, dataPosition);
                            break;
                        case 7:
                            tokenBinding = (TokenBinding) m7_2.r(p, dataPosition, TokenBinding.CREATOR);
                            break;
                        case 8:
                            secondText = m7_2.s(p, dataPosition);
                            break;
                        case 9:
                            extensions = (AuthenticationExtensions) m7_2.r(p, dataPosition, AuthenticationExtensions.CREATOR);
                            break;
                        case 10:
                            longValue = m7_2.T(p, dataPosition);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new PublicKeyCredentialRequestOptions(bytes, doubleValue, firstText, descriptors, integerValue, tokenBinding, secondText, extensions, longValue);
            }
            // Reads three strings from ids 2, 3 and 4 and passes them in that order. Any one that
            // is absent stays null.
            case 10: {
                int end = m7_2.Z(p);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 2:
                            firstText = m7_2.s(p, dataPosition);
                            break;
                        case 3:
                            secondText = m7_2.s(p, dataPosition);
                            break;
                        case 4:
                            thirdText = m7_2.s(p, dataPosition);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new PublicKeyCredentialRpEntity(firstText, secondText, thirdText);
            }
            // The byte array from id 2 is read first but is the last constructor argument, after
            // the three strings from ids 3 through 5.
            case 11: {
                int end = m7_2.Z(p);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                byte[] bytes = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 2:
                            bytes = m7_2.p(p, dataPosition);
                            break;
                        case 3:
                            firstText = m7_2.s(p, dataPosition);
                            break;
                        case 4:
                            secondText = m7_2.s(p, dataPosition);
                            break;
                        case 5:
                            thirdText = m7_2.s(p, dataPosition);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new PublicKeyCredentialUserEntity(firstText, secondText, thirdText, bytes);
            }
            // Builds the type that kinds 5 and 9 read at their token-binding ids. It reads two
            // strings at ids 2 and 3.
            case 12: {
                int end = m7_2.Z(p);
                String firstText = null;
                String secondText = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 2:
                            firstText = m7_2.s(p, dataPosition);
                            break;
                        case 3:
                            secondText = m7_2.s(p, dataPosition);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new TokenBinding(firstText, secondText);
            }
            // Same single-boolean shape as kinds 2, 3 and 28. The result is also the type that
            // kind 18 reads at id 4.
            case 13: {
                int end = m7_2.Z(p);
                boolean flag = false;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    if ((char) dataPosition != 1) {
                        m7_2.Y(p, dataPosition);
                    } else {
                        flag = m7_2.L(p, dataPosition);
                    }
                }
                m7_2.y(p, end);
                return new UserVerificationMethodExtension(flag);
            }
            // Unlike every other kind, this one has no bound or header loop. It reads one string
            // straight from the parcel with Parcel.readString, and hands the string, possibly
            // null, to zzat.zza.
            case 14: {
                String value = p.readString();
                try {
                    return zzat.zza(value);
                } catch (zzas e) {
                    // Parcelable.Creator.createFromParcel declares no checked exceptions, so the
                    // checked zzas is wrapped in a RuntimeException that carries it as the cause.
                    throw new RuntimeException(e);
                }
            }
            // Reads one list of the kind 16 element type at id 1. If the field is absent, the list
            // passed on is null rather than empty.
            case 15: {
                int end = m7_2.Z(p);
                ArrayList<UvmEntry> entries = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    if ((char) dataPosition != 1) {
                        m7_2.Y(p, dataPosition);
                    } else {
                        entries = m7_2.w(p, dataPosition, UvmEntry.CREATOR);
                    }
                }
                m7_2.y(p, end);
                return new UvmEntries(entries);
            }
            // Ids 2 and 3 do not use a single m7_2 read call. Instead m7_2.g0 is called with 4,
            // and then a raw Parcel.readInt is narrowed to short. The narrowing keeps the low 16
            // bits, so 70000 becomes 4464 and 65535 becomes -1.
            case 16: {
                int end = m7_2.Z(p);
                short s = 0;
                short s2 = 0;
                int intValue = 0;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 1:
                            // The int at id 1 is a primitive and stays 0 when absent, as do both
                            // shorts.
                            intValue = m7_2.Q(p, dataPosition);
                            break;
                        case 2:
                            m7_2.g0(p, dataPosition, 4);
                            s = (short) p.readInt();
                            break;
                        case 3:
                            m7_2.g0(p, dataPosition, 4);
                            s2 = (short) p.readInt();
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new UvmEntry(intValue, s, s2);
            }
            // Combines two types built by this class, kind 15 at id 1 and kind 19 at id 2. Either
            // one may be null.
            case 17: {
                int end = m7_2.Z(p);
                UvmEntries uvmEntries = null;
                zze otherOutput = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 1:
                            uvmEntries = (UvmEntries) m7_2.r(p, dataPosition, UvmEntries.CREATOR);
                            break;
                        case 2:
                            otherOutput = (zze) m7_2.r(p, dataPosition, zze.CREATOR);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new AuthenticationExtensionsClientOutputs(uvmEntries, otherOutput);
            }
            // Nine optional extension slots at ids 2 through 10 are passed to the constructor in
            // id order. Most are types this switch also builds: the default kind, 27, 13, 2, 28, 4
            // and 3. Only zzw and zzy come solely through their own CREATOR.
            case 18: {
                int end = m7_2.Z(p);
                FidoAppIdExtension appIdExtension = null;
                zzp extension3 = null;
                UserVerificationMethodExtension uvmExtension = null;
                zzw extension5 = null;
                zzy extension6 = null;
                zzaa extension7 = null;
                zzr extension8 = null;
                zzad extension9 = null;
                GoogleThirdPartyPaymentExtension paymentExtension = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 2:
                            appIdExtension = (FidoAppIdExtension) m7_2.r(p, dataPosition, FidoAppIdExtension.CREATOR);
                            break;
                        case 3:
                            extension3 = (zzp) m7_2.r(p, dataPosition, zzp.CREATOR);
                            break;
                        case 4:
                            uvmExtension = (UserVerificationMethodExtension) m7_2.r(p, dataPosition, UserVerificationMethodExtension.CREATOR);
                            break;
                        case 5:
                            extension5 = (zzw) m7_2.r(p, dataPosition, zzw.CREATOR);
                            break;
                        case 6:
                            extension6 = (zzy) m7_2.r(p, dataPosition, zzy.CREATOR);
                            break;
                        case 7:
                            extension7 = (zzaa) m7_2.r(p, dataPosition, zzaa.CREATOR);
                            break;
                        case 8:
                            extension8 = (zzr) m7_2.r(p, dataPosition, zzr.CREATOR);
                            break;
                        case 9:
                            extension9 = (zzad) m7_2.r(p, dataPosition, zzad.CREATOR);
                            break;
                        case 10:
                            paymentExtension = (GoogleThirdPartyPaymentExtension) m7_2.r(p, dataPosition, GoogleThirdPartyPaymentExtension.CREATOR);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new AuthenticationExtensions(appIdExtension, extension3, uvmExtension, extension5, extension6, extension7, extension8, extension9, paymentExtension);
            }
            // Reads two byte arrays, at ids 1 and 2. This is the type that kind 17 reads at id 2.
            case 19: {
                int end = m7_2.Z(p);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 1:
                            firstBytes = m7_2.p(p, dataPosition);
                            break;
                        case 2:
                            secondBytes = m7_2.p(p, dataPosition);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new zze(firstBytes, secondBytes);
            }
            // Reads five byte arrays at ids 2 through 6 and passes them in the same order. Any
            // absent one stays null.
            case 20: {
                int end = m7_2.Z(p);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                byte[] fourthBytes = null;
                byte[] fifthBytes = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 2:
                            firstBytes = m7_2.p(p, dataPosition);
                            break;
                        case 3:
                            secondBytes = m7_2.p(p, dataPosition);
                            break;
                        case 4:
                            thirdBytes = m7_2.p(p, dataPosition);
                            break;
                        case 5:
                            fourthBytes = m7_2.p(p, dataPosition);
                            break;
                        case 6:
                            fifthBytes = m7_2.p(p, dataPosition);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new AuthenticatorAssertionResponse(firstBytes, secondBytes, thirdBytes, fourthBytes, fifthBytes);
            }
            // Besides three byte arrays at ids 2 to 4, id 5 gives a String array through m7_2.t.
            // All four go to the constructor in id order.
            case 21: {
                int end = m7_2.Z(p);
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                String[] strings = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 2:
                            firstBytes = m7_2.p(p, dataPosition);
                            break;
                        case 3:
                            secondBytes = m7_2.p(p, dataPosition);
                            break;
                        case 4:
                            thirdBytes = m7_2.p(p, dataPosition);
                            break;
                        case 5:
                            strings = m7_2.t(p, dataPosition);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new AuthenticatorAttestationResponse(firstBytes, secondBytes, thirdBytes, strings);
            }
            // The int at id 2 is a primitive, so a missing field gives 0, not null. The text at id
            // 3 stays null if absent.
            case 22: {
                int end = m7_2.Z(p);
                int intValue = 0;
                String text = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 2:
                            intValue = m7_2.Q(p, dataPosition);
                            break;
                        case 3:
                            text = m7_2.s(p, dataPosition);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new AuthenticatorErrorResponse(intValue, text);
            }
            // Unlike the boolean kinds above, the flag at id 3 is read through m7_2.M into a boxed
            // Boolean, so it stays null when absent. The constructor takes the fields in id order.
            case 23: {
                int end = m7_2.Z(p);
                Boolean flag = null;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 2:
                            firstText = m7_2.s(p, dataPosition);
                            break;
                        case 3:
                            flag = m7_2.M(p, dataPosition);
                            break;
                        case 4:
                            secondText = m7_2.s(p, dataPosition);
                            break;
                        case 5:
                            thirdText = m7_2.s(p, dataPosition);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new AuthenticatorSelectionCriteria(firstText, flag, secondText, thirdText);
            }
            // Wraps a kind 5 object at id 2 together with an android.net.Uri read through
            // Uri.CREATOR and a byte array. Each can be null independently.
            case 24: {
                int end = m7_2.Z(p);
                PublicKeyCredentialCreationOptions options = null;
                Uri uri = null;
                byte[] bytes = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 2:
                            options = (PublicKeyCredentialCreationOptions) m7_2.r(p, dataPosition, PublicKeyCredentialCreationOptions.CREATOR);
                            break;
                        case 3:
                            uri = (Uri) m7_2.r(p, dataPosition, Uri.CREATOR);
                            break;
                        case 4:
                            bytes = m7_2.p(p, dataPosition);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new BrowserPublicKeyCredentialCreationOptions(options, uri, bytes);
            }
            // Mirrors kind 24 field for field but wraps the kind 9 type at id 2.
            case 25: {
                int end = m7_2.Z(p);
                PublicKeyCredentialRequestOptions options = null;
                Uri uri = null;
                byte[] bytes = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 2:
                            options = (PublicKeyCredentialRequestOptions) m7_2.r(p, dataPosition, PublicKeyCredentialRequestOptions.CREATOR);
                            break;
                        case 3:
                            uri = (Uri) m7_2.r(p, dataPosition, Uri.CREATOR);
                            break;
                        case 4:
                            bytes = m7_2.p(p, dataPosition);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new BrowserPublicKeyCredentialRequestOptions(options, uri, bytes);
            }
            // The long at id 1 is a primitive read through m7_2.S and stays 0 when absent. Compare
            // kind 9, whose boxed Long stays null.
            case 26: {
                int end = m7_2.Z(p);
                long longValue = 0;
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    switch ((char) dataPosition) {
                        case 1:
                            longValue = m7_2.S(p, dataPosition);
                            break;
                        case 2:
                            firstBytes = m7_2.p(p, dataPosition);
                            break;
                        case 3:
                            secondBytes = m7_2.p(p, dataPosition);
                            break;
                        case 4:
                            thirdBytes = m7_2.p(p, dataPosition);
                            break;
                        default:
                            m7_2.Y(p, dataPosition);
                            break;
                    }
                }
                m7_2.y(p, end);
                return new zzn(longValue, firstBytes, secondBytes, thirdBytes);
            }
            // Reads a list of the kind 26 type at id 1. This result is what kind 18 reads at id 3.
            case 27: {
                int end = m7_2.Z(p);
                ArrayList<zzn> items = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    if ((char) dataPosition != 1) {
                        m7_2.Y(p, dataPosition);
                    } else {
                        items = m7_2.w(p, dataPosition, zzn.CREATOR);
                    }
                }
                m7_2.y(p, end);
                return new zzp(items);
            }
            // Same single-boolean shape as kinds 2, 3 and 13. The result is the type kind 18 reads
            // at id 8.
            case 28: {
                int end = m7_2.Z(p);
                boolean flag = false;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    if ((char) dataPosition != 1) {
                        m7_2.Y(p, dataPosition);
                    } else {
                        flag = m7_2.L(p, dataPosition);
                    }
                }
                m7_2.y(p, end);
                return new zzr(flag);
            }
            // Catches every kind outside 0 to 28, not just one reserved value. It reads a string
            // only at id 2, so an id 1 field is sent to m7_2.Y like any other unmatched id.
            default: {
                int end = m7_2.Z(p);
                String text = null;
                while (p.dataPosition() < end) {
                    int dataPosition = p.readInt();
                    if ((char) dataPosition != 2) {
                        m7_2.Y(p, dataPosition);
                    } else {
                        text = m7_2.s(p, dataPosition);
                    }
                }
                m7_2.y(p, end);
                return new FidoAppIdExtension(text);
            }
        }
    }

    /**
     * Returns an empty array of length i whose component type is chosen by kind in the same order
     * as createFromParcel. A negative i throws NegativeArraySizeException. A kind added to
     * createFromParcel without a case here would fall through to the default and get a
     * FidoAppIdExtension array.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new zzq[i];
            case 1:
                return new zzs[i];
            case 2:
                return new zzaa[i];
            case 3:
                return new GoogleThirdPartyPaymentExtension[i];
            case 4:
                return new zzad[i];
            case 5:
                return new PublicKeyCredentialCreationOptions[i];
            case 6:
                return new PublicKeyCredential[i];
            case 7:
                return new PublicKeyCredentialDescriptor[i];
            case 8:
                return new PublicKeyCredentialParameters[i];
            case 9:
                return new PublicKeyCredentialRequestOptions[i];
            case 10:
                return new PublicKeyCredentialRpEntity[i];
            case 11:
                return new PublicKeyCredentialUserEntity[i];
            case 12:
                return new TokenBinding[i];
            case 13:
                return new UserVerificationMethodExtension[i];
            case 14:
                return new zzat[i];
            case 15:
                return new UvmEntries[i];
            case 16:
                return new UvmEntry[i];
            case 17:
                return new AuthenticationExtensionsClientOutputs[i];
            case 18:
                return new AuthenticationExtensions[i];
            case 19:
                return new zze[i];
            case 20:
                return new AuthenticatorAssertionResponse[i];
            case 21:
                return new AuthenticatorAttestationResponse[i];
            case 22:
                return new AuthenticatorErrorResponse[i];
            case 23:
                return new AuthenticatorSelectionCriteria[i];
            case 24:
                return new BrowserPublicKeyCredentialCreationOptions[i];
            case 25:
                return new BrowserPublicKeyCredentialRequestOptions[i];
            case 26:
                return new zzn[i];
            case 27:
                return new zzp[i];
            case 28:
                return new zzr[i];
            // This matches the default branch of createFromParcel, so any unrecognized kind is
            // treated consistently as FidoAppIdExtension in both methods.
            default:
                return new FidoAppIdExtension[i];
        }
    }
}
