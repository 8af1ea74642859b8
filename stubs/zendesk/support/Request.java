// Stands in for the Zendesk Support SDK's support request (ticket).
package zendesk.support;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Request {

    String id;
    String subject;
    String description;
    RequestStatus status;
    Long requesterId;
    Date createdAt;
    Date updatedAt;
    Date publicUpdatedAt;
    int commentCount;
    List<String> tags = new ArrayList<>();
    List<User> lastCommentingAgents = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public RequestStatus getStatus() {
        return status;
    }

    public Long getRequesterId() {
        return requesterId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Date getPublicUpdatedAt() {
        return publicUpdatedAt;
    }

    public List<User> getLastCommentingAgents() {
        return lastCommentingAgents;
    }
}
