/*
 * Gives typed access to the lead_merge_report_leads_list layout: a cancel button, a Material done
 * button and a ListView. These are final fields that the constructor receives already resolved.
 * The static inflate overloads build the views from the layout resource and bind them, while bind
 * wraps views that were already inflated. Each short overload supplies DataBindingUtil's default
 * component and forwards to the deprecated overload that takes the component directly.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.alsavia.R;

/**
 * Binding for lead_merge_report_leads_list.
 */
public abstract class LeadMergeReportLeadsListBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final ListView list;

  /**
   * The layout has no observable variables; _localFieldCount is simply handed to the base class,
   * which sizes its field tracking from it.
   */
  protected LeadMergeReportLeadsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, MaterialButton doneButton, ListView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.list = list;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters, and the returned binding's
   * root is not added to it.
   */
  @NonNull
  public static LeadMergeReportLeadsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeadMergeReportLeadsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeadMergeReportLeadsListBinding>inflateInternal(inflater, R.layout.lead_merge_report_leads_list, root, attachToRoot, component);
  }

  @NonNull
  public static LeadMergeReportLeadsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeadMergeReportLeadsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false builds a detached tree with no parent layout parameters.
    return ViewDataBinding.<LeadMergeReportLeadsListBinding>inflateInternal(inflater, R.layout.lead_merge_report_leads_list, null, false, component);
  }

  @NonNull
  public static LeadMergeReportLeadsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeadMergeReportLeadsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose which binding to create for the view before the
    // cast.
    return (LeadMergeReportLeadsListBinding)bind(component, view, R.layout.lead_merge_report_leads_list);
  }
}
