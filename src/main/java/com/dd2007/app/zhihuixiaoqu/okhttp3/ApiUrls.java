/*
 * Holds the network endpoint addresses the app calls, grouped into nested static classes by
 * business area: shop and cart, coupons, property, cards, payment, marketing, orders, assets,
 * user, smart guard and devices. Callers read public static String fields or call a few static
 * getters, and no request is built or checked here. Most values are complete absolute URLs on
 * several hosts, some over http and some over https. WyUrls builds its values from
 * BaseApplication.getWYUrl() once, when that class is first initialized. The fields are not final,
 * so any code can reassign one, and every later reader then gets the new value.
 */
package com.dd2007.app.zhihuixiaoqu.okhttp3;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;

/**
 * Has no instance state. Every member is static, so callers reach values through class names such
 * as ApiUrls.UserUrls.registerUrl. Each nested class is initialized on its own the first time one
 * of its fields is read. Fields that are not final are not compile-time constants, so the compiler
 * does not inline them and a reassignment is visible everywhere.
 */
public class ApiUrls {

    /*保存访客*/
    public static String getSaveVisitorUrl() {
        // Returns a string literal, so every call yields the same interned instance. Unlike the
        // public fields below, this value cannot be reassigned at runtime; changing it means
        // editing this line.
        return "http://shop.community-mall.example/user/wx/app/saveVisitor.dd";
    }

    //商城接口

    public static class ShoppingUrls {
        /**
         * Every entry in ShoppingUrls goes through the same HTTPS gateway host. The first path
         * segment after the host picks the backend service, for example shop, itemselect, market,
         * system, items or order. Each URL is spelled out in full rather than joined from a shared
         * base, so moving the gateway means editing all 31 fields.
         */
        public static String queryShopDetailUrl = "https://gateway.community-cloud.example/shop/shop/store/queryDetailById";// 店铺详情
        public static String queryShopInfoUrl = "https://gateway.community-cloud.example/itemselect/shop/search/queryShopInfo";
        /**
         * The item-level coupon lookup sits here, while the shop-level and SPU-level coupon
         * lookups on the same market/Coupon controller live in ItemsCouponUrls. Look in both
         * classes when changing coupon routes.
         */
        public static String queryPreferentialByItemUrl = "https://gateway.community-cloud.example/market/market/Coupon/queryPreferentialByItem";// 优惠券
        /**
         * This entry and the next share the market ActivityApp controller and cover group-buy
         * activities. One queries the groups an item belongs to, the other whether a group has
         * succeeded.
         */
        public static String queryAssembleInGroupUrl = "https://gateway.community-cloud.example/market/market/ActivityApp/queryAssembleInGroup";
        public static String queryAssembleIsSuccessUrl = "https://gateway.community-cloud.example/market/market/ActivityApp/queryAssembleIsSuccess";
        /**
         * The four address entries starting here share the system/userArea prefix. Because each
         * literal is separate, a change to that prefix has to be applied to every one of them.
         */
        public static String getUserAddressUrl = "https://gateway.community-cloud.example/system/userArea/getUserAddress";// 查询用户收货地址列表
        /**
         * The area data endpoint sits under system/area, not userArea, so it is a separate
         * resource from the contact list around it.
         */
        public static String getAreaDataUrl = "https://gateway.community-cloud.example/system/area/getAreaData";// 获取省市区数据
        public static String insertUserAddressUrl = "https://gateway.community-cloud.example/system/userArea/insertUserAddress";// 新增用户联系人
        public static String updateUserAddressUrl = "https://gateway.community-cloud.example/system/userArea/updateUserAddress";// 修改/设置默认用户联系人
        public static String deleteUserAddressUrl = "https://gateway.community-cloud.example/system/userArea/deleteUserAddress";// 删除联系人
        public static String getCategoryUrl = "https://gateway.community-cloud.example/itemselect/items/select/getCategory";// 栏目分类
        /**
         * The item-group entries use two controllers under the items service: itemsgroup for the
         * home combination and home for the app-facing group list and the items by group id.
         */
        public static String findItemsGroupUrl = "https://gateway.community-cloud.example/items/items/itemsgroup/findItemsGroup";// 首页组合
        public static String queryItemsGroupListUrl = "https://gateway.community-cloud.example/items/items/home/appQueryItemsGroupList";// 获取组合分类
        public static String queryItemsByGroupIdUrl = "https://gateway.community-cloud.example/items/items/home/appQueryItemsByGroupId";// 根据组合获取商品
        /**
         * The item list is served from the v2 path of the itemselect service.
         */
        public static String findItemsUrl = "https://gateway.community-cloud.example/itemselect/items/select/v2/findItems";// 商品列表
        /**
         * itemDetailUrl and itemDetailV2Url are two distinct endpoints, one without and one with
         * the v2 segment, even though their comments match. Callers choose between them by field
         * name.
         */
        public static String itemDetailUrl = "https://gateway.community-cloud.example/itemselect/items/select/itemDetail";// 商品详情
        public static String itemDetailV2Url = "https://gateway.community-cloud.example/itemselect/items/select/v2/itemDetail";// 商品详情
        /**
         * The field name and the path segment are spelled differently. The literal is what gets
         * requested, so renaming the field leaves the request unchanged, and editing the path
         * changes which server route is hit.
         */
        public static String validItemsUrl = "https://gateway.community-cloud.example/itemselect/items/select/v2/volidItems";// 校验商品上下架
        /**
         * Unlike its neighbours, this value ends with a slash. Anything concatenated to it becomes
         * a further path segment, so appended text should not start with another slash.
         */
        public static String findSpecInfoByItemIdUrl = "https://gateway.community-cloud.example/itemselect/items/select/findSpecInfoByItemId/";// 获取商品多规格信息
        /**
         * Confirm data, order creation and cancellation share the order/newGeneral controller.
         * Payment on the next entries uses order/common instead.
         */
        public static String queryOrderDataUrl = "https://gateway.community-cloud.example/order/order/newGeneral/appQueryOrderData";// 获取确认订单数据
        public static String addOrderUrl = "https://gateway.community-cloud.example/order/order/newGeneral/addOrder";// 生成订单
        public static String cancelOrderUrl = "https://gateway.community-cloud.example/order/order/newGeneral/cancelOrder";// 取消订单
        /**
         * Pays orders created through the gateway. It is distinct from the platform payment
         * endpoints in PayUrls and the balance payments in AssetUrls.
         */
        public static String payOrderUrl = "https://gateway.community-cloud.example/order/order/common/payMentOrder";// 订单支付
        public static String queryOrderLogisticsInfoUrl = "https://gateway.community-cloud.example/order/order/common/queryOrderLogisticsInfo";// 物流信息查询
        /**
         * Adding to the cart and querying it use order/newGeneral, while deleting and changing
         * quantities use order/cart. The cart flow therefore spans two controllers.
         */
        public static String addToCartUrl = "https://gateway.community-cloud.example/order/order/newGeneral/addToCart";// 新增购物车
        public static String queryCartInfoUrl = "https://gateway.community-cloud.example/order/order/newGeneral/queryCartInfo";// 查询购物车
        public static String delToCartUrl = "https://gateway.community-cloud.example/order/order/cart/delToCart";// 移除购物车
        public static String updateCartItemNumUrl = "https://gateway.community-cloud.example/order/order/cart/updateCartItemNum";// 修改购物车商品数量
        /**
         * The amount calculation and the multi-order submit both serve the cart checkout where
         * several orders are settled together. They share the newGeneral controller with
         * single-order creation.
         */
        public static String countOrderAmountUrl = "https://gateway.community-cloud.example/order/order/newGeneral/countOrderAmount";// 计算合并支付订单费用
        public static String cartSubmitOrderUrl = "https://gateway.community-cloud.example/order/order/newGeneral/cartSubmitOrder";// 购物车提交多个订单
        /**
         * Lives under order/service, a controller no other entry in this class uses. It handles
         * check-in for service orders tied to goods.
         */
        public static String confirmServiceOrderUrl = "https://gateway.community-cloud.example/order/order/service/confirmServiceOrder";//商品关联的服务订单签到接口
    }

