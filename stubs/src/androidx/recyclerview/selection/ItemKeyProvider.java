// Stand-in for androidx.recyclerview.selection.ItemKeyProvider (recyclerview-selection, not served
// by the registry here): maps adapter positions to selection keys and back.
package androidx.recyclerview.selection;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Its constructor takes no scope argument, unlike the library's.
 */
public abstract class ItemKeyProvider<K> {

    public abstract @Nullable K getKey(int position);

    /** The adapter position of the key, or RecyclerView.NO_POSITION when no item has it. */
    public abstract int getPosition(K key);

    static final int NO_POSITION = RecyclerView.NO_POSITION;
}
