/*
 * Loads the main screen's data through one repository and publishes each result as LiveData for
 * the main screen to observe. loadData starts the update check and the pending-review fetch.
 * fetchUnreadCount is called on its own, by MainActivity on every resume. Each callback drops null
 * responses, so observers only ever receive non-null values.
 */
package com.mibedex.client.model;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.renvonia.lib.common.temp.TempViewModel;

import lib.base.core.biz.net.callback.ResponseCallback;
import lib.home.main.data.EvaluateResult;
import lib.home.main.data.MainRepository;
import lib.home.main.data.UnreadCount;

public class MainViewModel extends TempViewModel {

  /**
   * Created by whichever fetch runs first and then shared by all three fetches.
   */
  private MainRepository repository;

  public MutableLiveData<Integer> unreadCount = new MutableLiveData<>();
  public MutableLiveData<UpdateResult> updateResult = new MutableLiveData<>();
  public MutableLiveData<EvaluateResult> evaluateResult = new MutableLiveData<>();


  private void checkUpdate() {
    if (repository == null) {
      repository = new MainRepository();
    }
    repository.fetchUpdate(new ResponseCallback<UpdateResult>() {
      @Override
      public void onResponse(@Nullable UpdateResult data) {
        if (data != null) {
          updateResult.setValue(data);
        }
      }
    });

  }

  private void fetchEvaluate() {
    if (repository == null) {
      repository = new MainRepository();
    }
    repository.fetchEvaluate(new ResponseCallback<EvaluateResult>() {
      @Override
      public void onResponse(@Nullable EvaluateResult data) {
        if (data != null) {
          LogUtils.d(tag, JSON.toJSONString(data));
          evaluateResult.setValue(data);
        }
      }
    });
  }


  @Override
  public void loadData() {
    checkUpdate();
    fetchEvaluate();
  }


  public void fetchUnreadCount() {
    if (repository == null) {
      repository = new MainRepository();
    }
    repository.fetchUnreadCount(new ResponseCallback<UnreadCount>() {
      @Override
      public void onResponse(@Nullable UnreadCount data) {
        if (data != null) {
          // Only the count field is published, not the whole response object.
          unreadCount.setValue(data.count);
        }
      }
    });
  }

}