    //优惠券
    public static class ItemsCouponUrls {
        /**
         * The first four entries are item-marketing endpoints for limited-time and flash-sale
         * items on the items service. The coupon endpoints proper start further down on the market
         * service.
         */
        public static String queryLimitedTimeRushUrl = "https://gateway.community-cloud.example/items//items/v2/queryLimitedTimeRush";
        public static String queryFlashSaleItemsUrl = "https://gateway.community-cloud.example/items//items/v2/queryFlashSaleItems";
        /**
         * Unlike its three neighbours under items/v2, this one is under itemsMarket. It saves a
         * flash-sale flag rather than querying.
         */
        public static String saveFlashSaleIsFemindUrl = "https://gateway.community-cloud.example/items//itemsMarket/saveFlashSaleIsFemind";
        public static String queryItemsByActivityUrl = "https://gateway.community-cloud.example/items//items/v2/queryItemsByActivity";
        /**
         * The last four entries share the market/Coupon controller with
         * ShoppingUrls.queryPreferentialByItemUrl.
         */
        public static String queryPreferentialByShopUrl = "https://gateway.community-cloud.example/market/market/Coupon/queryPreferentialByShop";// 查询优惠券列表
        public static String haveReceivedCouponUrl = "https://gateway.community-cloud.example/market/market/Coupon/haveReceivedCoupon";// 判断是否领取优惠卷
        public static String userReceiveCouponUrl = "https://gateway.community-cloud.example/market/market/Coupon/userReceiveCoupon";// 用户领取发放优惠券
        public static String preferentialOfItemSpuUrl = "https://gateway.community-cloud.example/market/market/Coupon/preferentialOfItemSpu";// 查询商品可用优惠券
    }


    //物业
    public static class PropertyUrls {

        /**
         * Has no access modifier, so only code in this package can read it. It ends with a slash
         * so a relative path can follow. The full URLs in this class are written out completely
         * and do not use it, so changing it leaves them untouched. The certification upload path
         * in this class has no scheme or host and only becomes a full address once joined to some
         * base.
         */
        static String baseUrl = "http://192.168.88.98:8082/";

        /*我的房产列表*/
        public static String queryPropertyListUrl = "http://user.community-plat.example/userplat/my/propety/queryPropetyList.dd";

        /*某个小区下房子列表*/
        public static String getUserRoomListUrl = "http://user.community-plat.example/userplat/my/propety/getUserRoomList.dd";

        /*删除租户或从属人*/
        public static String deleteMemberUrl = "http://user.community-plat.example/userplat/my/propety/deleteMember.dd";

        /*修改租户/从属人*/
        public static String updateRelationUrl = "http://user.community-plat.example/userplat/my/propety/updateRelation.dd";

        /*获取验证码*/
        public static String getVerificationCodeUrl = "http://user.community-plat.example/userplat/my/propety/getVerificationCode.dd";

        /*按条件筛选房屋*/
        public static String queryHouseByConditionUrl = "http://user.community-plat.example/userplat/my/propety/queryHouseByCondition.dd";

        /*楼幢列表*/
        public static String getBuildingListUrl = "http://user.community-plat.example/userplat/my/propety/getBuildingList.dd";

        /*单元列表*/
        public static String getUnitListUrl = "http://user.community-plat.example/userplat/my/propety/getUnintList.dd";

        /*楼层列表*/
        public static String getFloorListUrl = "http://user.community-plat.example/userplat/my/propety/getFloorList.dd";

        /*房号列表*/
        public static String getRoomListUrl = "http://user.community-plat.example/userplat/my/propety/getRoomList.dd";

        /*房屋认证第一步*/
        public static String confirmRoomOneUrl = "http://user.community-plat.example/userplat/my/propety/confirmRoomOne.dd";

        /*房屋认证第二步*/
        public static String confirmRoomTwoUrl = "http://user.community-plat.example/userplat/my/propety/confirmRoomTwo.dd";

        /*房屋认证第三步*/
        public static String confirmRoomThreeUrl = "http://user.community-plat.example/userplat/my/propety/confirmRoomThree.dd";

        /*取消已绑定认证房屋*/
        public static String cancelNotarizeUrl = "http://user.community-plat.example/userplat/my/propety/cancelNotarize.dd";

        /*查询房屋详情*/
        public static String getHouseInformationUrl = "http://user.community-plat.example/userplat/my/propety/getHouseInformation.dd";

        /*上传图片*/
        public static String uploadCertificationUrl = "pointlife/certification/appUpload.do";

