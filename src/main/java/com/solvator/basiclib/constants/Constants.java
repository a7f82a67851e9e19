/*
 * Gathers the app's shared constants in one interface: module path strings, keys for passing
 * values by name, IM message codes and code bands, feed, ranking and trading codes, socket event
 * names, and two regular expressions. Every field is implicitly public static final, and every
 * nested interface and enum is implicitly static, so callers reach a value directly, such as
 * Constants.IM.Message.MESSAGE_CODE_100, without creating an object. Most groups are plain int or
 * String codes, and their numbers mean something only inside their own group. The enums under
 * OrdersOfFollowTrade and OrdersOfUserAccount store an explicit code or text per constant, so
 * reordering the constants does not change what getValue returns. The only imported type is the
 * chat library's Conversation, which MessageListType reads when that interface is initialised.
 */
package com.solvator.basiclib.constants;

import cn.wildfirechat.model.Conversation;

public interface Constants
{

    /**
     * The module paths share the "app-module/" prefix but differ in case after it: Competition,
     * ChatRoom and Follow are capitalised, while account, home and market are not. String matching
     * is case-sensitive, so a path must be taken from these constants and not retyped.
     */
    String COMPETITION_MODULE = "app-module/Competition";
    String CHAT_ROOM_MODULE = "app-module/ChatRoom";

    String ACCOUNT_MODULE = "app-module/account";

    /**
     * Keys for handing over up to fifteen values under distinct names. Each value is the constant
     * name without "_KEY", so CONTENT_PARAMETER_3_KEY holds "CONTENT_PARAMETER_3". Two keys with
     * equal text would address the same entry, so any new key needs new text.
     */
    String CONTENT_PARAMETER_KEY = "CONTENT_PARAMETER";
    String CONTENT_PARAMETER_2_KEY = "CONTENT_PARAMETER_2";
    String CONTENT_PARAMETER_3_KEY = "CONTENT_PARAMETER_3";
    String CONTENT_PARAMETER_4_KEY = "CONTENT_PARAMETER_4";
    String CONTENT_PARAMETER_5_KEY = "CONTENT_PARAMETER_5";
    String CONTENT_PARAMETER_6_KEY = "CONTENT_PARAMETER_6";
    String CONTENT_PARAMETER_7_KEY = "CONTENT_PARAMETER_7";
    String CONTENT_PARAMETER_8_KEY = "CONTENT_PARAMETER_8";
    String CONTENT_PARAMETER_9_KEY = "CONTENT_PARAMETER_9";
    String CONTENT_PARAMETER_10_KEY = "CONTENT_PARAMETER_10";
    String CONTENT_PARAMETER_11_KEY = "CONTENT_PARAMETER_11";
    String CONTENT_PARAMETER_12_KEY = "CONTENT_PARAMETER_12";
    String CONTENT_PARAMETER_13_KEY = "CONTENT_PARAMETER_13";
    String CONTENT_PARAMETER_14_KEY = "CONTENT_PARAMETER_14";
    String CONTENT_PARAMETER_15_KEY = "CONTENT_PARAMETER_15";

    /**
     * Shares the "CONTENT_PARAMETER_" prefix with the numbered keys but ends in a word, so it
     * cannot equal any of them. The same holds for EXPRESS_ID_PARAMETER_KEY below.
     */
    String TOTAL_PAGE_PARAMETER_KEY = "CONTENT_PARAMETER_TOTAL_PAGE";

    String EXPRESS_ID_PARAMETER_KEY = "CONTENT_PARAMETER_EXPRESS_ID";


    /**
     * Holds the same text, "sam", as TradersRanksType.TRADERS_RANKS_SAM. A value equal to one
     * therefore equals the other, and changing only one of them makes them differ.
     */
    String SAM_TAG = "sam";


    /**
     * Key text and constant name differ in word order ("FM_SYMBOL_VOLUME" against
     * VOLUME_SYMBOL_KEY), so searches for the stored text must use the value shown here.
     */
    String VOLUME_SYMBOL_KEY = "FM_SYMBOL_VOLUME";
    String DIALOG_SHOW_TIME_KEY = "show_dialog_time";
    /**
     * The calling code is stored as bare digits with no leading plus sign, so any place that needs
     * the "+86" form must add the sign itself.
     */
    String COUNTRY_CODE_CHINA = "86";
    String LANGUAGE_CN = "cn";
    /**
     * Plain text "default"; compare it with equals, since two equal Strings built at runtime need
     * not be the same object.
     */
    String DEFAULT_VALUE = "default";
    String HOME_MODULE = "app-module/home";
    String FOLLOW_MODULE = "app-module/Follow";
    String MARKET_MODULE = "app-module/market";



    /**
     * Lists the six module paths in a fixed order: home, follow, market, competition, chat room,
     * account. The array is built from the constants above, so editing a path there changes this
     * entry too. A newly added module path is not part of this array unless it is also written
     * here.
     */
    String[] ALL_MODULES = new String[]{HOME_MODULE, FOLLOW_MODULE, MARKET_MODULE, COMPETITION_MODULE, CHAT_ROOM_MODULE, ACCOUNT_MODULE};


    /**
     * Demo重置密码
     */
    interface DemoReset
    {
        /**
         * Reset steps are numbered 1 and 2, with no step 0. An int field that was never set holds
         * 0 in Java and so matches neither step.
         */
        int RESET_FIRST = 1;

        int RESET_SECOND = 2;
    }

    interface FireNews
    {
        /**
         * NEWS_TYPE_DEFAULT is 0, which is also the value of an int field that was never assigned,
         * so such a field reads as the default group.
         */
        interface NewsType
        {
            //财经日历分组
            int NEWS_TYPE_DEFAULT = 0;

            //经济政要
            int NEWS_TYPE_ONE = 1;

            //外汇
            int NEWS_TYPE_TWO = 2;
        }

    }

    interface Push
    {
        interface PushType
        {
            /**
             * Unlike most codes in this file, this push type is a String. A numeric type must be
             * turned into the text "1" before it is compared with equals.
             */
            String PUSH_TYPE_DEFAULT = "1";
        }

        /**
         * Feedback kinds run from 1 to 3 with no 0, so a zero value matches none of them.
         */
        interface FeedBackType
        {

            //功能异常
            int FEEDBACK_TYPE_ONE = 1;

            //功能建议
            int FEEDBACK_TYPE_TWO = 2;

            //其他
            int FEEDBACK_TYPE_THREE = 3;
        }
    }

    interface SelfVersion
    {

        /**
         * Two service kinds, 0 and 1. Any other number falls outside this group.
         */
        interface ServiceType
        {
            //普通客户
            int SERVICE_TYPE_DEFAULT = 0;

            //企业专属
            int SERVICE_TYPE_ONE = 1;
        }
    }

    /**
     * IM消息类型定义
     */
    interface IM
    {
        //好友申请消息粗粒度类型
        int[] SUPPORTED_IM_CODES = new int[]{
                0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 80, 100, 1042, 1031, 1003, 1002, 1011, 1012};

        //本地存的用户tag的头部

        String UID_TAG_PREFIX = "uid_";

        //用户的IMtoken tag
        String IM_TAG_PREFIX = "wfc_im_tag_";

        //用户的带单订单的MT4Ticket的IMtoken tag

        String FEED_ORDER_TAG_PREFIX = "feed_order_tag_";

        /**
         * Header kinds 1 and 2 reuse numbers found in many other groups here, such as ContactType
         * and OperateMemberType. Since all of them are plain ints, the compiler cannot stop a
         * value from one group being compared with another, so always compare against constants
         * from the same interface.
         */
        interface ContactHeadType
        {
            //关注的头部
            int CONTACT_HEAD_ONE = 1;

            //粉丝的头部
            int CONTACT_HEAD_TWO = 2;
        }

        /**
         * Add is 1 and remove is 2. These share numbers with QueryType and ContactType, so pick
         * constants by their interface name.
         */
        interface OperateMemberType
        {

            //添加成员
            int OPERATE_MEMBER_ADD = 1;

            //踢出成员
            int OPERATE_MEMBER_REMOVE = 2;


        }

        /**
         * Query kinds 0 to 2, where 0 is the default entry for friends.
         */
        interface QueryType
        {
            //好友
            int QUERY_TYPE_DEFAULT = 0;

            //订阅号
            int QUERY_TYPE_ONE = 1;

            //服务号
            int QUERY_TYPE_TWO = 2;

        }

        /**
         * Location codes are Strings with gaps (1, 2, 51, 61 to 63, 71). Compare them with equals
         * on the exact text, so "061" would not match LOCATION_CODE_61.
         */
        interface ImLocation
        {
            //我的关注
            String LOCATION_CODE_1 = "1";

            //我的粉丝
            String LOCATION_CODE_2 = "2";

            //系统消息
            String LOCATION_CODE_51 = "51";

            //发现好友
            String LOCATION_CODE_61 = "61";

            //申请记录
            String LOCATION_CODE_62 = "62";

            //邀请成员
            String LOCATION_CODE_63 = "63";

            //组织消息
            String LOCATION_CODE_71 = "71";

        }

        //状态转换
        interface StatusAddOrDel
        {
            //删除好友
            String STATUS_DELETE = "-1";
            //添加好友
            String STATUS_ADD = "-2";
        }


        /**
         * Group states start at 1. A group status of 0 belongs to none of these.
         */
        interface GroupStatusType
        {
            //正常状态
            int GROUP_STATUS_ONE = 1;

            //活动状态
            int GROUP_STATUS_TWO = 2;

            //其他
            int GROUP_STATUS_THREE = 3;
        }

        //群禁言状态类型
        interface GroupProhibitChat
        {
            //不禁言
            int GROUP_CHAT_ALLOWED = 0;

            //禁言
            int GROUP_CHAT_PROHIBITED = 1;
        }

        /**
         * These conversation kinds, 1 to 3, are this file's own numbering. They are separate from
         * the chat library's ConversationType values that MessageListType reads below.
         */
        interface NewConversationType
        {
            //单聊

            int NEW_CONVERSATION_ONE = 1;


            //群聊
            int NEW_CONVERSATION_TWO = 2;

            //系统消息

            int NEW_CONVERSATION_THREE = 3;


        }

