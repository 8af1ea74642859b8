// Stands in for the Zendesk Support SDK's request thread: its comments and their authors.
package zendesk.support;

import java.util.List;

public class CommentsResponse {

    private final List<CommentResponse> comments;
    private final List<User> users;

    CommentsResponse(List<CommentResponse> comments, List<User> users) {
        this.comments = comments;
        this.users = users;
    }

    public List<CommentResponse> getComments() {
        return comments;
    }
}
