// Stand-in for androidx.recyclerview.selection.SelectionTracker (recyclerview-selection, not served
// by the registry here): keeps the selected keys of one RecyclerView, asks the selection predicate
// before each change, redraws the changed rows, tells the observers, selects an item on a long
// press, and restores keys from a saved instance state. Only the members the app calls.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, where a tap toggles items while a selection exists, only a long press
 * changes the selection here. Keys also stay selected after their items leave the adapter.
 */
public final class SelectionTracker<K> {
    private final String selectionId;
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final StorageStrategy<K> storage;
    private final SelectionPredicate<K> predicate;
    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    private SelectionTracker(Builder<K> builder) {
        selectionId = builder.selectionId;
        recyclerView = builder.recyclerView;
        keyProvider = builder.keyProvider;
        storage = builder.storage;
        predicate = builder.predicate;
        listenForLongPress(builder.detailsLookup);
    }

    public void addObserver(@NonNull SelectionObserver<K> observer) {
        observers.add(observer);
    }

    public boolean hasSelection() {
        return selection.size() > 0;
    }

    public @NonNull Selection<K> getSelection() {
        return selection;
    }

    public boolean isSelected(@Nullable K key) {
        return key != null && selection.contains(key);
    }

    /** Adds the key unless it is selected already or the predicate refuses it. */
    public boolean select(@NonNull K key) {
        if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!predicate.canSelectMultiple()) {
            removeAll();
        }
        selection.keys.add(key);
        // notifyItemChanged carries no payload here, whereas the library passes
        // SELECTION_CHANGED_MARKER, so binding code that checks payloads never sees that marker.
        itemChanged(key);
        notifySelectionChanged();
        return true;
    }

    /**
     * Returns nothing, whereas the library's clearSelection returns whether anything was cleared.
     */
    public void clearSelection() {
        if (hasSelection()) {
            removeAll();
            notifySelectionChanged();
        }
    }

    /** Selects again the keys that were saved in the state under this tracker's id. */
    public void onRestoreInstanceState(@Nullable Bundle state) {
        if (state == null) {
            return;
        }
        boolean changed = false;
        for (K key : storage.readKeys(state, selectionId)) {
            if (!selection.contains(key) && predicate.canSetStateForKey(key, true)) {
                selection.keys.add(key);
                itemChanged(key);
                changed = true;
            }
        }
        if (changed) {
            notifySelectionChanged();
        }
    }

    private void removeAll() {
        List<K> removed = new ArrayList<>(selection.keys);
        selection.keys.clear();
        for (K key : removed) {
            itemChanged(key);
        }
    }

    private void itemChanged(K key) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int position = keyProvider.getPosition(key);
        if (adapter != null && position != ItemKeyProvider.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }

    private void listenForLongPress(final ItemDetailsLookup<K> detailsLookup) {
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(@NonNull MotionEvent event) {
                        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(event);
                        if (details != null && details.getSelectionKey() != null
                                && predicate.canSetStateAtPosition(details.getPosition(), true)) {
                            select(details.getSelectionKey());
                        }
                    }
                });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent event) {
                detector.onTouchEvent(event);
                return false;
            }
        });
    }

    public static final class Builder<K> {
        final String selectionId;
        final RecyclerView recyclerView;
        final ItemKeyProvider<K> keyProvider;
        final ItemDetailsLookup<K> detailsLookup;
        final StorageStrategy<K> storage;
        SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        /**
         * Does not check that the RecyclerView already has an adapter; the library's builder
         * throws without one.
         */
        public Builder(@NonNull String selectionId, @NonNull RecyclerView recyclerView,
                @NonNull ItemKeyProvider<K> keyProvider, @NonNull ItemDetailsLookup<K> detailsLookup,
                @NonNull StorageStrategy<K> storage) {
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        public @NonNull Builder<K> withSelectionPredicate(@NonNull SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public @NonNull SelectionTracker<K> build() {
            return new SelectionTracker<>(this);
        }
    }

    /** Told after every change of the selection. */
    public abstract static class SelectionObserver<K> {
        public void onSelectionChanged() {
        }
    }

    /** Decides which keys may change state, and whether several may be selected at once. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(@NonNull K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }
}