        /**
         * Five contact entry kinds, 1 to 5. SearchType below also uses 1 to 5, but its numbers
         * mean different things.
         */
        interface ContactType
        {

            //添加
            int CONTACT_ONE = 1;

            //创建群聊
            int CONTACT_TWO = 2;


            //邀请成员
            int CONTACT_THREE = 3;


            //我的关注
            int CONTACT_FOUR = 4;


            //我的粉丝
            int CONTACT_FIVE = 5;

        }

        /**
         * Search kinds 1 to 5. SEARCH_FOUR and SEARCH_FIVE cover the same actions as ContactType's
         * CONTACT_TWO and CONTACT_THREE, yet they carry different numbers.
         */
        interface SearchType
        {

            //从首页点击搜索
            int SEARCH_ONE = 1;

            //订阅号
            int SEARCH_TWO = 2;


            //服务号
            int SEARCH_THREE = 3;

            //创建群聊
            int SEARCH_FOUR = 4;

            //邀请成员
            int SEARCH_FIVE = 5;
        }

        //录音按钮的状态
        interface RecordState
        {
            //初始状态
            int RECORD_STATE_NONE = 0;
            //录音完成，试听状态
            int RECORD_STATE_ONE = 1;
            //发送状态
            int RECORD_STATE_TWO = 2;
        }

        /**
         * 通知类消息code
         */
        interface NotificationType
        {

            //IM通用消息类型范围定义
            int NOTIFICATION_MIN = 10000;
            /**
             * Together with NOTIFICATION_MIN, this sets the range ends 10000 and 20000. The
             * CustomType codes below (30000 to 30005) lie outside that range, so a range test
             * alone will not catch them.
             */
            int NOTIFICATION_MAX = 20000;

            /**
             * Custom notification codes count up from 30000 in steps of one. CUSTOM_NOTIFICATION_n
             * is 30000 + (n - 1), so CUSTOM_NOTIFICATION_6 is 30005.
             */
            interface CustomType
            {
                int CUSTOM_NOTIFICATION_1 = 30000;//订单消息
                int CUSTOM_NOTIFICATION_2 = 30001;//资讯消息（IM内部推送）
                int CUSTOM_NOTIFICATION_3 = 30002;//品牌推送消息（IM内部推送）
                int CUSTOM_NOTIFICATION_4 = 30003;//品牌推送外链消息（IM内部推送）
                int CUSTOM_NOTIFICATION_5 = 30004;//赛事推送消息（IM内部推送）
                int CUSTOM_NOTIFICATION_6 = 30005;//活动推送消息（IM内部推送）

            }
        }

        /**
         * 消息分类code
         * 110000～119999 - 系统消息类别
         * 140000          - 品牌消息类别
         * 160000         - 群消息类别
         * 170000         - 客户端自定义
         */
        interface MessageCategory
        {
            //消息类型范围定义
            int CATEGORY_START = 110000;
            /**
             * Category bases. Each subtype below is its base plus a small index: GROUP_MESSAGE_3
             * is 160000 + 3 = 160003, BRAND_MESSAGE_1 is 140000 + 1 = 140001, and SYSTEM_MESSAGE_8
             * is 110000 + 8 = 110008. A new subtype should follow the same base-plus-index rule to
             * stay inside its band.
             */
            int CATEGORY_BRAND = 140000;
            int CATEGORY_GROUP = 160000;
            int CATEGORY_CUSTOM = 170000;

            /**
             * Group message codes 160001 to 160006, each being CATEGORY_GROUP plus 1 to 6.
             */
            interface GroupMessageType
            {
                int GROUP_MESSAGE_1 = 160001;//拥有者改变通知
                int GROUP_MESSAGE_2 = 160002;//成员加入通知
                int GROUP_MESSAGE_3 = 160003;//成员被踢通知
                /**
                 * Marked deprecated, so the compiler warns wherever it is used. Its number 160004
                 * is still taken and should not be given to another group message.
                 */
                @Deprecated
                int GROUP_MESSAGE_4 = 160004;//成员主动退出通知
                int GROUP_MESSAGE_5 = 160005;//成员资料改变通知
                int GROUP_MESSAGE_6 = 160006;//自定义消息通知

                /**
                 * Group statuses are the Strings "0" to "2", not ints like the message codes
                 * around them. Compare them with equals.
                 */
                interface Status
                {
                    String GROUP_STATUS_NORMAL = "0";    //正常
                    String GROUP_STATUS_CHANGED = "1";   // 更换状态
                    String GROUP_STATUS_CLOSED = "2";    // 预关闭状态
                }
            }

            interface BrandMessageType
            {
                int BRAND_MESSAGE_1 = 140001;//品牌消息
            }

            /**
             * Action kinds 1 and 2 are small indexes, not category codes. They sit inside
             * MessageCategory but do not fall in any of its bands.
             */
            interface ActionType
            {
                int ACTION_ONE = 1;//打开群聊
                int ACTION_TWO = 2;//打开链接
            }

            /**
             * Shares the simple name CustomType with NotificationType.CustomType, but the two are
             * separate types. A reference needs its enclosing name, as in
             * MessageCategory.CustomType.CATEGORY_CUSTOM_2, which is 170000 + 2 = 170002.
             */
            interface CustomType
            {
                int CATEGORY_CUSTOM_1 = 170001;
                int CATEGORY_CUSTOM_2 = 170002;
                int CATEGORY_CUSTOM_3 = 170003;
                int CATEGORY_CUSTOM_4 = 170004;
            }

            /**
             * System message codes 110001 to 110008, which are CATEGORY_START plus 1 to 8.
             */
            interface SystemMessageType
            {
                int SYSTEM_MESSAGE_1 = 110001;
                int SYSTEM_MESSAGE_2 = 110002;
                int SYSTEM_MESSAGE_3 = 110003;
                int SYSTEM_MESSAGE_4 = 110004;
                int SYSTEM_MESSAGE_5 = 110005;
                int SYSTEM_MESSAGE_6 = 110006;
                int SYSTEM_MESSAGE_7 = 110007;
                int SYSTEM_MESSAGE_8 = 110008;
            }


        }

        /**
         * 订阅号，消息列表消息类型
         */

        interface MessageListType
        {
            /**
             * Entries 4 and 5 are fixed numbers, while the single and group entries below take
             * their numbers from the chat library when this interface is initialised.
             */
            int MESSAGE_LIST_FOUR = 4;//禁言

            int MESSAGE_LIST_FIVE = 5;//开启禁言


            /**
             * These come from a method call, so they are not compile-time constants. They cannot
             * be used as case labels in a switch, and their values are whatever the library's
             * ConversationType reports at runtime.
             */
            int MESSAGE_LIST_SINGLE  = Conversation.ConversationType.Single.getValue();//单聊
            int MESSAGE_LIST_GROUP = Conversation.ConversationType.Group.getValue();//群聊


        }


        //IM 特殊消息Code

        interface Message
        {
            /**
             * Each of these special codes (100, 1042, 1031, 1003, 1002, 1011, 1012) also appears
             * in IM.SUPPORTED_IM_CODES. A new special code belongs to that supported set only if
             * it is added to that array as well.
             */
            int MESSAGE_CODE_100 = 100;//禁言

            int MESSAGE_CODE_1042 = 1042;//开启禁言

            int MESSAGE_CODE_1031 = 1031;//发布资讯

            int MESSAGE_CODE_1003 = 1003;//通讯录操作

            int MESSAGE_CODE_1002 = 1002;//群名字修改

            int MESSAGE_CODE_1011 = 1011;//设备退出

            int MESSAGE_CODE_1012 = 1012;//私聊


        }

        // IM 发布消息 特殊型返回错误码

        interface Error
        {
            /**
             * Publish error codes are sparse and unordered: 8 to 10, 101 to 105, 107, 108, 242,
             * 246, 247 and 249. Match them by exact value rather than by range.
             */
            int ERROR_101 = 101;//账号失效

            int ERROR_247 = 247;//违规禁言

            int ERROR_8 = 8;//没有发送权限被禁言

            int ERROR_102 = 102;//Token非法

            int ERROR_103 = 103;//非法操作

            int ERROR_104 = 104;//服务器错误

            int ERROR_246 = 246;//群被禁言

           int ERROR_105 = 105;//客户端版本不正确，

            int ERROR_107 = 107;//CID不存在

            int ERROR_108 = 108;//客户端没有登录

            int ERROR_9 = 9;//消息体太大

            int ERROR_10 = 10;//不是群成员

            int ERROR_242 = 242;//被投诉封禁

            int ERROR_249 = 249;//该群已经禁言


        }

    }


    /**
     * Brand codes 1, 2, 20 and 4 are not consecutive, so they cannot serve as array indexes. Each
     * one must be matched by value.
     */
    interface BrokerBrand
    {
        //MT4
        int BROKER_BRAND_ONE = 1;
        //MT5
        int BROKER_BRAND_TWO = 2;
        //MT5
        int BROKER_BRAND_TWENTY = 20;
        int BROKER_BRAND_FOUR = 4;
    }


    /**
     * 话题相关的定义
     */
    interface Feed
    {
        /**
         * 加精标识，0非精华，1精华
         */
        interface TopicTopType
        {
            /**
             * Top levels 0 to 4, where 0 marks a topic that is not topped.
             */
            int TOPIC_TOP_NONE = 0;
            int TOPIC_TOP_ONE = 1;
            int TOPIC_TOP_TWO = 2;
            int TOPIC_TOP_THREE = 3;
            int TOPIC_TOP_FOUR = 4;

        }

        /**
         * 话题功能跳转pageType,对应下发的batchAction对象中pageType
         */
        interface PageType
        {
            /**
             * Page types run from 1 to 25 with gaps: 12, 20, 21, 23 and 24 have no entry, so those
             * numbers match no constant here.
             */
            int PAGE_TYPE_1 = 1;//答案提问 1
            int PAGE_TYPE_2 = 2;//站内跳转 2
            int PAGE_TYPE_3 = 3;//爬虫抓取(加粗) 3
            int PAGE_TYPE_4 = 4;//爬虫抓取(粉色高亮) 4
            int PAGE_TYPE_5 = 5;//标签 5
            int PAGE_TYPE_6 = 6;//用户简介 6
            int PAGE_TYPE_7 = 7;//大图显示 7
            int PAGE_TYPE_8 = 8;//@用户 8
            int PAGE_TYPE_9 = 9;//文章跳转 9
            int PAGE_TYPE_10 = 10;//品牌跳转 10
            int PAGE_TYPE_11 = 11;//内部交易 11
            int PAGE_TYPE_13 = 13;//六宫格 13
            int PAGE_TYPE_14 = 14;//网页四宫格 14
            int PAGE_TYPE_15 = 15;//转发微官网 15
            int PAGE_TYPE_16 = 16;//复制 16
            int PAGE_TYPE_17 = 17;//转发当前链接 17
            int PAGE_TYPE_18 = 18;//转发问题 18
            int PAGE_TYPE_19 = 19;//会员中心跳转 19
            int PAGE_TYPE_22 = 22;//数据统计 22
            int PAGE_TYPE_25 = 25;//订单统计 25

        }


