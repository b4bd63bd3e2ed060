package com.alsavia.ui.contact.cart.cartlist

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StableIdKeyProvider
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.quanelor.data.Cart
import com.alsavia.R
import com.alsavia.databinding.ContactCartListFragBinding
import com.alsavia.ui.common.BaseNavigationFragment
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.contact.cart.cartlist.actions.DeleteAction
import com.alsavia.ui.contact.cart.cartlist.actions.SelectAllAction
import com.alsavia.ui.utils.ColorUtil
import com.alsavia.ui.utils.UIUtil
import com.alsavia.ui.utils.dialog.ErrorDialogs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** Common implementation which holds all business logic. */
abstract class CartListFragment : BaseNavigationFragment() {

    /**
     * Obtained with Koin's sharedViewModel, so the cart list, loading, empty and error state come
     * from a view model scoped to the host activity rather than to this fragment.
     */
    protected val viewModel: CartViewModel by sharedViewModel()

    private lateinit var binding: ContactCartListFragBinding

    private lateinit var adapter: CartListAdapter

    /**
     * Holds the contextual action bar while it is showing and is null otherwise; the click handler
     * and the selection observer both read it to decide what to do.
     */
    private var actionMode: ActionMode? = null

    /**
     * Supplied by each subclass and passed to both the first load in onViewCreated and the
     * swipe-to-refresh reload.
     */
    protected abstract val contactId: String

    /**
     * Subclasses decide what opening a cart means; it is called from the adapter's click callback
     * only when the rule in setupCartList allows it.
     */
    protected abstract fun cartClick(cart: Cart)

    companion object {
        const val CONTACT_ID = "CONTACT_ID"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactCartListFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected would not
        // be used for the add and delete items.
        setHasOptionsMenu(true)
        setupActionBarTitle()
        setupCartList(savedInstanceState)
        setupSwipeToRefresh()
        setupAddFloatingActionButton()

        observeCartList()
        observeEmptyList()
        observeError()
        observeLoading()
        observeCartSelections()

        // Runs after every observer is registered, so the first loading, empty and list values
        // reach the UI.
        viewModel.loadCartsSummary(contactId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.cart_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_cart -> openAddCartDialog()

            R.id.menu_delete_cart -> startDeleteActionMode()
        }
        // The super result is returned even for the two handled items, so the fragment never
        // reports them as consumed itself.
        return super.onOptionsItemSelected(item)
    }

    private fun setupActionBarTitle() {
        UIUtil.setActionBarTitle(activity, getString(R.string.contact_info_cart_listings))
    }

    private fun setupCartList(savedInstanceState: Bundle?) {
        // Clicks open a cart when no action mode is active, or when the cart is a matrix cart;
        // otherwise the click only closes the action mode. For example, during selection a click
        // on a non-matrix cart ends the mode instead of opening that cart.
        adapter = CartListAdapter { cart ->
            if (actionMode == null || cart.isMatrix()) {
                cartClick(cart)
            } else finishActionMode()
        }

        binding.cartList.adapter = adapter
        binding.cartList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL, false
        )

        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding.cartList.addItemDecoration(dividerItemDecoration)

        adapter.selectionTracker = buildSelectionTracker()

