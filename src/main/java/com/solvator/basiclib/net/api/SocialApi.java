/*
 * Declares the Retrofit service interface that describes the app's HTTP calls. These cover social
 * posts, comments, likes and follows, IM groups, sign-in and account binding, trading statistics
 * and charts, subscriptions, follow groups and brand pages. Retrofit builds the implementation at
 * runtime. Each method returns an RxJava Observable that issues its request when subscribed. The
 * decoded body arrives in one of the shared wrappers (Response, ResponsePage, ResponsePage2,
 * ResponsePageCommon, ResponseList or BaseResponse), or as a bare model in a few cases. The
 * interface holds no state and imposes no call order. Flows that span several calls, such as
 * sending and then verifying a code, are sequenced by callers. Some paths start with a slash and
 * are resolved from the host root; the others are appended to the base URL's own path.
 */
package com.solvator.basiclib.net.api;

import com.solvator.basiclib.data.objectbox.ContactEntity;
import com.solvator.basiclib.data.viewmodel.LoginResponse;
import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.event.ChangeUserShowBgEvent;
import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import com.solvator.basiclib.net.model.basemodel.FlagResponse;
import com.solvator.basiclib.net.model.basemodel.OkResponse;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponseList;
import com.solvator.basiclib.net.model.basemodel.ResponsePage;
import com.solvator.basiclib.net.model.basemodel.ResponsePage2;
import com.solvator.basiclib.net.model.basemodel.ResponsePageCommon;
import com.solvator.basiclib.net.model.basemodel.SimpleValueResponse;
import com.solvator.basiclib.net.model.newmodel.request.AddCommentRequest;
import com.solvator.basiclib.net.model.newmodel.request.AddPhoneEmailRequest;
import com.solvator.basiclib.net.model.newmodel.request.AddPhoneOrEmailRequest;
import com.solvator.basiclib.net.model.newmodel.request.ApplyRequest;
import com.solvator.basiclib.net.model.newmodel.request.AttentionRequest;
import com.solvator.basiclib.net.model.newmodel.request.BannerRequest;
import com.solvator.basiclib.net.model.newmodel.request.BlockUserRequest;
import com.solvator.basiclib.net.model.newmodel.request.BrandIntroRequest;
import com.solvator.basiclib.net.model.newmodel.request.BrandQrCodeBody;
import com.solvator.basiclib.net.model.newmodel.request.BrandTopBlogBody;
import com.solvator.basiclib.net.model.newmodel.request.BrandTranslateRequest;
import com.solvator.basiclib.net.model.newmodel.request.CheckExistRequest;
import com.solvator.basiclib.net.model.newmodel.request.CodeVerifyRequest;
import com.solvator.basiclib.net.model.newmodel.request.CommissionSummary;
import com.solvator.basiclib.net.model.newmodel.request.CreateGroupRequest;
import com.solvator.basiclib.net.model.newmodel.request.EmailRegisterPasswordRequest;
import com.solvator.basiclib.net.model.newmodel.request.FeedTopBlogRequest;
import com.solvator.basiclib.net.model.newmodel.request.FeedbackRequest;
import com.solvator.basiclib.net.model.newmodel.request.FollowEditRequest;
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest;
import com.solvator.basiclib.net.model.newmodel.request.FollowStatusSetRequest;
import com.solvator.basiclib.net.model.newmodel.request.ForgetPasswordRequest;
import com.solvator.basiclib.net.model.newmodel.request.GetAccountIndex;
import com.solvator.basiclib.net.model.newmodel.request.GetUserInfo;
import com.solvator.basiclib.net.model.newmodel.request.GetUserInfoWithReturnUserModel;
import com.solvator.basiclib.net.model.newmodel.request.GlobalRiskControlRequest;
import com.solvator.basiclib.net.model.newmodel.request.GroupSilentRequest;
import com.solvator.basiclib.net.model.newmodel.request.InviteImTeamMemberRequest;
import com.solvator.basiclib.net.model.newmodel.request.LoginRequest;
import com.solvator.basiclib.net.model.newmodel.request.LoginThirdRequest;
import com.solvator.basiclib.net.model.newmodel.request.LoginThreeNetWordRequest;
import com.solvator.basiclib.net.model.newmodel.request.LogoutRequest;
import com.solvator.basiclib.net.model.newmodel.request.MobileRegisterRequest;
import com.solvator.basiclib.net.model.newmodel.request.MultyAdRequest;
import com.solvator.basiclib.net.model.newmodel.request.RegDeviceTokenRequest;
import com.solvator.basiclib.net.model.newmodel.request.RegisterRequestBody;
import com.solvator.basiclib.net.model.newmodel.request.RegisterThreeNetworkRequest;
import com.solvator.basiclib.net.model.newmodel.request.ResetDemoRequest;
import com.solvator.basiclib.net.model.newmodel.request.ResetPwdRequest;
import com.solvator.basiclib.net.model.newmodel.request.SendBlogRequest;
import com.solvator.basiclib.net.model.newmodel.request.ServiceFeeApplyRequest;
import com.solvator.basiclib.net.model.newmodel.request.SetGuaranteeRequest;
import com.solvator.basiclib.net.model.newmodel.request.SetNickNameRequest;
import com.solvator.basiclib.net.model.newmodel.request.SetSignalTopRequest;
import com.solvator.basiclib.net.model.newmodel.request.SimpleResponseMessage;
import com.solvator.basiclib.net.model.newmodel.request.SubscribeCancelRequest;
import com.solvator.basiclib.net.model.newmodel.request.SubscribeRefundRequest;
import com.solvator.basiclib.net.model.newmodel.request.ThirdPlatformLoginRequest;
import com.solvator.basiclib.net.model.newmodel.request.ThirdRegisterEmailRequest;
import com.solvator.basiclib.net.model.newmodel.request.ThirdRegisterPhoneRequest;
import com.solvator.basiclib.net.model.newmodel.request.UnfollowFromGroupsRequest;
import com.solvator.basiclib.net.model.newmodel.request.UpdataPwdRequest;
import com.solvator.basiclib.net.model.newmodel.request.UpdateOldPwdRequest;
import com.solvator.basiclib.net.model.newmodel.request.UpdateUserInfo;
import com.solvator.basiclib.net.model.newmodel.request.UploadBrandImageRequest;
import com.solvator.basiclib.net.model.newmodel.request.UploadBrokerImgRequest;
import com.solvator.basiclib.net.model.newmodel.request.UserVisitSetRequest;
import com.solvator.basiclib.net.model.newmodel.request.VerifyCodeBode;
import com.solvator.basiclib.net.model.newmodel.request.VerifyCodeLoginRequest;
import com.solvator.basiclib.net.model.newmodel.request.VerifyEmailCodeRequest;
import com.solvator.basiclib.net.model.newmodel.request.VerifySMScodeRequest;
import com.solvator.basiclib.net.model.newmodel.request.im.ImReportRequest;
import com.solvator.basiclib.net.model.newmodel.request.im.ImTokenRequest;
import com.solvator.basiclib.net.model.newmodel.response.AccountListNewModel;
import com.solvator.basiclib.net.model.newmodel.response.AccountModel;
import com.solvator.basiclib.net.model.newmodel.response.AccountOtherListModel;
import com.solvator.basiclib.net.model.newmodel.response.AddPhoneEmailResponse;
import com.solvator.basiclib.net.model.newmodel.response.AreaNameBean;
import com.solvator.basiclib.net.model.newmodel.response.AttentionResponse;
import com.solvator.basiclib.net.model.newmodel.response.AvatarUploadResponse;
import com.solvator.basiclib.net.model.newmodel.response.BlockedUser;
import com.solvator.basiclib.net.model.newmodel.response.BlogCommentResponse;
import com.solvator.basiclib.net.model.newmodel.response.BlogTopicsModel;
import com.solvator.basiclib.net.model.newmodel.response.BrandActivityDetailResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandActivityModel;
import com.solvator.basiclib.net.model.newmodel.response.BrandActivityResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandBriefModel;
import com.solvator.basiclib.net.model.newmodel.response.BrandEnvironmentResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandExposureItem;
import com.solvator.basiclib.net.model.newmodel.response.BrandExposureResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandIntroResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandListResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandShareQrCodeResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandSpreadResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandTabsResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandTopCommentResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrandUserResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrokerBrandTopModel;
import com.solvator.basiclib.net.model.newmodel.response.BrokerDetailResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrokerMemberResponse;
import com.solvator.basiclib.net.model.newmodel.response.BrokerProcessRulerBean;
import com.solvator.basiclib.net.model.newmodel.response.Captcha;
import com.solvator.basiclib.net.model.newmodel.response.ChangeGroupSortRequest;
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response;
import com.solvator.basiclib.net.model.newmodel.response.CommonTopicModel;
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse;
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel;
import com.solvator.basiclib.net.model.newmodel.response.CreateGroupResponse;
import com.solvator.basiclib.net.model.newmodel.response.DailyProfitResponse;
import com.solvator.basiclib.net.model.newmodel.response.DayAccountBalanceAndEquityResponse;
import com.solvator.basiclib.net.model.newmodel.response.DayAccountMoneyAndEquityResponse;
import com.solvator.basiclib.net.model.newmodel.response.DepositModel;
import com.solvator.basiclib.net.model.newmodel.response.EvaluationResponse;
import com.solvator.basiclib.net.model.newmodel.response.FCashAndFCoinResponse;
import com.solvator.basiclib.net.model.newmodel.response.FCoinsStatusModel;
import com.solvator.basiclib.net.model.newmodel.response.FCoinsStatusResponse;
import com.solvator.basiclib.net.model.newmodel.response.FastOpenCloseOrderResponse;
import com.solvator.basiclib.net.model.newmodel.response.FcoinNearestExpiredModel;
import com.solvator.basiclib.net.model.newmodel.response.FinancialCalendarReponse;
import com.solvator.basiclib.net.model.newmodel.response.FirewireNewsModelNode;
import com.solvator.basiclib.net.model.newmodel.response.FollowStatusModel;
import com.solvator.basiclib.net.model.newmodel.response.FollowTraderOrderItemV2;
import com.solvator.basiclib.net.model.newmodel.response.FollowersFollowTraderResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetAliTokenResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetAllBrokerResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetEquityResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetFollowResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetGraphicsModel;
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetMyAttentionResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetNoticeListResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse;
import com.solvator.basiclib.net.model.newmodel.response.GetProperty;
import com.solvator.basiclib.net.model.newmodel.response.GetSamConfigModel;
import com.solvator.basiclib.net.model.newmodel.response.GetTraderSubscribeInfoResponse;
import com.solvator.basiclib.net.model.newmodel.response.GlobalRiskControlResponse;
import com.solvator.basiclib.net.model.newmodel.response.GlobalSearchResultInfoModel;
import com.solvator.basiclib.net.model.newmodel.response.GuideStatusResponse;
import com.solvator.basiclib.net.model.newmodel.response.HotSymbolResponse;
import com.solvator.basiclib.net.model.newmodel.response.IMCostomerResponse;
import com.solvator.basiclib.net.model.newmodel.response.InvestorModelNew;
import com.solvator.basiclib.net.model.newmodel.response.JoinBlowUpGroupChatModel;
import com.solvator.basiclib.net.model.newmodel.response.KeyWordResponse;
import com.solvator.basiclib.net.model.newmodel.response.LanguageResponse;
import com.solvator.basiclib.net.model.newmodel.response.LoginThirdResponse;
import com.solvator.basiclib.net.model.newmodel.response.LoginThreeNetWordResponse;
import com.solvator.basiclib.net.model.newmodel.response.MAMSummaryTrader;
import com.solvator.basiclib.net.model.newmodel.response.MamAccountStatus;
import com.solvator.basiclib.net.model.newmodel.response.MamProductInfo;
import com.solvator.basiclib.net.model.newmodel.response.MeInfoResponse;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial;
import com.solvator.basiclib.net.model.newmodel.response.NewPositionTraderResponse;
import com.solvator.basiclib.net.model.newmodel.response.NewTraderSubscribeDetailsModel;
import com.solvator.basiclib.net.model.newmodel.response.NoticeBean;
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionStatisticModel;
import com.solvator.basiclib.net.model.newmodel.response.PersonalInfoBean;
import com.solvator.basiclib.net.model.newmodel.response.PositionDurationResponse;
import com.solvator.basiclib.net.model.newmodel.response.PositionTraderBean;
import com.solvator.basiclib.net.model.newmodel.response.ProfitAndLossAnalysisResponse;
import com.solvator.basiclib.net.model.newmodel.response.PromotionModel;
import com.solvator.basiclib.net.model.newmodel.response.PubConfig;
import com.solvator.basiclib.net.model.newmodel.response.QuotesQualityResponse;
import com.solvator.basiclib.net.model.newmodel.response.RankOfCountryResponse;
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse;
import com.solvator.basiclib.net.model.newmodel.response.RecommendGroupModel;
import com.solvator.basiclib.net.model.newmodel.response.RegionModel;
import com.solvator.basiclib.net.model.newmodel.response.RegisterDialogConfigBean;
import com.solvator.basiclib.net.model.newmodel.response.RegisterInfoResponse;
import com.solvator.basiclib.net.model.newmodel.response.RelationOfUserResponse;
import com.solvator.basiclib.net.model.newmodel.response.Relations;
import com.solvator.basiclib.net.model.newmodel.response.RemindNewsModel;
import com.solvator.basiclib.net.model.newmodel.response.ResetDemoResponse;
import com.solvator.basiclib.net.model.newmodel.response.Result;
import com.solvator.basiclib.net.model.newmodel.response.ResultOnlyModel;
import com.solvator.basiclib.net.model.newmodel.response.RightsConfigRequest;
import com.solvator.basiclib.net.model.newmodel.response.RightsConfigResponse;
import com.solvator.basiclib.net.model.newmodel.response.RightsListOnBlogResponse;
import com.solvator.basiclib.net.model.newmodel.response.SamBrokerModel;
import com.solvator.basiclib.net.model.newmodel.response.ScanJoinGroupModel;
import com.solvator.basiclib.net.model.newmodel.response.SearchGroupResponse;
import com.solvator.basiclib.net.model.newmodel.response.SearchUserBykeyWordResponse;
import com.solvator.basiclib.net.model.newmodel.response.ServiceFeeAccountInfoModelV2;
import com.solvator.basiclib.net.model.newmodel.response.ServiceFeeApplyResponse;
import com.solvator.basiclib.net.model.newmodel.response.ServiceFeeModel;
import com.solvator.basiclib.net.model.newmodel.response.SignalBrokersResponse;
import com.solvator.basiclib.net.model.newmodel.response.SingleFileUploadSocialResponse;
import com.solvator.basiclib.net.model.newmodel.response.SingleProfitResponse;
import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialAllTopicLablesModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialBlogListModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialDoStarModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialEveryDayOrderModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialLablesListModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialOrderDetailsModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialRankModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendFeedResponse;
import com.solvator.basiclib.net.model.newmodel.response.SocialRecordSymbolModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialTopBlogModel;
import com.solvator.basiclib.net.model.newmodel.response.SocialUserInfo;
import com.solvator.basiclib.net.model.newmodel.response.SpreadHistoryResponse;
import com.solvator.basiclib.net.model.newmodel.response.StatisticsOfAccount;
import com.solvator.basiclib.net.model.newmodel.response.StatusResponseModel;
import com.solvator.basiclib.net.model.newmodel.response.SubCommentsResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscibePriceAndButtonResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscribeButtonResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscribeDetailButtonResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscribeProfitChartResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscriberListResponse;
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionDetailBillModel;
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionListModel;
import com.solvator.basiclib.net.model.newmodel.response.SwapHistoryResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolAnalysisResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolAnalyzeBean;
import com.solvator.basiclib.net.model.newmodel.response.SymbolBrandResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolFollowResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolMonthAnalysisResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolRateResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolStatisticResponse;
import com.solvator.basiclib.net.model.newmodel.response.SymbolTopicBean;
import com.solvator.basiclib.net.model.newmodel.response.SymbolTopicResponse;
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel;
import com.solvator.basiclib.net.model.newmodel.response.ThirdPlatformListBean;
import com.solvator.basiclib.net.model.newmodel.response.ThirdPlatformLoginResponse;
import com.solvator.basiclib.net.model.newmodel.response.ThreePlatResponse;
import com.solvator.basiclib.net.model.newmodel.response.TopBlogResponse;
import com.solvator.basiclib.net.model.newmodel.response.TopicDataByIdModel;
import com.solvator.basiclib.net.model.newmodel.response.TopicIdBean;
import com.solvator.basiclib.net.model.newmodel.response.TopicTopResponse;
import com.solvator.basiclib.net.model.newmodel.response.TradeAdResponse;
import com.solvator.basiclib.net.model.newmodel.response.TraderLeaderboardBean;
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem;
import com.solvator.basiclib.net.model.newmodel.response.TradingInfoResponse;
import com.solvator.basiclib.net.model.newmodel.response.TranslateBean;
import com.solvator.basiclib.net.model.newmodel.response.UpdateVersionModel;
import com.solvator.basiclib.net.model.newmodel.response.UploadBrandImageResponse;
import com.solvator.basiclib.net.model.newmodel.response.UploadImgResponse;
import com.solvator.basiclib.net.model.newmodel.response.UserBankModel;
import com.solvator.basiclib.net.model.newmodel.response.UserBrandTypeModel;
import com.solvator.basiclib.net.model.newmodel.response.UserCenterThemeAndGroupModel;
import com.solvator.basiclib.net.model.newmodel.response.UserChatRooms;
import com.solvator.basiclib.net.model.newmodel.response.UserIdResponse;
import com.solvator.basiclib.net.model.newmodel.response.UserInfoResponse;
import com.solvator.basiclib.net.model.newmodel.response.UserRightConfig;
import com.solvator.basiclib.net.model.newmodel.response.UserSettingModel;
import com.solvator.basiclib.net.model.newmodel.response.UserSettingsModel;
import com.solvator.basiclib.net.model.newmodel.response.UserShowOverviewResponse;
import com.solvator.basiclib.net.model.newmodel.response.UserSymbolBean;
import com.solvator.basiclib.net.model.newmodel.response.UserVisitResponse;
import com.solvator.basiclib.net.model.newmodel.response.VerifyCodeResponse;
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel;
import com.solvator.basiclib.net.model.newmodel.response.ad.MultyAdInfoModel;
import com.solvator.basiclib.net.model.newmodel.response.chart.BalanceEquityResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.ComparisionProfitResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.FollowerSubscribeResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.MarketListResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.MarketLotsResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.MonthChartResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.PositionTimeResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeCloseOpenResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeCountChartResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeSymbols;
import com.solvator.basiclib.net.model.newmodel.response.chart.TraderSubscribeResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.UserShowProfitChartResponse;
import com.solvator.basiclib.net.model.newmodel.response.chart.UserShowScoreResponse;
import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean;
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendTabBean;
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendUserBean;
import com.solvator.basiclib.net.model.newmodel.response.feed.RelatedThemeResponse;
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialFeedPageResponse;
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialMyCollectionResponse;
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialRecommendFeedNewResponse;
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialSearchAllResponse;
import com.solvator.basiclib.net.model.newmodel.response.feed.UserBaseInfoBean;
import com.solvator.basiclib.net.model.newmodel.response.feed.UserComplexResponse;
import com.solvator.basiclib.net.model.newmodel.response.im.GroupApplyRequest;
import com.solvator.basiclib.net.model.newmodel.response.im.IMSearchResponse;
import com.solvator.basiclib.net.model.newmodel.response.im.ImTokenResponse;
import com.solvator.basiclib.net.model.newmodel.response.im.SystemMessageResponse;
import com.solvator.basiclib.net.model.newmodel.response.im.UnreadMessageResponse;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskControlSettingModel;
import com.solvator.basiclib.net.model.oldmodel.FollowModel;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.basiclib.net.model.oldmodel.TraderModelV2;
import com.solvator.basiclib.sdkwrap.log.FMLogData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * social 接口
 */
