/*
 * Drives the account screen. It shows the profile the presenter delivers, offers pull-to-refresh
 * and a grid of function shortcuts, and has buttons that open the balance, transfer and record
 * screens. A refresh calls mPresenter.requestDatas, and showUserCounts stores the profile in
 * userInfo, fills the texts and adds or removes grid entries according to the profile's status
 * flags. Most click handlers read userInfo and do nothing while it is still null. The grid adapter
 * is built in initData, so showUserCounts must not run before it. Signing out removes the stored
 * token and routes to login.
 */
package com.soltefen.user.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.soltefen.user.R;
import com.soltefen.user.R2;
import com.soltefen.user.di.UserComponent;
import com.soltefen.user.mvp.contract.AccountContract;
import com.soltefen.user.mvp.model.entity.FunctionEntity;
import com.soltefen.user.mvp.model.entity.UserProfile;
import com.soltefen.user.mvp.presenter.UserPresenter;
import com.soltefen.user.mvp.ui.activity.AccountWithdrawalActivity;
import com.soltefen.user.mvp.ui.activity.ArticleListActivity;
import com.soltefen.user.mvp.ui.activity.BalanceRecordActivity;
import com.soltefen.user.mvp.ui.activity.BalanceTransferActivity;
import com.soltefen.user.mvp.ui.activity.ChangePasswordActivity;
import com.soltefen.user.mvp.ui.activity.InviteFriendsActivity;
import com.soltefen.user.mvp.ui.activity.MoreAppActivity;
import com.soltefen.user.mvp.ui.activity.RankListActivity;
import com.soltefen.user.mvp.ui.activity.SubordinateListActivity;
import com.soltefen.user.mvp.ui.activity.TransferRecordActivity;
import com.soltefen.user.mvp.ui.activity.WithdrawalRecordActivity;
import com.soltefen.user.mvp.ui.adapter.FunctionListAdapter;
import com.soltefen.user.mvp.ui.view.dialog.JoinQqGroupDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.utils.ImageLoader;
import me.jessyan.armscomponent.commonres.view.dialog.LoadingDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicConfirmDialog;
import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonsdk.entity.AppConfigInfo;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;
import me.jessyan.armscomponent.commonsdk.utils.ConfigCache;
import me.jessyan.armscomponent.commonsdk.utils.NumberUtils;
import me.jessyan.armscomponent.commonsdk.utils.RouterUtils;

/**
 * Registers the fragment with ARouter under this path, so other modules can obtain it by path
 * instead of by class.
 */
