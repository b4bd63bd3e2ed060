// Stand-in for androidx.recyclerview.selection.ItemDetailsLookup (recyclerview-selection, not
// served by the registry here): maps a touch to the item under it. Only the members the app calls.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemDetailsLookup<K> {

    /** The item under the event, or null when the event falls between items. */
    public abstract @Nullable ItemDetails<K> getItemDetails(@NonNull MotionEvent event);

    /** Position and selection key of one item. */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract @Nullable K getSelectionKey();
    }
}
