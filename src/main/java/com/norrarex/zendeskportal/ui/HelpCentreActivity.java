/*
 * Hosts the help-centre screens in one frame layout and serves as the navigation hub that the
 * fragments call through HelpCentreActivityInterface. Each open method stores what the next screen
 * needs in a field, records the screen name in currentFragmentName and calls replaceFragment.
 * replaceFragment builds the fragment with Gson JSON or a parcelable in its arguments and commits
 * a replace that is also added to the back stack. Back navigation does not use that stack:
 * onBackPressed picks the previous screen from currentFragmentName and the stored origin fields.
 * All navigation fields are saved and restored across recreation, and the contact presenter is
 * stopped in onStop.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.norrarex.ui.activities.BaseLifecycleActivity;
import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.contact.ContactPresenter;
import com.norrarex.zendeskportal.contact.ContactView;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public final class HelpCentreActivity extends BaseLifecycleActivity implements ContactView, HasAndroidInjector, HelpCentreActivityInterface {
    /**
     * Origin marker passed to TicketListFragment as CHECK_TICKETS and compared, ignoring case,
     * when building CreateTicketFragment. It stays empty until openWebForm or openSearchResults
     * sets it.
     */
    private java.lang.String whereFrom = "";
    /**
     * Origin of the open article, compared in onBackPressed with SEARCH_ARTICLES and
     * CATEGORY_SECTION to decide where back leads.
     */
    private java.lang.String whereFromArticle = "";
    /**
     * Local file path for FileDetailedViewFragment, where empty means none; openAttachment empties
     * it so the attachment is used instead.
     */
    private java.lang.String filePath = "";
    private java.lang.String lastSelectedTagName = "";
    /**
     * Pending text stored through openUrl; a non-empty value makes navigateWithAttachmentCheck ask
     * before leaving.
     */
    private java.lang.String searchText = "";

    @Inject
    public DispatchingAndroidInjector<java.lang.Object> injector;
    private zendesk.support.Attachment attachment;
    /**
     * Files waiting to be attached. navigateWithAttachmentCheck treats null and empty alike as
     * none, and openCategoryById resets the list to null.
     */
    private java.util.ArrayList<java.io.File> previewFiles;
    private java.lang.String ticketClosedId;
    @Inject
    public HelpCentreService zendeskService;
    private zendesk.support.Request threadRequest;
    /**
     * Screen that back returns to from FileDetailedViewFragment; an empty value keeps the detail
     * screen as the current one.
     */
    private java.lang.String whereToFileDetailedView = "";
    private com.norrarex.lib.io.model.yoyo.Category selectedCategory;
    @Inject
    public ContactPresenter presenter;
    private zendesk.support.Section selectedSection;
    private zendesk.support.Article selectedArticle;

    /**
     * Name of the screen shown last, which onBackPressed reads together with the origin fields.
     * Every method that switches screens sets it before calling replaceFragment.
     */
    private java.lang.String currentFragmentName = "HelpCentreFragment";

    /**
     * Builds the fragment for a screen name and shows it. Objects go into the arguments as Gson
     * JSON strings, except the category, which is put as a parcelable; the receiving fragments
     * read them back under the same keys. A name with no case falls to the default branch, which
     * calls onBackPressed and commits no transaction here.
     */
    private final void replaceFragment(java.lang.String fragmentName) {
        androidx.fragment.app.Fragment fragment = null;
        switch (fragmentName) {
            case "HelpCentreFragment": {
                fragment = new HelpCentreFragment();
                break;
            }
            case "TicketListFragment": {
                android.os.Bundle args = new android.os.Bundle();
                args.putString("CHECK_TICKETS", this.whereFrom);
                fragment = new TicketListFragment();
                fragment.setArguments(args);
                break;
            }
            case "TicketThreadFragment": {
                android.os.Bundle args = new android.os.Bundle();
                args.putString("THREAD_REQUEST", new com.google.gson.Gson().toJson(this.threadRequest));
                args.putString("PREVIEW_FILE_LIST", new com.google.gson.Gson().toJson(this.previewFiles));
                fragment = new TicketThreadFragment();
                fragment.setArguments(args);
                break;
            }
            case "FileDetailedViewFragment": {
                android.os.Bundle args = new android.os.Bundle();
                if (this.filePath.length() > 0) {
                    args.putString("FILE_PATH", this.filePath);
                }
                // When both a path and an attachment are set, the attachment JSON overwrites
                // FILE_PATH; submitTicket and openAttachment each clear the other source first, so
                // normally only one is present.
                if (this.attachment != null) {
                    args.putString("FILE_PATH", new com.google.gson.Gson().toJson(this.attachment));
                }
                fragment = new FileDetailedViewFragment();
                fragment.setArguments(args);
                break;
            }
            case "CreateTicketFragment": {
                android.os.Bundle args = new android.os.Bundle();
                // The selected article is passed only when the ticket screen was opened from
                // popular articles; the comparison ignores case.
                if (kotlin.text.StringsKt.equals(whereFrom, "WHERE_FROM_POPULAR_ARTICLES_TO_CREATION_TICKET", true)) {
                    args.putString("ARTICLE_SELECTED", new com.google.gson.Gson().toJson(this.selectedArticle));
                }
                args.putString("LAST_SELECTED_TAG_AFTER_DETAIL_VIEW", this.lastSelectedTagName);
                args.putString("PREVIEW_FILE_LIST", new com.google.gson.Gson().toJson(this.previewFiles));
                args.putString("TICKET_CLOSED_ID", this.ticketClosedId);
                fragment = new CreateTicketFragment();
                fragment.setArguments(args);
                break;
            }
            case "SectionsFragment": {
                android.os.Bundle args = new android.os.Bundle();
                args.putParcelable("CATEGORY", this.selectedCategory);
                fragment = new SectionsFragment();
                fragment.setArguments(args);
                break;
            }
            case "ArticlesFragment": {
                android.os.Bundle args = new android.os.Bundle();
                args.putString("SECTION", new com.google.gson.Gson().toJson(this.selectedSection));
                fragment = new ArticlesFragment();
                fragment.setArguments(args);
                break;
            }
            case "DetailedArticleFragment": {
                android.os.Bundle args = new android.os.Bundle();
                args.putString("ARTICLE_SELECTED", new com.google.gson.Gson().toJson(this.selectedArticle));
                args.putString("WHERE_FROM_ARTICLE_TOOLBAR", this.whereFromArticle);
                fragment = new ArticleDetailFragment();
                fragment.setArguments(args);
                break;
            }
            case "SearchArticlesFragment": {
                fragment = new SearchArticlesFragment();
                break;
            }
            default: {
                // Unknown fragment names fall back to back navigation.
                onBackPressed();
            }
        }
        // fragment is null only after the default branch, where onBackPressed has already handled
        // navigation.
        if (fragment != null) {
            androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.help_centre_framelayout, fragment, fragmentName);
            // onBackPressed is overridden without calling super, so the back key never pops these
            // entries; it navigates forward by name instead.
            transaction.addToBackStack(fragmentName);
            transaction.commit();
        }
    }

    /**
     * Switches to fragmentName at once when nothing is pending. Otherwise it shows a confirmation
     * whose OK goes through openCategoryById, which also clears the pending text, files and tag,
     * while cancel keeps the current screen and its pending data.
     */
    private final void navigateWithAttachmentCheck(java.lang.String fragmentName) {
        // Confirm before leaving while text or attachments are pending.
        if (searchText.length() > 0 || !(previewFiles == null || previewFiles.isEmpty())) {
            java.lang.String title = getString(R.string.title_attachements_added);
            java.lang.String message = getString(R.string.message_alert_attachments_added);
            openSubmitTicket(title, message, true, fragmentName);
        } else {
            openCategoryById(fragmentName);
        }
    }

    @java.lang.Override()
    public void openEmail(java.lang.String email) {
        // The mailto URI puts the address in the recipient field, and the chooser lets the user
        // pick the mail app.
        android.content.Intent emailIntent = new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.fromParts("mailto", email, null));
        startActivity(android.content.Intent.createChooser(emailIntent, getString(R.string.student_verification_send_email)));
    }

    @java.lang.Override()
    public void openWebForm(java.lang.String whereFrom) {
        // The origin is stored first because replaceFragment reads whereFrom into the
        // CHECK_TICKETS argument.
        this.whereFrom = whereFrom;
        openCategoryById("TicketListFragment");
    }

    @java.lang.Override()
    public void openCategoryById(java.lang.String fragmentName) {
        this.previewFiles = null;
        this.lastSelectedTagName = "";
        this.searchText = "";
        this.currentFragmentName = fragmentName;
        replaceFragment(fragmentName);
    }

    @java.lang.Override()
    public void showAttachments(java.util.ArrayList<java.io.File> previewFiles) {
        // Only stores the list; it reaches a fragment the next time TicketThreadFragment or
        // CreateTicketFragment is built.
        this.previewFiles = previewFiles;
    }

    @java.lang.Override()
    public void openSubmitTicket(java.lang.String title, java.lang.String message, boolean showCancel, java.lang.String fragmentName) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new android.content.DialogInterface.OnClickListener() {
            @java.lang.Override()
            public final void onClick(android.content.DialogInterface dialog, int which) {
                openCategoryById(fragmentName);
            }
        });
        // Without cancel the dialog has only OK, but setCancelable(true) still lets back dismiss
        // it, and that navigates nowhere.
        if (showCancel) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.setCancelable(true);
        android.app.AlertDialog alert = builder.create();
        alert.show();
        // getButton returns the button only once the dialog has been shown, which is why the
        // colour is set after show().
        alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(com.norrarex.norrarex.utils.context.ContextExtensionsKt.getColorCompat(this, R.color.alligator_accent_2));
    }

    @java.lang.Override()
    public dagger.android.AndroidInjector<java.lang.Object> androidInjector() {
        // dagger-android uses this injector for the fragments hosted here, such as
        // ArticlesFragment calling AndroidSupportInjection.inject.
        return this.injector;
    }

    @java.lang.Override()
    public void openArticleById(java.lang.String name) {
        // Only records the tag name, which reaches CreateTicketFragment as
        // LAST_SELECTED_TAG_AFTER_DETAIL_VIEW the next time it is built.
        this.lastSelectedTagName = name;
    }

    @java.lang.Override()
    public void submitTicket(java.lang.String filePath, java.lang.String lastSelectedTagName, java.util.ArrayList<java.io.File> previewFiles, java.lang.String whereToFileDetailedView) {
        // The attachment is cleared so that FileDetailedViewFragment receives the file path.
        this.attachment = null;
        this.filePath = filePath;
        this.lastSelectedTagName = lastSelectedTagName;
        this.previewFiles = previewFiles;
        this.currentFragmentName = "FileDetailedViewFragment";
        replaceFragment("FileDetailedViewFragment");
        // Only onBackPressed reads the return screen, so setting it after the replace still counts
        // for the next back press.
        this.whereToFileDetailedView = whereToFileDetailedView;
    }

    @java.lang.Override()
    public void openCategory(com.norrarex.lib.io.model.yoyo.Category category) {
        this.selectedCategory = category;
        this.currentFragmentName = "SectionsFragment";
        replaceFragment("SectionsFragment");
    }

    @java.lang.Override()
    public void openSearchResults(java.lang.String whereFrom, java.lang.String id) {
        // The origin decides whether the selected article goes into the new ticket screen, and id
        // is passed on as TICKET_CLOSED_ID.
        this.whereFrom = whereFrom;
        this.ticketClosedId = id;
        this.currentFragmentName = "CreateTicketFragment";
        replaceFragment("CreateTicketFragment");
    }

    @java.lang.Override()
    public void openUrl(java.lang.String text) {
        // Only stores the text, so that navigateWithAttachmentCheck can ask before it is
        // discarded.
        this.searchText = text;
    }

    @java.lang.Override()
    public void openAttachment(zendesk.support.Attachment attachment, java.lang.String whereToFileDetailedView) {
        // filePath is emptied so the FILE_PATH argument carries only the attachment JSON.
        this.filePath = "";
        this.attachment = attachment;
        this.currentFragmentName = "FileDetailedViewFragment";
        replaceFragment("FileDetailedViewFragment");
        this.whereToFileDetailedView = whereToFileDetailedView;
    }

    @java.lang.Override()
    public void openWebPage(java.lang.String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(message);
        // A null listener makes OK just dismiss the dialog, unlike openSubmitTicket, whose OK
        // navigates.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setCancelable(true);
        android.app.AlertDialog alert = builder.create();
        alert.show();
        alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(com.norrarex.norrarex.utils.context.ContextExtensionsKt.getColorCompat(this, R.color.alligator_accent_2));
    }

    @java.lang.Override()
    public void openRequest(zendesk.support.Request request) {
        this.threadRequest = request;
        this.currentFragmentName = "TicketThreadFragment";
        replaceFragment("TicketThreadFragment");
    }

    @java.lang.Override()
    public void openSection(zendesk.support.Section section) {
        this.selectedSection = section;
        this.currentFragmentName = "ArticlesFragment";
        replaceFragment("ArticlesFragment");
    }

    @java.lang.Override()
    public void openCreateTicket(java.lang.String whereFrom) {
        // Delegates to the contact presenter; no screen change happens here.
        presenter.openContact(whereFrom);
    }

    @java.lang.Override()
    public void closeHelpCentre() {
        // Shows HelpfulOptionsSheet under the tag HelpfulOptionsArticle; the activity itself keeps
        // running.
        new HelpfulOptionsSheet().show(getSupportFragmentManager(), "HelpfulOptionsArticle");
    }

    @java.lang.Override()
    public void openArticle(zendesk.support.Article popularArticle, java.lang.String whereFrom) {
        // The origin is kept in whereFromArticle because onBackPressed uses it to return to the
        // search results or the section list.
        this.whereFromArticle = whereFrom;
        this.selectedArticle = popularArticle;
        this.currentFragmentName = "DetailedArticleFragment";
        replaceFragment("DetailedArticleFragment");
    }

    @java.lang.Override()
    public void openSearch() {
        this.currentFragmentName = "SearchArticlesFragment";
        replaceFragment("SearchArticlesFragment");
    }

    /**
     * Chooses the previous screen from currentFragmentName without calling super. For example, an
     * article opened with whereFromArticle set to CATEGORY_SECTION goes back to ArticlesFragment.
     * From there back leads to SectionsFragment with the stored category, then through the last
     * branch to HelpCentreFragment, where back finishes the activity. An article from any other
     * origin than search or a section also falls to HelpCentreFragment.
     */
    @java.lang.Override()
    public void onBackPressed() {
        // Only this comparison ignores case; the later ones are exact.
        if (kotlin.text.StringsKt.equals(currentFragmentName, "HelpCentreFragment", true)) {
            finish();
        } else if (currentFragmentName.equals("DetailedArticleFragment") && whereFromArticle.equals("SEARCH_ARTICLES")) {
            this.currentFragmentName = "SearchArticlesFragment";
            replaceFragment("SearchArticlesFragment");
        } else if (currentFragmentName.equals("DetailedArticleFragment") && whereFromArticle.equals("CATEGORY_SECTION")) {
            this.currentFragmentName = "ArticlesFragment";
            replaceFragment("ArticlesFragment");
        } else if (currentFragmentName.equals("ArticlesFragment")) {
            this.currentFragmentName = "SectionsFragment";
            replaceFragment("SectionsFragment");
        } else if (currentFragmentName.equals("FileDetailedViewFragment")) {
            // With no return screen recorded, currentFragmentName stays FileDetailedViewFragment
            // and the detail screen is built again from the current path or attachment.
            if (whereToFileDetailedView.length() > 0) {
                currentFragmentName = whereToFileDetailedView;
            }
            replaceFragment(currentFragmentName);
        } else if (currentFragmentName.equals("TicketThreadFragment")) {
            // Leaving a ticket thread could discard pending text or files, so it goes through the
            // confirmation.
            navigateWithAttachmentCheck("TicketListFragment");
        } else {
            this.currentFragmentName = "HelpCentreFragment";
            replaceFragment("HelpCentreFragment");
        }
    }

    @java.lang.Override()
    protected void onCreate(android.os.Bundle savedInstanceState) {
        // Injection runs before super.onCreate because restored fragments are created there, and
        // they inject through androidInjector.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_centre);
        // After a configuration change the fragment manager has already restored the shown screen,
        // so only the fields are read back here.
        if (savedInstanceState != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // When the key is absent, the name keeps its field default, HelpCentreFragment.
            this.currentFragmentName = savedInstanceState.getString("STATE_CURRENT_FRAGMENT", currentFragmentName);
            this.whereFrom = savedInstanceState.getString("STATE_WHERE_FROM", "");
            this.whereFromArticle = savedInstanceState.getString("STATE_WHERE_FROM_ARTICLE", "");
            this.filePath = savedInstanceState.getString("STATE_FILE_PATH", "");
            this.lastSelectedTagName = savedInstanceState.getString("STATE_LAST_TAG", "");
            this.searchText = savedInstanceState.getString("STATE_SEARCH_TEXT", "");
            this.whereToFileDetailedView = savedInstanceState.getString("STATE_WHERE_TO_FILE_VIEW", "");
            this.ticketClosedId = savedInstanceState.getString("STATE_TICKET_CLOSED_ID");
            // Null objects were saved as the JSON text null, which Gson parses back to null, so
            // objects that were absent stay absent.
            this.attachment = gson.fromJson(savedInstanceState.getString("STATE_ATTACHMENT"), zendesk.support.Attachment.class);
            this.threadRequest = gson.fromJson(savedInstanceState.getString("STATE_THREAD_REQUEST"), zendesk.support.Request.class);
            this.selectedSection = gson.fromJson(savedInstanceState.getString("STATE_SECTION"), zendesk.support.Section.class);
            this.selectedArticle = gson.fromJson(savedInstanceState.getString("STATE_ARTICLE"), zendesk.support.Article.class);
            this.selectedCategory = savedInstanceState.getParcelable("STATE_CATEGORY");
            this.previewFiles = (java.util.ArrayList<java.io.File>) savedInstanceState.getSerializable("STATE_PREVIEW_FILES");
            // Returning here skips the intent handling below, so the restored screen is not
            // replaced again.
            return;
        }
        android.os.Bundle extras = getIntent().getExtras();
        // The starting screen name is read from the extra keyed TicketListFragment and defaults to
        // HelpCentreFragment. Without any extras the name becomes empty, replaceFragment hits its
        // default branch, and the last branch of onBackPressed opens HelpCentreFragment.
        java.lang.String passedFragment = (extras != null) ? extras.getString("TicketListFragment", currentFragmentName) : null;
        this.currentFragmentName = (passedFragment != null) ? passedFragment : "";
        if (getIntent().hasExtra("article_id_extra")) {
            // An article passed as JSON in article_id_extra becomes selectedArticle, so a start on
            // DetailedArticleFragment has an article to show.
            java.lang.Object fromJson = new com.google.gson.Gson().fromJson((getIntent().getExtras() != null) ? getIntent().getExtras().getString("article_id_extra", "") : null, zendesk.support.Article.class);
            this.selectedArticle = ((zendesk.support.Article) (fromJson));
            replaceFragment(currentFragmentName);
        } else {
            replaceFragment(currentFragmentName);
        }
    }

    @java.lang.Override()
    protected void onSaveInstanceState(android.os.Bundle outState) {
        // Saves every navigation field so onCreate can rebuild them: Gson JSON for the Zendesk
        // objects, a parcelable for the category, and a serializable for the file list, which
        // ArrayList and File both allow.
        super.onSaveInstanceState(outState);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        outState.putString("STATE_CURRENT_FRAGMENT", currentFragmentName);
        outState.putString("STATE_WHERE_FROM", whereFrom);
        outState.putString("STATE_WHERE_FROM_ARTICLE", whereFromArticle);
        outState.putString("STATE_FILE_PATH", filePath);
        outState.putString("STATE_LAST_TAG", lastSelectedTagName);
        outState.putString("STATE_SEARCH_TEXT", searchText);
        outState.putString("STATE_WHERE_TO_FILE_VIEW", whereToFileDetailedView);
        outState.putString("STATE_TICKET_CLOSED_ID", ticketClosedId);
        outState.putString("STATE_ATTACHMENT", gson.toJson(attachment));
        outState.putString("STATE_THREAD_REQUEST", gson.toJson(threadRequest));
        outState.putString("STATE_SECTION", gson.toJson(selectedSection));
        outState.putString("STATE_ARTICLE", gson.toJson(selectedArticle));
        outState.putParcelable("STATE_CATEGORY", selectedCategory);
        outState.putSerializable("STATE_PREVIEW_FILES", previewFiles);
    }

    @java.lang.Override()
    protected void onStop() {
        super.onStop();
        // Stops the contact presenter each time the activity leaves the foreground, not only when
        // it is destroyed.
        presenter.stop();
    }
}
