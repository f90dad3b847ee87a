/*
 * Declares the Retrofit endpoints behind UserModel as relative paths under two prefixes, auction/
 * and wanlshop/, which resolve against the base URL the Retrofit instance was built with. Methods
 * that take @Field send a form-encoded body. Every method returns an RxJava Observable wrapping
 * BaseResponse for a single result or ListResponse for a page. Parameter names do not always match
 * the wire names; the annotation string is what the server receives.
 */
package com.soltefen.user.mvp.model.api;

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

import me.jessyan.armscomponent.commonsdk.http.BaseResponse;
import me.jessyan.armscomponent.commonsdk.http.ListResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {
    /**
     * A GET with no parameters; its RewardStats is what TransferContract's view renders.
     */
    @GET("auction/user/user_data")
    Observable<BaseResponse<RewardStats>> getUserData();

    @FormUrlEncoded
    @POST("wanlshop/pay/withdrawLog")
    Observable<ListResponse<Item>> getWithdrawLogs(@Field("page") int page, @Field("limit") int pageSize);


    /**
     * The deletion is sent as a GET, with the id in the ids query string.
     */
    @GET("wanlshop/pay/delPayAccount")
    Observable<BaseResponse> deletePayAccount(@Query("ids") long id);

    /**
     * uid fills user_id, and page and limit sit in the query string.
     */
    @GET("auction/user/team_list")
    Observable<ListResponse<UserReward>> getTeamList(@Query("user_id") long uid, @Query("page") int page, @Query("limit") int pageSize);

    @FormUrlEncoded
    @POST("wanlshop/pay/withdraw")
    Observable<BaseResponse> withdraw(@Field("account_id") long accountId, @Field("money") int price, @Field("pay_password") String payPassword, @Field("coin_id") String strategyName, @Field("with_type") String withType, @Field("device_token") String deviceToken);

    /**
     * realName fills the mobile field and identifier fills id_number.
     */
    @FormUrlEncoded
    @POST("wanlshop/pay/realname")
    Observable<BaseResponse> realName(@Field("account_id") long id, @Field("id_number") String identifier, @Field("mobile") String realName);

    /**
     * token fills the parend_id field.
     */
    @FormUrlEncoded
    @POST("auction/user/user_counts")
    Observable<BaseResponse<UserProfile>> getUserCounts(@Field("parend_id") String token);

    /**
     * address fills coin_id.
     */
    @FormUrlEncoded
    @POST("auction/user/detailedScore")
    Observable<ListResponse<RewardRecord>> getScoreRecords(@Field("coin_id") String address, @Field("page") int page, @Field("limit") int pageSize);

    /**
     * All seven values go as form fields; num is an int.
     */
    @FormUrlEncoded
    @POST("auction/exchange/settransfer")
    Observable<BaseResponse> transfer(@Field("coin_id") String coinId, @Field("num") int num, @Field("trans_mobile") String transMobile, @Field("trans_username") String transUsername, @Field("code") String code, @Field("pwd") String pwd, @Field("remark") String remark);

    /**
     * transferCornerMark fills trans_mobile and transMobile fills trans_username.
     */
    @FormUrlEncoded
    @POST("auction/exchange/checkTransFer")
    Observable<BaseResponse> checkTransfer(@Field("trans_mobile") String transferCornerMark, @Field("trans_username") String transMobile);

    /**
     * UserModel always passes editPayPwd as event.
     */
    @FormUrlEncoded
    @POST("wanlshop/user/setPayPassword")
    Observable<BaseResponse> setPayPassword(@Field("code") String code, @Field("pay_password") String password, @Field("event") String event);

    /**
     * code fills captcha, and UserModel always passes resetpwd as event.
     */
    @FormUrlEncoded
    @POST("wanlshop/user/resetpwd")
    Observable<BaseResponse> resetPassword(@Field("mobile") String mobile, @Field("captcha") String code, @Field("newpassword") String newPassword, @Field("event") String event);

    /**
     * The field names differ from the parameter names: username, mobile, bankName, kh_name and
     * collection_code take realName, bankValue, valueIdentifier, account and secondCode.
     */
    @FormUrlEncoded
    @POST("wanlshop/pay/addPayAccount")
    Observable<BaseResponse> addPayAccount(@Field("bankCode") String bankCode, @Field("username") String realName, @Field("mobile") String bankValue, @Field("bankName") String valueIdentifier, @Field("kh_name") String account, @Field("collection_code") String secondCode, @Field("pay_password") String payPassword);

    /**
     * A POST that carries no parameters.
     */
    @POST("auction/exchange/init_data")
    Observable<BaseResponse<BalanceInfo>> getInitData();

    /**
     * Returns a ListResponse but sends no page or limit, only a_id.
     */
    @FormUrlEncoded
    @POST("auction/article/article_list")
    Observable<ListResponse<Article>> getArticleList(@Field("a_id") long aId);

    /**
     * strategyName fills coin_id.
     */
    @FormUrlEncoded
    @POST("wanlshop/pay/initialWithdraw")
    Observable<BaseResponse<WithdrawInfo>> getInitialWithdraw(@Field("coin_id") String strategyName);

    /**
     * row fills type.
     */
    @FormUrlEncoded
    @POST("auction/user/detailedReward")
    Observable<ListResponse<RewardRecord>> getRewardRecords(@Field("type") String row, @Field("page") int page, @Field("limit") int pageSize);

    /**
     * operation fills name and secondCode fills code.
     */
    @FormUrlEncoded
    @POST("auction/user/add_operation")
    Observable<BaseResponse> addOperation(@Field("name") String operation, @Field("code") String secondCode);

    /**
     * A POST with no parameters that returns an InviteInfo.
     */
    @POST("wanlshop/common/qrcode")
    Observable<BaseResponse<InviteInfo>> getQrCode();

    /**
     * id fills the id form field.
     */
    @FormUrlEncoded
    @POST("auction/article/article_detail")
    Observable<BaseResponse<Article>> getArticleDetail(@Field("id") long id);

    /**
     * row fills day_type.
     */
    @FormUrlEncoded
    @POST("auction/user/com_sort")
    Observable<BaseResponse<RankList>> getComSort(@Field("day_type") String row);

    /**
     * Every argument is a query parameter of the GET.
     */
    @GET("auction/exchange/trans_log")
    Observable<ListResponse<TransferRecord>> getTransLogs(@Query("coin_id") String coinId, @Query("page") int page, @Query("limit") int pageSize);

    @GET("auction/article/cate_list")
    Observable<BaseResponse<List<ArticleCategory>>> getCateList();

    /**
     * id fills the mobile query parameter.
     */
    @GET("auction/user/app_list")
    Observable<ListResponse<UserReward>> getAppList(@Query("mobile") String id, @Query("page") int page, @Query("limit") int pageSize);
}
