/*
 * Declares the typed holder for the calculator screen. Eight views are fixed at construction and
 * exposed as public final fields: the pie chart fragment container, the currency and percent input
 * fields, and two seek bars with their result labels. Every static inflate and bind overload
 * reaches ViewDataBinding through R.layout.calculator_frag. The overloads without a component fill
 * it from DataBindingUtil.getDefaultComponent(), and each cast result is the concrete subclass
 * that the mapper selects.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.alsavia.ui.common.component.CurrencyTextInputEditText;
import com.alsavia.ui.common.component.PercentTextInputEditText;

import com.alsavia.R;

/**
 * Binding for calculator_frag.
 */
public abstract class CalculatorFragBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView calculatorPieChartFragment;

  @NonNull
  public final CurrencyTextInputEditText downPaymentTextInputEditText;

  @NonNull
  public final TextView frequencyResultTextView;

  @NonNull
  public final AppCompatSeekBar frequencySeekBar;

  @NonNull
  public final PercentTextInputEditText interestRateTextInputEditText;

  @NonNull
  public final TextView loanTermResultTextView;

  @NonNull
  public final AppCompatSeekBar loanTermSeekBar;

  /**
   * This is a CurrencyTextInputEditText, the same type as the down payment field, not a TextView.
   */
  @NonNull
  public final CurrencyTextInputEditText salePriceTextView;

  /**
   * Parameters follow the alphabetical order of the field names, not the layout order, so a
   * subclass must pass each view in that order. For example, the down payment field is slot 3 in
   * the concrete binding but the second view argument here.
   */
  protected CalculatorFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView calculatorPieChartFragment,
      CurrencyTextInputEditText downPaymentTextInputEditText, TextView frequencyResultTextView,
      AppCompatSeekBar frequencySeekBar, PercentTextInputEditText interestRateTextInputEditText,
      TextView loanTermResultTextView, AppCompatSeekBar loanTermSeekBar,
      CurrencyTextInputEditText salePriceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculatorPieChartFragment = calculatorPieChartFragment;
    this.downPaymentTextInputEditText = downPaymentTextInputEditText;
    this.frequencyResultTextView = frequencyResultTextView;
    this.frequencySeekBar = frequencySeekBar;
    this.interestRateTextInputEditText = interestRateTextInputEditText;
    this.loanTermResultTextView = loanTermResultTextView;
    this.loanTermSeekBar = loanTermSeekBar;
    this.salePriceTextView = salePriceTextView;
  }

  @NonNull
  public static CalculatorFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the component overload so that every inflate path meets in inflateInternal with
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalculatorFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalculatorFragBinding>inflateInternal(inflater, R.layout.calculator_frag, root, attachToRoot, component);
  }

  @NonNull
  public static CalculatorFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalculatorFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container and must be
    // added by the caller.
    return ViewDataBinding.<CalculatorFragBinding>inflateInternal(inflater, R.layout.calculator_frag, null, false, component);
  }

  @NonNull
  public static CalculatorFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalculatorFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id making the mapper build a CalculatorFragBinding for this
    // view.
    return (CalculatorFragBinding)bind(component, view, R.layout.calculator_frag);
  }
}
