// Stand-in for Material Components' shape drawable under the name MaterialButtonHelper uses: the served
// MaterialShapeDrawable draws the shape with its fill, tint and stroke; the shape is kept in `state`.
package shape;

import android.content.Context;
import android.content.res.ColorStateList;

import com.google.android.material.shape.MaterialShapeDrawable;

public class ShapedDrawable extends MaterialShapeDrawable implements ShapeHolder {
    public static final class State {
        public ShapeModel shapeModel;
    }

    public final State state = new State();

    public ShapedDrawable(ShapeModel shapeModel) {
        super(shapeModel.model);
        state.shapeModel = shapeModel;
    }

    @Override
    public void setShapeAppearanceModel(ShapeModel shapeModel) {
        state.shapeModel = shapeModel;
        invalidateSelf();
    }

    public void initElevationOverlay(Context context) {
        initializeElevationOverlay(context);
    }

    public void setStrokeColors(float strokeWidth, ColorStateList strokeColor) {
        setStroke(strokeWidth, strokeColor);
    }

    public void setStrokeColor(float strokeWidth, int strokeColor) {
        setStroke(strokeWidth, strokeColor);
    }

    // No constant state: a layer that holds this drawable keeps it when mutated, not a plain copy.
    @Override
    public ConstantState getConstantState() {
        return null;
    }

    // A shape written to `state` is handed to the drawing when the drawable is invalidated.
    @Override
    public void invalidateSelf() {
        if (state != null && state.shapeModel.model != getShapeAppearanceModel()) {
            setShapeAppearanceModel(state.shapeModel.model);
        } else {
            super.invalidateSelf();
        }
    }
}