        /*某个小区的住户*/
        public static String getTenementsUrl = "http://user.community-plat.example/userplat/my/propety/getTenements.dd";

        /*生成二维码*/
        public static String createQrCodeUrl = "http://user.community-plat.example/userplat/my/propety/createQrCode";

        /*接受邀请、生成人员*/
        public static String insertMemberUrl = "http://user.community-plat.example/userplat/my/propety/insertMember.dd";






    }


    //门锁
    public static class VisitorUrls {
        //门锁校验页面同步用户数据
        public static String checkVisiterUrl = "http://iot.community-plat.example/iotplat/app/iotplat/common/checkVisiter.do";
    }


    //会员卡
    public static class CardUrls {
        /**
         * A field with the same simple name exists in ChargeUrls and points to a different
         * service. Always qualify it with the class name when both classes are imported.
         */
        public static String queryCardInfoUrl = "http://user.community-plat.example/userplat/userplat/app/queryCardInfo.do";// 查询房屋对应绑定的卡号和其他属性信息
        public static String disableOrStartCardUrl = "http://user.community-plat.example/userplat/userplat/app/disableOrStartCard.do";// 业主锁住卡和启用卡
        public static String relationCancelUrl = "http://user.community-plat.example/userplat/userplat/app/relationCancel.do";// 解除关联
        public static String bindingCardUrl = "http://user.community-plat.example/userplat/userplat/app/bindingCard.do";// 用户绑卡
        /**
         * Unlike the other card entries, which use the user platform host, this record query goes
         * to a different platform host. The super-screen record query at the end of the class goes
         * through the HTTPS gateway, so card traffic reaches three backends.
         */
        public static String queryCardRecordUrl = "http://dp.community-plat.example/plat/guard/card/appQueryCardRecord.do";// 查询记录
        /**
         * Looks up the user's card number and balance for payment-code payment. The next entry
         * looks up a card's details from its number instead of from the house.
         */
        public static String queryCardNoAndBalanceUrl = "http://user.community-plat.example/userplat/userplat/app/queryCardNoAndBalance.do";// 付款码支付 查询用户的卡号和对应的 余额
        public static String queryCardInfoByNoUrl = "http://user.community-plat.example/userplat/userplat/app/queryCardInfoByNo.do";// 通过卡号查询卡号的信息
        /**
         * Follows the same gateway superScreenMq/super/screen/app prefix as the super-screen
         * entries in SmartGuardUrls.GuardUrls.
         */
        public static String querySuperScreenCardRecordUrl = "https://gateway.community-cloud.example/superScreenMq/super/screen/app/querySuperScreenCardRecord";// 查询记录
    }

    //支付
    public static class PayUrls {
        /**
         * All PayUrls entries use one plain-http payment host, but under three path roots: pay,
         * payplat and app/balance.
         */
        public static String unifiedOrderUrl = "http://pay.community-plat.example/pay/unifiedorder.do"; //支付宝支付
        /**
         * This and queryAppBalanceUrl are separate balance endpoints. The next one also returns
         * total, available and in-withdrawal amounts.
         */
        public static String queryOtherPlatAccountUrl = "http://pay.community-plat.example/payplat/queryOtherPlatAccount.do";//查询用户余额
        public static String queryAppBalanceUrl = "http://pay.community-plat.example/app/balance/queryAppBalance.do";//查询用户余额，总余额，可用余额，提现中金额。
        /**
         * The balance history is under app/balance/interface, one segment deeper than the other
         * balance entries.
         */
        public static String queryUserBalanceRecordUrl = "http://pay.community-plat.example/app/balance/interface/queryUserBalanceRecord.do";//查询历史记录
        public static String cashWithdrawalUrl = "http://pay.community-plat.example/app/balance/cashWithdrawal.do";//提现
        /**
         * Queries account order state on the payment host. It is separate from the gateway order
         * endpoints in ShoppingUrls.
         */
        public static String queryOrderStateUrl = "http://pay.community-plat.example/pay/queryOrderState.do";//查询账户订单状态。
    }

    //运营商
    public static class OperatorUrls {
        /**
         * Holds only a base ending in a slash and no endpoint paths. Callers append their own
         * relative path, and that path should start without a slash or the result contains a
         * double slash.
         */
        public static String baseUrl = "http://shop.community-mall.example/operator/";
    }

    //营销
    public static class MarketingUrls {
        /**
         * The coupon entries sit under marketing/marketing, while the club card entries further
         * down are under marketing/app. Both prefixes run on the same mall host.
         */
        public static String registerCouponUrl = "http://shop.community-mall.example/marketing/marketing/receive/registerCoupon.dd";
        public static String queryCouponUrl = "http://shop.community-mall.example/marketing/marketing/app/queryCoupon.dd";
        public static String propertyCouponUrl = "http://shop.community-mall.example/marketing/marketing/receive/propertyCoupon.dd";
        /**
         * Recharge and package lookup for club cards here are separate from the club card
         * endpoints in SmartGuardUrls and ChargeUrls, which use other hosts.
         */
        public static String rechargeClubCardBalanceUrl = "http://shop.community-mall.example/marketing/app/community/clubCard/rechargeClubCardBalance.dd";//会员卡充值
        public static String queryGroupClubCardPackagesUrl = "http://shop.community-mall.example/marketing/app/smartUser/clubCard/queryGroupClubCardPackages.dd";//查询会员卡
        public static String transactionPayCostUrl = "http://shop.community-mall.example/marketing/community/cashBack/payCost/transactionPayCost.dd";//选择商户手机号确认缴费
        /**
         * A distinct endpoint from the one above even though the comment is the same. Only the 2
         * suffix in field and path tells them apart, and callers pick by field name.
         */
        public static String transactionPayCost2Url = "http://shop.community-mall.example/marketing/community/cashBack/payCost/transactionPayCost2.dd";//选择商户手机号确认缴费
    }

