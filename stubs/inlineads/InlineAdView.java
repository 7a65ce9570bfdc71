// Stand-in for the ad SDK (an ad service, not rebuilt here): a banner or native ad view, a plain
// TextView labelled as an ad of its format for its unit id.
package inlineads;

import android.content.Context;
import android.widget.TextView;

public class InlineAdView extends TextView {

    public InlineAdView(Context context, String format, String unitId) {
        super(context);
        setText(format + " ad: " + unitId);
    }
}
