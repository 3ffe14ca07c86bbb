/*
 * Robolectric tests, at xhdpi density 2.0, of how LayoutHelper places its view in the activity's
 * content frame. Building the helper already adds the view. placed() posts a layout update, drains
 * the main looper and reads back the FrameLayout parameters. Position 5 gives bottom-right gravity
 * with negated pixel margins. The default position gives top-left gravity with dp offsets scaled
 * by the density, plus a top offset in pixels.
 */
package com.prirato.sdk.core.s;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class LayoutHelperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final View view = new View(activity);
    private final LayoutHelper helper = new LayoutHelper(activity, view);

    private FrameLayout.LayoutParams placed() {
        // postLayout goes through the main looper, so the parameters change only after idle().
        LayoutHelper.postLayout(helper);
        shadowOf(Looper.getMainLooper()).idle();
        return (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void presetPositionGivesItsGravityAndDpMargins() {
        // The constructor alone attaches the view to android.R.id.content.
        assertSame(activity.findViewById(android.R.id.content), view.getParent());
        helper.position = 5;
        helper.horizontalDp = 10;
        helper.verticalDp = 20;
        FrameLayout.LayoutParams params = placed();
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, params.gravity);
        // 10 dp and 20 dp at density 2 become 20 and 40 px, applied as negative right and bottom
        // margins.
        assertEquals(-20, params.rightMargin);
        assertEquals(-40, params.bottomMargin);
        // Margins on the sides away from the gravity stay 0.
        assertEquals(0, params.leftMargin);
    }

    @Test
    public void customPositionConvertsItsDpOffsetsAtTheDisplayDensity() {
        helper.horizontalDp = 16;
        helper.verticalDp = 8;
        helper.topOffset = 5;
        FrameLayout.LayoutParams params = placed();
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
        // 16 dp x 2 = 32 px.
        assertEquals(32, params.leftMargin);
        // 8 dp x 2 = 16 px, plus topOffset 5 taken as pixels, gives 21.
        assertEquals(21, params.topMargin);
    }
}
