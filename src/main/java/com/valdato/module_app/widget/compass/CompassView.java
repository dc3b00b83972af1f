/*
 * An interactive compass widget that stacks four child layers: the dial, a pointer, a tick-line
 * cross and a level view. Each layer is placed by its own Matrix, and each live matrix has a saved
 * copy. Touch gestures rewrite these matrices from the saved copies, then adjustLocation clamps
 * the scale, recomputes the dial's corner points and pushes the matrices to the child views.
 * Rotation-vector sensor events rotate the pointer, or the pointer and dial together when
 * openRotate is true, and report the heading through CompassLister. addMyFrame must run first,
 * because it creates every layer that the touch, sensor and reset methods use, and it registers
 * the sensor listener.
 */
package com.valdato.module_app.widget.compass;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import com.valdato.module_app.R;
import com.valdato.module_base.util.BitmapUtil;
import com.valdato.module_base.util.SizeUtils;
import com.valdato.umeng.track.UMengExceptionReport;

import timber.log.Timber;

/**
 * Keeps a live and a saved matrix for each layer. Every gesture frame restores the saved copy and
 * then applies the total change since the gesture began, so changes do not pile up across MOVE
 * events.
 */
public class CompassView extends FrameLayout implements SensorEventListener  {

    /**
     * 指南针
     */
    public CompassChildView compass;

    /**
     * 俯仰角度
     */
    public CompassChildView gradienterCompassChildView;

    /**
     * 刻度线view
     */
    private CompassChildView tenLine;

    /**
     * 指针指向
     */
    private CompassChildView pointer;

    /**
     * 用于对指南针的图片进行移动和缩放变换的矩阵
     */
    private Matrix compassMatrix = new Matrix();
    /**
     * 十字位置矩阵
     */
    private Matrix tenLineMatrix = new Matrix();
    /**
     * 指针位置矩阵
     */
    private Matrix pointerMatrix = new Matrix();
    /**
     * 俯仰角矩阵
     */
    private Matrix gradienterMatrix = new Matrix();

    /**
     * 用于记录开始时的矩阵
     */
    private final Matrix compassSavedMatrix = new Matrix();
    /**
     * The saved matrices of the other three layers are snapshotted together with the dial's in
     * saveMatrix and center, so all four layers restore from the same moment.
     */
    private final Matrix tenLineSavedMatrix = new Matrix();
    private final Matrix pointerSavedMatrix = new Matrix();
    private final Matrix gradienterSavedMatrix = new Matrix();

    /**
     * Touch modes. saveMatrix sets DRAG and replaces it with SINGLE_ROTATE when one pointer is
     * down. twoFingerClick sets TWO_FINGER. ACTION_UP and both pointer up/down events reset the
     * mode to NONE.
     */
    private final static int NONE = 0;
    private final static int DRAG = 1;
    private final static int SINGLE_ROTATE = 2;
    private final static int TWO_FINGER = 3;
    private int touchMode;

    private Sensor accelerometer;
    private Sensor magnetometer;
    /**
     * The view position recorded at ACTION_UP when the release does not count as a tap.
     */
    private float preX;
    private float preY;

    private OrientationSensor orientationSensor;

    /**
     * Measured size of this frame, taken when the layers are built and used to center the dial.
     */
    private int viewWidth,viewHeight;

    /**
     * 指南针原始图片大小，缩放变化时基于此
     */
    private int imgWidth, imgHeight;

    /**
     * 指南针缩放之后大小
     */
    private int compassWidth;

    /**
     * 最大缩放图片边长
     */
    private float maxWidth;

    /**
     * 最小缩放图片边长
     */
    private float minWidth;

    private SensorManager sensorManager ;
    private Sensor sensor ;

