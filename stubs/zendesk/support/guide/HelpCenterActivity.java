// Stands in for the Zendesk Guide SDK's help-centre screen: a plain screen that names the sections or labels it was opened for.
package zendesk.support.guide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class HelpCenterActivity extends Activity {

    public static HelpCenterUiConfig.Builder builder() {
        return new HelpCenterUiConfig.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Help Center " + String.valueOf(getIntent().getStringExtra(HelpCenterUiConfig.EXTRA_FILTER)));
        setContentView(text);
    }
}
