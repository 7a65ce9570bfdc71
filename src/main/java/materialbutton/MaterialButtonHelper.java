/*
 * Builds and updates the layered background of a MaterialButton from its shape model, tint,
 * stroke, ripple colour and insets. updateInternalBackground creates the drawable tree: a
 * surface-stroke shape under the main background shape, wrapped in an InsetDrawable and then a
 * RippleDrawable whose mask is a third shape. The getters walk that tree by layer index to reach
 * individual shapes, so their indices must match the build order. Setters either mutate the
 * existing shapes or rebuild the whole tree. Each rebuild keeps the button's padding in place.
 */
package materialbutton;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.dradalor.meterasathi.R;

public class MaterialButtonHelper {
    /**
     * Constant true, so updateInternalBackground always builds a RippleDrawable and
     * getMaterialDrawable always unwraps its InsetDrawable at layer 0.
     */
    public static final boolean isLollipopOrNewer = true;
    /**
     * True on API 21 and 22. On those levels a new shape model rebuilds the whole background
     * instead of updating the existing shapes.
     */
    public static final boolean isLollipop = Build.VERSION.SDK_INT <= 22;
    public final MaterialButton button;
    public int cornerRadius;
    public int elevation;
    public boolean needsRecalculate;
    public int strokeWidth;
    public ShapeAppearanceModel shapeAppearance = null;
    public int insetLeft = 0;
    public int insetRight = 0;
    public int insetTop = 0;
    public int insetBottom = 0;
    public boolean useSurfaceColor = false;
    /**
     * The ripple's layer drawable, or null before the first updateInternalBackground. While it is
     * null, every getter returns null.
     */
    public LayerDrawable layers = null;
    public boolean suppressBackgroundUpdate = false;
    public boolean isToggleable = false;
    public Drawable rippleMask = null;
    public ColorStateList backgroundTint = null;
    public PorterDuff.Mode tintMode = null;
    public ColorStateList strokeColor = null;
    public ColorStateList rippleColor = null;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeModel;
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel shapeModel) {
        this.shapeAppearance = shapeModel;
        // Replacing a view's background can reset its padding, so the relative padding is read
        // before the rebuild and written back afterwards.
        if (isLollipop && !this.suppressBackgroundUpdate) {
            int paddingStart = ViewCompat.getPaddingStart(this.button);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            updateInternalBackground();
            ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        // Each shape is updated only if the tree has been built; before that the model is just
        // stored for the next rebuild.
        if (getMaterialBackground() != null) {
            getMaterialBackground().setShapeAppearanceModel(shapeModel);
        }
        if (getStrokeMaterialDrawable() != null) {
            getStrokeMaterialDrawable().setShapeAppearanceModel(shapeModel);
        }
        if (getRippleShape() != null) {
            getRippleShape().setShapeAppearanceModel(shapeModel);
        }
    }

    /**
     * Moves the vertical insets and shifts padding by the same difference, so content keeps its
     * place inside the new inset. For example, with padding top 10, old inset top 0 and new top 6,
     * padding top becomes 10 + 6 - 0 = 16.
     */
    public final void updateInsets(int top, int bottom) {
        int paddingStart = ViewCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.suppressBackgroundUpdate) {
            updateInternalBackground();
        }
        ViewCompat.setPaddingRelative(this.button, paddingStart, (paddingTop + top) - oldTop, paddingEnd, (paddingBottom + bottom) - oldBottom);
    }

    public final void updateInternalBackground() {
        MaterialShapeDrawable background = new MaterialShapeDrawable(this.shapeAppearance);
        background.initializeElevationOverlay(this.button.getContext());
        background.setTintList(this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            background.setTintMode(mode);
        }
        background.setStroke(this.strokeWidth, this.strokeColor);
        // A transparent shape drawn beneath the background that carries the same stroke width. Its
        // stroke uses colorSurface when useSurfaceColor is set, otherwise colour 0.
        MaterialShapeDrawable surfaceStroke = new MaterialShapeDrawable(this.shapeAppearance);
        surfaceStroke.setTint(Color.TRANSPARENT);
        surfaceStroke.setStroke(this.strokeWidth, this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0);
        Drawable rippleDrawable;
        if (isLollipopOrNewer) {
            MaterialShapeDrawable mask = new MaterialShapeDrawable(this.shapeAppearance);
            this.rippleMask = mask;
            // The mask is opaque white so the whole shape outline bounds the ripple.
            mask.setTint(Color.WHITE);
            ColorStateList sanitizedColor = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
            // Layer 0 of the ripple is the inset-wrapped [surfaceStroke, background] pair and
            // layer 1 is the mask. getRippleShape and getMaterialDrawable rely on this order.
            RippleDrawable ripple = new RippleDrawable(sanitizedColor, new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceStroke, background}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
            rippleDrawable = ripple;
            this.layers = ripple;
        } else {
            this.rippleMask = new RippleDrawableCompat(this.shapeAppearance);
            ColorStateList sanitizedColor = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
            this.rippleMask.setTintList(sanitizedColor);
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surfaceStroke, background, this.rippleMask});
            this.layers = layerDrawable;
            rippleDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        this.button.setBackground(rippleDrawable);
        // Elevation is applied after setBackground, to the newly built background shape.
        MaterialShapeDrawable materialBackground = getMaterialBackground();
        if (materialBackground != null) {
            materialBackground.setShadowElevation(this.elevation);
        }
    }

    public Shapeable getRippleShape() {
        LayerDrawable layerDrawable = this.layers;
        // With fewer than two layers there is no mask to reach. In the RippleDrawable case there
        // are two layers, so index 1, the mask, is returned. A three-layer compat stack would
        // yield index 2.
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.layers.getNumberOfLayers() > 2) {
            return (Shapeable) this.layers.getDrawable(2);
        }
        return (Shapeable) this.layers.getDrawable(1);
    }

    public MaterialShapeDrawable getMaterialBackground() {
        return getMaterialDrawable(false);
    }

    public final MaterialShapeDrawable getMaterialDrawable(boolean stroke) {
        LayerDrawable layerDrawable = this.layers;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // Unwraps ripple layer 0, then the InsetDrawable, to reach the inner pair. For example,
        // stroke=false gives index 1, the main background, and stroke=true gives index 0, the
        // surface-stroke shape.
        return (MaterialShapeDrawable) (isLollipopOrNewer ? (LayerDrawable) ((InsetDrawable) this.layers.getDrawable(0)).getDrawable() : this.layers).getDrawable(!stroke ? 1 : 0);
    }

    public final MaterialShapeDrawable getStrokeMaterialDrawable() {
        return getMaterialDrawable(true);
    }

    /**
     * Reapplies stroke width and colours to the existing shapes without rebuilding. The
     * surface-stroke shape is touched only when the main background exists.
     */
    public final void updateTintAndStroke() {
        MaterialShapeDrawable materialBackground = getMaterialBackground();
        MaterialShapeDrawable strokeMaterialDrawable = getStrokeMaterialDrawable();
        if (materialBackground != null) {
            materialBackground.setStroke(this.strokeWidth, this.strokeColor);
            if (strokeMaterialDrawable != null) {
                strokeMaterialDrawable.setStroke(this.strokeWidth, this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0);
            }
        }
    }
}
