// Stands in for the Zendesk core SDK's user identity.
package zendesk.core;

public interface Identity {
}
