// Stands in for the Zendesk Support SDK's comment as listed in a request thread.
package zendesk.support;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentResponse {

    Long id;
    String body;
    Long authorId;
    Date createdAt;
    List<Attachment> attachments = new ArrayList<>();

    public String getBody() {
        return body;
    }

    public Long getAuthorId() {
        return authorId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }
}