        // Handle restoration of selection state.
        savedInstanceState?.let { adapter.selectionTracker.onRestoreInstanceState(it) }
    }

    /**
     * Selection keys are the adapter's Long stable ids, and long storage lets the selection be
     * saved and restored; CartSelectionPredicate, given the adapter, decides which items may be
     * selected.
     */
    private fun buildSelectionTracker(): SelectionTracker<Long> =
        SelectionTracker.Builder<Long>(
            "cart_selections",
            binding.cartList,
            StableIdKeyProvider(binding.cartList),
            CartItemDetailsLookup(binding.cartList),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(CartSelectionPredicate(adapter)).build()

    private fun setupSwipeToRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // forceLoad asks the view model to reload, unlike the initial load in
            // onViewCreated.
            viewModel.loadCartsSummary(
                contactId,
                forceLoad = true
            )
        }
    }

    private fun setupAddFloatingActionButton() {
        // The local Koin delegate is resolved on first access in the next line, so the provider is
        // looked up each time this setup runs.
        val brandingColorProvider: BrandingColorProvider by inject()
        val brandingColor = brandingColorProvider.getAccentColor()
        // The pressed state uses a highlighted variant of the accent colour, so both button states
        // follow the branding.
        val brandingSelectedColor = ColorUtil.getHighlightedColor(brandingColor)

        binding.addFloatingActionButton.colorNormal = brandingColor
        binding.addFloatingActionButton.colorPressed = brandingSelectedColor

        val addIcon =
            UIUtil.getDrawable(resources, R.drawable.ic_plus, true)
        // The drawable may be null, in which case no tint is applied and the button receives a
        // null icon.
        addIcon?.setColorFilter(
            ContextCompat.getColor(requireContext(), android.R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.addFloatingActionButton.setIconDrawable(addIcon)

        binding.addFloatingActionButton.setOnClickListener {
            openAddCartDialog()
        }
    }

    private fun openAddCartDialog() {
        // The dialog passes the entered description back through this callback; the new cart
        // reaches the list through the cartList observer.
        ManageCartDialog.newInstance { cartDescription ->
            viewModel.addCart(cartDescription)
        }.show(
            requireActivity().supportFragmentManager,
            "add_action_dialog"
        )
    }

    private fun showLoading() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun hideLoading() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showEmptyMessage() {
        binding.emptyMessageTextView.visibility = View.VISIBLE
    }

    private fun hideEmptyMessage() {
        binding.emptyMessageTextView.visibility = View.GONE
    }

    /**
     * Started by the selection observer when the first item is selected.
     */
    private fun startDefaultActionMode() =
        startActionMode(CartListActionModeCallback.Companion.InitialActionMode.DEFAULT)

    /**
     * Started from the delete menu item, which opens the action mode before anything is selected.
     */
    private fun startDeleteActionMode() =
        startActionMode(CartListActionModeCallback.Companion.InitialActionMode.DELETE)

    private fun startActionMode(initialActionMode: CartListActionModeCallback.Companion.InitialActionMode) {
        // Both actions receive the adapter's current carts list and its tracker at the moment the
        // mode starts.
        actionMode =
            (requireActivity() as AppCompatActivity).startSupportActionMode(
                clearingOnDestroy(CartListActionModeCallback(
                    context = requireContext(),
                    selectAllAction = SelectAllAction(adapter.carts, adapter.selectionTracker),
                    deleteAction = DeleteAction(adapter.carts, adapter.selectionTracker, viewModel),
                    adapter = adapter,
                    initialActionMode = initialActionMode,
                    fragmentManager = parentFragmentManager
                ))
            )
    }

    /**
     * Delegates every callback method to the wrapped one, except destroy, where it first clears
     * actionMode so the field is null however the mode closes, including from the bar's close
     * button.
     */
    private fun clearingOnDestroy(callback: ActionMode.Callback): ActionMode.Callback =
        object : ActionMode.Callback by callback {
            override fun onDestroyActionMode(mode: ActionMode?) {
                actionMode = null
                callback.onDestroyActionMode(mode)
            }
        }

    private fun observeCartSelections() {
        adapter.selectionTracker.addObserver(object :
            SelectionTracker.SelectionObserver<Long>() {
            // The action mode follows the selection: the first selected item opens the default
            // mode, and clearing the last selection closes any open mode.
            override fun onSelectionChanged() {
                if (adapter.selectionTracker.hasSelection()) {
                    if (actionMode == null)
                        startDefaultActionMode()
                } else if (actionMode != null)
                    finishActionMode()
            }
        })
    }

    private fun finishActionMode() {
        // finish() runs the wrapped onDestroyActionMode, which already clears the field; the
        // explicit reset also covers a null mode.
        actionMode?.finish()
        actionMode = null
    }

    private fun observeCartList() {
        // Null emissions are ignored; a non-null list replaces the adapter's data and triggers a
        // full rebind.
        viewModel.cartList.observe(viewLifecycleOwner) { carts ->
            carts?.let {
                adapter.carts = it
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun observeError() {
        // Only non-null errors open a dialog, using the error's code, title and message.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let {
                ErrorDialogs.showErrorDialog(
                    error.code,
                    error.title,
                    error.message
                )
            }
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            when (loading) {
                true -> showLoading()
                false -> hideLoading()
                else -> {}
            }
        }
    }

    private fun observeEmptyList() {
        viewModel.isEmpty.observe(viewLifecycleOwner) { isEmpty ->
            when (isEmpty) {
                true -> showEmptyMessage()
                false -> hideEmptyMessage()
                else -> {}
            }
        }
    }

}
