// Stands in for the Zendesk Support SDK's user (requester or agent) shown in a request.
package zendesk.support;

public class User {

    Long id;
    String name;
    boolean agent;

    User(long id, String name, boolean agent) {
        this.id = id;
        this.name = name;
        this.agent = agent;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