    /**
     * Only the inflation constructor exists, so this view is built from layout XML.
     */
    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Gets the SensorManager and the default rotation-vector sensor, and builds the
     * OrientationSensor bound to this view. Listener registration happens later, in
     * addMyFrameInner, setCompassLock or isScreenShow.
     */
    private void init() {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        orientationSensor = new OrientationSensor(sensorManager,this);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    /**
     * fromDegrees is the last angle sent to the pointer, and the next sensor animation starts from
     * it. saveRotation is the dial rotation added by hand in degrees; ACTION_UP adds to it and
     * reset undoes it.
     */
    private float fromDegrees = 0;
    private float saveRotation = 0;

    /**
     * 布局监听，加载指南针
     */
    public void addMyFrame(final Bitmap bitmap,boolean isShowAlert) {

        // Waits for a layout pass, because getMeasuredWidth/Height are zero before measurement.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                addMyFrameInner(bitmap,isShowAlert);
                // The listener removes itself after its first call, so later layout passes do not
                // rebuild the layers.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });

    }

    /**
     * Builds the four layers, centers them in the frame, derives the scale limits from the dial
     * image size, and finally starts sensor updates.
     */
    private void addMyFrameInner(Bitmap bitmap,boolean isShowAlert) {
        // Clears earlier layers, so a repeated call replaces the layers instead of stacking
        // duplicates.
        removeAllViews();
        //获取视图控件的宽和高
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        //加载指南针
        compass = new CompassChildView(getContext());

        // The dial's image size is read back from the child after addCompass, so all later
        // geometry is based on the child's image dimensions.
        compass.addCompass(bitmap,viewWidth,viewHeight);
        addView(compass);
        compassWidth = compass.getImageWidth();
        imgWidth = compass.getImageWidth();
        imgHeight = compass.getImageHeight();
        //指南针放大缩放控制
        maxWidth = imgWidth * MAX_SCALE;

        // Scale limits in pixels of edge length. For example, with imgWidth 600, maxWidth is 3000
        // and minWidth is 180. dealScale compares the dial's current top-edge length against
        // these.
        minWidth =  imgWidth * MIN_SCALE;

        //获取控件的位置信息
        int l = viewWidth / 2 - imgWidth / 2;
        // Centering offsets, worked example: viewWidth 1080 and imgWidth 600 give l = 240 and r =
        // 840. t and b center the image vertically in the same way, using integer division.
        int r = l + imgWidth;
        int t = viewHeight / 2 - imgHeight/2;
        int b = t + imgHeight;

        //将图片四个角的坐标保存
        compass.leftTop.set(l, t);
        // These corners seed midPoint and dealScale until getMatrixValues recomputes them from the
        // dial matrix.
        compass.rightTop.set(l +imgWidth, t);
        compass.leftBottom.set(l, t+imgHeight);
        compass.rightBottom.set(r, b);

        //获取图片中心位置，动态旋转时的支点位置
        midP = midPoint(compass.leftTop, compass.rightBottom);
        //保存屏幕中点
        screenX = midP.x;

        //记录矩阵变化，指南针必须要设置，其他view参考指南针变化而变化
        compassMatrix = new Matrix();
        // Each layer's matrix starts with the same (l, t) translation, so all four share one
        // origin and stay aligned when later transforms are applied to all of them.
        compassMatrix.postTranslate(l, t);
        compass.setMatrix(compassMatrix);

        /**
         * 加载指针
         */
        pointer = new CompassChildView(getContext());
        addView(pointer);
        // The pointer bitmap is 30dp when the alert is shown and 34dp otherwise. The next line
        // passes the same size with the condition written the other way round.
        Bitmap pointerBitmap = BitmapUtil.INSTANCE.getResourceBitmap(getResources(),R.drawable.gradienter, SizeUtils.dp2px(isShowAlert ? 30f : 34f));
        pointer.addPointer(pointerBitmap,compassWidth, SizeUtils.dp2px(!isShowAlert ? 34f : 30f));
        pointerMatrix = new Matrix();
        pointerMatrix.postTranslate(l, t);
        pointer.setMatrix(pointerMatrix);

        /**
         * 加载刻度线
         */
        tenLine = new CompassChildView(getContext());
        addView(tenLine);
        // The tick-line layer is sized from the dial center and the dial width just computed.
        tenLine.addTenLine(midP,compassWidth);
        tenLineMatrix = new Matrix();
        tenLineMatrix.postTranslate(l, t);

        tenLine.setMatrix(tenLineMatrix);

        gradienterCompassChildView = new CompassChildView(getContext());
        addView(gradienterCompassChildView);
        gradienterCompassChildView.addGradienter(compassWidth);
        // Forwards the level view's show() callback to the listener's showHint, only when a
        // listener is set.
        gradienterCompassChildView.getGradienterView().setListener(new GradienterView.ISensorListener() {
            @Override
            public void show() {
                if(lister != null){
                    lister.showHint();
                }
            }
        });

        gradienterMatrix = new Matrix();
        gradienterMatrix.postTranslate(l,t);
        gradienterCompassChildView.setMatrix(gradienterMatrix);
        // Registration comes last because onSensorChanged uses the pointer and compass layers
        // created above.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);

    }

    /**
     * Pivot for rotation and scaling: the midpoint of the dial's leftTop and rightBottom corners,
     * recomputed whenever those corners change.
     */
    private PointF midP;





    /**
     * baseValue is the finger spacing at the first two-finger MOVE of a gesture, and 0 means not
     * yet captured. oldRotation is the center-to-touch angle at the moment the gesture began.
     * newRotation is the delta of the current gesture, which ACTION_UP folds into saveRotation.
     */
    private float baseValue = 0;
    private float oldRotation = 0;
    float newRotation = 0;

    private final PointF startPointF = new PointF();
    private PointF startTwoPointF = new PointF();


    float[] matrixValues = new float[9];
    /**
     * Receives the dial matrix values in getMatrixValues, from which the corner points are
     * derived.
     */
    float[] compassLocationByMatrix = new float[9];
    float[] tenLineLocationByMatrix = new float[9];

    /**
     * DOWN snapshots the matrices and the start point. MOVE with two pointers pans and pinches all
     * layers, and MOVE with one pointer rotates only the dial. UP counts taps, folds in the
     * rotation and resets the mode. Returning true keeps later events of the gesture coming to
     * this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();

        /**
         * 获取按下位置
         */
        float screenX = (int) event.getX();
        // Coordinates are cut to whole pixels. This local screenX hides the field of the same
        // name, which holds the saved center x.
        float screenY = (int) event.getY();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Clearing baseValue makes a pinch in the new gesture measure its scale from its
                // own first finger spacing.
                baseValue = 0;
                //记录触摸点坐标
                startPointF.set(screenX, screenY);

                //记录图片当前的矩阵
                saveMatrix(event);
                break;
            case MotionEvent.ACTION_UP:
                float newX = getX();
                float newY = getY();
                // Squared distance between the view's getX/getY and preX/preY. Below 1000 (about
                // 31.6 px), with no MOVE since DOWN, the release is treated as a tap and checked
                // for a double click.
                float lenSquare = Math.abs(newX - preX) * Math.abs(newX - preX) + Math.abs(newY - preY) * Math.abs(newY - preY);
                if (lenSquare < 1000 && !isMove) {
                    judgeDoubleClick(event);
                } else {
                    preX = newX;
                    preY = newY;
                }
                isMove = false;

                // Folds this gesture's rotation delta into saveRotation and clears it.
                saveRotation();
                // 设置无模式
                touchMode = NONE;
                // In hand-rotation mode (openRotate false), the listener is asked to store the
                // orientation after each release.
                if(lister != null && !openRotate){
                    lister.saveOrientationChange();
                }
                break;
            // A second finger starts a pinch. startTwoPointF is the baseline for the pan offset,
            // and saveMatrix snapshots all four matrices so twoFingerClick can work relative to
            // this moment.
            case MotionEvent.ACTION_POINTER_DOWN:
                touchMode = NONE;
                //获取双指中心
                startTwoPointF = getDoubleFinger(event);
                //根据坐标获取图片中心,旋转支点
                midP = midPoint(compass.leftTop, compass.rightBottom);
                saveMatrix(event);
                break;
            // After one of two fingers lifts, the mode stays NONE. The remaining finger therefore
            // cannot rotate the dial, because SINGLE_ROTATE is set only by a single-pointer
            // saveMatrix at DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = NONE;

                break;
            case MotionEvent.ACTION_MOVE:
                isMove = true;
                //双指缩放
                if(event.getPointerCount() == 2){
                    twoFingerClick(event);
                    if(touchMode == TWO_FINGER){
                        adjustLocation(compassMatrix,compass,false);
                    }
                }else if(event.getPointerCount() == 1){
                    // In sensor mode, or while touch is disabled, one-finger moves go to the
                    // default FrameLayout handling instead of rotating.
                    if(openRotate){
                        return super.onTouchEvent(event);
                    }
                    if(!canTouch){
                        return super.onTouchEvent(event);
                    }
                    // Rotation happens only if the gesture began with one finger and no animation
                    // has cleared canRotate.
                    if(touchMode == SINGLE_ROTATE && canRotate){
                        // 是一个手指拖动
                        adjustLocation(compassMatrix,compass,true);
                        singleRotate(screenX, screenY);
                        return false;
                    }
                }

                break;
        }

        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // On DOWN, asks the parent not to intercept, so a scrolling container cannot take over the
        // rotate or pinch gesture that follows.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * 保存存在的矩阵值信息
     *
     * @param event 手势事件
     */
    private void saveMatrix(MotionEvent event) {

        //获取指南针的矩阵信息
        compassMatrix = compass.getMatrix();
        //保存到备份
        compassSavedMatrix.set(compassMatrix);
        //根据按下的点数，确定离开当前是拖动还是旋转，排除双指缩放模式
        touchMode = DRAG;
        // The pivot is recomputed from the current corners before oldRotation is measured. That
        // angle uses startPointF, which ACTION_DOWN sets just before calling this.
        midP = midPoint(compass.leftTop,compass.rightBottom);
        if (event.getPointerCount() == 1) {
                oldRotation = rotation(midP, startPointF); //旋转坐标
                touchMode = SINGLE_ROTATE;
        }

        tenLineMatrix = tenLine.getMatrix();
        tenLineSavedMatrix.set(tenLineMatrix);

        pointerMatrix = pointer.getMatrix();
        pointerSavedMatrix.set(pointerMatrix);

        gradienterMatrix = gradienterCompassChildView.getMatrix();
        gradienterSavedMatrix.set(gradienterMatrix);
    }

