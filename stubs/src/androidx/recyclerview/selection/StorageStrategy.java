// Stand-in for androidx.recyclerview.selection.StorageStrategy (recyclerview-selection, not served
// by the registry here): reads selected keys back from a saved instance state.
package androidx.recyclerview.selection;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub only reads keys back, while the library's StorageStrategy also turns a selection into
 * a Bundle.
 */
public abstract class StorageStrategy<K> {

    public static @NonNull StorageStrategy<Long> createLongStorage() {
        return new LongStorage();
    }

    /** The keys stored under the given name, empty when there are none. */
    abstract @NonNull List<K> readKeys(@NonNull Bundle state, @NonNull String name);

    private static final class LongStorage extends StorageStrategy<Long> {
        @Override
        @NonNull List<Long> readKeys(@NonNull Bundle state, @NonNull String name) {
            List<Long> keys = new ArrayList<>();
            long[] stored = state.getLongArray(name);
            if (stored != null) {
                for (long key : stored) {
                    keys.add(key);
                }
            }
            return keys;
        }
    }
}
