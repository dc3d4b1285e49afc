/*
 * ViewModel base that can also be registered as a lifecycle observer.
 */
package com.renvonia.lib.base.mvvm.impl;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel implements LifecycleObserver {
}