    private boolean isMove = false;
    /**
     * Set after the first rotate-path adjustLocation of a drag, so the corners and pivot are
     * recomputed only once per drag. Any non-rotate adjustLocation clears it.
     */
    private boolean isSingleRotateCalibration = false;
    /**
     * 单指旋转
     *
     * @param x 触摸x坐标
     * @param y 触摸y坐标
     */
    private void singleRotate( float x, float y) {

        // Each call rebuilds the rotation from the saved matrix plus the total angle change since
        // DOWN. For example, oldRotation 10 and a current angle of 55 rotate the dial 45 degrees
        // about midP.
        PointF screenPointF = new PointF(x, y);
        // 更新矩阵
        float len = spacing(startPointF, screenPointF);
        //获取角度
        float finalRotation = rotation(midP, screenPointF); // rotation  图片中心到触摸点连线的角度
        float diffRotation = finalRotation - oldRotation;

        // The finger must first move more than 30 px from the DOWN point, so small jitter does not
        // turn the dial.
        if (len > 30) {
            Timber.tag(CompassView.class.getSimpleName()).i( "Rotate moveLength:%s",len);
            compassMatrix.set(compassSavedMatrix); //恢复原始矩阵
            compassMatrix.postRotate(diffRotation, midP.x, midP.y); //  左乘
            newRotation = diffRotation;
            if(lister != null && !openRotate){
                // Reports the hand rotation delta with isTouch true, only in hand-rotation mode.
                lister.onOrientationChange(diffRotation,true);
            }

        }

    }

