/*
 * Holds direct references to the views of the notes list item layout, so callers reach each child
 * without searching the tree themselves. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent only when asked, and pass the root to bind. bind looks up
 * each of fifteen ids in a fixed order and calls the private constructor only when every lookup
 * succeeds. The first id that cannot be found ends the lookups and is reported by resource name in
 * a NullPointerException, so a returned binding never holds a null view.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.listingsummary.SmallListingInfoLayout;
import com.alsavia.ui.notes.ArrowShapeView;
import com.alsavia.ui.notes.NoteBubbleMaskLayout;

/**
 * View binding for the notes list item layout.
 */
@SuppressWarnings("all")
public final class NotesListItemBinding implements ViewBinding {

    /**
     * Each public view field is assigned once in the constructor from a lookup that bind has
     * already checked for null, and callers read it directly.
     */
    public final ArrowShapeView authorMeArrowShapeView;
    public final LinearLayout authorMeCircleAndArrowLayout;
    public final ArrowShapeView authorOtherArrowShapeView;
    public final LinearLayout authorOtherCircleAndArrowLayout;
    public final TextView authorOtherCircleTextView;
    public final NoteBubbleMaskLayout conversationBubbleMaskLayout;
    public final LinearLayout conversationLayout;
    public final LinearLayout dataLayout;
    public final TextView lastModifiedTextView;
    public final LinearLayout listingRootLayout;
    public final TextView noListingDetailsFoundTextView;
    public final LinearLayout noteRootLayout;
    public final TextView noteTextView;
    public final AppProgressBar progressBar;
    public final SmallListingInfoLayout smallListingInfoLayout;
    /**
     * The Root View.
     */
    private final LinearLayout rootView;

    /**
     * Instantiates a new notes list item binding.
     *
     * @param rootView                    the rootView {@link LinearLayout}
     * @param authorMeArrowShapeView      the authorMeArrowShapeView {@link ArrowShapeView}
     * @param authorMeCircleAndArrowLayout the authorMeCircleAndArrowLayout {@link LinearLayout}
     * @param authorOtherArrowShapeView   the authorOtherArrowShapeView {@link ArrowShapeView}
     * @param authorOtherCircleAndArrowLayout the authorOtherCircleAndArrowLayout {@link LinearLayout}
     * @param authorOtherCircleTextView the authorOtherCircleTextView {@link TextView}
     * @param conversationBubbleMaskLayout the conversationBubbleMaskLayout {@link NoteBubbleMaskLayout}
     * @param conversationLayout          the conversationLayout {@link LinearLayout}
     * @param dataLayout                  the dataLayout {@link LinearLayout}
     * @param lastModifiedTextView        the lastModifiedTextView {@link TextView}
     * @param listingRootLayout           the listingRootLayout {@link LinearLayout}
     * @param noListingDetailsFoundTextView        the noListingDetailsFoundTextView {@link TextView}
     * @param noteRootLayout              the noteRootLayout {@link LinearLayout}
     * @param noteTextView                the noteTextView {@link TextView}
     * @param progressBar                 the progressBar {@link AppProgressBar}
     * @param smallListingInfoLayout      the smallListingInfoLayout {@link SmallListingInfoLayout}
     */
    private NotesListItemBinding(@NonNull LinearLayout rootView,
                                 @NonNull ArrowShapeView authorMeArrowShapeView,
                                 @NonNull LinearLayout authorMeCircleAndArrowLayout,
                                 @NonNull ArrowShapeView authorOtherArrowShapeView,
                                 @NonNull LinearLayout authorOtherCircleAndArrowLayout,
                                 @NonNull TextView authorOtherCircleTextView,
                                 @NonNull NoteBubbleMaskLayout conversationBubbleMaskLayout,
                                 @NonNull LinearLayout conversationLayout,
                                 @NonNull LinearLayout dataLayout,
                                 @NonNull TextView lastModifiedTextView,
                                 @NonNull LinearLayout listingRootLayout,
                                 @NonNull TextView noListingDetailsFoundTextView,
                                 @NonNull LinearLayout noteRootLayout,
                                 @NonNull TextView noteTextView,
                                 @NonNull AppProgressBar progressBar,
                                 @NonNull SmallListingInfoLayout smallListingInfoLayout) {

        // Only stores the references and runs no checks, since its single caller, bind, has
        // already rejected any missing view.
        this.rootView = rootView;
        this.authorMeArrowShapeView = authorMeArrowShapeView;
        this.authorMeCircleAndArrowLayout = authorMeCircleAndArrowLayout;
        this.authorOtherArrowShapeView = authorOtherArrowShapeView;
        this.authorOtherCircleAndArrowLayout = authorOtherCircleAndArrowLayout;
        this.authorOtherCircleTextView = authorOtherCircleTextView;

        this.conversationBubbleMaskLayout = conversationBubbleMaskLayout;
        this.conversationLayout = conversationLayout;
        this.dataLayout = dataLayout;
        this.lastModifiedTextView = lastModifiedTextView;
        this.listingRootLayout = listingRootLayout;
        this.noListingDetailsFoundTextView = noListingDetailsFoundTextView;
        this.noteRootLayout = noteRootLayout;
        this.noteTextView = noteTextView;
        this.progressBar = progressBar;
        this.smallListingInfoLayout = smallListingInfoLayout;


    }