@Route(path = "/user/MyFragment")
public class UserFragment extends BaseFragment<UserPresenter> implements AccountContract.View2, OnRefreshListener {
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.iv_avatar)
    NiceImageView ivAvatar;
    @BindView(R2.id.tv_nickname)
    TextView tvNickname;
    @BindView(R2.id.tv_level)
    TextView tvLevel;
    @BindView(R2.id.tv_balance)
    TextView tvBalance;
    @BindView(R2.id.tv_redpacket_balance)
    TextView tvRedpacketBalance;
    @BindView(R2.id.tv_commission_balance)
    TextView tvCommissionBalance;
    @BindView(R2.id.tv_immediate_withdrawal)
    TextView tvImmediateWithdrawal;
    @BindView(R2.id.rv_funciton)
    RecyclerView rvFunciton;

    /**
     * Created lazily on the first toggleLoading call and reused for every later show or hide.
     */
    private LoadingDialog loadingDialog;
    /**
     * Kept so that repeated version checks reuse one dialog instead of building a new one each
     * time.
     */
    private PublicVersionUpdateDialog versionUpdateDialog;
    /**
     * Passed to the adapter and passed again through setNewData after each profile update; it
     * begins with the two fixed entries added in setupFunctionList.
     */
    private List<FunctionEntity> functionList = new ArrayList<>();
    private FunctionListAdapter functionListAdapter;
    /**
     * Null until the first showUserCounts; click handlers check it before opening screens that
     * need the phone number or the pay-password status.
     */
    private UserProfile userInfo;
    /**
     * Cached app config, read once in initData; it may be null.
     */
    private AppConfigInfo appConfig;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the module's Dagger component with this fragment as the view and injects it, so
        // mPresenter must be filled before refresh or version checks run.
        UserComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.soltefen.user.R.layout.fragment_user, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appConfig = ConfigCache.getInstance().getConfig();
        setupRefreshLayout();
        setupFunctionList();
        // Only statisticsStatus 1 reveals the commission balance; any other value, or no cached
        // config, leaves the view as the layout sets it.
        if (appConfig != null && appConfig.getStatisticsStatus() == 1) {
            tvCommissionBalance.setVisibility(View.VISIBLE);
        }
    }

    private void setupRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is wired; load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
    }

    private void setupFunctionList() {
        // The change-password and version entries are always present; the version label is built
        // once from the installed version name when the grid is set up.
        functionList.add(new FunctionEntity(R.mipmap.user_change_password, "修改登录密碼"));
        functionList.add(new FunctionEntity(R.mipmap.user_app_version, "当前版本:" + AppUtils.getAppVersionName()));
        functionListAdapter = new FunctionListAdapter(functionList);
        // Lays the shortcuts out as a three-column grid.
        ArmsUtils.configRecyclerView(rvFunciton, new GridLayoutManager(mContext, 3));
        // Dispatches on the entry's icon resource id rather than its position, so the inserts and
        // removals in showUserCounts never change which screen an entry opens; two entries sharing
        // an icon would act the same.
        functionListAdapter.setOnItemClickListener((adapter, view, position) -> {
            FunctionEntity entity = (FunctionEntity) adapter.getItem(position);
            if (entity.getImgResId() == R.mipmap.user_share) {
                ArmsUtils.startActivity(InviteFriendsActivity.class);
            } else if (entity.getImgResId() == R.mipmap.user_change_password) {
                // Needs the profile's phone number, so the tap is ignored until a profile has
                // arrived.
                if (userInfo != null) {
                    ChangePasswordActivity.start(getActivity(), R.string.user_change_login_password, this.userInfo.getPhoneNumber());
                }
            } else if (entity.getImgResId() == R.mipmap.user_app_version) {
                mPresenter.checkVersion();
            } else if (entity.getImgResId() == R.mipmap.user_rev_exp_detail) {
                ArmsUtils.startActivity(BalanceRecordActivity.class);
            } else if (entity.getImgResId() == R.mipmap.user_set_pay_password) {
                if (userInfo != null) {
                    // Opens the same change-password screen, told apart only by the title string
                    // resource passed in.
                    ChangePasswordActivity.start(getActivity(), R.string.user_change_pay_password, this.userInfo.getPhoneNumber());
                }
            } else if (entity.getImgResId() == R.mipmap.user_total_app) {
                SubordinateListActivity.startByType(getActivity(), 1);
            } else if (entity.getImgResId() == R.mipmap.user_more) {
                ArmsUtils.startActivity(MoreAppActivity.class);
            } else if (entity.getImgResId() == R.mipmap.user_transfer_record) {
                ArmsUtils.startActivity(TransferRecordActivity.class);
            } else if (entity.getImgResId() == R.mipmap.user_withdrawal_record) {
                ArmsUtils.startActivity(WithdrawalRecordActivity.class);
            } else if (entity.getImgResId() == R.mipmap.user_common_problem) {
                ArmsUtils.startActivity(ArticleListActivity.class);
            } else if (entity.getImgResId() == R.mipmap.user_contact_service) {
                // Shows the join dialog only when the profile carries a group value.
                if (this.userInfo.getQqGroup() != null)
                    showJoinQqGroupDialog(this.userInfo.getQqGroup());
            } else if (entity.getImgResId() == R.mipmap.user_rank) {
                ArmsUtils.startActivity(RankListActivity.class);
            }
        });
        rvFunciton.setAdapter(functionListAdapter);
    }

    /**
     * One handler serves all seven ids; the generated binding attaches a debounced listener to
     * each.
     */
    @OnClick({R2.id.tv_withdrawal_record, R2.id.tv_immediate_withdrawal, R2.id.tv_apply_transfer, R2.id.btn_quit_login,
            R2.id.tv_balance, R2.id.tv_redpacket_balance, R2.id.tv_commission_balance
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_withdrawal_record) {
            ArmsUtils.startActivity(WithdrawalRecordActivity.class);
        } else if (id == R.id.tv_immediate_withdrawal) {
            // Every account action below waits for a profile because it forwards userInfo's
            // pay-password status; the immediate-withdrawal button and the balance text both open
            // the "balance" withdrawal.
            if (userInfo != null) {
                AccountWithdrawalActivity.start(mContext, "balance", userInfo.getPayPasswordStatus());
            }
        } else if (id == R.id.tv_balance) {
            if (userInfo != null) {
                AccountWithdrawalActivity.start(mContext, "balance", userInfo.getPayPasswordStatus());
            }
        } else if (id == R.id.tv_redpacket_balance) {
            if (userInfo != null) {
                // Each balance text opens the withdrawal screen with its own key: "red_com" here
                // and "push_com" for the commission balance.
                AccountWithdrawalActivity.start(mContext, "red_com", userInfo.getPayPasswordStatus());
            }
        } else if (id == R.id.tv_commission_balance) {
            if (userInfo != null) {
                AccountWithdrawalActivity.start(mContext, "push_com", userInfo.getPayPasswordStatus());
            }
        } else if (id == R.id.tv_apply_transfer) {
            if (userInfo != null) {
                BalanceTransferActivity.start(mContext, userInfo.getPayPasswordStatus());
            }
        } else if (id == R.id.btn_quit_login) {
            showSignOutDialog();
        }
    }

    private void showJoinQqGroupDialog(String qqGroup) {
        JoinQqGroupDialog dialog = new JoinQqGroupDialog(qqGroup).setOnJoinListener(new JoinQqGroupDialog.OnJoinListener() {
            @Override
            public void onJoin() {

            }
        });
        // Hosted in the child fragment manager under a fixed tag.
        dialog.show(getChildFragmentManager(), "JoinQqGroupDialog");
    }

    private void showSignOutDialog() {
        new PublicConfirmDialog().setMessage("是否确认退出？")
                .setPositiveButton("确认", new PublicConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialog, View view) {
                        // Dismisses the dialog first, then removes the "token" key from the
                        // "share_data" preferences, routes to login and finally calls killMyself.
                        dialog.dismiss();
                        SPUtils.getInstance("share_data").remove("token");
                        RouterUtils.navigateToLogin(mContext);
                        killMyself();
                    }
                })
                .setNegativeButton("取消", new PublicConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .show(getChildFragmentManager(), "signOutDialog");
    }

    @Override
    public void showUserCounts(UserProfile profile) {
        // Stored first, because the status checks below and the later click handlers read
        // userInfo.
        this.userInfo = profile;
        // Withdrawal status 1 hides the button with INVISIBLE, which keeps its space in the
        // layout; any other value shows it.
        tvImmediateWithdrawal.setVisibility(profile.getWithdrawalStatus() == 1 ? View.INVISIBLE : View.VISIBLE);
        tvNickname.setText(profile.getNickname());
        tvLevel.setText(profile.getLevel());
        ImageLoader.loadImage(mContext, profile.getAvatar(), ivAvatar);
        tvBalance.setText(NumberUtils.formatCount(profile.getBalance()));
        tvRedpacketBalance.setText(NumberUtils.formatCount(profile.getRedpacketBalance()));
        tvCommissionBalance.setText(NumberUtils.formatCount(profile.getReferralBalance()));
        // contains and remove compare with FunctionEntity.equals, so this fresh entity must equal
        // the one already listed for a re-add to be skipped and for removal to work.
        FunctionEntity shareEntity = new FunctionEntity(R.mipmap.user_total_app, "汇总");
        if (userInfo.getTotalAppStatus() == 1) {
            // The summary entry goes to the front.
            if (!functionList.contains(shareEntity))
                functionList.add(0, shareEntity);
        } else {
            functionList.remove(shareEntity);
        }
        FunctionEntity revExpEntity = new FunctionEntity(R.mipmap.user_rev_exp_detail, "金币记录");
        if (userInfo.getBalanceRecordStatus() == 1) {
            // Index 1 lands after the summary when the summary is present, giving [summary,
            // record, change password, version]; without it, the entry lands after change
            // password: [change password, record, version].
            if (!functionList.contains(revExpEntity))
                functionList.add(1, revExpEntity);
        } else {
            functionList.remove(revExpEntity);
        }
        FunctionEntity payPasswordEntity = new FunctionEntity(R.mipmap.user_set_pay_password, "设置支付密码");
        if (userInfo.getPayPasswordStatus() == 1) {
            // size() - 1 inserts just before the last entry, and since every insert here goes to
            // index 0, index 1 or before the last entry, the version entry stays last; with all
            // flags on the list is [summary, record, change password, pay password, version].
            if (!functionList.contains(payPasswordEntity))
                functionList.add(functionList.size() - 1, payPasswordEntity);
        } else {
            functionList.remove(payPasswordEntity);
        }
        // Needs functionListAdapter from initData; before that this would fail.
        functionListAdapter.setNewData(functionList);
    }

    @Override
    public void showCommonEntity(VersionInfo entify) {
        // One dialog instance is reused, and later calls only swap in the new VersionInfo.
        if (versionUpdateDialog == null)
            versionUpdateDialog = new PublicVersionUpdateDialog(entify);
        else
            versionUpdateDialog.setVersionInfo(entify);
        // isVisible stops the same dialog from being shown again while it is still on screen.
        if (versionUpdateDialog != null && !versionUpdateDialog.isVisible()) {
            versionUpdateDialog.show(getChildFragmentManager(), "versionUpdateDialog");
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only starts the request; the spinner stops when finishRefresh is called.
        mPresenter.requestDatas();
    }

    @Override
    public void finishRefresh() {
        // refreshLayout is null after the view binding is unbound, so a late callback does
        // nothing.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showLoading() {
        toggleLoading(true);
    }

    private void toggleLoading(boolean show) {
        // Built from getContext on first use; calling hideLoading before any showLoading still
        // creates the dialog, only to dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setTitle(R.string.public_loading);
        }
        if (show)
            loadingDialog.show();
        else
            loadingDialog.dismiss();
    }

    @Override
    public void hideLoading() {
        toggleLoading(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // TextUtils.isEmpty also treats null as empty, so a blank message shows no toast.
        if (!TextUtils.isEmpty(message))
            ToastUtils.showShort(message);
    }

    @Override
    public void killMyself() {

    }
}
