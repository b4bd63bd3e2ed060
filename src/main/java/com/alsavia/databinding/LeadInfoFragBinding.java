/*
 * Base type for the lead details screen binding. It exposes thirteen views of the lead_info_frag
 * layout as final fields and offers static ways to obtain an instance. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.lead_info_frag, which
 * return the concrete subclass. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alsavia.R;
import com.alsavia.ui.profile.LabelRecyclerViewInfoLayout;
import com.alsavia.ui.profile.LabelValueInfoLayout;
import com.alsavia.ui.profile.ProfileHeaderAppBarLayout;

public abstract class LeadInfoFragBinding extends ViewDataBinding {

	public final MaterialButton acceptLeadButton;
	public final LabelRecyclerViewInfoLayout addressLayout;
	public final ProfileHeaderAppBarLayout appBarLayout;
	public final LinearLayout buttonsLayout;
	public final NestedScrollView detailsNestedScrollView;
	public final LabelRecyclerViewInfoLayout emailsLayout;
	public final LabelValueInfoLayout languageLayout;
	public final LabelValueInfoLayout messageLayout;
	public final LabelRecyclerViewInfoLayout phonesLayout;
	public final Button rejectLeadButton;
	public final LabelValueInfoLayout sourceLayout;
	public final LabelValueInfoLayout statusLayout;
	public final Button viewContactButton;


	/**
	 * _localFieldCount is the number of observable slots the subclass watches; the view fields are
	 * set once here and never reassigned.
	 */
	protected LeadInfoFragBinding(Object _bindingComponent, View _root, int _localFieldCount
		, MaterialButton acceptLeadButton
		, LabelRecyclerViewInfoLayout addressLayout
		, ProfileHeaderAppBarLayout appBarLayout
		, LinearLayout buttonsLayout
		, NestedScrollView detailsNestedScrollView
		, LabelRecyclerViewInfoLayout emailsLayout
		, LabelValueInfoLayout languageLayout
		, LabelValueInfoLayout messageLayout
		, LabelRecyclerViewInfoLayout phonesLayout
		, Button rejectLeadButton
		, LabelValueInfoLayout sourceLayout
		, LabelValueInfoLayout statusLayout
		, Button viewContactButton
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.acceptLeadButton = acceptLeadButton;
		this.addressLayout = addressLayout;
		this.appBarLayout = appBarLayout;
		this.buttonsLayout = buttonsLayout;
		this.detailsNestedScrollView = detailsNestedScrollView;
		this.emailsLayout = emailsLayout;
		this.languageLayout = languageLayout;
		this.messageLayout = messageLayout;
		this.phonesLayout = phonesLayout;
		this.rejectLeadButton = rejectLeadButton;
		this.sourceLayout = sourceLayout;
		this.statusLayout = statusLayout;
		this.viewContactButton = viewContactButton;

	}
    public static LeadInfoFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
	@Deprecated
	public static LeadInfoFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates lead_info_frag, attaching it to root only when attachToRoot is
		// true, and returns the binding for its views.
		return ViewDataBinding.<LeadInfoFragBinding>inflateInternal(inflater, R.layout.lead_info_frag, root, attachToRoot, component);
	}

    public static LeadInfoFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@NonNull
	@Deprecated
	public static LeadInfoFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<LeadInfoFragBinding>inflateInternal(inflater, R.layout.lead_info_frag, null, false, component);
	}

    public static LeadInfoFragBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
	@Deprecated
	public static LeadInfoFragBinding bind(@NonNull android.view.View view, @Nullable Object component) {
		// Binds an already inflated lead_info_frag root and casts the result to this type.
		return (LeadInfoFragBinding) bind(component, view, R.layout.lead_info_frag);
	}
}
