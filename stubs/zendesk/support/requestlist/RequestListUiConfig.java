// Stands in for the Zendesk Support SDK's "my requests" screen options.
package zendesk.support.requestlist;

import android.content.Context;
import android.content.Intent;

public class RequestListUiConfig {

    public static class Builder {

        public void show(Context context) {
            Intent intent = new Intent(context, RequestListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
