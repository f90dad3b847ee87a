/*
 * Confirm dialog announcing a new app version. The VersionInfo is kept both in a field and in the
 * fragment arguments under "versionInfo". When the system recreates the fragment with the
 * no-argument constructor, onCreate reads it back and reapplies the message, the cancel button and
 * cancelability. An update status of 0 allows the update to be skipped. Any other value hides the
 * cancel button and blocks dismissal by back press or outside touch; status 1, for example, leaves
 * only the update button.
 */
package me.jessyan.armscomponent.commonres.view.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.AppUtils;

import me.jessyan.armscomponent.commonres.R;
import me.jessyan.armscomponent.commonres.utils.DownloadHelper;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;

/**
 * 升级版本提示
 */
public class PublicVersionUpdateDialog extends PublicConfirmDialog {
    private VersionInfo versionInfo;

    /**
     * The system restores the dialog through this form; onCreate then applies the saved info.
     */
    public PublicVersionUpdateDialog() {
        this(new VersionInfo());
    }

    public PublicVersionUpdateDialog(VersionInfo versionInfo) {
        super();
        this.versionInfo = versionInfo;
        Bundle arguments = new Bundle();
        arguments.putSerializable("versionInfo", versionInfo);
        setArguments(arguments);
        title = "有新的版本";
        // Joins the latest version name, the installed version name and the change notes, one per
        // line.
        message = "最新版本：v" + versionInfo.getVersionName() + "\n"
                + "当前版本：v" + AppUtils.getAppVersionName(AppUtils.getAppPackageName()) + "\n"
                + "更新内容：\n" + versionInfo.getModifyContent() + "\n";
        positiveText = "去更新";
        cancelVisible = versionInfo.getUpdateStatus() == 0;
        setCancelable(versionInfo.getUpdateStatus() == 0);
        putButtonListener(R.id.btnCancel, new PublicConfirmDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View v) {
                dialog.dismiss();
            }
        });
        putButtonListener(R.id.btnSubmit, new PublicConfirmDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog, View v) {
                dialog.dismiss();
                // Reads the field at click time, so a later setVersionInfo changes the download
                // URL.
                DownloadHelper.download(context, PublicVersionUpdateDialog.this.versionInfo.getDownloadUrl());
            }
        });
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        requireArguments().putSerializable("versionInfo", versionInfo);
        setMessage("最新版本：v" + versionInfo.getVersionName() + "\n"
                + "当前版本：v" + AppUtils.getAppVersionName(AppUtils.getAppPackageName()) + "\n"
                + "更新内容：\n" + versionInfo.getModifyContent() + "\n");
        setCancelVisible(versionInfo.getUpdateStatus() == 0);
        setCancelable(versionInfo.getUpdateStatus() == 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation, since a fresh instance already applied its info in the
        // constructor. Views are not built yet here, so setMessage and setCancelVisible only
        // update the fields that onCreateView reads.
        if (savedInstanceState != null) {
            setVersionInfo((VersionInfo) requireArguments().getSerializable("versionInfo"));
        }
    }
}
