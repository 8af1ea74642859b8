// Stands in for the Zendesk Support SDK's "my requests" screen: a plain list of the current user's request subjects.
package zendesk.support.requestlist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.List;

import zendesk.support.Request;
import zendesk.support.Support;

/**
 * Fetches all requests and lists each one's status and description, not subject, one per line;
 * without a provider the screen stays blank.
 */
public class RequestListActivity extends Activity {

    public static RequestListUiConfig.Builder builder() {
        return new RequestListUiConfig.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView text = new TextView(this);
        setContentView(text);
        if (Support.INSTANCE.provider() == null) {
            return;
        }
        Support.INSTANCE.provider().requestProvider().getAllRequests(new ZendeskCallback<List<Request>>() {
            @Override
            public void onSuccess(List<Request> requests) {
                StringBuilder lines = new StringBuilder();
                for (Request request : requests) {
                    lines.append(request.getStatus()).append(": ").append(request.getDescription()).append('\n');
                }
                text.setText(lines);
            }

            @Override
            public void onError(ErrorResponse error) {
                text.setText(error.getReason());
            }
        });
    }
}
