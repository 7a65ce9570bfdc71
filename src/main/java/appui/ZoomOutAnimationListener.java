/*
 * Chains animations on one view. When the animation it listens to starts, the view becomes
 * visible. When that animation ends, the view runs zoom_out, loaded through the CusInter context.
 */
package appui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dradalor.meterasathi.Mata.CusInter;
import com.dradalor.meterasathi.R;

public class ZoomOutAnimationListener implements Animation.AnimationListener {
    public final CusInter inter;
    public final View view;

    public ZoomOutAnimationListener(CusInter inter,View view) {
        this.inter=inter;
        this.view=view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this.inter, R.anim.zoom_out);
        // Fill-after keeps the view in zoom_out's final state instead of snapping back when that
        // animation ends.
        loadAnimation.setFillAfter(true);
        this.view.startAnimation(loadAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
