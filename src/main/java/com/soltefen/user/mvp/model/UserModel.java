/*
 * Wraps every UserApi endpoint for presenters. Each public method fetches the UserApi Retrofit
 * service from the inherited repository manager and returns that service's Observable as is. No
 * request runs until a caller subscribes, and each subscription sends it again. Threading, errors
 * and unwrapping BaseResponse or ListResponse are left to subscribers. The model only adds fixed
 * values: a limit of 15 on the six paged lists, fixed event strings on the two password calls, and
 * an encoded device token on withdrawals. It holds no fields of its own.
 */
package com.soltefen.user.mvp.model;

import android.text.TextUtils;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.soltefen.user.mvp.model.api.UserApi;
import com.soltefen.user.mvp.model.entity.Article;
import com.soltefen.user.mvp.model.entity.ArticleCategory;
import com.soltefen.user.mvp.model.entity.BalanceInfo;
import com.soltefen.user.mvp.model.entity.InviteInfo;
import com.soltefen.user.mvp.model.entity.Item;
import com.soltefen.user.mvp.model.entity.RankList;
import com.soltefen.user.mvp.model.entity.RewardRecord;
import com.soltefen.user.mvp.model.entity.RewardStats;
import com.soltefen.user.mvp.model.entity.TransferRecord;
import com.soltefen.user.mvp.model.entity.UserProfile;
import com.soltefen.user.mvp.model.entity.UserReward;
import com.soltefen.user.mvp.model.entity.WithdrawInfo;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.DeviceTokenManager;
import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.http.ListResponse;
import me.jessyan.armscomponent.commonsdk.utils.EncodeUtils;

public class UserModel extends BaseModel
{
    /**
     * Passes the repository manager up to BaseModel; every method below reads it through the
     * inherited mRepositoryManager.
     */
    public UserModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    public Observable<BaseResponse<RewardStats>> getUserData()
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getUserData();
    }

    /**
     * The token argument travels as the parend_id form field, not as a header.
     */
    public Observable<BaseResponse<UserProfile>> getUserCounts(String token)
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getUserCounts(token);
    }

    /**
     * page goes out unchecked and limit is fixed at 15, e.g. getScoreRecords("x", 3) posts
     * coin_id=x, page=3, limit=15.
     */
    public Observable<ListResponse<RewardRecord>> getScoreRecords(String coinId, int page)
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getScoreRecords(coinId, page, 15);
    }

    /**
     * row is sent as the type form field, beside page and limit=15.
     */
    public Observable<ListResponse<RewardRecord>> getRewardRecords(String row, int page)
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getRewardRecords(row, page, 15);
    }

    /**
     * Posts only page and limit=15, with no coin or account filter.
     */
    public Observable<ListResponse<Item>> getWithdrawLogs(int page)
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getWithdrawLogs(page, 15);
    }

    /**
     * coinId is sent as the coin_id form field.
     */
    public Observable<BaseResponse<WithdrawInfo>> getInitialWithdraw(String coinId)
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getInitialWithdraw(coinId);
    }

    /**
     * Arguments map to form fields by position, not by name: realName goes out as username,
     * bankValue as mobile, valueIdentifier as bankName, account as kh_name and secondCode as
     * collection_code.
     */
    public Observable<BaseResponse> addPayAccount(String bankCode, String realName, String bankValue, String valueIdentifier, String account, String secondCode, String payPassword)
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).addPayAccount(bankCode, realName, bankValue, valueIdentifier, account, secondCode, payPassword);
    }

    /**
     * The id travels as the ids query parameter of a GET request.
     */
    public Observable<BaseResponse> deletePayAccount(long id)
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).deletePayAccount(id);
    }

    public Observable<BaseResponse> withdraw(long accountId, int price, String payPassword, String way, String withType)
    {
        // The token is read on every call rather than kept, so whatever DeviceTokenManager holds
        // at that moment is sent.
        String deviceToken = DeviceTokenManager.getDeviceToken();
        // TextUtils.isEmpty is true for both null and empty, so such a token skips encoding and is
        // sent unchanged; Retrofit leaves a null @Field out of the form.
        if (!TextUtils.isEmpty(deviceToken))
        {
            // The token's bytes, in the platform default charset, are replaced by the output of
            // EncodeUtils.encode.
            deviceToken = EncodeUtils.encode(deviceToken.getBytes());
        }
        // price goes out as the integer money field and way as coin_id, together with the token
        // from the steps above.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).withdraw(accountId, price, payPassword, way, withType, deviceToken);
    }

    public Observable<BaseResponse<BalanceInfo>> getInitData()
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getInitData();
    }

    /**
     * num is an int, so only whole amounts can be sent; the strings go out as given.
     */
    public Observable<BaseResponse> transfer(String coinId, int num, String transMobile, String transUsername, String code, String pwd, String remark)
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).transfer(coinId, num, transMobile, transUsername, code, pwd, remark);
    }

    /**
     * The arguments swap roles in the form: transferCornerMark is sent as trans_mobile and
     * transMobile as trans_username.
     */
    public Observable<BaseResponse> checkTransfer(String transferCornerMark, String transMobile)
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).checkTransfer(transferCornerMark, transMobile);
    }

    /**
     * A GET with coin_id, page and limit=15 as query parameters.
     */
    public Observable<ListResponse<TransferRecord>> getTransLogs(String coinId, int page)
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getTransLogs(coinId, page, 15);
    }

    /**
     * id goes out as account_id, identifier as id_number and realName as mobile.
     */
    public Observable<BaseResponse> realName(long id, String identifier, String realName)
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).realName(id, identifier, realName);
    }

    public Observable<BaseResponse<InviteInfo>> getQrCode()
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getQrCode();
    }

    /**
     * The event is fixed to resetpwd.
     */
    public Observable<BaseResponse> resetPassword(String mobile, String code, String newPassword)
    {
        // code fills the captcha field and newPassword fills newpassword.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).resetPassword(mobile, code, newPassword, "resetpwd");
    }

    public Observable<BaseResponse> addOperation(String operation, String secondCode)
    {
        // operation is sent as name and secondCode as code.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).addOperation(operation, secondCode);
    }

    public Observable<BaseResponse> setPayPassword(String code, String password)
    {
        // The event field is fixed to editPayPwd, and password goes out as pay_password.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).setPayPassword(code, password, "editPayPwd");
    }

    public Observable<ListResponse<UserReward>> getTeamList(long id, int page)
    {
        // A GET with id as user_id, page and limit=15.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getTeamList(id, page, 15);
    }

    public Observable<ListResponse<UserReward>> getAppList(String id, int page)
    {
        // Here id is a String sent as the mobile query parameter, unlike the numeric user_id of
        // getTeamList.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getAppList(id, page, 15);
    }

    public Observable<BaseResponse<List<ArticleCategory>>> getCateList()
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getCateList();
    }

    /**
     * Not paged: only the category id is sent, as a_id, with no page or limit.
     */
    public Observable<ListResponse<Article>> getArticleList(long id)
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getArticleList(id);
    }

    public Observable<BaseResponse<Article>> getArticleDetail(long id)
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getArticleDetail(id);
    }

    /**
     * row is sent as the day_type form field.
     */
    public Observable<BaseResponse<RankList>> getComSort(String row)
    {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getComSort(row);
    }
}