        /**
         * Groups small feed codes. Most subgroups restart at 0 or 1, so the same number means
         * different things in each one.
         */
        interface ResponseType
        {

            /**
             * 内部交易  通知数量
             */
            interface FlagType
            {

                /**
                 * Only two flag values, 1 and 0, declared in that order.
                 */
                int FLAG_ONE = 1;
                int FLAG_ZERO = 0;
            }

            /**
             * 推荐跟随状态
             */
            interface RecommendType
            {

                int RECOMMEND_ONE = 1;
                int RECOMMEND_TWO = 2;

            }

            /**
             * Entity states 0 to 6, with no gaps.
             */
            interface EntityStatus
            {

                int ENTITY_STATUS_ZERO = 0;
                int ENTITY_STATUS_ONE = 1;
                int ENTITY_STATUS_TWO = 2;
                int ENTITY_STATUS_THREE = 3;
                int ENTITY_STATUS_FOUR = 4;
                int ENTITY_STATUS_FIVE = 5;
                int ENTITY_STATUS_SIX = 6;
            }

            /**
             * 评论的业务类型
             */
            interface ObjectType
            {

                int OBJECT_ONE = 1;
                int OBJECT_TWO = 2;


            }

            /**
             * Card types 0 (ordinary) and 1 (market). The top-level CardType interface is a
             * different type with its own CARD_KIND values.
             */
            interface CardType
            {
                //普通
                int CARD_TYPE_DEFAULT = 0;
                //市场
                int CARD_TYPE_ONE = 1;
            }


            /**
             * fml 冲突
             */
            interface FmlType
            {
                /**
                 * FML values are text, including two-digit "41" to "43". Compare them with equals
                 * on the whole text: "41".equals("4") is false even though "41" begins with "4".
                 */
                String FML_ONE = "1";
                String FML_TWO = "2";
                String FML_FORTY_ONE = "41";
                String FML_FORTY_TWO = "42";
                String FML_FORTY_THREE = "43";
                String FML_FIVE = "5";
                String FML_FOUR = "4";
            }

            /**
             * 编辑类型
             */

            interface EditType
            {
                /**
                 * A single edit type, 101.
                 */
                int EDIT_TYPE_101 = 101;
            }

            interface ContentType
            {

                /**
                 * Content codes fall in hundreds: 100 to 103, 200 and 201, 300, and 400. Integer
                 * division by 100 gives 1, 2, 3 or 4 for them, so CONTENT_201 / 100 is 2.
                 */
                int CONTENT_100 = 100;
                int CONTENT_101 = 101;
                int CONTENT_102 = 102;
                int CONTENT_103 = 103;
                int CONTENT_200 = 200;
                int CONTENT_201 = 201;
                int CONTENT_300 = 300;
                int CONTENT_400 = 400;
            }


            /**
             * 点赞搜索成功后，类型为：
             * 1:话题引用话题，2:热门话题，3:与我相关的话题，4:精彩回答，5:品牌详情，6:话题详情，7:文章详情
             */
            interface EventCodeType
            {

                /**
                 * Event codes are numbered 1 to 4 here.
                 */
                int EVENT_CODE_ONE = 1;
                int EVENT_CODE_TWO = 2;
                int EVENT_CODE_THREE = 3;
                int EVENT_CODE_FOUR = 4;
            }


            /**
             * 推荐置顶
             */
            interface TopType
            {

                /**
                 * Top kinds 1 and 2, with no 0.
                 */
                int TOP_ONE = 1;
                int TOP_TWO = 2;
            }

            /**
             * 话题等级
             */
            interface RecommendTabType
            {

                int RECOMMEND_TAB_ONE = 1;

            }

            /**
             * 品牌推荐原因  1内部跟随活动 2外部跟随活动
             */
            interface RecommendReasonType
            {

                /**
                 * A single reason code, 1.
                 */
                int RECOMMEND_REASON_ONE = 1;

            }


            /**
             * 品牌跳转
             */
            interface ExtType
            {

                /**
                 * Extension kinds 1 and 2.
                 */
                int EXT_ONE = 1;
                int EXT_TWO = 2;

            }


            /**
             * 推荐用户原因:
             * 1、普通 2、交易员有新跟随活动 3、投顾有新策略推荐 4、普通品牌活跃或推荐的话题身份类型（非投资者）
             */
            interface RecommendUserReasonType
            {

                /**
                 * Four user-recommendation reasons, 1 to 4, in the order of the list above.
                 */
                int USER_REASON_ONE = 1;
                int USER_REASON_TWO = 2;
                int USER_REASON_THREE = 3;
                int USER_REASON_FOUR = 4;

            }

            /**
             * 交易类型 0非交易 1交易
             */
            interface TradeType
            {
                /**
                 * An unset int reads as 0, which equals TRADE_TYPE_DEFAULT, the non-trade case.
                 */
                int TRADE_TYPE_DEFAULT = 0;
                int TRADE_TYPE_ONE = 1;


            }

            interface SymbolType
            {

                /**
                 * Symbol kinds 1 to 6, with no gaps.
                 */
                int SYMBOL_ONE = 1;
                int SYMBOL_TWO = 2;
                int SYMBOL_THREE = 3;
                int SYMBOL_FOUR = 4;
                int SYMBOL_FIVE = 5;
                int SYMBOL_SIX = 6;
            }


            /**
             * actType 1 交易 2交易结算数据 3 分享 4  兑换 5 珍惜权益 6 充值 7 提现审核 8 绑定银行卡 9 绑定Mt4账户 10 成为交易员
             */
            interface ActType
            {
                /**
                 * Act codes 0, 1, 2 and 4. No constant here holds 3.
                 */
                int ACT_ZERO = 0;
                int ACT_ONE = 1;
                int ACT_TWO = 2;
                int ACT_FOUR = 4;


            }

            /**
             * blogType 1 观点 2咨询 3 活动 4涨跌 5打赏 6 知识 7成长任务
             */
            interface BlogType
            {

                /**
                 * FEED_BLOG_ONE to FEED_BLOG_SEVEN equal 1 to 7. Feed.BlogType below is a separate
                 * interface whose numbers mean other things.
                 */
                int FEED_BLOG_ONE = 1;
                int FEED_BLOG_TWO = 2;
                int FEED_BLOG_THREE = 3;
                int FEED_BLOG_FOUR = 4;
                int FEED_BLOG_FIVE = 5;
                int FEED_BLOG_SIX = 6;
                int FEED_BLOG_SEVEN = 7;

            }

            /**
             * 评论权限限制
             * 0:pricipal及以上可以评论，1:trader及以上可以评论，2:所有人可以评论
             */
            interface CommentRight
            {


                /**
                 * Comment rights 0 to 2, with 2 the widest.
                 */
                int COMMENT_RIGHT_NONE = 0;
                int COMMENT_RIGHT_ONE = 1;
                int COMMENT_RIGHT_TWO = 2;


            }
        }


        /**
         * 话题如果是交易类型的blogtype
         * <p>
         * 0:非交易信息 1:观点 2:策略 3:活动 4:涨跌 9:角色升级打赏
         */
        interface BlogType
        {
            /**
             * Mixes small codes (0, 2 to 6, and 9) with six-digit ones (100002 to 100004). A test
             * such as value >= 100000 separates the two sets.
             */
            int BLOG_TYPE_ZERO = 0;
            int BLOG_TYPE_100002 = 100002;
            int BLOG_TYPE_100003 = 100003;
            int BLOG_TYPE_100004 = 100004;
            int BLOG_TYPE_TWO = 2;
            int BLOG_TYPE_THREE = 3;
            int BLOG_TYPE_FOUR = 4;
            int BLOG_TYPE_FIVE = 5;
            int BLOG_TYPE_SIX = 6;
            int BLOG_TYPE_NINE = 9;


            /**
             * 图片类型 0 没有 1 一张   2多张   3单独展示的gif  4新闻封面图  5视频封面图  6自己动画draw
             */
            interface ImageType
            {
                /**
                 * Image types 0 to 6, with no gaps.
                 */
                int IMAGE_TYPE_ZERO = 0;
                int IMAGE_TYPE_ONE = 1;
                int IMAGE_TYPE_TWO = 2;
                int IMAGE_TYPE_THREE = 3;
                int IMAGE_TYPE_FOUR = 4;
                int IMAGE_TYPE_FIVE = 5;
                int IMAGE_TYPE_SIX = 6;
            }

            /**
             * 个人专享消息
             */
            interface IdFeedType
            {

                //部位消息
                int ID_FEED_900000 = 900000;

                //公告
                int ID_FEED_900001 = 900001;

                //交易
                int ID_FEED_900003 = 900003;

                //系统奖励
                int ID_FEED_900004 = 900004;

                //意见反馈
                int ID_FEED_900005 = 900005;
            }

            /**
             * 意见类型 800000 意见反馈 800001 用户反馈 800002 官方回复 800003 修为升级反馈 800004 已回复
             */
            interface OpinionType
            {

                //客户意见反馈
                int OPINION_800000 = 800000;

                //修为升级反馈
                int OPINION_800001 = 800001;

                //客服回复
                int OPINION_800002 = 800002;

                //已回复
                int OPINION_800003 = 800003;

                //默认
                int OPINION_800004 = 800004;
            }

            /**
             * 新闻类型 700000 汽车 700001美容700002美食 700003服饰鞋包 700004 推荐话题
             */
            interface NewsType
            {

                //汽车
                int NEWS_700000 = 700000;

