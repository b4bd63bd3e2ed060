// Stand-in for androidx.recyclerview.selection.StableIdKeyProvider (recyclerview-selection, not
// served by the registry here): the adapter's stable item ids are the selection keys.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Any position in range is answered from the adapter, unlike the library, which knows only the
 * items whose views are attached to the RecyclerView.
 */
public final class StableIdKeyProvider extends ItemKeyProvider<Long> {
    private final RecyclerView recyclerView;

    public StableIdKeyProvider(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public @Nullable Long getKey(int position) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return null;
        }
        return adapter.getItemId(position);
    }

    @Override
    public int getPosition(@NonNull Long key) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null) {
            for (int position = 0; position < adapter.getItemCount(); position++) {
                if (adapter.getItemId(position) == key) {
                    return position;
                }
            }
        }
        return NO_POSITION;
    }
}
