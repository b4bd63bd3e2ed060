package com.alsavia.ui.common;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * Cursor adapter that puts a section row before each group of cursor rows sharing the same
 * section object ({@link #getSectionFromCursor}). The cursor is expected to be sorted on it.
 * Adapter positions count the section rows; {@link #getItem} returns the cursor moved to the
 * row of an item position, or null for a section position.
 */
public abstract class SectionCursorAdapter extends CursorAdapter {

    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * Adapter position of each section row, and its section.
     */
    private final SparseArray<Object> mSections = new SparseArray<>();

    public SectionCursorAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        buildSections();
    }

    protected abstract Object getSectionFromCursor(Cursor cursor);

    protected abstract View newSectionView(Context context, Object section, ViewGroup parent);

    protected abstract void bindSectionView(View v, Context context, int position, Object section);

    protected abstract View newItemView(Context context, Cursor c, ViewGroup parent);

    protected abstract void bindItemView(View v, Context context, Cursor c);

    private void buildSections() {
        mSections.clear();
        final Cursor cursor = getCursor();
        if (cursor == null || cursor.isClosed()) {
            return;
        }
        Object lastSection = null;
        for (int i = 0; cursor.moveToPosition(i); i++) {
            final Object section = getSectionFromCursor(cursor);
            if (mSections.size() == 0 || !section.equals(lastSection)) {
                mSections.put(i + mSections.size(), section);
                lastSection = section;
            }
        }
    }

    public boolean isSection(int position) {
        return mSections.indexOfKey(position) >= 0;
    }

    /**
     * The cursor row of an item position: the position less the section rows up to it.
     */
    private int getCursorPosition(int position) {
        int sectionsBefore = 0;
        for (int i = 0; i < mSections.size() && mSections.keyAt(i) < position; i++) {
            sectionsBefore++;
        }
        return position - sectionsBefore;
    }

    @Override
    public int getCount() {
        return super.getCount() == 0 ? 0 : super.getCount() + mSections.size();
    }

    @Override
    public Object getItem(int position) {
        if (isSection(position)) {
            return null;
        }
        return super.getItem(getCursorPosition(position));
    }

    @Override
    public long getItemId(int position) {
        if (isSection(position)) {
            return 0;
        }
        return super.getItemId(getCursorPosition(position));
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSection(position) ? VIEW_TYPE_SECTION : VIEW_TYPE_ITEM;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isSection(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isSection(position)) {
            final Object section = mSections.get(position);
            final View v = convertView != null ? convertView : newSectionView(mContext, section, parent);
            bindSectionView(v, mContext, position, section);
            return v;
        }
        return super.getView(getCursorPosition(position), convertView, parent);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return newItemView(context, cursor, parent);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        bindItemView(view, context, cursor);
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        final Cursor old = super.swapCursor(newCursor);
        buildSections();
        return old;
    }

    @Override
    public void notifyDataSetChanged() {
        notifyDataSetChanged(true);
    }

    /**
     * @param rebuildSections false when only the rows' state changed, not the cursor's rows
     */
    public void notifyDataSetChanged(boolean rebuildSections) {
        if (rebuildSections) {
            buildSections();
        }
        super.notifyDataSetChanged();
    }
}