    //生活圈，诊断单
    public static class RegulaUrls {
        /**
         * All RegulaUrls entries are on the mall host under the regula service. Feedback,
         * house-to-operator lookup, the diagnosis sheet and phone queries each use their own
         * controller path.
         */
        public static String findLikeShopIdsUrl = "http://shop.community-mall.example/regula/regulaShop/shopIds/findLikeShopIds2.dd";//运营商下拉详情(获取首页运营商图标，四进一，四其余，首页底部)
        public static String saveFeedBackUrl = "http://shop.community-mall.example/regula/app/feedBack/saveFeedBack.dd";//意见反馈
        public static String queryOperatorByHouseIdUrl = "http://shop.community-mall.example/regula/app/house/shop/queryOperatorByHouseId.dd";//根据房产ID获取生活圈运营商
        /**
         * Uploads feedback images through the same app/feedBack controller as saveFeedBackUrl.
         */
        public static String upLoadImgUrl = "http://shop.community-mall.example/regula/app/feedBack/upLoadImg.dd";//意见反馈图片上传
        public static String findRoastingchartMessageUrl = "http://shop.community-mall.example/regula/regula/property/Roastingchart/findRoastingchartMessage.dd";//获取诊断单
        /**
         * Both phone lookups share regula/phone. One returns the secondary owner, the next returns
         * owner and admin accounts per application.
         */
        public static String queryVicePhoneUrl = "http://shop.community-mall.example/regula/regula/phone/queryVicePhone.dd";//获取副业主
        public static String queryPhoneUrl = "http://shop.community-mall.example/regula/regula/phone/queryPhone.dd";//根据应用获取业主和管理员账号
    }

    //物管平台
    public static class WyUrls {

        /**
         * Every initializer in WyUrls calls BaseApplication.getWYUrl() and appends a suffix that
         * starts without a slash. For a well-formed URL the returned base therefore has to end
         * with one. For example, a base of B/ gives tpResultUrl as B/yjk/tpResult.dd. The values
         * are computed once, in declaration order, when WyUrls is first touched, and later changes
         * to the base are not picked up unless the fields are reassigned.
         */
        public static String saveMultipleYjkUrl = BaseApplication.getWYUrl()+"wx/saveMultipleYJK.dd";
        /**
         * If getWYUrl() threw while WyUrls was initializing, the class would fail with
         * ExceptionInInitializerError, and later uses would raise NoClassDefFoundError. If it
         * returned null, Java string concatenation would produce values beginning with the text
         * null.
         */
        public static String checkImgUpdateUrl = BaseApplication.getWYUrl()+"yjk/kfYJK/checkImgupdate.dd"; //根据物业公司获取APP图标
        public static String findAllGgUrl = BaseApplication.getWYUrl()+"yjk/findAllgg.dd";//查询所有有用公告
        public static String findHousesPhoneUrl = BaseApplication.getWYUrl()+"yjk/findHousesPhone.dd";//查询移交卡分配房产手机号
        public static String findActivitiesUrl = BaseApplication.getWYUrl()+"yjk/findActivities.dd";//查询活动详情
        public static String isYibaomingUrl = BaseApplication.getWYUrl()+"yjk/isyibaoming.dd";//查询是否已经报名了保险
        public static String findPersonSpeciUrl = BaseApplication.getWYUrl()+"yjk/findpersonspeci.dd";//获取个人的所有理赔表单。
        public static String saveInsuranceFormUrl = BaseApplication.getWYUrl()+"yjk/saveinsuranceForm2.dd";//保存保险表单
        /**
         * The vote entries, detail, result and participation, share the yjk prefix and differ only
         * in their final segment.
         */
        public static String findAllWxToupiaoUrl = BaseApplication.getWYUrl()+"yjk/findAllwxToupiao1.dd";//查询投票详情
        public static String tpResultUrl = BaseApplication.getWYUrl()+"yjk/tpResult.dd";//查询投票的结果
        public static String canjiaToupiaoUrl = BaseApplication.getWYUrl()+"yjk/canjiaToupiao.dd";//获取个人是否是参与者
        public static String queryOrderIsPayUrl = BaseApplication.getWYUrl()+"yjk/queryOrderIsPay.dd";//查看订单是否已经支付过
        /**
         * Unlike the other WyUrls entries, this one is under wx/zhuye and ends in .do rather than
         * .dd.
         */
        public static String findHousePhoneUrl = BaseApplication.getWYUrl()+"wx/zhuye/findHousePhone.do";



    }


    //生活圈商户
    public static class ShopUrls {
        /**
         * Every full URL in this class starts with this base but is written out literally.
         * Reassigning baseUrl therefore does not change them.
         */
        public static String baseUrl = "http://shop.community-mall.example/shop/";
        /**
         * Shop and product lookups split across shop/newApp, app/appPpopHouseShop and
         * app/ppopAppShops, so related listings come from different controllers.
         */
        public static String findShopAndProUrl = "http://shop.community-mall.example/shop/shop/newApp/findShopAndPro2.dd";//获取可用商圈和可用商户商品
        public static String likeInfoUrl = "http://shop.community-mall.example/shop/shop/newApp/likeInfo.dd";//获取可用商户商品
        public static String loadServiceTypeUrl = "http://shop.community-mall.example/shop/app/appPpopHouseShop/loadServiceType.dd";//生活圈分类
        public static String queryMerchantIdUrl = "http://shop.community-mall.example/shop/user/interface/queryMerchatId.dd";//商户绑定商户号
        /**
         * This and the next four entries carry an h5 segment in their paths, unlike the app-facing
         * list and lookup entries.
         */
        public static String shopIndexH5Url = "http://shop.community-mall.example/shop/shopInfo/h5/index.dd";//商户h5详情url
        public static String queryQuestionnaireListUrl = "http://shop.community-mall.example/shop/h5/wenjuandiaochaNew/queryQuestionnaireListNew.dd";//商品调查问卷列表
        public static String loadProductInfoViewUrl = "http://shop.community-mall.example/shop/h5/shop/product/loadProductInfoView.dd";//商品详情
        public static String productViewUrl = "http://shop.community-mall.example/shop/product/h5/list/productView.dd";
        public static String queryFeeUrl = "http://shop.community-mall.example/shop/h5/fee/queryFee.dd";
        public static String querylocationServiceTypeUrl = "http://shop.community-mall.example/shop/app/ppopAppShops/querylocationServiceType.dd";//定位获取商户分类
        /**
         * The Index variant and the plain one on the next line are separate endpoints with the
         * same comment. Callers choose by field name.
         */
        public static String queryShopsAndProductIndexUrl = "http://shop.community-mall.example/shop/app/ppopAppShops/queryShopsAndProductIndex.dd";//定位获取商户和商品
        public static String queryShopsAndProductUrl = "http://shop.community-mall.example/shop/app/ppopAppShops/queryShopsAndProduct.dd";//定位获取商户和商品
    }