                //美容
                int NEWS_700001 = 700001;

                //美食
                int NEWS_700002 = 700002;

                //服饰鞋包
                int NEWS_700003 = 700003;

                //推荐话题
                int NEWS_700004 = 700004;
            }

            /**
             * Long blog codes 10000100 to 10000106 are 10000000 + 100 + an index from 0 to 6.
             * ShortBlog uses 10000000 plus 0 to 5, so the two sets never overlap.
             */
            interface LongBlog
            {
                //自带交易 左图
                int LONG_BLOG_10000100 = 10000100;
                //自带交易 左文
                int LONG_BLOG_10000101 = 10000101;
                //自带交易 右文
                int LONG_BLOG_10000102 = 10000102;
                //自带交易 右图
                int LONG_BLOG_10000103 = 10000103;
                //自带交易 上图
                int LONG_BLOG_10000104 = 10000104;
                //自带交易 下图
                int LONG_BLOG_10000105 = 10000105;
                //自带交易 左图3
                int LONG_BLOG_10000106 = 10000106;

            }

            /**
             * Short blog codes 10000000 to 10000005. See LongBlog for the neighbouring band.
             */
            interface ShortBlog
            {
                //自带交易 单图
                int SHORT_BLOG_10000000 = 10000000;
                //自带交易 多图
                int SHORT_BLOG_10000001 = 10000001;
                //自带交易 视频
                int SHORT_BLOG_10000002 = 10000002;
                //自带交易 七牛视频
                int SHORT_BLOG_10000003 = 10000003;
                //自带交易 角色升级
                int SHORT_BLOG_10000004 = 10000004;
                //自带交易
                int SHORT_BLOG_10000005 = 10000005;

            }
        }

    }


    interface Regex
    {
        String EMOJI_REGEX = "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udc00-\\ud83e\\udfff]|[\\u2100-\\u32ff]|[\\u0030-\\u007f][\\u20d0-\\u20ff]|[\\u0080-\\u00ff]|[\\!-\\/]|[\\:-\\@]|[\\[-\\_]|[\\{-\\~]|[\\uff00-\\uffff]";

        //匹配url
        String URL_REGEX = "(ht|f)tp(s?)\\:\\/\\/[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\'\\/\\\\&%\\+\\$#_=]*)?";

    }

    interface Verify
    {
        /**
         * Verification channels as text, "text" or "voice".
         */
        interface Type
        {
            String VERIFY_TYPE_TEXT = "text";
            String VERIFY_TYPE_VOICE = "voice";
        }

        /**
         * Four of these strings (tobind, login, register, reset) are identical to the matching
         * Login.Action values, so either name yields the same text.
         */
        interface Action
        {
            // 绑定手机号
            String VERIFY_ACTION_TO_BIND = "tobind";
            // 开户页
            String VERIFY_ACTION_OPEN = "open";
            // 密码登录
            String VERIFY_ACTION_LOGIN = "login";
            // 手机注册
            String VERIFY_ACTION_REGISTER = "register";
            // 重置密码
            String VERIFY_ACTION_RESET = "reset";
            // 解绑发送验证码
            String VERIFY_ACTION_FOLLOWSTAR_BIND = "followstar-bind";
        }
    }

    interface Login
    {
        interface Source
        {

            /**
             * The only login source defined here, 3.
             */
            int LOGIN_SOURCE_THREE = 3;
        }

        interface Platform
        {
            /**
             * Platform text is lower-case "android". Compare it with equals, which is
             * case-sensitive.
             */
            String LOGIN_PLATFORM_ANDROID = "android";
        }

        interface Type
        {
            // 登录类型 手机号登录
            String LOGIN_TYPE_MOBILE = "mobile";
            /**
             * Email and verify_code are further login types beside mobile. The underscore in
             * "verify_code" is part of the value.
             */
            String LOGIN_TYPE_EMAIL = "email";
            String LOGIN_TYPE_VERIFY_CODE = "verify_code";
        }
        interface Action
        {
            // 绑定手机号
            String LOGIN_ACTION_TO_BIND = "tobind";
            // 密码登录
            String LOGIN_ACTION_LOGIN = "login";
            // 手机注册
            String LOGIN_ACTION_REGISTER = "register";
            // 重置密码
            String LOGIN_ACTION_RESET = "reset";

            /**
             * An action held as text. Its value "network_login" differs from LOGIN_ACTION_LOGIN's
             * "login", so the two never compare equal.
             */
            String LOGIN_ACTION_NETWORK = "network_login";

            /**
             * "verify" here differs from every Verify.Action value, so it has no counterpart in
             * that group.
             */
            String LOGIN_ACTION_VERIFY = "verify";
            //验证码添加手机/邮箱
            String LOGIN_ACTION_ADD = "add";
            //验证码修改手机/邮箱
            String LOGIN_ACTION_UPDATE = "update";
            //验证码 改绑手机/邮箱
            String LOGIN_ACTION_CHANGE = "change";
        }
    }

    /**
     * blog_source黑板报来源（从blog_source表中获取）没有渲染的数据选择1, 资讯选择是2 文章数据选择3
     */
    interface BlogSource
    {

        /**
         * Blog sources 1 to 3, with no 0.
         */
        int BLOG_SOURCE_ONE = 1;

        int BLOG_SOURCE_TWO = 2;

        int BLOG_SOURCE_THREE = 3;


    }

    //红标交易员
    interface Brand
    {

        /**
         * The interface name starts in lower case, so references must write Brand.brandRank
         * exactly. The same holds for Brand.rankScoreType.
         */
        interface brandRank
        {

            int BRAND_RANK_ZERO = 0;
            int BRAND_RANK_ONE = 1;
            int BRAND_RANK_TWO = 2;

        }

        //roleType角色
        interface RoleType
        {

            /**
             * Role types 0 and 1.
             */
            int BRAND_ROLE_ZERO = 0;
            int BRAND_ROLE_ONE = 1;

        }

        //rankingType模式
        interface RankingType
        {

            /**
             * Ranking modes 0 and 1.
             */
            int RANKING_ZERO = 0;
            int RANKING_ONE = 1;

        }

        //period周期
        interface Period
        {

            /**
             * Periods 0 and 1.
             */
            int PERIOD_ZERO = 0;
            int PERIOD_ONE = 1;
        }

        //rankScoreType跟单保证金
        interface rankScoreType
        {

            /**
             * Score types 0 to 3, with no gaps.
             */
            int RANK_SCORE_ZERO = 0;
            int RANK_SCORE_ONE = 1;
            int RANK_SCORE_TWO = 2;
            int RANK_SCORE_THREE = 3;
        }


        //券商返回到详情的响应评论 1点赞 2取消赞 3默认返回
        interface CommentType
        {

            /**
             * Only 1 and 2 are defined. No constant here holds 3.
             */
            int BRAND_COMMENT_TYPE_ONE = 1;
            int BRAND_COMMENT_TYPE_TWO = 2;
        }

        //券商返回到详情的资讯形式 3.官网 4推送
        interface BrandCommentType
        {

            /**
             * Comment forms 3 to 11 with no gaps. Numbers 0 to 2 are not part of this group.
             */
            int BRAND_COMMENT_3 = 3;
            int BRAND_COMMENT_4 = 4;
            int BRAND_COMMENT_5 = 5;
            int BRAND_COMMENT_6 = 6;
            int BRAND_COMMENT_7 = 7;
            int BRAND_COMMENT_8 = 8;
            int BRAND_COMMENT_9 = 9;
            int BRAND_COMMENT_10 = 10;
            int BRAND_COMMENT_11 = 11;

        }


    }

    //带单交易的定义和结构体
    interface OrdersOfFollowTrade
    {

        /**
         * 交易动作
         */
        enum TradeAction
        {
            /**
             * Codes 0 to 7 follow declaration order, but each one is stored explicitly. getValue
             * keeps returning the same number if constants are reordered, whereas ordinal() would
             * change.
             */
            TradeAction_Open(0),
            TradeAction_Close(1),
            TradeAction_Update(2),
            TradeAction_Pending(3),
            TradeAction_Cancel(4),
            TradeAction_Modify(5),
            TradeAction_Credit(6),
            TradeAction_Balance(7);
            /**
             * Set only by the constructor. No other code in this document writes it, so a
             * constant's code stays fixed after the enum loads.
             */
            private int value;

            /**
             * Runs once per constant when the enum class is initialised, storing the number
             * written in parentheses, such as 7 for TradeAction_Balance.
             */
            private TradeAction(int value)
            {
                this.value = value;
            }

            /**
             * Returns the stored code, so TradeAction_Close.getValue() gives 1.
             */
            public int getValue()
            {
                return value;
            }
        }

        /**
         * Has the same three constants as OrdersOfUserAccount.view but is a different type, so a
         * value of one cannot be passed where the other is expected.
         */
        enum view
        {
            /**
             * view 获取账户订单分页
             */
            ORDER("ORDER"),
            SYMBOL("SYMBOL"),
            TRADER("TRADER");


            /**
             * Every constant gets "view" here, so getKind returns the same text for ORDER, SYMBOL
             * and TRADER while getValue differs.
             */
            private String kind = "view";

            private String value;

            /**
             * Stores the text written per constant. In this enum it equals the constant's name, so
             * SYMBOL holds "SYMBOL".
             */
            private view(String value)
            {
                this.value = value;
            }

            public String getKind()
            {
                return kind;
            }

            public String getValue()
            {
                return value;
            }
        }

        /**
         * 启用TRADER或SYMBOL模块时必须选择有用filter
         */
        enum OrderFilter
        {
            /**
             * ALL is 0, SELF 1 and FOLLOW 2.
             */
            ALL(0),
            SELF(1),
            FOLLOW(2);
            private int value;

            private OrderFilter(int value)
            {
                this.value = value;
            }

            public int getValue()
            {
                return value;
            }
        }

        /**
         * 顺序
         */
        enum OrderBy
        {
            /**
             * Here DESC is 0 and ASC is 1. SoryDirectionType gives 0 to the order its comment
             * calls 顺序, so convert between groups by name, never by number.
             */
            DESC(0),
            ASC(1);
            private int value;

            private OrderBy(int value)
            {
                this.value = value;
            }

            public int getValue()
            {
                return value;
            }
        }

