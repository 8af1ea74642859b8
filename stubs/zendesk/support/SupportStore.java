// Stands in for the Zendesk Support service behind the SDK providers: help centre, requests and uploads kept in memory, results delivered on the main thread.
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.HttpErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;

/**
 * Serves help-centre, request and upload calls from maps held in memory instead of a remote
 * Zendesk account, and returns this one object for all three provider roles. Each public call
 * reads or changes the maps inside a lock on the store, then hands its result or an
 * HttpErrorResponse to the callback through a Handler on the main looper, so callbacks run later
 * on the main thread rather than inside the call. Ids for votes, requests, comments, uploads and
 * users all come from one shared counter whose first value handed out is 1001. The requester is
 * looked up again from the current Zendesk identity on every call.
 */
final class SupportStore implements ProviderStore, HelpCenterProvider, RequestProvider, UploadProvider {

    private final Zendesk zendesk;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private final Map<Long, Section> sections = new LinkedHashMap<>();
    private final Map<Long, Article> articles = new LinkedHashMap<>();
    /** articleId -> (userId -> vote) */
    private final Map<Long, Map<Long, ArticleVote>> votes = new HashMap<>();
    private final Map<String, Long> userIds = new HashMap<>();
    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, Request> requests = new LinkedHashMap<>();
    private final Map<String, List<CommentResponse>> comments = new HashMap<>();
    /** Uploaded files not yet attached to a comment, by token. */
    private final Map<String, Attachment> uploads = new HashMap<>();
    private long nextId = 1000;

    SupportStore(Zendesk zendesk) {
        this.zendesk = zendesk;
        seed();
    }

    /**
     * The help-centre content is a fixed set of four sections in two categories and six articles,
     * built once in the constructor, where the real SDK loads the account's help centre over the
     * network.
     */
    private void seed() {
        section(101, 1, "Paying with your card");
        section(102, 1, "Refunds");
        section(201, 2, "Stamp cards");
        section(202, 2, "Vouchers");
        article(12, 101, "How do I add a payment card?",
                "<p>Open Wallet, tap <b>Add card</b> and enter the card number, expiry date and CVV.</p>");
        article(13, 101, "Why was my payment declined?",
                "<p>Check the card's expiry date and that it has enough funds, then try again.</p>");
        article(14, 102, "How long does a refund take?",
                "<p>Refunds reach your card within 5 to 10 working days.</p>");
        article(11, 201, "How do stamp cards work?",
                "<p>Each purchase at the store adds a stamp. A full card turns into a reward voucher.</p>");
        article(15, 201, "A stamp is missing from my card",
                "<p>Stamps can take up to an hour to appear. If it is still missing, contact us with your receipt.</p>");
        article(16, 202, "Where do I find my vouchers?",
                "<p>Your vouchers are listed under Rewards. Show the voucher code at the till.</p>");
    }

    private void section(long id, long categoryId, String name) {
        sections.put(id, new Section(id, categoryId, name));
    }

    private void article(long id, long sectionId, String title, String body) {
        articles.put(id, new Article(id, sectionId, title, body));
    }

    // ---- ProviderStore ----

    @Override
    public HelpCenterProvider helpCenterProvider() {
        return this;
    }

    @Override
    public RequestProvider requestProvider() {
        return this;
    }

    @Override
    public UploadProvider uploadProvider() {
        return this;
    }

    // ---- help centre ----

    @Override
    public void getSections(Long categoryId, ZendeskCallback<List<Section>> callback) {
        List<Section> result = new ArrayList<>();
        synchronized (this) {
            for (Section section : sections.values()) {
                if (section.categoryId.equals(categoryId)) {
                    result.add(section);
                }
            }
        }
        success(callback, result);
    }

    @Override
    public void getArticles(Long sectionId, ZendeskCallback<List<Article>> callback) {
        List<Article> result = new ArrayList<>();
        synchronized (this) {
            for (Article article : articles.values()) {
                if (article.sectionId.equals(sectionId)) {
                    result.add(article);
                }
            }
        }
        success(callback, result);
    }

    @Override
    public void getArticle(Long articleId, ZendeskCallback<Article> callback) {
        Article article;
        synchronized (this) {
            article = articles.get(articleId);
        }
        if (article == null) {
            failure(callback, 404, "RecordNotFound");
        } else {
            success(callback, article);
        }
    }