    //订单
    public static class OrderUrls {
        /**
         * OrderUrls splits across order/appOrder, order/interface, order/shopIndent and several h5
         * paths on the mall host.
         */
        public static String queryMainIdsUrl = "http://shop.community-mall.example/order/order/appOrder/queryMainIds.dd";
        /**
         * Both bill queries exist: the one with the 2 suffix is under order/interface and the
         * other under order/appOrder.
         */
        public static String queryMyIndents2Url = "http://shop.community-mall.example/order/interface/queryMyIndents2.dd";//我的账单查询
        public static String queryMyIndentsUrl = "http://shop.community-mall.example/order/order/appOrder/queryMyIndents.dd";//我的账单查询
        public static String shopPayUrl = "http://shop.community-mall.example/order/shop/waiting/pay/shopPay.dd"; //点餐界面确认下单或则是确认支付
        public static String findSjStateUrl = "http://shop.community-mall.example/order/order/appOrder/findSJState.dd";//查询当前服务的商家是否营业
        public static String cancelIndentUrl = "http://shop.community-mall.example/order/order/appOrder/cancelIndent.dd";//取消在线订单
        /**
         * This and the next entry use the shopIndent controller and serve the merchant side,
         * adding stock requests and sending receipt notices.
         */
        public static String addStockUrl = "http://shop.community-mall.example/order/order/shopIndent/tianJiaKuCun.dd";//商户增加要货
        public static String sendReceiveIndentUrl = "http://shop.community-mall.example/order/order/shopIndent/sendReciveIndent.dd";//商户发送收货通知
        public static String cashMoneyUrl = "http://shop.community-mall.example/order/interface/cashMoney.dd";//查询用户用金币抵扣具体金额
        public static String updateEvaluateStateUrl = "http://shop.community-mall.example/order/app/updateState/updateEvaluateState.dd";//修改评论状态
        public static String upLoadImg2Url = "http://shop.community-mall.example/order/interface/upLoadImg2.dd";//评论的图片保存位置
        public static String refundIndentUrl = "http://shop.community-mall.example/order/order/appOrder/refundIndent.dd";//申请退款
        /**
         * This entry updates purchase state after a normal payment. The next covers the
         * second-payment case, which pairs with twoPayUrl at the end of the class.
         */
        public static String paySuccessUpdateActiveUrl = "http://shop.community-mall.example/order/order/appOrder/paySuccessUpdateActive.dd";//支付成功后更改购买状态
        public static String twoPayIndentSuccessActiveUrl = "http://shop.community-mall.example/order/order/appOrder/twoPayIndentSuccessActive.dd";//二次支付更改状态
        /**
         * newMaidanUrl and maidanUrl are separate endpoints with the same comment. The lookEWM
         * page for them is further down under h5/maidan.
         */
        public static String newMaidanUrl = "http://shop.community-mall.example/order/order/appOrder/newMaidan.dd";//物业账单二维码
        public static String maidanUrl = "http://shop.community-mall.example/order/order/appOrder/maidan.dd";//物业账单二维码
        public static String queryOrderDetailsUrl = "http://shop.community-mall.example/order/h5/order/queryOrderDetials.dd";//普通订单详情
        public static String payBillIndexUrl = "http://shop.community-mall.example/order/order/payBill/h5/index.dd";//生活费
        public static String lookMaidanEwmUrl = "http://shop.community-mall.example/order/h5/maidan/lookEWM.dd";//生活费详情
        public static String lookIndentEwmUrl = "http://shop.community-mall.example/order/h5/look/indent/lookEWM.dd";//查看商户二维码详情
        /**
         * A second-payment page under order/h5. The comment above ties its completion to the app.
         */
        public static String twoPayUrl = "http://shop.community-mall.example/order/h5/myorder/twoPay.dd";//二次支付，需要跳转到app里面。

    }

    //资产
    public static class AssetUrls {
        /**
         * AssetUrls mixes paths with and without a doubled asset segment and several roots such as
         * app, community and h5. Each URL has to be copied exactly.
         */
        public static String queryUserMoneyAndScoreUrl = "http://shop.community-mall.example/asset/asset/app/queryUserMoneyAndScore.dd";//获取用户金币以及积分
        /**
         * This path ends in addRechargeAndOwnerRecode.dd, the same final segment as
         * newAddRechargeUrl at the end of the class, but under a different parent path. The two
         * are separate endpoints.
         */
        public static String addRechargeAndOwnerRecordUrl = "http://shop.community-mall.example/asset/app/asset/recharge/addRechargeAndOwnerRecode.dd";//金币充值
        public static String payCzUrl = "http://shop.community-mall.example/asset/appPayCZ2.dd";//新金币充值
        public static String feePayUrl = "http://shop.community-mall.example/asset/fee2/appPay.dd";//自动扣款逻辑
        public static String h5PayUrl = "http://shop.community-mall.example/asset/appH5Pay2.dd";//离线支付自动扣款逻辑
        public static String addCashbackRecordUrl = "http://shop.community-mall.example/asset/asset/cashback/record/addCashbackRecord.dd";//新增返佣记录
        public static String showRewardsUrl = "http://shop.community-mall.example/asset/recommendCashBack/interface/showRewards3.dd";
        public static String queryRewardDetailsUrl = "http://shop.community-mall.example/asset/app/Recommend/cashBack/queryRewardDetails.dd";//查询推荐用户奖励明细
        public static String updateMoneyUrl = "http://shop.community-mall.example/asset/asset/withdraw/updateMoney.dd";//提现
        public static String balancePayRecordUrl = "http://shop.community-mall.example/asset/app/smart/charge/balancePayRecord.dd";//查看余额支付历史记录
        /**
         * Balance payment and second balance payment share community/asset, which matches the
         * two-step payment split in OrderUrls.
         */
        public static String payByBalanceUrl = "http://shop.community-mall.example/asset/community/asset/payByBalance.dd";//余额支付
        public static String secondPayByBalanceUrl = "http://shop.community-mall.example/asset/community/asset/secondPayByBalance.dd";//二次余额支付
        /**
         * pay2Url and payUrl below are the new and old life-fee payment endpoints. Both are still
         * defined, and callers choose by field.
         */
        public static String pay2Url = "http://shop.community-mall.example/asset/appPay2.dd";//新生活费支付
        public static String h5PayByBalanceUrl = "http://shop.community-mall.example/asset/h5/payByBalance.dd";//跳转h5余额支付我的盈利中生活费跳转调用。
        public static String findOwnerDealUrl = "http://shop.community-mall.example/asset/community/asset/findOwnerDeal.dd";//查询用户余额
        public static String payUrl = "http://shop.community-mall.example/asset/appPay.dd";//老生活费支付
        public static String newAddRechargeUrl = "http://shop.community-mall.example/asset/app/newrecharge/addRechargeAndOwnerRecode.dd";// 会员卡充值

    }

