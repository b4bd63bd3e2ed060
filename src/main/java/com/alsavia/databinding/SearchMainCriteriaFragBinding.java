/*
 * Gives fragment code typed, ready-made references to the views of the search_main_criteria_frag
 * layout: the address input, the criteria rows with their labels and values, the bedroom and
 * bathroom buttons, and the tab host parts. This abstract class owns the public fields and the
 * static entry points. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.search_main_criteria_frag. The library then builds the
 * concrete SearchMainCriteriaFragBindingImpl, which fills the fields through the protected
 * constructor. Overloads that take no component pass DataBindingUtil.getDefaultComponent(), so
 * adapters come from whatever default component is set when they are called.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTabHost;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alsavia.R;
import com.alsavia.ui.common.component.AppRoundBadgeView;

/**
 * Callers hold this abstract type, while the binding logic lives in the subclass. Each view field
 * is public and final, is assigned once in the constructor and is never reassigned.
 */
public abstract class SearchMainCriteriaFragBinding extends ViewDataBinding {
  /**
   * The subclass fills this from binding slot 2. Like the other eleven bedroom and bathroom
   * buttons, it is styled by the outlined toggle colour adapter on the first binding pass.
   */
  @NonNull
  public final MaterialButton OneBedroomButton;

  @NonNull
  public final RelativeLayout addressRelativeLayout;

  @NonNull
  public final TextInputEditText addressTextInputEditText;

  @NonNull
  public final TextInputLayout addressTextInputLayout;

  @NonNull
  public final MaterialButton anyBathroomButton;

  @NonNull
  public final MaterialButton anyBedroomButton;

  @NonNull
  public final AppRoundBadgeView appRoundBadgeView;

  @NonNull
  public final MaterialButton fiveOrMoreBathroomsButton;

  @NonNull
  public final MaterialButton fiveOrMoreBedroomsButton;

  @NonNull
  public final MaterialButton fourBathroomsButton;

  @NonNull
  public final MaterialButton fourBedroomsButton;

  @NonNull
  public final LinearLayout importantSearchCriteriaLayout;

  /**
   * The tab host's strip and content frame are held below as tabs and tabcontent. Those fields use
   * the framework IDs android.R.id.tabs and android.R.id.tabcontent, which TabHost setup looks up.
   */
  @NonNull
  public final FragmentTabHost mainCriteriaContainer;

  @NonNull
  public final MaterialButton moreFeaturesButton;

  @NonNull
  public final MaterialButtonToggleGroup numberOfBathroomsButtonToggleGroup;

  @NonNull
  public final MaterialButtonToggleGroup numberOfBedroomsButtonToggleGroup;

  @NonNull
  public final MaterialButton oneBathroomButton;

  /**
   * The root of the layout. The subclass takes it from mapped slot 0, so it is the same view that
   * the binding's root refers to.
   */
  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final TextView searchForeclosureLabel;

  /**
   * Typed CheckBox, not TextView. The open house and short sale value fields are also CheckBox,
   * even though their names end in TextView.
   */
  @NonNull
  public final CheckBox searchForeclosureValue;

  @NonNull
  public final TextView searchLivingAreaTextView;

  @NonNull
  public final TextView searchLivingAreaValueTextView;

  @NonNull
  public final TextView searchLotAreaTextView;

  @NonNull
  public final TextView searchLotAreaValueTextView;

  @NonNull
  public final TextView searchOpenHouseTextView;

  /**
   * A CheckBox despite its name. Code that reads its text instead of its checked state should
   * treat it as a CheckBox.
   */
  @NonNull
  public final CheckBox searchOpenHouseValueTextView;

  @NonNull
  public final TextView searchPriceTextView;

  @NonNull
  public final TextView searchPriceValueTextView;

  @NonNull
  public final RelativeLayout searchRowBathrooms;

  @NonNull
  public final RelativeLayout searchRowBedrooms;

  @NonNull
  public final RelativeLayout searchRowForeclosure;

  @NonNull
  public final RelativeLayout searchRowLivingArea;

  @NonNull
  public final RelativeLayout searchRowLotArea;

  @NonNull
  public final RelativeLayout searchRowOpenHouse;

  @NonNull
  public final RelativeLayout searchRowPrice;

  @NonNull
  public final RelativeLayout searchRowSaleRental;

  @NonNull
  public final RelativeLayout searchRowShortSale;

  @NonNull
  public final RelativeLayout searchRowSince;