public interface SocialApi {
    /**
     * 针对博客或者软件点赞操作
     * type 类型
     * type：0软件，1博客
     *
     * @param objId 软件id,博客id
     */
    @FormUrlEncoded
    @PUT("api/v1-app/social2/praise/deal")
    Observable<Response<CommentSocial2Response>> addOrCancelPraise(@Field("toUserId") int toUserId,
                                                                   @Field("objId") int objId,
                                                                   @Field("type") int type);

    /**
     * 关注或取消关注操作
     *
     * @param toUserId 关注谁
     */
    @FormUrlEncoded
    @PUT("api/v1-app/social2/attention/deal")
    Observable<Response<CommentSocial2Response>> addOrCancelAttention(@Field("toUserId") int toUserId);

    /**
     * 收藏或取消收藏操作
     *
     * @param objId 软件id,博客id
     * @param type  收藏类型
     *              type：0软件，1博客
     */
    @FormUrlEncoded
    @PUT("api/v1-app/social2/collect/deal")
    Observable<Response<CommentSocial2Response>> addOrCancelCollect(@Field("objId") int objId, @Field("type") int type);

    /**
     * 上报行为数据
     *
     * @param actions
     */
    @FormUrlEncoded
    @POST("api/v1-app/social2/tracker")
    Observable<BaseResponse> markApp(@Field("Actions")String actions);

