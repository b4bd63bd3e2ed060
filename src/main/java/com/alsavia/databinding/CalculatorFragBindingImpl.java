/*
 * Resolves the calculator layout into its holder. mapBindings fills nine slots, with the
 * NestedScrollView root in slot 0 and the views from the id map in slots 1 to 8, and the private
 * constructor casts each slot to its view type before passing it on. Construction finishes by
 * requesting a rebind. There are no variables or watched fields, so the overrides give fixed
 * answers and executeBindings only resets the dirty mask.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

/**
 * Binds calculator_frag.
 */
public class CalculatorFragBindingImpl extends CalculatorFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These numbers are array slots, and the private constructor reads the same numbers;
        // renumbering one side alone hands a view to the wrong field or fails its cast.
        sViewsWithIds.put(R.id.calculatorPieChartFragment, 1);
        sViewsWithIds.put(R.id.salePriceTextView, 2);
        sViewsWithIds.put(R.id.downPaymentTextInputEditText, 3);
        sViewsWithIds.put(R.id.interestRateTextInputEditText, 4);
        sViewsWithIds.put(R.id.loanTermResultTextView, 5);
        sViewsWithIds.put(R.id.loanTermSeekBar, 6);
        sViewsWithIds.put(R.id.frequencyResultTextView, 7);
        sViewsWithIds.put(R.id.frequencySeekBar, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public CalculatorFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CalculatorFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's alphabetical order, so slots are read out of sequence:
        // slot 3, the down payment field, comes second, and slot 2, the sale price field, comes
        // last.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (com.alsavia.ui.common.component.CurrencyTextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
            , (com.alsavia.ui.common.component.PercentTextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[6]
            , (com.alsavia.ui.common.component.CurrencyTextInputEditText) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the initializer of mDirtyFlags, so the all-ones mask becomes 0x1 and one
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No value is kept, and every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens under the lock, so hasPendingBindings, which takes the same lock,
            // sees zero once this pass has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
