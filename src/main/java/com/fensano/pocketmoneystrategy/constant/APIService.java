/*
 * Declares the Retrofit endpoints of the strategy service: registration and login, home data,
 * watchlists, simulated securities accounts, points, withdrawals, orders, profile, feedback, bank
 * cards, payment and stock search. Every method returns a Call<String>, so the caller gets the raw
 * response body and parses it itself, and nothing is sent until the Call is executed or enqueued.
 * GET methods put their arguments into the query string. The @FormUrlEncoded POSTs send form
 * fields, and AddPortrait posts a prebuilt multipart body. Most calls carry token and uid for the
 * session.
 */
package com.fensano.pocketmoneystrategy.constant;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * All paths are relative, so Retrofit resolves each one against the base URL of the Retrofit
 * instance that creates this interface; the bank card check has a .json path but is resolved the
 * same way.
 */
public interface APIService {
    /**
     * Sends only a type value, with no token or uid, unlike the session calls below.
     */
    @GET("StartPage.do")
    Call<String> StartPage(@Query("type") String type);
//====================注册登陆=================

    //     获取验证码
    @GET("SendCode.do")
    Call<String> SendCode(@Query("type") int type, @Query("username") String username, @Query("t_time") int t_time, @Query("charVal") String code);

    //     注册
    @FormUrlEncoded
    @POST("Login.do")
    Call<String> Register(@Field("type") String type, @Field("username") String username, @Field("password") String password, @Field("code") String code, @Field("City") String city, @Field("Invitation_code") String yaoqingma);

    //     登陆
    @FormUrlEncoded
    @POST("Login.do")
    Call<String> Login(@Field("type") int type, @Field("username") String name, @Field("password") String pwd);


    /**
     * Register, Login and this method all post to Login.do and differ only in the type field and
     * the extra fields they send. Login passes type as an int, which Retrofit writes as decimal
     * text, so both forms reach the server as a plain string.
     */
    @FormUrlEncoded
    @POST("Login.do")
    Call<String> ResetPassword(@Field("type") String type, @Field("username") String username
            , @Field("password") String password, @Field("code") String code);

    //====================注册登陆结束=================
    @GET("GetAppHome.do")
    Call<String> GetAppHome(@Query("token") String token, @Query("uid") String uid);


    /**
     * Watchlist calls share token and uid; DeleteAppOptional and AddAppOptionall name an entry by
     * oid rather than by product code.
     */
    @GET("GetAppOptional.do")
    Call<String> GetAppOptional(@Query("token") String token, @Query("uid") String uid);

    @GET("DeleteAppOptional.do")
    Call<String> DeleteAppOptional(@Query("token") String token, @Query("uid") String uid, @Query("oid")String oid);

    /**
     * Two methods map to AddAppOptional.do: this one names the product by type, prod_code and
     * prod_name, while AddAppOptionall sends an oid instead. Retrofit leaves out any query
     * parameter whose argument is null.
     */
    @GET("AddAppOptional.do")
    Call<String> AddAppOptional(@Query("token") String token, @Query("uid") String uid, @Query("type")String type, @Query("prod_code")String prod_code, @Query("prod_name")String prod_name);

    @GET("AddAppOptional.do")
    Call<String> AddAppOptionall(@Query("token") String token, @Query("uid") String uid, @Query("type")String type, @Query("oid")String oid);
    //    策略模拟交易
    @GET("GetSecuritiesShares.do")
    Call<String> GetAppSecuritielist(@Query("token") String token, @Query("uid") String uid, @Query("type")String type, @Query("s_id")String s_id);

    /**
     * Unlike the GetSecuritiesShares.do call above, this passes no type, only the s_id of the
     * securities account.
     */
    @GET("GetAppSharList.do")
    Call<String> GetAppSharList(@Query("token") String token, @Query("uid") String uid, @Query("s_id")String s_id);



    /**
     * Three methods share GetAppSecurities.do, each adding one more parameter: first s_id, then
     * money. The money Double is written in its toString form, so 1000 is sent as 1000.0.
     */
    @GET("GetAppSecurities.do")
    Call<String> GetAppSecurities(@Query("token") String token, @Query("uid") String uid, @Query("type")String type);

    @GET("GetAppSecurities.do")
    Call<String> GetAppSecuritiess(@Query("token") String token, @Query("uid") String uid, @Query("type")String type, @Query("s_id")String s_id);


    @GET("GetAppSecurities.do")
    Call<String> GetAppSecuritiesmoneyxiugai(@Query("token") String token, @Query("uid") String uid, @Query("type")String type,@Query("s_id")String s_id,@Query("money")Double money);


    /**
     * Apart from the login calls, this is the only form POST, so token and uid go in the body
     * here. money is a String, so it is sent exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("AddAppSecurities.do")
    Call<String> AddAppSecurities(@Field("token") String token, @Field("uid") String uid, @Field("securities") String securities, @Field("securities_name") String securities_name,@Field("money")String money,@Field("securities_password")String securities_password);

    //       策略签到
    @GET("GetAppSign.do")
    Call<String> GetAppSign(@Query("token") String token, @Query("uid") String uid);

    //    获取分享页面
    @GET("GetAppSharePage.do")
    Call<String> GetAppSharePage(@Query("token") String token, @Query("uid") String uid);

    //    获取系统消息
    @GET("GetAppSystemMessage.do")
    Call<String> GetAppSystemMessage(@Query("token") String token, @Query("uid") String uid);

    //    显示积分
    @GET("GetIntegralRecord.do")
    Call<String> GetIntegralRecord(@Query("token") String token, @Query("uid") String uid);

    /**
     * GetWithdrawals, AddWithdrawals and GetAppWithdrawalsJL all use GET, so the withdrawal amount
     * travels in the query string.
     */
    @GET("GetWithdrawals.do")
    Call<String> GetWithdrawals(@Query("token")String token, @Query("uid")String uid);
//       提现

