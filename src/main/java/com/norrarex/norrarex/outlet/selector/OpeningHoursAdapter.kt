/*
 * Lists a store's opening hours, one row per item, where an item is either a single day or a range
 * of days sharing the same times. setItems replaces the list and redraws every row.
 * onBindViewHolder picks the bind method by item class, and all rows share one inflated layout.
 * Each bind writes both the day text and the schedule text, so a recycled row keeps nothing from
 * its previous item.
 */
package com.norrarex.norrarex.outlet.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.norrarex.R
import com.norrarex.norrarex.utils.context.DateUtilsKt

class OpeningHoursAdapter : RecyclerView.Adapter<OpeningHoursAdapter.OpeningHoursViewHolder>() {

    private var items: List<OpeningHoursItem> = emptyList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: OpeningHoursViewHolder, position: Int) {
        when (val item = items[position]) {
            is OpeningDay -> holder.bindOpeningDay(item)
            is OpeningPeriod -> holder.bindOpeningPeriod(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpeningHoursViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.view_opening_hours, parent, false)
        return OpeningHoursViewHolder(view)
    }

    fun setItems(openingHours: List<OpeningHoursItem>) {
        items = openingHours
        notifyDataSetChanged()
    }

    /**
     * Only OpeningDay and OpeningPeriod extend it; the when in onBindViewHolder skips any other
     * subclass and leaves the row's old text.
     */
    abstract class OpeningHoursItem

    /**
     * A null open or close time marks the day as closed.
     */
    data class OpeningDay(val day: Int, val open: String?, val close: String?) : OpeningHoursItem() {
        override fun toString() = "DataOpeningDay(day=$day, open=$open, close=$close)"
    }

    /**
     * Times here are non-null, so a period row never shows the closed text.
     */
    data class OpeningPeriod(val startDay: Int, val endDay: Int, val open: String, val close: String) : OpeningHoursItem() {
        override fun toString() = "DataOpeningPeriod(startDay=$startDay, endDay=$endDay, open=$open, close=$close)"
    }

    class OpeningHoursViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Day numbers run from 1 (Monday) to 7 (Sunday)
        private fun dayName(day: Int) = when (day) {
            1 -> itemView.resources.getString(R.string.store_detail_monday)
            2 -> itemView.resources.getString(R.string.store_detail_tuesday)
            3 -> itemView.resources.getString(R.string.store_detail_wednesday)
            4 -> itemView.resources.getString(R.string.store_detail_thursday)
            5 -> itemView.resources.getString(R.string.store_detail_friday)
            6 -> itemView.resources.getString(R.string.store_detail_saturday)
            7 -> itemView.resources.getString(R.string.store_detail_sunday)
            else -> ""
        }

        private fun showClosed() {
            val view = itemView.findViewById<AppCompatTextView>(R.id.opening_hour_schedule)
            view.text = itemView.resources.getString(R.string.store_detail_closed)
        }

        private fun showOpenClose(open: String, close: String) {
            val view = itemView.findViewById<AppCompatTextView>(R.id.opening_hour_schedule)
            // Both raw time strings are formatted through DateUtilsKt with the device's default
            // locale and time zone, then placed into the store_detail_open_close template.
            view.text = itemView.resources.getString(R.string.store_detail_open_close, DateUtilsKt.formatTimeForUserSetting(open, itemView.context, java.util.Locale.getDefault(), java.util.TimeZone.getDefault()), DateUtilsKt.formatTimeForUserSetting(close, itemView.context, java.util.Locale.getDefault(), java.util.TimeZone.getDefault()))
        }

        private fun showDayRange(startDay: Int, endDay: Int) {
            val view = itemView.findViewById<AppCompatTextView>(R.id.opening_hour_day)
            // This reuses the open/close template with day names in place of times, so startDay 1
            // and endDay 5 put the Monday and Friday names in the two slots; a day number outside
            // 1 to 7 gives an empty name.
            view.text = itemView.resources.getString(R.string.store_detail_open_close, dayName(startDay), dayName(endDay))
        }

        private fun showDay(day: Int) {
            val view = itemView.findViewById<AppCompatTextView>(R.id.opening_hour_day)
            view.text = dayName(day)
        }

        fun bindOpeningDay(openingDay: OpeningDay) {
            showDay(openingDay.day)
            // Times show only when both are present; one missing value is enough to show closed.
            if (openingDay.open != null && openingDay.close != null) {
                showOpenClose(openingDay.open, openingDay.close)
            } else {
                showClosed()
            }
        }

        fun bindOpeningPeriod(openingPeriod: OpeningPeriod) {
            showDayRange(openingPeriod.startDay, openingPeriod.endDay)
            showOpenClose(openingPeriod.open, openingPeriod.close)
        }

    }

}
