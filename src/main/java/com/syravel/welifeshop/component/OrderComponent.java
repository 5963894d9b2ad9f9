/*
 * Factory for the order use cases: confirmation, submission, payment and product order queries,
 * and WeChat payment checks. Each method builds a new logic object from ApplicationComponent's
 * executor and post-execution thread plus a new order repository. That repository wraps a fresh
 * data source from DataLayerComponent, so no state is held in this class.
 * ApplicationComponent.init must come first, or the logic objects receive null threading
 * dependencies.
 */
package com.syravel.welifeshop.component;

import com.syravel.welifeshop.domain.order.logic.ConfirmOrderLogic;
import com.syravel.welifeshop.domain.order.logic.ConfirmOrderNewLogic;
import com.syravel.welifeshop.domain.order.logic.DelayOrderLogic_new;
import com.syravel.welifeshop.domain.order.logic.GetPaymentOrderDetailLogic;
import com.syravel.welifeshop.domain.order.logic.GetPaymentOrderListLogic;
import com.syravel.welifeshop.domain.order.logic.GetProductOrderDetailByScanCodeLogic;
import com.syravel.welifeshop.domain.order.logic.GetProductOrderDetailLogic;
import com.syravel.welifeshop.domain.order.logic.GetProductOrderListLogic;
import com.syravel.welifeshop.domain.order.logic.GetWeiXinPayOrderIdLogic;
import com.syravel.welifeshop.domain.order.logic.GetWeiXinPayOrderStatusLogic;
import com.syravel.welifeshop.domain.order.logic.OtherpaySubmitOrderLogic;
import com.syravel.welifeshop.domain.order.logic.SubmitBondOrderLogic;
import com.syravel.welifeshop.domain.order.logic.SubmitOrderLogic;
import com.syravel.welifeshop.domain.order.repository.OrderDataRepository;
import com.syravel.welifeshop.domain.order.repository.OrderDataRepositoryImpl;

public class OrderComponent {

    /**
     * Returns a new OrderDataRepositoryImpl around a fresh order data source, which builds its own
     * REST API and RestApiManager.
     */
    private static OrderDataRepository getOrderDataSource() {
        return new OrderDataRepositoryImpl(DataLayerComponent.getOrderDataSource());
    }

    /**
     * 确认订单
     *
     * @return
     */
    public static ConfirmOrderLogic confirmOrderLogic() {
        // Every factory here passes executor, post-execution thread and repository in that order.
        // A null executor or thread means ApplicationComponent.init has not run.
        return new ConfirmOrderLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), OrderComponent.getOrderDataSource());
    }

    /**
     * 获取流程收透支单详细
     *
     * @return
     */
    public static GetPaymentOrderDetailLogic getPaymentOrderDetailLogic() {
        // The payment order detail and list factories share the same repository wiring; only the
        // logic class differs.
        return new GetPaymentOrderDetailLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), OrderComponent.getOrderDataSource());
    }

    /**
     * 获取流程收透支单列表
     *
     * @return
     */
    public static GetPaymentOrderListLogic getPaymentOrderListLogic() {
        return new GetPaymentOrderListLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), OrderComponent.getOrderDataSource());
    }

    /**
     * 获取流程购物单详细
     *
     * @return
     */
    public static GetProductOrderDetailLogic getProductOrderDetailLogic() {
        // Builds the product order detail logic over its own repository, separate from any list
        // logic created earlier.
        return new GetProductOrderDetailLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), OrderComponent.getOrderDataSource());
    }

    /**
     * 根据滋味提货码获得流程购物单详细
     *
     * @return
     */
    public static GetProductOrderDetailByScanCodeLogic getProductOrderDetailByScanCodeLogic() {
        // The scan-code lookup is wired like getProductOrderDetailLogic, with a separate
        // repository instance.
        return new GetProductOrderDetailByScanCodeLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), OrderComponent.getOrderDataSource());
    }

    /**
     * 获取流程购物单列表
     *
     * @return
     */
    public static GetProductOrderListLogic getProductOrderListLogic() {
        // Each call yields a new list logic, so callers that hold one keep its repository for that
        // object's lifetime.
        return new GetProductOrderListLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), OrderComponent.getOrderDataSource());
    }

    /**
     * 获取微信预支付订单的ID
     *
     * @return
     */
    public static GetWeiXinPayOrderIdLogic getWeiXinPayOrderIdLogic() {
        // Fetching the WeChat pre-pay order id goes through the same order repository path as
        // ordinary order calls.
        return new GetWeiXinPayOrderIdLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), OrderComponent.getOrderDataSource());
    }

    /**
     * 获取微信支付订单状态
     *
     * @return
     */
    public static GetWeiXinPayOrderStatusLogic getWeiXinPayOrderStatusLogic() {
        // The status check builds its own repository, independent of the one used when the pre-pay
        // id was fetched.
        return new GetWeiXinPayOrderStatusLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), OrderComponent.getOrderDataSource());
    }

    /**
     * 支付方式为其他时
     *
     * @return
     */
    public static OtherpaySubmitOrderLogic otherpaySubmitOrderLogic() {
        // Orders paid by other means use a distinct logic class over the same repository type as
        // submitOrderLogic.
        return new OtherpaySubmitOrderLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), OrderComponent.getOrderDataSource());
    }

    /**
     * 提交订单
     *
     * @return
     */
    public static SubmitOrderLogic submitOrderLogic() {
        // Standard submission builds SubmitOrderLogic; the other-pay and bond variants come from
        // their own factories.
        return new SubmitOrderLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), OrderComponent.getOrderDataSource());
    }

    /**
     * 确认订单
     *
     * @return
     */
    public static ConfirmOrderNewLogic confirmOrderNewLogic() {
        // Shares its doc title with confirmOrderLogic but builds ConfirmOrderNewLogic, so callers
        // pick the class by which factory they call.
        return new ConfirmOrderNewLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), OrderComponent.getOrderDataSource());
    }

    /**
     * 延时订单
     *
     * @return
     */
    public static DelayOrderLogic_new delayOrderLogic() {
        // Callers reach DelayOrderLogic_new through delayOrderLogic(); the method name has no _new
        // suffix.
        return new DelayOrderLogic_new(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), OrderComponent.getOrderDataSource());
    }

    /**
     * 提交保证金订单
     *
     * @return
     */
    public static SubmitBondOrderLogic submitBondOrderLogic() {
        // Bond orders go through the same order repository and data source chain as ordinary
        // submissions.
        return new SubmitBondOrderLogic(ApplicationComponent.getThreadExecutor(),
                ApplicationComponent.getPostExecutionThread(), OrderComponent.getOrderDataSource());
    }
}
