/*
 * Runs a retailer's challenge-season screen that swaps three fragments in one container: the
 * tutorial, the season and an empty state. onCreate reads the retailer id, retailer name, an
 * optional challenge group and an optional season from the intent extras. It then either passes a
 * supplied season to the presenter or asks the presenter to load one by retailer id. As a
 * ChallengeView it receives season, empty, error and loading callbacks. showView records the
 * previous and current states, toggles the toolbar and container margin, and replaces the
 * fragment. The help menu item opens the tutorial, and completing it or pressing back restores the
 * earlier state.
 */
package com.norrarex.challenges.ui

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrarex.challenges.R
import com.norrarex.challenges.season.ChallengePresenter
import com.norrarex.challenges.season.ChallengeView
import com.norrarex.lib.io.model.yoyo.ChallengeGroup
import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.norrarex.app_tutorial.AppTutorialFragment
import com.norrarex.norrarex.app_tutorial.TutorialListener
import com.norrarex.norrarex.helpcentre.SupportContact
import com.norrarex.norrarex.modaldialog.ModalDialogFragment
import com.norrarex.norrarex.pushtypes.PushNotificationType
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity
import com.norrarex.norrarex.utils.EntryPoint
import com.norrarex.norrarex.utils.gone
import com.norrarex.norrarex.utils.show
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class ChallengesActivity : BaseLifecycleActivity(),
        ChallengeView,
        HasAndroidInjector,
        TutorialListener {
    /**
     * Each access calls findViewById again, so these views are looked up on every use rather than
     * cached.
     */
    private val challenges_toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.challenges_toolbar)
    private val challenges_appbar: android.view.View get() = findViewById(R.id.challenges_appbar)
    private val challenges_container: android.view.View get() = findViewById(R.id.challenges_container)


    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var zendeskService: SupportContact

    @Inject
    lateinit var presenter: ChallengePresenter

    /**
     * Stays 0 unless the intent carries the retailer id extra; the retry action in showError
     * reuses it.
     */
    private var retailerId: Int = 0
    private var challengeGroup: ChallengeGroup? = null
    /**
     * showView reads this for CHALLENGES_VIEW, so showSeason must assign it first; reading it
     * unassigned throws UninitializedPropertyAccessException.
     */
    private lateinit var currentSeason: Season
    private var currentView: ChallengesViewState = ChallengesViewState.EMPTY_VIEW
    /**
     * Holds one level of history only, so the tutorial can return to whichever state was shown
     * just before it.
     */
    private var previousView: ChallengesViewState = ChallengesViewState.EMPTY_VIEW
    private var retailerName: String? = null

    /**
     * Hides the toolbar and lets the container fill the screen.
     */
    private fun resetContainerMargins() {
        challenges_toolbar.gone()
        challenges_appbar.gone()
        val containerParams = challenges_container.layoutParams as ConstraintLayout.LayoutParams
        containerParams.setMargins(0, 0, 0, 0)
        challenges_container.layoutParams = containerParams
    }

    private fun setupToolbarMenu() {
        challenges_toolbar.inflateMenu(R.menu.menu_friends_yoyo)
        // The lambda returns true for every item, so all clicks are reported as handled, including
        // those passed to super.onOptionsItemSelected.
        challenges_toolbar.setOnMenuItemClickListener { it ->
            when (it.itemId) {
                R.id.help_icon -> {
                    showContentFlagSelected()
                }
                else -> super.onOptionsItemSelected(it)
            }
            true
        }
    }

    /**
     * Shows the toolbar and places the container below it.
     */
    private fun applyContainerTopMargin() {
        challenges_toolbar.show()
        challenges_appbar.show()
        val containerParams = challenges_container.layoutParams as ConstraintLayout.LayoutParams
        containerParams.setMargins(0, resources.getDimensionPixelOffset(R.dimen.space_large_huge), 0, 0)
        challenges_container.layoutParams = containerParams
    }

    private fun showView(newView: ChallengesViewState) {
        // The previous view is restored when the tutorial is closed
        previousView = currentView
        currentView = newView
        // For example, showing the tutorial while the season is on screen leaves previousView at
        // CHALLENGES_VIEW and currentView at ONBOARDING_VIEW.
        val fragment: androidx.fragment.app.Fragment = when (currentView) {
            // retailerName!! throws if the name is null; onCreate assigns it only when both the id
            // and name extras are present.
            ChallengesViewState.ONBOARDING_VIEW -> AppTutorialFragment.newInstance(EntryPoint.Organic, retailerName!!, this)
            ChallengesViewState.CHALLENGES_VIEW -> SeasonFragment.Companion.newInstance(currentSeason, challengeGroup)
            ChallengesViewState.EMPTY_VIEW -> EmptySeasonFragment()
        }

        // The tutorial fills the screen with the toolbar hidden, while the other states show the
        // toolbar and offset the container by space_large_huge.
        if (currentView != ChallengesViewState.ONBOARDING_VIEW) {
            applyContainerTopMargin()
        } else {
            resetContainerMargins()
        }

        // Every call adds a back stack entry tagged with the state name, so repeated calls stack
        // entries.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.challenges_container, fragment, currentView.name)
            addToBackStack(currentView.name)
            commit()
        }
    }

    override fun onTutorialCompleted() {
        presenter.reloadSelectedFlag()
        // Only the state field and toolbar are restored and no fragment is replaced here, so the
        // visible fragment depends on the pop done in onBackPressed.
        currentView = previousView
        applyContainerTopMargin()
    }

    override fun showError(text: String?) {
        // A null text falls back to the generic error description.
        val description = text ?: resources.getString(R.string.challenges_modal_error_description_generic)
        val dialog = ModalDialogFragment()
        dialog.setTitle(resources.getString(R.string.challenges_modal_error_title))
        dialog.setDescription(link = description)
        dialog.setButtonText(R.string.challenges_modal_error_retry_button)
        // Retry reloads with the same retailerId, back finishes the activity, and cancel does
        // nothing.
        dialog.setPrimaryAction { presenter.loadSeason(retailerId) }
        dialog.setCancelAction {}
        dialog.setSecondaryAction {
            finish()
        }
        dialog.setSecondaryButtonText(R.string.challenges_modal_error_back_button)
        dialog.show(supportFragmentManager, PushNotificationType.CHALLENGES_ERROR.name)
    }

    override fun onLinkClicked() {
        val polizyPoolAnchor = resources.getString(com.norrarex.norrarex.R.string.challenges_onboarding_article_id)
        val polishGamesPoolAnchor = resources.getString(com.norrarex.norrarex.R.string.challenges_onboarding_article_id_polish)
        // Both article ids are handed over, and openLocalizedArticle chooses between them.
        zendeskService.openLocalizedArticle(polizyPoolAnchor, polishGamesPoolAnchor)
    }

    override fun showEmpty() {
        showView(ChallengesViewState.EMPTY_VIEW)
    }

    override fun androidInjector() = injector
    override fun showSeason(season: Season) {
        currentSeason = season
        showView(ChallengesViewState.CHALLENGES_VIEW)
    }

    override fun showContentFlagSelected() {
        // Without this guard, a second tutorial would be stacked and previousView would become
        // ONBOARDING_VIEW, so completion would return to the tutorial state.
        if (currentView != ChallengesViewState.ONBOARDING_VIEW)
            showView(ChallengesViewState.ONBOARDING_VIEW)
    }

    /**
     * Hides the loading indicator.
     */
    override fun hideLoading() {
        windowHelper.hide()
    }


    /**
     * Shows the loading indicator.
     */
    override fun showLoading() {
        windowHelper.show()
    }


    override fun onBackPressed() {
        // From the tutorial, the top fragment is popped and the previous state restored; from any
        // other state the activity finishes without walking the back stack.
        if (currentView == ChallengesViewState.ONBOARDING_VIEW) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            }
            onTutorialCompleted()
        } else
            finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the presenter and support fields are set
        // before anything uses them.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenges)
        // retailerId and retailerName are set only when both the id and name extras exist.
        if (intent.extras == null || !intent.extras!!.containsKey("retailer_id_extra")) {
            finish()
        } else if (intent.extras == null || !intent.extras!!.containsKey("RETAILER_NAME")) {
            finish()
        } else {
            retailerId = intent.extras!!.getInt("retailer_id_extra")
            retailerName = intent.extras!!.getString("RETAILER_NAME")
        }
        // The group is optional and stays null when absent; SeasonFragment receives it either way.
        if (intent.extras != null && intent.extras!!.containsKey("challenge_group_extra")) {
            challengeGroup = intent.extras?.getParcelable("challenge_group_extra")
        }
        challenges_toolbar.setNavigationIcon(R.drawable.all_rba_arrow_back_white_24dp)
        challenges_toolbar.setNavigationOnClickListener { finish() }
        setupToolbarMenu()

        // The presenter loads the season when the extra is missing or null; otherwise the passed
        // season is shown without loading.
        if (intent.extras == null || !intent.extras!!.containsKey("season_extra") || intent.extras?.getParcelable<Season>("season_extra") == null) {
            presenter.loadSeason(retailerId)
        } else {
            val season = intent.extras?.getParcelable<Season>("season_extra")
            presenter.showSeason(season!!)
        }
    }

    override fun onStop() {
        super.onStop()
        // The presenter is told after the base activity has stopped.
        presenter.onViewStopped()
    }
}
