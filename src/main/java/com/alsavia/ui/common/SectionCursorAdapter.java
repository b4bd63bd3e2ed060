/*
 * Keeps two views of the same sections. mSectionsByPosition maps each section row's list position
 * to its section, and mSections lists the sections in order for SectionIndexer. buildSections
 * walks the whole cursor to fill both. It must run whenever the cursor or its rows change, and the
 * constructor, swapCursor and notifyDataSetChanged all call it. Section positions are drawn by the
 * abstract section hooks. Other positions are shifted back to a cursor position and handed to
 * CursorAdapter, which calls newView and bindView.
 */
package com.alsavia.ui.common;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.cursoradapter.widget.CursorAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Cursor adapter that puts a section row before each run of items of the same section (for
 * example the first letter of a sorted list). Subclasses give the section of a cursor row and
 * build the section and item views. List positions count the section rows; getItem returns the
 * section object for a section row and the cursor, moved to the item, otherwise.
 */
public abstract class SectionCursorAdapter extends CursorAdapter implements SectionIndexer {

    /**
     * Sections and items get different view types, so the list never recycles a view of one kind
     * into the other.
     */
    private static final int VIEW_TYPE_SECTION = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /** List position of each section row, in list order, with its section object. */
    private final TreeMap<Integer, Object> mSectionsByPosition = new TreeMap<>();
    /**
     * Sections in list order. Its size is also the number of section rows added to the cursor's
     * count.
     */
    private final List<Object> mSections = new ArrayList<>();

    public SectionCursorAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
        buildSections();
    }

    protected abstract Object getSectionFromCursor(Cursor cursor);

    protected abstract View newSectionView(Context context, Object section, ViewGroup parent);

    protected abstract void bindSectionView(View view, Context context, int position, Object section);

    protected abstract View newItemView(Context context, Cursor cursor, ViewGroup parent);

    protected abstract void bindItemView(View view, Context context, Cursor cursor);

    /**
     * Both structures are cleared first, so a null or closed cursor leaves no sections.
     */
    private void buildSections() {
        mSectionsByPosition.clear();
        mSections.clear();
        Cursor cursor = getCursor();
        if (cursor == null || cursor.isClosed()) {
            return;
        }
        Object lastSection = null;
        if (cursor.moveToFirst()) {
            do {
                Object section = getSectionFromCursor(cursor);
                // A new section starts whenever the value differs from the previous row's, so the
                // cursor must be sorted by section. An unsorted A, B, A gives three section rows.
                // getSectionFromCursor must not return null, since equals is called on its result.
                if (mSections.isEmpty() || !section.equals(lastSection)) {
                    // The section row goes before this item: its list position is the item's
                    // cursor position plus the section rows already placed.
                    mSectionsByPosition.put(cursor.getPosition() + mSections.size(), section);
                    // Example: items at cursor positions 0 and 1 in A and 2 in B. The section rows
                    // land at list positions 0 and 3 (2 plus the one section already placed), and
                    // the items at 1, 2 and 4.
                    mSections.add(section);
                    lastSection = section;
                }
            } while (cursor.moveToNext());
        }
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
        // Sections are rebuilt after the base swap, since buildSections reads the new cursor
        // through getCursor.
        Cursor old = super.swapCursor(newCursor);
        buildSections();
        return old;
    }

    @Override
    public void notifyDataSetChanged() {
        // The no-argument form always rebuilds, so every change notification first recomputes the
        // section positions.
        notifyDataSetChanged(true);
    }

    /** Notifies the change, rebuilding the sections first when asked. */
    public void notifyDataSetChanged(boolean rebuildSections) {
        // Passing false skips the full cursor walk when the sections are known to be unchanged.
        if (rebuildSections) {
            buildSections();
        }
        super.notifyDataSetChanged();
    }

    public boolean isSection(int position) {
        return mSectionsByPosition.containsKey(position);
    }

    /** The cursor position of the item at the list position (the section rows before it removed). */
    protected int getCursorPosition(int position) {
        // headMap(position, true) counts the section rows at or before the position. With sections
        // at 0 and 3, list position 4 minus 2 gives cursor position 2.
        return position - mSectionsByPosition.headMap(position, true).size();
    }

    @Override
    public int getCount() {
        Cursor cursor = getCursor();
        if (cursor == null || cursor.isClosed()) {
            return 0;
        }
        // One extra row per section: 3 items in two sections give 5.
        return cursor.getCount() + mSections.size();
    }

    @Override
    public Object getItem(int position) {
        if (isSection(position)) {
            return mSectionsByPosition.get(position);
        }
        return super.getItem(getCursorPosition(position));
    }

    @Override
    public long getItemId(int position) {
        if (isSection(position)) {
            // Every section row reports id 0, so section rows cannot be told apart by id.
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
    public boolean isEnabled(int position) {
        // Section rows cannot be clicked or selected. Because areAllItemsEnabled returns false,
        // the list asks isEnabled row by row.
        return !isSection(position);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isSection(position)) {
            Object section = mSectionsByPosition.get(position);
            // A recycled view reaching this branch is a section view, since the view types keep
            // the two kinds apart.
            View view = convertView != null ? convertView : newSectionView(mContext, section, parent);
            bindSectionView(view, mContext, position, section);
            return view;
        }
        // CursorAdapter.getView moves the cursor to the shifted position and then calls newView or
        // bindView, which pass on to the item hooks.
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
    public Object[] getSections() {
        return mSections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (mSections.isEmpty()) {
            return 0;
        }
        // The index is clamped into range. With 3 sections, -1 gives the first section's row and 7
        // gives the last one's.
        int index = Math.max(0, Math.min(sectionIndex, mSections.size() - 1));
        // TreeMap iterates in ascending key order, so the n-th entry is the n-th section row.
        for (Map.Entry<Integer, Object> entry : mSectionsByPosition.entrySet()) {
            if (index-- == 0) {
                return entry.getKey();
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // floorEntry finds the nearest section row at or before the position, which is the section
        // that row belongs to. indexOf turns that section into its index in getSections().
        Map.Entry<Integer, Object> entry = mSectionsByPosition.floorEntry(position);
        return entry == null ? 0 : mSections.indexOf(entry.getValue());
    }
}
