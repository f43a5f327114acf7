/*
 * Builds a loading indicator from a rounded, translucent dark background view and an image view
 * showing a SpinnerDrawable. The image view is centered and sized by getPixelsFromDip(90), and the
 * background is sized by getPixelsFromDip(100). A rotation animation is prepared in the
 * constructor. startAnimation runs it on the image view and stopAnimation clears it. The
 * constructor creates the background view before building the layout, because
 * createSpinnerRelativeLayout sizes that view and adds it.
 */
package com.sponsorpay.view.spinner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sponsorpay.view.SPDrawableLayout;

public class SpinnerLayout extends SPDrawableLayout {

    /**
     * An alpha byte of 0xb2 is 178, the same translucency as the spinner stroke, applied over the
     * gray 0x3e3e3e.
     */
    private static final int SPINNER_BACKGROUND_COLOR = 0xb23e3e3e;

    private static final int ANIMATED_SPINNER_DURATION = 1000;

    private View mBackgroundView;
    private ImageView spinnerView;
    private Animation mAnimatedSpinner;

    public SpinnerLayout(Context context) {
        super(context);

        mBackgroundView = new View(context);

        initAnimatedSpinner();

        createSpinnerRelativeLayout();

        setContentDescription("loadingSpinner");

    }

    /**
     * Adds the rounded background view and the centered spinner image view.
     */
    private void createSpinnerRelativeLayout() {

        int backgroundViewDimensionInPx = getPixelsFromDip(100);

        int loadingImageViewDimensionInPx = getPixelsFromDip(90);

        FrameLayout.LayoutParams backgroundLayoutParams = new FrameLayout.LayoutParams(
                backgroundViewDimensionInPx, backgroundViewDimensionInPx);

        mBackgroundView.setLayoutParams(backgroundLayoutParams);
        mBackgroundView.setBackgroundDrawable(createBackgroundDrawable());

        addView(mBackgroundView);

        RelativeLayout.LayoutParams loadingImageViewLayoutParams = new RelativeLayout.LayoutParams(
                loadingImageViewDimensionInPx, loadingImageViewDimensionInPx);

        // The center rule takes effect only when the image view's parent is a RelativeLayout.
        loadingImageViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        SpinnerDrawable mSpinnerDrawable = new SpinnerDrawable();

        spinnerView = setDrawableToImageView(mSpinnerDrawable);
        spinnerView.setLayoutParams(loadingImageViewLayoutParams);


    }

    private GradientDrawable createBackgroundDrawable() {

        GradientDrawable spinnerBackground = new GradientDrawable();

        spinnerBackground.setColor(SPINNER_BACKGROUND_COLOR);
        spinnerBackground.setShape(GradientDrawable.RECTANGLE);
        spinnerBackground.setUseLevel(false);
        // The corner radius is given in pixels and is not passed through getPixelsFromDip like the
        // view sizes.
        spinnerBackground.setCornerRadius(8);

        return spinnerBackground;
    }

    private void initAnimatedSpinner() {

        // Pivots of 0.5 relative to the view itself rotate the image about its own center.
        mAnimatedSpinner = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimatedSpinner.setRepeatCount(Animation.INFINITE);
        // A 0-to-360 turn over 1000 ms with a linear interpolator gives a steady one full turn per
        // second.
        mAnimatedSpinner.setDuration(ANIMATED_SPINNER_DURATION);
        mAnimatedSpinner.setInterpolator(new LinearInterpolator());
        // Fill-after keeps the final rotation applied whenever the animation stops running.
        mAnimatedSpinner.setFillAfter(true);

    }

    public void startAnimation() {

        // spinnerView is set during construction, so this can be called at any time after the
        // constructor returns.
        spinnerView.startAnimation(mAnimatedSpinner);
    }

    public void stopAnimation() {

        // clearAnimation removes the rotation from the image view, and calling startAnimation
        // again restarts it.
        spinnerView.clearAnimation();
    }

}
