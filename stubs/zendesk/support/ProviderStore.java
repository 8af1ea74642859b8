// Stands in for the Zendesk Support SDK's provider registry.
package zendesk.support;

public interface ProviderStore {

    HelpCenterProvider helpCenterProvider();

    RequestProvider requestProvider();

    UploadProvider uploadProvider();
}
