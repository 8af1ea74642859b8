// Stands in for the Zendesk Guide SDK's help-centre screen options.
package zendesk.support.guide;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

/**
 * Opens the stub help-centre screen, which only prints the section and label filters as text; the
 * contact-button and collapse flags go unread.
 */
public class HelpCenterUiConfig {

    static final String EXTRA_FILTER = "zendesk_help_center_filter";

    public static class Builder {
        private Long[] sectionIds = new Long[0];
        private String[] labelNames = new String[0];
        private boolean contactUsButtonVisible = true;
        private boolean categoriesCollapsed;

        public Builder withArticlesForSectionIds(Long... sectionIds) {
            this.sectionIds = sectionIds;
            return this;
        }

        public Builder withLabelNames(String... labelNames) {
            this.labelNames = labelNames;
            return this;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public Builder withCategoriesCollapsed(boolean collapsed) {
            this.categoriesCollapsed = collapsed;
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, HelpCenterActivity.class);
            intent.putExtra(EXTRA_FILTER, "sections=" + Arrays.toString(sectionIds) + " labels=" + Arrays.toString(labelNames));
            intent.putExtra("contact_us_button_visible", contactUsButtonVisible);
            intent.putExtra("categories_collapsed", categoriesCollapsed);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