    @GET("AddWithdrawals.do")
    Call<String> AddWithdrawals(@Query("token")String token, @Query("uid")String uid,@Query("money")String money);

    //     提现详情
    @GET("GetAppWithdrawalsJL.do")
    Call<String> GetAppWithdrawalsJL(@Query("token")String token, @Query("uid")String uid);

    /**
     * GetAppOrderList and GetAppOrdercaipiaoList have identical signatures and the same endpoint;
     * only the type value each caller passes tells the two requests apart.
     */
    @GET("GetAppOrderList.do")
    Call<String> GetAppOrderList(@Query("token")String token, @Query("uid")String uid,@Query("type")String type);
    @GET("GetAppOrderList.do")
    Call<String> GetAppOrdercaipiaoList(@Query("token")String token, @Query("uid")String uid,@Query("type")String type);

    //    策略荐股
    @GET("AddOrderRecommend.do")
    Call<String> AddOrderRecommend(@Query("token")String token, @Query("uid")String uid);

    /**
     * Reads recommendations, while AddOrderRecommend above sends the same two parameters to a
     * different path.
     */
    @GET("GetOrderRecommend.do")
    Call<String> GetOrderRecommend(@Query("token")String token, @Query("uid")String uid);

//    我的页面
    @GET("GetPersonalNformation.do")
    Call<String> GetPersonalNformation(@Query("token")String token, @Query("uid")String uid);

//    上传头像
    @POST("AddPortrait.do")
    Call<String> AddPortrait(@Body MultipartBody body);
//  我的修改头像
    @GET("MofyPersonalNformation.do")
    Call<String> MofyPersonalNformationtouxiang(@Query("token")String token, @Query("uid")String uid,@Query("type")String type,@Query("user_url")String  user_url);

//  我的修改信息
    @GET("MofyPersonalNformation.do")
    Call<String> MofyPersonalNformation(@Query("token")String token, @Query("uid")String uid,@Query("type")String type,@Query("username")String  username);

    //       意见反馈
    @GET("AddProblem.do")
    Call<String> AddProblem(@Query("token")String token, @Query("uid")String uid,@Query("problem")String problem);

//  意见反馈列表
    @GET("GetUserProblem.do")
    Call<String> GetUserProblem(@Query("token")String token, @Query("uid")String uid);

    //    余额明细
    @GET("GetBalancDtails.do")
    Call<String> GetBalancDtails(@Query("token")String token, @Query("uid")String uid, @Query("balance_type")String balance_type);


    //    实名认证
    @GET("AddRealName.do")
    Call<String> AddRealName(@Query("token")String token, @Query("uid")String uid, @Query("fullname")String fullname, @Query("id_number")String id_number);


    //银行卡验证
    @GET("validateAndCacheCardInfo.json")
    Call<String> validateAndCacheCardInfo(@Query("_input_charset") String _input_charset, @Query("cardNo") String cardNo, @Query("cardBinCheck") String cardBinCheck);
    //   银行卡修改
    @GET("MofyUserBankCard.do")
    Call<String> MofyUserBankCard(@Query("token")String token, @Query("uid")String uid, @Query("code")String code, @Query("bc_id")String bc_id);

    //银行卡添加
    @GET("AddUserBankCard.do")
    Call<String> AddUserBankCard(@Query("token")String token, @Query("uid")String uid, @Query("bank_name")String bank_name, @Query("bank_card")String bank_card, @Query("code")String code );

    //获取银行卡
    @GET("GetUserBankCard.do")
    Call<String> GetUserBankCard(@Query("token")String token, @Query("uid")String uid);

    //    微信支付  PaymentWeiXin
  @GET("PaymentWeiXin.do")
    Call<String> PaymentWeiXin(@Query("token")String token, @Query("uid")String uid,@Query("order_number")String order_number);

    /**
     * Cancels a securities account by s_id; the search calls that follow take uid as an int and
     * send no token.
     */
    @GET("AddCancelSecurities.do")
    Call<String> AddCancelSecurities(@Query("token")String token, @Query("uid")String uid, @Query("s_id")String s_id);

//    搜索股票
    @GET("GetSearch.do")
    Call<String> GetSearch(@Query("name")String name, @Query("uid")int uid);

//    搜索股票模拟交易初始显示
    @GET("GetSharesSearch.do")
    Call<String> GetSharesSearch(@Query("uid")int uid);

    //    删除股票搜索记录
    @GET("DeleSharesSearch.do")
    Call<String> DeleSharesSearch(@Query("uid")int uid);

    //    策略投标
    @GET("StrategicBidding.do")
    Call<String> StrategicBidding(@Query("token")String token, @Query("uid")String uid, @Query("type")String type);
}
