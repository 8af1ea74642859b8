// Stands in for the Zendesk Support SDK's request provider (the user's tickets and their comments).
package zendesk.support;

import com.zendesk.service.ZendeskCallback;

import java.util.List;

public interface RequestProvider {

    void createRequest(CreateRequest request, ZendeskCallback<Request> callback);

    void getAllRequests(ZendeskCallback<List<Request>> callback);

    void getRequests(String status, ZendeskCallback<List<Request>> callback);

    void getComments(String requestId, ZendeskCallback<CommentsResponse> callback);

    void addComment(String requestId, EndUserComment comment, ZendeskCallback<Comment> callback);
}
