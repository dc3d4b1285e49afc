/*
 * Base fragment that creates a view model of its first generic type argument during onCreate, so
 * it is available from onCreateView onward.
 */
package com.renvonia.lib.base.mvvm.impl;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import modules.framework.core.base.mvvm.ViewModelHolder;
import modules.framework.core.base.mvvm.util.TypeUtils;

public abstract class MVVMFragment<VM extends BaseViewModel> extends Fragment implements ViewModelHolder<VM> {
    private VM viewModel;
    public void initViewModel() {
        // When the generic type cannot be resolved, the view model stays null.
        Class clazz = TypeUtils.getGenericClass(this, 0);
        if (null != clazz) {
            // The view model is scoped to this fragment rather than its activity, and it is added
            // as an observer of the fragment's lifecycle.
            viewModel = (VM) new ViewModelProvider(this).get(clazz);
            getLifecycle().addObserver(viewModel);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }

    @Override
    public VM getViewModel() {
        return viewModel;
    }
}
