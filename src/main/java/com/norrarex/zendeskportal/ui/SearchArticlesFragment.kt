/*
 * Shows a help-centre article search screen. The list starts with the presenter's articles, and
 * each change to the query text either restores that list (empty query) or hands the query to the
 * presenter. Results come back through the view-interface overrides, which either update the
 * adapter or switch which of three groups is visible: the list, the "no results" views or the
 * error views. The searchQuery field is state shared across these methods: the result callbacks
 * read it so that results arriving after the query was cleared are dropped. The "no results" body
 * text doubles as a contact-support link.
 */
package com.norrarex.zendeskportal.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrarex.norrarex.analytics.AnalyticsTracker
import com.norrarex.norrarex.fragments.BaseLifecycleFragment
import com.norrarex.norrarex.location.ExperimentService
import com.norrarex.norrarex.ui.views.SpacingItemDecoration
import com.norrarex.norrarex.utils.AnalyticsStrings
import com.norrarex.norrarex.utils.setVectorDrawable
import com.norrarex.norrarex.utils.show
import com.norrarex.norrarex.utils.gone
import com.norrarex.zendeskportal.R
import com.norrarex.zendeskportal.adapter.ArticleListAdapter
import com.norrarex.zendeskportal.search.SearchContract
import zendesk.support.SearchArticle
import zendesk.support.requestlist.RequestListActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SearchArticlesFragment : BaseLifecycleFragment(), com.norrarex.zendeskportal.search.SearchView2,
    SearchView.OnQueryTextListener {

    @Inject
    lateinit var presenter: SearchContract

    @Inject
    lateinit var helpCentreActivityInterface: HelpCentreActivityInterface

    @Inject
    lateinit var analyticsServiceInterface: AnalyticsTracker

    @Inject
    lateinit var analyticsStrings: AnalyticsStrings

    @Inject
    lateinit var experimentService: ExperimentService

    /**
     * Latest text from onQueryTextChange. Empty means the default article list is showing, and
     * showSearchResults and showNoResults then ignore incoming results.
     */
    private var searchQuery: String = ""
    /**
     * Assigned in showArticles, which runs from onViewCreated. Any showSearchResults call made
     * before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var popularArticlesAdapter: ArticleListAdapter

    /**
     * Each getter looks the view up again through requireView, so these work only while the
     * fragment has a view and throw IllegalStateException otherwise.
     */
    private val fragment_search_et: SearchView get() = requireView().findViewById(R.id.fragment_search_et)
    private val fragment_search_article_rv: RecyclerView get() = requireView().findViewById(R.id.fragment_search_article_rv)
    private val fragment_search_article_title_text: TextView get() = requireView().findViewById(R.id.fragment_search_article_title_text)
    private val fragment_search_articles_empty_state_image: ImageView get() = requireView().findViewById(R.id.fragment_search_articles_empty_state_image)
    private val fragment_search_articles_empty_state_title_text: TextView get() = requireView().findViewById(R.id.fragment_search_articles_empty_state_title_text)
    private val fragment_search_articles_empty_state_body_text: TextView get() = requireView().findViewById(R.id.fragment_search_articles_empty_state_body_text)
    private val fragment_search_articles_failed_state_image: ImageView get() = requireView().findViewById(R.id.fragment_search_articles_failed_state_image)
    private val fragment_search_articles_failed_state_title_text: TextView get() = requireView().findViewById(R.id.fragment_search_articles_failed_state_title_text)
    private val fragment_search_articles_failed_state_body_text: TextView get() = requireView().findViewById(R.id.fragment_search_articles_failed_state_body_text)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the @Inject fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_articles, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From here on, every keystroke reaches onQueryTextChange, which drives searching.
        fragment_search_et.setOnQueryTextListener(this)
        showKeyboard()
        setupRecyclerView()

        // Contact support: either open ticket creation or the list of existing requests
        fragment_search_articles_empty_state_body_text.setOnClickListener {
            // The source is logged before branching. If the experiment flag is on, the
            // ticket-creation screen opens with a marker string naming this screen; otherwise the
            // Zendesk request list opens.
            analyticsServiceInterface.logSource(analyticsStrings.analyticsSearchEmptyResults)
            if (experimentService.isEnabled) {
                navigateToScreen("WHERE_FROM_SEARCH_ARTICLES_TO_CREATION_TICKET")
            } else {
                RequestListActivity.builder().show(requireContextOrApp())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Lets the presenter react to the fragment stopping.
        presenter.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun navigateToScreen(screen: String) {
        helpCentreActivityInterface.openCreateTicket(screen)
    }

    private fun setupRecyclerView() {
        fragment_search_article_rv.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(
            fragment_search_article_rv.context, LinearLayoutManager.VERTICAL, false
        )
        fragment_search_article_rv.layoutManager = layoutManager
        val itemDecor = SpacingItemDecoration(
            fragment_search_article_rv.context,
            layoutManager.orientation,
            R.dimen.space_pico
        )
        fragment_search_article_rv.addItemDecoration(itemDecor)
        // Called last, so the adapter is attached only after the layout manager and spacing
        // decoration are in place.
        showArticles()
    }

    private fun showArticles() {
        fragment_search_article_title_text.show()
        fragment_search_article_rv.show()
        showResultsList()
        hideEmptyState()
        // A fresh adapter is built from presenter.articles on every call. It replaces the previous
        // one, so any search results pushed through updateArticles are discarded.
        val articles = presenter.articles
        popularArticlesAdapter = ArticleListAdapter(
            articles, helpCentreActivityInterface, false, "SEARCH_ARTICLES", analyticsServiceInterface
        )
        fragment_search_article_rv.adapter = popularArticlesAdapter
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        searchQuery = newText.toString()
        // The title is hidden on every change. For an empty query, showArticles shows it again.
        // Typing "a" hides it and starts a search; deleting back to "" hides it and then restores
        // it together with the full list.
        fragment_search_article_title_text.gone()
        if (searchQuery.isEmpty()) {
            showArticles()
        } else {
            presenter.searchArticles(searchQuery)
        }
        // Returning false leaves the SearchView to run its default handling.
        return false
    }

    private fun showKeyboard() {
        val imm = requireContextOrApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it; toggleSoftInput flips its
        // current state.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    override fun showSearchResults(searchArticlesList: List<SearchArticle>) {
        // If the user cleared the query before results arrived, searchQuery is "", so the default
        // list is rebuilt instead of showing stale results.
        if (searchQuery.isNotEmpty()) {
            // The existing adapter's contents are swapped rather than creating a new adapter; the
            // true flag is passed only on this path.
            popularArticlesAdapter.updateArticles(searchArticlesList, true)
        } else {
            showArticles()
        }
    }

    override fun showNoResults(articleToFind: String) {
        // When the query is empty, the call does nothing at all, so the default list stays
        // visible.
        if (searchQuery.isNotEmpty()) {
            fragment_search_article_title_text.gone()
            fragment_search_article_rv.gone()

            fragment_search_articles_empty_state_image.setVectorDrawable(R.drawable.ic_illustration_search_failed)
            fragment_search_articles_empty_state_image.show()
            fragment_search_articles_empty_state_title_text.show()
            fragment_search_articles_empty_state_title_text.text =
                requireContextOrApp().getString(R.string.we_couldn_t_find_any_articles_for_n_yoyo, articleToFind)
            val message = SpannableString(requireContextOrApp().getString(R.string.can_t_find_your_answer_contact_support))
            // The span covers the whole message, from 0 to its length, so the entire
            // contact-support link is underlined.
            message.setSpan(UnderlineSpan(), 0, message.length, 0)
            fragment_search_articles_empty_state_body_text.show()
            fragment_search_articles_empty_state_body_text.text = message
            fragment_search_articles_failed_state_image.gone()
            fragment_search_articles_failed_state_title_text.gone()
            fragment_search_articles_failed_state_body_text.gone()
        }
    }

    /**
     * Re-shows the list as well as hiding the "no results" views. showArticles calls it together
     * with showResultsList to clear both other states.
     */
    override fun hideEmptyState() {
        fragment_search_article_rv.show()
        fragment_search_articles_empty_state_image.gone()
        fragment_search_articles_empty_state_title_text.gone()
        fragment_search_articles_empty_state_body_text.gone()
    }

    /**
     * Unlike showSearchResults and showNoResults, this does not check searchQuery, so an error
     * replaces whatever state is showing.
     */
    override fun showSearchError() {
        fragment_search_article_title_text.gone()
        fragment_search_article_rv.gone()
        fragment_search_articles_failed_state_image.setVectorDrawable(R.drawable.ic_bottomsheet_error)
        fragment_search_articles_failed_state_image.show()
        fragment_search_articles_failed_state_title_text.show()
        fragment_search_articles_failed_state_body_text.show()
        fragment_search_articles_empty_state_image.gone()
        fragment_search_articles_empty_state_title_text.gone()
        fragment_search_articles_empty_state_body_text.gone()
    }

    /**
     * Hides only the error views. The "no results" views are cleared separately by hideEmptyState.
     */
    override fun showResultsList() {
        fragment_search_article_rv.show()
        fragment_search_articles_failed_state_image.gone()
        fragment_search_articles_failed_state_title_text.gone()
        fragment_search_articles_failed_state_body_text.gone()
    }
}