  @NonNull
  public final RelativeLayout searchRowStatus;

  @NonNull
  public final RelativeLayout searchRowType;

  @NonNull
  public final TextView searchSaleRentalTextView;

  @NonNull
  public final TextView searchSaleRentalValueTextView;

  @NonNull
  public final TextView searchShortSaleTextView;

  @NonNull
  public final CheckBox searchShortSaleValueTextView;

  @NonNull
  public final TextView searchSinceTextView;

  @NonNull
  public final TextView searchSinceValueTextView;

  @NonNull
  public final TextView searchStatusTextView;

  @NonNull
  public final TextView searchStatusValueTextView;

  @NonNull
  public final TextView searchTypeTextView;

  @NonNull
  public final TextView searchTypeValueTextView;

  /**
   * The content frame with the framework ID android.R.id.tabcontent, held at slot 16 in the
   * subclass.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final MaterialButton threeBathroomsButton;

  @NonNull
  public final MaterialButton threeBedroomsButton;

  @NonNull
  public final MaterialButton twoBathroomsButton;

  @NonNull
  public final MaterialButton twoBedroomsButton;

  /**
   * Receives every view already cast by the subclass, in exactly the order the fields are
   * declared. Because the arguments are positional, inserting or swapping a parameter here shifts
   * every later argument in the subclass call, and a mismatch of the same type would compile
   * silently. _localFieldCount is passed straight to ViewDataBinding; the subclass gives 0.
   */
  protected SearchMainCriteriaFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton OneBedroomButton, RelativeLayout addressRelativeLayout,
      TextInputEditText addressTextInputEditText, TextInputLayout addressTextInputLayout,
      MaterialButton anyBathroomButton, MaterialButton anyBedroomButton,
      AppRoundBadgeView appRoundBadgeView, MaterialButton fiveOrMoreBathroomsButton,
      MaterialButton fiveOrMoreBedroomsButton, MaterialButton fourBathroomsButton,
      MaterialButton fourBedroomsButton, LinearLayout importantSearchCriteriaLayout,
      FragmentTabHost mainCriteriaContainer, MaterialButton moreFeaturesButton,
      MaterialButtonToggleGroup numberOfBathroomsButtonToggleGroup,
      MaterialButtonToggleGroup numberOfBedroomsButtonToggleGroup, MaterialButton oneBathroomButton,
      ScrollView rootScrollView, TextView searchForeclosureLabel, CheckBox searchForeclosureValue,
      TextView searchLivingAreaTextView, TextView searchLivingAreaValueTextView,
      TextView searchLotAreaTextView, TextView searchLotAreaValueTextView,
      TextView searchOpenHouseTextView, CheckBox searchOpenHouseValueTextView,
      TextView searchPriceTextView, TextView searchPriceValueTextView,
      RelativeLayout searchRowBathrooms, RelativeLayout searchRowBedrooms,
      RelativeLayout searchRowForeclosure, RelativeLayout searchRowLivingArea,
      RelativeLayout searchRowLotArea, RelativeLayout searchRowOpenHouse,
      RelativeLayout searchRowPrice, RelativeLayout searchRowSaleRental,
      RelativeLayout searchRowShortSale, RelativeLayout searchRowSince,
      RelativeLayout searchRowStatus, RelativeLayout searchRowType,
      TextView searchSaleRentalTextView, TextView searchSaleRentalValueTextView,
      TextView searchShortSaleTextView, CheckBox searchShortSaleValueTextView,
      TextView searchSinceTextView, TextView searchSinceValueTextView,
      TextView searchStatusTextView, TextView searchStatusValueTextView,
      TextView searchTypeTextView, TextView searchTypeValueTextView, FrameLayout tabcontent,
      TabWidget tabs, MaterialButton threeBathroomsButton, MaterialButton threeBedroomsButton,
      MaterialButton twoBathroomsButton, MaterialButton twoBedroomsButton) {
    // Records the component, the root and the observable field count in ViewDataBinding before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.OneBedroomButton = OneBedroomButton;
    this.addressRelativeLayout = addressRelativeLayout;
    this.addressTextInputEditText = addressTextInputEditText;
    this.addressTextInputLayout = addressTextInputLayout;
    this.anyBathroomButton = anyBathroomButton;
    this.anyBedroomButton = anyBedroomButton;
    this.appRoundBadgeView = appRoundBadgeView;
    this.fiveOrMoreBathroomsButton = fiveOrMoreBathroomsButton;
    this.fiveOrMoreBedroomsButton = fiveOrMoreBedroomsButton;
    this.fourBathroomsButton = fourBathroomsButton;
    this.fourBedroomsButton = fourBedroomsButton;
    this.importantSearchCriteriaLayout = importantSearchCriteriaLayout;
    this.mainCriteriaContainer = mainCriteriaContainer;
    this.moreFeaturesButton = moreFeaturesButton;
    this.numberOfBathroomsButtonToggleGroup = numberOfBathroomsButtonToggleGroup;
    this.numberOfBedroomsButtonToggleGroup = numberOfBedroomsButtonToggleGroup;
    this.oneBathroomButton = oneBathroomButton;
    this.rootScrollView = rootScrollView;
    this.searchForeclosureLabel = searchForeclosureLabel;
    this.searchForeclosureValue = searchForeclosureValue;
    this.searchLivingAreaTextView = searchLivingAreaTextView;
    this.searchLivingAreaValueTextView = searchLivingAreaValueTextView;
    this.searchLotAreaTextView = searchLotAreaTextView;
    this.searchLotAreaValueTextView = searchLotAreaValueTextView;
    this.searchOpenHouseTextView = searchOpenHouseTextView;
    this.searchOpenHouseValueTextView = searchOpenHouseValueTextView;
    this.searchPriceTextView = searchPriceTextView;
    this.searchPriceValueTextView = searchPriceValueTextView;
    this.searchRowBathrooms = searchRowBathrooms;
    this.searchRowBedrooms = searchRowBedrooms;
    this.searchRowForeclosure = searchRowForeclosure;
    this.searchRowLivingArea = searchRowLivingArea;
    this.searchRowLotArea = searchRowLotArea;
    this.searchRowOpenHouse = searchRowOpenHouse;
    this.searchRowPrice = searchRowPrice;
    this.searchRowSaleRental = searchRowSaleRental;
    this.searchRowShortSale = searchRowShortSale;
    this.searchRowSince = searchRowSince;
    this.searchRowStatus = searchRowStatus;
    this.searchRowType = searchRowType;
    this.searchSaleRentalTextView = searchSaleRentalTextView;
    this.searchSaleRentalValueTextView = searchSaleRentalValueTextView;
    this.searchShortSaleTextView = searchShortSaleTextView;
    this.searchShortSaleValueTextView = searchShortSaleValueTextView;
    this.searchSinceTextView = searchSinceTextView;
    this.searchSinceValueTextView = searchSinceValueTextView;
    this.searchStatusTextView = searchStatusTextView;
    this.searchStatusValueTextView = searchStatusValueTextView;
    this.searchTypeTextView = searchTypeTextView;
    this.searchTypeValueTextView = searchTypeValueTextView;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.threeBathroomsButton = threeBathroomsButton;
    this.threeBedroomsButton = threeBedroomsButton;
    this.twoBathroomsButton = twoBathroomsButton;
    this.twoBedroomsButton = twoBedroomsButton;
  }

  /**
   * Uses the default component, so binding adapters supplied through
   * DataBindingUtil.setDefaultComponent apply. With attachToRoot true, the inflated views are
   * added to root.
   */
  @NonNull
  public static SearchMainCriteriaFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchMainCriteriaFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.search_main_criteria_frag through DataBindingUtil. The
    // library picks the concrete binding class from that layout ID and the root view's tag, so the
    // result is an instance of the subclass, not of this abstract type.
    return ViewDataBinding.<SearchMainCriteriaFragBinding>inflateInternal(inflater, R.layout.search_main_criteria_frag, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching. Parent layout params are therefore not
   * applied until the caller adds the root to a container.
   */
  @NonNull
  public static SearchMainCriteriaFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchMainCriteriaFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mirror the parentless overload above.
    return ViewDataBinding.<SearchMainCriteriaFragBinding>inflateInternal(inflater, R.layout.search_main_criteria_frag, null, false, component);
  }

  /**
   * Binds views that were already inflated from this layout instead of inflating again. The view
   * must be the root of a search_main_criteria_frag inflation.
   */
  @NonNull
  public static SearchMainCriteriaFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SearchMainCriteriaFragBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout ID passed
    // here lets the library choose this layout's binding class for the view.
    return (SearchMainCriteriaFragBinding)bind(component, view, R.layout.search_main_criteria_frag);
  }
}
