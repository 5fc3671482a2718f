/*
 * Writes fields into an Android Parcel in a tagged layout in which each field starts with an int
 * header holding its id in the low 16 bits. Fixed-size values use one header int with the byte
 * size in the high 16 bits; variable-size values use a header whose high bits are 0xFFFF, followed
 * by a size int written as 0 and patched once the payload is done. beginObject and finishObject
 * wrap a whole object the same way, so the position returned by beginObject must be passed to
 * finishObject after all fields are written.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Helper for writing {@link Parcelable} fields, each preceded by a header carrying a field id
 * and the size of the written data.
 *
 * <p>
 * Wrap all writes of an object between {@link #beginObject(Parcel)} and {@link #finishObject(Parcel, int)}.
 * </p>
 */
public abstract class ParcelWriter {

    /**
     * Opens the object's own variable-size header with id 20293 and returns the position just
     * after its size slot, which finishObject needs to patch the total size.
     */
    public static int beginObject(Parcel parcel) {
        return writeHeaderStart(parcel, 20293); // id marking the object header
    }

    /**
     * This method has the responsibility to write the size of the Parcelable into the beginning of it.
     *
     * @param parcel    The parcel where this object gets written.
     * @param objectPos The position where the object got started.
     */
    public static void finishObject(Parcel parcel, int objectPos) {
        writeHeaderEnd(parcel, objectPos);
    }

    /**
     * A boolean takes a full 4-byte int, 1 for true and 0 for false, so the header records size 4.
     */
    public static void writeBoolean(Parcel parcel, int fieldId, boolean val) {
        writeHeader(parcel, fieldId, 4);
        parcel.writeInt(val ? 1 : 0);
    }

    /**
     * Null handling, shared by every nullable writer here: with writeIfNull false the field is
     * skipped entirely, with it true a header with size 0 is written and no payload follows.
     */
    public static void writeBundle(Parcel parcel, int fieldId, Bundle val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }

