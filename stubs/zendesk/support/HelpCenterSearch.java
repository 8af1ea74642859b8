// Stands in for the Zendesk Support SDK's help-centre search query.
package zendesk.support;

public class HelpCenterSearch {

    final String query;

    HelpCenterSearch(String query) {
        this.query = query;
    }

    public static class Builder {
        private String query;

        public Builder withQuery(String query) {
            this.query = query;
            return this;
        }

        public HelpCenterSearch build() {
            return new HelpCenterSearch(query);
        }
    }
}
