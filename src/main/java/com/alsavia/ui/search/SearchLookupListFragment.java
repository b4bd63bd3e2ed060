/*
 * Lets the user pick one or more lookup values for a single search criterion: areas of a city,
 * listing types grouped by category, listing categories, listing statuses grouped by status group,
 * or a criterion's own labelled items. The picks live in the inherited mSelectedValues. onCreate
 * chooses a list builder by lookup type, seeds the selection from the callback unless state is
 * being restored, and installs the adapter. onActivityCreated then switches the list to
 * multi-choice and mirrors the selection. Each click edits mSelectedValues under the group and
 * "all" rules, re-checks the rows and reports the new count to the callback.
 */
package com.alsavia.ui.search;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.quanelor.data.city.area.Area;
import com.quanelor.data.listing.listingcategory.ListingCategory;
import com.quanelor.data.listing.listingcategory.ListingCategoryKey;
import com.quanelor.data.listing.listingcategory.ListingType;
import com.quanelor.data.listing.listingstatus.ListingStatus;
import com.quanelor.data.listing.listingstatus.ListingStatusGroup;
import com.quanelor.data.search.SearchMode;
import com.quanelor.data.search.criterion.LookupSearchType;
import com.quanelor.data.search.criterion.SearchCriterionLabel;
import com.quanelor.interactor.listing.listingstatus.GetListingStatusGroupsInteractor;
import com.quanelor.interactor.refvalues.listingcategory.GetAllListingCategoriesInteractor;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.data.LookupItem;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.koin.java.KoinJavaComponent;

/**
 * Fragment that shows a list of lookup items the user can pick one or several of.
 */
public class SearchLookupListFragment extends SearchLookupFragment {
	
	/**
	 * Value of the "All" row that the area, listing-type and category lists put first; it is also
	 * passed to the adapter.
	 */
	protected static final String ALL_VALUE = "";

	/**
	 * Parent city value for area lookups. It picks which areas are listed, it is saved across
	 * recreation, and getCurrentLookupSelection returns it as "parent||" when nothing narrower is
	 * chosen.
	 */
	private String parentValue = null;
	// the list items
	private List<? extends LookupItem> items = null;
	// the adapter that fill the list
	private LookupItemAdapter adapter;

	/**
	 * Lets the base helper fill the common arguments, then adds the parent value to the same
	 * bundle.
	 */
	public static SearchLookupListFragment newInstance(String code, LookupSearchType lookupSearchType, SearchMode searchMode, int color, String parentValue) {
		SearchLookupListFragment frag = new SearchLookupListFragment();
		newInstance(frag, code, lookupSearchType, searchMode, color);
		Bundle args = frag.getArguments();
		args.putString(InstanceKey.PARENT_VALUE.getKey(), parentValue);
		frag.setArguments(args);
		return frag;
	}
	
	/**
	 * Cached in onCreate for the list builders that need the "All" label.
	 */
	private Resources mResources;

