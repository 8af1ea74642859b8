// Stands in for the Zendesk Support SDK's help-centre article.
package zendesk.support;

public class Article {

    Long id;
    Long sectionId;
    String title;
    String body;
    int voteSum;
    int voteCount;

    Article(long id, long sectionId, String title, String body) {
        this.id = id;
        this.sectionId = sectionId;
        this.title = title;
        this.body = body;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public int getVoteSum() {
        return voteSum;
    }

    public int getVoteCount() {
        return voteCount;
    }
}
