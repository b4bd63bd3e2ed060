/*
 * Base type for the lead merge report contacts screen binding. It exposes the cancel Button, the
 * MaterialButton done button and the ListView as final fields, set once by the protected
 * constructor. The static inflate and bind overloads all resolve
 * R.layout.lead_merge_report_contacts_list through ViewDataBinding. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones that take it.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

public abstract class LeadMergeReportContactsListBinding extends ViewDataBinding {

	@NonNull
	public final Button cancelButton;
	@NonNull
	public final com.google.android.material.button.MaterialButton doneButton;
	@NonNull
	public final ListView list;

	protected LeadMergeReportContactsListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Button cancelButton
		, com.google.android.material.button.MaterialButton doneButton
		, ListView list
		) {
		// _localFieldCount tells the base class how many observable slots the subclass will
		// register.
		super(_bindingComponent, _root, _localFieldCount);
		this.cancelButton = cancelButton;
		this.doneButton = doneButton;
		this.list = list;
	}
    public static LeadMergeReportContactsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
	@Deprecated
	public static LeadMergeReportContactsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<LeadMergeReportContactsListBinding>inflateInternal(inflater, R.layout.lead_merge_report_contacts_list, root, attachToRoot, component);
	}

    public static LeadMergeReportContactsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
	@Deprecated
	public static LeadMergeReportContactsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<LeadMergeReportContactsListBinding>inflateInternal(inflater, R.layout.lead_merge_report_contacts_list, null, false, component);
	}

    public static LeadMergeReportContactsListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@Deprecated
	public static LeadMergeReportContactsListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
		// Binds views already inflated from this layout and casts the result to this type.
		return (LeadMergeReportContactsListBinding) bind(component, view, R.layout.lead_merge_report_contacts_list);
	}
}
