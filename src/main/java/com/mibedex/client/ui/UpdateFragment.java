/*
 * Shows an app update dialog filled from an UpdateResult passed in the fragment arguments, with a
 * version label, a description, a close button and an update button. Tapping update requests
 * storage permission through StoragePermissionListener and its inner callback. When permission is
 * granted, the callback calls back into startDownload, which downloads the file into the external
 * storage download folder, drives the progress bar, and hands the finished file to ApkInstaller.
 * Build the fragment with newInstance, because onCreateView reads the "update" argument.
 */
package com.mibedex.client.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mibedex.client.databinding.FragmentUpdateBinding;
import com.mibedex.client.model.UpdateResult;
import com.yingna.common.http.exception.HttpException;

import modules.framework.core.base.click.ViewClickListener;
import modules.network.core.http.Response;
import modules.network.core.http.callback.DownloadCallback;
import modules.network.core.http.request.Request;
import modules.updater.core.download.Downloader;
import modules.updater.core.install.ApkInstaller;

import java.io.File;

public class UpdateFragment extends DialogFragment {
    private FragmentUpdateBinding binding;
    /**
     * Created on the first granted click and reused on later clicks.
     */
    private Downloader mDownloader;

    /**
     * Stores the update under the key "update" so that it survives fragment recreation.
     * onCreateView reads it back with requireArguments, which throws if the fragment was built
     * without this factory.
     */
    public static UpdateFragment newInstance(UpdateResult update) {
        UpdateFragment fragment = new UpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("update", update);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds the dialog tagged with its simple class name, or shows it again if it is added but not
     * visible. Does nothing while the activity is finishing, and drops any exception thrown along
     * the way.
     */
    public void showIfNotAdded(FragmentActivity activity) {
        try {
            if (!activity.isFinishing()) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // Runs pending transactions first so that isAdded reflects an add that was
                // committed but not yet executed. Without this, two quick calls could both take
                // the add branch.
                supportFragmentManager.executePendingTransactions();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                if (isAdded()) {
                    if (!isVisible())
                        transaction.show(this);
                } else {
                    String tag = getClass().getSimpleName();
                    transaction.add(this, tag);
                }
                // Unlike commit, commitAllowingStateLoss does not throw after the activity has
                // saved its state, but the change may be lost on restore.
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception ignored) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUpdateBinding.inflate(getLayoutInflater());
        binding.btnClose.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });
        // If the argument is missing, result is null and the next line throws.
        UpdateResult result = (UpdateResult) requireArguments().getSerializable("update");
        binding.tvVersion.setText(result.appVersion);
        binding.tvDesc.setText(result.updateDesc);
        // A forced update hides the close button, and onStart makes the dialog non-cancelable, so
        // the user cannot close it; only the download error path dismisses it.
        if (result.updateForce) {
            binding.btnClose.setVisibility(View.GONE);
        }
        // The listener keeps this fragment and the result so that the permission callback can
        // start the download with result.updateUrl.
        binding.btnUpdate.setOnClickListener(new StoragePermissionListener(UpdateFragment.this, result));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so the window setup is
        // skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            //点外面消失、按返回键消失属性
            dialog.setCancelable(false);
            //点外面消失
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            if (null != window) {
                //设置背景颜色
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                //宽度 280dp
                params.width = SizeUtils.dp2px(280f);
                window.setAttributes(params);
            }
        }
    }

    /**
     * Static, so it holds the fragment only through the explicit field rather than as a hidden
     * outer reference.
     */
    static class StoragePermissionListener extends ViewClickListener {

        public final UpdateFragment fragment;
        public final UpdateResult result;

        StoragePermissionListener(final UpdateFragment fragment, final UpdateResult result) {
            this.fragment = fragment;
            this.result = result;
        }

        @Override
        public void onViewClick(View v) {
            // Asks for the "STORAGE" permission group; the outcome arrives in
            // StoragePermissionCallback.
            PermissionUtils.permission("STORAGE").callback(new StoragePermissionCallback(StoragePermissionListener.this)).request();
        }

        class StoragePermissionCallback implements PermissionUtils.SimpleCallback {
            public final StoragePermissionListener listener;

            StoragePermissionCallback(final StoragePermissionListener listener) {
                this.listener = listener;
            }

            //申请成功
            @Override
            public void onGranted() {
                listener.fragment.startDownload(listener.result.updateUrl);
            }

            //申请失败
            @Override
            public void onDenied() {
                // Only shows a toast; the dialog stays open so the user can tap update again.
                ToastUtils.showShort("申请失败");
            }
        }
    }

    private void startDownload(String url) {
        if (null == mDownloader) {
            mDownloader = new Downloader();
        }
        // The download folder under the external storage root is passed to the downloader as the
        // target location.
        String path = Environment.getExternalStorageDirectory() + File.separator + "download";
        mDownloader.download(url, new File(path), new DownloadCallback<File>() {
            @Override
            public boolean interceptResult(File data) {
                return false;
            }

            @Override
            public void onError(@NonNull Request request, @NonNull HttpException e) {
                // Dismisses the dialog even for a forced update, after telling the user to retry
                // later.
                ToastUtils.showShort("下载出错，请稍候再试");
                dismiss();
            }

            @Override
            public void onStart() {

            }


            @Override
            public void onFinish(boolean callbackFinish) {

            }

            /**
             * 下载进度
             * @param max 最大进度值
             * @param progress 当前进度
             */
            @Override
            public void onProgress(long max, long progress) {
                // Multiplying by 1.0f forces float division, since long division would give 0
                // until done. For example, 512 of 2048 gives 0.25, and the bar is set to 25 out of
                // 100.
                float fraction = 1.0f * progress / max;
                binding.progressBar.setProgress((int) (100 * fraction));
            }

            @Override
            public void onSuccess(@NonNull Request request, @NonNull Response<File> response) {
                // response.body is the downloaded file. requireActivity throws if the fragment has
                // been detached by the time the download finishes.
                ApkInstaller.install(requireActivity(), response.body);
            }

            @Override
            public void onResponse(@NonNull Request request, @NonNull Response<File> response) {

            }
        });
    }
}