        /**
         * 交易请求的类型
         */
        enum TradeRequestType
        {
            /**
             * Current is 0, History 1 and Pending 2.
             */
            Current(0),
            History(1),
            Pending(2);
            private int value;

            private TradeRequestType(int value)
            {
                this.value = value;
            }

            public int getValue()
            {
                return value;
            }
        }

        /**
         * 操作码类型
         * EAMT4：
         * 0 - buy
         * 1 - sell
         * 2 - buy limit
         * 3 - sell limit
         * 4 - buy stop
         * 5 - sell stop
         * 6 - buy stop limit
         * 7 - sell stop limit
         * 8 - close by
         * 9 - Credit
         * 10 -
         * Balance
         * MT5 相同
         */
        enum TradeReply
        {
            /**
             * Codes 0 to 10 follow the numbered list above. TradeRequestCmd numbers Buy as 1 and
             * Sell as 2, so a Buy here (0) is not the same number as a Buy there.
             */
            Buy(0),
            Sell(1),
            BuyLimit(2),
            SellLimit(3),
            BuyStop(4),
            SellStop(5),
            BuyStopLimit(6),
            SellStopLimit(7),
            CloseBy(8),
            Credit(9),
            Balance(10);
            private int value;

            private TradeReply(int value)
            {
                this.value = value;
            }

            public int getValue()
            {
                return value;
            }
        }

        /**
         * 排序从
         */
        enum OrderField
        {
            /**
             * Sort fields 0 to 8, with Default at 0.
             */
            Default(0),
            Symbol(1),
            Volumn(2),
            Cmd(3),
            OpenTime(4),
            CloseTime(5),
            Profit(6),
            Commission(7),
            Swap(8);
            private int value;

            private OrderField(int value)
            {
                this.value = value;
            }

            public int getValue()
            {
                return value;
            }
        }


        /**
         * 使用哪个CMD
         */
        enum TradeRequestCmd
        {
            /**
             * All is 0, Buy 1, Sell 2, BuyAndSell 3 and Balance 4. This numbering is separate from
             * TradeReply.
             */
            All(0),
            Buy(1),
            Sell(2),
            BuyAndSell(3),
            Balance(4);
            private int value;

            private TradeRequestCmd(int value)
            {
                this.value = value;
            }

            public int getValue()
            {
                return value;
            }
        }
    }

    /**
     * The _ALT constants hold 1 and 2, the same values as TRADER_NOTES_ONE and TRADER_NOTES_TWO.
     * Java rejects two equal case labels in one switch, so only one name per value can be used
     * there.
     */
    interface TraderNotesContants
    {
        //内部交易
        int TRADER_NOTES_ONE = 1;
        //作用：自动推荐
        int TRADER_NOTES_TWO = 2;
        //一般作用：外部 普通活动
        int TRADER_NOTES_THREE = 3;

        //明面上用到的交易员笔记类型  1 作用：创建笔记

        int TRADER_NOTES_ONE_ALT = 1;

        //明面上用到的交易员笔记类型  2 作用：自动创建
        int TRADER_NOTES_TWO_ALT = 2;


    }

    /**
     * Key names and note-type codes for trader notes. The note types are Strings such as "7" and
     * "21", not ints, and the Add/Del actions are case-sensitive text.
     */
    interface TraderNotes
    {
        /**
         * 已经上传的图片key值
         */
        String PRAISE_LIST_KEY = "PraiseList";
        /**
         * 已经选择的订单
         */
        String ORDER_DETAILS_KEY = "OrderDetails";

        /**
         * 开始时间
         */
        String START_TIME_KEY = "startTime";

        /**
         * 结束时间
         */
        String END_TIME_KEY = "entTime";

        /**
         * 总天数
         */
        String TOTAL_DAY_KEY = "totalDay";
        /**
         * 发交易员笔记的时候选中的主题
         */
        String SEND_SELECT_THEME_KEY = "sendSelectTheme";

        /**
         * 编辑交易员笔记的时候选中的主题
         */
        String EDIT_SELECT_THEME_KEY = "editSelectTheme";

        /**
         * 交易员笔记  新高
         */
        String TRADER_NOTES_7 = "7";
        /**
         * 交易员笔记  浮亏止损
         */
        String TRADER_NOTES_8 = "8";

        /**
         * 交易员笔记  总结
         */
        String TRADER_NOTES_2 = "2";

        /**
         * 交易员笔记  造成回撤的原因
         */
        String TRADER_NOTES_1 = "1";

        /**
         * 交易员笔记  单日盈利
         */
        String TRADER_NOTES_4 = "4";

        /**
         * 交易员笔记  手数多少
         */
        String TRADER_NOTES_21 = "21";

        /**
         * 交易员笔记  经验分享
         */
        String TRADER_NOTES_5 = "5";


        /**
         * 交易员评论订单详情  删除
         */
        String DELETE_ACTION = "Del";
        /**
         * 交易员评论订单详情  增加
         */
        String ADD_ACTION = "Add";
    }

    /**
     * User detail kinds 0 to 5. An unset int reads as 0, the first kind.
     */
    interface UserDetailType
    {
        //红标交易员
        int USER_DETAIL_ZERO = 0;
        //普通用户
        int USER_DETAIL_ONE = 1;
        //策略
        int USER_DETAIL_TWO = 2;

        //社群群主
        int USER_DETAIL_THREE = 3;

        //蓝标
        int USER_DETAIL_FOUR = 4;

        //teacher
        int USER_DETAIL_FIVE = 5;
    }

    /**
     * Seven grades from S down to D, held as text. Compare them with equals, since "A+", "A" and
     * "A-" differ only in the trailing sign.
     */
    interface GradeScore
    {
        String GRADE_S = "S";

        String GRADE_A_PLUS = "A+";

        String GRADE_A = "A";

        String GRADE_A_MINUS = "A-";

        String GRADE_B = "B";

        String GRADE_C = "C";

        String GRADE_D = "D";
    }

    /**
     * "DESC" and "ASC", the same text as the values of OrdersOfUserAccount.PageSort.
     */
    interface TraderRanksSort
    {
        /**
         * 倒序
         */
        String SORT_DESC = "DESC";
        /**
         * 升序
         */
        String SORT_ASC = "ASC";

    }

    /**
     * Field names are matched as given, including case, so "AVGTradeTime" does not equal
     * "AvgTradeTime".
     */
    interface TraderRanksField
    {
        String FIELD_SCORE = "Score";
        /**
         * 收益因子
         */
        String FIELD_PROFIT_FACTOR = "ProfitFactor";
        /**
         * 点子
         */
        String FIELD_POINT = "Point";
        //周数
        String FIELD_WEEKS = "Weeks";
        //平均交易时长
        String FIELD_AVG_TRADE_TIME = "AVGTradeTime";
        //关注数量
        String FIELD_FOCUS_COUNT = "FoucsCount";
        //订单数量
        String FIELD_ORDERS = "Orders";
        //金额
        String FIELD_MONEY = "Money";
    }

    /**
     * 多排行榜的类型
     */
    interface TradersRanksType
    {

        /**
         * The values are "fm", "sam" and "fmSam"; the third joins the first two with the S in
         * upper case.
         */
        String TRADERS_RANKS_FM = "fm";

        String TRADERS_RANKS_SAM = "sam";

        String TRADERS_RANKS_FM_SAM = "fmSam";
    }

    /**
     * 搜索策略派参数的开始结束时间
     */
    interface TimeRange
    {

        /**
         * The positive entries hold the day counts their names give (1, 7, 14, 30). The zero and
         * negative entries simply hold 0, -2 and -3.
         */
        int RANGE_ONE_DAY = 1;

        int RANGE_THIRTY_DAYS = 30;

        int RANGE_SEVEN_DAYS = 7;

        int RANGE_FOURTEEN_DAYS = 14;

        int RANGE_ZERO = 0;

        int RANGE_MINUS_THREE = -3;

        int RANGE_MINUS_TWO = -2;
    }

    /**
     * Label codes 1, 2 and 100.
     */
    interface LabelType
    {

        //现货
        int LABEL_ONE = 1;
        //贵金属
        int LABEL_TWO = 2;

        //策略
        int LABEL_100 = 100;

    }

    //文章详情
    interface BlogCategory
    {

        /**
         * A single category value, 1024.
         */
        int BLOG_CATEGORY_1024 = 1024;
    }

    /**
     * 获取账户订单分页的所有指定用到的枚举参数
     */
    interface OrdersOfUserAccount
    {

        /**
         * A separate type from OrdersOfFollowTrade.view, with the same three constants and the
         * same kind text "view".
         */
        enum view
        {
            /**
             * view 获取账户订单分页
             */
            ORDER("ORDER"),
            SYMBOL("SYMBOL"),
            TRADER("TRADER");


            private String kind = "view";

            private String value;

            private view(String value)
            {
                this.value = value;
            }

            public String getKind()
            {
                return kind;
            }

            public String getValue()
            {
                return value;
            }
        }

        /**
         * Every value text equals its constant's name, so PENDING_BUYING gives "PENDING_BUYING".
         * getKind gives "orderType" for all eight constants.
         */
        enum OrderType
        {
            ALL("ALL"),
            BUYING("BUYING"),
            SELLING("SELLING"),
            PENDING_BUYING("PENDING_BUYING"),
            PENDING_SELLING("PENDING_SELLING"),
            ORDER("ORDER"),
            BALANCE("BALANCE"),
            NORMAL("NORMAL");

            /**
             * Set to "orderType" for every constant, so the kind never varies within this enum.
             */
            private String kind = "orderType";

            private String value;

            private OrderType(String value)
            {
                this.value = value;
            }

            public String getKind()
            {
                return kind;
            }

            public String getValue()
            {
                return value;
            }
        }


        /**
         * getKind gives "orderStatus" for ALL, OPEN and CLOSE, while getValue returns each name's
         * own text.
         */
        enum OrderStatus
        {
            ALL("ALL"),

            OPEN("OPEN"),

            CLOSE("CLOSE");

            private String kind = "orderStatus";

            private String value;

            private OrderStatus(String value)
            {
                this.value = value;
            }

            public String getKind()
            {
                return kind;
            }

            public String getValue()
            {
                return value;
            }
        }

        /**
         * getKind gives "pageSort", and getValue gives "DESC" or "ASC".
         */
        enum PageSort
        {
            DESC("DESC"),

