// Stands in for the Zendesk Support SDK's search hit: an article with the section it sits in.
package zendesk.support;

public class SearchArticle {

    private final Article article;
    private final Section section;

    SearchArticle(Article article, Section section) {
        this.article = article;
        this.section = section;
    }

    public Article getArticle() {
        return article;
    }
}
