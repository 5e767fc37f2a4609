/*
 * Holds a view's saved state together with a map from string keys to Bundles, and writes it to and
 * reads it back from a Parcel. writeToParcel writes the super state, then the entry count, then
 * all keys as a string array, then all Bundles as a typed array in the same index order. The
 * Parcel constructor reads these in that same order and rebuilds the map by pairing keys[i] with
 * values[i]. Both createFromParcel overloads of CREATOR lead to that constructor, the one-argument
 * form with a null class loader.
 */
package state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.view.AbsSavedState;

import androidx.collection.SimpleArrayMap;

/**
 * Saved state that keeps a map of named {@link Bundle}s.
 */
public final class ExtendableSavedState extends AbsSavedState {

    /**
     * Creator to be used for restoring this {@link ExtendableSavedState} from a {@link Parcel}.
     */
    public static final Creator<ExtendableSavedState> CREATOR = new ClassLoaderCreator<ExtendableSavedState>() {
        @Nullable
        @Override
        public ExtendableSavedState createFromParcel(@NonNull Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @NonNull
        @Override
        public ExtendableSavedState createFromParcel(@NonNull Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @NonNull
        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    /**
     * The state.
     */
    @NonNull
    public final SimpleArrayMap<String, Bundle> states;

    /**
     * @param superState The {@link AbsSavedState#getSuperState() superState}.
     */
    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new SimpleArrayMap<>();
    }

    /**
     * Called from {@link #CREATOR CREATOR.createFromParcel(Parcel)}.
     *
     * @param parcel      The {@link Parcel} to read from.
     * @param classLoader The {@link ClassLoader}.
     */
    public ExtendableSavedState(@NonNull Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count is read first because both arrays are sized from it before being filled; a
        // count of 0 gives an empty map.
        final int size = parcel.readInt();
        final String[] keys = new String[size];
        parcel.readStringArray(keys);
        final Bundle[] values = new Bundle[size];
        parcel.readTypedArray(values, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], values[i]);
        }
    }

    @Override
    @NonNull
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + states + "}";
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);

        // Keys and values are copied at the same index so each pair stays matched. With two
        // entries the parcel holds 2, then both keys, then both Bundles.
        final int size = states.size();
        parcel.writeInt(size);
        final String[] keys = new String[size];
        final Bundle[] values = new Bundle[size];
        for (int i = 0; i < size; i++) {
            keys[i] = states.keyAt(i);
            values[i] = states.valueAt(i);
        }
        parcel.writeStringArray(keys);
        // The flags argument of 0 is passed on to each Bundle's write.
        parcel.writeTypedArray(values, 0);
    }

}
