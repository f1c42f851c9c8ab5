package parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.Term;

import java.util.ArrayList;

import reader.CoroutineUtilsKt;

/**
 * One creator for many parcelable types; {@link #type} selects which one is read or allocated.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    ArrayList list = null;
                    int i = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            list = CoroutineUtilsKt.createTypedList(parcel, header, ParcelUnitItem.CREATOR);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelUnitItemList(i, list);
                }
            case 1:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    ParcelEntry entry = null;
                    int i = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            entry = (ParcelEntry) CoroutineUtilsKt.createParcelable(parcel, header, ParcelEntry.CREATOR);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelEntryResult(i, entry);
                }
            case 2:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    String s = null;
                    int i = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            s = CoroutineUtilsKt.createString(parcel, header);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelStringOnly(s, i);
                }
            case 3:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    ParcelSubEntry subEntry = null;
                    int i = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            subEntry = (ParcelSubEntry) CoroutineUtilsKt.createParcelable(parcel, header, ParcelSubEntry.CREATOR);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelSubItem(i, subEntry);
                }
            case 4:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    ArrayList list = null;
                    int i = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            list = CoroutineUtilsKt.createTypedList(parcel, header, ParcelSubEntry.CREATOR);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelSubInt(i, list);
                }
            case 5:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    ParcelFileDescriptor descriptor = null;
                    int i = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            descriptor = (ParcelFileDescriptor) CoroutineUtilsKt.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelFileHolder(i, descriptor);
                }
            case 6:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    ParcelUnitItem unitItem = null;
                    int i = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            unitItem = (ParcelUnitItem) CoroutineUtilsKt.createParcelable(parcel, header, ParcelUnitItem.CREATOR);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelUnitItemHolder(i, unitItem);
                }
            case 7:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    String s = null;
                    int i = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            s = CoroutineUtilsKt.createString(parcel, header);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelStringInt(s, i);
                }
            case 8:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    byte[] bytes = null;
                    int i = 0;
                    int i1 = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    CoroutineUtilsKt.skipUnknownField(parcel, header);
                                    continue;
                                }
                                bytes = CoroutineUtilsKt.createByteArray(parcel, header);
                                continue;
                            }
                            i1 = CoroutineUtilsKt.readInt(parcel, header);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelBytesInts(bytes, i, i1);
                }
            case 9:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    int i = 0;
                    boolean flag = false;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            flag = CoroutineUtilsKt.readBoolean(parcel, header);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelIntFlag(i, flag);
                }
            case 10:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    ArrayList list = null;
                    int i = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            list = CoroutineUtilsKt.createTypedList(parcel, header, Term.CREATOR);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelTermList(i, list);
                }
            case 11:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    int i = 0;
                    String s = null;
                    int i1 = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    CoroutineUtilsKt.skipUnknownField(parcel, header);
                                    continue;
                                }
                                i1 = CoroutineUtilsKt.readInt(parcel, header);
                                continue;
                            }
                            i = CoroutineUtilsKt.readInt(parcel, header);
                            continue;
                        }
                        s = CoroutineUtilsKt.createString(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelPosition(i, i1, s);
                }
            case 12:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    String s = null;
                    String s1 = null;
                    int i = 0;
                    byte[] bytes = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        CoroutineUtilsKt.skipUnknownField(parcel, header);
                                        continue;
                                    }
                                    s1 = CoroutineUtilsKt.createString(parcel, header);
                                    continue;
                                }
                                bytes = CoroutineUtilsKt.createByteArray(parcel, header);
                                continue;
                            }
                            s = CoroutineUtilsKt.createString(parcel, header);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelBundleFour(i, s, bytes, s1);
                }
            case 13:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    String s = null;
                    DataHolder holder = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            holder = (DataHolder) CoroutineUtilsKt.createParcelable(parcel, header, DataHolder.CREATOR);
                            continue;
                        }
                        s = CoroutineUtilsKt.createString(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelDataHolderString(s, holder);
                }
            case 14:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    int i = 0;
                    String s = null;
                    String s1 = null;
                    boolean flag = false;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    if (fieldId != '\u0005') {
                                        CoroutineUtilsKt.skipUnknownField(parcel, header);
                                        continue;
                                    }
                                    flag = CoroutineUtilsKt.readBoolean(parcel, header);
                                    continue;
                                }
                                i = CoroutineUtilsKt.readInt(parcel, header);
                                continue;
                            }
                            s1 = CoroutineUtilsKt.createString(parcel, header);
                            continue;
                        }
                        s = CoroutineUtilsKt.createString(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelUnitItem(s, s1, i, flag);
                }
            case 15:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    ParcelRecord record = null;
                    int i = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            record = (ParcelRecord) CoroutineUtilsKt.createParcelable(parcel, header, ParcelRecord.CREATOR);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelRecordHolder(i, record);
                }
            case 16:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    long l = 0L;
                    String s = null;
                    String s1 = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    CoroutineUtilsKt.skipUnknownField(parcel, header);
                                    continue;
                                }
                                l = CoroutineUtilsKt.readLong(parcel, header);
                                continue;
                            }
                            s1 = CoroutineUtilsKt.createString(parcel, header);
                            continue;
                        }
                        s = CoroutineUtilsKt.createString(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelStringLong(s, s1, l);
                }
            case 17:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    String s = null;
                    int i = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            s = CoroutineUtilsKt.createString(parcel, header);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelStringCode(s, i);
                }
            case 18:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    ParcelEntry entry = null;
                    int i = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            entry = (ParcelEntry) CoroutineUtilsKt.createParcelable(parcel, header, ParcelEntry.CREATOR);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelEntryHolder(i, entry);
                }
            case 19:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    int i = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        if ((char) header != '\u0002') {
                            CoroutineUtilsKt.skipUnknownField(parcel, header);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelIntSingle(i);
                }
            case 20:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    String s = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        if ((char) header != '\u0001') {
                            CoroutineUtilsKt.skipUnknownField(parcel, header);
                            continue;
                        }
                        s = CoroutineUtilsKt.createString(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelSingleString(s);
                }
            case 21:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    byte[] bytes = null;
                    int i = 0;
                    int i1 = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    CoroutineUtilsKt.skipUnknownField(parcel, header);
                                    continue;
                                }
                                bytes = CoroutineUtilsKt.createByteArray(parcel, header);
                                continue;
                            }
                            i1 = CoroutineUtilsKt.readInt(parcel, header);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelIntsBytes(bytes, i, i1);
                }
            case 22:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    int i = 0;
                    int i1 = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            i1 = CoroutineUtilsKt.readInt(parcel, header);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelIntPair(i, i1);
                }
            case 23:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    int i = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        if ((char) header != '\u0002') {
                            CoroutineUtilsKt.skipUnknownField(parcel, header);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelIntOnly(i);
                }
            case 24:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    ArrayList list = null;
                    long l = 0L;
                    int i = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    CoroutineUtilsKt.skipUnknownField(parcel, header);
                                    continue;
                                }
                                list = CoroutineUtilsKt.createTypedList(parcel, header, ParcelStringLong.CREATOR);
                                continue;
                            }
                            l = CoroutineUtilsKt.readLong(parcel, header);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelItemList(i, l, list);
                }
            case 25:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    String s = null;
                    byte b = 0;
                    byte b1 = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    CoroutineUtilsKt.skipUnknownField(parcel, header);
                                    continue;
                                }
                                s = CoroutineUtilsKt.createString(parcel, header);
                                continue;
                            }
                            b1 = CoroutineUtilsKt.readByte(parcel, header);
                            continue;
                        }
                        b = CoroutineUtilsKt.readByte(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelByteString(b, b1, s);
                }
            case 26:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    String s = null;
                    String s1 = null;
                    String s3 = null;
                    String s4 = null;
                    String s5 = null;
                    String s6 = null;
                    String s7 = null;
                    int i = 0;
                    byte b = 0;
                    byte b1 = 0;
                    byte b2 = 0;
                    byte b3 = 0;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0002':
                                i = CoroutineUtilsKt.readInt(parcel, header);
                                continue;
                            case '\u0003':
                                s = CoroutineUtilsKt.createString(parcel, header);
                                continue;
                            case '\u0004':
                                s1 = CoroutineUtilsKt.createString(parcel, header);
                                continue;
                            case '\u0005':
                                s3 = CoroutineUtilsKt.createString(parcel, header);
                                continue;
                            case '\u0006':
                                s4 = CoroutineUtilsKt.createString(parcel, header);
                                continue;
                            case '\u0007':
                                s5 = CoroutineUtilsKt.createString(parcel, header);
                                continue;
                            case '\b':
                                s6 = CoroutineUtilsKt.createString(parcel, header);
                                continue;
                            case '\t':
                                b = CoroutineUtilsKt.readByte(parcel, header);
                                continue;
                            case '\n':
                                b1 = CoroutineUtilsKt.readByte(parcel, header);
                                continue;
                            case '\u000b':
                                b2 = CoroutineUtilsKt.readByte(parcel, header);
                                continue;
                            case '\f':
                                b3 = CoroutineUtilsKt.readByte(parcel, header);
                                continue;
                            case '\r':
                                s7 = CoroutineUtilsKt.createString(parcel, header);
                                continue;
                            default:
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                        }
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelDetailsRecord(i, s, s1, s3, s4, s5, s6, b, b1, b2, b3, s7);
                }
            case 27:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    String s = null;
                    String s1 = null;
                    ParcelPosition position = null;
                    String s3 = null;
                    String s4 = null;
                    Float f = null;
                    ParcelToggle toggle = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case '\u0001':
                                s = CoroutineUtilsKt.createString(parcel, header);
                                continue;
                            case '\u0002':
                                s1 = CoroutineUtilsKt.createString(parcel, header);
                                continue;
                            case '\u0003':
                                position = (ParcelPosition) CoroutineUtilsKt.createParcelable(parcel, header, ParcelPosition.CREATOR);
                                continue;
                            case '\u0004':
                                s3 = CoroutineUtilsKt.createString(parcel, header);
                                continue;
                            case '\u0005':
                                s4 = CoroutineUtilsKt.createString(parcel, header);
                                continue;
                            case '\u0006':
                                {
                                    // A zero-size field stands for a null Float
                                    int size = CoroutineUtilsKt.readSize(parcel, header);
                                    if (size == 0) {
                                        f = null;
                                        continue;
                                    }
                                    CoroutineUtilsKt.checkSize(parcel, size, 4);
                                    f = parcel.readFloat();
                                    continue;
                                }
                            case '\u0007':
                                toggle = (ParcelToggle) CoroutineUtilsKt.createParcelable(parcel, header, ParcelToggle.CREATOR);
                                continue;
                            default:
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                        }
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelFloatItem(s, s1, position, s3, s4, f, toggle);
                }
            case 28:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    ArrayList list = null;
                    int i = 0;
                    ParcelPosition position = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                if (fieldId != '\u0003') {
                                    CoroutineUtilsKt.skipUnknownField(parcel, header);
                                    continue;
                                }
                                position = (ParcelPosition) CoroutineUtilsKt.createParcelable(parcel, header, ParcelPosition.CREATOR);
                                continue;
                            }
                            list = CoroutineUtilsKt.createTypedList(parcel, header, ParcelFloatItem.CREATOR);
                            continue;
                        }
                        i = CoroutineUtilsKt.readInt(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelListItem(i, list, position);
                }
            default:
                {
                    int end = CoroutineUtilsKt.validateObjectHeader(parcel);
                    ArrayList list = null;
                    boolean flag = false;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        char fieldId = (char) header;
                        if (fieldId != '\u0001') {
                            if (fieldId != '\u0002') {
                                CoroutineUtilsKt.skipUnknownField(parcel, header);
                                continue;
                            }
                            list = CoroutineUtilsKt.createStringList(parcel, header);
                            continue;
                        }
                        flag = CoroutineUtilsKt.readBoolean(parcel, header);
                    }
                    CoroutineUtilsKt.ensureAtEnd(parcel, end);
                    return new ParcelToggle(flag, list);
                }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new ParcelUnitItemList[i];
            case 1:
                return new ParcelEntryResult[i];
            case 2:
                return new ParcelStringOnly[i];
            case 3:
                return new ParcelSubItem[i];
            case 4:
                return new ParcelSubInt[i];
            case 5:
                return new ParcelFileHolder[i];
            case 6:
                return new ParcelUnitItemHolder[i];
            case 7:
                return new ParcelStringInt[i];
            case 8:
                return new ParcelBytesInts[i];
            case 9:
                return new ParcelIntFlag[i];
            case 10:
                return new ParcelTermList[i];
            case 11:
                return new ParcelPosition[i];
            case 12:
                return new ParcelBundleFour[i];
            case 13:
                return new ParcelDataHolderString[i];
            case 14:
                return new ParcelUnitItem[i];
            case 15:
                return new ParcelRecordHolder[i];
            case 16:
                return new ParcelStringLong[i];
            case 17:
                return new ParcelStringCode[i];
            case 18:
                return new ParcelEntryHolder[i];
            case 19:
                return new ParcelIntSingle[i];
            case 20:
                return new ParcelSingleString[i];
            case 21:
                return new ParcelIntsBytes[i];
            case 22:
                return new ParcelIntPair[i];
            case 23:
                return new ParcelIntOnly[i];
            case 24:
                return new ParcelItemList[i];
            case 25:
                return new ParcelByteString[i];
            case 26:
                return new ParcelDetailsRecord[i];
            case 27:
                return new ParcelFloatItem[i];
            case 28:
                return new ParcelListItem[i];
            default:
                return new ParcelToggle[i];
        }
    }
}
