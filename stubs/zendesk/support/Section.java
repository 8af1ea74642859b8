// Stands in for the Zendesk Support SDK's help-centre section (a group of articles within a category).
package zendesk.support;

public class Section {

    Long id;
    Long categoryId;
    String name;

    Section(long id, long categoryId, String name) {
        this.id = id;
        this.categoryId = categoryId;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