	/**
	 * Multi-choice mode makes the ListView keep the checked positions that onListItemClick reads.
	 * Turning item focus off lets a row tap reach the list. The final sync needs the items and
	 * adapter built in onCreate.
	 */
	@Override
	public void onActivityCreated (Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		ListView lv = getListView();
		lv.setItemsCanFocus(false);
		lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		updateUISelectionFeedback();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		FragmentActivity activity = getActivity();
		mResources = getResources();

		// A parent argument that is empty counts as no parent; a saved state then overrides the
		// argument with whatever was saved, even null.
		parentValue = null;
		Bundle args = getArguments();
		if (args != null) {
			parentValue = args.getString(InstanceKey.PARENT_VALUE.getKey());
			if (TextUtils.isEmpty(parentValue)) {
				parentValue = null;
			}
		}
		if (savedInstanceState != null) {
			parentValue = savedInstanceState.getString(InstanceKey.PARENT_VALUE.getKey());
		}
		// On first creation, when no parent was passed, the first selected city becomes the
		// parent. The parent's own entry is then removed, so only area rows end up checked.
		if (LookupSearchType.AREA.equals(mLookupSearchType)) {
			mSearchCriterion = DefaultApp.getAreasSearchCriterion();
	        if (savedInstanceState == null) {
	        	ArrayList<String> selectedValues = mCallback.getSearchCriteriaListValue(code);
	            if (selectedValues.size() > 0) {
	            	if (TextUtils.isEmpty(parentValue)) {
	            		parentValue = UIUtil.getSelectedCityValues(selectedValues).get(0);
	            	}
	            	mSelectedValues.addAll(getSelectedAreaValues(selectedValues));
	            }
	        }
	        items = getLookupItemForAreas(parentValue);
		} else if (LookupSearchType.CATEGORY_PROPERTY_TYPE.equals(mLookupSearchType)) {
			mSearchCriterion = DefaultApp.getListingTypeSearchCriterion(mResources);
			if (savedInstanceState == null) {
				ArrayList<String> selectedValues = mCallback.getSearchCriteriaListValue(code);
				for (String value : selectedValues) {
					if (!value.contains("||")) {
						mSelectedValues.add("allg_" + value);
					} else {
						mSelectedValues.add(value);
					}
				}
			}
			items = getLookupItemForListingTypes();
		} else if (LookupSearchType.CATEGORY_PROPERTY.equals(mLookupSearchType)) {
			mSearchCriterion = DefaultApp.getListingCategorySearchCriterion(getResources());
			if (savedInstanceState == null) {
				mSelectedValues.addAll(mCallback.getSearchCriteriaListValue(code));
			}
			items = getLookupItemsForListingCategories();
		} else if (LookupSearchType.STATUS.equals(mLookupSearchType)) {
			mSearchCriterion = DefaultApp.getListingStatusSearchCriterion(mResources);
			if (savedInstanceState == null) {
				ArrayList<String> selectedValues = mCallback.getSearchCriteriaListValue(code);
				for (String value : selectedValues) {
					if (!value.contains("||")) {
						mSelectedValues.add("allg_" + value);
					} else {
						mSelectedValues.add(value);
					}
				}
			}
			items = getLookupItemForListingStatuses();
		} else if (LookupSearchType.SEARCH_MAIN_TOP_FIELD.equals(mLookupSearchType)) {
			mSearchCriterion = DefaultApp.getMainSearchCriteria(code);
			if (savedInstanceState == null) {
				mSelectedValues.addAll(mCallback.getExtraSearchCriteriaListValue(code));
			}
			items = getLookupItemForExtraSearchCriterion();
		} else if (LookupSearchType.SEARCH_MAIN_BOTTOM_FIELD.equals(mLookupSearchType)) {
			mSearchCriterion = DefaultApp.getMainBottomSearchCriteria(code);
			if (savedInstanceState == null) {
				mSelectedValues.addAll(mCallback.getExtraSearchCriteriaListValue(code));
			}
			items = getLookupItemForExtraSearchCriterion();
		} else if (LookupSearchType.SEARCH_ADVANCED_FIELD.equals(mLookupSearchType)) {
			mSearchCriterion = DefaultApp.getAdvancedSearchCriteria(code);
			if (savedInstanceState == null) {
				mSelectedValues.addAll(mCallback.getExtraSearchCriteriaListValue(code));
			}
			items = getLookupItemForExtraSearchCriterion();
		} else {
			// Any other lookup type stops creation instead of showing an empty list.
			throw new UnsupportedOperationException("Invalid lookup search type:" + mLookupSearchType);
		}
		
		setHasOptionsMenu(true);
		
		mCallback.updateUI(mSearchCriterion.getBaseSearchCriterionData().getLabel(), false, true);
		// Filling an empty selection before the adapter exists makes the list open with "All"
		// checked.
		selectAllValueIfNeeded();
		setListAdapter(adapter = new LookupItemAdapter(activity, R.layout.search_lookup_list_item, R.layout.search_lookup_list_section_item, (List<LookupItem>) items, ALL_VALUE));
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_lookup_list_frag, container, false);
    }
	
	@Override
	public void onSaveInstanceState (Bundle outState) {
		outState.putString(InstanceKey.PARENT_VALUE.getKey(), parentValue);
		super.onSaveInstanceState(outState);
	}
	
	/**
	 * By the time this runs, the ListView has already toggled the row, so selected is the row's
	 * new state. Section headers are ignored. Picking a specific row first removes the "All"
	 * value; if that leaves nothing selected, selectAllValueIfNeeded puts it back.
	 */
	@Override
	public void onListItemClick (ListView l, View v, int position, long id) {
		if (adapter.isSection(position)) return;
		
		boolean selected = l.getCheckedItemPositions().get(position);
		
		LookupItem lookupItem = (LookupItem) adapter.getItem(position);
		String value = lookupItem.getValue();

		if (ALL_VALUE.equals(value)) {
			processAllClicked();
			return;
		}
		mSelectedValues.remove(ALL_VALUE);

		if (value.startsWith("allg_")) {
			processGroupClicked(selected, lookupItem);
		} else {
			processSingleItemClicked(position, selected, lookupItem, value);
		}
		selectAllValueIfNeeded();

		updateUISelectionFeedback();
		mCallback.onSelectionChanged(mSearchCriterion, mSelectedValues.size());
	}

	/**
	 * case where the all value item has been selected.
	 * clear any selection to get the all value selected.
	 */
	private void processAllClicked() {
		mSelectedValues.clear();
		selectAllValueIfNeeded();
		updateUISelectionFeedback();
		mCallback.onSelectionChanged(mSearchCriterion, mSelectedValues.size());
	}

	/**
	 * Checking a group row replaces every selected value that starts with the group key by one
	 * "allg_" marker. For example, "G||1" and "G||2" become "allg_G". Unchecking the row removes
	 * only the marker.
	 */
	private void processGroupClicked(boolean selected, LookupItem lookupItem) {
		if (selected) {
			ArrayList<String> items = new ArrayList<>();

			for (String selectedValue : mSelectedValues) {
				if (selectedValue.startsWith(lookupItem.getGroup())) {
					items.add(selectedValue);
				}
			}
			mSelectedValues.removeAll(items);

			mSelectedValues.add("allg_" + lookupItem.getGroup());
		} else {
			mSelectedValues.remove("allg_" + lookupItem.getGroup());
		}
	}

	/**
	 * Any click on a member row first drops its group marker, so the group row unchecks. When
	 * checking a grouped row that the base class's limit does not block, and every real value
	 * recorded on the group row is already selected, those values are removed before the clicked
	 * value is added. Ungrouped values are added only if not yet present.
	 */
	private void processSingleItemClicked(int itemPosition, boolean selected, LookupItem lookupItem, String value) {
		mSelectedValues.remove("allg_" + lookupItem.getGroup());

		if (selected) {
			if (!isMaxReachedHandled(itemPosition)) {
				if (lookupItem.getGroup() != null) {
					for (LookupItem i : items) {
						if (i.getValue().startsWith("allg_") && lookupItem.getGroup().equals(i.getGroup())) {
							if (mSelectedValues.containsAll(i.getGroupRealValues())) {
								mSelectedValues.removeAll(i.getGroupRealValues());
							}
							break;
						}
					}
					mSelectedValues.add(value);
				} else {
					if (!mSelectedValues.contains(value)) {
						mSelectedValues.add(value);
					}
				}
			}
		} else {
			mSelectedValues.remove(value);
		}
	}
	
	/**
	 * Rebuilds every check mark from mSelectedValues, mapping each value to its row through the
	 * adapter, so the list matches the selection after any edit.
	 */
	public void updateUISelectionFeedback() {
		ListView lv = getListView();
		lv.clearChoices();
        for (LookupItem item : items) {
			String itemValue = item.getValue();
			int position = adapter.getPositionFromValue(itemValue);
            lv.setItemChecked(position, position >= 0 && mSelectedValues.contains(itemValue));
        }
	}
	
	/**
	 * Adds the "All" value only if the selection is empty and the list really has an "All" row.
	 * Status and extra-criterion lists have none, so their selection can stay empty.
	 */
	private void selectAllValueIfNeeded() {
		if (mSelectedValues.size() == 0 && getItemByValue(ALL_VALUE) != null) {
        	mSelectedValues.add(ALL_VALUE);
        }
	}
	
	/**
	 * Linear search that returns the first item with an equal value, or null.
	 */
	public LookupItem getItemByValue(String value) {
		for (LookupItem item : items) {
			if (item.getValue().equals(value)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * @param selectedValues
	 * @return the area values but removed the parent from the values.
	 */
	private ArrayList<String> getSelectedAreaValues(ArrayList<String> selectedValues) {
		ArrayList<String> values = new ArrayList<>();

		for (String selectedValue : selectedValues) {
			if (parentValue == null || !isSelectedValueEqualToParentValue(selectedValue)) {
				values.add(selectedValue);
			}
		}

		return values;
	}

	private boolean isSelectedValueEqualToParentValue(String selectedValue) {
		return parentValue.equals(selectedValue) || parentValue.equals(selectedValue + "||") || (parentValue + "||").equals(selectedValue);
	}

	/**
	 * Builds the "All" row, then one row per area. The section letter is the label's first
	 * character with accents stripped and upper-cased, so "Élan" goes under "E"; an empty label
	 * gives no section.
	 */
	private List<LookupItem> getLookupItemForAreas(String currentSelectedCity) {
		mSearchCriterion.getLookupParams();
		List<Area> items = DefaultApp.getAreasForCity(currentSelectedCity);
		List<LookupItem> lookupItems = new ArrayList<>();
		lookupItems.add(new LookupItem(mResources.getString(R.string.search_all), ALL_VALUE));
		for (Area area : items) {
			String section = null;
			if (area.getLabel().length() > 0) {
				section = StringUtils.stripAccents(area.getLabel().substring(0, 1)).toUpperCase();
			}
			// create item
			LookupItem lookupItem = new LookupItem(area.getLabel(), area.getKey().getValue(), section, section, null);
						
			lookupItems.add(lookupItem);
		}
		return lookupItems;
	}

	/**
	 * After the "All" row, each category gets a group row "allg_" plus the category key, labelled
	 * "All - " plus the category label, followed by its listing types. Each type key is also
	 * recorded on the group row as a real value, which processSingleItemClicked checks. A category
	 * with no types still gets its group row.
	 */
	private List<LookupItem> getLookupItemForListingTypes() {
		GetAllListingCategoriesInteractor getAllListingCategoriesInteractor = KoinJavaComponent.<GetAllListingCategoriesInteractor>inject(GetAllListingCategoriesInteractor.class).getValue();

		final ArrayList<ListingType> data = DefaultApp.getListingTypes();

		List<ListingCategory> listingCategoryList = getAllListingCategoriesInteractor.execute();
		final List<LookupItem> lookupItems = new ArrayList<>();
		lookupItems.add(new LookupItem(mResources.getString(R.string.search_all), ALL_VALUE));
		String all = mResources.getString(R.string.search_all);
		String title;
		for (ListingCategory listingCategory : listingCategoryList) {
			ListingCategoryKey catKey = listingCategory.getKey();
			title = all + " - " + listingCategory.getLabel();
			LookupItem category = new LookupItem(title, "allg_" + catKey.getValue(), catKey.getValue(), listingCategory.getLabel(), null);
			ArrayList<LookupItem> entries = new ArrayList<>();

			for (final ListingType listType : data) {
				if (catKey.equals(listType.getCategory())) {
					LookupItem entry = new LookupItem(listType.getLabel(), listType.getKey(), listingCategory.getKey().getValue(), listingCategory.getLabel(), null);
					entries.add(entry);

					category.addGroupRealValues(listType.getKey());
				}
			}

			lookupItems.add(category);
			if (entries.size() > 0) {
				lookupItems.addAll(entries);
			}
		}

		return lookupItems;

	}

	/**
	 * Flat list: the "All" row, then one row per category keyed by the category value.
	 */
	private List<LookupItem> getLookupItemsForListingCategories() {
		GetAllListingCategoriesInteractor getAllListingCategoriesInteractor = KoinJavaComponent.<GetAllListingCategoriesInteractor>inject(GetAllListingCategoriesInteractor.class).getValue();
		List<LookupItem> items = new ArrayList<>();
		items.add(new LookupItem(mResources.getString(R.string.search_all), ALL_VALUE));
		for (ListingCategory listingCategory : getAllListingCategoriesInteractor.execute()) {
			items.add(new LookupItem(listingCategory.getLabel(), listingCategory.getKey().getValue()));
		}

		return items;
	}

	/**
	 * No "All" row here. A group row is added only for groups with more than one status. Each
	 * status value is "group||status", so a group "G" holding just "S" yields only the row "G||S".
	 */
	private List<LookupItem> getLookupItemForListingStatuses() {
		GetListingStatusGroupsInteractor getListingStatusGroupsInteractor = KoinJavaComponent.<GetListingStatusGroupsInteractor>inject(GetListingStatusGroupsInteractor.class).getValue();
		List<ListingStatusGroup> items = getListingStatusGroupsInteractor.execute();
		List<LookupItem> lookupItems = new ArrayList<>();

		for (ListingStatusGroup listingStatusGroup : items) {
			if (listingStatusGroup.getStatuses().size() > 1) {
				lookupItems.add(setupGroupGroupItems(listingStatusGroup));
			}
			for (ListingStatus listingStatus : listingStatusGroup.getStatuses()) {
				lookupItems.add(setupStatusItem(listingStatusGroup, listingStatus));
			}
		}

		return lookupItems;
	}

	/**
	 * The group row's value is "allg_" plus the group key, which processGroupClicked and
	 * processSingleItemClicked rely on.
	 */
	private LookupItem setupGroupGroupItems(ListingStatusGroup listingStatusGroup) {
		// Adding a group item
		String allLabel = mResources.getString(R.string.search_all);
		return new LookupItem(allLabel + " - " + listingStatusGroup.getLabel(), "allg_" + listingStatusGroup.getKey(),
				listingStatusGroup.getKey(), listingStatusGroup.getLabel(), listingStatusGroup.getKey());
	}

	private LookupItem setupStatusItem(ListingStatusGroup group, ListingStatus status) {
		return new LookupItem(status.getLabel(), group.getKey() + "||" + status.getKey(),
				group.getKey(), group.getLabel(), group.getKey());
	}

	/**
	 * One row per labelled item of the criterion, with no "All" row and no sections.
	 */
	private List<LookupItem> getLookupItemForExtraSearchCriterion() {
		List<SearchCriterionLabel> items = mSearchCriterion.getBaseSearchCriterionData().getItems();
		List<LookupItem> lookupItems = new ArrayList<>();
		for (SearchCriterionLabel item : items) {
			lookupItems.add(new LookupItem(item.getLabel(), item.getKey()));
		}
		return lookupItems;
	}
	
	/**
	 * Strips every "allg_" so a group marker goes back out as its bare key: "allg_G" becomes "G",
	 * which onCreate turns back into "allg_G" next time. The "All" value is dropped. An empty area
	 * result with a parent yields "parent||", standing for the whole city.
	 */
	@Override
	public ArrayList<String> getCurrentLookupSelection() {
		ArrayList<String> selectedValues = new ArrayList<>();
		
		for (String value : mSelectedValues) {
			selectedValues.add(value.replace("allg_", ""));
		}

		selectedValues.remove(ALL_VALUE);
		if (selectedValues.size() == 0 && parentValue != null) {
			// selecting all value
			selectedValues.add(parentValue + "||");
		} 		
		
		return selectedValues;
	}
	
	/**
	 * The constant's name serves as the key for both the fragment arguments and the saved state.
	 */
	public enum InstanceKey {
		PARENT_VALUE;
		
		public String getKey() {
			return this.toString();
		}
	}


}
