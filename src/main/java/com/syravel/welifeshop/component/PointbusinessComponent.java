/*
 * Builds the point-business logic objects on demand. Each one gets the thread executor and
 * post-execution thread from ApplicationComponent, plus a repository over the point-business data
 * source from DataLayerComponent. The class keeps no fields and no cache. Every public factory
 * call constructs a new logic object and, through getOrderDataSource, a new
 * PointBusinessDataRepositoryImpl, so two calls never share a repository instance. No call order
 * is needed within this class, but ApplicationComponent and DataLayerComponent must be able to
 * supply their objects when a factory runs.
 */
package com.syravel.welifeshop.component;

import com.syravel.welifeshop.domain.pointbusiness.logic.BondManagerLogic;
import com.syravel.welifeshop.domain.pointbusiness.logic.BuyPointLogic;
import com.syravel.welifeshop.domain.pointbusiness.logic.GetMultipleParamsLogic;
import com.syravel.welifeshop.domain.pointbusiness.logic.GetPaymentParamsLogic;
import com.syravel.welifeshop.domain.pointbusiness.logic.GetPaymentParamsbyAllLogic;
import com.syravel.welifeshop.domain.pointbusiness.logic.GetPaymentPictureLogic;
import com.syravel.welifeshop.domain.pointbusiness.logic.GetPointTransferParamsLogic;
import com.syravel.welifeshop.domain.pointbusiness.logic.IsShowThreeMultipleLogic;
import com.syravel.welifeshop.domain.pointbusiness.logic.IsShowTwoMultipleLogic;
import com.syravel.welifeshop.domain.pointbusiness.logic.IsShowVoucherLogic;
import com.syravel.welifeshop.domain.pointbusiness.logic.PaymentByVipLogic;
import com.syravel.welifeshop.domain.pointbusiness.logic.PaymentLogic;
import com.syravel.welifeshop.domain.pointbusiness.logic.SubmitOrderLogic;
import com.syravel.welifeshop.domain.pointbusiness.logic.TransferLogic;
import com.syravel.welifeshop.domain.pointbusiness.logic.UpdateBuyPointOrderLogic;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepository;
import com.syravel.welifeshop.domain.pointbusiness.repository.PointBusinessDataRepositoryImpl;

public class PointbusinessComponent {
	
	
      /**
       * Although the name says data source, this helper returns a repository, and every factory
       * here passes it as the third constructor argument. Each call wraps whatever
       * DataLayerComponent.getPointBusinessDataSource returns in a fresh
       * PointBusinessDataRepositoryImpl, so changing the repository implementation for the whole
       * point module means changing only this line.
       */
      private static PointBusinessDataRepository getOrderDataSource() {
    	  return new PointBusinessDataRepositoryImpl(DataLayerComponent.getPointBusinessDataSource());
      }

	  /**
	   * Every factory below uses the same argument order: thread executor, then post-execution
	   * thread, then repository. A new logic type added here needs a constructor that takes those
	   * three in that order.
	   */
	  public static BuyPointLogic buyPointLogic() {
		  return new BuyPointLogic(ApplicationComponent.getThreadExecutor(), ApplicationComponent.getPostExecutionThread(), getOrderDataSource());
	  }
	  
	  public static GetPaymentParamsLogic getPaymentParamsLogic() {
		  return new GetPaymentParamsLogic(ApplicationComponent.getThreadExecutor(), ApplicationComponent.getPostExecutionThread(), getOrderDataSource());
	  }
	  
	  public static GetPaymentPictureLogic getPaymentPictureLogic() {
		  return new GetPaymentPictureLogic(ApplicationComponent.getThreadExecutor(), ApplicationComponent.getPostExecutionThread(), getOrderDataSource());
	  }
	  
	  public static GetPointTransferParamsLogic getPointTransferParamsLogic() {
		  return new GetPointTransferParamsLogic(ApplicationComponent.getThreadExecutor(), ApplicationComponent.getPostExecutionThread(), getOrderDataSource());
	  }
	  
	  public static IsShowThreeMultipleLogic isShowThreeMultipleLogic() {
		  return new IsShowThreeMultipleLogic(ApplicationComponent.getThreadExecutor(), ApplicationComponent.getPostExecutionThread(), getOrderDataSource());
	  }
	  
	  public static IsShowTwoMultipleLogic isShowTwoMultipleLogic() {
		  return new IsShowTwoMultipleLogic(ApplicationComponent.getThreadExecutor(), ApplicationComponent.getPostExecutionThread(), getOrderDataSource());
	  }
	  
	  /**
	   * paymentLogic and paymentByVipLogic return different logic types but receive identical
	   * dependencies, so any difference between the two payment paths lies inside those logic
	   * classes, not in this wiring.
	   */
	  public static PaymentLogic paymentLogic() {
		  return new PaymentLogic(ApplicationComponent.getThreadExecutor(), ApplicationComponent.getPostExecutionThread(), getOrderDataSource());
	  }
	  
	  public static PaymentByVipLogic paymentByVipLogic() {
		  return new PaymentByVipLogic(ApplicationComponent.getThreadExecutor(), ApplicationComponent.getPostExecutionThread(), getOrderDataSource());
	  }
	  
	  public static SubmitOrderLogic submitOrderLogic() {
		  return new SubmitOrderLogic(ApplicationComponent.getThreadExecutor(), ApplicationComponent.getPostExecutionThread(), getOrderDataSource());
	  }
	  
	  public static TransferLogic transferLogic() {
		  return new TransferLogic(ApplicationComponent.getThreadExecutor(), ApplicationComponent.getPostExecutionThread(), getOrderDataSource());
	  }
	  
	  public static UpdateBuyPointOrderLogic updateBuyPointOrderLogic() {
		  return new UpdateBuyPointOrderLogic(ApplicationComponent.getThreadExecutor(), ApplicationComponent.getPostExecutionThread(), getOrderDataSource());
	  }

	  public static GetMultipleParamsLogic getMultipleParamsLogic() {
		 return new GetMultipleParamsLogic(ApplicationComponent.getThreadExecutor(), ApplicationComponent.getPostExecutionThread(), getOrderDataSource());
	  }

	  public static GetPaymentParamsbyAllLogic getPaymentParamsbyAllLogic() {
		 return new GetPaymentParamsbyAllLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getOrderDataSource());
	  }

	public static IsShowVoucherLogic getIsShowVoucherLogic() {
		return new IsShowVoucherLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getOrderDataSource());
	}

	/**
	 * The bond-related logic types are static nested classes of BondManagerLogic, but they are
	 * built exactly like the top-level ones. They also go through the same repository helper, so
	 * their repositories wrap the result of the same DataLayerComponent call.
	 */
	public static BondManagerLogic.GetDebtorParamsLogic getDebtorParamsLogic(){
		return new BondManagerLogic.GetDebtorParamsLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getOrderDataSource());
	}

	public static BondManagerLogic.GetDebtsInfoLogic getDebtsInfoLogic(){
		return new BondManagerLogic.GetDebtsInfoLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getOrderDataSource());
	}

	public static BondManagerLogic.TradeDebtsLogic tradeDebtsLogic(){
		return new BondManagerLogic.TradeDebtsLogic(ApplicationComponent.getThreadExecutor(),ApplicationComponent.getPostExecutionThread(),getOrderDataSource());
	}
}
