/*
 * A horizontal bar of navigation items that builds one equally weighted view for each entry.
 * setItems rebuilds all views and a map from itemId to view. Clicks pass through a 200 ms throttle
 * before they reach the selection listener. onDestinationChanged checks the item that matches the
 * destination, either by the "navigationItemId" argument or by walking up the destination's
 * parents. If nothing is checked there, it falls back to the "more" item when an overspilled entry
 * matches. Checking a view triggers onItemCheckedChange, which records selectedItemId and dims
 * every other view. selectedItemId survives a rebuild, so the selection is kept.
 */
package com.zaltelor.mobile.design.bottomnavigation

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.navigation.NavDestination
import com.zaltelor.mobile.R.color as DesignColors
import com.zaltelor.mobile.R.id as DesignIds
import com.zaltelor.mobile.design.bottomnavigation.model.NavigationDashboardItem
import com.zaltelor.mobile.design.bottomnavigation.model.NavigationIconItem
import com.zaltelor.mobile.design.bottomnavigation.model.NavigationItem
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var tintColor: Int = ContextCompat.getColor(context, DesignColors.white)
        set(value) {
            // Before the first populateItems, itemViews is null, so the value is only stored and
            // is applied when the views are created.
            field = value
            itemViews?.values?.forEach {
                it.setTintColor(value)
            }
        }

    private var items: List<NavigationItem> = emptyList()
    private var overspilledItems: List<NavigationItem> = emptyList()
    /**
     * The keys are item ids. If two views share an id, toMap keeps the later one.
     */
    private var itemViews: Map<Int, BottomNavigationItemView>? = null
    private var onItemSelectedListener: ((NavigationItem) -> Unit)? = null
    private var selectedItemId: Int? = null

    private val itemClickSubject = PublishSubject.create<BottomNavigationItemView>()

    init {
        orientation = HORIZONTAL
        clipChildren = false
        clipToPadding = false

        // throttleFirst passes the first click and drops the rest within 200 ms. For example, taps
        // at 0 and 150 ms produce one selection.
        itemClickSubject
            .throttleFirst(200L, TimeUnit.MILLISECONDS)
            .subscribe(::onItemClicked)
    }

    fun setItems(items: List<NavigationItem>, overspilledItems: List<NavigationItem>) {
        this.items = items
        this.overspilledItems = overspilledItems
        populateItems()
    }

    fun setOnNavigationItemSelectedListener(listener: (NavigationItem) -> Unit) {
        onItemSelectedListener = listener
    }

    fun hasItemForDestination(destinationId: Int?, arguments: Bundle?): Boolean {
        return items.hasMatchingItem(destinationId, arguments)
    }

    fun hasOverspilledItemForDestination(destinationId: Int?, arguments: Bundle?): Boolean {
        return overspilledItems.hasMatchingItem(destinationId, arguments)
    }

    fun onDestinationChanged(destination: NavDestination, arguments: Bundle?) {
        val selectedItem = findItemForDestination(
            items,
            arguments?.navigationItemId,
            destination
        )

        val success = if (selectedItem != null) {
            val item = itemViews?.get(selectedItem.itemId)

            // This is null when no item matched, its view is missing, or it is already selected.
            // In each of those cases the "more" fallback below runs.
            item?.takeIf { selectedItemId != it.itemId }
                ?.also { it.isChecked = true }
        } else {
            null
        }

        if (success == null) {
            selectMoreItem(destination, arguments)
        }
    }

    private fun findItemById(items: List<NavigationItem>, id: Int): NavigationItem {
        // single throws unless exactly one item has this id.
        return items.single { it.itemId == id }
    }

    private fun findItemByTag(items: List<NavigationItem>, tag: String): NavigationItem? {
        // singleOrNull returns null unless exactly one item has this tag.
        return items.singleOrNull { it.menuItemId == tag }
    }

    private fun findItemForDestination(
        items: List<NavigationItem>,
        tag: String?,
        destination: NavDestination
    ): NavigationItem? {
        // A tag in the arguments takes priority. An item whose own arguments carry the same
        // navigationItemId wins, even for a different destination.
        if (tag != null) {
            val item = items.firstOrNull {
                it.arguments
                    ?.navigationItemId == tag
            }

            if (item != null) {
                return item
            }
        }

        return items.firstOrNull {
            destination.matchesDestination(it.navigationId)
        }
    }

    private val Bundle.navigationItemId: String?
        get() {
            return getString("navigationItemId")
        }

    private fun List<NavigationItem>.hasMatchingItem(
        destinationId: Int?,
        arguments: Bundle?
    ): Boolean {
        // This return exits hasMatchingItem, so when a tag is present the destination id is never
        // consulted.
        arguments?.navigationItemId?.let { remoteNavigationId ->
            return any { it.arguments?.navigationItemId == remoteNavigationId }
        }

        // Destinations in the webview graph can match only by tag.
        if (destinationId == DesignIds.webview_graph) {
            return false
        }

        return destinationId != null && any { it.navigationId == destinationId }
    }

    // Walks up the destination's parents; nothing inside the webview graph matches
    private fun NavDestination.matchesDestination(id: Int): Boolean {
        // The webview check comes before the id check at each level. For example, a chain of
        // destination, then webview_graph, then a root whose id equals the item's id returns false
        // at webview_graph.
        var current: NavDestination? = this

        while (true) {
            // current is never null here, because it starts as this and the loop returns as soon
            // as parent is null.
            val currentId = current!!.id

            if (currentId == DesignIds.webview_graph) {
                return false
            }

            if (currentId == id) {
                return true
            }

            current = current.parent

            if (current == null) {
                return false
            }
        }
    }

    private fun onItemClicked(item: BottomNavigationItemView) {
        val navigationItem = findItemById(items, item.itemId)

        onItemSelectedListener?.invoke(navigationItem)
    }

    private fun onItemCheckedChange(item: BottomNavigationItemView) {
        // Unchecking the other views inside this loop calls this listener again for each of them,
        // but they are unchecked, so this guard stops the recursion.
        if (selectedItemId != item.itemId && item.isChecked) {
            selectedItemId = item.itemId

            itemViews?.values?.forEach { view ->
                view.isChecked = selectedItemId == view.itemId
                view.alpha = if (view.isChecked) {
                    1f
                } else {
                    0.5f
                }
            }
        }
    }

    private fun applyRippleForeground(view: View) {
        val outValue = TypedValue()
        view.context.theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            outValue,
            true
        )
        view.foreground = ContextCompat.getDrawable(view.context!!, outValue.resourceId)
    }

    private fun createItemView(item: NavigationItem): BottomNavigationItemView {
        return when (item) {
            is NavigationIconItem -> {
                NavigationItemView(context).apply {
                    setViewData(item)
                }
            }
            is NavigationDashboardItem -> {
                BottomNavigationDashboardItemView(context).apply {
                    setViewData(item)
                }
            }
        }
    }

    private fun populateItems() {
        removeAllViews()
        // Clearing the map first means a tint change made during the rebuild reaches no stale
        // views.
        itemViews = null

        items.forEach { item ->
            val view = createItemView(item)

            applyRippleForeground(view)

            view.setTintColor(tintColor)
            // Clicks are throttled through itemClickSubject before reaching the listener
            view.setOnClickListener { itemClickSubject.onNext(view) }
            // The check listener is attached only after this line, so restoring the saved
            // selection here does not call onItemCheckedChange.
            view.isChecked = selectedItemId == view.itemId
            view.alpha = if (view.isChecked) {
                1f
            } else {
                0.5f
            }
            view.onCheckChangedListener = ::onItemCheckedChange

            // A width of zero with weight 1 splits the bar's width equally among all items.
            val layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            addView(view, layoutParams)
        }

        itemViews = children
            .mapNotNull { child ->
                (child as? BottomNavigationItemView)?.let {
                    it.itemId to it
                }
            }
            .toMap()
    }

    /**
     * This does nothing when no overspilled item matches, when no single item is tagged "more", or
     * when "more" is already selected.
     */
    private fun selectMoreItem(destination: NavDestination, arguments: Bundle?) {
        findItemForDestination(
            overspilledItems,
            arguments?.navigationItemId,
            destination
        )
            ?.let { findItemByTag(items, "more")?.itemId }
            ?.let { itemViews?.get(it) }
            ?.also { if (selectedItemId != it.itemId) it.isChecked = true }
    }
}
