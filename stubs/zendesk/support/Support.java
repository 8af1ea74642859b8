// Stands in for the Zendesk Support SDK entry point: providers exist once init has been given an initialised Zendesk.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private ProviderStore providerStore;

    public void init(Zendesk zendesk) {
        if (zendesk.isInitialized() && providerStore == null) {
            providerStore = new SupportStore(zendesk);
        }
    }

    /** Test-side: a support agent (id, name) answers one of the stand-in's requests. */
    public void agentReply(String requestId, long agentId, String agentName, String body) {
        ((SupportStore) providerStore).agentReply(requestId, agentId, agentName, body);
    }

    /** Null until init has run, as the callers expect. */
    public ProviderStore provider() {
        return providerStore;
    }
}
