// Stands in for the Zendesk Support SDK's article vote (+1 up, -1 down).
package zendesk.support;

public class ArticleVote {

    Long id;
    Long itemId;
    int value;

    ArticleVote(long id, long itemId, int value) {
        this.id = id;
        this.itemId = itemId;
        this.value = value;
    }
}
