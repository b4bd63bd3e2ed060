/*
 * Shows the device's contacts in a multi-choice list and passes the IDs of the checked rows to the
 * host activity. The host must implement OnFragmentEventListener, and onAttach enforces this. An
 * optional label given to newInstance travels through the arguments Bundle into onCreate, and
 * onCreateOptionsMenu uses it to rename the select menu item. The adapter is built in each onStart
 * and destroyed in each onStop. Every change to the checked rows, whether by click or by the
 * select-all action, recomputes the count shown in the action bar subtitle.
 */
package com.alsavia.ui.contact;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsavia.R;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseListFragment;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectDeviceContactListFragment extends BaseListFragment {
	/**
	 * Keys of the arguments Bundle; getKey returns the constant's name, so the label is stored
	 * under "SELECT_LABEL".
	 */
	public enum ArgumentKey {
		SELECT_LABEL;

		public String getKey() {
			return this.toString();
		}
	}

	private OnFragmentEventListener mCallback;
	private ListView                listView;
	/**
	 * Created in onStart and set to null in onStop, so it can only be used while the fragment is
	 * started.
	 */
	private DeviceContactListAdapter mAdapter;
	private String                   mSelectLabel;

	/**
	 * Required interface for hosting activities
	 */
	public interface OnFragmentEventListener {
		void onDeviceContactSelected( List<String> contactIds );
	}

	/**
	 * The label may be null; it replaces the select item's title only when it is non-empty.
	 */
	public static MultiSelectDeviceContactListFragment newInstance( final String label ){
		final MultiSelectDeviceContactListFragment fragment = new MultiSelectDeviceContactListFragment();
		final Bundle args = new Bundle( 1 );
		args.putString( ArgumentKey.SELECT_LABEL.getKey(), label );
		fragment.setArguments( args );
		return fragment;
	}

	@Override
	public void onCreate( final Bundle savedInstanceState ){
        super.onCreate( savedInstanceState );

		final Bundle args = getArguments();
		if( args != null ){
			mSelectLabel = args.getString( ArgumentKey.SELECT_LABEL.getKey() );
		}
	}

	@Override
	public void onActivityCreated( final Bundle savedInstanceState ){
		super.onActivityCreated( savedInstanceState );

		// noItems puts the message view into the list's parent, and the ListView shows it whenever
		// the adapter has no rows.
		getListView().setEmptyView( noItems( getString( R.string.contacts_empty_list_message ) ) );
		setHasOptionsMenu( true );
		UIUtil.setActionBarTitle( getActivity(), getString( R.string.contacts_device ) );
		UIUtil.setActionBarSubtitle( getActivity(), UIUtil.getSelectedString( getResources(), 0 ) );

		listView = getListView();
		listView.setItemsCanFocus( false );
		// In multiple choice mode each click toggles the row's checked state, which the count and
		// select logic then read through getCheckedItemPositions.
		listView.setChoiceMode( ListView.CHOICE_MODE_MULTIPLE );
		setListShown( false );
	}

	@Override
	public void onStart(){
		super.onStart();

		setListAdapter( mAdapter = new DeviceContactListAdapter( getActivity() ) );
		mAdapter.init( this, null );
	}

	@Override
	public void onAttach( final Activity activity ){
		super.onAttach( activity );

		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception.
		try{
			mCallback = (OnFragmentEventListener) activity;
		}
		catch(final ClassCastException e){
			throw new ClassCastException( activity.toString() + " must implement " + OnFragmentEventListener.class.getName() );
		}
	}

	/**
	 * Builds a full-size, centered message view and appends it to the list's parent; that parent
	 * must be a ViewGroup or the cast fails.
	 */
	private TextView noItems( final String message ){
		final TextView tv = new TextView( requireActivity() );
		final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
		tv.setLayoutParams( params );
		tv.setText( message );
		tv.setTextAppearance( requireActivity(), R.style.NoResultsMessageStyle );
		tv.setGravity( Gravity.CENTER );
		final ViewParent vp = getListView().getParent();
		( (ViewGroup) vp ).addView( tv );
		return tv;
	}

	@Override
	public void onListItemClick( final ListView l, final View v, final int position, final long id ){
		// The ListView toggles the row before this callback runs, so the count already includes
		// the click.
		updateSelectedCount();
	}

	/**
	 * Counts only true entries, because the checked-positions array also keeps false entries for
	 * rows that were unchecked. For example, if rows 0 and 2 are checked and row 1 was checked
	 * then unchecked, the size is 3 but the count is 2.
	 */
	private void updateSelectedCount(){
		final SparseBooleanArray checkedEntries = listView.getCheckedItemPositions();
		final int checkedSize = checkedEntries.size();
		int count = 0;
		for( int i = 0; i < checkedSize; i++ ){
			final int key = checkedEntries.keyAt( i );
			if( checkedEntries.get( key ) ){
				count++;
			}
		}
		UIUtil.setActionBarSubtitle( getActivity(), UIUtil.getSelectedString( getResources(), count ) );
	}

	@Override
	public void onCreateOptionsMenu( final Menu menu, final MenuInflater inflater ){
		inflater.inflate( R.menu.contact_list_select, menu );

		if( !TextUtils.isEmpty( mSelectLabel ) ){
			menu.findItem( R.id.menu_select ).setTitle( mSelectLabel );
		}

		//disabling the search view from action bar
		final BaseAppCompatActivity baseAppCompat = UIUtil.getBaseAppCompatActivity( getActivity() );
		// The search view is removed only when the host is a BaseAppCompatActivity whose toolbar
		// exists and holds one.
		if( baseAppCompat != null && baseAppCompat.getToolbar() != null ){
			final MaterialToolbar toolbar = baseAppCompat.getToolbar();
			final View searchView = toolbar.findViewById( R.id.searchView );
			if( searchView != null ){
				toolbar.removeView( searchView );
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected( final MenuItem item ){
		final int itemId = item.getItemId();
		if( itemId == R.id.menu_select_all ){
			selectAll();
			return true;
		}
		else if( itemId == R.id.menu_select ){
			selectContacts();
			return true;
		}

		return super.onOptionsItemSelected( item );
	}

	/**
	 * Works as a toggle: if every row is checked, all rows are unchecked; otherwise all rows are
	 * checked. A size equal to the row count is not proof, since false entries also count toward
	 * the size, so each position is tested. Example: with 3 rows all checked, checked becomes
	 * false and every row is cleared; with row 1 false, the loop stops there, checked becomes true
	 * and all three rows are set.
	 */
	private void selectAll(){
		//if all items are checked, uncheck them
		final SparseBooleanArray checkedEntries = listView.getCheckedItemPositions();
		boolean allEntriesChecked = true;
		boolean checked;

		if( checkedEntries.size() == listView.getCount() ){
			for( int i = 0; i < listView.getCount(); i++ ){
				if( !checkedEntries.get( i ) ){
					allEntriesChecked = false;
					break;
				}
			}
			checked = !allEntriesChecked;
		}
		else{
			checked = true;
			allEntriesChecked = false;
		}

		if( allEntriesChecked != checked ){
			for( int i = 0; i < listView.getCount(); i++ ){
				listView.setItemChecked( i, checked );
			}
		}
		updateSelectedCount();
	}

	/**
	 * Select selected contacts
	 */
	private void selectContacts(){
		// First looks for any true entry, since the array may hold only false ones; if there is
		// none, a toast is shown and the host is not called.
		final SparseBooleanArray checkedEntries = listView.getCheckedItemPositions();
		boolean hasCheckedEntries = false;

		if( checkedEntries.size() > 0 ){
			for( int i = 0; i < checkedEntries.size(); i++ ){
				if( checkedEntries.get( checkedEntries.keyAt( i ) ) ){
					hasCheckedEntries = true;
					break;
				}
			}
		}

		if( hasCheckedEntries ){
			final List<String> contactIds = new ArrayList<>();
			for( int i = 0; i < checkedEntries.size(); i++ ){
				final int position = checkedEntries.keyAt( i );
				if( checkedEntries.get( position ) ){
					// Each row's item is a Cursor for that row. Rows with no cursor, or whose ID
					// comes back null, are left out, so the list can be shorter than the checked
					// count.
					final Cursor cursor = (Cursor) listView.getItemAtPosition( position );
					String id = null;
					if( cursor != null ){
						id = DeviceContactListAdapter.getIdForContact( cursor );
					}

					if( null != id ){
						contactIds.add( id );
					}
				}
			}

			// The IDs arrive in ascending row order, because the sparse array keeps its keys
			// sorted.
			mCallback.onDeviceContactSelected( contactIds );
		}
		else{
			AppToast.makeText( getActivity(), R.string.contacts_no_results_message, Toast.LENGTH_SHORT ).show();
		}
	}

	@Override
	public void onStop(){
		// The adapter is destroyed before super.onStop and then nulled, so the next onStart builds
		// a new one.
		setListShown( false );
		mAdapter.destroy();
		mAdapter = null;
		super.onStop();
	}
}