    //用户
    public static class UserUrls {
        /**
         * Most UserUrls entries carry a 1_0 version segment on the user platform host. The login
         * entry uses the HTTPS gateway instead.
         */
        public static String addMemberOrTenantUrl = "http://user.community-plat.example/userplat/1_0/app/member/addmemberOrtenant.dd";//生成二维码
        public static String infoByMobileUrl = "http://user.community-plat.example/userplat/zhsq/common/ownerorteant/InfoByMobile.do";//根据手机号获取省份等信息
        public static String tokenSwitchSignUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/smallProgram/tokenSwitchSign.do";//延期token
        /**
         * Version checking ends in .dd, while its smallProgram neighbours end in .do.
         */
        public static String checkVersionUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/smallProgram/checkVersion.dd";//版本更新校验
        public static String moveLoginUrl = "https://gateway.community-cloud.example/auth/movelogin";//登录控制
        public static String logOutUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/smallProgram/logOut.do";//退出登录
        /**
         * The code sender, register and forgotten-password entries share the smallProgram prefix.
         * The password change after a lost SMS is a separate endpoint.
         */
        public static String yzmUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/smallProgram/yzm.do";//发送验证码
        public static String registerUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/smallProgram/register.do";//注册
        public static String checkRecommendCodeUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/recommend/checkRecommendCode.do";//验证推荐码
        public static String saveRecommendRecordUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/recommend/saveRecommendRecord.do";//保存推荐记录
        public static String lostSmsUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/smallProgram/lostSMS.do";//忘记密码
        public static String updatePasswordUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/smallProgram/updatapassword.do";//忘记密码改密码
        public static String queryUserInfoUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/smallProgram/queryUserInfo.do";//查询用户信息
        public static String updateBirthdateUrl = "http://user.community-plat.example/userplat/app/person/updateBirthdate.dd";//修改生日
        public static String updatePersonInfoUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/smallProgram/updatePersonInfo.do";//修改个人信息
        /**
         * The four hobby entries use user/hobby without the 1_0 segment.
         */
        public static String queryHobbyListUrl = "http://user.community-plat.example/userplat/user/hobby/queryHobbyList.dd";
        public static String queryUserPrivateHobbyUrl = "http://user.community-plat.example/userplat/user/hobby/queryUserPrivateHobby.dd";
        public static String addUserHobbyUrl = "http://user.community-plat.example/userplat/user/hobby/addUserhobby.dd";
        public static String addHobbyUrl = "http://user.community-plat.example/userplat/user/hobby/addHobby.dd";
        public static String uploadPersonPhotoUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/smallProgram/uploadPerionPhoto.do";//头像修改
        public static String queryAddressByUserIdUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/smallProgram/queryAddressByUserId.do";//身份证对应地址
        /**
         * The pay-password entries share app/payPwd. One checks that a password exists, one
         * compares it, one updates it, and one returns balance together with the password flag.
         */
        public static String updatePayPasswordUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/payPwd/updataPayPassword.do";//支付密码修改
        public static String isPayPasswordUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/payPwd/isPayPassword.do";//判断有没有支付密码
        public static String comparePayPasswordUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/payPwd/comparePayPassword.do";//对比支付密码是否是正确的
        public static String queryBalanceAndPayPasswordUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/payPwd/queryBalanceAndPayPassword.do";//查询用户余额以及用户是否有支付密码
        /**
         * The three message entries share user/message under 1_0. They cover the unread count, the
         * message list and the read flag.
         */
        public static String queryNotReadCountUrl = "http://user.community-plat.example/userplat/1_0/user/message/queryNotReadCount.do";//查询是否有消息红点
        public static String queryUserMessageUrl = "http://user.community-plat.example/userplat/1_0/user/message/queryUserMessage.do";//查询消息
        public static String setIsReadUrl = "http://user.community-plat.example/userplat/1_0/user/message/setIsRead.do";//修改信息可见状态
        public static String queryRecommendCodeUrl = "http://user.community-plat.example/userplat/1_0/userPlat/app/recommend/queryRecommendCode.do";//查询推荐码
        /**
         * Shares the 1_0/app/member prefix with addMemberOrTenantUrl at the top of the class.
         */
        public static String ewmUrl = "http://user.community-plat.example/userplat/1_0/app/member/ewm.dd";
    }