    /** Every word of the query must appear in the title or the text; title hits come first. */
    @Override
    public void searchArticles(HelpCenterSearch search, ZendeskCallback<List<SearchArticle>> callback) {
        String query = search.query == null ? "" : search.query.trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            failure(callback, 400, "{\"error\":\"InvalidQuery\",\"description\":\"query is required\"}");
            return;
        }
        String[] words = query.split("\\s+");
        List<SearchArticle> inTitle = new ArrayList<>();
        List<SearchArticle> inBody = new ArrayList<>();
        synchronized (this) {
            for (Article article : articles.values()) {
                String title = article.title.toLowerCase(Locale.ROOT);
                String text = title + " " + article.body.replaceAll("<[^>]*>", " ").toLowerCase(Locale.ROOT);
                boolean all = true;
                boolean titleHasAll = true;
                for (String word : words) {
                    all &= text.contains(word);
                    titleHasAll &= title.contains(word);
                }
                if (all) {
                    (titleHasAll ? inTitle : inBody).add(new SearchArticle(article, sections.get(article.sectionId)));
                }
            }
        }
        inTitle.addAll(inBody);
        success(callback, inTitle);
    }

    @Override
    public void upvoteArticle(Long articleId, ZendeskCallback<ArticleVote> callback) {
        vote(articleId, 1, callback);
    }

    @Override
    public void downvoteArticle(Long articleId, ZendeskCallback<ArticleVote> callback) {
        vote(articleId, -1, callback);
    }

    /** One vote per user and article; a new vote replaces the user's earlier one. */
    private void vote(Long articleId, int value, ZendeskCallback<ArticleVote> callback) {
        ArticleVote vote;
        synchronized (this) {
            Article article = articles.get(articleId);
            if (article == null) {
                vote = null;
            } else {
                Map<Long, ArticleVote> byUser = votes.get(articleId);
                if (byUser == null) {
                    byUser = new HashMap<>();
                    votes.put(articleId, byUser);
                }
                long userId = currentUserId();
                ArticleVote previous = byUser.get(userId);
                if (previous != null) {
                    article.voteSum -= previous.value;
                    article.voteCount--;
                }
                vote = new ArticleVote(++nextId, articleId, value);
                byUser.put(userId, vote);
                article.voteSum += value;
                article.voteCount++;
            }
        }
        if (vote == null) {
            failure(callback, 404, "RecordNotFound");
        } else {
            success(callback, vote);
        }
    }

    // ---- requests ----

    @Override
    public void createRequest(CreateRequest form, ZendeskCallback<Request> callback) {
        if (form.description == null || form.description.trim().isEmpty()) {
            failure(callback, 422, "{\"error\":\"RecordInvalid\",\"description\":\"Description: cannot be blank\"}");
            return;
        }
        Request request;
        synchronized (this) {
            Date now = new Date();
            request = new Request();
            request.id = String.valueOf(++nextId);
            String subject = form.subject == null || form.subject.trim().isEmpty() ? form.description : form.subject;
            request.subject = subject.length() > 50 ? subject.substring(0, 50) : subject;
            request.description = form.description;
            request.status = RequestStatus.New;
            request.requesterId = currentUserId();
            request.createdAt = now;
            request.updatedAt = now;
            request.publicUpdatedAt = now;
            if (form.tags != null) {
                request.tags.addAll(form.tags);
            }
            requests.put(request.id, request);
            comments.put(request.id, new ArrayList<>());
            appendComment(request, form.description, form.attachments, now);
        }
        success(callback, request);
    }

    @Override
    public void getAllRequests(ZendeskCallback<List<Request>> callback) {
        success(callback, requestsOf(null));
    }

    /** status: one or more status names, comma separated, any case. */
    @Override
    public void getRequests(String status, ZendeskCallback<List<Request>> callback) {
        List<String> wanted = new ArrayList<>();
        for (String name : status.split(",")) {
            wanted.add(name.trim().toLowerCase(Locale.ROOT));
        }
        success(callback, requestsOf(wanted));
    }

    private synchronized List<Request> requestsOf(List<String> statuses) {
        long userId = currentUserId();
        List<Request> result = new ArrayList<>();
        for (Request request : requests.values()) {
            if (request.requesterId == userId
                    && (statuses == null || statuses.contains(request.status.name().toLowerCase(Locale.ROOT)))) {
                result.add(request);
            }
        }
        return result;
    }

    @Override
    public void getComments(String requestId, ZendeskCallback<CommentsResponse> callback) {
        CommentsResponse response = null;
        synchronized (this) {
            Request request = requests.get(requestId);
            if (request != null && request.requesterId == currentUserId()) {
                List<User> authors = new ArrayList<>();
                List<CommentResponse> thread = new ArrayList<>(comments.get(requestId));
                for (CommentResponse comment : thread) {
                    User author = users.get(comment.authorId);
                    if (author != null && !authors.contains(author)) {
                        authors.add(author);
                    }
                }
                response = new CommentsResponse(thread, authors);
            }
        }
        if (response == null) {
            failure(callback, 404, "RecordNotFound");
        } else {
            success(callback, response);
        }
    }

    /** A closed request takes no more comments; a comment on a solved one opens it again. */
    @Override
    public void addComment(String requestId, EndUserComment endUserComment, ZendeskCallback<Comment> callback) {
        Comment comment = null;
        int status = 0;
        synchronized (this) {
            Request request = requests.get(requestId);
            String body = endUserComment.getValue();
            if (request == null || request.requesterId != currentUserId()) {
                status = 404;
            } else if (request.status == RequestStatus.Closed || body == null || body.trim().isEmpty()) {
                status = 422;
            } else {
                Date now = new Date();
                CommentResponse added = appendComment(request, body, endUserComment.getAttachments(), now);
                if (request.status == RequestStatus.Solved) {
                    request.status = RequestStatus.Open;
                }
                request.updatedAt = now;
                request.publicUpdatedAt = now;
                comment = new Comment();
                comment.id = added.id;
                comment.body = added.body;
                comment.authorId = added.authorId;
                comment.createdAt = added.createdAt;
                comment.attachments = added.attachments;
            }
        }
        if (comment != null) {
            success(callback, comment);
        } else {
            failure(callback, status, status == 404 ? "RecordNotFound" : "{\"error\":\"RecordInvalid\"}");
        }
    }

    /** Tokens of files uploaded and not yet attached are resolved; others are skipped. */
    private CommentResponse appendComment(Request request, String body, List<String> tokens, Date now) {
        CommentResponse comment = new CommentResponse();
        comment.id = ++nextId;
        comment.body = body;
        comment.authorId = request.requesterId;
        comment.createdAt = now;
        if (tokens != null) {
            for (String token : tokens) {
                Attachment attachment = uploads.remove(token);
                if (attachment != null) {
                    comment.attachments.add(attachment);
                }
            }
        }
        comments.get(request.id).add(comment);
        request.commentCount++;
        return comment;
    }

    /** Test-side: a support agent (id, name) answers the request, which then names them among its last commenting agents. */
    synchronized void agentReply(String requestId, long agentId, String agentName, String body) {
        Request request = requests.get(requestId);
        User agent = users.get(agentId);
        if (agent == null) {
            agent = new User(agentId, agentName, true);
            users.put(agentId, agent);
        }
        CommentResponse comment = appendComment(request, body, null, new Date());
        comment.authorId = agentId;
        request.updatedAt = comment.createdAt;
        request.publicUpdatedAt = comment.createdAt;
        request.lastCommentingAgents.remove(agent);
        request.lastCommentingAgents.add(agent);
    }

    // ---- uploads ----

    @Override
    public void uploadAttachment(String fileName, File file, String mimeType, ZendeskCallback<UploadResponse> callback) {
        if (file == null || !file.isFile()) {
            failure(callback, 422, "{\"error\":\"RecordInvalid\",\"description\":\"file is missing\"}");
            return;
        }
        UploadResponse response;
        synchronized (this) {
            Attachment attachment = new Attachment(++nextId, fileName, mimeType, file.toURI().toString(), file.length());
            String token = UUID.randomUUID().toString().replace("-", "");
            uploads.put(token, attachment);
            response = new UploadResponse(token, attachment);
        }
        success(callback, response);
    }

    @Override
    public void deleteAttachment(String token, ZendeskCallback<Void> callback) {
        boolean removed;
        synchronized (this) {
            removed = uploads.remove(token) != null;
        }
        if (removed) {
            success(callback, null);
        } else {
            failure(callback, 404, "RecordNotFound");
        }
    }

    // ---- helpers ----

    /** The requester is told apart by the identity's email (or name); an identity without either is one shared anonymous user. */
    private synchronized long currentUserId() {
        Identity identity = zendesk.getIdentity();
        String key = "";
        String name = "";
        if (identity instanceof AnonymousIdentity) {
            AnonymousIdentity anonymous = (AnonymousIdentity) identity;
            name = anonymous.getName() == null ? "" : anonymous.getName();
            key = anonymous.getEmail() != null ? anonymous.getEmail() : name;
        }
        Long id = userIds.get(key);
        if (id == null) {
            id = ++nextId;
            userIds.put(key, id);
            users.put(id, new User(id, name, false));
        }
        return id;
    }

    private <T> void success(ZendeskCallback<T> callback, T result) {
        if (callback != null) {
            mainThread.post(() -> callback.onSuccess(result));
        }
    }

    private void failure(ZendeskCallback<?> callback, int status, String body) {
        if (callback != null) {
            ErrorResponse error = new HttpErrorResponse(status, status == 404 ? "Not Found" : status == 400 ? "Bad Request" : "Unprocessable Entity", body);
            mainThread.post(() -> callback.onError(error));
        }
    }
}
