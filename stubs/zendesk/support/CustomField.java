// Stands in for the Zendesk Support SDK's ticket field value.
package zendesk.support;

public class CustomField {

    final Long id;
    final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }
}
