package materialbutton;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import colors.ThemeColors;

import com.google.android.material.button.MaterialButton;
import com.dradalor.meterasathi.R;

import java.util.WeakHashMap;

import ripple.CompatRippleDrawable;
import ripple.RippleColors;

import shape.ShapeHolder;
import shape.ShapeModel;
import shape.ShapedDrawable;

import viewcompat.ViewAnimation;
import viewcompat.ViewHelper;

public class MaterialButtonHelper {
    public static final boolean isLollipopOrNewer = true;
    public static final boolean isPreLollipop = Build.VERSION.SDK_INT <= 22;
    public final MaterialButton button;
    public int cornerRadius;
    public int elevation;
    public boolean needsRecalculate;
    public int strokeWidth;
    public ShapeModel shapeAppearance = null;
    public int insetLeft = 0;
    public int insetRight = 0;
    public int insetTop = 0;
    public int insetBottom = 0;
    public boolean useSurfaceColor = false;
    public LayerDrawable layers = null;
    public boolean suppressBackgroundUpdate = false;
    public boolean isToggleable = false;
    public Drawable rippleMask = null;
    public ColorStateList backgroundTint = null;
    public PorterDuff.Mode tintMode = null;
    public ColorStateList strokeColor = null;
    public ColorStateList rippleColor = null;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeModel shapeModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeModel;
    }

    public void setShapeAppearanceModel(ShapeModel shapeModel) {
        this.shapeAppearance = shapeModel;
        if (isPreLollipop && !this.suppressBackgroundUpdate) {
            MaterialButton materialButton = this.button;
            WeakHashMap<View, ViewAnimation> weakHashMap = ViewHelper.animatorMap;
            int paddingStart = ViewHelper.Relative.getPaddingStart(materialButton);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = ViewHelper.Relative.getPaddingEnd(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            updateInternalBackground();
            ViewHelper.Relative.setPaddingRelative(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        if (getMaterialBackground() != null) {
            ShapedDrawable materialBackground = getMaterialBackground();
            materialBackground.state.shapeModel = shapeModel;
            materialBackground.invalidateSelf();
        }
        if (getStrokeMaterialDrawable() != null) {
            ShapedDrawable strokeMaterialDrawable = getStrokeMaterialDrawable();
            strokeMaterialDrawable.state.shapeModel = shapeModel;
            strokeMaterialDrawable.invalidateSelf();
        }
        if (getRippleShape() != null) {
            getRippleShape().setShapeAppearanceModel(shapeModel);
        }
    }

    public final void updateInsets(int top, int bottom) {
        MaterialButton materialButton = this.button;
        WeakHashMap<View, ViewAnimation> weakHashMap = ViewHelper.animatorMap;
        int paddingStart = ViewHelper.Relative.getPaddingStart(materialButton);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewHelper.Relative.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.suppressBackgroundUpdate) {
            updateInternalBackground();
        }
        ViewHelper.Relative.setPaddingRelative(this.button, paddingStart, (paddingTop + top) - oldTop, paddingEnd, (paddingBottom + bottom) - oldBottom);
    }

    public final void updateInternalBackground() {
        MaterialButton materialButton = this.button;
        ShapedDrawable background = new ShapedDrawable(this.shapeAppearance);
        background.initElevationOverlay(this.button.getContext());
        background.setTintList(this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            background.setTintMode(mode);
        }
        background.setStrokeColors(this.strokeWidth, this.strokeColor);
        ShapedDrawable surfaceStroke = new ShapedDrawable(this.shapeAppearance);
        surfaceStroke.setTint(0);
        surfaceStroke.setStrokeColor(this.strokeWidth, this.useSurfaceColor ? ThemeColors.resolve(this.button, R.attr.colorSurface) : 0);
        Drawable rippleDrawable;
        if (isLollipopOrNewer) {
            ShapedDrawable mask = new ShapedDrawable(this.shapeAppearance);
            this.rippleMask = mask;
            mask.setTint(-1);
            ColorStateList sanitizedColor = RippleColors.sanitize(this.rippleColor);
            RippleDrawable ripple = new RippleDrawable(sanitizedColor, new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceStroke, background}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
            rippleDrawable = ripple;
            this.layers = ripple;
        } else {
            this.rippleMask = new CompatRippleDrawable(this.shapeAppearance);
            ColorStateList sanitizedColor = RippleColors.sanitize(this.rippleColor);
            this.rippleMask.setTintList(sanitizedColor);
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surfaceStroke, background, this.rippleMask});
            this.layers = layerDrawable;
            rippleDrawable = new InsetDrawable((Drawable) layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        materialButton.setBackground(rippleDrawable);
        ShapedDrawable materialBackground = getMaterialBackground();
        if (materialBackground != null) {
            materialBackground.setShadowElevation(this.elevation);
        }
    }

    public ShapeHolder getRippleShape() {
        LayerDrawable layerDrawable = this.layers;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (this.layers.getNumberOfLayers() > 2) {
            return (ShapeHolder) this.layers.getDrawable(2);
        }
        return (ShapeHolder) this.layers.getDrawable(1);
    }

    public ShapedDrawable getMaterialBackground() {
        return getMaterialDrawable(false);
    }

    public final ShapedDrawable getMaterialDrawable(boolean stroke) {
        LayerDrawable layerDrawable = this.layers;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        return (ShapedDrawable) (isLollipopOrNewer ? (LayerDrawable) ((InsetDrawable) this.layers.getDrawable(0)).getDrawable() : this.layers).getDrawable(!stroke ? 1 : 0);
    }

    public final ShapedDrawable getStrokeMaterialDrawable() {
        return getMaterialDrawable(true);
    }

    public final void updateTintAndStroke() {
        ShapedDrawable materialBackground = getMaterialBackground();
        ShapedDrawable strokeMaterialDrawable = getStrokeMaterialDrawable();
        if (materialBackground != null) {
            materialBackground.setStrokeColors(this.strokeWidth, this.strokeColor);
            if (strokeMaterialDrawable != null) {
                strokeMaterialDrawable.setStrokeColor(this.strokeWidth, this.useSurfaceColor ? ThemeColors.resolve(this.button, R.attr.colorSurface) : 0);
            }
        }
    }
}
