/*
 * Base activity that creates its view model in onCreate from the first generic type argument, so
 * subclasses can call getViewModel once super.onCreate returns.
 */
package com.renvonia.lib.base.mvvm.impl;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import modules.framework.core.base.mvvm.ViewModelHolder;
import modules.framework.core.base.mvvm.util.TypeUtils;

public abstract class MVVMActivity<VM extends BaseViewModel> extends AppCompatActivity implements ViewModelHolder<VM> {
    private VM mViewModel;

    public void initViewModel() {
        // If TypeUtils cannot resolve the first type argument, it returns null and no view model
        // is created, so getViewModel returns null.
        Class clazz = TypeUtils.getGenericClass(this, 0);
        if (null != clazz) {
            // The provider is scoped to this activity, so the same instance comes back after a
            // configuration change, and the view model is registered to follow the activity
            // lifecycle.
            mViewModel = (VM) new ViewModelProvider(this).get(clazz);
            getLifecycle().addObserver(mViewModel);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    public VM getViewModel() {
        return mViewModel;
    }

    @Override
    public void onViewModelObserver() {

    }
}
