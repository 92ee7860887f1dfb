/*
 * On creation, records whether the launching intent carried a data URI, then initialises SDKHelper
 * with this activity.
 */
package word.search.cookies.puzzle.game;

import android.app.Activity;
import android.os.Bundle;

import com.common.utils.SDKHelper;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKHelper.isLink = getIntent().getData() != null;
        SDKHelper.init(this);
    }
}