    /**
     * Re-bases all four saved matrices on the children's current matrices. It then shifts the
     * layers horizontally so the dial center x returns to the screenX stored at build time;
     * vertical position is kept. For example, midP.x 700 with screenX 540 shifts every layer by
     * -160.
     */
    public void center() {

        compassSavedMatrix.set(compass.getMatrix());
        tenLineSavedMatrix.set(tenLine.getMatrix()) ;
        pointerSavedMatrix.set(pointer.getMatrix()) ;
        gradienterSavedMatrix.set(gradienterCompassChildView.getMatrix());
        compassMatrix.set(compassSavedMatrix);
        tenLineMatrix.set(tenLineSavedMatrix);
        pointerMatrix.set(pointerSavedMatrix);
        gradienterMatrix.set(gradienterSavedMatrix);

        //根据坐标获取图片中心,旋转支点
        midP = midPoint(compass.leftTop,compass.rightBottom);
        float translateX = screenX - midP.x;
        float translateY = 0;

        compassMatrix.postTranslate(translateX,translateY);
        tenLineMatrix.postTranslate(translateX,translateY);
        pointerMatrix.postTranslate(translateX,translateY);
        gradienterMatrix.postTranslate(translateX,translateY);
        adjustLocation(compassMatrix,compass,false);
    }
    /**
     * 双指缩放处理
     *
     * @param event
     */
    private void twoFingerClick( MotionEvent event) {
        touchMode = TWO_FINGER;
        // 更新矩阵
        // 两个手指间的距离
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        float newMoveFactor = (float) Math.sqrt(x * x + y * y);

        // 备份矩阵，这样更新变形后，依然可以基于之前的矩阵，在相关的矩阵数据基础上进行修改
        tenLineMatrix.set(tenLineSavedMatrix);
        //设置平移，实现双指跟随手指一起移动
        compassMatrix.set(compassSavedMatrix);
        pointerMatrix.set(pointerSavedMatrix);
        gradienterMatrix.set(gradienterSavedMatrix);

        //设置缩放比例
        PointF firstPointF = calculateCenter(event);
        float midPointX = firstPointF.x;
        float midPointY = firstPointF.y;
        float startX = startTwoPointF.x;
        float startY = startTwoPointF.y;
        float translateX = midPointX - startX;
        float translateY = midPointY - startY;

        compassMatrix.postTranslate(translateX, translateY);
        pointerMatrix.postTranslate(translateX,translateY);
        tenLineMatrix.postTranslate(translateX,translateY);
        gradienterMatrix.postTranslate(translateX, translateY);

        // The first two-finger MOVE only captures the spacing. After that, changes smaller than 15
        // px are ignored. For example, baseValue 200 and a spacing of 260 scale by 1.3, while a
        // spacing of 210 leaves the scale unchanged.
        if (baseValue ==0 ){
            baseValue = newMoveFactor;
        }else{
            if(newMoveFactor - baseValue >=15  || newMoveFactor - baseValue <=-15){
                float matrixScale = newMoveFactor/ baseValue;
                compassMatrix.postScale(matrixScale, matrixScale, midPointX, midPointY);
                pointerMatrix.postScale(matrixScale, matrixScale, midPointX, midPointY);
                tenLineMatrix.postScale(matrixScale, matrixScale, midPointX, midPointY);
                gradienterMatrix.postScale(matrixScale, matrixScale, midPointX, midPointY);
            }
        }

    }

