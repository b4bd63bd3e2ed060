package com.alsavia.ui.common;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Keeps a reference to each fragment the pager currently holds, so callers can reach the live
 * fragment for a page.
 */
public abstract class SmartFragmentStatePagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
	// Sparse array to keep track of registered fragments in memory
	private SparseArray<T> mRegisteredFragments = new SparseArray<T>();

	public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	// Register the fragment when the item is instantiated
	@Override
	@SuppressWarnings("unchecked")
	public Object instantiateItem(ViewGroup container, int position) {
		T fragment = (T) super.instantiateItem(container, position);
		// A later instantiation at the same position replaces the earlier entry.
		mRegisteredFragments.put(position, fragment);
		return fragment;
	}

	// Unregister when the item is inactive
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing before the superclass destroys the fragment keeps a destroyed fragment from
		// being returned.
		mRegisteredFragments.remove(position);
		super.destroyItem(container, position, object);
	}

	// Returns the fragment for the position (if instantiated)
	public T getRegisteredFragment(int position) {
		// Returns null for a position that is not instantiated right now.
		return mRegisteredFragments.get(position);
	}
}