        int startPosition = writeHeaderStart(parcel, fieldId);
        parcel.writeBundle(val);
        writeHeaderEnd(parcel, startPosition);
    }

    public static void writeByteArray(Parcel parcel, int fieldId, byte[] val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }

        int startPosition = writeHeaderStart(parcel, fieldId);
        parcel.writeByteArray(val);
        writeHeaderEnd(parcel, startPosition);
    }

    /**
     * The payload is the element count followed by each inner array through Parcel.writeByteArray;
     * the patched size covers the count and every inner array.
     */
    public static void writeByteArrayArray(Parcel parcel, int fieldId, byte[][] val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }

        int startPosition = writeHeaderStart(parcel, fieldId);
        int arrayLength = val.length;
        parcel.writeInt(arrayLength);
        for (int i = 0; i < arrayLength; i++) {
            parcel.writeByteArray(val[i]);
        }
        writeHeaderEnd(parcel, startPosition);
    }

    /**
     * Doubles and longs are 8 bytes, so their headers carry size 8.
     */
    public static void writeDouble(Parcel parcel, int fieldId, double val) {
        writeHeader(parcel, fieldId, 8);
        parcel.writeDouble(val);
    }

    public static void writeFloat(Parcel parcel, int fieldId, float val) {
        writeHeader(parcel, fieldId, 4);
        parcel.writeFloat(val);
    }

    public static void writeBinder(Parcel parcel, int fieldId, IBinder val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }

        int startPosition = writeHeaderStart(parcel, fieldId);
        parcel.writeStrongBinder(val);
        writeHeaderEnd(parcel, startPosition);
    }

    public static void writeInt(Parcel parcel, int fieldId, int val) {
        writeHeader(parcel, fieldId, 4);
        parcel.writeInt(val);
    }

    public static void writeIntArray(Parcel parcel, int fieldId, int[] val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }

        int startPosition = writeHeaderStart(parcel, fieldId);
        parcel.writeIntArray(val);
        writeHeaderEnd(parcel, startPosition);
    }

    public static void writeLong(Parcel parcel, int fieldId, long val) {
        writeHeader(parcel, fieldId, 8);
        parcel.writeLong(val);
    }

    /**
     * The object writes itself between the header and the patched size, with the given flags
     * passed through.
     */
    public static void writeParcelable(Parcel parcel, int fieldId, Parcelable val, int parcelableFlags, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }

        int startPosition = writeHeaderStart(parcel, fieldId);
        val.writeToParcel(parcel, parcelableFlags);
        writeHeaderEnd(parcel, startPosition);
    }

    public static void writeString(Parcel parcel, int fieldId, String val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }

        int startPosition = writeHeaderStart(parcel, fieldId);
        parcel.writeString(val);
        writeHeaderEnd(parcel, startPosition);
    }

    public static void writeStringArray(Parcel parcel, int fieldId, String[] val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }

        int startPosition = writeHeaderStart(parcel, fieldId);
        parcel.writeStringArray(val);
        writeHeaderEnd(parcel, startPosition);
    }

    public static void writeStringList(Parcel parcel, int fieldId, List<String> val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }

        int startPosition = writeHeaderStart(parcel, fieldId);
        parcel.writeStringList(val);
        writeHeaderEnd(parcel, startPosition);
    }

    /**
     * Writes the element count, then for each slot either 0 for a null element or a
     * length-prefixed body from writeLengthPrefixed.
     */
    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int fieldId, T[] val, int parcelableFlags, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }

        int startPosition = writeHeaderStart(parcel, fieldId);
        int arrayLength = val.length;
        parcel.writeInt(arrayLength);
        for (int i = 0; i < arrayLength; i++) {
            Parcelable p = val[i];

            if (p == null) {
                parcel.writeInt(0);
            } else {
                writeLengthPrefixed(parcel, p, parcelableFlags);
            }
        }
        writeHeaderEnd(parcel, startPosition);
    }

    /**
     * Same layout as writeParcelableArray, but each element is written with flags 0.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int fieldId, List<T> val, boolean writeIfNull) {
        if (val == null) {
            if (writeIfNull) {
                writeHeader(parcel, fieldId, 0);
            }
            return;
        }

        int startPosition = writeHeaderStart(parcel, fieldId);
        int arraySize = val.size();
        parcel.writeInt(arraySize);
        for (int i = 0; i < arraySize; i++) {
            Parcelable p = val.get(i);

            if (p == null) {
                parcel.writeInt(0);
            } else {
                writeLengthPrefixed(parcel, p, 0);
            }
        }
        writeHeaderEnd(parcel, startPosition);
    }

    /**
     * Writes 0xFFFF0000 | fieldId and a 0 size slot, then returns the position after the slot;
     * starting at position 0, the two ints fill bytes 0 to 7 and 8 is returned. fieldId is
     * expected to fit in 16 bits, since the OR would otherwise overlap the marker bits.
     */
    private static int writeHeaderStart(Parcel parcel, int fieldId) {
        parcel.writeInt(0xFFFF0000 | fieldId);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Patches the size slot 4 bytes before startPosition with the payload length, header excluded:
     * startPosition 8 and an end at 28 write 20 at position 4. Seeking back to the end afterwards
     * is needed, or the next write would overwrite the payload.
     */
    private static void writeHeaderEnd(Parcel parcel, int startPosition) {
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }

    /**
     * Packs size and id into one int, so size 4 and field 3 give 0x00040003; an id above 0xFFFF
     * would spill into the size bits.
     */
    private static void writeHeader(Parcel parcel, int fieldId, int dataSize) {
        parcel.writeInt(dataSize << 16 | fieldId);
    }

    /**
     * Writes a placeholder 1 in the length slot, lets the element write itself, then replaces the
     * placeholder with the byte count of the element's data and returns to the end; a null element
     * is instead marked by the bare 0 its callers write.
     */
    private static void writeLengthPrefixed(Parcel parcel, Parcelable p, int parcelableFlags) {
        int lengthPos = parcel.dataPosition();
        parcel.writeInt(1);
        int startPos = parcel.dataPosition();
        p.writeToParcel(parcel, parcelableFlags);
        int endPos = parcel.dataPosition();
        parcel.setDataPosition(lengthPos);
        parcel.writeInt(endPos - startPos);
        parcel.setDataPosition(endPos);
    }
}