            ASC("ASC");

            private String kind = "pageSort";

            private String value;

            private PageSort(String value)
            {
                this.value = value;
            }

            public String getKind()
            {
                return kind;
            }

            public String getValue()
            {
                return value;
            }
        }

        /**
         * Eighteen sortable fields. getKind gives "pageField" for each, and getValue returns the
         * constant's own text.
         */
        enum PageField
        {
            SYMBOL("SYMBOL"),
            CMD("CMD"),
            VOLUME("VOLUME"),
            OPEN_TIME("OPEN_TIME"),
            CLOSE_TIME("CLOSE_TIME"),
            SL("SL"),
            TP("TP"),
            OPEN_PRICE("OPEN_PRICE"),
            CLOSE_PRICE("CLOSE_PRICE"),
            PROFIT("PROFIT"),
            SWAPS("SWAPS"),
            COMMISSION("COMMISSION"),
            ORDERCOUNT("ORDERCOUNT"),
            /**
             * 净值
             */
            NETWORTH("NETWORTH"),
            TICKET("TICKET"),
            NICKNAME("NICKNAME"),

            /**
             * These two carry "_ASC" inside the field text itself, so "PROFIT_ASC" and "PROFIT"
             * are different values.
             */
            PROFIT_ASC("PROFIT_ASC"),
            CLOSE_TIME_ASC("CLOSE_TIME_ASC");


            private String kind = "pageField";

            private String value;

            private PageField(String value)
            {
                this.value = value;
            }

            public String getValue()
            {
                return value;
            }

            public String getKind()
            {
                return kind;
            }

        }

    }


    /**
     * 用户是否被禁言  0未禁言   1禁言中
     */
    interface ChatGag
    {

        /**
         * ON is 1 and OFF is 0. An unset int reads as OFF.
         */
        int CHAT_GAG_ON = 1;
        int CHAT_GAG_OFF = 0;
    }

    /**
     * Banner types 0 to 9, with no gaps.
     */
    interface BannerType
    {

        //默认的
        int BANNER_ZERO = 0;
        //资讯
        int BANNER_ONE = 1;
        //经济政要
        int BANNER_TWO = 2;
        //跟单活动
        int BANNER_THREE = 3;
        //跟单文章
        int BANNER_FOUR = 4;
        //跟单视频
        int BANNER_FIVE = 5;
        //招财招财指标
        int BANNER_SIX = 6;
        //招财招财策略
        int BANNER_SEVEN = 7;
        //图文直播
        int BANNER_EIGHT = 8;
        //音视频直播
        int BANNER_NINE = 9;
    }

    /**
     * Only 0 and 1. OrdersOfFollowTrade.OrderBy assigns its two directions differently, so do not
     * pass these numbers there unchanged.
     */
    interface SoryDirectionType
    {

        //顺序
        int SORT_DIRECTION_ZERO = 0;
        //倒序
        int SORT_DIRECTION_ONE = 1;
    }

    /**
     * Ranges 0, 1, 7 and 30.
     */
    interface InvestorTimeRanae
    {


        int INVESTOR_RANGE_ZERO = 0;

        int INVESTOR_RANGE_ONE = 1;
        int INVESTOR_RANGE_SEVEN = 7;
        int INVESTOR_RANGE_THIRTY = 30;

    }

    /**
     * Sort kinds 0 to 5, with 0 the default.
     */
    interface InvestorSortType
    {

        //默认
        int INVESTOR_SORT_ZERO = 0;

        //跟单数
        int INVESTOR_SORT_ONE = 1;
        //胜率
        int INVESTOR_SORT_TWO = 2;
        //收益率
        int INVESTOR_SORT_THREE = 3;
        //综合评分
        int INVESTOR_SORT_FOUR = 4;
        //点子
        int INVESTOR_SORT_FIVE = 5;


    }

    /**
     * "LIVE" here equals GetAccountType.ACCOUNT_TYPE_LIVE.
     */
    interface FollowAccountType
    {
        //LIVE
        String FOLLOW_ACCOUNT_LIVE = "LIVE";
        //参数在body里，为空
        String FOLLOW_ACCOUNT_EMPTY = "";

    }

    /**
     * Popup kinds 10000 to 10003, with no gaps.
     */
    interface CommonBottomPopType
    {

        //头像
        int BOTTOM_POP_10000 = 10000;
        //图片
        int BOTTOM_POP_10001 = 10001;

        //图片选择框
        int BOTTOM_POP_10002 = 10002;

        int BOTTOM_POP_10003 = 10003;

    }

    /**
     * 0 for neither, then 1 and 2.
     */
    interface AttentionFans
    {

        int ATTENTION_NONE = 0;
        //attention
        int ATTENTION_ONE = 1;
        //fans
        int ATTENTION_TWO = 2;

    }

    /**
     * Defined codes are 0, 1, 2, 3, 5 and 9999. No constant holds 4.
     */
    interface InsType
    {

        //交易类型 0策略 1 喊单 2外汇 3大宗商品  5数字货币  9999无
        int INS_TYPE_ZERO = 0;
        int INS_TYPE_ONE = 1;
        int INS_TYPE_TWO = 2;
        int INS_TYPE_THREE = 3;
        int INS_TYPE_FIVE = 5;
        int INS_TYPE_9999 = 9999;

    }

    /**
     * Declared in the order 0, 1, 3, 2, so declaration order is not numeric order. Always use the
     * names.
     */
    interface AuditStatus
    {

        //审核状态string 0 待审核 1审核通过 2审核中 3 审核未通过
        int AUDIT_ZERO = 0;

        int AUDIT_ONE = 1;

        int AUDIT_THREE = 3;

        int AUDIT_TWO = 2;


    }

    /**
     * 先bytype 0 ,blogType与exampleType,没有赋值
     * <p>
     * 1对于turnOverTop如果值不为0,则turnOverTop以turnOverTop的值为准,
     * 对于productType为活动的话,type只为下面的4种可选
     */
    interface BlogSearchType
    {
        /**
         * Search kinds 0 to 2.
         */
        int BLOG_SEARCH_ZERO = 0;
        int BLOG_SEARCH_ONE = 1;
        int BLOG_SEARCH_TWO = 2;

    }

    /**
     * Minute-based entries hold their minute counts as text: 1440 = 24 × 60, 10080 = 7 × 1440, and
     * 43200 = 30 × 1440. The letters "D", "W" and "M" are separate values that never equal these
     * numbers.
     */
    interface KLineTypeName
    {
        //1分钟
        String KLINE_1_MIN = "1";
        // 5分钟
        String KLINE_5_MIN = "5";
        // 10分钟
        String KLINE_10_MIN = "10";
        // 15分钟
        String KLINE_15_MIN = "15";
        // 20分钟
        String KLINE_20_MIN = "20";
        // 30分钟
        String KLINE_30_MIN = "30";
        // 60分钟
        String KLINE_60_MIN = "60";
        // 240分钟
        String KLINE_240_MIN = "240";
        // 日
        String KLINE_DAY = "D";
        // 周
        String KLINE_WEEK = "W";
        // 月
        String KLINE_MONTH = "M";
        // 1天
        String KLINE_1440_MIN = "1440";
        // 1week
        String KLINE_10080_MIN = "10080";
        // 1month
        String KLINE_43200_MIN = "43200";

    }

    interface OnlineTransaction
    {

        interface Code
        {

            /**
             * CODE_ZERO is 0 and CODE_THREE is 3, and CODE_210 to CODE_224 run with no gaps. The
             * same numbers appear in SocketEvent.MT4ResultCode.
             */
            int CODE_ZERO = 0;

            //成功
            int CODE_THREE = 3;

            //非法长度
            int CODE_210 = 210;
            //账号不存在
            int CODE_211 = 211;
            //获取交易账号信息失败
            int CODE_212 = 212;
            //账号未启用
            int CODE_213 = 213;
            //账号禁用
            int CODE_214 = 214;
            //不是交易账号
            int CODE_215 = 215;

            //信用账号要生效
            int CODE_216 = 216;
            //程序员异常自定义异常
            int CODE_217 = 217;
            //非法请求类型
            int CODE_218 = 218;

            //客户未绑定交易账号
            int CODE_219 = 219;
            //非法交易
            int CODE_220 = 220;

            //金额的成功
            int CODE_221 = 221;

            //金额不足
            int CODE_222 = 222;
            //未达到手数
            int CODE_223 = 223;

            //当前账号无交易
            int CODE_224 = 224;

        }

        /**
         * Single letters "B" and "S", compared as text.
         */
        interface SoldType
        {

            //买
            String SOLD_TYPE_BUY = "B";

            //卖
            String SOLD_TYPE_SELL = "S";

        }

        /**
         * Update parameters 1 to 4.
         */
        interface OrderUpdateParam
        {

            //查询交易账号信息
            int ORDER_UPDATE_ONE = 1;

            //查询交易账号推送信息
            int ORDER_UPDATE_TWO = 2;

            //修峰值
            int ORDER_UPDATE_THREE = 3;

            //修阀值
            int ORDER_UPDATE_FOUR = 4;


        }

    }

    /**
     * Event names are short Strings. EVENT_QUOTE and EVENT_QUOTE_ALT both hold "q", so code that
     * dispatches on the text cannot tell them apart.
     */
    interface SocketEvent
    {

        /**
         *  Web
         * 前端连续订阅的事件名
         */
        String EVENT_QUOTE = "q";
        // 获取实时行情品种列表
        String EVENT_SYMBOL_LIST = "sl";
        // 获取实时行情品种详情
        String EVENT_SYMBOL_DETAIL = "sld";

        /**
         * "connect" and "disconnect" are full words, while the other events use short forms such
         * as "q", "sl" and "p".
         */
        String EVENT_CONNECT = "connect";

        String EVENT_QUOTE_ALT = "q";

        /**
         * 下单
         */
        String EVENT_ORDER = "order";

        /**
         * 操作结果
         */
        String EVENT_RESULT = "result";

        String EVENT_DISCONNECT = "disconnect";

        /**
         * A single-letter event name, "p".
         */
        String EVENT_PING = "p";

        /**
         * 账户状态修改
         */
        String EVENT_STATUS = "st";

        /**
         * mt4/mt5交易配置修改
         */
        String EVENT_CONFIG = "cfg";


