/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps one server path to a call
 * whose arguments come from a string map and whose reply is parsed into ModelResponse,
 * ArrayResponse or ArrayPageResponse around a bean type. Methods return RxJava Observables, so
 * nothing is sent until a caller subscribes, and each subscription issues its own request. The
 * interface holds no state and needs no call order: every call stands alone, and the server
 * decides what each map must contain. The one GET method streams a raw file body instead of
 * parsing a wrapper.
 */
package com.zz.jobapp.net;

import com.daofeng.baselibrary.retrofit.response.ArrayPageResponse;
import com.daofeng.baselibrary.retrofit.response.ArrayResponse;
import com.daofeng.baselibrary.retrofit.response.ModelResponse;
import com.zz.jobapp.adapter.SearchCompanyBean;
import com.zz.jobapp.bean.AddressListBean;
import com.zz.jobapp.bean.AlipayBean;
import com.zz.jobapp.bean.BlackListBean;
import com.zz.jobapp.bean.CashDetailBean;
import com.zz.jobapp.bean.CateListBean;
import com.zz.jobapp.bean.ChatInfoBean;
import com.zz.jobapp.bean.ChatUserListBean;
import com.zz.jobapp.bean.CommonMsgBean;
import com.zz.jobapp.bean.CompanyDetailBean;
import com.zz.jobapp.bean.CompanyEditBean;
import com.zz.jobapp.bean.CompanyMineUserInfo;
import com.zz.jobapp.bean.CompanyPhotoBean;
import com.zz.jobapp.bean.CompanyStatusBean;
import com.zz.jobapp.bean.FileResumeBean;
import com.zz.jobapp.bean.HRDetailBean;
import com.zz.jobapp.bean.HideCompanyBean;
import com.zz.jobapp.bean.InviteDetailBean;
import com.zz.jobapp.bean.InviteListBean;
import com.zz.jobapp.bean.JobCateBean;
import com.zz.jobapp.bean.JobDetailBean;
import com.zz.jobapp.bean.JobEditDetailBean;
import com.zz.jobapp.bean.JobHomeBean;
import com.zz.jobapp.bean.JobManageListBean;
import com.zz.jobapp.bean.LoginBean;
import com.zz.jobapp.bean.MineUserInfo;
import com.zz.jobapp.bean.MyCollectionBean;
import com.zz.jobapp.bean.MyResumeBean;
import com.zz.jobapp.bean.MyWishJobBean;
import com.zz.jobapp.bean.NoticeListBean;
import com.zz.jobapp.bean.SearchJobListBean;
import com.zz.jobapp.bean.SendViewInfoBean;
import com.zz.jobapp.bean.ShareBean;
import com.zz.jobapp.bean.StaffDetailBean;
import com.zz.jobapp.bean.StaffInfoBean;
import com.zz.jobapp.bean.StaffJobListBean;
import com.zz.jobapp.bean.StaffListBean;
import com.zz.jobapp.bean.TalentDetailBean;
import com.zz.jobapp.bean.TalentListBean;
import com.zz.jobapp.bean.VerifyUserBean;
import com.zz.jobapp.bean.VersionBean;
import com.zz.jobapp.bean.VipBean;
import com.zz.jobapp.bean.WalletBean;
import com.zz.jobapp.bean.WechatPayBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    //启动页获取参数
    @POST("api/login/loginPage")
    Observable<ModelResponse<String>> splash(@QueryMap Map<String, String> params);

    //仅登录
    @POST("api/login/doLogin")
    Observable<ModelResponse<LoginBean>> login(@QueryMap Map<String, String> params);

    //快速登录
    @POST("api/login/fastLogin")
    Observable<ModelResponse<LoginBean>> fastLogin(@QueryMap Map<String, String> params);

    //第三方登录
    @POST("api/login/oauthLogin")
    Observable<ModelResponse<LoginBean>> oauthLogin(@QueryMap Map<String, String> params);

    //第三方登录绑定手机号
    @POST("api/login/oauthBindMobile")
    Observable<ModelResponse<LoginBean>> oauthBindMobile(@QueryMap Map<String, String> params);

    //注册
    @POST("api/login/regUser")
    Observable<ModelResponse<LoginBean>> regis(@QueryMap Map<String, String> params);

    //获取验证码
    @POST("api/login/sendMsg")
    Observable<ModelResponse> code(@QueryMap Map<String, String> params);

    //资金明细
    @POST("api/user/capLog")
    Observable<ArrayResponse<WalletBean.LogBean>> capInfo(@QueryMap Map<String, String> params);

    //钱包
    @POST("api/user/capInfo")
    Observable<ModelResponse<WalletBean>> wallet(@QueryMap Map<String, String> params);

    //选择意向行业
    @POST("api/login/industryList")
    Observable<ArrayResponse<JobCateBean>> industryList(@QueryMap Map<String, String> params);

    /**
     * This posts to api/login/jobList, which is not the paged api/index/jobList behind jobList. It
     * returns the same JobCateBean element type as industryList, so one list model can render both
     * the industry and the job category pickers.
     */
    @POST("api/login/jobList")
    Observable<ArrayResponse<JobCateBean>> jobCateList(@QueryMap Map<String, String> params);

    /**
     * The return type is the raw ModelResponse, so the reply carries no typed payload. A caller
     * learns whether the password reset succeeded only from the wrapper's own fields, not from any
     * returned user data.
     */
    @POST("api/login/findPassword")
    Observable<ModelResponse> findPsw(@QueryMap Map<String, String> params);

    /**
     * The element type is String, so the converter must read each list item as text. An entry sent
     * as an object would not match this declared type.
     */
    @POST("api/index/recommendList")
    Observable<ArrayResponse<String>> recommendList(@QueryMap Map<String, String> params);

    /**
     * This posts to api/index/cateList. companyCateList posts to api/company/cateList with the
     * same CateListBean element type, so both lists are parsed into one model even though they
     * come from different server paths.
     */
    @POST("api/index/cateList")
    Observable<ArrayResponse<CateListBean>> cateList(@QueryMap Map<String, String> params);

    /**
     * The raw ModelResponse means the reply is not mapped to any bean. Only the wrapper's outcome
     * reaches the subscriber.
     */
    @POST("api/index/sendInfo")
    Observable<ModelResponse> sendInfo(@QueryMap Map<String, String> params);

    /**
     * This fetches the personal side's profile as MineUserInfo. The company side uses
     * companyUserInfo, which posts to api/company/companyCenter and parses CompanyMineUserInfo, so
     * the two centers have separate models and paths.
     */
    @POST("api/user/userInfo")
    Observable<ModelResponse<MineUserInfo>> userInfo(@QueryMap Map<String, String> params);

    /**
     * The reply is the raw ModelResponse, so the edited profile is not returned. Showing the saved
     * values takes a second call to userInfo.
     */
    @POST("api/user/editUser")
    Observable<ModelResponse> editUser(@QueryMap Map<String, String> params);

    //发送面试邀请
    @POST("api/chat/sendView")
    Observable<ModelResponse<String>> sendView(@QueryMap Map<String, String> params);

    //职位排序
    @POST("api/company/sortJob")
    Observable<ModelResponse> sortJob(@QueryMap Map<String, String> params);

    //认证申请
    @POST("api/user/verifyUser")
    Observable<ModelResponse<VerifyUserBean>> verifyUser(@QueryMap Map<String, String> params);

    //修改求职意向类型
    @POST("api/index/editIntentionType")
    Observable<ModelResponse> editJobStatus(@QueryMap Map<String, String> params);

    /**
     * The list comes wrapped in a ModelResponse around MyWishJobBean, not in an ArrayResponse, so
     * any entries sit inside that bean. intentionInfo parses its detail into the nested type
     * MyWishJobBean.ListBean, so the list model and the detail model share that nested class.
     */
    @POST("api/index/intentionList")
    Observable<ModelResponse<MyWishJobBean>> myWishJobList(@QueryMap Map<String, String> params);

    //删除求职意向
    @POST("api/index/delIntention")
    Observable<ModelResponse> deleteIntention(@QueryMap Map<String, String> params);

    //求职意向详情
    @POST("api/index/intentionInfo")
    Observable<ModelResponse<MyWishJobBean.ListBean>> intentionInfo(@QueryMap Map<String, String> params);

    //添加工作意向
    @POST("api/index/addIntention")
    Observable<ModelResponse> addIntention(@QueryMap Map<String, String> params);

    //编辑工作意向
    @POST("api/index/editIntention")
    Observable<ModelResponse> editIntention(@QueryMap Map<String, String> params);

    //完整简历：工作经验 列表
    @POST("api/index/explist")
    Observable<ArrayResponse<MyResumeBean.ExpBean>> workExpList(@QueryMap Map<String, String> params);

    //完整简历：工作经验 添加
    @POST("api/index/addExp")
    Observable<ModelResponse> addWorkExprience(@QueryMap Map<String, String> params);

    //完整简历：工作经验 删除
    @POST("api/index/delExp")
    Observable<ModelResponse> delExp(@QueryMap Map<String, String> params);

    //完整简历：工作经验 编辑
    @POST("api/index/editExp")
    Observable<ModelResponse> editExp(@QueryMap Map<String, String> params);

    //完整简历：教育经历
    @POST("api/index/educationlist")
    Observable<ArrayResponse<MyResumeBean.EducationBean>> educationList(@QueryMap Map<String, String> params);

    //完整简历：编辑教育经历
    @POST("api/index/editEducation")
    Observable<ModelResponse> editEducation(@QueryMap Map<String, String> params);

    //完整简历：添加教育经历
    @POST("api/index/addEducation")
    Observable<ModelResponse> addEducation(@QueryMap Map<String, String> params);

    //完整简历：删除教育经历
    @POST("api/index/delEducation")
    Observable<ModelResponse> delEducation(@QueryMap Map<String, String> params);

    //完整简历：项目经验
    @POST("api/index/projectlist")
    Observable<ArrayResponse<MyResumeBean.ProjectBean>> projectList(@QueryMap Map<String, String> params);

    //添加项目经验
    @POST("api/index/addProject")
    Observable<ModelResponse> addProject(@QueryMap Map<String, String> params);

    //删除项目经验
    @POST("api/index/delProject")
    Observable<ModelResponse> delProject(@QueryMap Map<String, String> params);

    //编辑项目经验
    @POST("api/index/editProject")
    Observable<ModelResponse> editProject(@QueryMap Map<String, String> params);

    //作品列表
    @POST("api/index/picList")
    Observable<ArrayResponse<MyResumeBean.PicBean>> bookList(@QueryMap Map<String, String> params);

    //添加作品图片
    @POST("api/index/addPic")
    Observable<ModelResponse> addBook(@QueryMap Map<String, String> params);

    //删除作品展示图片
    @POST("api/index/delPic")
    Observable<ModelResponse> delBook(@QueryMap Map<String, String> params);

    //完整简历：附件简历列表
    @POST("api/user/picList")
    Observable<ArrayResponse<FileResumeBean>> fileResumeList(@QueryMap Map<String, String> params);

    //完整简历：添加附件简历
    @POST("api/user/addPic")
    Observable<ModelResponse> addFileResume(@QueryMap Map<String, String> params);

    //完整简历：删除附件简历
    @POST("api/user/delPic")
    Observable<ModelResponse> delFileResume(@QueryMap Map<String, String> params);

    //完整简历：编辑附件简历
    @POST("api/user/editPic")
    Observable<ModelResponse> editFileResume(@QueryMap Map<String, String> params);

    //我的简历：我发送出去的
    @POST("api/user/mySend")
    Observable<ArrayResponse<JobHomeBean>> mySend(@QueryMap Map<String, String> params);

    //我的简历：看过我的
    @POST("api/user/seeMe")
    Observable<ArrayResponse<JobHomeBean>> seeMeNormal(@QueryMap Map<String, String> params);

    //我的简历：我看过的
    @POST("api/user/myView")
    Observable<ArrayResponse<JobHomeBean>> myView(@QueryMap Map<String, String> params);

    //我的简历：我的聊天
    @POST("api/user/myChat")
    Observable<ArrayResponse<JobHomeBean>> myChat(@QueryMap Map<String, String> params);

    //我的简历：面试
    @POST("api/user/myInterview")
    Observable<ArrayResponse<JobHomeBean>> myInterview(@QueryMap Map<String, String> params);

    //我的简历
    @POST("api/user/myResume")
    Observable<ModelResponse<MyResumeBean>> myResume(@QueryMap Map<String, String> params);

    //个人简历: 设置隐藏
    @POST("api/user/setHide")
    Observable<ModelResponse> setHide(@QueryMap Map<String, String> params);

    //搜索职位分类
    @POST("api/login/searchJob")
    Observable<ArrayResponse<SearchJobListBean>> searchJob(@QueryMap Map<String, String> params);

    /**
     * This posts to api/index/searchJob, while searchJob posts to api/login/searchJob and returns
     * SearchJobListBean categories. This one returns pages of JobHomeBean, the same wrapper and
     * element type as jobList, so search results and the job home list can share one item model
     * and one paging path.
     */
    @POST("api/index/searchJob")
    Observable<ArrayPageResponse<JobHomeBean>> searchJobList(@QueryMap Map<String, String> params);

    //搜索公司
    @POST("api/index/searchCompany")
    Observable<ArrayPageResponse<SearchCompanyBean>> searchCompany(@QueryMap Map<String, String> params);

    //搜索行业
    @POST("api/login/searchIndustry")
    Observable<ArrayResponse<SearchJobListBean>> searchIndustry(@QueryMap Map<String, String> params);

    /**
     * This returns CompanyStatusBean, the same type that applyCompany returns. The status screen
     * can therefore read the result of a status query and the result of an application the same
     * way.
     */
    @POST("api/user/companyStatus")
    Observable<ModelResponse<CompanyStatusBean>> companyStatus(@QueryMap Map<String, String> params);

    /**
     * Applying returns a CompanyStatusBean rather than a bare wrapper, so the reply to an
     * application can update the same status model that companyStatus fills without a second
     * request.
     */
    @POST("api/user/applyCompany")
    Observable<ModelResponse<CompanyStatusBean>> applyCompany(@QueryMap Map<String, String> params);

    //申请取消企业认证
    @POST("api/user/cancelStatus")
    Observable<ModelResponse<String>> cancelStatus(@QueryMap Map<String, String> params);

    /**
     * This posts to api/user/createQr and parses the reply into ShareBean, so the QR data arrives
     * as fields of that bean. The server builds it from the given map; the client makes no image
     * here.
     */
    @POST("api/user/createQr")
    Observable<ModelResponse<ShareBean>> inviteQRimage(@QueryMap Map<String, String> params);

    /**
     * This posts to api/user/childList, and the reply is one ModelResponse around InviteListBean
     * rather than an ArrayResponse, so any invited entries are nested inside that bean. Details
     * for one of them come from childInfo.
     */
    @POST("api/user/childList")
    Observable<ModelResponse<InviteListBean>> inviteList(@QueryMap Map<String, String> params);

    /**
     * This posts to api/user/childInfo and parses the reply into InviteDetailBean. It is the
     * detail call that goes with the list from inviteList.
     */
    @POST("api/user/childInfo")
    Observable<ModelResponse<InviteDetailBean>> childInfo(@QueryMap Map<String, String> params);

    //hr详情
    @POST("api/index/hrJob")
    Observable<ModelResponse<HRDetailBean>> hrJob(@QueryMap Map<String, String> params);

    //收藏职位
    @POST("api/index/collectJob")
    Observable<ModelResponse> collectJob(@QueryMap Map<String, String> params);

    //职位首页
    @POST("api/index/jobList")
    Observable<ArrayPageResponse<JobHomeBean>> jobList(@QueryMap Map<String, String> params);

    /**
     * Like collectJob and collectPerson, this returns the raw ModelResponse, so the reply does not
     * say whether the company is now collected. A caller that shows that state has to track it or
     * fetch it again, for instance through myCollect.
     */
    @POST("api/index/collectCompany")
    Observable<ModelResponse> collectCompany(@QueryMap Map<String, String> params);

    /**
     * The reply payload is declared as a String inside ModelResponse, so any account-cancel result
     * beyond the wrapper's outcome arrives as plain text and is not parsed into a model.
     */
    @POST("api/user/cancelUser")
    Observable<ModelResponse<String>> cancelUser(@QueryMap Map<String, String> params);

    /**
     * This posts to api/chat/chatInfo and parses one ChatInfoBean. The list of conversations comes
     * from chatUserList, which returns an ArrayResponse of ChatUserListBean.
     */
    @POST("api/chat/chatInfo")
    Observable<ModelResponse<ChatInfoBean>> chatInfo(@QueryMap Map<String, String> params);

    //聊天信息列表
    @POST("api/chat/chatUserList")
    Observable<ArrayResponse<ChatUserListBean>> chatUserList(@QueryMap Map<String, String> params);

    //公司首页-人才列表
    @POST("api/company/index")
    Observable<ArrayPageResponse<TalentListBean>> talentList(@QueryMap Map<String, String> params);

    //企业后台职位列表
    @POST("api/company/myJobs")
    Observable<ArrayResponse<JobManageListBean>> myJobs(@QueryMap Map<String, String> params);

    //企业后台职位开启
    @POST("api/company/openJobs")
    Observable<ModelResponse> openJobs(@QueryMap Map<String, String> params);

    //企业后台职位关闭
    @POST("api/company/closeJobs")
    Observable<ModelResponse> closeJobs(@QueryMap Map<String, String> params);

    //发布职位-职位分类列表
    @POST("api/company/cateList")
    Observable<ArrayResponse<CateListBean>> companyCateList(@QueryMap Map<String, String> params);

    //发布职位
    @POST("api/company/addJobs")
    Observable<ModelResponse> addJobs(@QueryMap Map<String, String> params);

    //重新编辑职位
    @POST("api/company/editInfo")
    Observable<ModelResponse<JobEditDetailBean>> editInfo(@QueryMap Map<String, String> params);

    //提交职位编辑
    @POST("api/company/editJobs")
    Observable<ModelResponse> editJobs(@QueryMap Map<String, String> params);

    //职位详情
    @POST("api/company/jobInfo")
    Observable<ModelResponse<JobDetailBean>> companyJobInfo(@QueryMap Map<String, String> params);

    //个人详情
    @POST("api/company/personInfo")
    Observable<ModelResponse<TalentDetailBean>> personInfo(@QueryMap Map<String, String> params);

    /**
     * This posts to api/chat/chatUser and returns the raw ModelResponse, so the reply has no typed
     * payload and a subscriber sees only the wrapper's outcome.
     */
    @POST("api/chat/chatUser")
    Observable<ModelResponse> chatUser(@QueryMap Map<String, String> params);

    //收藏人才
    @POST("api/company/collectPerson")
    Observable<ModelResponse> collectPerson(@QueryMap Map<String, String> params);

    //不适合
    @POST("api/chat/nomatch")
    Observable<ModelResponse> nomatch(@QueryMap Map<String, String> params);

    //取消不适合
    @POST("api/chat/cancelnomatch")
    Observable<ModelResponse> cancelnomatch(@QueryMap Map<String, String> params);

    //面试邀请信息
    @POST("api/chat/sendViewInfo")
    Observable<ModelResponse<SendViewInfoBean>> sendViewInfo(@QueryMap Map<String, String> params);

    /**企业黑名单**/
    //企业黑名单列表
    @POST("api/company/blackList")
    Observable<ArrayResponse<BlackListBean>> blackList(@QueryMap Map<String, String> params);

    //添加 取消黑名单
    @POST("api/company/addDelBlack")
    Observable<ModelResponse> addDelBlack(@QueryMap Map<String, String> params);

    /**人才库**/
    //收藏人才
    @POST("api/company/collectList")
    Observable<ArrayResponse<TalentListBean>> collectList(@QueryMap Map<String, String> params);

    //沟通过
    @POST("api/company/chatList")
    Observable<ArrayResponse<TalentListBean>> chatList(@QueryMap Map<String, String> params);

    //看过我的
    @POST("api/company/seeMe")
    Observable<ArrayResponse<TalentListBean>> seeMe(@QueryMap Map<String, String> params);

    //我看过的
    @POST("api/company/meSee")
    Observable<ArrayResponse<TalentListBean>> meSee(@QueryMap Map<String, String> params);

    //收藏我的
    @POST("api/company/collectMe")
    Observable<ArrayResponse<TalentListBean>> collectMe(@QueryMap Map<String, String> params);

    //面试邀请
    @POST("api/company/interviewList")
    Observable<ArrayResponse<TalentListBean>> interviewList(@QueryMap Map<String, String> params);

    //授权简历查看
    @POST("api/chat/acceptView")
    Observable<ModelResponse> acceptView(@QueryMap Map<String, String> params);

    //授权员工职位列表
    @POST("api/company/staffJobList")
    Observable<ArrayResponse<StaffJobListBean>> staffJobList(@QueryMap Map<String, String> params);

    //我的通知列表
    @POST("api/chat/sysList")
    Observable<ArrayResponse<NoticeListBean>> sysList(@QueryMap Map<String, String> params);

    //企业授权列表
    @POST("api/company/staffList")
    Observable<ArrayResponse<StaffListBean>> staffList(@QueryMap Map<String, String> params);

    //查看资料
    @POST("api/company/verifyInfo")
    Observable<ModelResponse<StaffDetailBean>> verifyInfo(@QueryMap Map<String, String> params);

    //通过拒绝
    @POST("api/company/verifyStaff")
    Observable<ModelResponse> verifyStaff(@QueryMap Map<String, String> params);

    //授权员工停用启用
    @POST("api/company/changeStaffStatus")
    Observable<ModelResponse> changeStaffStatus(@QueryMap Map<String, String> params);

    //授权员工信息详情
    @POST("api/company/staffInfo")
    Observable<ModelResponse<StaffInfoBean>> staffInfo(@QueryMap Map<String, String> params);

    //授权员工信息详情编辑
    @POST("api/company/editStaffInfo")
    Observable<ModelResponse> editStaffInfo(@QueryMap Map<String, String> params);

    //授权员工：员工添加
    @POST("api/company/addStaff")
    Observable<ModelResponse> addStaff(@QueryMap Map<String, String> params);

    //公司我的中心
    @POST("api/company/companyCenter")
    Observable<ModelResponse<CompanyMineUserInfo>> companyUserInfo(@QueryMap Map<String, String> params);

    //公司信息
    @POST("api/company/companyInfo")
    Observable<ModelResponse<CompanyEditBean>> companyEditInfo(@QueryMap Map<String, String> params);

    //公司更新信息
    @POST("api/company/editCompany")
    Observable<ModelResponse> editCompany(@QueryMap Map<String, String> params);

    //举报职位
    @POST("api/index/reportJob")
    Observable<ModelResponse> reportJob(@QueryMap Map<String, String> params);

    //获取地址列表
    @POST("api/company/addressList")
    Observable<ArrayResponse<AddressListBean>> addressList(@QueryMap Map<String, String> params);

    //新增地址
    @POST("api/company/addAddress")
    Observable<ModelResponse> addAddress(@QueryMap Map<String, String> params);

    //删除地址
    @POST("api/company/delAddress")
    Observable<ModelResponse> deleteAddress(@QueryMap Map<String, String> params);

    //消息列表
    @POST("api/chat/msgList")
    Observable<ArrayResponse<CommonMsgBean>> msgList(@QueryMap Map<String, String> params);

    //添加消息模板
    @POST("api/chat/addMsgList")
    Observable<ModelResponse> addMsgList(@QueryMap Map<String, String> params);

    //编辑消息模板
    @POST("api/chat/editMsgList")
    Observable<ModelResponse> editMsgList(@QueryMap Map<String, String> params);

    //套餐列表
    @POST("api/company/vipList")
    Observable<ModelResponse<VipBean>> vipList(@QueryMap Map<String, String> params);

    //套餐下单支付
    @POST("api/company/payVipOrder")
    Observable<ModelResponse<WechatPayBean>> payVipOrder(@QueryMap Map<String, String> params);

    //查看企业照片
    @POST("api/company/companyImages")
    Observable<ArrayResponse<CompanyPhotoBean>> companyImages(@QueryMap Map<String, String> params);

    //添加企业照片
    @POST("api/company/addImage")
    Observable<ModelResponse> addImage(@QueryMap Map<String, String> params);

    //删除企业照片
    @POST("api/company/delImage")
    Observable<ModelResponse> delImage(@QueryMap Map<String, String> params);

    //支付宝信息回显
    @POST("api/user/alipayInfo")
    Observable<ModelResponse<AlipayBean>> alipayInfo(@QueryMap Map<String, String> params);

    //填写支付宝信息
    @POST("api/user/addAlipay")
    Observable<ModelResponse> addAlipay(@QueryMap Map<String, String> params);

    //提现
    @POST("api/user/withdraw")
    Observable<ModelResponse> withdraw(@QueryMap Map<String, String> params);

    //企业详情
    @POST("api/index/companyInfo")
    Observable<ModelResponse<CompanyDetailBean>> companyInfo(@QueryMap Map<String, String> params);

    //职位详情
    @POST("api/index/jobInfo")
    Observable<ModelResponse<JobDetailBean>> jobInfo(@QueryMap Map<String, String> params);

    //我的收藏
    @POST("api/user/myCollect")
    Observable<ModelResponse<MyCollectionBean>> myCollect(@QueryMap Map<String, String> params);

    //屏蔽企业
    @POST("api/user/addBlackCompany")
    Observable<ModelResponse> addBlackCompany(@QueryMap Map<String, String> params);

    //取消屏蔽企业
    @POST("api/user/cancelBlackCompany")
    Observable<ModelResponse> cancelBlackCompany(@QueryMap Map<String, String> params);

    //屏蔽企业列表
    @POST("api/user/blackCompany")
    Observable<ArrayResponse<HideCompanyBean>> blackCompany(@QueryMap Map<String, String> params);

    //提现明细
    @POST("api/user/withdrawInfo")
    Observable<ModelResponse<CashDetailBean>> withdrawInfo(@QueryMap Map<String, String> params);

    //申请授权员工
    @POST("api/user/applyStaff")
    Observable<ModelResponse> applyStaff(@QueryMap Map<String, String> params);

    //查看版本信息
    @POST("api/login/versionInfo")
    Observable<ModelResponse<VersionBean>> versionInfo(@QueryMap Map<String, String> params);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);
}
