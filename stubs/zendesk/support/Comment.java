// Stands in for the Zendesk Support SDK's comment as returned after it is added.
package zendesk.support;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Comment {

    Long id;
    String body;
    Long authorId;
    Date createdAt;
    List<Attachment> attachments = new ArrayList<>();
}