    /**
     * 获取用户博客数据
     *
     * @param user_id
     * @param pageIndex
     * @param pageSize
     */
    @GET("api/v1-app/social2/personal/{userId}/new-blogs")
    Observable<Response<SocialRecommendFeedResponse>> getNewUserBlogs(@Path("userId") int user_id,
                                                                      @Query("pageIndex") int pageIndex,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 查看用户自已置顶博客数据
     *
     * @param user_id
     * @param pageIndex
     * @param pageSize
     */
    @GET("api/v1-app/social2/users/{userId}/top-blogs")
    Observable<Response<TopBlogResponse>> getUserTopBlogs(@Path("userId") int user_id,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize);

    /**
     * 置顶自己的博客
     *
     * @param videoId 博客id
     */
    @FormUrlEncoded
    @PUT("api/v1-app/social2/mine/top-blog")
    Observable<Response<CommentSocial2Response>> topMineBlogs(@Field("blogId") int videoId);

    /**
     * 删除自己的博客
     *
     * @param id
     */
    @HTTP(path = "api/v1-app/social2/blog/del/{id}", method = "DELETE", hasBody = true)
    Observable<Response<CommentSocial2Response>> delBlogById(@Path("id") int id);

    /**
     * 绑定google 或facebook
     */
    @FormUrlEncoded
    @POST("api/v1-app/account/operate")
    Observable<Response<FlagResponse>> bindThirdPlatform(@Field("openid") String openid,
                                                         @Field("platform") String platform,
                                                         @Field("type") String type,
                                                         @Field("nickname") String nickname);

    /**
     * 授权绑定
     *
     * @param type
     * @param access_token
     * @param refresh_token
     * @param expires_in
     */
    @FormUrlEncoded
    @POST("api/v1-app/social2/authorize/bind")
    Observable<Response<FlagResponse>> authorizeBind(@Field("type") String type,
                                                     @Field("access_token") String access_token,
                                                     @Field("refresh_token") String refresh_token,
                                                     @Field("expires_in") String expires_in);

    /**
     * 获取授权绑定状态
     */
    @GET("api/v1-app/social2/authorize/status")
    Observable<Response<StatusResponseModel>> bindStatus();

    /**
     * 第三方 token 登录
     *
     * @param request
     */
    @POST("/api/v3/auth/third/loginByAuthToken")
    Observable<Response<LoginThirdResponse>> loginByOpenid(@Body LoginThirdRequest request);

    /**
     * 上传反馈图片
     *
     * @param file
     */
    @Multipart
    @POST("api/v1-app/other/feedback/upload")
    Observable<Response<UploadImgResponse>> uploadImg(@Part("imgBase64") RequestBody file);

    /**
     * 上传反馈
     *
     * @param body
     */
    @POST("api/v1-app/other/feedback")
    Observable<Response<UploadImgResponse>> addFeedBack(@Body FeedbackRequest body);

    /**
     * 系统通知
     */
    @GET("api/v1-app/common/notice")
    Observable<Response<RemindNewsModel>> getNotice();

    /**
     * 切换 Account 帐号
     *
     * @param account
     */
    @POST("api/v3/account/common/switch/{index}")
    Observable<Response<SimpleResponseMessage>> switchAccount(@Path("index") int account);

    /**
     * 我的评论列表
     *
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @param lastDynamicsId
     */
    @GET("api/v4/social/user/comment")
    Observable<Response<BlogCommentResponse>> getUserComment(@Query("UserId") int userId,
                                                             @Query("PageIndex") int pageIndex,
                                                             @Query("PageSize") int pageSize,
                                                             @Query("LastDynamicsId") int lastDynamicsId);
    /**
     * 我的评论列表 & 别人的评论列表
     *
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @param lastDynamicsId
     */
    @GET("api/v4/social/user/comment")
    Observable<ResponsePage2<UserComplexResponse>> getUserCommentNew(@Query("UserId") int userId,
                                                                     @Query("PageIndex") int pageIndex,
                                                                     @Query("PageSize") int pageSize,
                                                                     @Query("LastDynamicsId") int lastDynamicsId);
    /**
     * 别人的动态 & 个人中心
     *
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @param lastDynamicsId
     */
    @GET("api/v4/social/user/information")
    Observable<ResponsePage2<UserComplexResponse>> getUserComplexNew(@Query("UserId") int userId,
                                                                     @Query("PageIndex") int pageIndex,
                                                                     @Query("PageSize") int pageSize,
                                                                     @Query("LastDynamicsId") int lastDynamicsId);
    /**
     * 用户 查看他人主页帖子 用作 第三个tab
     *
     * @param userId
     * @param pageIndex
     * @param pageSize
     */
    @GET("/api/v4/social/blogs/by-user")
    Observable<Response<SocialFeedPageResponse>> getUserBlog(@Query("userId") int userId,
                                                             @Query("PageIndex") int pageIndex,
                                                             @Query("PageSize") int pageSize);

    /**
     * 修改用户设置项
     *
     * @param settingType       设置项ID
     * @param settingContent String	设置项值
     */
    @FormUrlEncoded
    @PUT("/api/v4/account/user/setting")
    Observable<Response> updateUserSetting(@Field("SettingType") String settingType,
                                           @Field("SettingContent") String settingContent);

    /**
     * 获取某用户设置项
     *
     * @param settingType 设置项ID
     */
    @GET("/api/v4/account/user/setting")
    Observable<Response<UserSettingModel>> getUserUserSetting(@Query("SettingType") String settingType);

    /**
     * 获取所有用户设置项
     */
    @GET("/api/v4/account/user/settings")
    Observable<Response<UserSettingsModel>> getUserUserSettings();

    /**
     * 上传用户头像(新版)
     * v4/account/user/image
     */
    @PUT("/api/v4/account/user/image")
    Observable<Response<UploadBrandImageResponse>> uploadAvatar(@Body UploadBrokerImgRequest request);

    /**
     * Sends a BlockUserRequest by PUT to the IM relation endpoint and decodes
     * Response<CommentSocial2Response>. The body is serialized by the converter registered on the
     * Retrofit instance, not by this interface. The leading slash resolves the path from the host
     * root, so any path segment in the base URL is dropped. The list of blocked users is read from
     * a separate endpoint, through getBlockedList.
     */
    @PUT("/api/v4/im2/set/relation")
    Observable<Response<CommentSocial2Response>> blockUser(@Body BlockUserRequest request);

    /**
     * 查看别人主页信息
     *
     * @param userId
     */
    @GET("api/v1-app/social2/user/{userId}")
    Observable<Response<SocialUserInfo>> getUserInfoSocial2(@Path("userId") int userId);

    /**
     * 获取用户：信息
     */
    @GET("api/v1-app/account/users/{userId}_{index}")
    Observable<Response<GetUserInfo>> getUserInfo(@Path("userId") String userId,
                                                  @Path("index") String index);
    /**
     * 获取用户：关系对象
     */
    @GET("api/v1-app/social2/relation")
    Observable<Response<RelationOfUserResponse>> getRelationOfUser(@Query("userId") int userId ,@Query("targetId") int targetId);
    /**
     * 获取用户：信息
     */
    @GET("api/v1-app/account/users/{userId}_{index}")
    Observable<Response<GetUserInfoWithReturnUserModel>> getUserInfoStyle2(@Path("userId") String userId,
                                                                           @Path("index") String index);

    /**
     * 新的博客拆分 精选博客
     *
     * @param minBlogId
     * @param pageSize
     */
    @GET("/api/v4/social/blogs/important")
    Observable<Response<SocialFeedPageResponse>> getFeedNews(@Query("MinBlogId") int minBlogId,
                                                             @Query("PageSize") int pageSize);

    /**
     * 帖子详情
     *
     * @param blogId
     */
    @GET("api/v4/social/blog/{id}")
    Observable<Response<BlogBean>> getBlogDetail(@Path("id") int blogId);

    /**
     * 新的帖子拆分 添加帖子
     *
     * @param requestBody
     */
    @POST("/api/v4/social/blog/save")
    Observable<Response<CommentSocial2Response>> sendBlog(@Body SendBlogRequest requestBody);

    /**
     * 发帖权限校验
     */
    @GET("/api/v4/social/blogs/rights")
    Observable<Response<RightsListOnBlogResponse>> getBlogRights(@Query("blogId") String blogId,
                                                                 @Query("blogOwerId") int blogOwerId);
    /**
     * 删除博客
     *
     * @param blogId
     */
    @DELETE("/api/v4/social/blog/delete/{id}")
    Observable<Response<CommentSocial2Response>> deleteBlog(@Path("id") String blogId);

    /**
     * 发帖权限配置
     */
    @GET("/api/v4/social/blogs/rights-config")
    Observable<Response<UserRightConfig>> getUserRightConfig();


    /**
     * 帖子模板
     */
    @GET("api/v4/social/trade-node/template")
    Observable<Response<SocialBlogListModel.ItemsBean>> getBlogTemplate();

    /**
     * 品牌置顶帖子
     */
    @GET("api/v4/social/top-blogs")
    Observable<Response<TopBlogResponse>> getBrandTopBlogs(@Query("userId") int userId,
                                                             @Query("pageIndex") int page,
                                                             @Query("pageSize") int size);

    /**
     * 置顶博客列表
     */
    @GET("api/v4/social/blogs/top")
    Observable<Response<SocialTopBlogModel>> getBlogTop();

    /**
     * 商家排行
     */
    @GET("api/v4/brand/top-rank")
    Observable<ResponsePage2<BrandExposureItem>> getHomeTopBrand(@Query("days") int days);


    /**
     * 商家活动列表
     *
     * @param brokerId
     */
    @GET("/api/v4/brand/activity/list/{id}")
    Observable<ResponsePage<BrandActivityResponse>> getBrandActivities(@Path("id") int brokerId);

    /**
     * 商家活动详情
     */
    @GET("api/v4/brand/activity/detail/{id}")
    Observable<Response<BrandActivityDetailResponse>> getBrandActivitiesDetail(@Path("id") String brokerId);

    /**
     * 全球热点列表。
     */
    @GET("api/v1-app/social2/calendar-new")
    Observable<Response<FinancialCalendarReponse.FinancialCalendarReponseDataNode>> getFinancenews2(@Query("timeStamp")long timeStamp);
    /**
     * 全球热点列表。
     */
    @GET("api/v1-app/social2/calendar-new")
    Observable<Response<FinancialCalendarReponse.FinancialCalendarReponseDataNode>> getFinancenews(@Query("timeStamp")long timeStamp);

    /**
     * 快讯列表
     *
     * @param pageIndex
     * @param pageSize
     * @param important  1:标星  2:未标星 0:标星+未标星
     * @param lastMaxId
     * @param maxTimestamp
     */
    @GET("api/v1-app/social2/fire/news")
    Observable<ResponsePageCommon<FirewireNewsModelNode>> getFirenews(@Query("pageIndex") int pageIndex,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("starLevel") int important,
                                                                      @Query("lastMaxId") String lastMaxId,
                                                                      @Query("lastMaxTimestamp") long maxTimestamp);

    /**
     * 获取小视频详情
     *
     * @param videoId
     */
    @GET("api/v1-app/social2/blog/{id}/new-detail")
    Observable<Response<MicroBlogModelSocial>> getBlogDetailNew(@Path("id") int videoId);

    /**
     * 通过Token获取Captcha
     *
     * @param Token
     */
    @GET("api/v1-app/auth/captcha")
    Observable<Response<Captcha>> getCaptcha(@Query("Token") String Token);

    /**
     * 验证 Captcha
     *
     * @param captcha
     */
    @POST("api/v1-app/auth/captcha/verify")
    Observable<Response<FlagResponse>> verifyCaptcha(@Body Captcha captcha);

    /**
     * 提交商业申请
     *
     * @param commissionApply
     */
    @POST("api/v1-app/trade/commission/application")
    Observable<Response<ServiceFeeApplyResponse>> applyCommission(@Body ServiceFeeApplyRequest commissionApply);

    /**
     * 评论博客
     *
     * @param comment
     */
    @POST("api/v1-app/social2/comment/add")
    Observable<Response<CommentSocial2Response>> addComment(@Body AddCommentRequest comment);

    /**
     * 删除评论
     *
     * @param id
     */
    @HTTP(path = "api/v1-app/social2/comment/del/{id}", method = "DELETE", hasBody = true)
    Observable<Response<CommentSocial2Response>> delComment(@Path("id") int id);

    /**
     * 子评论
     *
     * @param commentId 主评论ID
     * @param pageIndex
     * @param pageSize
     */
    @GET("api/v1-app/social2/comment/subcomments/{commentId}")
    Observable<Response<SubCommentsResponse>> getSubCommentByPid(@Path("commentId") int commentId,
                                                                 @Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("LastSubCommentId") int lastSubCommentId,
                                                                 @Query("ObjectId") int objectId);

    /**
     * 个人信息
     */
    @GET("api/v1-app/me/personal")
    Observable<Response<PersonalInfoBean>> getPersonalInfo();

    /**
     * 改变头像
     */
    @FormUrlEncoded
    @PUT("api/v1-app/account/avatar")
    Observable<Response<FlagResponse>> setAvatar(@Field("url") String avatar);

    /**
     * 修改用户信息接口
     */
    @POST("api/v1-app/me/info")
    Observable<Response<FlagResponse>> updateCurrentUserInfo(@Body UpdateUserInfo info);

    /**
     * 获取默认头像
     */
    @GET("api/v1-app/account/avatar")
    Observable<Response<Result>> getDefaultAvatar();

    /**
     * 访问设置
     *
     * @param data
     */
    @POST("api/v1-app/me/visit/set")
    Observable<Response> userVisitSet(@Body UserVisitSetRequest data);

    /**
     * 获取版本更新信息
     *
     * @param version
     * @param platform
     * @param channel
     */
    @GET("api/v1-app/push/update/version")
    Observable<Response<UpdateVersionModel>> updateAppVersion(@Query("version") String version,
                                                              @Query("pkg") String platform,
                                                              @Query("channel") String channel);

    /**
     * 获取 IM 注册信息
     */
    @POST("api/v1/cs-im/chat/getregisterinfo")
    Observable<Response<RegisterInfoResponse>> getRegisterInfo();

    /**
     * 账号分类信息
     */
    @GET("api/v3/account/common/mine")
    Observable<Response<AccountListNewModel>> getMineAccount();

    /**
     * 获取消息数量
     */
    @GET("/api/v4/message/user/unread/data")
    Observable<ResponsePage2<UnreadMessageResponse>> getUnread();

    /**
     * 计算点赞排行
     */
    @GET("api/v4/social/trade-note/likes/rank")
    Observable<Response<SocialRankModel>> getRank(@Query("Count") int count);
    /**
     * 计算点赞排行
     */
    @GET("api/v4/social/trade-note/likes/rank")
    Observable<Response<SocialRankModel>> getRank(@Query("Count") int count, @Query("Detail") int isNeedTop3);
    /**
     * 系统消息列表
     */
    @GET("/api/v4/message/user/msg")
    Observable<ResponsePage2<SystemMessageResponse>> getNewIMSystemMsg(@Query("PageIndex") int pageIndex,
                                                                        @Query("PageSize") int pageSize,
                                                                        @Query("Categories") String tabId);
    /**
     * 客服信息
     */
    @GET("api/v1-app/common/sobot")
    Observable<Response<Result>> getSobotInfo(@Query("userId") int userId);
    /**
     * new 加载晒单
     *
     * @param requestBody
     */
    @GET("api/v4/trade/order/detail/{id}")
    Observable<Response<SocialOrderDetailsModel>> getOrderDetails(@Path("id") int requestBody);
    /**
     * 上传头像
     *
     * @param file
     */
    @POST("api/v1-app/file/avatar")
    Observable<Response<AvatarUploadResponse>> avatarUpload(@Body RequestBody file);

    /**
     * 个人主页接口
     *
     * @param userId 查询用户 ID
     */
    @GET("/api/v3/trade/account/users/{uid}/overview")
    Observable<Response<UserShowOverviewResponse>> getOverview(@Path("uid") int userId, @Query("index") int accountIndex);

    /**
     * 获取评分统计
     *
     * @param uid
     * @param index
     */
    @GET("/api/v3/trade/chart/rating")
    Observable<Response<UserShowScoreResponse>> getScoreRating(@Query("uid") int uid, @Query("index") int index);

    /**
     * 获取跟随着标的的盈亏
     *
     * @param uid
     * @param index
     * @param timeAt
     */
    @GET("/api/v3/trade/chart/follower/profit")
    Observable<Response<FollowerSubscribeResponse>> getChartProfitFollower(@Query("uid") int uid,
                                                                           @Query("index") int index,
                                                                           @Query("timeAt") int timeAt);

    /**
     * 获取每日持仓的资金和净值
     *
     * @param uid
     * @param index
     */
    @GET("/api/v3/trade/chart/balance-equity")
    Observable<Response<BalanceEquityResponse>> getBalanceEquityChart(@Query("uid") int uid,
                                                                      @Query("index") int index,
                                                                      @Query("timeAt") int timeAt);

    /**
     * 获取收益增长图
     *
     * @param uid
     * @param index
     */
    @GET("/api/v3/trade/chart/total/profit")
    Observable<Response<UserShowProfitChartResponse>> getTotalProfitChart(@Query("uid") int uid,
                                                                           @Query("index") int index,
                                                                           @Query("timeAt") int timeAt);


    /**
     * 获取账号持仓标的的交易次数
     *
     * @param uid
     * @param index
     */
    @GET("/api/v3/trade/chart/symbol/lots")
    Observable<Response<MarketLotsResponse>> getPieLots(@Query("uid") int uid, @Query("index") int index,
                                                        @Query("timeAt") int timeAt);

    /**
     * 获取月度分析报告图表
     *
     * @param uid
     * @param index
     * @param onlyCharts
     */
    @GET("/api/v3/trade/chart/month/analysis-report")
    Observable<Response<MonthChartResponse>> getMonthChart(@Query("uid") int uid, @Query("index") int index,
                                                           @Query("onlyCharts") int onlyCharts);

    /**
     * 获取最大收益/亏损
     *
     * @param uid
     * @param index
     */
    @GET("/api/v3/trade/account/users/{uid}/close-profit")
    Observable<Response<SingleProfitResponse>> getClosedProfit(@Path("uid") int uid, @Query("index") int index);

    /**
     * 获取可交易的标的
     *
     * @param uid
     * @param index
     */
    @GET("/api/v3/trade/account/users/{uid}/symbols")
    Observable<Response<TradeSymbols>> getTradeSymbolsList(@Path("uid") int uid, @Query("index") int index);

    /**
     * 获取主账户的下的所有账号
     */
    @GET("/api/v3/trade/account/users/{uid}/accountlist")
    Observable<Response<AccountModel>> getAccountList(@Path("uid") int userId);

    /**
     * 获取交易统计次数
     *
     * @param uid
     * @param index
     * @param timeAt
     * @param symbolType
     */
    @GET("/api/v3/trade/chart/tradinglots")
    Observable<Response<TradeCountChartResponse>> getTradingLotsChart(@Query("uid") int uid, @Query("index") int index,
                                                                      @Query("timeAt") int timeAt, @Query("symbolType") String symbolType);

    /**
     * 获取订单数据
     *
     * @param pageSize
     * @param pageIndex
     * @param accountIndex
     * @param view
     * @param options      筛选参数
     */
    @GET("api/v1-app/trade/orders")
    Observable<ResponsePage<TraderOrderItem>> getOrders(@Query("pageSize") int pageSize,
                                                        @Query("pageIndex") int pageIndex,
                                                        @Query("accountIndex") String accountIndex,
                                                        @Query("view") String view,
                                                        @QueryMap Map<String, String> options);

    /**
     * 定制榜单接口 获取普通榜单  或者 Prime榜单
     *
     * @param options 筛选条件
     */
    @GET("api/v3/trade/rank/prime")
    Observable<Response<RankPrimeResponse>> rankPrime(@QueryMap Map<String, String> options);

    /**
     * 首页榜单获取数据
     *
     * @param brokerId
     * @param options  筛选条件
     */
    @GET("api/v3/trade/rank/top-brand/{uid}")
    Observable<Response<RankPrimeResponse>> brokerRankPrime(@Path("uid") int brokerId,
                                                            @QueryMap Map<String, String> options);

    /**
     * 商家榜置顶达人
     *
     * @param accountIndex
     */
    @PUT("api/v4/brand/top/trader")
    Observable<BaseResponse> brokerTopRank(@Body SetSignalTopRequest accountIndex);

    /**
     * 查看  tab切换
     *
     * @param accountId
     * @param accountIndex
     * @param pageSize
     * @param pageIndex
     * @param view
     * @param options      筛选参数
     */
    @GET("api/v1-app/trade/accounts/{account}_{index}/orders")
    Observable<ResponsePage<TraderOrderItem>> getOrdersOfUserAccount(@Path("account") String accountId,
                                                                     @Path("index") String accountIndex,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("pageIndex") int pageIndex,
                                                                     @Query("view") String view,
                                                                     @QueryMap Map<String, String> options);

    /**
     * 绑定手机号 或者 邮箱
     */
    @FormUrlEncoded
    @POST("api/v1-app/account/bind")
    Observable<Response<FlagResponse>> bindPhoneOrEmail(@Field("account") String phone,
                                                        @Field("code") String code,
                                                        @Field("countryCode") String countryCode,
                                                        @Field("type") String type, @Field("captcha") String imageCode);

    /**
     * 第三方登陆
     */
    @FormUrlEncoded
    @POST("api/v1-app/auth/signIn")
    Observable<Response<UserModel>> signIn(@Field("account") String account, @Field("password") String password,
                                           @Field("oauth2") boolean isLogin, @Field("oAuth2Type") int oAuth2Type,
                                           @Field("openid") String openid,
                                           @Field("nickName") String nickName, @Field("avataUrl") String avataUrl);

    /**
     * 注册
     *
     * @param params 注册信息
     */
    @POST("api/v1-app/auth/register")
    Observable<Response<UserModel>> register(@Body RegisterRequestBody params);

    /**
     * Fetches a single default search keyword as Response<KeyWordResponse>. getRecommendKey below
     * returns several KeyWordResponse items inside a ResponsePage2 instead. No parameters are
     * passed, so only headers added outside this interface can vary the result.
     */
    @GET("api/v4/social/search/default/key")
    Observable<Response<KeyWordResponse>> getDefaultKey();

    /**
     * 获取推荐搜索关键字
     */
    @GET("api/v4/social/search/recommend/key")
    Observable<ResponsePage2<KeyWordResponse>> getRecommendKey();

    /**
     * 设置密码
     */
    @POST("api/v1-app/auth/reset/pwd")
    Observable<Response<FlagResponse>> reSetPwd(@Body ResetPwdRequest resetPassword);

    /**
     * 推送停止
     *
     * @param deviceToken
     */
    @POST("api/v1-app/account/cancel/device/token")
    Observable<BaseResponse> cancelDeviceToken(@Body RegDeviceTokenRequest deviceToken);

    /**
     * 推送开始
     *
     * @param deviceToken
     */
    @POST("api/v1-app/account/reg/device/token")
    Observable<BaseResponse> regDeviceToken(@Body RegDeviceTokenRequest deviceToken);

    /**
     * 访客列表
     */
    @GET("api/v4/social/user/visit/")
    Observable<ResponsePage2<GetMyAttentionResponse>> getUserVisitors(@Query("UserId") int userId,
                                                          @Query("PageIndex") int pageIndex,
                                                          @Query("PageSize") int pageSize,
                                                          @Query("UserVisitTakeType") int userVisitTakeType);
    /**
     * 访客信息
     */
    @GET("api/v4/social/user/visit")
    Observable<Response<UserVisitResponse>> getUserVisit(@Query("UserId") int userId,
                                                                    @Query("PageIndex") int pageIndex,
                                                                    @Query("PageSize") int pageSize,
                                                                    @Query("UserVisitTakeType") int userVisitTakeType);
    /**
     * 忘记密码
     */
    @POST("/api/v3/auth/users/password/new")
    Observable<Response<FlagResponse>> forgetPassword(@Body ForgetPasswordRequest body);

    /**
     * 校验邮箱验证码
     */
    @POST("api/v1-app/auth/email-code/verify")
    Observable<Response<FlagResponse>> verifyEmailCode(@Body VerifyEmailCodeRequest request);

    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("api/v1-app/auth/signIn/three")
    Observable<Response<ThreePlatResponse>> signinThree(@Field("openid") String openid,
                                                        @Field("platform") String platform);

    /**
     * 获取验证码
     */
    @POST("/api/v3/auth/action/code")
    Observable<Response<VerifyCodeResponse>> sendVerifyCode(@Query("m") String method, @Body VerifyCodeBode body);

    /**
     * 获取第三方邮箱注册
     */
    @POST("/api/v3/auth/third/register/email")
    Observable<Response<LoginResponse>> thirdRegisterEmail(@Body ThirdRegisterEmailRequest body);

    /**
     * 获取第三方注册 by 手机号
     */
    @POST("/api/v3/auth/third/register/mobile")
    Observable<Response<LoginResponse>> thirdRegisterPhone(@Body ThirdRegisterPhoneRequest body);

    /**
     * 设置邮箱密码
     */
    @POST("/api/v3/auth/sso/register/email")
    Observable<Response<LoginResponse>> setEmailRegisterPassword(@Body EmailRegisterPasswordRequest body);

    /**
     * 手机号直接注册
     */
    @POST("/api/v3/auth/sso/register/mobile")
    Observable<Response<LoginResponse>> mobileRegister(@Body MobileRegisterRequest body);

    /**
     * 密码登陆
     */
    @POST("/api/v3/auth/sso/login-password")
    Observable<Response<LoginResponse>> newPasswordLogin(@Body LoginRequest body);

    /**
     * Posts a ThirdPlatformLoginRequest to the third-party login endpoint and decodes a
     * ThirdPlatformLoginResponse. loginByOpenid and loginThreeNetWork also post under the
     * auth/third prefix, but each takes its own request class. The caller therefore picks the
     * endpoint by the request object it builds.
     */
    @POST("/api/v3/auth/third/login")
    Observable<Response<ThirdPlatformLoginResponse>> thirdPlatformLogin(@Body ThirdPlatformLoginRequest body);

    /**
     * Submits an ImReportRequest to the chat report endpoint. The Response payload is a boxed
     * Integer rather than a model class, so callers read a plain number from it.
     */
    @POST("/api/v1/cs-im/chat/report")
    Observable<Response<Integer>> chatReport(@Body ImReportRequest body);

    /**
     * Searches IM conversations. keyword is a String, so a null keyword is left out of the URL.
     * type, PageIndex and PageSize are primitives and are always appended. Query keys follow
     * parameter order: keyword "abc", type 1, page 1 and size 20 give
     * ?keyword=abc&type=1&PageIndex=1&PageSize=20.
     */
    @GET("/api/v4/im2/search")
    Observable<Response<IMSearchResponse>> newConversationSearch(@Query("keyword") String keyWord,
                                                                 @Query("type") int type,
                                                                 @Query("PageIndex") int pageIndex,
                                                                 @Query("PageSize") int pageSize);

    /**
     * 获取三方平台列表
     */
    @GET("api/v1-app/account/lists")
    Observable<Response<ThirdPlatformListBean>> getThirdPlatformList();

    /**
     * 获取推荐标签列表
     */
    @GET("api/v1-app/me/kolLabels")
    Observable<ResponsePage2<CommonTopicModel>> getKolLabels(@Query("userId") int userId,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("pageSize") int pageSize);

    /**
     * 解除绑定
     */
    @HTTP(path = "api/v1-app/social2/authorize/unbind", method = "DELETE", hasBody = true)
    Observable<Response> unbindStatus(@Query("type") String type);

    /**
     * 获取用户话题数
     */
    @GET("api/v1-app/me/topics")
    Observable<ResponsePage2<CommonTopicModel>> getUserAttentionTheme(@Query("userId") int userId,
                                                                  @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("symbol") int symbol);

    /**
     * 获取专题list
     */
    @GET("api/v1-app/topics/list")
    Observable<ResponsePage<BlogTopicsModel>> getTopicData(@Query("index") int index,
                                                           @Query("size") int size,
                                                           @Query("location") int location);

    /**
     * 专题相关接口（获取专题信息及微博列表）
     */
    @GET("api/v1-app/topics/topicBlogs")
    Observable<Response<TopicDataByIdModel>> getTopicDataById(@Query("topicId") int topicId);

    /**
     * 获取专题粉丝
     *
     * @param followingId 获取的专题ID
     * @param pageIndex
     * @param pageSize
     */
    @GET("api/v1-app/topics/{topicId}/followers")
    Observable<ResponsePage<SymbolFollowResponse>> getTopicFollower(@Path("topicId") int followingId,
                                                                    @Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize);

    /**
     * 上传标签图片
     * @param file
     */
    @POST("/api/v4/social/label/image")
    Observable<Response<UploadBrandImageResponse>> uploadAvatar(@Body UploadBrandImageRequest file);
    /**
     * 获取专题的topId
     *
     * @param topicName 专题名称
     */
    @GET("api/v1-app/topics/topicIdByName")
    Observable<Response<TopicIdBean>> getTopicId(@Query("symbol") String topicName);

    /**
     * 根据专题获取专题详情
     */
    @GET("api/v1-app/topics/searchTopics")
    Observable<ResponsePage2<CommonTopicModel>> getTopicInfo(@Query("labelId") int labelId,
                                                         @Query("index") int index,
                                                         @Query("size") int size);

    /**
     * 视频广告接口
     */
    @GET("api/v1/business/contents/feed")
    Observable<Response<List<AdInfoModel>>> getAdFeeds(@Query("groupName") String groupName);

    /**
     * 轮播广告接口
     */
    @GET("api/v1/business/contents/carousel")
    Observable<Response<MultyAdInfoModel>> getMultyAd(@Query("groupName") String groupName);

    /**
     * 轮播广告统计
     */
    @POST("api/v1/business/contents/statistic")
    Observable<BaseResponse> multyAdStatistic(@Body List<MultyAdRequest> list);

    /**
     * 获取推荐更多 用户
     */
    @GET("/api/v4/social/recommend/attention")
    Observable<ResponsePage2<RecommendUserBean>> recommendUserNew();

    /**
     * 改变关注状态
     *
     * @param accountIndex
     * @param request
     */
    @POST("api/v2/strategy/subscription/follow/status/{accountIndex}")
    Observable<BaseResponse> setTraderFollowStatus(@Path("accountIndex") int accountIndex,
                                                   @Body FollowStatusSetRequest request);

    /**
     * 设置用户昵称
     *
     * @param userId
     * @param nickname
     */
    @FormUrlEncoded
    @PUT("api/v1-app/account/users/{userId}/nickname")
    Observable<Response<Result>> setUserNickname(@Path("userId") long userId,@Field("nickname")String nickname);

    /**
     * 用户可见范围查询
     */
    @GET("api/v4/social/audit/rights")
    Observable<Response<SimpleValueResponse>> getAuditRights();


    /**
     * 禁言或解除禁言
     */
    @FormUrlEncoded
    @POST("api/v1-app/social2/user/banOrCancel")
    Observable<Response<ResultOnlyModel>> userBanOrCancel(@Field("userId") String blogID,
                                                          @Field("bannedDays") String bannedDays,
                                                          @Field("cancel") Boolean isCancel,
                                                          @Field("bannedId") long userId);

    // 获取此人关注标的和标的title
    @GET("/api/v3/social/user/relations/with")
    Observable<Response<AttentionResponse>> attentionButton(@Query("userId") int userId);

    /**
     * 上传log日志
     *
     * @param map
     */
    @POST("/api/v2/tools/app/log")
    Observable<Response> uploadAppLog(@Body Map<String, List<FMLogData>> map);

    /**
     * 获取用户关注列表
     */
    @GET("api/v1-app/social2/attentions/{userId}")
    Observable<ResponsePage2<GetMyAttentionResponse>> getUserAttentions(@Path("userId") int userId,
                                                                    @Query("pageIndex") int pageIndex,
                                                                    @Query("pageSize") int pageSize);

    /**
     * Searches the followed-user list by nickname, with paging. The keys are capitalized
     * (PageIndex, PageSize, NickName), unlike the lower-case keys of getUserAttentions, and must
     * be kept exactly as written. A null nickName drops that key and leaves only the two paging
     * parameters.
     */
    @GET("/api/v4/social/user/attentions/search")
    Observable<ResponsePage2<UserBaseInfoBean>> getAttentionUser(@Query("PageIndex") int pageIndex,
                                                          @Query("PageSize") int pageSize,
                                                          @Query("NickName") String nickName);

    /**
     * 获取用户粉丝列表
     */
    @GET("api/v1-app/social2/fans/{userId}")
    Observable<ResponsePage2<GetMyAttentionResponse>> getUserFans(@Path("userId") int userId,
                                                              @Query("pageIndex") int pageIndex,
                                                              @Query("pageSize") int pageSize);

    /**
     * 取消推荐
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("api/v1-app/social2/user/notRecommended")
    Observable<BaseResponse> notRecommended(@Field("id") String id);

    /**
     * 置顶帖子
     */
    @POST("/api/v4/social/top-blog")
    Observable<Response<CommentSocial2Response>> topBlog(@Body FeedTopBlogRequest feedTopBlogRequest);

    /**
     * 退出登录
     */
    @POST("api/v1-app/auth/signout")
    Observable<Response> signOut();

    /**
     * 删除用户最近 搜索标的
     *
     * @param symbol
     */
    @DELETE("api/v1-app/trade/user-symbols")
    Observable<Response<OkResponse>> unfollowSymbol(@Query("symbols") String symbol);

    /**
     * 获取用户最近 搜索标的
     */
    @GET("api/v1-app/trade/user-symbols")
    Observable<Response<UserSymbolBean>> getSymbolsOfUser();

    /**
     * 获取最佳标的
     */
    @GET("api/v3/trade/rank/best/symbol")
    Observable<Response<List<String>>> getBestSymbol();

    /**
     * 是否品牌用户
     */
    @GET("/api/v4/brand/is-brand-user")
    Observable<Response<BrandUserResponse>> getIsBrandUser(@Query("userId") int userId,
                                                           @Query("topicId") int topicId);

    /**
     * 多平台的登陆接口
     */
    @POST("/api/v3/auth/third/login-three-network")
    Observable<Response<LoginThreeNetWordResponse>> loginThreeNetWork(@Body LoginThreeNetWordRequest request);

    /**
     * 注册
     */
    @POST("/api/v3/auth/third/register-three-network")
    Observable<Response<LoginResponse>> registerThreeNetwork(@Body RegisterThreeNetworkRequest request);

    /**
     * 标签模块
     */
    @GET("api/v4/social/label/{id}/modules")
    Observable<ResponsePage<TopicTopResponse>> getTopicTop(@Path("id") int id);

    /**
     * 标签帖子置顶
     */
    @PUT("/api/v4/social/label/blog/top")
    Observable<Response<CommentSocial2Response>> topBrandBlog(@Body BrandTopBlogBody request);

    /**
     * 获取视频上传凭证
     */
    @POST("/api/v4/social/upload/video/token/v2")
    Observable<Response<GetAliTokenResponse>> getUploadVideoToken();

    /**
     * 获取订单的跟单列表
     *
     * @param orderId
     * @param options 筛选参数
     */
    @GET("api/v1-app/trade/orders/{order_id}/follow-orders")
    Observable<ResponsePageCommon<FollowTraderOrderItem>> getFollowOrdersOfOrder(@Path("order_id") long orderId,
                                                                               @QueryMap Map<String, String> options);

    /**
     * 取消跟单
     *
     * @param orderId 订单ID
     */
    @PUT("api/v1-app/trade/orders/{order_id}/unfollow")
    Observable<BaseResponse> unfollowOrder(@Path("order_id") long orderId);

    /**
     * 获取品牌简介
     */
    @GET("/api/v4/social/broker/info")
    Observable<Response<BrandIntroResponse>> getBrandIntro(@Query("BrokerId") int brokerId,
                                                           @Query("IsTranslate") int isTranslate,
                                                           @Query("lang") String lang);

    /**
     * 查询图形的天单位净值。
     */
    @GET("api/v1-app/trade/traders/{account}_{index}/graphics")
    Observable<Response<GetGraphicsModel>> getGraphicsOfTrader(@Path("account") String account,
                                                                @Path("index") String index);

    /**
     * 获取用户风控设置
     *
     * @param traderId
     * @param accountIndex
     */
    @GET("api/v1-app/risk/controls/{traderId}")
    Observable<Response<RiskControlSettingModel>> getRiskControlForTrader(@Path("traderId") String traderId, @Query("accountIndex") int accountIndex);

    /**
     * 设置跟随方式
     *
     * @param traderId
     * @param accountIndex
     * @param reverseFollowFlag
     */
    @FormUrlEncoded
    @PUT("api/v1-app/risk/controls/{traderId}/symbols")
    Observable<BaseResponse> setRiskControlForTraderFollowType(@Path("traderId") String traderId, @Field("accountIndex") int accountIndex, @Field("reverseFollowFlag") String reverseFollowFlag);


    /**
     * 获取子账号全局风控设置
     *
     * @param accountIndex
     */
    @GET("api/v1-app/risk/control")
    Observable<Response<AccountRiskControlSettingModel>> getRiskControlForAccount(@Query("accountIndex") int accountIndex);


    /**
     * 商家排行榜冠军接口 tab页面
     */
    @GET("/api/v3/trade/rank/signal/broker/config")
    Observable<ResponsePage<BrandTabsResponse>> getBrandTab();

    /**
     * 商家排行榜冠军接口 排行榜
     */
    @GET("/api/v3/trade/rank/signal/broker")
    Observable<ResponsePage<SignalBrokersResponse>> getBrokersRank(@Query("type") int type,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("pageIndex") int pageIndex);

    /**
     * 获取热搜标的
     */
    @GET("/api/v3/trade/account/hot-symbols")
    Observable<Response<HotSymbolResponse>> getHotSymbols();

    /**
     * 添加MT4账号关注标签
     *
     * @param symbol
     */
    @POST("/api/v3/trade/account/my-symbols")
    Observable<Response> attentionSymbol(@Query("symbol") String symbol);


    /**
     * 删除添加MT4账号关注标签
     *
     * @param symbol
     */
    @DELETE("/api/v3/trade/account/my-symbols")
    Observable<Response> cancelAttentionSymbol(@Query("symbol") String symbol);

    /**
     * 交易准则
     */
    @GET("api/v1-app/other/notice")
    Observable<Response<NoticeBean>> getLeaderBoardNotice();

    /**
     * 添加标签话题
     *
     * @param action
     * @param topicId
     */
    @GET("api/v1-app/topics/operate")
    Observable<Response<FlagResponse>> attentionTheme(@Query("action") int action,
                                                      @Query("topicId") int topicId);

    /**
     * 获取MT4账号关注标签
     */
    @GET("/api/v3/trade/account/my-symbols")
    Observable<ResponsePage<String>> attentionSymbol();

    /**
     * 获取扫一扫 二维码对应信息
     */
    @GET("api/v4/im2/group/join")
    Observable<Response<ScanJoinGroupModel>> scanJoinGroup(@Query("Link") String link);

    /**
     * 推送反馈
     */
    @FormUrlEncoded
    @POST("api/v1-app/other/messageFeedback")
    Observable<ResponsePage2> pushFeedback(@Field("url") String url, @Field("id") String id, @Field("type") int navigateType);

    /**
     * 编辑群聊公告
     */
    @FormUrlEncoded
    @POST("api/v4/im2/group/set/announcement")
    Observable<Response> editTeamNotice(@Field("Announcement") String Announcement,
                                        @Field("GroupId") String GroupId);


    /**
     * 获取群信息
     */
    @GET("api/v4/im2/group/info/{GroupChatId}")
    Observable<Response<TeamInfoModel>> getTeamInfo(@Path("GroupChatId") String GroupChatId);

    /**
     * 群聊分享获取群信息
     */
    @GET("api/v4/im2/group/share/{GroupId}")
    Observable<Response<SimpleValueResponse>> getShareInfo(@Path("GroupId") String GroupId);

    /**
     * 批量邀请群成员
     */
    @POST("api/v4/im2/group/invite/users")
    Observable<BaseResponse> inviteImTeamMember(@Body InviteImTeamMemberRequest inviteImTeamMemberRequest);

    /**
     * 修改群资料
     */
    @POST("/api/v1/cs-im/group/edit")
    Observable<Response> editGroupInfo(@Body Map<String,String> map);

    /**
     * 请求加入群
     */
    @GET("api/v4/im2/group/apply")
    Observable<Response<SimpleValueResponse>> applyIntoGroup(@Query("GroupId") String GroupId, @Query("InvitationId") String InvitationId, @Query("Location") String Location);

    /**
     * 踢除群成员
     */
    @POST("api/v4/im2/group/kick/users")
    Observable<BaseResponse> removeImTeamMember(@Body InviteImTeamMemberRequest inviteImTeamMemberRequest);

    /**
     * 推荐群聊列表
     */
    @GET("api/v4/im2/group/recommend/list")
    Observable<Response<RecommendGroupModel>> getRecommendGroupInfo(@Query("Location") String Location, @Query("Extra") String Extra);

    /**
     * 禁言用户集合
     */
    @POST("api/v1/cs-im/group/member/mute")
    Observable<BaseResponse> silentGroupMember(@Body GroupSilentRequest groupSilentRequest);

    /**
     * 同意邀请入群
     */
    @POST("api/v4/im2/group/agree/users")
    Observable<BaseResponse> agreeInvitationOfGroupOwner(@Body GroupApplyRequest groupApplyRequest);

    /**
     * 拒绝邀请入群
     */
    @POST("api/v4/im2/group/reject/users")
    Observable<BaseResponse> rejectInvitationOfGroupOwner(@Body GroupApplyRequest groupApplyRequest);

    /**
     * 群组扫码加入群
     */
    @GET("/api/v1/cs-im/group/qrcode/{id}")
    Observable<Response<TeamInfoModel>> qrcodeGroup(@Path("id")String id);

    /**
     * 退群
     */
    @POST("/api/v1/cs-im/group/leave/{groupId}")
    Observable<Response<TeamInfoModel>> leaveGroup(@Path("groupId") String groupId);

    /**
     * 解散群组
     */
    @POST("/api/v1/cs-im/group/delete/{groupId}")
    Observable<Response<TeamInfoModel>> deleteGroup(@Path("groupId") String groupId);

    /**
     * 获取联系人列表
     */
    @GET("api/v1/cs-im/chat/contacts")
    Observable<ResponsePage2<ContactEntity>> getContactList();

    /**
     * Posts to reject_invitation with the group id as a path segment and no body, and returns a
     * bare BaseResponse. Retrofit percent-encodes the id, so a slash inside it cannot split the
     * segment. This differs from rejectInvitationOfGroupOwner, which posts a GroupApplyRequest
     * body to the im2 reject endpoint.
     */
    @POST("api/v1/cs-im/group/reject_invitation/{groupId}")
    Observable<BaseResponse> rejectInvitation(@Path("groupId") String groupId);

    /**
     * 商家点差
     */
    @GET("/api/v4/social/broker/spread/{BrokerId}")
    Observable<Response<BrandSpreadResponse>> getBrokerSpread(@Path("BrokerId") int BrokerId,
                                                              @Query("ServerID") int ServerId);

    @FormUrlEncoded
    @POST("api/v4/region/google/translate")
    Observable<Response<TranslateBean>> getTranslate(@Field("text") String text, @Field("lang") String lang);

    /**
     * Reads post statistics for one symbol. The symbol travels as a query value, which Retrofit
     * URL-encodes, so spaces or ampersands cannot break the query string. A null symbol omits the
     * parameter altogether.
     */
    @GET("api/v1-app/social2/blog/statistic/symbol")
    Observable<Response<SymbolStatisticResponse>> getSymbolStatistic(@Query("symbol") String symbol);

    /**
     * Saves post-visibility rights by posting a RightsConfigRequest and gets back only a
     * FlagResponse, not the updated configuration. The current settings are read through
     * getPermissionConfig on the sibling config path.
     */
    @POST("api/v1-app/social2/set/permission")
    Observable<Response<FlagResponse>> setPermission(@Body RightsConfigRequest request);

    /**
     * Reads the permission configuration with no parameters. The relative path is joined onto the
     * base URL's path, which differs from the slash-prefixed paths used elsewhere in this
     * interface.
     */
    @GET("api/v1-app/social2/config/permission")
    Observable<Response<RightsConfigResponse>> getPermissionConfig();

    /**
     * 是否需要翻译
     */
    @POST("/api/v4/region/need/translate")
    Observable<Response<FlagResponse>> isTranslate(@Body BrandTranslateRequest request);

    /**
     * 获取推荐广场
     */
    @GET("/api/v4/social/recommend/scene")
    Observable<ResponsePage2<RecommendTabBean>> getRecommendTab();

    /**
     * 获取推荐广场 最新
     */
    @GET("/api/v4/social/recommend")
    Observable<ResponsePage2<SocialRecommendFeedNewResponse>> getSocialRecommendFeedNew(@Query("SceneId") int SceneId);

    /**
     * 获取推荐广场 分页
     */
    @GET("/api/v4/social/recommend")
    Observable<ResponsePage2<SocialRecommendFeedNewResponse>> getSocialRecommendFeedNew(@Query("SceneId") int SceneId, @Query("PageIndex") int PageIndex, @Query("MinBlogId") String MinBlogId, @Query("Timestamp") String Timestamp);

    /**
     * 分享帖子
     */
    @FormUrlEncoded
    @POST("api/v1-app/fcoin/users/share-blog")
    Observable<Response<String>> shareBlog(@Field("shareTo") String shareTo,@Field("Id") String blogId);

    /**
     * 安全中心
     */
    @GET("api/v1-app/me/relations")
    Observable<Response<Relations>> getRelations();

    /**
     * 设置品牌简介
     */
    @POST("/api/v4/social/broker/info")
    Observable<Response<FlagResponse>> setBrandIntro(@Body BrandIntroRequest request);

    /**
     * 获取全局品牌简介
     */
    @GET("/api/v4/brand/story/{id}")
    Observable<Response<String>> getBrandBriefTopData(@Path("id") int id);

    /**
     * 是否需要翻译
     */
    @FormUrlEncoded
    @POST("api/v1-app/common/need/translate")
    Observable<Response<FlagResponse>> needTranslate(@Field("toUserId") int id, @Field("lang") String lang);

    /**
     * 用户类型查询接口
     */
    @GET("/api/v4/brand/user")
    Observable<Response<UserBrandTypeModel>> getUserBrokerType();

    /**
     * 判断是否交易员
     */
    @GET("api/v1-app/social2/is/trader")
    Observable<Response<FlagResponse>> isTrader();

    /**
     * 获取圈子list
     */
    @GET("api/v4/social/labels/list")
    Observable<Response<SocialAllTopicLablesModel>> getAlltopicLabels();

    /**
     * 圈子列表
     */
    @GET("api/v4/social/labels/category/list")
    Observable<Response<SocialLablesListModel>> getLabelsList(@Query("Category") int category,
                                                              @Query("PageIndex") int pageIndex,
                                                              @Query("PageSize") int pageSize);

    /**
     * 用户屏蔽列表
     */
    @GET("/api/v4/im2/block/list")
    Observable<ResponsePage2<BlockedUser>> getBlockedList(@Query("PageIndex") int pageIndex,
                                                          @Query("PageSize") int pageSize);

    /**
     * 搜索全局
     *
     */
    @GET("/api/v4/social/search/all")
    Observable<Response<SocialSearchAllResponse>> getBlogByKeyword(@Query("Keyword") String KeyWord,
                                                                   @Query("PageIndex") int PageIndex,
                                                                   @Query("PageSize") int PageSize);
    /**
     * 品牌评价列表
     *
     */
    @GET("/api/v4/social/evaluation/all/{id}")
    Observable<ResponsePage2<BlogBean>> getBrandComment(@Path("id")int id,
                                                        @Query("PageIndex") int pageIndex,
                                                        @Query("PageSize") int pageSize,
                                                        @Query("OrderCategory") int category);

    /**
     * 根据帖子查询标签
     *
     */
    @GET("api/v1-app/topics/labelsById")
    Observable<ResponsePage2<CommonTopicModel>> getLabelsByBlogId(@Query("blogId") int blogId,
                                                                  @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize);


    /**
     * 标签列表
     *
     */
    @GET("api/v1-app/topics/labelList")
    Observable<ResponsePage2<CommonTopicModel>> getLabelList(@Query("location") int location,
                                                             @Query("index") int index,
                                                             @Query("size") int size);

    /**
     * 相关专题
     *
     */
    @GET("api/v1-app/topics/relatedTopics")
    Observable<ResponsePage2<CommonTopicModel>> relatedTopics(@Query("topicId") int topicId,
                                                              @Query("pageIndex") int pageIndex,
                                                              @Query("pageSize") int pageSize);
    /**
     * 专题最近访客
     *
     */
    @GET("/api/v1-app/topics/recentVisitors")
    Observable<Response<UserVisitResponse>> getTopicRecentVisitors(@Query("topicId") int topicId,
                                                                   @Query("size") int size);

    /**
     * 随机话题
     */
    @GET("/api/v4/brand/activity/symbol/random")
    Observable<Response<SymbolBrandResponse>> symbolBrandActivityRandom();

    /**
     * 根据关键词搜索专题
     *
     */
    @GET("api/v1-app/topics/searchTopics")
    Observable<ResponsePage2<CommonTopicModel>> searchTopics(@Query("keyword") String keyword,
                                                             @Query("index") int index,
                                                             @Query("size") int size);

    /**
     * 报价质量
     *
     */
    @GET("/api/v4/brand/camel/quotes/quality")
    Observable<Response<QuotesQualityResponse>> getQuotesQuality(@Query("Account") String Account,
                                                                 @Query("BrokerID") int BrokerID,
                                                                 @Query("From") Long From,
                                                                 @Query("Symbol") String Symbol,
                                                                 @Query("To") Long To);


    /**
     * 点差历史
     *
     */
    @GET("/api/v4/brand/camel/spread/history")
    Observable<Response<SpreadHistoryResponse>> getSymbolSpread( @Query("Account") String Account,
                                                                 @Query("BrokerID") int Broker,
                                                                 @Query("From")  Long From,
                                                                 @Query("Symbol") String Symbol,
                                                                 @Query("TimeFrame") int TimeFrame,
                                                                 @Query("To") Long To,
                                                                 @Query("Limit") int Limit);
    /**
     * 品评掉期图
     *
     */
    @GET("/api/v4/brand/camel/swap/history")
    Observable<Response<SwapHistoryResponse>> getSymbolSwap(@Query("Account") String Account,
                                                            @Query("BrokerID") int Broker,
                                                            @Query("From")  Long From,
                                                            @Query("To") Long To,
                                                            @Query("Symbol") String Symbol);

    /**
     * 查询他关注的专题数
     */
    @GET("api/v1-app/topics/followed/symbols")
    Observable<Response<List<SymbolTopicBean>>> getTopicOfUser();

    /**
     * 是否显示抽奖
     */
    @GET("api/v1-app/fcoin/users/show-lottery")
    Observable<Response<FlagResponse>> isShowLottery();

    /**
     * 获取区域名
     */
    @GET("api/v1-app/common/pop/detail")
    Observable<Response<AreaNameBean>> getAreaName();

    /**
     * 获取banner列表
     */
    @POST("api/v1-app/other/banners")
    Observable<ResponsePage<PromotionModel>> getBannerList(@Body BannerRequest request);

    /**
     * 语言设置
     */
    @GET("/api/v3/auth/action/language-config")
    Observable<Response<LanguageResponse>> getLanguageList();

    /**
     * One of two getGlobalConfig overloads. This one sends a single keys string to the appconfig
     * getValue endpoint and decodes a PubConfig. The three-argument form calls common/app/config
     * and returns a ConfigModel. Java picks the overload by argument count and types, so a call
     * with one String always lands here. Several keys must already be joined into that one string,
     * because this method does no joining.
     */
    @GET("/api/o/v1/appconfig/getValue")
    Observable<Response<PubConfig>> getGlobalConfig(@Query("keys") String key);

    /**
     * 获取 联动标的
     */
    @GET("api/v1-app/symbols/details")
    Observable<Response<SymbolAnalyzeBean>> getAnalyzeData(@Query("symbol") String symbol);

    /**
     * Reads country rankings with no paging parameters. The Response payload is a plain List, so
     * the whole ranking arrives in one reply rather than a page wrapper.
     */
    @GET("api/v3/trade/rank/country")
    Observable<Response<List<RankOfCountryResponse>>> rankOfCountry();

    /**
     * Uploads a chat file as an OkHttp RequestBody. Retrofit sends such a body as-is, without the
     * converter, so the content type is whatever the caller set when building it. The payload
     * decodes straight into UploadImgResponse.ResultBean, the inner result type of the image
     * upload response.
     */
    @POST("api/v1-app/file/chat/upload")
    Observable<Response<UploadImgResponse.ResultBean>> singleFileUpload(@Body RequestBody file);

    /**
     * Uses the same raw-RequestBody upload as singleFileUpload, but to the social2 upload path,
     * and decodes a SingleFileUploadSocialResponse. The two differ only in URL and result type, so
     * one way of building the body serves both.
     */
    @POST("api/v1-app/social2/file/upload")
    Observable<Response<SingleFileUploadSocialResponse>> singleFileUploadSocial2(@Body RequestBody file);

    /**
     * 左上角banner广告
     */
    @GET("api/v1-app/other/ad")
    Observable<Response<TradeAdResponse>> getTradeAd();

    /**
     * Reads a trader summary. Both ints fill a single path segment joined by an underscore, so
     * userId 42 and index 1 produce mam/traders/42_1/summary. Swapping the two arguments would
     * address a different account without any error.
     */
    @GET("api/v1-app/mam/traders/{userId}_{index}/summary")
    Observable<Response<MAMSummaryTrader>> getSummaryOfTrader(@Path("userId") int userId, @Path("index") int index);

    /**
     * Binds a phone or email by posting an AddPhoneEmailRequest to users/bind. The neighbouring
     * code/bind and bind/check calls each post their own body type to their own endpoint. This
     * call returns only a FlagResponse.
     */
    @POST("/api/v3/auth/users/bind")
    Observable<Response<FlagResponse>> addPhoneEmail(@Body AddPhoneEmailRequest request);

    /**
     * Posts an AddPhoneOrEmailRequest to the code-based bind endpoint. It returns only a
     * FlagResponse, with no account data, so callers that need the new binding must read it
     * through another call such as getRelations.
     */
    @POST("/api/v3/auth/users/code/bind")
    Observable<Response<FlagResponse>> addPhoneOrEmail(@Body AddPhoneOrEmailRequest request);

    /**
     * Applies to a brand activity. The activity id fills the path as a String and the ApplyRequest
     * goes in the body. The return type is a raw Response with no type argument, so its payload
     * has no declared model and callers rely only on the wrapper's own fields.
     */
    @POST("api/v4/brand/activity/apply/{id}")
    Observable<Response> applyActivity(@Path("id") String id, @Body ApplyRequest request);

    /**
     * Follows a brand by posting an AttentionRequest body to the social attentions endpoint and
     * returns a FlagResponse. addOrCancelAttention, by contrast, sends only a toUserId form field
     * to a different path.
     */
    @POST("api/v4/social/attentions")
    Observable<Response<FlagResponse>> attentionBrand(@Body AttentionRequest request);

    /**
     * Uploads a cover background image as a raw RequestBody. The payload decodes directly into
     * ChangeUserShowBgEvent from the event package, so the decoded type must keep field names that
     * match the server reply.
     */
    @POST("/api/v3/auth/users/cover/upload")
    Observable<Response<ChangeUserShowBgEvent>> bgUpload(@Body RequestBody file);

    /**
     * Cancels a subscription for the buyer's account index. Retrofit binds values by annotation,
     * not by argument position: the body is declared first and the path value second, and an index
     * of 3 still yields subscription/cancel/3.
     */
    @POST("api/v2/strategy/subscription/cancel/{buyerAccountIndex}")
    Observable<Response<ResultOnlyModel>> cancelSubscribe(@Body SubscribeCancelRequest request,
                                                          @Path("buyerAccountIndex") int buyerAccountIndex);

    /**
     * Reorders follow groups by posting a ChangeGroupSortRequest. The request class sits in the
     * response package, but Retrofit only needs the converter to be able to serialize it. The
     * reply is a bare BaseResponse with no updated list, so the new order is read back through
     * getFollowGroupList.
     */
    @POST("api/v2/strategy/user-follow/groups/sort")
    Observable<BaseResponse> changeGroupSort(@Body ChangeGroupSortRequest request);

    /**
     * Checks whether an account exists by posting a CheckExistRequest. The answer comes back only
     * as a FlagResponse; no account details are returned.
     */
    @POST("/api/v3/auth/users/check-exist")
    Observable<Response<FlagResponse>> checkAccountExist(@Body CheckExistRequest request);

    /**
     * Posts a CodeVerifyRequest to the bind-check endpoint and decodes an AddPhoneEmailResponse.
     * codeVerify below posts the same request type to a different path, so one request object can
     * be reused for either check.
     */
    @POST("/api/v3/auth/users/bind/check")
    Observable<Response<AddPhoneEmailResponse>> checkPhoneEmail(@Body CodeVerifyRequest request);

    /**
     * Verifies a code. The m query parameter is sent alongside the CodeVerifyRequest body. m is
     * the same query key sendVerifyCode uses, and a null method string omits it from the URL.
     */
    @POST("/api/v3/auth/action/code/verify")
    Observable<Response<FlagResponse>> codeVerify(@Query("m") String method, @Body CodeVerifyRequest request);

    /**
     * Creates a follow group from a CreateGroupRequest and returns the CreateGroupResponse. The
     * group id that deleteFollowGroup and editeFollowGroup put in their paths is a String.
     */
    @POST("api/v2/strategy/user-follow/group")
    Observable<Response<CreateGroupResponse>> createFollowGroup(@Body CreateGroupRequest request);

    /**
     * Deletes a follow group by id with a bodiless DELETE. The id is percent-encoded into one path
     * segment. Only a BaseResponse comes back.
     */
    @DELETE("api/v2/strategy/user-follow/group/{id}")
    Observable<BaseResponse> deleteFollowGroup(@Path("id") String id);

    /**
     * Posts the RecommendId form field to mark a recommendation as unwanted. The field is an int,
     * so it is always present; a value of 0 is sent literally rather than omitted.
     */
    @FormUrlEncoded
    @POST("api/v1-app/social2/recommand/disinclination")
    Observable<Response<CommentSocial2Response>> disinclination(@Field("RecommendId") int recommendId);

    /**
     * Sends a like action as four form fields. The three ints are always present. A null Action
     * string is left out of the form entirely. The result is decoded into SocialDoStarModel.
     */
    @FormUrlEncoded
    @POST("api/v4/social/likes")
    Observable<Response<SocialDoStarModel>> doStar(@Field("ToUserId") int toUserId, @Field("ObjectType") int objectType,
                                                   @Field("ObjectId") int objectId, @Field("Action") String action);

    /**
     * Updates a follow group by PUT. It sends a GetGroupListResponse object, the same type
     * getFollowGroupList returns, as the body, so an item from the list can be edited and sent
     * back as it is.
     */
    @PUT("api/v2/strategy/user-follow/group/{id}")
    Observable<BaseResponse> editeFollowGroup(@Path("id") String id, @Body GetGroupListResponse group);

    /**
     * A parameterless GET on fastclose/enable. The status of the same setting is read from
     * fastclose/status through getFastCloseStatus, and both decode a FastOpenCloseOrderResponse.
     */
    @GET("api/v1-app/trade/settings/fastclose/enable")
    Observable<Response<FastOpenCloseOrderResponse>> enableFastClose();

    /**
     * The fast-open twin of enableFastClose: a parameterless GET on fastopen/enable that decodes a
     * FastOpenCloseOrderResponse. getFastOpenStatus reads from the sibling status path.
     */
    @GET("api/v1-app/trade/settings/fastopen/enable")
    Observable<Response<FastOpenCloseOrderResponse>> enableFastOpen();

    /**
     * Adds traders to several follow groups in one call by posting a FollowManyGroupsRequest.
     * Removing them is the separate unFollowFromGroups call, which posts an
     * UnfollowFromGroupsRequest.
     */
    @POST("api/v2/strategy/user-follow/group/infos")
    Observable<BaseResponse> followManyToGroups(@Body FollowManyGroupsRequest request);

    /**
     * Reads daily closed deals for one account between startTime and endTime. Both are longs and
     * always sent. Their unit is whatever the caller and server agree on, because this method
     * passes the numbers through unchanged.
     */
    @GET("api/v1-app/trade/daily-deal-close/{account}")
    Observable<Response<SocialEveryDayOrderModel>> getAccDailyDealClose(@Path("account") String account,
                                                                        @Query("startTime") long startTime,
                                                                        @Query("endTime") long endTime);

    /**
     * Reads a history-trade profile for one account over the same kind of startTime/endTime window
     * as getAccDailyDealClose. The account fills the path as a percent-encoded String.
     */
    @GET("api/v1-app/trade/history-trade-profile/{account}")
    Observable<Response<SocialAccHistoryTradeModel>> getAccHistoryTradeProfile(@Path("account") String account,
                                                                               @Query("startTime") long startTime,
                                                                               @Query("endTime") long endTime);

    /**
     * Reads an account index using arbitrary query pairs from the map. Retrofit appends each entry
     * as key=value, and an empty map adds no query. A null key or value makes Retrofit throw when
     * the request is built.
     */
    @GET("api/v1-app/account/index")
    Observable<Response<GetAccountIndex>> getAccountIndex(@QueryMap Map<String, String> options);

    /**
     * Reads the MAM account status with no parameters and decodes a MamAccountStatus.
     */
    @GET("api/v1-app/mam/account-status")
    Observable<Response<MamAccountStatus>> getAccountStatus();

    /**
     * Lists the bill orders of one subscription. myAccountIndex fills the path, and pageSize,
     * pageIndex and id follow as query values. All are ints, so each is always sent, zeros
     * included.
     */
    @GET("api/v2/strategy/subscription/detail/orders/{myAccountIndex}")
    Observable<ResponsePage<SubscriptionDetailBillModel>> getAccountSubscriptionOrders(@Path("myAccountIndex") int myAccountIndex,
                                                                                       @Query("pageSize") int pageSize,
                                                                                       @Query("pageIndex") int pageIndex,
                                                                                       @Query("id") int id);

    /**
     * Lists all trader brokers with no parameters and decodes a GetAllBrokerResponse.
     */
    @GET("api/v3/trade/rank/all/trader-brokers")
    Observable<Response<GetAllBrokerResponse>> getAllTraderBroker();

    /**
     * Pages the followed-users feed. LastBlogId and MinBlogId are sent as cursors alongside
     * PageIndex and PageSize. All four are ints, so a cursor of 0 is sent as 0 rather than being
     * left out.
     */
    @GET("/api/v4/social/blogs/attentions")
    Observable<Response<SocialFeedPageResponse>> getAttentionBlog(@Query("LastBlogId") int lastBlogId,
                                                                  @Query("MinBlogId") int minBlogId,
                                                                  @Query("PageIndex") int pageIndex,
                                                                  @Query("PageSize") int pageSize);

    /**
     * Reads the current user's bank card with no parameters. Which user it concerns is decided
     * outside this method, since no id is passed.
     */
    @GET("api/v1-app/me/user/bankcard")
    Observable<Response<UserBankModel>> getBankCardByUser();

    /**
     * Pages the top blogs of one label, using capitalized keys PageIndex, PageSize and LabelId.
     * The reply is a SocialTopBlogModel, the same model as the unparameterized getBlogTop.
     */
    @GET("/api/v4/social/blogs/label/top")
    Observable<Response<SocialTopBlogModel>> getBrandBlogTop(@Query("PageIndex") int pageIndex,
                                                             @Query("PageSize") int pageSize,
                                                             @Query("LabelId") int labelId);

    /**
     * Reads brand detail by numeric id placed in the path and decodes a BrandBriefModel.
     */
    @GET("/api/v4/brand/detail/{id}")
    Observable<Response<BrandBriefModel>> getBrandBrief(@Path("id") int id);

    /**
     * Pages a brand's evaluation posts for one user. The id fills the path; FeedType,
     * ObservedUserId, PageIndex and PageSize are always-sent ints. Items arrive as BlogBean in a
     * ResponsePage2.
     */
    @GET("/api/v4/social/evaluation/user/{id}")
    Observable<ResponsePage2<BlogBean>> getBrandCommentMore(@Path("id") int id,
                                                            @Query("FeedType") int feedType,
                                                            @Query("ObservedUserId") int observedUserId,
                                                            @Query("PageIndex") int pageIndex,
                                                            @Query("PageSize") int pageSize);

    /**
     * Reads the brand overview for a userId query value and decodes a BrokerBrandTopModel.
     */
    @GET("api/v4/brand/overview")
    Observable<Response<BrokerBrandTopModel>> getBrandDataById(@Query("userId") int userId);

    /**
     * Lists brand exposure entries. Only PageSize and BrandType are passed, with no page index, so
     * one call returns a single batch.
     */
    @GET("/api/v4/social/brands")
    Observable<Response<BrandExposureResponse>> getBrandExposureList(@Query("PageSize") int pageSize,
                                                                     @Query("BrandType") int brandType);

    /**
     * Requests a new share QR code link by posting a BrandQrCodeBody and decodes a
     * BrandShareQrCodeResponse.
     */
    @POST("/api/v2/qrcode/link/new")
    Observable<Response<BrandShareQrCodeResponse>> getBrandQrCode(@Body BrandQrCodeBody body);

    /**
     * Pages a broker's pinned activity posts. The lower-case userId, pageIndex and pageSize keys
     * match getBrandTopBlogs, which reads a sibling top-blogs path into the same TopBlogResponse.
     */
    @GET("/api/v4/social/top-blogs-activities")
    Observable<Response<TopBlogResponse>> getBrokerActivityBlogs(@Query("userId") int userId,
                                                                 @Query("pageIndex") int pageIndex,
                                                                 @Query("pageSize") int pageSize);

    /**
     * Pages broker evaluation posts, filtered by UserType and BrokerId, into BlogBean items.
     */
    @GET("/api/v4/social/blogs/broker/evaluation")
    Observable<ResponsePage2<BlogBean>> getBrokerCommentNew(@Query("UserType") int userType,
                                                            @Query("BrokerId") int brokerId,
                                                            @Query("PageIndex") int pageIndex,
                                                            @Query("PageSize") int pageSize);

    /**
     * Pages brand news for the id in the path. FeedType selects the feed, and the items decode as
     * UserComplexResponse, the same model the user comment and information feeds use.
     */
    @GET("/api/v4/social/news/brand/{id}")
    Observable<ResponsePage2<UserComplexResponse>> getBrokerComplexNew(@Path("id") int id,
                                                                       @Query("FeedType") int feedType,
                                                                       @Query("PageIndex") int pageIndex,
                                                                       @Query("PageSize") int pageSize);

    /**
     * Reads broker detail for a userId query value and decodes a BrokerDetailResponse.
     */
    @GET("api/v1-app/account/broker/detail")
    Observable<Response<BrokerDetailResponse>> getBrokerDetail(@Query("userId") int userId);

    /**
     * Reads the broker label list for a popup. isMineBroker is an int flag sent on every call, and
     * its accepted values are decided by the server.
     */
    @GET("/api/v4/social/broker/user/labels")
    Observable<Response<BrandListResponse>> getBrokerInfoPop(@Query("isMineBroker") int isMineBroker);

    /**
     * Reads the members of an organisation. It returns a ResponseList rather than a Response, so
     * callers unwrap it through that list wrapper's accessors.
     */
    @GET("api/v1-app/account/broker/member")
    Observable<ResponseList<BrokerMemberResponse>> getBrokerMember(@Query("orgId") int orgId);

    /**
     * Pages a broker's opinion posts, using MinBlogId as the cursor and PageSize as the batch
     * size. There is no page index, so each later page is asked for with the smallest blog id seen
     * so far.
     */
    @GET("/api/v4/social/blogs/opinion/{id}")
    Observable<Response<SocialFeedPageResponse>> getBrokerOpinion(@Path("id") int id,
                                                                  @Query("MinBlogId") int minBlogId,
                                                                  @Query("PageSize") int pageSize);

    /**
     * Reads the process rules of one broker, with the brokerId placed in the path.
     */
    @GET("api/v1-app/account/broker/rules/{brokerId}")
    Observable<Response<BrokerProcessRulerBean>> getBrokerProcessRules(@Path("brokerId") int brokerId);

    /**
     * Searches signal brokers by keyword with paging. A null keyword is left out of the query,
     * while pageSize and pageIndex are always sent.
     */
    @GET("/api/v3/trade/account/signal/brokers/all")
    Observable<ResponsePage<SignalBrokersResponse>> getBrokers(@Query("keyword") String keyword,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("pageIndex") int pageIndex);

    /**
     * Pages commission application history. pageField and pageSort are Strings; either one is
     * omitted from the query when null. Items come in a ResponsePageCommon.
     */
    @GET("api/v1-app/trade/commission/application/histories")
    Observable<ResponsePageCommon<ServiceFeeModel>> getCommissionApplyHistories(@Query("pageIndex") int pageIndex,
                                                                                @Query("pageSize") int pageSize,
                                                                                @Query("pageField") String pageField,
                                                                                @Query("pageSort") String pageSort);

    /**
     * Reads the commission summary without an accountIndex parameter. The overload that follows
     * adds one, and Java picks between them by argument count.
     */
    @GET("api/v1-app/trade/commission-summary")
    Observable<Response<CommissionSummary>> getCommissionSummary();

    /**
     * The same commission-summary endpoint with an accountIndex query value. Because the int is
     * always sent, it cannot be used to mean "no account", which is what the parameterless
     * overload is for.
     */
    @GET("api/v1-app/trade/commission-summary")
    Observable<Response<CommissionSummary>> getCommissionSummary(@Query("accountIndex") int accountIndex);

    /**
     * Pages commission detail by account, using the same pageField/pageSort sorting keys as
     * getCommissionApplyHistories, and decodes ServiceFeeAccountInfoModelV2 items.
     */
    @GET("api/v1-app/trade/commissions/detail")
    Observable<ResponsePageCommon<ServiceFeeAccountInfoModelV2>> getCommissionsDetail(@Query("pageIndex") int pageIndex,
                                                                                      @Query("pageSize") int pageSize,
                                                                                      @Query("pageField") String pageField,
                                                                                      @Query("pageSort") String pageSort);

    /**
     * Reads a profit comparison chart for one subscription id, sent as the sid query value.
     */
    @GET("/api/v3/trade/chart/subscribe/detail/profit")
    Observable<Response<ComparisionProfitResponse>> getComparisionChartProfit(@Query("sid") int sid);

    /**
     * Reads the ranking condition configuration with no parameters. That configuration supplies
     * the options used when building the filter maps passed to rankPrime.
     */
    @GET("api/v3/trade/rank/condition/config")
    Observable<Response<ConditionConfigResponse>> getConditionConfig();

    /**
     * Reads the IM customer service configuration with no parameters and decodes an
     * IMCostomerResponse.
     */
    @GET("api/v1-app/im/customer/service/config")
    Observable<Response<IMCostomerResponse>> getCustomerServiceConfig();

    /**
     * Pages customers. time is an always-sent int. pageField, pageSort and keyword are Strings
     * that each drop out of the query when null.
     */
    @GET("api/v1-app/trade/customers")
    Observable<ResponsePageCommon<InvestorModelNew>> getCustomers(@Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("time") int time,
                                                                  @Query("pageField") String pageField,
                                                                  @Query("pageSort") String pageSort,
                                                                  @Query("keyword") String keyword);

    /**
     * Reads six-day equity income for one account. The String account and the int index are joined
     * by an underscore in one segment, so "A1" and 2 become statistic/A1_2/equity/income/six-days.
     */
    @GET("api/v1-app/statistic/{account}_{index}/equity/income/six-days")
    Observable<Response<DailyProfitResponse>> getDailyProfit(@Path("account") String account, @Path("index") int index);

    /**
     * Reads daily balance and equity from startTime onward. The userId and index fill one
     * underscore-joined segment, as in getDailyProfit.
     */
    @GET("api/v1-app/statistic/{userId}_{index}/equity/balance")
    Observable<Response<DayAccountBalanceAndEquityResponse>> getDayAccountBalanceAndEquityList(@Path("userId") String userId,
                                                                                              @Path("index") int index,
                                                                                              @Query("startTime") long startTime);

    /**
     * Reads daily money and equity between startTime and endTime for the underscore-joined
     * userId_index segment. The sibling balance endpoint takes only a start time.
     */
    @GET("api/v1-app/statistic/{userId}_{index}/equity/income")
    Observable<Response<DayAccountMoneyAndEquityResponse>> getDayAccountMoneyAndEquityList(@Path("userId") String userId,
                                                                                          @Path("index") int index,
                                                                                          @Query("startTime") long startTime,
                                                                                          @Query("endTime") long endTime);

    /**
     * Reads deposit content for one broker id placed in the path.
     */
    @GET("api/v1-app/other/{brokerId}/deposit")
    Observable<Response<DepositModel>> getDepositContent(@Path("brokerId") int brokerId);

    /**
     * Claims a download reward for an applicationId. The return is a raw Response with no payload
     * type, so callers read only the wrapper. A null applicationId omits the parameter.
     */
    @GET("api/v1-app/fcoin/applications/downloaded/reward")
    Observable<Response> getDownloadAppReward(@Query("applicationId") String applicationId);

    /**
     * Reads the protected equity setting for one account, with the account as a path segment.
     */
    @GET("api/v1-app/trade/settings/{account}/protected/equity")
    Observable<Response<GetEquityResponse>> getEquity(@Path("account") String account);

    /**
     * Reads hot evaluation data for the brand id in the path and decodes an EvaluationResponse.
     */
    @GET("/api/v4/social/evaluation/hot/{id}")
    Observable<Response<EvaluationResponse>> getEvaluationData(@Path("id") int id);

    /**
     * Reads the wallet overview in one call with no parameters, decoded into
     * FCashAndFCoinResponse.
     */
    @GET("api/v2/wallet/fcoin/wallets")
    Observable<Response<FCashAndFCoinResponse>> getFCoinAndFCashOverview();

    /**
     * Reads the fast-close status. It pairs with enableFastClose and decodes the same
     * FastOpenCloseOrderResponse model.
     */
    @GET("api/v1-app/trade/settings/fastclose/status")
    Observable<Response<FastOpenCloseOrderResponse>> getFastCloseStatus();

    /**
     * Reads the fast-open status. It pairs with enableFastOpen and decodes the same model.
     */
    @GET("api/v1-app/trade/settings/fastopen/status")
    Observable<Response<FastOpenCloseOrderResponse>> getFastOpenStatus();

    /**
     * Reads the reward pool state with no parameters and decodes an FCoinsStatusResponse.
     * getFcoinsInfo reads a different reward-pool path into FCoinsStatusModel.
     */
    @GET("api/v1-app/fcoin/users/reward-pool")
    Observable<Response<FCoinsStatusResponse>> getFcoinRewardPoolInfo();

    /**
     * Reads reward-pool info into FCoinsStatusModel. It is a different path and model from
     * getFcoinRewardPoolInfo, so the two are not interchangeable.
     */
    @GET("api/v1-app/fcoin/reward-pool/infos")
    Observable<Response<FCoinsStatusModel>> getFcoinsInfo();

    /**
     * Reads follow settings for a trader. traderIndex fills the path as a String, and accountIndex
     * is an always-sent query int that selects the follower's own account.
     */
    @GET("api/v1-app/trade/follows/{trader_index}")
    Observable<Response<GetFollowResponse>> getFollow(@Path("trader_index") String traderIndex,
                                                      @Query("accountIndex") int accountIndex);

    /**
     * Lists all follow groups. The payload is a List of GetGroupListResponse, whose items
     * editeFollowGroup accepts back as its body. The one-argument-pair overload below hits a
     * different endpoint.
     */
    @GET("api/v2/strategy/user-follow/groups")
    Observable<Response<List<GetGroupListResponse>>> getFollowGroupList();

    /**
     * The other getFollowGroupList overload. It takes groupId and pageIndex and reads the accounts
     * inside one group from the account group infos path, decoded as a RankPrimeResponse. A null
     * groupId omits that key.
     */
    @GET("api/v3/trade/account/group/infos")
    Observable<Response<RankPrimeResponse>> getFollowGroupList(@Query("groupId") String groupId,
                                                               @Query("pageIndex") int pageIndex);

    /**
     * Reads backtesting data for following a trader. The account fills the path, and each map
     * entry becomes a query pair whose value is converted to a string. Null keys or values make
     * Retrofit throw when the request is built.
     */
    @GET("api/v1-app/trade/{account}/backtesting/follow-trader")
    Observable<Response<GetTraderSubscribeInfoResponse>> getFollowTraderInfo(@Path("account") String account,
                                                                             @QueryMap Map<String, Object> options);

    /**
     * Reads per-follower income for the underscore-joined account_index segment, returned as a
     * ResponsePage of FollowersFollowTraderResponse.
     */
    @GET("api/v1-app/statistic/{account}_{index}/follow/income")
    Observable<ResponsePage<FollowersFollowTraderResponse>> getFollowerFollowTraderList(@Path("account") String account,
                                                                                        @Path("index") int index);

    /**
     * Pages a trader's new followers. The int account and index form account_index in the path.
     * pageIndex and pageSize come first, then every map entry is appended as further query pairs.
     */
    @GET("api/v1-app/trade/traders/{account}_{index}/new-followers")
    Observable<ResponsePageCommon<FollowModel>> getFollowers(@Path("account") int account,
                                                             @Path("index") int index,
                                                             @Query("pageIndex") int pageIndex,
                                                             @Query("pageSize") int pageSize,
                                                             @QueryMap Map<String, String> options);

    /**
     * Pages a customer's subscriptions. Retrofit appends query pairs in parameter order, so the
     * map entries land between followQueryType and realType. Putting the same key in the map as a
     * named parameter would send it twice.
     */
    @GET("api/v2/strategy/subscription/list/{userId}/{accountIndex}")
    Observable<ResponsePage<SubscriptionListModel>> getFollowsOfCustomer(@Path("userId") int userId,
                                                                         @Path("accountIndex") int accountIndex,
                                                                         @Query("pageIndex") int pageIndex,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("followQueryType") int followQueryType,
                                                                         @QueryMap Map<String, String> options,
                                                                         @Query("realType") int realType);

    /**
     * The three-argument getGlobalConfig overload, which reads common/app/config into a
     * ConfigModel. appCode and version drop out when null, while flag is always sent.
     */
    @GET("api/v1-app/common/app/config")
    Observable<Response<ConfigModel>> getGlobalConfig(@Query("app_code") String appCode,
                                                      @Query("version") String version,
                                                      @Query("flag") int flag);

    /**
     * Reads the global risk control settings. setGlobalRiskControl writes to the same path with
     * PUT and returns the same response type.
     */
    @GET("api/v1-app/trade/global/riskcontrol")
    Observable<Response<GlobalRiskControlResponse>> getGlobalRiskControl();

    /**
     * Reads graphics for a customer account. The underscore-joined segment is built from two
     * Strings, as in getGraphicsOfTrader, which uses the traders path instead.
     */
    @GET("api/v1-app/trade/customers/{account}_{index}/graphics")
    Observable<Response<GetGraphicsModel>> getGraphicsOfCustomer(@Path("account") String account,
                                                                 @Path("index") String index);

    /**
     * Reads group info by id from the cs-im service. getTeamInfo reads the im2 group info path
     * into the same TeamInfoModel.
     */
    @GET("api/v1/cs-im/group/info/{id}")
    Observable<Response<TeamInfoModel>> getGroupInfo(@Path("id") String id);

    /**
     * Reads the user's guide status with no parameters and decodes a GuideStatusResponse.
     */
    @GET("api/v1-app/me/guideStatus")
    Observable<Response<GuideStatusResponse>> getGuideStatus();

    /**
     * Pages the accounts holding the given symbols. symbols is one String, so several symbols must
     * already be joined by the caller. onlyTrader is an always-sent int flag.
     */
    @GET("api/v3/trade/account/holding-accounts")
    Observable<Response<NewPositionTraderResponse>> getHoldingAccountsList(@Query("symbols") String symbols,
                                                                           @Query("pageIndex") int pageIndex,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Query("onlyTrader") int onlyTrader);

    /**
     * Pages filtered orders of one account. The String account and index form account_index in the
     * path; pageSize and pageIndex come before the map's extra filter pairs.
     */
    @GET("api/v1-app/trade/accounts/{account}_{index}/filter-orders")
    Observable<ResponsePage<TraderOrderItem>> getHoldingOrdersOfUserAccount(@Path("account") String account,
                                                                            @Path("index") String index,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("pageIndex") int pageIndex,
                                                                            @QueryMap Map<String, String> options);

    /**
     * Reads home-page brand activities with no parameters. getHomeActivityList reads a sibling
     * list path into the same ResponsePage of BrandActivityModel.
     */
    @GET("api/v4/brand/activities/home")
    Observable<ResponsePage<BrandActivityModel>> getHomeActivity();

    /**
     * Reads the full activity list. It differs from getHomeActivity only in path and in the
     * absolute, slash-prefixed form.
     */
    @GET("/api/v4/brand/activities/list")
    Observable<ResponsePage<BrandActivityModel>> getHomeActivityList();

    /**
     * Pages linked signal brokers. The same model is used by getBrokers and getBrokersRank, whose
     * paths add a keyword or a type filter.
     */
    @GET("/api/v3/trade/account/signal/brokers")
    Observable<ResponsePage<SignalBrokersResponse>> getLinkRank(@Query("pageSize") int pageSize,
                                                                @Query("pageIndex") int pageIndex);

    /**
     * Reads the signed-in user's profile summary as MeInfoResponse. No user id is passed, so the
     * account is decided by what the request carries outside this method.
     */
    @GET("/api/v3/auth/users/me/info")
    Observable<Response<MeInfoResponse>> getMeInfo();

    /**
     * Pages the user's followed list with an optional name filter. A null name omits that key,
     * which leaves only the paging values.
     */
    @GET("api/v1-app/social2/me/attentions")
    Observable<ResponsePage2<GetMyAttentionResponse>> getMyAttentions(@Query("pageIndex") int pageIndex,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("name") String name);

    /**
     * Pages the user's fans. nowTime is an always-sent long that fixes a time reference for the
     * listing. Whether it should stay the same across the pages of one scroll is up to the caller
     * and the server.
     */
    @GET("api/v1-app/social2/me/fans")
    Observable<ResponsePage2<GetMyAttentionResponse>> getMyFansSocial2(@Query("pageIndex") int pageIndex,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("nowTime") long nowTime);

    /**
     * Reads the network environment figures of one broker, with BrokerId in the path.
     */
    @GET("/api/v4/social/broker/netWork/{BrokerId}")
    Observable<Response<BrandEnvironmentResponse>> getNetworkEnvironment(@Path("BrokerId") int brokerId);

    /**
     * Posts an ImTokenRequest to the cs-im token endpoint and decodes an ImTokenResponse holding
     * the IM credentials.
     */
    @POST("api/v1/cs-im/token/get")
    Observable<Response<ImTokenResponse>> getNewImToken(@Body ImTokenRequest request);

    /**
     * Pages the blog notice list using lower-case pageIndex and pageSize keys.
     */
    @GET("api/v1-app/social2/blog/notice/list")
    Observable<ResponsePage2<GetNoticeListResponse>> getNoticeList(@Query("pageIndex") int pageIndex,
                                                                   @Query("pageSize") int pageSize);

    /**
     * The getOrders overload without accountIndex: pageSize, pageIndex and view, then the map's
     * filters. Java tells it apart from the five-argument overload by argument count. A null view
     * omits that key.
     */
    @GET("api/v1-app/trade/orders")
    Observable<ResponsePage<TraderOrderItem>> getOrders(@Query("pageSize") int pageSize,
                                                        @Query("pageIndex") int pageIndex,
                                                        @Query("view") String view,
                                                        @QueryMap Map<String, String> options);

    /**
     * Hits the same trade orders path as getOrders but decodes FollowTraderOrderItemV2 items in a
     * ResponsePageCommon. The map's filters decide which orders the shared endpoint returns for
     * this model.
     */
    @GET("api/v1-app/trade/orders")
    Observable<ResponsePageCommon<FollowTraderOrderItemV2>> getOrdersFollower(@Query("pageSize") int pageSize,
                                                                              @Query("pageIndex") int pageIndex,
                                                                              @QueryMap Map<String, String> options);

    /**
     * Reads the accounts a user shows publicly. uid fills the path, and the reply is an
     * AccountOtherListModel, distinct from getMineAccount's AccountListNewModel.
     */
    @GET("api/v3/account/common/show/{uid}")
    Observable<Response<AccountOtherListModel>> getOtherAccount(@Path("uid") int uid);

    /**
     * Reads account statistics. The String userId and accountIndex form one userId_accountIndex
     * segment, for example 10_0.
     */
    @GET("api/v1-app/trade/accounts/{userId}_{accountIndex}/statistics")
    Observable<Response<GetOverviewOfAccountResponse>> getOverviewOfAccount(@Path("userId") String userId,
                                                                            @Path("accountIndex") String accountIndex);

    /**
     * Pages pending orders, with the map supplying filters after pageSize and pageIndex. Null map
     * keys or values make Retrofit throw.
     */
    @GET("api/v1-app/trade/pending-orders")
    Observable<ResponsePage<TraderOrderItem>> getPendingOrders(@Query("pageSize") int pageSize,
                                                               @Query("pageIndex") int pageIndex,
                                                               @QueryMap Map<String, String> options);

    /**
     * Reads position duration statistics for the underscore-joined account_index segment.
     */
    @GET("api/v1-app/statistic/{account}_{index}/position/duration")
    Observable<Response<PositionDurationResponse>> getPositionDuration(@Path("account") String account,
                                                                       @Path("index") int index);

    /**
     * Reads position statistics for the account given as a query value. A null account omits the
     * parameter.
     */
    @GET("api/v1-app/trade/orders/position/statistic")
    Observable<Response<OrderPositionStatisticModel>> getPositionStatistic(@Query("account") String account);

    /**
     * Reads the position time chart. uid, index and timeAt are always-sent ints, matching the
     * other chart calls under trade/chart.
     */
    @GET("/api/v3/trade/chart/position/time")
    Observable<Response<PositionTimeResponse>> getPositionTime(@Query("uid") int uid, @Query("index") int index,
                                                               @Query("timeAt") int timeAt);

    /**
     * Pages MAM products, filtered by a status String that is dropped when null.
     */
    @GET("api/v1-app/mam/products")
    Observable<ResponsePage<MamProductInfo>> getProducts(@Query("status") String status,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("pageIndex") int pageIndex);

    /**
     * Reads profit and loss analysis for account_index. The timeType String selects the period and
     * is omitted when null.
     */
    @GET("api/v1-app/statistic/{account}_{index}/profit-loss/analysis")
    Observable<Response<ProfitAndLossAnalysisResponse>> getProfitAndLossAnalysis(@Path("account") String account,
                                                                                 @Path("index") int index,
                                                                                 @Query("timeType") String timeType);

    /**
     * Reads trade property with no account index. The overload below adds one, and Java chooses by
     * argument count.
     */
    @GET("api/v1-app/trade/property")
    Observable<Response<GetProperty>> getProperty();

    /**
     * Reads trade property for an explicit accountIndex, which is always sent, including 0.
     */
    @GET("api/v1-app/trade/property")
    Observable<Response<GetProperty>> getProperty(@Query("accountIndex") int accountIndex);

    /**
     * Reads the symbols traded by one account between StartTime and EndTime. userId and
     * accountIndex fill separate path segments here, not an underscore-joined one.
     */
    @GET("api/v4/trade/symbol/{userId}/{accountIndex}")
    Observable<Response<SocialRecordSymbolModel>> getRecordSymbol(@Path("userId") int userId,
                                                                  @Path("accountIndex") int accountIndex,
                                                                  @Query("StartTime") long startTime,
                                                                  @Query("EndTime") long endTime);

    /**
     * Reads region data for a code query value, omitted when null.
     */
    @GET("/api/v3/auth/action/region")
    Observable<Response<RegionModel>> getRegionData(@Query("code") String code);

    /**
     * Reads the registration popup configuration with no parameters.
     */
    @GET("api/v1-app/common/popup/config")
    Observable<Response<RegisterDialogConfigBean>> getRegisterDialogConfig();

    /**
     * Reads a user's chat rooms. The result decodes straight into UserChatRooms with no Response
     * wrapper, so its envelope fields, if any, belong to that class.
     */
    @GET("api/v1/chat/{userId}/rooms")
    Observable<UserChatRooms> getRoomListByUserId(@Path("userId") int userId);

    /**
     * Reads the broker list. The payload is a plain List of SamBrokerModel inside Response.
     */
    @GET("api/v1-app/trade/new-brokers")
    Observable<Response<List<SamBrokerModel>>> getSamBrokers();

    /**
     * Reads configuration entries through the ResponseList wrapper rather than Response.
     */
    @GET("api/v1-app/common/sam/config")
    Observable<ResponseList<GetSamConfigModel>> getSamConfig();

    /**
     * Pages one brand's evaluations filtered by Score. The id sits in the path and the three ints
     * are always sent.
     */
    @GET("/api/v4/social/evaluation/score/{id}")
    Observable<ResponsePage2<BlogBean>> getScoreBrandComment(@Path("id") int id,
                                                             @Query("Score") int score,
                                                             @Query("PageIndex") int pageIndex,
                                                             @Query("PageSize") int pageSize);

    /**
     * Searches labels by keyword. It shares its path with getLabelsList, which sends Category
     * instead of Keyword. A null keyword drops that key, leaving only paging.
     */
    @GET("api/v4/social/labels/category/list")
    Observable<Response<SocialLablesListModel>> getSearchLabelsList(@Query("Keyword") String keyword,
                                                                    @Query("PageIndex") int pageIndex,
                                                                    @Query("PageSize") int pageSize);

    /**
     * Reads shared trading info for a contest account. domain and season are sent as HTTP headers
     * and are omitted when null. brokerId is always sent, and account is dropped when null.
     */
    @GET("api/o/v1/trading-contest/contest/user/accounts/shared")
    Observable<Response<TradingInfoResponse>> getShareTradeInfo(@Header("domain") String domain,
                                                                @Header("season") String season,
                                                                @Query("brokerId") int brokerId,
                                                                @Query("account") String account);

    /**
     * Reads the user's own signal brokers with no parameters, returned in the same ResponsePage
     * shape as getBrokers.
     */
    @GET("/api/v3/trade/account/signal/mybrokers")
    Observable<ResponsePage<SignalBrokersResponse>> getSignalBrokers();

    /**
     * Reads one ad by code for the visited user. visitedUserId is an int and is always sent, so 0
     * is passed literally.
     */
    @GET("api/v1/business/contents/single")
    Observable<Response<AdInfoModel>> getSingleAd(@Query("code") String code, @Query("visitedUserId") int visitedUserId);

    /**
     * Reads statistics for the underscore-joined account_index segment and decodes a
     * StatisticsOfAccount.
     */
    @GET("api/v1-app/statistic/{account}_{index}/info")
    Observable<Response<StatisticsOfAccount>> getStatisticsOfAccount(@Path("account") String account,
                                                                     @Path("index") int index);

    /**
     * Reads the subscription chart for a trader account. type is a String filter that is dropped
     * when null; uid, index and timeAt are always sent.
     */
    @GET("/api/v3/trade/chart/trader/subscribe")
    Observable<Response<TraderSubscribeResponse>> getSubscribeChart(@Query("uid") int uid,
                                                                    @Query("index") int index,
                                                                    @Query("type") String type,
                                                                    @Query("timeAt") int timeAt);

    /**
     * Reads subscription detail by subscription id for the buyer's account index.
     * getSubscribeDetailsButton takes the same pair of values on the button path.
     */
    @GET("api/v2/strategy/subscription/detail/{buyerAccountIndex}")
    Observable<Response<NewTraderSubscribeDetailsModel>> getSubscribeDetails(@Path("buyerAccountIndex") int buyerAccountIndex,
                                                                             @Query("id") int id);

    /**
     * Reads the button state for one subscription detail, using the same buyerAccountIndex path
     * value and id query as getSubscribeDetails.
     */
    @GET("api/v2/strategy/subscription/detail/button/{buyerAccountIndex}")
    Observable<Response<SubscribeDetailButtonResponse>> getSubscribeDetailsButton(@Path("buyerAccountIndex") int buyerAccountIndex,
                                                                                  @Query("id") int id);

    /**
     * Pages the subscribers shown on an account. nickName and the ordering Strings drop out when
     * null, while filterType, pageIndex and pageSize are always sent.
     */
    @GET("/api/v3/trade/subscription/show-list/{uid}/{index}")
    Observable<ResponsePage<SubscriberListResponse>> getSubscribeList(@Path("uid") int uid,
                                                                      @Path("index") int index,
                                                                      @Query("nickName") String nickName,
                                                                      @Query("filterType") int filterType,
                                                                      @Query("pageIndex") int pageIndex,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("orderField") String orderField,
                                                                      @Query("orderBy") String orderBy);

    /**
     * Reads the profit chart of one subscription, with subId placed in the path.
     */
    @GET("api/v2/strategy/subscription/detail/profit/{subId}")
    Observable<Response<SubscribeProfitChartResponse>> getSubscribeProfitChart(@Path("subId") int subId);

    /**
     * Reads symbol analysis for the underscore-joined account_index segment.
     */
    @GET("api/v1-app/statistic/{account}_{index}/symbol/analysis")
    Observable<Response<SymbolAnalysisResponse>> getSymbolAnalysis(@Path("account") String account,
                                                                   @Path("index") int index);

    /**
     * Pages posts about one symbol. Type is an always-sent int and Symbol is dropped when null.
     */
    @GET("/api/v4/social/blogs/new-symbol")
    Observable<Response<SocialFeedPageResponse>> getSymbolBlog(@Query("Symbol") String symbol,
                                                               @Query("Type") int type,
                                                               @Query("PageIndex") int pageIndex,
                                                               @Query("PageSize") int pageSize);

    /**
     * Reads the monthly symbol analysis report from startTime. The type parameter is declared as a
     * long and is sent as its decimal string.
     */
    @GET("api/v1-app/statistic/{account}_{index}/symbol/month/analysis/report")
    Observable<Response<SymbolMonthAnalysisResponse>> getSymbolMonthAnalysisReport(@Path("account") String account,
                                                                                   @Path("index") int index,
                                                                                   @Query("startTime") long startTime,
                                                                                   @Query("type") long type);

    /**
     * Pages symbol holders from the v2 path. The payload is a List of NewPositionTraderResponse,
     * whereas getHoldingAccountsList returns a single NewPositionTraderResponse.
     */
    @GET("api/v2/trade/symbol/hold-users")
    Observable<Response<List<NewPositionTraderResponse>>> getSymbolPositionList(@Query("symbol") String symbol,
                                                                                @Query("pageIndex") int pageIndex,
                                                                                @Query("pageSize") int pageSize);

    /**
     * Pages symbol holders from the v1-app path as PositionTraderBean items in a ResponsePage. It
     * is a different shape from getSymbolPositionList.
     */
    @GET("api/v1-app/symbols/hold-users")
    Observable<ResponsePage<PositionTraderBean>> getSymbolPositionTraderList(@Query("symbol") String symbol,
                                                                             @Query("pageIndex") int pageIndex,
                                                                             @Query("pageSize") int pageSize);

    /**
     * Reads per-symbol profit for a chart. sort and orderBy are optional Strings, and limit is an
     * always-sent int that caps the rows.
     */
    @GET("/api/v3/trade/chart/symbol/profit")
    Observable<Response<MarketListResponse>> getSymbolProfit(@Query("uid") int uid,
                                                             @Query("index") int index,
                                                             @Query("timeAt") int timeAt,
                                                             @Query("sort") String sort,
                                                             @Query("orderBy") String orderBy,
                                                             @Query("limit") int limit);

    /**
     * Reads the rate of one symbol, sent as a query value that is dropped when null.
     */
    @GET("/api/v3/trade/account/symbol-rate")
    Observable<Response<SymbolRateResponse>> getSymbolRate(@Query("symbol") String symbol);

    /**
     * Reads the topic linked to one symbol, using the same symbol query key as getSymbolRate.
     */
    @GET("/api/v3/trade/account/symbol-topic")
    Observable<Response<SymbolTopicResponse>> getSymbolTopic(@Query("symbol") String symbol);

    /**
     * Pages themes related to a topic. It mixes a lower-case topicId key with the capitalized
     * PageIndex and PageSize keys.
     */
    @GET("/api/v4/social/topic/related")
    Observable<ResponsePage2<RelatedThemeResponse>> getThemeData(@Query("topicId") int topicId,
                                                                 @Query("PageIndex") int pageIndex,
                                                                 @Query("PageSize") int pageSize);

    /**
     * Reads the top evaluation of one broker, with BrokerId in the path.
     */
    @GET("/api/v4/social/blogs/evaluation/{BrokerId}/top")
    Observable<Response<BrandTopCommentResponse>> getTopComment(@Path("BrokerId") int brokerId);

    /**
     * Pages a topic's elite posts. The hot and new variants below take identical parameters and
     * differ only in path.
     */
    @GET("/api/v4/social/blogs/topic/elite")
    Observable<Response<SocialFeedPageResponse>> getTopicBlogElite(@Query("topicId") int topicId,
                                                                   @Query("PageIndex") int pageIndex,
                                                                   @Query("PageSize") int pageSize);

    /**
     * Pages a topic's hot posts, with the same parameters as getTopicBlogElite.
     */
    @GET("/api/v4/social/blogs/topic/hot")
    Observable<Response<SocialFeedPageResponse>> getTopicBlogHot(@Query("topicId") int topicId,
                                                                 @Query("PageIndex") int pageIndex,
                                                                 @Query("PageSize") int pageSize);

    /**
     * Pages a topic's newest posts, with the same parameters as getTopicBlogElite.
     */
    @GET("/api/v4/social/blogs/topic/new")
    Observable<Response<SocialFeedPageResponse>> getTopicBlogNew(@Query("topicId") int topicId,
                                                                 @Query("PageIndex") int pageIndex,
                                                                 @Query("PageSize") int pageSize);

    /**
     * Reads the close and open profit chart. uid, index and timeAt are always-sent ints, as in the
     * other trade/chart calls.
     */
    @GET("/api/v3/trade/chart/close-open/profit")
    Observable<Response<TradeCloseOpenResponse>> getTradeCloseOpenProfit(@Query("uid") int uid,
                                                                         @Query("index") int index,
                                                                         @Query("timeAt") int timeAt);

    /**
     * Pages trade notes into a SocialFeedPageResponse using both cursor ids and a page index.
     * getTradeNotesListData reads the same trade-note list path, relative rather than absolute,
     * into SocialBlogListModel.
     */
    @GET("/api/v4/social/trade-note/list")
    Observable<Response<SocialFeedPageResponse>> getTradeNodeBlog(@Query("OrderByType") int orderByType,
                                                                  @Query("LastBlogId") int lastBlogId,
                                                                  @Query("MinBlogId") int minBlogId,
                                                                  @Query("PageIndex") int pageIndex,
                                                                  @Query("PageSize") int pageSize);

    /**
     * Reads trade notes filtered by a Symbols string, dropped when null, into SocialBlogListModel.
     * It takes no cursor ids, unlike getTradeNodeBlog.
     */
    @GET("api/v4/social/trade-note/list")
    Observable<Response<SocialBlogListModel>> getTradeNotesListData(@Query("Symbols") String symbols,
                                                                    @Query("OrderByType") int orderByType,
                                                                    @Query("PageIndex") int pageIndex,
                                                                    @Query("PageSize") int pageSize);

    /**
     * Reads the follow status of one subscription id under an account index. setTraderFollowStatus
     * posts changes to the sibling follow/status path.
     */
    @GET("api/v2/strategy/subscription/follow/{accountIndex}")
    Observable<Response<FollowStatusModel>> getTraderFollowStatus(@Path("accountIndex") int accountIndex,
                                                                  @Query("id") int id);

    /**
     * Pages the trader leaderboard over a week range. weekFrom and weekTo are always sent, and the
     * pageField/pageSort Strings drop out when null.
     */
    @GET("api/v2/tactics/rank/traderList")
    Observable<Response<TraderLeaderboardBean>> getTraderLeaderboard(@Query("pageIndex") int pageIndex,
                                                                     @Query("pageSize") int pageSize,
                                                                     @Query("pageField") String pageField,
                                                                     @Query("pageSort") String pageSort,
                                                                     @Query("weekFrom") int weekFrom,
                                                                     @Query("weekTo") int weekTo);

    /**
     * Reads price and subscribe button state. beforePay is a boolean, which Retrofit sends as the
     * text true or false.
     */
    @GET("api/v2/strategy/subscription/button")
    Observable<Response<SubscibePriceAndButtonResponse>> getTraderPriceAndSubscribeButton(@Query("traderId") int traderId,
                                                                                          @Query("traderIndex") int traderIndex,
                                                                                          @Query("index") int index,
                                                                                          @Query("beforePay") boolean beforePay);

    /**
     * Reads backtesting subscribe info using only query pairs from the map. Each value is
     * converted to a string, and null keys or values make Retrofit throw.
     */
    @GET("api/v1-app/trade/backtesting/subscribe-info")
    Observable<Response<GetTraderSubscribeInfoResponse>> getTraderSubscribeInfo(@QueryMap Map<String, Object> options);

    /**
     * Pages traders. category, bid, pageField, pageSort and keyword are Strings, each omitted when
     * null. time, weekStart and weekEnd are ints and are always sent.
     */
    @GET("api/v1-app/trade/traders/list")
    Observable<ResponsePageCommon<TraderModelV2>> getTraders(@Query("category") String category,
                                                             @Query("bid") String bid,
                                                             @Query("pageIndex") int pageIndex,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("time") int time,
                                                             @Query("pageField") String pageField,
                                                             @Query("pageSort") String pageSort,
                                                             @Query("keyword") String keyword,
                                                             @Query("weekStart") int weekStart,
                                                             @Query("weekEnd") int weekEnd);

    /**
     * Reads the theme and group card for a user id. The id is a String placed in the path and
     * percent-encoded.
     */
    @GET("api/v4/im2/user/extra/card/{id}")
    Observable<Response<UserCenterThemeAndGroupModel>> getUserCenterThemeAndGroupInfo(@Path("id") String id);

    /**
     * Pages the user's favourites for one objectType. The lower-case objectType key sits beside
     * capitalized paging keys.
     */
    @GET("/api/v4/social/blogs/favorites")
    Observable<ResponsePage2<SocialMyCollectionResponse>> getUserCollection(@Query("objectType") int objectType,
                                                                            @Query("PageIndex") int pageIndex,
                                                                            @Query("PageSize") int pageSize);

    /**
     * Resolves a nickname to a user id. The nickname is percent-encoded into one path segment, so
     * a space becomes %20 and a slash becomes %2F instead of splitting the path.
     */
    @GET("/api/v3/trade/users/{nickname}")
    Observable<Response<UserIdResponse>> getUserIdByNickName(@Path("nickname") String nickname);

    /**
     * The int overload of getUserInfo. It reads trade/users/{uid}/info with an index query. The
     * String overload uses a different account/users path with an underscore-joined segment.
     */
    @GET("/api/v3/trade/users/{uid}/info")
    Observable<Response<UserInfoResponse>> getUserInfo(@Path("uid") int uid, @Query("index") int index);

    /**
     * Runs a global search for a keyword, which is omitted when null. It uses the social2 search
     * path, unlike getBlogByKeyword's v4 search.
     */
    @GET("api/v1-app/social2/search/all")
    Observable<Response<GlobalSearchResultInfoModel>> globalInfoSearch(@Query("keyword") String keyword);

    /**
     * Posts a help question id as the qId form field and decodes a SimpleValueResponse. A null id
     * leaves the form empty.
     */
    @FormUrlEncoded
    @POST("api/v1-app/im/help/msg/answer")
    Observable<Response<SimpleValueResponse>> helpMessageAnswer(@Field("qId") String questionId);

    /**
     * Reads the nearest expiry of the user's coins with no parameters and decodes an
     * FcoinNearestExpiredModel.
     */
    @GET("api/v1-app/fcoin/isExpired")
    Observable<Response<FcoinNearestExpiredModel>> isFcoinNearestExpired();

    /**
     * Asks whether the user is a blog manager. The answer arrives only as a FlagResponse.
     */
    @GET("api/v1-app/social2/blog/isManager")
    Observable<Response<FlagResponse>> isManager();

    /**
     * Joins a group chat through a parameterless GET and decodes a JoinBlowUpGroupChatModel.
     */
    @GET("api/v1-app/im/blow-up-group-chat/join")
    Observable<Response<JoinBlowUpGroupChatModel>> joinBlowUpGroupChat();

    /**
     * Posts a LogoutRequest to the sso logout endpoint. signOut, by contrast, posts with no body
     * to a v1-app path and returns a raw Response.
     */
    @POST("/api/v3/auth/sso/logout")
    Observable<Response<FlagResponse>> logout(@Body LogoutRequest request);

    /**
     * Posts a ResetDemoRequest to recreate the demo account and decodes a ResetDemoResponse.
     */
    @POST("api/v2/wallet/fcash/act/recreate-demo-account")
    Observable<Response<ResetDemoResponse>> recreateDemo(@Body ResetDemoRequest request);

    /**
     * Requests a refund for the buyer's account index. The index fills the path and the
     * SubscribeRefundRequest is the body.
     */
    @POST("api/v2/strategy/refund/{buyerAccountIndex}")
    Observable<Response<ResultOnlyModel>> refund(@Path("buyerAccountIndex") int buyerAccountIndex,
                                                 @Body SubscribeRefundRequest request);

    /**
     * Searches brokers. keyword drops out when null, while pageSize, simple and whitelist are
     * always-sent ints. simple and whitelist act as switches whose values the server interprets.
     */
    @GET("api/v3/trade/account/search-brokers")
    Observable<Response<SearchGroupResponse>> searchBrokers(@Query("keyword") String keyword,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("simple") int simple,
                                                            @Query("whitelist") int whitelist);

    /**
     * Searches users by key with lower-case paging keys. A null key omits that parameter.
     */
    @GET("api/v1-app/social2/blog/user/search")
    Observable<Response<SearchUserBykeyWordResponse>> searchUserByKeyWord(@Query("pageIndex") int pageIndex,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("key") String key);

    /**
     * Saves follow settings by posting a FollowEditRequest for the buyer's account index, and
     * returns a bare BaseResponse.
     */
    @POST("api/v2/strategy/subscription/follow/{buyerAccountIndex}")
    Observable<BaseResponse> setFollowSetting(@Path("buyerAccountIndex") int buyerAccountIndex,
                                              @Body FollowEditRequest request);

    /**
     * Writes the global risk control with PUT to the same path that getGlobalRiskControl reads,
     * and decodes the same response type.
     */
    @PUT("api/v1-app/trade/global/riskcontrol")
    Observable<Response<GlobalRiskControlResponse>> setGlobalRiskControl(@Body GlobalRiskControlRequest request);

    /**
     * Posts a SetGuaranteeRequest. The index path value is declared after the body, but it is
     * bound by its annotation, so parameter order does not matter.
     */
    @POST("api/v2/strategy/setting/guarantee/{index}")
    Observable<BaseResponse> setGuarantee(@Body SetGuaranteeRequest request, @Path("index") int index);

    /**
     * Sets an account's auto-reply text through two form fields. Either field is omitted when
     * null, and the return is a raw Response.
     */
    @FormUrlEncoded
    @POST("api/v1-app/trade/settings/account/subscription/auto-reply")
    Observable<Response> setMt4AccountAutoReply(@Field("account") String account, @Field("Content") String content);

    /**
     * Posts a SetNickNameRequest to update nickname and avatar together, and returns a
     * FlagResponse.
     */
    @POST("/api/v3/auth/users/nickname-avatar")
    Observable<Response<FlagResponse>> setNickAndAvatar(@Body SetNickNameRequest request);

    /**
     * Reads the first subscribe button state for a trader account from traderId and traderIndex,
     * both always sent.
     */
    @GET("/api/v2/strategy/zone/subscribe/button/first")
    Observable<Response<SubscribeButtonResponse>> subscribeButton(@Query("traderId") int traderId,
                                                                  @Query("traderIndex") int traderIndex);

    /**
     * Reads the symbol brand activity with no parameters. symbolBrandActivityRandom reads a random
     * one from a brand path into the same model.
     */
    @GET("/api/v3/trade/account/symbol-brand-activity")
    Observable<Response<SymbolBrandResponse>> symbolBrandActivity();

    /**
     * Removes traders from follow groups by posting an UnfollowFromGroupsRequest. It is the
     * counterpart of followManyToGroups.
     */
    @POST("api/v2/strategy/user-follow/groups/unfollow")
    Observable<BaseResponse> unFollowFromGroups(@Body UnfollowFromGroupsRequest request);

    /**
     * Changes the password by posting an UpdateOldPwdRequest to the users password path. updatePwd
     * below uses PUT on a different v1-app path.
     */
    @POST("/api/v3/auth/users/password/updateByOld")
    Observable<Response<FlagResponse>> updateOldPwd(@Body UpdateOldPwdRequest request);

    /**
     * Updates the password with a PUT of an UpdataPwdRequest and returns a bare BaseResponse,
     * unlike updateOldPwd's FlagResponse.
     */
    @PUT("api/v1-app/auth/update/pwd")
    Observable<BaseResponse> updatePwd(@Body UpdataPwdRequest request);

    /**
     * Sets an account's strategy text. The index fills the path and strategy is a form field,
     * omitted when null.
     */
    @FormUrlEncoded
    @PUT("api/v1-app/trade/accounts/{index}/strategy")
    Observable<BaseResponse> updateStrategy(@Path("index") int index, @Field("strategy") String strategy);

    /**
     * Logs in with a verification code by posting a VerifyCodeLoginRequest, and decodes the same
     * LoginResponse as the password and register calls.
     */
    @POST("/api/v3/auth/sso/login-code")
    Observable<Response<LoginResponse>> verifyCodeLogin(@Body VerifyCodeLoginRequest request);

    /**
     * Verifies an SMS code by posting a VerifySMScodeRequest to the v1-app endpoint. It is
     * separate from codeVerify, which uses the v3 action path with an m query value.
     */
    @POST("api/v1-app/auth/smscode/verify")
    Observable<Response<FlagResponse>> verifySMSCode(@Body VerifySMScodeRequest request);
}
