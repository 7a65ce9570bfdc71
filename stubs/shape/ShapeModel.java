// Stand-in for Material Components' shape appearance model under the name MaterialButtonHelper uses:
// it holds the served com.google.android.material.shape.ShapeAppearanceModel.
package shape;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class ShapeModel {
    public final ShapeAppearanceModel model;

    public ShapeModel(ShapeAppearanceModel model) {
        this.model = model;
    }
}
