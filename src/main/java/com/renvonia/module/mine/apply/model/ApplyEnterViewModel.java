/*
 * Fetches two pieces of shop-application data through one ApplyRepository and publishes each
 * non-null result to its own LiveData for observers. loadData puts the apply result into
 * applyResult, and loadApplyInfo puts the apply info into applyInfo. Both methods create the
 * repository on first use, so either one may be called first, and after that both share the same
 * instance.
 */
package com.renvonia.module.mine.apply.model;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.renvonia.lib.common.temp.TempViewModel;
import com.renvonia.module.mine.apply.data.ShopApplyResult;

import d.app.lib.common.data.ApplyInfo;
import d.app.lib.common.net.callback.ResponseCallback;
import d.app.lib.common.net.response.ApiResponse;
import d.app.module.mine.apply.repository.ApplyRepository;

public class ApplyEnterViewModel extends TempViewModel {

    private ApplyRepository repository;

    public MutableLiveData<ApplyInfo> applyInfo = new MutableLiveData<>();
    public MutableLiveData<ShopApplyResult> applyResult = new MutableLiveData<>();

    @Override
    public void loadData() {
        if (repository == null) {
            repository = new ApplyRepository();
        }
        repository.getShopApplyResult(new ResponseCallback<ShopApplyResult>() {
            @Override
            public boolean onResponse(ApiResponse<ShopApplyResult> response) {
                return super.onResponse(response);
            }

            @Override
            public void onSuccess(@Nullable ShopApplyResult data) {
                // A null payload is dropped rather than posted, so observers keep whatever value
                // applyResult already held.
                if (data != null) {
                    applyResult.setValue(data);
                }
            }
        });
    }

    public void loadApplyInfo() {
        if (repository == null) {
            repository = new ApplyRepository();
        }
        repository.getApplyInfo(new ResponseCallback<ApplyInfo>() {
            @Override
            public boolean onResponse(ApiResponse<ApplyInfo> response) {
                // The message is toasted for every response that reaches this callback, before the
                // base handling runs, so it appears whether or not the call later counts as a
                // success.
                ToastUtils.showShort(response.message);
                return super.onResponse(response);
            }

            @Override
            public void onSuccess(@Nullable ApplyInfo data) {
                // As in loadData, a null payload leaves applyInfo unchanged.
                if (data != null) {
                    applyInfo.setValue(data);
                }
            }
        });
    }

}
