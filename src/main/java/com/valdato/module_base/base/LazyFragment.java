/*
 * Abstract Fragment that inflates the subclass's layout and hands the root view to
 * onSettingUpView. It runs onSettingUpViewModel and then onSettingUpData only on the first
 * onResume. Every resume after that calls onResumeOpt, and every pause calls onPauseOpt. On
 * destroy it clears the handler posts that carry this fragment as token.
 */
package com.valdato.module_base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valdato.module_base.action.HandlerAction;
import com.valdato.module_base.action.KeyboardAction;
import com.valdato.module_base.action.ResourcesAction;

/**
 * 描述：
 * 懒加载 Fragment 优势：提供统一的方法，重写以下三个抽象方法实现数据的加载。
 */
public abstract class LazyFragment extends Fragment implements HandlerAction, KeyboardAction, ResourcesAction {

    private Context mContext;
    // resume 页面是否重新开始加载数据
    private boolean isFirstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity is captured here and used as the inflation context in onCreateView.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because the parent is null, the root element's layout_ attributes have no container to
        // resolve against and are dropped.
        View mRootView = LayoutInflater.from(mContext).inflate(getContentViewId(), null);
        this.onSettingUpView(mRootView);
        return mRootView;
    }


    /**
     * 加载数据——总是最后运行的。
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after the first pass, so data loads once per fragment instance; a
        // recreated instance starts with true and loads again.
        if (this.isFirstLoad) {
            this.onSettingUpViewModel();
            this.onSettingUpData();
            this.isFirstLoad = false;
        }
        this.onResumeOpt();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.onPauseOpt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending posts tagged with this fragment so none of them run after it is
        // destroyed.
        this.removeCallbacks();
    }

    /**
     * 初始化，返回布局
     *
     * @return 返回布局id
     */
    protected abstract int getContentViewId();

    protected void onSettingUpViewModel() {
    }

    /**
     * 进行初始化操作，页面view加载初始化添加
     *
     * @param view 添加view如按钮点击
     */
    protected abstract void onSettingUpView(@NonNull View view);

    /**
     * 把数据加载放到resume页面中，可以做比较细的控制
     */
    protected abstract void onSettingUpData();

    /**
     * resume数据加载成功之后的操作
     */
    public void onResumeOpt() {
    }

    /**
     * onPause 时的操作
     */
    public void onPauseOpt() {
    }

}