    //智能管家
    public static class SmartGuardUrls {
        /**
         * The closing braces place OpenRecordUrls, GuardUrls, IntercomUrls, VideoUrls, MeterUrls,
         * FaceUrls, ChargeUrls and CarUrls all inside SmartGuardUrls. Code outside must reach them
         * as ApiUrls.SmartGuardUrls.MeterUrls and so on. The direct fields here use the yun mall
         * host.
         */
        public static String getLsPwdUrl = "http://yun.community-mall.example/smart/app/frtc/guard/getLSPwd.dd";
        /**
         * 摄像头
         */
        // 摄像头好
        public static String queryCameraByHidUrl = "http://yun.community-mall.example/smart/sg/cloud/video/queryCrameraByHid.dd";
        // 摄像头直播
        public static String queryUrlByIdAndDateUrl = "http://yun.community-mall.example/smart/sg/cloudvideo/queryUrlByIdAndDate.dd";
        /**
         * Visitor records use smartGuard/openRecord, while today's and other intercom records use
         * app/intercom.
         */
        public static String queryVisitorsUrl = "http://yun.community-mall.example/smart/sg/smartGuard/openRecord/queryVisitors.dd";
        public static String queryTodayRecordUrl = "http://yun.community-mall.example/smart/sg/app/intercom/queryTodeyRecord.dd";
        public static String queryOtherRecordUrl = "http://yun.community-mall.example/smart/sg/app/intercom/queryOtherRecord.dd";
        /**
         * ChargeUrls declares fields with this name and with createServiceDealRecordUrl on another
         * host. Inside ChargeUrls the simple names resolve to its own fields, so a qualified name
         * is needed to reach these.
         */
        public static String queryClubCardPackagesUrl = "http://yun.community-mall.example/smart/app/smartUser/clubCard/queryClubCardPackages.dd";
        public static String createServiceDealRecordUrl = "http://yun.community-mall.example/smart/app/smartUser/clubCard/createServiceDealRecord.dd";
        /**
         * The club card history, balance detail and card list sit under app/smartUser/clubCard.
         * The buy-information query uses v2/appActive.
         */
        public static String queryBuyInformationUrl = "http://yun.community-mall.example/smart/v2/appActive/interface/queryBuyInformation.dd";//查询
        public static String queryDealRecordsUrl = "http://yun.community-mall.example/smart/app/smartUser/clubCard/queryDealRecords.dd";//查询历史记录
        public static String queryBalanceDetailsUrl = "http://yun.community-mall.example/smart/app/smartUser/clubCard/queryBalanceDetails.dd";//查询会员卡余额使用详情。
        public static String queryClubCardsUrl = "http://yun.community-mall.example/smart/app/smartUser/clubCard/queryClubCards.dd";//查询会员卡列表
        /**
         * The no-open-door list and the share view both relate to locks, but under different
         * roots, sg/h5/lock and newsg/lock.
         */
        public static String noOpenDoorUrl = "http://yun.community-mall.example/smart/sg/h5/lock/noOPenDoor.dd";//没条件开门房屋列表
        public static String shareFrtcViewUrl = "http://yun.community-mall.example/smart/newsg/lock/shareFRTCView.dd";//获取开门二维码内容。
        /**
         * Shares the video area with the camera entries at the top of this class. VideoUrls holds
         * camera lookups with the same path tails on a different host.
         */
        public static String addLiveNumUrl = "http://yun.community-mall.example/smart/sg/common/video/addLiveNum.dd";

        /**
         * 智能管家开门记录
         */
        public static class  OpenRecordUrls{
            /**
             * Returns a literal, so the value is fixed at compile time and each call gives the
             * same interned string.
             */
            public static String getSaveOpenRecordUrl(){
                return "http://yun.community-mall.example/smart/sg/common/guard/saveOpenRecord.dd";
            }
            /**
             * Follows the same getter pattern as the save getter, but under
             * app/smartHardWare/openGuard rather than sg/common/guard.
             */
            public static  String getAddShareRecordUrl(){
                return "http://yun.community-mall.example/smart/app/smartHardWare/openGuard/addShareRecord.dd";
            }
        }
        //临时访客开门
        public static class GuardUrls {
            /**
             * GuardUrls entries use a plain-http platform host under new/sg/guard or
             * app/visit/invite. The super-screen call and open entries use the HTTPS gateway.
             */
            public static String queryGuardUrl = "http://dp.community-plat.example/new/sg/guard/appQueryGuard.dd";
            public static String queryOpenRecordUrl = "http://dp.community-plat.example/new/sg/guard/appQueryOpenRecord.dd";
            public static String queryShareRecordUrl = "http://dp.community-plat.example/new/sg/guard/queryShareReocrd.dd";
            public static String updateShareRecordUrl = "http://dp.community-plat.example/new/sg/guard/updateShareReocrd.dd";
            /**
             * Invite add and invite query use .do, while the super-screen share update on the same
             * invite controller uses .dd.
             */
            public static String addInviteUrl = "http://dp.community-plat.example/app/visit/invite/addInvite.do";
            public static String openGuardUrl = "http://dp.community-plat.example/new/sg/guard/openGuard.dd";

            // 添加开门记录
            public static String addOpenRecordUrl = "http://dp.community-plat.example/new/sg/guard/addOpenRecord.dd";
            // 查询邀请列表
            public static String queryInviteUrl = "http://dp.community-plat.example/app/visit/invite/queryInvite.do";


