// Stand-in for Material Components' pre-Lollipop ripple under the name MaterialButtonHelper uses:
// the served RippleDrawableCompat, shaped by a ShapeModel.
package ripple;

import com.google.android.material.ripple.RippleDrawableCompat;

import shape.ShapeHolder;
import shape.ShapeModel;

public class CompatRippleDrawable extends RippleDrawableCompat implements ShapeHolder {
    public CompatRippleDrawable(ShapeModel shapeModel) {
        super(shapeModel.model);
    }

    @Override
    public void setShapeAppearanceModel(ShapeModel shapeModel) {
        setShapeAppearanceModel(shapeModel.model);
    }
}
