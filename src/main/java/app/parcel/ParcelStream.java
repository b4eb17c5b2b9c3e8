/*
 * Serializes values into an Android Parcel as a run of framed fields, each a length int, an id int
 * and its payload, and reads them back by id. Writing goes through p, which closes the previous
 * field via a and then opens a new one, so a must be called once more after the last field to fill
 * in its length. Reading goes through i, which walks field headers from readPos until it meets the
 * requested id; the typed readers then consume that field's payload. b opens a nested stream over
 * the same Parcel.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public class ParcelStream extends e.z.a {
    public final Parcel parcel;
    public final int start;
    public final int end;
    public final String indent;

    /**
     * Id of the field being written; -1 means no field is open, so a does nothing before the first
     * p.
     */
    public int fieldId = -1;
    /**
     * Maps each written field id to the Parcel position of its length placeholder; a reused id
     * overwrites the earlier position.
     */
    public final SparseIntArray offsets = new SparseIntArray();

    /**
     * Position of the next unread field header; b compares it with start to tell whether any field
     * has been read.
     */
    public int readPos = 0;
    /**
     * Id from the header read last, -1 before any header is read.
     */
    public int currentFieldId = -1;

    // Closes the previous field, then writes a placeholder length followed by the new field id.
    @Override
    public void p(int id) {
        a();

        fieldId = id;
        offsets.put(id, parcel.dataPosition());

        parcel.writeInt(0);
        parcel.writeInt(id);
    }

    public ParcelStream(Parcel p) {
        this(p, p.dataPosition(), p.dataSize(), "",
                new e.f.a<String, Method>(),
                new e.f.a<String, Method>(),
                new e.f.a<String, Class>());
    }

    public ParcelStream(
            Parcel p,
            int start,
            int end,
            String indent,
            e.f.a<String, Method> write,
            e.f.a<String, Method> read,
            e.f.a<String, Class> classMap) {
        super(write, read, classMap);

        parcel = p;
        this.start = start;
        this.end = end;
        readPos = start;

        this.indent = indent;
    }

    // Goes back to the current field's placeholder and fills in its real length.
    @Override
    public void a() {
        if (fieldId >= 0) {
            int offset = offsets.get(fieldId);
            int end = parcel.dataPosition();
            parcel.setDataPosition(offset);
            // The length spans from the placeholder to the current position, header included: a
            // field opened at 100 that holds one int ends at 112 and gets length 12.
            parcel.writeInt(end - offset);
            // Restores the write position so later writes append after the field.
            parcel.setDataPosition(end);
        }
    }

    @Override
    public e.z.a b() {
        // The child writes from the current position. Until a field has been read, its read limit
        // is this stream's end; after that, it is readPos, the end of the current field.
        int end = parcel.dataPosition();
        return new ParcelStream(parcel, end,
                readPos == start ? this.end : readPos,
                indent + "  ", a_4, b, c);
    }

    @Override
    public boolean f() {
        // Any non-zero int reads as true, matching q, which writes 1 or 0.
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] g() {
        int len = parcel.readInt();
        // A negative length, which r writes for null, yields null.
        if (len < 0) {
            return null;
        }
        byte[] value = new byte[len];
        parcel.readByteArray(value);
        return value;
    }

    @Override
    public CharSequence h() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    // Skips forward over field headers until the requested id is reached or passed.
    @Override
    public boolean i(int id) {
        do {
            // Past the end, only the header read last can match.
            if (readPos >= end) {
                return currentFieldId == id;
            }
            if (currentFieldId == id) {
                return true;
            }

            // Ids are compared as decimal strings, so order is lexicographic: with current field
            // 10 and requested 9, "10" sorts before "9" and scanning goes on. Once the current id
            // sorts after the requested one, the search stops without moving.
            String field = String.valueOf(currentFieldId);
            String requested = String.valueOf(id);
            if (field.compareTo(requested) > 0) {
                return false;
            }

            // After these two reads the Parcel sits at that field's payload, ready for the typed
            // readers, and readPos points at the following header.
            parcel.setDataPosition(readPos);
            int len = parcel.readInt();
            currentFieldId = parcel.readInt();
            readPos += len;

        } while (true);
    }

    @Override
    public int j() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T l() {
        return parcel.readParcelable(ParcelStream.class.getClassLoader());
    }

    @Override
    public String n() {
        return parcel.readString();
    }

    @Override
    public void q(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    // A null array is written as length -1.
    @Override
    public void r(byte[] value) {
        if (value != null) {
            parcel.writeInt(value.length);
            parcel.writeByteArray(value);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void s(CharSequence value) {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    @Override
    public void t(int value) {
        parcel.writeInt(value);
    }

    @Override
    public void u(Parcelable value) {
        parcel.writeParcelable(value, 0);
    }

    @Override
    public void v(String value) {
        parcel.writeString(value);
    }
}
