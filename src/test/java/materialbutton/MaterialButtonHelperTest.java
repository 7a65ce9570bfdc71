/*
 * Checks how MaterialButtonHelper builds a MaterialButton's background. The background is a ripple
 * whose first layer is an inset around a layer drawable holding a stroke-only shape and a filled
 * shape. The tests also check that tint, stroke, elevation, shape and insets set on the helper
 * reach those drawables. Fields are set directly on the helper and applied by calling
 * updateInternalBackground or updateTintAndStroke.
 */
package materialbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {
    private MaterialButton button;
    private MaterialButtonHelper helper;

    @Before
    public void setUp() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The MaterialComponents theme is set before setup, so the button created from the
        // activity resolves Material attributes.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        button = new MaterialButton(controller.setup().get());
        helper = new MaterialButtonHelper(button, new ShapeAppearanceModel());
    }

    @Test
    public void backgroundIsRippleOverInsetStrokeAndFill() {
        helper.backgroundTint = ColorStateList.valueOf(Color.RED);
        helper.strokeColor = ColorStateList.valueOf(Color.BLUE);
        helper.strokeWidth = 4;
        helper.elevation = 3;
        helper.useSurfaceColor = true;
        helper.updateInternalBackground();

        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        // The helper's layers field is the same drawable that is set on the button.
        assertSame(helper.layers, ripple);
        // Drawable 0 of the ripple is the inset, whose layer drawable holds the stroke at index 0
        // and the fill at index 1.
        LayerDrawable inner = (LayerDrawable) ((InsetDrawable) ripple.getDrawable(0)).getDrawable();
        MaterialShapeDrawable stroke = (MaterialShapeDrawable) inner.getDrawable(0);
        MaterialShapeDrawable fill = (MaterialShapeDrawable) inner.getDrawable(1);
        assertSame(fill, helper.getMaterialBackground());
        assertSame(stroke, helper.getStrokeMaterialDrawable());

        // The fill carries the tint, stroke width, stroke color and elevation.
        assertEquals(Color.RED, fill.getTintList().getDefaultColor());
        assertEquals(4f, fill.getStrokeWidth(), 0f);
        assertEquals(Color.BLUE, fill.getStrokeColor().getDefaultColor());
        assertEquals(3f, fill.getElevation(), 0f);
        // The stroke drawable is transparent inside and draws a stroke of the same width in the
        // surface color while useSurfaceColor is true.
        assertEquals(Color.TRANSPARENT, stroke.getTintList().getDefaultColor());
        assertEquals(4f, stroke.getStrokeWidth(), 0f);
        // The Light theme's colorSurface is white.
        assertEquals(Color.WHITE, stroke.getStrokeColor().getDefaultColor());

        helper.useSurfaceColor = false;
        helper.strokeWidth = 7;
        // Updates the existing drawables: width 7 reaches the fill, and with useSurfaceColor off
        // the stroke color becomes transparent.
        helper.updateTintAndStroke();
        assertEquals(7f, fill.getStrokeWidth(), 0f);
        assertEquals(Color.TRANSPARENT, stroke.getStrokeColor().getDefaultColor());
    }

    @Test
    public void shapeAndInsetsReachTheBackground() {
        helper.updateInternalBackground();
        ShapeAppearanceModel rounded = ShapeAppearanceModel.builder().setAllCornerSizes(12f).build();
        // A shape set after the background exists reaches the fill, the stroke and the ripple's
        // second layer.
        helper.setShapeAppearanceModel(rounded);
        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        assertSame(rounded, helper.getMaterialBackground().getShapeAppearanceModel());
        assertSame(rounded, helper.getStrokeMaterialDrawable().getShapeAppearanceModel());
        assertSame(rounded, ((MaterialShapeDrawable) ripple.getDrawable(1)).getShapeAppearanceModel());

        button.setPaddingRelative(10, 20, 30, 40);
        // Insets add to top and bottom padding: 20+5=25 and 40+7=47, while start and end stay
        // unchanged.
        helper.updateInsets(5, 7);
        assertPadding(10, 25, 30, 47);
        Rect insets = new Rect();
        button.getBackground().getPadding(insets);
        // The new background reports the insets as its padding, top 5 and bottom 7.
        assertEquals(new Rect(0, 5, 0, 7), insets);
        // A new background keeps the shape.
        assertSame(rounded, helper.getMaterialBackground().getShapeAppearanceModel());

        // Replacing insets 5/7 with 2/3 gives 22 and 43, so the old insets are taken off before
        // the new ones are added.
        helper.updateInsets(2, 3);
        assertPadding(10, 22, 30, 43);
    }

    private void assertPadding(int start, int top, int end, int bottom) {
        assertEquals(start, button.getPaddingStart());
        assertEquals(top, button.getPaddingTop());
        assertEquals(end, button.getPaddingEnd());
        assertEquals(bottom, button.getPaddingBottom());
    }
}
