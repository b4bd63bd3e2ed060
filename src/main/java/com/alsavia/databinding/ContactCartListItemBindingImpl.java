/*
 * Renders one cart row. setCart stores the cart, ORs in dirty bit 0x1 under the object lock and
 * schedules a rebind, and executeBindings later reads the description, listing count and matrix
 * flag and writes them to three text views. Bit 0x2 marks a full refresh; bits 0x4 to 0x20 are set
 * only in the local copy during a pass, to record which branch each conditional took. The listing
 * count chooses between a singular and a plural format string by whether it exceeds one, and the
 * matrix flag shows or hides a view.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.BR;
import com.alsavia.R;

public class ContactCartListItemBindingImpl extends ContactCartListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills the four slots from layout tags alone: 0 is the
        // container and 1 to 3 are the three text views.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView descriptionTextView;
    @NonNull
    private final android.widget.TextView listingCountTextView;
    @NonNull
    private final android.widget.TextView matrixTextView;

    public ContactCartListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContactCartListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.cartDetailContainer.setTag(null);
        this.descriptionTextView = (android.widget.TextView) bindings[1];
        this.descriptionTextView.setTag(null);
        this.listingCountTextView = (android.widget.TextView) bindings[2];
        this.listingCountTextView.setTag(null);
        this.matrixTextView = (android.widget.TextView) bindings[3];
        this.matrixTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask that every block of executeBindings tests, so the
                // pass after construction writes all three views even if no cart was set.
                mDirtyFlags = 0x2L;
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
        if (BR.cart == variableId) {
            setCart((com.quanelor.data.Cart) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCart(@Nullable com.quanelor.data.Cart Cart) {
        this.mCart = Cart;
        synchronized(this) {
            // OR-ing keeps bits already pending; for example a 0x2 still pending from the
            // constructor stays set next to 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cart);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing under the lock means a setCart that arrives during
            // the pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cartDescription = null;
        com.quanelor.data.Cart cart = mCart;
        java.lang.String cartListingCount = null;
        int cartListingCountInt = 0;
        boolean cartIsMatrix = false;
        int matrixTextViewAndroidVisibilityMatrixTextViewGoneVisibleGone = 0;
        boolean cartListingCountIntInt1 = false;
        java.lang.String cartListingCountAndroidStringCartListListingCountListingCountTextViewAndroidStringCartListListingCount = null;
        java.lang.String cartListingCountAndroidStringCartListListingCountsListingCountTextViewAndroidStringCartListListingCounts = null;
        java.lang.String cartListingCountText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null cart the defaults stay: count 0, not a matrix, and a null
                    // description; the matrix view is then hidden and the singular label is
                    // formatted with a null count.
                    if (cart != null) {
                        // read cart.listingCountInt()
                        cartListingCountInt = cart.listingCountInt();
                        // read cart.isMatrix()
                        cartIsMatrix = cart.isMatrix();
                        // read cart.description
                        cartDescription = cart.getDescription();
                    }


                    // read cart.listingCountInt() > 1
                    cartListingCountIntInt1 = (cartListingCountInt) > (1);
                // The branch bits go into the local copy only: 0x8 or 0x4 for the matrix flag, and
                // 0x20 or 0x10 for the count test, which the next block reads to pick a string.
                if((dirtyFlags & 0x3L) != 0) {
                    if(cartIsMatrix) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(cartListingCountIntInt1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read cart.isMatrix() ? View.VISIBLE : View.GONE
                    matrixTextViewAndroidVisibilityMatrixTextViewGoneVisibleGone = ((cartIsMatrix) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One of the two count bits is set on every pass that reached the block above, so this
        // runs whenever the cart changed or a full refresh is pending.
        if ((dirtyFlags & 0x30L) != 0) {


                if (cart != null) {
                    // read cart.listingCount
                    cartListingCount = cart.getListingCount();
                }


                // Only the chosen label is formatted. A listingCountInt of 1 sets 0x10 and formats
                // cart_list_listing_count_label, while 3 sets 0x20 and formats
                // cart_list_listing_counts_label; both receive the string from getListingCount,
                // not the int used for the choice.
                if ((dirtyFlags & 0x10L) != 0) {

                        // read @string/cart_list_listing_count_label
                        cartListingCountAndroidStringCartListListingCountListingCountTextViewAndroidStringCartListListingCount = listingCountTextView.getResources().getString(R.string.cart_list_listing_count_label, cartListingCount);
                }
                if ((dirtyFlags & 0x20L) != 0) {

                        // read @string/cart_list_listing_counts_label
                        cartListingCountAndroidStringCartListListingCountsListingCountTextViewAndroidStringCartListListingCounts = listingCountTextView.getResources().getString(R.string.cart_list_listing_counts_label, cartListingCount);
                }
        }
        // Takes whichever of the two strings was formatted; the one for the other branch stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read cart.listingCountInt() > 1 ? @string/cart_list_listing_counts_label : @string/cart_list_listing_count_label
                cartListingCountText = ((cartListingCountIntInt1) ? (cartListingCountAndroidStringCartListListingCountsListingCountTextViewAndroidStringCartListListingCounts) : (cartListingCountAndroidStringCartListListingCountListingCountTextViewAndroidStringCartListListingCount));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Description, label and visibility are written together because all three depend only
            // on the cart bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextView, cartDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.listingCountTextView, cartListingCountText);
            this.matrixTextView.setVisibility(matrixTextViewAndroidVisibilityMatrixTextViewGoneVisibleGone);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with exactly 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