        /**
         * 账号返回余额或保证金变化时推送
         */
        String EVENT_BALANCE = "bt";

        /**
         * 订阅账号
         */
        String EVENT_SUBSCRIBE_ACCOUNT = "sa";


        /**
         * 订阅订单
         */
        String EVENT_SUBSCRIBE_ORDER_ACCOUNT = "soa";

        /**
         * Result codes are sparse and unordered: 3, 4, 6, 7, 9, 10, 23 to 27, 29, 30, 33 and 38.
         * Match them by exact value.
         */
        interface ResultCode
        {

            //未登陆的code数字
            int RESULT_6 = 6;
            //网络错误
            int RESULT_7 = 7;

            int RESULT_3 = 3;

            //没权限
            int RESULT_38 = 38;
            //系统错误
            int RESULT_9 = 9;
            //不在运营时间
            int RESULT_10 = 10;

            int RESULT_4 = 4;

            int RESULT_25 = 25;

            int RESULT_23 = 23;

            int RESULT_24 = 24;

            int RESULT_26 = 26;

            int RESULT_27 = 27;

            int RESULT_29 = 29;

            int RESULT_30 = 30;

            int RESULT_33 = 33;

        }


        /**
         * Error codes 0 and 10 to 22, with no gaps from 10 upward.
         */
        interface ErrorCode
        {
            // 未登陆的code数字
            int ERROR_CODE_ZERO = 0;
            // 错误的 eventCode
            int ERROR_CODE_10 = 10;

            int ERROR_CODE_11 = 11;

            int ERROR_CODE_12 = 12;

            int ERROR_CODE_13 = 13;

            int ERROR_CODE_14 = 14;

            int ERROR_CODE_15 = 15;

            int ERROR_CODE_16 = 16;
            //禁止开仓
            int ERROR_CODE_17 = 17;
            //没有报价

            int ERROR_CODE_18 = 18;
            //品种交易已关闭
            int ERROR_CODE_19 = 19;
            //交易时间之前
            int ERROR_CODE_20 = 20;

            int ERROR_CODE_21 = 21;
            //未匹配的品种
            int ERROR_CODE_22 = 22;

        }

        /**
         * Holds 0 and 210 to 224, the same numbers as OnlineTransaction.Code apart from that
         * group's 3.
         */
        interface MT4ResultCode
        {

            //正常交易返回
            int MT4_RESULT_ZERO = 0;
            //程序员异常自定义异常
            int MT4_RESULT_217 = 217;
            //非法长度
            int MT4_RESULT_210 = 210;
            //账号不存在
            int MT4_RESULT_211 = 211;
            //获取交易账号信息失败
            int MT4_RESULT_212 = 212;
            //账号未启用
            int MT4_RESULT_213 = 213;
            //账号禁用
            int MT4_RESULT_214 = 214;
            //不是交易账号
            int MT4_RESULT_215 = 215;

            //信用账号要生效
            int MT4_RESULT_216 = 216;

            //非法请求类型
            int MT4_RESULT_218 = 218;

            //客户未绑定交易账号
            int MT4_RESULT_219 = 219;
            //非法交易
            int MT4_RESULT_220 = 220;

            //金额的成功
            int MT4_RESULT_221 = 221;

            //金额不足
            int MT4_RESULT_222 = 222;
            //未达到手数
            int MT4_RESULT_223 = 223;

            //当前账号无交易
            int MT4_RESULT_224 = 224;
        }


    }

    /**
     * Request types 1, 2 and 5.
     */
    interface OnlineTxSendRequestType
    {

        //持仓
        int SEND_REQUEST_ONE = 1;

        //议价
        int SEND_REQUEST_TWO = 2;
        //关闭7个页面
        int SEND_REQUEST_FIVE = 5;
    }

    /**
     * Model types 1 and 2.
     */
    interface OnlineTxModelType
    {

        //直播交易
        int MODEL_TYPE_ONE = 1;

        //正常免佣交易
        int MODEL_TYPE_TWO = 2;
    }

    /**
     * "LIVE" here equals FollowAccountType.FOLLOW_ACCOUNT_LIVE.
     */
    interface GetAccountType
    {
        //正式账号
        String ACCOUNT_TYPE_LIVE = "LIVE";

    }

    /**
     * Blood groups 0 to 3, in the order A, B, AB, O.
     */
    interface BloodGroup
    {
        //A
        int BLOOD_GROUP_A = 0;
        //B
        int BLOOD_GROUP_B = 1;
        //AB
        int BLOOD_GROUP_AB = 2;
        //O
        int BLOOD_GROUP_O = 3;
    }


    interface Gender
    {
        /**
         * Gender codes 0 and 1.
         */
        int GENDER_ZERO = 0;

        int GENDER_ONE = 1;
    }


    /**
     * Create types 0 to 2.
     */
    interface CreateType
    {

        //等级
        int CREATE_ZERO = 0;
        //经济政要
        int CREATE_ONE = 1;

        //投资者等级
        int CREATE_TWO = 2;
    }

    /**
     * Money types 0 to 3.
     */
    interface MoneyType
    {

        //绑定交易账号-》添加EA挂载账号，跟单OEC绑定交易账号-》选择账号
        int MONEY_ZERO = 0;

        //绑定交易账号-》MAM账号，跟单OL交易账号，跟单MAM账号
        int MONEY_ONE = 1;
        //投资者中心-》带单
        int MONEY_TWO = 2;

        //购买PAMM
        int MONEY_THREE = 3;
    }

    /**
     * Status values 0 to 2.
     */
    interface USER_ATTENTION_STATUS
    {
        //投资者中心-》带单-》提现
        int ATTENTION_STATUS_ZERO = 0;

        //个人中心-》提现
        int ATTENTION_STATUS_ONE = 1;

        //金额转移
        int ATTENTION_STATUS_TWO = 2;

    }

    /**
     * Send statuses 0 to 2.
     */
    interface PRIVATE_LEETER_SEND_STATUS
    {

        //单人个人主页
        int PRIVATE_LETTER_STATUS_ZERO = 0;

        //用户的达人个人主页
        int PRIVATE_LETTER_STATUS_ONE = 1;

        //文章作者主页
        int PRIVATE_LETTER_STATUS_TWO = 2;

    }


    //最新止损，最新止盈
    interface CMD
    {

        /**
         * Mixes int codes 0 to 5 (declared with 4 before 3) and two label Strings that contain
         * spaces, "STOP LOSS" and "TAKE PROFIT". The spaces are part of the text.
         */
        int CMD_ZERO = 0;

        int CMD_ONE = 1;

        int CMD_TWO = 2;

        int CMD_FOUR = 4;

        int CMD_THREE = 3;
        //余额
        int CMD_FIVE = 5;

        //止损
        String STOP_LOSS_LABEL = "STOP LOSS";

        //止盈
        String TAKE_PROFIT_LABEL = "TAKE PROFIT";
    }

    /**
     * Positions 0 to 3.
     */
    interface Position
    {

        //投顾
        int POSITION_ZERO = 0;

        //交易员
        int POSITION_ONE = 1;

        //普通用户
        int POSITION_TWO = 2;

        //招财交易员
        int POSITION_THREE = 3;
    }


    /**
     * Roles 1 to 6 plus 111111, which lies far outside the small range.
     */
    interface AccountRole
    {


        //账户总入口
        //服务号主账号
        int ROLE_ONE = 1;

        //内部客户
        int ROLE_TWO = 2;

        //意见领袖
        int ROLE_THREE = 3;

        //投资者
        int ROLE_FOUR = 4;

        //交易员
        int ROLE_FIVE = 5;

        //榜单
        int ROLE_SIX = 6;

        //新闻
        int ROLE_111111 = 111111;

        /**
         * Layout values 1 and 0.
         */
        interface CertLayout
        {

            int CERT_LAYOUT_ONE = 1;

            int CERT_LAYOUT_ZERO = 0;
        }
    }

    /**
     * 1 个人投资者，2机构投资者，3红标交易员，4策略达人
     */
    interface AccountType
    {

        /**
         * Account types 1 to 4.
         */
        int ACCOUNT_TYPE_ONE = 1;

        int ACCOUNT_TYPE_TWO = 2;

        int ACCOUNT_TYPE_THREE = 3;

        int ACCOUNT_TYPE_FOUR = 4;
    }

    /**
     * User types -1 to 3, so a negative value is valid here.
     */
    interface UserType
    {
        //未认证
        int USER_TYPE_MINUS_ONE = -1;

        int USER_TYPE_ZERO = 0;

        int USER_TYPE_ONE = 1;

        int USER_TYPE_TWO = 2;

        int USER_TYPE_THREE = 3;
    }

    /**
     * 开启状态
     */
    interface ServiceFeeApplyEnable
    {
        //开启
        int SERVICE_FEE_APPLY_ON = 1;
        //关闭
        int SERVICE_FEE_APPLY_OFF = 0;

    }


    /**
     * Card statuses 1 to 4.
     */
    interface BankCardStatus
    {

        //绑定银行卡
        int BANK_CARD_ONE = 1;

        //前往条件
        int BANK_CARD_TWO = 2;

        //达不到条件的
        int BANK_CARD_THREE = 3;

        //已满员
        int BANK_CARD_FOUR = 4;
    }


    /**
     * 申请状态
     */
    interface ServiceFeeStatus
    {
        //审核未通过
        int SERVICE_FEE_MINUS_ONE = -1;
        //默认状态
        int SERVICE_FEE_MINUS_TWO = -2;
        //申请审核中
        int SERVICE_FEE_ZERO = 0;
        //审核通过
        int SERVICE_FEE_ONE = 1;
        //审核不通过
        int SERVICE_FEE_TWO = 2;
    }


    /**
     * Comment kinds 256 to 259.
     */
    interface MessageCommentType
    {
        //已收藏
        int COMMENT_256 = 256;

        //未收藏
        int COMMENT_257 = 257;

        int COMMENT_258 = 258;

        int COMMENT_259 = 259;
    }

    /**
     * Request codes 101 to 104.
     */
    interface ActivityReturnReuqestCode
    {
        //编辑导航
        int ACTIVITY_RETURN_101 = 101;

        //TaskComment
        int ACTIVITY_RETURN_102 = 102;
        int ACTIVITY_RETURN_103 = 103;