    /**
     * 获取矩阵的缩放比例
     *
     * @param m
     * @return
     */
    private float getMatrixScale(Matrix m) {
        m.getValues(matrixValues);
        return (float) Math.sqrt(matrixValues[0] * matrixValues[0] + matrixValues[3]
                * matrixValues[3]);
    }

    /**
     * 计算双指的中心
     *
     * @param event
     * @return
     */
    private PointF calculateCenter(MotionEvent event) {
        // Averages all pointers. With two pointers this matches getDoubleFinger.
        int pointerCount = event.getPointerCount();
        float sumX = 0;
        float sumY = 0;
        for (int i = 0; i < pointerCount; i++) {
            sumX += event.getX(i);
            sumY += event.getY(i);
        }
        return new PointF(sumX / pointerCount, sumY / pointerCount);
    }

    private long preTime;
    private static final long DOUBLE_CLICK_TIME = 200;

    /**
     * 判断是否是双击
     *
     * @param event
     */
    private void judgeDoubleClick( MotionEvent event) {
        // Two taps at most 200 ms apart with one pointer trigger the zoom. Otherwise the tap time
        // becomes the reference for the next tap.
        long nowTime = System.currentTimeMillis();
        if (nowTime - preTime <= DOUBLE_CLICK_TIME && event.getPointerCount() == 1) {
            doubleClickScale();
        } else {
            preTime = nowTime;
        }
    }

