/*
 * Keeps default listing-category keys as one colon-joined string in private shared preferences,
 * and finds categories in the full list the cache wrapper returns. saveDefaults and getDefaults
 * are inverses only while no key value contains the separator.
 */
package com.quanelor.localdatasource.refvalues

import android.content.Context
import com.quanelor.data.listing.listingcategory.ListingCategory
import com.quanelor.data.listing.listingcategory.ListingCategoryKey
import com.quanelor.datasource.local.refvalues.CategoriesLocalDataSource
import com.quanelor.utility.CacheHelperWrapper

class CategoriesLocalDataSourceImpl(
    private val context: Context,
    private val cacheHelperWrapper: CacheHelperWrapper
) : CategoriesLocalDataSource {

    override fun saveDefaults(defaults: List<ListingCategoryKey>) {
        val pref = context.getSharedPreferences(CATEGORIES_STORE_NAME, Context.MODE_PRIVATE)
        val prefEditor = pref.edit()
        // Keys "a" and "b" are stored as "a:b". An empty list is stored as "", which getDefaults
        // reads back as an empty list.
        val stored = defaults.map { it.value }.joinToString(SEPARATOR)
        prefEditor.putString(DEFAULTS_CATEGORIES,stored)
        prefEditor.apply()
    }

    override fun getDefaults(): List<ListingCategoryKey> {
        val pref = context.getSharedPreferences(CATEGORIES_STORE_NAME, Context.MODE_PRIVATE)
        // With nothing stored, or an empty list stored, the value is "" and the result is an
        // empty list.
        val stored = pref.getString(DEFAULTS_CATEGORIES, "")?.takeIf { it.isNotEmpty() }?.split(
            SEPARATOR
        )
        // A stored value of "a:b" gives two keys in the saved order. A key saved with a colon
        // inside it comes back as several keys.
        return if (stored != null) stored.map { ListingCategoryKey(it) } else emptyList()
    }

    override fun getAllListingCategories(): List<ListingCategory> =
        cacheHelperWrapper.getAllListingCategories()

    /**
     * Each call scans the whole cached list, and the first category whose key equals the argument
     * wins.
     */
    override fun getListingCategory(key: ListingCategoryKey): ListingCategory {
        val category = cacheHelperWrapper.getAllListingCategories().firstOrNull { it.key == key }
         // A missing key yields a default-constructed ListingCategory, not null.
         return category ?: ListingCategory()
    }

    companion object {

        /**
         * Key values must not contain this character, or they split apart when read back.
         */
        private const val SEPARATOR = ":"
        private const val CATEGORIES_STORE_NAME = "categoriesStoreName"
        private const val DEFAULTS_CATEGORIES = "DEFAULTS_CATEGORIES"

    }

}