            //调用开门接口
            public static String sendOpenGuardUrl =  "https://gateway.community-cloud.example/superScreenMq/super/screen/send/openGuard";
            //接听
            public static String callAnswerUrl = "https://gateway.community-cloud.example/superScreenMq/super/screen/app/callAnswer";
            // 挂断
            public static String callHangUpUrl = "https://gateway.community-cloud.example/superScreenMq/super/screen/app/callHangUp";
            //查询对应的开门记录
            public static String querySuperScreenAllOpenRecordUrl =  "https://gateway.community-cloud.example/superScreenMq/super/screen/app/querySuperScreenAllOpenRecord";
            /**
             * Super-screen call records come from the gateway. IntercomUrls.queryCallRecordUrl is
             * a separate intercom-service endpoint with a similar name.
             */
            public static String querySuperScreenCallRecordUrl =  "https://gateway.community-cloud.example/superScreenMq/super/screen/app/queryCallRecord";
            /**
             * Despite the super-screen name, this one sits on the platform host under the invite
             * controller rather than on the gateway.
             */
            public static String updateSuperScreenShareRecordUrl = "http://dp.community-plat.example/app/visit/invite/updateSuperScreenShareRecord.dd";

        }
        //对讲
        public static class IntercomUrls{
            // 查询设备信息
            public static String queryIntercomInfoUrl = "http://intercom.community-plat.example/intercom/intercom/plat/app/queryIntercomInfo.do";
            // 查询对讲记录
            public static String queryCallRecordUrl = "http://intercom.community-plat.example/intercom/intercom/plat/app/queryCallRecord.do";
            // 拨打对讲
            public static String connectUrl = "http://intercom.community-plat.example/intercom/intercom/plat/app/connect.do";
            // 开门
            public static String openDeviceUrl = "http://intercom.community-plat.example/intercom/intercom/plat/device/open.do";

        }
        // 视频监控
        public static class VideoUrls {
            // 摄像头好
            public static String queryCameraByHidUrl ="http://video.community-plat.example/videoplat/sg/cloud/video/queryCrameraByHid.dd";
            //视频监控
            public static String queryUrlByIdAndDateUrl = "http://video.community-plat.example/videoplat/sg/cloudvideo/queryUrlByIdAndDate.dd";

        }
    //仪表充值
    public static class MeterUrls {
            // 仪表充值详情
            public static String queryMeterViewDataUrl ="http://meter.community-plat.example/meter/meterplat/app/meterView/queryMeterViewData.do";
            // 仪表充值参数
            public static String queryRechargeParamUrl ="http://meter.community-plat.example/meter/meterplat/app/meterRecharge/queryRechargeParam.do";
            // 仪表充值记录
            public static String queryRechargeRecordDataUrl ="http://meter.community-plat.example/meter/meterplat/app/meterRechargeRecord/queryRechargeRecordData.do";
            // 仪表使用记录
            public static String queryMeterUseRecordUrl ="http://meter.community-plat.example/meter/meterplat/app/meterUseRecord/queryMeterUseRecord.do";
            // 仪表使用详情
            public static String queryMeterUseDetailUrl ="http://meter.community-plat.example/meter/meterplat/app/meterUseRecord/queryMeterUseDetail.do";
            // 仪表充值
            public static String meterRechargeUrl = "http://meter.community-plat.example/meter/meterplat/pay/meterRecharge/meterRecharge.do";

        }
    //人脸
    public static class FaceUrls {
            /**
             * The six face entries share userPlat/face/app on the user platform host. The query
             * and save endpoints use New paths, while photo update, permission update and delete
             * do not.
             */
            public static String queryAppFaceInfoUrl = "http://user.community-plat.example/userplat/userPlat/face/app/queryAppFaceInfoNew.dd";
            public static String queryAppOtherFaceInfoUrl = "http://user.community-plat.example/userplat/userPlat/face/app/queryAppOtherFaceInfoNew.dd";
            public static String saveFaceByAppUrl = "http://user.community-plat.example/userplat/userPlat/face/app/saveFaceByAppNew.dd";
            public static String updateFacePhotoUrl = "http://user.community-plat.example/userplat/userPlat/face/app/updateFacePhoto.dd";
            public static String updatePowerByAppUrl = "http://user.community-plat.example/userplat/userPlat/face/app/updatePowerByApp.dd";
            public static String deleteFaceByAppUrl = "http://user.community-plat.example/userplat/userPlat/face/app/deleteFaceByApp.dd";
        }
    //充电桩
    public static class ChargeUrls {
        // 查询会员卡
        public static String findCardByIdUrl ="http://charge.community-plat.example/app/smartUser/clubCard/findCardById.dd";
        // 查询卡信息
        public static String queryCardInfoUrl ="http://charge.community-plat.example/sg/newcloud/charge/queryCardInfo.dd";
        // 根据二维码查询房屋
        public static String queryHouseIdByCodeIdUrl ="http://charge.community-plat.example/sg/newcloud/charge/queryHouseIdByCodeId.dd";
        // 查询插座信息
        public static String querySocketInfoUrl ="http://charge.community-plat.example/sg/newcloud/charge/querySocketInfo.dd";
        // 充电操作
        public static String chargeOperationUrl ="http://charge.community-plat.example/sg/newcloud/charge/chargeOperation.dd";
        // 获取插座信息
        public static String getSocketInfoUrl = "http://charge.community-plat.example/sg/newcloud/charge/getSocketInfo.dd";
        // 费率
        public static String queryFeeRuleUrl = "http://charge.community-plat.example/sg/newcloud/charge/queryFeeRule.do";
        /**
         * Creates an active-service deal record under the same club card controller as
         * createServiceDealRecordUrl below.
         */
        public static String createActiveServiceDealRecordUrl = "http://charge.community-plat.example/app/smartUser/clubCard/createActiveServiceDealRecord.dd";
        // 充电记录
        public static String getChargeRecordUrl = "http://charge.community-plat.example/sg/newcloud/charge/getChargeRecord.dd";
        // 账户充值流水
        public static String getRechargeRecordUrl = "http://charge.community-plat.example/sg/newcloud/charge/getRechargeRecord.dd";
        /**
         * Within ChargeUrls this name hides SmartGuardUrls.createServiceDealRecordUrl, which is on
         * a different host. Write SmartGuardUrls.createServiceDealRecordUrl to reach that one.
         */
        public static String createServiceDealRecordUrl = "http://charge.community-plat.example/app/smartUser/clubCard/createServiceDealRecord.dd";
        // 查询会员卡套餐
        public static String queryClubCardPackagesUrl = "http://charge.community-plat.example/app/smartUser/clubCard/queryClubCardPackages.do";
        /**
         * The new variant ends in .do, while the older create endpoint above ends in .dd.
         */
        public static String newCreateServiceDealRecordUrl = "http://charge.community-plat.example/app/smartUser/clubCard/newCreateServiceDealRecord.do";
        // 查询会员卡余额明细
        public static String queryChargeCardBalanceDetailUrl = "http://charge.community-plat.example/appCharge/interface/queryChargeCardBalanceDetail.do";
        // 查询会员卡转账记录
        public static String queryChargeTransferRecordUrl = "http://charge.community-plat.example/appCharge/interface/queryChargeTransferRecord.do";
        // 转账
        public static String chargeTransferUrl = "http://charge.community-plat.example/appCharge/interface/chargeTransfer.do";
        // 充电记录
        public static String queryAppChargeRecordUrl = "http://charge.community-plat.example/appCharge/interface/queryAppChargeRecord.do";
    }

    //停车
    public static class CarUrls {

        /**
         * The parking entries use the cloudParking/app path on the parking host. The fee query
         * path ends in getCarLTFeeNew.dd, which is longer than the field name.
         */
        public static String getQrcodeDataUrl = "http://park.community-plat.example/cloudParking/app/getQrcodeData.dd";
        public static String getCarFeeUrl = "http://park.community-plat.example/cloudParking/app/getCarLTFeeNew.dd";
        public static String saveDealRecordAndPayUrl = "http://park.community-plat.example/cloudParking/app/saveDealRecordAndPay.dd";
        /**
         * Has no scheme or host, so it only forms a full address once joined to a base. Nothing in
         * this class supplies one.
         */
        public static String mobilePayUrl = "pay/mobilepay/mobilePay.do";
        /**
         * The card query ends in .do, while the other parking entries end in .dd.
         */
        public static String queryCloudCardMainsUrl = "http://park.community-plat.example/cloudParking/app/queryCloudCardMains.do";
    }
    }
}
