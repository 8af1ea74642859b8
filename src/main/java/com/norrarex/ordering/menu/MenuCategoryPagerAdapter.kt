/*
 * Supplies one ViewPager page per menu category, and each page is the same inflated header layout
 * with no per-category data. Only the title comes from the category name.
 */
package com.norrarex.ordering.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norrarex.lib.io.model.yoyo.MenuCategory
import com.norrarex.ordering.R

class MenuCategoryPagerAdapter(private val context: Context, private val categoriesList: List<MenuCategory>) : PagerAdapter() {

    override fun getCount(): Int = categoriesList.size

    /**
     * instantiateItem returns the inflated view itself as the page key, so a page matches only its
     * own view, compared by identity.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_menu_categories_header_item_view, container, false) as ViewGroup
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return categoriesList[position].name
    }
}
