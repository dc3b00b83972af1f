/*
 * Shows a full-screen, step-by-step guide of eight images, picking one of three image sets by the
 * screen's height-to-width ratio. onViewCreated wires up the buttons and calls calScale, which
 * fills drawableList and shows its first image. Each tap on next then shows the image at
 * currentPosition and advances it until the eighth image has been shown. Finish and skip only
 * notify the registered IClickListener, which is left to close the dialog.
 */
package com.example.module_main.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.example.module_main.R;
import com.example.module_main.databinding.DialogUserGuidanceBinding;
import com.valdato.module_base.util.ContextUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;

public class GuideDialogFragment extends DialogFragment implements View.OnClickListener {

    private DialogUserGuidanceBinding viewBinding;
    /**
     * Index of the next image to show; starts at 1 because calScale already displays index 0, and
     * reaches 8 once the last image is on screen.
     */
    private int currentPosition = 1;
    /**
     * Empty until calScale runs; updateGuideImg reads from it, so calScale must run first.
     */
    private final ArrayList<Integer> drawableList = new ArrayList<>();

    private Integer[] Array16_9 = new Integer[]{
            R.drawable.guide_5,
            R.drawable.guide_6,
            R.drawable.guide_7,
            R.drawable.guide_8,
            R.drawable.guide_9,
            R.drawable.guide_10,
            R.drawable.guide_11,
            R.drawable.guide_12
    };
    private Integer[] Array2_1 = new Integer[]{
            R.drawable.guide_5_2,
            R.drawable.guide_6_2,
            R.drawable.guide_7_2,
            R.drawable.guide_8_2,
            R.drawable.guide_9_2,
            R.drawable.guide_10_2,
            R.drawable.guide_11_2,
            R.drawable.guide_12_2
    };
    private Integer[] Array20_9 = new Integer[]{
            R.drawable.guide_5_3,
            R.drawable.guide_6_3,
            R.drawable.guide_7_3,
            R.drawable.guide_8_3,
            R.drawable.guide_9_3,
            R.drawable.guide_10_3,
            R.drawable.guide_11_3,
            R.drawable.guide_12_3
    };

    public interface IClickListener {
        void endClick();
    }

    private IClickListener clickListener;

    public void setClickListener(IClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
        // Sets MATCH_PARENT for both width and height so the dialog window covers the whole
        // screen.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, com.valdato.module_base.R.style.fragment_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = DialogUserGuidanceBinding.bind(inflater.inflate(R.layout.dialog_user_guidance, container, false));
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinding.next.setOnClickListener(this);
        viewBinding.finish.setOnClickListener(this);
        viewBinding.skipTv.setOnClickListener(this);
        calScale();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next) {
            // Ignores next once currentPosition is 8, since index 8 would be past the end of the
            // eight-entry list.
            if (currentPosition != 8) {
                updateGuideImg();

            }
        } else if (v.getId() == R.id.finish || v.getId() == R.id.skip_tv) {
            // Both finish and skip end up here; with no listener set, the tap has no effect.
            if (clickListener != null) {
                clickListener.endClick();
            }
        }
    }

    /**
     * Shows the entry at currentPosition, then advances; with currentPosition 3, this displays the
     * fourth image and leaves 4.
     */
    private void updateGuideImg() {
        viewBinding.guide.setImageDrawable(ContextCompat.getDrawable(ContextUtil.getContext(), drawableList.get(currentPosition)));
        currentPosition++;
    }

    /**
     * 计算分辨率比例，根据需要播放不同的设计图
     */
    private void calScale() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        //高度比例
        BigDecimal deHeight = new BigDecimal(height);
        BigDecimal deWidth = new BigDecimal(width);
        // Height over width, rounded half-up to four places: 2340 / 1080 gives 2.1667 and 1920 /
        // 1080 gives 1.7778. A landscape screen gives a value below 1.
        BigDecimal divideHeightWidth = deHeight.divide(deWidth, 4, RoundingMode.HALF_UP);
        //16：9比例
        BigDecimal de16 = new BigDecimal(16);
        BigDecimal de169 = new BigDecimal(9);
        // 16 / 9 rounds to 1.7778, the same value a 1920 by 1080 screen yields, so such a screen
        // is not above it and falls into the final branch.
        BigDecimal divide169 = de16.divide(de169, 4, RoundingMode.HALF_UP);
        float result169 = divide169.floatValue();
        //2:1比例
        BigDecimal de2 = new BigDecimal(2);
        BigDecimal de21 = new BigDecimal(1);
        BigDecimal divide21 = de2.divide(de21, 4, RoundingMode.HALF_UP);
        float result21 = divide21.floatValue();
        //20:9比例
        BigDecimal de19_5 = new BigDecimal(19.5);
        BigDecimal de20_9 = new BigDecimal(9);
        BigDecimal divide20_9 = de19_5.divide(de20_9, 4, RoundingMode.HALF_UP);


        drawableList.clear();
        // Checked from tallest down: a ratio above 2.0, such as 2.1667, selects Array20_9. A ratio
        // of exactly 2.0000 fails this test and moves to the next, which selects Array2_1 for
        // anything above 1.7778. All other ratios use Array16_9.
        if (result21 < divideHeightWidth.floatValue()) {
            drawableList.addAll(Arrays.asList(Array20_9));
        } else if (result169 < divideHeightWidth.floatValue()) {
            drawableList.addAll(Arrays.asList(Array2_1));
        } else {
            //16:9
            drawableList.addAll(Arrays.asList(Array16_9));
        }

        // Shows index 0 directly instead of through updateGuideImg, which is why currentPosition
        // starts at 1.
        viewBinding.guide.setImageDrawable(ContextCompat.getDrawable(ContextUtil.getContext(),drawableList.get(0)));
    }
}