        //文章的评论
        int ACTIVITY_RETURN_104 = 104;

    }

    /**
     * 地址类型 0 相册 1拍摄
     */
    interface CardType
    {
        /**
         * Kinds 0 to 4. This is a different type from Feed.ResponseType.CardType.
         */
        int CARD_KIND_ZERO = 0;

        int CARD_KIND_ONE = 1;

        //前置摄像头
        int CARD_KIND_TWO = 2;

        //带对勾相册
        int CARD_KIND_THREE = 3;

        //没带对勾相册
        int CARD_KIND_FOUR = 4;

    }

    /**
     * broadCast值
     */
    interface BroadCast
    {

        /*
        滚动
         */
        String ACTION_SCROLL_VIEW = "com.followMe.followMe.broadcast.scrollview";

        /*
        关掉demo账号下完毕自动解绑的页面
         */
        String ACTION_CLOSE_ACTIVITY = "com.followMe.followMe.closeActivity";

        /*
        退出大多数账号时
         */
        String ACTION_CLOSE_ALL_ACTIVITY = "com.followMe.followMe.closeALLActivity";

        /*
        升级为投资者
         */
        String ACTION_UPGRADE_INVESTOR_SUCCESS = "com.followMe.followMe.UPGRADE.INVESTOR.SUCCESS";

        /*
        消息提醒
         */
        String ACTION_REMIND_NEWS = "com.followMe.followMe.REMIND.NEWS";

        /*
        文章详情关注
         */
        String ACTION_BLOG_ATTENTION = "com.followMe.followMe.blog.attention";

        /*
        发起收藏
         */
        String ACTION_BLOG_COLLECTION = "com.followMe.followMe.blog.COLLECTION";

        /*
        发起删除
         */
        String ACTION_BLOG_DELETE = "com.followMe.followMe.blog.DELETE";

        /*
        发起点赞
         */
        String ACTION_BLOG_FAVOURITE = "com.followMe.followMe.blog.FAVOURITE";

        /*
        发起发送
         */
        String ACTION_BLOG_SEND = "com.followMe.followMe.blog.SEND";

        /*
        发起转发
         */
        String ACTION_BLOG_FORWARD = "com.followMe.followMe.blog.FORWARD";

        /*
        发送评论
         */
        String ACTION_BLOG_COMMENT = "com.followMe.followMe.blog.COMMENT";
        /**
         * 把交易员详情那边的弹窗隐藏掉
         */
        String ACTION_DISMISS_TRADER_POPUP = "com.followMe.followMe.blog.DISMISS_TRADER_POPUP_WINDOW";

        /*
        文章详情更新评论
         */
        String ACTION_REFRESH_COMMENT_COUNT = "com.followMe.followMe.blog.ACTION_REFRESH_COMMENT_COUNT";

        /*
        交易员关注状态改变
         */
        String ACTION_TRADER_FOLLOW_STATUS_CHANGE = "com.followMe.followMe.trader.follow.status.change";

        /*
        日历对话框是否显示
         */
        String ACTION_CALENDAR_DIALOG_STATUS_CHANGE = "com.followMe.followMe.calendar.dialog.status.change";
    }

    /**
     * Broker names are case-sensitive text. The last value mixes case and uses an underscore, so
     * it must be copied exactly.
     */
    interface BrokerEnName
    {
        /**
         * 区分券商名字
         */
        String BROKER_EN_PICO = "PICO";
        String BROKER_EN_RH = "RH";
        /**
         * 展示图片
         */
        String BROKER_EN_DEMO = "DEMO";
        String BROKER_EN_FH = "FH";
        String BROKER_EN_KVB = "KVB";
        String BROKER_EN_KVB_PRIME = "KVB_Prime";
    }

    /**
     * 券商对应的标识
     */
    interface Broker
    {
        /**
         * Broker codes 1 to 9, with no gaps.
         */
        int BROKER_ONE = 1;

        int BROKER_TWO = 2;

        int BROKER_THREE = 3;
        /**
         * 策略
         */
        int BROKER_FOUR = 4;

        int BROKER_FIVE = 5;

        int BROKER_SIX = 6;

        int BROKER_SEVEN = 7;

        int BROKER_EIGHT = 8;

        int BROKER_NINE = 9;
    }


    //是否跟随了
    interface FollowedType
    {

        /**
         * Followed flags 0 and 1.
         */
        int FOLLOWED_ZERO = 0;

        int FOLLOWED_ONE = 1;


    }

    //跟单复制的趋势跟随
    interface FollowDirection
    {

        //正向
        String DIRECTION_POSITIVE = "positive";

        /**
         * The direction texts "positive" and "negative" sit beside the unrelated ints 1 and 0 in
         * the same interface.
         */
        String DIRECTION_NEGATIVE = "negative";


        //上表间
        int DIRECTION_ONE = 1;

        //跟单复制passage
        int DIRECTION_ZERO = 0;
    }

    /**
     * Followed-trader flags 0 and 1.
     */
    interface FollowedTrader
    {

        int FOLLOWED_TRADER_ZERO = 0;

        int FOLLOWED_TRADER_ONE = 1;
    }

    /**
     * Register states 0 to 2.
     */
    interface RegisterStatus
    {
        //没注册过
        int REGISTER_ZERO = 0;
        //注册过，自己的数据
        int REGISTER_ONE = 1;

        //注册过，别人的数据
        int REGISTER_TWO = 2;
    }


    /**
     * mam 账号
     */

    interface MAMAccountStatus
    {
        //闲置、审核中、待交易、交易中、 已结算
        String MAM_ACCOUNT_IDLE = "Idle";

        /**
         * Four of these values ("Reviewing", "Pending", "Trading", "Finished") equal the matching
         * MAMProductStatus texts.
         */
        String MAM_ACCOUNT_REVIEWING = "Reviewing";

        String MAM_ACCOUNT_PENDING = "Pending";

        String MAM_ACCOUNT_TRADING = "Trading";

        String MAM_ACCOUNT_FINISHED = "Finished";
    }

    /**
     * mamStatus类型
     */

    interface MAMProductStatus
    {


        /*
        暂无，审核中，待交易，交易中，交易完成，结算中，已结算,结算失败,已终止
         */
        String MAM_PRODUCT_NONE = "StatusNone";

        /**
         * Product statuses are mixed-case Strings. "StatusNone" and "AheadSettled" appear only in
         * this group.
         */
        String MAM_PRODUCT_REVIEWING = "Reviewing";

        String MAM_PRODUCT_PENDING = "Pending";

        String MAM_PRODUCT_TRADING = "Trading";

        String MAM_PRODUCT_FINISHED = "Finished";

        String MAM_PRODUCT_SETTLING = "Settling";

        String MAM_PRODUCT_SETTLED = "Settled";
        /*
         * 结算失败
         */
        String MAM_PRODUCT_SETTLE_FAILED = "SettleFailed";
        /*
         * 失败
         */
        String MAM_PRODUCT_FAILED = "Failed";

        /*
         * 提前关闭
         */
        String MAM_PRODUCT_AHEAD_SETTLED = "AheadSettled";

        /*
         * 募集中
         */
        String MAM_PRODUCT_IN_PROCESS = "InProcess";
    }


    /**
     * mt4平台用户的状态
     */
    interface AccountStatus
    {
        /**
         * Account states 0 to 3.
         */
        int ACCOUNT_STATUS_ZERO = 0;
        int ACCOUNT_STATUS_ONE = 1;
        int ACCOUNT_STATUS_TWO = 2;
        int ACCOUNT_STATUS_THREE = 3;
    }

    interface LoginStatus
    {
        /**
         * Login states 0 to 3.
         */
        int LOGIN_STATUS_ZERO = 0;
        int LOGIN_STATUS_ONE = 1;
        int LOGIN_STATUS_TWO = 2;
        int LOGIN_STATUS_THREE = 3;
    }


    interface ThirdPartyItem
    {

        /**
         * Declared in the order 1, 2, 0.
         */
        int THIRD_PARTY_ONE = 1;

        int THIRD_PARTY_TWO = 2;

        int THIRD_PARTY_ZERO = 0;
    }


    interface Common
    {

        /**
         * Generic values 0 to 3.
         */
        int COMMON_ZERO = 0;

        int COMMON_ONE = 1;

        int COMMON_TWO = 2;

        int COMMON_THREE = 3;
    }

    interface SORT
    {

        /**
         * Sort values 0 and 1.
         */
        int SORT_ZERO = 0;
        int SORT_ONE = 1;
    }

    interface FROM
    {

        /**
         * Only 1 and 3. No constant holds 2.
         */
        int FROM_ONE = 1;
        int FROM_THREE = 3;
    }

    /**
     * 是否跟单订单
     */
    interface FollowOrderType
    {

        /**
         * Defined values are 0, 2 and 3. No constant holds 1.
         */
        int FOLLOW_ORDER_ZERO = 0;
        int FOLLOW_ORDER_TWO = 2;
        int FOLLOW_ORDER_THREE = 3;
    }

    /**
     * follow_action 0是跟随，1是良性，2是恶性 3没有缺失的数据
     * 跟随  selected  unselected
     * 良性 已经跟据  manageStatusTxt
     * 恶性 已经跟据  manageStatusTxt
     */
    interface FollowAction
    {

        /**
         * Actions 1 to 3. No constant holds 0.
         */
        int FOLLOW_ACTION_ONE = 1;
        int FOLLOW_ACTION_TWO = 2;

        int FOLLOW_ACTION_THREE = 3;
    }


    /**
     * 跟单复制跟随的类型
     */
    interface FollowType
    {

        //同比例

        int FOLLOW_TYPE_ONE = 1;

        /**
         * Int types 1 to 3 are held apart from the String modes below.
         */
        int FOLLOW_TYPE_TWO = 2;

        int FOLLOW_TYPE_THREE = 3;

        //智能比例
        String FOLLOW_TYPE_SMART_SCALE = "smartScale";

        //进行体验金的模拟账的  固定手数这个选项不显示；
        String FOLLOW_TYPE_RATIO = "ratio";
        /**
         * Text modes "smartScale", "ratio" and "fixed". These are case-sensitive, so compare them
         * with equals.
         */
        String FOLLOW_TYPE_FIXED = "fixed";

    }


}
