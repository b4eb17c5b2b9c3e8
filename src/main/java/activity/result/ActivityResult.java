/*
 * Holds the result code and optional Intent that an activity hands back, and lets them cross
 * process or saved-state boundaries as a Parcelable. writeToParcel writes the code, then a 0/1
 * presence flag, then the Intent only when it is non-null. The Parcel constructor, reached through
 * CREATOR, reads the values back in that same order, so the two must change together.
 */
package activity.result;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

@SuppressLint("BanParcelableUsage")
final public class ActivityResult implements Parcelable {
    final public int resultCode;
    final public Intent data;

    final public static Creator<ActivityResult> CREATOR =
            new Creator<ActivityResult>() {
                @Override
                public ActivityResult createFromParcel(Parcel in) {
                    return new ActivityResult(in);
                }

                @Override
                public ActivityResult[] newArray(int size) {
                    return new ActivityResult[size];
                }
            };

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public ActivityResult(Parcel in) {
        this.resultCode = in.readInt();
        Intent data = null;
        // A zero flag means writeToParcel saw a null Intent, so nothing follows in the parcel and
        // data stays null.
        if (in.readInt() != 0) {
            data = Intent.CREATOR.createFromParcel(in);
        }

        this.data = data;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        dest.writeInt(this.data == null ? 0 : 1);
        if (this.data != null) {
            this.data.writeToParcel(dest, flags);
        }

    }

    @NonNull
    public String toString() {
        String resultCodeText;
        // -1 and 0 are the platform's RESULT_OK and RESULT_CANCELED; any other code, such as 1,
        // prints as its plain number.
        switch (this.resultCode) {
            case -1:
                resultCodeText = "RESULT_OK";
                break;
            case 0:
                resultCodeText = "RESULT_CANCELED";
                break;
            default:
                resultCodeText = String.valueOf(this.resultCode);
        }

        return "ActivityResult{resultCode=" + resultCodeText + ", data=" + this.data + '}';
    }
}
