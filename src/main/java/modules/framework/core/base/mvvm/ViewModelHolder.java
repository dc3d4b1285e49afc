/*
 * A screen that exposes its view model and a hook for subscribing to it.
 */
package modules.framework.core.base.mvvm;

public interface ViewModelHolder<VM> {

  VM getViewModel();

  void onViewModelObserver();
}
