/*
 * Gives typed access to the views of the search_suggestion_fragment layout and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.search_suggestion_fragment. The instance that comes back is a concrete subclass, and
 * its constructor passes the located views into the constructor here, which stores them once in
 * the public final fields. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use inflate(inflater) or bind(view)
 * and then read views from the fields instead of calling findViewById.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.alsavia.R;
import com.alsavia.ui.common.component.MaxHeightScrollView;

/**
 * Abstract so that the data binding library can return the concrete
 * SearchSuggestionFragmentBindingImpl while callers only depend on the field set declared here.
 */
public abstract class SearchSuggestionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final MaxHeightScrollView chipGroupScrollView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final RecyclerView emplacementSuggestionsRecyclerView;

  @NonNull
  public final RelativeLayout emplacementsLinearLayout;

  @NonNull
  public final TextView emplacementsTextView;

  @NonNull
  public final TextView placeSuggestionsLabel;

  @NonNull
  public final RecyclerView placeSuggestionsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final MaterialButton showLessButton;

  @NonNull
  public final MaterialButton showMoreButton;

  @NonNull
  public final ImageButton suggestionSearchBackImageButton;

  @NonNull
  public final MaterialCardView suggestionSearchMaterialCardView;

  @NonNull
  public final ChipGroup suggestionsChipGroup;

  @NonNull
  public final LinearLayout suggestionsLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks for change
   * notifications; SearchSuggestionFragmentBindingImpl passes 0, which is why its onFieldChange
   * has no cases.
   */
  protected SearchSuggestionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView autoCompleteTextView, MaxHeightScrollView chipGroupScrollView,
      View divider, MaterialButton doneButton, RecyclerView emplacementSuggestionsRecyclerView,
      RelativeLayout emplacementsLinearLayout, TextView emplacementsTextView,
      TextView placeSuggestionsLabel, RecyclerView placeSuggestionsRecyclerView,
      ProgressBar progressBar, FrameLayout rootLayout, MaterialButton showLessButton,
      MaterialButton showMoreButton, ImageButton suggestionSearchBackImageButton,
      MaterialCardView suggestionSearchMaterialCardView, ChipGroup suggestionsChipGroup,
      LinearLayout suggestionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so this constructor is the only place they are set; a view added to
    // the layout needs both a new field and a new parameter, in the order the subclass passes
    // them.
    this.autoCompleteTextView = autoCompleteTextView;
    this.chipGroupScrollView = chipGroupScrollView;
    this.divider = divider;
    this.doneButton = doneButton;
    this.emplacementSuggestionsRecyclerView = emplacementSuggestionsRecyclerView;
    this.emplacementsLinearLayout = emplacementsLinearLayout;
    this.emplacementsTextView = emplacementsTextView;
    this.placeSuggestionsLabel = placeSuggestionsLabel;
    this.placeSuggestionsRecyclerView = placeSuggestionsRecyclerView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.showLessButton = showLessButton;
    this.showMoreButton = showMoreButton;
    this.suggestionSearchBackImageButton = suggestionSearchBackImageButton;
    this.suggestionSearchMaterialCardView = suggestionSearchMaterialCardView;
    this.suggestionsChipGroup = suggestionsChipGroup;
    this.suggestionsLayout = suggestionsLayout;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; with false, root only supplies
   * layout parameters and the caller must add getRoot() itself.
   */
  @NonNull
  public static SearchSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply a specific DataBindingComponent, which the library uses when it looks up
   * binding adapters, instead of the default one.
   */
  @Deprecated
  @NonNull
  public static SearchSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchSuggestionFragmentBinding>inflateInternal(inflater, R.layout.search_suggestion_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static SearchSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchSuggestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches the single-argument inflate: nothing is attached and no
    // parent supplies layout parameters.
    return ViewDataBinding.<SearchSuggestionFragmentBinding>inflateInternal(inflater, R.layout.search_suggestion_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated search_suggestion_fragment layout, because that
   * layout id is what the library uses to choose the binding class.
   */
  public static SearchSuggestionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSuggestionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind method is typed as ViewDataBinding, so its result is cast to this class; the
    // layout id passed in is what makes that cast match the returned type.
    return (SearchSuggestionFragmentBinding)bind(component, view, R.layout.search_suggestion_fragment);
  }
}