    /**
     * Retrieves the Root View.
     *
     * @return the rootView as a {@link LinearLayout}
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast from the view it was given, the top view of
        // the inflated layout.
        return rootView;
    }

    /**
     * Inflate binding.
     *
     * @param inflater the inflater
     * @return the binding
     */
    @NonNull
    public static NotesListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout is inflated with no parent to resolve its root
        // layout parameters against and is left unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent   the attachToParent
     * @return the binding
     */
    @NonNull
    public static NotesListItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and attached afterwards with
        // addView. When attachToParent is true the parent must be non-null; otherwise addView is
        // called on null and throws a NullPointerException.
        View root = inflater.inflate(R.layout.notes_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same id checks as any view passed to bind
        // directly.
        return bind(root);
    }

    /**
     * Binds the notes list item layout.
     *
     * @param rootView the rootView
     * @return the binding
     */
    @NonNull
    public static NotesListItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id that failed and the
        // error path can name it.
        int id;
        // Any null lookup breaks out of this labeled block, skips construction and falls through
        // to the throw below.
        missingId:
        {

            id = R.id.authorMeArrowShapeView;
            // findChildViewById searches below rootView for the id and returns null when no view
            // has it. The target type is inferred from the variable.
            ArrowShapeView authorMeArrowShapeView = ViewBindings.findChildViewById(rootView, id);
            if (authorMeArrowShapeView == null) break missingId;

            id = R.id.authorMeCircleAndArrowLayout;
            LinearLayout authorMeCircleAndArrowLayout = ViewBindings.findChildViewById(rootView, id);
            if (authorMeCircleAndArrowLayout == null) break missingId;

            id = R.id.authorOtherArrowShapeView;
            ArrowShapeView authorOtherArrowShapeView = ViewBindings.findChildViewById(rootView, id);
            if (authorOtherArrowShapeView == null) break missingId;

            id = R.id.authorOtherCircleAndArrowLayout;
            LinearLayout authorOtherCircleAndArrowLayout = ViewBindings.findChildViewById(rootView, id);
            if (authorOtherCircleAndArrowLayout == null) break missingId;

            id = R.id.authorOtherCircleTextView;
            TextView authorOtherCircleTextView = ViewBindings.findChildViewById(rootView, id);
            if (authorOtherCircleTextView == null) break missingId;

            id = R.id.conversationBubbleMaskLayout;
            NoteBubbleMaskLayout conversationBubbleMaskLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (conversationBubbleMaskLayout == null) break missingId;

            id = R.id.conversationLayout;
            LinearLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
            if (conversationLayout == null) break missingId;

            id = R.id.dataLayout;
            LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
            if (dataLayout == null) break missingId;

            // Lookups run in declaration order, so when several views are missing the earliest one
            // is reported. For example, if lastModifiedTextView and progressBar are both absent,
            // the message names lastModifiedTextView.
            id = R.id.lastModifiedTextView;
            TextView lastModifiedTextView = ViewBindings.findChildViewById(rootView, id);
            if (lastModifiedTextView == null) break missingId;

            id = R.id.listingRootLayout;
            LinearLayout listingRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (listingRootLayout == null) break missingId;

            id = R.id.noListingDetailsFoundTextView;
            TextView noListingDetailsFoundTextView = ViewBindings.findChildViewById(rootView, id);
            if (noListingDetailsFoundTextView == null) break missingId;

            id = R.id.noteRootLayout;
            LinearLayout noteRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteRootLayout == null) break missingId;

            id = R.id.noteTextView;
            TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
            if (noteTextView == null) break missingId;

            id = R.id.progressBar;
            AppProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = R.id.smallListingInfoLayout;
            SmallListingInfoLayout smallListingInfoLayout = ViewBindings.findChildViewById(rootView, id);
            // This is the last lookup; reaching the return below means all fifteen views were
            // found.
            if (smallListingInfoLayout == null) break missingId;

            // rootView must itself be a LinearLayout; any other view type fails this cast with a
            // ClassCastException even after every child was found.
            return new NotesListItemBinding((LinearLayout) rootView,
                    authorMeArrowShapeView,
                    authorMeCircleAndArrowLayout,
                    authorOtherArrowShapeView,
                    authorOtherCircleAndArrowLayout,
                    authorOtherCircleTextView,
                    conversationBubbleMaskLayout,
                    conversationLayout,
                    dataLayout,
                    lastModifiedTextView,
                    listingRootLayout,
                    noListingDetailsFoundTextView,
                    noteRootLayout,
                    noteTextView,
                    progressBar,
                    smallListingInfoLayout);
        }
        // getResourceName turns the numeric id into its full resource name in package:type/entry
        // form, so the message shows the id's name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is a hard error: bind throws and never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
