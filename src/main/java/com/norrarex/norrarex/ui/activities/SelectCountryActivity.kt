package com.norrarex.norrarex.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import com.norrarex.norrarex.R
import com.norrarex.norrarex.adapters.selectcountry.CountryListener
import com.norrarex.norrarex.adapters.selectcountry.CountryTransformer
import com.norrarex.norrarex.adapters.selectcountry.CountryAdapter
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.extensions.edittext.onDrawableClick
import com.norrarex.norrarex.extensions.edittext.onTextChange
import com.norrarex.norrarex.extensions.edittext.setEndDrawable
import com.norrarex.norrarex.utils.context.getDrawableCompat2
import com.norrarex.norrarex.utils.ViewExtensionsKt.gone
import com.norrarex.norrarex.utils.ViewExtensionsKt.show

/**
 * Country picker. It reads the current country code from "CountryCCPExtra" and returns the tapped
 * country under that same key.
 */
class SelectCountryActivity : BaseLifecycleActivity(), CountryListener {
    private lateinit var currentCountry: CCPCountry

    override fun onCountryClicked(country: CCPCountry) {
        // The result goes back under the key this activity reads on start, so a caller can pass
        // the returned value back in on its next launch.
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra("CountryCCPExtra", country.getNameCode())
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_country)
        val currentCountryName = intent.getStringExtra("CountryCCPExtra")
        val showPhonePrefix = intent.getBooleanExtra("showPhonePrefixExtra", false)

        // This must run before setupCountryList. The adapter is built with currentCountry, a
        // lateinit that throws if read before it is assigned.
        setupCurrentCountry(currentCountryName)
        setupCountryList(showPhonePrefix)
        setupSearch()
    }

    private fun setupCountryList(showPhonePrefix: Boolean) {
        val recyclerView = findViewById<RecyclerView>(R.id.select_country_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val countryTransformer = CountryTransformer()
        val adapter = CountryAdapter(this, showPhonePrefix, currentCountry, countryTransformer)
        adapter.setCountries(CCPCountry.getLibraryMasterCountriesEnglish())
        recyclerView.adapter = adapter
    }

    private fun setupCurrentCountry(currentCountryCode: String?) {
        // A null or empty extra falls back to the device locale's country. For example, a locale
        // of en-GB yields "GB", which is looked up as "gb". Both paths lowercase the code before
        // the lookup.
        currentCountry = if (currentCountryCode.isNullOrEmpty()) {
            // The locale list only exists from API 24 (N). Older versions expose just the single,
            // deprecated locale.
            val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0].country
            } else {
                @Suppress("DEPRECATION")
                resources.configuration.locale.country
            }

            CCPCountry.getCountryForNameCodeFromLibraryMasterList(this, CountryCodePicker.Language.ENGLISH, country.toLowerCase())
        } else {
            CCPCountry.getCountryForNameCodeFromLibraryMasterList(this, CountryCodePicker.Language.ENGLISH, currentCountryCode.toLowerCase())
        }

        val currentCountryView = findViewById<ListItem>(R.id.select_country_current_country_tv)
        currentCountryView.setLeftIcon(currentCountry.getFlagID())
        currentCountryView.setBodyText(currentCountry.getEnglishName())
    }

    private fun setupSearch() {
        val clearDrawable = getDrawableCompat2(this, R.drawable.ic_clear)
        val editText: AppCompatEditText = findViewById(R.id.select_country_edit_text)
        // Each text change refilters the list and then derives the rest of the screen from the
        // result. The clear icon shows only while there is text. The current-country row is hidden
        // while a filter is active.
        editText.onTextChange { filter ->
            val recyclerView = findViewById<RecyclerView>(R.id.select_country_recyclerview)
            (recyclerView.adapter as CountryAdapter).filterCountries(filter)

            val countrySearch = findViewById<AppCompatEditText>(R.id.select_country_edit_text)
            countrySearch.setEndDrawable(if (filter.isEmpty()) null else clearDrawable)

            val recyclerView1 = findViewById<RecyclerView>(R.id.select_country_recyclerview)
            // This reads the count after filterCountries has run, so these two steps must stay in
            // this order.
            if ((recyclerView1.adapter as CountryAdapter).itemCount > 0) {
                showList()
            } else {
                showNoResults(filter)
            }

            if (filter.isEmpty()) {
                showCurrentCountry()
            } else {
                hideCurrentCountry()
            }
        }

        // Reset Button
        val editText1 = findViewById<AppCompatEditText>(R.id.select_country_edit_text)
        // Tapping the end drawable clears the search. The drawable is only set while the filter is
        // non-empty.
        editText1.onDrawableClick { it.clear() }

        val closeButton = findViewById<AppCompatImageButton>(R.id.select_country_toolbar_button)
        closeButton.setOnClickListener { finish() }
    }

    private fun hideCurrentCountry() {
        gone(findViewById<AppCompatTextView>(R.id.select_country_current_location))
        gone(findViewById<ListItem>(R.id.select_country_current_country_tv))
    }

    private fun showCurrentCountry() {
        show(findViewById<AppCompatTextView>(R.id.select_country_current_location))
        show(findViewById<ListItem>(R.id.select_country_current_country_tv))
    }

    private fun showNoResults(filterText: String?) {
        gone(findViewById<RecyclerView>(R.id.select_country_recyclerview))
        show(findViewById<AppCompatTextView>(R.id.select_country_empty_view))
        val emptyView = findViewById<TextView>(R.id.select_country_empty_view)
        // The filter text is substituted into the no-results format string.
        emptyView.text = resources.getString(R.string.select_country_no_results_text, filterText)
    }

    private fun showList() {
        show(findViewById<RecyclerView>(R.id.select_country_recyclerview))
        gone(findViewById<AppCompatTextView>(R.id.select_country_empty_view))
    }
}
