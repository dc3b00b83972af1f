/*
 * Hosts one overlay at a time inside a RelativeLayout: a compass image, a crosshair, a level gauge
 * or a pointer image. Each add method clears the previous children first. The whole layer is drawn
 * through a replaceable Matrix, which setMatrix swaps in and onDraw applies to the canvas.
 * addCompass derives a square size from the window dimensions and exposes it through the image
 * getters. The rotate, image and gauge methods act on views saved by the matching add method, so
 * that add call must have run first.
 */
package com.valdato.module_app.widget.compass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.valdato.module_base.util.BitmapUtil;
import com.valdato.module_base.util.SizeUtils;

class CompassChildView extends RelativeLayout {

    private final Context context;
    /**
     * Starts as the identity matrix. getMatrix returns this object instead of the framework's own
     * transform, and setMatrix replaces it by reference, so later changes to the passed Matrix
     * show on the next draw.
     */
    Matrix matrix = new Matrix();
    /**
     * These defaults hold only until addCompass runs, which overwrites both with the square side
     * it computes.
     */
    private int mImageHeight = 50;
    private int mImageWidth = 200;


    public PointF leftTop = new PointF();//图片左上点坐标
    public PointF rightTop = new PointF();//图片右上点坐标
    public PointF leftBottom = new PointF();//图片左下点坐标
    public PointF rightBottom = new PointF();//图片右下点坐标
    private ImageView ivCompass;
    private GradienterView gradienterView;
    private ImageView ivPointer;

    public CompassChildView(Context context) {
        super(context);
        this.context = context;
        // A ViewGroup skips onDraw by default; clearing this flag lets the matrix concat in onDraw
        // run.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is applied after the view's own drawing. Children are then drawn on this same
        // canvas in dispatchDraw, so they appear through the matrix.
        canvas.concat(matrix);
    }

    @Override
    public Matrix getMatrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
        // Handler() binds to the calling thread's Looper, so setMatrix must be called on a thread
        // that has one, such as the main thread. The redraw waits for that thread's next message.
        Handler handler = new Handler();
        handler.post(() -> postInvalidate());
    }

    public void addCompass(Bitmap bitmap, int winWidth, int winHeight) {
        // Clearing first means a null bitmap leaves the view empty. Fields set by earlier add
        // calls still point at the removed views.
        removeAllViews();
        if (bitmap == null) {
            return;
        }
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ivCompass = new ImageView(context);
        ivCompass.setImageBitmap(bitmap);
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        ivCompass.setLayoutParams(layoutParams);
        linearLayout.addView(ivCompass);

        Bitmap drawBitmap = BitmapUtil.INSTANCE.convertViewToBitmap(linearLayout);
        mImageWidth = drawBitmap.getWidth();
        mImageHeight = drawBitmap.getHeight();

        // This forces the compass into a square whose side is the smaller window dimension less 10
        // dp. For a 1080 x 1920 window where dp(10) is 30 px, both width and height become 1050.
        mImageWidth = mImageHeight = Math.min(winWidth, winHeight) - BitmapUtil.INSTANCE.dp(10);

        RelativeLayout.LayoutParams lp = new LayoutParams(mImageWidth, mImageHeight);

        linearLayout.setLayoutParams(lp);
        addView(linearLayout);

        linearLayout.postInvalidate();
        linearLayout.requestLayout();
        postInvalidate();
    }

    public int getImageWidth() {
        return mImageWidth;
    }

    public int getImageHeight() {
        return mImageHeight;
    }

    /**
     * Replaces the children with a width x width crosshair view placed at the top-left of this
     * layout. midP is passed on, but there it is only checked for null.
     */
    public void addTenLine(PointF midP, int width) {
        removeAllViews();
        TenLineView tenLineView = new TenLineView(context);
        addView(tenLineView);
        tenLineView.setLayoutParams(new LayoutParams(width, width));
        tenLineView.setMidP(midP, width);
    }

    /**
     * Places a 100 dp level gauge centred in a dialWidth square container. getGradienterView and
     * isShowScreen use the gauge created here.
     */
    public void addGradienter(int dialWidth) {
        removeAllViews();
        RelativeLayout rlContainer = new RelativeLayout(getContext());
        rlContainer.setLayoutParams(new LayoutParams(dialWidth, dialWidth));

        int gradienterSize = SizeUtils.dp2px(100);

        RelativeLayout.LayoutParams paramsView = new RelativeLayout.LayoutParams(gradienterSize, gradienterSize);
        paramsView.addRule(RelativeLayout.CENTER_IN_PARENT);
        gradienterView = new GradienterView(context, null);
        gradienterView.isScreenShow(true);
        rlContainer.addView(gradienterView, paramsView);
        addView(rlContainer);
        postInvalidate();
    }

    /**
     * Centres a pointerWidth square image inside a dialWidth square container. For example, a 300
     * px dial with a 60 px pointer leaves 120 px on each side. startPointerRotate animates this
     * image.
     */
    public void addPointer(Bitmap bitmap, int dialWidth, int pointerWidth) {
        removeAllViews();
        RelativeLayout rlContainer = new RelativeLayout(getContext());
        rlContainer.setLayoutParams(new LayoutParams(dialWidth, dialWidth));
        ivPointer = new ImageView(context);
        ivPointer.setImageBitmap(bitmap);
        RelativeLayout.LayoutParams pointerParams = new RelativeLayout.LayoutParams(pointerWidth, pointerWidth);
        pointerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ivPointer.setLayoutParams(pointerParams);
        rlContainer.addView(ivPointer);
        addView(rlContainer);
        postInvalidate();
    }

    public void startPointerRotate(float fromDegrees, float toDegrees) {
        // A pivot at half the view's own width and height is its centre. Angles interpolate
        // linearly, so going from 350 to 10 sweeps 340 degrees backwards, not 20 forwards.
        RotateAnimation mRotateAnimation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(200);
        // The view keeps its final angle after the 200 ms run instead of snapping back, so the
        // next call should start from the last toDegrees.
        mRotateAnimation.setFillAfter(true);
        ivPointer.startAnimation(mRotateAnimation);
    }

    public void startCompassRotate(float fromDegrees, float toDegrees) {
        RotateAnimation mRotateAnimation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(200);
        mRotateAnimation.setFillAfter(true);
        // ivCompass is set only by addCompass with a non-null bitmap. Before that, this call and
        // setCompassImage throw NullPointerException.
        ivCompass.startAnimation(mRotateAnimation);
    }

    public void setCompassImage(Bitmap bitmap) {
        ivCompass.setImageBitmap(bitmap);
    }

    public GradienterView getGradienterView() {
        return gradienterView;
    }

    public void isShowScreen(boolean isShowScreen) {
        // Needs addGradienter to have run, since gradienterView is null until then.
        gradienterView.isScreenShow(isShowScreen);
    }
}