    /**
     * 双击缩放
     */
    private void doubleClickScale() {
        //获取左上和右上坐标计算距离
        float xSpace = compass.rightTop.x - compass.leftTop.x;
        float ySpace = compass.rightTop.y - compass.leftTop.y;
        double squareDistance = xSpace * xSpace + ySpace * ySpace;

        //算出图片的实际长度
        compassWidth = (int) Math.sqrt(squareDistance);

        ValueAnimator valueAnim = null;
        // Toggles the zoom. At the original width, the ratio is 1 and is replaced by MAX_SCALE
        // (600 grows to 3000). Otherwise the ratio returns the dial to its original width; for
        // example, 1200 on screen gives 0.5.
        float targetScale = imgWidth / (float) compassWidth;
        if (targetScale ==1){
            targetScale = MAX_SCALE;
        }
        // Animates the scale from 1 to the target over 100 ms. Touch and rotation are disabled
        // while it runs.
        valueAnim = ValueAnimator.ofFloat(1f, targetScale);
        valueAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnim.setDuration(100);
        valueAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                canTouch = false;
                canRotate = false;
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                canTouch = true;
                canRotate = true;
            }
        });
        valueAnim.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            compassMatrix.set(compassSavedMatrix);
            tenLineMatrix.set(tenLineSavedMatrix);
            pointerMatrix.set(pointerSavedMatrix);
            gradienterMatrix.set(gradienterSavedMatrix);
            // Every frame scales from the matrices saved at DOWN, around the second tap's DOWN
            // point. adjustLocation then clamps the result and pushes all layers.
            compassMatrix.postScale(scale, scale, startPointF.x , startPointF.y);
            tenLineMatrix.postScale(scale, scale, startPointF.x, startPointF.y);
            pointerMatrix.postScale(scale, scale, startPointF.x, startPointF.y);
            gradienterMatrix.postScale(scale, scale, startPointF.x,startPointF.y);
            adjustLocation(compassMatrix,compass,false);
            Log.i(CompassView.class.getSimpleName(),"isMove:"+ isMove);
        });
        valueAnim.start();
    }

    /**
     * Cleared while the zoom and reset animations run. canRotate also gates sensor updates, and
     * canTouch gates one-finger moves. onSensorChanged sets canTouch back to true.
     */
    private boolean canRotate = true;
    private boolean canTouch = true;
    /*---------------------------------------- 多指工具方法 -----------------------------------------------------*/
    private float screenX;//X保存当前屏幕中心的x值

    /**
     * Scale limits relative to the original image width, used to derive maxWidth and minWidth.
     */
    private static final float MAX_SCALE = 5f;
    private static final float MIN_SCALE = 0.3f;

    /**
     * Adds the gesture delta and removes one full turn when the magnitude passes 360. For example,
     * 350 + 30 = 380 becomes 20, and -370 becomes -10. A single touch delta is under 360 in
     * magnitude, so one correction brings the total back within range.
     */
    private void saveRotation() {
        saveRotation = saveRotation + newRotation;
        //防止新旧角度数字太大，对罗盘的位置造成影响
        if (Math.abs(saveRotation) > 360 ) {
            if(saveRotation> 0){
                saveRotation = saveRotation - 360;
            }else{
                saveRotation = saveRotation + 360;
            }
        }
        newRotation = 0;
    }

    /**
     * 计算双指的中点
     *
     * @param event
     * @return
     */
    public static PointF getDoubleFinger( MotionEvent event) {
        // Uses only pointers 0 and 1, so it needs at least two pointers.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        return new PointF(x / 2, y / 2);
    }

    /**
     * 计算双指连线的角度
     */
    private float rotationForTwo(MotionEvent event) {
        double deltaX = event.getX(0) - event.getX(1);
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), deltaX));
    }

    /**
     * 计算两点间的距离
     */
    private float spacing(PointF start, PointF end) {
        // Euclidean distance in pixels.
        float x = start.x - end.x;
        float y = start.y - end.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 计算两点的中点
     */
    private PointF midPoint(PointF start, PointF end) {
        PointF point = new PointF();
        point.set((start.x + end.x) / 2, (start.y + end.y) / 2);
        return point;
    }

    /**
     * 计算两点连线的角度
     */
    private float rotation(PointF start, PointF end) {
        // Angle in degrees, in (-180, 180], of the vector from end to start in screen coordinates,
        // where y points down. Only differences between two such angles are used for rotation.
        double deltaX = start.x - end.x;
        return (float) Math.toDegrees(Math.atan2(start.y - end.y, deltaX));
    }

    /**
     * 图片编辑完成后，进行调整和其他图层之间的相对位置
     *
     */
    private void adjustLocation(Matrix m, CompassChildView childView,boolean isSingleRotate) {
        //计算四个点的矩阵值
        if(!isSingleRotate){
            getMatrixValues(m,compassLocationByMatrix,childView);
            dealScale();
            pointer.setMatrix(pointerMatrix);
            tenLine.setMatrix(tenLineMatrix);
            gradienterCompassChildView.setMatrix(gradienterMatrix);
            isSingleRotateCalibration = false;
        }else{
            if(!isSingleRotateCalibration){
                getMatrixValues(m,compassLocationByMatrix,childView);
                midP = midPoint(compass.leftTop,compass.rightBottom);
                isSingleRotateCalibration = true;
            }
        }

        compass.setMatrix(compassMatrix);

    }

    /**
     * Maps the image's four corners through the affine matrix: A is the translation, and B, C and
     * D add the scale/skew columns times the width and height. For example, a 90-degree rotation
     * with width 600 has MSCALE_X 0 and MSKEW_Y 1, so B = (tx, ty + 600).
     */
    private void getMatrixValues(Matrix matrix, float[] matrixLocation, CompassChildView childView) {
        matrix.getValues(matrixLocation);//屏幕坐标系

        int width = imgWidth;
        int height = imgHeight;

        // On API 18 and above, the width and height come from the first child's global visible
        // rect instead of the stored image size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
            Rect rect = new Rect();
            childView.getChildAt(0).getGlobalVisibleRect(rect);
            width = rect.width();
            height = rect.height();
        }

        // A ---- B
        // |      |
        // C ---- D
        //计算A点坐标
        float xPointA = matrixLocation[Matrix.MTRANS_X];
        float yPointA = matrixLocation[Matrix.MTRANS_Y];
        childView.leftTop.set(xPointA,yPointA);
        //计算B点坐标
        float xPointB = matrixLocation[Matrix.MSCALE_X] * width + matrixLocation[Matrix.MTRANS_X];
        float yPointB = matrixLocation[Matrix.MSKEW_Y] * width + matrixLocation[Matrix.MTRANS_Y];
        childView.rightTop.set(xPointB,yPointB);
        //计算C点坐标
        float xPointC = matrixLocation[Matrix.MTRANS_X] + matrixLocation[Matrix.MSKEW_X] * height;
        float yPointC = matrixLocation[Matrix.MTRANS_Y] + matrixLocation[Matrix.MSCALE_Y] * height;
        childView.leftBottom.set(xPointC,yPointC);
        //计算D点坐标
        float xPointD = matrixLocation[Matrix.MSCALE_X] * width + matrixLocation[Matrix.MSKEW_X] * height + matrixLocation[Matrix.MTRANS_X];
        float yPointD = matrixLocation[Matrix.MSKEW_Y] * width + matrixLocation[Matrix.MSCALE_Y] * height + matrixLocation[Matrix.MTRANS_Y];
        childView.rightBottom.set(xPointD,yPointD);
    }

    /**
     * 处理【图片平移】导致的超屏边界
     */
    private void dealTranslate() {
        PointF midP = midPoint(compass.leftTop, compass.rightBottom);
        float deltaX = 0;
        float deltaY = 0;

        if (midP.x <= 0) {
            deltaX = 0 - midP.x;
        } else if (midP.x >= viewWidth) {
            deltaX = viewWidth - midP.x;
        }
        if (midP.y <= 0) {
            deltaY = 0 - midP.y;
        } else if (midP.y >= viewHeight) {
            deltaY = viewHeight - midP.y;
        }

        fixTranslate(deltaX, deltaY);

    }

    private void fixTranslate(float x, float y) {
        compassMatrix.postTranslate(x, y);
        tenLineMatrix.postTranslate(x,y);
        pointerMatrix.postTranslate(x, y);
        gradienterMatrix.postTranslate(x,y);
        Log.e("---------->", x+"   "+y );
    }

    /**
     * Measures the dial by its top edge, which stays the same length under rotation. If the length
     * is outside [minWidth, maxWidth], all layers are scaled back about the dial center. For
     * example, a length of 3600 with maxWidth 3000 applies 0.8333.
     */
    private void dealScale() {
        float xSpace = compass.rightTop.x - compass.leftTop.x;
        float ySpace = compass.rightTop.y - compass.leftTop.y;
        //算出图片的实际长度
        double squareDistance = Math.sqrt(xSpace * xSpace + ySpace * ySpace);
        PointF midP = midPoint(compass.leftTop,compass.rightBottom);
        float midX = midP.x;
        float midY = midP.y;

        Log.e("缩放---->", midX + "   "+ midY);

        if (squareDistance > maxWidth) {
            float scale = (float) (maxWidth / squareDistance);
            fixScale(scale, midX, midY);

        } else if (squareDistance < minWidth) {

            float scale = (float) (minWidth / squareDistance);
            fixScale(scale, midX, midY);

        }
    }

    /**
     * Applied to all four matrices with the same pivot, so the layers stay aligned after clamping.
     */
    private void fixScale(float scale, float midX, float midY) {
        compassMatrix.postScale(scale, scale, midX, midY);
        tenLineMatrix.postScale(scale, scale, midX, midY);
        pointerMatrix.postScale(scale, scale, midX, midY);
        gradienterMatrix.postScale(scale, scale, midX, midY);

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR && canRotate) {

            float[] values = new float[3];
            float[] R = new float[9];
            SensorManager.getRotationMatrixFromVector(R, event.values);
            SensorManager.getOrientation(R, values);
            float a = (float) Math.toDegrees(values[0]);
            //a 浮点 rotate 的角度值  顺时针 -180 - 180 逆时针角度继续传值
            calculateOrientation(a);

            // The azimuth is turned into the pointer angle 180 - azimuth. For example, 0 gives
            // 180, 90 gives 90, and -90 gives 270.
            if(-a<=180){
                a = 180+ (-a);
            }else{
                a = -a - 180;
            }

            try {
                // In sensor mode, the pointer and the dial both animate from the previous angle to
                // the new one; otherwise only the pointer moves. Exceptions are sent to the UMeng
                // exception reporter instead of being thrown.
                if(openRotate){
                    pointer.startPointerRotate(fromDegrees, a);
                    compass.startCompassRotate(fromDegrees,a);
                }else{
                    pointer.startPointerRotate(fromDegrees, a);
                }
                fromDegrees = a;
                canTouch = true;
            }catch (Exception e){
                UMengExceptionReport.report("CompassVIew", "onSensorChanged Exception : " + e.getMessage());

            }

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }



    float[] mGravity = new float[3];
    float[] mGeomagnetic = new float[3];
    private float[] r = new float[9];
    private float[] values = new float[3];
    private float[] gravity = new float[3];// 加速度传感器数据
    private float[] geomagnetic = new float[3];// 地磁场传感器数据

    public void getValue(){
        SensorManager.getRotationMatrix(r, null, gravity, geomagnetic);
        SensorManager.getOrientation(r, values);
        // Azimuth in the range (-180, 180] is moved into 0 to 360; for example, -30 becomes 330.
        // Pitch and roll are logged as returned.
        double d1 = Math.toDegrees(values[0]);
        if (d1 < 0) {
            d1 += 360; // 0-360
        }
        double d2 = Math.toDegrees(values[1]);
        double d3 = Math.toDegrees(values[2]);
        Log.e("values[0]",String.valueOf(d1));
        Log.e("values[1]",String.valueOf(d2));
        Log.e("values[2]",String.valueOf(d3));
    }

    /**
     * true means sensor mode, where the dial follows the heading. Switching back to true animates
     * the hand rotation away through reset.
     */
    private boolean openRotate = true;
    public void openRotate(){
        openRotate = !openRotate;
        if(openRotate){
            reset();
        }
    }
    /**
     * Locking stops sensor updates, disables one-finger moves and hides the level view. Unlocking
     * reverses this at SENSOR_DELAY_UI. It needs the layers built by addMyFrame.
     */
    public void setCompassLock(boolean lock){
        if(lock){
            canTouch = false;
            sensorManager.unregisterListener(this);
            gradienterCompassChildView.getGradienterView().isScreenShow(false);
        }else{
            canTouch = true;
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            gradienterCompassChildView.getGradienterView().isScreenShow(true);
        }
    }

    public boolean isOpenRotate(){
        return openRotate;
    }

    /**
     * Wraps the azimuth into [0, 360] and, in sensor mode with a listener set, rounds it to two
     * decimals before reporting. For example, -45.678 becomes 314.322, then 314.32.
     */
    private void calculateOrientation(float azimuth) {
        if(azimuth < 0) {
            azimuth += 360;
        }

        if(azimuth > 360) {
            azimuth -= 360;
        }
        if(lister != null && openRotate){
            azimuth = Math.round(azimuth * 100)/ 100f;
            lister.onOrientationChange(azimuth,false);
        }
    }

    /**
     * Rotates the dial to the angle flip minus oldRotation, starting from the saved matrix, and
     * pushes all layers. newRotation holds that delta until the next saveRotation call at
     * ACTION_UP.
     */
    public void setRotate(float flip){
        float diffRotation = flip - oldRotation;
        compassMatrix.set(compassSavedMatrix);
        compassMatrix.postRotate(diffRotation, midP.x, midP.y); //  左乘
        Timber.tag("compass").e("currentRotate = %s oldRotation = %s newRotation = %s",flip ,oldRotation,diffRotation);
        newRotation = diffRotation;
        Timber.tag("compass").e("newRotation = %s",newRotation);
        adjustLocation(compassMatrix,compass,false);
    }

    /**
     * Enlarges all four layers about midP by about 1.67, so 600 px becomes about 1000 px.
     * adjustLocation then clamps the result to the scale limits.
     */
    public void setDefaultScale(){
        compassMatrix.postScale(1.6666666f,1.6666666f,midP.x, midP.y);
        pointerMatrix.postScale(1.6666666f,1.6666666f,midP.x, midP.y);
        tenLineMatrix.postScale(1.6666666f,1.6666666f,midP.x, midP.y);
        gradienterMatrix.postScale(1.6666666f,1.6666666f,midP.x, midP.y);
        adjustLocation(compassMatrix,compass,false);
    }


    private CompassLister lister;

    public void setLister(CompassLister lister){
        this.lister = lister;
    }

    /**
     * onOrientationChange receives a hand rotation delta with isTouch true from singleRotate. It
     * receives a 0 to 360 azimuth with isTouch false from calculateOrientation.
     */
    public interface CompassLister{
        void onOrientationChange(float flip,boolean isTouch);
        void showHint();
        void saveOrientationChange();
    }

    /**
     * Starts or stops rotation-vector updates for this view. Registering uses SENSOR_DELAY_UI.
     */
    public void isScreenShow(boolean isShow){
        if(isShow){
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }else{
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * Does nothing before the dial exists. Otherwise it disables touch and rotation and animates
     * the dial from 0 to -saveRotation over 200 ms about its center; for example, saveRotation 45
     * turns the dial back by 45. saveRotation is zeroed at once, so a second call does not rotate
     * twice. Only canRotate is restored at the end; canTouch returns with the next sensor event.
     */
    public void reset(){
        if(compass == null){
            return;
        }
        canTouch = false;
        canRotate = false;
        midP = midPoint(compass.leftTop,compass.rightBottom);
        compassSavedMatrix.set(compass.getMatrix());
        ValueAnimator valueAnim = ValueAnimator.ofFloat(0f, -saveRotation);
        valueAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnim.setDuration(200);
        valueAnim.addUpdateListener(animation -> {

            float angle = (float) animation.getAnimatedValue();
            compassMatrix.set(compassSavedMatrix);
            compassMatrix.postRotate(angle,midP.x,midP.y);
            adjustLocation(compassMatrix,compass,false);

        });
        saveRotation = 0;
        valueAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                canRotate = true;
            }
        });
        valueAnim.start();


    }

    /**
     * 从本地直接获取，避免重新加载
     * @param compassBitmap
     */
    public void setCompassBitmap(Bitmap compassBitmap) {
        // Swaps the image of the existing dial and needs addMyFrame to have run.
        compass.setCompassImage(compassBitmap);
    }

    /**
     * Guarded against null, so it can be called before the layers are built.
     */
    public void setGradienterScreenShow(boolean isShow){
        if(gradienterCompassChildView != null){
            gradienterCompassChildView.isShowScreen(isShow);
        }
    }

    /**
     * Delegates to OrientationSensor at SENSOR_DELAY_NORMAL. This is separate from this view's own
     * rotation-vector listener.
     */
    public void registerOrientation(Activity activity){
        orientationSensor.register(activity,SensorManager.SENSOR_DELAY_NORMAL);
    }


}
